/*
 * Adapter for the horizontal image row on the share screens. images holds the addresses and chosen
 * holds one flag per address at the same index. Every change, whether made by the screen
 * (setImages, chooseAll) or by a tap on a check box, ends by calling onChange so the screen can
 * update its counter. getChosen reads the two lists together.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The share screens' image row: an image per item with a check box; the first image starts chosen.
 */
public class ShareImageAdapter extends RecyclerView.Adapter<ShareImageAdapter.Holder> {
    private final Context context;
    private final Runnable onChange;
    private final List<String> images = new ArrayList<>();
    /**
     * Always kept the same length as images; setImages rebuilds both lists together.
     */
    private final List<Boolean> chosen = new ArrayList<>();

    public ShareImageAdapter(Context context, Runnable onChange) {
        this.context = context;
        this.onChange = onChange;
    }

    public void setImages(List<String> list) {
        images.clear();
        chosen.clear();
        // A null list leaves the row empty, with nothing chosen.
        if (list != null) {
            images.addAll(list);
        }
        for (int i = 0; i < images.size(); i++) {
            chosen.add(i == 0);
        }
        notifyDataSetChanged();
        // onChange also runs on load, so the counter shows "已选1张" as soon as images arrive.
        onChange.run();
    }

    public void chooseAll(boolean all) {
        for (int i = 0; i < chosen.size(); i++) {
            chosen.set(i, all);
        }
        notifyDataSetChanged();
        onChange.run();
    }

    /** Addresses of the chosen images, in list order. */
    public List<String> getChosen() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            // Example: images [a, b, c] with flags [true, false, true] give [a, c].
            if (chosen.get(i)) {
                list.add(images.get(i));
            }
        }
        return list;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.share_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        Glide.with(context).load(images.get(position)).into(holder.image);
        // The state comes from chosen because rows are recycled and a reused check box still shows
        // its last item's state.
        holder.check.setChecked(chosen.get(position));
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up at click time rather than captured, because the holder
                // may be rebound to another item after this bind.
                chosen.set(holder.getAdapterPosition(), holder.check.isChecked());
                onChange.run();
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final CheckBox check;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.share_img);
            check = view.findViewById(R.id.share_check);
        }
    }
}
