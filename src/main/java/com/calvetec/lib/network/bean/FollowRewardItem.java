/*
 * Pairs a fan count with a reward value under a long id; all three values are final and set once.
 */
package com.calvetec.lib.network.bean;

public final class FollowRewardItem {
    private final long id;
    private final int fans_count;
    private final int reward;

    public FollowRewardItem(long id, int fans_count, int reward) {
        this.id = id;
        this.fans_count = fans_count;
        this.reward = reward;
    }

    public int getFans_count() {
        return fans_count;
    }

    public long getId() {
        return id;
    }

    public int getReward() {
        return reward;
    }
}
