// API replacement (the app's backend cannot be had here): the endpoints of the home screen's actions and the shared screens: web page, pictures, video, share, language, scan result, location (issue 20),
// computed from the request and the in-memory Store.
package apiserver;

final class HomeRoutes {
    private final ApiServer api;
    private final Store store;

    HomeRoutes(ApiServer api, Store store) {
        this.api = api;
        this.store = store;
    }
}
