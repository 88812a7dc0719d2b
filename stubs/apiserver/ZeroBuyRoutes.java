// API replacement (the app's backend cannot be had here): the endpoints of zero-buy campaigns (issue 13),
// computed from the request and the in-memory Store.
package apiserver;

final class ZeroBuyRoutes {
    private final ApiServer api;
    private final Store store;

    ZeroBuyRoutes(ApiServer api, Store store) {
        this.api = api;
        this.store = store;
    }
}
