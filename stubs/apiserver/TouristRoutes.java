// API replacement (the app's backend cannot be had here): the endpoints of the guest's goods, cart and orders (issue 11),
// computed from the request and the in-memory Store.
package apiserver;

final class TouristRoutes {
    private final ApiServer api;
    private final Store store;

    TouristRoutes(ApiServer api, Store store) {
        this.api = api;
        this.store = store;
    }
}
