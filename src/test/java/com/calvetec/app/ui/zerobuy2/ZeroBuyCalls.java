/*
 * Lets tests read the test server's state with the token the app currently holds, so calls only
 * make sense after a login. post builds a form-encoded POST and returns the answer's data member.
 * status runs post over two lists to find one order's status.
 */
package com.calvetec.app.ui.zerobuy2;

import com.corelibs.utils.UserHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import apiserver.ApiServer;

/** Asks the API replacement what it now holds, as the logged-in user (the zero-buy tests read the server's state so). */
public final class ZeroBuyCalls {
    private ZeroBuyCalls() {
    }

    /** Posts the form (name, value, ...) and gives the answer's data. */
    public static JsonElement post(ApiServer server, String path, String... form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The token is whatever UserHelper holds at call time, so after switching users the calls
        // read the new user's lists.
        c.setRequestProperty("token", UserHelper.getToken());
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder body = new StringBuilder();
        // Names and values pair up: ("type", "1") gives "type=1", and ("a", "x y", "b", "2") gives
        // "a=x+y&b=2". Names are not encoded, and an odd last name is dropped because the loop
        // needs i + 1 in range.
        for (int i = 0; i + 1 < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            // Returns the data member of the top-level object, which is null when the answer has
            // no such member.
            return JsonParser.parseReader(in).getAsJsonObject().get("data");
        }
    }

    /** The status of one zero-buy order of the logged-in shop, or of a shop the checker sees (waiting and confirmed lists). */
    public static String status(ApiServer server, String orderNumber, String listPath, String confirmedPath, String... form) throws Exception {
        // The first list is searched before the confirmed one, and the first matching order_number
        // wins; null means neither list has it. Each path's data must be an array for the loop.
        for (String path : new String[]{listPath, confirmedPath}) {
            for (JsonElement e : post(server, path, form).getAsJsonArray()) {
                if (orderNumber.equals(e.getAsJsonObject().get("order_number").getAsString())) {
                    return e.getAsJsonObject().get("order_status").getAsString();
                }
            }
        }
        return null;
    }
}
