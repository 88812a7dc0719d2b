/*
 * Holds the views of an order print layout for a subclass, together with presenter and view model
 * fields that the subclass's setters fill. A second set of fields gives some of the same view
 * objects other names. The rest of that set is found during construction by resource name through
 * viewNamed, so those fields may be null when the layout lacks the id. Subclasses supply
 * setPresenter and setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import battery.app.lib.view.AppFreeGoodsPrintView;

import com.calvetec.app.ui.my.offline.OrderPrintActivity;
import com.calvetec.app.ui.my.offline.OrderPrintViewModel;
import com.calvetec.app.view.DoAccountsView;
import com.calvetec.app.view.PrintTitleView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class OrderPrintBinding extends ViewDataBinding {
    @NonNull
    public final com.calvetec.app.view.DoAccountsView accountsView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLeft;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRight;
    @NonNull
    public final com.calvetec.app.view.PrintTitleView printTitleView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnPrint;
    @NonNull
    public final android.widget.TextView tvLabel1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvValue1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvValue2;
    @NonNull
    public final android.widget.TextView tvLabel2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvValue3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvValue4;
    @NonNull
    public final android.widget.TextView tvLabel3;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutRow1;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutRow2;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutRow3;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutRow4;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutRow5;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutRow6;
    @NonNull
    public final android.widget.LinearLayout layoutFooter;
    @NonNull
    public final battery.app.lib.view.AppFreeGoodsPrintView freeGoodsPrintView;
    @NonNull
    public final android.view.View viewDivider1;
    @NonNull
    public final android.view.View viewDivider2;
    /**
     * Null until something stores a presenter; getPresenter returns it as is.
     */
    public OrderPrintActivity.OrderPrintActions mPresenter;
    // The print screen reads these views under the names below.
    public final AppCompatImageView ivQR;
    public final View viewLineVAT;
    public final TextView tvVAT;
    public final View vgBTStatus;
    public final View vgBottom;
    public final TextView tvPriceLabel;
    public final AppFreeGoodsPrintView freeGoodsView;
    public final View qrContainer;
    public final View vgContact;
    public final View vgIns;
    public final View vgConnect;
    public final View tvUnable;
    public final View tvSavePicture;
    public final AppCompatTextView tvPrint;
    public final View tvBtDisconnect;
    public OrderPrintViewModel mViewModel;
    /**
     * Only stores references, keeping each argument as given. The alias fields point at the same
     * objects, so a change made through either name reaches one view.
     */
    public OrderPrintBinding(Object _bindingComponent, View _root, int _localFieldCount, DoAccountsView accountsView, AppCompatImageView ivLeft, AppCompatImageView ivRight, PrintTitleView printTitleView, RecyclerView recyclerView, AppCompatTextView tvTitle, QMUIRoundButton btnPrint, TextView tvLabel1, AppCompatTextView tvValue1, AppCompatTextView tvValue2, TextView tvLabel2, AppCompatTextView tvValue3, AppCompatTextView tvValue4, TextView tvLabel3, LinearLayoutCompat layoutRow1, LinearLayoutCompat layoutRow2, LinearLayoutCompat layoutRow3, LinearLayoutCompat layoutRow4, LinearLayoutCompat layoutRow5, LinearLayoutCompat layoutRow6, LinearLayout layoutFooter, AppFreeGoodsPrintView freeGoodsPrintView, View viewDivider1, View viewDivider2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountsView = accountsView;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.printTitleView = printTitleView;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.btnPrint = btnPrint;
        this.tvLabel1 = tvLabel1;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
        this.tvLabel2 = tvLabel2;
        this.tvValue3 = tvValue3;
        this.tvValue4 = tvValue4;
        this.tvLabel3 = tvLabel3;
        this.layoutRow1 = layoutRow1;
        this.layoutRow2 = layoutRow2;
        this.layoutRow3 = layoutRow3;
        this.layoutRow4 = layoutRow4;
        this.layoutRow5 = layoutRow5;
        this.layoutRow6 = layoutRow6;
        this.layoutFooter = layoutFooter;
        this.freeGoodsPrintView = freeGoodsPrintView;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
        // Each alias is the same instance as a field above; for instance, ivQR and ivRight are one
        // image view.
        this.ivQR = ivRight;
        this.viewLineVAT = viewDivider2;
        this.tvVAT = tvLabel3;
        this.vgBTStatus = layoutRow1;
        this.vgBottom = layoutRow2;
        this.tvPriceLabel = tvLabel1;
        this.freeGoodsView = freeGoodsPrintView;
        this.qrContainer = layoutRow5;
        // These five lookups, and tvBtDisconnect below, are resolved by name on every
        // construction. Each is null when the layout has no view with that id name, so code that
        // uses them must check for null.
        this.vgContact = viewNamed(_root, "vgContact");
        this.vgIns = viewNamed(_root, "vgIns");
        this.vgConnect = viewNamed(_root, "vgConnect");
        this.tvUnable = viewNamed(_root, "tvUnable");
        this.tvSavePicture = viewNamed(_root, "tvSavePicture");
        // The print action's word ("Print", "Printing"): the header's own tvPrint is another view.
        this.tvPrint = tvValue2;
        this.tvBtDisconnect = viewNamed(_root, "tvBtDisconnect");
    }

    /**
     * The view of the layout with this id name, or null when the layout has no such view.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T viewNamed(View root, String idName) {
        // getIdentifier returns 0 when the app's package has no id of that name, and the next line
        // maps that to null. The lookup goes through the root's own resources and context package.
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        // Even with a valid id, findViewById returns null if no view in this tree carries it. The
        // generic cast is unchecked.
        return id == 0 ? null : (T) root.findViewById(id);
    }


    @Nullable
    public OrderPrintActivity.OrderPrintActions getPresenter() {
        // Null until a presenter has been stored.
        return mPresenter;
    }

    /**
     * Implemented by a subclass; getPresenter reads mPresenter directly.
     */
    public abstract void setPresenter(@Nullable OrderPrintActivity.OrderPrintActions presenter);

    /**
     * Implemented by a subclass, alongside the public mViewModel field.
     */
    public abstract void setViewModel(@Nullable OrderPrintViewModel viewModel);
}
