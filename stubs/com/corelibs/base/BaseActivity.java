// Stand-in for the corelibs library (not served): base activity that inflates the layout, binds
// ButterKnife views and attaches the presenter.
package com.corelibs.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * Subclasses give the layout (getLayoutId), the presenter (createPresenter, may return null) and
 * set up their views in init(); initClickListener() runs right after init(). A tap outside the
 * focused input hides the soft keyboard unless interceptorHideInput() returns false.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected P presenter;
    private Unbinder unbinder;
    private Dialog loadingDialog;
    private final PublishSubject<Object> destroySignal = PublishSubject.create();

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract void init(Bundle savedInstanceState);

    public void initClickListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnifeBinder.bind(this, getWindow().getDecorView());
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        init(savedInstanceState);
        initClickListener();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    protected void onDestroy() {
        destroySignal.onNext(Boolean.TRUE);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /** Stops delivering events to this screen once it is destroyed. */
    protected <T> ObservableTransformer<T, T> bindToLifecycle() {
        return upstream -> upstream.takeUntil(destroySignal);
    }

    /** Whether a tap outside the focused input hides the soft keyboard; true unless overridden. */
    public boolean interceptorHideInput() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && interceptorHideInput()) {
            View focused = getCurrentFocus();
            if (focused instanceof EditText) {
                Rect bounds = new Rect();
                focused.getGlobalVisibleRect(bounds);
                if (!bounds.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The view's text with leading and trailing whitespace removed. */
    public String getText(TextView view) {
        return view.getText().toString().trim();
    }

    public String getResString(int resId) {
        return getResources().getString(resId);
    }

    @Override
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void finishView() {
        finish();
    }
}
