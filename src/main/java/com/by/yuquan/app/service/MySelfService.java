/*
 * Sends the "mine" area's requests as form-encoded POSTs and turns each JSON reply into plain Java
 * maps and lists for an OnLoadListener. Every public call builds its fields with form and hands
 * them to post with a Url address. post runs request on a pool thread, converts the reply with
 * toJava, and calls success or fail on that same background thread. Callers therefore have to move
 * to the UI thread themselves before touching views. The single instance and its thread pool are
 * shared by every caller.
 */
package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The "mine" area's server calls. Each posts its form to a {@link Url} address on a background
 * thread and hands the JSON answer on as a HashMap (objects as HashMap, arrays as ArrayList, whole
 * numbers as Long).
 */
public class MySelfService {
    /**
     * Created lazily under getInstance's lock and never replaced, so all callers share one
     * executor.
     */
    private static MySelfService instance;
    /**
     * A cached pool starts a thread when none is idle, so many calls at once run side by side and
     * their replies may arrive in any order.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private MySelfService() {
    }

    /**
     * The context is not used; the instance does not depend on which caller created it.
     */
    public static synchronized MySelfService getInstance(Context context) {
        if (instance == null) {
            instance = new MySelfService();
        }
        return instance;
    }

    /**
     * Url is read per request instead of cached, so each call uses the addresses the Url instance
     * holds at that moment.
     */
    private static Url url() {
        return Url.getInstance();
    }

