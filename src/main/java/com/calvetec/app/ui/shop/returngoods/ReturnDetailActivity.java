/*
 * Binds the return detail layout to ReturnDetailViewModel and EditorHandler, with the return id
 * taken from the launch intent. The submit button takes one of two paths based on that id: submit
 * when the id is null or empty, save otherwise. Both paths end in the view model's result, which
 * observeData turns into setSubmitted and finish. Navigator builds the intent, and this class
 * reads only the return id from it.
 */
package com.calvetec.app.ui.shop.returngoods;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.taldefen.batteryhappy.R;

import app.databinding.ReturnDetailBinding;
import dalvito.base2.mvvm.page.BasePageMvvmActivity;

/**
 * Detail page of a return (new_activity_return_detail). Without a return id the return being
 * collected is shown and submitted for review; with an id that return is loaded and confirmed.
 * The page closes once the submit or confirm has gone through.
 */
public final class ReturnDetailActivity extends BasePageMvvmActivity<ReturnDetailBinding, ReturnDetailViewModel> {

    public static final Navigator navigator = new Navigator();

    /**
     * Intent keys written by Navigator; handleIntent reads KEY_RETURN_ID.
     */
    private static final String KEY_RETURN_ID = "KEY_RETURN_ID";
    private static final String KEY_EDITABLE = "KEY_EDITABLE";
    private static final String KEY_IS_MANAGER = "KEY_IS_MANAGER";

    @Override
    public ReturnDetailViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ReturnDetailViewModel.class);
    }

    @Override
    public ReturnDetailBinding createContentBinding() {
        // Inflated through data binding, so the layout reaches the view model and the handler
        // through the variables set below.
        ReturnDetailBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.new_activity_return_detail, null, false);
        // With a lifecycle owner set, LiveData used in the layout updates the views while this
        // activity is started.
        binding.setLifecycleOwner(this);
        binding.setViewModel(getViewModel());
        binding.setHandler(new EditorHandler());
        return binding;
    }

    @Override
    public void observeData() {
        super.observeData();
        getViewModel().getResult().observe(this, done -> {
            // Only true closes the page. False or null leaves it open.
            if (Boolean.TRUE.equals(done)) {
                // The flag is set on the view model before finish closes the page.
                getViewModel().setSubmitted(true);
                finish();
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A missing extra gives null, and onSubmit treats null as the submit path.
        getViewModel().setReturnId(intent.getStringExtra(KEY_RETURN_ID));
    }

    /** Clicks of the page's buttons (close, retry, submit). */
    public final class EditorHandler {
        /**
         * An inner class, so these handlers can call finish and getViewModel on this activity.
         */
        public final void onClose() {
            finish();
        }

        public final void onRetry() {
            getViewModel().refreshData();
        }

        public final void onSubmit() {
            String id = getViewModel().getReturnId();
            // A null or empty id takes submit, while any other id, such as "12", takes save.
            if (id == null || id.length() == 0) {
                getViewModel().submit();
            } else {
                getViewModel().save();
            }
        }
    }

    public static final class Navigator {
        public final void start(Context context, String returnId, boolean editable, boolean isManager) {
            Intent intent = new Intent(context, ReturnDetailActivity.class);
            intent.putExtra(KEY_RETURN_ID, returnId);
            intent.putExtra(KEY_EDITABLE, editable);
            intent.putExtra(KEY_IS_MANAGER, isManager);
            context.startActivity(intent);
        }

        /** Default-argument form: bit 4 of mask leaves editable, bit 8 isManager at false. */
        public static void start$default(Navigator navigator, Context context, String returnId, boolean editable,
                                         boolean isManager, int mask, Object marker) {
            // returnId is always passed through. Only the two flags fall back to defaults.
            navigator.start(context, returnId, (mask & 4) != 0 ? false : editable, (mask & 8) != 0 ? false : isManager);
        }
    }
}
