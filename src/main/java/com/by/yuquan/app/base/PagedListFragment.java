/*
 * Base for list screens: a subclass supplies the layout and request(), calls initList with its
 * RecyclerView and an adapter over rows, then calls load(1). load numbers each request, and the
 * private answer() posts the reply to the main thread, dropping it if the view is gone or a newer
 * list request exists. The load callback then merges the rows, advances page and sets noMore. The
 * attach listener from initList calls load(page + 1) whenever the last row appears.
 */
package com.by.yuquan.app.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A list of server rows shown a page at a time: page 1 replaces the rows, a later page is added
 * below them, and the next page is asked for as soon as the last row shows (also when the first
 * page fits the screen). Only the answer to the latest request is shown; an empty list shows the
 * layout's nodata_layout (with iv_nodata_logo and tv_nodata_txt).
 */
public abstract class PagedListFragment extends BaseFragment {
    /** Rows the server sends a page; a shorter page is the last. */
    private static final int PAGE_SIZE = 10;
    /**
     * Shared with the subclass's adapter, which should show this same list; load changes it and
     * then notifies the adapter.
     */
    protected final ArrayList<HashMap> rows = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int layout;
    private RecyclerView list;
    private View nodata;
    private SwipeRefreshLayout pull;
    /**
     * The last page whose answer was shown. It only moves on success, so a failed page is
     * requested again the next time the last row attaches.
     */
    private int page = 1;
    /**
     * True from sending a list request until an answer is handled, so the attach listener cannot
     * request the same page twice.
     */
    private boolean loading;
    private boolean noMore;
    /** Numbers the list requests: an answer to an older one is dropped. */
    private int latest;

    /** Hears an answer on the main thread. */
    protected interface OnAnswer {
        void answer(HashMap map);
    }

    protected PagedListFragment(int layout) {
        this.layout = layout;
    }

    /** Asks the server for that page of the list as the screen's filters stand. */
    protected abstract void request(int page, OnLoadListener<HashMap> listener);

    /** The rows of a page's answer (a screen may show more of the answer here). */
    protected ArrayList<HashMap> rows(HashMap map) {
        return (ArrayList<HashMap>) map.get("data");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. mView must be set here, since initList and setTitleName
        // search it.
        mView = inflater.inflate(layout, null);
        return mView;
    }

    /**
     * Shows the rows in list through adapter; pull (if any) reloads the first page.
     */
    protected void initList(final RecyclerView list, RecyclerView.Adapter adapter, SwipeRefreshLayout pull) {
        this.list = list;
        this.pull = pull;
        nodata = mView.findViewById(R.id.nodata_layout);
        ((ImageView) mView.findViewById(R.id.iv_nodata_logo)).setImageDrawable(ImageUtils.getNodata_img(getContext(), R.mipmap.no_msg_bg));
        // Skips the literal text "null" as well as an empty text, so the layout's own wording
        // stays.
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)) {
            ((TextView) mView.findViewById(R.id.tv_nodata_txt)).setText(AppApplication.NODATA_TEXT);
        }
        list.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View row) {
                // With 10 rows, attaching the row at position 9 requests page + 1. A full first
                // page that fits the screen attaches its last row at once, so the next request
                // follows straight away.
                if (list.getChildAdapterPosition(row) == rows.size() - 1 && !loading && !noMore) {
                    load(page + 1);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View row) {
            }
        });
        if (pull != null) {
            pull.setOnRefreshListener(() -> load(1));
        }
    }

    /** Loads that page; before the list is shown it does nothing. */
    protected void load(final int page) {
        if (list == null) {
            return;
        }
        // ++latest gives this request a new number, so any answer still pending for an earlier
        // request will be dropped.
        loading = true;
        request(page, answer(++latest, map -> {
            loading = false;
            if (pull != null) {
                pull.setRefreshing(false);
            }
            // A refused or failed answer leaves rows, page and noMore as they were.
            if (map == null) {
                return;
            }
            ArrayList<HashMap> found = rows(map);
            if (page == 1) {
                rows.clear();
            } else if (found.size() < PAGE_SIZE) {
                ToastUtils.showCenter(getContext(), "没有更多了");
            }
            rows.addAll(found);
            this.page = page;
            noMore = found.size() < PAGE_SIZE;
            list.getAdapter().notifyDataSetChanged();
            nodata.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            list.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        }));
    }

    /** Hands a success answer of a call other than the list's to done; a refusal's msg is shown. */
    protected OnLoadLifefulListener<HashMap> answer(OnAnswer done) {
        // Number 0 is never stale, so answers to these calls are dropped only when the view is
        // gone.
        return answer(0, map -> {
            if (map != null) {
                done.answer(map);
            }
        });
    }

    /**
     * Hands the answer to the list request current (0 for another call) to done, or null after a
     * refusal, whose msg (or a network one) is shown.
     */
    private OnLoadLifefulListener<HashMap> answer(final int current, final OnAnswer done) {
        return new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // Posting to the main-looper handler runs deliver on the main thread, whichever
                // thread calls success or fail.
                handler.post(() -> deliver(map));
            }

            @Override
            public void fail(HashMap map) {
                handler.post(() -> deliver(null));
            }

            private void deliver(HashMap map) {
                // && binds tighter than ||, so the answer is dropped when the view is gone, or
                // when a numbered list answer is not the latest.
                if (list == null || current != 0 && current != latest) {
                    return;
                }
                boolean ok = map != null && "0".equals(String.valueOf(map.get("code")));
                if (!ok) {
                    ToastUtils.showCenter(getContext(), map == null ? "网络异常,请稍后重试" : String.valueOf(map.get("msg")));
                }
                // done gets null after a refusal or failure, so the list callback can still clear
                // loading and stop the refresh spinner.
                done.answer(ok ? map : null);
            }
        }, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, later answers and load calls do nothing; rows, page and noMore stay with the
        // fragment instance.
        list = null;
    }
}
