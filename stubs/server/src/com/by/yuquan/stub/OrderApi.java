// Part of the stand-in server (see StubServer): the order menu, the order types (platforms) and the
// order table of the user and the team.
package com.by.yuquan.stub;

import static com.by.yuquan.stub.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls of the order screens.
 */
class OrderApi {
    static void register(StubServer s) {
        JsonObject orders = s.db.getAsJsonObject("orders");
        // the H5 rows point at pages of the stand-in's site
        s.route("/api/order/menu", form -> {
            JsonArray menu = orders.getAsJsonArray("menu").deepCopy();
            for (JsonElement row : menu) {
                JsonObject item = row.getAsJsonObject();
                if (!str(item, "url").isEmpty()) {
                    item.addProperty("url", s.url() + str(item, "url"));
                }
            }
            return menu;
        });
        s.route("/api/order/types", form -> orders.get("types"));
        // type 1 the user's own orders, 2 the team's; status "all", 0 paid, 1 settled, 2 invalid;
        // keyword part of an order number, time a day (yyyy-MM-dd), order_type a platform id (0: all)
        s.route("/api/order/list", form -> {
            String owner = "1".equals(form.get("type")) ? "self" : "team";
            String status = form.getOrDefault("status", "all");
            String keyword = form.getOrDefault("keyword", "").trim();
            String time = form.getOrDefault("time", "");
            String platform = form.getOrDefault("order_type", "0");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement row : orders.getAsJsonArray("list")) {
                JsonObject o = row.getAsJsonObject();
                if (owner.equals(str(o, "owner")) && ("all".equals(status) || status.equals(str(o, "status")))
                        && str(o, "order_sn").contains(keyword) && str(o, "created_at").startsWith(time)
                        && ("0".equals(platform) || platform.equals(str(o, "order_type")))) {
                    found.add(o);
                }
            }
            found.sort((a, b) -> str(b, "created_at").compareTo(str(a, "created_at")));
            JsonArray page = new JsonArray();
            StubServer.page(found, form).forEach(page::add);
            return page;
        });
    }
}
