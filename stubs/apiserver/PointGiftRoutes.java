// API replacement (the app's backend cannot be had here): the endpoints of point gifts, tasks, rebate coupons, airtime, study (issue 17),
// computed from the request and the in-memory Store.
package apiserver;

final class PointGiftRoutes {
    private final ApiServer api;
    private final Store store;

    PointGiftRoutes(ApiServer api, Store store) {
        this.api = api;
        this.store = store;
    }
}
