/*
 * Wraps an inflated activity_collect_return layout so its spinner, start text, scan view and
 * status view can be used as typed fields instead of repeated lookups. Callers get an instance
 * through inflate, which inflates the layout and then calls bind, or by calling bind on a view
 * tree they already hold. bind checks each required child in turn and fails on the first one that
 * is absent. The constructor only stores references, so the binding stays usable for as long as
 * the view tree exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.taldefen.batteryhappy.R;
import dorvezo.app.lib.view.ImageVerticalTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCollectReturnBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final AppCompatSpinner spinner;

    public final TextView tvStartCollect;

    public final ImageVerticalTextView viewScan;

    public final View viewStatus;
    /**
     * spinnerShop and ivScan are not separate views: the constructor points them at the same
     * objects as spinner and viewScan, so either name reaches the same widget.
     */
    public final AppCompatSpinner spinnerShop;
    public final ImageVerticalTextView ivScan;

    public ActivityCollectReturnBinding(LinearLayout rootView,
                                        AppCompatSpinner spinner, TextView tvStartCollect,
                                        ImageVerticalTextView viewScan, View viewStatus) {
        this.rootView = rootView;
        this.spinner = spinner;
        this.tvStartCollect = tvStartCollect;
        this.viewScan = viewScan;
        this.viewStatus = viewStatus;
        this.spinnerShop = spinner;
        this.ivScan = viewScan;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCollectReturnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCollectReturnBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToParent false so the root gets layout parameters from
        // the parent without being added to it. It is added below only when the caller asks, which
        // keeps attachment to a single addView call.
        View root = inflater.inflate(R.layout.activity_collect_return, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCollectReturnBinding bind(View rootView) {
        int id;
        // Each lookup that returns null records its id and breaks out of this block; reaching the
        // end of the block means all four views were found.
        missingId:
        {
            AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, R.id.spinner);
            if (spinner == null) {
                id = R.id.spinner;
                break missingId;
            }

            TextView tvStartCollect = ViewBindings.findChildViewById(rootView, R.id.tv_start_collect);
            if (tvStartCollect == null) {
                id = R.id.tv_start_collect;
                break missingId;
            }

            ImageVerticalTextView viewScan = ViewBindings.findChildViewById(rootView, R.id.viewScan);
            if (viewScan == null) {
                id = R.id.viewScan;
                break missingId;
            }

            // The status view's id comes from a different resource class than the other three, so
            // the lookup succeeds only if the layout uses that id.
            View viewStatus = ViewBindings.findChildViewById(rootView, com.tencent.qcloud.tuicore.R.id.viewStatus);
            if (viewStatus == null) {
                id = com.tencent.qcloud.tuicore.R.id.viewStatus;
                break missingId;
            }

            return new ActivityCollectReturnBinding((LinearLayout) rootView, spinner, tvStartCollect,
                    viewScan, viewStatus);
        }
        // Turns the numeric id into its resource name so the message shows which view was absent;
        // for example, a missing spinner is reported by the spinner id because it is checked
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
