/*
 * Full-width search dialog around a SearchUserView. The recent list may be given before the dialog
 * is shown: it is kept in dialogList and pushed to the view in onCreate. Every later setDialogList
 * or setSearchResults call updates the view only once it exists. Each text change first passes the
 * query to setMatchText and then reports it, so the caller can answer with setSearchResults. The
 * three listener calls are the dialog's only outputs.
 */
package b7;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calvetec.app.view.SearchUserView;
import com.calvetec.lib.network.bean.SearchUserBean;
import com.taldefen.batteryhappy.R;
import com.tencent.qcloud.tuicore.R.style;

import java.util.List;

/**
 * Customer search dialog: typing reports the query, a picked user is reported and closes the
 * dialog, and the submit button asks for a scan of the customer's store code. Before a search
 * the list shows the recent customers given by setDialogList.
 */
public final class SearchDialog extends Dialog {

    public interface Listener {
        void onQueryChanged(String s);

        void onScanRequested();

        void onUserSelected(SearchUserBean bean);
    }

    public final Listener listener;
    public SearchUserView searchUserView;
    /**
     * Kept after the first display so setSearchResults can fall back to it later.
     */
    public List<SearchUserBean> dialogList;

    public SearchDialog(Context context, Listener listener) {
        super(context, style.Dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_user_dialog);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // MATCH_PARENT makes the window as wide as the screen, unlike the dialogs sized to
            // 80%.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
        searchUserView = findViewById(R.id.searchUserView);
        // The pick is reported before dismiss, so the listener runs while the dialog is still
        // open.
        searchUserView.setOnItemClick(bean -> {
            listener.onUserSelected(bean);
            dismiss();
        });
        searchUserView.setData(dialogList);
        EditText etName = findViewById(R.id.etName);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The view gets the match text before the listener runs, so results the listener
                // sets right away arrive with the match text already in place.
                String query = s == null ? "" : s.toString();
                if (searchUserView != null) {
                    searchUserView.setMatchText(query);
                }
                listener.onQueryChanged(query);
            }
        });
        TextView btnSubmit = findViewById(R.id.btnSubmit);
        // The layout's button confirms a pick (SearchUserPickDialog); here it asks for a scan.
        btnSubmit.setText("Scan customer QR");
        // Closes first, so the dialog is already gone when the listener starts the scan.
        btnSubmit.setOnClickListener(v -> {
            dismiss();
            listener.onScanRequested();
        });
        View bgView = findViewById(R.id.bgView);
        // findViewById may return null here, so the backdrop is optional; tapping it closes the
        // dialog without telling the listener.
        if (bgView != null) {
            bgView.setOnClickListener(v -> dismiss());
        }
    }

    /** Results of the current query; null shows the recent customers again. */
    public void setSearchResults(List<SearchUserBean> results) {
        // Before onCreate the results are dropped rather than stored; only the recent list is kept
        // until the view exists.
        if (searchUserView != null) {
            searchUserView.setData(results != null ? results : dialogList);
        }
    }

    /** Recent customers, shown while there is no query. */
    public void setDialogList(List<SearchUserBean> list) {
        this.dialogList = list;
        if (searchUserView != null) {
            searchUserView.setData(list);
        }
    }
}
