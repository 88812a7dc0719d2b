/*
 * Shows categories in a bottom sheet: tapping one reports it to the listener and closes the sheet,
 * and Cancel only closes it. onCreateDialog inflates the content and makes the sheet container
 * transparent. It sizes the content and the peek height to 70% of the screen height and keeps the
 * BottomSheetBehavior in a field. onStart then uses that field to open the sheet fully.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.CategoryAdapter;

import com.corelibs.utils.adapter.recycler.BaseRecyclerAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.ShopCategrayListBean;

import java.util.List;

/**
 * Bottom sheet category picker. It takes a Context and a list through its constructor, so the
 * fragment cannot be recreated by the system with these values: rebuilt without them (rotation,
 * process restore), it closes, and the user opens it again.
 */
public class CategoryPickerDialog extends BottomSheetDialogFragment {

    public Context context;
    public List<ShopCategrayListBean.CategoryBean> categories;
    public CategorySelectListener listener;
    /**
     * Set in onCreateDialog and read in onStart, so it relies on the dialog having been created
     * before the fragment starts.
     */
    public BottomSheetBehavior behavior;

    public CategoryPickerDialog(@NonNull List<ShopCategrayListBean.CategoryBean> categories ,Context context) {
        this.categories = categories;
        this.context = context;
    }

    public CategoryPickerDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (categories == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_select_categray, null);
        //初始化View
        bottomSheetDialog.setContentView(view);
        // setContentView has to come first, because the behavior is taken from the parent that
        // setContentView places the inflated view into.
        behavior = BottomSheetBehavior.from((View) view.getParent());
        //获取包含子类View的父类FrameLayout
        View bottomSheet = bottomSheetDialog.getWindow().findViewById(com.calvetec.lib.network.R.id.design_bottom_sheet);
        //将FrameLayout设为透明
        bottomSheet.setBackgroundDrawable(new ColorDrawable(0));
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // For example, a 2000 px tall screen gives 1400 px. The same value is used as the content
        // height and the peek height, so the collapsed sheet already shows all of the content.
        int height = (int) (bottomSheetDialog.getContext().getResources().getDisplayMetrics().heightPixels * 0.7);
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        behavior.setPeekHeight(height);
        RecyclerView recyclerView = bottomSheetDialog.findViewById(R.id.recyclerview);
        // Uses the Context given to the constructor, not the fragment's own.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BaseRecyclerAdapter adapter = new CategoryAdapter(context, R.layout.dialog_select_categray_item);
        recyclerView.setAdapter(adapter);
        adapter.replaceAll(categories);
        // The cast gives the method reference the typed CategoryBean listener signature.
        adapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<ShopCategrayListBean.CategoryBean>) this::onCategoryClick);
        bottomSheetDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return bottomSheetDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Expands the sheet each time the fragment starts, so it never stays at peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Dismisses after each tap, whether or not a listener is set.
     */
    private void onCategoryClick(View view, ShopCategrayListBean.CategoryBean data, int position) {
        if (listener != null) {
            listener.onSelect(data);
        }
        dismiss();
    }

    public void setListener(CategorySelectListener listener) {
        this.listener = listener;
    }

    public interface CategorySelectListener {
        void onSelect(ShopCategrayListBean.CategoryBean products);
    }

}
