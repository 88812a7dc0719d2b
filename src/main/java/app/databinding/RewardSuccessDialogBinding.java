/*
 * Holds typed references to a button and three text views of the reward success dialog layout,
 * whose root is a LinearLayoutCompat. bind finds each child by id and throws with the resource
 * name of the first one missing. Both inflate overloads end in bind; the one-argument form passes
 * no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.taldefen.batteryhappy.R;

public final class RewardSuccessDialogBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayoutCompat root;

    public final AppCompatButton btn;

    public final AppCompatTextView tvCount2;

    public final AppCompatTextView tvNewFollows;

    public final AppCompatTextView tvQRCount;

    public RewardSuccessDialogBinding(LinearLayoutCompat root,
                                      AppCompatButton btn,
                                      AppCompatTextView tvCount2,
                                      AppCompatTextView tvNewFollows,
                                      AppCompatTextView tvQRCount) {
        this.root = root;
        this.btn = btn;
        this.tvCount2 = tvCount2;
        this.tvNewFollows = tvNewFollows;
        this.tvQRCount = tvQRCount;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * The final cast requires rootView to be a LinearLayoutCompat. Any other root type throws
     * ClassCastException after all the lookups pass.
     */
    public static RewardSuccessDialogBinding bind(View rootView) {
        int id;
        // Each lookup searches only below rootView, so views with the same ids elsewhere on screen
        // are never picked up.
        missingId: {
            id = R.id.btn;
            AppCompatButton btn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.tvCount2;
            AppCompatTextView tvCount2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCount2 == null) {
                break missingId;
            }

            id = R.id.tvNewFollows;
            AppCompatTextView tvNewFollows = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvNewFollows == null) {
                break missingId;
            }

            id = R.id.tvQRCount;
            AppCompatTextView tvQRCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvQRCount == null) {
                break missingId;
            }

            return new RewardSuccessDialogBinding((LinearLayoutCompat) rootView, btn, tvCount2,
                    tvNewFollows, tvQRCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With a null parent, the root's layout_ attributes are not resolved against any parent, and
     * addView is never reached.
     */
    public static RewardSuccessDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RewardSuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflates detached so that bind gets the new root. Inflating with attach set would return
        // the parent instead.
        View root = inflater.inflate(R.layout.reward_success_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
