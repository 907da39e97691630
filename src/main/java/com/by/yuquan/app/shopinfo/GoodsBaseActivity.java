/*
 * Base for the goods detail and share screens: a subclass sets goodsId from its Intent, stores the
 * server's map in goods once it loads, and then reads fields through str. The server calls are
 * wrapped by answer, and robotSend and copy act on that shared state. The static logo is also
 * reused by the review fragment.
 */
package com.by.yuquan.app.shopinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.MainThreadAnswer;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * What goods detail and share screens share: the goods (Intent extra "goods_id") and its fields,
 * the server's answers, the robot queue, copying and the platform logo.
 */
public abstract class GoodsBaseActivity extends BaseActivity {
    protected String goodsId;
    /** The goods as the server gave it, null until loaded. */
    protected HashMap goods;

    /** A field of the goods, "" when absent. */
    protected String str(String key) {
        // Goods that have not loaded yet and absent keys both come back as "", so callers can test
        // isEmpty() without null checks; a number such as 9.9 becomes "9.9".
        Object v = goods == null ? null : goods.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    /** The platform's logo by goods type: 12 Tmall, 21 JD, 31 PDD, else Taobao. */
    static int logo(int type) {
        // Any type other than 12, 21 or 31 gets the Taobao logo; for example, 11 and 0 both do.
        return type == 12 ? R.mipmap.tianmao_icon : type == 21 ? R.mipmap.jidong_icon
                : type == 31 ? R.mipmap.pinduoduo_icon : R.mipmap.taobao_icon;
    }

    /** The screen's answer handling; a refusal or a failure closes the screen when close is true. */
    protected OnLoadListener<HashMap> answer(boolean close, MainThreadAnswer.OnAnswer then) {
        // With close false, a failed answer leaves the screen open and only then is skipped.
        return new MainThreadAnswer(this, this, then, close ? this::finish : null);
    }

    /** Queues the goods for the user's WeChat robot: 1 in line, 2 ahead of the line, 3 to moments. */
    protected void robotSend(int mode) {
        // The server's reply text is shown as a toast whatever the mode.
        MySelfService.getInstance(this).robotSend(goodsId, mode,
                answer(false, msg -> ToastUtils.showCenter(this, String.valueOf(msg.get("msg")))));
    }

    protected void copy(String text, String toast) {
        // The copied text replaces whatever was on the clipboard before; the toast confirms it.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showCenter(this, toast);
    }
}
