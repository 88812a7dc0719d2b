/*
 * Searches for a contact by phone number and, on a tap, adds that contact and opens a chat with
 * it. The search button checks the trimmed input before asking the view model to search. The view
 * model's result LiveData drives both the list and an empty-state view. The click handler reads
 * the tapped entry back from that same LiveData value, and the keyboard is raised on entry so
 * typing can start at once.
 */
package com.calvetec.app.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.ContactBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import contactlist.ContactAdapter;

import app.databinding.ContactAddBinding;

import dalvito.base2.mvvm.BaseMvvmActivity;

import app.im.ChatMessageSender;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import j8.ToastHelper;

public final class AddContactActivity extends BaseMvvmActivity<ContactAddBinding, AddContactViewModel> {
    public static final AddContactLauncher launcher = new AddContactLauncher(null);
    /**
     * One lazily built adapter, shared by initView, the result observer and the item click
     * listener.
     */
    public final Lazy adapter = LazyKt.lazy(ContactAdapterFactory.INSTANCE);

    public static final void onSearchClick(AddContactActivity activity, View view) {
        // Trimming means spaces around the number neither count towards its length nor reach the
        // search.
        String keyword = StringsKt.trim(String.valueOf(activity.getBinding().contentInput.getText())).toString();
        if (keyword.length() == 0) {
            ToastHelper.show$default(ToastHelper.INSTANCE, activity, "Put the phone number to search", 0, false, 4, null);
            return;
        }
        // The check counts characters, not digits. "  12345678 " trims to 8 characters and is
        // rejected, while any 9 or more characters pass.
        if (keyword.length() < 9) {
            ToastHelper.show$default(ToastHelper.INSTANCE, activity, "Please enter a valid phone number", 0, false, 4, null);
            return;
        }
        activity.getViewModel().searchContact(keyword);
    }

    public static final void onContactClick(AddContactActivity activity, BaseQuickAdapter adapter, View view, int position) {
        // The entry is read from the view model's current result rather than from the adapter. The
        // two match because the observer gives the adapter that same list. getOrNull yields null
        // for a position outside it.
        List list = (List) activity.getViewModel().getAddContactResult().getValue();
        ContactBean bean;
        if (list != null) {
            bean = (ContactBean) CollectionsKt.getOrNull(list, position);
        } else {
            bean = null;
        }
        // The two steps are independent: a contact with an id but no imid is only added, and one
        // with only an imid only gets the chat.
        if (bean != null) {
            String id = bean.getId();
            if (id != null) {
                activity.getViewModel().addContact(id);
            }
        }
        if (bean != null) {
            String imid = bean.getImid();
            if (imid != null) {
                ChatMessageSender.sendMessageWithDefaults(ChatMessageSender.INSTANCE, imid, null, 2, null);
            }
        }
    }

    @Override
    public void observeData() {
        super.observeData();
        LiveData data = getViewModel().getAddContactResult();
        final class ContactsObserver extends Lambda implements Function1 {
            public final void onContacts(List list) {
                // For a null or empty result the adapter is not cleared. Its old rows stay in the
                // hidden list until the next non-empty result replaces them.
                if (list == null || list.isEmpty()) {
                    View listView = AddContactActivity.access$getBinding(AddContactActivity.this).rv;
                    listView.setVisibility(View.GONE);
                    View emptyView = AddContactActivity.access$getBinding(AddContactActivity.this).vgEmpty;
                    emptyView.setVisibility(View.VISIBLE);
                    return;
                }
                AddContactActivity.access$getAdapter(AddContactActivity.this).setList(list);
                View listView = AddContactActivity.access$getBinding(AddContactActivity.this).rv;
                listView.setVisibility(View.VISIBLE);
                View emptyView = AddContactActivity.access$getBinding(AddContactActivity.this).vgEmpty;
                emptyView.setVisibility(View.GONE);
            }

            public ContactsObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onContacts((List) o);
                return Unit.INSTANCE;
            }
        }
        ContactsObserver observer = new ContactsObserver();
        data.observe(this, new ContactFunctionObserver(observer));
    }

    @Override
    public AddContactViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AddContactViewModel.class);
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        AddContactActivity activity = this;
        getBinding().searchButton.setOnClickListener(view -> onSearchClick(activity, view));
        getAdapter().setOnItemClickListener((quickAdapter, view, position) -> onContactClick(activity, quickAdapter, view, position));
    }

    @Override
    public void initView() {
        super.initView();
        getBinding().contentInput.requestFocus();
        // Together with requestFocus, this asks the window to show the soft keyboard as soon as
        // the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        RecyclerView recyclerView = getBinding().rv;
        recyclerView.setLayoutManager(new LinearLayoutManager(getSelf()));
        recyclerView.setAdapter(getAdapter());
    }

    /**
     * Static accessors that let the inner observer class reach the adapter and the binding.
     */
    public static final ContactAdapter access$getAdapter(AddContactActivity activity) {
        return activity.getAdapter();
    }

    public static final ContactAddBinding access$getBinding(AddContactActivity activity) {
        return activity.getBinding();
    }

    public final ContactAdapter getAdapter() {
        return (ContactAdapter) adapter.getValue();
    }

    @Override
    public ContactAddBinding createBinding() {
        ContactAddBinding binding = ContactAddBinding.inflate(getLayoutInflater());
        return binding;
    }

    public static final class AddContactLauncher {
        public AddContactLauncher() {}

        public AddContactLauncher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, AddContactActivity.class));
        }
    }
}
