/*
 * Carries one message row as read-only values: the id, the title, the creation time as text and
 * the read flag.
 */
package com.taldefen.batteryhappy.bean;

/**
 * One row of the message list; isReal is 0 while the message is unread.
 */
public class MessageListBean {

    private int id;
    private String title;
    private String createTime;
    private int isReal;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsReal() {
        return isReal;
    }
}
