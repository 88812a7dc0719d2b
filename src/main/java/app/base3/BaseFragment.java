/*
 * Abstract fragment base that keeps its host as a BaseActivity from attach to detach and registers
 * LogUtil, plus the application's secondary observer, on its lifecycle in onCreate. Content comes
 * from createContentView, and onViewCreated then calls initViews, initData, initListeners and
 * loadData in that order, so here data setup runs before listeners, unlike in the bottom-sheet
 * base.
 */
package app.base3;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import dalvito.base.BaseActivity;
import dalvito.base.util.LogUtil;

public abstract class BaseFragment extends Fragment {

    public BaseActivity activity;

    public abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity act = getActivity();
        // Stays null for any other host type, and onCreate then skips the application's observer.
        if (act instanceof BaseActivity) activity = (BaseActivity) act;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Lifecycle lifecycle = getLifecycle();
        lifecycle.addObserver(LogUtil.INSTANCE);
        Application act = activity != null ? activity.getApplication() : null;
        if (act instanceof AppCallbacks) {
            AppCallbacks appCallback = (AppCallbacks) act;
            LifecycleObserver observer = appCallback.getSecondaryObserver();
            // A null secondary observer is skipped, which leaves LogUtil as the only observer.
            if (observer != null) lifecycle.addObserver(observer);
        }
    }

    public void onDetach() {
        super.onDetach();
        // After detach, getBaseActivity returns null.
        activity = null;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        initData(view);
        initListeners(view);
        loadData();
    }

    public void initViews(View view) {
    }

    public void initListeners(View view) {
    }

    public void initData(View view) {
    }

    public void loadData() {
    }

    public final BaseActivity getBaseActivity() {
        return activity;
    }

}
