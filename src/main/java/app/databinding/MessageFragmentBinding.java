/*
 * Abstract data-binding base for a message screen. It holds two icon rows, each with a title and
 * subtitle, an unread counter, a container, a list group and two image-with-text items. The
 * constructor only stores the views it is given. The unread counter is stored under two field
 * names that point at the same view, so code using either name updates one widget. Subclasses
 * supply setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.MessageViewModel;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

import dorvezo.app.lib.view.ImageVerticalTextView;

public abstract class MessageFragmentBinding extends ViewDataBinding {
  public MessageViewModel mViewModel;

  public final UnreadCountTextView unreadCount;
  /**
   * Set from the same argument as unreadCount, so both fields always refer to one view object.
   */
  public final UnreadCountTextView bdMessageCount;

  public final AppCompatImageView ivFirst;

  public final AppCompatImageView ivSecond;

  public final RelativeLayout layoutFirst;

  public final FrameLayout layoutContainer;

  public final LinearLayoutCompat layoutList;

  public final ImageVerticalTextView itemFirst;

  public final ImageVerticalTextView itemSecond;

  public final AppCompatTextView tvFirstTitle;

  public final TextView tvFirstSubtitle;

  public final AppCompatTextView tvSecondTitle;

  public final TextView tvSecondSubtitle;

  /**
   * The argument order does not follow the field order, because the container, list and items come
   * last, so any caller must match this exact sequence.
   */
  public MessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UnreadCountTextView unreadCount, AppCompatImageView ivFirst, AppCompatImageView ivSecond,
      RelativeLayout layoutFirst, AppCompatTextView tvFirstTitle, TextView tvFirstSubtitle,
      AppCompatTextView tvSecondTitle, TextView tvSecondSubtitle, FrameLayout layoutContainer,
      LinearLayoutCompat layoutList, ImageVerticalTextView itemFirst,
      ImageVerticalTextView itemSecond) {
    // Passes the local field count through to the base class, which sizes its observer slots from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.unreadCount = unreadCount;
    this.bdMessageCount = unreadCount;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.layoutFirst = layoutFirst;
    this.tvFirstTitle = tvFirstTitle;
    this.tvFirstSubtitle = tvFirstSubtitle;
    this.tvSecondTitle = tvSecondTitle;
    this.tvSecondSubtitle = tvSecondSubtitle;
    this.layoutContainer = layoutContainer;
    this.layoutList = layoutList;
    this.itemFirst = itemFirst;
    this.itemSecond = itemSecond;
  }

  public abstract void setViewModel(MessageViewModel viewModel);
}
