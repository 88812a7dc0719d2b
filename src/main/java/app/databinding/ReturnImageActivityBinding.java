/*
 * Base binding for a return image screen. It exposes two images, an add image, four text views and
 * three included bindings, plus the presenter and view model that subclasses store through the two
 * abstract setters. iv1, iv2 and tvConfirm are set to the same objects as image1, image2 and
 * titleText, so either name reaches the same view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.shop.returngoods.ReturnImageActivity;
import com.calvetec.app.ui.shop.returngoods.ReturnImageViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ReturnImageActivityBinding extends ViewDataBinding {
  public final AppCompatImageView addImage;

  public final QMUIRadiusImageView image1;

  public final QMUIRadiusImageView image2;

  /**
   * Stays null until a subclass assigns it.
   */
  public ReturnImageActivity.ImageActions mPresenter;

  public ReturnImageViewModel mViewModel;

  public final TotalNumberBinding item1;

  public final RecyclerBinding item2;

  public final AgentDateBinding item3;

  public final AppCompatTextView descText;

  public final AppCompatTextView hintText;

  public final AppCompatTextView submitButton;

  public final AppCompatTextView titleText;

  /** The same views under the names the screen's callbacks read. */
  public final QMUIRadiusImageView iv1;
  public final QMUIRadiusImageView iv2;
  /** The confirm text (title_text), which submits or cancels the return. */
  public final AppCompatTextView tvConfirm;

  /**
   * The parameter order differs from the field order: titleText comes before descText, hintText
   * and submitButton. Callers must pass the views in this order, not in the order the fields are
   * declared.
   */
  public ReturnImageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView image1, QMUIRadiusImageView image2, AppCompatImageView addImage,
      TotalNumberBinding item1, RecyclerBinding item2, AgentDateBinding item3,
      AppCompatTextView titleText, AppCompatTextView descText, AppCompatTextView hintText,
      AppCompatTextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.image2 = image2;
    this.addImage = addImage;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.descText = descText;
    this.hintText = hintText;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.iv1 = image1;
    this.iv2 = image2;
    this.tvConfirm = titleText;
  }

  public abstract void setPresenter(ReturnImageActivity.ImageActions presenter);

  public abstract void setViewModel(ReturnImageViewModel viewModel);
}
