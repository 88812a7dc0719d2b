/*
 * Shows the fans reward screen: a list of follower-count tiers with their rewards, the user's
 * new-follower and needed counts, and an exchange button. The view model's LiveData streams drive
 * the screen, and initObserver binds each stream to a view update or a dialog. An exchange result
 * shows a dialog and then asks the view model to reload. The list adapter is built lazily and
 * attached in onViewCreated, and the guide link opens FollowGuideActivity.
 */
package com.calvetec.app.ui.shop.fans;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import adapter.BaseBindingAdapter;

import com.calvetec.lib.network.bean.ApplyRewardResult;
import com.calvetec.lib.network.bean.FollowRewardBean;
import com.calvetec.lib.network.bean.FollowRewardItem;
import com.calvetec.lib.network.bean.RewardStateBean;
import com.taldefen.batteryhappy.R;

import app.databinding.RewardBinding;
import app.databinding.ValueLabelBinding;

import app.dialog3.AlertDialogHelper;
import app.dialog3.RewardDialog;

import dalvito.base.mvvm.MvvmFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RewardFragment extends MvvmFragment<RewardBinding, RewardViewModel> {

   public static final Companion Companion = new Companion(null);
   public final int layoutId;
   /**
    * Builds the RewardAdapter on the first getAdapter call, so onViewCreated and the info observer
    * share one instance for the fragment's life.
    */
   public final Lazy adapterLazy;

   public RewardFragment() {
      this.layoutId = R.layout.fragment_reward;
      this.adapterLazy = LazyKt.lazy(() -> new RewardAdapter());
   }

   public final RewardAdapter getAdapter() {
      return (RewardAdapter) this.adapterLazy.getValue();
   }

   /**
    * Static so the click lambda in initListeners can pass in the clicked view; that view's context
    * is what starts the guide activity.
    */
   public static final void openFollowGuide(View view) {
      FollowGuideActivity.Companion companion = FollowGuideActivity.Companion;
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      companion.start(context);
   }

   /**
    * Does nothing once the fragment has no activity; otherwise shows the result dialog and hands
    * it TrackAction.INSTANCE as its callback.
    */
   public final void showApplyResult(ApplyRewardResult result) {
      FragmentActivity activity = this.getActivity();
      if (activity == null) {
         return;
      }
      RewardDialog.factory.create(activity, result, TrackAction.INSTANCE).show();
   }

   /**
    * Shows a default alert asking for count more follows, with the "+count" text coloured; skipped
    * when no activity is attached.
    */
   public final void showFollowHint(int count) {
      FragmentActivity activity = this.getActivity();
      if (activity == null) {
         return;
      }
      String highlight = "+" + count;
      String message = "Pls get(" + highlight + ") follows, you can invite more users to follow your account to get rewards.";
      SpannableStringBuilder builder = new SpannableStringBuilder(message);
      // colour the "+count" part of the message
      int start = StringsKt.indexOf(message, highlight, 0, false);
      // For count 5 the message starts "Pls get(+5)", so start is 8 and end is 10, covering
      // exactly "+5".
      int end = highlight.length() + start;
      // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the span
      // is not coloured.
      builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3600")), start, end, 33);
      AlertDialogHelper.Factory.createDefault(AlertDialogHelper.Companion, activity, builder, 0, null, null, 28, null).show();
   }

   @Override
   public RewardViewModel createViewModel() {
      // NewInstanceFactory needs a no-argument RewardViewModel constructor; the provider returns
      // the same instance to this fragment across configuration changes.
      return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(RewardViewModel.class);
   }

   @Override
   public int getLayoutId() {
      return this.layoutId;
   }

   @Override
   public void initListeners(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.initListeners(view);
      this.getBinding().tvFollowGuide.setOnClickListener(clicked -> openFollowGuide(clicked));
   }

   @Override
   public void initObserver() {
      super.initObserver();
      // Each observer is bound to the fragment's own lifecycle, so updates arrive only while it is
      // at least started.
      LiveData infoData = this.getViewModel().getInfoData();
      infoData.observe(this, new RewardObserver((Function1<FollowRewardBean, Unit>) bean -> {
         // The list and the count group are both shown only for a non-empty tier list; an empty
         // list hides both.
         getAdapter().setData(bean.getFens());
         View rewardList = getBinding().vgRewardList;
         // Hidden views are GONE and take no space.
         rewardList.setVisibility(!bean.getFens().isEmpty() ? View.VISIBLE : View.GONE);
         View rewardCount = getBinding().vgRewardCount;
         rewardCount.setVisibility(bean.getFens().isEmpty() ? View.GONE : View.VISIBLE);
         return Unit.INSTANCE;
      }));
      LiveData rewardState = this.getViewModel().getRewardState();
      rewardState.observe(this, new RewardObserver((Function1<RewardStateBean, Unit>) bean -> {
         // New fans get a leading plus, so 12 shows as "+12"; the needed count is shown as a plain
         // number.
         getBinding().tvNewFansNum.setText("+" + bean.getNew_fans_num());
         getBinding().tvNeedChangeNum.setText(String.valueOf(bean.getNeed_change_num()));
         return Unit.INSTANCE;
      }));
      LiveData ownFansData = this.getViewModel().getOwnFansData();
      ownFansData.observe(this, new RewardObserver((Function1<Integer, Unit>) count -> {
         // A null count throws a NullPointerException here instead of reaching showFollowHint.
         Intrinsics.checkNotNull(count);
         showFollowHint(count);
         return Unit.INSTANCE;
      }));
      LiveData exchangeData = this.getViewModel().getExchangeData();
      exchangeData.observe(this, new RewardObserver((Function1<ApplyRewardResult, Unit>) result -> {
         Intrinsics.checkNotNull(result);
         showApplyResult(result);
         // The reload is requested only after a result arrives and its dialog has been shown.
         getViewModel().onReload();
         return Unit.INSTANCE;
      }));
      LiveData exchangeDone = this.getViewModel().getExchangeDone();
      exchangeDone.observe(this, new RewardObserver((Function1<Boolean, Unit>) enabled -> {
         View exchangeButton = getBinding().btnExchange;
         Intrinsics.checkNotNull(enabled);
         // The button's enabled state follows each value directly; a null value throws before
         // anything is applied.
         exchangeButton.setEnabled(enabled);
         return Unit.INSTANCE;
      }));
   }

   @Override
   public void onViewCreated(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view);
      // getAdapter builds the adapter on its first call, so whichever of this and the info
      // observer runs first creates it.
      this.getBinding().rvReward.setAdapter(this.getAdapter());
   }

   @Override
   public void bindViewModel(RewardViewModel viewModel) {
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      // Hands the view model to the layout's data binding so its expressions can use it.
      this.getBinding().setViewModel(viewModel);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final RewardFragment newInstance() {
         return new RewardFragment();
      }
   }

   /**
    * Renders each FollowRewardItem as one rv_reward_item row with two labels and a divider.
    */
   public final class RewardAdapter extends BaseBindingAdapter<ValueLabelBinding, FollowRewardItem> {
      public final int layoutId;

      public RewardAdapter() {
         this.layoutId = R.layout.rv_reward_item;
      }

      @Override
      public int getLayoutId() {
         return this.layoutId;
      }

      @Override
      public void bind(ValueLabelBinding binding, FollowRewardItem data, int position) {
         Intrinsics.checkNotNullParameter(binding, "binding");
         Intrinsics.checkNotNullParameter(data, "data");
         View line = binding.viewLine;
         // The divider is hidden on the last row only.
         line.setVisibility(super.isLastPosition(position) ? View.GONE : View.VISIBLE);
         // A tier with fans_count 100 and reward 3 reads "+100 Real followers" and "3 pcs QR
         // Reward".
         binding.tvFirst.setText((CharSequence) ("+" + data.getFans_count() + " Real followers"));
         binding.tvSecond.setText((CharSequence) (data.getReward() + " pcs QR Reward"));
      }
   }
}
