/*
 * Wraps another RecyclerView adapter and passes item count, view types, ids, holder creation,
 * binding, attach, detach and recycle calls through to it. After each bind it plays the animators
 * that a subclass returns from createAnimators on the item view. Observers registered on the
 * wrapper are also registered on the wrapped adapter. This lets the wrapped adapter's change
 * notifications reach the RecyclerView. mLastPosition and mOnlyAnimateNewItems together decide
 * whether a bind animates.
 */
package ui.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAnimationAdapter extends RecyclerView.Adapter {
    public RecyclerView.Adapter mWrappedAdapter;
    public int mDuration = 250;
    public Interpolator mInterpolator = new LinearInterpolator();
    /**
     * Starts at -1 so that position 0 counts as new on the first bind.
     */
    public int mLastPosition = -1;
    public boolean mOnlyAnimateNewItems = true;

    public BaseAnimationAdapter(RecyclerView.Adapter adapter) {
        mWrappedAdapter = adapter;
    }

    @Override
    public int getItemViewType(int position) {
        return mWrappedAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mWrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mWrappedAdapter.onBindViewHolder(holder, position);

        int adapterPosition = holder.getAdapterPosition();

        // After positions 0 to 5 have animated, mLastPosition is 5, so scrolling back to 3 resets
        // the view instead while position 6 animates. With mOnlyAnimateNewItems false, every bind
        // animates and mLastPosition follows the latest position.
        if (!mOnlyAnimateNewItems || adapterPosition > mLastPosition) {
            Animator[] animators = createAnimators(holder.itemView);

            for (Animator anim : animators) {
                // Each animator gets the shared duration. The same view may be animated again on a
                // later bind.
                anim.setDuration(mDuration).start();
                anim.setInterpolator(mInterpolator);
            }

            mLastPosition = adapterPosition;
        } else {
            ViewAnimationHelper.reset(holder.itemView);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mWrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mWrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        mWrappedAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        mWrappedAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        // Without this line, notifications sent by the wrapped adapter would not reach the
        // RecyclerView observing this wrapper.
        mWrappedAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        mWrappedAdapter.unregisterAdapterDataObserver(observer);
    }

    @Override
    public int getItemCount() {
        return mWrappedAdapter.getItemCount();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        mWrappedAdapter.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public long getItemId(int position) {
        return mWrappedAdapter.getItemId(position);
    }

    /**
     * Called once per animated bind with the item's root view, and every returned animator is
     * started.
     */
    public abstract Animator[] createAnimators(View view);
}
