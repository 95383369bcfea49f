/*
 * Account management menu built on a base activity that takes the layout from getLayoutId and then
 * calls afterCreate. Of its three rows, one opens the pay-password editor and the other two open a
 * shared web view on the server's phone-change or account-removal page, passing identity values in
 * the query string.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.utils.AppDeviceUtils;
import com.torroria.ylgj.android.mine.EditPayPasswordActivity;
import com.torroria.ylgj.ui.CommWebViewActivity;

public class AccountManagerActivity extends com.torroria.ylgj.android.base.BaseActivity {

    @BindView(R.id.toolbar)
    SimpleToolBar simpleToolBar;

    @Override
    protected int getLayoutId() {
        return R.layout.act_account_manager;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The toolbar is a bound field here, so it is set up through the instance rather than
        // looked up by id.
        simpleToolBar.backMode(this, "账号管理");
    }

    @OnClick({R.id.rl_edit_pay_password, R.id.rl_edit_phone, R.id.rl_remove_account})
    public void onClickView(View v) {
        // The case labels must match the ids listed in @OnClick, because the binding class routes
        // clicks from those three rows to this method.
        switch (v.getId()) {
            case R.id.rl_edit_pay_password:
                Intent intent = new Intent(this, EditPayPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_edit_phone:
                // The phone-change page receives the app type, this device's Android id and the
                // current session token.
                CommWebViewActivity.enter(this, ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/modifyTel.html?appType=1" +
                        "&mobileCode=" + AppDeviceUtils.getInstance().getAndroidId(this) +
                        "&appToken=" + ConfigUser.getInstance().softToken());
                break;
            case R.id.rl_remove_account:
                // The account-removal page receives the user id, the registered phone number and
                // the session token.
                CommWebViewActivity.enter(this, ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/deleteAccount.html?appType=1" +
                        "&userId=" + ConfigModuleCommon.getSUser().getUserId() +
                        "&tel=" + ConfigModuleCommon.getSUser().getMobilePhoneNumber() +
                        "&appToken=" + ConfigUser.getInstance().softToken());
                break;
            default:
                break;
        }
    }

}
