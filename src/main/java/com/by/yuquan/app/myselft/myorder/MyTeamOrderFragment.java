/*
 * Hosts a four-tab pager of team order lists filtered by status, plus a drop-down for choosing the
 * order source type. initViewPager builds one OrderListFragment per tab after the activity is
 * created, and the page listener records the selected tab in currentPage. Tapping the filter row
 * opens a popup whose list comes from MyOrderMainActivity.ORDER_TYPES or built-in defaults.
 * Picking an entry stores the type in order_type and MyOrderMainActivity.ORDER_TYPE_INTO and
 * reloads every tab. searchFromTime forwards a time filter to whichever tab is showing.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

public class MyTeamOrderFragment extends BaseFragment {
    @BindView(R.id.myteamorder_tablayout)
    public SlidingTabLayout myteamorder_tablayout;
    @BindView(R.id.myteamorder_viewpager)
    public ViewPager myteamorder_viewpager;
    @BindView(R.id.shaixuan_layout)
    public LinearLayout shaixuan_layout;
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<String> list_Title = new ArrayList<>();
    /**
     * Order source type last picked in the popup; it starts at 1 and is passed to every tab's
     * initData when it changes.
     */
    public int order_type = 1;
    private PopupWindow popupWindow;
    private OrderTypeAdapter adapter;
    private View shopTypeView;
    private int currentPage = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myteamorderfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        // The base call comes after binding, and its returned view is discarded in favour of
        // mView.
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewPager();
    }

    private void initViewPager() {
        // Both lists are rebuilt together so the adapter and the tab strip stay in step: index i
        // in fragmentList matches title i.
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        // Every tab passes 2 as the first argument; the second is the status filter string, with
        // "all" for the unfiltered tab.
        fragmentList.add(0, new OrderListFragment(2, "all"));
        fragmentList.add(1, new OrderListFragment(2, "1"));
        fragmentList.add(2, new OrderListFragment(2, "0"));
        fragmentList.add(3, new OrderListFragment(2, "2"));
        list_Title.add(0, "全部");
        list_Title.add(1, "已结算");
        list_Title.add(2, "已付款");
        list_Title.add(3, "已失效");
        myteamorder_viewpager.setAdapter(new ViewPagerStateAdapter(getChildFragmentManager(), getContext(), fragmentList, list_Title));
        myteamorder_tablayout.setViewPager(myteamorder_viewpager);
        myteamorder_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // showShoppingType reads currentPage, which stays 0 until the first page change.
                currentPage = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Any exception, such as an empty fragmentList before initViewPager has run, is dropped and no
     * search happens.
     */
    public void searchFromTime(String time) {
        try {
            ((OrderListFragment) fragmentList.get(myteamorder_viewpager.getCurrentItem())).searchFromTime(time);
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.shaixuan_layout})
    public void shaixuanClickLister(View view) {
        // The popup opens only when ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        showShoppingType();
    }

    /**
     * When the shared static list has entries, this returns that list itself, so the "ischecked"
     * marks written on selection land in MyOrderMainActivity.ORDER_TYPES. Otherwise it returns a
     * new three-entry default list with ids 1 to 3.
     */
    private ArrayList<HashMap> getOrderTypesData() {
        if (MyOrderMainActivity.ORDER_TYPES != null && MyOrderMainActivity.ORDER_TYPES.size() > 0) {
            return MyOrderMainActivity.ORDER_TYPES;
        }
        ArrayList<HashMap> data = new ArrayList<>();
        HashMap<String, Object> map_tm = new HashMap<>();
        map_tm.put("id", 1);
        map_tm.put("name", "天猫");
        HashMap<String, Object> map_jd = new HashMap<>();
        map_jd.put("id", 2);
        map_jd.put("name", "京东");
        HashMap<String, Object> map_pdd = new HashMap<>();
        map_pdd.put("id", 3);
        map_pdd.put("name", "拼多多");

        data.add(map_tm);
        data.add(map_jd);
        data.add(map_pdd);
        return data;
    }

    private void showShoppingType() {
        OrderListFragment fragment = (OrderListFragment) fragmentList.get(currentPage);
        // The popup content and its adapter are built on the first call only and reused
        // afterwards, so the list data and its checked marks persist between openings.
        if (shopTypeView == null) {
            shopTypeView = View.inflate(getContext(), R.layout.popupwindow_shop_type_layout, null);
            LinearLayout layout = shopTypeView.findViewById(R.id.order_layout);
            RecyclerView listview = shopTypeView.findViewById(R.id.oredtype_listview);
            listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
            ArrayList<HashMap> data = getOrderTypesData();
            adapter = new OrderTypeAdapter(getContext(), data);
            listview.setAdapter(adapter);
            // The list area is 120dp wide and 60dp tall per entry; with the three defaults that
            // gives 180dp of height.
            layout.setLayoutParams(new LinearLayout.LayoutParams(ScreenTools.instance(getContext()).dip2px(120), ScreenTools.instance(getContext()).dip2px(data.size() * 60)));

            adapter.setOnorderTypeItemCliclLister(new OrderTypeAdapter.OnorderTypeItemCliclLister() {
                @Override
                public void onItemsClick(int position, int order_type, TextView textView) {
                    // The tapped position gets ischecked 1 and every other entry gets 0, so the
                    // marks always follow the latest pick.
                    for (int i = 0; i < data.size(); i++) {
                        if (i == position) {
                            data.get(i).put("ischecked", 1);
                        } else {
                            data.get(i).put("ischecked", 0);
                        }
                    }
                    textView.setTextColor(ColorUtil.formtColor("#FFFF5847"));
                    // popupWindow holds the window from the most recent showShoppingType call,
                    // which is the one on screen when the list is tapped.
                    popupWindow.dismiss();
                    MyTeamOrderFragment.this.order_type = order_type;
                    MyOrderMainActivity.ORDER_TYPE_INTO=String.valueOf(order_type);
                    // Every tab is reinitialized through initData with the new type, not just the
                    // visible one.
                    for (int i = 0; i < fragmentList.size(); i++) {
                        ((OrderListFragment) fragmentList.get(i)).initData(1, "", MyTeamOrderFragment.this.order_type, true);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
        // Measuring with two zero specs, which mean UNSPECIFIED, lets the view take its natural
        // size; the new PopupWindow below is sized from that measurement.
        shopTypeView.measure(0, 0);
        popupWindow = new PopupWindow(shopTypeView);
        popupWindow.setWidth(popupWindow.getContentView().getMeasuredWidth());
        popupWindow.setHeight(popupWindow.getContentView().getMeasuredHeight());
        popupWindow.setFocusable(true);
        //点击外部消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(shaixuan_layout);
    }

}
