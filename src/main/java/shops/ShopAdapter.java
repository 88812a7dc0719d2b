/*
 * Inflates search_shop_rv_item for each row and wraps it in a lambda ViewBinding, so bind finds
 * its text views by id every time. Rows arrive from BaseBindingAdapter as Object and are cast to
 * SearchShopBean. setList passes any list straight to setItems.
 */
package shops;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.SearchShopBean;

import java.util.List;

import adapter.BaseBindingAdapter;

/**
 * Shops found by a search: one row per SearchShopBean with the shop name and its code. A tap on a
 * row hands the shop to the item click listener.
 */
public final class ShopAdapter extends BaseBindingAdapter<ViewBinding, Object> {

    @Override
    public Object onCreateBinding(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_shop_rv_item, parent, false);
        ViewBinding binding = () -> root;
        return binding;
    }

    @Override
    public void bind(ViewBinding binding, Object data, int position) {
        SearchShopBean shop = (SearchShopBean) data;
        View root = binding.getRoot();
        ((TextView) root.findViewById(R.id.tvNickname)).setText(shop.shopName);
        ((TextView) root.findViewById(R.id.tvContent)).setText(shop.shopCode);
        // The listener is read when the row is tapped and receives only the shop, without the view
        // or position. A null listener makes the tap do nothing.
        root.setOnClickListener(view -> {
            if (getItemClickListener() != null) {
                getItemClickListener().onItemClick(shop);
            }
        });
    }

    public void setList(List<?> list) {
        setItems(list);
    }
}
