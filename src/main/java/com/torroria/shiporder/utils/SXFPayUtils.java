/*
 * Activates the user's SXF collection account from a screen that has no layout of its own. Each
 * onResume queries the account status for the user id held in fbzId, and activeSXF picks one path
 * from the result: start the SDK, show a toast and close, do nothing, or ask the user to verify.
 * Verifying loads the user's bank cards into a PaySelectDialog, and picking a card sends
 * createSXFId with that card number. Closing the dialog finishes the screen, and a successful SDK
 * run queries the status again.
 */
package com.torroria.shiporder.utils;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.wallet.model.bank_card.BankCardModel;
import cn.torroria.wallet.ui.WalletDataController;
import cn.torroria.wallet.widget.pay_select.PaySelectDialog;
import cn.torroria.wallet.widget.pay_select.PayStatus;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.app.ConfigUser;
import com.torroria.common.model.pay.SXFStatusModel;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.model.CreateSXFIdResultModel;
import com.mirorix.sxsdk.SdkMgr;
import com.mirorix.sxsdk.callback.OnMemberResultListener;

import java.util.ArrayList;
import java.util.List;

public class SXFPayUtils extends BaseActivity {
    private static final String TAG = SXFPayUtils.class.getSimpleName();
    /**
     * Rows shown in the card picker, one per bound card, rebuilt on every card-list response.
     */
    private List<PayStatus> mBindBankCardList;
    /**
     * Raw bound cards from the last non-empty response, kept beside their PayStatus rows.
     */
    private List<BankCardModel.DataBean> mBindBankCard;
    PaySelectDialog mPaySelectDialog;
    /**
     * Read once when the activity object is built; every status and create request sends this id.
     */
    String fbzId = ConfigUser.getInstance().getUserId();
    boolean isNeedAutoActiveSXF = false;
    private WalletDataController mWalletDataController;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public SXFPayUtils() {
        mBindBankCardList = new ArrayList<>();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mWalletDataController = new WalletDataController();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the SDK or another screen checks the status
        // again.
        getSXFStatus();

    }

    private void getSXFStatus() {
        bind(getDataLayer().getFreightDataSource().getSXFStatus(fbzId))
                .subscribe(new SimpleNextObserver<SXFStatusModel>() {
                    @Override
                    public void onNext(SXFStatusModel sxfStatusModel) {
                        // A null response does nothing, which leaves the screen open with no
                        // dialog.
                        if (sxfStatusModel != null) {
                            activeSXF(sxfStatusModel.getData());
                        }
                    }
                });
    }

    public void createSXFId(String cardNum) {
        bind(getDataLayer().getFreightDataSource().createSXFId(fbzId, cardNum))
                .subscribe(new SimpleNextObserver<CreateSXFIdResultModel>() {
                    @Override
                    public void onNext(CreateSXFIdResultModel resultModel) {

                    }
                });
    }

    /**
     * 根据 SXF 账户状态进行激活
     */
    private void activeSXF(SXFStatusModel.DataDTO data) {
        // An account without a bank number stops here, before its status is looked at.
        if (data == null
                || TextUtils.isEmpty(data.getBankNo())
                || data.getBankNo() == null) {
            return;
        }
        // Status is compared as a string, in the order "2", "1", then "3" or a non-empty sxfId;
        // for example, status "0" with an empty sxfId reaches the verify dialog, but status "0"
        // with sxfId "abc" returns.
        if ("2".equals(data.getStatus())) {
            hideLoadingDialog();
            // Success ignores qrCode and runs getSXFStatus again; failure closes the screen.
            SdkMgr.start(this, data.getSxfId(), fbzId, new OnMemberResultListener() {
                @Override
                public void OnSuccess(String qrCode) {
                    getSXFStatus();
                }

                @Override
                public void OnFail() {
                    finish();

                }
            });
        } else if ("1".equals(data.getStatus())) {
            showToast("当前收款账户正在审核中，请稍后再试");
            // The screen closes right after the toast.
            finish();
        } else if ("3".equals(data.getStatus()) || !TextUtils.isEmpty(data.getSxfId())) {
            return;
        } else {
            showCreateSXFIdTips();
        }

    }

    private void showCreateSXFIdTips() {
        String name = ConfigUser.getInstance().getUserName();
        // Parentheses are added only around a present name, so an empty name leaves no "()" in the
        // message.
        String userName = TextUtils.isEmpty(name) ? "" : "(" + name + ")";
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText("提示");
        dialog.setContentText("应监管部门要求，保障你的资金安全，需对你" + userName + "的身份真实性进行验证，是否立即验证？");
        dialog.setConfirmText("立即选择");
        dialog.setCancelText("取消");
        dialog.show();
        // Only confirm gets a listener here; cancel has none.
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                // The loading dialog shown after this request is hidden at the top of the response
                // handler.
                getBankCardList();
                dialog.dismiss();
                showLoadingDialog();
            }
        });
    }

    private void getBankCardList() {
        mWalletDataController.getBankCardList(new SimpleNextObserver<BankCardModel>() {
            @Override
            public void onNext(BankCardModel bankCardModel) {
                hideLoadingDialog();
                // A null model or a state other than 0 opens no dialog and closes the screen.
                if (null != bankCardModel && bankCardModel.getState() == 0) {
                    // Cleared rather than replaced when present, so a second response does not
                    // append to the rows from the first.
                    if (mBindBankCardList != null) {
                        mBindBankCardList.clear();
                    } else {
                        mBindBankCardList = new ArrayList<>();
                    }
                    // A null or empty card list still opens the dialog below, just with no rows.
                    if (bankCardModel.getData() != null && bankCardModel.getData().size() > 0) {
                        mBindBankCard = bankCardModel.getData();
                        for (BankCardModel.DataBean dataBean :
                                mBindBankCard) {
                            PayStatus payStatus = new PayStatus();
                            payStatus.setCheck(false);
                            payStatus.setImgUrl(dataBean.getCardLogImg());
                            payStatus.setCardNum(dataBean.getCardNo());
                            payStatus.setPayType(0);
                            // Concatenating with "" turns the card type into a string whatever its
                            // type.
                            payStatus.setCardType(dataBean.getCardType() + "");
                            payStatus.setType(1);
                            mBindBankCardList.add(payStatus);
                        }
                    }


                    Log.e(TAG, "onNext: " + mBindBankCardList.size());
                    try {

                        mPaySelectDialog = new PaySelectDialog(SXFPayUtils.this);

                        // This dismiss also fires the dismiss listener set below, so picking a
                        // card both sends createSXFId and finishes the screen.
                        mPaySelectDialog.setListener(new PaySelectDialog.OnPayClickListener() {
                            @Override
                            public void onPayClick(PayStatus payStatus, int payType) {
                                mPaySelectDialog.dismiss();
                                createSXFId(payStatus.getCardNum());
                            }
                        });
                        mPaySelectDialog.show();
                        // Set after show(); any dismissal of the picker finishes the activity.
                        mPaySelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });

                        // The rows are handed over after show(), while the dialog is already
                        // visible.
                        mPaySelectDialog.setData(
                                mBindBankCardList
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "onNext: " + e.toString());

                    }

                } else {
                    finish();
                }

            }
        });
    }
}
