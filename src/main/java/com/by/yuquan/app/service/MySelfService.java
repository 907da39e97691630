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
    private static MySelfService instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private MySelfService() {
    }

    public static synchronized MySelfService getInstance(Context context) {
        if (instance == null) {
            instance = new MySelfService();
        }
        return instance;
    }

    private static Url url() {
        return Url.getInstance();
    }

    /**
     * Form fields from name, value pairs; a null value is sent as "".
     */
    private static Map<String, Object> form(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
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
                    result = (HashMap) toJava(JsonParser.parseString(request(address, form)));
                } catch (Exception e) {
                    HashMap error = new HashMap();
                    error.put("msg", String.valueOf(e.getMessage()));
                    listener.fail(error);
                    return;
                }
                listener.success(result == null ? new HashMap() : result);
            }
        });
    }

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
        return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
    }

    private static String request(String address, Map<String, Object> form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> e : form.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    // user and app

    public void getUserInfo(OnLoadListener<HashMap> listener) {
        post(url().USER_INFO, form(), listener);
    }

    /**
     * Saves the profile fields given; an empty one is left as it is.
     */
    public void changeUserInfo(String nickname, String real_name, String avatar, String alipay, String alipay_name,
                               String wx_number, OnLoadListener<HashMap> listener) {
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

    // orders

    // collection

    // fans

    // earnings and withdrawal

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
