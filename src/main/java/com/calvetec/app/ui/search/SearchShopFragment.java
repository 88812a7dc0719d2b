/*
 * Shows shop search results in a list. The host passes a SearchRootBean to showSearchResult, which
 * either shows the empty layout or fills the ShopAdapter and shows the list. The adapter is built
 * on the first getAdapter call, so initView, initListeners and showSearchResult all use one
 * instance. Tapping a result opens that shop's home page, the empty-state label returns to the
 * main screen, and tvCount triggers a send on the shared ChatMessageSender.
 */
package com.calvetec.app.ui.search;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import adapter.BaseBindingAdapter;

import com.calvetec.app.MainActivity;
import com.calvetec.app.ui.shop.ShopHomeActivity;
import com.calvetec.lib.network.bean.SearchRootBean;
import com.taldefen.batteryhappy.bean.SearchShopBean;
import com.taldefen.batteryhappy.R;

import app.databinding.SearchShopBinding;

import dalvito.base.mvvm.MvvmFragment;

import app.im.ChatMessageSender;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import shops.ShopAdapter;

public final class SearchShopFragment extends MvvmFragment<SearchShopBinding, SearchShopViewModel> {
	public static final Companion Companion = new Companion(null);
	public final int layoutRes;
	/**
	 * Holds the adapter built by ShopAdapterFactory; the first getValue call creates it and later
	 * calls return the same object.
	 */
	public final Lazy adapter$delegate;

	@Override
	public int getLayoutId() {
		return this.layoutRes;
	}

	public final ShopAdapter getAdapter() {
		Lazy delegate = this.adapter$delegate;
		ShopAdapter adapter = (ShopAdapter) delegate.getValue();
		return adapter;
	}

	@Override
	public void initListeners(View view) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.initListeners(view);
		SearchShopBinding binding = this.getBinding();
		binding.tvCount.setOnClickListener(view12 -> {
			onClearClicked(view12);
		});
		// Captured so the static onHomeClicked handler can reach this fragment's activity.
		SearchShopFragment fragment = this;
		this.getBinding().tvEmpty.setOnClickListener((view1) -> {
			onHomeClicked(fragment, view1);
		});
		this.getAdapter().setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener2() {
			public void onShopClick(SearchShopBean data) {
				Intrinsics.checkNotNullParameter(data, "data");
				// getActivity returns null once the fragment is detached, so a late tap opens
				// nothing.
				FragmentActivity activity = SearchShopFragment.this.getActivity();
				if (activity != null) {
					// The third and fourth parameters take their defaults: adverts on, guide off.
					ShopHomeActivity.Companion.start(activity,
							String.valueOf(data.id), true, false);
				}

			}

			@Override
			public void onItemClick(Object item) {
				this.onShopClick((SearchShopBean) item);
			}
		});
	}

	@Override
	public void initView(View view) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.initView(view);
		SearchShopBinding binding = this.getBinding();
		// The list is attached here while still empty; rows arrive later through showSearchResult.
		binding.recyclerResults.setAdapter(this.getAdapter());
	}

	public static final void onClearClicked(View view) {
		ChatMessageSender.INSTANCE.send();
	}

	public static final void onHomeClicked(SearchShopFragment fragment, View view) {
		Intrinsics.checkNotNullParameter(fragment, "fragment");
		FragmentActivity activity = fragment.getActivity();
		// Same detach guard as the shop click: no activity means no navigation.
		if (activity != null) {
			// Starts the main screen through the shared launcher, leaving its optional arguments
			// null.
			MainActivity.Launcher.start$default(MainActivity.launcher, activity, null, null, 6, null);
		}

	}

	@Override
	public SearchShopViewModel createViewModel() {
		// NewInstanceFactory builds SearchShopViewModel through its no-argument constructor; a
		// provider scoped to this fragment returns that same instance on later calls.
		ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
		ViewModelProvider viewModelProvider = new ViewModelProvider(this, factory);
		return viewModelProvider.get(SearchShopViewModel.class);
	}

	@Override
	public void bindViewModel(SearchShopViewModel viewModel) {
		Intrinsics.checkNotNullParameter(viewModel, "viewModel");
		this.getBinding().setViewModel(viewModel);
	}

	public final void showSearchResult(SearchRootBean data) {
		Intrinsics.checkNotNullParameter(data, "data");
		// An empty shop list shows the empty layout and hides the list without clearing the
		// adapter, so earlier results stay in it while hidden.
		if (data.getShopList().isEmpty()) {
			View emptyView = this.getBinding().layoutRoot;
			Intrinsics.checkNotNullExpressionValue(emptyView, "llEmpty");
			emptyView.setVisibility(View.VISIBLE);
			View listView = this.getBinding().recyclerResults;
			Intrinsics.checkNotNullExpressionValue(listView, "rv");
			listView.setVisibility(View.GONE);
		} else {
			View emptyView = this.getBinding().layoutRoot;
			Intrinsics.checkNotNullExpressionValue(emptyView, "llEmpty");
			emptyView.setVisibility(View.GONE);
			// The adapter is filled before the list is made visible, so it appears already holding
			// the new rows.
			this.getAdapter().setList(data.getShopList());
			View listView = this.getBinding().recyclerResults;
			Intrinsics.checkNotNullExpressionValue(listView, "rv");
			listView.setVisibility(View.VISIBLE);
		}

	}

	public SearchShopFragment() {
		this.layoutRes = R.layout.fragment_search_shops;
		this.adapter$delegate = LazyKt.lazy(ShopAdapterFactory.INSTANCE);
	}

	public static final class Companion {
		public Companion() {
		}

		/**
		 * Returns a fresh fragment whose layout and lazy adapter come from the constructor; no
		 * arguments are attached.
		 */
		public final SearchShopFragment newInstance() {
			return new SearchShopFragment();
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
