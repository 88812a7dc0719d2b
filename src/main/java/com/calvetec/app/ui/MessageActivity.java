/*
 * Message-centre screen that hosts the IM conversation list fragment and reacts to two view
 * models. initBinding inserts a TUIConversationFragment whose avatar, block, report and
 * not-logged-in callbacks lead back into this activity. setBindingViewModel creates the
 * ChatViewModel; observeViewModel throws if that field has not been set yet. observeViewModel then
 * subscribes streams that fill the search dialog, show unread counts, open discount screens, show
 * a shop confirm dialog and open user info pages. The dialog, searchDialog and
 * selectedConversation fields are shared: some code sets them and observers and handlers read them
 * later.
 */
package com.calvetec.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import account.OperatorChecker;
import account.ShopChecker;

import app.base3.AppCallbacks;

import chat.ChatPermission;

import com.calvetec.app.operate.ui.OpUserInfoActivity;
import com.calvetec.app.ui.chat.ContactListActivity;
import com.calvetec.app.viewmodel.ChatViewModel;
import com.calvetec.lib.cache.NoticeCache;
import com.calvetec.lib.network.bean.SearchUserBean;
import com.corelibs.bean.SpecialQuotesBean;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.UserHelper;
import com.corelibs.utils.UserInfo;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.ui.ApplyDiscountActivity;
import com.taldefen.batteryhappy.ui.ApplyDiscountResultActivity;

import contact.ContactHelper;

import app.databinding.MessageFragmentBinding;

import app.dialog3.ConfirmDialog2;
import app.dialog3.RemindDialog;
import app.dialog3.SearchUserPickDialog;
import app.dialog3.ServiceDialog;

import dalvito.base.BaseActivity;
import dalvito.base.mvvm.BaseMvvmActivity;
import dalvito.base.mvvm.BaseViewModel;
import dalvito.base.util.LogUtil;

import app.im.ChatMessageSender;
import app.im.ChatSession;

import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import j8.ToastHelper;

