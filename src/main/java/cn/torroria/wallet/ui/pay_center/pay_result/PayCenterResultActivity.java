/*
 * Shows the outcome of a payment described by a PayResultModel that arrives in the intent under
 * "KEY_PAY_RESULT_DATA". The success flag and the pay type string choose the icon, the result
 * text, the reminder or failure reason, and which buttons appear. initView builds the screen from
 * mPayResultModel, while onNewIntent only replaces the model. The view binding sends both buttons
 * to onClick, which reads the same pay type to open an order screen. After a failure, onClick uses
 * btnSure's label to choose between closing and reopening the pay center. The check helpers also
 * read the user's app type from ConfigModuleCommon.
 */
package cn.torroria.wallet.ui.pay_center.pay_result;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.constants.app.AppType;
import cn.torroria.constants.pay.PayResultModel;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.wallet.R;
import cn.torroria.wallet.ui.pay_center.model.OrderFormSubmitBody;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.StatusBarUtil;
import com.pelvotia.base.util.StringUtil;
import com.pelvotia.base.util.ViewUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.hcdh.app.HCDHAppInsuranceListRoute;
import com.torroria.common.router.hcdh.app.HCDHAppOrderListRoute;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;

public class PayCenterResultActivity extends BaseActivity implements QMUILinkTextView.OnLinkClickListener {
    QMUITopBarLayout toolbar;// 标题栏
    ImageView ivIcon;
    TextView tvPayResult;
    QMUILinkTextView tvReminderOrPayFailedReason;
    TextView btnSure;
    TextView btnToOrder;
    /**
     * Filled from the intent extra by the ARouter injector, and replaced in onNewIntent only when
     * the new intent carries a non-null model.
     */
    PayResultModel mPayResultModel;

    @Override
    protected int setLayoutResId() {
        return R.layout.pay_activity_pay_result;
    }

