/*
 * Wraps the list of FollowRewardItem entries read from the "fens" key.
 */
package com.calvetec.lib.network.bean;

import java.util.List;

public final class FollowRewardBean {
    private final List<FollowRewardItem> fens;

    public FollowRewardBean(List<FollowRewardItem> fens) {
        this.fens = fens;
    }

    public List<FollowRewardItem> getFens() {
        return fens;
    }
}
