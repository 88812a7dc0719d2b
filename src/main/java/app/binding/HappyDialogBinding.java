/*
 * Wraps a dialog layout whose root is a LinearLayoutCompat holding four text views. inflate builds
 * the view tree and passes its root to bind, which looks up each child by id and constructs the
 * binding. The one-argument inflate inflates without a parent. Four extra fields give role names
 * to the same text views: tvTitle is title, tvMessage is content, tvPositive is text1 and
 * tvNegative is text2.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Id;
import res.Layout;

public final class HappyDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView title;
  /**
   * These aliases are set in the constructor, and each refers to the same object as the field it
   * copies, so four distinct text views sit behind eight text-view fields.
   */
  public final AppCompatTextView tvTitle;
  public final AppCompatTextView tvMessage;
  public final AppCompatTextView tvPositive;
  public final AppCompatTextView tvNegative;

  public HappyDialogBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2, @NonNull AppCompatTextView content,
      @NonNull AppCompatTextView title) {
    this.root = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.content = content;
    this.title = title;
    this.tvTitle = title;
    this.tvMessage = content;
    this.tvPositive = text1;
    this.tvNegative = text2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static HappyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HappyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When a parent is given, it only supplies layout params
    // for the root, and attachToParent then adds the root afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(Layout.app_lib_dialog_happy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HappyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv1, tv2, tvContent, tvTitle, and the first one missing decides
    // which id the exception names.
    missingId: {
      id = Id.tv1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = Id.tv2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = Id.tvContent;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = Id.tvTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new HappyDialogBinding((LinearLayoutCompat) rootView, text1, text2, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
