// Part of the stand-in server (see StubServer): a goods' detail with the user's estimated earnings,
// footprints and the collection toggle.
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Calls of the goods detail screens, on the "goods" table and the user's "collection" lists.
 */
class GoodsApi {
    /** The user's share of the commission by level (lv_id 1 to 3; 3 is 运营商, the top one). */
    private static final double[] LEVEL_RATE = {0, 0.3, 0.5, 0.7};

    static void register(StubServer s) {
        JsonObject db = s.db;
        s.route("/api/goods/detail", form -> {
            JsonObject goods = s.goods(form.get("goods_id"));
            if (goods == null) {
                return StubServer.error(1, "商品不存在");
            }
            JsonObject lists = db.getAsJsonObject("collection");
            lists.add("footprints", put(lists.getAsJsonArray("footprints"), goods.get("id"), true));
            return detail(s, goods);
        });
        s.route("/api/goods/collect", form -> {
            JsonObject goods = s.goods(form.get("goods_id"));
            if (goods == null) {
                return StubServer.error(1, "商品不存在");
            }
            JsonObject lists = db.getAsJsonObject("collection");
            boolean collected = !contains(lists.getAsJsonArray("collected"), goods.get("id"));
            lists.add("collected", put(lists.getAsJsonArray("collected"), goods.get("id"), collected));
            JsonObject state = new JsonObject();
            state.addProperty("collected", collected);
            return StubServer.ok(collected ? "收藏成功" : "已取消收藏", state);
        });
    }

    private static boolean contains(JsonArray list, JsonElement id) {
        for (JsonElement e : list) {
            if (e.getAsString().equals(id.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The list without id, with id in front when front is true. */
    private static JsonArray put(JsonArray list, JsonElement id, boolean front) {
        JsonArray out = new JsonArray();
        if (front) {
            out.add(id);
        }
        for (JsonElement e : list) {
            if (!e.getAsString().equals(id.getAsString())) {
                out.add(e);
            }
        }
        return out;
    }

    /**
     * The goods as the screens read it: prices after coupon, earnings from the commission and the
     * user's level, image addresses on this server, and the shop and review keys of
     * ShopCommentFragment.initData.
     */
    private static JsonObject detail(StubServer s, JsonObject goods) {
        JsonObject d = goods.deepCopy();
        double commission = finalPrice(goods) * goods.get("commission_rate").getAsDouble();
        int level = level(s.db);
        d.addProperty("final_price", money(finalPrice(goods)));
        d.addProperty("share_money", shareMoney(s.db, goods));
        d.addProperty("upgrade_money", level < 3 ? money(commission * LEVEL_RATE[3]) : "");
        d.add("images", addresses(s.url(), goods.getAsJsonArray("images")));
        JsonObject shop = goods.getAsJsonObject("shop");
        d.addProperty("shopName", StubServer.str(shop, "name"));
        d.addProperty("shopIcon", s.url() + StubServer.str(shop, "logo"));
        d.addProperty("shopUrl", StubServer.str(shop, "url"));
        d.addProperty("shopGoodsUrl", StubServer.str(shop, "goods_url"));
        d.add("score", shop.get("score"));
        // the app puts "http:" in front of review pictures
        String web = s.url().substring("http:".length());
        for (JsonElement rate : d.getAsJsonObject("rate").getAsJsonArray("rateList")) {
            JsonObject r = rate.getAsJsonObject();
            r.addProperty("headPic", web + StubServer.str(r, "headPic"));
            r.add("images", addresses(web, r.getAsJsonArray("images")));
        }
        d.addProperty("collected", contains(s.db.getAsJsonObject("collection").getAsJsonArray("collected"), goods.get("id")));
        return d;
    }

    /** The price after the coupon. */
    static double finalPrice(JsonObject goods) {
        String coupon = StubServer.str(goods, "coupon");
        return Double.parseDouble(StubServer.str(goods, "price")) - (coupon.isEmpty() ? 0 : Double.parseDouble(coupon));
    }

    /** What the user earns by sharing (or buying) the goods: their level's share of the commission. */
    static String shareMoney(JsonObject db, JsonObject goods) {
        return money(finalPrice(goods) * goods.get("commission_rate").getAsDouble() * LEVEL_RATE[level(db)]);
    }

    private static int level(JsonObject db) {
        return Math.max(1, Math.min(3, db.getAsJsonObject("user").get("lv_id").getAsInt()));
    }

    static JsonArray addresses(String host, JsonArray paths) {
        JsonArray out = new JsonArray();
        for (JsonElement path : paths) {
            out.add(host + path.getAsString());
        }
        return out;
    }

    static String money(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }
}
