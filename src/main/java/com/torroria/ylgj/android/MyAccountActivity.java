/*
 * Shows a monthly freight payment record. A month picker steps one month back or forward, and each
 * change fetches that month's payment rows and total for the current user. A separate request
 * fills in the payout bank card shown at the top. mcurrDate, a "yyyy-MM" string, is the shared
 * state: init sets it to the current month, dateFormat shifts it, and both the pull-to-refresh
 * listener and the arrow clicks pass it to request. Rows land in mListData, which LVAdapter reads
 * directly, so the adapter is created only after the first successful response.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.android.volley.Request;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.js.JA;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class MyAccountActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_myaccount);
        // init must run before request because it sets mcurrDate and the views that the response
        // handler writes to; request and loadData are two separate requests and neither uses the
        // other's result.
        init();
        request(mcurrDate);
        loadData();
    }

    private void initToolbar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "运费记录");
    }

    private void init() {
        initToolbar();
        lv = (ListView) findViewById(R.id._lv);
        rlBank = (RelativeLayout) findViewById(R.id._rl_bank);
        rlBank.setOnClickListener(this);
        rlLeft = (RelativeLayout) findViewById(R.id._rl_left);
        rlLeft.setOnClickListener(this);
        rlRight = (RelativeLayout) findViewById(R.id._rl_right);
        rlRight.setOnClickListener(this);
        tvBank = (TextView) findViewById(R.id._tv_bank);
        tvDate = (TextView) findViewById(R.id._tv_date);
        tvCardno = (TextView) findViewById(R.id._tv_cardno);
        // The label and mcurrDate both come from the same "yyyy-MM" formatting of today, so the
        // month shown and the month requested start out equal.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        tvDate.setText(formatter.format(new Date()));
        mcurrDate = formatter.format(new Date());
        tvMoney = (TextView) findViewById(R.id._tv_money);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(cn.torroria.wallet.R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(com.torroria.android.ylgj.R.color.bg_orange);
        // Pull-to-refresh reloads the month currently selected, not today's month.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request(mcurrDate);
            }
        });
    }

    /**
     * Parses a "yyyy-MM" month, moves it one month back when isFist is true and one month forward
     * otherwise, stores the result in mcurrDate and also returns it; Calendar carries across
     * years, so January going back gives December of the previous year and December going forward
     * gives January of the next.
     */
    public String dateFormat(String date, boolean isFist) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        Date parsedMonth = null;
        try {
            parsedMonth = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(parsedMonth);
        if (isFist) {
            c.add(Calendar.MONTH, -1);
        } else {
            c.add(Calendar.MONTH, 1);
        }
        Date shiftedMonth = c.getTime();
        mcurrDate = formatter.format(shiftedMonth);
        return formatter.format(shiftedMonth);
    }

    /**
     * Fetches the rows and total for the month given as time, appended to ACCOUNT as the fbzId and
     * date query parameters.
     */
    private void request(String time) {
        String param = "?fbzId=" + ConfigUser.getInstance().getUserId() + "&date=" + time;
        jsonRequest(Request.Method.GET, ACCOUNT + param, null, "MyAccount", new RequestCallback() {

            @Override
            public void onRequestSuccess(Object response) {
                JSON jo = new JSON((JSONObject) response);
                String state = jo.getString("state");
                // Only state "0" updates the screen; any other state leaves the previous month's
                // rows and total in place while still stopping the refresh spinner.
                if (state.equals("0")) {
                    mListData = new JA(jo.getString("rows"));
                    //totalMoney
                    mfTotalMoney = jo.getString("totalMoney");
                    // The total is rounded to two decimals half-up and shown as a double: "12.345"
                    // becomes 12.35, but "12.5" shows as 12.5 because doubleValue drops trailing
                    // zeros.
                    double fd = Double.valueOf(mfTotalMoney);
                    BigDecimal total = BigDecimal.valueOf(fd);
                    double roundedTotal = total.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    tvMoney.setText(String.valueOf(roundedTotal));
                    // The adapter is built on the first success; later responses replace mListData
                    // and notifyDataSetChanged makes getCount and getView read the new array.
                    if (mLVAdapter == null) {
                        mLVAdapter = new LVAdapter();
                        lv.setAdapter(mLVAdapter);
                    } else {
                        mLVAdapter.notifyDataSetChanged();
                    }
                }
                // Stopping the spinner here and in onRequestFailed ends a pull-to-refresh after
                // either outcome.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onRequestFailed(int code, String errorMessage) {
                // A failure shows the error message in a dialog and keeps the old list and total.
                new SweetAlertDialog(MyAccountActivity.this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(errorMessage)
                        .show();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The bank row opens AMyCollectionAccount; the arrow rows shift mcurrDate, update the
        // label and request the new month.
        switch (v.getId()) {
            case R.id._rl_bank:
                Intent intent_collect = new Intent(MyAccountActivity.this, AMyCollectionAccount.class);
                startActivity(intent_collect);
                break;
            case R.id._rl_left:
                // dateFormat already assigns mcurrDate, so assigning its return value again stores
                // the same month.
                mcurrDate = dateFormat(mcurrDate, true);
                tvDate.setText(mcurrDate);
                request(mcurrDate);
                break;
            case R.id._rl_right:
                mcurrDate = dateFormat(mcurrDate, false);
                tvDate.setText(mcurrDate);
                request(mcurrDate);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the user's bank account for the header; the failure callback does nothing, so the
     * header keeps whatever text it had.
     */
    private void loadData() {
        String urlAdd = "?fbzId=" + ConfigUser.getInstance().getUserId();
        jsonRequest(Request.Method.GET, GET_BANK_INFO + urlAdd, null, "getCode", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object response) {
                JSON jo = new JSON((JSONObject) response);
                String state = jo.getString("state");
                if (state.equals("0")) {
                    String accountId = jo.getString("accountId");
                    String accountName = jo.getString("accountName");
                    String bankName = jo.getString("bankName");
                    String bankAccount = jo.getString("bankAccount");
                    // When CharacterCheck.isNull rejects accountId the header shows the bank name
                    // and a masked number from accountId's last four characters, e.g.
                    // "6222001234567890" gives "**** **** **** 7890"; Math.max keeps substring in
                    // range for shorter ids, so "12" gives "**** **** **** 12". Otherwise a prompt
                    // string is shown instead.
                    if (!CharacterCheck.isNull(accountId)) {
                        tvBank.setText(bankName);
                        String card = "**** **** **** " + accountId.substring(Math.max(0, accountId.length() - 4));
                        tvCardno.setText(card);
                    } else {
                        tvBank.setText("点此添加银行账户");
                    }
                }
            }

            @Override
            public void onRequestFailed(int code, String errorMessage) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics page start and end calls use the same page name in onResume and onPause,
        // matching getPageName.
        MobclickAgent.onPageStart("运费记录");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("运费记录");
        MobclickAgent.onPause(this);
    }

    @Override
    protected String getPageName() {
        return "运费记录";
    }

    /**
     * Caches one row's text views so getView looks them up only when it inflates a new row.
     */
    static class LVHolder {
        TextView tvType;
        TextView tvLoadName;
        TextView tvPay;
        TextView tvDate;
        TextView tvDepature;
        TextView tvNum;
    }

    /**
     * Binds each element of mListData to an il_trade row; getItem and getItemId both return the
     * position.
     */
    private class LVAdapter extends BaseAdapter {

        LVHolder holder;

        @Override
        public int getCount() {
            // getCount reads mListData, so the adapter must not be attached before mListData is
            // set; request creates it only after assigning the rows.
            return mListData.length();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Recycled views skip inflation and reuse the holder stored in their tag.
            if (convertView == null) {
                holder = new LVHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.il_trade, null);
                holder.tvType = (TextView) convertView.findViewById(R.id._tv_type);
                holder.tvLoadName = (TextView) convertView.findViewById(R.id._tv_loadname);
                holder.tvPay = (TextView) convertView.findViewById(R.id._tv_pay);
                holder.tvDate = (TextView) convertView.findViewById(R.id._tv_date);
                holder.tvDepature = (TextView) convertView.findViewById(R.id._tv_depature);
                holder.tvNum = (TextView) convertView.findViewById(R.id._tv_num);
                convertView.setTag(holder);
            }
            holder = (LVHolder) convertView.getTag();
            // orderPay is itself a JSON string nested in the row; its detail field fills the
            // departure text, while the other fields come from the row directly.
            JSON jo = mListData.getObject(i);
            String orderPay = jo.getString("orderPay");
            JSON ojo = new JSON(orderPay);
            holder.tvLoadName.setText(jo.getString("payPerson"));
            holder.tvDepature.setText(ojo.getString("detail"));
            holder.tvPay.setText(jo.getString("payTotal") + "元");
            holder.tvType.setText(jo.getString("payType"));
            holder.tvDate.setText(jo.getString("payTime"));
            holder.tvNum.setText(jo.getString("orderId"));
            return convertView;
        }

    }

    /**
     * mListData holds the selected month's rows, mcurrDate is the selected month as "yyyy-MM", and
     * mfTotalMoney keeps the raw total string from the last successful response.
     */
    JA mListData;
    RelativeLayout rlLeft;
    RelativeLayout rlRight;
    TextView tvDate;
    TextView tvMoney;
    TextView tvCardno;
    String mcurrDate;
    RelativeLayout rlBank;
    TextView tvBank;
    LVAdapter mLVAdapter;
    ListView lv;
    String mfTotalMoney;

    SwipeRefreshLayout mSwipeRefreshLayout;
}
