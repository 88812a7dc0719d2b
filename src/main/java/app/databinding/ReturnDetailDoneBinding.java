/*
 * Abstract base for a return-detail binding, holding three included sub-bindings, two rounded
 * images, a value text and a bottom layout given by a subclass. viewModel and listener are public
 * fields changed through abstract setters that a subclass implements. The constructor sets
 * neither, so both start null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.shop.returngoods.ReturnDetailDoneActivity;
import com.calvetec.app.ui.shop.returngoods.ReturnDetailDoneViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

@SuppressWarnings("unused")
public abstract class ReturnDetailDoneBinding extends ViewDataBinding {
    public ReturnDetailDoneViewModel viewModel;
    public ReturnDetailDoneActivity.ResultHandler listener;
    public final TotalNumberBinding firstSection;
    public final RecyclerBinding secondSection;

    /**
     * Exposes the agent and date texts through AgentDateBinding rather than as direct fields.
     */
    public final AgentDateBinding thirdSection ;
    public final QMUIRadiusImageView imageOne;
    public final QMUIRadiusImageView imageTwo;
    public final LinearLayoutCompat bottomLayout;

    public final AppCompatTextView textValue;

    /**
     * The last argument, btnReturn, is stored as bottomLayout; the included sections arrive as
     * typed bindings, so callers reach their views without lookups.
     */
    public ReturnDetailDoneBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRadiusImageView imageOne, QMUIRadiusImageView imageTwo, TotalNumberBinding firstSection,
                                     RecyclerBinding secondSection,
                                     AgentDateBinding thirdSection,
                                     AppCompatTextView textValue, LinearLayoutCompat btnReturn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.textValue = textValue;
        this.bottomLayout = btnReturn;
    }

    public abstract void setViewModel(@Nullable ReturnDetailDoneViewModel viewModel);

    public abstract void setListener(@Nullable ReturnDetailDoneActivity.ResultHandler listener);

}
