/*
 * Wires a value-label layout with a count text, a reward count text and a line view, and binds no
 * data. The library fills a four-slot array from the id table; the three children go to the
 * parent's constructor and the root is kept here. The dirty flags only track whether a pass is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuicore.R;

@SuppressWarnings("unchecked")
public class RewardCountBinding extends ValueLabelBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvCount, 1);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvRewardCount, 2);
        sViewsWithIds.put(R.id.viewLine, 3);
    }

    public RewardCountBinding(DataBindingComponent bindingComponent, View root)
    {
        // Four slots: the root at 0 and the three mapped views at 1 to 3.
        this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,4,null,sViewsWithIds));
    }
    
    public RewardCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1],
            (AppCompatTextView) bindings[2], (View) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

	@Override
	public boolean onFieldChange(int fieldId, Object fieldObject, int fieldChangeId) {
		// With 0 observable slots passed to super, no field is ever registered, so every change is
		// reported as needing no rebind.
		switch (fieldId) {
        }
        return false;
    }
    
	@Override
    public boolean hasPendingBindings() {
        synchronized (this) {
			return mDirtyFlags != 0;
		}
    }
    
	@Override
	public void invalidateAll() {
        synchronized (this) {
			// 0x1 is the single dirty bit; executeBindings resets it to 0 without touching any
			// view.
			mDirtyFlags = 0x1L;
		}
        requestRebind();
    }

	@Override
	public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    
		
		
		public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;
	

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
