/*
 * Abstract base for the user-info screen binding. It stores the icon, title, bottom container and
 * two image-with-text items passed in by a concrete subclass. It also declares setters for the
 * presenter and view model, which are held in public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.operate.ui.OpUserInfoActivity;
import com.calvetec.app.operate.ui.OpUserInfoViewModel;

import dorvezo.app.lib.view.ImageVerticalTextView;

public abstract class OpUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final ImageVerticalTextView itemFirst;

  @NonNull
  public final ImageVerticalTextView itemSecond;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  public OpUserInfoActivity.ChatActionHandler presenter;

  /** The chat (first) and forward (second) items, shown once a detail arrives. */
  @NonNull
  public final View viewCall;

  @NonNull
  public final View viewShare;

  public OpUserInfoViewModel viewModel;

  public OpUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, AppCompatTextView tvTitle, FrameLayout layoutBottom, ImageVerticalTextView itemFirst, ImageVerticalTextView itemSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.layoutBottom = layoutBottom;
    this.itemFirst = itemFirst ;
    this.itemSecond = itemSecond ;
    // viewCall and viewShare are the same objects as itemFirst and itemSecond, typed only as View.
    // Either name reaches the same view, so a change made through one shows through the other.
    this.viewCall = itemFirst;
    this.viewShare = itemSecond;
  }

  public abstract void setPresenter(@Nullable OpUserInfoActivity.ChatActionHandler Presenter);

  public abstract void setViewModel(@Nullable OpUserInfoViewModel ViewModel);
}
