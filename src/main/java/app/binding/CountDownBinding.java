/*
 * Holds direct references to the views of a countdown layout so callers can skip repeated lookups.
 * bind resolves seven required children of an existing root by id, in a fixed order, and passes
 * them to the constructor. If a child cannot be found, it fails with a NullPointerException naming
 * the first missing id. Each child is exposed under two field names that point at the same view
 * object, so a change made through either name affects one widget. No inflate method is offered,
 * so the layout must be inflated elsewhere and its root passed to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Id;

public final class CountDownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView activityStatus;
  public final AppCompatImageView ivActivityStatus;

  @NonNull
  public final AppCompatTextView day;
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView go;
  public final AppCompatTextView tvGo;

  @NonNull
  public final AppCompatTextView hour;
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView minute;
  public final AppCompatTextView tvMinute;

  @NonNull
  public final AppCompatTextView second;
  public final AppCompatTextView tvSecond;

  @NonNull
  public final LinearLayoutCompat countDownGroup;
  public final LinearLayoutCompat vgCountDown;

  public CountDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView activityStatus, @NonNull AppCompatTextView day,
      @NonNull AppCompatTextView go, @NonNull AppCompatTextView hour,
      @NonNull AppCompatTextView minute, @NonNull AppCompatTextView second,
      @NonNull LinearLayoutCompat countDownGroup) {
    // Arguments are stored as given, with no null checks of their own; bind is the path that makes
    // sure every one of them is non-null.
    this.root = rootView;
    this.activityStatus = activityStatus;
    this.ivActivityStatus = activityStatus;
    this.day = day;
    this.tvDay = day;
    this.go = go;
    this.tvGo = go;
    this.hour = hour;
    this.tvHour = hour;
    this.minute = minute;
    this.tvMinute = minute;
    this.second = second;
    this.tvSecond = second;
    this.countDownGroup = countDownGroup;
    this.vgCountDown = countDownGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CountDownBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below. id is set
    // before every lookup, so after a break it holds the id that was not found. For example, if
    // tvDay is absent, the block exits there and the ids after it are never tried.
    missingId: {
      id = Id.ivActivityStatus;
      AppCompatImageView activityStatus = ViewBindings.findChildViewById(rootView, id);
      if (activityStatus == null) {
        break missingId;
      }

      id = Id.tvDay;
      AppCompatTextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = Id.tvGo;
      AppCompatTextView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = Id.tvHour;
      AppCompatTextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = Id.tvMinute;
      AppCompatTextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = Id.tvSecond;
      AppCompatTextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = Id.vgCountDown;
      LinearLayoutCompat countDownGroup = ViewBindings.findChildViewById(rootView, id);
      if (countDownGroup == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new CountDownBinding((ConstraintLayout) rootView, activityStatus, day, go, hour,
          minute, second, countDownGroup);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and throws Resources.NotFoundException if the root's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
