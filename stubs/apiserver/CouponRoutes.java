// API replacement (the app's backend cannot be had here): the endpoints of coupons and coupon checks (issue 12),
// computed from the request and the in-memory Store.
package apiserver;

final class CouponRoutes {
    private final ApiServer api;
    private final Store store;

    CouponRoutes(ApiServer api, Store store) {
        this.api = api;
        this.store = store;
    }
}
