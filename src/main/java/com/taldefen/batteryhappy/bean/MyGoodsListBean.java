/*
 * Models one product in a seller's list. It is filled either from JSON by field name or from the
 * network library's ProductBean by the static convert methods. The list overload maps each
 * ProductBean through the single-item overload, one output per input, in order. The single-item
 * convert copies ids, names, trade count and flags, and rebuilds each ProductModelBean as a
 * ModelArrBean with name, prices, cost and stock. The class and its nested type are Serializable,
 * so every field type has to stay serializable too.
 */
package com.taldefen.batteryhappy.bean;

import android.text.TextUtils;

import app.util.NumberFormatter;

import com.calvetec.lib.network.bean.ProductBean;
import com.calvetec.lib.network.bean.ProductModelBean;
import com.calvetec.lib.network.bean.view.MatchItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*我发布的产品列表实体*/
public class MyGoodsListBean implements Serializable {


    /**
     * id : 685
     * goods_name : AA000
     * approval_status : 3
     * category : 684
     * category_name : 手机电池
     * model_arr : [{"name":"1231","wholesale_price":"0.58","retail_price":"0.58","cost":"0.58","num":1,"disableEnable":false}]
     * order_pay_num : 1
     * model_arr_price : [{"name":"1231","price":"0.58"}]
     * model : apple
     * min_amount : 3
     * product : 50.50
     * trade_num : 1
     * is_platform : 0
     */

    private int category;
    private String category_name;

    /**
     * True only when is_platform is exactly the string "1". null, "0" and " 1" all give false,
     * because TextUtils.equals compares whole strings and accepts null.
     */
    public boolean isPlatForm() {
        return TextUtils.equals(is_platform,"1");
    }

    /**
     * One model variant with its prices. getTitle exposes name to code that works with any
     * MatchItemBean, so what such code shows follows name.
     */
    public static class ModelArrBean implements Serializable, MatchItemBean{
        /**
         * name : 1231
         * wholesale_price : 0.58
         * retail_price : 0.58
         * cost : 0.58
         * num : 1
         * disableEnable : false
         */


        public boolean disableEnable;

        private String name;
        private String wholesale_price;
        private String retail_price;
        /**
         * cost and num are public and set directly, as convert does from the product model's cost
         * and stock. Both prices stay text.
         */
        public double cost;
        public int num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWholesale_price() {
            return wholesale_price;
        }

        public void setWholesale_price(String wholesale_price) {
            this.wholesale_price = wholesale_price;
        }

        public String getRetail_price() {
            return retail_price;
        }

        public void setRetail_price(String retail_price) {
            this.retail_price = retail_price;
        }

        @Override
        public String getTitle() {
            return name;
        }
    }

    /**
     * convert always sets this to a non-null list, possibly empty. Beans filled from JSON may
     * leave it null.
     */
    private List<ModelArrBean> model_arr;

    public List<ModelArrBean> getModel_arr_price() {
        return model_arr_price;
    }

    public void setModel_arr_price(List<ModelArrBean> model_arr_price) {
        this.model_arr_price = model_arr_price;
    }

    /**
     * convert does not set this list, so beans it builds return null from getModel_arr_price.
     */
    private List<ModelArrBean> model_arr_price;
    private String model;
    private String min_amount;
    private String product;
    private String temporary_product;
    private Integer trade_num;

    public Integer getOrder_pay_num() {
        return order_pay_num;
    }

    public void setOrder_pay_num(Integer order_pay_num) {
        this.order_pay_num = order_pay_num;
    }

    private Integer order_pay_num;

    public String getTemporary_product() {
        return temporary_product;
    }

    public void setTemporary_product(String temporary_product) {
        this.temporary_product = temporary_product;
    }

    private Integer id;
    private Integer approval_status;
    private String is_platform;

    /**
     * convert fills is_sel_w through NumberFormatter.toInt with 0 as the second argument. Beans
     * filled from JSON get it under the same key.
     */
    public int is_sel_w;

    public int flag;             ///  仅限于结算页使用 0 商品 1 附属商品
    private String goods_name;

    public Integer getApproval_status() {
        return approval_status;
    }

    public void setApproval_status(Integer approval_status) {
        this.approval_status = approval_status;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<ModelArrBean> getModel_arr() {
        return model_arr;
    }

    public void setModel_arr(List<ModelArrBean> model_arr) {
        this.model_arr = model_arr;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public Integer getTrade_num() {
        return trade_num;
    }

    public void setTrade_num(Integer trade_num) {
        this.trade_num = trade_num;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIs_platform() {
        return is_platform;
    }

    public void setIs_platform(String is_platform) {
        this.is_platform = is_platform;
    }

    public String[] getI_product() {
        return i_product;
    }


    private String[] i_product;

    public void setI_product(String[] i_product) {
        this.i_product = i_product;
    }

    /**
     * Builds one bean per ProductBean, in list order. The list must be non-null, since the
     * for-each loop dereferences it.
     */
    public static List<MyGoodsListBean> convert(List<ProductBean> list){
        List<MyGoodsListBean> beans = new ArrayList<>();
        for(ProductBean productBean:list){
            beans.add(convert(productBean));
        }
        return beans;
    }

    public static MyGoodsListBean convert(ProductBean productBean){
        MyGoodsListBean bean = new MyGoodsListBean();
        NumberFormatter formatter = NumberFormatter.INSTANCE;
        // Ids go through toInt with 0 passed as the second argument. category takes the class id
        // the same way, and category_name takes the class name.
        bean.setId(formatter.toInt(productBean.getId(),0));
        bean.setGoods_name(productBean.getName());
        bean.setCategory_name(productBean.getClassName());
        bean.setCategory(formatter.toInt(productBean.getClassId(),0));
        // Trade number and the platform flag pass through unconverted.
        bean.setTrade_num(productBean.getTradeNumber());
        bean.is_sel_w = formatter.toInt(productBean.isSelW(),0);
        bean.setIs_platform(productBean.isPlatform());
        List<ModelArrBean> modelArr = new ArrayList<>();
        List<ProductModelBean> productModelList = productBean.getData();
        // Null data still yields an empty model_arr rather than null, so beans from this path can
        // be iterated without a check.
        if(productModelList!=null){
            for(ProductModelBean productModel:productModelList){
                ModelArrBean modelArrBean = new ModelArrBean();
                modelArrBean.setName(productModel.getName());
                modelArrBean.setWholesale_price(productModel.getWholesalePrice());
                modelArrBean.setRetail_price(productModel.getRetailPrice());
                modelArrBean.cost = productModel.getCost();
                // The stock count becomes num.
                modelArrBean.num = productModel.getStock();
                modelArr.add(modelArrBean);
            }
        }
        bean.setModel_arr(modelArr);
        return bean;
    }
}
