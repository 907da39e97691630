/*
 * Shows each order-type map as a single TextView row and reports taps through an optional
 * listener. The red mark comes only from each map's ischecked, and this adapter never changes
 * those maps. So a caller that changes the choice must update ischecked in the maps and refresh
 * the adapter itself.
 */
package com.by.yuquan.app.myselft.myorder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.ColorUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the order types ("id", "name"); the one whose "ischecked" is 1 is marked in red.
 */
public class OrderTypeAdapter extends RecyclerView.Adapter<OrderTypeAdapter.Holder> {
    private final Context context;
    private final ArrayList<HashMap> data;
    private OnorderTypeItemCliclLister lister;

    public OrderTypeAdapter(Context context, ArrayList<HashMap> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnorderTypeItemCliclLister(OnorderTypeItemCliclLister lister) {
        this.lister = lister;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout's root must be a TextView, or this cast fails.
        return new Holder((TextView) LayoutInflater.from(context).inflate(R.layout.item_order_type_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HashMap type = data.get(position);
        holder.name.setText(String.valueOf(type.get("name")));
        // Compared as text against "1". A missing key gives "null", so the row is grey.
        holder.name.setTextColor(ColorUtil.formtColor("1".equals(String.valueOf(type.get("ischecked"))) ? "#FFFF5847" : "#FF333333"));
        holder.name.setOnClickListener(v -> {
            // A tap does nothing while no listener is set. position and type are the ones captured
            // when this row was bound.
            if (lister != null) {
                // The id is parsed from its text, e.g. "5" gives order_type 5.
                lister.onItemsClick(position, Integer.parseInt(String.valueOf(type.get("id"))), holder.name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(TextView view) {
            super(view);
            name = view;
        }
    }

    /**
     * Hears a tap on a type: its position, its id and the row's text.
     */
    public interface OnorderTypeItemCliclLister {
        void onItemsClick(int position, int order_type, TextView textView);
    }
}
