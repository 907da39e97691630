// Part of the stand-in server (see StubServer): share material built from the goods table.
package com.by.yuquan.stub;

import com.google.gson.JsonObject;

/**
 * The share screens' material: prices after coupon, the sharer's earnings, full image addresses,
 * and for Taobao/Tmall goods (type 1x) a taokouling; the download link carries the goods id.
 */
class ShareApi {
    static void register(StubServer s) {
        s.route("/api/share/info", form -> {
            JsonObject goods = s.goods(form.get("goods_id"));
            return goods == null ? StubServer.error(1, "商品不存在") : material(s, goods);
        });
    }

    private static JsonObject material(StubServer s, JsonObject goods) {
        String id = StubServer.str(goods, "id");
        JsonObject share = new JsonObject();
        share.addProperty("goods_id", id);
        share.add("type", goods.get("type"));
        share.addProperty("title", StubServer.str(goods, "title"));
        share.addProperty("price", GoodsApi.money(Double.parseDouble(StubServer.str(goods, "price"))));
        share.addProperty("after_price", GoodsApi.money(GoodsApi.finalPrice(goods)));
        share.addProperty("coupon", StubServer.str(goods, "coupon"));
        share.addProperty("commission", GoodsApi.shareMoney(s.db, goods));
        share.addProperty("description", StubServer.str(goods, "description"));
        share.add("images", GoodsApi.addresses(s.url(), goods.getAsJsonArray("images")));
        boolean taobao = StubServer.str(goods, "type").startsWith("1");
        share.addProperty("tkl", taobao ? "￥" + Long.toString(Long.parseLong(id) * 7919L + 46656L, 36).toUpperCase() + "￥" : "");
        share.addProperty("download_url", s.url() + "/download/app.apk?goods_id=" + id);
        return share;
    }
}
