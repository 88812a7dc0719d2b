/*
 * Runs the standard fragment callbacks. onAttach keeps the host when it is a BaseActivity, and
 * onCreate adds lifecycle observers. onCreateView delegates to createView, and the framework's
 * onViewCreated forwards to the one-argument overload that runs the init hooks. onDetach clears
 * the host reference.
 */
package app.ui;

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

import app.base3.AppCallbacks;
import dalvito.base.BaseActivity;
import dalvito.base.util.LogUtil;

/**
 * Fragment base of the view-model pages: the subclass builds its content in createView; once the
 * view exists the hooks run in the order view, listeners, refresh layout, data. initData loads through
 * reload, which retry buttons and hosts call again later.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set only when the host is a BaseActivity; null before onAttach and after onDetach.
     */
    @Nullable
    public BaseActivity activity;

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * A subclass that overrides this overload must call super, or the init hooks and the first
     * reload do not run.
     */
    public void onViewCreated(View view) {
        initView(view);
        initViewStyle(view);
        initListeners(view);
        initRefreshLayout(view);
        initData();
    }

    public void initView(View view) {
    }

    /** Styles the views, right after initView has set them up. */
    public void initViewStyle(View view) {
    }

    /** Sets the views' listeners, once the views are set up. */
    public void initListeners(View view) {
    }

    public void initRefreshLayout(View view) {
    }

    public void initData() {
        // Loading is just reload, which does nothing until a subclass overrides it.
        reload();
    }

    public void reload() {
    }

    @Nullable
    public final BaseActivity getBaseActivity() {
        return activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any host that is not a BaseActivity leaves the field null.
        FragmentActivity act = getActivity();
        if (act instanceof BaseActivity) {
            activity = (BaseActivity) act;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Lifecycle lifecycle = getLifecycle();
        lifecycle.addObserver(LogUtil.INSTANCE);
        // Relies on onAttach having run first, since activity is set only there. With a host that
        // is not a BaseActivity, or an application that is not AppCallbacks, no secondary observer
        // is added; a null observer is skipped too.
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
        // When createView returns null, the framework does not call onViewCreated, so no init hook
        // runs.
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }
}
