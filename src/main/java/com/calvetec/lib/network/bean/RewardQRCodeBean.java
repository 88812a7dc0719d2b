/*
 * Holds one reward QR code address. It is the only field, and it has a setter so the address can
 * be replaced in place.
 */
package com.calvetec.lib.network.bean;

/**
 * One reward QR code handed out for a chat. The server sends url relative; the app makes it
 * absolute after loading.
 */
public final class RewardQRCodeBean {
    private String url;

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
