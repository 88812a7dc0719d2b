/*
 * Wraps one text one level deep: the caller reads getInfo().getContent(), and either step is null
 * when that field was never filled.
 */
package com.taldefen.batteryhappy.bean;

/**
 * Reply to a connect-app request; info.content is the text shown to the user.
 */
public class ConnectAppBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
