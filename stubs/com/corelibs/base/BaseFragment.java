// Stand-in for the corelibs library (not served): base fragment that inflates the layout, binds
// ButterKnife views and attaches the presenter.
package com.corelibs.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

/**
 * Subclasses give the layout (getLayoutId), the presenter (createPresenter, may return null) and
 * set up their views in init(). Bound views are unbound (set to null) when the view is destroyed.
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter> extends Fragment implements BaseView {
    protected P presenter;
    private Unbinder unbinder;
    private Dialog loadingDialog;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract void init(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnifeBinder.bind(this, root);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        init(savedInstanceState);
        if (presenter != null) {
            presenter.onStart();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /** The pull-to-refresh form of showLoading; by default the same as showLoading(). */
    public void showLoading(boolean pullToRefresh) {
        showLoading();
    }

    @Override
    public void showLoading() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(context);
            loadingDialog.setContentView(new ProgressBar(context));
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
        return getContext();
    }

    @Override
    public void finishView() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
