/*
 * Registers four observers on the model's UiState, each owned by the fragment. The host activity
 * is looked up anew each time a value arrives and is never kept, so a signal that arrives while
 * the fragment has no activity is dropped.
 */
package app.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.util.Map;

import app.ui.BaseFragment;
import dalvito.base.BaseActivity;
import dalvito.base.mvvm.BaseViewModel;

/**
 * Binds the UI signals of a further view model to a fragment, the same way the fragment's own
 * view model is bound: an event finishes the host activity, loading shows or hides its loading
 * dialog, a navigation map starts an activity, and a message is toasted.
 */
public final class ViewModelExt {

    private ViewModelExt() {
    }

    public static void observeModel(BaseFragment fragment, BaseViewModel model) {
        BaseViewModel.UiState uiState = model.getUiState();
        // The event value is ignored, so any emission finishes the activity.
        uiState.getEvents().observe(fragment, it -> {
            BaseActivity activity = fragment.getBaseActivity();
            if (activity != null) {
                activity.finish();
            }
        });
        uiState.getLoading().observe(fragment, loading -> {
            BaseActivity activity = fragment.getBaseActivity();
            if (activity != null) {
                if (loading) {
                    activity.showLoadingDialog();
                } else {
                    activity.dismissLoadingDialog();
                }
            }
        });
        // Reads three keys. start_activity_class names the target. start_activity_bundle (a
        // Bundle) is added as extras. start_activity_flags (an Integer) replaces the intent's
        // flags rather than adding to them. The bundle and flags keys are optional.
        uiState.getNavigation().observe(fragment, (Map<String, Object> args) -> {
            BaseActivity activity = fragment.getBaseActivity();
            if (activity != null) {
                Intent intent = new Intent();
                intent.setClass(activity, (Class<?>) args.get("start_activity_class"));
                Object bundle = args.get("start_activity_bundle");
                if (bundle != null) {
                    intent.putExtras((Bundle) bundle);
                }
                Object flags = args.get("start_activity_flags");
                if (flags != null) {
                    intent.setFlags((Integer) flags);
                }
                activity.startActivity(intent);
            }
        });
        uiState.getToast().observe(fragment, msg -> {
            BaseActivity activity = fragment.getBaseActivity();
            if (activity != null) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
