/*
 * Collects an amount, payment password and serial number for the account chosen in the search
 * screen, then submits a wallet recharge for it. The charge button runs charge, which checks the
 * inputs and opens ComfirPop. Confirming there starts a chain of calls: login obtains an operator
 * token, onKeylogin exchanges it for a user id, getUserData loads that user and stores it in
 * ConfigUser, and chargeAmount sends the FinanceChargeBody with that user's phone as the operating
 * account. The amount field is reformatted to two decimals when the password or serial number
 * changes and when the keyboard is closed.
 */
package com.torroria.ylgj.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.common.utils.AppDeviceUtils;
import com.torroria.common.utils.basepopup.BasePopupWindow;
import com.torroria.third.platform.utils.onekeylogin.ILoginResult;
import com.torroria.third.platform.utils.onekeylogin.OneKeyLoginUtils;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginReq;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.model.FinanceChargeBody;
import com.torroria.ylgj.model.SearchUserFromPhoneResult;
import com.torroria.ylgj.model.user.UserInfoResultBean;
import com.torroria.ylgj.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FinanceChargeDetailsActivity extends BaseActivity {

    SimpleToolBar toolbar;
    CircleImageView ivTx;
    TextView name;
    TextView tel;
    TextView type;
    EditText amount;
    EditText pwd;
    EditText no;
    TextView charge;

    private ComfirPop comfirPop;
    private SearchUserFromPhoneResult.DataBean dataBean;

    private String te1Text;
    private boolean isStatusNormal = false;

    /**
     * Compared with the state string returned by getUserinfo.
     */
    String SUCCESS = "0";
    String FAILED = "1";
    /**
     * Fixed to US symbols so the decimal separator is always a dot, e.g. 12.5 becomes "12.50"
     * whatever the device locale.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * The DataBean travels as a serializable extra under key "data", which afterCreate reads back.
     */
    public static void actionFinanceChargeActivity(Activity activity,SearchUserFromPhoneResult.DataBean dataBean){
        Intent intent = new Intent(activity, FinanceChargeDetailsActivity.class);
        intent.putExtra("data",dataBean);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_financecharge_details;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolbar.backMode(this, "钱包充值");
        // Null when the activity is started without the extra; the header then stays blank and
        // charge stops at its first check.
        dataBean = (SearchUserFromPhoneResult.DataBean) getIntent().getSerializableExtra("data");
        if (dataBean != null) {
            if (!TextUtils.isEmpty(dataBean.headPortrait)) {
                Glide.with(this).load(dataBean.headPortrait).into(ivTx);
            }
            if (!TextUtils.isEmpty(dataBean.userTel)) {
                tel.setText(dataBean.userTel);
            }
            if (!TextUtils.isEmpty(dataBean.userName)) {
                name.setText(dataBean.userName);
            }
            if (!TextUtils.isEmpty(dataBean.userType)) {
                if (dataBean.userType.equals("0")) {
                    type.setText("司机");
                } else if (dataBean.userType.equals("1")) {
                    type.setText("货主");
                }
            }
        }

        // Built once and reused; its summary text is refreshed each time it is shown.
        comfirPop = new ComfirPop(this);

        pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // No watcher is put on amount itself, because the setText inside
                // setAmountBigdeciml would call that watcher again.
                setAmountBigdeciml();
            }
        });

        no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setAmountBigdeciml();
            }
        });

    }

    /**
     * Click target wired by FinanceChargeDetailsActivity_ViewBinding for the charge view.
     */
    public void onViewClicked() {
        charge();
    }

    private void charge() {
        // closeInput also normalises the amount, so the checks below and the popup see the
        // formatted value.
        closeInput();
        if (dataBean == null) {
            showToast("充值账户查询失败");
            return;
        }
        if (TextUtils.isEmpty(amount.getText().toString().trim())) {
            showToast("请输入金额");
            return;
        }
        if (TextUtils.isEmpty(pwd.getText().toString().trim())) {
            showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(no.getText().toString().trim())) {
            showToast("请输入流水号");
            return;
        }
        // Nothing is sent yet; the request chain starts only when the user confirms in ComfirPop.
        comfirPop.showPopupWindow();
    }


    /**
     * 运营商授权-----获取token
     */
    public void login() {
        showLoadingDialog();
        OneKeyLoginUtils.getInstance().setPhoneNUmberConfig(this);
        hideLoadingDialog();
        OneKeyLoginUtils.getInstance().loginAuth(new ILoginResult() {
            @Override
            public void operatorResult(boolean status, String resultString, String token, String msg) {
                // A non-empty token is the only success signal; status and resultString are not
                // consulted.
                if (!TextUtils.isEmpty(token)) {
                    onKeylogin(token);
                    isStatusNormal = true;
                } else {
                    showToast("手机号码读取错误，请检查是否插入sim卡");
                    isStatusNormal = false;
                }
            }
        });
    }

    /**
     * 一键登录
     *
     * @param token
     */
    private void onKeylogin(String token) {
        showLoadingDialog();
        OneKeyLoginReq req = new OneKeyLoginReq();
        req.setToken(token);
        // The app type and the device's Android ID identify the caller to the one-key login
        // service.
        req.setAppType("android_pro_ylgj");
        req.setMobileCode(AppDeviceUtils.getInstance().getAndroidId(this));
        bind(getDataLayer().getFreightDataSource().onKeyLogin(req)).subscribe(new SimpleObservable<OneKeyLoginResult>() {
            @Override
            public void onNext(OneKeyLoginResult data) {
                // Continues only when the response reports success and carries data; the returned
                // id is then used to load the full user record.
                if (data != null && data.status() && data.getData() != null) {
                    Log.e("onKeylogin", "------" + data.getData().getTel());
                    getUserData(data.getData().getId());
                } else {
                    hideLoadingDialog();
                    showToast("token获取手机号码失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("网络请求失败");
            }
        });

    }

    private void getUserData(String id) {
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().getUserinfo(id)).subscribe(
                new SimpleNextObserver<UserInfoResultBean>() {
                    @Override
                    public void onNext(UserInfoResultBean t) {
                        hideLoadingDialog();
                        if (SUCCESS.equals(t.getState())) {
                            // Saves the fetched user as the current user before charging.
                            ConfigUser.getInstance().updateUser(t.getData());
                            te1Text = t.getData().getTel();

                            // The phone of the user resolved from the token becomes the operating
                            // account in the recharge request.
                            chargeAmount(te1Text);

                        } else {
                            showToast(t.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        ToastUtil.show(FinanceChargeDetailsActivity.this, "请检查您的网络");
                    }
                }
        );
    }

    private void chargeAmount(String tel) {
        // An empty phone stops here, so no recharge request is sent.
        if (TextUtils.isEmpty(tel)) {
            showToast("从服务器获取当前手机号码失败");
        } else {

            FinanceChargeBody body = new FinanceChargeBody();
            body.setUserTel(tel); //操作账号
            body.setCustomerId(dataBean.userId); //用户ID
            body.setCustomerTel(dataBean.userTel); //用户联系方式
            body.setCustomerType(dataBean.userType); //用户类型（0-司机，1-货主）
            // The amount is sent as the formatted string, e.g. "12.50", not as a number.
            body.setTopUpAmount(amount.getText().toString().trim()); //充值金额
            body.setCustomerSerialNum(no.getText().toString().trim()); //充值人流水号
            body.setPayPwd(pwd.getText().toString().trim()); //支付密码

            bind(getDataLayer().getFreightDataSource().financeCharge(body))
                    .subscribe(new SimpleNextObserver<BaseResp>() {
                        @Override
                        public void onNext(BaseResp baseResp) {
                            showToast(baseResp.getMessage());
                            // The screen closes only on state 0; on any other state the message is
                            // shown and the inputs stay for another try.
                            if (baseResp.getState() == 0) {
                                finish();
                            }

                        }
                    });
        }
    }


    /**
     * Confirmation dialog that shows name, phone, type and amount before the token and charge
     * chain starts.
     */
    class ComfirPop extends BasePopupWindow {
        TextView name;
        TextView tel;
        TextView amountPop;
        TextView type;

        public ComfirPop(Context context) {
            super(context);
            // Views are looked up once in the constructor; their text is filled later in
            // showPopupWindow.
            bindEvent();
        }

        @Override
        public View onCreateContentView() {
            return createPopupById(R.layout.pop_finance_charge_insure);
        }

        private void bindEvent() {
            name = (TextView) findViewById(com.torroria.common.R.id.name);
            tel = (TextView) findViewById(R.id.tel);
            amountPop = (TextView) findViewById(R.id.amount);
            type = (TextView) findViewById(R.id.type);

            TextView cancel = (TextView) findViewById(R.id.cancel);
            TextView comfir = (TextView) findViewById(R.id.comfir);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            comfir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses the dialog, then starts the chain at login.
                    dismiss();
                    login();
                }
            });

        }

        @Override
        public void showPopupWindow() {
            // Texts are read at show time, so they reflect the current amount and dataBean; charge
            // has already checked that dataBean is non-null.
            super.showPopupWindow();
            name.setText("用户姓名：" + dataBean.userName);
            tel.setText("用户号码：" + dataBean.userTel);
            if (!TextUtils.isEmpty(dataBean.userType)) {
                if (dataBean.userType.equals("0")) {
                    type.setText("用户类型：司机");
                } else if (dataBean.userType.equals("1")) {
                    type.setText("用户类型：货主");
                }
            } else {
                // An empty userType shows a retrieval-failed label; a non-empty value other than
                // "0" or "1" leaves the previous text.
                type.setText("用户类型：获取失败");
            }
            amountPop.setText("充值金额：" + amount.getText().toString().trim());
        }
    }

    /**
     * Overrides the keyboard helper so each keyboard close also reformats the amount.
     */
    protected void closeInput() {
        if (getWindow().peekDecorView() != null) {
            KeyboardUtils.hideSoftInput(this);
        }
        setAmountBigdeciml();
    }

    /**
     * Rewrites the amount with two decimals: "5" becomes "5.00" and "3.456" becomes "3.46".
     * Unparseable text becomes "0.00"; empty text is left untouched.
     */
    private void setAmountBigdeciml() {
        String text = amount.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            amount.setText(decimalFormat.format(stringToDouble(text)));
        }
    }

    private double stringToDouble(String str) {
        try {
            return Double.parseDouble(str);
        } catch (Exception e) {
            return 0.0;
        }
    }
}
