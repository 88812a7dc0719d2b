/*
 * Lets the user type a shop name, shows matching users in an inline result view and returns the
 * one picked. Typed text goes out through the listener's onSearchTextChanged, and the owner feeds
 * results back with setSearchResults. Picking a result stores it as selectedUser and writes its
 * shop name into the input. A tap on the title view confirms: with a user stored it calls
 * onUserSelected and dismisses, otherwise it shows a not-registered toast. Any later edit clears
 * the stored user, so only a name taken from the results can be confirmed.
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

import app.databinding.SearchUserDialogBinding;

import j8.ToastHelper;

import com.calvetec.lib.network.bean.SearchUserBean;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.LogUtils;
import com.tencent.qcloud.tuicore.R;

import java.util.List;

import watcher.TextWatcherAdapter;

public final class SearchUserPickDialog extends Dialog {
    public final UserPickListener listener;
    public final TextWatcherAdapter searchWatcher;

    public SearchUserDialogBinding binding;
    public SearchUserBean selectedUser;

    public interface UserPickListener {
        void onSearchTextChanged(String str);

        void onUserSelected(SearchUserBean searchUserBean);
    }

    public SearchUserPickDialog(Context context, UserPickListener userPickListener) {
        super(context, R.style.Dialog);
        this.listener = userPickListener;
        // The watcher touches binding, so it may fire only after onCreate has inflated the layout,
        // which is where it is attached.
        this.searchWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Because every edit clears the choice, a name typed by hand cannot be confirmed
                // even if it matches a shop exactly.
                selectedUser = null;
                View view = binding.searchUserView;
                view.setVisibility(View.GONE);
                listener.onSearchTextChanged(editable.toString());
            }
        };
    }

    /**
     * Runs on taps of the title view; selectedUser is set only by onUserPicked and cleared by any
     * edit.
     */
    public static final void setSelectedUser(SearchUserPickDialog userPickDialog, View view) {
        SearchUserBean searchUserBean = userPickDialog.selectedUser;
        if (searchUserBean != null) {
            userPickDialog.listener.onUserSelected(searchUserBean);
            userPickDialog.dismiss();
        } else {
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            Context context = userPickDialog.getContext();
            ToastHelper.show$default(toastHelper, context, "Sorry this shop name is not registered pls ask customer to register.", 0, false, 4, (Object) null);
        }
    }

    private static void onUserPicked(SearchUserPickDialog userPickDialog, SearchUserBean searchUserBean) {
        userPickDialog.selectedUser = searchUserBean;
        // The watcher is detached while the picked name is written. Otherwise setText would fire
        // afterTextChanged, clear selectedUser and start a new search for the name just chosen.
        userPickDialog.binding.searchInput.removeTextChangedListener(userPickDialog.searchWatcher);
        userPickDialog.binding.searchInput.setText(searchUserBean.getShopName());
        userPickDialog.binding.searchInput.addTextChangedListener(userPickDialog.searchWatcher);
        // Passing null hides the result view now that a user is picked.
        userPickDialog.setSearchResults(null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SearchUserDialogBinding searchUserDialogBindingInflate = SearchUserDialogBinding.inflate(getLayoutInflater());
        this.binding = searchUserDialogBindingInflate;
        setContentView(searchUserDialogBindingInflate.getRoot());
        this.binding.searchUserView.setOnItemClick(searchUserBean -> onUserPicked(this, searchUserBean));
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width is the screen width less 40dp on both sides combined. At density 2, a
            // 1080-pixel screen gives about 1080 - 80 = 1000 pixels.
            attributes.width = displayMetrics.widthPixels - DisplayUtil.dip2px(getContext(), 40.0f);
            window.setAttributes(attributes);
        }
        this.binding.searchInput.addTextChangedListener(this.searchWatcher);
        this.binding.titleText.setOnClickListener(view -> setSelectedUser(this, view));
    }

    public final void setSearchResults(List<SearchUserBean> list) {
        // Logs the list size, or null when the list is null.
        LogUtils.INSTANCE.d("设置数据：" + (list != null ? Integer.valueOf(list.size()) : null));
        View view = this.binding.searchUserView;
        // The view is hidden first, so a null or empty result leaves it hidden.
        view.setVisibility(View.GONE);
        if (list == null || list.isEmpty()) {
            return;
        }
        this.binding.searchUserView.setData(list);
        View view2 = this.binding.searchUserView;
        view2.setVisibility(View.VISIBLE);
    }
}
