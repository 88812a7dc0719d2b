/*
 * Abstract data-binding base for the operator user detail screen, holding three edit fields, two
 * radius avatars, ten text views and two linear layouts. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and stores each view under a positional
 * name. It then stores the same objects again under second names, so both names reach one view.
 * The view model and click handler are set through abstract setters whose bodies belong to a
 * concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.operate.ui.OpUserInfoDetailFragment;
import com.calvetec.app.operate.ui.OpUserInfoDetailViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class OpUserInfoDetailBinding extends ViewDataBinding {
  public final AppCompatEditText firstEditText;

  public final AppCompatEditText secondEditText;

  public final QMUIRadiusImageView firstAvatar;

  public final QMUIRadiusImageView secondAvatar;

  public final AppCompatTextView firstTextView;

  public final AppCompatTextView secondTextView;

  public final AppCompatTextView thirdTextView;

  public final AppCompatTextView fourthTextView;

  public final AppCompatTextView fifthTextView;

  public final AppCompatTextView sixthTextView;

  public final AppCompatTextView seventhTextView;

  public final AppCompatTextView eighthTextView;

  public final AppCompatEditText thirdEditText;

  public final AppCompatTextView firstActionText;

  public final AppCompatTextView secondActionText;

  public final LinearLayoutCompat firstLayout;

  public final LinearLayoutCompat secondLayout;

  /** The same views under their layout names (tvBack, also emailView, is the back text). */
  public final AppCompatTextView tvCountry;
  public final AppCompatTextView tvCity;

  /**
   * tvPhone is the only tv alias typed AppCompatEditText, so its text is user-editable, unlike the
   * other tv aliases, which are AppCompatTextView.
   */
  public final AppCompatEditText tvPhone;

  public final AppCompatTextView tvEmail;

  public final AppCompatTextView tvResumeCount;

  public final AppCompatTextView tvOnlineGoodsCount;

  public final AppCompatTextView tvOfflineGoodsCount;

  public final AppCompatTextView tvOrderCount;

  public final AppCompatTextView tvFansCount;

  public final QMUIRadiusImageView ivPicture1;

  public final QMUIRadiusImageView ivPicture2;

  public final AppCompatTextView tvPlatformStaff;

  public final AppCompatTextView tvBack;

  public final AppCompatTextView emailView;

  public final LinearLayoutCompat vgSave;

  public final LinearLayoutCompat vgInfoBody;

  /**
   * The constructor sets neither mViewModel nor mPresenter, so both stay null until something
   * assigns them; code reading them earlier must expect null.
   */
  public OpUserInfoDetailViewModel mViewModel;

  public OpUserInfoDetailFragment.ClickHandler mPresenter;

  public OpUserInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText firstEditText, AppCompatEditText secondEditText,
      QMUIRadiusImageView firstAvatar, QMUIRadiusImageView secondAvatar,
      AppCompatTextView firstTextView, AppCompatTextView secondTextView,
      AppCompatTextView thirdTextView, AppCompatTextView fourthTextView,
      AppCompatTextView fifthTextView, AppCompatTextView sixthTextView,
      AppCompatTextView seventhTextView, AppCompatTextView eighthTextView,
      AppCompatEditText thirdEditText, AppCompatTextView firstActionText,
      AppCompatTextView secondActionText, LinearLayoutCompat firstLayout,
      LinearLayoutCompat secondLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.firstAvatar = firstAvatar;
    this.secondAvatar = secondAvatar;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.thirdEditText = thirdEditText;
    this.firstActionText = firstActionText;
    this.secondActionText = secondActionText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    // Every alias below is the same object as a positional field, not a copy, so changing the view
    // through either name changes what the screen shows. firstEditText and secondEditText are the
    // only positional views left without an alias.
    this.tvCountry = thirdTextView;
    this.tvCity = secondTextView;
    this.tvPhone = thirdEditText;
    this.tvEmail = fourthTextView;
    this.tvResumeCount = secondActionText;
    this.tvOnlineGoodsCount = seventhTextView;
    this.tvOfflineGoodsCount = sixthTextView;
    this.tvOrderCount = eighthTextView;
    this.tvFansCount = fifthTextView;
    this.ivPicture1 = firstAvatar;
    this.ivPicture2 = secondAvatar;
    this.tvPlatformStaff = firstActionText;
    this.tvBack = firstTextView;
    this.emailView = firstTextView;
    // vgSave takes the second layout and vgInfoBody the first, the reverse of their order in the
    // parameter list.
    this.vgSave = secondLayout;
    this.vgInfoBody = firstLayout;
  }

  /**
   * Both setters are abstract, so a concrete subclass decides how a new view model or click
   * handler is stored and applied to the views.
   */
  public abstract void setViewModel(OpUserInfoDetailViewModel viewModel);

  public abstract void setPresenter(OpUserInfoDetailFragment.ClickHandler presenter);
}
