/*
 * Shows a pull-to-refresh list of settlement options for the current user and sends a tap on an
 * option to the web page that performs the application. On every resume, the stored user type
 * decides between loading the list and showing a contact-support dialog. If reading that stored
 * type throws, the type is fetched from the server instead. A tap checks the user type again; for
 * type "0" it also checks legal-info verification before it opens ApplyH5Activity for a result. A
 * RESULT_OK from that page clears and reloads the list, which is shared with the adapter and so is
 * only ever changed in place.
 */
package com.torroria.ylgj.ui.me.applybalance.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.ylgj.veriyid.FreightVeriyInfoRouter;
import com.torroria.common.utils.MobClickUtils;
import com.torroria.jmessage.takevideo.utils.LogUtils;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.dao.FileUtils;
import com.torroria.ylgj.model.order.ApplyBalanceData;
import com.torroria.ylgj.model.user.UserInfoResultBean;
import com.torroria.ylgj.ui.me.applybalance.adapter.ApplyBalanceAdapter;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ApplyBalanceActivity extends BaseActivity {
    /**
     * ApplyBalanceActivity_ViewBinding assigns these views during ButterKnife.bind in onCreate, so
     * they are null before that call and after unbinding.
     */
    SimpleToolBar mToolbar;
    RecyclerView mRvContentActApplyBalance;
    SwipeRefreshLayout mSrlActApplyBalance;

    /**
     * Request code that ties startActivityForResult in intentH5 to the check in onActivityResult;
     * both places must use the same value.
     */
    private static final int APPLY_DETAIL_H5 = 6400;
    private ApplyBalanceAdapter mAdapter;
    /**
     * Backing list handed to the adapter in initUI; assigning a new list to this field instead of
     * clearing and refilling it would leave the adapter showing the old one.
     */
    private ArrayList<ApplyBalanceData.DataBean> mBalanceData;
    private MaterialDialog mDialog;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ApplyBalanceActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_apply_balance);
        // Binding must come after setContentView so the views exist, and before initUI and
        // initEvent, which use the bound views; initEvent also needs the adapter that initUI
        // creates.
        ButterKnife.bind(this);
        initUI();
        initDialog();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the page, so the list is fetched again each time; only a stored
        // type of "0" loads it, and any other value shows the support dialog.
        try {
            if (FileUtils.getInstance(this).getUserType().equals("0")) {
                loadData();
            } else {
                showServicePhone();
            }
        } catch (Exception e) {
            e.printStackTrace();
            getUserData();
        }
    }

    private void getUserData()
    {
        String userId = ConfigUser.getInstance().getUserId();
        // With no user id nothing is requested and the page stays empty.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        bind(getDataLayer().getFreightDataSource().getUserinfo(userId)).subscribe(new SimpleNextObserver<UserInfoResultBean>() {
            @Override
            public void onNext(UserInfoResultBean userInfoResultBean) {
                // A state of "0" counts as success here; fbzType then makes the same
                // list-or-dialog choice that onResume makes from the stored type.
                if ("0".equals(userInfoResultBean.getState())) {
                    if ((userInfoResultBean.getData().getFbzType().equals("0"))) {
                        loadData();
                    } else {
                        showServicePhone();
                    }
                } else {
                    ToastUtil.show(ApplyBalanceActivity.this, "用户资料获取失败");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoadingDialog();
                ToastUtil.show(ApplyBalanceActivity.this, "请检查您的网络");
            }
        });

    }

    public void showServicePhone() {
        // The back key can cancel the dialog but an outside touch cannot. Confirm closes both the
        // dialog and this page; the cancel button, labelled as contacting support, opens the
        // dialer with the number filled in, and ACTION_DIAL does not place the call itself.
        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.setCancelable(true);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setTitleText("结算申请").setContentText("只有企业货主可申请其他结算方式。若要认证企业货主，请联系客服.\n400-0000-000")
                .setCancelText("联系客服")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        finish();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                        startActivity(intent);
                    }
                })
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed and does nothing, so this page calls finish() only
        // from the toolbar back icon or the support dialog's confirm button.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initUI() {
        mToolbar.backMode(this, "结算申请", getResources().getColor(com.pelvotia.base.R.color.white));
        mToolbar.leftIcon(com.torroria.usercenter.R.drawable.back);
        mSrlActApplyBalance.setColorSchemeResources(R.color.bg_orange);
        // Logged once per onCreate, not on each resume.
        MobClickUtils.onEvent(this, "settle");
        mBalanceData = new ArrayList<>();
        mAdapter = new ApplyBalanceAdapter(this, mBalanceData);
        mRvContentActApplyBalance.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvContentActApplyBalance.setAdapter(mAdapter);
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(this);
        mDialog.setCancelable(false);
    }

    private void loadData() {
        String userId = ConfigUser.getInstance().getUserId();
        bind(
                getDataLayer().getFreightDataSource().getApplyBalanceData(userId)
        ).subscribe(new Observer<ApplyBalanceData>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Every callback, onSubscribe included, turns the refresh spinner off.
                mSrlActApplyBalance.setRefreshing(false);
                LogUtils.d("applyBalanceData : d" + d.toString());
            }

            @Override
            public void onNext(ApplyBalanceData applyBalanceData) {
                mSrlActApplyBalance.setRefreshing(false);
                LogUtils.d("applyBalanceData : onnext" + applyBalanceData.toString());
                // Replaces rather than appends: the list is cleared first, and null data leaves it
                // empty. For example, 3 rows followed by a response with null data shows 0 rows.
                mBalanceData.clear();
                if (applyBalanceData.getData() != null) {
                    mBalanceData.addAll(applyBalanceData.getData());
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                mSrlActApplyBalance.setRefreshing(false);
                // Errors are only logged and the list keeps what it held, which after a
                // pull-to-refresh is nothing because onRefresh cleared it.
                LogUtils.d("applyBalanceData : e" + e.toString());
            }

            @Override
            public void onComplete() {
                mSrlActApplyBalance.setRefreshing(false);
                LogUtils.d("applyBalanceData : ");
            }
        });
    }

    private void initEvent() {
        mToolbar.setListener(new SimpleToolBar.OnClickListener() {
            @Override
            public void onTvLeftClick(TextView tvLeft) {
                finish();
            }

            @Override
            public void onTvCenterClick(TextView tvCenter) {

            }

            @Override
            public void onTvRightChildClick(TextView tvRightChild) {

            }

            @Override
            public void onTvRightClick(TextView tvRight) {

            }
        });

        mSrlActApplyBalance.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the request removes the old rows while the reload
                // runs.
                mBalanceData.clear();//清空数据重新加载
                mAdapter.notifyDataSetChanged();
                loadData();
            }
        });

        mAdapter.setOnApplayClick(new ApplyBalanceAdapter.OnApplayClick() {
            @Override
            public void onApplayBtnClick(int potion, ApplyBalanceData.DataBean dataBean) {
                // Concatenation turns the value into a string, so a null value becomes "null" and
                // matches neither branch. Type "0" must pass the legal-info check first, type "1"
                // opens the web page directly, and any other type does nothing.
                String userType = "" + ConfigModuleCommon.getSUser().getUserType();
                if (TextUtils.isEmpty(userType)) {
                    return;
                }
                if ("0".equals(userType)) {
                    getBaseUserInfo(dataBean);
                } else if ("1".equals(userType)) {
                    intentH5(dataBean);
                }


            }
        });
    }

    /**
     * mkey, when present, must be a decimal integer string, because parseInt throws
     * NumberFormatException otherwise. When mkey is empty the extra is left out and
     * ApplyH5Activity falls back to settleType 0.
     */
    private void intentH5(ApplyBalanceData.DataBean dataBean) {
        Intent intent = new Intent(ApplyBalanceActivity.this, ApplyH5Activity.class);
        intent.putExtra("url", dataBean.getContractUrl());//协议链接
        if (!TextUtils.isEmpty(dataBean.getMkey())) {
            intent.putExtra("settleType", Integer.parseInt(dataBean.getMkey()));//操作的类型
        }
        intent.putExtra("title", "功能介绍");
        startActivityForResult(intent, APPLY_DETAIL_H5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == APPLY_DETAIL_H5) {
            // ApplyH5Activity sets RESULT_OK only after a successful apply; backing out returns
            // RESULT_CANCELED and leaves the list as it is.
            if (resultCode == RESULT_OK) {//只有返回结果 才会进行刷新列表
                mBalanceData.clear();//清空数据重新加载
                mAdapter.notifyDataSetChanged();
                loadData();
            }
        }
    }


    private void getBaseUserInfo(ApplyBalanceData.DataBean dataBean) {
        String userId = ConfigModuleCommon.getSUser().getUserId();
        if (TextUtils.isEmpty(userId))
            return;
        // The loading dialog is hidden in both onNext and onError, so every outcome of the request
        // dismisses it.
        showLoadingDialog("");
        bind(getDataLayer().getFreightDataSource().getUserinfo(userId))
                .subscribe(new SimpleNextObserver<UserInfoResultBean>() {
                    @Override
                    public void onNext(UserInfoResultBean userInfoResultBean) {
                        hideLoadingDialog();
                        if (userInfoResultBean.isSuccess()) {
                            String hasLegalInfo = userInfoResultBean.getData().getHasLegalInfo();
                            // "1" opens the web page and "2" routes to the verification screen for
                            // the same user id; any other value just closes the loading dialog.
                            if ("1".equals(hasLegalInfo)) {//1已经完成认证
                                intentH5(dataBean);
                            } else if ("2".equals(hasLegalInfo)) {//2 未完成 跳转到认证
                                SRouter.nav(new FreightVeriyInfoRouter(ConfigModuleCommon.getSUser().getUserId()));//用户id
                                return;
                            }

                        } else {
                            // When isSuccess is false, the server's message is shown as it stands.
                            ToastUtil.show(userInfoResultBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    protected String getPageName() {
        return "结算申请";
    }
}