public final class MessageActivity extends BaseMvvmActivity<MessageFragmentBinding, MessageViewModel> {
    public static final Companion companion = new Companion(null);
    /**
     * Assigned in setBindingViewModel; observeViewModel and the avatar callback throw while it is
     * still null.
     */
    public ChatViewModel chatViewModel;
    /**
     * Holds the latest shop confirm dialog so the session and clear events can dismiss it; it is
     * replaced each time a shop value arrives.
     */
    public Dialog dialog;
    /**
     * Created by showSearchDialog; the lookup observer and the text listener do nothing while it
     * is null.
     */
    public SearchUserPickDialog searchDialog;
    /**
     * Conversation tapped while not logged in; openChatIfAllowed opens it when permission is
     * granted.
     */
    public ConversationInfo selectedConversation;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Starts this screen with a plain explicit intent carrying no extras.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, MessageActivity.class));
        }
    }

    public static final void toggleNotice(MessageActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Flips the stored notice flag, then redraws the switch, which can also show the service
        // dialog.
        NoticeCache.INSTANCE.setValue(!NoticeCache.INSTANCE.getValue());
        activity.refreshNoticeSwitch();
    }

    /**
     * Called for each ChatPermission value. It opens a chat only when access is granted and
     * onClickNotLogin has saved a conversation. The field is not cleared afterwards, so a later
     * grant opens the same conversation again.
     */
    public static final void openChatIfAllowed(MessageActivity activity, boolean granted) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!granted) {
            return;
        }
        ConversationInfo conversationInfo = activity.selectedConversation;
        if (conversationInfo == null) {
            return;
        }
        TUIConversationUtils.startChatActivity(conversationInfo);
    }

    // Lets the helper callbacks of this screen reach the activity's view model
    public static final MessageViewModel getMessageViewModel(MessageActivity activity) {
        return activity.getViewModel();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Lookup results fill the search dialog; results that arrive before any dialog exists are
        // dropped.
        final Function1 conversationObserver = new Function1() {
            public final void apply(List list) {
                SearchUserPickDialog searchUserPickDialog = MessageActivity.this.searchDialog;
                if (searchUserPickDialog == null) {
                    return;
                }
                searchUserPickDialog.setSearchResults(list);
            }

            @Override
            public Object invoke(Object p0) {
                apply((List) p0);
                return Unit.INSTANCE;
            }
        };
        getViewModel().getLookupResult().observe(this, new FunctionObserver(conversationObserver));
        final Function1 unreadObserver = new Function1() {
            public final void apply(Integer num) {
                // A positive count shows the badge and a subtitle, e.g. 5 gives "5" on the badge
                // and "(5)". A null, zero or negative count hides the badge and shows "(0)".
                if (num != null && num.intValue() > 0) {
                    MessageActivity.this.getBinding().bdMessageCount.setText(String.valueOf(num));
                    UnreadCountTextView unreadCountTextView = MessageActivity.this.getBinding().bdMessageCount;
                    Intrinsics.checkNotNull(unreadCountTextView);
                    unreadCountTextView.setVisibility(View.VISIBLE);
                    MessageActivity.this.getBinding().tvFirstSubtitle.setText("(" + num + ")");
                    return;
                }
                UnreadCountTextView bdMessageCount = MessageActivity.this.getBinding().bdMessageCount;
                Intrinsics.checkNotNullExpressionValue(bdMessageCount, "bdMessageCount");
                bdMessageCount.setVisibility(View.GONE);
                MessageActivity.this.getBinding().tvFirstSubtitle.setText("(0)");
            }

            @Override
            public Object invoke(Object p0) {
                apply((Integer) p0);
                return Unit.INSTANCE;
            }
        };
        getViewModel().getNotRealMsgCount().observe(this, new FunctionObserver(unreadObserver));
        final Function1 applyObserver = new Function1() {
            public final void apply(Integer num) {
                MessageActivity messageActivity = MessageActivity.this;
                // A null rebate status throws here instead of opening the result screen.
                Intrinsics.checkNotNull(num);
                messageActivity.startActivity(ApplyDiscountResultActivity.createIntent(messageActivity, num.intValue()));
            }

            @Override
            public Object invoke(Object p0) {
                apply((Integer) p0);
                return Unit.INSTANCE;
            }
        };
        getViewModel().getRebateStatus().observe(this, new FunctionObserver(applyObserver));
        final Function1 quotesObserver = new Function1() {
            public final void apply(SpecialQuotesBean.InfoBean infoBean) {
                MessageActivity messageActivity = MessageActivity.this;
                // Each quote info value opens the discount application screen carrying that bean.
                messageActivity.startActivity(ApplyDiscountActivity.createIntent(messageActivity, infoBean));
            }

            @Override
            public Object invoke(Object p0) {
                apply((SpecialQuotesBean.InfoBean) p0);
                return Unit.INSTANCE;
            }
        };
        getViewModel().getQuotesInfo().observe(this, new FunctionObserver(quotesObserver));
        final Function1 shopObserver = new Function1() {
            public final void apply(UserInfo.ShopBean shopBean) {
                MessageActivity messageActivity = MessageActivity.this;
                MessageActivity messageActivity2 = MessageActivity.this;
                // Builds a new confirm dialog titled with the shop name, with ShopRetryAction and
                // ShopReloadAction as its two actions. It is stored in the dialog field so later
                // events can close it. A null shop name throws before the dialog is built.
                String shopName = shopBean.getShopName();
                Intrinsics.checkNotNullExpressionValue(shopName, "getShopName(...)");
                MessageActivity messageActivity3 = MessageActivity.this;
                ShopRetryAction shopRetryAction = new ShopRetryAction(messageActivity3);
                MessageActivity messageActivity4 = MessageActivity.this;
                messageActivity.dialog = new ConfirmDialog2(messageActivity2, shopName, shopRetryAction, new ShopReloadAction(messageActivity4));
                Dialog dialog = MessageActivity.this.dialog;
                if (dialog != null) {
                    dialog.show();
                }
            }

            @Override
            public Object invoke(Object p0) {
                apply((UserInfo.ShopBean) p0);
                return Unit.INSTANCE;
            }
        };
        getViewModel().getBossShop().observe(this, new FunctionObserver(shopObserver));
        final Function1 joinObserver = new Function1() {
            public final void apply(Void event) {
                // A session event closes the shop dialog if one exists and then shows a
                // join-success toast.
                Dialog dialog = MessageActivity.this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastMgr.show("Join success");
            }

            @Override
            public Object invoke(Object p0) {
                apply((Void) p0);
                return Unit.INSTANCE;
            }
        };
        getViewModel().getSessionEvent().observe(this, new FunctionObserver(joinObserver));
        final Function1 dismissObserver = new Function1() {
            public final void apply(Void event) {
                // A clear event only closes the shop dialog and shows no message.
                Dialog dialog = MessageActivity.this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public Object invoke(Object p0) {
                apply((Void) p0);
                return Unit.INSTANCE;
            }
        };
        getViewModel().getClearEvent().observe(this, new FunctionObserver(dismissObserver));
        // Chat permission results are handed to openChatIfAllowed along with this activity.
        ChatPermission.INSTANCE.observe(this, granted -> openChatIfAllowed(this, granted));
        ChatViewModel chatViewModel = this.chatViewModel;
        // If setBindingViewModel has not run, this throws before the user ID observer is attached.
        if (chatViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatViewModel");
            chatViewModel = null;
        }
        final Function1 userIdObserver = new Function1() {
            public final void apply(Integer num) {
                // Opens the operator user info page for the numeric ID as text; a null value
                // becomes the string "null".
                OpUserInfoActivity.Companion.start(MessageActivity.this.getActivity(), String.valueOf(num));
            }

            @Override
            public Object invoke(Object p0) {
                apply((Integer) p0);
                return Unit.INSTANCE;
            }
        };
        chatViewModel.getUserIdResult().observe(this, new FunctionObserver(userIdObserver));
        // Each time the observers are set up, the full IM blacklist is fetched, and
        // BlacklistLoadCallback then clears it.
        V2TIMManager.getFriendshipManager().getBlackList(new BlacklistLoadCallback());
    }

    @Override
    public void setBindingViewModel(MessageViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Binds the main view model to the layout before the ChatViewModel is created and
        // observed.
        getBinding().setViewModel(viewModel);
        // The chat view model comes from this activity's ViewModelProvider. The base class
        // observes it, and it is stored for observeViewModel and the avatar callback.
        BaseViewModel chatViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ChatViewModel.class);
        BaseMvvmActivity.observeWith(this, chatViewModel);
        this.chatViewModel = (ChatViewModel) chatViewModel;
    }

    @Override
    public MessageViewModel createViewModel() {
        // Fetched through ViewModelProvider, so the same instance comes back while the activity's
        // ViewModel store lives, for example across a configuration change.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(MessageViewModel.class);
    }

    public final void showSearchDialog() {
        // A new dialog is built on every call and kept in searchDialog so lookup results can reach
        // it.
        this.searchDialog = new SearchUserPickDialog(this, new SearchUserPickDialog.UserPickListener() {
            @Override
            public void onSearchTextChanged(String s) {
                Intrinsics.checkNotNullParameter(s, "s");
                SearchUserPickDialog searchUserPickDialog = MessageActivity.this.searchDialog;
                if (searchUserPickDialog != null && searchUserPickDialog.isShowing()) {
                    // Searches only for text longer than two characters: "ab" clears the results,
                    // while "abc" calls searchMessages. Text typed while the dialog is hidden is
                    // ignored.
                    if (s.length() > 2) {
                        MessageActivity.this.getViewModel().searchMessages(s);
                    } else {
                        searchUserPickDialog.setSearchResults(null);
                    }
                }
            }

            @Override
            public void onUserSelected(SearchUserBean bean) {
                Intrinsics.checkNotNullParameter(bean, "bean");
                String imid = bean.getImid();
                // A picked user with no IM ID cannot be chatted with, so a toast explains that the
                // shop is not registered.
                if (imid == null || imid.length() == 0) {
                    ToastHelper.INSTANCE.show(MessageActivity.this, "Sorry this shop name is not registered pls ask customer to register.", 1, false);
                    return;
                }
                // Starts a chat with the picked IM ID, leaving the second argument at its default.
                ChatMessageSender.startChat$default(ChatMessageSender.INSTANCE, imid, null, 2, null);
            }
        });
        SearchUserPickDialog searchUserPickDialog = this.searchDialog;
        if (searchUserPickDialog != null) {
            searchUserPickDialog.show();
        }
    }

    public final void refreshNoticeSwitch() {
        // Chooses the open or closed switch image from the current NoticeCache value.
        getBinding().ivSecond.setImageResource(NoticeCache.INSTANCE.getValue() ? R.drawable.ic_switch_open_ju : R.drawable.ic_switch_close);
        // The service dialog appears only when notices are on and ContactHelper finds no contact.
        // Because initClickListener calls this method, the dialog can also appear at startup.
        if (NoticeCache.INSTANCE.getValue() && !ContactHelper.INSTANCE.hasContact(AppCallbacks.Companion.getContext())) {
            new ServiceDialog(this).show();
        }
    }

    @Override
    public int getStatusBarColor() {
        return android.R.color.white;
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        View view = getBinding().itemFirst;
        Intrinsics.checkNotNull(view);
        // The contact list entry is shown only when the logged-in IM user is not an operator.
        view.setVisibility(!OperatorChecker.INSTANCE.isOperator(TUILogin.getUserId()) ? View.VISIBLE : View.GONE);
        view.setOnClickListener(clicked -> onContactListClick(this, clicked));
        View view2 = getBinding().itemSecond;
        Intrinsics.checkNotNull(view2);
        // Hidden only when the user is neither an operator nor a platform user
        view2.setVisibility(!OperatorChecker.INSTANCE.isOperator(TUILogin.getUserId())
                && !ShopChecker.INSTANCE.isPlatformUser(UserHelper.getUserIdString()) ? View.GONE : View.VISIBLE);
        // Opens the user info page without a user ID.
        view2.setOnClickListener(clicked -> onOpUserInfoClick(this, clicked));
        View view3 = getBinding().layoutList;
        Intrinsics.checkNotNull(view3);
        // The search entry follows the reverse rule: it is shown only to operators, and tapping it
        // opens the search dialog.
        view3.setVisibility(OperatorChecker.INSTANCE.isOperator(TUILogin.getUserId()) ? View.VISIBLE : View.GONE);
        view3.setOnClickListener(clicked -> onSearchClick(this, clicked));
        getBinding().ivFirst.setOnClickListener(clicked -> onBackClick(this, clicked));
        getBinding().layoutFirst.setOnClickListener(clicked -> onMessageClick(this, clicked));
        // Draws the switch once during setup so it matches the stored flag before any toggle.
        refreshNoticeSwitch();
        getBinding().tvSecondSubtitle.setOnClickListener(clicked -> toggleNotice(this, clicked));
    }

    public static final void onContactListClick(MessageActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ContactListActivity.launcher.start(activity.getActivity());
    }

    public static final void onOpUserInfoClick(MessageActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        OpUserInfoActivity.Companion.start$default(OpUserInfoActivity.Companion, activity.getActivity(), null, 2, null);
    }

    public static final void onSearchClick(MessageActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.showSearchDialog();
    }

    public static final void onBackClick(MessageActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    public static final void onMessageClick(MessageActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // This starts the MessageActivity class from the batteryhappy ui package, which is a
        // different class from this screen.
        activity.startActivity(new Intent(activity, com.taldefen.batteryhappy.ui.MessageActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_list;
    }

    @Override
    public void initBinding() {
        super.initBinding();
        // Creates the conversation fragment and installs callbacks that route its row actions back
        // to this activity. replace then puts it into vgContainer, removing any fragment already
        // there.
        TUIConversationFragment conversationFragment = new TUIConversationFragment();
        conversationFragment.setAppCallback(new TUIConversationFragment.AppCallback() {
            @Override
            public void onClickAvatar(ConversationInfo info) {
                V2TIMConversation conversation;
                String userID;
                // Avatar taps with no conversation or an empty user ID do nothing.
                if (info != null && (conversation = info.getConversation()) != null) {
                    userID = conversation.getUserID();
                } else {
                    userID = null;
                }
                if ((userID == null || userID.length() == 0 ? 1 : 0) != 0) {
                    return;
                }
                ChatViewModel model = MessageActivity.this.chatViewModel;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chatViewModel");
                    model = null;
                }
                // The lookup result arrives later through the user ID observer registered in
                // observeViewModel.
                model.queryUserId(userID);
                // Writes the whole tapped conversation as JSON to the log only when debug logging
                // is enabled.
                if (LogUtil.INSTANCE.isDebugEnabled()) {
                    Log.d("appLog", "点击了：" + JsonUtil.INSTANCE.getGson().toJson(info));
                }
            }

            @Override
            public void onClickBlock(final ConversationInfo info) {
                V2TIMConversation conversation;
                String userID;
                if (info != null && (conversation = info.getConversation()) != null) {
                    userID = conversation.getUserID();
                } else {
                    userID = null;
                }
                // Uses the same empty-user-ID guard as the avatar callback, because blocking needs
                // the peer user ID.
                if ((userID == null || userID.length() == 0 ? 1 : 0) != 0) {
                    return;
                }
                String string = MessageActivity.this.getString(R.string.block_im_prompt);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Fills the prompt with the conversation's display name. The confirm button then
                // runs BlockConfirmAction with this fragment.
                String format = String.format(string, Arrays.copyOf(new Object[]{info.getShowName()}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
                BaseActivity activity = MessageActivity.this.getActivity();
                String string2 = MessageActivity.this.getString(R.string.continue_block);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                new RemindDialog(activity, null, format, 0, null, new RemindDialog.DialogButton(string2, new BlockConfirmAction(MessageActivity.this, info, conversationFragment)), 26, null).show();
            }

            @Override
            public void onClickBlockReport(final ConversationInfo info) {
                // Only a null conversation is rejected here; ReportConfirmAction checks the user
                // ID itself once the user confirms.
                if (info == null) {
                    return;
                }
                String string = MessageActivity.this.getString(R.string.report_im_prompt);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String format = String.format(string, Arrays.copyOf(new Object[]{info.getShowName()}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
                BaseActivity activity = MessageActivity.this.getActivity();
                String string2 = MessageActivity.this.getString(R.string.continue_report);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // The confirm button runs ReportConfirmAction, which starts the history, send,
                // blacklist and delete chain.
                new RemindDialog(activity, null, format, 0, null, new RemindDialog.DialogButton(string2, new ReportConfirmAction(MessageActivity.this, info, conversationFragment)), 26, null).show();
            }

            @Override
            public void onClickNotLogin(ConversationInfo info) {
                // Remembers the conversation so openChatIfAllowed can open it when a granted
                // ChatPermission value arrives.
                MessageActivity.this.selectedConversation = info;
                UserInfo user = UserHelper.getrUser();
                // With no stored user, login is attempted with a null IM ID; otherwise the shop's
                // IM ID is used.
                if (user == null) {
                    ChatSession.INSTANCE.login(null, null);
                } else {
                    ChatSession.INSTANCE.login(user.getShop().getImid(), null);
                }
            }
        });
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        beginTransaction.replace(R.id.vgContainer, conversationFragment).commit();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Refreshes the unread count each time the activity comes back from being stopped, such as
        // after another screen covered it.
        getViewModel().fetchUnreadCount();
    }
}
