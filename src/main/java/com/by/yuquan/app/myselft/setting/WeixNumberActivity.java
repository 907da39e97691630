/*
 * Edits the user's "wx_number" value. initView parses the cached "USERINFO" JSON from
 * SharedPreferences, pre-fills the input from it, and shows the clear button only while the input
 * has text. submit trims the input and sends it through MySelfService.changeUserInfo. On success,
 * the listener posts to a Handler, which updates the cached JSON, records the value for the
 * result, and finishes. finish is overridden so the activity returns result code 2 with a
 * "wx_number" extra, which stays empty unless a save succeeded.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class WeixNumberActivity extends BaseActivity {

    @BindView(R.id.weixNumber)
    public EditText weixNumber;

    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;

    /**
     * This is null when the stored text fails to parse, and also when it is empty, because Gson
     * yields null for empty input.
     */
    private JsonObject USERINFO;

    /**
     * Created in onCreate on the UI thread, so the success callback's message is handled on that
     * thread.
     */
    private Handler handler;

    private String backWeiXinNumber = "";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weixnumberactivity_layout);
        unbinder = ButterKnife.bind(this);
        // initView runs before the Handler exists, but no message can arrive before submit is
        // clicked.
        initView();

        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ToastUtils.showCenter(WeixNumberActivity.this,"微信号修改成功");
                //修改用户缓存信息 (with no cached user there is none to change)
                if (USERINFO != null) {
                    USERINFO.remove("wx_number");
                    USERINFO.addProperty("wx_number", (String) msg.obj);
                    SharedPreferencesUtils.put(WeixNumberActivity.this,"USERINFO", new Gson().toJson(USERINFO));
                }

                // This is set before finish(), so the overridden finish() returns the number the
                // server saved (the message's), and not "".
                backWeiXinNumber = (String) msg.obj;
                finish();
                return false;
            }
        });

    }

    private void initView(){
        try {
            // The "" prefix turns any stored value, including a non-string one, into text for
            // Gson.
            USERINFO = new Gson().fromJson(""+SharedPreferencesUtils.get(this,"USERINFO",""), JsonObject.class);
        } catch (Exception e) {
            return;
        }
        // This also returns before the title and the text watcher are set up; submit still works
        // because it is bound separately.
        if (USERINFO == null) {
            return;
        }
        setTitleName("微信号");
        // Calling toString on a JsonElement keeps a string's quotes, so they are stripped:
        // "\"abc\"" becomes abc. A missing key yields null, which becomes the text "null", and the
        // field is then left empty.
        String wx_number = (USERINFO.get("wx_number")+"").replace("\"","");
        if (!"null".equals(wx_number)){
            weixNumber.setText(wx_number);
        }

        weixNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button tracks the text length and is shown whenever at least one
                // character is present.
                if (s.length() > 0){
                    clearEdit.setVisibility(View.VISIBLE);
                }else{
                    clearEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.clearEdit)
    public void clearEdit(){
        // Setting empty text fires the watcher, which hides the clear button.
        weixNumber.setText("");
    }


    @OnClick(R.id.submit)
    public void submit(){
        // The trimmed text is checked, sent, cached and returned, so spaces alone are refused.
        final String weixNumberStr = weixNumber.getText().toString().trim();
        if (TextUtils.isEmpty(weixNumberStr)){
            Toast.makeText(this,"微信号不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the sixth argument carries a value; the other fields are passed as empty strings.
        MySelfService.getInstance(this).changeUserInfo("","","",
                "","", weixNumberStr,
                new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap result) {
                        // The trimmed value travels as msg.obj, so the cache and the result get
                        // exactly what was sent. fail does nothing, and the activity stays open on
                        // failure.
                        handler.obtainMessage(0, weixNumberStr).sendToTarget();
                    }

                    @Override
                    public void fail(HashMap errorMsg) {

                    }
                },this));
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("wx_number", backWeiXinNumber);
        // The caller receives result code 2 with the "wx_number" extra on every exit path,
        // including back navigation.
        setResult(2, intent);
        super.finish();
    }
}
