/*
 * Shows a bottom sheet of payment methods, priced and filtered against the host
 * PayCenterActivity's service fee table. The constructor captures that activity and its fee model
 * and reads the user type. It then builds the presenter and adapter and calls getData(), and the
 * presenter answers through getPayWayRateResult, which filters the beans, appends them and shows
 * the sheet. Item clicks go either to onItemSelect, which reports to the PayWaySelectListener, or
 * to account-opening, recharge or credit flows for items that are not effective. Most contract
 * getters forward to the host activity's host view, so they depend on mFragmentActivityShip being
 * set.
 */
package cn.torroria.wallet.ui.pay_center.pay_way;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayType;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.constants.pay.PayWay;
import cn.torroria.wallet.R;
import cn.torroria.wallet.model.ServiceFeeModel;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.ui.pay_center.pay_center.CommonWarnPop;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterActivity;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterContract;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterDialog;
import cn.torroria.wallet.ui.recharge.ICBCUtils;
import cn.torroria.wallet.ui.recharge.TLCompanyRechargeActivity;
import cn.torroria.wallet.ui.tonglian.TLOpenSumbitActivity;
import cn.torroria.wallet.ui.tonglian.TLPopTisUtils;
import cn.torroria.wallet.ui.tonglian.TongLianApplyActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.CheckUtil;
import com.pelvotia.base.util.StringUtil;
import com.pelvotia.base.util.ViewUtil;
import com.pelvotia.base.widget.dialog.LoadingDialog;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.ApplyICBCCreditRoute;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.router.wallet.AddBankCardRoute;

import java.util.ArrayList;
import java.util.List;

public class PayCenterPayWayDialog extends QMUIBottomSheet implements View.OnClickListener, PayCenterPayWayContract.V {
    private TextView tvPayWayTitle;
    private RecyclerView mRv;
    /**
     * Index of the last effective item picked in onItemSelect; it is only written in the code
     * shown.
     */
    private int mSelectedPosition;
    /**
     * When true, show() reloads the list; a successful rate result clears it.
     */
    private boolean mNeedToRefreshData;
    /**
     * Presenter returned by getP(); setP casts whatever it gets to PayCenterPayWayPImpl, so any
     * other SP type throws ClassCastException.
     */
    private PayCenterPayWayContract.P mPImpl;
    private PayCenterPayWayContract.P mPresenter;
    private PayCenterWayAdapter mAdapter;

    //  0货主  1商家
    private int userType;

    /**
     * Receives selections; every call site checks it for null first.
     */
    private PayWaySelectListener listener;
    private String mPayFailedReason;
    private TextView tvPayFailedReason;

    /**
     * Host activity; stays null when the context is not a PayCenterActivity, and destroyAllView()
     * nulls it.
     */
    private PayCenterActivity mFragmentActivityShip;
    /**
     * Fee table taken from the host at construction; getFeeBean searches it by channel and port.
     */
    private ServiceFeeModel serviceFeeModel;

    /**
     * userType and serviceFeeModel are set before init() because init() ends in getData(), and a
     * result delivered to getPayWayRateResult reads both.
     */
    public PayCenterPayWayDialog(Context context) {
        super(context);
        if (context instanceof PayCenterActivity) {
            mFragmentActivityShip = (PayCenterActivity) context;
            serviceFeeModel = mFragmentActivityShip.serviceFeeModel;
        }
        userType = ConfigModuleCommon.getSUser().getUserType();
        init();
    }

    /**
     * setP must run before initRv, since the adapter is built with getP() and initRv finishes by
     * asking the presenter for data.
     */
    private void init() {
        setContentView(R.layout.pay_fragment_pay_center_way);
        tvPayWayTitle = findViewById(R.id.tvPayWayTitle);
        tvPayFailedReason = findViewById(R.id.tvPayFailedReason);
        mRv = findViewById(R.id.rv);
        findViewById(R.id.ivClose).setOnClickListener(PayCenterPayWayDialog.this);
        setP(new PayCenterPayWayPImpl(PayCenterPayWayDialog.this));
        initRv();
    }

