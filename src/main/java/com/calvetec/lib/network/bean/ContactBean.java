/*
 * Carries a shop's id, name, front photo and the handler's imid for one contact entry; all fields
 * are final and set once.
 */
package com.calvetec.lib.network.bean;

public final class ContactBean {
    private final String id;
    /**
     * 店铺名称
     */
    private final String shopName;
    /**
     * 门头照
     */
    private final String shopFrontPhoto;
    /**
     * 店铺主理人的imid
     */
    private final String imid;

    /**
     * @param id             店铺id
     * @param shopName       店铺名称
     * @param imid           店铺主理人的imid
     * @param shopFrontPhoto 门头照
     */
    public ContactBean(String id, String shopName, String imid, String shopFrontPhoto) {
        // The argument order is id, shopName, imid, shopFrontPhoto, which is not the field order.
        // Positional callers must follow it, because swapping two of the strings still compiles.
        this.id = id;
        this.shopName = shopName;
        this.imid = imid;
        this.shopFrontPhoto = shopFrontPhoto;
    }

    public String getId() {
        return id;
    }

    public String getImid() {
        return imid;
    }

    public String getShopFrontPhoto() {
        return shopFrontPhoto;
    }

    public String getShopName() {
        return shopName;
    }
}
