package app.dialog3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.base3.BaseDialog;
import app.databinding.PointGiftFirstPageBinding;
import com.corelibs.utils.DeviceUtils;

import com.calvetec.app.ui.pointgift.TaskActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Full-width dialog showing the content text. The button dismisses and opens TaskActivity; a tap
 * elsewhere only dismisses.
 */
public final class ContentDialog extends BaseDialog {
    public final double     widthRatio;

    public final String content;

    public ContentDialog(Context context, String str) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "content");
        this.content = str;
        this.widthRatio = 1.0;
    }

    /**
     * Dismisses first. getContext() still gives the context needed to start TaskActivity.
     */
    public static final void onConfirmClick(ContentDialog contentDialog, View view) {
        Intrinsics.checkNotNullParameter(contentDialog, "contentDialog");
        contentDialog.dismiss();
        TaskActivity.Companion companion = TaskActivity.Companion;
        Context context = contentDialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        companion.start(context);
    }

    @Override // app.base3.BaseDialog
    public View createView() {

        PointGiftFirstPageBinding inflate = PointGiftFirstPageBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        ViewGroup.LayoutParams layoutParams = inflate.vgContent.getLayoutParams();
        // Margins apply only when vgContent sits in a FrameLayout. 35% of the screen width is
        // split between both sides, leaving 65% for the content; at 1080 px each margin is 189.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            int margin = (int) ((DeviceUtils.getScreenWidth(getContext()) * 0.35f) / 2);
            ((FrameLayout.LayoutParams) layoutParams).setMargins(margin, 0, margin, 0);
            inflate.vgContent.setLayoutParams(layoutParams);
        }

        inflate.tvValue.setText(this.content);
        inflate.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ContentDialog.onRootClick(ContentDialog.this, view);
            }
        });
        inflate.viewMore.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ContentDialog.onConfirmClick(ContentDialog.this, view);
            }
        });
        FrameLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public static final void onRootClick(ContentDialog contentDialog, View view) {
        Intrinsics.checkNotNullParameter(contentDialog, "contentDialog");
        contentDialog.dismiss();
    }

    @Override // app.base3.BaseDialog
    public double getWidthRatio() {
        return this.widthRatio;
    }
}
