// API replacement (the app's backend cannot be had here): the endpoints of search, messages and chat, operator lookup and push (issue 18),
// computed from the request and the in-memory Store.
package apiserver;

final class ChatRoutes {
    private final ApiServer api;
    private final Store store;

    ChatRoutes(ApiServer api, Store store) {
        this.api = api;
        this.store = store;
    }
}
