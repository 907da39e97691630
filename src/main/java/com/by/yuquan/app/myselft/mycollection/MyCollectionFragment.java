package com.by.yuquan.app.myselft.mycollection;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.CollectionAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的收藏: the user's collected goods from the server, a page at a time (scrolling to the end loads
 * the next), reloaded whenever the page comes back; selected goods can be deleted.
 */
public class MyCollectionFragment extends BaseFragment {
    private static final int PAGE_SIZE = 10;
    public CollectionAdapter adapter;
    private final ArrayList<HashMap> goods = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The server's list: 1 collected goods, 2 footprints. */
    private final int type;
    /** The EventBus message's what after a delete. */
    private final int what;
    private int page = 1;
    private boolean loading;
    private boolean noMore;
    private RecyclerView listView;
    private View nodata_layout;

    @SuppressLint("ValidFragment")
    public MyCollectionFragment(CollectionAdapter.OnSelectedLister lister) {
        this(lister, 1, 73);
    }

    @SuppressLint("ValidFragment")
    MyCollectionFragment(CollectionAdapter.OnSelectedLister lister, int type, int what) {
        adapter = new CollectionAdapter(goods, lister);
        this.type = type;
        this.what = what;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.mycollectionfragment_layout, null);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nodata_layout = view.findViewById(R.id.nodata_layout);
        initNodataView((ImageView) view.findViewById(R.id.nodata_img), (TextView) view.findViewById(R.id.nodata_txt));
        listView = view.findViewById(R.id.collection_listview);
        initPagedList(listView, adapter, () -> {
            if (!loading && !noMore) {
                load(page + 1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        load(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listView = null;
    }

    private void load(final int page) {
        loading = true;
        MySelfService.getInstance(getContext()).getCollectionList(type, page, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(() -> show(map, page));
            }

            @Override
            public void fail(HashMap map) {
                handler.post(() -> show(null, page));
            }
        }, this));
    }

    private void show(HashMap map, int page) {
        loading = false;
        if (listView == null || !ok(map)) {
            return;
        }
        ArrayList rows = (ArrayList) map.get("data");
        if (page == 1) {
            goods.clear();
        }
        goods.addAll(rows);
        this.page = page;
        noMore = rows.size() < PAGE_SIZE;
        adapter.notifyDataSetChanged();
        nodata_layout.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** True for a success answer; otherwise the server's message (or a network one) is shown. */
    private boolean ok(HashMap map) {
        if (map != null && "0".equals(String.valueOf(map.get("code")))) {
            return true;
        }
        ToastUtils.showCenter(getContext(), map == null ? "网络异常,请稍后重试" : String.valueOf(map.get("msg")));
        return false;
    }

    /**
     * Deletes the selected goods on the server, reloads the list and tells MyCollectionMainFragment
     * to leave edit mode.
     */
    public void delItems() {
        String ids = adapter.getSelectedIds();
        if (ids.isEmpty()) {
            ToastUtils.showCenter(getContext(), "请选择要删除的商品");
            return;
        }
        MySelfService.getInstance(getContext()).delCollection(type, ids, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(() -> deleted(map));
            }

            @Override
            public void fail(HashMap map) {
                handler.post(() -> deleted(null));
            }
        }, this));
    }

    private void deleted(HashMap map) {
        if (!ok(map)) {
            return;
        }
        ToastUtils.showCenter(getContext(), String.valueOf(map.get("msg")));
        load(1);
        Message message = Message.obtain();
        message.what = what;
        EventBus.getDefault().post(message);
    }
}
