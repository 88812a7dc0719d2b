/*
 * Holds typed references to a forward-order dialog layout's views: a header view, a title, an
 * input field, a list, a scroll container and an action group. The data binding runtime hands
 * these views to the constructor, and the inflate methods build an instance from the layout
 * resource. No variables or listeners are declared here, so callers work with the views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldefen.batteryhappy.R;

public abstract class ForwardOrderDialogBinding extends ViewDataBinding {

	public final View headerView;
	public final AppCompatTextView titleText;
	public final AppCompatEditText inputEdit;
	public final RecyclerView recyclerList;
	public final NestedScrollView scrollContainer;
	public final LinearLayoutCompat actionGroup;
	public ForwardOrderDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, View headerView, AppCompatTextView titleText, AppCompatEditText inputEdit, RecyclerView recyclerList, NestedScrollView scrollContainer, LinearLayoutCompat actionGroup) {
		super(_bindingComponent, _root, _localFieldCount);
		this.headerView = headerView;
		this.titleText = titleText;
		this.inputEdit = inputEdit;
		this.recyclerList = recyclerList;
		this.scrollContainer = scrollContainer;
		this.actionGroup = actionGroup;
	}

	@NonNull
	public static ForwardOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ForwardOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// With no parent, the root's layout attributes are not turned into layout params until the
		// caller adds it to a container.
		return ViewDataBinding.inflateInternal(inflater, R.layout.forward_order_dialog, null, false, component);
	}
}
