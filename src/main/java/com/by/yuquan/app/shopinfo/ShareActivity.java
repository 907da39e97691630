/*
 * Share screen for one goods. onCreate binds the views, builds the image row and asks the server
 * for the share material. The answer fills goods, and showGoods then fills the views, gives the
 * image addresses to the adapter and builds the share text with updateText. Subclasses choose the
 * layout, the detail views and which text parts are included, and they react to selection changes
 * through the adapter's callback. Saving downloads the chosen images on a worker thread and
 * returns to the UI thread either to toast the count or to hand the files to share, which starts
 * the target app.
 */
package com.by.yuquan.app.shopinfo;

import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shares a goods (started with extra "goods_id"): loads its share material, lets the user choose
 * images, copies the share text, saves the images into the pictures folder and hands them to
 * WeChat or QQ. ShareActivity_2 adds the optional text parts.
 */
public class ShareActivity extends GoodsBaseActivity {
    RecyclerView listView;
    TextView fuzhi;
    ImageView from_logo;
    TextView title;
    TextView tv_before_price;
    TextView tv_after_price;
    TextView yang_icon_text;
    TextView home_tuijian_jiage;
    TextView tishi;

    /**
     * Created in onCreate before any data arrives; its change callback reaches onSelectionChanged,
     * which subclasses override.
     */
    protected ShareImageAdapter adapter;

