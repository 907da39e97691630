/*
 * Share screen with check boxes for the optional text parts. showDetails fills the preview rows
 * and hides and unchecks the options the goods lacks. included then reads the boxes, so updateText
 * follows the user's choices, and every box change rebuilds the text. A select-all box and a
 * counter follow the adapter's selection through onSelectionChanged.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * The share screen with options: earnings, download link, taokouling and recommendation text can
 * each be left out of the share text, and all images chosen at once.
 */
public class ShareActivity_2 extends ShareActivity {
    TextView coupon_money_txt;
    RelativeLayout top_coupon_money_layout;
    TextView zaisheng_left_txt;
    TextView zaisheng_txt;
    Button cope_tkl;
    TextView downloadpath_left_txt;
    TextView downloadpath_txt;
    LinearLayout show_path_box_layout;
    TextView lingquan_txt;
    TextView tuijian_txt;
    LinearLayout zaisheng_layout;
    LinearLayout downloadpath_layout;
    LinearLayout tishi_layout;
    LinearLayout tuijian_layout;
    LinearLayout quanxuan_layout;
    CheckBox quanxuan_box;
    ScrollView scrollview_layout;
    LinearLayout tkl_checkbox_layout;
    LinearLayout show_tjwa_box_layout;
    TextView selectImg_txt;

    @Override
    protected int layoutId() {
        return R.layout.shareactivity_2_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The parent binds the views and starts the load, so quanxuan_box exists by the time the
        // listener is set.
        super.onCreate(savedInstanceState);
        // 全选 chooses all images or none
        quanxuan_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.chooseAll(quanxuan_box.isChecked());
            }
        });
    }

    @Override
    protected void showDetails() {
        coupon_money_txt.setText(str("coupon") + "元券");
        top_coupon_money_layout.setVisibility(str("coupon").isEmpty() ? View.GONE : View.VISIBLE);
        zaisheng_txt.setText("¥" + str("commission"));
        downloadpath_txt.setText(str("download_url"));
        lingquan_txt.setText(str("tkl"));
        tuijian_txt.setText(str("description"));
        offerBox(show_path_box_layout, R.id.show_path_box, "download_url");
        offerBox(tkl_checkbox_layout, R.id.show_tkl_box, "tkl");
        offerBox(show_tjwa_box_layout, R.id.show_tjwa_box, "description");
    }

    /** An option whose part the goods lacks is unchecked (its row hidden) and not offered. */
    private void offerBox(View boxLayout, int boxId, String key) {
        // Only the download link, taokouling and recommendation options are offered conditionally;
        // the earnings box stays, and an empty commission is still left out by append.
        boolean has = !str(key).isEmpty();
        boxLayout.setVisibility(has ? View.VISIBLE : View.GONE);
        if (!has) {
            ((CompoundButton) findViewById(boxId)).setChecked(false);
        }
    }

    @Override
    protected boolean included(int boxId) {
        // Reads the live state of the box, so every check box id passed in must exist in this
        // screen's layout.
        return ((CompoundButton) findViewById(boxId)).isChecked();
    }

    public void onCheckBoxCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int shown = isChecked ? View.VISIBLE : View.GONE;
        switch (buttonView.getId()) {
            case R.id.show_shouyi_box:
                zaisheng_layout.setVisibility(shown);
                break;
            case R.id.show_path_box:
                downloadpath_layout.setVisibility(shown);
                break;
            case R.id.show_tkl_box:
                lingquan_txt.setVisibility(shown);
                cope_tkl.setVisibility(shown);
                break;
            case R.id.show_tjwa_box:
                tuijian_layout.setVisibility(shown);
                break;
        }
        // The share text is rebuilt after every toggle, so the text that gets copied always
        // matches the boxes.
        updateText();
    }

    @Override
    protected void onSelectionChanged() {
        int count = adapter.getChosen().size();
        selectImg_txt.setText("已选" + count + "张");
        // Example: with 3 images, 3 chosen checks the box and 2 unchecks it; with no images, 0 ==
        // 0 would hold, but count > 0 keeps the box unchecked.
        quanxuan_box.setChecked(count > 0 && count == adapter.getItemCount());
    }

    public void cope_tkl() {
        copy(str("tkl"), "淘口令复制成功");
    }

    @Override
    public void shareLayoutClick(View view) {
        if (view.getId() == R.id.down_copy_wenan_layout) {
            // The text is copied first, then the images are saved with no follow-up, so only the
            // save count is shown as a toast.
            copy(tishi.getText().toString(), "文案复制成功");
            saveImages(null);
        } else {
            super.shareLayoutClick(view);
        }
    }
}
