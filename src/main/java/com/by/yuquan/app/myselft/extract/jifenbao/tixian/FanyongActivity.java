/*
 * Lists the operator's rebate records page by page. LoadMoreWrapper calls its listener whenever
 * the footer comes into view, the listener requests the next page, and show either appends the
 * rows or stops loading. list is shared with the adapter, so rows added here appear after
 * notifyDataSetChanged. page counts the requests made and starts at 0, so the first request asks
 * for page 1.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.TiXianDetaileAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.MainThreadAnswer;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ImageUtils;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 运营商返佣: the operator's rebate records, a page each time the list's footer shows.
 */
public class FanyongActivity extends BaseActivity {
    private final ArrayList<HashMap> list = new ArrayList<>();
    private RecyclerView listView;
    private TiXianDetaileAdapter adapter;
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extractcashdetailed_tx_activity_layout);
        setTitleName("运营商返佣");
        listView = findViewById(R.id.listView);
        ((ImageView) findViewById(R.id.nomessage_logo)).setImageDrawable(ImageUtils.getNodata_img(this, R.mipmap.no_msg_bg));
        listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        adapter = new TiXianDetaileAdapter(this, list);
        // page is incremented before the request, so when show runs it already holds the number of
        // the page requested; no-more view display is turned on, so the no-more row can appear.
        LoadMoreWrapper.with(adapter).setFooterView(R.layout.more_items_layout).setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed).setShowNoMoreEnabled(true)
                .setListener(enabled -> MySelfService.getInstance(this).fanyongList(++page, new MainThreadAnswer(this, this,
                        answer -> show((ArrayList) answer.get("data"), enabled), () -> show(null, enabled))))
                .into(listView);
    }

    /** A page of rows; null (refused) stops loading more, as an empty later page does. */
    private void show(ArrayList rows, LoadMoreAdapter.Enabled enabled) {
        // Example: pages 1 and 2 full and page 3 empty gives two pages of rows followed by the
        // no-more row.
        if (rows == null || rows.isEmpty()) {
            // An empty first page replaces the list with the no-data layout and leaves loading on.
            if (rows != null && page == 1) {
                findViewById(R.id.nomessage_layout).setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                return;
            }
            // An empty later page, or a refusal on any page (rows is null), turns loading off.
            enabled.setLoadMoreEnabled(false);
        } else {
            list.addAll(rows);
        }
        adapter.notifyDataSetChanged();
    }
}
