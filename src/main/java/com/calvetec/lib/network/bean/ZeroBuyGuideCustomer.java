/*
 * Holds the customer-side guide data: three summary texts, a date, a gift title and a prompt text,
 * countdown start and end values as long, the lear_guide_img string list and a list of
 * ZeroBuyBean.Goods. The constructor sets every field once, and they are exposed only through
 * getters.
 */
package com.calvetec.lib.network.bean;

import java.util.List;

public final class ZeroBuyGuideCustomer {
    private final String content_date;
    private final String content_prompt;
    private final String content_summary_1;
    private final String content_summary_2;
    private final String content_summary_3;
    private final long countDownTimeEnd;
    private final long countDownTimeStart;
    private final String gift_title;
    private final List<ZeroBuyBean.Goods> goods;
    private final List<String> lear_guide_img;

    /**
     * Parameter order differs from the field declaration order: the summaries come first, then
     * date, gift title, prompt, countdown start and end, images and goods. Positional callers must
     * follow this order. Both lists are stored as the references passed in.
     */
    public ZeroBuyGuideCustomer(String content_summary_1, String content_summary_2, String content_summary_3, String content_date, String gift_title, String content_prompt, long countDownTimeStart, long countDownTimeEnd, List<String> lear_guide_img, List<ZeroBuyBean.Goods> goods) {
        this.content_summary_1 = content_summary_1;
        this.content_summary_2 = content_summary_2;
        this.content_summary_3 = content_summary_3;
        this.content_date = content_date;
        this.gift_title = gift_title;
        this.content_prompt = content_prompt;
        this.countDownTimeStart = countDownTimeStart;
        this.countDownTimeEnd = countDownTimeEnd;
        this.lear_guide_img = lear_guide_img;
        this.goods = goods;
    }

    public final String getContent_date() {
        return this.content_date;
    }

    public final String getContent_prompt() {
        return this.content_prompt;
    }

    public final String getContent_summary_1() {
        return this.content_summary_1;
    }

    public final String getContent_summary_2() {
        return this.content_summary_2;
    }

    public final String getContent_summary_3() {
        return this.content_summary_3;
    }

    /**
     * The two countdown values are only stored; nothing here checks that the start comes before
     * the end.
     */
    public final long getCountDownTimeEnd() {
        return this.countDownTimeEnd;
    }

    public final long getCountDownTimeStart() {
        return this.countDownTimeStart;
    }

    public final String getGift_title() {
        return this.gift_title;
    }

    public final List<ZeroBuyBean.Goods> getGoods() {
        return this.goods;
    }

    public final List<String> getLear_guide_img() {
        return this.lear_guide_img;
    }

}
