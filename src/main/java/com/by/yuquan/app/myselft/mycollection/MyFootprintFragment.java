/*
 * Reuses the collection list unchanged, passing only type 2, so requests and deletes go to
 * footprints, and 74 as the EventBus what posted after a delete.
 */
package com.by.yuquan.app.myselft.mycollection;

import android.annotation.SuppressLint;

import com.by.yuquan.app.adapter.CollectionAdapter;

/**
 * 我的足迹: the goods the user viewed last, most recent first; like {@link MyCollectionFragment} on
 * the server's footprint list.
 */
public class MyFootprintFragment extends MyCollectionFragment {
    @SuppressLint("ValidFragment")
    public MyFootprintFragment(CollectionAdapter.OnSelectedLister lister) {
        super(lister, 2, 74);
    }
}
