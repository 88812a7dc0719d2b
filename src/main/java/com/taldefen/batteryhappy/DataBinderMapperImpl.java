/*
 * Turns the root view of an inflated layout into its binding object, for the 81 layouts listed in
 * the two static tables. getDataBinder first maps the layout resource id to a local index through
 * layoutIds and requires the root view to carry a tag. It then uses the index to pick one of two
 * factory methods, where a switch compares the tag with the layout's expected string and either
 * constructs the binding class or throws. getLayoutId works the other way, from tag string back to
 * resource id, through layoutIdsByTag. Both tables are filled by static initializers when the
 * class loads and are only read by the methods here, while collectDependencies lists three further
 * mappers from other packages.
 */
package com.taldefen.batteryhappy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AddStaffsBinding;
import app.databinding.CheckoutBinding;
import app.databinding.SalesSummaryBinding4;
import app.databinding.MessageActivityBinding;
import app.databinding.SubmitOrderDialogBinding;
import app.databinding.ShopTabBinding;
import app.databinding.TitleBarBinding;
import app.databinding.OrderPrintActivityBinding;
import app.databinding.ActivityProfitBinding;
import app.databinding.SalesSummaryBinding2;
import app.databinding.SearchBinding2;
import app.databinding.SmsLoginBinding3;
import app.databinding.SmsLoginBinding;
import app.databinding.PtrRecyclerViewBinding;
import app.databinding.InputFormBinding;
import app.databinding.AreaNumberItemBinding;
import app.databinding.CustomerRecordBinding;
import app.databinding.RewardBinding2;
import app.databinding.SearchAllBinding2;
import app.databinding.SearchShopBinding;
import app.databinding.SearchBarBinding;
import app.databinding.RoundImageItemBinding;
import app.databinding.ImageUploadBinding;
import app.databinding.ShopProgressBinding;
import app.databinding.CartSummaryBinding;
import app.databinding.CartBinding3;
import app.databinding.UploadPictureBinding;
import app.databinding.GoodsListBinding;
import app.databinding.CouponBinding;
import app.databinding.GoodsDetailBinding3;
import app.databinding.GoodsDetailActivityBinding;
import app.databinding.ClassIconBinding;
import app.databinding.BannerBinding;
import app.databinding.CartActionBinding;
import app.databinding.MainActivityBinding;
import app.databinding.MyShopBinding;
import app.databinding.OrderDetailBinding3;
import app.databinding.OrderDetailBinding;
import app.databinding.ReturnDetailBinding2;
import app.databinding.ReturnDetailDoneBinding2;
import app.databinding.ReturnHomeBinding2;
import app.databinding.ReturnImageBinding;
import app.databinding.ApplyProgressBinding;
import app.databinding.ShareShopBinding;
import app.databinding.ShopHomeBinding;
import app.databinding.ClassViewBinding;
import app.databinding.RejectDialogBinding;
import app.databinding.ServiceListBinding;
import app.databinding.WaistItemBinding;
import app.databinding.ClassSearchBinding;
import app.databinding.ProductOrderBinding;
import app.databinding.HomeFragmentBinding2;
import app.databinding.GoodsPlatformBinding2;
import app.databinding.ShopHomeBinding2;
import app.databinding.UserInfoBinding;
import app.databinding.OpSearchUserBinding2;
import app.databinding.OpUserInfoDetailBinding2;
import app.databinding.ShareShopBinding2;
import app.databinding.RoundLayoutBinding;
import app.databinding.AvatarItemBinding;
import app.databinding.ItemAvatarBinding;
import app.databinding.FansProfileBinding;
import app.databinding.RewardCountBinding;
import app.databinding.ScanRecordBinding;
import app.databinding.GoodsImageBinding;
import app.databinding.FansItemBinding;
import app.databinding.FragmentSearchUserBinding;
import app.databinding.SellOrderBinding2;
import app.databinding.GoodsDetailBinding5;
import app.databinding.GoodsDialogBinding;
import app.databinding.StockAddBinding2;
import app.databinding.StockAddDialogBinding;
import app.databinding.StockAddInputBottomDialogBinding;
import app.databinding.CartFooterBinding2;
import app.databinding.CartBinding2;
import app.databinding.TouristGoodsDetailBinding;
import app.databinding.ClassListBinding;
import app.databinding.CartFooterBinding;
import app.databinding.GoodsPlatformBinding;
import app.databinding.ShopTabBinding2;
import app.databinding.ZeroBuyBinding;

