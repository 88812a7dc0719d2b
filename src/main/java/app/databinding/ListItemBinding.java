/*
 * An abstract base that holds typed references to a list item's three text views, its image, its
 * nested RecyclerView and its rounded container. Subclasses pass these views in, and
 * ViewDataBinding receives the component, the root view and the observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class ListItemBinding extends ViewDataBinding {

    public final AppCompatTextView firstText;
    public final QMUIRadiusImageView imageView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;
    public ListItemBinding(Object bindingComponent, View view, int code, AppCompatTextView firstText, QMUIRadiusImageView imageView, RecyclerView recyclerView, AppCompatTextView secondText, AppCompatTextView thirdText, QMUIRoundLinearLayout container) {
        // code is handed to ViewDataBinding unchanged as the count of observed fields.
        super(bindingComponent, view, code);
        this.firstText = firstText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.secondText = secondText;
        this.thirdText = thirdText;
        // container is declared below this constructor, which Java allows for a final field; the
        // arguments are stored as given, without null checks.
        this.container = container;
    }

    public final QMUIRoundLinearLayout container;
}
