/*
 * Gathers the settings actions as static helpers that screens call with their Activity, which must
 * also be a Lifeful, because answer casts it. Edits go through ask, which builds a one- or
 * two-field dialog and hands the entries to a Save lambda naming the MySelfService call. Every
 * server answer goes through answer, which refreshes the cached USERINFO when the reply carries a
 * user record, then runs the toast, dismiss and callback steps. Readers such as user, str and
 * bound use the cached JSON only, and signOut removes it along with the token.
 */
package com.by.yuquan.app.myselft.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.MainActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.MainThreadAnswer;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.Lifeful;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

/**
 * The settings screens' shared flows: the user's info (cached as "USERINFO"), the dialogs that
 * save account changes on the server, the sign-in services' H5 pages, the cache and signing out.
 */
public class AccountFlows {
    /**
     * Request code for WeixNumberActivity; savedWeixin accepts only results that carry it.
     */
    private static final int WEIXIN_REQUEST = 2;
    private static final int TEXT = InputType.TYPE_CLASS_TEXT;
    /**
     * The password variation takes effect only when combined with TYPE_CLASS_TEXT, so both flags
     * are set.
     */
    private static final int PASSWORD = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;

    /** The server call a dialog makes with its entries. */
    private interface Save {
        /**
         * first and second are the trimmed entries; second is "" in one-field dialogs.
         */
        void run(MySelfService service, String first, String second, OnLoadListener<HashMap> listener);
    }

    /** Loads the user's info into the cache, then runs onLoaded on the main thread. */
    public static void loadUser(Activity activity, Runnable onLoaded) {
        // No dialog and no toast are involved: the only effects are the USERINFO update in answer,
        // then onLoaded.
        MySelfService.getInstance(activity).getUserInfo(answer(activity, null, null, onLoaded));
    }

