/*
 * Binds the finished-return layout to ReturnDetailDoneViewModel and ResultHandler. handleIntent
 * gives the view model the return id from the intent, and the view model supplies what the layout
 * shows. Both handlers open the same list of deduction images in the preview and differ only in
 * the starting index.
 */
package com.calvetec.app.ui.shop.returngoods;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.taldefen.batteryhappy.R;

import app.databinding.ReturnDetailDoneBinding;
import app.helpers.RouteHelper;
import dalvito.base2.mvvm.page.BasePageMvvmActivity;

/**
 * Read-only page of a finished return (new_activity_return_detail_done): the return loaded by its
 * id, shown through the data binding; tapping one of the two deduction pictures previews it.
 */
public final class ReturnDetailDoneActivity extends BasePageMvvmActivity<ReturnDetailDoneBinding, ReturnDetailDoneViewModel> {

    public static final DoneNavigator navigator = new DoneNavigator();

    /**
     * Keys written by DoneNavigator. handleIntent reads only the return id.
     */
    private static final String KEY_RETURN_ID = "KEY_RETURN_ID";
    private static final String KEY_IS_MANAGER = "KEY_IS_MANAGER";

    @Override
    public ReturnDetailDoneViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ReturnDetailDoneViewModel.class);
    }

    @Override
    public ReturnDetailDoneBinding createContentBinding() {
        ReturnDetailDoneBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.new_activity_return_detail_done, null, false);
        // With a lifecycle owner set, LiveData used in the layout updates the views while this
        // activity is started.
        binding.setLifecycleOwner(this);
        binding.setViewModel(getViewModel());
        binding.setListener(new ResultHandler());
        return binding;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A missing extra passes null as the id.
        getViewModel().setReturnId(intent.getStringExtra(KEY_RETURN_ID));
    }

    /** Clicks of the two deduction pictures: the first (onAccept) or the second (onReject) is previewed. */
    public final class ResultHandler {
        /**
         * An inner class, so the handlers can use this activity as the preview's context and reach
         * its view model.
         */
        public final void onAccept() {
            // The whole image list is passed, and only the starting index, 0 here and 1 below,
            // picks which picture opens first.
            RouteHelper.instance.previewImages(ReturnDetailDoneActivity.this, 0, getViewModel().getDeductionImages());
        }

        public final void onReject() {
            RouteHelper.instance.previewImages(ReturnDetailDoneActivity.this, 1, getViewModel().getDeductionImages());
        }
    }

    public static final class DoneNavigator {
        public final void start(Context context, String returnId, boolean isManager) {
            Intent intent = new Intent(context, ReturnDetailDoneActivity.class);
            intent.putExtra(KEY_RETURN_ID, returnId);
            intent.putExtra(KEY_IS_MANAGER, isManager);
            context.startActivity(intent);
        }

        /** Default-argument form: bit 4 of mask leaves isManager at false. */
        public static void start$default(DoneNavigator navigator, Context context, String returnId, boolean isManager, int mask, Object marker) {
            // returnId is always passed through. Only isManager falls back to a default.
            navigator.start(context, returnId, (mask & 4) != 0 ? false : isManager);
        }
    }
}
