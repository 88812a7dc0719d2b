/*
 * Lists editable model-name entries. Each edit is written back into its AddOnlineBean and
 * reported, with the row position, to an optional OnModelChangedListener. Each EditText keeps its
 * current TextWatcher in its tag, so a later bind can remove the old watcher before adding a new
 * one. Disabled entries are non-focusable and drawn grey. The first row's field is kept in
 * firstEditText for callers.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.AddOnlineBean;

public class OnlineModelAdapter extends RecyclerAdapter<AddOnlineBean> {
    /**
     * Text colours for enabled and disabled entries, parsed once for each adapter.
     */
    public int enabledColor = Color.parseColor("#1A1A1A");
    public int disabledColor = Color.parseColor("#999999");
    public EditText firstEditText;
    public OnModelChangedListener modelListener;

    public OnlineModelAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    public void bindModel(BaseAdapterHelper helper, final AddOnlineBean bean, final int position) {
        EditText etModel = helper.getView(R.id.et_models);

        // A recycled view still carries the watcher of its previous item
        if (etModel.getTag() != null && etModel.getTag() instanceof TextWatcher) {
            etModel.removeTextChangedListener((TextWatcher) etModel.getTag());
        }
        etModel.setFocusable(bean.isEnable);
        if (bean.isEnable) {
            etModel.setTextColor(enabledColor);
        } else {
            etModel.setTextColor(disabledColor);
        }
        // setText runs before the new watcher is added, so filling the field neither writes into
        // the bean nor calls the listener.
        etModel.setText(bean.models);


        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // position is the value captured at bind time; it changes only when the row is
                // bound again.
                bean.models = s.toString();
                if (modelListener != null) {
                    modelListener.onModelChanged(bean.models, position);
                }
            }
        };
        etModel.addTextChangedListener(watcher);
        etModel.setTag(watcher);

        // Only a bind at position 0 assigns firstEditText; other rows leave it as it was.
        if (position == 0) {
            firstEditText = etModel;
        }
    }

    @Override
    public void convert(BaseAdapterHelper helper, AddOnlineBean item, int position) {
        bindModel(helper, item, position);
    }

    public interface OnModelChangedListener {
        void onModelChanged(String newModel, int position);
    }
}
