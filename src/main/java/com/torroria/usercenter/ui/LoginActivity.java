/*
 * Phone-entry screen that serves both login and sign-up, chosen by currentNeedToLogin. Pressing
 * next needs the agreement box ticked and a non-empty number; it then saves that number as
 * "last_login", shows a loading dialog and asks the presenter whether the number is registered.
 * The answers arrive in hasRegister and veriyResult. Each compares the server's flag with the
 * current mode, then either continues or hides the dialog and tells the user to switch mode. The
 * tv_to_reg link toggles the mode and relabels both controls, and a "login_success" event from the
 * bus closes the screen.
 */
package com.torroria.usercenter.ui;

import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.util.SoftKeyboardUtil;
import cn.torroria.widget.picker.library.util.FastTapUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.PhoneUtils;
import com.hjq.toast.ToastUtils;
import com.pelvotia.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.utils.AppDeviceUtils;
import com.torroria.third.platform.config.ConfigUtil;
import com.torroria.usercenter.R;
import com.torroria.usercenter.model.UseSaveComBean;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.usercenter.model.vcode.VeriCodeResult;
import com.torroria.usercenter.router.InvateCodeRegisterRouter;
import com.torroria.usercenter.ui.IPresenter.ILoginContract;
import com.torroria.usercenter.ui.base.MBaseActivity;
import com.torroria.usercenter.ui.presenter.LoginPresenter;

public class LoginActivity extends MBaseActivity<ILoginContract.P> implements ILoginContract.V, View.OnClickListener {
    private SimpleToolBar tvBack;
    private EditText edPhone;
    private Button btnNextStep;
    private TextView tvContact, tvEditPhone;
    /**
     * True means login mode and false means sign-up; the "login" extra can set it before initV
     * labels the controls, and tv_to_reg flips it afterwards.
     */
    public boolean currentNeedToLogin = true;
    /**
     * Number from the "tel" extra; initV prefills the input with it only when it is non-empty.
     */
    public String tel;
    /**
     * Page opened by the service-agreement link in setShowMsg.
     */
    String url = "https://www.app.example/ylh-api/page/ylgj.html";
    private TextView tvDes, tvReg;

    private CheckBox isAgree;
    /**
     * Shown when next is pressed without agreement; its agree callback only ticks isAgree, so the
     * user must press next again.
     */
    private CheckHasNotAgreePricyDialog checkHasNotAgreePricyDialog;


    @Override
    public int setLayoutId() {
        return R.layout.act_login_page;
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.qui_toolbar);
        baseContent = findViewById(R.id.base_Content);

        // Empties the base container and inflates act_login_page into it at full size, so initV
        // below can find this screen's views.
        baseContent.removeAllViews();
        View contentView = View.inflate(this, setLayoutId(), null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        baseContent.addView(contentView, lp);
        initV();
        setStatusBarColor(this, R.color.colorPrimary);
        checkHasNotAgreePricyDialog = new CheckHasNotAgreePricyDialog(this, new CheckHasNotAgreePricyDialog.AgreeClickListener() {
            @Override
            public void onAgreeClicked() {
                isAgree.setChecked(true);
            }
        });
    }

    @Override
    public void initV() {
        setP(new LoginPresenter(this));
        tvBack = (SimpleToolBar) findViewById(R.id.toolBar);
        edPhone = (EditText) findViewById(R.id.ed_input_phone);
        btnNextStep = (Button) findViewById(R.id.btn_next);
        tvContact = (TextView) findViewById(R.id.tv_contact);
        tvEditPhone = (TextView) findViewById(R.id.tv_edit_phone);
        btnNextStep.setOnClickListener(this);
        tvContact.setOnClickListener(this);
        tvEditPhone.setOnClickListener(this);
        tvDes = (TextView) findViewById(R.id.act_agree_des);
        tvReg = (TextView) findViewById(R.id.tv_to_reg);
        tvReg.setOnClickListener(this);
        isAgree = findViewById(R.id.checkbox);
        // Labels follow the mode: login shows 登录 on the button and 账号注册 on the switch link, while
        // sign-up shows 注册 and 帐号登录.
        btnNextStep.setText(currentNeedToLogin ? "登录" : "注册");
        tvReg.setText(currentNeedToLogin ? "账号注册" : "帐号登录");
        tvBack.backMode(this, "");
        if (!TextUtils.isEmpty(tel)) {
            edPhone.setText(tel);
        }
        setShowMsg();
    }


    @Override
    public void veriyResult(VeriCodeResult data) {
        if (data != null) {
            // The loading dialog is hidden for any non-null answer, before the flag is checked.
            hideLoadingDialog();
            // Flag 2 means already registered and 1 means not yet registered, as the toasts say. A
            // match with the mode opens the matching code screen with the trimmed number, e.g.
            // login mode with 2 opens VeriyLoginCodeActivity, while a mismatch only shows a toast.
            if (data.getData().getHasRegisterd() == 2) {
                if (currentNeedToLogin) {
                    VeriyLoginCodeActivity.start(this, edPhone.getText().toString().trim());
                } else {
                    Toast.makeText(this, "该帐号已经注册，请前去登录", Toast.LENGTH_SHORT).show();
                }
            } else if (data.getData().getHasRegisterd() == 1) {
                if (currentNeedToLogin) {
                    Toast.makeText(this, "该帐号还未注册，请前去注册", Toast.LENGTH_SHORT).show();
                } else {
                    VeriyRegisterCodeActivity.start(this, edPhone.getText().toString().trim());
                }

            }
        }
    }

