package cn.torroria.wallet.ui.pay_center.base;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayType;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.ui.pay_center.PayWayRateResult;

import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;

import io.reactivex.Observable;

import java.util.List;

public interface PayBaseContract {
    interface V extends SV {
        /**
         * 数据获取完成后由 p 回调，返回获取结果
         *
         * @param res 是否成功
         * @param msg 附加信息
         */
        void getDataResult(boolean res, Object msg);

        PayModel getPayModel();

        @Deprecated
        PayType getPayType();

        String getPayTypeStr();

        PayTypeForYLGJ getPayTypeForYLGJ();

        String getShopId();
        double getMoney();
        String getMoneyString();
        String getOrderId();
        String getMoneyFormatE();

        //*****************判断是否可用
        /* 是否支持 支付宝支付 */
        boolean isSupportAliPay();

        /* 是否支持 微信支付 */
        boolean isSupportWeChatPay();

        /* 是否支持 银行卡支付 */
        boolean isSupportBankCardPay();

        /* 是否支持 口袋宝 支付 */
        boolean isSupportPocketMoneyPay();

        /* 其他 */
        // 是否显示交易费用 true 显示 false 隐藏
        boolean showCost();

        /* 错误提示处理 */
        int getCostBiggerCount();
        int getCostCurrentCount();
        PayFrom getPayFrom();
    }

    interface P extends SP {
        //*****************钱包数据相关********
        //获取钱包数据
        WalletInfoModel getWalletData();
        //获取货主账户信息
        ApiModel getOwnerAccountInfo();

        //钱包余额是否大于所需金额
        boolean hasBalanceAndBiggerThanGoodsMoney();
        
        boolean hashfBalanceAndBiggerThanGoodsMoney();

        boolean hashsBalanceAndBiggerThanGoodsMoney();

        //工银钱包余额是否大于所需金额
        boolean hasICBCBalanceAndBiggerThanGoodsMoney();

        //工银钱包信用度是否大于所需金额
        boolean hasICBCCreditBiggerThanGoodsMoney();

        // 通联钱包余额是否大于所需金额
        boolean hasTLBalanceBiggerThanGoodsMoney();

        //是否有工银保证金
        boolean hasPayICBCInsure();

        //*****************银行卡数据相关********
        List<BindBankCardModel.DataBean> getBankList();

        //*****************密码验证*************
        boolean checkHasPayPassword();
        Observable<Boolean> checkPayPasswordIsRight(String psw);


        void getData();

        //*****************支付方式费率*********
        List<PayWayRateResult.DataBean> getPayRateList();

        //*****************其他数据*************

        //根据用户 appType 判断是否是 HCDH
        boolean checkIsHCDH();

        //根据用户 appType 判断是否是 YLGJ
        boolean checkIsYLGJ();

        //根据用户 appType 判断是否是 WHB（WHB_CYZ 或 WHB_FBZ）
        boolean checkIsWHB();

        // 是否是 HCDH 或 WHB 用户使用油卡付款
        boolean checkIsOilCardPayType();
    }
}
