/*
 * View binding for the contact-add layout: inflate builds the view tree and hands it to bind,
 * which looks up each required child by id and returns a binding holding them. If any lookup comes
 * back empty, bind stops at the first missing view and throws a NullPointerException naming that
 * id's resource. rv and vgEmpty point at the same objects as resultList and emptyContainer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taldefen.batteryhappy.R;

public final class ContactAddBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayoutCompat rootView;

    public final AppCompatEditText contentInput;

    public final LinearLayoutCompat emptyContainer;

    public final RecyclerView resultList;

    public final AppCompatTextView searchButton;

    /** The results list and empty container under their layout ids. */
    public final RecyclerView rv;

    public final LinearLayoutCompat vgEmpty;

    /**
     * Parameters follow the lookup order in bind.
     */
    public ContactAddBinding(LinearLayoutCompat rootView,
            AppCompatEditText contentInput, RecyclerView resultList,
            AppCompatTextView searchButton, LinearLayoutCompat emptyContainer) {
        this.rootView = rootView;
        this.contentInput = contentInput;
        this.resultList = resultList;
        this.searchButton = searchButton;
        this.emptyContainer = emptyContainer;
        this.rv = resultList;
        this.vgEmpty = emptyContainer;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static ContactAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContactAddBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed while attach is false, so the inflated view itself is returned and
        // added below only on request; attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.new_activity_contact_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContactAddBinding bind(View rootView) {
        // id holds the view being looked up, so the error names the missing one.
        int id;
        // Any break leaves this block with id still set to the view that was not found, which the
        // code after the block turns into the error message.
        missingId: {
            id = R.id.etContent;
            AppCompatEditText contentInput = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentInput == null) {
                break missingId;
            }

            // This id constant and the next two come from another package's R class; the lookup
            // uses only their int values.
            id = com.tencent.qcloud.tuicore.R.id.rv;
            RecyclerView resultList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }

            id = com.tencent.qcloud.tuicore.R.id.tvSearch;
            AppCompatTextView searchButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = com.tencent.qcloud.tuicore.R.id.vgEmpty;
            LinearLayoutCompat emptyContainer = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayoutCompat; any other root type
            // throws ClassCastException.
            return new ContactAddBinding((LinearLayoutCompat) rootView, contentInput, resultList,
                    searchButton, emptyContainer);
        }
        // Reached only through a break; getResourceName gives the package:type/name form of the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
