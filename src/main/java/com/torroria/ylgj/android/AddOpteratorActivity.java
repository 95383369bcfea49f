/*
 * Looks up a user by phone number and, after confirmation, adds that user as an operator of the
 * current account. A tap on search runs getData, which shows the first matching entry in the
 * result panel (or the empty panel otherwise) and records that entry's id and display name. A tap
 * on add is honoured only while the result panel is visible with a recorded id; it opens a confirm
 * dialog whose confirm button calls addOpterator, and that call closes the screen when the server
 * reports success. Both taps reach onViewClicked through the binding class, and each request hides
 * the loading dialog on both its success and error paths.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.bumptech.glide.Glide;
import com.pelvotia.base.R;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.model.OpreartorListResult;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddOpteratorActivity extends com.torroria.ylgj.android.base.BaseActivity {

    SimpleToolBar toolbar;
    EditText phoneNumber;
    TextView search;
    CircleImageView ivTx;
    TextView name;
    TextView tel;
    TextView add;
    LinearLayout resultPanel;
    LinearLayout nonDataPanel;

    /**
     * Id of the user shown in the result panel; it stays null until a search succeeds and is the
     * value addOpterator sends.
     */
    String optUserId;
    /**
     * Name used in the confirm dialog title; it starts empty rather than null, so the title never
     * contains "null".
     */
    String optUserName = "";

    @Override
    protected int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.act_add_opreator;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolbar.backMode(this, "添加操作员");
        // The watcher only warns: past 11 characters it shows a toast on each further edit but
        // neither trims nor blocks the input, so a 12-digit number can still be searched.
        phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 11) {
                    showToast("请输入正确的手机号码");
                }
            }
        });
    }


    /**
     * Handles both the search and add views; the add case id comes from the base library's
     * resources, matching the id its binding uses.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.torroria.android.ylgj.R.id.search:
                // The number is trimmed before both the empty check and the request, so "  138 "
                // is sent as "138".
                if (TextUtils.isEmpty(phoneNumber.getText().toString().trim())) {
                    showToast("请输入您要添加的手机号码");
                    return;
                }
                getData(phoneNumber.getText().toString().trim());
                break;
            case R.id.add:
                // This guard relies on getData: after a failed search the old optUserId is kept
                // but the result panel is hidden, so the stale id cannot be added.
                if (resultPanel.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(optUserId)) {
                    new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("是否添加" + optUserName + "为操作员？")
                            .setConfirmText("确认")
                            .setCancelText("取消")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    addOpterator();
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            })
                            .show();

                }
                break;
        }
    }

    private void getData(String phone) {
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().getOpreatorList(ConfigUser.getInstance().getUserId(), phone)).subscribe(new SimpleNextObserver<OpreartorListResult>() {
            @Override
            public void onNext(OpreartorListResult result) {
                hideLoadingDialog();
                // Only state 0 with at least one entry counts as found; a null or empty list goes
                // to the empty panel like any other state, and only the first entry is ever used.
                if (result.state == 0 && result.data != null && result.data.size() > 0) {
                    // Image, name and phone are written from the new entry. An empty value clears
                    // the text or shows the default avatar.
                    if (!TextUtils.isEmpty(result.data.get(0).optPhotoUrl))
                        Glide.with(AddOpteratorActivity.this).load(result.data.get(0).optPhotoUrl).into(ivTx);
                    else
                        Glide.with(AddOpteratorActivity.this).load(com.torroria.android.ylgj.R.drawable.ic_avatar_preview).into(ivTx);
                    if (!TextUtils.isEmpty(result.data.get(0).optName))
                        name.setText(result.data.get(0).optName);
                    else
                        name.setText("");
                    if (!TextUtils.isEmpty(result.data.get(0).optTel))
                        tel.setText(result.data.get(0).optTel);
                    else
                        tel.setText("");
                    // The display name prefers optName, falls back to optTel, and stays empty when
                    // both are blank; for example, name "" with tel "13800138000" puts the number
                    // in the dialog title.
                    optUserId = result.data.get(0).optUserId;
                    optUserName = "";
                    if (!TextUtils.isEmpty(result.data.get(0).optTel))
                        optUserName = result.data.get(0).optTel;
                    if (!TextUtils.isEmpty(result.data.get(0).optName))
                        optUserName = result.data.get(0).optName;
                    nonDataPanel.setVisibility(View.GONE);
                    resultPanel.setVisibility(View.VISIBLE);
                } else {
                    nonDataPanel.setVisibility(View.VISIBLE);
                    resultPanel.setVisibility(View.GONE);
                }
            }

            // An error hides the result panel, which also disables add until a later search
            // succeeds.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoadingDialog();
                nonDataPanel.setVisibility(View.VISIBLE);
                resultPanel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the current account id together with the recorded optUserId. The server message is
     * always toasted, and only state 0 closes the screen.
     */
    private void addOpterator() {
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().addOpterator(ConfigUser.getInstance().getUserId(), optUserId)).subscribe(new SimpleNextObserver<BaseResp>() {
            @Override
            public void onNext(BaseResp baseResp) {
                hideLoadingDialog();
                showToast(baseResp.getMessage());
                if (baseResp.getState() == 0) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoadingDialog();
                showToast(t.getMessage());
            }
        });
    }

}
