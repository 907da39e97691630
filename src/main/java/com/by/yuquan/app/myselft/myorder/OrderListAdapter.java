/*
 * Binds each order map in the caller's list to one row. Values are read by key through
 * String.valueOf or string concatenation, so a missing key shows as the text "null". Only status
 * is parsed, and it serves as an index into STATES.
 */
package com.by.yuquan.app.myselft.myorder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;

import java.util.HashMap;
import java.util.List;

/**
 * Rows of an order list: goods title, order number, amount, estimated commission, state and time.
 */
class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.Holder> {
    /** State names by the order's status: 0 paid, 1 settled, 2 invalid. */
    private static final String[] STATES = {"已付款", "已结算", "已失效"};
    /**
     * The caller's list itself, not a copy, so the caller must notify the adapter after changing
     * it.
     */
    private final List<HashMap> orders;

    OrderListAdapter(List<HashMap> orders) {
        this.orders = orders;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params apply.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HashMap order = orders.get(position);
        // Read as text, then parsed, so a number and a numeric string both work. For example, "1"
        // gives 1 and shows 已结算.
        int status = Integer.parseInt(String.valueOf(order.get("status")));
        holder.title.setText(String.valueOf(order.get("title")));
        holder.sn.setText("订单号：" + order.get("order_sn"));
        holder.state.setText(STATES[status]);
        holder.amount.setText("付款金额：¥" + order.get("amount"));
        holder.commission.setText("预估佣金：¥" + order.get("commission"));
        holder.time.setText(String.valueOf(order.get("created_at")));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title, sn, state, amount, commission, time;

        /**
         * The six views are looked up once per row view, so each bind only sets text.
         */
        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.order_title);
            sn = view.findViewById(R.id.order_sn);
            state = view.findViewById(R.id.order_state);
            amount = view.findViewById(R.id.order_amount);
            commission = view.findViewById(R.id.order_commission);
            time = view.findViewById(R.id.order_time);
        }
    }
}
