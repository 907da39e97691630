// Part of the stand-in server (see StubServer): earnings per platform, cash and Alipay-points
// withdrawals and their records, the operator's rebates.
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * The cash balance is the sum of the platforms' credit3; a withdrawal takes it from tb, then jd,
 * then pdd, adding to their withdraw. Each withdrawal is listed first in the records.
 */
class EarningsApi {
    private static final String[] PLATFORMS = {"tb", "jd", "pdd"};

    static void register(StubServer s) {
        JsonObject earnings = s.db.getAsJsonObject("earnings");
        JsonObject platforms = earnings.getAsJsonObject("platforms");
        JsonObject points = earnings.getAsJsonObject("jifenbao");
        s.route("/api/profit/info", form -> {
            String type = String.valueOf(form.get("type"));
            if (!platforms.has(type)) {
                return StubServer.error(1, "未知的平台");
            }
            JsonObject figures = platforms.getAsJsonObject(type).deepCopy();
            for (String platform : PLATFORMS) {
                figures.add(platform + "_sum_price", platforms.getAsJsonObject(platform).get("sum_price"));
            }
            return figures;
        });
        s.route("/api/withdraw/info", form -> {
            JsonObject info = new JsonObject();
            info.addProperty("money", balance(platforms).toPlainString());
            info.add("guize", earnings.get("rules"));
            return info;
        });
        s.route("/api/withdraw/apply", form -> {
            BigDecimal rest = amount(form.get("money"), false);
            StubServer.Answer refused = refusal(s, form, rest, balance(platforms));
            if (refused != null) {
                return refused;
            }
            String money = rest.setScale(2).toPlainString();
            for (String platform : PLATFORMS) {
                JsonObject figures = platforms.getAsJsonObject(platform);
                BigDecimal credit = new BigDecimal(StubServer.str(figures, "credit3"));
                BigDecimal take = rest.min(credit);
                figures.addProperty("credit3", credit.subtract(take).setScale(2).toPlainString());
                figures.addProperty("withdraw", new BigDecimal(StubServer.str(figures, "withdraw")).add(take).setScale(2).toPlainString());
                rest = rest.subtract(take);
            }
            return StubServer.ok("提现申请已提交", record(s, earnings, form, "", money));
        });
        s.route("/api/withdraw/list", form -> page(earnings.getAsJsonArray("withdrawals"), form));
        s.route("/api/jifenbao/info", form -> points);
        s.route("/api/jifenbao/apply", form -> {
            BigDecimal num = amount(form.get("num"), true);
            StubServer.Answer refused = refusal(s, form, num, points.get("ketixian").getAsBigDecimal());
            if (refused != null) {
                return refused;
            }
            points.addProperty("ketixian", points.get("ketixian").getAsLong() - num.longValue());
            points.addProperty("tixianzhong", points.get("tixianzhong").getAsLong() + num.longValue());
            record(s, earnings, form, "集分宝", String.valueOf(num.longValue()));
            return StubServer.ok("集分宝提现申请已提交", points);
        });
        s.route("/api/operator/rebate/list", form -> StubServer.str(s.db.getAsJsonObject("user"), "lv").contains("运营商")
                ? page(earnings.getAsJsonArray("rebates"), form) : StubServer.error(1, "仅运营商可查看返佣"));
    }

    /** A positive amount (whole when asked, at most two decimals), or null. */
    private static BigDecimal amount(String text, boolean whole) {
        try {
            BigDecimal value = new BigDecimal(String.valueOf(text).trim());
            return value.signum() > 0 && value.stripTrailingZeros().scale() <= (whole ? 0 : 2) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The payout channel of the form's type (1 Alipay by its account, 2 WeChat by wx_bind) when bound, else null. */
    private static String account(StubServer s, Map<String, String> form) {
        String type = String.valueOf(form.get("type"));
        JsonObject user = s.db.getAsJsonObject("user");
        return "1".equals(type) && !StubServer.str(user, "alipay").isEmpty() ? "支付宝"
                : "2".equals(type) && "1".equals(StubServer.str(user, "wx_bind")) ? "微信" : null;
    }

    private static StubServer.Answer refusal(StubServer s, Map<String, String> form, BigDecimal amount, BigDecimal have) {
        return amount == null ? StubServer.error(1, "请输入正确的提现金额")
                : amount.compareTo(have) > 0 ? StubServer.error(1, "超出可提现余额")
                : account(s, form) == null ? StubServer.error(1, "请先绑定提现账户") : null;
    }

    private static BigDecimal balance(JsonObject platforms) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String platform : PLATFORMS) {
            sum = sum.add(new BigDecimal(StubServer.str(platforms.getAsJsonObject(platform), "credit3")));
        }
        return sum.setScale(2);
    }

    /** Puts a new withdrawal, under review, first in the records. */
    private static JsonObject record(StubServer s, JsonObject earnings, Map<String, String> form, String what, String money) {
        JsonObject entry = new JsonObject();
        entry.addProperty("title", what + "提现到" + account(s, form));
        entry.addProperty("money", money);
        entry.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        entry.addProperty("state", 0);
        JsonArray list = new JsonArray();
        list.add(entry);
        list.addAll(earnings.getAsJsonArray("withdrawals"));
        earnings.add("withdrawals", list);
        return entry;
    }

    /** Ten records a page. */
    private static JsonArray page(JsonArray all, Map<String, String> form) {
        JsonArray page = new JsonArray();
        StubServer.page(all.asList(), form).forEach(page::add);
        return page;
    }
}
