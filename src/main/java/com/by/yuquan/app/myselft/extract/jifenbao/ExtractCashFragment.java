/*
 * Runs the Alipay-points withdrawal on top of the cash withdrawal screen, replacing its layout,
 * title, balance source and account display. loadBalance fills the points figures and sets the
 * inherited balance, which fillAll and the amount check in send then use. Only one payout account
 * shows at a time. changedZhiFuType switches between Alipay and WeChat, and submit sends the
 * amount with the matching type code.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.MainThreadAnswer;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.myselft.setting.AccountFlows;
import com.by.yuquan.app.service.MySelfService;

import java.util.HashMap;

/**
 * 集分宝提现: withdraws Alipay points to the chosen payout account; the title bar, balance
 * (ketixian) and submitting are the cash withdrawal's.
 */
public class ExtractCashFragment extends ExtractCash_tx_Fragment {
    public TextView jifenbaoNum, tixianzhong, zhifuName, changedZhiFuType, tishi_guize, zhanghao, jifenbaoNum_txt,
            ketixian_txt, tixianzhong_txt;
    public ImageView zhifubao_logo;
    public EditText tixian_edt;
    /** The payout type: Alipay (true) or WeChat. */
    private boolean toAlipay = true;

    @Override
    protected int layout() {
        return R.layout.extractcashfragment_layout;
    }

    @Override
    protected void init() {
        // Does not call super.init, so the cash screen's title and check-box wiring are skipped.
        setTitleName("集分宝提现");
        right_text.setText("明细");
        // user is still the empty initial record here, so the account text stays empty until
        // onResume's loadData brings the user.
        showAccounts();
    }

    @Override
    protected void loadBalance() {
        MySelfService.getInstance(getContext()).getJifenbaoInfo(new MainThreadAnswer(getActivity(), this, answer -> {
            HashMap data = (HashMap) answer.get("data");
            // send checks amounts against balance, so until this answer arrives balance stays "0"
            // and every amount is refused.
            balance = text(data, "ketixian");
            jifenbaoNum.setText(text(data, "num"));
            ketixian.setText(balance);
            tixianzhong.setText(text(data, "tixianzhong"));
            jifenbaoNum_txt.setText(text(data, "num_txt"));
            ketixian_txt.setText(text(data, "ketixian_txt"));
            tixianzhong_txt.setText(text(data, "tixianzhong_txt"));
            tixian_guize.setText(text(data, "guize"));
            tishi_guize.setText(text(data, "tishi"));
        }, null));
    }

    @Override
    protected void showAccounts() {
        zhifuName.setText(toAlipay ? "支付宝" : "微信");
        zhifubao_logo.setImageResource(toAlipay ? R.mipmap.zhifubao_icon : R.mipmap.weixin_icon);
        // The account text comes from the user's alipay or wx_number field, whichever matches the
        // chosen type.
        zhanghao.setText(AccountFlows.bound(user, toAlipay ? "alipay" : "wx_number"));
    }

    public void changedZhiFuType() {
        toAlipay = !toAlipay;
        showAccounts();
    }

    public void zhifuLayoutClick() {
        // After binding, loadData reloads the balance and the user so the new account appears.
        AccountFlows.bindAlipay(getActivity(), this::loadData);
    }

    public void onAllClick() {
        fillAll(tixian_edt);
    }

    public void submit() {
        // 1 means Alipay and 2 WeChat, the same codes tixian sends for cash.
        int type = toAlipay ? 1 : 2;
        send(tixian_edt, toAlipay, (num, listener) -> MySelfService.getInstance(getContext()).jifenbaoWithdraw(num, type, listener));
    }
}
