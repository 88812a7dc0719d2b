/*
 * Displays the signed-in shop's airtime record history: a title bar linking to the app service
 * chat, the shop's avatar, name and phone, and a list of records fed by the view model's LiveData.
 * The title binding and the adapter are lazy and shared. The header handed to the base page, its
 * click listener, the RecyclerView and the LiveData observer therefore all work on the same
 * instances. A refresh button asks the view model to reload, and each new record list reaches the
 * adapter with one trailing extra row.
 */
package com.calvetec.app.ui.aritime;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.AirtimeRecordItem;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.qcloud.tuicore.R;

import app.databinding.ActivityHistoryBinding;
import app.databinding.LayoutPageTitleBinding;

import decoration.SpaceItemDecoration;

import dalvito.base2.mvvm.page.BasePageMvvmActivity;

import app.im.ChatMessageSender;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.media.ImageLoader;

import recordlist.AirtimeRecordAdapter;

import google.signin.UserSessionHelper;

public final class AirtimeRecordActivity extends BasePageMvvmActivity<ActivityHistoryBinding, AirtimeRecordViewModel> {
    public static final AirtimeRecordLauncher launcher = new AirtimeRecordLauncher(null);
    /**
     * Inflated on first access. getHeaderView and initClickListener must get this same instance,
     * otherwise the menu listener would be attached to a view that is never shown.
     */
    public final Lazy titleBinding;
    public final Lazy adapter;

    public AirtimeRecordActivity() {
        final class TitleBindingInitializer extends Lambda implements Function0 {
            public TitleBindingInitializer() {
                super(0);
            }

            @Override
            public final LayoutPageTitleBinding invoke() {
                return LayoutPageTitleBinding.inflate(AirtimeRecordActivity.this.getLayoutInflater());
            }
        }
        titleBinding = LazyKt.lazy(new TitleBindingInitializer());
        adapter = LazyKt.lazy(AirtimeAdapterFactory.INSTANCE);
    }

    @Override
    public void observeData() {
        super.observeData();
        LiveData data = getViewModel().getLiveData();
        final class RecordsObserver extends Lambda implements Function1 {
            /**
             * Null emissions are ignored and the adapter keeps its previous rows. The records are
             * copied into a new list, so appending the extra row never changes the LiveData's own
             * list.
             */
            public final void onRecords(List list) {
                if (list != null) {
                    List items = new ArrayList<>();
                    items.addAll(list);
                    // An extra item of view type 1 is shown after the records
                    AirtimeRecordItem item = new AirtimeRecordItem(0L, 0, null, null, 0, null, 0, 127, null);
                    item.setViewType(1);
                    items.add(item);
                    AirtimeRecordActivity.access$getAdapter(AirtimeRecordActivity.this).updateRecords(items);
                }
            }

            public RecordsObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onRecords((List) o);
                return Unit.INSTANCE;
            }
        }
        RecordsObserver observer = new RecordsObserver();
        // The wrapper forwards each value into onRecords. Observing with this activity as owner
        // ties delivery to its lifecycle.
        data.observe(this, new AirtimeFunctionObserver(observer));
    }

    @Override
    public AirtimeRecordViewModel createViewModel() {
        // NewInstanceFactory builds the view model through its no-argument constructor. The
        // provider returns the same instance for this activity for as long as its store is kept.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AirtimeRecordViewModel.class);
    }

    @Override
    public View getHeaderView() {
        getTitleBinding().titleBar.setTitle("Airtime Record");
        getTitleBinding().menuView.setText("APP service");
        getTitleBinding().menuView.setTextColor(Color.parseColor("#FF3600"));
        getTitleBinding().menuView.setImageResource(R.drawable.app_ic_chat);
        ConstraintLayout root = getTitleBinding().getRoot();
        return root;
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        getTitleBinding().menuView.setOnClickListener(view -> openAppService(view));
        AirtimeRecordActivity activity = this;
        // Retrying only calls refreshData; the new rows arrive later through the observer set up
        // in observeData.
        getContentBinding().tvRefresh.setOnClickListener(view -> onRetryClick(activity, view));
    }

    @Override
    public void initData() {
        super.initData();
        QMUIRadiusImageView avatarView = getContentBinding().ivAvatar;
        UserSessionHelper session = UserSessionHelper.INSTANCE;
        // Loads the shop front photo into the avatar, falling back to the default avatar drawable.
        ImageLoader.loadImage$default(avatarView, session.getShopFrontPhoto(), null, com.taldefen.batteryhappy.R.drawable.ic_default_avatar_web, 2, null);
        getContentBinding().tvName.setText(session.getShopName());
        // The stored number is shown with a leading plus, so 12345 appears as +12345.
        getContentBinding().tvPhone.setText("+" + session.getPhoneNumber());
    }

    @Override
    public void initView() {
        super.initView();
        RecyclerView recyclerView = getContentBinding().rvList;
        recyclerView.setLayoutManager(new LinearLayoutManager(getSelf()));
        recyclerView.setAdapter(getAdapter());
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 100, 0, 0, 0, 29, null));
    }

    public static final void openAppService(View view) {
        ChatMessageSender.INSTANCE.openService();
    }

    public static final void onRetryClick(AirtimeRecordActivity activity, View view) {
        activity.getViewModel().refreshData();
    }

    /**
     * Static accessor that lets the inner observer class reach the lazy adapter.
     */
    public static final AirtimeRecordAdapter access$getAdapter(AirtimeRecordActivity activity) {
        return activity.getAdapter();
    }

    public final LayoutPageTitleBinding getTitleBinding() {
        return (LayoutPageTitleBinding) titleBinding.getValue();
    }

    @Override
    public ActivityHistoryBinding createContentBinding() {
        ActivityHistoryBinding contentBinding = ActivityHistoryBinding.inflate(getLayoutInflater());
        return contentBinding;
    }

    public final AirtimeRecordAdapter getAdapter() {
        return (AirtimeRecordAdapter) adapter.getValue();
    }

    public static final class AirtimeRecordLauncher {
        public AirtimeRecordLauncher() {}

        public AirtimeRecordLauncher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            // Starts with no extras; the activity reads everything it shows from the session and
            // its view model.
            context.startActivity(new Intent(context, AirtimeRecordActivity.class));
        }
    }
}
