package y7;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calvetec.lib.network.bean.GoodsBean;
import com.taldefen.batteryhappy.R;

import java.util.List;

import adapter.BaseBindingAdapter;
import app.media.ImageLoader;

/**
 * Goods found by a search: one row per GoodsBean with its name and product picture. A tap on a row
 * hands the goods to the item click listener.
 */
public final class GoodsAdapter extends BaseBindingAdapter<ViewBinding, Object> {
    public final Context context;

    public GoodsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object onCreateBinding(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_good_rv_item, parent, false);
        ViewBinding binding = () -> root;
        return binding;
    }

    @Override
    public void bind(ViewBinding binding, Object data, int position) {
        GoodsBean goods = (GoodsBean) data;
        View root = binding.getRoot();
        ((TextView) root.findViewById(R.id.title_text)).setText(goods.getGoodsName());
        ImageLoader.loadImage$default((ImageView) root.findViewById(R.id.ivGood), goods.getProduct(), null, 0, 6, null);
        root.setOnClickListener(view -> {
            if (getItemClickListener() != null) {
                getItemClickListener().onItemClick(goods);
            }
        });
    }

    public void setList(List<?> list) {
        setItems(list);
    }
}
