// Stand-in for the corelibs library (not served): a list adapter whose rows all use one layout and
// are filled by convert().
package com.corelibs.utils.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.corelibs.utils.adapter.BaseAdapterHelper;

public abstract class RecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    protected Context context;
    protected int layoutResId;

    public RecyclerAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    /** Fills the row for item; position is the item's index in the data list. */
    public abstract void convert(BaseAdapterHelper helper, T item, int position);

    @Override
    protected BaseAdapterHelper onCreateItemHolder(ViewGroup parent) {
        return new BaseAdapterHelper(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    protected void onBindItem(BaseAdapterHelper helper, T item, int position) {
        convert(helper, item, position);
    }
}
