/*
 * Abstract data binding for a shop home fragment layout. It holds typed references to the app bar,
 * avatar, back and share images, unread badge, frame container, class icon view and shop home
 * view, plus a view model slot filled through the abstract setViewModel. The constructor takes its
 * views in a different order from the field declarations, so a subclass must match the parameter
 * order, not the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import battery.app.lib.view.AppShopHomeView;

import com.calvetec.app.ui.shop.ShopHomeViewModel;
import com.calvetec.app.view.ClassIconView;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

public abstract class ShopHomeFragmentBinding extends ViewDataBinding {

	public final UnreadCountTextView badgeText;
	public final ClassIconView classIconView;
	public final AppBarLayout appBar;
	public final FrameLayout frameContainer;
	public final QMUIRadiusImageView avatarView;
	public final AppCompatImageView backImage;
	public final AppCompatImageView shareImage;
	public final AppShopHomeView shopHomeView;
	public ShopHomeViewModel viewModel;

	public ShopHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, QMUIRadiusImageView avatarView, AppCompatImageView backImage, AppCompatImageView shareImage, UnreadCountTextView badgeText, FrameLayout frameContainer, ClassIconView classIconView, AppShopHomeView shopHomeView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appBar = appBar;
		this.avatarView = avatarView;
		this.backImage = backImage;
		this.shareImage = shareImage;
		this.badgeText = badgeText;
		this.frameContainer = frameContainer;
		this.classIconView = classIconView;
		this.shopHomeView = shopHomeView;
	}

	public abstract void setViewModel(ShopHomeViewModel viewModel);
}
