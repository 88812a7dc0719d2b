/*
 * Binds OrderDetailActivity's view fields to the views found by id under a root view, and wires a
 * click on the confirm view to the activity's onViewClicked. The constructor fills every field at
 * once, and unbind clears them again. The confirm view is not stored on the activity; it is held
 * only in confirmView, so that unbind can take its listener off. unbind is meant to run once: a
 * second call throws IllegalStateException.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.calvetec.app.ui.zerobuy2.FreeGoodsHeadView;
import com.taldefen.batteryhappy.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings were already cleared.
   */
  public OrderDetailActivity target;

  /**
   * The clickable confirm view, kept here because the activity has no field for it; unbind needs
   * it to remove the listener.
   */
  public View confirmView;

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts it to the given class; the
    // string names the field for the exception thrown when the view is absent or of another type,
    // so binding stops at the first bad id.
    target.iv_iamge = Utils.findRequiredViewAsType(source, R.id.iv_iamge, "field 'iv_iamge'", ImageView.class);
    // The field and the id differ here (tv_title reads R.id.tv_titles), so renaming either one
    // must keep this pairing.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_staff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tv_staff'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView_time = Utils.findRequiredViewAsType(source, R.id.recyclerview_time, "field 'recyclerView_time'", RecyclerView.class);
    target.ll_reveice = Utils.findRequiredViewAsType(source, R.id.ll_reveice, "field 'll_reveice'", LinearLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.rl_bottom2 = Utils.findRequiredViewAsType(source, R.id.rl_bottom2, "field 'rl_bottom2'", RelativeLayout.class);
    target.tv_allcount = Utils.findRequiredViewAsType(source, R.id.tv_allcount, "field 'tv_allcount'", TextView.class);
    target.tv_allcount2 = Utils.findRequiredViewAsType(source, R.id.tv_allcount2, "field 'tv_allcount2'", TextView.class);
    target.tv_allcount_screen = Utils.findRequiredViewAsType(source, R.id.tv_allcount_screen, "field 'tv_allcount_screen'", TextView.class);
    // vgAll and vgList are bound as plain View with no cast, so any view type under these ids
    // fits.
    target.vgAll = Utils.findRequiredView(source, R.id.vgAll, "field 'vgAll'");
    target.vgList = Utils.findRequiredView(source, R.id.vgList, "field 'vgList'");
    target.ivSwitchCode = Utils.findRequiredViewAsType(source, R.id.ivSwitchCode, "field 'ivSwitchCode'", ImageView.class);
    target.tvSwitchCode = Utils.findRequiredViewAsType(source, R.id.tvSwitchCode, "field 'tvSwitchCode'", TextView.class);
    // Here too the id, not the field name, picks the view: viewScreenBottom is rl_bottom_screen,
    // and tvUnit1 and tvUnit2 below are tv_allpcs_screen and tv_allpcs.
    target.viewScreenBottom = Utils.findRequiredView(source, R.id.rl_bottom_screen, "field 'viewScreenBottom'");
    target.tvPcs = Utils.findRequiredViewAsType(source, R.id.tvPcs, "field 'tvPcs'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOffPrice = Utils.findRequiredViewAsType(source, R.id.tvOffPrice, "field 'tvOffPrice'", TextView.class);
    target.tvNeed = Utils.findRequiredViewAsType(source, R.id.tvNeed, "field 'tvNeed'", TextView.class);
    target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_allpcs_screen, "field 'tvUnit1'", TextView.class);
    target.tvUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_allpcs, "field 'tvUnit2'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.viewFreeGoods = Utils.findRequiredViewAsType(source, R.id.viewFreeGoods, "field 'viewFreeGoods'", FreeGoodsHeadView.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tvReceiveName, "field 'tvReceiveName'", TextView.class);
    View view;
    // The description names the method, so a missing vgConfirm reports which click handler could
    // not be bound.
    view = Utils.findRequiredView(source, R.id.vgConfirm, "method 'onViewClicked'");
    confirmView = view;
    // The debouncing listener swallows clicks that follow too soon after one already handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          // Passes on the clicked view so that onViewClicked can tell the source by its id.
          target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and the field is nulled before any clearing, so a repeated
    // unbind fails at the check rather than clearing twice.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_iamge = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_phone = null;
    target.tv_staff = null;
    target.recyclerView = null;
    target.recyclerView_time = null;
    target.ll_reveice = null;
    target.rl_bottom = null;
    target.rl_bottom2 = null;
    target.tv_allcount = null;
    target.tv_allcount2 = null;
    target.tv_allcount_screen = null;
    target.vgAll = null;
    target.vgList = null;
    target.ivSwitchCode = null;
    target.tvSwitchCode = null;
    target.viewScreenBottom = null;
    target.tvPcs = null;
    target.tvPrice = null;
    target.tvOffPrice = null;
    target.tvNeed = null;
    target.tvUnit1 = null;
    target.tvUnit2 = null;
    target.tvOrderNumber = null;
    target.viewFreeGoods = null;
    target.tvReceiveName = null;

    // The anonymous listener captures the activity, so removing it stops the view from keeping the
    // activity reachable.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
