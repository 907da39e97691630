package com.by.yuquan.app.myselft.myorder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A list of orders of one state, filtered by order number, day and order type, a page at a time;
 * scrolling to the end loads the next page.
 */
public class OrderListFragment extends BaseFragment {
    private static final int PAGE_SIZE = 10;
    private final int type;
    private final String status;
    /** The order type (platform id) the list is filtered by, 0 for every type. */
    public int order_type;
    private String keyword = "";
    private String time = "";
    private int page = 1;
    private boolean loading;
    private boolean noMore;
    private final ArrayList<HashMap> orders = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView order_listview;
    private View nodata_layout;

    /**
     * @param type   1 the user's own orders, 2 the team's
     * @param status "all", "1" settled, "0" paid, "2" invalid
     */
    @SuppressLint("ValidFragment")
    public OrderListFragment(int type, String status) {
        this.type = type;
        this.status = status;
        order_type = TextUtils.isEmpty(MyOrderMainActivity.ORDER_TYPE_INTO) ? 0 : Integer.parseInt(MyOrderMainActivity.ORDER_TYPE_INTO);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.orderlistfragment_layout, null);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nodata_layout = view.findViewById(R.id.nodata_layout);
        initNodataView((ImageView) view.findViewById(R.id.nodata_img), (TextView) view.findViewById(R.id.nodata_txt));
        order_listview = view.findViewById(R.id.order_listview);
        initPagedList(order_listview, new OrderListAdapter(orders), () -> {
            if (!loading && !noMore) {
                initData(page + 1, keyword, order_type, false);
            }
        });
        initData(1, keyword, order_type, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        order_listview = null;
    }

    /**
     * Loads a page with these filters (and the day set last); refresh replaces the rows, else the
     * page is added below them. Before the list is shown the filters are only kept for it.
     */
    public void initData(int page, String keyword, int order_type, boolean refresh) {
        this.keyword = keyword;
        this.order_type = order_type;
        if (order_listview == null) {
            return;
        }
        loading = true;
        MySelfService.getInstance(getContext()).getOrderList(type, status, page, keyword, time, order_type, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(() -> show(map, page, refresh));
            }

            @Override
            public void fail(HashMap map) {
                handler.post(() -> show(null, page, refresh));
            }
        }, this));
    }

    /**
     * Shows the orders of that day (yyyy-MM-dd) from the first page.
     */
    public void searchFromTime(String time) {
        this.time = time;
        initData(1, keyword, order_type, true);
    }

    private void show(HashMap map, int page, boolean refresh) {
        loading = false;
        if (order_listview == null) {
            return;
        }
        if (map == null || !"0".equals(String.valueOf(map.get("code")))) {
            ToastUtils.showCenter(getContext(), map == null ? "网络异常,请稍后重试" : String.valueOf(map.get("msg")));
            return;
        }
        ArrayList rows = map.get("data") instanceof ArrayList ? (ArrayList) map.get("data") : new ArrayList();
        if (refresh) {
            orders.clear();
        } else if (rows.size() < PAGE_SIZE) {
            ToastUtils.showCenter(getContext(), "没有更多了");
        }
        orders.addAll(rows);
        this.page = page;
        noMore = rows.size() < PAGE_SIZE;
        order_listview.getAdapter().notifyDataSetChanged();
        nodata_layout.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        order_listview.setVisibility(orders.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
