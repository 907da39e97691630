/*
 * Lets the user choose the base server address and the H5 address that the Url singleton uses. The
 * choices are one of two fixed server addresses or a custom one typed in. Three check boxes act as
 * a single choice: when a box becomes checked, its listener sets service_url and IPSTATE and
 * unchecks the other two boxes, and only the third box shows the custom input row. initView
 * registers those listeners before it restores the saved H5 address and state from
 * SharedPreferences, so checking the saved box runs its listener. onSubmitClick copies the result
 * into the Url singleton, saves it, and then calls setAttributeValue.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

public class SettingIpActivity extends BaseActivity {

    @BindView(R.id.zhengshi)
    public CheckBox zhengshi;

    @BindView(R.id.ceshi)
    public CheckBox ceshi;

    @BindView(R.id.zidingyi)
    public CheckBox zidingyi;

    @BindView(R.id.zidingyi_layout)
    public LinearLayout zidingyi_layout;

    @BindView(R.id.h5Url)
    public EditText h5Url;

    @BindView(R.id.serviceUrl)
    public EditText serviceUrl;

    //获取服务器地址
    private String service_url = Url.getInstance().BASEURL;
    //获取h5接口地址
    private String h5_url = Url.getInstance().BASE_HTML_URL;

    /**
     * Holds 1, 2 or 3, one value per box. It starts at 2, which matches the default that initView
     * reads for "ip_state", and it is the value onSubmitClick saves.
     */
    private int IPSTATE = 2;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingipactivity_layout);
        // The views must be bound before initView, because initView dereferences every bound
        // field.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        setTitleName("服务IP设置");
        // Each listener acts only when its box becomes checked. When it unchecks the other boxes,
        // their listeners see isChecked false and do nothing, so the boxes never call each other
        // back in a loop.
        zhengshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    service_url = "http://api-prod.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    IPSTATE = 1;
                    ceshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });
        ceshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    service_url ="http://api-test.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    IPSTATE = 2;
                    zhengshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });
        zidingyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    zidingyi_layout.setVisibility(View.VISIBLE);
                    // The custom address comes from "ip_zdy_url" and falls back to the second
                    // fixed address. It goes into both the input field and service_url.
                    String ip_zdy_url = String.valueOf(SharedPreferencesUtils.get(SettingIpActivity.this,"ip_zdy_url","http://api-test.example"));
                    serviceUrl.setText(ip_zdy_url);
                    service_url = ip_zdy_url;
                    IPSTATE = 3;
                    zhengshi.setChecked(false);
                    ceshi.setChecked(false);
                }
            }
        });
        // The H5 field is restored from its own key whatever box is chosen, and the text is
        // submitted as typed.
        String ip_h5_url = String.valueOf(SharedPreferencesUtils.get(this,"ip_h5_url","http://api-test.example/dist/#"));
        h5Url.setText(ip_h5_url);
        // The cast assumes "ip_state" holds an Integer, which is the only type onSubmitClick
        // writes. The listeners are registered above, so checking a box below runs its listener
        // and sets service_url and the custom field.
        IPSTATE = (Integer)SharedPreferencesUtils.get(this,"ip_state",2);

        switch (IPSTATE){
            case 1:
                zhengshi.setChecked(true);
                ceshi.setChecked(false);
                zidingyi.setChecked(false);
                break;
            case 2:
                zhengshi.setChecked(false);
                ceshi.setChecked(true);
                zidingyi.setChecked(false);
                break;
            case 3:
                zhengshi.setChecked(false);
                ceshi.setChecked(false);
                zidingyi.setChecked(true);
                break;
            // A stored value outside 1 to 3 leaves every box unchecked, and service_url keeps the
            // singleton's current value.
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.submit)
    public void onSubmitClick(){
        if (!ClickUtils.isFastClick())
            return;
        // For state 3 this value is replaced by the field text a few lines below. Example: the box
        // loads "a" into the field, the user types "b", and BASEURL ends up as "b", which is also
        // stored as "ip_zdy_url".
        Url.getInstance().BASEURL = service_url;
        Url.getInstance().BASE_HTML_URL = h5Url.getText()+"";

        // This is stored as an int so that the Integer cast in initView holds.
        SharedPreferencesUtils.put(this, "ip_state", IPSTATE);
        SharedPreferencesUtils.put(this,"ip_h5_url",Url.getInstance().BASE_HTML_URL);
        if (IPSTATE == 3){
            Url.getInstance().BASEURL = serviceUrl.getText()+"";
            SharedPreferencesUtils.put(this,"ip_zdy_url",Url.getInstance().BASEURL);
        }
        // This runs last, once BASEURL and BASE_HTML_URL both hold their final values.
        Url.getInstance().setAttributeValue();
        Toast.makeText(this,"修改成功",Toast.LENGTH_SHORT).show();
    }
}
