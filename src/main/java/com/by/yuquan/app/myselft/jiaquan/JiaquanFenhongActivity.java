/*
 * Shows the weighted-dividend screen. onCreate sets the layout, binds the annotated fields through
 * ButterKnife, and then lets initView set the title and reveal a grey "规则" (rules) link in the
 * title bar. A tap on that link opens JiaquanGuizeActivity.
 */
package com.by.yuquan.app.myselft.jiaquan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.ClickUtils;

public class JiaquanFenhongActivity extends BaseActivity {
    /**
     * These fields are public so the binding class can assign them directly. They are null before
     * binding and again after unbind.
     */
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;

    @BindView(R.id.right_text)
    public TextView right_text;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jiaquanfenhongactivity_layout);
        // Binding has to come after setContentView so the views exist, and before initView, which
        // dereferences both bound fields.
        unbinder =ButterKnife.bind(this);//绑定activity
        initView();
    }
    private void initView(){
        setTitleName("加权分红");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text.setText("规则");
        right_text_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {

    }
    @OnClick(R.id.right_text_layout)
    public void right_text_layout(){
        // When ClickUtils.isFastClick() returns false the tap is dropped and no activity starts.
        if (!ClickUtils.isFastClick())
            return;
        startActivity(new Intent(this,JiaquanGuizeActivity.class));
    }
}