    @Override
    public void hasRegister(VeriCodeResult data) {
        if (data != null) {
            // Same flag meaning as veriyResult, but a match keeps the loading dialog up and goes
            // straight to submitVeriyData, e.g. sign-up mode with 1; a mismatch hides the dialog
            // and shows a toast.
            if (data.getData().getHasRegisterd() == 2) {
                if (currentNeedToLogin) {
                    submitVeriyData();
                } else {
                    hideLoadingDialog();
                    ToastUtils.show("该帐号已经注册，请前去登录");
                }
            } else if (data.getData().getHasRegisterd() == 1) {
                if (currentNeedToLogin) {
                    hideLoadingDialog();
                    ToastUtils.show("该帐号还未注册，请前去注册");
                } else {
                    submitVeriyData();
                }

            }
        }
    }

    @Override
    public void onekeyLoginResult(OneKeyLoginResult data) {
        // A null result returns without closing the screen.
        if (data == null) return;
        if (data.status() && data.getData() != null) {

            // Register state "1" hands the returned number to the invite-code sign-up route
            // instead of saving a login.
            if ("1".equals(data.getData().getRegisterState())) { //需要邀请码，跳转注册页面
                SRouter.nav(new InvateCodeRegisterRouter(data.getData().getTel()));
            } else {
                //老用户，则直接登录成功返回数据即可
                UseSaveComBean bean = new UseSaveComBean();
                bean.setId(data.getData().getId());
                bean.setMsgCount(data.getData().getUnReadMsgCnt());
                bean.setRegisterTime(data.getData().getRegisterTime());
                bean.setUserType(data.getData().getUsertype());
                // Any other state is saved as a login through loginSuccess with false, using the
                // id, unread count, register time and user type from the result.
                loginSuccess(this, bean, false);
            }
        }
        // Runs for every non-null result, so a failed one-key login also closes this screen.
        finish();
    }


    @Override
    public void onClick(View v) {
        // When FastTapUtil reports a fast tap, the click is dropped.
        if (FastTapUtil.isFastTap()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.tv_back) {
            SoftKeyboardUtil.hideSoftKeyboard(this);
            finish();
        } else if (i == R.id.btn_next) {

            // Without the box ticked nothing is sent; the agreement dialog appears instead.
            if (isAgree.isChecked()) {//判断是否已经勾选
                if (TextUtils.isEmpty(edPhone.getText().toString().trim())) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                //保存最后一次登录的账号到本地
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("last_login", edPhone.getText().toString().trim()).apply();

                // The number was stored before the request, so it is kept even if the request
                // fails; the dialog stays up until a result callback hides it.
                showLoadingDialog();
                // The presenter gets the EditText itself and reads the number from it.
                getP().getTelHasRegister(edPhone);
            } else {
                checkHasNotAgreePricyDialog.showPopupWindow();
            }
        } else if (i == R.id.tv_to_reg) { //切换注册或登录
            // For example, in login mode a tap switches to sign-up: the button reads 注册 and the
            // link reads 帐号登录.
            currentNeedToLogin = !currentNeedToLogin;
            btnNextStep.setText(currentNeedToLogin ? "登录" : "注册");
            tvReg.setText(currentNeedToLogin ? "账号注册" : "帐号登录");
        } else if (i == R.id.tv_contact) {


            // The dialog is built on ConfigUtil.mCurActivity rather than this, and it dials only
            // when which == 1.
            OrderStateSettings.createDialog(ConfigUtil.mCurActivity, "联系客服", "客服电话：400-0000-000", "取消", "呼叫", new OrderStateSettings.DialogCallback() {
                @Override
                public void onPositive(MaterialDialog dialog, int which) {
                    if (which == 1) {
                        PhoneUtils.dial("400-0000-000");
                    }
                }
            }).show();
        } else if (i == R.id.tv_edit_phone) {
            // The phone-change page URL is the configured base URL plus a path whose mobileCode
            // parameter is this device's Android ID.
            String url_three = ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/modifyTel.html?appType=1&mobileCode=" + AppDeviceUtils.getInstance().getAndroidId(this);
            WebViewActivity.enter(this, url_three);
        }


    }


    /**
     * 提交验证码
     */
    private void submitVeriyData() {
        // Without a presenter nothing is sent, and hasRegister leaves the loading dialog showing.
        if (getP() == null) {
            return;
        }
        getP().veriyReq(edPhone);
    }

    /**
     * TextView设置部分文字点击事件
     */
    private void setShowMsg() {
        SpannableStringBuilder builder = new SpannableStringBuilder("同意《示例通服务协议》和《隐私政策》的所有条款");

//ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.torroria_primary_color));
        ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.torroria_primary_color));
        // Offsets index the fixed text: 2 to 11 covers 《示例通服务协议》 and 12 to 18 covers 《隐私政策》 (end
        // exclusive), so editing the text means moving these and the matching clickable ranges
        // below.
        builder.setSpan(blueSpan, 2, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(blueSpan2, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan_1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SRouter.nav(new WebViewRouterPath("用户协议", url));
            }


        };

        ClickableSpan clickableSpan_2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SRouter.nav(new WebViewRouterPath("隐私政策", "http://www.app.example/ylh-api/page/yunlimanager.html"));
            }


        };
        // Same ranges as the colour spans, so each coloured title is also its link.
        builder.setSpan(clickableSpan_1, 2, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan_2, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


//将TextView点击事件时必须设置此，才会有点击变色等响应
        tvDes.setMovementMethod(LinkMovementMethod.getInstance());


        tvDes.setText(builder);
    }

    @Override
    public void subscribeEvent(BaseEvent ev) {
        super.subscribeEvent(ev);
        // The type matches what VeriyLoginActivity posts after fetching user info.
        if ("login_success".equals(ev.getType())) {
            finish();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
