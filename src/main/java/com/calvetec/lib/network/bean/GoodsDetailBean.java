/*
 * Holds one goods-detail response: a nested Goods record, the owning shop's id, name, avatar and
 * IM id, a follow code, a list of spec Models and a country id. JSON keys map to fields through
 * Gson's SerializedName. Goods turns its media fields into an ordered list of ShopBannerBean
 * entries: a video entry comes first when both video fields are present, then one image entry per
 * banner path. Model carries per-spec price and stock plus num and disableEnable, which copy does
 * not transfer. Apart from the Model setters, the follow code is the only value that can change
 * after construction.
 */
package com.calvetec.lib.network.bean;

import com.calvetec.lib.network.bean.view.MatchItemBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsDetailBean {
    private final Goods goods;
    @SerializedName("goods_shop_id")
    private final String shopId;
    @SerializedName("goods_shop_name")
    private final String shopName;
    @SerializedName("goods_shop_img")
    private final String shopAvatar;
    @SerializedName("goods_shop_imid")
    private final String shopImId;
    /**
     * Non-final, unlike the other top-level fields, so setFollowCode can change it after
     * construction; isFollowed reads it fresh on each call.
     */
    @SerializedName("is_followed")
    private String followCode;
    @SerializedName("specs_list")
    private final List<GoodsDetailBean.Model> models;
    @SerializedName("country_id")
    private final String countryId;

    /**
     * Only goods is null-checked: Intrinsics.checkNotNullParameter throws a NullPointerException
     * naming "goods" if it is null, and every other argument may be null.
     */
    public GoodsDetailBean(Goods goods, String shopId, String shopName, String shopAvatar, String shopImId, String followCode, List<GoodsDetailBean.Model> models, String countryId) {
        Intrinsics.checkNotNullParameter(goods, "goods");

        this.goods = goods;
        this.shopId = shopId;
        this.shopName = shopName;
        this.shopAvatar = shopAvatar;
        this.shopImId = shopImId;
        this.followCode = followCode;
        this.models = models;
        this.countryId = countryId;
    }

    public final String getCountryId() {
        return countryId;
    }

    public final String getFollowCode() {
        return followCode;
    }

    public final GoodsDetailBean.Goods getGoods() {
        return goods;
    }

    public final List<GoodsDetailBean.Model> getModels() {
        return models;
    }

    public final String getShopAvatar() {
        return shopAvatar;
    }

    public final String getShopId() {
        return shopId;
    }

    public final String getShopImId() {
        return shopImId;
    }

    public final String getShopName() {
        return shopName;
    }

    /**
     * Intrinsics.areEqual tolerates null, so a null code gives false instead of throwing. Only the
     * exact string "1" gives true; for example "0", "01" or " 1" all give false.
     */
    public final boolean isFollowed() {
        return Intrinsics.areEqual(followCode, "1");
    }

    public final void setFollowCode(String followCode) {
        this.followCode = followCode;
    }

    public static final class Goods {
        private final String id;
        @SerializedName("i_product")
        private final List<String> banner;
        private final String model;
        @SerializedName("goods_name")
        private final String goodsName;
        @SerializedName("goods_desc")
        private final String goodsDesc;
        @SerializedName("product_detail")
        private final String webDetail;
        /**
         * Boxed Integer, so it can be null; isSelW() returns it as is, and a caller that unboxes
         * it must handle null first.
         */
        @SerializedName("is_sel_w")
        private final Integer isSelW;
        private final String currency;
        private final int category;
        private final int is_platform;
        /**
         * Cover image for the video entry that getBannerVideo builds; it is used only when
         * my_video is also non-empty.
         */
        private final String pic_video;
        /**
         * Video path, placed under the "path" key of that entry's map.
         */
        private final String my_video;

        /**
         * Only id is null-checked; banner, the media fields and isSelW may all be null.
         */
        public Goods(String id, List<String> banner, String model, String goodsName, String goodsDesc, String webDetail, Integer isSelW, String currency, int category, int is_platform, String pic_video, String my_video) {
            Intrinsics.checkNotNullParameter(id, "id");

            this.id = id;
            this.banner = banner;
            this.model = model;
            this.goodsName = goodsName;
            this.goodsDesc = goodsDesc;
            this.webDetail = webDetail;
            this.isSelW = isSelW;
            this.currency = currency;
            this.category = category;
            this.is_platform = is_platform;
            this.pic_video = pic_video;
            this.my_video = my_video;
        }

        /**
         * Builds a new list on each call: at most one video entry, then one image entry per banner
         * path in list order. For example, pic_video "c.jpg", my_video "v.mp4" and banner
         * ["a.jpg","b.jpg"] give three entries: an EX_PAGE_PLAY_VIDEO entry for c.jpg carrying
         * {path=v.mp4}, then EX_PAGE_PREVIEW_IMG entries for a.jpg and b.jpg. If either video
         * field is null or empty and banner is null, the result is an empty list, never null.
         */
        public final List<ShopBannerBean> getBannerVideo() {
            ArrayList arrayList = new ArrayList();

            Map map;
            if (pic_video == null || pic_video.length() == 0 || my_video == null || my_video.length() == 0) {
                // No video entry without both a cover and a video path
            } else {
                // The video path travels in the entry's map under "path", while the cover goes in
                // as the image argument.
                map = MapsKt.mapOf(TuplesKt.to("path", my_video));
                String pic_video = this.pic_video;
                arrayList.add(new ShopBannerBean(null, pic_video, "EX_PAGE_PLAY_VIDEO", null, map));
            }

            List<String> banner = this.banner;
            if (banner != null) {
                Iterator<String> it = banner.iterator();

                while (it.hasNext()) {
                    String iPic = it.next();

                    // Image entries carry no map, unlike the video entry. A null element in banner
                    // is passed through unchanged.
                    arrayList.add(new ShopBannerBean(null, iPic, "EX_PAGE_PREVIEW_IMG", null, null));
                }
            }

            return arrayList;
        }

        public final List<String> getBanner() {
            return banner;
        }

        public final int getCategory() {
            return category;
        }

        public final String getCurrency() {
            return currency;
        }

        public final String getGoodsDesc() {
            return goodsDesc;
        }

        public final String getGoodsName() {
            return goodsName;
        }

        public final String getId() {
            return id;
        }

        public final String getModel() {
            return model;
        }

        public final String getMy_video() {
            return my_video;
        }

        public final String getPic_video() {
            return pic_video;
        }

        public final String getWebDetail() {
            return webDetail;
        }

        public final Integer isSelW() {
            return isSelW;
        }

        public final int is_platform() {
            return is_platform;
        }
    }

    /**
     * One selectable spec; getTitle supplies its label through MatchItemBean. name, stock, the two
     * prices and tradeNumber are set by the constructors, while num and disableEnable start at 0
     * and false and change only through their setters.
     */
    public static final class Model implements MatchItemBean {
        private String name;
        private int stock;
        @SerializedName("retail_price")
        private String retailPrice;
        @SerializedName("wholesale_price")
        private String wholesalePrice;
        @SerializedName("trade_num")
        private int tradeNumber;

        /**
         * No constructor sets num, so it starts at 0; copy does not transfer it or disableEnable.
         */
        private int num;
        private boolean disableEnable;

        public Model() {
            // Mask 31 is binary 11111, so all five bits are set and every argument takes its
            // default: null for the strings and 0 for the ints.
            this(null, 0, null, null, 0, 31, null);
        }

        public Model(String name, int stock, String retailPrice, String wholesalePrice, int tradeNumber) {
            this.name = name;
            this.stock = stock;
            this.retailPrice = retailPrice;
            this.wholesalePrice = wholesalePrice;
            this.tradeNumber = tradeNumber;
        }

        // Each set bit in mask selects the default value for that argument
        public Model(String name, int stock, String retailPrice, String wholesalePrice, int tradeNumber, int mask, DefaultConstructorMarker marker) {
            // For example, mask 2 with stock 7 passes 0 for stock and keeps the other given
            // values; the marker argument is never read.
            this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? 0 : stock, (mask & 4) != 0 ? null : retailPrice, (mask & 8) != 0 ? null : wholesalePrice,
                    (mask & 0x10) != 0 ? 0 : tradeNumber);
        }

        /**
         * Writes this object's five constructor fields onto the argument and leaves this object
         * unchanged; the target's num and disableEnable keep their values. Throws a
         * NullPointerException if model is null.
         */
        public final void copy(Model model) {
            Intrinsics.checkNotNullParameter(model, "model");
            model.name = name;
            model.stock = stock;
            model.retailPrice = retailPrice;
            model.wholesalePrice = wholesalePrice;
            model.tradeNumber = tradeNumber;
        }

        public final boolean getDisableEnable() {
            return disableEnable;
        }

        public final String getName() {
            return name;
        }

        public final int getNum() {
            return num;
        }

        public final String getRetailPrice() {
            return retailPrice;
        }

        public final int getStock() {
            return stock;
        }

        @Override
        public String getTitle() {
            // Never returns null: a missing name becomes an empty string, so callers that use
            // MatchItemBean titles need no null check.
            String name = this.name;
            return name != null ? name : "";
        }

        public final int getTradeNumber() {
            return tradeNumber;
        }

        public final String getWholesalePrice() {
            return wholesalePrice;
        }

        public final void setDisableEnable(boolean disableEnable) {
            this.disableEnable = disableEnable;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setNum(int num) {
            this.num = num;
        }

        public final void setRetailPrice(String retailPrice) {
            this.retailPrice = retailPrice;
        }

        public final void setStock(int stock) {
            this.stock = stock;
        }

        public final void setTradeNumber(int tradeNumber) {
            this.tradeNumber = tradeNumber;
        }

        public final void setWholesalePrice(String wholesalePrice) {
            this.wholesalePrice = wholesalePrice;
        }
    }
}
