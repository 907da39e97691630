package com.by.yuquan.app.myselft.fans.v3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the fans list: avatar, nickname, level, join time, orders and commission. Binding the
 * last row runs onEnd, so the screen can fetch the next page.
 */
public class MyFansAdapter extends RecyclerView.Adapter<MyFansAdapter.Holder> {
    private final Context context;
    private final ArrayList<HashMap> list;
    private final Runnable onEnd;

    public MyFansAdapter(Context context, ArrayList<HashMap> list, Runnable onEnd) {
        this.context = context;
        this.list = list;
        this.onEnd = onEnd;
    }

    /**
     * Shows the avatar at url, or the default one when it has none.
     */
    static void loadAvatar(ImageView view, Object url) {
        Glide.with(view.getContext()).load(String.valueOf(url))
                .apply(RequestOptions.placeholderOf(R.mipmap.avatar_default).error(R.mipmap.avatar_default)).into(view);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.myfans_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HashMap fan = list.get(position);
        loadAvatar(holder.avatar, fan.get("avatar"));
        holder.name.setText(String.valueOf(fan.get("nickname")));
        holder.level.setText(String.valueOf(fan.get("lv")));
        holder.time.setText("加入时间：" + fan.get("join_time"));
        holder.orders.setText("订单：" + fan.get("orders"));
        holder.commission.setText("佣金：¥" + fan.get("commission"));
        if (position == list.size() - 1) {
            onEnd.run();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name, level, time, orders, commission;

        Holder(View view) {
            super(view);
            avatar = view.findViewById(R.id.fans_item_avatar);
            name = view.findViewById(R.id.fans_item_name);
            level = view.findViewById(R.id.fans_item_level);
            time = view.findViewById(R.id.fans_item_time);
            orders = view.findViewById(R.id.fans_item_orders);
            commission = view.findViewById(R.id.fans_item_commission);
        }
    }
}