    /**
     * Form fields from name, value pairs; a null value is sent as "".
     */
    private static Map<String, Object> form(Object... pairs) {
        // LinkedHashMap keeps the fields in the order given, so the body lists them that way; a
        // repeated key keeps its first place but takes the later value.
        Map<String, Object> map = new LinkedHashMap<>();
        // A trailing name without a value is dropped. For example, form("a", 1, "b") stops after i
        // = 0, because 2 + 1 < 3 is false.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put(String.valueOf(pairs[i]), pairs[i + 1] == null ? "" : pairs[i + 1]);
        }
        return map;
    }

    private void post(final String address, final Map<String, Object> form, final OnLoadListener<HashMap> listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HashMap result;
                try {
                    // A reply whose top level isn't an object fails the HashMap cast and ends in
                    // fail. A literal null reply converts to null and is turned into an empty map
                    // below.
                    result = (HashMap) toJava(JsonParser.parseString(request(address, form)));
                } catch (Exception e) {
                    HashMap error = new HashMap();
                    // String.valueOf turns a missing exception message into the text "null", so
                    // "msg" is always present.
                    error.put("msg", String.valueOf(e.getMessage()));
                    listener.fail(error);
                    return;
                }
                // Called outside the try, so an exception thrown inside a listener's success is
                // not reported as fail.
                listener.success(result == null ? new HashMap() : result);
            }
        });
    }

    /**
     * Converts recursively: objects become HashMap, arrays ArrayList, JSON null becomes null, and
     * the other primitives become Boolean, String, Long or Double.
     */
    private static Object toJava(JsonElement json) {
        if (json.isJsonObject()) {
            HashMap map = new HashMap();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                map.put(e.getKey(), toJava(e.getValue()));
            }
            return map;
        }
        if (json.isJsonArray()) {
            ArrayList list = new ArrayList();
            for (JsonElement e : json.getAsJsonArray()) {
                list.add(toJava(e));
            }
            return list;
        }
        if (json.isJsonNull()) {
            return null;
        }
        JsonPrimitive value = json.getAsJsonPrimitive();
        if (!value.isNumber()) {
            return value.isBoolean() ? (Object) value.getAsBoolean() : value.getAsString();
        }
        String number = value.getAsString();
        // Only plain integer text becomes Long. For example, "42" gives 42L, while "4.2" and "1e3"
        // give Doubles. An integer too large for long makes Long.valueOf throw, and post reports
        // that as fail.
        return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
    }

    private static String request(String address, Map<String, Object> form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> e : form.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // Both name and value are URL-encoded as UTF-8, with spaces as '+'. For example,
            // nickname "a b" is sent as nickname=a+b. Non-string values such as ints go out
            // through String.valueOf.
            body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            // A connect or read timeout throws, and that ends in the listener's fail.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // Status 400 and above reads the error stream, so an error body can still be parsed as
            // JSON and passed to success; a null stream leaves the reply empty.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, which stops the loop along with a null stream.
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } finally {
            // The connection is released whether the exchange worked or threw.
            connection.disconnect();
        }
    }

    // user and app

    public void getUserInfo(OnLoadListener<HashMap> listener) {
        // Even with no fields, the call is still a POST with an empty body.
        post(url().USER_INFO, form(), listener);
    }

    /**
     * Saves the profile fields given; an empty one is left as it is.
     */
    public void changeUserInfo(String nickname, String real_name, String avatar, String alipay, String alipay_name,
                               String wx_number, OnLoadListener<HashMap> listener) {
        // A null argument is sent as "" through form.
        post(url().CHANGE_USER_INFO, form("nickname", nickname, "real_name", real_name, "avatar", avatar,
                "alipay", alipay, "alipay_name", alipay_name, "wx_number", wx_number), listener);
    }

    public void user_service_qrcode(OnLoadListener<HashMap> listener) {
        post(url().USER_SERVICE_QRCODE, form(), listener);
    }

    public void getPrivacySettings(OnLoadListener<HashMap> listener) {
        post(url().PRIVACY_SETTINGS, form(), listener);
    }

    /**
     * @param type      "user" or "order"
     * @param isChecked true hides that part from the user's team
     */
    public void setPrivacySettings(String type, boolean isChecked, OnLoadListener<HashMap> listener) {
        // The flag is sent as 1 or 0, not as true or false.
        post(url().SET_PRIVACY_SETTINGS, form("type", type, "hide", isChecked ? 1 : 0), listener);
    }

    public void getAppVersion(OnLoadListener<HashMap> listener) {
        post(url().APP_VERSION, form("platform", "android"), listener);
    }

    /**
     * @param type 1 privacy policy, 2 user agreement, 3 trading agreement
     */
    public void getAgreement(String type, OnLoadListener<HashMap> listener) {
        post(url().AGREEMENT, form("type", type), listener);
    }

    public void getJiaquanGuize(OnLoadListener<HashMap> listener) {
        post(url().JIAQUAN_GUIZE, form(), listener);
    }

    /**
     * Queues a goods for the user's WeChat robot.
     *
     * @param mode 1 in line, 2 ahead of the line, 3 to moments
     */
    public void robotSend(String goods_id, int mode, OnLoadListener<HashMap> listener) {
        post(url().ROBOT_SEND, form("goods_id", goods_id, "mode", mode), listener);
    }

    // settings

    public void changeMobile(String mobile, OnLoadListener<HashMap> listener) {
        post(url().CHANGE_MOBILE, form("mobile", mobile), listener);
    }

    public void changePassword(String old_password, String password, OnLoadListener<HashMap> listener) {
        post(url().CHANGE_PASSWORD, form("old_password", old_password, "password", password), listener);
    }

    /**
     * @param password the login password, which the server checks first
     */
    public void setPayPassword(String password, String pay_password, OnLoadListener<HashMap> listener) {
        post(url().SET_PAY_PASSWORD, form("password", password, "pay_password", pay_password), listener);
    }

    public void cancelAccount(OnLoadListener<HashMap> listener) {
        post(url().CANCEL_ACCOUNT, form(), listener);
    }

    // orders

    /**
     * Rows of the order menu: "type" (amoy, bbc, oto), "text", "url".
     */
    public void getOrderMenu(OnLoadListener<HashMap> listener) {
        post(url().ORDER_MENU, form(), listener);
    }

    /**
     * The order types (platforms): "id", "name".
     */
    public void getOrderTypes(OnLoadListener<HashMap> listener) {
        post(url().ORDER_TYPES, form(), listener);
    }

    /**
     * One page of orders.
     *
     * @param type       1 the user's own, 2 the team's
     * @param status     "all", "1" settled, "0" paid, "2" invalid
     * @param time       a day (yyyy-MM-dd) or ""
     * @param order_type a type's id, 0 for every type
     */
    public void getOrderList(int type, String status, int page, String keyword, String time, int order_type,
                             OnLoadListener<HashMap> listener) {
        // The int fields go out as their decimal text; a null status, keyword or time is sent as
        // "".
        post(url().ORDER_LIST, form("type", type, "status", status, "page", page, "keyword", keyword, "time", time,
                "order_type", order_type), listener);
    }

    // collection

    /**
     * One page (10) of the user's goods, most recent first: id, type, title, price, coupon, image.
     *
     * @param type 1 collected goods, 2 footprints
     */
    public void getCollectionList(int type, int page, OnLoadListener<HashMap> listener) {
        post(url().COLLECTION_LIST, form("type", type, "page", page), listener);
    }

    /**
     * Takes goods out of a list.
     *
     * @param type 1 collected goods, 2 footprints
     * @param ids  the goods ids, comma separated
     */
    public void delCollection(int type, String ids, OnLoadListener<HashMap> listener) {
        post(url().COLLECTION_DELETE, form("type", type, "ids", ids), listener);
    }

    // fans

    /**
     * One page (10) of the user's fans with the counts of all, direct and indirect fans.
     *
     * @param type    0 all, 1 direct, 2 indirect
     * @param keyword a nickname or an id, "" for every fan
     * @param sort    an id of the sort options, or commission 1 high first / 2 low first, orders
     *                3 most first / 4 fewest first
     * @param level   an id of the level options, "0" every level
     */
    public void getFansList(int type, String keyword, String sort, String level, int page, OnLoadListener<HashMap> listener) {
        post(url().FANS_LIST, form("type", type, "keyword", keyword, "sort", sort, "level", level, "page", page), listener);
    }

    /**
     * The fans list's sort options (sort_all) and level options (sort_levels).
     */
    public void getFansSortOptions(OnLoadListener<HashMap> listener) {
        post(url().FANS_SORT, form(), listener);
    }

    public void getMyReferrer(OnLoadListener<HashMap> listener) {
        post(url().MY_REFERRER, form(), listener);
    }

    // earnings and withdrawal

    /**
     * @param type the platform: tb, jd or pdd
     */
    public void getProfitInfo(String type, OnLoadListener<HashMap> listener) {
        post(url().PROFIT_INFO, form("type", type), listener);
    }

    public void getWithdrawInfo(OnLoadListener<HashMap> listener) {
        post(url().WITHDRAW_INFO, form(), listener);
    }

    /**
     * @param type 1 to the Alipay account, 2 to the WeChat one
     */
    public void withdraw(String money, int type, OnLoadListener<HashMap> listener) {
        post(url().WITHDRAW_APPLY, form("money", money, "type", type), listener);
    }

    public void withdrawList_userMoney(int page, OnLoadListener<HashMap> listener) {
        post(url().WITHDRAW_LIST, form("page", page), listener);
    }

    public void getJifenbaoInfo(OnLoadListener<HashMap> listener) {
        post(url().JIFENBAO_INFO, form(), listener);
    }

    /**
     * @param type 1 to the Alipay account, 2 to the WeChat one
     */
    public void jifenbaoWithdraw(String num, int type, OnLoadListener<HashMap> listener) {
        post(url().JIFENBAO_APPLY, form("num", num, "type", type), listener);
    }

    /** The operator's rebate records; only an operator-level user may read them. */
    public void fanyongList(int page, OnLoadListener<HashMap> listener) {
        post(url().FANYONG_LIST, form("page", page), listener);
    }

    // goods detail

    /**
     * The goods with its shop, first review and the user's estimated earnings; the server records
     * it as a footprint.
     */
    public void getGoodsDetail(String goods_id, OnLoadListener<HashMap> listener) {
        post(url().GOODS_DETAIL, form("goods_id", goods_id), listener);
    }

    /**
     * Puts the goods into the user's collection, or takes it out when it is there.
     */
    public void collectGoods(String goods_id, OnLoadListener<HashMap> listener) {
        post(url().GOODS_COLLECT, form("goods_id", goods_id), listener);
    }

    // share

    /**
     * The share material of a goods: title, prices, coupon, earnings, images, taokouling, link.
     */
    public void getShareInfo(String goods_id, OnLoadListener<HashMap> listener) {
        post(url().SHARE_INFO, form("goods_id", goods_id), listener);
    }
}
