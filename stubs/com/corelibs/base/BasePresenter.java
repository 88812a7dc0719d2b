// Stand-in for the corelibs library (not served): base of the app's presenters, holding the view,
// the Retrofit api and a lifecycle binding for requests.
package com.corelibs.base;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import retrofit2.Retrofit;

/**
 * A presenter is created by BaseActivity/BaseFragment.createPresenter(), attached to its view before
 * init() runs and detached when the view is destroyed.
 */
public abstract class BasePresenter {
    private static volatile Retrofit retrofit;
    private static final Map<Class<?>, Object> apis = new ConcurrentHashMap<>();

    protected BaseView view;
    private PublishSubject<Object> detachSignal = PublishSubject.create();

    /**
     * Registers the Retrofit instance that getApi creates api interfaces from. The app's network
     * setup must call this once at start, before any presenter makes a request.
     */
    public static void setRetrofit(Retrofit retrofit) {
        BasePresenter.retrofit = retrofit;
        apis.clear();
    }

    /** Returns the api interface made by the registered Retrofit, one instance per interface. */
    @SuppressWarnings("unchecked")
    protected <T> T getApi(Class<T> apiClass) {
        Retrofit current = retrofit;
        if (current == null) {
            throw new IllegalStateException("BasePresenter.setRetrofit was not called");
        }
        Object api = apis.get(apiClass);
        if (api == null) {
            api = current.create(apiClass);
            apis.put(apiClass, api);
        }
        return (T) api;
    }

    /**
     * Runs the request on the io scheduler, delivers on the main thread and stops delivering once
     * the view is detached.
     */
    protected <T> ObservableTransformer<T, T> bindToLifeCycle() {
        final PublishSubject<Object> signal = detachSignal;
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(signal);
    }

    public void attachView(BaseView view) {
        this.view = view;
        if (detachSignal.hasComplete()) {
            detachSignal = PublishSubject.create();
        }
    }

    public void detachView() {
        detachSignal.onNext(Boolean.TRUE);
        detachSignal.onComplete();
        view = null;
    }

    /** Text of a string resource, read through the view's context. */
    protected String getString(int resId) {
        return view.getViewContext().getString(resId);
    }

    /** Called once the presenter is attached and the view's init() has run. */
    public abstract void onStart();
}
