/*
 * Binds goods maps (keys id, type, title, price, image) to rows and keeps a set of selected ids.
 * setIsEdit and isSelectAll reset or fill the set, and a tap in edit mode toggles one id. Every
 * change is reported to the OnSelectedLister with the selection size, and getSelectedIds then
 * joins the set for the caller. Outside edit mode the row's type picks the detail activity, which
 * gets the id as goods_id.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of collected or viewed goods: image, title, price and platform. In edit mode a tap selects
 * the row (check boxes show); otherwise it opens the goods' detail screen of its platform.
 */
public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.Holder> {
    /** Told of every change of the selection: the row tapped (-1 for all) and how many are selected. */
    public interface OnSelectedLister {
        void onselected(int position, int selectedNum);
    }

    private final List<HashMap> goods;
    private final OnSelectedLister lister;
    /**
     * Holds ids rather than positions, so a selection stays with its goods when rows shift. The
     * linked set keeps tap order, and getSelectedIds repeats it.
     */
    private final Set<String> selected = new LinkedHashSet<>();
    private boolean edit;

    public CollectionAdapter(List<HashMap> goods, OnSelectedLister lister) {
        this.goods = goods;
        this.lister = lister;
    }

    public boolean isEdit() {
        return edit;
    }

    /** Shows or hides the check boxes, starting with nothing selected. */
    public void setIsEdit(boolean edit) {
        this.edit = edit;
        // Entering or leaving edit mode always starts from an empty selection and reports 0 to the
        // listener.
        isSelectAll(false);
    }

    /** Selects every row, or none. */
    public void isSelectAll(boolean all) {
        selected.clear();
        // With all false the loop never runs and the set stays empty. With all true every row's id
        // goes in, and repeated ids count once.
        for (int i = 0; all && i < goods.size(); i++) {
            selected.add(id(i));
        }
        notifyDataSetChanged();
        lister.onselected(-1, selected.size());
    }

    /** The selected goods' ids, comma separated. */
    public String getSelectedIds() {
        // Tap order is kept: selecting ids 7 then 3 gives "7,3", and an empty selection gives an
        // empty string.
        return TextUtils.join(",", selected);
    }

    private String id(int position) {
        return String.valueOf(goods.get(position).get("id"));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        HashMap g = goods.get(position);
        final String id = id(position);
        final String type = String.valueOf(g.get("type"));
        holder.check.setVisibility(edit ? View.VISIBLE : View.GONE);
        // Set on every bind because holders are reused; without it, a recycled row would keep
        // another goods' check state.
        holder.check.setChecked(selected.contains(id));
        holder.title.setText(String.valueOf(g.get("title")));
        holder.price.setText("¥" + g.get("price"));
        // Types "12", "21" and "31" each get their own badge. Any other value gets the default
        // one, including a missing type, which reads "null".
        holder.platform.setImageResource("12".equals(type) ? R.mipmap.tianmao_icon : "21".equals(type) ? R.mipmap.jidong_icon
                : "31".equals(type) ? R.mipmap.pinduoduo_icon : R.mipmap.taobao_icon);
        Glide.with(holder.itemView.getContext()).load(String.valueOf(g.get("image"))).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                if (edit) {
                    // remove reports whether the id was there, so one lookup both unselects a
                    // selected row and selects an unselected one.
                    if (!selected.remove(id)) {
                        selected.add(id);
                    }
                    // Uses the holder's current position rather than the bound one, since rows may
                    // have moved since binding.
                    notifyItemChanged(holder.getAdapterPosition());
                    lister.onselected(holder.getAdapterPosition(), selected.size());
                    return;
                }
                // Only "21" and "31" have their own screens; "12" and every other type open
                // ShopTaobaoInfoactivity.
                Class<?> screen = "21".equals(type) ? ShopJingDongInfoactivity.class : "31".equals(type) ? ShopPddInfoactivity.class
                        : ShopTaobaoInfoactivity.class;
                context.startActivity(new Intent(context, screen).putExtra("goods_id", id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final ImageView image, platform;
        final TextView title, price;

        Holder(View view) {
            super(view);
            check = view.findViewById(R.id.collection_item_check);
            image = view.findViewById(R.id.collection_item_img);
            platform = view.findViewById(R.id.collection_item_platform);
            title = view.findViewById(R.id.collection_item_title);
            price = view.findViewById(R.id.collection_item_price);
        }
    }
}
