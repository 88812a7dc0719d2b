/*
 * Gson-mapped check result: over_status plus a description and two pictures whose JSON names
 * differ from their field names.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

public final class ZeroBuyOverBean {
    @SerializedName("check_desc")
    private final String content;
    @SerializedName("check_pic")
    private final String image1;
    @SerializedName("check_pic2")
    private final String image2;
    private final int over_status;

    /**
     * Constructor order is status, image1, image2, content, which differs from the field order.
     */
    public ZeroBuyOverBean(int over_status, String image1, String image2, String content) {
        this.over_status = over_status;
        this.image1 = image1;
        this.image2 = image2;
        this.content = content;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getImage1() {
        return this.image1;
    }

    public final String getImage2() {
        return this.image2;
    }

    public final int getOver_status() {
        return this.over_status;
    }
}
