/*
 * Tracks one picture slot of a task, with a fixed level, title, example picture and reward read
 * from JSON "get_score". The picture, status and isUploading fields stay mutable so callers can
 * update the slot after construction.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

public final class TaskPictureItem {
    private final String example_picture;
    private final int level;
    private String picture;
    @SerializedName("get_score")
    private final int reward_num;
    private int status;
    private final String title;
    /**
     * No constructor sets this flag, so it starts false until setUploading is called.
     */
    private boolean isUploading;

    /**
     * No argument is null-checked, so picture may start null and be filled later through
     * setPicture.
     */
    public TaskPictureItem(int level, String title, String example_picture, int reward_num, int status, String picture) {
        this.level = level;
        this.title = title;
        this.example_picture = example_picture;
        this.reward_num = reward_num;
        this.status = status;
        this.picture = picture;
    }

    public final String getExample_picture() {
        return this.example_picture;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getPicture() {
        return this.picture;
    }

    public final int getReward_num() {
        return this.reward_num;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isUploading() {
        return this.isUploading;
    }

    public final void setPicture(String picture) {
        this.picture = picture;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setUploading(boolean isUploading) {
        this.isUploading = isUploading;
    }
}
