// Part of the stand-in server (see StubServer): share material built from the goods table.
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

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
        String coupon = StubServer.str(goods, "coupon");
        BigDecimal price = new BigDecimal(StubServer.str(goods, "price"));
        BigDecimal after = price.subtract(coupon.isEmpty() ? BigDecimal.ZERO : new BigDecimal(coupon)).max(BigDecimal.ZERO);
        JsonObject share = new JsonObject();
        share.addProperty("goods_id", id);
        share.add("type", goods.get("type"));
        share.addProperty("title", StubServer.str(goods, "title"));
        share.addProperty("price", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
        share.addProperty("after_price", after.setScale(2, RoundingMode.HALF_UP).toPlainString());
        share.addProperty("coupon", coupon);
        share.addProperty("commission", after.multiply(goods.get("commission_rate").getAsBigDecimal())
                .setScale(2, RoundingMode.HALF_UP).toPlainString());
        share.addProperty("description", StubServer.str(goods, "description"));
        JsonArray images = new JsonArray();
        for (JsonElement path : goods.getAsJsonArray("images")) {
            images.add(s.url() + path.getAsString());
        }
        share.add("images", images);
        boolean taobao = StubServer.str(goods, "type").startsWith("1");
        share.addProperty("tkl", taobao ? "￥" + Long.toString(Long.parseLong(id) * 7919L + 46656L, 36).toUpperCase() + "￥" : "");
        share.addProperty("download_url", s.url() + "/download/app.apk?goods_id=" + id);
        return share;
    }
}
