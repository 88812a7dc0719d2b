/*
 * Read-only fan counts for the follow reward, filled by Gson under snake_case keys; each one reads
 * 0 when its key is missing.
 */
package com.calvetec.lib.network.bean;

/**
 * The follow-reward state: new fans, fans owned, and how many rewards they can be exchanged for.
 */
public final class RewardStateBean {
    private int new_fans_num;
    private int own_fans;
    private int need_change_num;

    public final int getNew_fans_num() {
        return new_fans_num;
    }

    public final int getOwn_fans() {
        return own_fans;
    }

    public final int getNeed_change_num() {
        return need_change_num;
    }
}
