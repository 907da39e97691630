/*
 * Hosts the favourites screen: a ViewPager holding a collection page and a footprint page, a
 * sliding tab strip, and an edit mode shared by both pages. The text of right_text doubles as the
 * edit state. Every path that changes it also shows or hides the bottom bar and sets both page
 * adapters' edit flag together. Each page's selection callback writes its count into selectedNum,
 * but only while that page is visible. EventBus delivers messages from onViewCreated until
 * onDestroyView.
 */
package com.by.yuquan.app.myselft.mycollection;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.CollectionAdapter;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.ClickUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectionMainFragment extends BaseFragment {
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.mycollection_top_tablayout)
    public SlidingTabLayout mycollection_top_tablayout;// 顶部标签
    @BindView(R.id.mycollection_viewpager)
    public ViewPager mycollection_viewpager;//viewpaer
    @BindView(R.id.collection_bottom_layout)
    public RelativeLayout collection_bottom_layout;//底部布局
    @BindView(R.id.collectiond_all_checkbox)
    public CheckBox collectiond_all_checkbox;// 全选
    @BindView(R.id.selectedNum)
    public TextView selectedNum;//已选个数

    /**
     * Raw lists handed to ViewPagerAdapter, where index order is page order. Position 0 is the
     * collection page and 1 the footprint page, which the getCurrentItem checks rely on.
     */
    private ArrayList fragmentList = new ArrayList<>();//存储所有的tablayout内容详细模块
    private ArrayList list_Title = new ArrayList<>();//存储titile名字
    /**
     * The edit, select-all and delete handlers read each page's public adapter field, so they
     * assume initViewPager has already run.
     */
    private MyCollectionFragment mycollectionfragment;//我的收藏fragment 页面
    private MyFootprintFragment myfootprintfragment;//我的足迹fragment 页面

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.mycollectionmainfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);//绑定framgment
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so each view lifetime registers exactly
        // once; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        initView();
        initViewPager();
    }

    private void initView() {
        setTitleName("收藏");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text_layout.setVisibility(View.VISIBLE);
    }

    private void initViewPager() {
        // Both lists are rebuilt on every view creation so the new adapter never receives pages
        // added twice.
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        //添加2个fragment进去
        // The child manager keeps the two pages while the view is recreated, so they are made once.
        fragmentList.add(mycollectionfragment = mycollectionfragment != null ? mycollectionfragment : new MyCollectionFragment(new CollectionAdapter.OnSelectedLister() {
            @Override
            public void onselected(int position, int selectedNum) {
                // The null check covers callbacks that arrive after unbind has cleared the pager.
                // Example: a count of 3 reported by the collection page while tab 1 is showing is
                // dropped.
                if (mycollection_viewpager != null&&mycollection_viewpager.getCurrentItem() == 0)
                    MyCollectionMainFragment.this.selectedNum.setText(selectedNum + "件");
            }
        }));
        fragmentList.add(myfootprintfragment = myfootprintfragment != null ? myfootprintfragment : new MyFootprintFragment(new CollectionAdapter.OnSelectedLister() {
            @Override
            public void onselected(int position, int selectedNum) {
                if (mycollection_viewpager.getCurrentItem() == 1)
                    MyCollectionMainFragment.this.selectedNum.setText(selectedNum + "件");
            }
        }));
        list_Title.add("我的收藏");
        list_Title.add("我的足迹");
        mycollection_viewpager.setOffscreenPageLimit(0);
        // The child fragment manager ties both pages to this fragment's lifecycle instead of the
        // activity's.
        mycollection_viewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), getContext(), fragmentList, list_Title));
        mycollection_top_tablayout.setViewPager(mycollection_viewpager);
        mycollection_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Changing tab while either adapter is editing turns edit mode off on both pages,
                // so the bottom bar and edit flags never carry over to the other tab.
                if (mycollectionfragment.adapter.isEdit() || myfootprintfragment.adapter.isEdit()) {
                    right_text.setText("编辑");
                    right_text.setTextColor(Color.parseColor("#FF666666"));
                    collection_bottom_layout.setVisibility(View.GONE);
                    mycollectionfragment.adapter.setIsEdit(false);
                    myfootprintfragment.adapter.setIsEdit(false);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 收到73或74消息时退出编辑状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewEvents(Message message) {
        // Any other message code is ignored.
        switch (message.what) {
            case 73:
            case 74:
                // Same reset as on a page change: the label returns to "编辑" and both adapters
                // leave edit mode.
                if (mycollectionfragment.adapter.isEdit() || myfootprintfragment.adapter.isEdit()) {
                    right_text.setText("编辑");
                    right_text.setTextColor(Color.parseColor("#FF666666"));
                    collection_bottom_layout.setVisibility(View.GONE);
                    mycollectionfragment.adapter.setIsEdit(false);
                    myfootprintfragment.adapter.setIsEdit(false);

                }
                break;
        }
    }


    @OnClick(R.id.right_text_layout)
    public void onEditBtnClick() {
        // "编辑" (edit) switches to "取消" (cancel), shows the bottom bar and puts both adapters into
        // edit mode. Any other text, including a label that is neither, takes the else branch and
        // leaves edit mode.
        if ("编辑".equals(right_text.getText().toString())) {
            right_text.setText("取消");
            right_text.setTextColor(Color.parseColor("#FF666666"));
            collection_bottom_layout.setVisibility(View.VISIBLE);
            mycollectionfragment.adapter.setIsEdit(true);
            myfootprintfragment.adapter.setIsEdit(true);
        } else {
            right_text.setText("编辑");
            right_text.setTextColor(Color.parseColor("#FF666666"));
            collection_bottom_layout.setVisibility(View.GONE);
            mycollectionfragment.adapter.setIsEdit(false);
            myfootprintfragment.adapter.setIsEdit(false);

        }
    }

    @OnCheckedChanged(R.id.collectiond_all_checkbox)
    public void selectAllChanged(CompoundButton compoundButton, boolean b) {
        // Select-all applies to both pages at once, whichever tab is visible.
        mycollectionfragment.adapter.isSelectAll(b);
        myfootprintfragment.adapter.isSelectAll(b);
    }

    @OnClick(R.id.delButton)
    public void delButton() {
        // When ClickUtils.isFastClick() returns false the tap is ignored and nothing is deleted.
        if (!ClickUtils.isFastClick())
            return;
        // Only the visible page deletes its items; index 0 is the collection page because of the
        // add order in initViewPager.
        if(mycollection_viewpager.getCurrentItem()==0){//我的收藏fragment 页面去删除
            mycollectionfragment.delItems();
        }else {//我的足迹fragment 页面去删除
            myfootprintfragment.delItems();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, EventBus would keep a reference to the fragment and deliver messages to
        // views that unbind has nulled.
        EventBus.getDefault().unregister(this);
    }
}
