/*
 * Builds each row from a plainly inflated layout wrapped in a lambda ViewBinding whose getRoot
 * returns it. Every bind looks up the child views by id again. The base adapter hands rows over as
 * Object, so bind casts them to RealStaffBean, and any other type throws ClassCastException.
 */
package shopadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calvetec.lib.network.bean.RealStaffBean;
import com.taldefen.batteryhappy.R;

import adapter.BaseBindingAdapter;

/**
 * The shop's staff: one row per RealStaffBean with the staff name and phone number; the manager
 * badge shows for managers. Taps on the delete and manager icons go to the item child click
 * listener with the row's staff and position.
 */
public final class StaffAdapter extends BaseBindingAdapter<ViewBinding, Object> {

    @Override
    public Object onCreateBinding(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_staffs_item, parent, false);
        ViewBinding binding = () -> root;
        return binding;
    }

    @Override
    public void bind(ViewBinding binding, Object data, int position) {
        RealStaffBean staff = (RealStaffBean) data;
        View root = binding.getRoot();
        ((TextView) root.findViewById(R.id.tvNickname)).setText(staff.getAlianame());
        ((TextView) root.findViewById(R.id.tvContent)).setText("+" + staff.getPhoneArea() + " " + staff.getRealPhoneNumber());
        root.findViewById(R.id.ivImage).setVisibility(staff.isManager() ? View.VISIBLE : View.GONE);
        // Both icons get the same kind of handler, and an icon missing from the layout is skipped.
        // The listener is looked up when the icon is tapped, so a listener set after binding still
        // receives the tap.
        for (int id : new int[]{R.id.ivDelete, R.id.ivManager}) {
            View child = root.findViewById(id);
            if (child != null) {
                child.setOnClickListener(view -> {
                    if (getItemChildClickListener() != null) {
                        // The position passed is the index given to bind, so the view passed along
                        // tells which icon was tapped.
                        getItemChildClickListener().onItemChildClick(view, staff, position);
                    }
                });
            }
        }
    }
}
