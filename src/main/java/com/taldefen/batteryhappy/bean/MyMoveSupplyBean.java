/*
 * Plain holder for seven string properties of a supply record: createTime, qrcode, brandName, mah,
 * modelImg, modelName and powerBankSer. Each has a matching getter and setter, with no checks, and
 * is null until set.
 */
package com.taldefen.batteryhappy.bean;

public class MyMoveSupplyBean {


    /**
     * createTime is kept as text, so any ordering or date arithmetic needs the caller to parse it
     * first.
     */
    private String createTime;
    private String qrcode;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    private String brandName;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getMah() {
        return mah;
    }

    public void setMah(String mah) {
        this.mah = mah;
    }

    public String getModelImg() {
        return modelImg;
    }

    public void setModelImg(String modelImg) {
        this.modelImg = modelImg;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getPowerBankSer() {
        return powerBankSer;
    }

    public void setPowerBankSer(String powerBankSer) {
        this.powerBankSer = powerBankSer;
    }

    private String mah;
    private String modelImg;
    private String modelName;
    private String powerBankSer;
}
