// Stand-in for TUIKit's tuichat (source-only UI kit, not served): base of the chat bubbles. A
// subclass names its layout; handed an empty container, the holder inflates that layout into it.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public abstract class MessageContentHolder extends RecyclerView.ViewHolder {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, TUIMessageBean messageBean);
    }

    protected OnItemClickListener onItemClickListener;

    public MessageContentHolder(View itemView) {
        super(itemView);
        // The layout fills the item view itself; TUIKit's holder puts it in a content frame beside
        // the avatar, name and send status.
        if (itemView instanceof ViewGroup && ((ViewGroup) itemView).getChildCount() == 0 && getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), (ViewGroup) itemView, true);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);
}
