// API replacement (the app's backend cannot be had here): the endpoints of goods, cart and online orders (issue 10),
// computed from the request and the in-memory Store.
package apiserver;

final class GoodsRoutes {
    private final ApiServer api;
    private final Store store;

    GoodsRoutes(ApiServer api, Store store) {
        this.api = api;
        this.store = store;
    }
}
