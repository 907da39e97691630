/*
 * Shows a paged list of rows loaded through MySelfService, under a header whose tappable layout
 * always opens FanyongActivity and whose label appears only for some user levels. onCreate binds
 * the views, builds the Handler, then sets up the empty-state view, the header and the
 * RecyclerView wrapped by LoadMoreWrapper. The load-more footer drives paging: each onLoadMore
 * raises page and calls initData, whose callbacks post a Message to the Handler. what 0 carries
 * the rows as JSON and appends them to the shared list; what 1 takes the page back and marks the
 * footer as failed.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.TiXianDetaileAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class ExtractcashDetailed_tx_Activity extends BaseActivity {

    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;

    @BindView(R.id.right_text)
    public TextView right_text;

    @BindView(R.id.listView)
    public RecyclerView listView;

    // 无数据
    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;
    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;
    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;

    /**
     * The adapter reads list directly, so every change to list must be followed by one of the
     * notify calls in the handler.
     */
    private TiXianDetaileAdapter adapter;
    /**
     * 异步消息处理
     */
    private Handler handler;

    /**
     * Rows shared with the adapter. The handler clears them when page 1 arrives and appends to
     * them for every later page.
     */
    private ArrayList<HashMap<String, String>> list = new ArrayList<>();
    /**
     * Handle from the latest onLoadMore call; it stays null until the footer first asks for data,
     * and the handler uses it to stop loading or to mark a failure.
     */
    private LoadMoreAdapter.Enabled loadMoreEnabled;
    /**
     * Wrapper around the adapter that owns the footer; onLoadMore reads the footer's image view
     * from it.
     */
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * This is the page of the latest request, taken back when it fails. onLoadMore increments it
     * before each call, so the first request asks for page 1.
     */
    private int page = 0;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extractcashdetailed_tx_activity_layout);
        // Binding has to happen before initView, because initView and the methods it calls read
        // the bound fields.
        unbinder = ButterKnife.bind(this);
        try {
            // The handler is created before initView so that it already exists when the footer
            // triggers the first initData.
            initHandler();
        } catch (Exception e) {
        }
        initView();
    }

    @SuppressLint("ResourceAsColor")
    private void initView() {
        initErrorView();
        setTitleName("提现明细");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        // The user info is stored as JSON text, with "" when it is absent. If the text is empty or
        // not a JSON object, parsing or the map lookup throws, and the catch hides the label.
        String userInfo = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        try {
            HashMap map = new Gson().fromJson(userInfo, HashMap.class);
            // String.valueOf turns a missing key into the text "null", which never contains the
            // marker, so the label is hidden in that case.
            String lv = String.valueOf(map.get("lv"));
            if (lv.contains("运营商")) {
                right_text.setVisibility(View.VISIBLE);
                right_text.setText("运营商返佣");
            } else {
                right_text.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            right_text.setVisibility(View.GONE);
        }
        // The tappable layout stays visible even when its label is hidden.
        right_text_layout.setVisibility(View.VISIBLE);
        initListView();
    }

    /**
     * 异常情况下提示View
     */
    private void initErrorView() {
        //无数据时，图片
        Drawable drawable = ImageUtils.getNodata_img(this, R.mipmap.no_msg_bg);
        nomessage_logo.setImageDrawable(drawable);
        // The layout's own text is kept when the configured text is empty or is the literal
        // "null".
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)) {
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
        }
    }

    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @SuppressLint("SetTextI18n")
            @Override
            public boolean handleMessage(Message msg) {
                // what 0 is posted only by success when data is present, so msg.obj holds a JSON
                // array of rows.
                if (msg.what == 0) {
                    ArrayList<HashMap<String, String>> datas = new Gson().fromJson((String) msg.obj, new TypeToken<ArrayList<HashMap<String, String>>>() {
                    }.getType());
                    // The first page replaces the list. An empty first page shows the empty-state
                    // layout and returns before the footer is touched.
                    if (page == 1) {
                        list.clear();
                        if (datas.size() == 0) {
                            //请求回数据但是列表为空
                            nomessage_layout.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                            return false;
                        } else {
                            nomessage_layout.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }
                    }
                    // An empty later page stops further loads and shows the no-more footer. The
                    // footer sits right after the last row, so with 20 rows it is refreshed at
                    // position 20.
                    if (datas.size() == 0 && page != 1) {
                        loadMoreEnabled.setLoadMoreEnabled(false);
                        loadMoreAdapter.setShowNoMoreEnabled(true);
                        adapter.notifyItemChanged(list.size());
                        return false;
                    }
                    // The new rows are inserted after the existing ones; for example, with 20 rows
                    // held and 10 arriving, positions 20 to 29 are inserted.
                    int positionStart = list.size();
                    list.addAll(datas);
                    adapter.notifyItemRangeInserted(positionStart, datas.size());
                } else if (msg.what == 1) {
                    // A failed page is taken back and the footer offers to ask for it again.
                    page--;
                    loadMoreEnabled.setLoadFailed(true);
                }
                return false;
            }
        });
    }

    /**
     * The page number is stored before the request so the handler can tell the first page from
     * later ones when the reply arrives.
     */
    private void initData(int page) {
        Log.i("=page==", "" + page);
        this.page = page;
        MySelfService.getInstance(this).withdrawList_userMoney(page, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {//成功之后执行
                Message msg = new Message();
                // A refusal carries no data and is handled as a failed page.
                msg.what = data.get("data") == null ? 1 : 0;
                // When data is null this produces the text "null", but that message has what 1 and
                // is never parsed.
                msg.obj = new Gson().toJson(data.get("data"));
                handler.sendMessage(msg);
            }

            @Override
            public void fail(HashMap data) {
                // A failed request takes the same path as a refusal: the page is taken back and
                // the footer shows its retry state.
                handler.sendEmptyMessage(1);
            }
        }, this));
    }

    private void initListView() {
        adapter = new TiXianDetaileAdapter(this, list);
        listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        listView.setAdapter(adapter);
        // The wrapper supplies three footer states: loading, no more rows, and load failed.
        loadMoreAdapter = LoadMoreWrapper.with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        // The footer animation uses the configured loading bytes when they exist,
                        // and the bundled drawable otherwise.
                        GifImageView iv = loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                        byte[] gifLoading = ImageUtils.getLoading_img(ExtractcashDetailed_tx_Activity.this);
                        if (gifLoading != null) {
                            Glide.with(ExtractcashDetailed_tx_Activity.this).load(gifLoading).into(iv);
                        } else {
                            Glide.with(ExtractcashDetailed_tx_Activity.this).load(R.drawable.loading_dialog).into(iv);
                        }
                        if (iv != null) {
                            iv.startAnimation();
                        }
                        // The handle is kept so the handler can disable loading or mark a failure
                        // for this request.
                        loadMoreEnabled = enabled;
                        // Pre-increment means page 0 asks for page 1. After a failure the handler
                        // has already taken page back, so a retry asks for the same page again.
                        initData(++page);
                    }
                })
                .into(listView);
    }

    /**
     * Does nothing; the only tap this screen handles arrives through right_text_layout.
     */
    @Override
    public void onClick(View view) {

    }


    /**
     * Opens FanyongActivity whether or not the label is visible.
     */
    @OnClick(R.id.right_text_layout)
    public void right_text_layout() {
        Intent intent = new Intent(this, FanyongActivity.class);
        startActivity(intent);
    }

}
