/*
 * Searches for a user by shop name and returns the chosen one, with two ways to pick: a customer
 * list inside the dialog and a suggestion popup near the input. Edits clear the current choice,
 * dismiss the popup and report the text through onSearchTextChanged. The owner answers with
 * showSuggestions for popup matches and setData for the in-dialog list. Both sources go through
 * selectUser, which stores the user and writes its shop name back without re-triggering the
 * search. A tap on the title view confirms the stored user or shows a not-registered toast.
 * headerView is shown only while the popup is up, and tapping it closes the popup.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.calvetec.app.view.SearchUserPopup;
import com.calvetec.app.view.SearchUserView;
import com.calvetec.lib.network.bean.SearchUserBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.corelibs.utils.DisplayUtil;
import com.tencent.qcloud.tuicore.R;

import app.databinding.ForwardOrderDialogBinding;

import density.DensityUtil;

import kotlin.Lazy;
import kotlin.LazyKt;

import popup.PopupLocator;

import kotlin.text.StringsKt;

import watcher.TextWatcherAdapter;

import j8.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public final class UserSearchDialog extends Dialog {

    /**
     * Holds the SearchUserAdapter, which is built on the first getAdapter call.
     */
    public final Lazy lazyAdapter;
    public final SearchUserListener listener;
    /**
     * Backing list for the in-dialog list. setData can fill it before onCreate, and onCreate then
     * shows whatever it holds.
     */
    public final List<Object> customers;
    public final TextWatcherAdapter textWatcher;
    /**
     * Created in onCreate, so it is null before then; each use in this class checks for null
     * first.
     */
    public SearchUserPopup popup;
    public ForwardOrderDialogBinding binding;
    public SearchUserBean selectedUser;

    public interface SearchUserListener {
        void onSearchTextChanged(String keyword);

        void onUserSelected(SearchUserBean user);
    }

    public UserSearchDialog(Context context, SearchUserListener listener) {
        super(context, R.style.Dialog);
        this.listener = listener;
        lazyAdapter = LazyKt.lazy(() -> new SearchUserAdapter());
        customers = new ArrayList();
        textWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Each edit drops the stored choice and closes stale suggestions before asking the
                // owner for new matches.
                selectedUser = null;
                SearchUserPopup searchUserPopup = popup;
                if (searchUserPopup != null) {
                    searchUserPopup.dismiss();
                }
                listener.onSearchTextChanged(editable.toString());
            }
        };
    }

    public final SearchUserAdapter getAdapter() {
        return (SearchUserAdapter) lazyAdapter.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context context = getContext();
        // Popup picks go to selectUser, the same path as list taps, so both sources set
        // selectedUser the same way.
        popup = new SearchUserPopup(context, new SearchUserView.OnItemClickListener2() {
            @Override
            public void onClick(SearchUserBean searchUserBean) {
                selectUser(searchUserBean);
            }
        });
        ForwardOrderDialogBinding inflate = ForwardOrderDialogBinding.inflate(getLayoutInflater());
        binding = inflate;
        SearchUserPopup searchUserPopup = popup;
        if (searchUserPopup != null) {
            searchUserPopup.setCallback(new SearchUserPopup.PopupCallback() {
                @Override
                public void onDismissed() {
                    // bgView is visible only while the popup is showing and gone
                    // otherwise; tapping it dismisses the popup through onCloseClick.
                    binding.headerView.setVisibility(View.GONE);
                }

                @Override
                public void onShow() {
                    binding.headerView.setVisibility(View.VISIBLE);
                }
            });
        }
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Screen width less 40dp in total. At density 3, a 1080-pixel screen gives about 960
            // pixels.
            attributes.width = displayMetrics.widthPixels - DisplayUtil.dip2px(getContext(), 40.0f);
            window.setAttributes(attributes);
        }
        binding.inputEdit.addTextChangedListener(textWatcher);
        binding.titleText.setOnClickListener(view -> onConfirmClick(this, view));
        binding.headerView.setOnClickListener(view -> onCloseClick(this, view));
        RecyclerView recyclerView = binding.recyclerList;
        Context context2 = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context2));
        recyclerView.setAdapter(getAdapter());
        getAdapter().setOnItemClickListener((baseQuickAdapter, view, i) -> onListItemClick(this, baseQuickAdapter, view, i));
        // customers may already hold rows from an early setData call. If it is still empty, the
        // list stays GONE until setData supplies rows.
        getAdapter().setList(customers);
        recyclerView.setVisibility(!customers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A null or empty list returns at once and keeps the current rows. Before onCreate, binding is
     * null, so rows are only stored and onCreate hands them to the adapter later.
     */
    public final void setData(List<? extends Object> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        customers.clear();
        customers.addAll(list);
        if (binding != null) {
            getAdapter().setList(customers);
            View view = binding.recyclerList;
            // isEmpty() ^ true negates isEmpty, so the list shows whenever it holds rows.
            view.setVisibility(customers.isEmpty() ^ true ? View.VISIBLE : View.GONE);
        }
    }

    public final void selectUser(SearchUserBean searchUserBean) {
        selectedUser = searchUserBean;
        // The watcher is detached around setText; otherwise afterTextChanged would clear the user
        // just stored and send the shop name out as a new search.
        binding.inputEdit.removeTextChangedListener(textWatcher);
        binding.inputEdit.setText(searchUserBean.getShopName());
        binding.inputEdit.addTextChangedListener(textWatcher);
        // With null, showSuggestions only dismisses the popup and shows nothing new.
        showSuggestions(null);
    }

    public static final void onListItemClick(UserSearchDialog userSearchDialog, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Object item = baseQuickAdapter.getItem(i);
        // customers holds Object, so items that are not a SearchUserBean are ignored here.
        if (item instanceof SearchUserBean) {
            userSearchDialog.selectUser((SearchUserBean) item);
        }
    }

    public static final void onConfirmClick(UserSearchDialog userSearchDialog, View view) {
        // Set only through selectUser and cleared by any edit, so only a name picked from the list
        // or popup passes.
        SearchUserBean searchUserBean = userSearchDialog.selectedUser;
        if (searchUserBean == null) {
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            Context context = userSearchDialog.getContext();
            ToastHelper.show$default(toastHelper, context, "Sorry this shop name is not registered pls ask customer to register.", 0, false, 4, (Object) null);
            return;
        }
        userSearchDialog.listener.onUserSelected(searchUserBean);
        userSearchDialog.dismiss();
    }

    /**
     * Runs on taps of headerView, which the popup callback shows only while the popup is up.
     */
    public static final void onCloseClick(UserSearchDialog userSearchDialog, View view) {
        SearchUserPopup searchUserPopup = userSearchDialog.popup;
        if (searchUserPopup != null) {
            searchUserPopup.dismiss();
        }
    }

    /**
     * Once the popup exists, each call dismisses it first, so a null or empty list just closes it.
     * Only a non-empty list reopens it, with the trimmed input text as the match text.
     */
    public final void showSuggestions(List<SearchUserBean> list) {
        SearchUserPopup searchUserPopup = popup;
        if (searchUserPopup == null) {
            return;
        }
        searchUserPopup.dismiss();
        if (list == null || list.isEmpty()) {
            return;
        }
        if (popup != null) {
            popup.setMatchText(StringsKt.trim(String.valueOf(binding.inputEdit.getText())).toString());
        }
        searchUserPopup.setResults(list);
        // Placement depends on the in-dialog list: with no customers the popup is anchored to the
        // input through PopupLocator, and otherwise it goes at screen coordinates near the input.
        if (customers.isEmpty()) {
            // Gravity.TOP
            PopupLocator.showPopup(searchUserPopup, binding.inputEdit, 0, 0, 48);
        } else {
            int[] iArr = new int[2];
            binding.inputEdit.getLocationOnScreen(iArr);
            // The popup sits 18dp left of and 10dp below the input's top-left corner. For example,
            // an input at (100, 400) at density 2 places it at (64, 420).
            int iDpToPx = iArr[0] - DensityUtil.dp2px(18);
            int iDpToPx2 = iArr[1] + DensityUtil.dp2px(10);
            SearchUserPopup searchUserPopup2 = popup;
            if (searchUserPopup2 != null) {
                searchUserPopup2.showAtLocation(binding.inputEdit, 0, iDpToPx, iDpToPx2);
            }
            SearchUserPopup searchUserPopup3 = popup;
            if (searchUserPopup3 != null) {
                searchUserPopup3.prepareShow();
            }
        }
    }

    /**
     * Binds each row's shop name and phone number. Items are cast to SearchUserBean, so each entry
     * handed to the adapter must be one, or convert throws ClassCastException.
     */
    public final class SearchUserAdapter extends BaseQuickAdapter {
        public SearchUserAdapter() {
            super(com.taldefen.batteryhappy.R.layout.forward_order_dialog_item);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object item) {
            convertItem(baseViewHolder, (SearchUserBean) item);
        }

        public void convertItem(BaseViewHolder baseViewHolder, SearchUserBean searchUserBean) {
            ((TextView) baseViewHolder.getView(R.id.tvName)).setText(searchUserBean.getShopName());
            ((TextView) baseViewHolder.getView(R.id.tvPhone)).setText(searchUserBean.getPhoneNumber());
        }
    }
}
