/*
 * Binds the order print screen layout to the views in OrderPrintBinding and connects eight click
 * listeners to presenter actions. mapBindings fills a 25-slot array: slots 0 to 8 are the root and
 * the eight views whose tags are cleared in the constructor, and slots 9 to 24 come from VIEW_IDS.
 * Each ClickListener carries a source id and calls handleClick, which reads the current presenter
 * and runs one action. The listeners are attached only when executeBindings sees the 0x4 bit,
 * which invalidateAll sets. setPresenter marks bit 0x1, and because handleClick reads mPresenter
 * at click time, a presenter set later takes effect without the listeners being reattached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class OrderPrintActivityBinding extends OrderPrintBinding implements callback.ClickListener.ClickHandler {

    /**
     * The entries start at slot 9 because slots 0 to 8 are taken by the root and the eight views
     * placed by their binding tags. Each slot number must match an index cast in the
     * three-argument constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(com.tencent.qcloud.tuicore.R.id.vgTitle, 9);
        VIEW_IDS.put(com.tencent.qcloud.tuicore.R.id.ivBack, 10);
        VIEW_IDS.put(com.taldefen.batteryhappy.R.id.viewLineTitle, 11);
        VIEW_IDS.put(com.taldefen.batteryhappy.R.id.vgBTStatus, 12);
        VIEW_IDS.put(com.taldefen.batteryhappy.R.id.tvBTStatus, 13);
        VIEW_IDS.put(com.calvetec.lib.network.R.id.vgContent, 14);
        VIEW_IDS.put(com.taldefen.batteryhappy.R.id.printTitleView, 15);
        VIEW_IDS.put(com.taldefen.batteryhappy.R.id.tv_qty, 16);
        VIEW_IDS.put(com.tencent.qcloud.tuicore.R.id.tv_kes, 17);
        VIEW_IDS.put(com.taldefen.batteryhappy.R.id.viewFreeGoods, 18);
        VIEW_IDS.put(com.tencent.qcloud.tuicore.R.id.rv, 19);
        VIEW_IDS.put(com.taldefen.batteryhappy.R.id.accountsView, 20);
        VIEW_IDS.put(com.taldefen.batteryhappy.R.id.tvVAT, 21);
        VIEW_IDS.put(com.taldefen.batteryhappy.R.id.viewLineVAT, 22);
        VIEW_IDS.put(com.tencent.qcloud.tuicore.R.id.ivQR, 23);
        VIEW_IDS.put(com.taldefen.batteryhappy.R.id.vgBottom, 24);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * There is one listener per source id from 1 to 8. The digit in each field name is the id
     * passed to ClickListener and matched in handleClick.
     */
    public final android.view.View.OnClickListener clickListener7;
    public final android.view.View.OnClickListener clickListener5;
    public final android.view.View.OnClickListener clickListener3;
    public final android.view.View.OnClickListener clickListener8;
    public final android.view.View.OnClickListener clickListener6;
    public final android.view.View.OnClickListener clickListener4;
    public final android.view.View.OnClickListener clickListener2;
    public final android.view.View.OnClickListener clickListener1;
    // runtime
    public long dirtyFlags = -1L;

    /**
     * bind the views.
     */
    public OrderPrintActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 25 slots cover the root in slot 0 plus slots 1 to 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, VIEW_IDS));
    }
    public OrderPrintActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order. If a slot index
        // changes in VIEW_IDS or in the layout's tags, the matching cast here must change with it.
        super(bindingComponent, root, 0, (com.calvetec.app.view.DoAccountsView) bindings[20], (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23], (com.calvetec.app.view.PrintTitleView) bindings[15], (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13], (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4], (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12], (androidx.appcompat.widget.LinearLayoutCompat) bindings[24], (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1], (androidx.appcompat.widget.LinearLayoutCompat) bindings[14], (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.LinearLayout) bindings[9], (battery.app.lib.view.AppFreeGoodsPrintView) bindings[18], (View) bindings[11]
            , (View) bindings[22]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Views placed by their binding tags, which are the root and slots 1 to 8, have that tag
        // cleared once they are cast; setRootTag then records this binding on the root.
        this.rootLayout.setTag(null);
        this.btnPrint.setTag(null);
        this.tvValue1.setTag(null);
        this.tvValue2.setTag(null);
        this.tvValue3.setTag(null);
        this.tvValue4.setTag(null);
        this.layoutRow3.setTag(null);
        this.layoutRow4.setTag(null);
        this.layoutRow6.setTag(null);
        setRootTag(root);
        // listeners
        clickListener7 = new callback.ClickListener(this, 7);
        clickListener5 = new callback.ClickListener(this, 5);
        clickListener3 = new callback.ClickListener(this, 3);
        clickListener8 = new callback.ClickListener(this, 8);
        clickListener6 = new callback.ClickListener(this, 6);
        clickListener4 = new callback.ClickListener(this, 4);
        clickListener2 = new callback.ClickListener(this, 2);
        clickListener1 = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that attaches the listeners. invalidateAll does not set 0x1,
                // which belongs to the presenter.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the presenter, marks bit 0x1 and notifies observers of property id 1. executeBindings
     * does nothing for 0x1 alone, so the new presenter reaches clicks only because handleClick
     * reads mPresenter on every click.
     */
    @Override
    public void setPresenter(com.calvetec.app.ui.my.offline.OrderPrintActivity.OrderPrintActions Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The OR keeps any pending 0x4 bit. If setPresenter runs before the first pass, the
            // listeners are still attached.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Only stores the view model: no dirty bit is set and no rebind is requested, so nothing in
     * this binding changes when it is called.
     */
    @Override
    public void setViewModel(com.calvetec.app.ui.my.offline.OrderPrintViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Routes each listener's source id to its presenter action.
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads the presenter into a local and does nothing when it is null, so a click
        // before setPresenter is ignored rather than throwing. For example, layoutRow4 carries
        // clickListener1, so a tap on it reaches case 1 and calls startPrint, and tvValue1 carries
        // clickListener5, which reaches openPrinterSetup. A source id with no case is ignored.
        switch(sourceId) {
            case 7: {
                com.calvetec.app.ui.my.offline.OrderPrintActivity.OrderPrintActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.showContact();
                }
                break;
            }
            case 5: {
                com.calvetec.app.ui.my.offline.OrderPrintActivity.OrderPrintActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openPrinterSetup();
                }
                break;
            }
            case 3: {
                com.calvetec.app.ui.my.offline.OrderPrintActivity.OrderPrintActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // This source id always passes false to connectPrinter.
                    presenter.connectPrinter(false);
                }
                break;
            }
            case 8: {
                com.calvetec.app.ui.my.offline.OrderPrintActivity.OrderPrintActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.showCheckPrintPrompt();
                }
                break;
            }
            case 6: {
                com.calvetec.app.ui.my.offline.OrderPrintActivity.OrderPrintActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.printViaBluetooth();
                }
                break;
            }
            case 4: {
                com.calvetec.app.ui.my.offline.OrderPrintActivity.OrderPrintActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.disconnect();
                }
                break;
            }
            case 2: {
                com.calvetec.app.ui.my.offline.OrderPrintActivity.OrderPrintActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.saveQrPicture();
                }
                break;
            }
            case 1: {
                com.calvetec.app.ui.my.offline.OrderPrintActivity.OrderPrintActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.startPrint();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock and the pass then works from the local
        // copy. A bit set while the pass runs is therefore kept for the next pass and not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the 0x4 bit from invalidateAll attaches the listeners. A pass triggered by
        // setPresenter alone (0x1) leaves them as they are; the listeners are final and look up
        // the presenter when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            // Source ids per view: btnPrint 4, tvValue1 5, tvValue2 6, tvValue3 7, tvValue4 8,
            // layoutRow3 3, layoutRow4 1 and layoutRow6 2. handleClick receives these ids.
            this.btnPrint.setOnClickListener(clickListener4);
            this.tvValue1.setOnClickListener(clickListener5);
            this.tvValue2.setOnClickListener(clickListener6);
            this.tvValue3.setOnClickListener(clickListener7);
            this.tvValue4.setOnClickListener(clickListener8);
            this.layoutRow3.setOnClickListener(clickListener3);
            this.layoutRow4.setOnClickListener(clickListener1);
            this.layoutRow6.setOnClickListener(clickListener2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 2 (0x4L): null
    flag mapping end*/

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
