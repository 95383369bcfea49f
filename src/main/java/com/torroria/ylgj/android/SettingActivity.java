/*
 * Runs the settings screen. onCreate binds views, attaches the click handlers, prepares the voice
 * switch and the download progress dialog, and creates the WeChat API handle used by the
 * customer-service and mini-program rows. Clicks are sent by view id to onClick, and the
 * feedback-category rows go to onClickView through the view binding. getUpgrade fetches upgrade
 * data and compares it with the installed version code, then shows either an up-to-date dialog or
 * an upgrade dialog. That dialog's confirm button downloads the package through downFile and
 * installs it. Confirming logout clears login state, push alias and tags, and stored preferences,
 * then returns to MainFragmentActivity.
 */
package com.torroria.ylgj.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.bean.ChatData;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.util.SpUtil;
import cn.torroria.mall.library.util.observer.Callback;
import cn.torroria.mall.library.util.observer.CommonSubscriber;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.android.ylgj.R;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.config.Environment;
import com.torroria.publish.utlis.TimeUtils;
import com.torroria.shiporder.utils.DownUtils;
import com.torroria.ylgj.android.mine.AboutUsActivity;
import com.torroria.ylgj.android.mine.PrivacyManageActivity;
import com.torroria.ylgj.android.util.SpUtils;
import com.torroria.ylgj.android.util.SystemVersion;
import com.torroria.ylgj.dao.FileUtils;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.model.UpgradeData;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.utils.VersionUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private JSON versionData;
    /**
     * Created in initUpdateVariable. Relays download progress from the DownUtils callbacks to
     * mProgressdlg, carrying the progress value in Message.what.
     */
    Handler mMainHandler;
    long mNewVercode;
    String mNewverName;
    String mAppNameStr;
    String appId = "YOUR_WECHAT_APP_ID";
    /**
     * Created at the end of onCreate. The WeChat click cases in onClick call it, so they depend on
     * onCreate having finished.
     */
    IWXAPI api;
    /**
     * Assigned by SettingActivity_ViewBinding during ButterKnife.bind, not by findViewById in this
     * class.
     */
    Switch swtVoice;
    /**
     * Left at the int default 0, so the stored "voice" value is 0 when enabled and 1 (CLOSE) when
     * disabled.
     */
    public static int OPEN;
    public static int CLOSE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settings);
        // Must run before initSwith, because the binding is what assigns swtVoice, and initSwith
        // calls methods on it.
        ButterKnife.bind(this);
        init();
        initLayout();
        // Creates mMainHandler and mProgressdlg, which downFile and its progress callbacks depend
        // on. It runs here on the main thread, so the handler posts to that thread.
        initUpdateVariable();
        initSwith();
        api = WXAPIFactory.createWXAPI(this, appId);
    }

    private void initSwith() {
        // With no stored value the default OPEN (0) is returned, so the switch starts checked.
        int voice = SpUtils.INSTANCE.getInt("voice", OPEN);
        if (voice == OPEN) {
            swtVoice.setChecked(true);
        } else {
            swtVoice.setChecked(false);
        }
        // The listener is attached after the initial setChecked, so restoring the saved state does
        // not write it back to storage.
        swtVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SpUtils.INSTANCE.saveOrUpdate("voice", OPEN);
                } else {
                    SpUtils.INSTANCE.saveOrUpdate("voice", CLOSE);
                }
            }
        });
    }

    private void init() {
        // This is the loading dialog that getUpgrade shows. It is not cancelable, so it stays up
        // until getUpgrade's onNext or onError dismisses it.
        mDialog = OrderStateSettings.createLoadingDialog(this);
        mDialog.setCancelable(false);

        findViewById(R.id._li_logout).setOnClickListener(this);
        findViewById(R.id._li_checkUpdate).setOnClickListener(this);
        findViewById(R.id.rl_about_we).setOnClickListener(this);


        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "设置");
    }

    private void initLayout() {
        findViewById(R.id._li_modify_pwd).setOnClickListener(this);
        findViewById(R.id._li_invitation_code).setOnClickListener(this);
        findViewById(R.id._li_privacy_policy).setOnClickListener(this);
        findViewById(R.id._li_account_manager).setOnClickListener(this);
        findViewById(R.id.ll_online_service).setOnClickListener(this);
        findViewById(R.id._li_feedback).setOnClickListener(this);
        findViewById(R.id._li_wecht_applet).setOnClickListener(this);


        RelativeLayout _li_invitation_code = findViewById(R.id._li_invitation_code);
        RelativeLayout _li_modify_pwd = findViewById(R.id._li_modify_pwd);
        RelativeLayout _li_feedback = findViewById(R.id._li_feedback);
        RelativeLayout _li_logout = findViewById(R.id._li_logout);
        // Feedback and logout rows need a logged-in user, so they are hidden when no user id is
        // stored. The other rows are left as laid out.
        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
            _li_feedback.setVisibility(View.GONE);
            _li_logout.setVisibility(View.GONE);
        } else {
            _li_feedback.setVisibility(View.VISIBLE);
            _li_logout.setVisibility(View.VISIBLE);
        }

        TextView tvVersionName = (TextView) this.findViewById(R.id._tv_versionname);
        TextView tvBuildTime = (TextView) this.findViewById(R.id.tv_build_time);
        tvVersionName.setText(getFormatVersion());
    }

    /**
     * The version number in the label is a fixed string, not read from the installed package. Only
     * the prefix depends on VersionUtil.isDev().
     */
    public String getFormatVersion() {
        return (VersionUtil.isDev() ? "正式版(release)" : "正式版 ")
                + "5.3.0";
    }

    /**
     * Returns the build time in parentheses. In dev builds it also appends the freight and mall
     * API base URLs, each on its own line.
     */
    public String getBuildTime() {
        String buildTime = String.format("(%s)", "2026/01/26 20:15:35");
        if (VersionUtil.isDev()) {
            buildTime += "\nAPP-API:" + Environment.FreightAPI.DEV.getUrl();
            buildTime += "\n商城-API:" + Environment.MallAPI.DEV.getUrl();
        }
        return buildTime;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id._li_logout:
                SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText("您确定退出？");
                dialog.setConfirmText("确认");
                dialog.setCancelText("取消");
                dialog.show();
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Runs in this order on confirm: broadcast the logout event, reset the
                        // invitation code and login info, and sign out the user module. It then
                        // clears push alias and tags, wipes the stored preferences, and ends the
                        // analytics profile. Finally it opens MainFragmentActivity and closes this
                        // screen.
                        Apollo.emit("LOGIN_OUT_SUCCESS");

                        FileUtils mFileUtils = FileUtils.getInstance(SettingActivity.this);
                        App.Companion.getInstance().freshInvCode();
                        mFileUtils.freshLoginInfo();
                        ConfigModuleCommon.getSUser().loginOut();

                        clearJpushTag();

                        //清空模块mapping用户信息
                        SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.clear();
                        // commit writes synchronously, so the cleared "user" preferences are
                        // persisted before MainFragmentActivity starts.
                        edit.commit();
                        SpUtil.remove(SettingActivity.this, "isShowCVP");
                        SpUtil.remove(SettingActivity.this, "showContent");
                        SpUtils.INSTANCE.clear();
                        MobclickAgent.onProfileSignOff();
                        Intent intent = new Intent();
                        intent.setClass(SettingActivity.this, MainFragmentActivity.class);
                        startActivity(intent);
                        sweetAlertDialog.dismiss();
                        // Removes the settings screen from the back stack, so back from
                        // MainFragmentActivity does not return to it.
                        finish();

                    }
                });
                break;

            case R.id._li_checkUpdate:
                // Calls getUpgrade directly, without the whitelist and registration-age checks in
                // checkApkUpdate.
                getUpgrade();
                break;
            case R.id.rl_about_we:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id._li_modify_pwd:
                startActivity(new Intent(this, PasswordModifyActivity.class));
                break;
            case R.id._li_invitation_code:
                startActivity(new Intent(this, InvitationCodeActivity.class));
                break;
            case R.id._li_privacy_policy:
                startActivity(new Intent(this, PrivacyManageActivity.class));
                break;
            case R.id._li_account_manager:
                startActivity(new Intent(this, AccountManagerActivity.class));
                break;
            case R.id._li_feedback:
                // Type 1 is the generic feedback row. Types 2 to 4 arrive through onClickView.
                enterFeedback(1);
                break;
            case R.id.ll_online_service:
                // The dialog can be dismissed with back or an outside touch. Only the confirm
                // button goes on to contact WeChat.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
                sweetAlertDialog.setCancelable(true);
                sweetAlertDialog.setCanceledOnTouchOutside(true);
                sweetAlertDialog.setTitleText("提示").setContentText("即将打开微信联系在线客服").setCancelText("不打开").setConfirmText("确定")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                // 微信客服功能所需的最低 SDK 版本
                                if (api.getWXAppSupportAPI() >= 671090490) {
                                    // The chat request is sent only when the installed WeChat
                                    // reports at least the required API level. Otherwise the user
                                    // is told to upgrade WeChat.
                                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                                    req.corpId = "YOUR_CORP_ID";
                                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                                    api.sendReq(req);
                                } else {
                                    ToastUtil.show("请将您手机微信升级到最新版");
                                }

                            }
                        })
                        .show();
                break;
            case R.id._li_wecht_applet:
                // Registers the app id with WeChat before sending the launch request on the same
                // handle.
                api.registerApp(appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                req.path = "pages/pay/index?body=商城支付&appType=2&fee=1&orderId=B20220426001&userId=00000000-0000-0000-0000-000000000000&scene=1";
                req.miniprogramType = 2;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
        }
    }

    /**
     * Opens FeedbackActivity with a "type" extra that selects the feedback category: 1 comes from
     * onClick, 2 to 4 from onClickView.
     */
    private void enterFeedback(int type) {
        Intent intent = new Intent(this, FeedbackActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * 用于投诉举报跟意见反馈对应的点击事件
     */
    public void onClickView(View view) {
        switch (view.getId()) {
            //举报投诉(type code 2)
            case R.id.rl_report_complaints:
                enterFeedback(2);
                break;
            //投诉反馈(type code 3)
            case R.id.rl_complaint_feedback:
                enterFeedback(3);
                break;
            //商务咨询(type code 4)
            case R.id.rl_business_consulting:
                enterFeedback(4);
                break;
            default:
                break;
        }

    }

    /**
     * Does nothing for a null or empty chat id. Otherwise it builds ChatData from the shop name
     * and IM account and opens the shop chat through OrderStateSettings.
     */
    private void startChat(String chat_id, String store_name) {
        if (!TextUtils.isEmpty(chat_id)) {
            ChatData chatData = new ChatData.Builder()
                    .shopName(store_name)
                    .imAccount(chat_id)
                    .build();
            OrderStateSettings.get().with(this).linkShop(chatData);

        }
    }

    /**
     * Declared here but assigned in init, which onCreate runs before any click can call
     * getUpgrade.
     */
    private MaterialDialog mDialog;

    /**
     * Chooses between getUpgrade and the up-to-date dialog from the whitelist response. Non-null
     * data always leads to getUpgrade. Null data leads to it only for a logged-in user with flag
     * set, and when type is nonzero only if the registration gap exceeds 15. checkVersionWhite
     * subscribes only when a user id exists, so with no user id this method does nothing.
     */
    private void checkApkUpdate(boolean flag, int type) {
        checkVersionWhite(new SimpleNextObserver<BaseResp>() {
            @Override
            public void onNext(BaseResp integerBaseResp) {
                if (integerBaseResp.getData() == null) {
                    if (!TextUtils.isEmpty(ConfigUser.getInstance().getUserId()) && flag) {
                        if (type != 0) {
                            // Starts at 16, which passes the "> 15" test. A missing or non-numeric
                            // registration time therefore still leads to getUpgrade.
                            int gapCount = 16;
                            try {
                                SharedPreferences preip = getSharedPreferences("Decoration", MODE_PRIVATE);
                                String registerTime = preip.getString("registerTime", "");//当前用户的注册时间
                                Log.e("注册时间", registerTime);
                                if (!TextUtils.isEmpty(registerTime))
                                    gapCount = TimeUtils.getGapCount(TimestampToDate(Integer.valueOf(registerTime)), new Date());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            Log.e("注册时间间隔", gapCount + "");
                            if (gapCount > 15) {
                                getUpgrade();
                            } else {
                                notNewVersionDlgShow();
                            }
                        } else {
                            getUpgrade();
                        }
                    } else {
                        notNewVersionDlgShow();
                    }
                } else {
                    getUpgrade();
                }
            }

        });
    }

    /**
     * Treats the value as seconds since the epoch: 1000 becomes 1,000,000 ms. The multiplication
     * is done in long, so large second counts don't overflow int. The java.sql.Timestamp result is
     * returned as a Date, its superclass.
     */
    public static Date TimestampToDate(Integer timestamp) {
        long millis = Long.valueOf(timestamp) * 1000;
        Timestamp ts = new Timestamp(millis);
        Date date = new Date();
        return ts;
    }

    /**
     * Requests the whitelist for the current user id and passes the response to the given
     * observer. When no user id is stored, no request is made and the observer is never called.
     */
    private void checkVersionWhite(SimpleNextObserver<BaseResp> flag) {
        if (!TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
            this.bind(getDataLayer().getFreightDataSource().getUpdateWhite(ConfigUser.getInstance().getUserId())).subscribe(flag);

        }
    }

    /**
     * Shows the loading dialog and requests upgrade data, delaying the emitted result by 2000 ms.
     * Either onNext or onError dismisses the dialog. The server's state and update fields then
     * decide which dialog follows.
     */
    private void getUpgrade() {
        mDialog.show();
        this.bind(this.getDataLayer().getFreightDataSource().getUpgrade()
                .delay(2000, TimeUnit.MILLISECONDS)).subscribe(new CommonSubscriber(new Callback<UpgradeData>() {
            @Override
            public void onError(Throwable e) {
                mDialog.dismiss();
                ToastUtils.show("检查更新失败");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(UpgradeData upgradeData) {
                mDialog.dismiss();
                if (TextUtils.equals(upgradeData.getState(), "0")) {
                    // 版本号有效  0有效
                    boolean force_update = upgradeData.isForce_update();
                    UpgradeData.UpdateBean update = upgradeData.getUpdate();
                    if (update != null) {
                        // Removes the dots from the version name and parses the result as an
                        // integer, then compares it with the installed version code. For example,
                        // "5.3.1" gives 531, which beats a local code of 530 and opens the upgrade
                        // dialog.
                        int versionCode = Integer.parseInt(update.getVersionName().replace(".", "")); // 版本号数字
                        int localVersion = AppUtils.getAppVersionCode();
                        if (versionCode > localVersion) {
                            // 不是最新版本
                            showUpgradeDialog(force_update, update);
                        } else {
                            notNewVersionDlgShow();
                        }
                    } else {
                        notNewVersionDlgShow();
                    }
                } else {
                    // 已是最新版本
                    notNewVersionDlgShow();
                }
            }
        }));
    }

    /**
     * Builds the upgrade prompt. Its title carries the new version name, and its content is a
     * forced or normal notice followed by the server's description. Confirm starts downFile with
     * the update URL. In forced mode, cancel closes this activity.
     */
    private void showUpgradeDialog(boolean forceUpdate, UpgradeData.UpdateBean update) {
        String versionName = update.getVersionName();

        String titleText = MessageFormat.format("发现新版本:V{0}", versionName);
        SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.setTitleText(titleText);
        String contentText;
        if (forceUpdate) {
            // Forced update: back and outside touch are disabled, and 暂不更新 finishes this activity
            // instead of only closing the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            contentText = "该版本为强制更新版本,请您尽快升级,有重大改变。";
            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    finish();
                }
            });
        } else {
            // Normal update: back cancels the dialog, but an outside touch does not.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            contentText = "该版本为普通版本更新";
            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    dialog.dismiss();
                }
            });
        }
        // Joins the notice and the server description on two lines. For example, a description
        // "修复问题" gives "该版本为普通版本更新\n修复问题".
        contentText = MessageFormat.format("{0}\n{1}", contentText, update.getVersionDesc());
        dialog.setContentText(contentText);
        dialog.setCancelText("暂不更新");
        dialog.setConfirmText("立即更新");
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                // The dialog closes first, then the download starts from the URL supplied in the
                // server's update data.
                downFile(update.getUrl());
            }
        });
        dialog.show();
    }

    /**
     * 登出
     */
    private void logout() {
        // Posts userType "1" and the stored telephone to LOGOUT. Success emits the logout event
        // and failure finishes the activity. None of the local clearing done by the logout dialog
        // in onClick happens here.
        final String telephone = ((App) getApplication()).getTelephone();

        LoadJSON requestParams = new LoadJSON();
        requestParams.put("userType", "1");
        requestParams.put("tel", telephone);

        // 1 为 POST 请求
        jsonRequest(Request.Method.POST, LOGOUT, requestParams.getJSON(),
                "Logout", new RequestCallback() {
                    @Override
                    public void onRequestSuccess(Object results) {
                        //发送登录成功后的消息 （登出也是）
                        Apollo.emit("LOGIN_OUT_SUCCESS");
                    }

                    @Override
                    public void onRequestFailed(int error, String msg) {
                        finish();
                    }
                });

    }

    // ----------> 升级修改 <----------

    ProgressDialog mProgressdlg;

    private void initUpdateVariable() {

        // The no-argument Handler binds to the looper of the creating thread, which here is the
        // main thread from onCreate. msg.what carries the progress, and updates are skipped while
        // mProgressdlg is null.
        mMainHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int progress = msg.what;
                if (mProgressdlg != null) {
                    mProgressdlg.setProgress(progress);
                }
            }

        };

        mProgressdlg = new ProgressDialog(this);
        mProgressdlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Passing null hides the "current/max" number text, so only the bar and the percentage
        // show.
        mProgressdlg.setProgressNumberFormat(null);
        // Determinate mode, so the bar reflects the values passed to setProgress rather than
        // animating.
        mProgressdlg.setIndeterminate(false);
        mAppNameStr = "ylgj_update.apk";

    }

    private void notNewVersionDlgShow() {
        int verCode = SystemVersion.getVersionCode(SettingActivity.this);
        String verName = SystemVersion.getVersionName(SettingActivity.this);
        // The title shows the installed version name. For example, a name of 5.3.0 gives
        // "当前版本:V5.3.0 已是最新版!".
        String titleText = "当前版本:V" + verName + " 已是最新版!";

        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(titleText)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }

    private void downFile(String downLoadpath) {

        // Not cancelable, so the dialog closes only through onFinish or onFail.
        mProgressdlg.setCancelable(false);
        mProgressdlg.setTitle("正在下载");
        mProgressdlg.setMessage("请稍候...");
        mProgressdlg.show();

        DownUtils.download(this, downLoadpath, new DownUtils.DownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int currentLength) {
                // Sends currentLength as Message.what. mMainHandler then applies it with
                // setProgress on the main thread, so onProgress(42) sets the bar to 42.
                mMainHandler.sendEmptyMessage(currentLength);
            }

            @Override
            public void onFinish(String localPath) {
                mProgressdlg.dismiss();
                // Dismisses the progress dialog before handing the downloaded file to the
                // installer.
                installApk(localPath);
            }

            @Override
            public void onFail(String errorInfo) {
                ToastUtils.show("下载失败");
                mProgressdlg.dismiss();
            }
        });
    }

    private void installApk(String localPath) {
        DownUtils.installAPK(this, localPath);
    }

    // 将文件权限改为所有人可读写
    private void setFileCanReadAndWrite(String downLoadpath) {

        // Starts chmod as a child process and returns without waiting for it to exit. Only an
        // exception thrown while launching is caught and printed.
        String[] commendarray = {"chmod", "777", downLoadpath};
        ProcessBuilder builder = new ProcessBuilder(commendarray);
        try {
            builder.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override protected String getPageName() {
        return "设置";
    }

    public void clearJpushTag() {
        // Passes "" as the alias and an empty tag set to JPush. The callback does nothing with the
        // result code.
        LinkedHashSet<String> linkedHashSet = new LinkedHashSet<String>();
        JPushInterface.setAliasAndTags(getApplicationContext(), "", linkedHashSet, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        });
    }
}