    /** Done with the saved files of the chosen images. */
    protected interface OnSaved {
        void saved(List<File> files);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the bind so that the binder finds the subclass's views.
        setContentView(layoutId());
        unbinder = ButterKnife.bind(this);
        setTitleName("创建分享");
        adapter = new ShareImageAdapter(this, new Runnable() {
            @Override
            public void run() {
                onSelectionChanged();
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listView.setAdapter(adapter);
        goodsId = getIntent().getStringExtra("goods_id");
        // Without an id there is nothing to load, so the screen closes before any server call is
        // made.
        if (TextUtils.isEmpty(goodsId)) {
            ToastUtils.showCenter(this, "商品不存在");
            finish();
            return;
        }
        // Passing true closes the screen when the share material cannot be loaded.
        MySelfService.getInstance(this).getShareInfo(goodsId, answer(true, msg -> {
            goods = (HashMap) msg.get("data");
            showGoods();
        }));
    }

    protected int layoutId() {
        return R.layout.shareactivity_layout;
    }

    protected void showGoods() {
        title.setText(str("title"));
        tv_before_price.setText("¥" + str("price"));
        tv_after_price.setText(str("after_price"));
        adapter.setImages((List<String>) goods.get("images"));
        // showDetails runs before updateText because ShareActivity_2 unchecks the options the
        // goods lacks there, and updateText reads those boxes through included.
        showDetails();
        updateText();
    }

    /** This screen's own views: platform logo and coupon. */
    protected void showDetails() {
        // The "type" field must parse as an integer here.
        from_logo.setImageResource(logo(Integer.parseInt(str("type"))));
        yang_icon_text.setText("¥");
        home_tuijian_jiage.setText(str("coupon") + "元券");
        // The coupon tag is hidden when the goods has no coupon value.
        home_tuijian_jiage.setVisibility(str("coupon").isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Whether the share text holds the part that the given option box stands for. */
    protected boolean included(int boxId) {
        // In this screen only the recommendation text is included, so the text holds the title,
        // the two prices and the description; earnings, download link and taokouling are left out.
        return boxId == R.id.show_tjwa_box;
    }

    protected void updateText() {
        // Example: title "T", price "10", after_price "8" and no description gives
        // "T\n【原价】¥10\n【券后价】¥8".
        StringBuilder text = new StringBuilder(str("title"));
        append(text, true, "【原价】¥", str("price"));
        append(text, true, "【券后价】¥", str("after_price"));
        append(text, included(R.id.show_shouyi_box), "【预估收益】¥", str("commission"));
        append(text, included(R.id.show_path_box), "【下载地址】", str("download_url"));
        append(text, included(R.id.show_tkl_box), "【淘口令】", str("tkl"));
        append(text, included(R.id.show_tjwa_box), "【推荐理由】", str("description"));
        tishi.setText(text);
    }

    private static void append(StringBuilder text, boolean shown, String label, String value) {
        // A part is added only when it is both shown and non-empty, so an empty field never leaves
        // a bare label.
        if (shown && !value.isEmpty()) {
            text.append('\n').append(label).append(value);
        }
    }

    /**
     * This screen has no selection counter, so it does nothing; ShareActivity_2 updates its
     * counter and its select-all box here.
     */
    protected void onSelectionChanged() {
    }

    public void onFuzhiClick() {
        copy(tishi.getText().toString(), "文案复制成功");
    }

    public void shareLayoutClick(View view) {
        switch (view.getId()) {
            case R.id.bc_layout:
                // Passing null means the images are only saved and the count is shown as a toast.
                saveImages(null);
                break;
            case R.id.pyq_layout:
                share("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI", "打开微信失败");
                break;
            case R.id.weinxin_layout:
                share("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", "打开微信失败");
                break;
            case R.id.qq_layout:
                share("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity", "打开QQ失败");
                break;
            case R.id.qqkongjian_layout:
                share("com.qzone", "com.qzonex.module.operation.ui.QZonePublishMoodActivity", "打开QQ空间失败");
                break;
        }
    }

    /** Saves the chosen images, copies the text (the apps drop it beside images) and sends both to the app. */
    private void share(final String pkg, final String cls, final String failure) {
        saveImages(new OnSaved() {
            @Override
            public void saved(List<File> files) {
                ArrayList<Uri> uris = new ArrayList<>();
                for (File file : files) {
                    // The authority must match the FileProvider that the app declares; the content
                    // URIs let the target app read files in the app's own directory.
                    uris.add(FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".fileprovider", file));
                }
                copy(tishi.getText().toString(), "文案已复制");
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setComponent(new ComponentName(pkg, cls));
                intent.setType("image/*");
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                intent.putExtra(Intent.EXTRA_TEXT, tishi.getText().toString());
                // The read-grant flag lets the target app open those URIs.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showCenter(ShareActivity.this, failure);
                }
            }
        });
    }

    /**
     * Downloads the chosen images into the pictures folder; then hands the files on, or with no
     * follow-up tells how many were saved.
     */
    protected void saveImages(@Nullable final OnSaved then) {
        final List<String> chosen = adapter.getChosen();
        // Nothing is downloaded when no image is chosen; the same toast covers both the save and
        // the share buttons.
        if (chosen.isEmpty()) {
            ToastUtils.showCenter(this, "请选择图片");
            return;
        }
        // The downloads are network I/O, so they run off the UI thread; the list of chosen images
        // is taken beforehand on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<File> files = new ArrayList<>();
                // When external storage is unavailable this is null, and the failure ends up in
                // the catch below.
                File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                try {
                    dir.mkdirs();
                    for (String address : chosen) {
                        // Example: goods 42 and an address ending in /a/b.jpg give share_42_b.jpg;
                        // a second download with the same name overwrites the earlier file.
                        File file = new File(dir, "share_" + goodsId + "_" + Uri.parse(address).getLastPathSegment());
                        try (InputStream in = new URL(address).openStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            // read returns -1 at the end of the stream, which ends the loop.
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                out.write(buffer, 0, n);
                            }
                        }
                        files.add(file);
                        // This asks the media scanner to index the file so it shows up in gallery
                        // apps.
                        MediaScannerConnection.scanFile(ShareActivity.this, new String[]{file.getPath()}, null, null);
                    }
                } catch (Exception e) {
                    // Any failure discards the whole batch, so the follow-up never gets a partial
                    // list; files that were already written stay on disk.
                    files.clear();
                }
                // Toasts and the share intent need the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (files.isEmpty()) {
                            ToastUtils.showCenter(ShareActivity.this, "图片保存失败");
                        } else if (then != null) {
                            then.saved(files);
                        } else {
                            ToastUtils.showCenter(ShareActivity.this, "已保存" + files.size() + "张图片到相册");
                        }
                    }
                });
            }
        }).start();
    }
}
