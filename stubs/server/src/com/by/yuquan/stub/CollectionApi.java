// Part of the stand-in server (see StubServer): the user's collected goods and footprints, listed a
// page at a time and deleted by goods id.
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The lists are goods ids in "collection" (most recent first); "type" 1 names "collected", 2
 * "footprints". The goods detail calls (GoodsApi) add to them.
 */
class CollectionApi {
    static void register(StubServer s) {
        JsonObject lists = s.db.getAsJsonObject("collection");
        s.route("/api/collection/list", form -> {
            JsonArray rows = new JsonArray();
            for (JsonElement id : StubServer.page(lists.getAsJsonArray(name(form)).asList(), form)) {
                JsonObject g = s.goods(id.getAsString());
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "type", "title", "price", "coupon"}) {
                    row.add(key, g.get(key));
                }
                row.addProperty("image", s.url() + g.getAsJsonArray("images").get(0).getAsString());
                rows.add(row);
            }
            return rows;
        });
        s.route("/api/collection/delete", form -> {
            String name = name(form);
            List<String> ids = Arrays.asList(form.getOrDefault("ids", "").split(","));
            JsonArray kept = new JsonArray();
            for (JsonElement id : lists.getAsJsonArray(name)) {
                if (!ids.contains(id.getAsString())) {
                    kept.add(id);
                }
            }
            if (kept.size() == lists.getAsJsonArray(name).size()) {
                return StubServer.error(1, "请选择要删除的商品");
            }
            lists.add(name, kept);
            return StubServer.ok("删除成功", null);
        });
    }

    private static String name(Map<String, String> form) {
        return "1".equals(form.get("type")) ? "collected" : "footprints";
    }
}
