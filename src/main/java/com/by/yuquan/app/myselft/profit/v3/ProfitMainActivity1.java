package com.by.yuquan.app.myselft.profit.v3;

/**
 * The same earnings screen under its second entry; its binding is ProfitMainActivity1_ViewBinding.
 */
public class ProfitMainActivity1 extends ProfitMainActivity {
}
