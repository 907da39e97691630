/*
 * Builds the root menu: each add() call pairs a row title with the Intent it opens, the titles
 * feed a plain ArrayAdapter, and a tap starts the Intent at the tapped row's index. Activities are
 * started directly, while fragment screens go through FragmentHostActivity.intent.
 */
package com.by.yuquan.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.app.myselft.CustomerServiceFragment;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.myselft.fans.v3.MyFansListFragment_v3;
import com.by.yuquan.app.myselft.jiaquan.JiaquanFenhongActivity;
import com.by.yuquan.app.myselft.mycollection.MyCollectionMainFragment;
import com.by.yuquan.app.myselft.myorder.MyOrderMainActivity;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity1;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the app's top screens, a row each.
 */
public class MainActivity extends BaseActivity {
    /**
     * Parallel to intents: index i of both lists is one row, and only add() keeps them in step.
     */
    private final List<String> names = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Called after setContentView, since setTitleName looks up the title bar views in the
        // inflated layout.
        setTitleName("我的");
        // This root screen shows no back button; setTitleName has already given it a listener, but
        // the view is hidden.
        findViewById(R.id.titleBar_back).setVisibility(View.GONE);
        // settings
        add("设置", new Intent(this, MySettingMainActivity.class));
        add("账户设置", new Intent(this, SettingMainActivity.class));

        // orders
        add("我的订单", new Intent(this, MyOrderMainActivity.class));

        // collection
        add("收藏", FragmentHostActivity.intent(this, MyCollectionMainFragment.class));

        // fans
        add("我的粉丝", FragmentHostActivity.intent(this, MyFansListFragment_v3.class));

        // earnings and withdrawal
        add("我的收益", new Intent(this, ProfitMainActivity.class));
        add("我的收益（二）", new Intent(this, ProfitMainActivity1.class));
        add("集分宝提现", FragmentHostActivity.intent(this, ExtractCashFragment.class));
        add("提现", FragmentHostActivity.intent(this, ExtractCash_tx_Fragment.class));

        add("加权分红", new Intent(this, JiaquanFenhongActivity.class));
        add("关于我们", FragmentHostActivity.intent(this, AboutFragment.class));
        add("联系客服", FragmentHostActivity.intent(this, CustomerServiceFragment.class));
        ListView list = findViewById(R.id.main_list);
        // The adapter is given the names list itself, so row positions match the indices in
        // intents.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each Intent is built once in onCreate and started again on every tap of its row;
                // position 2, for instance, starts MyOrderMainActivity, the third add().
                startActivity(intents.get(position));
            }
        });
    }

    /**
     * Keeps names and intents the same length; adding a row any other way would send taps to the
     * wrong screen.
     */
    private void add(String name, Intent intent) {
        names.add(name);
        intents.add(intent);
    }
}
