/*
 * Runs an oil-fee payment. start packs the amount and the order list (as JSON) into the intent,
 * and onCreate unpacks them, shows a pay-center popup with the amount and prepares a loading popup
 * that lists the orders. On confirm, the dismiss listener is removed, the loading popup is shown
 * and payOilFee sends the request. On error, the loading popup is dismissed and the activity
 * finishes. Dismissing the pay popup without confirming also finishes the activity.
 */
package com.torroria.ylgj.ui.qyt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.util.callback.SimpleObservable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.utils.basepopup.BasePopupWindow;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.ui.popup.PayCenterPop;

import java.lang.reflect.Type;
import java.util.ArrayList;

@Deprecated
public class PayQYTUtilsActivity extends BaseActivity {
    private PayOilFeeComfirLoadingPop payOilFeeComfirLoadingPop;
    private String amount;
    private ArrayList<String> orders;

    public static void start(Context context, String amount, ArrayList<String> orders) {
        Intent intent = new Intent(context, PayQYTUtilsActivity.class);
        intent.putExtra("amount", amount);
        // onCreate reads the orders back as a JSON string
        intent.putExtra("orders", new Gson().toJson(orders));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        amount = getIntent().getStringExtra("amount");
        String orders = getIntent().getStringExtra("orders");
        // The anonymous TypeToken subclass keeps the generic type ArrayList<String>, so Gson
        // builds a list of strings rather than a raw list.
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        Gson gson = new Gson();
        this.orders = gson.fromJson(orders, type);
        mPayCenterPop = new PayCenterPop(this, new PayCenterPop.onPasswordComfir() {
            @Override
            public void onPasswordComfir(String payWay) {
                // Removing the dismiss listener first keeps the activity open when the pay popup
                // closes after confirmation, so the loading popup stays up during the request.
                mPayCenterPop.setOnDismissListener(null);
                payOilFeeComfirLoadingPop.showPopupWindow();
                // The string the pay popup hands back is sent as the request's password.
                payOilFee(payWay);
            }
        });
        mPayCenterPop.setTitle("油费支付");
        mPayCenterPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        mPayCenterPop.setTvMoney("￥" + amount);
        mPayCenterPop.showPopupWindow();
        // The confirm callback uses this field. It is set within this same onCreate call, before
        // the user can confirm.
        payOilFeeComfirLoadingPop = new PayOilFeeComfirLoadingPop(this);
        // Puts one order per line, so ["A1","B2"] becomes "A1\nB2".
        payOilFeeComfirLoadingPop.setOrderAndAmount(amount, String.join("\n", this.orders));
    }

    /**
     * Declared after onCreate but assigned there, before the confirm callback can read it.
     */
    private PayCenterPop mPayCenterPop;

    private void payOilFee(String password) {
        OilPayReq req = new OilPayReq();
        req.setPassword(password);
        req.setList(orders);
        // The user id comes from the current session user held in the common config.
        req.setUserId(ConfigModuleCommon.getSUser().getUserId());
        bind(getDataLayer().getFreightDataSource().payOilFee(req)).subscribe(new SimpleObservable<BaseResp>() {
            @Override
            public void onNext(BaseResp baseResp) {

            }

            // Only the error path acts here: it closes the loading popup and leaves the screen.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                payOilFeeComfirLoadingPop.dismiss();
                finish();
            }
        });

    }
}
