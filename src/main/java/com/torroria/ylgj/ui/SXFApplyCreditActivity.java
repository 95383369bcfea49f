/*
 * Runs a transport-loan application screen through a chain of network calls. On each resume, a
 * logged-in user's loan status is fetched into msxfStatusModel. Status "3" starts a whitelist
 * creation and a whitelist-result query, and their answers set CLICKTYPE, the button labels and
 * the progress text. A click dispatches on CLICKTYPE: applying checks the user's verification
 * state, then asks the user to bind a card, opens a card picker that leads to createSXFId, or
 * shows a status toast. The async callbacks write the shared fields CLICKTYPE, contentMessage and
 * msxfStatusModel, and the click handler reads them, so a click's result depends on which
 * responses have already arrived.
 */
package com.torroria.ylgj.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.widget.pay_select.PaySelectDialog;
import cn.torroria.wallet.widget.pay_select.PayStatus;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.hjq.toast.ToastUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.android.ylgj.R;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.pay.SXFStatusModel;
import com.torroria.common.router.wallet.AddBankCardRoute;
import com.torroria.ylgj.android.AuthMainPage;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.android.CompanyAutoAuthActivity;
import com.torroria.ylgj.android.PersonalAuthActivity;
import com.torroria.ylgj.model.CreateSXFIdResultModel;
import com.torroria.ylgj.model.SaveSXFWhiteModel;
import com.torroria.ylgj.model.auth.UserAuthInfoBean;
import com.torroria.ylgj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SXFApplyCreditActivity extends BaseActivity {

    SimpleToolBar toolbar;
    TextView applyNow;
    TextView applyNow1;
    RelativeLayout title;
    TextView tvStatus;
    /**
     * Latest loan-status response. It is null until the first getSXFStatus callback and is
     * replaced on every resume, even by a null response. While it is null, applyForCredit does
     * nothing past the verification check.
     */
    private SXFStatusModel msxfStatusModel;
    /**
     * This is read when the activity is created and read again by getSXFStatus before each
     * query, so a user who logs in later is queried with the current id.
     */
    String fbzId = ConfigUser.getInstance().getUserId();
    /**
     * This belongs to this instance, so a new activity starts from its own state. 0 submits an
     * application, 1 shows contentMessage, 2 points to customer service. It starts at 0, so a
     * first click goes to applyForCredit.
     */
    private int CLICKTYPE;//0提交申请 1重复提交 2联系客服
    /**
     * Filled by getData only from non-empty business name and number values, so an empty field in
     * a later response keeps the earlier value.
     */
    String companyName;
    String companyCode;
    /**
     * Set by createSXFId from the failure message and passed on as the "furthertype" extra to the
     * company verification screen.
     */
    int furtherType;
    /**
     * Text toasted when CLICKTYPE is 1. It starts empty, and creatWhiteList and getSXFWhiteResult
     * overwrite it.
     */
    String contentMessage = "";
    //信息认证通过 给他银行卡   的框
    PaySelectDialog mPaySelectDialog;
    //绑定银行卡列表
    private List<PayStatus> mBindBankCardList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the toolbar and title views are used in the lines below.
        setContentView(R.layout.act_sxf_apply_credit);
        toolbar.backMode(this, "运输贷");
        // Immersive mode is applied first, and then the title view is padded for the status bar.
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume refreshes the state after the user comes back from the
        // verification or card-binding screens this activity opens.
        if (ConfigUser.getInstance().isLogin()) {
            getSXFStatus();
        }

    }

    public void onViewClicked(View view) {
        // A logged-out user gets only the login call; CLICKTYPE is not consulted.
        if (!ConfigUser.getInstance().isLogin()) {
            login();
            return;
        }

        // A value outside 0 to 2 matches no case, so the click has no effect. creatWhiteList
        // stores the server state here unchanged.
        switch (CLICKTYPE) {
            case 0://用户申请
                applyForCredit();
                break;
            case 1:
                ToastUtils.show(contentMessage);
                break;
            case 2:
                ToastUtil.show("请到个人中心联系客服处理");
                break;
        }


    }

    private void applyForCredit() {
        // Only a user state of "2" counts as verified; any other value, including null, shows the
        // verification prompt instead.
        if (!"2".equals(App.Companion.getInstance().getUserState())) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
            sweetAlertDialog.setCancelable(true);
            sweetAlertDialog.setCanceledOnTouchOutside(true);
            sweetAlertDialog.setTitleText("提示");
            sweetAlertDialog.setContentText("抱歉！您还没有认证成功，请先去个人中心认证！");
            sweetAlertDialog.setCancelText("取消").setConfirmText("确定").showCancelButton(true).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    //跳转到认证界面
                    if ("0".equals(App.Companion.getInstance().getUserState())) {//一点认证都么有
                        Intent intent = new Intent(SXFApplyCreditActivity.this, AuthMainPage.class);
                        startActivity(intent);
                    } else if ("0".equals(ConfigModuleCommon.getSUser().getUserType())) {
                        startActivity(new Intent(SXFApplyCreditActivity.this, CompanyAutoAuthActivity.class));
                    } else {
                        startActivity(new Intent(SXFApplyCreditActivity.this, PersonalAuthActivity.class));
                    }
                }
            }).show();
        } else {
            // Until the status query answers, this whole block is skipped.
            if (msxfStatusModel != null) {
                // These three log lines evaluate the same tests as the branches below and only
                // write the results to the log.
                Log.e("TAG", "doSomething:0 " +
                        (msxfStatusModel.getData() != null &&
                                TextUtils.isEmpty(msxfStatusModel.getData().getSxfId()) &&
                                TextUtils.isEmpty(msxfStatusModel.getData().getBankNo())));

                Log.e("TAG", "doSomething:1 " +
                        (msxfStatusModel.getData() != null && TextUtils.isEmpty(msxfStatusModel.getData().getSxfId())));

                Log.e("TAG", "doSomething: 2" +
                        !(msxfStatusModel.getData() == null || TextUtils.isEmpty(msxfStatusModel.getData().getSxfId()) ||
                                TextUtils.isEmpty(msxfStatusModel.getData().getBankNo()) || !"2".equals(msxfStatusModel.getData().getStatus())
                        ));
                // No sxfId and no bank number means no card has been bound yet. The prompt routes
                // to the add-card screen instead of creating an sxfId.
                if (msxfStatusModel.getData() != null && TextUtils.isEmpty(msxfStatusModel.getData().getSxfId()) &&
                        TextUtils.isEmpty(msxfStatusModel.getData().getBankNo())) {
                    SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                    pDialog.setTitleText("提示");
                    pDialog.setContentText("您还没有绑定银行卡，请到 个人中心-我的支付 页面去绑定银行卡。");
                    pDialog.setConfirmText("绑卡");
                    pDialog.setCancelText("取消");
                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            SRouter.nav((new AddBankCardRoute()));
                        }
                    });
                    pDialog.show();

                } else {

                    //首先获取对应的类型的银行卡列表，弹框，然后调用createSXFId

                    if (msxfStatusModel.getData() != null && TextUtils.isEmpty(msxfStatusModel.getData().getSxfId())) {//说明之前没有创建过，所以需要绑定可用卡
                        //第一步绑卡创建签约规则
                        showCreateSXFIdTips();

                    } else if (msxfStatusModel.getData() != null && !TextUtils.isEmpty(msxfStatusModel.getData().getSxfId()) &&
                            !TextUtils.isEmpty(msxfStatusModel.getData().getBankNo()) && "2".equals(msxfStatusModel.getData().getStatus())) {
                        // Reached when an sxfId and a bank number exist and the status is "2".
                        // Status "1" in the next branch shows the manual-review toast. Any other
                        // status with an sxfId falls through without a message.
                        hideLoadingDialog();
                        ToastUtil.show("请到个人中心联系客服处理");
                    } else if (msxfStatusModel.getData() != null && !TextUtils.isEmpty(msxfStatusModel.getData().getSxfId()) &&
                            !TextUtils.isEmpty(msxfStatusModel.getData().getBankNo()) && "1".equals(msxfStatusModel.getData().getStatus())) {
                        hideLoadingDialog();
                        //这里是人工审核
                        Toast.makeText(SXFApplyCreditActivity.this, "您的信息在人工审核中", Toast.LENGTH_SHORT).show();
                    }
                }
                //状态为3时保存白名单记录
                if (msxfStatusModel != null && msxfStatusModel.getData() != null && "3".equals(msxfStatusModel.getData().getStatus())) {
                    // Runs after the branch chain no matter which branch ran, so status "3" can
                    // both open a dialog above and save the whitelist record.
                    saveSXFWhite();
                }

            }
        }
    }

    /**
     * 调用自由人白名单创建的接口
     */
    private void creatWhiteList() {
        String userId = ConfigUser.getInstance().getUserId();
        // The response state is copied straight into CLICKTYPE. The message is copied only for
        // state 1 with non-empty text. For example, state 1 with message "x" makes the next click
        // toast "x" unless the result query changes these fields.
        bind(getDataLayer().getFreightDataSource().createSXFWhiteList(userId)).subscribe(new SimpleNextObserver<BaseResp>() {
            @Override
            public void onNext(BaseResp baseResp) {
                if (baseResp != null) {
                    if (baseResp.getState() == 1 && !TextUtils.isEmpty(baseResp.getMessage())) {
                        contentMessage = baseResp.getMessage();
                    }
                    CLICKTYPE = baseResp.getState();
                }
                // The result query runs even when the response is null, and its answer can
                // overwrite CLICKTYPE and contentMessage set just above.
                getSXFWhiteResult();
            }
        });
    }

    /**
     * 获取认证信息中的企业名称和企业编号
     */
    private void getData() {
        String userId = ConfigUser.getInstance().getUserId();

        // With no logged-in user id, no request is made and the company fields keep their values.
        if (userId == null) return;
        bind(getDataLayer().getFreightDataSource().sGetAuthInfo(userId)).subscribe(new SimpleObservable<UserAuthInfoBean>() {
            @Override
            public void onNext(UserAuthInfoBean resp) {

                if (resp == null) {
                    return;
                }
                // A response whose string form is empty is treated the same as a null response.
                if (TextUtils.isEmpty(resp.toString())) return;
                if (resp != null) {

                    UserAuthInfoBean.DataBean data = resp.getData();
                    // Only the organisation part of the verification data is read; other parts of
                    // the response are ignored.
                    if (data != null && data.getApproveOrgRequestVO() != null) {
                        if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessNumber()))
                            companyCode = data.getApproveOrgRequestVO().getBusinessNumber();
                        if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessName()))
                            companyName = data.getApproveOrgRequestVO().getBusinessName();
                    }
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors only close the loading dialog; the company fields stay as they were.
                hideLoadingDialog();
            }
        });
    }

    /**
     * 查询白名单审核结果
     */
    private void getSXFWhiteResult() {
        String userId = ConfigUser.getInstance().getUserId();
        bind(getDataLayer().getFreightDataSource().getSXFWhiteResult(userId)).subscribe(new SimpleNextObserver<SaveSXFWhiteModel>() {
            @Override
            public void onNext(SaveSXFWhiteModel saveSXFWhiteModel) {
                // Only state 0 changes the screen. The status line is hidden first, so an empty or
                // unknown proStatus leaves it hidden and keeps the previous button labels and
                // CLICKTYPE.
                if (saveSXFWhiteModel != null && saveSXFWhiteModel.getState() == 0) {
                    tvStatus.setVisibility(View.GONE);
                    if (saveSXFWhiteModel.getData() != null && !TextUtils.isEmpty(saveSXFWhiteModel.getData().getProStatus())) {
                        //0-审核中   1-已通过  2-不通过
                        if ("0".equals(saveSXFWhiteModel.getData().getProStatus())) {
                            // For example, proStatus "0" gives CLICKTYPE 1, so a click toasts the
                            // "under review" message instead of applying again.
                            CLICKTYPE = 1;
                            contentMessage = "正在审核中，请不要重复提交";
                            applyNow1.setText("审核中");
                            applyNow.setText("审核中");
                            tvStatus.setText("审核进度：你的资质正在审核中，请耐心等待一下");
                            tvStatus.setVisibility(View.VISIBLE);
                        } else if ("1".equals(saveSXFWhiteModel.getData().getProStatus())) {
                            // proStatus "1" gives CLICKTYPE 2, so a click points the user to
                            // customer service.
                            CLICKTYPE = 2;
                            contentMessage = "审核通过，请不要重复提交";
                            applyNow1.setText("激活");
                            applyNow.setText("激活");
                            tvStatus.setText("审核进度：你的资质审核通过，请激活使用");
                            tvStatus.setVisibility(View.VISIBLE);
                        } else if ("2".equals(saveSXFWhiteModel.getData().getProStatus())) {
                            // proStatus "2" (rejected) gives CLICKTYPE 0, so the next click goes
                            // through applyForCredit again.
                            CLICKTYPE = 0;
                            contentMessage = "审核通过，请不要重复提交";
                            applyNow1.setText("申请");
                            applyNow.setText("申请");
                            tvStatus.setText("审核进度：已拒绝，请重新申请");
                            tvStatus.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }


    /**
     * 保存生分期白名单
     */
    private void saveSXFWhite() {
        // The loading dialog closes in onNext or onError. After onNext the result is queried
        // again, so the button reflects the saved record.
        showLoadingDialog();
        String userId = ConfigUser.getInstance().getUserId();
        bind(getDataLayer().getFreightDataSource().saveSXFWhite(userId)).subscribe(new SimpleNextObserver<BaseResp>() {
            @Override
            public void onNext(BaseResp baseResp) {
                // The result query runs only on success; an error just closes the dialog.
                hideLoadingDialog();
                getSXFWhiteResult();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }


    //查询运输贷状态
    private void getSXFStatus() {
        fbzId = ConfigUser.getInstance().getUserId();
        // The callback does not wait for anything else. Status "3" then starts creatWhiteList and
        // getData together, and their answers can arrive in either order.
        bind(getDataLayer().getFreightDataSource().getSXFStatus(fbzId))
                .subscribe(new SimpleNextObserver<SXFStatusModel>() {
                    @Override
                    public void onNext(SXFStatusModel sxfStatusModel) {
                        // The dialog is closed even if nothing on this path opened it.
                        hideLoadingDialog();
                        msxfStatusModel = sxfStatusModel;
                        if (msxfStatusModel != null) {
                            // Statuses other than "3" are only stored, for applyForCredit to read
                            // on the next click.
                            if (msxfStatusModel != null && msxfStatusModel.getData() != null && "3".equals(msxfStatusModel.getData().getStatus())) {
                                //调用自由人白名单创建的接口
                                creatWhiteList();
                                getData();
                            }
                        }

                    }
                });
    }

    private void showCreateSXFIdTips() {
        String userName = ConfigUser.getInstance().getUserName();
        if (!TextUtils.isEmpty(userName)) {
            // A non-empty name is shown in parentheses, e.g. "abc" becomes "(abc)".
            userName = "(" + userName + ")";
        }
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText("提示");
        pDialog.setContentText("应监管部门要求，保障你的资金安全，需对你" + userName + "的身份真实性进行验证，是否立即验证？           ");
        pDialog.setConfirmText("立即验证");
        pDialog.setCancelText("取消");
        pDialog.show();
        // The listener is attached after show(). It is read when the button is clicked, so the
        // confirm button still starts the card list request.
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                getBankCardList();
                sweetAlertDialog.dismiss();
                showLoadingDialog();
            }
        });
    }

    private void getBankCardList() {
        showLoadingDialog();
        ConfigModuleCommon.getSUser().getUserId();
        bind(getDataLayer().getFreightDataSource().getBankList()).subscribe(new SimpleNextObserver<BindBankCardModel>() {
            @Override
            public void onNext(BindBankCardModel resultData) {
                hideLoadingDialog();
                // The picker opens only when the response reports success. Otherwise the loading
                // dialog closes and nothing else is shown.
                if (resultData != null && resultData.isStatus()) {
                    // The list is cleared on each fetch, so reopening the picker does not repeat
                    // cards from an earlier request.
                    if (mBindBankCardList != null) {
                        mBindBankCardList.clear();
                    } else {
                        mBindBankCardList = new ArrayList<>();
                    }
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        for (BindBankCardModel.DataBean dataBean : resultData.getData()) {
                            PayStatus ps = new PayStatus();
                            ps.setCheck(false);
                            ps.setImgUrl(dataBean.getCardLogImg());
                            ps.setCardNum(dataBean.getAccountNumber());
                            ps.setName(dataBean.getBankName());
                            // Each bound card becomes an unchecked entry of type 1. Its card
                            // number later becomes the argument to createSXFId.
                            ps.setPayType(0);
                            ps.setCardType(dataBean.getCardType() + "");
                            ps.setType(1);
                            mBindBankCardList.add(ps);
                        }
                    }
                    // A trailing entry of type 0 is always appended as the add-card item. Two
                    // bound cards give a list of three entries; no cards give just this one.
                    PayStatus payStatus = new PayStatus();
                    payStatus.setType(0);
                    mBindBankCardList.add(payStatus);
                    Log.e("TAG", "onNext: " + mBindBankCardList.size());
                    // Any exception from building or showing the picker is logged and swallowed,
                    // so the screen stays open without a picker.
                    try {
                        mPaySelectDialog = new PaySelectDialog(SXFApplyCreditActivity.this);
                        mPaySelectDialog.setListener(new PaySelectDialog.OnPayClickListener() {

                            @Override
                            public void onPayClick(PayStatus ps, int position) {
                                mPaySelectDialog.dismiss();
                                // Type 0 is the appended add-card entry. Any other entry is a
                                // bound card, submitted with the current fbzId.
                                if (ps.getType() == 0) {
                                    //点击增加
                                    SRouter.nav(new AddBankCardRoute());
                                } else {
                                    //选择银行卡后提交
                                    createSXFId(fbzId, ps.getCardNum());

                                }
                            }
                        });
                        mPaySelectDialog.show();
                        // The data is set after show(), so the picker fills in once it is already
                        // visible.
                        mPaySelectDialog.setData(mBindBankCardList);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("TAG", "onNext: " + e.toString());
                    }

                }
            }
        });
    }

    /**
     * Requests an sxfId for the given user and card. On failure it reads the server message to
     * decide which verification screen, if any, the user should complete.
     */
    public void createSXFId(String userId, String cardNo) {
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().createSXFId(userId, cardNo)).subscribe(new SimpleNextObserver<CreateSXFIdResultModel>() {
            public void onNext(CreateSXFIdResultModel sxfIdResultModel) {
                hideLoadingDialog();
                // The state is compared as the string "0". A null response would throw here, since
                // it is dereferenced without a check.
                if ("0".equals(sxfIdResultModel.getState())) {// 0 成功非0失败
                    CreateSXFIdResultModel.DataDto data = sxfIdResultModel.getData();
                    // On success, only a data status of "2" gives a message. Any other successful
                    // status closes the dialog silently.
                    if (data != null && !TextUtils.isEmpty(data.getSxfId()) && !TextUtils.isEmpty(data.getStatus())) {
                        if ("2".equals(data.getStatus())) {
                            ToastUtil.show("请到个人中心联系客服处理");
                        }
                    }
                } else {
                    String msg = sxfIdResultModel.getMessage();
                    // These seven messages are the company-side gaps. Each of them is matched by
                    // one of the three tests below, so furtherType is always set before the dialog
                    // opens.
                    if ("请上传企业营业执照".equals(msg) || "营业执照有效期为空".equals(msg) || "请填写法人身份证号".equals(msg) || "请上传经办人身份证照片".equals(msg) || "请填写经办人身份证有效期".equals(msg) || "请上传法人身份证照片".equals(msg) || "请填写法人身份证有效期".equals(msg)) {
                        // The business-licence messages map to 4, the legal-representative ID
                        // messages map to 1, and the agent ID messages map to 2. For example, a
                        // missing agent ID photo sends furthertype 2.
                        if ("请上传企业营业执照".equals(msg) || "营业执照有效期为空".equals(msg)) {
                            furtherType = 4;
                        } else if ("请填写法人身份证号".equals(msg) || "请上传法人身份证照片".equals(msg) || "请填写法人身份证有效期".equals(msg)) {
                            furtherType = 1;
                        } else if ("请上传经办人身份证照片".equals(msg) || "请填写经办人身份证有效期".equals(msg)) {
                            furtherType = 2;
                        }
                        SweetAlertDialog pDialog = new SweetAlertDialog(SXFApplyCreditActivity.this, SweetAlertDialog.WARNING_TYPE);
                        pDialog.setTitleText("提示");
                        pDialog.setContentText("您的资料暂不完善，" + msg);
                        pDialog.setConfirmText("去完善");
                        pDialog.setCancelText("取消");
                        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                // The extras mark this as a follow-up completion ("further" true,
                                // type 1) with the gap kind, for the company verification screen
                                // to read.
                                Intent intent = new Intent(SXFApplyCreditActivity.this, CompanyAutoAuthActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("furthertype", furtherType);
                                intent.putExtra("further", true);
                                startActivity(intent);
                            }

                        });
                        pDialog.show();
                    } else if ("请上传个人身份证照片".equals(msg) || "请填写个人身份证有效期".equals(msg)) {
                        SweetAlertDialog pDialog = new SweetAlertDialog(SXFApplyCreditActivity.this, SweetAlertDialog.WARNING_TYPE);
                        pDialog.setTitleText("提示");
                        pDialog.setContentText("您的资料暂不完善，" + msg);
                        pDialog.setConfirmText("去完善");
                        pDialog.setCancelText("取消");
                        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                Intent intent = new Intent(SXFApplyCreditActivity.this, PersonalAuthActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("further", true);
                                startActivity(intent);
                            }

                        });
                        pDialog.show();
                    } else {
                        // Any other failure message is shown as a toast exactly as the server sent
                        // it.
                        Toast.makeText(SXFApplyCreditActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
    }
}
