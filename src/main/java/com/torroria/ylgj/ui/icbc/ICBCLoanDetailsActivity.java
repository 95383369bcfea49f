/*
 * Shows the details of one loan. start puts a LoanListModel.RecordsDTO in the Intent, and onCreate
 * reads it back and copies its non-empty strings into the text views. When the record has a loan
 * number, onCreate also asks the data layer for that loan's repayment items, which getLoanDetail
 * hands to a LoanDetailsItemAdapter shown in a non-scrolling RecyclerView. The view fields are
 * assigned by ICBCLoanDetailsActivity_ViewBinding. The flagHide field is shared by the initial
 * setup and the arrow's click handler, so the llHide section and the arrow icon always reflect the
 * same collapsed or expanded state.
 */
package com.torroria.ylgj.ui.icbc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.ui.icbc.model.LoanDetailsLitItemModel;
import com.torroria.ylgj.ui.icbc.model.LoanListModel;

import java.util.ArrayList;
import java.util.List;

public class ICBCLoanDetailsActivity extends BaseActivity {
    SimpleToolBar toolBar;
    TextView tv_repay_type;
    TextView tv_amount;
    TextView tv_no;
    TextView tv_ser_no;
    TextView tv_loan_time;
    TextView tv_loan_term;
    TextView tv_loan_rate;
    TextView tv_repayment_method;
    TextView tv_repayment_bank_card;
    ImageView iv_arrow_bottom;
    TextView tv_investor;
    TextView mTvTime;
    RecyclerView rvlist;
    LinearLayout llHide;

    private boolean flagHide = true;
    private LoanDetailsItemAdapter loanDetailsItemAdapter;

    /**
     * Entry point for opening this screen; the extra key "recordsDTO" must match the key onCreate
     * reads with getSerializableExtra.
     */
    public static void start(Context context, LoanListModel.RecordsDTO recordsDTO) {
        Intent starter = new Intent(context, ICBCLoanDetailsActivity.class);
        starter.putExtra("recordsDTO", recordsDTO);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_icbc_back_details);
        toolBar.backMode(this, "借款详情");
        if (getIntent() != null) {
            // This is null when the extra is missing; then every view keeps its layout text and no
            // repayment items are requested.
            recordsDTO = (LoanListModel.RecordsDTO) getIntent().getSerializableExtra("recordsDTO");
            if (recordsDTO != null) {
                if (!TextUtils.isEmpty(recordsDTO.getTradeDate())) {
                    // The trade date fills two views, and the header gets a suffix, so a date
                    // string D becomes "D借款(元)".
                    mTvTime.setText(recordsDTO.getTradeDate() + "借款(元)");
                    tv_loan_time.setText(recordsDTO.getTradeDate());

                }
                // The amount is written even when other fields are empty; the concatenation turns
                // whatever getAmount returns into text.
                tv_amount.setText(recordsDTO.getAmount() + "");

                if (!TextUtils.isEmpty(recordsDTO.getFreightNums())) {
                    tv_no.setText("运单编号：" + recordsDTO.getFreightNums());
                }

                if (!TextUtils.isEmpty(recordsDTO.getLoanNo())) {
                    tv_ser_no.setText(recordsDTO.getLoanNo());
                    // Repayment items are fetched only when a loan number exists; without one, the
                    // list below stays empty.
                    getLoanDetail(recordsDTO.getLoanNo());
                }

                if (!TextUtils.isEmpty(recordsDTO.getLoanTermDesc())) {
                    tv_loan_term.setText(recordsDTO.getLoanTermDesc());
                }

                if (!TextUtils.isEmpty(recordsDTO.getLoanRateDesc())) {
                    tv_loan_rate.setText(recordsDTO.getLoanRateDesc());
                }

                if (!TextUtils.isEmpty(recordsDTO.getRepaymentType())) {
                    tv_repayment_method.setText(recordsDTO.getRepaymentType());
                }

                if (!TextUtils.isEmpty(recordsDTO.getRepaymentNankNo())) {
                    tv_repayment_bank_card.setText(recordsDTO.getRepaymentNankNo());
                }

                if (!TextUtils.isEmpty(recordsDTO.getLend())) {
                    tv_investor.setText(recordsDTO.getLend());
                }
            }
        }
        // The list starts with an empty adapter, and getLoanDetail later replaces its data with
        // the server result.
        loanDetailsItemAdapter = new LoanDetailsItemAdapter(new ArrayList<>());
        // The overridden layout manager reports that it cannot scroll vertically, so the
        // RecyclerView never scrolls on its own.
        rvlist.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvlist.setAdapter(loanDetailsItemAdapter);

        // flagHide starts true, so the section opens hidden with the down arrow; these two lines
        // must match what the click handler sets.
        llHide.setVisibility(flagHide ? View.GONE : View.VISIBLE);
        iv_arrow_bottom.setImageResource(flagHide ? R.mipmap.icon_arrow_down : R.mipmap.icon_arrow_top);
        iv_arrow_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and reapplies visibility and icon together, e.g. the
                // first tap shows llHide and switches to the up arrow.
                flagHide = !flagHide;
                llHide.setVisibility(flagHide ? View.GONE : View.VISIBLE);
                iv_arrow_bottom.setImageResource(flagHide ? R.mipmap.icon_arrow_down : R.mipmap.icon_arrow_top);
            }
        });
    }

    /**
     * Subscribes to the data layer's loan-detail request through bind; a null response or null
     * data leaves the current list unchanged.
     */
    private void getLoanDetail(String loadNo) {
        bind(getDataLayer().getFreightDataSource().getLoanDetails(loadNo)).subscribe(new SimpleObservable<BaseResp<List<LoanDetailsLitItemModel>>>() {
            @Override
            public void onNext(BaseResp<List<LoanDetailsLitItemModel>> listBaseResp) {
                if(listBaseResp!=null && listBaseResp.getData()!=null){
                    loanDetailsItemAdapter.setNewData(listBaseResp.getData());
                }

            }
        });
    }

    /**
     * Set once in onCreate from the Intent extra.
     */
    private LoanListModel.RecordsDTO recordsDTO;
}
