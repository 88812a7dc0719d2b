/*
 * Read-only record for one study entry: id, title, content, a hit count, an is_look integer, a
 * banner2 string and a banner string list. All fields are set once in the constructor and none is
 * null-checked, so any reference getter may return null.
 */
package com.calvetec.lib.network.bean;

import java.util.List;

public final class StudyItem {
    private final String banner2;
    private final String content;
    private final int hit;
    private final int id;
    private final String title;
    private final int is_look;
    private final List<String> banner;

    public StudyItem(int id, int is_look, String banner2, String title, String content, int hit, List<String> banner) {
        this.id = id;
        this.is_look = is_look;
        this.banner2 = banner2;
        this.title = title;
        this.content = content;
        this.hit = hit;
        this.banner = banner;
    }

    public final List<String> getBanner() {
        return this.banner;
    }

    public final String getBanner2() {
        return this.banner2;
    }

    public final String getContent() {
        return this.content;
    }

    public final int getHit() {
        return this.hit;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int is_look() {
        return this.is_look;
    }
}
