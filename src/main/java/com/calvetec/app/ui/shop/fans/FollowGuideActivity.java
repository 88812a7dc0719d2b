/*
 * Shows a static follow guide page whose two controls, ivIcon and tvLabel, both close it.
 * initBinding inflates the layout and stores the binding, and initClickListener reads that
 * binding, so it must run after initBinding or the uninitialized check throws. The status bar uses
 * the platform white, and Companion.start opens the page with no extras.
 */
package com.calvetec.app.ui.shop.fans;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldefen.batteryhappy.R;

import app.databinding.CommonBinding;

import dalvito.base.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FollowGuideActivity extends BaseActivity {
   public static final FollowGuideActivity.Companion Companion = new FollowGuideActivity.Companion(null);
   public final int layoutRes;
   public final int colorRes;
   public CommonBinding binding;

   public FollowGuideActivity() {
      super();
      this.layoutRes = R.layout.activity_follow_guide;
      this.colorRes = android.R.color.white;
   }

   @Override
   public void initClickListener() {
      super.initClickListener();
      CommonBinding guideBinding = this.binding;
      if (guideBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         guideBinding = null;
      }

      // Captured so the static handlers can finish this activity.
      FollowGuideActivity activity = this;
      guideBinding.ivIcon.setOnClickListener(view -> onBackClicked(activity, view));
      guideBinding = this.binding;
      if (guideBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         guideBinding = null;
      }

      guideBinding.tvLabel.setOnClickListener(view -> onCloseClicked(activity, view));
   }

   /**
    * Both handlers end in finish, so the back icon and the label behave the same.
    */
   public static final void onBackClicked(FollowGuideActivity followGuideActivity, View view) {
      Intrinsics.checkNotNullParameter(followGuideActivity, "followGuideActivity");
      followGuideActivity.finish();
   }

   public static final void onCloseClicked(FollowGuideActivity followGuideActivity, View view) {
      Intrinsics.checkNotNullParameter(followGuideActivity, "followGuideActivity");
      followGuideActivity.finish();
   }

   @Override
   public int getLayoutId() {
      return this.layoutRes;
   }

   @Override
   public int getStatusBarColor() {
      return this.colorRes;
   }

   @Override
   public void initBinding() {
      // setContentView both inflates the layout and makes it the content view, returning the
      // binding the click wiring later reads.
      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, this.getLayoutId());
      Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(...)");
      this.binding = (CommonBinding) contentBinding;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * No extras are passed; the page reads none from its intent.
       */
      public final void start(Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         context.startActivity(new Intent(context, FollowGuideActivity.class));
      }
   }
}
