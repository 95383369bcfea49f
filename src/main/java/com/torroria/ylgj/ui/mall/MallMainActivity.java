package com.torroria.ylgj.ui.mall;

import android.os.Bundle;

import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseActivity;

/**
 * The mall as a screen of its own: hosts {@link MallWrapperFragment} full screen. The fragment
 * handles the mall's WeChat-pay results itself; the screen only tells the user about a failed
 * payment ("WXPAY_BE_DEFEATED") and a successful one ("wechat_pay_success"), which reach it through
 * the Apollo binder like the fragment.
 */
public class MallMainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.act_mall_main;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_mall_main, new MallWrapperFragment())
                    .commit();
        }
    }

    @Override
    protected String getPageName() {
        return "商城";
    }

    public void wechatPayFail() {
        showToast("支付失败");
    }

    public void wechatPaySucceed() {
        showToast("支付成功");
    }
}