    /** The cached user record; empty when there is none. */
    public static JsonObject user(Context context) {
        try {
            // Cached text that is malformed or not an object throws and ends in the catch; a null
            // parse result is replaced below. Either way callers always get an object.
            JsonObject user = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(context, "USERINFO", "")), JsonObject.class);
            return user == null ? new JsonObject() : user;
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    public static String str(JsonObject user, String key) {
        JsonElement value = user.get(key);
        // A missing key and JSON null both give "". A number comes back as its text, e.g. 1 gives
        // "1".
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The account's value, or 未绑定. */
    public static String bound(JsonObject user, String key) {
        String value = str(user, key);
        return value.isEmpty() ? "未绑定" : value;
    }

    /** Whether a payout channel is bound: Alipay by its account, WeChat by wx_bind (its H5 binding). */
    public static boolean payoutBound(JsonObject user, boolean alipay) {
        // wx_bind must be exactly "1"; any other value, or a missing key, counts as unbound.
        return alipay ? !str(user, "alipay").isEmpty() : "1".equals(str(user, "wx_bind"));
    }

    static String weixinState(JsonObject user) {
        return payoutBound(user, false) ? "已绑定" : "未绑定";
    }

    static String taobaoState(JsonObject user) {
        // Likewise only "1" counts as authorised.
        return "1".equals(str(user, "tb_auth")) ? "已授权" : "未授权";
    }

    static void showAvatar(ImageView view, JsonObject user) {
        String avatar = str(user, "avatar");
        if (avatar.isEmpty()) {
            view.setImageResource(R.mipmap.avatar_default);
        } else {
            // Glide.with(view) ties the load to the lifecycle of the view's host.
            Glide.with(view).load(avatar).into(view);
        }
    }

    public static void editNickname(Activity activity, Runnable onSaved) {
        // The nickname fills the first of changeUserInfo's six arguments and the rest are empty.
        // editRealname uses the second slot and bindAlipay the fourth and fifth, in the same way.
        ask(activity, "修改昵称", "昵称", null, TEXT, "昵称已修改",
                (service, name, none, listener) -> service.changeUserInfo(name, "", "", "", "", "", listener), onSaved);
    }

    public static void editRealname(Activity activity, Runnable onSaved) {
        ask(activity, "修改真实姓名", "真实姓名", null, TEXT, "真实姓名已修改",
                (service, name, none, listener) -> service.changeUserInfo("", name, "", "", "", "", listener), onSaved);
    }

    /** Asks the Alipay account and its real name, saves them, then runs onSaved on the main thread. */
    public static void bindAlipay(Activity activity, Runnable onSaved) {
        ask(activity, "绑定支付宝", "支付宝账号", "真实姓名", TEXT, "支付宝已绑定",
                (service, account, name, listener) -> service.changeUserInfo("", "", "", account, name, "", listener), onSaved);
    }

    public static void changeMobile(Activity activity, Runnable onSaved) {
        // TYPE_CLASS_PHONE brings up the phone keypad; the number is checked here only for being
        // non-empty.
        ask(activity, "更换手机号", "新手机号", null, InputType.TYPE_CLASS_PHONE, "手机号已更换",
                (service, mobile, none, listener) -> service.changeMobile(mobile, listener), onSaved);
    }

    public static void changePassword(Activity activity) {
        // No onSaved is given, so success only shows the toast and closes the dialog.
        ask(activity, "修改登录密码", "原密码", "新密码", PASSWORD, "登录密码已修改",
                (service, old, password, listener) -> service.changePassword(old, password, listener), null);
    }

    public static void setPayPassword(Activity activity) {
        ask(activity, "设置支付密码", "登录密码", "支付密码", PASSWORD, "支付密码已设置",
                (service, password, pay, listener) -> service.setPayPassword(password, pay, listener), null);
    }

    public static void editWeixin(Activity activity) {
        // The result comes back to the calling activity's onActivityResult, which can pass it to
        // savedWeixin.
        activity.startActivityForResult(new Intent(activity, WeixNumberActivity.class), WEIXIN_REQUEST);
    }

    /** The WeChat number WeixNumberActivity saved (result code 2), or null. */
    static String savedWeixin(int requestCode, int resultCode, Intent data) {
        // All three must hold: this request code, result code 2 and an Intent. An empty number is
        // also treated as nothing saved.
        String number = requestCode == WEIXIN_REQUEST && resultCode == 2 && data != null ? data.getStringExtra("wx_number") : null;
        return TextUtils.isEmpty(number) ? null : number;
    }

    public static void bindWeixin(Activity activity) {
        // The binding happens in the web page. payoutBound reads the cached wx_bind, so it
        // reflects the binding only once loadUser has run again.
        openH5(activity, Url.getInstance().H5_BIND_WX, "绑定微信");
    }

    public static void authTaobao(Activity activity) {
        openH5(activity, Url.getInstance().H5_TB_AUTH, "淘宝授权");
    }

    public static void openH5(Activity activity, String url, String title) {
        activity.startActivity(new Intent(activity, AutoWebViewActivity1.class).putExtra("url", url).putExtra("title", title));
    }

    /** Size of the cache folders (Glide's disk cache among them). */
    public static String cacheSize(Context context) {
        long size = walk(context.getCacheDir(), false) + walk(context.getExternalCacheDir(), false);
        // Sizes below 1 MiB are shown in KB, larger ones in MB, both with two decimals. For
        // example, 1536 bytes gives 1.50KB and 3145728 bytes gives 3.00MB.
        return size < 1024 * 1024 ? String.format(Locale.US, "%.2fKB", size / 1024.0) : String.format(Locale.US, "%.2fMB", size / 1048576.0);
    }

    /** Empties the image memory cache and the cache folders; label shows the new size. */
    public static void clearCache(Activity activity, TextView label) {
        // clearMemory must run on the main thread. The folder walk below also runs on this thread,
        // so a large cache holds it until done.
        Glide.get(activity).clearMemory();
        walk(activity.getCacheDir(), true);
        walk(activity.getExternalCacheDir(), true);
        // Recomputed after deletion, so the label shows what is left.
        label.setText(cacheSize(activity));
        ToastUtils.showCenter(activity, "缓存已清除");
    }

    private static long walk(File dir, boolean delete) {
        long size = 0;
        // A null dir, or one listFiles cannot read, yields no children and a size of 0.
        File[] children = dir == null ? null : dir.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            // A directory counts its contents, not its own entry. The recursion finishes before
            // the delete below, so each folder is emptied before its own removal is tried.
            size += children[i].isDirectory() ? walk(children[i], delete) : children[i].length();
            if (delete) {
                children[i].delete();
            }
        }
        // With delete set, this is the size found before deletion.
        return size;
    }

