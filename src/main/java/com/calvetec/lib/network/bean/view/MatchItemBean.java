/*
 * Gives a suggestion list one title per item, which it both shows and matches against.
 */
package com.calvetec.lib.network.bean.view;

/**
 * An item a suggestion list can show and match against the typed keyword by its title.
 */
public interface MatchItemBean {
    /**
     * May return null, as SearchReturnGoods does when the name is missing.
     */
    String getTitle();
}
