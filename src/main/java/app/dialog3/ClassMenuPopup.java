package app.dialog3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base3.BaseDialog;
import app.databinding.DialogClassIconBinding;
import app.media.ImageLoader;

import com.calvetec.lib.network.bean.ClassBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuicore.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Grid of ClassBean icons. Choosing one passes it to onClick and closes the dialog.
 */
public final class ClassMenuPopup extends BaseDialog {
    public final List                   items;
    public final Function1              onClick;
    public       DialogClassIconBinding binding;

    public final class ClassAdapter extends BaseQuickAdapter {
        public ClassAdapter() {
            super(com.taldefen.batteryhappy.R.layout.new_class_menu_icon);
        }

        public void bindItem(BaseViewHolder baseViewHolder, ClassBean classBean) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            Intrinsics.checkNotNullParameter(classBean, "item");
            ImageLoader.loadImage$default((ImageView) baseViewHolder.getView(R.id.iv), classBean.getFile(), null, 0, 6, null);
            ((TextView) baseViewHolder.getView(com.calvetec.lib.network.R.id.tv)).setText(classBean.getName());
            // Only a checked item shows viewLine. Unchecked items use INVISIBLE, not GONE, so
            // the line's space is kept in every cell.
            baseViewHolder.getView(R.id.viewLine).setVisibility(classBean.isChecked() ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object obj) {
            bindItem(baseViewHolder, (ClassBean) obj);
        }
    }

    /**
     * data and onClick must not be null. The adapter is created once here, while the views are
     * bound later in createView.
     */
    public ClassMenuPopup(Context context, List list, Function1 function1) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "data");
        Intrinsics.checkNotNullParameter(function1, "onClick");
        this.items = list;
        this.onClick = function1;
        adapter = new ClassAdapter();
    }

    /**
     * 能够显示数据的适配器
     */
    public final ClassAdapter adapter;

    public static final void onCloseClick(ClassMenuPopup classMenuPopup, View view) {
        Intrinsics.checkNotNullParameter(classMenuPopup, "classMenuPopup");
        classMenuPopup.dismiss();
    }

    /**
     * Indexes items, not the adapter's data; the two match only because bindViews hands items to
     * the adapter. onClick runs before dismiss.
     */
    public static final void onItemClick(ClassMenuPopup classMenuPopup, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(classMenuPopup, "classMenuPopup");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        classMenuPopup.onClick.invoke(classMenuPopup.items.get(i));
        classMenuPopup.dismiss();
    }

    @Override // app.base3.BaseDialog
    public View createView() {
        DialogClassIconBinding inflate = DialogClassIconBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // binding must be set before bindViews runs, because bindViews reads it.
        this.binding = inflate;
        bindViews();
        DialogClassIconBinding dialogClassIconBinding = this.binding;
        if (dialogClassIconBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogClassIconBinding = null;
        }
        LinearLayoutCompat root = dialogClassIconBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public final void bindViews() {
        DialogClassIconBinding dialogClassIconBinding = this.binding;
        DialogClassIconBinding dialogClassIconBinding2 = null;
        if (dialogClassIconBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogClassIconBinding = null;
        }
        dialogClassIconBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ClassMenuPopup.onCloseClick(ClassMenuPopup.this, view);
            }
        });
        DialogClassIconBinding dialogClassIconBinding3 = this.binding;
        if (dialogClassIconBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            dialogClassIconBinding2 = dialogClassIconBinding3;
        }
        RecyclerView recyclerView = dialogClassIconBinding2.rvList;
        // Four columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
        recyclerView.setAdapter(this.adapter);
        // The list is set on every createView, so a re-created view shows the same items.
        this.adapter.setList(this.items);
        this.adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(this, baseQuickAdapter, view, i));
    }
}
