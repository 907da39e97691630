// Part of the stand-in server (see StubServer): the user's fans, found through the referrer links of
// the fan table, their sort options, and the user's own referrer.
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Direct fans are the users the signed-in user referred; indirect fans are the users those referred.
 */
class FansApi {
    private static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        JsonObject fans = s.db.getAsJsonObject("fans");
        s.route("/api/fans/sort", form -> {
            JsonObject options = new JsonObject();
            options.add("sort_all", fans.get("sort_all"));
            options.add("sort_levels", fans.get("sort_levels"));
            return options;
        });
        s.route("/api/fans/referrer", form -> {
            String id = StubServer.str(fans, "referrer_id");
            for (JsonElement user : fans.getAsJsonArray("users")) {
                if (id.equals(StubServer.str(user.getAsJsonObject(), "id"))) {
                    return shown(s, user.getAsJsonObject());
                }
            }
            return StubServer.error(1, "暂无推荐人");
        });
        s.route("/api/fans/list", form -> {
            Set<String> me = new HashSet<>();
            me.add(StubServer.str(s.db.getAsJsonObject("user"), "id"));
            List<JsonObject> direct = referredBy(fans, me);
            List<JsonObject> indirect = referredBy(fans, ids(direct));
            String type = form.getOrDefault("type", "0");
            List<JsonObject> rows = new ArrayList<>("2".equals(type) ? indirect : direct);
            if (!"1".equals(type) && !"2".equals(type)) {
                rows.addAll(indirect);
            }
            String keyword = form.getOrDefault("keyword", "").trim();
            String level = form.getOrDefault("level", "0");
            rows.removeIf(f -> !keyword.isEmpty() && !StubServer.str(f, "nickname").contains(keyword) && !StubServer.str(f, "id").equals(keyword)
                    || !level.isEmpty() && !"0".equals(level) && !StubServer.str(f, "lv_id").equals(level));
            Comparator<JsonObject> commission = Comparator.comparingDouble(f -> f.get("commission").getAsDouble());
            Comparator<JsonObject> orders = Comparator.comparingInt(f -> f.get("orders").getAsInt());
            Comparator<JsonObject> joined = Comparator.comparing(f -> StubServer.str(f, "join_time"));
            switch (form.getOrDefault("sort", "0")) {
                case "1" -> rows.sort(commission.reversed());
                case "2" -> rows.sort(commission);
                case "3" -> rows.sort(orders.reversed());
                case "4" -> rows.sort(orders);
                case "5" -> rows.sort(joined.reversed());
                case "6" -> rows.sort(joined);
                default -> { } // 综合: the table's own order
            }
            int from = Math.min((StubServer.page(form) - 1) * PAGE_SIZE, rows.size());
            JsonArray list = new JsonArray();
            for (JsonObject f : rows.subList(from, Math.min(from + PAGE_SIZE, rows.size()))) {
                list.add(shown(s, f));
            }
            JsonObject count = new JsonObject();
            count.addProperty("all", direct.size() + indirect.size());
            count.addProperty("zhitui", direct.size());
            count.addProperty("jiantui", indirect.size());
            JsonObject answer = new JsonObject();
            answer.add("count", count);
            answer.add("list", list);
            return answer;
        });
    }

    /** The users whose referrer is one of ids, in table order. */
    private static List<JsonObject> referredBy(JsonObject fans, Set<String> ids) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement user : fans.getAsJsonArray("users")) {
            if (ids.contains(StubServer.str(user.getAsJsonObject(), "referrer_id"))) {
                found.add(user.getAsJsonObject());
            }
        }
        return found;
    }

    private static Set<String> ids(List<JsonObject> users) {
        Set<String> ids = new HashSet<>();
        for (JsonObject user : users) {
            ids.add(StubServer.str(user, "id"));
        }
        return ids;
    }

    /** A user as the app gets it: the avatar as a full address on this server. */
    private static JsonObject shown(StubServer s, JsonObject user) {
        JsonObject copy = user.deepCopy();
        String avatar = StubServer.str(user, "avatar");
        copy.addProperty("avatar", avatar.isEmpty() ? "" : s.url() + avatar);
        return copy;
    }
}
