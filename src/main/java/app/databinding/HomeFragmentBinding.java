/*
 * Abstract data binding for the home fragment's layout. It keeps typed references to the scroll
 * view, title, banner, expandable menu and divider, plus slots for a view model and a click
 * handler that concrete subclasses fill through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.HomeFragment;
import com.calvetec.app.HomeViewModel;
import com.calvetec.app.view.ExpandMenuView;
import com.youth.banner.Banner;

public abstract class HomeFragmentBinding extends ViewDataBinding {

	public final NestedScrollView scrollView;
	public final AppCompatTextView titleText;
	public final Banner bannerView;
	public final ExpandMenuView expandMenuView;
	public final View dividerView;
	public final View viewSwitchEnv;
	public HomeViewModel viewModel;
	public HomeFragment.HomeClickHandler menuModel;

	public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollView scrollView, AppCompatTextView titleText, Banner bannerView, ExpandMenuView expandMenuView, View dividerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.scrollView = scrollView;
		this.titleText = titleText;
		this.bannerView = bannerView;
		this.expandMenuView = expandMenuView;
		this.dividerView = dividerView;
		// viewSwitchEnv is not a separate view: it is the same object as dividerView, so a change
		// made through either name affects that one view.
		this.viewSwitchEnv = dividerView;
	}

	public abstract void setViewModel(HomeViewModel viewModel);
	public abstract void setMenuModel(HomeFragment.HomeClickHandler menuModel);
	public HomeFragment.HomeClickHandler getMenuModel() { return menuModel; }
}
