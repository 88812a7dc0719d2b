/*
 * Shows one picture whose URL comes in the launching Intent, opens it in a full-screen preview on
 * tap, and closes on the close icon or the done text. Companion.start puts the URL under KEY_DATA.
 * handleIntent reads it back through getPicture, stores it in the view model and loads it into
 * iv1, so the preview tap later uses the same stored value. The view model's result stream is
 * observed: each value shows a success toast and finishes the screen two seconds later.
 */
package com.calvetec.app.ui.coupon.check;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.taldefen.batteryhappy.R;

import app.databinding.InfoBinding;

import dalvito.base.mvvm.BaseMvvmActivity;

import app.media.ImageLoader;

import kotlin.Function;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.MainThreadHandler;

import j8.ToastHelper;

import app.helpers.RouteHelper;

public final class AgentCouponOrderDonePictureActivity extends BaseMvvmActivity<InfoBinding, AgentCouponOrderDonePictureViewModel> {
   public final int layoutId = R.layout.new_activity_agent_coupon_order_done_picture;
   /**
    * Static entry point: start launches the screen and getPicture reads its argument back.
    */
   public static final AgentCouponOrderDonePictureActivity.Companion factory = new AgentCouponOrderDonePictureActivity.Companion((DefaultConstructorMarker)null);

   @Override
   public int getLayoutId() {
      return this.layoutId;
   }

   @Override
   public void initClickListener() {
      super.initClickListener();
      AgentCouponOrderDonePictureActivity activity = this;
      // The close icon and the done text both just finish the activity; the picture opens the
      // image preview.
      this.getBinding().iconImage.setOnClickListener(view -> onCloseClick(activity, view));
      this.getBinding().iv1.setOnClickListener(view -> onPictureClick(activity, view));
      this.getBinding().valueText.setOnClickListener(view -> onDoneClick(activity, view));
   }

   @Override
   public void handleIntent(Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      super.handleIntent(intent);
      // A missing extra becomes an empty string, so pictureUrl is never null.
      this.getViewModel().setPictureUrl(factory.getPicture(intent));
      QMUIRadiusImageView picture = this.getBinding().iv1;
      Intrinsics.checkNotNullExpressionValue(picture, "iv1");
      // R.drawable.app_place_bg is the placeholder passed to the loader.
      ImageLoader.loadImage$default(picture, this.getViewModel().getPictureUrl(), null, R.drawable.app_place_bg, 2, null);
   }

   @Override
   public void observeViewModel() {
      super.observeViewModel();
      LiveData result = this.getViewModel().getResult();
      // ResultObserver is wrapped so that LiveData receives an Observer.
      result.observe(this, new DonePictureObserver(new ResultObserver(this)));
   }

   public static final void onCloseClick(AgentCouponOrderDonePictureActivity agentCouponOrderDonePictureActivity, View view) {
      Intrinsics.checkNotNullParameter(agentCouponOrderDonePictureActivity, "agentCouponOrderDonePictureActivity");
      agentCouponOrderDonePictureActivity.finish();
   }

   public static final void onPictureClick(AgentCouponOrderDonePictureActivity agentCouponOrderDonePictureActivity, View view) {
      Intrinsics.checkNotNullParameter(agentCouponOrderDonePictureActivity, "agentCouponOrderDonePictureActivity");
      // The preview opens at index 0 of a one-item list that holds the stored URL.
      RouteHelper.INSTANCE.previewImages(agentCouponOrderDonePictureActivity.getActivity(), 0, CollectionsKt.listOf(agentCouponOrderDonePictureActivity.getViewModel().getPictureUrl()));
   }

   public static final void onDoneClick(AgentCouponOrderDonePictureActivity agentCouponOrderDonePictureActivity, View view) {
      Intrinsics.checkNotNullParameter(agentCouponOrderDonePictureActivity, "agentCouponOrderDonePictureActivity");
      agentCouponOrderDonePictureActivity.finish();
   }

   @Override
   public void setBindingViewModel(AgentCouponOrderDonePictureViewModel viewModel) {
      // Nothing is bound to the layout; views are set up directly in handleIntent and
      // initClickListener.
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
   }

   @Override
   public AgentCouponOrderDonePictureViewModel createViewModel() {
      return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AgentCouponOrderDonePictureViewModel.class);
   }

   public static final class Companion {
      /**
       * Needs a non-null context and URL; the URL travels as the KEY_DATA string extra.
       */
      public final void start(Context context, String picture) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(picture, "picture");
         Intent intent = new Intent(context, AgentCouponOrderDonePictureActivity.class);
         intent.putExtra("KEY_DATA", picture);
         context.startActivity(intent);
      }

      /**
       * Reads the KEY_DATA extra written by start and returns an empty string when it is absent.
       */
      public final String getPicture(Intent intent) {
         Intrinsics.checkNotNullParameter(intent, "intent");
         String extra = intent.getStringExtra("KEY_DATA");
         String picture = extra;
         if (extra == null) {
            picture = "";
         }

         return picture;
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   /**
    * Static class that keeps an explicit reference to the activity it finishes.
    */
   public static final class ResultObserver extends Lambda implements Function1 {
      private final AgentCouponOrderDonePictureActivity activity;

      public ResultObserver(AgentCouponOrderDonePictureActivity activity) {
         super(1);
         this.activity = activity;
      }

      public final void onResult(Boolean success) {
         ToastHelper.show$default(ToastHelper.INSTANCE, this.activity.getActivity(), "Success", 0, false, 12, null);
         MainThreadHandler handler = MainThreadHandler.instance;
         AgentCouponOrderDonePictureActivity activity = this.activity;
         // The finish is posted 2000 ms later on the main thread, so the success toast is visible
         // before the screen closes.
         handler.postDelayed(2000L, () -> onResult$lambda$0(activity));
      }

      /**
       * Finish callback posted by onResult; it uses the activity reference captured when the post
       * was made.
       */
      public static final void onResult$lambda$0(AgentCouponOrderDonePictureActivity agentCouponOrderDonePictureActivity) {
         Intrinsics.checkNotNullParameter(agentCouponOrderDonePictureActivity, "agentCouponOrderDonePictureActivity");
         agentCouponOrderDonePictureActivity.finish();
      }

      @Override
      public Object invoke(Object value) {
         this.onResult((Boolean)value);
         return Unit.INSTANCE;
      }
   }

   /**
    * Observer adapter for Function1; equality and hash follow the wrapped function.
    */
   public static final class DonePictureObserver implements Observer, FunctionAdapter {
      public final Function1 function;

      public DonePictureObserver(Function1 function) {
         Intrinsics.checkNotNullParameter(function, "function");
         this.function = function;
      }

      @Override
      public final Function getFunctionDelegate() {
         return this.function;
      }

      @Override
      public final void onChanged(Object value) {
         this.function.invoke(value);
      }

      @Override
      public final boolean equals(Object other) {
         boolean same;
         if (other instanceof Observer && other instanceof FunctionAdapter) {
            same = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            same = false;
         }

         return same;
      }

      @Override
      public final int hashCode() {
         return this.getFunctionDelegate().hashCode();
      }
   }
}