    @Override
    protected void initToolbar() {
        // finish() does not end this method, so the toolbar is still set up; initView returns
        // early on the same null model and leaves the views untouched.
        if (mPayResultModel == null) {
            showToast("支付结果数据不存在");
            finish();
        }
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("支付结果");
        StatusBarUtil.immersive(getHostActivity());// 将 statusBar 设置成透明状态栏
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);// 设置toolbar的paddingTop以顶到window的最顶端
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The views are not rebuilt here, so a new model only affects later button clicks, which
        // read mPayResultModel again.
        if (intent.getParcelableExtra("KEY_PAY_RESULT_DATA") != null)
            mPayResultModel = intent.getParcelableExtra("KEY_PAY_RESULT_DATA");
        LogUtils.dTag("pay", "onNewIntent() =====> " + (intent != null ? intent.toString() : "null"));
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        LogUtils.dTag("pay", "getIntent() =====> " + (intent != null ? intent.toString() : "null"));
        // Without a model nothing is filled in and no link listener is set.
        if (mPayResultModel == null) {
            return;
        }
        Log.d("pay", "接受到的 payResultModel = " + mPayResultModel.toString());
        if (mPayResultModel.isPaySuccess()) {
            ivIcon.setImageResource(R.mipmap.pay_ic_pay_center_success_green);
            // The order button starts hidden on success and is shown again only by the pay type
            // cases below; a null pay type keeps it hidden.
            ViewUtil.setVisibility(btnToOrder, false);
            if (mPayResultModel.getPayTypeStr() != null) {
                switch (mPayResultModel.getPayTypeStr()) {
                    case "MALL_SHOP_ID":
                    case "MALL_ORDER_ID":
                    // Mall and oil card payments show the order button. The reminder text appears
                    // only when checkIsBuyOilCard also passes the app type check, for example app
                    // type HCDH with pay type "OIL_CARD".
                    case "OIL_CARD":
                        ViewUtil.setVisibility(btnToOrder, true);
                        if (checkIsBuyOilCard()) {
                            ViewUtil.setVisibility(tvReminderOrPayFailedReason, true);
                            // First purchase means getCostCurrentCount() is 0; any other count
                            // shows the recharge reminder instead.
                            if (checkIsFirstTimeToBuyOilCard()) {
                                tvReminderOrPayFailedReason.setText(StringUtils.getString(R.string.reminder_of_oil_card_first_time_buy));
                            } else {
                                tvReminderOrPayFailedReason.setText(StringUtils.getString(R.string.reminder_of_oil_card_recharge));
                            }
                        }
                        break;
                    case "HCDH_PAY_BAO_ZHENG_JIN":
                        // 支付保证金不用添加查看按钮
                        ViewUtil.setVisibility(btnToOrder, false);
                        break;
                    case "HCDH_PAY_INSURANCE":
                        // 有 orderId 才显示查看按钮
                        ViewUtil.setVisibility(btnToOrder, !StringUtil.isEmpty(mPayResultModel.getOrderId()));
                        break;
                    case "PAY_YUN_FEI":
                        // 支付运费显示去订单详情的按钮
                        ViewUtil.setVisibility(btnToOrder, true);
                        break;
                    // These types fall through with no change, so the order button stays hidden
                    // from the earlier default.
                    case "YLGJ_PAY_SHUI_JIN":
                    case "YLGJ_FA_PIAO":
                        break;
                    default:
                        ViewUtil.setVisibility(btnToOrder, false);
                        break;
                }
            }
        } else {
            ivIcon.setImageResource(R.mipmap.pay_ic_pay_center_failed_red);
            btnToOrder.setVisibility(View.GONE);
            // The label set here is the signal onClick uses later: "确定" closes the screen, and any
            // other label reopens the pay center.
            if (checkOrderIsCanPayRetryWhenPayFailed()) {
                btnSure.setText("更改支付方式");
            } else {
                btnSure.setText("确定");
            }
            tvReminderOrPayFailedReason.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(mPayResultModel.getPayFailedReason())) {
                tvReminderOrPayFailedReason.setText(mPayResultModel.getPayFailedReason());
            } else {
                tvReminderOrPayFailedReason.setText("暂无支付失败原因");
            }
        }
        // A non-empty description from the model takes priority over the generic success or
        // failure text.
        if (!StringUtil.isEmpty(mPayResultModel.getPayDescription())) {
            tvPayResult.setText(mPayResultModel.getPayDescription());
        } else {
            tvPayResult.setText(mPayResultModel.isPaySuccess() ? "支付成功" : "支付失败");
        }
        // Links in the reminder or failure text, such as phone numbers, are reported to the
        // OnLinkClickListener methods of this activity.
        tvReminderOrPayFailedReason.setOnLinkClickListener(this);
    }

    /**
     * Called by the view binding for both btnSure and btnToOrder. It uses mPayResultModel without
     * a null check, so it relies on the buttons only being reachable after a model was received.
     */
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnToOrder) {
            // Whatever the pay type, including null or a type with no target screen, the activity
            // closes after this block.
            if (mPayResultModel.getPayTypeStr() != null) {
                switch (mPayResultModel.getPayTypeStr()) {
                    case "MALL_SHOP_ID":
                    case "MALL_ORDER_ID":
                    case "OIL_CARD":
                        ARouter.getInstance().build("/mall/order/revised/my_order_delegate").withInt("index", 0).navigation();
                        break;
                    case "HCDH_PAY_BAO_ZHENG_JIN":
                        SRouter.nav(new HCDHAppOrderListRoute());
                        break;
                    case "HCDH_PAY_INSURANCE":
                        SRouter.nav(new HCDHAppInsuranceListRoute());
                        break;
                    case "PAY_YUN_FEI":
                        SRouter.nav(new OrderDetailRoute(mPayResultModel.getOrderId()));
                        break;
                    case "YLGJ_PAY_SHUI_JIN":
                    case "YLGJ_FA_PIAO":
                    default:
                        break;
                }
            }
            finish();// 处理逻辑后关闭自身
        } else if (id == R.id.btnSure) {
            // The comparison uses the exact text set in initView, so any change to that label must
            // be made in both places.
            if ("确定".equals(btnSure.getText().toString())) {
                finish();
            } else {
                // Passes the same model back so the pay center can retry the same order.
                SRouter.nav(new PayCenterMainRoute(mPayResultModel));//重新唤起支付Activity
            }
        }
    }

    /**
     * 判断是否购买加油卡
     */
    private boolean checkIsBuyOilCard() {
        // 只针对华车到家的加油卡显示
        if ((ConfigModuleCommon.getSUser().getAppType() != AppType.HCDH.getAppType())
                && (ConfigModuleCommon.getSUser().getAppType() != AppType.HCDH_IN_MAll.getAppType())) {
            // Both HCDH app types must fail for this to return false. For example, an HCDH_IN_MAll
            // user still passes this check.
            return false;
        }
        if (mPayResultModel == null) {
            return false;
        }
        if (mPayResultModel.getPayTypeStr() == null) {
            return false;
        }
        switch (mPayResultModel.getPayTypeStr()) {
            case "OIL_CARD":
                return true;
            default:
                return false;
        }
    }

    /**
     * 判断是否第一次购买加油卡
     */
    private boolean checkIsFirstTimeToBuyOilCard() {
        // Returns false whenever checkIsBuyOilCard does, so a cost count of 0 counts only for HCDH
        // oil card purchases.
        if (!checkIsBuyOilCard()) {
            return false;
        }
        return mPayResultModel.getCostCurrentCount() == 0; // 首次购买的花费次数为 0
    }

    /**
     * 标记当前的支付是否有更改支付方式的功能
     */
    private boolean checkOrderIsCanPayRetryWhenPayFailed() {
        if (mPayResultModel == null) {
            return false;
        }
        // Example: a model with money 0 fails here even for "MALL_ORDER_ID" with an order id, so
        // the button reads "确定".
        if (mPayResultModel.getMoney() <= 0) { // 免费的情况下即使支付失败也不准重新支付的
            return false;
        }
        if (mPayResultModel.getPayTypeStr() == null) {
            return false;
        }
        switch (mPayResultModel.getPayTypeStr()) {// 可以再支付的只有下面几个场合
            case "MALL_SHOP_ID": //商铺支付，重要是 shopId 值
                // Each retryable type needs the identifier that the pay center reuses. For
                // example, "MALL_SHOP_ID" with an empty shopId returns false.
                return !StringUtil.isEmpty(mPayResultModel.getShopId());
            case "MALL_ORDER_ID": //商城支付，重要是 orderId 值
                return !StringUtil.isEmpty(mPayResultModel.getOrderId());
            case "HCDH_PAY_BAO_ZHENG_JIN": //支付保证金订单，重要是OrderForm对象
                // A retry of a deposit payment is possible only when the extra data is the
                // submitted order form body.
                if (mPayResultModel.getOtherData() != null && mPayResultModel.getOtherData() instanceof OrderFormSubmitBody) {
                    return true;
                }
                return false;
            case "HCDH_PAY_INSURANCE": //支付保险不支持重新支付
                return false;
            case "OIL_CARD": //加油卡，重要是 orderId 值
                return !StringUtil.isEmpty(mPayResultModel.getOrderId());
            default:
                return false;
        }
    }


    @Override
    public void onTelLinkClick(String phoneNumber) {
        PhoneUtils.dial(phoneNumber); // 点击处为电话号码就直接拨打电话
    }

    @Override
    public void onMailLinkClick(String mailAddress) {

    }

    @Override
    public void onWebUrlLinkClick(String url) {

    }

}
