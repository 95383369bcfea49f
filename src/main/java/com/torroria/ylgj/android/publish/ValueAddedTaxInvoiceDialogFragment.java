/*
 * Collects company, mailing and goods details for a value-added tax invoice on a freight order,
 * works out the tax and the amount due, and then either opens InvoceDetailActivity with everything
 * or, when wlhy is 1, submits it straight to the server. afterCreate reads the intent extras
 * (order id, amount, electronic flag, rate type), installs the delivery-way and count/price
 * listeners, picks the rate and calls countPay. onResume reloads the stored invoice details
 * through getCompanyInfo into fillUiData. The fields rate, amtMoney, isElect and tackTicketsType
 * are shared by countPay, the submit handler and savaSubmitInvoceTaxInfo. Direct submission chains
 * saveInvoBaseInfo and then saveTaxInfo, and the second call runs only after the first succeeds.
 */
package com.torroria.ylgj.android.publish;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.annotations.Receive;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.contants.ConfigParms;
import com.torroria.common.model.invoce.InvoceInfoResult;
import com.torroria.common.model.invoce.InvoiceRateConfigModel;
import com.torroria.common.model.invoce.SaveInvoInfoReq;
import com.torroria.common.model.invoce.SaveInvoceTaxInfoReq;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.android.publish.invoce.InvoceDetailActivity;
import com.torroria.ylgj.android.publish.invoce.popup.UnitPopup;
import com.torroria.ylgj.model.ApiResponResult;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Activity whose view fields and click handler are bound by ButterKnife.bind in onCreate. Most of
 * the logic reads these views at submit time rather than caching their values.
 */
