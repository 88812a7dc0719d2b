// Stand-in for TUIKit's tuiconversation (source-only UI kit, not served): the conversation list
// view, built in code over the IM stand-in's conversations. A tap opens the chat (or, while
// logged out, asks the app to log in), the avatar reports its user, a long press offers block
// and report.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;

import java.util.ArrayList;
import java.util.List;

public class ConversationLayout extends FrameLayout {
    private final ConversationAdapter adapter = new ConversationAdapter();
    private TUIConversationFragment.AppCallback appCallback;

    public ConversationLayout(Context context) {
        super(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAppCallback(TUIConversationFragment.AppCallback appCallback) {
        this.appCallback = appCallback;
    }

    /** Reloads the rows; while nobody is logged in the list is empty. */
    public void loadConversation() {
        // The whole list comes in one call; TUIKit loads it in pages.
        V2TIMManager.getConversationManager().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> conversations) {
                List<ConversationInfo> rows = new ArrayList<>();
                for (V2TIMConversation conversation : conversations) {
                    rows.add(ConversationUtils.convertV2TIMConversation(conversation));
                }
                adapter.setRows(rows);
            }

            @Override
            public void onError(int code, String desc) {
                adapter.setRows(new ArrayList<>());
            }
        });
    }

    /** Deletes the conversation from the IM stand-in and its row from the list. */
    public void deleteConversation(ConversationInfo info) {
        if (info == null) {
            return;
        }
        V2TIMManager.getConversationManager().deleteConversation(info.getConversationId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                adapter.removeRow(info);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void onRowClick(ConversationInfo info) {
        if (TUILogin.isUserLogined()) {
            TUIConversationUtils.startChatActivity(info);
        } else if (appCallback != null) {
            appCallback.onClickNotLogin(info);
        }
    }

    private void onRowLongClick(View row, ConversationInfo info) {
        PopupMenu menu = new PopupMenu(getContext(), row);
        menu.getMenu().add(0, 1, 0, "Block");
        menu.getMenu().add(0, 2, 1, "Report");
        menu.setOnMenuItemClickListener(item -> {
            if (appCallback == null) {
                return true;
            }
            if (item.getItemId() == 1) {
                appCallback.onClickBlock(info);
            } else {
                appCallback.onClickBlockReport(info);
            }
            return true;
        });
        menu.show();
    }

    private static String lastMessageText(V2TIMMessage message) {
        if (message == null) {
            return "";
        }
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return message.getTextElem().getText();
            case V2TIMMessage.V2TIM_ELEM_TYPE_MERGER:
                return "[Chat history]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return "[Picture]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                // the app's bean of the message says what it shows
                TUIMessageBean bean = ChatMessageParser.parseMessage(message);
                return bean != null ? bean.onGetDisplayString() : "[Custom message]";
            default:
                return "[Message]";
        }
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        final TextView avatar;
        final TextView name;
        final TextView lastMessage;
        final UnreadCountTextView unread;

        RowHolder(LinearLayout row, TextView avatar, TextView name, TextView lastMessage, UnreadCountTextView unread) {
            super(row);
            this.avatar = avatar;
            this.name = name;
            this.lastMessage = lastMessage;
            this.unread = unread;
        }
    }

    private class ConversationAdapter extends RecyclerView.Adapter<RowHolder> {
        private List<ConversationInfo> rows = new ArrayList<>();

        void setRows(List<ConversationInfo> rows) {
            this.rows = rows;
            notifyDataSetChanged();
        }

        void removeRow(ConversationInfo info) {
            int index = rows.indexOf(info);
            if (index < 0) {
                for (int i = 0; i < rows.size(); i++) {
                    if (TextUtils.equals(rows.get(i).getConversationId(), info.getConversationId())) {
                        index = i;
                        break;
                    }
                }
            }
            if (index >= 0) {
                rows.remove(index);
                notifyItemRemoved(index);
            }
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (12 * density);

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // The avatar is the first letter of the name on a grey circle, and no time of the last
            // message is shown; TUIKit's rows load the face picture and show that time.
            TextView avatar = new TextView(context);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.LTGRAY);
            avatar.setBackground(circle);
            avatar.setGravity(Gravity.CENTER);
            avatar.setTextColor(Color.WHITE);
            int size = (int) (44 * density);
            row.addView(avatar, new LinearLayout.LayoutParams(size, size));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding, 0, padding, 0);
            TextView name = new TextView(context);
            name.setTextColor(Color.BLACK);
            name.setTypeface(Typeface.DEFAULT_BOLD);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            name.setSingleLine(true);
            texts.addView(name);
            TextView lastMessage = new TextView(context);
            lastMessage.setTextColor(Color.GRAY);
            lastMessage.setSingleLine(true);
            lastMessage.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(lastMessage);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            UnreadCountTextView unread = new UnreadCountTextView(context);
            row.addView(unread, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RowHolder(row, avatar, name, lastMessage, unread);
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            ConversationInfo info = rows.get(position);
            String showName = info.getShowName();
            holder.avatar.setText(TextUtils.isEmpty(showName) ? "" : showName.substring(0, 1).toUpperCase());
            holder.name.setText(showName);
            holder.lastMessage.setText(lastMessageText(info.getConversation() != null ? info.getConversation().getLastMessage() : null));
            // The count is shown as it is, with no cap; TUIKit's rows show 99+ above 99.
            holder.unread.setText(String.valueOf(info.getUnRead()));
            holder.unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> onRowClick(info));
            holder.itemView.setOnLongClickListener(v -> {
                onRowLongClick(v, info);
                return true;
            });
            holder.avatar.setOnClickListener(v -> {
                if (appCallback != null) {
                    appCallback.onClickAvatar(info);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
