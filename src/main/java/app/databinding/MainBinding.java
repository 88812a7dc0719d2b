/*
 * Holds typed references to the views of one layout: three image views, three ConstraintLayout
 * containers, four text views, two UnreadCountTextView badges, two radio buttons in a RadioGroup,
 * a content FrameLayout and a bottom LinearLayoutCompat. The constructor hands the binding
 * component, root and local field count to ViewDataBinding, then stores each view once in a final
 * field. Concrete subclasses supply setTabListener and setViewModel. The navigator is read back
 * through getTabListener from mTabListener.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.MainActivity;
import com.calvetec.app.MainViewModel;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

public abstract class MainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTab1;

  @NonNull
  public final AppCompatImageView ivTab2;

  @NonNull
  public final AppCompatImageView ivTab3;

  @NonNull
  public final RadioButton rbTab1;

  @NonNull
  public final RadioButton rbTab2;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final UnreadCountTextView unreadBadge1;

  @NonNull
  public final AppCompatTextView tvLabel1;

  @NonNull
  public final AppCompatTextView tvLabel2;

  @NonNull
  public final AppCompatTextView tvLabel3;

  @NonNull
  public final UnreadCountTextView unreadBadge2;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final ConstraintLayout clTab1;

  @NonNull
  public final ConstraintLayout clTab2;

  @NonNull
  public final ConstraintLayout clTab3;

  @NonNull
  public final RadioGroup rgTabs;

  /**
   * Read by getTabListener. The constructor never sets it, so it stays null until something
   * assigns it.
   */
  public MainActivity.Navigator mTabListener;

  /**
   * The constructor leaves this null; it holds a view model only once a subclass or caller stores
   * one.
   */
  public MainViewModel mViewModel;

  /**
   * Each view argument is copied into the field of the same name. Several parameters share a type:
   * three AppCompatImageView, four AppCompatTextView, two UnreadCountTextView, two RadioButton and
   * three ConstraintLayout. A caller that swaps two of them still compiles but wires the wrong
   * view to the field.
   */
  public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivTab1, AppCompatImageView ivTab2, AppCompatImageView ivTab3,
      RadioButton rbTab1, RadioButton rbTab2, AppCompatTextView tvTitle,
      UnreadCountTextView unreadBadge1, AppCompatTextView tvLabel1, AppCompatTextView tvLabel2,
      AppCompatTextView tvLabel3, UnreadCountTextView unreadBadge2, FrameLayout flContent,
      LinearLayoutCompat llBottom, ConstraintLayout clTab1, ConstraintLayout clTab2,
      ConstraintLayout clTab3, RadioGroup rgTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.rbTab1 = rbTab1;
    this.rbTab2 = rbTab2;
    this.tvTitle = tvTitle;
    this.unreadBadge1 = unreadBadge1;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.unreadBadge2 = unreadBadge2;
    this.flContent = flContent;
    this.llBottom = llBottom;
    this.clTab1 = clTab1;
    this.clTab2 = clTab2;
    this.clTab3 = clTab3;
    this.rgTabs = rgTabs;
  }

  /**
   * Abstract: the subclass decides how the navigator is stored and applied. getTabListener only
   * reports mTabListener.
   */
  public abstract void setTabListener(@Nullable MainActivity.Navigator tabListener);

  @Nullable
  public MainActivity.Navigator getTabListener() {
    return mTabListener;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
