/*
 * Shows the splash layout only until the SplashViewModel has finished loading, then hands off to
 * the guide or main screen and closes. The binding gets the view model, and the single observer on
 * its state routes to onStateEvent.
 */
package com.calvetec.app;

import androidx.lifecycle.ViewModelProvider;

import com.taldefen.batteryhappy.R;

import app.databinding.SplashBinding;

import dalvito.base.mvvm.BaseMvvmActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Launcher screen. The view model's onReload (run by the base class in initData) clears expired
 * caches and fetches the guide banners; its state event then decides where to go.
 */
public final class SplashActivity extends BaseMvvmActivity<SplashBinding, SplashViewModel> {
    public final int layoutId = R.layout.activity_splash;

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public SplashViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(SplashViewModel.class);
    }

    @Override
    public void setBindingViewModel(SplashViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        getBinding().setViewModel(viewModel);
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // The state event comes once the banner request has finished, whether it succeeded or not.
        getViewModel().getState().observe(this, it -> onStateEvent(SplashActivity.this));
    }

    /**
     * With guide banners the guide screen shows them first; without, the main screen opens with
     * its defaults. The splash finishes either way.
     */
    public static final void onStateEvent(SplashActivity activity) {
        // The event's value is never read; the banner list held by the view model alone picks the
        // route.
        Intrinsics.checkNotNullParameter(activity, "activity");
        SplashViewModel viewModel = activity.getViewModel();
        if (!viewModel.getBanners().isEmpty()) {
            GuideActivity.Companion.start(activity, viewModel.getBanners());
        } else {
            // Mask 6 sets bits 2 and 4, so tab and msg are both dropped: the home tab opens and no
            // toast is shown.
            MainActivity.Launcher.start$default(
                    MainActivity.launcher,
                    activity,
                    null,
                    null,
                    6,
                    null
            );
        }
        // Finishing right after the start keeps the splash out of the back stack, so Back does not
        // return to it.
        activity.finish();
    }
}
