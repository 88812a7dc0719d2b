// API replacement (the app's backend cannot be had here): the endpoints of returns, fans and staff (issue 16),
// computed from the request and the in-memory Store.
package apiserver;

final class ReturnRoutes {
    private final ApiServer api;
    private final Store store;

    ReturnRoutes(ApiServer api, Store store) {
        this.api = api;
        this.store = store;
    }
}
