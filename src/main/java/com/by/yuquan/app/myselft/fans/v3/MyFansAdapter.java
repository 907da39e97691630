/*
 * Binds each fan record, a map from the server, to a myfans_item_layout row: the avatar through
 * Glide, then the nickname, level, join time, orders and commission as text. The list is held by
 * reference, so its owner adds rows to it and then notifies the adapter. The fans screen also uses
 * loadAvatar for the referrer's picture.
 */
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
 * Rows of the fans list: avatar, nickname, level, join time, orders and commission.
 */
public class MyFansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<HashMap> list;

    public MyFansAdapter(Context context, ArrayList<HashMap> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Shows the avatar at url, or the default one when it has none.
     */
    static void loadAvatar(ImageView view, Object url) {
        // A null url becomes the text "null", which fails to load, so the error image shows the
        // default avatar; the placeholder covers the wait while loading.
        Glide.with(view.getContext()).load(String.valueOf(url))
                .apply(RequestOptions.placeholderOf(R.mipmap.avatar_default).error(R.mipmap.avatar_default)).into(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous holder is enough, because binding looks up views by id on itemView each
        // time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.myfans_item_layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HashMap fan = list.get(position);
        View row = holder.itemView;
        loadAvatar((ImageView) row.findViewById(R.id.fans_item_avatar), fan.get("avatar"));
        ((TextView) row.findViewById(R.id.fans_item_name)).setText(String.valueOf(fan.get("nickname")));
        ((TextView) row.findViewById(R.id.fans_item_level)).setText(String.valueOf(fan.get("lv")));
        ((TextView) row.findViewById(R.id.fans_item_time)).setText("加入时间：" + fan.get("join_time"));
        ((TextView) row.findViewById(R.id.fans_item_orders)).setText("订单：" + fan.get("orders"));
        ((TextView) row.findViewById(R.id.fans_item_commission)).setText("佣金：¥" + fan.get("commission"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
