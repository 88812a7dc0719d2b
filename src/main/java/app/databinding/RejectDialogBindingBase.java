/*
 * Abstract base for the reject dialog binding: it keeps six views, passed in by a subclass, as
 * public final fields, and declares no variables or setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RejectDialogBindingBase extends ViewDataBinding {

    /**
     * Views are assigned by position, so a subclass must cast each bindings slot in exactly this
     * parameter order; nothing here checks for null.
     */
    public RejectDialogBindingBase(Object component, View view, int localFieldCount
        , androidx.appcompat.widget.AppCompatEditText editRejectContent
        , androidx.appcompat.widget.AppCompatImageView closeButton
        , androidx.recyclerview.widget.RecyclerView menuRecycler
        , androidx.appcompat.widget.AppCompatTextView submitButton
        , androidx.constraintlayout.widget.ConstraintLayout titleLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ) {
        super(component, view, localFieldCount);
        this.editRejectContent = editRejectContent;
        this.closeButton = closeButton;
        this.menuRecycler = menuRecycler;
        this.submitButton = submitButton;
        this.titleLayout = titleLayout;
        this.rootLayout = rootLayout;
    }

    public final androidx.appcompat.widget.AppCompatEditText editRejectContent;
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    public final androidx.recyclerview.widget.RecyclerView menuRecycler;
    public final androidx.appcompat.widget.AppCompatTextView submitButton;
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

}
