/*
 * Abstract data binding that holds final references to an app bar, a title bar, three
 * RecyclerViews, six text views and three layout containers, all handed in by a subclass
 * constructor. It adds a public viewModel field and leaves setViewModel abstract. Each subclass
 * decides how a new model is stored and whether a rebind follows.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.my.erp.SalesSummaryViewModel;
import com.google.android.material.appbar.AppBarLayout;

import dorvezo.app.lib.view.TitleBarView;

public abstract class SalesSummaryBinding3 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final RecyclerView rvThird;
    @NonNull
    public final RecyclerView rvSecond;
    @NonNull
    public final RecyclerView rvFirst;
    @NonNull
    public final TextView tvNote;
    @NonNull
    public final AppCompatTextView tvFirst;
    @NonNull
    public final AppCompatTextView tvSecond;
    @NonNull
    public final AppCompatTextView tvThird;
    @NonNull
    public final AppCompatTextView tvFourth;
    @NonNull
    public final AppCompatTextView tvFifth;
    @NonNull
    public final LinearLayoutCompat detailLayout;
    @NonNull
    public final LinearLayoutCompat summaryLayout;
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Not final and not set here. Only a subclass's setViewModel or a direct assignment fills it,
     * so it is null until then.
     */
    public SalesSummaryViewModel viewModel;

    /**
     * Arguments come in a different order from the field declarations, and many share a type:
     * three RecyclerViews, five AppCompatTextViews and two LinearLayoutCompats. Callers must
     * follow this parameter list exactly, because a swap compiles and binds the wrong view.
     */
    public SalesSummaryBinding3(Object bindingComponent, View root, int localFieldCount,
                                   AppBarLayout appBarLayout, RecyclerView rvFirst, RecyclerView rvSecond,
                                   RecyclerView rvThird, TitleBarView titleBar,
                                   AppCompatTextView tvFirst, AppCompatTextView tvSecond, TextView tvNote,
                                   AppCompatTextView tvThird, AppCompatTextView tvFourth,AppCompatTextView tvFifth, ConstraintLayout contentLayout,LinearLayoutCompat summaryLayout,LinearLayoutCompat detailLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.rvFirst = rvFirst;
        this.rvSecond = rvSecond;
        this.rvThird = rvThird;
        this.titleBar = titleBar;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvNote = tvNote;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvFifth = tvFifth;
        this.contentLayout = contentLayout;
        this.summaryLayout = summaryLayout;
        this.detailLayout = detailLayout;
    }

    public abstract void setViewModel(@Nullable SalesSummaryViewModel viewModel);

}
