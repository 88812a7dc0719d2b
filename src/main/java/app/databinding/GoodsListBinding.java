/*
 * Wires a goods list layout that has views but no bound variables or observable fields. The
 * two-argument constructor has the data binding library collect the views into a 13-slot array
 * through the id table, then hands them to the parent binding's constructor by slot. Since nothing
 * is bound, the dirty flags only record that a pass is pending: invalidateAll sets them and
 * executeBindings clears them without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("unchecked")
public class GoodsListBinding extends AppBarListBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not listed and is read below
     * as the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.rvType, 1);
        sViewsWithIds.put(com.calvetec.lib.network.R.id.appBarLayout, 2);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.vgFilter, 3);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.vgStaff, 4);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.tvStaffName, 5);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvUnitTitle, 6);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.vgContainer, 7);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.vgBottom, 8);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvTotalTitle, 9);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvUnit, 10);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvBalance, 11);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvDate, 12);
    }

    public GoodsListBinding(DataBindingComponent bindingComponent, View root)
    {
        // 13 covers indices 0 to 12: the root at 0 and the twelve table entries at 1 to 12.
        this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,13,null,sViewsWithIds));
    }
    
    public GoodsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2],
            (RecyclerView) bindings[1], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[12],
            (TextView) bindings[5], (AppCompatTextView) bindings[9],
            (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[6],
            (ConstraintLayout) bindings[8], (FrameLayout) bindings[7],
            (LinearLayoutCompat) bindings[3], (LinearLayoutCompat) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the library used to find the root, once the root has been captured.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

	@Override
	public boolean onFieldChange(int fieldId, Object fieldObject, int fieldChangeId) {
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
			// Overwrites rather than ORs because a full pass covers every bit; 0x2 is the only bit
			// this class uses.
			mDirtyFlags = 0x2L;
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
    /**
     * Starts at -1 so the binding counts as pending from construction; the constructor's
     * invalidateAll then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
	

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
