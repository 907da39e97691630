/*
 * Runs the fans screen on top of PagedListFragment, which calls request for each page and rows to
 * pick out a page's fans. Every request reads four query fields: type, keyword, sort and level.
 * Each control changes one or more of them and calls load(1) to start again from the first page.
 * The sort bar is a child fragment, and its choices are turned into sort or level ids through the
 * option lists the server returns. The referrer panel is filled on demand.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.PagedListFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.home.search.SortModel;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 我的粉丝: the counts of all, direct and indirect fans, switching the list between them; search by
 * nickname or id; the user's referrer; the list, paged at its end and reloaded on pull; and the
 * sort bar (SearchFansViewFragment) whose every choice reloads the list.
 */
public class MyFansListFragment_v3 extends PagedListFragment {
    @BindView(R.id.fans_listview)
    RecyclerView fans_listview;
    @BindView(R.id.titlebar_layout)
    LinearLayout titlebarLayout;
    @BindView(R.id.titlebar_back_icon)
    ImageView titlebar_back_icon;
    @BindView(R.id.titleBar_title)
    TextView titleBar_title;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    @BindView(R.id.titleBarLayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.search_fans_tishi_layout)
    LinearLayout search_fans_tishi_layout;
    @BindView(R.id.fans_user_info_layout)
    LinearLayout fans_user_info_layout;
    @BindView(R.id.user_logo_layout)
    RelativeLayout user_logo_layout;
    @BindView(R.id.myfans_all)
    TextView myfans_all;
    @BindView(R.id.myfans_zhitui)
    TextView myfans_zhitui;
    @BindView(R.id.myfans_jiantui)
    TextView myfans_jiantui;
    @BindView(R.id.search_value_edt)
    EditText search_value_edt;
    @BindView(R.id.iv_nodata_logo)
    ImageView ivNodataLogo;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;
    @BindView(R.id.riv_img)
    RoundImageView userLogo;
    @BindView(R.id.fanstop_layout)
    RelativeLayout fanstop_layout;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.recentcontactsfragment_layout)
    FrameLayout recentcontactsfragment_layout;

    private SearchFansViewFragment sortBar;
    private LinkedList<SortModel> sortAll;
    private LinkedList<SortModel> sortLevels;
    /** 0 all, 1 direct, 2 indirect fans. */
    private int type = 0;
    /**
     * Empty means no search; a search sets it and showType clears it.
     */
    private String keyword = "";
    /**
     * sort and level hold option ids as strings, start at "0" and are sent unchanged.
     */
    private String sort = "0";
    private String level = "0";

    public MyFansListFragment_v3() {
        super(R.layout.myfanslistfragment_v3_layout);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        setTitleName("我的粉丝");
        // rows is the base class's list, shared with the adapter, so paged rows appear in the
        // list.
        initList(fans_listview, new MyFansAdapter(getContext(), rows), swiperefreshlayout);
        // the pull belongs to the list until it and the header above it are scrolled back to the top
        swiperefreshlayout.setOnChildScrollUpCallback((parent, child) -> fans_listview.canScrollVertically(-1) || appbarlayout.getTop() < 0);
        sortBar = new SearchFansViewFragment();
        // sortType 1 picks from the sort list and 4 from the level list, with sortId as the
        // position in that list; any other type sends the position itself as the sort. Example:
        // type 4 with sortId 2 sets level to the third level option's id.
        sortBar.setOnsortClickLister((sortType, sortId) -> {
            if (sortType == 1) {
                // Depends on the getFansSortOptions answer having arrived, since sortAll and
                // sortLevels are null until then.
                sort = sortAll.get(sortId).getId();
            } else if (sortType == 4) {
                level = sortLevels.get(sortId).getId();
            } else {
                sort = String.valueOf(sortId);
            }
            // Each choice restarts from page 1 and keeps the other query fields.
            load(1);
        });
        // The bar is attached before its options arrive; the option lists are given to it when the
        // server answers.
        getChildFragmentManager().beginTransaction().replace(R.id.recentcontactsfragment_layout, sortBar).commit();
        MySelfService.getInstance(getContext()).getFansSortOptions(answer(map -> {
            HashMap data = (HashMap) map.get("data");
            sortAll = models((ArrayList<HashMap>) data.get("sort_all"));
            sortLevels = models((ArrayList<HashMap>) data.get("sort_levels"));
            sortBar.setSortAll(sortAll);
            sortBar.setSortLevels(sortLevels);
        }));
        // The first page loads alongside the options request, not after it, using the initial
        // query: all fans, no keyword, sort and level "0".
        load(1);
    }

    /** Options as the server lists them, the first one chosen. */
    private static LinkedList<SortModel> models(ArrayList<HashMap> options) {
        LinkedList<SortModel> models = new LinkedList<>();
        for (HashMap option : options) {
            // models.isEmpty() is true only for the first option, so only the first comes out
            // checked; three options give true, false, false.
            models.add(new SortModel(String.valueOf(option.get("name")), String.valueOf(option.get("id")), models.isEmpty()));
        }
        return models;
    }

    @Override
    protected void request(int page, OnLoadListener<HashMap> listener) {
        // The fields are read when the call is made, so each page uses whatever the controls set
        // last.
        MySelfService.getInstance(getContext()).getFansList(type, keyword, sort, level, page, listener);
    }

    /** The page's fans; the counts of all, direct and indirect fans are shown. */
    @Override
    protected ArrayList<HashMap> rows(HashMap map) {
        // The counts are refreshed from every page's answer, not only the first.
        HashMap data = (HashMap) map.get("data");
        HashMap count = (HashMap) data.get("count");
        myfans_all.setText(String.valueOf(count.get("all")));
        myfans_zhitui.setText(String.valueOf(count.get("zhitui")));
        myfans_jiantui.setText(String.valueOf(count.get("jiantui")));
        return (ArrayList<HashMap>) data.get("list");
    }

    /** Shows all (0), direct (1) or indirect (2) fans, without the search. */
    private void showType(int type) {
        // Switching type drops the search, both the stored keyword and the text in the box, but
        // keeps sort and level.
        this.type = type;
        keyword = "";
        search_value_edt.setText("");
        TextView[] counts = {myfans_all, myfans_zhitui, myfans_jiantui};
        for (int i = 0; i < counts.length; i++) {
            // Highlights the chosen count in red by its index: 0 all, 1 direct, 2 indirect.
            counts[i].setTextColor(Color.parseColor(i == type ? "#D92121" : "#333333"));
        }
        load(1);
    }

    @OnClick({R.id.all_fan, R.id.zhishu_fans_layout, R.id.jiantui_fans_layout, R.id.look_myreferrer_layout, R.id.seach_fans_btn})
    public void onViewClickLister(View view) {
        // The tap is handled only when ClickUtils.isFastClick returns true; otherwise it is
        // dropped.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.all_fan:
                showType(0);
                break;
            case R.id.zhishu_fans_layout:
                showType(1);
                break;
            case R.id.jiantui_fans_layout:
                showType(2);
                break;
            case R.id.seach_fans_btn:
                String value = search_value_edt.getText().toString().trim();
                // A blank search is refused with a toast and leaves the current keyword and list
                // unchanged.
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showCenter(getContext(), "请输入粉丝昵称或ID");
                    return;
                }
                keyword = value;
                load(1);
                break;
            case R.id.look_myreferrer_layout:
                // Fetches the referrer on every tap and then reveals the info panel.
                MySelfService.getInstance(getContext()).getMyReferrer(answer(map -> {
                    HashMap referrer = (HashMap) map.get("data");
                    fans_user_info_layout.setVisibility(View.VISIBLE);
                    // Falls back to the default avatar when the referrer has none.
                    MyFansAdapter.loadAvatar(userLogo, referrer.get("avatar"));
                    ((TextView) mView.findViewById(R.id.referrer_name)).setText(String.valueOf(referrer.get("nickname")));
                    ((TextView) mView.findViewById(R.id.referrer_id)).setText("ID：" + referrer.get("id"));
                }));
                break;
        }
    }
}
