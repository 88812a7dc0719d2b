/*
 * Wraps an already inflated layout whose root is a ConstraintLayout and keeps its two text views
 * as fields, so callers need not look them up again. bind looks up each child by id in order and
 * returns a binding only when both exist; otherwise it throws, naming the first id that was
 * absent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taldefen.batteryhappy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class AgentDateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final AppCompatTextView agentText;
    public final AppCompatTextView dateText;

    public AgentDateBinding(@NonNull ConstraintLayout rootView,
                     AppCompatTextView agentText,
                     AppCompatTextView dateText) {
        this.rootView = rootView;
        this.agentText = agentText;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgentDateBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the absent view; if tvAgent
        // resolves but tvDate does not, id is R.id.tvDate when the throw runs.
        int id;
        missingId: {
            id = R.id.tvAgent;
            AppCompatTextView agentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvAgent);
            if (agentText == null) {
                break missingId;
            }

            id = R.id.tvDate;
            AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvDate);
            if (dateText == null) {
                break missingId;
            }

            // The cast assumes the root passed in is a ConstraintLayout; any other root type fails
            // here with a ClassCastException.
            return new AgentDateBinding((ConstraintLayout) rootView, agentText, dateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