/**
 * Keeps no per-instance state; every answer comes from the static tables, so any two instances of
 * this mapper resolve the same inputs the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to local indexes 1..81
  public static final SparseIntArray layoutIds = new SparseIntArray(81);

  static {
    // The local indexes run from 1 with no gaps, and each must equal the case label that builds
    // that layout in createFirstGroupBinding or createSecondGroupBinding. Numbering starts at 1,
    // not 0, because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder
    // reads 0 as "layout not handled here". An entry stored with 0 could not be told apart from a
    // missing one.
    layoutIds.put(R.layout.activity_add_staffs, 1);
    layoutIds.put(R.layout.activity_agent_upload_pay_picture, 2);
    layoutIds.put(R.layout.activity_cash_income, 3);
    layoutIds.put(R.layout.activity_chat_list, 4);
    layoutIds.put(R.layout.activity_china_upload_pay_picture, 5);
    layoutIds.put(R.layout.activity_fans, 6);
    layoutIds.put(R.layout.activity_follow_guide, 7);
    layoutIds.put(R.layout.activity_order_print, 8);
    layoutIds.put(R.layout.activity_profit, 9);
    layoutIds.put(R.layout.activity_sals_summary, 10);
    layoutIds.put(R.layout.activity_search, 11);
    layoutIds.put(R.layout.activity_sms_code_input, 12);
    layoutIds.put(R.layout.activity_sms_login, 13);
    layoutIds.put(R.layout.activity_splash, 14);
    layoutIds.put(R.layout.add_staff_dialog, 15);
    layoutIds.put(R.layout.add_staffs_item, 16);
    layoutIds.put(R.layout.forward_order_dialog, 17);
    layoutIds.put(R.layout.fragment_reward, 18);
    layoutIds.put(R.layout.fragment_search_all, 19);
    layoutIds.put(R.layout.fragment_search_shops, 20);
    layoutIds.put(R.layout.head_stock_view, 21);
    layoutIds.put(R.layout.item_goods_list, 22);
    layoutIds.put(R.layout.new_activity_agent_coupon_order_done_picture, 23);
    layoutIds.put(R.layout.new_activity_agent_coupon_order_manager, 24);
    layoutIds.put(R.layout.new_activity_bottom_cart, 25);
    layoutIds.put(R.layout.new_activity_cart, 26);
    layoutIds.put(R.layout.new_activity_china_coupon_order_done_picture, 27);
    layoutIds.put(R.layout.new_activity_common_cat_sell, 28);
    layoutIds.put(R.layout.new_activity_coupon_home, 29);
    layoutIds.put(R.layout.new_activity_goods_detail, 30);
    layoutIds.put(R.layout.new_activity_goods_detail_coupon, 31);
    layoutIds.put(R.layout.new_activity_goods_platform, 32);
    layoutIds.put(R.layout.new_activity_guide, 33);
    layoutIds.put(R.layout.new_activity_head_cart, 34);
    layoutIds.put(R.layout.new_activity_main, 35);
    layoutIds.put(R.layout.new_activity_my_shop, 36);
    layoutIds.put(R.layout.new_activity_order_detail_offline, 37);
    layoutIds.put(R.layout.new_activity_order_detail_offline_coupon, 38);
    layoutIds.put(R.layout.new_activity_return_detail, 39);
    layoutIds.put(R.layout.new_activity_return_detail_done, 40);
    layoutIds.put(R.layout.new_activity_return_home, 41);
    layoutIds.put(R.layout.new_activity_return_image, 42);
    layoutIds.put(R.layout.new_activity_return_manager, 43);
    layoutIds.put(R.layout.new_activity_share_shop, 44);
    layoutIds.put(R.layout.new_activity_shop_home, 45);
    layoutIds.put(R.layout.new_activity_stock_home, 46);
    layoutIds.put(R.layout.new_coupon_order_reject_dialog, 47);
    layoutIds.put(R.layout.new_fragment_coupon_home, 48);
    layoutIds.put(R.layout.new_fragment_coupon_shop, 49);
    layoutIds.put(R.layout.new_fragment_goods_editor_offline, 50);
    // Index 51 is where the second factory takes over: getDataBinder computes (51 - 1) / 50 = 1,
    // while the entry above, 50, gives 49 / 50 = 0 and stays with createFirstGroupBinding. Moving
    // an entry across this boundary means moving its case to the other method too.
    layoutIds.put(R.layout.new_fragment_goods_model, 51);
    layoutIds.put(R.layout.new_fragment_home, 52);
    layoutIds.put(R.layout.new_head_goods_platform, 53);
    layoutIds.put(R.layout.new_head_shop_home, 54);
    layoutIds.put(R.layout.new_op_activity_user_info, 55);
    layoutIds.put(R.layout.new_op_fragment_search_user, 56);
    layoutIds.put(R.layout.new_op_fragment_user_info_detail, 57);
    layoutIds.put(R.layout.new_share_shop_title_bar_view, 58);
    layoutIds.put(R.layout.pay_paid_dialog_fragment, 59);
    layoutIds.put(R.layout.rv_chat_item_left, 60);
    layoutIds.put(R.layout.rv_chat_item_right, 61);
    layoutIds.put(R.layout.rv_fans_item, 62);
    layoutIds.put(R.layout.rv_reward_item, 63);
    layoutIds.put(R.layout.scan_customer_dialog, 64);
    layoutIds.put(R.layout.search_good_rv_item, 65);
    layoutIds.put(R.layout.search_shop_rv_item, 66);
    layoutIds.put(R.layout.search_user_dialog, 67);
    layoutIds.put(R.layout.sell_order_activity, 68);
    layoutIds.put(R.layout.sell_order_add_dialog, 69);
    layoutIds.put(R.layout.sell_order_add_input_dialog, 70);
    layoutIds.put(R.layout.stock_add_activity, 71);
    layoutIds.put(R.layout.stock_add_dialog, 72);
    layoutIds.put(R.layout.stock_add_input_dialog, 73);
    layoutIds.put(R.layout.tourist_activity_bottom_cart, 74);
    layoutIds.put(R.layout.tourist_activity_cart, 75);
    layoutIds.put(R.layout.tourist_activity_goods_detail, 76);
    layoutIds.put(R.layout.tourist_activity_goods_platform, 77);
    layoutIds.put(R.layout.tourist_activity_head_cart, 78);
    layoutIds.put(R.layout.tourist_head_goods_platform, 79);
    layoutIds.put(R.layout.zero_buy_activity_check_order_manager, 80);
    // With 81 as the highest index, callType tops out at (81 - 1) / 50 = 1. New indexes up to 100
    // still fall into group 1. Index 101 would give 100 / 50 = 2, which getDataBinder has no case
    // for, so that layout would come back as null until its switch gains a third group.
    layoutIds.put(R.layout.zero_buy_activity_home, 81);
  }

  /**
   * Returns the three other mappers this one sits beside: the base-adapter mapper of the data
   * binding library and mappers from two further packages. getDataBinder below never consults
   * them; it answers only for layouts in its own table, and any fallback to these mappers is left
   * to the caller.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, sized for exactly the three entries added, so every caller
    // receives its own list holding freshly created mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new dalvito.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one root view, or returns null when layoutId is not in layoutIds. It
   * throws RuntimeException when the view of a known layout has no tag, and the group methods
   * throw IllegalArgumentException when the tag is some other value. Because
   * IllegalArgumentException extends RuntimeException, a caller that catches only
   * IllegalArgumentException lets the missing-tag case escape.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id absent from the table, for instance a layout that belongs to one of the dependency
    // mappers, comes back as SparseIntArray's default 0 and skips straight to the final return
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so a view of an unhandled layout with no
      // tag still yields null rather than an exception. The value read here is passed down, so the
      // group methods do not read the tag again.
      final Object tag = view.getTag();
      if(tag == null) {
        // Rejecting null here gives the missing-tag case its own message. Without this check a
        // null tag would reach the group switch, fail the equals test there and be reported as an
        // invalid tag reading "Received: null".
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into groups of 50 per factory method
      int callType = (localizedLayoutId-1) / 50;
      // Worked values: index 1 gives 0 / 50 = 0, index 50 gives 49 / 50 = 0, index 51 gives 50 /
      // 50 = 1 and index 81 gives 80 / 50 = 1. localizedLayoutId is at least 1 inside this branch,
      // so the division never goes negative. With the table ending at 81, only cases 0 and 1 can
      // occur.
      switch(callType) {
        case 0: {
          // Indexes 1 to 50 land here. Each of those cases either returns a binding or throws, so
          // this call never yields null for an index that came from the table.
          return createFirstGroupBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          // Indexes 51 to 81 land here, under the same return-or-throw rule as the first group.
          return createSecondGroupBinding(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the layout id was not in layoutIds. Every index the table holds is handled
    // by a case above, and each such case returns or throws before reaching this line.
    return null;
  }

  /**
   * Variant for bindings that span several root views. It validates its input but constructs
   * nothing. It returns null for a null or empty array and throws RuntimeException when the first
   * view of a known layout has no tag. In every other case it also returns null, whether or not
   * the layout is in layoutIds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked before views[0] is indexed, so an empty array yields null instead of an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the tags on the other views in the array are not
      // looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Builds bindings for local indexes 1 to 50 from the tag already read off the view. Each case
   * compares a fixed "layout/<name>_0" string against the tag with the literal on the left, so a
   * null tag or a tag of any non-String type simply fails the test and leads to the throw. An
   * index outside 1 to 50 matches no case and returns null.
   */
  public final ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  1:
      // Example: a root view of activity_add_staffs whose tag is "layout/activity_add_staffs_0"
      // gets an AddStaffsBinding. The same view carrying any other tag, such as the tag of a
      // different layout, drops to the throw below. The message names activity_add_staffs together
      // with the tag actually received.
      if ("layout/activity_add_staffs_0".equals(tag)) {
        return new AddStaffsBinding(bindingComponent, view);
      }
      // The cases have no break statements. This throw is what keeps case 1 from running on into
      // case 2's comparison, and the same holds for every case, since each one ends in return or
      // throw.
      throw new IllegalArgumentException("The tag for activity_add_staffs is invalid. Received: " + tag);
      case  2:
      // Each tag literal here must stay identical to the key for the same layout in
      // layoutIdsByTag. getLayoutId resolves tags through that map, so a string changed in only
      // one place would make the two directions disagree about which tag belongs to this layout.
      if ("layout/activity_agent_upload_pay_picture_0".equals(tag)) {
        return new CheckoutBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for activity_agent_upload_pay_picture is invalid. Received: " + tag);
      case  3:
      if ("layout/activity_cash_income_0".equals(tag)) {
        return new SalesSummaryBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for activity_cash_income is invalid. Received: " + tag);
      case  4:
      if ("layout/activity_chat_list_0".equals(tag)) {
        return new MessageActivityBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for activity_chat_list is invalid. Received: " + tag);
      case  5:
      if ("layout/activity_china_upload_pay_picture_0".equals(tag)) {
        return new SubmitOrderDialogBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for activity_china_upload_pay_picture is invalid. Received: " + tag);
      case  6:
      if ("layout/activity_fans_0".equals(tag)) {
        return new ShopTabBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for activity_fans is invalid. Received: " + tag);
      case  7:
      if ("layout/activity_follow_guide_0".equals(tag)) {
        return new TitleBarBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for activity_follow_guide is invalid. Received: " + tag);
      case  8:
      if ("layout/activity_order_print_0".equals(tag)) {
        return new OrderPrintActivityBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for activity_order_print is invalid. Received: " + tag);
      case  9:
      if ("layout/activity_profit_0".equals(tag)) {
        return new ActivityProfitBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for activity_profit is invalid. Received: " + tag);
      case  10:
      if ("layout/activity_sals_summary_0".equals(tag)) {
        return new SalesSummaryBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for activity_sals_summary is invalid. Received: " + tag);
      case  11:
      if ("layout/activity_search_0".equals(tag)) {
        return new SearchBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      case  12:
      if ("layout/activity_sms_code_input_0".equals(tag)) {
        return new SmsLoginBinding3(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for activity_sms_code_input is invalid. Received: " + tag);
      case  13:
      if ("layout/activity_sms_login_0".equals(tag)) {
        return new SmsLoginBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for activity_sms_login is invalid. Received: " + tag);
      case  14:
      if ("layout/activity_splash_0".equals(tag)) {
        return new PtrRecyclerViewBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      case  15:
      if ("layout/add_staff_dialog_0".equals(tag)) {
        return new InputFormBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for add_staff_dialog is invalid. Received: " + tag);
      case  16:
      if ("layout/add_staffs_item_0".equals(tag)) {
        return new AreaNumberItemBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for add_staffs_item is invalid. Received: " + tag);
      case  17:
      if ("layout/forward_order_dialog_0".equals(tag)) {
        return new CustomerRecordBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for forward_order_dialog is invalid. Received: " + tag);
      case  18:
      if ("layout/fragment_reward_0".equals(tag)) {
        return new RewardBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_reward is invalid. Received: " + tag);
      case  19:
      if ("layout/fragment_search_all_0".equals(tag)) {
        return new SearchAllBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_search_all is invalid. Received: " + tag);
      case  20:
      if ("layout/fragment_search_shops_0".equals(tag)) {
        return new SearchShopBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_search_shops is invalid. Received: " + tag);
      case  21:
      if ("layout/head_stock_view_0".equals(tag)) {
        return new SearchBarBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for head_stock_view is invalid. Received: " + tag);
      case  22:
      if ("layout/item_goods_list_0".equals(tag)) {
        return new RoundImageItemBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for item_goods_list is invalid. Received: " + tag);
      case  23:
      if ("layout/new_activity_agent_coupon_order_done_picture_0".equals(tag)) {
        return new ImageUploadBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_agent_coupon_order_done_picture is invalid. Received: " + tag);
      case  24:
      if ("layout/new_activity_agent_coupon_order_manager_0".equals(tag)) {
        return new ShopProgressBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_agent_coupon_order_manager is invalid. Received: " + tag);
      case  25:
      if ("layout/new_activity_bottom_cart_0".equals(tag)) {
        return new CartSummaryBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_bottom_cart is invalid. Received: " + tag);
      case  26:
      if ("layout/new_activity_cart_0".equals(tag)) {
        return new CartBinding3(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_cart is invalid. Received: " + tag);
      case  27:
      if ("layout/new_activity_china_coupon_order_done_picture_0".equals(tag)) {
        return new UploadPictureBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_china_coupon_order_done_picture is invalid. Received: " + tag);
      case  28:
      if ("layout/new_activity_common_cat_sell_0".equals(tag)) {
        return new GoodsListBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_common_cat_sell is invalid. Received: " + tag);
      case  29:
      if ("layout/new_activity_coupon_home_0".equals(tag)) {
        return new CouponBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_coupon_home is invalid. Received: " + tag);
      case  30:
      if ("layout/new_activity_goods_detail_0".equals(tag)) {
        return new GoodsDetailBinding3(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_goods_detail is invalid. Received: " + tag);
      case  31:
      if ("layout/new_activity_goods_detail_coupon_0".equals(tag)) {
        return new GoodsDetailActivityBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_goods_detail_coupon is invalid. Received: " + tag);
      case  32:
      if ("layout/new_activity_goods_platform_0".equals(tag)) {
        return new ClassIconBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_goods_platform is invalid. Received: " + tag);
      case  33:
      if ("layout/new_activity_guide_0".equals(tag)) {
        return new BannerBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_guide is invalid. Received: " + tag);
      case  34:
      if ("layout/new_activity_head_cart_0".equals(tag)) {
        return new CartActionBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_head_cart is invalid. Received: " + tag);
      case  35:
      if ("layout/new_activity_main_0".equals(tag)) {
        return new MainActivityBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_main is invalid. Received: " + tag);
      case  36:
      if ("layout/new_activity_my_shop_0".equals(tag)) {
        return new MyShopBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_my_shop is invalid. Received: " + tag);
      case  37:
      if ("layout/new_activity_order_detail_offline_0".equals(tag)) {
        return new OrderDetailBinding3(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_order_detail_offline is invalid. Received: " + tag);
      case  38:
      if ("layout/new_activity_order_detail_offline_coupon_0".equals(tag)) {
        return new OrderDetailBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_order_detail_offline_coupon is invalid. Received: " + tag);
      case  39:
      if ("layout/new_activity_return_detail_0".equals(tag)) {
        return new ReturnDetailBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_return_detail is invalid. Received: " + tag);
      case  40:
      if ("layout/new_activity_return_detail_done_0".equals(tag)) {
        return new ReturnDetailDoneBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_return_detail_done is invalid. Received: " + tag);
      case  41:
      if ("layout/new_activity_return_home_0".equals(tag)) {
        return new ReturnHomeBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_return_home is invalid. Received: " + tag);
      case  42:
      if ("layout/new_activity_return_image_0".equals(tag)) {
        return new ReturnImageBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_return_image is invalid. Received: " + tag);
      case  43:
      if ("layout/new_activity_return_manager_0".equals(tag)) {
        return new ApplyProgressBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_return_manager is invalid. Received: " + tag);
      case  44:
      if ("layout/new_activity_share_shop_0".equals(tag)) {
        return new ShareShopBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_share_shop is invalid. Received: " + tag);
      case  45:
      if ("layout/new_activity_shop_home_0".equals(tag)) {
        return new ShopHomeBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_shop_home is invalid. Received: " + tag);
      case  46:
      if ("layout/new_activity_stock_home_0".equals(tag)) {
        return new ClassViewBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_activity_stock_home is invalid. Received: " + tag);
      case  47:
      if ("layout/new_coupon_order_reject_dialog_0".equals(tag)) {
        return new RejectDialogBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_coupon_order_reject_dialog is invalid. Received: " + tag);
      case  48:
      if ("layout/new_fragment_coupon_home_0".equals(tag)) {
        return new ServiceListBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_fragment_coupon_home is invalid. Received: " + tag);
      case  49:
      if ("layout/new_fragment_coupon_shop_0".equals(tag)) {
        return new WaistItemBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_fragment_coupon_shop is invalid. Received: " + tag);
      case  50:
      // Index 50 is the last one this method handles: (50 - 1) / 50 = 0 in getDataBinder, whereas
      // 51 is routed to createSecondGroupBinding.
      if ("layout/new_fragment_goods_editor_offline_0".equals(tag)) {
        return new ClassSearchBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_fragment_goods_editor_offline is invalid. Received: " + tag);
    }
    // Reached only for an index with no case, such as 0 or anything above 50. getDataBinder never
    // passes such a value here, but other callers of this public method can.
    return null;
  }

  /**
   * Counterpart of createFirstGroupBinding for local indexes 51 to 81, under the same rules. The
   * tag is matched against a literal string, a mismatch throws IllegalArgumentException naming the
   * layout, and an index without a case returns null.
   */
  public final ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  51:
      // Example: getDataBinder receives R.layout.new_fragment_goods_model, layoutIds gives 51, and
      // (51 - 1) / 50 = 1 selects this method. A tag of "layout/new_fragment_goods_model_0" then
      // yields a ProductOrderBinding here.
      if ("layout/new_fragment_goods_model_0".equals(tag)) {
        return new ProductOrderBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_fragment_goods_model is invalid. Received: " + tag);
      case  52:
      if ("layout/new_fragment_home_0".equals(tag)) {
        return new HomeFragmentBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_fragment_home is invalid. Received: " + tag);
      case  53:
      if ("layout/new_head_goods_platform_0".equals(tag)) {
        return new GoodsPlatformBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_head_goods_platform is invalid. Received: " + tag);
      case  54:
      if ("layout/new_head_shop_home_0".equals(tag)) {
        return new ShopHomeBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_head_shop_home is invalid. Received: " + tag);
      case  55:
      if ("layout/new_op_activity_user_info_0".equals(tag)) {
        return new UserInfoBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_op_activity_user_info is invalid. Received: " + tag);
      case  56:
      if ("layout/new_op_fragment_search_user_0".equals(tag)) {
        return new OpSearchUserBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_op_fragment_search_user is invalid. Received: " + tag);
      case  57:
      if ("layout/new_op_fragment_user_info_detail_0".equals(tag)) {
        return new OpUserInfoDetailBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_op_fragment_user_info_detail is invalid. Received: " + tag);
      case  58:
      if ("layout/new_share_shop_title_bar_view_0".equals(tag)) {
        return new ShareShopBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for new_share_shop_title_bar_view is invalid. Received: " + tag);
      case  59:
      if ("layout/pay_paid_dialog_fragment_0".equals(tag)) {
        return new RoundLayoutBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for pay_paid_dialog_fragment is invalid. Received: " + tag);
      case  60:
      if ("layout/rv_chat_item_left_0".equals(tag)) {
        return new AvatarItemBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for rv_chat_item_left is invalid. Received: " + tag);
      case  61:
      if ("layout/rv_chat_item_right_0".equals(tag)) {
        return new ItemAvatarBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for rv_chat_item_right is invalid. Received: " + tag);
      case  62:
      if ("layout/rv_fans_item_0".equals(tag)) {
        return new FansProfileBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for rv_fans_item is invalid. Received: " + tag);
      case  63:
      if ("layout/rv_reward_item_0".equals(tag)) {
        return new RewardCountBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for rv_reward_item is invalid. Received: " + tag);
      case  64:
      if ("layout/scan_customer_dialog_0".equals(tag)) {
        return new ScanRecordBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for scan_customer_dialog is invalid. Received: " + tag);
      case  65:
      if ("layout/search_good_rv_item_0".equals(tag)) {
        return new GoodsImageBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for search_good_rv_item is invalid. Received: " + tag);
      case  66:
      if ("layout/search_shop_rv_item_0".equals(tag)) {
        return new FansItemBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for search_shop_rv_item is invalid. Received: " + tag);
      case  67:
      if ("layout/search_user_dialog_0".equals(tag)) {
        return new FragmentSearchUserBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for search_user_dialog is invalid. Received: " + tag);
      case  68:
      if ("layout/sell_order_activity_0".equals(tag)) {
        return new SellOrderBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for sell_order_activity is invalid. Received: " + tag);
      case  69:
      if ("layout/sell_order_add_dialog_0".equals(tag)) {
        return new GoodsDetailBinding5(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for sell_order_add_dialog is invalid. Received: " + tag);
      case  70:
      if ("layout/sell_order_add_input_dialog_0".equals(tag)) {
        return new GoodsDialogBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for sell_order_add_input_dialog is invalid. Received: " + tag);
      case  71:
      if ("layout/stock_add_activity_0".equals(tag)) {
        return new StockAddBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for stock_add_activity is invalid. Received: " + tag);
      case  72:
      if ("layout/stock_add_dialog_0".equals(tag)) {
        return new StockAddDialogBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for stock_add_dialog is invalid. Received: " + tag);
      case  73:
      if ("layout/stock_add_input_dialog_0".equals(tag)) {
        return new StockAddInputBottomDialogBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for stock_add_input_dialog is invalid. Received: " + tag);
      case  74:
      if ("layout/tourist_activity_bottom_cart_0".equals(tag)) {
        return new CartFooterBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for tourist_activity_bottom_cart is invalid. Received: " + tag);
      case  75:
      if ("layout/tourist_activity_cart_0".equals(tag)) {
        return new CartBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for tourist_activity_cart is invalid. Received: " + tag);
      case  76:
      if ("layout/tourist_activity_goods_detail_0".equals(tag)) {
        return new TouristGoodsDetailBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for tourist_activity_goods_detail is invalid. Received: " + tag);
      case  77:
      if ("layout/tourist_activity_goods_platform_0".equals(tag)) {
        return new ClassListBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for tourist_activity_goods_platform is invalid. Received: " + tag);
      case  78:
      if ("layout/tourist_activity_head_cart_0".equals(tag)) {
        return new CartFooterBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for tourist_activity_head_cart is invalid. Received: " + tag);
      case  79:
      if ("layout/tourist_head_goods_platform_0".equals(tag)) {
        return new GoodsPlatformBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for tourist_head_goods_platform is invalid. Received: " + tag);
      case  80:
      if ("layout/zero_buy_activity_check_order_manager_0".equals(tag)) {
        return new ShopTabBinding2(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for zero_buy_activity_check_order_manager is invalid. Received: " + tag);
      case  81:
      // 81 is the highest index in layoutIds, so this is the last case in either factory method. A
      // layout added with index 82 needs its case after this one.
      if ("layout/zero_buy_activity_home_0".equals(tag)) {
        return new ZeroBuyBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for zero_buy_activity_home is invalid. Received: " + tag);
    }
    // Returned for indexes below 51 or above 81, none of which getDataBinder sends to this method.
    return null;
  }

  /** The layout of each root tag "layout/<name>_0" in the table above. */
  public static final java.util.HashMap<String, Integer> layoutIdsByTag = new java.util.HashMap<>();

  static {
    // The map holds the same 81 layouts as layoutIds, keyed by the tag strings the factory methods
    // compare against, and it stores R.layout ids rather than local indexes. Chaining the two
    // tables leads from a tag to its local index: "layout/activity_add_staffs_0" gives
    // R.layout.activity_add_staffs here, and layoutIds turns that into 1.
    layoutIdsByTag.put("layout/activity_add_staffs_0", R.layout.activity_add_staffs);
    layoutIdsByTag.put("layout/activity_agent_upload_pay_picture_0", R.layout.activity_agent_upload_pay_picture);
    layoutIdsByTag.put("layout/activity_cash_income_0", R.layout.activity_cash_income);
    layoutIdsByTag.put("layout/activity_chat_list_0", R.layout.activity_chat_list);
    layoutIdsByTag.put("layout/activity_china_upload_pay_picture_0", R.layout.activity_china_upload_pay_picture);
    layoutIdsByTag.put("layout/activity_fans_0", R.layout.activity_fans);
    layoutIdsByTag.put("layout/activity_follow_guide_0", R.layout.activity_follow_guide);
    layoutIdsByTag.put("layout/activity_order_print_0", R.layout.activity_order_print);
    layoutIdsByTag.put("layout/activity_profit_0", R.layout.activity_profit);
    layoutIdsByTag.put("layout/activity_sals_summary_0", R.layout.activity_sals_summary);
    layoutIdsByTag.put("layout/activity_search_0", R.layout.activity_search);
    layoutIdsByTag.put("layout/activity_sms_code_input_0", R.layout.activity_sms_code_input);
    layoutIdsByTag.put("layout/activity_sms_login_0", R.layout.activity_sms_login);
    layoutIdsByTag.put("layout/activity_splash_0", R.layout.activity_splash);
    layoutIdsByTag.put("layout/add_staff_dialog_0", R.layout.add_staff_dialog);
    layoutIdsByTag.put("layout/add_staffs_item_0", R.layout.add_staffs_item);
    layoutIdsByTag.put("layout/forward_order_dialog_0", R.layout.forward_order_dialog);
    layoutIdsByTag.put("layout/fragment_reward_0", R.layout.fragment_reward);
    layoutIdsByTag.put("layout/fragment_search_all_0", R.layout.fragment_search_all);
    layoutIdsByTag.put("layout/fragment_search_shops_0", R.layout.fragment_search_shops);
    layoutIdsByTag.put("layout/head_stock_view_0", R.layout.head_stock_view);
    layoutIdsByTag.put("layout/item_goods_list_0", R.layout.item_goods_list);
    layoutIdsByTag.put("layout/new_activity_agent_coupon_order_done_picture_0", R.layout.new_activity_agent_coupon_order_done_picture);
    layoutIdsByTag.put("layout/new_activity_agent_coupon_order_manager_0", R.layout.new_activity_agent_coupon_order_manager);
    layoutIdsByTag.put("layout/new_activity_bottom_cart_0", R.layout.new_activity_bottom_cart);
    layoutIdsByTag.put("layout/new_activity_cart_0", R.layout.new_activity_cart);
    layoutIdsByTag.put("layout/new_activity_china_coupon_order_done_picture_0", R.layout.new_activity_china_coupon_order_done_picture);
    layoutIdsByTag.put("layout/new_activity_common_cat_sell_0", R.layout.new_activity_common_cat_sell);
    layoutIdsByTag.put("layout/new_activity_coupon_home_0", R.layout.new_activity_coupon_home);
    layoutIdsByTag.put("layout/new_activity_goods_detail_0", R.layout.new_activity_goods_detail);
    layoutIdsByTag.put("layout/new_activity_goods_detail_coupon_0", R.layout.new_activity_goods_detail_coupon);
    layoutIdsByTag.put("layout/new_activity_goods_platform_0", R.layout.new_activity_goods_platform);
    layoutIdsByTag.put("layout/new_activity_guide_0", R.layout.new_activity_guide);
    layoutIdsByTag.put("layout/new_activity_head_cart_0", R.layout.new_activity_head_cart);
    layoutIdsByTag.put("layout/new_activity_main_0", R.layout.new_activity_main);
    layoutIdsByTag.put("layout/new_activity_my_shop_0", R.layout.new_activity_my_shop);
    layoutIdsByTag.put("layout/new_activity_order_detail_offline_0", R.layout.new_activity_order_detail_offline);
    layoutIdsByTag.put("layout/new_activity_order_detail_offline_coupon_0", R.layout.new_activity_order_detail_offline_coupon);
    layoutIdsByTag.put("layout/new_activity_return_detail_0", R.layout.new_activity_return_detail);
    layoutIdsByTag.put("layout/new_activity_return_detail_done_0", R.layout.new_activity_return_detail_done);
    layoutIdsByTag.put("layout/new_activity_return_home_0", R.layout.new_activity_return_home);
    layoutIdsByTag.put("layout/new_activity_return_image_0", R.layout.new_activity_return_image);
    layoutIdsByTag.put("layout/new_activity_return_manager_0", R.layout.new_activity_return_manager);
    layoutIdsByTag.put("layout/new_activity_share_shop_0", R.layout.new_activity_share_shop);
    layoutIdsByTag.put("layout/new_activity_shop_home_0", R.layout.new_activity_shop_home);
    layoutIdsByTag.put("layout/new_activity_stock_home_0", R.layout.new_activity_stock_home);
    layoutIdsByTag.put("layout/new_coupon_order_reject_dialog_0", R.layout.new_coupon_order_reject_dialog);
    layoutIdsByTag.put("layout/new_fragment_coupon_home_0", R.layout.new_fragment_coupon_home);
    layoutIdsByTag.put("layout/new_fragment_coupon_shop_0", R.layout.new_fragment_coupon_shop);
    layoutIdsByTag.put("layout/new_fragment_goods_editor_offline_0", R.layout.new_fragment_goods_editor_offline);
    // Entries are written in the same order as layoutIds but carry no index of their own. HashMap
    // iteration does not follow insertion order, so walking this map cannot recover the numbering.
    layoutIdsByTag.put("layout/new_fragment_goods_model_0", R.layout.new_fragment_goods_model);
    layoutIdsByTag.put("layout/new_fragment_home_0", R.layout.new_fragment_home);
    layoutIdsByTag.put("layout/new_head_goods_platform_0", R.layout.new_head_goods_platform);
    layoutIdsByTag.put("layout/new_head_shop_home_0", R.layout.new_head_shop_home);
    layoutIdsByTag.put("layout/new_op_activity_user_info_0", R.layout.new_op_activity_user_info);
    layoutIdsByTag.put("layout/new_op_fragment_search_user_0", R.layout.new_op_fragment_search_user);
    layoutIdsByTag.put("layout/new_op_fragment_user_info_detail_0", R.layout.new_op_fragment_user_info_detail);
    layoutIdsByTag.put("layout/new_share_shop_title_bar_view_0", R.layout.new_share_shop_title_bar_view);
    layoutIdsByTag.put("layout/pay_paid_dialog_fragment_0", R.layout.pay_paid_dialog_fragment);
    layoutIdsByTag.put("layout/rv_chat_item_left_0", R.layout.rv_chat_item_left);
    layoutIdsByTag.put("layout/rv_chat_item_right_0", R.layout.rv_chat_item_right);
    layoutIdsByTag.put("layout/rv_fans_item_0", R.layout.rv_fans_item);
    layoutIdsByTag.put("layout/rv_reward_item_0", R.layout.rv_reward_item);
    layoutIdsByTag.put("layout/scan_customer_dialog_0", R.layout.scan_customer_dialog);
    layoutIdsByTag.put("layout/search_good_rv_item_0", R.layout.search_good_rv_item);
    layoutIdsByTag.put("layout/search_shop_rv_item_0", R.layout.search_shop_rv_item);
    layoutIdsByTag.put("layout/search_user_dialog_0", R.layout.search_user_dialog);
    layoutIdsByTag.put("layout/sell_order_activity_0", R.layout.sell_order_activity);
    layoutIdsByTag.put("layout/sell_order_add_dialog_0", R.layout.sell_order_add_dialog);
    layoutIdsByTag.put("layout/sell_order_add_input_dialog_0", R.layout.sell_order_add_input_dialog);
    layoutIdsByTag.put("layout/stock_add_activity_0", R.layout.stock_add_activity);
    layoutIdsByTag.put("layout/stock_add_dialog_0", R.layout.stock_add_dialog);
    layoutIdsByTag.put("layout/stock_add_input_dialog_0", R.layout.stock_add_input_dialog);
    layoutIdsByTag.put("layout/tourist_activity_bottom_cart_0", R.layout.tourist_activity_bottom_cart);
    layoutIdsByTag.put("layout/tourist_activity_cart_0", R.layout.tourist_activity_cart);
    layoutIdsByTag.put("layout/tourist_activity_goods_detail_0", R.layout.tourist_activity_goods_detail);
    layoutIdsByTag.put("layout/tourist_activity_goods_platform_0", R.layout.tourist_activity_goods_platform);
    layoutIdsByTag.put("layout/tourist_activity_head_cart_0", R.layout.tourist_activity_head_cart);
    layoutIdsByTag.put("layout/tourist_head_goods_platform_0", R.layout.tourist_head_goods_platform);
    layoutIdsByTag.put("layout/zero_buy_activity_check_order_manager_0", R.layout.zero_buy_activity_check_order_manager);
    // Last of the 81 entries. A new layout needs a line here as well as in layoutIds and a case in
    // a factory method; otherwise getLayoutId and getDataBinder will disagree about it.
    layoutIdsByTag.put("layout/zero_buy_activity_home_0", R.layout.zero_buy_activity_home);
  }

  /**
   * Maps a root tag back to its layout resource id, the reverse of the tag check done by the
   * factory methods. Any tag not in layoutIdsByTag, including the tag of a layout handled by a
   * dependency mapper, yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to null without any map lookup.
    Integer id = tag == null ? null : layoutIdsByTag.get(tag);
    // Unboxing happens only for a non-null id, so an unknown tag returns 0 instead of throwing a
    // NullPointerException. This 0 is the same "not found" value that SparseIntArray gives in
    // getDataBinder.
    return id == null ? 0 : id;
  }

  /** No BR ids are generated for this build, so none has a name. */
  @Override
  public String convertBrIdToString(int localId) {
    // Every localId, including 0 and negative values, maps to null, so callers get no name for any
    // id from this mapper.
    return null;
  }
}
