/*
 * Carries a message's detail and its comments: getComment().getData() gives the list of DataBean
 * rows, each with an id, its text, the creation time as text and the isShop flag.
 */
package com.taldefen.batteryhappy.bean;

import java.util.List;

/**
 * A message with its title, content and one page of comments (comment.data).
 */
public class MyMessageDetaiBean {

    private String title;
    private String content;
    private CommentBean comment;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public CommentBean getComment() {
        return comment;
    }

    public static class CommentBean {

        /**
         * Holds only the rows of the one page returned; nothing here counts pages or totals, and
         * the list is null when it was never filled.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One comment; isShop is 0 for the shop's own comment.
         */
        public static class DataBean {

            private int id;
            private String content;
            private String createTime;
            private int isShop;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getIsShop() {
                return isShop;
            }
        }
    }
}
