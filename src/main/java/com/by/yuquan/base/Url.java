/*
 * Singleton holding every endpoint as a public String field; setAttributeValue() composes them
 * from the two base fields through api() and h5(), so the fields are snapshots that change only
 * when it runs again.
 */
package com.by.yuquan.base;

/**
 * Every server and H5 address of the app. BASEURL and BASE_HTML_URL are the host choice of
 * SettingIpActivity; setAttributeValue() rebuilds each address from them.
 */
public class Url {
    /**
     * Created on the first getInstance() call and kept for the life of the process.
     */
    private static Url instance;

    /**
     * Mutable so the host can be switched; changing it alone leaves every endpoint field as it
     * was.
     */
    public String BASEURL = "http://api-test.example";
    /**
     * h5() appends "/" and the path to this base, so web routes sit behind its "#".
     */
    public String BASE_HTML_URL = "http://api-test.example/dist/#";

    // user and app
    public String USER_INFO;
    public String CHANGE_USER_INFO;
    public String USER_SERVICE_QRCODE;
    public String PRIVACY_SETTINGS;
    public String SET_PRIVACY_SETTINGS;
    public String APP_VERSION;
    public String AGREEMENT;
    public String JIAQUAN_GUIZE;
    public String ROBOT_SEND;

    // settings
    public String CHANGE_MOBILE;
    public String CHANGE_PASSWORD;
    public String SET_PAY_PASSWORD;
    public String CANCEL_ACCOUNT;
    public String H5_BIND_WX;
    public String H5_TB_AUTH;
    public String H5_ADDRESS;
    public String H5_MSG_REMIND;
    public String H5_FEEDBACK;
    public String H5_MY_LABEL;

    // orders
    public String ORDER_MENU;
    public String ORDER_TYPES;
    public String ORDER_LIST;

    // collection
    public String COLLECTION_LIST;
    public String COLLECTION_DELETE;

    // fans
    public String FANS_LIST;
    public String FANS_SORT;
    public String MY_REFERRER;

    // earnings and withdrawal
    public String PROFIT_INFO;
    public String WITHDRAW_INFO;
    public String WITHDRAW_APPLY;
    public String WITHDRAW_LIST;
    public String JIFENBAO_INFO;
    public String JIFENBAO_APPLY;
    public String FANYONG_LIST;
    public String H5_PROFIT_DETAIL;

    // goods detail
    public String GOODS_DETAIL;
    public String GOODS_COLLECT;
    public String UPGRADE_H5;

    // share
    public String SHARE_INFO;

    private Url() {
        // Fills every field at construction, so no endpoint is null once getInstance() returns.
        setAttributeValue();
    }

    /**
     * synchronized so two threads asking at once can't each build an instance.
     */
    public static synchronized Url getInstance() {
        if (instance == null) {
            instance = new Url();
        }
        return instance;
    }

    private String api(String path) {
        // With BASEURL "B", "user/info" gives "B/api/user/info"; a base ending in "/" would give a
        // doubled slash.
        return BASEURL + "/api/" + path;
    }

    private String h5(String path) {
        // With base "B/dist/#", "profitDetail" gives "B/dist/#/profitDetail", the form
        // EarningsTest expects.
        return BASE_HTML_URL + "/" + path;
    }

    /**
     * Call again after changing BASEURL or BASE_HTML_URL; each field is overwritten, but a string
     * a caller already read keeps the old host.
     */
    public void setAttributeValue() {
        // user and app
        USER_INFO = api("user/info");
        CHANGE_USER_INFO = api("user/change");
        USER_SERVICE_QRCODE = api("user/service_qrcode");
        PRIVACY_SETTINGS = api("user/privacy");
        SET_PRIVACY_SETTINGS = api("user/privacy/set");
        APP_VERSION = api("app/version");
        AGREEMENT = api("app/agreement");
        JIAQUAN_GUIZE = api("jiaquan/rule");
        ROBOT_SEND = api("robot/send");

        // settings
        CHANGE_MOBILE = api("user/mobile");
        CHANGE_PASSWORD = api("user/password");
        SET_PAY_PASSWORD = api("user/pay_password");
        CANCEL_ACCOUNT = api("user/cancel");
        H5_BIND_WX = h5("bindWeixin");
        H5_TB_AUTH = h5("taobaoAuth");
        H5_ADDRESS = h5("address");
        H5_MSG_REMIND = h5("messageRemind");
        H5_FEEDBACK = h5("feedback");
        H5_MY_LABEL = h5("myLabel");

        // orders
        ORDER_MENU = api("order/menu");
        ORDER_TYPES = api("order/types");
        ORDER_LIST = api("order/list");

        // collection
        COLLECTION_LIST = api("collection/list");
        COLLECTION_DELETE = api("collection/delete");

        // fans
        FANS_LIST = api("fans/list");
        FANS_SORT = api("fans/sort");
        MY_REFERRER = api("fans/referrer");

        // earnings and withdrawal
        PROFIT_INFO = api("profit/info");
        WITHDRAW_INFO = api("withdraw/info");
        WITHDRAW_APPLY = api("withdraw/apply");
        WITHDRAW_LIST = api("withdraw/list");
        JIFENBAO_INFO = api("jifenbao/info");
        JIFENBAO_APPLY = api("jifenbao/apply");
        FANYONG_LIST = api("operator/rebate/list");
        H5_PROFIT_DETAIL = h5("profitDetail");

        // goods detail
        GOODS_DETAIL = api("goods/detail");
        GOODS_COLLECT = api("goods/collect");
        // A web route built with h5(), although it sits among goods-detail API addresses.
        UPGRADE_H5 = h5("upgrade");

        // share
        SHARE_INFO = api("share/info");
    }
}
