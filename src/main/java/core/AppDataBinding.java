/*
 * Connects a bottom sheet to its hosting activity: onAttach keeps the host when it is a
 * BaseActivity, onCreate then adds lifecycle observers, and the framework's onViewCreated calls
 * the one-argument onViewCreated that runs the setup hooks. onDetach drops the host again.
 */
package core;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.base3.AppCallbacks;
import dalvito.base.BaseActivity;
import dalvito.base.util.LogUtil;

/**
 * Bottom-sheet fragment base of the view-model sheets: the subclass builds its content in
 * createContentView from getLayoutId, and the setup hooks run after the view exists in the
 * order view, data, listeners.
 */
public abstract class AppDataBinding extends BottomSheetDialogFragment {

    /**
     * Set only when the host is a BaseActivity; null before onAttach and after onDetach.
     */
    @Nullable
    public BaseActivity activity;

    public abstract int getLayoutId();

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Subclasses override the three hooks rather than this method; overriding it without calling
     * them skips their setup.
     */
    public void onViewCreated(View view) {
        initView(view);
        initData();
        initListener(view);
    }

    public void initView(View view) {
    }

    public void initData() {
    }

    public void initListener(View view) {
    }

    @Nullable
    public final BaseActivity getBaseActivity() {
        return activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host leaves activity null, and every later use must allow for that.
        FragmentActivity act = getActivity();
        if (act instanceof BaseActivity) {
            activity = (BaseActivity) act;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Lifecycle lifecycle = getLifecycle();
        // This logging observer is added for every sheet, whatever the host.
        lifecycle.addObserver(LogUtil.INSTANCE);
        // onCreate follows onAttach, so the host is already known; without a BaseActivity host, no
        // application observer is added.
        Application app = (activity != null) ? activity.getApplication() : null;
        if (app instanceof AppCallbacks) {
            LifecycleObserver observer = ((AppCallbacks) app).getSecondaryObserver();
            if (observer != null) {
                lifecycle.addObserver(observer);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The whole content view comes from the subclass.
        return createContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the framework's own work, so the hooks see a fully created view.
        onViewCreated(view);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the field keeps a detached sheet from holding its old activity.
        activity = null;
    }
}
