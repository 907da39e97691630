/*
 * Supplies the agreement screen it extends with the dividend rules request: load hands the
 * screen's listener unchanged to MySelfService's getJiaquanGuize.
 */
package com.by.yuquan.app.myselft.jiaquan;

import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The weighted dividend's rules as the server gives them.
 */
public class JiaquanGuizeActivity extends AboutAgreementActivity {
    @Override
    protected void load(OnLoadListener<HashMap> listener) {
        MySelfService.getInstance(this).getJiaquanGuize(listener);
    }
}
