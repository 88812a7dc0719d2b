// API replacement (the app's backend cannot be had here): the endpoints of my shop and ERP: stock, sales, profit, cash (issue 14),
// computed from the request and the in-memory Store.
package apiserver;

final class MyShopRoutes {
    private final ApiServer api;
    private final Store store;

    MyShopRoutes(ApiServer api, Store store) {
        this.api = api;
        this.store = store;
    }
}
