/*
 * Shows a menu of order categories built from a list of maps and opens the matching order screen
 * when one is tapped. The list arrives through the constructor, is saved in the arguments and read
 * back in onViewCreated. initView then reveals the row for each known type and stores its url in
 * the row's tag. The click handler later reads that tag as the page to open, so initView must have
 * run before any row is tapped.
 */
package com.by.yuquan.app.myselft.myorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的订单菜单
 */
public class MyOrderMenuFragment extends BaseFragment {
    @BindView(R.id.taoke_layout)
    public RelativeLayout taoke_layout;
    @BindView(R.id.shangcheng_layout)
    public RelativeLayout shangcheng_layout;
    @BindView(R.id.oto_layout)
    public RelativeLayout oto_layout;
    @BindView(R.id.xingyongka_layout)
    public RelativeLayout xingyongka_layout;
    @BindView(R.id.taokeName)
    public TextView taokeName;
    @BindView(R.id.shangchengName)
    public TextView shangchengName;
    @BindView(R.id.otoName)
    public TextView otoName;

    /**
     * Untyped list of HashMap entries; it starts empty, so initView shows nothing when no
     * arguments were set.
     */
    private ArrayList menuList = new ArrayList<>();

    /**
     * Only this constructor supplies entries, kept in the arguments too. Each entry is a HashMap
     * read through its "type", "url" and "text" keys.
     */
    @SuppressLint("ValidFragment")
    public MyOrderMenuFragment(ArrayList menuList) {
        this.menuList = menuList;
        Bundle arguments = new Bundle();
        arguments.putSerializable("menuList", menuList);
        setArguments(arguments);
    }

    /**
     * The system's constructor when it recreates the fragment: menuList comes back from the
     * arguments in onViewCreated.
     */
    public MyOrderMenuFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myordermenufragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replacing the field with the saved list is what lets a fragment recreated through the
        // empty constructor show the same rows.
        if (getArguments() != null) {
            menuList = (ArrayList) getArguments().getSerializable("menuList");
        }
        initView();
    }

    private void initView() {
        setTitleName("订单类型");
        for (int i = 0; i < menuList.size(); i++) {
            // A missing key becomes the string "null": a missing type matches no branch, while a
            // missing url is stored as that text in the tag.
            String type = String.valueOf(((HashMap) menuList.get(i)).get("type"));
            String url = String.valueOf(((HashMap) menuList.get(i)).get("url"));
            String text = String.valueOf(((HashMap) menuList.get(i)).get("text"));

            // Unknown types are ignored, and for a repeated type the later entry's url and text
            // overwrite the earlier ones. No branch handles xingyongka_layout, so initView sets
            // neither its visibility nor its tag.
            if ("amoy".equals(type)) {
                taoke_layout.setVisibility(View.VISIBLE);
                taoke_layout.setTag(url);
                taokeName.setText(text);
            } else if ("bbc".equals(type)) {
                shangcheng_layout.setVisibility(View.VISIBLE);
                shangcheng_layout.setTag(url);
                shangchengName.setText(text);
            } else if ("oto".equals(type)) {
                oto_layout.setVisibility(View.VISIBLE);
                oto_layout.setTag(url);
                otoName.setText(text);
            }
        }

    }

    @OnClick({R.id.taoke_layout, R.id.shangcheng_layout, R.id.oto_layout, R.id.xingyongka_layout})
    public void onItemClickLister(View view) {
        // The intent gets a target only in a branch whose ClickUtils.isFastClick() check returns
        // true. Otherwise it stays empty, startActivity throws, and the catch below drops the
        // exception, so the tap does nothing.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.taoke_layout:        //淘客订单
                if (ClickUtils.isFastClick()) {
                    // This row opens MyOrderMainActivity with the notmenu flag instead of a web
                    // page, so its stored url is not read here.
                    intent.setClass(getActivity(), MyOrderMainActivity.class);
                    intent.putExtra("notmenu", true);
                }
                break;
            case R.id.shangcheng_layout:
                if (ClickUtils.isFastClick()) {
                    intent.setClass(getActivity(), AutoWebViewActivity1.class);
                    // String.valueOf of an unset tag yields "null", which is then passed on as the
                    // url.
                    intent.putExtra("url", String.valueOf(shangcheng_layout.getTag()));
                }
                break;
            case R.id.oto_layout:
                if (ClickUtils.isFastClick()) {
                    intent.setClass(getActivity(), AutoWebViewActivity1.class);
                    intent.putExtra("url", String.valueOf(oto_layout.getTag()));
                }
                break;
            case R.id.xingyongka_layout:      //信用卡订单
                if (ClickUtils.isFastClick()) {
                    intent.setClass(getActivity(), AutoWebViewActivity1.class);
                    intent.putExtra("url", String.valueOf(xingyongka_layout.getTag()));
                }
                break;

            default:
                break;
        }
        try {
            getContext().startActivity(intent);
        } catch (Exception e) {
        }
    }
}
