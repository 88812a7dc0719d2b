/*
 * Abstract bottom-sheet fragment that keeps its host as a BaseActivity from attach to detach. In
 * onCreate it registers LogUtil and the application's secondary observer on its lifecycle. The
 * view comes from createContentView, and onViewCreated then runs initViews, initListeners,
 * initData and loadData in that order; each of these hooks is empty by default.
 */
package app.base3;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dalvito.base.BaseActivity;
import dalvito.base.util.LogUtil;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public final boolean transparentTheme;
    public BaseActivity activity;

    public BaseBottomSheetDialogFragment() {
        // The field is final and always true, so a subclass can drop the transparent style only by
        // overriding useTransparentTheme.
        transparentTheme = true;
    }

    public abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity act = getActivity();
        // Stays null when the host is not a BaseActivity, and onCreate then skips the observer
        // lookup.
        if (act instanceof BaseActivity) activity = (BaseActivity) act;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Lifecycle lifecycle = getLifecycle();
        lifecycle.addObserver(LogUtil.INSTANCE);
        // Depends on onAttach having run first; with no BaseActivity host, or an application that
        // is not AppCallbacks, LogUtil is the only observer added.
        Application act = activity != null ? activity.getApplication() : null;
        if (act instanceof AppCallbacks) {
            AppCallbacks appCallback = (AppCallbacks) act;
            LifecycleObserver observer = appCallback.getSecondaryObserver();
            if (observer != null) lifecycle.addObserver(observer);
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (useTransparentTheme()) {
            // setStyle has to come before super.onCreateDialog, which builds the dialog with
            // whatever style is set at that moment.
            setStyle(STYLE_NORMAL, ThemeStyles.BottomSheetDialogFragment_transparent_Theme);
        }

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    public boolean useTransparentTheme() {
        return transparentTheme;
    }

    public void onDetach() {
        super.onDetach();
        // After detach, getBaseActivity returns null, so callers must check it.
        activity = null;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        initListeners(view);
        initData(view);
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
