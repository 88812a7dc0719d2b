/*
 * Shows the return cases in a one-tab pager and keeps them in step with the view model. The return
 * id read from the intent becomes the list fragment's keyword. The view model's page, count and
 * refresh events move the pager, set the badge and reload the list, and coming back to the page
 * reloads it too. The Launcher writes and reads the one intent extra that both sides share.
 */
package com.calvetec.app.ui.shop.returngoods;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

import java.util.ArrayList;
import java.util.List;

import adapter.OrderPagerAdapter;
import app.databinding.ApplyProgressBinding;
import dalvito.base2.mvvm.BaseMvvmActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Return manager: the return cases in a pager, the open-case count on the progress badge, and a
 * button that starts a new return collection. A return id passed in the intent narrows the list
 * to that case.
 */
public final class ReturnManagerActivity extends BaseMvvmActivity<ApplyProgressBinding, ReturnManagerViewModel> {

    /**
     * Holds no fields, so one shared instance serves every caller.
     */
    public static final Launcher LAUNCHER = new Launcher();
    // The same launcher, for callers that reach it as the companion.
    public static final Launcher Companion = LAUNCHER;

    /**
     * One instance, made with the activity, is both the pager's only page and the target of every
     * refresh call.
     */
    public final ReturnListFragment listFragment = new ReturnListFragment();

    @Override
    public ReturnManagerViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ReturnManagerViewModel.class);
    }

    @Override
    public ApplyProgressBinding createBinding() {
        return (ApplyProgressBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), com.taldefen.batteryhappy.R.layout.new_activity_return_manager, null, false);
    }

    @Override
    public void initView() {
        super.initView();
        // The keyword must be set here, before the pager attaches the fragment and creates its
        // view model, or the filter never reaches the list.
        listFragment.setKeyword(LAUNCHER.getReturnId(getIntent()));
        // The titles and fragments lists pair up by index, so each tab's title must sit at the
        // same position as its fragment.
        List<String> titles = new ArrayList<>();
        List<ReturnListFragment> fragments = new ArrayList<>();
        titles.add("Return");
        fragments.add(listFragment);
        getBinding().viewPager.setAdapter(new OrderPagerAdapter(titles, fragments, getSupportFragmentManager()));
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        getBinding().verticalTextView.setOnClickListener(view -> ReturnCollectActivity.Companion.start(getActivity()));
    }

    @Override
    public void observeData() {
        super.observeData();
        getViewModel().getPageLive().observe(this, page -> {
            // A page the pager does not have falls back to the first one.
            try {
                getBinding().viewPager.setCurrentItem(page);
            } catch (Exception e) {
                getBinding().viewPager.setCurrentItem(0);
            }
        });
        getViewModel().getCountLive().observe(this, count -> {
            UnreadCountTextView badge = getBinding().secondUnreadView;
            // A count of 3 shows the badge with "3". A count of 0 or null hides it, though its
            // text is still set.
            badge.setVisibility(count != null && count > 0 ? View.VISIBLE : View.GONE);
            badge.setText(String.valueOf(count));
        });
        // refresh does nothing while the fragment is not added, so an event that arrives that
        // early is dropped.
        getViewModel().getRefreshLive().observe(this, it -> listFragment.refresh());
    }

    @Override
    public void onRestart() {
        // Cases may have moved on in the detail pages, so the list is loaded again.
        super.onRestart();
        listFragment.refresh();
    }

    /**
     * Builds and reads the intent; the id is optional (null opens every case).
     */
    public static final class Launcher {

        // Bit 2 of the mask means the id was omitted and defaults to null.
        public static void start$default(Launcher launcher, Context context, String returnId, int mask, Object marker) {
            // Mask 2 drops the given id, so the page opens every case; mask 0 keeps the id; the
            // marker is not used.
            if ((mask & 2) != 0) {
                returnId = null;
            }
            launcher.start(context, returnId);
        }

        public static void startWithDefaults(Launcher launcher, Context context, String returnId, int mask, Object marker) {
            start$default(launcher, context, returnId, mask, marker);
        }

        public final void start(Context context, String returnId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, ReturnManagerActivity.class);
            // This is the key getReturnId reads. A null id is still put as the extra.
            intent.putExtra("KEY_RETURN_ID", returnId);
            context.startActivity(intent);
        }

        public final String getReturnId(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            // This is null when the extra is missing or was put as null, and either way every case
            // is listed.
            return intent.getStringExtra("KEY_RETURN_ID");
        }
    }
}
