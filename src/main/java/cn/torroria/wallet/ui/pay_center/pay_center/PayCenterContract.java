/*
 * Declares the contract between the pay center presenter (P) and its view (V), and both extend the
 * shared pay base contract. The view asks the presenter to start a payment or to switch the
 * selected pay way. The presenter answers with each channel's result, the service fee, and
 * requests to show the recharge or forgotten-password flow. PayCenterDialog implements V and
 * forwards most of those calls to another V that its host supplies.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import cn.torroria.constants.pay.PayModel;
import cn.torroria.wallet.model.ServiceFeeModel;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.ui.pay_center.base.PayBaseContract;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterWayAdapter;

import com.pelvotia.base.net.ApiModel;

/**
 * Description：支付中心 Contract
 */
public interface PayCenterContract {
    /**
     * Presenter side. It keeps the selected pay way, or a pair of them for combined payment. It
     * checks whether payment may start, fetches Alipay and WeChat parameters with or without a
     * prior exchange, and receives each channel's result.
     */
    interface P extends PayBaseContract.P {

        /**
         * 获取支付方式
         */
        PayCenterWayAdapter.Bean getSelectPayWayModel();

        /**
         * 设置主支付方式
         */
        void setSelectPayWayModel(PayCenterWayAdapter.Bean bean);

        /**
         * 设置混合支付的对应的支付方式
         */
        void setSelectPayWayModel(PayCenterWayAdapter.Bean first, PayCenterWayAdapter.Bean second);

        /**
         * 开始支付
         */
        void startPay();

        /**
         * 开始支付,会引导用户是否要兑换，并且在获取PayModel确认对方是否允许兑换
         */
        void startPayExchange(PayModel payModel);

        /**
         * 获取支付宝的支付参数
         */
        void getAliPayData();

        /**
         * 兑换后获取支付宝的参数
         */
        void getAliPayExchangeData(PayModel payModel);

        /**
         * 获取微信的支付参数
         */
        void getWeChatPayData();

        /**
         * 兑换后获取微信的支付参数
         */
        void getWeChatPayExchangeData(PayModel payModel);

        /**
         * 检测是否充值时，拦截器
         * true:可以支付 false：拦截
         */
        boolean checkCanStartPay();

        /**
         * 零钱支付，获取支付结果
         */
        void payResultOfPocketMoney(boolean isSuccess, Object data);

        /**
         * 微信支付，获取支付结果
         */
        void payResultOfWeChatPay(boolean isSuccess, String msg, Object data);

        /**
         * 支付宝支付，获取支付结果
         */
        void payResultOfAliPay(boolean isSuccess, String msg, Object data);

        /**
         * 银行卡支付，获取支付结果
         */
        void payResultOfBankCard(boolean isSuccess, Object data);

        /**
         * 获取服务费
         */
        void getServiceFee(String pay_order_id);

        /**
         * 通联绑卡，绑卡之后支付
         */
        void tlBindCard(BindBankCardModel.DataBean dataBean);

        /**
         * 允许收款
         */
        void getLianLianPayPermission(int permissionFlag, String orderId);

        /**
         * 拒绝收款
         *
         * @param permissionFlag
         * @param orderId
         */
        void refuseLianLianPayPermission(int permissionFlag, String orderId);
    }

    /**
     * View side. It supplies the entered password and the host's order data, and it redraws for
     * one or two selected pay ways.
     */
    interface V extends PayBaseContract.V {

        /**
         * 获取去支付时，输入的支付密码
         */
        String getInputPayPassword();

        /**
         * 跳转充值
         */
        void doRechargeDialog();

        /**
         * 进行忘记支付密码流程
         */
        void doForgetPayPasswordFunction();

        /**
         * 设置选中的支付方式，并且切换到紧凑视图，或者切换 处理混合支付时的视图切换
         */
        void setView(PayCenterWayAdapter.Bean first);

        /**
         * 处理混合支付时的视图切换
         */
        void setView(PayCenterWayAdapter.Bean first, PayCenterWayAdapter.Bean second);

        /**
         * 调用选择支付方式的弹出框
         */
        void showSelectPayWayDialog();


        /**
         * 微信支付，获取支付结果
         */
        void payResultOfWeChatPay(boolean isSuccess, Object data);

        /**
         * Alipay result for the view, like the WeChat one above without the message;
         * PayCenterDialog leaves it empty.
         */
        void payResultOfAliPay(boolean isSuccess, Object data);

        /**
         * 获取总金额，还有服务费(包括发票运费), 显示，初步加 or 完整显示
         */
        void setServiceFeeModel(ServiceFeeModel serviceFeeModel);

        /**
         * PayCenterDialog returns null here, so account info has to come from another V.
         */
        ApiModel getAccountInfo();

        /**
         * PayCenterDialog also returns null for this.
         */
        WalletInfoModel getWalletInfo();

        /**
         * PayCenterDialog returns its host V's dialog here, not itself.
         */
        PayCenterDialog getPayCenterDialog();

        /**
         * 显示密码错误，并且跳转到忘记支付密码流程
         */
        void showPayPasswordIsWrongDialog();

        /**
         * PayCenterDialog stores this amount as the money of the shared PayModel.
         */
        void setYlgjGetMoneyForFaPiaoResult(double money);
    }
}
