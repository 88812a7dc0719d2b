// API replacement (the app's backend cannot be had here): the endpoints of the shop's older pages
// (api.ApiService): system messages and their comments, the agreements; computed from the request
// and the in-memory Store.
package apiserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopPagesRoutes {
    private static final int PAGE_SIZE = 10;

    private final Store store;

    ShopPagesRoutes(ApiServer api, Store store) {
        this.store = store;
        api.route("/api/notice/page", this::noticePage);
        api.route("/api/notice/read", this::markRead);
        api.route("/api/notice/list", this::markAllRead);
        api.route("/api/message/comments", this::comments);
        api.route("/api/message/detail", this::addComment);
        api.route("/api/app/agreement", this::agreement);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    private List<Store.Notice> noticesOf(Store.Shop shop) {
        List<Store.Notice> list = new ArrayList<>();
        for (Store.Notice n : store.notices) {
            if (n.shopId == shop.id) list.add(n);
        }
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    private Store.Notice notice(Store.Shop shop, String id) {
        for (Store.Notice n : store.notices) {
            if (n.shopId == shop.id && String.valueOf(n.id).equals(id)) return n;
        }
        return null;
    }

    /** notice/page (page) -> ListData of MessageListBean, newest first; isReal 0 while unread. */
    private ApiServer.Envelope noticePage(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        List<Store.Notice> all = noticesOf(shop);
        int page = Math.max(1, ApiServer.toInt(r.param("page"), 1));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            Store.Notice n = all.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", n.id);
            item.put("title", n.title);
            item.put("createTime", time(n.time));
            item.put("isReal", n.read ? 1 : 0);
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", items);
        data.put("total", all.size());
        data.put("current_page", page);
        data.put("per_page", PAGE_SIZE);
        data.put("last_page", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return ApiServer.ok(data);
    }

    /** notice/read (message_id): that message is read. */
    private ApiServer.Envelope markRead(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        Store.Notice n = notice(shop, r.param("message_id"));
        if (n == null) return ApiServer.fail("No such message");
        n.read = true;
        return ApiServer.ok(ApiServer.idOf(n.id));
    }

    /** notice/list: every message of the shop is read; answers how many were unread. */
    private ApiServer.Envelope markAllRead(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        int count = 0;
        for (Store.Notice n : noticesOf(shop)) {
            if (!n.read) count++;
            n.read = true;
        }
        return ApiServer.ok(count);
    }

    /** message/comments (num = message id, page) -> MyMessageDetaiBean; opening a message reads it. */
    private ApiServer.Envelope comments(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        Store.Notice n = notice(shop, r.param("num"));
        if (n == null) return ApiServer.fail("No such message");
        n.read = true;
        int page = Math.max(1, ApiServer.toInt(r.param("page"), 1));
        return ApiServer.ok(detail(n, page));
    }

    /** message/detail (num = message id, id = the comment's text): the shop's comment is added. */
    private ApiServer.Envelope addComment(ApiServer.Request r) {
        Store.Shop shop = store.shopOfToken(r.token);
        if (shop == null) return ApiServer.fail("Please log in");
        Store.Notice n = notice(shop, r.param("num"));
        if (n == null) return ApiServer.fail("No such message");
        String text = r.param("id");
        if (text == null || text.trim().isEmpty()) return ApiServer.fail("Please enter a message");
        Store.NoticeComment c = new Store.NoticeComment();
        c.id = n.comments.size() + 1;
        c.content = text.trim();
        c.time = System.currentTimeMillis();
        c.isShop = 1;
        n.comments.add(c);
        return ApiServer.ok(detail(n, 1));
    }

    private Map<String, Object> detail(Store.Notice n, int page) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(n.comments.size(), page * PAGE_SIZE); i++) {
            Store.NoticeComment c = n.comments.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", c.id);
            item.put("content", c.content);
            item.put("createTime", time(c.time));
            item.put("isShop", c.isShop);
            items.add(item);
        }
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("data", items);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("title", n.title);
        bean.put("content", n.content);
        bean.put("comment", comment);
        return bean;
    }

    /** app/agreement -> AgreementBean: the user agreement and the privacy policy as HTML. */
    private ApiServer.Envelope agreement(ApiServer.Request r) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userAgreement", agreementItem(store.userAgreement));
        bean.put("privacyAgreement", agreementItem(store.privacyAgreement));
        return ApiServer.ok(bean);
    }

    private static Map<String, Object> agreementItem(String html) {
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("content", html);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("value", value);
        return item;
    }
}
