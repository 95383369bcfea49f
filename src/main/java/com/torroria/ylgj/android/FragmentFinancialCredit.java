/*
 * Shows a financial credit landing page whose commit button opens a result screen or an
 * application screen, chosen from the strings canApply and applicationState. getState sends an
 * application-state request for product 0 and the current user, then calls judgeWhichPageJumpTo
 * right after subscribing, so the second request does not wait on the first. judgeWhichPageJumpTo
 * shows the loading dialog and stores the order, payment and invoice totals that the rejection
 * message shows. mDialog is built in initView, so the request methods must run after it.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.app.ConfigUser;
import com.torroria.jmessage.takevideo.utils.LogUtils;
import com.torroria.new_ylgj.base.MvpActivity;
import com.torroria.ylgj.model.FinancialCreditListBody;
import com.torroria.ylgj.model.FinancialCreditListPayload;
import com.torroria.ylgj.model.getApplicationStateBody;
import com.torroria.ylgj.model.getApplicationStatePayload;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FragmentFinancialCredit extends MvpActivity implements View.OnClickListener {

    /**
     * Both views are assigned by FragmentFinancialCredit_ViewBinding from layout ids, not inside
     * this class.
     */
    SimpleToolBar mToolbar;
    TextView btnCommit;

    /**
     * Compared only with "0" and "1" in onClick; when canApply is "0", null or any other value
     * takes the rejection branch.
     */
    String applicationState;

    MaterialDialog mDialog;

    getApplicationStateBody body = new getApplicationStateBody();
    /**
     * Only "0" leads to the result screens; null or any other value opens
     * ActivityFinancialCreitMessage instead.
     */
    String canApply;

    /**
     * Totals start as "0", so the rejection message reads 0 for each until the credit list
     * response overwrites them.
     */
    String  orderCount="0";
    String  payCount="0";
    String  amountCount="0";

    @Override
    protected String getPageName() {
        return "金融贷款首页";
    }

    @Override
    protected int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.fragment_financial_credit;
    }

    @Override
    protected void initToolbar() {
        SimpleToolBar.backMode(this, R.id.toolbar, "金融贷款");
    }

    @Override
    protected void initView() {
        btnCommit.setOnClickListener(this);

        initToolbar();
   initDialog();
    }

    /**
     * Not cancelable, so the dialog stays until the credit list request dismisses it in onError or
     * onComplete.
     */
    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(this);
        mDialog.setCancelable(false);
    }

    /**
     * With canApply "0", state "0" opens the result screen with type 3, state "1" passes type 1
     * and the approval text, and any other state passes type 2 and the totals message.
     */
    @Override
    public void onClick(View v) {
        Log.e(getPageName(), "----" + canApply);
        Log.e(getPageName(), "----" + applicationState);
        if ("0".equals(canApply)) {
            if ("0".equals(applicationState)) {
                Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreditResult.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            } else if ("1".equals(applicationState)) {
                Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreditResult.class);
                intent.putExtra("message", "   审核通过，平台将会以电话形式与您进行沟通，请保持通讯畅通，谢谢。");
                intent.putExtra("type", 1);
                startActivity(intent);
            } else {
                // Newlines and tabs lay out three label and value rows; before any list response
                // each of the three values reads 0.
                String s="\n"+
                        "抱歉，你未达到平台信用额度的申请指标，截至到目前你在平台的交易数据为："+"\n"+"\n"+"\n"
                        +"你已完成的订单总数："+"\t\t\t"+orderCount+"单"+"\n"+"\n"
                        +"你累计的交易流水："+"\t\t\t\t"+payCount+"元"+"\n"+"\n"
                        +"你在平台的开票金额："+"\t\t\t"+amountCount+"元"+"\n";

                Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreditResult.class);
                intent.putExtra("message", s);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        } else {
            startActivity(new Intent(getApplicationContext(), ActivityFinancialCreitMessage.class));
        }
    }

    /**
     * Errors are logged with their cause and shown as a short toast; the credit list request
     * starts whatever this one does.
     */
    public void getState() {
        body.setProductId(0);
        body.setUserId(ConfigUser.getInstance().getUserId());
        bind(getDataLayer().getFreightDataSource().getApplicationState(body))
                .subscribe(new Observer<getApplicationStatePayload>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(getApplicationStatePayload o) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(getPageName(), "getApplicationState failed", e);
                        Toast.makeText(getApplicationContext(), "获取申请状态失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        judgeWhichPageJumpTo();
    }


    /**
     * The body asks for page 1 with 10 items and state 1 for the current user; the dialog shown
     * here closes in onError or onComplete.
     */
    public void judgeWhichPageJumpTo() {
        mDialog.show();
        LogUtils.e("请求金融贷款getFinancialCreditList");
        FinancialCreditListBody body=new FinancialCreditListBody();
        body.userId= ConfigUser.getInstance().getUserId();
        body.pageNum= 1;
        body.pageSize= 10;
        body.state= 1;

        bind(getDataLayer().getFreightDataSource().getFinancialCreditList(body))
                .subscribe(new Observer<FinancialCreditListPayload>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FinancialCreditListPayload payload) {
                        // orderCount and payCount are turned into text by concatenation before the
                        // empty check; amountCount is checked as it is, so null or empty becomes
                        // "0".
                        orderCount= TextUtils.isEmpty(payload.orderCount+"")?"0" : payload.orderCount+"";
                        payCount= TextUtils.isEmpty(payload.payCount+"")?"0" : payload.payCount+"";
                        amountCount= TextUtils.isEmpty(payload.amountCount)?"0" : payload.amountCount;
                    }

                    // On error the totals keep their earlier values and only the dialog is closed.
                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                    }
                });
    }

    /**
     * Called by Apollo when the named event is emitted; finishing takes this page off the back
     * stack.
     */
    @Receive("return_to_the_home_page")
    public void closeActivity() {
        finish();
    }
}
