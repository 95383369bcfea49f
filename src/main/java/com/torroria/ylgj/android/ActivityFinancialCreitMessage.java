/*
 * Collects a user's name, phone, address, bank card (the etIDcard field) and emergency contact on
 * one form, checks them and submits them for the product id carried by the launching intent.
 * afterCreate attaches the click listeners and shows the notice dialog, reads the product id, and
 * then asks the server for the stored user record to prefill the name and phone. A tap on the
 * commit view runs the checks in onClick, and only when every check passes does saveMessage copy
 * the fields into the shared request body and post it. The view fields are assigned by the
 * companion binding class, so they must be set before afterCreate attaches listeners to them.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.model.Entry;
import com.torroria.ylgj.model.FinancialCreditUserMsgBody;
import com.torroria.ylgj.model.FinancialCreditUserMsgPayload;
import com.torroria.ylgj.model.SaveFinancialCreditMseeageBody;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ActivityFinancialCreitMessage extends BaseActivity implements View.OnClickListener {

    SimpleToolBar mToolbar;
    TextView btnCommit;
    TextView agreeMsg;
    CheckBox checkBox;
    EditText emergencyContactPhone;

    EditText etRelation;

    EditText emergencyContactPerson;

    EditText etAddress;

    EditText etPhone;

    EditText etIDcard;

    EditText etUserName;

    int productId;

    /**
     * Request body reused by every save; each call to saveMessage sets all ten of the fields it
     * uses again before posting.
     */
    SaveFinancialCreditMseeageBody body = new SaveFinancialCreditMseeageBody();

    /**
     * Query body for the prefill request, carrying only the user id and app type.
     */
    FinancialCreditUserMsgBody bodys = new FinancialCreditUserMsgBody();
    /**
     * Last payload received by getUserMsg, replaced on each response; it starts as an empty
     * instance rather than null.
     */
    FinancialCreditUserMsgPayload financialCreditUserMsgPayloads = new FinancialCreditUserMsgPayload();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_creit_message);
        afterCreate(savedInstanceState);
    }

    protected void afterCreate(Bundle savedInstanceState) {

        initToolbar();
        // A missing productId extra leaves the value at 0, which saveMessage then sends unchanged.
        productId = getIntent().getIntExtra("productId", 0);
        getUserMsg();
    }

    /**
     * Makes this activity the click handler for the commit view and the terms link, then puts the
     * toolbar in back mode with its title.
     */
    private void initToolbar() {
        agreeMsg.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "金融贷款");
        // The notice fragment is shown when no fragment with its class name tag is already present,
        // tagged with its class name.
        if (getSupportFragmentManager().findFragmentByTag(FinancialCreitNoticeFragment.class.getSimpleName()) == null) {
            FinancialCreitNoticeFragment.newInstance().show(getSupportFragmentManager(), FinancialCreitNoticeFragment.class.getSimpleName());
        }
    }

    @Override
    public void onClick(View view) {
        String phone;
        String emergencyCall;
        switch (view.getId()) {
            case R.id.activity_financial_creit_message_commit:
                phone = etPhone.getText().toString();
                emergencyCall = emergencyContactPhone.getText().toString();

                // The two phone fields are checked first, and each returns right after its own
                // toast, so later checks never run on a bad number.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入您的手机号");
                    return;
                } else if (phone.length() < 11) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(emergencyCall)) {
                    ToastUtil.show("请输入紧急联系人电话");
                    return;
                } else if (emergencyCall.length() < 11) {
                    ToastUtil.show("请输入正确的紧急联系人的手机号");
                    return;
                }


                // The remaining checks form one chain that stops at the first failure: name,
                // etIDcard, address, emergency contact name, relation, then the agreement
                // checkbox. Each tap therefore shows at most one toast, and saveMessage runs only
                // when all of them pass.
                if (TextUtils.isEmpty(etUserName.getText().toString())) {
                    ToastUtil.show("请输入公司名称或姓名");
                } else if (TextUtils.isEmpty(etIDcard.getText().toString())) {
                    ToastUtil.show("请输入银行卡号");
                } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    ToastUtil.show("请输入您的详细地址");
                } else if (TextUtils.isEmpty(emergencyContactPerson.getText().toString())) {
                    ToastUtil.show("请输入紧急联系人姓名");
                } else if (TextUtils.isEmpty(etRelation.getText().toString())) {
                    ToastUtil.show("请输入与您的关系");
                } else if (!checkBox.isChecked()) {
                    ToastUtil.show("请同意《用户个人信息使用条款》后在进行保存");
                } else {
                    saveMessage();
                }
                break;
            // The terms link only opens the detail screen; it does not tick the checkbox.
            case R.id.activity_financial_creit_message_commit_person_agree_msg:
                startActivity(new Intent(getApplicationContext(), ActivityFinancialCreditPersonMsg.class));
                break;
        }
    }

    /**
     * Fills the shared body from the current text of every field, with appType fixed at 1, posts
     * it through bind and handles the reply in the observer below. Nothing here finishes the
     * activity, so the form stays open after a save.
     */
    public void saveMessage() {
        body.setUserId(ConfigUser.getInstance().getUserId());
        body.setUserName(etUserName.getText().toString());
        body.setTel(etPhone.getText().toString());
        body.setAddress(etAddress.getText().toString());
        body.setAppType(1);
        body.setBankCardNumber(etIDcard.getText().toString());
        body.setSosPerson(emergencyContactPerson.getText().toString());
        body.setSosTel(emergencyContactPhone.getText().toString());
        body.setProductId(productId);
        body.setRelationship(etRelation.getText().toString());
        bind(getDataLayer().getFreightDataSource().saveFinancialCreditMseeage(body)).subscribe(new Observer<Entry>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Entry entry) {
                // State 0 is the success case: the server message is shown and the result screen
                // opens with type 4. Any other state only shows the message and leaves the form
                // for correction.
                if (entry.getState() == 0) {
                    ToastUtil.show(entry.getMessage());
                    Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreditResult.class);
                    intent.putExtra("type", 4);
                    startActivity(intent);
                }else {
                    ToastUtil.show(entry.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows a fixed retry toast instead of a server message, and the
                // typed input is kept.
                ToastUtil.show("保存失败，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Finishes this screen when an event with the "return_to_the_home_page" key is delivered to
     * this annotated receiver; no other code in this class finishes it.
     */
    @Receive("return_to_the_home_page")
    public void closeActivity() {
        ActivityFinancialCreitMessage.this.finish();
    }

    /**
     * Requests the stored user record and prefills only the name and phone, each only when the
     * server value is non-empty, so a blank value never clears what the user typed. Errors are
     * ignored and leave the fields unchanged.
     */
    public void getUserMsg() {
                bodys.setUserId(ConfigUser.getInstance().getUserId());
                bodys.setAppType(1);
                bind(getDataLayer().getFreightDataSource().getUserMessage(bodys)
                ).subscribe(new Observer<FinancialCreditUserMsgPayload>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FinancialCreditUserMsgPayload financialCreditUserMsgPayload) {
                        financialCreditUserMsgPayloads = financialCreditUserMsgPayload;
                        FinancialCreditUserMsgPayload.Data data = financialCreditUserMsgPayload.getData();
                        if (data!=null){
                            if (!TextUtils.isEmpty(data.getName())){
                                etUserName.setText(financialCreditUserMsgPayloads.getData().getName());
                            }
                            if (!TextUtils.isEmpty(data.getTel())){
                                etPhone.setText(financialCreditUserMsgPayloads.getData().getTel());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Page label this activity reports to its base class.
     */
    @Override
    protected String getPageName() {
        return "金融贷款填写申请资料";
    }
}