    public PayCenterWayAdapter getmAdapter() {
        return mAdapter;
    }

    private PayCenterContract.P payCenterP;

    /**
     * Wires the list and the click routing, then loads data. Effective items end in onItemSelect
     * or a listener call. Items that are not effective start an opening, recharge or credit flow
     * instead.
     */
    private void initRv() {
        mAdapter = new PayCenterWayAdapter(getContext(), this, getP());
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PayCenterWayAdapter.Bean bean = mAdapter.getItem(position);
                // The TONG_LIAN_PAY onboarding check is skipped when the host pay type string is
                // YLGJ_PAY_INSURANCE. If the wallet data is null or no pop is shown, handling
                // falls through to the effective check below.
                if (bean.getPayWay().equals(PayWay.TONG_LIAN_PAY)
                        && !TextUtils.equals(mFragmentActivityShip.getPayTypeStr(), "YLGJ_PAY_INSURANCE")) {
                    // 点击了通联支付选出,拉取通联入驻状态
                    WalletInfoModel walletInfoModel = getP().getWalletData();
                    if (walletInfoModel != null) {
                        // The wallet's status is passed to showTlTopsPop, whose return value says
                        // whether a pop was actually shown.
                        int fbzAllinPayStatus = walletInfoModel.getData().getFbzAllinPayStatus();
                        boolean isPop = new TLPopTisUtils().showTlTopsPop(mFragmentActivityShip, new TLPopTisUtils.OnItemCheckListener() {
                            @Override
                            public void onItemChecked(int checkedIndex) {
                                if (checkedIndex == 1) {
                                    //开通普通账户
                                    mFragmentActivityShip.startActivity(new Intent(mFragmentActivityShip, TLOpenSumbitActivity.class));
                                } else {
                                    //开通高级账户
                                    mFragmentActivityShip.startActivity(new Intent(mFragmentActivityShip, TongLianApplyActivity.class));
                                }
                            }

                            @Override
                            public void onPopDissmiss() {
                                // Closing the pop without choosing finishes the whole host
                                // activity.
                                mFragmentActivityShip.finish();
                            }
                        }, fbzAllinPayStatus);
                        if (isPop) {
                            // The sheet's dismiss listener is removed before dismissing, so
                            // handing off to the pop does not fire the normal dismiss handling.
                            setOnDismissListener(null);
                            dismiss();
                            return;
                        }
                    }
                }
                if (bean.isEffective()) {
                    // An effective ICBC_CREADIT_PAY item skips onItemSelect. The adapter selection
                    // is not changed and the sheet stays open. The listener instead gets the
                    // overload carrying the POCKET_MONEY_PAY_ICBC bean, which may be null.
                    if (bean.getPayWay() != null && bean.getPayWay().equals(PayWay.ICBC_CREADIT_PAY)) {
                        if (listener != null) {
                            listener.onPayWaySelect(bean, getJFTBean());
                        }
                        return;
                    }
                    onItemSelect(bean, position);
                } else {
                    if (bean.getPayWay().equals(PayWay.POCKET_MONEY_PAY_HUIFU)) {
                        // Reads USER_WLHYCHANNEL from the "user" preferences; a missing key yields
                        // "", which selects the default recharge page.
                        if ("7".equals(getContext().getSharedPreferences("user", Context.MODE_PRIVATE).getString("USER_WLHYCHANNEL", ""))) {
                            SRouter.nav(new WebViewRouterPath("充值", ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/largeAmountAdd.html"));
                        } else {
                            SRouter.nav(new WebViewRouterPath("充值", ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/huifuAdd.html"));
                        }
                    } else if (bean.getPayWay().equals(PayWay.POCKET_MONEY_PAY)) {
                        //  未开通
                        SRouter.nav(new WebViewRouterPath("充值", ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/add.html"));
                    } else if (bean.getPayWay().equals(PayWay.POCKET_MONEY_PAY_HUISHANG)) {
                        //  未开通
                        SRouter.nav(new WebViewRouterPath("充值", ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/addHuiShang.html"));
                    } else if (bean.getPayWay().equals(PayWay.POCKET_MONEY_PAY_ICBC)) {
                        // 集富通未开户
                        ICBCUtils.doOpen(getContext(), bean.isOpen() ? "04" : "0");
                    } else if (bean.getPayWay().equals(PayWay.ICBC_CREADIT_PAY)) {
                        // Status "2" does nothing and status "5" goes through the deposit and
                        // limit checks. Any other value, null included since TextUtils.equals
                        // accepts null, opens the credit application route.
                        String status = bean.getIcbcCreditStatus();
                        if (TextUtils.equals("2", status)) {
                            //  未申请
                            return;
                        } else if (TextUtils.equals("5", status)) {
                            //  额度已失效
                            //  判断是否已经缴纳保证金
                            CommonWarnPop pop = new CommonWarnPop(getContext(), new CommonWarnPop.OnConfirmListener() {
                                @Override
                                public void onConfirm(CommonWarnPop.ICBCWarnType type) {
                                    // Both buttons finish the host activity; only confirming a
                                    // DEPOSIT_NO warning also opens the credit application first.
                                    if (type == CommonWarnPop.ICBCWarnType.DEPOSIT_NO) {
                                        SRouter.nav(new ApplyICBCCreditRoute());
                                    }
                                    mFragmentActivityShip.finish();
                                }

                                @Override
                                public void onCancel() {
                                    mFragmentActivityShip.finish();
                                }
                            });
                            // With the deposit paid and isCreditLimit() true, the item is reported
                            // and the sheet dismissed with its dismiss listener still attached.
                            // Otherwise a limit warning is shown instead.
                            if (bean.isHasPayICBCInsure()) {
                                //  已缴纳保证金
                                if (bean.isCreditLimit()) {
                                    if (listener != null) {
                                        listener.onPayWaySelect(bean, getJFTBean());
                                    }
                                    dismiss();
                                } else {
                                    pop.setIcbcWarnType(CommonWarnPop.ICBCWarnType.DEPOSIT_CEREDIT_LIMIT);
                                    pop.showPopupWindow();
                                    setOnDismissListener(null);
                                    dismiss();
                                }
                                return;
                            } else {
                                //  未缴纳保证金
                                pop.setIcbcWarnType(CommonWarnPop.ICBCWarnType.DEPOSIT_NO);
                                pop.showPopupWindow();
                                setOnDismissListener(null);
                                dismiss();
                                return;
                            }
                        } else {
                            SRouter.nav(new ApplyICBCCreditRoute());
                            return;
                        }

                    } else if (bean.getPayWay().equals(PayWay.TONG_LIAN_PAY)) {
                        // Reached for a TONG_LIAN_PAY item that is not effective only when the
                        // onboarding block above did not return.
                        getHostContext().startActivity(new Intent(getHostContext(), TLCompanyRechargeActivity.class));
                        dismiss();
                    }

                }
            }
        });
        getData();
    }

    /**
     * Linear scan returning the first POCKET_MONEY_PAY_ICBC bean in adapter order, or null when
     * there is none.
     */
    private PayCenterWayAdapter.Bean getJFTBean() {
        List<PayCenterWayAdapter.Bean> list = mAdapter.getData();
        for (PayCenterWayAdapter.Bean bean : list) {
            if (bean.getPayWay().equals(PayWay.POCKET_MONEY_PAY_ICBC)) {
                return bean;
            }
        }
        return null;
    }


    @Override
    public void getData() {
        if (!CheckUtil.checkListIsEmpty(mAdapter.getData())) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (getP() != null) {
            getP().getData();
        }
    }

    @Override
    public void onClick(View v) {
        // The close icon finishes the whole host activity rather than only this sheet.
        if (v.getId() == R.id.ivClose) {
            mFragmentActivityShip.finish();
        }
    }


    @Override
    public void onItemSelect(PayCenterWayAdapter.Bean bean, int position) {
        if (bean == null) {
            return;
        }
        if (bean.getPayWay() == PayWay.BANK_CARD_PAY && bean.getBankModel() != null
                && "2".equals(bean.getBankModel().getDefaultChanel())
                && TextUtils.equals(bean.getBankModel().getFbzBindStatus(), "0")) {
            mFragmentActivityShip.getP().tlBindCard(bean.getBankModel());
            setOnDismissListener(null);
            mFragmentActivityShip.getP().setSelectPayWayModel(bean);
            dismiss();
            return;
        }
        if (bean.getPayWay() == PayWay.ALI_PAY) {
            WalletInfoModel walletInfoModel = getP().getWalletData();
            if (walletInfoModel != null
                    && walletInfoModel.getData() != null
                    && walletInfoModel.getData().getIsAdvanceOwner() == 1) {
                ApiModel apiModel = getP().getOwnerAccountInfo();
                // State "1" from the owner account info means the signing check failed: a toast is
                // shown and the sheet closes.
                if ("1".equals(apiModel.getState())) {
                    showToast("支付宝签约异常");
                    dismiss();
                    return;
                } else {
                    String host = apiModel.getData().toString();
                    if (host.startsWith("http") || host.startsWith("www")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(host.startsWith("www") ? "http://" + host : host));
                        if (intent.resolveActivity(getHostActivity().getPackageManager()) != null) {//验证是否许可符合条件的活动
                            getHostActivity().startActivity(intent);
                        }
                        dismiss();
                        return;
                    }
                }
            }
        }
        if (bean.isEffective()) {
            // 如果选择的是添加新卡,进行相应处理
            if (bean.isAddNewBankCardItem()) {
                SRouter.nav(new AddBankCardRoute());
                dismiss();
                return;
            }
            mAdapter.resetSelectByPosition(position);
            mSelectedPosition = position;
            if (listener != null) {
                listener.onPayWaySelect(bean, position);
            }
            // Only a PayCenterDialog listener closes the sheet after a pick; other listeners leave
            // it open with the new row highlighted.
            if (listener instanceof PayCenterDialog) {
                dismiss();
            }
        } else {
            // Items that are not effective show their own reason with a prompt to choose another
            // method, and nothing is selected.
            showToast(bean.getEffectiveNotMessage() + " 请选择其它支付方式 ");
        }

    }

    @Override
    public void getPayWayRateResult(boolean result, List<PayCenterWayAdapter.Bean> extraMsg, Object o) {
        if (result) {
            mNeedToRefreshData = false;
            try {
                if (userType == 1) {
                    setAdapterData(extraMsg, false);
                } else if (userType == 0) {
                    setAdapterData(extraMsg, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mAdapter.showError("数据获取失败");
        }
    }

    /**
     * Builds a filtered copy and appends it in one addData call, then shows the sheet. Channel and
     * port pairs used are bank card 3/1, Ali 2/0 and WeChat 1/0; all other ways are kept with a
     * zero charge. For example, with an entry {channel 2, port 0, unusable}, a cargo owner's
     * ALI_PAY bean is dropped, while a merchant's is kept with that entry's fee.
     */
    private void setAdapterData(List<PayCenterWayAdapter.Bean> extraMsg, boolean isCargo) {
        List<PayCenterWayAdapter.Bean> resultBean = new ArrayList<>();
        for (PayCenterWayAdapter.Bean bean : extraMsg) {
            bean.setShowRecommend(false);
            // The add-new-card row is recognised by its display name. It is kept, at zero charge,
            // only when the 3/1 entry exists and is usable.
            if ("添加新卡支付".equals(bean.getPayWayName())) {
                ServiceFeeModel.DataDTO feeBean = getFeeBean(3, 1);
                if (feeBean != null && feeBean.isUsable()) {
                    bean.setServiceCharge(0);
                    resultBean.add(bean);
                }
            } else if (bean.getPayWay() == PayWay.BANK_CARD_PAY) {
                if (isCargo) {
                    addBeanToList(resultBean, bean, 3, 1, true);
                } else {
                    addBeanToList(resultBean, bean, 3, 1, false);
                }
            } else if (bean.getPayWay() == PayWay.ALI_PAY) {
                if (isCargo) {
                    addBeanToList(resultBean, bean, 2, 0, true);
                } else {
                    addBeanToList(resultBean, bean, 2, 0, false);
                }
            } else if (bean.getPayWay() == PayWay.WECHAT_PAY) {
                if (isCargo) {
                    addBeanToList(resultBean, bean, 1, 0, true);
                } else {
                    addBeanToList(resultBean, bean, 1, 0, false);
                }
            } else if (bean.getPayWay() == PayWay.POCKET_MONEY_PAY) {
                bean.setServiceCharge(0);
                resultBean.add(bean);
            } else if (bean.getPayWay() == PayWay.POCKET_MONEY_PAY_HUIFU ||
                    bean.getPayWay() == PayWay.POCKET_MONEY_PAY_HUISHANG) {
                bean.setServiceCharge(0);
                resultBean.add(bean);
            } else if (bean.getPayWay() == PayWay.POCKET_MONEY_PAY_ICBC) {
                bean.setServiceCharge(0);
                resultBean.add(bean);
            } else {
                bean.setServiceCharge(0);
                resultBean.add(bean);
            }
        }
        mAdapter.addData(resultBean);
        show();
    }

    /**
     * With isNeedUsable the bean is added only when a usable entry exists, charged that entry's
     * fee. Without it the bean is always added, charged the entry's fee or 0 when no entry
     * matches.
     */
    private void addBeanToList(List<PayCenterWayAdapter.Bean> resultBean,
                               PayCenterWayAdapter.Bean bean,
                               int channel, int port,
                               boolean isNeedUsable) {
        ServiceFeeModel.DataDTO feeBean = getFeeBean(channel, port);
        if (isNeedUsable) {
            if (feeBean != null && feeBean.isUsable()) {
                bean.setServiceCharge(feeBean.getServiceFee());
                resultBean.add(bean);
            }
        } else {
            if (feeBean != null) {
                bean.setServiceCharge(feeBean.getServiceFee());
            } else {
                bean.setServiceCharge(0);
            }
            resultBean.add(bean);
        }
    }

    /**
     * Returns the first entry whose channel equals payType and port equals payTypeName; returns
     * null when there is no fee model or no match.
     */
    private ServiceFeeModel.DataDTO getFeeBean(int payType, int payTypeName) {
        if (serviceFeeModel != null) {
            for (ServiceFeeModel.DataDTO dataDTO : serviceFeeModel.getData()) {
                if (dataDTO.getChannel() == payType && dataDTO.getPort() == payTypeName) {
                    return dataDTO;
                }
            }
        }
        return null;
    }

    @Override
    public void getDataResult(boolean result, Object o) {
        if (!result) {
            mAdapter.showError("数据获取失败");
        }
    }

    @Override
    public PayModel getPayModel() {
        return mFragmentActivityShip.getHostView().getPayModel();
    }

    @Override
    public double getMoney() {
        return mFragmentActivityShip.getHostView().getMoney();
    }

    @Override
    public String getMoneyFormatE() {
        return mFragmentActivityShip.getHostView().getMoneyFormatE();
    }

    @Override
    public String getMoneyString() {
        return mFragmentActivityShip.getHostView().getMoneyString();
    }

    @Override
    public PayFrom getPayFrom() {
        return mFragmentActivityShip.getHostView().getPayFrom();
    }

    @Override
    @Deprecated
    public PayType getPayType() {
        return mFragmentActivityShip.getHostView().getPayType();
    }

    @Override
    public String getPayTypeStr() {
        return mFragmentActivityShip.getHostView().getPayTypeStr();
    }

    @Override
    public PayTypeForYLGJ getPayTypeForYLGJ() {
        return mFragmentActivityShip.getHostView().getPayTypeForYLGJ();
    }

    @Override
    public String getOrderId() {
        return mFragmentActivityShip.getHostView().getOrderId();
    }

    @Override
    public String getShopId() {
        return mFragmentActivityShip.getHostView().getShopId();
    }

    @Override
    public boolean isSupportPocketMoneyPay() {
        return mFragmentActivityShip.getHostView().isSupportPocketMoneyPay();
    }

    @Override
    public boolean isSupportBankCardPay() {
        return mFragmentActivityShip.getHostView().isSupportBankCardPay();
    }

    @Override
    public boolean isSupportWeChatPay() {
        return mFragmentActivityShip.getHostView().isSupportWeChatPay();
    }

    @Override
    public boolean isSupportAliPay() {
        return mFragmentActivityShip.getHostView().isSupportAliPay();
    }

    @Override
    public boolean showCost() {
        return mFragmentActivityShip.getHostView().showCost();
    }

    @Override
    public int getCostCurrentCount() {
        return mFragmentActivityShip.getHostView().getCostCurrentCount();
    }

    @Override
    public int getCostBiggerCount() {
        return mFragmentActivityShip.getHostView().getCostBiggerCount();
    }

    @Override
    public void setP(SP sp) {
        mPImpl = (PayCenterPayWayPImpl) sp;
    }

    @Override
    public void setPresenter(SP presenter) {
        setP(presenter);
    }

    @Override
    public PayCenterPayWayContract.P getP() {
        return mPImpl;
    }

    @Override
    public PayCenterPayWayContract.P getPresenter() {
        return getP();
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }

    @Override
    @Deprecated
    public AppCompatActivity getHostActivity() {
        return mFragmentActivityShip.getHostView().getHostActivity();
    }

    @Override
    public LoadingDialog getLoadingDialog() {
        return mFragmentActivityShip.getHostView().getLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        // Passes null content through to the host's loading dialog.
        showLoadingDialog(null);
    }

    @Override
    public void showLoadingDialog(String content) {
        mFragmentActivityShip.getHostView().showLoadingDialog(content);
    }

    @Override
    public void hideLoadingDialog() {
        mFragmentActivityShip.getHostView().hideLoadingDialog();
    }

    @Override
    public void showToast(String msg) {
        mFragmentActivityShip.getHostView().showToast(msg);
    }

    @Override
    public void destroyAllView() {
        mFragmentActivityShip = null;
        tvPayWayTitle = null;
        mRv = null;
        if (mPImpl != null) {
            mPImpl.destroy();
            mPImpl = null;
        }
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
    }

    @Override
    public void show() {
        super.show();
        if (mNeedToRefreshData) {
            getData();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * Set this before show() to force a fresh fetch when the sheet reappears.
     */
    public void setNeedToRefreshData(boolean needToRefreshData) {
        mNeedToRefreshData = needToRefreshData;
    }

    /**
     * An empty reason hides the label; any other text is shown in it.
     */
    public void setPayFailedReason(String payFailedReason) {
        if (tvPayFailedReason != null) {
            if (!StringUtil.isEmpty(payFailedReason)) {
                ViewUtil.setVisibility(tvPayFailedReason, true);
                tvPayFailedReason.setText(payFailedReason);
            } else {
                ViewUtil.setVisibility(tvPayFailedReason, false);
            }
        }
    }

    public PayWaySelectListener getListener() {
        return listener;
    }

    public void setPayWaySelectListener(PayWaySelectListener listener) {
        this.listener = listener;
    }

    public void setPayCenterP(PayCenterContract.P payCenterP) {
        this.payCenterP = payCenterP;
    }

    /**
     * The position overload comes from onItemSelect. The bean-pair overload comes from the ICBC
     * credit paths, with the second bean from getJFTBean(), possibly null.
     */
    public interface PayWaySelectListener {
        void onPayWaySelect(PayCenterWayAdapter.Bean bean, int position);

        void onPayWaySelect(PayCenterWayAdapter.Bean bean, PayCenterWayAdapter.Bean jftBean);
    }
}
