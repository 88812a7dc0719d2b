/*
 * Base fragment that caches its host activity, registers lifecycle observers and splits view setup
 * into hook methods. onAttach keeps the host when it is a BaseActivity. onCreate adds
 * LogUtil.INSTANCE and any observer the application supplies through AppCallbacks, and
 * onCreateView hands inflation to the subclass's createContentView. Once the view exists,
 * onViewCreated calls initView, initData, initListener and initObserver in that fixed order, and
 * onDetach clears the cached host.
 */
package app.base2;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import dalvito.base.util.LogUtil;
import dalvito.base2.BaseActivity;

import app.base3.AppCallbacks;

/**
 * 基础{@link Fragment}
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach only when the host is a BaseActivity and reset to null in onDetach, so it
     * stays null for any other host.
     */
    @Nullable
    public BaseActivity activity;

    /**
     * 初始化布局内容
     */
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化控件
     */
    public void initView(@NonNull View rootView) {

    }

    /**
     * 初始化监听
     */
    public void initListener(@NonNull View rootView) {

    }

    /**
     * 初始化数据
     */
    public void initData(@NonNull View rootView) {

    }

    /**
     * 初始化观察者
     */
    public void initObserver() {

    }

    @Nullable
    public final BaseActivity getBaseActivity() {
        return activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        final FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            this.activity = (BaseActivity) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Lifecycle lifecycle = getLifecycle();
        lifecycle.addObserver(LogUtil.INSTANCE);
        // onAttach runs before onCreate, so activity is already set here; when the host is not a
        // BaseActivity, app is null and only the logging observer is added.
        final Application app = (activity != null) ? activity.getApplication() : null;
        if (app instanceof AppCallbacks) {
            final LifecycleObserver secondaryObserver = ((AppCallbacks) app).getSecondaryObserver();
            if (null != secondaryObserver) {
                lifecycle.addObserver(secondaryObserver);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // initData runs before initListener, so listeners registered there are not yet in place
        // while data is first loaded.
        initView(rootView);
        initData(rootView);
        initListener(rootView);
        initObserver();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

}
