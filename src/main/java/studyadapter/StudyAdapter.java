/*
 * Keeps a public list and listener. setItems swaps the list and redraws every row, and
 * getItemCount treats a null list as empty. Each row uses an anonymous ViewHolder with no fields,
 * so onBindViewHolder looks up every child by id on each bind and sets fresh click handlers.
 */
package studyadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.StudyItem;
import com.taldefen.batteryhappy.R;

import java.util.List;

import app.media.ImageLoader;
import listener.ItemClickListener;

/**
 * The training items: each row shows the item's cover image, title and view count, with a dot
 * until it has been looked at. Taps and long taps go to the ItemClickListener.
 */
public final class StudyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<StudyItem> items;

    public ItemClickListener<StudyItem> listener;

    public final void setItems(List<StudyItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(ItemClickListener<StudyItem> listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.study_center_list_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StudyItem item = items.get(position);
        View root = holder.itemView;
        // This calls the Kotlin default-argument entry of ImageLoader.loadImage. The mask tells
        // the callee which of the passed arguments to replace with their defaults, so the null and
        // 0 here may be ignored.
        ImageLoader.loadImage$default((ImageView) root.findViewById(R.id.ivImg), item.getBanner2(), null, 0, 6, null);
        ((TextView) root.findViewById(R.id.tvTitle)).setText(item.getTitle());
        ((TextView) root.findViewById(R.id.tvViewed)).setText(String.valueOf(item.getHit()));
        // An is_look of 0 shows the dot. Any other value hides it.
        root.findViewById(R.id.viewRead).setVisibility(item.is_look() == 0 ? View.VISIBLE : View.GONE);
        root.setOnClickListener(view -> {
            if (listener != null) {
                // The position is read at tap time, so it follows any moves made since this row
                // was bound.
                listener.onItemClick(view, item, holder.getAdapterPosition());
            }
        });
        // A long tap counts as handled only when a listener exists and returns true. Otherwise the
        // system goes on with its own long-press handling.
        root.setOnLongClickListener(view -> listener != null && listener.onItemLongClick(view, item, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
