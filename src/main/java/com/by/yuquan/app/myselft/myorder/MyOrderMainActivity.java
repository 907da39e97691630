/*
 * Hosts the order screens in one fragment container. onCreate first resets the statics, then fires
 * two independent requests. The order-types answer only fills ORDER_TYPES. The order-menu answer
 * picks which fragment to show. With notmenu set, the menu request is skipped and the order lists
 * show at once. Both callbacks are wrapped in OnLoadLifefulListener with this activity, and show
 * commits only while the activity is alive.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的订单: loads the order types and the order menu; shows the menu when the server has one and
 * the Intent does not carry notmenu=true, else the order lists.
 */
public class MyOrderMainActivity extends BaseActivity {
    /** The order types (platforms) from the server: "id", "name", and "ischecked" once chosen. */
    public static ArrayList<HashMap> ORDER_TYPES = new ArrayList<>();
    /** The id of the order type chosen last, "" for every type; lists made later start with it. */
    public static String ORDER_TYPE_INTO = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragmenthostactivity_layout);
        // Reset on every opening, so types or a choice left over from an earlier visit don't carry
        // into new lists.
        ORDER_TYPES = new ArrayList<>();
        ORDER_TYPE_INTO = "";
        MySelfService service = MySelfService.getInstance(this);
        service.getOrderTypes(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                if ("0".equals(String.valueOf(map.get("code"))) && map.get("data") instanceof ArrayList) {
                    // Assigned on the UI thread. The two requests are not ordered, so a list
                    // created before this answer arrives sees an empty ORDER_TYPES.
                    runOnUiThread(() -> ORDER_TYPES = (ArrayList<HashMap>) map.get("data"));
                }
            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));
        if (getIntent().getBooleanExtra("notmenu", false)) {
            show(new MyOrderMainFragment());
            return;
        }
        service.getOrderMenu(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                Object menu = map.get("data");
                // A menu is used only when code is "0" and data is a non-empty list. Any other
                // answer, like a failure, falls back to the order lists.
                boolean hasMenu = "0".equals(String.valueOf(map.get("code"))) && menu instanceof ArrayList && !((ArrayList) menu).isEmpty();
                runOnUiThread(() -> show(hasMenu ? new MyOrderMenuFragment((ArrayList) menu) : new MyOrderMainFragment()));
            }

            @Override
            public void fail(HashMap map) {
                runOnUiThread(() -> show(new MyOrderMainFragment()));
            }
        }, this));
    }

    private void show(Fragment fragment) {
        if (isAlive()) {
            // commitAllowingStateLoss lets the replace go through even when the answer arrives
            // after the activity saved its state, where commit would throw.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
        }
    }
}
