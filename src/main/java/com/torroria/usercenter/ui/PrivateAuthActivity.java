/*
 * Screen that shows act_private_auth and attaches a PrivateAuthPresenter in initV. It keeps fields
 * for two ClearEditTexts, a TextView and a button, and uploadResult ignores whatever the presenter
 * returns.
 */
package com.torroria.usercenter.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torroria.common.widget.ClearEditText;
import com.torroria.usercenter.R;
import com.torroria.usercenter.ui.IPresenter.IPrivateAuth;
import com.torroria.usercenter.ui.base.MBaseActivity;
import com.torroria.usercenter.ui.presenter.PrivateAuthPresenter;

public class PrivateAuthActivity extends MBaseActivity<IPrivateAuth.p> implements IPrivateAuth.V {

    ClearEditText etIdcardNum;
    ClearEditText etName;

    View reminderTextParentDivider;
    //选择
    TextView tvCheckPlace;
    Button BtSubmit;

    @Override
    public void uploadResult(Object model) {

    }


    @Override
    public int setLayoutId() {
        return R.layout.act_private_auth;
    }

    @Override
    public void initV() {
        setP(new PrivateAuthPresenter(this));


    }
}
