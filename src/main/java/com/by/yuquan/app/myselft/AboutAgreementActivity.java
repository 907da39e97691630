/*
 * Shows one agreement page. onCreate sets up a rich-text view and calls load, and the answer
 * supplies the page title and the HTML body. The page is chosen by the Intent's "type" extra,
 * which is passed to the service unchanged.
 */
package com.by.yuquan.app.myselft;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.MainThreadAnswer;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * One of the agreements, chosen by the Intent's "type" (1 privacy policy, 2 user agreement,
 * 3 trading agreement), titled and worded as the server gives it; a refusal is toasted.
 */
public class AboutAgreementActivity extends BaseActivity {
    private TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.richtextactivity_layout);
        content = findViewById(R.id.rich_text);
        load(new MainThreadAnswer(this, this, answer -> {
            HashMap data = (HashMap) answer.get("data");
            // String.valueOf turns a missing title or content into the text "null" instead of
            // failing.
            setTitleName(String.valueOf(data.get("title")));
            content.setText(Html.fromHtml(String.valueOf(data.get("content"))));
        }, null));
    }

    /**
     * Asks the server for the page: an answer whose data holds "title" and "content" (HTML).
     */
    protected void load(OnLoadListener<HashMap> listener) {
        // If the Intent has no "type" extra, getStringExtra returns null and null is sent as the
        // type.
        MySelfService.getInstance(this).getAgreement(getIntent().getStringExtra("type"), listener);
    }
}
