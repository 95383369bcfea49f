/*
 * Builds the list of payment options shown by the pay-center view and hands it to the view. The
 * base presenter's getPayWayRate runs first, then createData rebuilds the shared mData list and
 * publishes it through getPayWayRateResult. The options depend on the wallet data, the user type,
 * the payment type strings the view reports, and a channel code read from the "user"
 * SharedPreferences. Filtering by payment type runs last, so it sees every item added before it.
 */
package cn.torroria.wallet.ui.pay_center.pay_way;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.torroria.constants.pay.PayWay;
import cn.torroria.wallet.R;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.ui.pay_center.base.PayBasePImpl;
import cn.torroria.wallet.utils.BankUtils;

import com.pelvotia.base.util.CheckUtil;
import com.pelvotia.base.util.NumberUtil;
import com.torroria.common.config.ConfigModuleCommon;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PayCenterPayWayPImpl extends PayBasePImpl<PayCenterPayWayContract.V>
        implements PayCenterPayWayContract.P {

    /**
     * Rebuilt from empty by each createData call and passed by reference to the view, so later
     * rebuilds change the same list the view was given. Set to null by destroy.
     */
    private List<PayCenterWayAdapter.Bean> mData = new ArrayList<>();
    /**
     * Reset to false on every getData call.
     */
    private boolean hasAddNewBankCardPayTag;

    PayCenterPayWayPImpl(PayCenterPayWayContract.V v) {
        super(v);
    }

    @Override
    public void getData() {
        // The flag is cleared before the base load starts, so it never carries over from an
        // earlier load.
        hasAddNewBankCardPayTag = false;
        super.getData();
    }

    @Override
    public void getPayWayRate() {
        // The base rates must be loaded first, because createData reads the wallet data, bank list
        // and balance checks the base class holds.
        super.getPayWayRate();
        createData();
    }

    /**
     * Clears mData and fills it in display order, then publishes it. Two paths exist: advance
     * owners get only an Alipay advance item, unless the model's pay type is "ylgj_invoce_pay".
     * Everyone else gets balances, bank cards, third-party wallets and the loan item, then the
     * filters.
     */
    private void createData() {
        mData.clear();
        if (getWalletData() != null && getWalletData().getData() != null && getWalletData().getData().getIsAdvanceOwner() == 1
                && !TextUtils.equals(getV().getPayModel().getPayTypeStr(), "ylgj_invoce_pay")) {
            PayCenterWayAdapter.Bean bean = new PayCenterWayAdapter.Bean();
            bean.setPayWay(PayWay.ALI_PAY);
            bean.setImgResId(R.mipmap.pay_ic_pay_way_alipay);
            bean.setPayWayName("支付宝（垫付）");
            mData.add(bean);
            // The advance path returns after this without reading the channel or running the
            // filters below.
            getV().getPayWayRateResult(true, mData, null);
        }else {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
            // An absent key yields "", which matches none of the channel checks below, so no
            // channel-specific balances are added for basic users.
            String typeChannel = sharedPreferences.getString("USER_WLHYCHANNEL", "");
            // Balance and bank-card entries are only offered to users with a payment password. The
            // wallet, loan and add-card items below are added either way.
            if (checkHasPayPassword()) {
                if (ConfigModuleCommon.getSUser().getUserType() == 0) {//基础用户
                    if (getV().getPayModel().getPayTypeStr().equals("YLGJ_PAY_INSURANCE")) {//保险支付
                        // The balance check is passed as both flags, but only the first one,
                        // isEffective, and the type decide what addPocketMoney builds. Type 4 is
                        // the Tong Lian balance.
                        addPocketMoney(hasTLBalanceBiggerThanGoodsMoney(), hasTLBalanceBiggerThanGoodsMoney(), !CheckUtil.checkListIsEmpty(getBankList()), 4);
                        getV().getPayWayRateResult(true, mData, null);
                        // Insurance payment publishes right here, so no wallet, loan or add-card
                        // items are added and the filters at the end are skipped.
                        return;
                    } else {
                        addPocketMoney(hasTLBalanceBiggerThanGoodsMoney(), hasTLBalanceBiggerThanGoodsMoney(), !CheckUtil.checkListIsEmpty(getBankList()), 4);

                        // Channels 6 to 9 take the else branch, which adds only the Huifu balance.
                        // The other channels choose their extra balances in the checks below.
                        if (!"6".equals(typeChannel) && !"7".equals(typeChannel) && !"8".equals(typeChannel) && !"9".equals(typeChannel)) {
                            //添加账户余额
                            if (getV().isSupportPocketMoneyPay() && "4".equals(typeChannel)) {
                                // The account balance item passes false as its second flag. Its
                                // enabled state comes from hasBalanceAndBiggerThanGoodsMoney
                                // alone.
                                addPocketMoney(hasBalanceAndBiggerThanGoodsMoney(), false, !CheckUtil.checkListIsEmpty(getBankList()), 0);//账户余额
                                addPocketMoney(hashfBalanceAndBiggerThanGoodsMoney(), hashfBalanceAndBiggerThanGoodsMoney(), !CheckUtil.checkListIsEmpty(getBankList()), 1);//汇付余额
                            }
                            if (getV().isSupportPocketMoneyPay() && "5".equals(typeChannel)) {
                                addPocketMoney(hasBalanceAndBiggerThanGoodsMoney(), false, !CheckUtil.checkListIsEmpty(getBankList()), 0);//账户余额
                                addPocketMoney(hashsBalanceAndBiggerThanGoodsMoney(), hashsBalanceAndBiggerThanGoodsMoney(), !CheckUtil.checkListIsEmpty(getBankList()), 2);//徽商余额
                            }
                            if (getV().isSupportPocketMoneyPay() && "3".equals(typeChannel)) {
                                addPocketMoney(hasBalanceAndBiggerThanGoodsMoney(), false, !CheckUtil.checkListIsEmpty(getBankList()), 0);//账户余额
                                addPocketMoney(hashfBalanceAndBiggerThanGoodsMoney(), hashfBalanceAndBiggerThanGoodsMoney(), !CheckUtil.checkListIsEmpty(getBankList()), 1);//汇付余额

                            }
                            if (getV().isSupportPocketMoneyPay() && "1".equals(typeChannel)) {
                                addPocketMoney(hasBalanceAndBiggerThanGoodsMoney(), false, !CheckUtil.checkListIsEmpty(getBankList()), 0);//账户余额
                                addPocketMoney(hashfBalanceAndBiggerThanGoodsMoney(), hashfBalanceAndBiggerThanGoodsMoney(), !CheckUtil.checkListIsEmpty(getBankList()), 1);//汇付余额
                                // Type 3 is the ICBC balance, and its label depends on the JFT
                                // open status.
                                addPocketMoney(hasICBCBalanceAndBiggerThanGoodsMoney(), hasICBCBalanceAndBiggerThanGoodsMoney(), !CheckUtil.checkListIsEmpty(getBankList()), 3);//工行聚富通
                            }
                            if (getV().isSupportPocketMoneyPay() && "2".equals(typeChannel)) {
                                addPocketMoney(hasBalanceAndBiggerThanGoodsMoney(), false, !CheckUtil.checkListIsEmpty(getBankList()), 0);//账户余额
                            }
                        } else {//"6"、"7"、"8"、"9"
                            if (getV().isSupportPocketMoneyPay()) {
                                addPocketMoney(hashfBalanceAndBiggerThanGoodsMoney(), hashfBalanceAndBiggerThanGoodsMoney(), !CheckUtil.checkListIsEmpty(getBankList()), 1);
                            }
                        }


                    }
                } else if (ConfigModuleCommon.getSUser().getUserType() == 1) {//高级用户
                    // Advanced users get one item per bound card when the view supports card
                    // payment.
                    if (getV().isSupportBankCardPay() && !CheckUtil.checkListIsEmpty(getBankList())) {
                        for (int i = 0; i < getBankList().size(); i++) {
                            BindBankCardModel.DataBean bank = getBankList().get(i);
                            PayCenterWayAdapter.Bean bankBean = new PayCenterWayAdapter.Bean();
                            bankBean.setPayWay(PayWay.BANK_CARD_PAY);
                            // The label is the bank name plus the last four characters of the
                            // account number, so it expects account numbers of at least four
                            // characters. For example, account "6222001234" gives bank name +
                            // "1234".
                            bankBean.setPayWayName(bank.getBankName() + bank.getAccountNumber().substring(bank.getAccountNumber().length() - 4, bank.getAccountNumber().length()));
                            if (checkIsOilCardPayType()) {
                                bankBean.setPayBrief("免手续费");
                            }
                            bankBean.setImgResId(BankUtils.getBankIconResId(bank.getBankName()));
                            bankBean.setServiceCharge(0);
                            bankBean.setBankModel(bank);
                            //默认选择首个银行卡支付
                            if (!hasBalanceAndBiggerThanGoodsMoney() && i == 0) {
                                bankBean.setSelected(true);
                                bankBean.setShowRecommend(true);
                            } else {
                                bankBean.setSelected(false);
                                bankBean.setShowRecommend(false);
                            }
                            mData.add(bankBean);
                        }
                    }
                }
            }
            // Freight payment ("PAY_YUN_FEI") gets no WeChat or Alipay. Batch freight still gets
            // them.
            if (!getV().getPayTypeStr().equals("PAY_YUN_FEI")) {
                if (getV().isSupportWeChatPay()) {
                    PayCenterWayAdapter.Bean wechatBean = new PayCenterWayAdapter.Bean(
                            R.mipmap.pay_ic_pay_way_wechat, "微信", false, false, 0);
                    wechatBean.setPayWay(PayWay.WECHAT_PAY);
                    mData.add(wechatBean);
                }
                if (getV().isSupportAliPay()) {
                    PayCenterWayAdapter.Bean alipayBean = new PayCenterWayAdapter.Bean(
                            R.mipmap.pay_ic_pay_way_alipay, "支付宝", false, false, 0);
                    alipayBean.setPayWay(PayWay.ALI_PAY);
                    mData.add(alipayBean);
                }
            }
            // The loan item appears for single or batch freight unless the channel is "2". It is
            // always created with effective false; its status, open flag and credit-limit flag
            // come from the wallet data.
            if (getV().getPayTypeStr().equals("PAY_YUN_FEI") || getV().getPayTypeStr().equals("PAY_BATCH_YUN_FEI")) {//运费支付增加贷款支付
                if (!TextUtils.equals("2", typeChannel)) {
                    PayCenterWayAdapter.Bean bean = new PayCenterWayAdapter.Bean(R.mipmap.icon_payway_icbc_credit,
                            "物流企业专属贷", false, false, 0);
                    bean.setPayWay(PayWay.ICBC_CREADIT_PAY);
                    if (!TextUtils.isEmpty(getWalletData().getData().getEnterpriseLoanState())) {
                        bean.setIcbcCreditStatus(getWalletData().getData().getEnterpriseLoanState());
                        // Loan state "5" is the only one that shows the remaining credit in the
                        // label, rounded to two decimals with HALF_DOWN.
                        if ("5".equals(getWalletData().getData().getEnterpriseLoanState())) {
                            bean.setPayWayName("物流企业专属贷" +
                                    "（剩余￥" + NumberUtil.roundByRoundingMode(getWalletData().getData().getAvailableCredit(), 2, RoundingMode.HALF_DOWN) + "）");
                        }
                    }
                    bean.setCreditLimit(hasICBCCreditBiggerThanGoodsMoney());
                    bean.setHasPayICBCInsure(true);
                    bean.setEffective(false);
                    bean.setPayBrief("可贷300-1000万，年化率低至6%");
                    // Only JFT status "04" marks the loan item as open.
                    if ("04".equals(getWalletData().getData().getJftOpen())){//开通状态
                        bean.setOpen(true);
                    }else {
                        bean.setOpen(false);
                    }
                    mData.add(bean);
                }
            }
            if (getV().isSupportBankCardPay()) {
                // The add-new-card item is left out for channels 5 to 9.
                if (!"6".equals(typeChannel) && !"7".equals(typeChannel) && !"8".equals(typeChannel) && !"9".equals(typeChannel) && !"5".equals(typeChannel)) {
                    mData.add(createAddNewBankCardPayItem(false));
                }
            }
            //ICBC_PAY_INSURE保险工行支付、ylgj_invoce_pay运费发票支付或基础用户时去除部分支付方式
            if (getV().getPayTypeStr().equals("ICBC_PAY_INSURE") || getV().getPayTypeStr().equals("ylgj_invoce_pay") || ConfigModuleCommon.getSUser().getUserType() == 0) {
                // These filters run after all items are added, so they remove the ICBC balance and
                // card items added earlier for the same cases. Basic users (type 0) always reach
                // this block.
                cleanPayWay(mData, PayWay.BANK_CARD_PAY);//去除银行列表
                cleanPayWay(mData, PayWay.ICBC_CREADIT_PAY);
                cleanPayWay(mData, PayWay.POCKET_MONEY_PAY_ICBC);
                //去除 新增卡支付
                Iterator<PayCenterWayAdapter.Bean> iterator = mData.iterator();
                while (iterator.hasNext()) {
                    PayCenterWayAdapter.Bean bean = iterator.next();
                    if (bean.getPayWayName().contains("新卡支付"))
                        iterator.remove();
                }

            }
            if (getV().getPayTypeStr().equals("ylgj_invoce_pay")) {//运费发票支付
                cleanPayWay(mData, PayWay.ICBC_CREADIT_PAY);//去除工行贷款
            }
            getV().getPayWayRateResult(true, mData, null);
        }
    }

    /**
     * Builds one balance item from type. Type 0 is the account balance, 1 Huifu, 2 Huishang, 3
     * ICBC JFT and 4 Tong Lian; any other value adds an item with no pay way or label set. Amounts
     * are rounded to two decimals with HALF_DOWN, so a tie such as 0.125 becomes 0.12. The item
     * always starts unselected and not recommended.
     */
    private void addPocketMoney(boolean isEffective, boolean hasTLBalance, boolean hasICBCBankCard, int type) {
        PayCenterWayAdapter.Bean pocketBean = new PayCenterWayAdapter.Bean();
        if (type == 1) {
            pocketBean.setPayWay(PayWay.POCKET_MONEY_PAY_HUIFU);
            pocketBean.setImgResId(R.mipmap.huifu);
            pocketBean.setPayWayName("汇付余额（剩余￥" +
                    NumberUtil.roundByRoundingMode(getWalletData().getData().getHfAmount(), 2, RoundingMode.HALF_DOWN) + "）");
        } else if (type == 0) {
            pocketBean.setPayWay(PayWay.POCKET_MONEY_PAY);
            pocketBean.setImgResId(R.mipmap.icon_lian);
            pocketBean.setPayWayName("账户余额（剩余￥" +
                    NumberUtil.roundByRoundingMode(getWalletData().getData().getAmount(), 2, RoundingMode.HALF_DOWN) + "）");
        } else if (type == 2) {
            pocketBean.setPayWay(PayWay.POCKET_MONEY_PAY_HUISHANG);
            pocketBean.setImgResId(R.mipmap.hs_icon);
            pocketBean.setPayWayName("徽商余额（剩余￥" +
                    NumberUtil.roundByRoundingMode(getWalletData().getData().getHsAmount(), 2, RoundingMode.HALF_DOWN) + "）");
        } else if (type == 3) {
            pocketBean.setPayWay(PayWay.POCKET_MONEY_PAY_ICBC);
            pocketBean.setImgResId(R.mipmap.icon_pay_icbc);
            // For ICBC, "04" shows the JFT amount, "05" asks the user to reopen, and "0" or any
            // other status shows a promotional brief.
            if ("04".equals(getWalletData().getData().getJftOpen())){//开通状态
                pocketBean.setPayWayName("工行聚富通（剩余￥" +
                        NumberUtil.roundByRoundingMode(getWalletData().getData().getJftAmount(),2,RoundingMode.HALF_DOWN)
                        + "）");
                pocketBean.setOpen(true);
            }else if ("0".equals(getWalletData().getData().getJftOpen())){//未开通
                pocketBean.setOpen(false);
                pocketBean.setPayWayName("工行聚富通");
                pocketBean.setPayBrief("交易数据可作为工商银行贷款资产");
            }else if ("05".equals(getWalletData().getData().getJftOpen())){//开通失败，需要重新开通
                pocketBean.setOpen(false);
                pocketBean.setPayWayName("工行聚富通");
                pocketBean.setPayBrief("开通失败,请重新开通!");
            }else {
                pocketBean.setOpen(false);
                pocketBean.setPayWayName("工行聚富通");
                pocketBean.setPayBrief("交易数据可作为工商银行贷款资产");
            }
        }else if (type == 4) {
            pocketBean.setPayWay(PayWay.TONG_LIAN_PAY);
            pocketBean.setImgResId(R.mipmap.tl_icon);
            pocketBean.setPayWayName("通联余额（剩余￥" +
                    NumberUtil.roundByRoundingMode(getWalletData().getData().getTongLianMount(),
                            2, RoundingMode.HALF_DOWN) + "）");
        }
        pocketBean.setEffective(isEffective);
        // For oil-card payments this brief replaces any brief set above, including the ICBC one.
        if (checkIsOilCardPayType()) {
            pocketBean.setPayBrief("免手续费");
        }
        // The message is "0" when the item is usable and the insufficient-balance text otherwise.
        pocketBean.setEffectiveNotMessage(isEffective ? "0" : "零钱不足");
        pocketBean.setServiceCharge(0);
        pocketBean.setSelected(false);
        pocketBean.setShowRecommend(false);
        mData.add(pocketBean);

    }


    /**
     * The brief is set only for oil-card payments. Callers here pass false, so the item is created
     * with that flag off.
     */
    private PayCenterWayAdapter.Bean createAddNewBankCardPayItem(boolean isEffective) {
        return new PayCenterWayAdapter.Bean(R.mipmap.pay_ic_add_black, "添加新卡支付",
                checkIsOilCardPayType()
                        ? "该交易仅支持储蓄卡，且免手续费"
                        : null
                , false, isEffective, 0);
    }

    /**
     * @param payWayBeanList 当前的支持的支付方式列表
     * @param payWay         需要剔除的支付方式
     */
    private void cleanPayWay(List<PayCenterWayAdapter.Bean> payWayBeanList, PayWay payWay) {
        // A null or empty list is left untouched.
        if (payWayBeanList == null || payWayBeanList.size() == 0) {
            return;
        }
        // Matches are collected first and removed in one removeAll call, so the for-each never
        // changes the list it is walking. Pay ways are compared by identity, and every matching
        // item is removed, not just the first.
        List<PayCenterWayAdapter.Bean> removeWays = new ArrayList<>();
        for (PayCenterWayAdapter.Bean bean : payWayBeanList) {
            if (bean.getPayWay() == payWay) {
                removeWays.add(bean);
            }
        }
        payWayBeanList.removeAll(removeWays);
    }

    @Override
    public void destroy() {
        // After destroy, mData is null, so createData must not run again on this instance; its
        // clear call would throw.
        mData = null;
        super.destroy();
    }


}
