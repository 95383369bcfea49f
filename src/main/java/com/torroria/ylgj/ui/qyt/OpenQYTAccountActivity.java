/*
 * Screen for applying to open an oil card account. onCreate fills in the user's phone and requests
 * company details. Every onResume asks the server for the account status, which picks the visible
 * layout sections (not opened, submit form, submit failed, in progress) or moves on to the wallet
 * info screen. Submitting posts name and phone, then reloads the status. The contract template URL
 * from the status reply drives a background download to external storage, after which a Handler
 * message shows a dialog that opens the file through a FileProvider.
 */
package com.torroria.ylgj.ui.qyt;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.QYTWalletBalanceModel;
import com.torroria.jmessage.util.FileUtil;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.model.auth.UserAuthInfoBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class OpenQYTAccountActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    SimpleToolBar toolBar;
    @BindView(R.id.ll_not_open)
    ScrollView ll_not_open;
    @BindView(R.id.ll_sumbit_fail)
    LinearLayout ll_sumbit_fail;
    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_name)
    EditText tv_name;
    @BindView(R.id.tv_company_no)
    TextView tv_company_no;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.ll_sumbit)
    LinearLayout ll_sumbit;
    @BindView(R.id.ll_ing)
    LinearLayout ll_ing;
    @BindView(R.id.ll_not_sign)
    LinearLayout ll_not_sign;
    /**
     * Contract template address: empty until a status reply with data arrives, and the download
     * button refuses to start while it is empty.
     */
    String templateUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_open_qyt_oil_account);
        toolBar.backMode(this, "开通油卡账户");
        // The phone field is prefilled from the signed-in user, and this is the value the submit
        // checks validate and send.
        String tel = ConfigModuleCommon.getSUser().getMobilePhoneNumber();
        tv_tel.setText(tel);

        getCompanyInfo();
    }

    @OnClick({R.id.tv_copy, R.id.tv_download, R.id.tv_open, R.id.tv_sumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copies a fixed block of recipient name, phone and mailing address to the
                // clipboard.
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                String str = "收件人：王明\n收件人电话：13800000000\n收件人地址：示例市示例区示例路1号示例大厦1层\n";
                myClipboard.setText(str);
                ToastUtils.show("复制成功");
                break;
            case R.id.tv_download:
                if (TextUtils.isEmpty(templateUrl)) {
                    ToastUtils.show("合同下载失败，请联系客服获取");
                    return;
                }
                // Both read and write storage must already be granted. Otherwise no runtime
                // request is made, and handleGranted shows a dialog pointing to the app's system
                // settings.
                boolean hasPermission = checkReadStore() && checkWriteStore();
                if (hasPermission) {
                    startDownload(templateUrl);
                } else {
                    handleGranted(hasPermission);
                }
                break;
            case R.id.tv_open:
                // Switches from the intro section to the submit form locally, without a server
                // call.
                ll_not_open.setVisibility(View.GONE);
                ll_sumbit.setVisibility(View.VISIBLE);
                ll_sumbit_fail.setVisibility(View.GONE);

                break;
            case R.id.tv_sumbit:
                // Checks run in order and stop at the first failure: empty name, empty phone, then
                // a length other than 11 characters. For example, a 10-digit number is rejected
                // before any request is sent.
                if (TextUtils.isEmpty(tv_name.getText().toString())) {
                    ToastUtils.show("请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(tv_tel.getText().toString())) {
                    ToastUtils.show("请输入联系人电话");
                    return;
                }
                if (tv_tel.getText().toString().length() != 11) {
                    ToastUtils.show("请输入正确的联系电话");
                    return;
                } else {
                    openQYTWalletInfo();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Status is reloaded on every resume, so returning from other screens refreshes which
        // section is shown.
        getQYTWalletInfo();
    }

    private void getQYTWalletInfo() {
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().getQytAccountInfo(ConfigModuleCommon.getSUser().getUserId()))
                .subscribe(new SimpleNextObserver<QYTWalletBalanceModel>() {
                    @Override
                    public void onNext(QYTWalletBalanceModel o) {
                        hideLoadingDialog();
                        // A null reply, a nonzero state or missing data all fall back to the
                        // not-opened section.
                        if (o == null || o.getState() != 0 || o.getData() == null) {
                            ll_not_open.setVisibility(View.VISIBLE);
                            ll_sumbit_fail.setVisibility(View.GONE);
                            ll_sumbit.setVisibility(View.GONE);
                            ll_ing.setVisibility(View.GONE);
                            return;
                        }
                        // Saved before the status branches, so the download button works in every
                        // state that returned data.
                        templateUrl = o.getData().getContractTemplateUrl();
                        // Status "3" shows the failure note with the submit form for a retry. "1"
                        // shows the in-progress section, "2" replaces this screen with the wallet
                        // info screen, and any other value shows the not-opened section.
                        if ("3".equals(o.getData().getTlQytStatus())) {
                            ll_not_open.setVisibility(View.GONE);
                            ll_sumbit_fail.setVisibility(View.VISIBLE);
                            ll_sumbit.setVisibility(View.VISIBLE);
                            ll_ing.setVisibility(View.GONE);
                        } else if ("1".equals(o.getData().getTlQytStatus())) {
                            ll_not_open.setVisibility(View.GONE);
                            ll_sumbit_fail.setVisibility(View.GONE);
                            ll_sumbit.setVisibility(View.GONE);
                            ll_ing.setVisibility(View.VISIBLE);
                        } else if ("2".equals(o.getData().getTlQytStatus())) {
                            startActivity(new Intent(OpenQYTAccountActivity.this, QytWalletInfoActivity.class));
                            finish();
                        } else {
                            ll_not_open.setVisibility(View.VISIBLE);
                            ll_sumbit_fail.setVisibility(View.GONE);
                            ll_sumbit.setVisibility(View.GONE);
                            ll_ing.setVisibility(View.GONE);
                            // Unless the contract flag equals 1, the open button is greyed,
                            // disabled and the unsigned notice shown; the signed branch only hides
                            // the notice.
                            if (o.getData().getIsSignContract() != 1) {
                                tv_open.setBackground(getResources().getDrawable(cn.torroria.wallet.R.drawable.shape_grey_rad4));
                                tv_open.setTextColor(getResources().getColor(com.pelvotia.base.R.color.c_999999));
                                tv_open.setEnabled(false);
                                ll_not_sign.setVisibility(View.VISIBLE);
                            } else {
                                ll_not_sign.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }

    private void openQYTWalletInfo() {
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().openQytAccount(ConfigModuleCommon.getSUser().getUserId(),
                tv_name.getText().toString(), tv_tel.getText().toString()))
                .subscribe(new SimpleNextObserver<BaseResp>() {
                    @Override
                    public void onNext(BaseResp o) {
                        hideLoadingDialog();
                        // A nonzero state shows the server message. Success reloads the status so
                        // the sections move to the new stage.
                        if (o.getState() != 0) {
                            ToastUtils.show(o.getMessage());
                        } else {
                            getQYTWalletInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });

    }

    private void getCompanyInfo() {
        // Fills the company number and name from the auth record; empty values from the server
        // leave the existing text in place.
        bind(getDataLayer().getFreightDataSource().sGetAuthInfo(ConfigModuleCommon.getSUser().getUserId()))
                .subscribe(new SimpleObservable<UserAuthInfoBean>() {
                    @Override
                    public void onNext(UserAuthInfoBean o) {
                        hideLoadingDialog();
                        if (o == null) {
                            return;
                        }
                        if (TextUtils.isEmpty(o.toString()) || o == null) {
                            return;
                        }
                        UserAuthInfoBean.DataBean data = o.getData();
                        if (data != null && data.getApproveOrgRequestVO() != null) {
                            if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessNumber())) {
                                tv_company_no.setText(data.getApproveOrgRequestVO().getBusinessNumber());
                            }
                            if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessName())) {
                                tv_company_name.setText(data.getApproveOrgRequestVO().getBusinessName());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }

    boolean hasPermission;

    private boolean checkReadStore() {
        // Both checks only query the current grant state through XXPermissions and never prompt
        // the user.
        return XXPermissions.isGranted(this, "android.permission.READ_EXTERNAL_STORAGE");
    }

    private boolean checkWriteStore() {
        return XXPermissions.isGranted(this, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private void handleGranted(boolean granted) {
        // Acts only when granted is false, and the dialog's positive handler opens the app details
        // settings only when which equals 1.
        if (!granted) {
            OrderStateSettings.createDialog(this, "权限请求", "沙师弟货主需要获取您的存储权限以便缓存PDF文件到您手机设备上浏览,请前往打开\n\n设置->应用管理->沙师弟货主->权限->开启存储权限\n\n点击确认前往", new OrderStateSettings.DialogCallback() {
                @Override
                public void onPositive(MaterialDialog dialog, int which) {
                    if (which == 1) {
                        AppUtils.launchAppDetailsSettings();
                    }
                }
            }).show();
        }
    }

    /**
     * The download does blocking network and file I/O, so it runs on a new plain thread; an empty
     * path starts nothing.
     */
    private void startDownload(final String path) {
        if (!TextUtils.isEmpty(path)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DownLoadFileFormUrl(path);
                }
            }).start();
        }
    }

    File fileRealDirectoty;

    /**
     * Returns false without touching anything if external storage is not mounted. Otherwise it
     * creates the directory and target file, then streams the response body into the file in
     * 1024-byte chunks. It stores the file in mfile and sends message -1 so the handler shows the
     * success dialog. Any exception shows its text in a toast and ends in false.
     */
    public boolean DownLoadFileFormUrl(String urlPath) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 检测是否有SD卡
            return false;
        }
        // From Q on the file goes under the public Downloads folder, before that under the storage
        // root. Both paths end in torroria/pdf.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            fileRealDirectoty = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "torroria/pdf/");
        } else {
            fileRealDirectoty = new File(Environment.getExternalStorageDirectory(), "torroria/pdf/");
        }

        if (!fileRealDirectoty.exists()) {
            fileRealDirectoty.mkdirs();
        }

        // The file name is fixed, and FileOutputStream truncates an existing file, so each
        // download replaces the previous copy.
        File file = new File(fileRealDirectoty, "沙师弟货主开通加油账户合同.doc");

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        HttpURLConnection urlConn = null;
        InputStream inputStream = null;
        FileOutputStream fos = null;
        try {

            URL url = new URL(urlPath);
            urlConn = (HttpURLConnection) url.openConnection();
            urlConn.connect();
            // For a response status of 400 or above, getInputStream throws, so error bodies are
            // not written into the file and the catch handles it.
            urlConn.getResponseCode();
            urlConn.getContentLength();
            inputStream = urlConn.getInputStream();
            //存放文件
            fos = new FileOutputStream(file);

            byte[] by = new byte[1024];
            int index;
            // read returns -1 at end of stream. Only the count actually read is written, so a
            // short last chunk of 300 bytes writes exactly 300.
            while (true) {
                index = inputStream.read(by);
                if (index == -1) {
                    break;
                }
                fos.write(by, 0, index);
            }
            // mfile must be set before the message is sent, since both the handler and openFile
            // read it.
            mfile = file;
            handler.sendEmptyMessage(-1);
            return true;
        } catch (Exception exception) {
            ToastUtils.show(exception.toString());
            exception.printStackTrace();
        } finally {
            // Each resource is closed only if it was opened before any failure in the try block.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (urlConn != null) {
                    urlConn.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    File mfile;
    /**
     * Created during activity construction on the main thread, so messages from the download
     * thread are handled there. The media scan runs first so the file appears in media listings;
     * the dialog is then skipped if the activity is finishing or destroyed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //通知媒体库扫描下载的文件
            MediaScannerConnection.scanFile(OpenQYTAccountActivity.this, new String[]{mfile.getAbsolutePath()}, null,
                    (path, uri) -> Log.d("Scan", "文件已可见"));
            if (isFinishing() || isDestroyed()) {
                return;
            }
            SweetAlertDialog dialog = new SweetAlertDialog(OpenQYTAccountActivity.this, SweetAlertDialog.WARNING_TYPE);
            // The dialog shows the full saved path, and only the confirm button gets a listener,
            // which opens the file.
            dialog.setContentText("文件保存在" + mfile.getAbsolutePath());
            dialog.setTitle("文件保存成功");
            dialog.setConfirmText("打开");
            dialog.setCancelText("取消");
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    openFile();
                }
            });
            dialog.show();
        }
    };

    private void openFile() {
        // The authority must match a FileProvider configured for the app whose paths cover the
        // download directory, otherwise getUriForFile throws.
        Uri uri_for_file = FileProvider.getUriForFile(this, "com.torroria.android.ylgj.ylgj.fileprovider", mfile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The MIME type comes from the file name, so the .doc extension decides which viewers are
        // offered.
        intent.setDataAndType(uri_for_file, FileUtil.getMimeType(mfile.getName()));
        // The read grant lets the chosen viewer open the content URI, and NEW_TASK starts it in
        // its own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("未找到可打开DOC文件的应用");
        }
    }

}