public class ValueAddedTaxInvoiceDialogFragment extends BaseActivity {

    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.cd_company_name)
    EditText cdCompanyName;
    @BindView(R.id.cd_company_id_num)
    EditText cdCompanyIdNum;
    @BindView(R.id.cd_company_bank_name)
    EditText cdCompanyBankName;
    @BindView(R.id.cd_company_bank_num)
    EditText cdCompanyBankNum;
    @BindView(R.id.cd_company_tel)
    EditText cdCompanyTel;
    @BindView(R.id.cd_company_address)
    EditText cdCompanyAddress;
    @BindView(R.id.cd_company_postAddress)
    EditText cdCompanyPostAddress;
    @BindView(R.id.cd_company_postAddressDetail)
    EditText cdCompanyPostAddressDetail;
    @BindView(R.id.cd_company_accpetName)
    EditText cdCompanyAccpetName;
    @BindView(R.id.cd_company_acceptNamePhone)
    EditText cdCompanyAcceptNamePhone;
    @BindView(R.id.cd_email_address)
    EditText cdEmailAddress;
    @BindView(R.id.tv_invoce_post_pay)
    TextView tvInvocePostPay;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.rg_tack_tickets_way)
    RadioGroup mRgTackTicketsWay;
    @BindView(R.id.ll_post_address)
    LinearLayout llPostAddress;
    @BindView(R.id.tv_invoce_price)
    TextView tvInvocePrice;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    /**
     * Shows the "pay" amount passed in the intent; nothing else in this class reads it back.
     */
    @BindView(R.id.et_total_pay)
    EditText etTotalPay;
    @BindView(R.id.tv_invoce_total_pay)
    TextView tvInvoceTotalPay;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.ll_unit)
    LinearLayout mLlUnit;
    /**
     * Free-text unit, shown only after the unit popup returns an empty selection; it is read only
     * while mUnit is empty.
     */
    @BindView(R.id.et_unit)
    EditText mEtUnit;
    /**
     * Count and price are linked by two watchers so that count times price stays near amtMoney;
     * editing either one rewrites the other.
     */
    @BindView(R.id.et_count)
    EditText mEtCount;

    @BindView(R.id.et_goods_name)
    EditText mEtGoodsName;
    @BindView(R.id.et_cate)
    EditText mEtCate;

    @BindView(R.id.et_pro_name)
    EditText mEtProName;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @BindView(R.id.ll_title1)
    LinearLayout llTitle1;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    /**
     * Label showing the current rate; every place that changes rate also updates this text.
     */
    @BindView(R.id.tv_rate)
    TextView mTvRate;

    //发票费用
    private double rate = 0.0336;
    /**
     * Electronic-invoice flag from the intent: it shows the email row, hides the delivery choice,
     * forces the email check and drops the 20 postage from allPay.
     */
    private boolean isElect = false;
    private double allPay = 0;//总金额
    /**
     * Tax amount, amtMoney times rate, recomputed by countPay and sent to the detail page as
     * "ratePay".
     */
    private double ratePay = 0;
    /**
     * Order amount from the "pay" extra (0 if absent). It is the base for the tax and the dividend
     * in both count/price watchers.
     */
    private double amtMoney = 0;

    /**
     * allPay formatted by countPay with at most two decimals; this string, not the double, goes
     * out as "allPay".
     */
    private String allPayString;
    /**
     * Last result from getCompanyInfo, stored even when unsuccessful. While it is null or has no
     * data, isUpdateData returns true, so the form's own details are sent.
     */
    private InvoceInfoResult invoceBean = null;
    /**
     * Order id from the "id" extra; sent as freightNums in the tax request and as "freightNumber"
     * to the detail page.
     */
    private String freightNumber = "";
    /**
     * Passed through unchanged as the "invoceunit" extra.
     */
    private String invoceHostUnit = "";
    /**
     * Besides showing or hiding the address block, value 1 adds 20 to allPay for paper invoices
     * and makes the four mailing fields mandatory.
     */
    private int tackTicketsType = 1;//1邮递2自取
    /**
     * Selected unit; an empty value means the custom text in mEtUnit is used instead, both in
     * validation and in savaSubmitInvoceTaxInfo.
     */
    private String mUnit = "吨";
    /**
     * When 1, this screen hides both title rows and the post address, fetches the server rate,
     * skips mailing validation and submits directly instead of opening the detail page.
     */
    private int wlhy = 0;


    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // With no intent, every field keeps its default and no listeners, rate label or amounts
        // are set up.
        if (getIntent() == null) {
            return;
        } else {
            freightNumber = getIntent().getStringExtra("id");
            invoceHostUnit = getIntent().getStringExtra("invoceunit");
            isElect = getIntent().getBooleanExtra("isElect", false);
            amtMoney = getIntent().getDoubleExtra("pay", 0);
            // String.valueOf of a double, so a pay of 1500 shows as "1500.0".
            etTotalPay.setText(String.valueOf(amtMoney));
            toolbar.backMode(ValueAddedTaxInvoiceDialogFragment.this, "开票");
            // The email row appears only for electronic invoices, matching the email check on
            // submit.
            llEmail.setVisibility(isElect ? View.VISIBLE : View.GONE);
            mEtGoodsName.setText(getIntent().getStringExtra("goodsType"));
        }

        // Read again outside the else branch; the hidden rows stay hidden because fillUiData
        // re-shows the address block only when wlhy is not 1.
        wlhy = getIntent().getIntExtra("wlhy", 0);
        if (wlhy == 1) {
            llTitle.setVisibility(View.GONE);
            llTitle1.setVisibility(View.GONE);
            llPostAddress.setVisibility(View.GONE);
        }

        // The radio listener is attached before any rate is set; it calls countPay only when the
        // checked button changes.
        cbChange();
        initView();

        // Electronic invoices always start at 9%. Paper invoices use the "type" extra: 1 (also the
        // default when missing) gives 9%, and any other value gives 3.36%.
        if (isElect) {
            rate = 0.09;
            mTvRate.setText("税率：9%");
        } else {
            if (getIntent().getIntExtra("type", 1) == 1) {
                rate = 0.09;
                mTvRate.setText("税率：9%");
            } else {
                rate = 0.0336;
                mTvRate.setText("税率：3.36%");
            }
        }
        // Example: amtMoney 1000 at 9% on a paper invoice sent by post gives tax "90" and amount
        // due "110".
        countPay();

        if (wlhy == 1) {
            // The server rate arrives asynchronously and may replace the rate set above; its
            // handler calls countPay again.
            getInvoiceRate();//获取最新发票税率
        }
    }

    /**
     * The two watchers refer to each other. Each one detaches the other while writing, so a write
     * does not bounce back and overwrite the field the user is typing in.
     */
    private TextWatcher countWatcher;
    private TextWatcher priceWatcher;

    private void initView() {
        // Derives price = amtMoney / count with two decimals; for example 1000 / 3 gives "333.33".
        countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String countText = mEtCount.getText().toString().trim();
                    // An empty or zero count clears the price. Text that is no number, such as
                    // ".", throws and is caught below, leaving the price as it was.
                    if (!TextUtils.isEmpty(countText) && Double.parseDouble(countText) != 0) {
                        double newPrice = amtMoney / Double.parseDouble(countText);
                        // Without this removal, setText would fire priceWatcher, which would
                        // rewrite the count from the rounded price while the user is still typing.
                        mEtPrice.removeTextChangedListener(priceWatcher);
                        mEtPrice.setText(String.format("%.2f", newPrice));
                        mEtPrice.addTextChangedListener(priceWatcher);
                    } else {
                        mEtPrice.removeTextChangedListener(priceWatcher);
                        mEtPrice.setText("");
                        mEtPrice.addTextChangedListener(priceWatcher);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Mirror of countWatcher: count = amtMoney / price, for example 1000 / 250 gives "4.00".
        priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String priceText = mEtPrice.getText().toString().trim();
                    if (!TextUtils.isEmpty(priceText) && Double.parseDouble(priceText) != 0) {
                        double newCount = amtMoney / Double.parseDouble(priceText);
                        mEtCount.removeTextChangedListener(countWatcher);
                        mEtCount.setText(String.format("%.2f", newCount));
                        mEtCount.addTextChangedListener(countWatcher);
                    } else {
                        mEtCount.removeTextChangedListener(countWatcher);
                        mEtCount.setText("");
                        mEtCount.addTextChangedListener(countWatcher);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Attached only after both watchers exist, because each one's body refers to the other.
        mEtCount.addTextChangedListener(countWatcher);
        mEtPrice.addTextChangedListener(priceWatcher);

        // Company name and credit code come from the "user" preferences (empty when the keys are
        // absent). They are made non-focusable, and fillUiData never writes them, so they cannot
        // be edited on this screen.
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        String businessName = sharedPreferences.getString("businessName", "");
        String businessNumber = sharedPreferences.getString("businessNumber", "");
        cdCompanyName.setText(businessName);
        cdCompanyIdNum.setText(businessNumber);
        cdCompanyName.setFocusable(false);
        cdCompanyIdNum.setFocusable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_value_added_tax_invoice;
    }

    @Override
    protected String getPageName() {
        return "增值税发票";
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Runs on every return to this screen, so coming back from the detail page refreshes
     * invoceBean and overwrites the editable fields with the server values.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCompanyInfo();
    }

    /**
     * Fetches the stored invoice details for the current user. On success it keeps the result and
     * fills the form; on error it only hides the loading dialog, so invoceBean keeps its previous
     * value.
     */
    private void getCompanyInfo() {
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().getInvoceInfoResult(ConfigModuleCommon.getSUser().getUserId()))
                .subscribe(new SimpleNextObserver<InvoceInfoResult>() {
                    @Override
                    public void onNext(InvoceInfoResult result) {
                        hideLoadingDialog();
                        invoceBean = result;
                        fillUiData(result);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sets visibility for the chosen invoice kind and fills the editable fields from the server
     * record, when there is one; company name and credit code are not touched here.
     */
    private void fillUiData(InvoceInfoResult result) {
        if (isElect) {
            tvInvocePostPay.setVisibility(View.INVISIBLE);
            llPostAddress.setVisibility(View.GONE);
            mRgTackTicketsWay.setVisibility(View.GONE);
        } else {
            tvInvocePostPay.setVisibility(View.VISIBLE);
            // For paper invoices the address block is re-shown only when delivery is by post and
            // wlhy is not 1, so fillUiData does not undo the hiding done in afterCreate.
            if (tackTicketsType == 1 && wlhy != 1) {
                llPostAddress.setVisibility(View.VISIBLE);
            }
            // The displayed postage of 20 is the same amount countPay adds to allPay for mailed
            // paper invoices.
            tvInvocePostPay.setText("邮费:" + "20" + "元");
            mRgTackTicketsWay.setVisibility(View.VISIBLE);
        }
        if (result != null && result.isSuccess() && result.getData() != null) {

            cdCompanyBankName.setText(result.getData().getAccountBank());
            cdCompanyBankNum.setText(result.getData().getAccountNum());
            cdCompanyTel.setText(result.getData().getCompanyTel());
            cdCompanyAddress.setText(result.getData().getCompanyAddress());
            cdCompanyPostAddress.setText(result.getData().getConsigneeCity());
            cdCompanyPostAddressDetail.setText(result.getData().getConsigneeAddress());
            cdCompanyAccpetName.setText(result.getData().getConsignee());
            cdCompanyAcceptNamePhone.setText(result.getData().getConsigneePhone());
            cdEmailAddress.setText(result.getData().getEmail());
        }
    }

    /**
     * True when any server field differs from the trimmed form text, or when the result is missing,
     * unsuccessful or has no data (no stored record to send), meaning the detail page must get the
     * new details; false when every field matches.
     */
    private boolean isUpdateData(InvoceInfoResult result) {

        if (result != null && result.isSuccess()) {
            //后台返回的数据  非null
            if (result.getData() != null) {
                // Checks run in a fixed order and the first mismatch returns. Because name and
                // credit code come from preferences, a server record that differs from them also
                // counts as changed.
                if (!result.getData().getCompanyName().equals(cdCompanyName.getText().toString().trim())) {
                    return true;
                }

                if (!result.getData().getCreditCode().equals(cdCompanyIdNum.getText().toString().trim())) {
                    return true;
                }
                if (!result.getData().getAccountBank().equals(cdCompanyBankName.getText().toString().trim())) {
                    return true;
                }

                if (!result.getData().getAccountNum().equals(cdCompanyBankNum.getText().toString().trim())) {
                    return true;
                }

                if (!result.getData().getCompanyTel().equals(cdCompanyTel.getText().toString().trim())) {
                    return true;
                }

                if (!result.getData().getCompanyAddress().equals(cdCompanyAddress.getText().toString().trim())) {
                    return true;
                }

                if (!result.getData().getConsigneeCity().equals(cdCompanyPostAddress.getText().toString().trim())) {
                    return true;
                }

                if (!result.getData().getConsigneeAddress().equals(cdCompanyPostAddressDetail.getText().toString().trim())) {
                    return true;
                }

                if (!result.getData().getConsignee().equals(cdCompanyAccpetName.getText().toString().trim())) {

                    return true;
                }

                if (!result.getData().getConsigneePhone().equals(cdCompanyAcceptNamePhone.getText().toString().trim())) {
                    return true;
                }

                if (!result.getData().getEmail().equals(cdEmailAddress.getText().toString().trim())) {

                    return true;
                }

            } else {
                return true;
            }

        } else {
            return true;
        }

        return false;
    }

    /**
     * Listens to the delivery choice: post sets type 1 and shows the address block and postage,
     * self-pickup sets type 2 and hides them. Both recompute the amounts, because postage depends
     * on the type.
     */
    private void cbChange() {
        mRgTackTicketsWay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_mail) //user select post
                {
                    tackTicketsType = 1;
                    llPostAddress.setVisibility(View.VISIBLE);
                    tvInvocePostPay.setVisibility(View.VISIBLE);
                    countPay();
                } else if (checkedId == R.id.rb_self_pick) {//自提
                    tackTicketsType = 2;
                    llPostAddress.setVisibility(View.GONE);
                    tvInvocePostPay.setVisibility(View.GONE);
                    countPay();
                }
            }
        });
    }

    /**
     * BigDecimal(double) keeps the double's exact binary value, and the product is converted back
     * to double. For example, 1000 at 3.36% gives tax 33.6, an amount due of 53.6 by post, and
     * 33.6 for self-pickup or an electronic invoice.
     */
    private void countPay() {
        BigDecimal bigDecimalPay = new BigDecimal(amtMoney);
        BigDecimal bigDecimalRate = new BigDecimal(rate);
        ratePay = bigDecimalPay.multiply(bigDecimalRate).doubleValue();
        if (isElect) {
            //电票不算邮费
            allPay = ratePay;
        } else {
            if (tackTicketsType == 1) {
                allPay = ratePay + 20;
            } else {
                allPay = ratePay;
            }
        }


        // "0.##" shows at most two decimals and drops trailing zeros, so 110.0 displays as "110"
        // and 33.60 as "33.6".
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        tvInvocePrice.setText("税金:" + decimalFormat.format(ratePay) + "元");
        allPayString = decimalFormat.format(allPay);
        tvInvoceTotalPay.setText("应付金额:" + allPayString + "元");
    }

    /**
     * Null or empty input is rejected before the regex. Otherwise it needs alphanumeric runs
     * optionally split by '-', '|' or '.', an '@', dot-ended domain labels, and a final label of
     * at least two letters; "a.b@x-y.com" matches, while "ab@host" has no dot and fails.
     */
    public boolean isEmail(String email) {
        if (null == email || "".equals(email)) return false;
        Pattern p = Pattern.compile("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");//复杂匹配
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * The submit button validates the fields in a fixed order; the first failure shows a toast and
     * returns, so later fields are not checked. The unit row opens the unit popup.
     */
    @OnClick({R.id.tv_btn, R.id.ll_unit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn:

                if (TextUtils.isEmpty(cdCompanyBankName.getText().toString().trim())) {
                    ToastUtils.show("输入开户银行名称");
                    return;
                }

                if (TextUtils.isEmpty(cdCompanyBankNum.getText().toString().trim())) {
                    ToastUtils.show("输入开户银行账号");
                    return;
                }

                if (TextUtils.isEmpty(cdCompanyTel.getText().toString().trim())) {
                    ToastUtils.show("输入公司电话");
                    return;
                }


                if (TextUtils.isEmpty(cdCompanyAddress.getText().toString().trim())) {
                    ToastUtils.show("输入公司地址");
                    return;
                }
                // Passes when a preset unit is chosen or custom text is present. Since mUnit
                // starts as "吨", this check fails only after the popup returns an empty selection
                // and the custom field stays blank.
                if (TextUtils.isEmpty(mUnit) && TextUtils.isEmpty(mEtUnit.getText().toString().trim())) {
                    ToastUtils.show("输入单位");
                    return;
                }
                if (TextUtils.isEmpty(mEtCount.getText().toString().trim())) {
                    ToastUtils.show("输入数量");
                    return;
                }
                // Only the count is checked for a positive value; the price is derived from it by
                // the watchers. A count that is no number, such as a lone ".", counts as 0.
                double count;
                try {
                    count = Double.parseDouble(mEtCount.getText().toString().trim());
                } catch (NumberFormatException e) {
                    count = 0;
                }
                if (count <= 0) {
                    ToastUtils.show("输入正确的数量和单价");
                    return;
                }
                // Electronic invoices need a valid email. A blank email gets a custom centered
                // toast with part of its text coloured; an invalid one gets a plain toast.
                if (isElect) {
                    if (TextUtils.isEmpty(cdEmailAddress.getText().toString().trim())) {
                        Toast toast = new Toast(this);
                        SpannableString spannableString = new SpannableString("请填写接收邮箱,电子发票将通过邮件的形式发到你的邮箱里请注意查收！");
                        // The span from index 3 up to, but not including, 6 colours three
                        // characters of the message with the base module's primary colour.
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.pelvotia.base.R.color.colorPrimary)), 3, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        View view1 = LayoutInflater.from(this).inflate(R.layout.toast_invoce_edit_email, null);
                        TextView tvContent = view1.findViewById(com.pelvotia.base.R.id.content);
                        tvContent.setText(spannableString);
                        toast.setView(view1);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    } else if (!isEmail(cdEmailAddress.getText().toString().trim())) {
                        showToast("请输入正确的邮箱");
                        return;
                    }
                }
                // Paper invoices sent by post need all four mailing fields, except when wlhy is 1,
                // where the address block is hidden.
                if (!isElect) {
                    if (tackTicketsType == 1 && wlhy != 1) {
                        if (TextUtils.isEmpty(cdCompanyPostAddress.getText().toString().trim())) {
                            ToastUtils.show("输入发票邮寄地址的区域");
                            return;
                        }
                        if (TextUtils.isEmpty(cdCompanyPostAddressDetail.getText().toString().trim())) {
                            ToastUtils.show("输入发票邮寄详细地址");
                            return;
                        }
                        if (TextUtils.isEmpty(cdCompanyAccpetName.getText().toString().trim())) {
                            ToastUtils.show("输入发票收件人");
                            return;
                        }
                        if (TextUtils.isEmpty(cdCompanyAcceptNamePhone.getText().toString().trim())) {
                            ToastUtils.show("输入发票收件人的联系电话");
                            return;
                        }
                    }
                }
                Intent intent = new Intent(this, InvoceDetailActivity.class);
                SaveInvoInfoReq invoInfoReq = new SaveInvoInfoReq();
                invoInfoReq.setAccountBank(cdCompanyBankName.getText().toString().trim());
                invoInfoReq.setAccountNum(cdCompanyBankNum.getText().toString().trim());
                invoInfoReq.setAppType("1");
                invoInfoReq.setCompanyName(cdCompanyName.getText().toString().trim());
                invoInfoReq.setCompanyTel(cdCompanyTel.getText().toString().trim());
                invoInfoReq.setCompanyAddress(cdCompanyAddress.getText().toString().trim());
                invoInfoReq.setConsignee(cdCompanyAccpetName.getText().toString().trim());
                invoInfoReq.setConsigneeAddress(cdCompanyPostAddressDetail.getText().toString().trim());
                invoInfoReq.setConsigneeCity(cdCompanyPostAddress.getText().toString().trim());
                invoInfoReq.setConsigneePhone(cdCompanyAcceptNamePhone.getText().toString().trim());
                invoInfoReq.setEmail(cdEmailAddress.getText().toString().trim());
                invoInfoReq.setCreditCode(cdCompanyIdNum.getText().toString().trim());
                // The base-info request is built from the trimmed form text whether or not it ends
                // up in the intent; the direct path always sends it.
                invoInfoReq.setUserId(ConfigModuleCommon.getSUser().getUserId());
                // "1" only when rate is 0.0336 (the fixed 3.36% or a server rate of "3.36");
                // every other rate maps to "2".
                invoInfoReq.setTaxType(rate == 0.0336 ? "1" : "2");
                // Changed details, or any with no stored record behind them, go to the detail page
                // as the new request with type 1; unchanged ones send the stored server record with
                // type 2.
                boolean isUpdate = isUpdateData(invoceBean);
                if (isUpdate) {
                    intent.putExtra("baseinfo", invoInfoReq);
                    intent.putExtra("type", 1);
                } else {
                    intent.putExtra("result_baseinfo", invoceBean);
                    intent.putExtra("type", 2);
                }
                // The tax request is built from the current form values and the intent extras,
                // then tagged with the wlhy channel.
                SaveInvoceTaxInfoReq invoceTaxInfoReq = savaSubmitInvoceTaxInfo();
                invoceTaxInfoReq.setWlhyChannel(wlhy);
                intent.putExtra("invoceTaxInfo", invoceTaxInfoReq);
                intent.putExtra("amtMoney", amtMoney);
                // Uses the string from the last countPay, which the rate or delivery choice may
                // have changed since the screen opened.
                intent.putExtra("allPay", allPayString);
                intent.putExtra("freightNumber", freightNumber);
                intent.putExtra("ratePay", ratePay);
                intent.putExtra("isElect", isElect);
                intent.putExtra("invoceunit", invoceHostUnit);
                intent.putExtra("wlhy", wlhy);
                //网络货运直接提交，其余进入发票详情页
                if (wlhy == 1) {
                    // The direct path saves the base info and then the tax info itself, without
                    // using isUpdate or the intent built above.
                    saveInvoBaseInfo(invoInfoReq, invoceTaxInfoReq);
                } else {
                    startActivity(intent);
                }
                break;
            case R.id.ll_unit:
                // The popup is recreated on each click. Its callback stores the choice in mUnit;
                // an empty choice switches the row to "自定义" and shows the custom unit field.
                UnitPopup unitPopup = new UnitPopup(this);
                unitPopup.setBackgroundColor(getResources().getColor(com.pelvotia.base.R.color.transparent));
                unitPopup.setSelectUnitListener(new UnitPopup.SelectUnitListener() {
                    @Override
                    public void onSelect(String value) {
                        mUnit = value;
                        if (TextUtils.isEmpty(value)) {
                            mTvUnit.setText("自定义");
                            mEtUnit.setVisibility(View.VISIBLE);
                        } else {
                            mTvUnit.setText(value);
                            mEtUnit.setVisibility(View.GONE);
                        }
                    }
                });
                unitPopup.showPopupWindow(mLlUnit);
                break;
        }
    }

    /**
     * Builds the tax request from the goods fields, the order extras ("addrs", "carsNum",
     * "carTypes") and the chosen unit, and nests a copy of the company and mailing details as
     * BaseinfoInvoiceDTOBean.
     */
    private SaveInvoceTaxInfoReq savaSubmitInvoceTaxInfo() {
        SaveInvoceTaxInfoReq taxInfoReq = new SaveInvoceTaxInfoReq();
        taxInfoReq.setAddress(getIntent().getStringExtra("addrs"));
        taxInfoReq.setGoodsName(mEtGoodsName.getText().toString().trim());
        taxInfoReq.setProjectName(mEtProName.getText().toString().trim());
        // When ConfigParms reports isHongyanUser, plate number and car type are sent as empty
        // strings instead of the intent extras.
        if (ConfigParms.getInstance().isHongyanUser()) {
            //红岩版本没有车牌号和车辆类型
            taxInfoReq.setPlateNum("");
            taxInfoReq.setCarType("");
        } else {
            taxInfoReq.setPlateNum(getIntent().getStringExtra("carsNum"));
            taxInfoReq.setCarType(getIntent().getStringExtra("carTypes"));
        }
        // Same rule as the validation on submit: an empty mUnit means the custom text is used.
        if (TextUtils.isEmpty(mUnit)) {
            taxInfoReq.setUnit(mEtUnit.getText().toString().trim());
        } else {
            taxInfoReq.setUnit(mUnit);
        }
        // Price and count are sent as the text shown in the fields, for example "333.33" and "3",
        // not recomputed from amtMoney.
        taxInfoReq.setPrice(mEtPrice.getText().toString().trim());
        taxInfoReq.setNumber(mEtCount.getText().toString().trim());
        taxInfoReq.setSpecifications(mEtCate.getText().toString().trim());
        taxInfoReq.setEmail(cdEmailAddress.getText().toString().trim());
        // Electronic invoices are sent as way "1" with no sendType. Paper invoices are sent as way
        // "2" with sendType "1" for post or "2" for self-pickup.
        if (isElect) {
            taxInfoReq.setInvoiceTheWay("1");
        } else {
            taxInfoReq.setInvoiceTheWay("2");
            taxInfoReq.setSendType(String.valueOf(tackTicketsType));
        }
        //需要设置税率类型
        taxInfoReq.setTaxType(rate == 0.0336 ? "1" : "2");
        taxInfoReq.setFreightNums(freightNumber);
        SaveInvoceTaxInfoReq.BaseinfoInvoiceDTOBean baseinfoInvoiceDTO = new SaveInvoceTaxInfoReq.BaseinfoInvoiceDTOBean();
        baseinfoInvoiceDTO.setAccountBank(cdCompanyBankName.getText().toString());
        baseinfoInvoiceDTO.setAccountNum(cdCompanyBankNum.getText().toString());
        baseinfoInvoiceDTO.setAppType("1");
        baseinfoInvoiceDTO.setCompanyTel(cdCompanyTel.getText().toString().trim());
        baseinfoInvoiceDTO.setCompanyAddress(cdCompanyAddress.getText().toString().trim());
        baseinfoInvoiceDTO.setCompanyName(cdCompanyName.getText().toString().trim());
        baseinfoInvoiceDTO.setConsignee(cdCompanyAccpetName.getText().toString().trim());
        baseinfoInvoiceDTO.setConsigneePhone(cdCompanyAcceptNamePhone.getText().toString());
        baseinfoInvoiceDTO.setCreditCode(cdCompanyIdNum.getText().toString().trim());
        baseinfoInvoiceDTO.setConsigneeCity(cdCompanyPostAddress.getText().toString().trim());
        baseinfoInvoiceDTO.setEmail(cdEmailAddress.getText().toString().trim());
        baseinfoInvoiceDTO.setConsigneeAddress(cdCompanyPostAddressDetail.getText().toString());
        baseinfoInvoiceDTO.setTaxType(rate == 0.0336 ? "1" : "2");
        baseinfoInvoiceDTO.setUserId(ConfigModuleCommon.getSUser().getUserId());
        taxInfoReq.setBaseinfoInvoiceDTO(baseinfoInvoiceDTO);
        return taxInfoReq;
    }

    /**
     * Closes this screen; annotated to receive "finish_invoce_page".
     */
    @Receive("finish_invoce_page")
    public void finishPage() {
        finish();
    }


    /**
     * Second step of the direct path: it shows the server message whatever the outcome and calls
     * finish on getHostActivity() only when the save succeeded.
     */
    private void saveTaxInfo(SaveInvoceTaxInfoReq taxInfoReq) {
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().saveInvoceTaxInfo(taxInfoReq))
                .subscribe(new SimpleNextObserver<ApiResponResult>() {
                    @Override
                    public void onNext(ApiResponResult result) {
                        hideLoadingDialog();
                        ToastUtils.show(result.getMessage());
                        if (result.isSuccess()) {
                            getHostActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * First step of the direct path: it saves the base details and continues to saveTaxInfo only
     * on success. An unsuccessful response just hides the dialog, with no message.
     */
    private void saveInvoBaseInfo(SaveInvoInfoReq invoInfoReq, SaveInvoceTaxInfoReq invoceTaxInfoReq) {

        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().saveInvoceInfo(invoInfoReq))
                .subscribe(new SimpleNextObserver<ApiResponResult>() {
                    @Override
                    public void onNext(ApiResponResult result) {
                        // The dialog is hidden before saveTaxInfo shows its own, so the two
                        // loading dialogs never overlap.
                        hideLoadingDialog();
                        if (result.isSuccess()) {
                            saveTaxInfo(invoceTaxInfoReq);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }

    /***
     * 获取发票费率配置(网络货运)
     * */
    private void getInvoiceRate() {

        // Runs without a loading dialog. Only a non-null model with state 0 is applied; anything
        // else, including an error, leaves the rate chosen in afterCreate.
        bind(getDataLayer().getFreightDataSource().getInvoiceRate())
                .subscribe(new SimpleNextObserver<InvoiceRateConfigModel>() {
                    @Override
                    public void onNext(InvoiceRateConfigModel invoiceRateConfigModel) {
                        if (invoiceRateConfigModel != null && invoiceRateConfigModel.getState() == 0) {
                            try {
                                // Missing data or a value that is not a decimal number throws
                                // inside this try and is swallowed, so the current rate and label
                                // stay unchanged.
                                String rateStr = invoiceRateConfigModel.getData().getValue();
                                BigDecimal rateDecimal = new BigDecimal(rateStr);
                                // The value is a percentage; dividing by 100 is exact, so "9"
                                // gives 0.09 and "3.36" gives 0.0336.
                                rateDecimal = rateDecimal.divide(new BigDecimal(100));
                                // Same branching as afterCreate, but the server value replaces the
                                // fixed 9%. A paper invoice whose "type" extra is not 1 keeps the
                                // fixed 3.36%.
                                if (isElect) {
                                    rate = rateDecimal.doubleValue();
                                    mTvRate.setText("税率：" + rateStr + "%");
                                } else {
                                    if (getIntent().getIntExtra("type", 1) == 1) {
                                        rate = rateDecimal.doubleValue();
                                        mTvRate.setText("税率：" + rateStr + "%");
                                    } else {
                                        rate = 0.0336;
                                        mTvRate.setText("税率：3.36%");
                                    }

                                }
                                // Recomputes the tax and amount due with the new rate; the tax
                                // type sent on submit also follows it, since it compares rate with
                                // 0.0336.
                                countPay();
                            } catch (Exception e) {

                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Beyond the base observer's handling, a failed request is ignored and the
                        // rate set in afterCreate stays in effect.
                        super.onError(e);

                    }
                });
    }

}
