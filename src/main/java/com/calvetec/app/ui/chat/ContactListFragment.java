/*
 * Shows the user's contacts as a refreshable list and opens a chat when one is tapped. Two view
 * model LiveData feed the same adapter: getLiveData with the full list and getContacts with the
 * filtered list, so whichever emitted last is what the user sees. The hosting activity drives the
 * fragment through refreshContacts and search, and new instances come from the static factory.
 */
package com.calvetec.app.ui.chat;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.calvetec.lib.network.R;
import com.calvetec.lib.network.bean.ContactBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import contactlist.ContactAdapter;

import dalvito.base.mvvm.page.list.BaseListPageFragment;

import app.im.ChatMessageSender;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class ContactListFragment extends BaseListPageFragment<ContactListViewModel, ContactAdapter> {
    public static final ContactListFragmentFactory factory = new ContactListFragmentFactory(null);

    public static final void onContactClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        // Taps on anything that is not a ContactBean, including a missing item, are ignored.
        if (!(item instanceof ContactBean)) {
            return;
        }
        ChatMessageSender sender = ChatMessageSender.INSTANCE;
        String imid = ((ContactBean) item).getImid();
        // A contact without an imid is still passed on, as an empty string.
        ChatMessageSender.sendMessageWithDefaults(sender, imid == null ? "" : imid, null, 2, null);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        LiveData data = getViewModel().getLiveData();
        final class ContactsObserver extends Lambda implements Function1 {
            public ContactsObserver() {
                super(1);
            }

            public final void onContacts(List list) {
                ContactListFragment.access$getAdapter(ContactListFragment.this).setList(list);
            }

            @Override
            public Object invoke(Object o) {
                onContacts((List) o);
                return Unit.INSTANCE;
            }
        }
        ContactsObserver contactsObserver = new ContactsObserver();
        data.observe(this, new ContactListFunctionObserver(contactsObserver));
        // Search results replace the adapter's list just as a full load does. After a filter, a
        // later refresh shows every contact again until the next filter result arrives.
        LiveData searchData = getViewModel().getContacts();
        final class SearchResultsObserver extends Lambda implements Function1 {
            public SearchResultsObserver() {
                super(1);
            }

            public final void onContacts(List list) {
                ContactListFragment.access$getAdapter(ContactListFragment.this).setList(list);
            }

            @Override
            public Object invoke(Object o) {
                onContacts((List) o);
                return Unit.INSTANCE;
            }
        }
        SearchResultsObserver searchObserver = new SearchResultsObserver();
        searchData.observe(this, new ContactListFunctionObserver(searchObserver));
    }

    @Override
    public void initRefreshLayout(View view) {
        // After the base setup, item clicks go to onContactClick, which reads the tapped item from
        // the adapter itself.
        super.initRefreshLayout(view);
        ((ContactAdapter) getAdapter()).setOnItemClickListener((quickAdapter, itemView, position) -> onContactClick(quickAdapter, itemView, position));
    }

    @Override
    public ContactListViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ContactListViewModel.class);
    }

    @Override
    public void bindEmptyClickListeners(View view) {
        super.bindEmptyClickListeners(view);
        TextView contentView;
        // The empty view may be null or may lack tvContent; in either case the text is left
        // unchanged.
        if (view != null) {
            contentView = (TextView) view.findViewById(R.id.tvContent);
        } else {
            contentView = null;
        }
        if (contentView == null) {
            return;
        }
        // The view id comes from the network library's R, while the text comes from the app's own
        // string resources.
        contentView.setText(getString(com.taldefen.batteryhappy.R.string.no_contact));
    }

    public static final ContactAdapter access$getAdapter(ContactListFragment fragment) {
        return (ContactAdapter) fragment.getAdapter();
    }

    @Override
    public void bindViewModel(ContactListViewModel viewModel) {
    }

    @Override
    public ContactAdapter createAdapter() {
        return new ContactAdapter();
    }

    /**
     * Both methods only forward to the view model; the resulting list reaches the adapter through
     * the observers set up in initObserver.
     */
    public final void refreshContacts() {
        getViewModel().refreshData();
    }

    public final void search(String content) {
        getViewModel().filterContacts(content);
    }

    public static final class ContactListFragmentFactory {
        public ContactListFragmentFactory() {}

        public ContactListFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final ContactListFragment create() {
            // Each call builds a new fragment that is not yet attached; the caller must add it to
            // a container.
            return new ContactListFragment();
        }
    }
}
