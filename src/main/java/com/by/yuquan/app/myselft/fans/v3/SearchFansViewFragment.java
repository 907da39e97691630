/*
 * Drives a sort bar over a fan search list. Two headers open checkbox popups and two toggle
 * between two directions, and every choice is reported to one OnsortClickLister as two numbers.
 * The popups exist only after the host calls setSortAll or setSortLevels. That must happen while
 * the fragment is attached and bound, because both setters read the display through getActivity.
 * Toggle direction lives in each header layout's view tag, and the arrow images and text colors
 * show which sort is active.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.home.search.AutoPopupCheckboxView;
import com.by.yuquan.app.home.search.SortModel;
import com.by.yuquan.base.ColorUtil;

import java.util.LinkedList;

public class SearchFansViewFragment extends BaseFragment {

    @BindView(R.id.search_result_zh_img)
    ImageView search_result_zh_img;
    @BindView(R.id.search_result_zh_layout)
    LinearLayout search_result_zh_layout;
    @BindView(R.id.search_result_zh_text)
    TextView search_result_zh_text;
    @BindView(R.id.sort_layout)
    LinearLayout sort_layout;
    @BindView(R.id.search_result_yjbl_txt)
    TextView search_result_yjbl_txt;
    @BindView(R.id.search_result_zongzhuan_layout)
    LinearLayout search_result_zongzhuan_layout;
    @BindView(R.id.search_result_ddsl_txt)
    TextView search_result_ddsl_txt;
    @BindView(R.id.search_result_ddsl_layout)
    LinearLayout search_result_ddsl_layout;
    @BindView(R.id.search_result_yhdj_layout)
    LinearLayout search_result_yhdj_layout;
    @BindView(R.id.search_result_yhdj_txt)
    TextView search_result_yhdj_txt;

    /**
     * Each toggle header has an up arrow (_1) and a down arrow (_2); orange marks the active
     * direction and gray an inactive one.
     */
    @BindView(R.id.yongjin_1)
    ImageView yongjin_1;//佣金箭头
    @BindView(R.id.yongjin_2)
    ImageView yongjin_2;//佣金箭头
    @BindView(R.id.xiaoliang_1)
    ImageView xiaoliang_1;//销量箭头
    @BindView(R.id.xiaoliang_2)
    ImageView xiaoliang_2;//销量箭头

    @BindView(R.id.yhdj_1)
    ImageView yhdj_1;//用户等级箭头

    /**
     * Null until the matching setter runs; onSortClick checks for null, so taps on those two
     * headers do nothing before then.
     */
    private AutoPopupCheckboxView zonghe_MiddlePopup;
    private AutoPopupCheckboxView dengji_MiddlePopup;
    /**
     * The setters put the caller's own list in place of these empty defaults.
     */
    LinkedList<SortModel> sortAll = new LinkedList<>();
    LinkedList<SortModel> sortLevels = new LinkedList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mView and unbinder come from BaseFragment. ButterKnife.bind runs the generated binding,
        // which fills the @BindView fields and routes the four header clicks to onSortClick.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.searchfansviewfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Each call builds a fresh popup the size of the whole display and replaces any earlier one.
     * getActivity() must be non-null here, so a call before attach or after detach throws.
     */
    public void setSortAll(LinkedList<SortModel> sortAll) {
        this.sortAll = sortAll;
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        zonghe_MiddlePopup = new AutoPopupCheckboxView(getContext(), outMetrics.widthPixels, outMetrics.heightPixels,
                sortAll);
        zonghe_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Opening sets this arrow to the orange down image, so any dismissal, whether by a
                // row choice or otherwise, turns it back to orange up.
                search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
            }
        });
        zonghe_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {
            @Override
            public void click(int position) {
                // Reports header type 1 with the chosen row position, for example onclick(1, 2)
                // for the third row, and then closes the popup.
                if (null != onsortClickLister) {
                    onsortClickLister.onclick(1,position);
                }
                zonghe_MiddlePopup.dismiss();
            }
        });
    }

    public void setSortLevels(LinkedList<SortModel> sortLevels) {
        this.sortLevels = sortLevels;
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        dengji_MiddlePopup = new AutoPopupCheckboxView(getContext(), outMetrics.widthPixels, outMetrics.heightPixels,
                sortLevels);
        dengji_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
            }
        });
        dengji_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {
            @Override
            public void click(int position) {
                // Here the popup closes before the listener hears of the choice, the reverse of
                // the other popup's order; a row at position 0 reports onclick(4, 0).
                dengji_MiddlePopup.dismiss();
                if (null != onsortClickLister) {
                    onsortClickLister.onclick(4,position);
                }
            }
        });
    }

    /**
     * sortType names the header: 1 and 4 are the two popups, 2 is the zongzhuan toggle and 3 is
     * the ddsl toggle. For 1 and 4, sortId is the popup row position; for 2 it is 1 or 2, and for
     * 3 it is 3 or 4, one code per direction.
     */
    public interface OnsortClickLister {
        void onclick(int sortType,int sortId);
    }

    /**
     * Optional; every call site checks for null, so choices made before it is set still change the
     * arrows but are not reported.
     */
    private OnsortClickLister onsortClickLister;

    public void setOnsortClickLister(OnsortClickLister onsortClickLister) {
        this.onsortClickLister = onsortClickLister;
    }

    @OnClick({R.id.search_result_zh_layout, R.id.search_result_zongzhuan_layout, R.id.search_result_ddsl_layout, R.id.search_result_yhdj_layout})
    public void onSortClick(View view) {
        switch (view.getId()) {
            case R.id.search_result_zh_layout:
                // A popup opens only if it exists, is not already showing and its isSwitch()
                // returns true. It is anchored to sort_layout, the bar that holds all four
                // headers.
                if (null != zonghe_MiddlePopup && !zonghe_MiddlePopup.isShowing() && zonghe_MiddlePopup.isSwitch()) {
                    search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    zonghe_MiddlePopup.show(sort_layout);
                }
                break;
            case R.id.search_result_zongzhuan_layout://佣金
                // A tag other than "1", including an unset one, takes the else branch. The first
                // tap sets tag "1", shows orange down and reports (2, 1). The next tap sets "0",
                // shows orange up and reports (2, 2), and later taps keep alternating.
                if ("1".equals(search_result_zongzhuan_layout.getTag())) {
                    search_result_zongzhuan_layout.setTag("0");
                    yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                    yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                    if (null != onsortClickLister) {
                        onsortClickLister.onclick(2, 2);
                    }
                } else {
                    yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                    yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    search_result_zongzhuan_layout.setTag("1");
                    if (null != onsortClickLister) {
                        onsortClickLister.onclick(2, 1);
                    }
                }
                // Choosing this toggle grays the ddsl arrows and text but leaves the ddsl tag
                // alone, so ddsl resumes from its last direction. For example, after ddsl has
                // reported (3, 3), tapping zongzhuan and then ddsl again reports (3, 4).
                search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#D92121"));

                search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
                xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                break;
            case R.id.search_result_ddsl_layout:
                // The same toggle scheme with codes 3 and 4: the first tap (tag not "1") reports
                // (3, 3) with orange down, and the next reports (3, 4) with orange up.
                if ("1".equals(search_result_ddsl_layout.getTag())) {
                    search_result_ddsl_layout.setTag("0");
                    xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                    xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                    if (null != onsortClickLister) {
                        onsortClickLister.onclick(3, 4);
                    }
                } else {
                    search_result_ddsl_layout.setTag("1");
                    xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                    xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    if (null != onsortClickLister) {
                        onsortClickLister.onclick(3, 3);
                    }
                }
                // Mirrors the zongzhuan case: the other toggle's arrows and text go gray, and its
                // tag is kept.
                yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
                search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#D92121"));
                break;
            case R.id.search_result_yhdj_layout://用户等级
                if (null != dengji_MiddlePopup && !dengji_MiddlePopup.isShowing() && dengji_MiddlePopup.isSwitch()) {
                    // Unlike the zonghe header, this header also turns its text red when its popup
                    // opens.
                    search_result_yhdj_txt.setTextColor(ColorUtil.formtColor("#D92121"));
                    yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    dengji_MiddlePopup.show(sort_layout);
                }
                break;
        }
    }

}
