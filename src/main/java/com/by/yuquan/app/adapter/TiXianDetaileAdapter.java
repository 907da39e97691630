/*
 * Binds record maps (title, money, time, state) straight into the four TextViews of
 * tixian_detaile_item, looking each view up again on every bind.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;

import java.util.List;
import java.util.Map;

/**
 * Rows of withdrawal (or rebate) records: title, amount, time and state.
 */
public class TiXianDetaileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<? extends Map> list;

    /**
     * The list is kept, not copied, so changes made to it show after a notify call on this
     * adapter.
     */
    public TiXianDetaileAdapter(Context context, List<? extends Map> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass is made; it keeps no view
        // references.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.tixian_detaile_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Map item = list.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.item_title)).setText(String.valueOf(item.get("title")));
        ((TextView) row.findViewById(R.id.item_money)).setText(String.valueOf(item.get("money")));
        ((TextView) row.findViewById(R.id.item_time)).setText(String.valueOf(item.get("time")));
        // States "1" and "2" have their own labels. Any other value shows the third label,
        // including a missing key, which String.valueOf turns into "null".
        String state = String.valueOf(item.get("state"));
        ((TextView) row.findViewById(R.id.item_state)).setText("1".equals(state) ? "已到账" : "2".equals(state) ? "已驳回" : "审核中");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
