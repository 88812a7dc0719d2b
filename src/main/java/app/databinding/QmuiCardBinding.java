/*
 * Declares the typed views of a card layout for a data-binding subclass: an avatar, name, price,
 * count and action button. The constructor stores each view and also exposes btnAction and tvPrice
 * a second time under other field names. Those second fields refer to the same objects rather than
 * to separate views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class QmuiCardBinding extends ViewDataBinding {
    public final QMUIRoundButton btnAction;
    public final QMUIRadiusImageView ivAvatar;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvPrice;
    public final AppCompatTextView tvCount;
    public final ConstraintLayout layoutRoot;
    // The follow button and the followed label under their layout ids (btnFollow, tvFollowed).
    public final QMUIRoundButton btnFollow;
    public final AppCompatTextView tvFollowed;
    public QmuiCardBinding(Object obj, View v, int i, QMUIRoundButton btnAction, QMUIRadiusImageView ivAvatar, AppCompatTextView tvName,
                            AppCompatTextView tvPrice, AppCompatTextView tvCount, ConstraintLayout layoutRoot) {
        super(obj, v, i);
        this.btnAction = btnAction;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvCount = tvCount;
        this.layoutRoot = layoutRoot;
        // Setting text or visibility through btnFollow changes btnAction too, since both hold one
        // button.
        this.btnFollow = btnAction;
        this.tvFollowed = tvPrice;
    }
}
