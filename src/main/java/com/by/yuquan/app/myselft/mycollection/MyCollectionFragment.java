/*
 * Lists one of the server's goods lists through the paged-list base. The list is chosen by type.
 * The constructor builds the adapter on the base's rows, onViewCreated attaches it to the list
 * view, and request supplies each page the base loads. onResume reloads from page 1, so changes
 * made elsewhere show on return. delItems sends the adapter's selection to the server. On success
 * it reloads and posts a Message carrying this instance's what on EventBus.
 */
package com.by.yuquan.app.myselft.mycollection;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.CollectionAdapter;
import com.by.yuquan.app.base.PagedListFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadListener;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 我的收藏: the user's collected goods from the server, a page at a time, reloaded whenever the page
 * comes back; selected goods can be deleted.
 */
public class MyCollectionFragment extends PagedListFragment {
    /**
     * Built on the base's rows, so every page the base loads appears in it without copying.
     */
    public CollectionAdapter adapter;
    /** The server's list: 1 collected goods, 2 footprints. */
    private final int type;
    /** The EventBus message's what after a delete. */
    private final int what;

    @SuppressLint("ValidFragment")
    public MyCollectionFragment(CollectionAdapter.OnSelectedLister lister) {
        // Defaults for the collected-goods list: type 1, and 73 as the message posted after a
        // delete.
        this(lister, 1, 73);
    }

    @SuppressLint("ValidFragment")
    MyCollectionFragment(CollectionAdapter.OnSelectedLister lister, int type, int what) {
        super(R.layout.mycollectionfragment_layout);
        // Created before any page loads, so the adapter and the base share one rows list from the
        // start.
        adapter = new CollectionAdapter(rows, lister);
        this.type = type;
        this.what = what;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initList(view.findViewById(R.id.collection_listview), adapter, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first, so goods collected elsewhere
        // show up.
        load(1);
    }

    @Override
    protected void request(int page, OnLoadListener<HashMap> listener) {
        MySelfService.getInstance(getContext()).getCollectionList(type, page, listener);
    }

    /**
     * Deletes the selected goods on the server, reloads the list and tells MyCollectionMainFragment
     * to leave edit mode.
     */
    public void delItems() {
        // When nothing is selected the result is empty; then only a toast is shown and the server
        // is never called.
        String ids = adapter.getSelectedIds();
        if (ids.isEmpty()) {
            ToastUtils.showCenter(getContext(), "请选择要删除的商品");
            return;
        }
        MySelfService.getInstance(getContext()).delCollection(type, ids, answer(map -> {
            ToastUtils.showCenter(getContext(), String.valueOf(map.get("msg")));
            // Reloads from page 1 so the deleted goods leave the list.
            load(1);
            // Message.obtain takes a pooled Message; the what value tells listeners which list
            // changed, e.g. 73 for collections and 74 for footprints.
            Message message = Message.obtain();
            message.what = what;
            EventBus.getDefault().post(message);
        }));
    }
}
