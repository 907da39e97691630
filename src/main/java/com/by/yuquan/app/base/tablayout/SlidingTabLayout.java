/*
 * Builds one equal-width text tab for each page of a ViewPager's adapter and keeps the highlight
 * in step with the pager. setViewPager makes the tabs from the adapter's page titles and wires
 * each tab's click to select its page. It also registers a page-change listener that calls mark,
 * and mark colours and bolds the tab whose index matches the current page. The pager needs its
 * adapter before this call, because tabs come only from what the adapter holds at that moment.
 */
package com.by.yuquan.app.base.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs named by the pager's page titles; tapping one selects its page and the current one
 * is marked in red and bold.
 */
public class SlidingTabLayout extends LinearLayout {
    private static final int SELECTED = Color.parseColor("#FFFF5847");
    private static final int UNSELECTED = Color.parseColor("#FF666666");
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // With no adapter the loop never runs and the row stays empty.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // A width of 0 with weight 1 splits the row evenly, so four pages give each tab a
            // quarter.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
            }
        });
        // Marks the starting page at once, because onPageSelected fires only on later changes.
        mark(pager.getCurrentItem());
    }

    private TextView getTitleView(int position) {
        return (TextView) getChildAt(position);
    }

    private void mark(int current) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = getTitleView(i);
            tab.setSelected(i == current);
            tab.setTextColor(i == current ? SELECTED : UNSELECTED);
            // Fake bold thickens the strokes of the current typeface instead of switching fonts.
            tab.getPaint().setFakeBoldText(i == current);
            // Changing the paint does not ask for a redraw, so invalidate is called here.
            tab.invalidate();
        }
    }
}
