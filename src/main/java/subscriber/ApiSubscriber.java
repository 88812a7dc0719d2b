/*
 * Every callback first ends the loading state, then decides through ResponseTransformer's
 * isSuccess, codeOf and messageOf. Both failure paths meet in fail, so a subclass overrides
 * onFailure once to cover both. The view is optional: with the no-argument constructor, no loading
 * state is touched.
 */
package subscriber;

import com.corelibs.base.BasePaginationView;
import com.corelibs.base.BaseView;
import com.corelibs.utils.ToastMgr;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import rx.ResponseTransformer;

/**
 * Observer of one request. A successful reply goes to onSuccess; a failed reply (whether it
 * arrives as an item or as ResponseTransformer's error) goes to onFailure, and unless that returns
 * true the server's message is shown as a toast; other errors show their message. The view's
 * loading state ends in every case.
 */
public abstract class ApiSubscriber<T> implements Observer<T> {
    protected BaseView view;

    public ApiSubscriber() {
    }

    public ApiSubscriber(BaseView view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // Loading ends before onSuccess runs, so a handler that starts another request can show
        // loading again without it being hidden straight away.
        finishLoading();
        if (ResponseTransformer.isSuccess(t)) {
            onSuccess(t);
        } else {
            fail(t, ResponseTransformer.codeOf(t), ResponseTransformer.messageOf(t));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onError(Throwable e) {
        finishLoading();
        if (e instanceof ResponseTransformer.ApiException) {
            ResponseTransformer.ApiException failure = (ResponseTransformer.ApiException) e;
            // The error's response is passed on as T without any check.
            fail((T) failure.getResponse(), failure.getCode(), failure.getMessage());
        } else {
            String message = e.getMessage();
            // An exception with no message shows its class name instead. For example, a bare
            // NullPointerException shows NullPointerException.
            ToastMgr.show(message == null || message.isEmpty() ? e.getClass().getSimpleName() : message);
        }
    }

    @Override
    public void onComplete() {
        finishLoading();
    }

    public abstract void onSuccess(T t);

    /** A failed reply; return true when it has been dealt with, false to show its message. */
    public boolean onFailure(T data, int code, String message) {
        return false;
    }

    private void fail(T data, int code, String message) {
        // Returning true from onFailure silences the toast. A null or empty message is never
        // shown.
        if (!onFailure(data, code, message) && message != null && !message.isEmpty()) {
            ToastMgr.show(message);
        }
    }

    /**
     * This can run twice for one request, once in onNext and again in onComplete, so hideLoading
     * has to tolerate repeated calls.
     */
    private void finishLoading() {
        if (view == null) {
            return;
        }
        view.hideLoading();
        if (view instanceof BasePaginationView) {
            ((BasePaginationView) view).onLoadingCompleted();
        }
    }
}
