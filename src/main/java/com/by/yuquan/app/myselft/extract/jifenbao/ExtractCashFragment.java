package com.by.yuquan.app.myselft.extract.jifenbao;

import static com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment.onMain;
import static com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment.text;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ToastUtils;

import java.util.HashMap;

/**
 * 集分宝提现: withdraws Alipay points to the chosen payout account.
 */
public class ExtractCashFragment extends BaseFragment {
    public LinearLayout right_text_layout;
    public TextView right_text, jifenbaoNum, ketixian, tixianzhong, zhifuName, changedZhiFuType, tixian_guize,
            tishi_guize, zhanghao, jifenbaoNum_txt, ketixian_txt, tixianzhong_txt;
    public ImageView zhifubao_logo;
    public EditText tixian_edt;
    /** The withdrawable points the server last gave. */
    private String balance = "0";
    private HashMap user = new HashMap();
    /** The payout type: Alipay (true) or WeChat. */
    private boolean alipay = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcashfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleName("集分宝提现");
        right_text.setText("明细");
        right_text_layout.setVisibility(View.VISIBLE);
        showAccount();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        MySelfService.getInstance(getContext()).getJifenbaoInfo(onMain(getActivity(), this, answer -> {
            HashMap data = (HashMap) answer.get("data");
            balance = text(data, "ketixian");
            jifenbaoNum.setText(text(data, "num"));
            ketixian.setText(balance);
            tixianzhong.setText(text(data, "tixianzhong"));
            jifenbaoNum_txt.setText(text(data, "num_txt"));
            ketixian_txt.setText(text(data, "ketixian_txt"));
            tixianzhong_txt.setText(text(data, "tixianzhong_txt"));
            tixian_guize.setText(text(data, "guize"));
            tishi_guize.setText(text(data, "tishi"));
        }));
        ExtractCash_tx_Fragment.loadUser(this, data -> {
            user = data;
            showAccount();
        });
    }

    private String account() {
        return text(user, alipay ? "alipay" : "wx_number");
    }

    private void showAccount() {
        zhifuName.setText(alipay ? "支付宝" : "微信");
        zhifubao_logo.setImageResource(alipay ? R.mipmap.zhifubao_icon : R.mipmap.weixin_icon);
        zhanghao.setText(account().isEmpty() ? "未绑定" : account());
    }

    public void right_text_layout() {
        startActivity(new Intent(getContext(), ExtractcashDetailed_tx_Activity.class));
    }

    public void changedZhiFuType() {
        alipay = !alipay;
        showAccount();
    }

    public void zhifuLayoutClick() {
    }

    public void onAllClick() {
        tixian_edt.setText(balance);
        tixian_edt.setSelection(tixian_edt.length());
    }

    public void submit() {
        String num = tixian_edt.getText().toString().trim();
        String refused = ExtractCash_tx_Fragment.refusal(num, balance, account(), zhifuName.getText().toString());
        if (refused != null) {
            ToastUtils.showCenter(getContext(), refused);
            return;
        }
        MySelfService.getInstance(getContext()).jifenbaoWithdraw(num, alipay ? 1 : 2, onMain(getActivity(), this, answer -> {
            ToastUtils.showCenter(getContext(), text(answer, "msg"));
            tixian_edt.setText("");
            loadData();
        }));
    }
}
