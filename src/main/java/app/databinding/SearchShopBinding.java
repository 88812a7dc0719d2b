/*
 * Data-binding implementation for a shop search layout that only collects views and binds no
 * expression. The constructor gets five slots from mapBindings, passes four of them to the base
 * class, keeps the root container itself and requests a first rebind. executeBindings then only
 * clears the dirty flags, so hasPendingBindings reports true from an invalidation until the next
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.search.SearchShopViewModel;
import com.tencent.qcloud.tuicore.R;

public class SearchShopBinding extends SearchShopBindingBase {
    /**
     * Puts the four child ids at slots 1 to 4; slot 0, which is not in the map, is read as the
     * root container.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.rv, 1);
        viewIdMap.put(com.taldefen.batteryhappy.R.id.ll_empty, 2);
        viewIdMap.put(com.taldefen.batteryhappy.R.id.tv_contact, 3);
        viewIdMap.put(com.taldefen.batteryhappy.R.id.tv_backhome, 4);
    }

    // views
    public final ConstraintLayout container;

    /**
     * The initial -1 is overwritten by invalidateAll in the constructor; afterwards 0x2 is the
     * only bit this class ever sets.
     */
    public long mDirtyFlags = -1L;

    public SearchShopBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    public SearchShopBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 2, then 1, 4 and 3.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(SearchShopViewModel ViewModel) {
        // Stores the model only; no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so the pass only clears the flags under the lock.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
