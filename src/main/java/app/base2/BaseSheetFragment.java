/*
 * Bottom-sheet dialog base that follows the same attach, create and view-hook sequence as the
 * plain fragment base, and can switch to a transparent sheet theme. onAttach caches a BaseActivity
 * host, and onCreate adds LogUtil.INSTANCE plus an optional observer from an AppCallbacks
 * application to this fragment's lifecycle. onCreateDialog applies the transparent style before
 * the dialog is built whenever isTransparent() returns true. onViewCreated then runs initView,
 * initData, initListener and initObserver2 in order.
 */
package app.base2;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dalvito.base.util.LogUtil;
import dalvito.base2.BaseActivity;

import app.base3.AppCallbacks;
import app.base3.ThemeStyles;

/**
 * {@link BottomSheetDialogFragment}基类
 */
public abstract class BaseSheetFragment extends BottomSheetDialogFragment {

    @Nullable
    public BaseActivity activity;

    /**
     * The only constructor sets this to true, so it is always true; subclasses change the
     * behaviour by overriding isTransparent rather than through this field.
     */
    public final boolean transparent;

    public BaseSheetFragment() {
        transparent = true;
    }

    /**
     * 是否为透明主题，默认为透明底
     */
    public boolean isTransparent() {return transparent;}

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
    public void initObserver2() {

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
        // Relies on onAttach having already cached the host; with a host that is not a
        // BaseActivity, app is null and only the logging observer is registered.
        final Application app = (activity != null) ? activity.getApplication() : null;
        if (app instanceof AppCallbacks) {
            final LifecycleObserver secondaryObserver = ((AppCallbacks) app).getSecondaryObserver();
            if (null != secondaryObserver) {
                lifecycle.addObserver(secondaryObserver);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // 如果是透明主题，则需要重设样式
        if (isTransparent()) {
            // setStyle must come before super.onCreateDialog because the dialog is built with the
            // theme held at that moment; calling it afterwards would leave the sheet on the
            // default theme.
            setStyle(DialogFragment.STYLE_NORMAL, ThemeStyles.BottomSheetDialogFragment_transparent_Theme);
        }
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        initView(rootView);
        initData(rootView);
        initListener(rootView);
        // The observer hook here is initObserver2, not initObserver, and it runs last, after the
        // view, data and listener hooks.
        initObserver2();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }
}
