/*
 * Holds fifteen views of a layout, among them a RecyclerView, an edit text, a radius image view,
 * an unread-count badge, a scroll container and several frame and linear layouts; a
 * ViewDataBinding subclass passes them to the constructor, which stores each in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

public abstract class ContactListBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat contentLayout3;

  @NonNull
  public final LinearLayoutCompat contentLayout4;

  @NonNull
  public final View contentLine;

  @NonNull
  public final FrameLayout leftLayout;

  @NonNull
  public final UnreadCountTextView msgCountText;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final AppCompatTextView orderCountText;

  @NonNull
  public final FrameLayout rightLayout;

  /**
   * This root field is a RecyclerView inside the layout and is separate from the layout's root
   * view, which goes to the base class as _root.
   */
  @NonNull
  public final RecyclerView root;

  @NonNull
  public final AppCompatEditText root2;

  @NonNull
  public final QMUIRadiusImageView root3;

  @NonNull
  public final AppCompatTextView rootText;

  @NonNull
  public final AppCompatTextView rootText2;

  /**
   * Parameter order differs from field order, and several parameters share a type (three
   * FrameLayouts, three AppCompatTextViews, two LinearLayoutCompats), so a subclass passing views
   * out of order still compiles but stores, say, leftLayout's view in contentLayout.
   */
  public ContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Barrier barrier4, @NonNull View contentLine, @NonNull AppCompatEditText root2,
      @NonNull QMUIRadiusImageView root3, @NonNull RecyclerView root,
      @NonNull NestedScrollView nestedScrollView2, @NonNull UnreadCountTextView msgCountText,
      @NonNull AppCompatTextView orderCountText, @NonNull AppCompatTextView rootText,
      @NonNull AppCompatTextView rootText2, @NonNull FrameLayout contentLayout,
      @NonNull LinearLayoutCompat contentLayout3, @NonNull FrameLayout leftLayout,
      @NonNull FrameLayout rightLayout, @NonNull LinearLayoutCompat contentLayout4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier4 = barrier4;
    this.contentLine = contentLine;
    this.root2 = root2;
    this.root3 = root3;
    this.root = root;
    this.nestedScrollView2 = nestedScrollView2;
    this.msgCountText = msgCountText;
    this.orderCountText = orderCountText;
    this.rootText = rootText;
    this.rootText2 = rootText2;
    this.contentLayout = contentLayout;
    this.contentLayout3 = contentLayout3;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.contentLayout4 = contentLayout4;
  }
}
