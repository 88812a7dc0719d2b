/*
 * Read-only title and body of a rule text, filled by Gson.
 */
package com.calvetec.lib.network.bean;

/**
 * A rule text (points or rebate rules): a title and its body.
 */
public final class RuleBean {
    private String title;
    private String content;

    public final String getTitle() {
        return title;
    }

    public final String getContent() {
        return content;
    }
}
