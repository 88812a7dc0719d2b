/*
 * Abstract data binding for the add-staffs screen: it keeps the layout's views as final fields
 * plus two bound variables, a listener and a view model, whose setters a concrete subclass
 * supplies. The constructor hands the binding component, root and observed-field count to
 * ViewDataBinding, then stores the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.shop.staffs.AddStaffsActivity;
import com.calvetec.app.ui.shop.staffs.AddStaffsViewModel;

public abstract class ActivityAddStaffsBinding extends ViewDataBinding {
    /**
     * Set only through setListener; the subclass decides when a change reaches the views.
     */
    public AddStaffsActivity.AddStaffDialog mListener;

    public AddStaffsViewModel mViewModel;

    public final AppCompatTextView actionText;

    public final LinearLayoutCompat container;

    public final AppCompatTextView countText;

    public final AppCompatImageView emptyIcon;

    public final RecyclerView list;

    public final View name;

    /**
     * Views arrive in a different order from the field declarations, so callers must match this
     * parameter list, not the field order.
     */
    public ActivityAddStaffsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView actionText, AppCompatImageView emptyIcon, AppCompatTextView countText,
            RecyclerView list, LinearLayoutCompat container, View name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.emptyIcon = emptyIcon;
        this.countText = countText;
        this.list = list;
        this.container = container;
        this.name = name;
    }

    public abstract void setListener(AddStaffsActivity.AddStaffDialog listener);

    public abstract void setViewModel(AddStaffsViewModel viewModel);
}
