// API replacement (the app's backend cannot be had here): the endpoints of offline sales orders and printing (issue 15),
// computed from the request and the in-memory Store.
package apiserver;

final class OfflineRoutes {
    private final ApiServer api;
    private final Store store;

    OfflineRoutes(ApiServer api, Store store) {
        this.api = api;
        this.store = store;
    }
}
