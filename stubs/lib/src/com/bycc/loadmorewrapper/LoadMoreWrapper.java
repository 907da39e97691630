// Stand-in for the LoadMoreWrapper library (com.bycc.loadmorewrapper), which no registry here serves.
package com.bycc.loadmorewrapper;

import android.support.v7.widget.RecyclerView;

/**
 * Starts a {@link LoadMoreAdapter} around a list's adapter; its setters chain, into() sets it on the list.
 */
public class LoadMoreWrapper {
    public static LoadMoreAdapter with(RecyclerView.Adapter inner) {
        return new LoadMoreAdapter(inner);
    }
}
