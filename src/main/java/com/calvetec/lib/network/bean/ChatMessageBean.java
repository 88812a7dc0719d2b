/*
 * Immutable chat message holding a numeric type, avatar, nickname, content and image URL, all
 * fixed at construction. Nothing here checks which of content or imageUrl is present for a given
 * type.
 */
package com.calvetec.lib.network.bean;

public final class ChatMessageBean {

    private final int type;

    private final String avatar;

    private final String nickname;

    private final String content;

    private final String imageUrl;

    public ChatMessageBean(int type, String avatar, String nickname, String content, String imageUrl) {
        this.type = type;
        this.avatar = avatar;
        this.nickname = nickname;
        this.content = content;
        this.imageUrl = imageUrl;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final String getContent() {
        return content;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getNickname() {
        return nickname;
    }

    public final int getType() {
        return type;
    }
}
