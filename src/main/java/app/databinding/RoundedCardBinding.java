/*
 * Abstract ViewDataBinding base for a card made of a rounded linear layout, a round image and a
 * title text, with no variables or setters of its own; a subclass passes the three views in.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import org.raphets.roundimageview.RoundImageView;

public abstract class RoundedCardBinding extends ViewDataBinding {

    public final QMUIRoundLinearLayout roundLayout;
    public final RoundImageView roundImage;
    public final AppCompatTextView titleText;

    public RoundedCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 QMUIRoundLinearLayout roundLayout, RoundImageView roundImage,
                                 AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundLayout = roundLayout;
        this.roundImage = roundImage;
        this.titleText = titleText;
    }
}
