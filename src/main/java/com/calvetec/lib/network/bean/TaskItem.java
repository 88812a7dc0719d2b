/*
 * Read-only task description holding texts for title, content, button and image, a page_id with a
 * loose param map, the reward count from JSON "already_reward", and an is_done integer. isSuccess
 * turns is_done into a flag.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class TaskItem {
    private final String btn_text;
    private final String content;
    private final String img;
    private final int is_done;
    private final String page_id;
    /**
     * Values have no declared type, so callers must check or cast each entry they read.
     */
    private final Map<String, ?> param;
    @SerializedName("already_reward")
    private final int reward_num;
    private final String title;

    public TaskItem(String page_id, Map<String, ?> param, String img, String title, String content, String btn_text, int reward_num, int is_done) {
        this.page_id = page_id;
        this.param = param;
        this.img = img;
        this.title = title;
        this.content = content;
        this.btn_text = btn_text;
        this.reward_num = reward_num;
        this.is_done = is_done;
    }

    public final String getBtn_text() {
        return this.btn_text;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getImg() {
        return this.img;
    }

    public final String getPage_id() {
        return this.page_id;
    }

    public final Map<String, ?> getParam() {
        return this.param;
    }

    public final int getReward_num() {
        return this.reward_num;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isSuccess() {
        // Only 1 counts as done; 0, 2 or any other value gives false.
        return this.is_done == 1;
    }

    public final int is_done() {
        return this.is_done;
    }
}
