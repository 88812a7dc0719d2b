/*
 * Binds a header layout whose two clickable views forward taps to a navigation-actions object. The
 * constructor creates two listeners keyed 1 and 2. executeBindings attaches them when flag bit 2
 * is set, and handleClick sends each key to finishActivity or openSearch on whatever object
 * setViewModel stored last. viewIds is null, so mapBindings can fill the three slots only from the
 * layout's binding tags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.tourist.GoodsPlatformActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import callback.ClickListener;

public class GoodsPlatformBinding extends TouristHeadGoodsPlatformBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final LinearLayoutCompat root;
    public final QMUIRoundLinearLayout roundLayout;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;

    static {
        viewIds = null;
    }

    public GoodsPlatformBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }
    @Override
    public void setViewModel(GoodsPlatformActivity.NavigationActions viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 records a new view model, but executeBindings tests only bit 2, so this call
            // attaches no listeners by itself; the listeners read the field at click time instead.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int i, View view) {
        // The field is read once per click, so a model set after binding still gets clicks; with a
        // null model both keys do nothing.
        GoodsPlatformActivity.NavigationActions viewModel = this.viewModel;
        // Key 1 comes from firstClickListener on ivLogo and key 2 from secondClickListener on
        // roundLayout; any other key is ignored.
        if (i == 1) {
            boolean resultSafe = viewModel != null;
            if (resultSafe) {
                viewModel.finishActivity();
            }
            return;
        }
        if (i == 2) {
            boolean resultSafe2 = viewModel != null;
            if (resultSafe2) {
                viewModel.openSearch();
            }
        }
    }
    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a concurrent invalidateAll is
            // either handled in this pass or left set for the next one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 comes from invalidateAll, so listeners are attached on the first pass after
        // construction and again after any full invalidation.
        if ((j & 2L) != 0) {
            this.ivLogo.setOnClickListener(this.firstClickListener);
            this.roundLayout.setOnClickListener(this.secondClickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public GoodsPlatformBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0
        , (AppCompatImageView) objArr[1]
        );
        // This -1 is replaced with 2 by the invalidateAll call at the end of the constructor.
        this.dirtyFlags = -1L;
        this.ivLogo.setTag(null);
        this.root = (LinearLayoutCompat) objArr[0];
        this.root.setTag(null);
        this.roundLayout = (QMUIRoundLinearLayout) objArr[2];
        this.roundLayout.setTag(null);
        setRootTag(view);
        // The listeners are created before invalidateAll so they already exist when the scheduled
        // rebind attaches them.
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
