package app.dialog3;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base3.BaseDialog;
import app.databinding.PointGiftSignDialogBinding;
import app.util.NumberFormatter;

import com.calvetec.app.ui.pointgift.TaskActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Full-width dialog that announces points and links to TaskActivity. A tap anywhere except the
 * button only closes it.
 */
public final class AddPointsDialog extends BaseDialog {
    public final double     widthRatio;

    public final int        points;

    public AddPointsDialog(Context context, int points) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.points=points;
        // This value is returned from getWidthRatio, so BaseDialog always receives 1.0, the
        // full-width ratio.
        this.widthRatio = 1.0;
    }

    /**
     * Dismisses first. getContext() still returns the dialog's context afterwards, so TaskActivity
     * can be started with it.
     */
    public static final void onConfirmClick(AddPointsDialog addPointsDialog, View view) {
        Intrinsics.checkNotNullParameter(addPointsDialog, "addPointsDialog");
        addPointsDialog.dismiss();
        TaskActivity.Companion companion = TaskActivity.Companion;
        Context context = addPointsDialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        companion.start(context);
    }

    @Override // app.base3.BaseDialog
    public View createView() {
        PointGiftSignDialogBinding inflate = PointGiftSignDialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        NumberFormatter numberFormatter = NumberFormatter.instance;
        // The "+" sign and the word "points" are fixed text. Only the number goes through
        // NumberFormatter.
        inflate.tvValue.setText("Add +" + numberFormatter.formatNumber(Integer.valueOf(this.points)) + " points");
        inflate.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AddPointsDialog.onRootClick(AddPointsDialog.this, view);
            }
        });
        // viewMore has its own listener, so a tap there runs onConfirmClick instead of the root's
        // plain dismiss.
        inflate.viewMore.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AddPointsDialog.onConfirmClick(AddPointsDialog.this, view);
            }
        });
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public static final void onRootClick(AddPointsDialog addPointsDialog, View view) {
        Intrinsics.checkNotNullParameter(addPointsDialog, "addPointsDialog");
        addPointsDialog.dismiss();
    }

    @Override // app.base3.BaseDialog
    public double getWidthRatio() {
        return this.widthRatio;
    }
}
