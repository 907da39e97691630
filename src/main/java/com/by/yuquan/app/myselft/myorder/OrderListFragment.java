/*
 * Pairs an OrderListAdapter with the paged-list base and one server query. The constructor fixes
 * type and status. keyword, time and order_type are filters that request reads on every page, so a
 * change applies from the next load. initData and searchFromTime each set their filter and reload.
 * order_type starts from the type MyOrderMainActivity recorded as chosen last.
 */
package com.by.yuquan.app.myselft.myorder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.PagedListFragment;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * A list of orders of one state, filtered by order number, day and order type, a page at a time.
 */
public class OrderListFragment extends PagedListFragment {
    private final int type;
    private final String status;
    /** The order type (platform id) the list is filtered by, 0 for every type. */
    public int order_type;
    private String keyword = "";
    private String time = "";

    /**
     * @param type   1 the user's own orders, 2 the team's
     * @param status "all", "1" settled, "0" paid, "2" invalid
     */
    @SuppressLint("ValidFragment")
    public OrderListFragment(int type, String status) {
        super(R.layout.orderlistfragment_layout);
        this.type = type;
        this.status = status;
        // An empty ORDER_TYPE_INTO means every type, 0. Otherwise its id text is parsed, e.g. "3"
        // gives 3.
        order_type = TextUtils.isEmpty(MyOrderMainActivity.ORDER_TYPE_INTO) ? 0 : Integer.parseInt(MyOrderMainActivity.ORDER_TYPE_INTO);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initList(view.findViewById(R.id.order_listview), new OrderListAdapter(rows), null);
        // The first page loads as soon as the view exists, using whatever filters were set before.
        load(1);
    }

    @Override
    protected void request(int page, OnLoadListener<HashMap> listener) {
        // Called by the base for each page with the current filters; an empty keyword or time is
        // passed through as "".
        MySelfService.getInstance(getContext()).getOrderList(type, status, page, keyword, time, order_type, listener);
    }

    /**
     * Loads a page with these filters (and the day set last); refresh starts over from the first
     * page. Before the list is shown the filters are only kept for it.
     */
    public void initData(int page, String keyword, int order_type, boolean refresh) {
        this.keyword = keyword;
        this.order_type = order_type;
        // For example, initData(3, k, t, true) loads page 1, while refresh false loads page 3.
        load(refresh ? 1 : page);
    }

    /**
     * Shows the orders of that day (yyyy-MM-dd) from the first page.
     */
    public void searchFromTime(String time) {
        this.time = time;
        // The keyword and order_type set earlier stay in force; only the day changes.
        load(1);
    }
}
