/*
 * Hosts the contact list fragment under a search box and an add button. After every change, the
 * text in the box is passed to the fragment as a filter. The add button opens AddContactActivity,
 * and coming back to this activity reloads the contacts so that ones added meanwhile appear.
 */
package com.calvetec.app.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.taldefen.batteryhappy.R;

import dalvito.base.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ContactListActivity extends BaseActivity {
    public static final ContactListLauncher launcher = new ContactListLauncher(null);
    public final int layoutId;
    /**
     * Created with the activity and kept for its whole lifetime. The search watcher and onRestart
     * therefore always talk to the fragment that was placed in the container.
     */
    public final ContactListFragment contactFragment;

    public ContactListActivity() {
        layoutId = R.layout.new_activity_contact_list;
        contactFragment = ContactListFragment.factory.create();
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        ContactListActivity activity = this;
        findViewById(R.id.viewAdd).setOnClickListener(view -> onAddClick(activity, view));
    }

    @Override
    public void initBinding() {
        // The layout must be set first, because the fragment transaction and the findViewById
        // lookups need vgContainer and etContent to exist.
        setContentView(getLayoutId());
        getSupportFragmentManager().beginTransaction().replace(R.id.vgContainer, contactFragment).commit();
        View view = findViewById(R.id.etContent);
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // A null editable is passed on as a null filter.
                ContactListActivity.access$getContactFragment(ContactListActivity.this).search(editable != null ? editable.toString() : null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart runs when the activity returns from being stopped, for example after
        // AddContactActivity closes.
        contactFragment.refreshContacts();
    }

    public static final ContactListFragment access$getContactFragment(ContactListActivity activity) {
        return activity.contactFragment;
    }

    public static final void onAddClick(ContactListActivity activity, View view) {
        AddContactActivity.launcher.start(activity.getActivity());
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public static final class ContactListLauncher {
        public ContactListLauncher() {}

        public ContactListLauncher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, ContactListActivity.class));
        }
    }
}
