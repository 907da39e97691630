// Part of the stand-in server (see StubServer): the user's fans, found through the referrer links of
// the fan table, their sort options, and the user's own referrer.
package com.by.yuquan.stub;

import static com.by.yuquan.stub.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * Direct fans are the users the signed-in user referred; indirect fans are the users those referred.
 */
class FansApi {
    static void register(StubServer s) {
        JsonObject fans = s.db.getAsJsonObject("fans");
        s.route("/api/fans/sort", form -> {
            JsonObject options = new JsonObject();
            options.add("sort_all", fans.get("sort_all"));
            options.add("sort_levels", fans.get("sort_levels"));
            return options;
        });
        s.route("/api/fans/referrer", form -> users(fans).filter(u -> str(u, "id").equals(str(fans, "referrer_id")))
                .findFirst().<Object>map(u -> shown(s, u)).orElse(StubServer.error(1, "暂无推荐人")));
        s.route("/api/fans/list", form -> {
            List<JsonObject> direct = referredBy(fans, Set.of(str(s.db.getAsJsonObject("user"), "id")));
            List<JsonObject> indirect = referredBy(fans, direct.stream().map(u -> str(u, "id")).collect(Collectors.toSet()));
            String type = form.getOrDefault("type", "0");
            List<JsonObject> rows = new ArrayList<>("2".equals(type) ? indirect : direct);
            if (!type.matches("[12]")) {
                rows.addAll(indirect);
            }
            String keyword = form.getOrDefault("keyword", "").trim();
            String level = form.getOrDefault("level", "0");
            rows.removeIf(f -> !keyword.isEmpty() && !str(f, "nickname").contains(keyword) && !str(f, "id").equals(keyword)
                    || !level.matches("0?") && !str(f, "lv_id").equals(level));
            // 1/2 commission high/low first, 3/4 orders most/fewest first, 5/6 newest/earliest; else the table's order
            String sort = form.getOrDefault("sort", "0");
            Comparator<JsonObject> order = switch (sort) {
                case "1", "2" -> Comparator.comparingDouble(f -> f.get("commission").getAsDouble());
                case "3", "4" -> Comparator.comparingInt(f -> f.get("orders").getAsInt());
                case "5", "6" -> Comparator.comparing(f -> str(f, "join_time"));
                default -> null;
            };
            if (order != null) {
                rows.sort(sort.matches("[135]") ? order.reversed() : order);
            }
            JsonArray list = new JsonArray();
            StubServer.page(rows, form).forEach(f -> list.add(shown(s, f)));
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

    private static Stream<JsonObject> users(JsonObject fans) {
        return StreamSupport.stream(fans.getAsJsonArray("users").spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    /** The users whose referrer is one of ids, in table order. */
    private static List<JsonObject> referredBy(JsonObject fans, Set<String> ids) {
        return users(fans).filter(u -> ids.contains(str(u, "referrer_id"))).collect(Collectors.toList());
    }

    /** A user as the app gets it: the avatar as a full address on this server. */
    private static JsonObject shown(StubServer s, JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.addProperty("avatar", str(user, "avatar").isEmpty() ? "" : s.url() + str(user, "avatar"));
        return copy;
    }
}
