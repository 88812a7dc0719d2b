/*
 * Holds direct references to the views of a layout whose root is a LinearLayoutCompat. The layout
 * has two edit texts, a list, an area code label and an area group. bind looks up each required
 * child by id in a fixed order. If any lookup fails it throws and names the id that failed;
 * otherwise it builds the holder, and getRoot hands back the root it was given.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taldefen.batteryhappy.R;

public final class AreaSelectBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppCompatEditText etName;

  public final AppCompatEditText etNumber;

  public final RecyclerView rvList;

  public final AppCompatTextView tvAreaCode;

  public final LinearLayoutCompat vgArea;

  public AreaSelectBinding(LinearLayoutCompat rootView, AppCompatEditText etName,
      AppCompatEditText etNumber, RecyclerView rvList,
      AppCompatTextView tvAreaCode, LinearLayoutCompat vgArea) {
    this.rootView = rootView;
    this.etName = etName;
    this.etNumber = etNumber;
    this.rvList = rvList;
    this.tvAreaCode = tvAreaCode;
    this.vgArea = vgArea;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static AreaSelectBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id just tried,
    // so the code after the block reports the exact view that was missing.
    missingId: {
      id = R.id.etName;
      AppCompatEditText etName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNumber;
      AppCompatEditText etNumber = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      // The list's id is taken from a different R class than the other ids, but it is looked up
      // under the same root in the same way.
      id = com.calvetec.lib.network.R.id.rvList;
      RecyclerView rvList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      AppCompatTextView tvAreaCode = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.vgArea;
      LinearLayoutCompat vgArea = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vgArea == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here even when every child was found.
      return new AreaSelectBinding((LinearLayoutCompat) rootView, etName, etNumber, rvList,
          tvAreaCode, vgArea);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
