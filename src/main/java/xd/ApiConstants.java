/*
 * Derives every server address from one setting when the class loads. configure reads the system
 * property, trims it, falls back to the loopback default when it is blank and appends a slash,
 * then copies the result into all five address fields. The share and invite builders join baseUrl
 * to a page path and query, so they rely on the static initializer having run configure first.
 */
package xd;

/**
 * Addresses of the API server. The server address is a setting: the Java system property
 * {@value #BASE_URL_PROPERTY}, by default the API replacement on this machine. configure() reads it
 * again, so a changed setting takes effect at the next app start.
 */
public final class ApiConstants {
    /** System property holding the API server address. */
    public static final String BASE_URL_PROPERTY = "api.base.url";
    /** Used when the property is not set: the API replacement on loopback. */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";

    /** Address Retrofit and the SDK client use; always ends with "/". */
    public static String baseUrl;
    /**
     * Holds the same value as baseUrl, as do the image fields; configure writes all five together.
     */
    public static String BASE_URL;
    /** Relative image paths sent by the server are resolved against this address. */
    public static String IMAGE_BASE_URL;
    public static String IMAGE_URL;
    public static String DEFAULT_IMAGE;

    static {
        configure();
    }

    private ApiConstants() {
    }

    /** Reads the server address setting and derives the other addresses from it. */
    public static void configure() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        // A property of only spaces counts as unset; otherwise a missing trailing slash is added,
        // so "  host:9000 " ends as "host:9000/".
        if (url == null || url.trim().isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        url = url.trim();
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        baseUrl = url;
        BASE_URL = url;
        IMAGE_BASE_URL = url;
        IMAGE_URL = url;
        DEFAULT_IMAGE = url;
    }

    /** Web page of a shop, as shared with customers; the invite code is added when given. */
    public static String shopShareUrl(String shopId, String inviteCode) {
        // Values go in unencoded; shopShareUrl("21", null) gives baseUrl + "wap?shop_id=21", and
        // "&invite_code=" with the code is added only for a non-null code.
        String url = baseUrl + "wap?shop_id=" + shopId;
        return inviteCode == null ? url : url + "&invite_code=" + inviteCode;
    }

    /** Web page of one goods item of a shop. */
    public static String buildShareUrl(String shopId, String shopName, String goodsId) {
        return baseUrl + buildSharePath(shopId, shopName, goodsId);
    }

    /** Same page as buildShareUrl; kept for the goods detail screen of the shop owner. */
    public static String buildGoodsShareUrl(String shopId, String shopName, String goodsId) {
        return buildShareUrl(shopId, shopName, goodsId);
    }

    /** Path (relative to the server address) of the goods page; the shop name is URL-encoded. */
    public static String buildSharePath(String shopId, String shopName, String goodsId) {
        // Only the shop name is encoded, and a null name becomes an empty parameter; the ids go in
        // as given.
        return "wap/goods?shop_id=" + shopId + "&goods_id=" + goodsId
                + "&shop_name=" + encode(shopName == null ? "" : shopName);
    }

    /** Invitation page carrying the inviting user's id; the channel is added when given. */
    public static String buildInviteCode(String userId, String channel) {
        String url = baseUrl + "wap/invite?user_id=" + userId;
        return channel == null ? url : url + "&channel=" + channel;
    }

    /** Link the "share shop" task sends: the invitation page of the user. */
    public static String buildShareLink(String userId, String channel) {
        return buildInviteCode(userId, channel);
    }

    private static String encode(String text) {
        try {
            // URLEncoder writes a space as "+" and other unsafe bytes as percent escapes, so
            // "Battery House" becomes "Battery+House"; every JVM must support UTF-8, so the catch
            // is not expected to run.
            return java.net.URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return text;
        }
    }
}
