/*
 * Builds a two-tab pager, own orders and team orders, and routes search filters to whichever list
 * is showing. A day picked on the calendar goes to the current tab's searchFromTime, then the
 * calendar hides. The order-number search goes through visibleList, which drills into the team
 * tab's own pager to reach its current OrderListFragment. fragmentList is both the pager's data
 * and the lookup table for getCurrentItem, so its order must match the tab titles.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.app.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The order lists: the user's own orders and the team's (MyTeamOrderFragment), searched by order
 * number or by a day picked on the calendar.
 */
public class MyOrderMainFragment extends BaseFragment {
    public LinearLayout titleBar_back;
    public SlidingTabLayout myorder_top_tablayout;
    public ViewPager myorder_top_viewpager;
    public LinearLayout selectDate_layout;
    public CalendarView selectDate;
    private final ArrayList<BaseFragment> fragmentList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myordermainfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleName("我的订单");
        // Cleared first because onViewCreated runs again when the view is rebuilt, and the
        // fragments would otherwise be added twice.
        fragmentList.clear();
        fragmentList.add(new OrderListFragment(1, "all"));
        fragmentList.add(new MyTeamOrderFragment());
        // Titles pair with fragmentList by index: 0 is own orders, 1 is team orders.
        myorder_top_viewpager.setAdapter(new ViewPagerStateAdapter(getChildFragmentManager(), getContext(), fragmentList, Arrays.asList("我的订单", "团队订单")));
        myorder_top_tablayout.setViewPager(myorder_top_viewpager);
        selectDate.setOnDateChangeListener((calendar, year, month, day) -> {
            // CalendarView months start at 0, hence month + 1. For example, month 0 and day 9
            // format as the year followed by -01-09.
            String time = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day);
            // getCurrentItem indexes fragmentList, so the day goes only to the tab on screen.
            Fragment tab = fragmentList.get(myorder_top_viewpager.getCurrentItem());
            if (tab instanceof MyTeamOrderFragment) {
                ((MyTeamOrderFragment) tab).searchFromTime(time);
            } else {
                ((OrderListFragment) tab).searchFromTime(time);
            }
            // Hidden once a day is picked; selectDate shows it again.
            selectDate_layout.setVisibility(View.GONE);
        });
    }

    /**
     * Asks for an order number and reloads the visible list with it.
     */
    public void onSeachOrderClick() {
        EditText input = new EditText(getContext());
        // An EditText needs an id for the framework to save and restore its typed text with the
        // view state.
        input.setId(android.R.id.edit);
        input.setHint("请输入订单号");
        input.setSingleLine();
        new AlertDialog.Builder(getContext()).setTitle("搜索订单").setView(input).setNegativeButton("取消", null)
                .setPositiveButton("搜索", (dialog, which) -> {
                    String keyword = input.getText().toString().trim();
                    // Empty input leaves the filter unchanged. The dialog still closes, because
                    // the positive button's default dismiss runs after this listener.
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils.showCenter(getContext(), "请输入订单号");
                        return;
                    }
                    OrderListFragment list = visibleList();
                    // Keeps the list's current order_type and passes refresh true, so the search
                    // starts from page 1. The day set earlier on that list still applies.
                    list.initData(1, keyword, list.order_type, true);
                }).show();
    }

    private OrderListFragment visibleList() {
        Fragment tab = fragmentList.get(myorder_top_viewpager.getCurrentItem());
        if (tab instanceof MyTeamOrderFragment) {
            ViewPager pager = ((MyTeamOrderFragment) tab).myteamorder_viewpager;
            // The team tab nests its own pager. The item its adapter gives for the current
            // position is taken as the list on screen, and it must be an OrderListFragment.
            return (OrderListFragment) ((ViewPagerStateAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        }
        return (OrderListFragment) tab;
    }

    /**
     * Shows or hides the calendar.
     */
    public void selectDate() {
        selectDate_layout.setVisibility(selectDate_layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
