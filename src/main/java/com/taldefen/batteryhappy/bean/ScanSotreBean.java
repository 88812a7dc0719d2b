/*
 * Carries a shop's contact details, built by convert from a market order or from an order's send
 * entry. getImid falls back to the boss shop's imid, and generateShareShopUrl builds a link from
 * shop_id. The class is Serializable, so field types have to stay serializable.
 */
package com.taldefen.batteryhappy.bean;

import android.text.TextUtils;

import app.helpers.ColorResolver;

import com.calvetec.lib.network.bean.OrderDetailBean;
import com.corelibs.utils.UserInfo;

import java.io.Serializable;

import xd.ApiConstants;

/*
* 扫描店铺后的 店铺信息
* */
public class ScanSotreBean implements Serializable {


    public String city;
    public String shopName;

    private String imid;

    public String phoneNumber;

    public UserInfo.ShopBean boss_shop;
    public String countryName;



    /**
     * A non-empty own imid wins. If it is null or "" and boss_shop has a non-empty imid, that
     * value is returned; otherwise the own value, which may be empty, is returned.
     */
    public String getImid() {
        if(TextUtils.isEmpty(imid) && boss_shop != null && !TextUtils.isEmpty(boss_shop.getImid())){
            return boss_shop.getImid();
        }
        return imid;
    }

    public void setImid(String imid) {
        this.imid = imid;
    }

    public int shop_id;

    public int is_boss;

    public boolean isBoss(){
        // Only 1 counts; 0 and any other value give false.
        return is_boss == 1;
    }

    public static ScanSotreBean convert(MarketListBean bean){
        ScanSotreBean sotreBean = new ScanSotreBean();
        // Only phone, name, shop_id and imid are copied. city, countryName and boss_shop stay
        // null, and is_boss stays 0.
        sotreBean.phoneNumber = bean.getCustomer_phone();
        sotreBean.shopName = bean.getCustomer();
        sotreBean.shop_id = ColorResolver.INSTANCE.toInt(bean.getCustomer_id(),0);
        sotreBean.imid = bean.getImid();
        return sotreBean;
    }

    public static ScanSotreBean convert(OrderDetailBean.OrderInfoBean.SendBean sendBean){
        ScanSotreBean sotreBean = new ScanSotreBean();
        sotreBean.phoneNumber = sendBean.phoneNumber;
        sotreBean.shopName = sendBean.shopName;
        sotreBean.shop_id = sendBean.id;
        sotreBean.imid = sendBean.send_imid;
        return sotreBean;
    }

    /**
     * Appends shop_id to ApiConstants.BASE_URL. An unset shop_id still yields a link ending in
     * shop_id=0.
     */
    public String generateShareShopUrl(){
        return ApiConstants.BASE_URL+"/wap?shop_id="+shop_id;
    }

}
