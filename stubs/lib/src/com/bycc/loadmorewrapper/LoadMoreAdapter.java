// Stand-in for the LoadMoreWrapper library (com.bycc.loadmorewrapper), which no registry here serves.
package com.bycc.loadmorewrapper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The inner adapter's rows and a footer. Binding the footer asks the listener for more (once until
 * the rows change); once load-more is disabled the footer shows the no-more view instead, and after
 * a failed load the failed view, which asks again when tapped.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int FOOTER = Integer.MIN_VALUE;

    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    /** Handed to the listener: switches loading more on or off. */
    public class Enabled {
        public void setLoadMoreEnabled(boolean enabled) {
            loadMoreEnabled = enabled;
        }

        public void setLoadFailed(boolean failed) {
            loadFailed = failed;
            loading = false;
            notifyItemChanged(inner.getItemCount());
        }
    }

    /** The loading footer, once the list has made it. */
    public View mFooterView;
    private int footerLayout;
    private int noMoreLayout;
    private int failedLayout;
    private OnLoadMoreListener listener;
    private final RecyclerView.Adapter inner;
    private final Enabled enabled = new Enabled();
    private boolean loadMoreEnabled = true;
    private boolean showNoMore;
    private boolean loading;
    private boolean loadFailed;

    LoadMoreAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loading = false;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }
        });
    }

    public LoadMoreAdapter setShowNoMoreEnabled(boolean show) {
        showNoMore = show;
        return this;
    }

    public LoadMoreAdapter setFooterView(int layout) {
        footerLayout = layout;
        return this;
    }

    public LoadMoreAdapter setNoMoreView(int layout) {
        noMoreLayout = layout;
        return this;
    }

    public LoadMoreAdapter setLoadFailedView(int layout) {
        failedLayout = layout;
        return this;
    }

    public LoadMoreAdapter setListener(OnLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadMoreAdapter into(RecyclerView list) {
        list.setAdapter(this);
        return this;
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == inner.getItemCount() ? FOOTER : inner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != FOOTER) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        FrameLayout footer = new FrameLayout(parent.getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        footer.addView(inflater.inflate(footerLayout, footer, false));
        footer.addView(inflater.inflate(noMoreLayout, footer, false));
        footer.addView(inflater.inflate(failedLayout, footer, false));
        footer.getChildAt(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enabled.setLoadFailed(false);
            }
        });
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < inner.getItemCount()) {
            inner.onBindViewHolder(holder, position);
            return;
        }
        ViewGroup footer = (ViewGroup) holder.itemView;
        mFooterView = footer.getChildAt(0);
        mFooterView.setVisibility(loadMoreEnabled && !loadFailed ? View.VISIBLE : View.GONE);
        footer.getChildAt(1).setVisibility(!loadMoreEnabled && showNoMore ? View.VISIBLE : View.GONE);
        footer.getChildAt(2).setVisibility(loadFailed ? View.VISIBLE : View.GONE);
        if (loadMoreEnabled && !loading && !loadFailed && listener != null) {
            loading = true;
            listener.onLoadMore(enabled);
        }
    }
}