    public static void exitLogin(Activity activity) {
        confirm(activity, "确定退出登录吗？", () -> signOut(activity));
    }

    /** Once confirmed, the server cancels the account and the user is signed out. */
    public static void cancelAccount(Activity activity) {
        // signOut runs only once the server call succeeds, as answer's onSaved, after the toast.
        confirm(activity, "注销后账号将无法恢复，确定注销吗？", () -> MySelfService.getInstance(activity)
                .cancelAccount(answer(activity, null, "账号已注销", () -> signOut(activity))));
    }

    private static void confirm(Activity activity, String content, Runnable onConfirm) {
        new CommomDialog(activity, R.style.dialog, content, (dialog, confirm) -> {
            // On cancel this listener does nothing.
            if (confirm) {
                dialog.dismiss();
                onConfirm.run();
            }
        }).setTitle("提示").show();
    }

    /** Clears the cached user and token and goes back to the launcher. */
    private static void signOut(Activity activity) {
        SharedPreferencesUtils.remove(activity, "USERINFO");
        SharedPreferencesUtils.remove(activity, "token");
        // CLEAR_TOP with NEW_TASK removes the activities stacked above an existing MainActivity
        // before it is shown.
        activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        activity.finish();
    }

    /** One or two fields (label2 null: one); an empty one is refused, the dialog closes once saved. */
    private static void ask(Activity activity, String title, String label1, String label2, int type, String done,
                            Save save, Runnable onSaved) {
        View view = LayoutInflater.from(activity).inflate(R.layout.settings_input_dialog, null);
        EditText first = view.findViewById(R.id.input_first);
        EditText second = view.findViewById(R.id.input_second);
        first.setHint("请输入" + label1);
        first.setInputType(type);
        second.setHint("请输入" + label2);
        second.setInputType(type);
        second.setVisibility(label2 == null ? View.GONE : View.VISIBLE);
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(view)
                .setNegativeButton("取消", null).setPositiveButton("确定", null).show();
        // The click listener is replaced after show, which is the earliest getButton returns the
        // button, so a tap no longer closes the dialog by default. It stays open on empty input or
        // a failed save, and answer closes it on success.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String one = first.getText().toString().trim();
            String two = second.getText().toString().trim();
            // && binds tighter than ||, so this fails when the first field is empty, or when a
            // second field exists and is empty. A filled first field passes whenever label2 is
            // null.
            if (one.isEmpty() || label2 != null && two.isEmpty()) {
                // Names the empty field, checking the first field before the second.
                ToastUtils.showCenter(activity, (one.isEmpty() ? label1 : label2) + "不能为空");
                return;
            }
            // The dialog is passed along so answer dismisses it only when the save succeeds.
            save.run(MySelfService.getInstance(activity), one, two, answer(activity, dialog, done, onSaved));
        });
    }

    /** What a screen does with a successful answer ({"code":0,"msg","data"}). */
    /** Success caches a returned user record, then shows done, closes dialog, runs onSaved (each if given). */
    private static OnLoadListener<HashMap> answer(Activity activity, Dialog dialog, String done, Runnable onSaved) {
        // The activity is cast to Lifeful here, so every caller must pass one that implements it.
        return new MainThreadAnswer(activity, (Lifeful) activity, result -> {
            Object data = result.get("data");
            // Only a map with an id counts as a user record. Other data, such as a reply with only
            // a message, leaves the cache unchanged.
            if (data instanceof HashMap && ((HashMap) data).containsKey("id")) {
                SharedPreferencesUtils.put(activity, "USERINFO", new Gson().toJson(data));
            }
            // The order matters: the cache is written first, so onSaved, which runs last, reads
            // the updated record after the dialog has closed.
            if (done != null) {
                ToastUtils.showCenter(activity, done);
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            if (onSaved != null) {
                onSaved.run();
            }
        }, null);
    }
}
