/*
 * Holds a fixed is_done integer from the constructor and a reward_num that no constructor sets, so
 * it stays 0 until setReward_num is called.
 */
package com.calvetec.lib.network.bean;

public final class WorkResult {
    private final int is_done;
    private int reward_num;

    public WorkResult(int is_done) {
        this.is_done = is_done;
    }

    public final int getReward_num() {
        return this.reward_num;
    }

    public final int is_done() {
        return this.is_done;
    }

    public final void setReward_num(int reward_num) {
        this.reward_num = reward_num;
    }
}
