/*
 * Holds the three texts of a totals row: the bottom title, the count unit and the total number.
 * bind finds each by id in that order. It fails with a NullPointerException naming the first one
 * missing. The total number view is exposed under a second field name as well.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldefen.batteryhappy.R;

public final class TotalNumberBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppCompatTextView bottomTitleText;

  public final AppCompatTextView countUnitText;

  public final AppCompatTextView totalNumberText;

  /** The total number text under the name the return screens read. */
  public final AppCompatTextView totalCountText;

  public TotalNumberBinding(LinearLayoutCompat rootView,
      AppCompatTextView bottomTitleText, AppCompatTextView countUnitText,
      AppCompatTextView totalNumberText) {
    this.rootView = rootView;
    this.bottomTitleText = bottomTitleText;
    this.countUnitText = countUnitText;
    this.totalNumberText = totalNumberText;
    this.totalCountText = totalNumberText;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Only binds an existing view; this class does not inflate the row itself.
   */
  public static TotalNumberBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tvBottomTitle;
      AppCompatTextView bottomTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitleText == null) {
        break missingId;
      }

      id = R.id.tvCountUnit;
      AppCompatTextView countUnitText = ViewBindings.findChildViewById(rootView, id);
      if (countUnitText == null) {
        break missingId;
      }

      id = R.id.tvTotalNumber;
      AppCompatTextView totalNumberText = ViewBindings.findChildViewById(rootView, id);
      if (totalNumberText == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayoutCompat.
      return new TotalNumberBinding((LinearLayoutCompat) rootView, bottomTitleText, countUnitText,
          totalNumberText);
    }
    // id holds the id of the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
