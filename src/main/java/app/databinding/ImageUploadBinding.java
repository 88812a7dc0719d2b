/*
 * Holds the views of a layout with a back image, a title, a rounded image with its label and a
 * submit text, and binds no variables or listeners. mapBindings fills six slots, the root from its
 * tag and slots 1 to 5 from the id map. The constructor hands slots 4, 1, 3, 5 and 2 to the
 * superclass in that order. executeBindings only clears the dirty flags set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.taldefen.batteryhappy.R;

public class ImageUploadBinding extends InfoBinding {

    /**
     * Ids come from three resource classes; each maps to a fixed slot index that the constructor
     * reads back.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(com.calvetec.lib.network.R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvImage1, 3);
        sViewsWithIds.put(R.id.iv1, 4);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.tvSubmit, 5);
    }

    public final LinearLayoutCompat rootLayout;
    public long dirtyFlags;

    public ImageUploadBinding(DataBindingComponent component, View view) {
        // 6 slots: the root at index 0 plus the five ids above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ImageUploadBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0,  (QMUIRadiusImageView) objects[4], (AppCompatImageView) objects[1], (AppCompatTextView) objects[3], (AppCompatTextView) objects[5], (AppCompatTextView) objects[2]);
        dirtyFlags = -1;
        rootLayout = (LinearLayoutCompat) objects[0];
        // The root's tag, which mapBindings used to find it, is cleared once the field holds the
        // view.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
