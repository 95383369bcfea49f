/*
 * Shows a screen where the user picks one of three settlement modes for a freight order and
 * returns the choice to the caller as JSON. The modes are a prepaid percentage with a settlement
 * date, a deferred payment with a settlement date, or a list of payment-diversity items. On
 * creation it binds the views and builds the date pickers and the item list. It then loads three
 * remote results: whether the diversity section is offered, the diversity items themselves, and
 * the user's settlement entries, which decide whether the percent and late sections show and set
 * the latest date each picker allows. The three checkboxes exclude one another and record the mode
 * in mMorePayWayData, and filling a field ticks its checkbox. onSaveClick checks the chosen mode,
 * completes mMorePayWayData, returns it as the "pay_way" extra and finishes.
 */
package com.torroria.ylgj.android.publish;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.StringUtil;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.android.adapter.PaymentDiversityAdapter;
import com.torroria.ylgj.model.CPCNorInsuranceIsShowResult;
import com.torroria.ylgj.model.ModifyBody;
import com.torroria.ylgj.model.PaymentDiversityInfo;
import com.torroria.ylgj.model.PaymentDiversityInfoCustom;
import com.torroria.ylgj.model.applybalance.UserApplySettles;
import com.torroria.ylgj.model.order.MorePayWayData;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.ToastUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class MorePayWayActivity extends BaseActivity {
    /**
     * The view fields from here through mBtnSaveActMorePayWay are assigned by
     * MorePayWayActivity_ViewBinding when ButterKnife.bind runs, and they are set back to null by
     * its unbind.
     */
    SimpleToolBar mToolbar;
    CheckBox mCbPayPercent;
    TextView mEtPercent;
    TextView mTvPayTime;
    TextView mTvLimitTime;
    LinearLayout mLlPayPercent;
    CheckBox mCbPayLate;
    TextView mTvPayLateTime;
    TextView mTvLateLimitTime;
    LinearLayout mLlPayLate;
    CheckBox mCbPayDiversity;
    RecyclerView mRcvContent;
    LinearLayout mLlPayDiversity;
    Button mBtnSaveActMorePayWay;
    /**
     * Result object filled in by the checkbox listeners and by onSaveClick, then serialized on
     * save; initEvent sets morePayType to 0 for percent, 1 for late and 2 for diversity.
     */
    private MorePayWayData mMorePayWayData = new MorePayWayData();
    /**
     * Picker for the prepaid-percent settlement date; its minimum is today and its maximum is set
     * in showDatePay.
     */
    private DatePickerDialog dpd;
    /**
     * Picker for the late-payment settlement date, with the same minimum and maximum handling as
     * dpd.
     */
    private DatePickerDialog dpdLate;
    private PaymentDiversityAdapter mAdapter;
    private MaterialDialog mDialog;
    /**
     * When non-null, its paymentMethodDiversityInfoList tells showDiversity which optional items
     * to show as ticked.
     */
    private RemarkDialogFragment.Result mCacheResult;
    /**
     * Backing list for the diversity items; showDiversity replaces it, and onSaveClick reads it to
     * build the freight beans.
     */
    ArrayList<PaymentDiversityInfoCustom> listDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: bind must run before initUi, which dereferences view fields. initUi must
        // run before initData, because initData shows mDialog and showDatePay sets max dates on
        // pickers that initDialog creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_more_pay_way);
        ButterKnife.bind(this);
        initUi();
        initData();
        initEvent();
    }

    private void initUi() {
        mToolbar.backMode(this, "发布");
        mToolbar.leftIcon(com.torroria.usercenter.R.drawable.back);
        initEditText();
        initDialog();

        // The adapter starts with an empty list; showDiversity later hands it the filled list.
        listDate = new ArrayList<>();
        mAdapter = new PaymentDiversityAdapter(listDate);
        LinearLayoutManager layour = new LinearLayoutManager(AppContext.get());
        mRcvContent.setLayoutManager(layour);
        mRcvContent.setAdapter(mAdapter);

    }

    private void initData() {
        // The first two requests touch only the diversity section and its list; the third touches
        // only the percent and late sections.
        commercialVoucherDialog();
        initDefrayMode();
        // Fetches the current user's settlement entries; each response goes to showDatePay.
        bind(getDataLayer().getFreightDataSource().getUserApplySettles(ConfigUser.getInstance().getUserId(), 1))
                .subscribe(new SimpleNextObserver<UserApplySettles>() {
                    @Override
                    public void onNext(UserApplySettles userApplySettles) {
                        showDatePay(userApplySettles);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the message is only toasted, and the percent and late sections
                        // keep whatever visibility the layout gave them.
                        ToastUtils.show(e.getMessage());

                    }
                });
    }


    /**
     * Decides which of the percent and late sections are visible from the entries with state 2 and
     * caps each matching picker at today plus that entry's delayDate days.
     */
    private void showDatePay(UserApplySettles userApplySettles) {
        //判断是否需要显示
        boolean showPercent = false;
        boolean showLate = false;
        // A null response or an empty data list hides both sections.
        if (userApplySettles != null && userApplySettles.getData() != null && userApplySettles.getData().size() > 0) {
            for (UserApplySettles.DataBean data : userApplySettles.getData()) {
                // Settle type 1 drives the percent section and settle type 2 the late section. If
                // several entries match the same type, the last one's text and max date win.
                if (data != null && data.getSettleType() == 1 && data.getState() == 2) {
                    showPercent = true;
                    mTvLimitTime.setText("结算最长周期不能超过装货日期" + data.getDelayDate() + "日。\n支付订单时，先支付预付比例的运费，剩余运费将在填写的结算日期之前进行支付。");

                    Calendar calendar2 = Calendar.getInstance();
                    // Calendar is lenient by default, so an overflowing day rolls into the next
                    // month: on day 28 of a 30-day month with delayDate 5, day 33 becomes the 3rd
                    // of the next month. The time of day stays at the current time.
                    calendar2.set(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DAY_OF_MONTH) + data.getDelayDate());
                    dpd.setMaxDate(calendar2);
                } else if (data != null && data.getSettleType() == 2 && data.getState() == 2) {
                    showLate = true;
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.set(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DAY_OF_MONTH) + data.getDelayDate());
                    dpdLate.setMaxDate(calendar2);
                    mTvLateLimitTime.setText("结算最长周期不能超过装货日期" + data.getDelayDate() + "日。");
                }
            }
        } else {
            mLlPayLate.setVisibility(View.GONE);
            mLlPayPercent.setVisibility(View.GONE);
        }

        // Visibility is applied once after the loop, so an empty loop result also ends up hiding
        // both sections.
        if (showLate) {
            mLlPayLate.setVisibility(View.VISIBLE);
        } else {
            mLlPayLate.setVisibility(View.GONE);
        }
        if (showPercent) {
            mLlPayPercent.setVisibility(View.VISIBLE);
        } else {
            mLlPayPercent.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the whole diversity section from the server's more_freight flag.
     */
    private void commercialVoucherDialog() {
        bind(getDataLayer().getFreightDataSource().getCPCNorInsuranceIsShow())
                .subscribe(new SimpleNextObserver<CPCNorInsuranceIsShowResult>() {
                    @Override
                    public void onNext(CPCNorInsuranceIsShowResult cpcNorInsuranceIsShowResult) {
                        // Only 0 hides the section; any other value shows it.
                        if (cpcNorInsuranceIsShowResult.getMore_freight() == 0) {
                            //0，不开启
                            mLlPayDiversity.setVisibility(View.GONE);
                        } else {
                            //1，开启
                            mLlPayDiversity.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * Makes the three checkboxes act as a single choice and records which mode was chosen last.
     */
    private void initEvent() {
        mCbPayDiversity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Unchecking the other two boxes fires their listeners with false, which do
                    // nothing, so the listeners do not call each other in a loop. Unchecking a box
                    // by hand leaves morePayType at its last value.
                    mCbPayLate.setChecked(false);
                    mCbPayPercent.setChecked(false);
                    mMorePayWayData.setMorePayType(2);
                }
            }
        });
        mCbPayLate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mCbPayDiversity.setChecked(false);
                    mCbPayPercent.setChecked(false);
                    mMorePayWayData.setMorePayType(1);
                }
            }
        });
        mCbPayPercent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mCbPayLate.setChecked(false);
                    mCbPayDiversity.setChecked(false);
                    mMorePayWayData.setMorePayType(0);
                }
            }
        });
    }

    /**
     * Loads the diversity items behind the loading dialog, which is dismissed on both the success
     * and the error path.
     */
    private void initDefrayMode() {
        mDialog.show();
        bind(getDataLayer().getFreightDataSource().getPaymentDiversity())
                .subscribe(new SimpleNextObserver<PaymentDiversityInfo>() {
                    @Override
                    public void onNext(PaymentDiversityInfo s) {
                        mDialog.dismiss();
                        showDiversity(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        // Any error shows the same network message, and the list stays as it was.
                        ToastUtil.show("请检查您的网络!");
                    }
                });
    }


    /**
     * 显示多样性各种内容
     */
    private void showDiversity(PaymentDiversityInfo s) {
        // State "0" means success; any other state only shows the server's message.
        if (s.getState().equals("0")) {
            List<PaymentDiversityInfo.DataBean> data = s.getData();
            if (data != null) {
                // A fresh list is built on each successful load so that items from an earlier
                // response are not kept.
                listDate = new ArrayList<>();
                if (mCacheResult == null) {
                    showPaymentDiversityInfoView(data);
                } else {
                    // Merges the tick state of earlier choices into the new server items by
                    // matching their ids.
                    List<PaymentDiversityInfoCustom> methodDiversityInfoList = mCacheResult.paymentMethodDiversityInfoList;
                    if (methodDiversityInfoList != null) {
                        for (PaymentDiversityInfo.DataBean dataItem : data) {
                            PaymentDiversityInfoCustom diversityInfo = new PaymentDiversityInfoCustom();
                            diversityInfo.setId(dataItem.getId());
                            diversityInfo.setMust(dataItem.getMust());
                            diversityInfo.setName(dataItem.getName());
                            // For each server item, the cached list is scanned until the ids
                            // match. Each mismatch before that sets the item to false, and the
                            // match copies the cached tick and stops. For example, with cached
                            // items [A ticked, B ticked] and server item B: A mismatches and sets
                            // false, then B matches and sets true.
                            for (PaymentDiversityInfoCustom paymentDiversityInfo : methodDiversityInfoList) {
                                if (paymentDiversityInfo.getId().equals(dataItem.getId())) {
                                    diversityInfo.setClick(paymentDiversityInfo.isClick());
                                    break;
                                } else {
                                    diversityInfo.setClick(false);
                                }
                            }
                            listDate.add(diversityInfo);
                        }
                    } else {
                        // A cache without a list is treated like no cache, so every item starts
                        // unticked.
                        showPaymentDiversityInfoView(data);
                    }
                }

                // The refreshed list goes to the adapter, and notifyDataSetChanged redraws the
                // rows.
                mAdapter.setNewData(listDate);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.show(this, s.getMessage());
        }
    }

    /**
     * 显示支付多样性界面
     */
    private void showPaymentDiversityInfoView(List<PaymentDiversityInfo.DataBean> data) {
        // Appends into the current listDate, so the caller must have created it first. Every item
        // starts unticked, and must and name are copied from the server.
        for (PaymentDiversityInfo.DataBean s : data) {
            PaymentDiversityInfoCustom diversityInfo = new PaymentDiversityInfoCustom();
            diversityInfo.setId(s.getId());
            diversityInfo.setMust(s.getMust());
            diversityInfo.setName(s.getName());
            diversityInfo.setClick(false);
            listDate.add(diversityInfo);
        }
    }

    /**
     * Ticks the matching checkbox as soon as its field gets text, so the user need not tick it by
     * hand.
     */
    private void initEditText() {
        RxTextView.afterTextChangeEvents(mEtPercent)
                .subscribe(new SimpleNextObserver<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void onNext(TextViewAfterTextChangeEvent textViewTextChangeEvent) {
                        if (textViewTextChangeEvent == null) return;
                        // Ticking here runs the percent listener, which unticks the other two
                        // boxes and sets type 0. Clearing the text does not untick the box.
                        if (!StringUtil.isEmpty(textViewTextChangeEvent.editable()) && !mCbPayPercent.isChecked()) {
                            mCbPayPercent.setChecked(true);
                        }
                    }
                });
        RxTextView.afterTextChangeEvents(mTvPayTime)
                .subscribe(new SimpleNextObserver<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void onNext(TextViewAfterTextChangeEvent textViewTextChangeEvent) {
                        if (textViewTextChangeEvent == null) return;
                        // A picked prepaid date ticks the percent box the same way the percent
                        // text does.
                        if (!StringUtil.isEmpty(textViewTextChangeEvent.editable()) && !mCbPayPercent.isChecked()) {
                            mCbPayPercent.setChecked(true);
                        }
                    }
                });
        RxTextView.afterTextChangeEvents(mTvPayLateTime)
                .subscribe(new SimpleNextObserver<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void onNext(TextViewAfterTextChangeEvent textViewTextChangeEvent) {
                        if (textViewTextChangeEvent == null) return;
                        // A picked late date ticks the late box, which unticks the other two and
                        // sets type 1.
                        if (!StringUtil.isEmpty(textViewTextChangeEvent.editable()) && !mCbPayLate.isChecked()) {
                            mCbPayLate.setChecked(true);
                        }
                    }
                });
    }

    /**
     * Builds the loading dialog and both date pickers; each picker opens on today, writes the
     * picked date as yyyy-MM-dd into its own field, and allows no earlier day.
     */
    private void initDialog() {
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        formatter.format(date);

        formatter.format(date);
        // Loading dialog that initDefrayMode shows while the diversity items load.
        mDialog = OrderStateSettings.createLoadingDialog(this);
        dpdLate = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                                                   @Override
                                                   public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                                       // The picker's month is zero-based but Joda's is
                                                       // one-based, so picker index 0 becomes month 1. The
                                                       // time is set to midnight so only the date is
                                                       // formatted.
                                                       DateTime dateOnly = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0);
                                                       String time = dateOnly.toString("yyyy-MM-dd");
                                                       mTvPayLateTime.setText(time);
                                                   }
                                               }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Days before today cannot be picked; showDatePay later adds the upper bound.
        dpdLate.setMinDate(Calendar.getInstance());
        dpd = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                                               @Override
                                               public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                                   // Same conversion as the late picker, but the result
                                                   // goes to the prepaid date field, whose text watcher
                                                   // then ticks the percent box.
                                                   DateTime dateOnly = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0);
                                                   String time = dateOnly.toString("yyyy-MM-dd");
                                                   mTvPayTime.setText(time);

                                               }
                                           }, calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH),
                calendar2.get(Calendar.DAY_OF_MONTH));
        dpd.setMinDate(Calendar.getInstance());
    }


    /**
     * Per the binding, this handles both the save button and taps on the percent field, and it
     * branches on the view id.
     */
    public void onSaveClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save_act_more_pay_way:
                //发货人支付多样性
                if (mCbPayDiversity.isChecked()) {
                    List<ModifyBody.FreightBeansBean> freightBeans = new ArrayList<>();
                    for (PaymentDiversityInfoCustom diversityinfo : listDate) {
                        // Items whose must is "1" are always sent, and other items only when
                        // ticked; each one is sent with amount "0".
                        if ("1".equals(diversityinfo.getMust()) || diversityinfo.isClick()) {
                            ModifyBody.FreightBeansBean freightBean = new ModifyBody.FreightBeansBean();
                            freightBean.setAmount("0");
                            freightBean.setId(diversityinfo.getId());
                            freightBean.setMust(diversityinfo.getMust());
                            freightBean.setName(diversityinfo.getName());
                            freightBeans.add(freightBean);
                        }
                    }
                    mMorePayWayData.setPaymentMethodDiversityInfoList(freightBeans);
                } else if (mCbPayLate.isChecked()) {
                    // A failed check shows a toast and returns early, so the screen stays open and
                    // no result is set.
                    if (StringUtil.isEmpty(mTvPayLateTime.getText().toString())) {
                        ToastUtils.show("请选择后付费的结算日期");
                        return;
                    }
                    mMorePayWayData.setDateLate(mTvPayLateTime.getText().toString());
                } else if (mCbPayPercent.isChecked()) {
                    if (StringUtil.isEmpty(mEtPercent.getText().toString())) {
                        ToastUtils.show("请输入预付费比例");
                        return;
                    }
                    if (StringUtil.isEmpty(mTvPayTime.getText().toString())) {
                        ToastUtils.show("请选择预付费的结算日期");
                        return;
                    }
                    mMorePayWayData.setDatePrecent(mTvPayTime.getText().toString());
                    try {
                        // If the percent text does not parse as an integer, the percent is stored
                        // as 0 instead of failing.
                        mMorePayWayData.setPrecent(Integer.parseInt(mEtPercent.getText().toString()));
                    } catch (NumberFormatException e) {
                        mMorePayWayData.setPrecent(0.0);
                    }
                }
                //当前选择的费用多样性
                Intent intent = new Intent();
                // The caller receives the whole MorePayWayData as Gson JSON under "pay_way" with
                // RESULT_OK.
                intent.putExtra("pay_way", (new Gson()).toJson(mMorePayWayData));
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.et_percent:
                // The choices run from 30 to 90 in steps of 10. Picking index i writes arr[i], so
                // i = 2 gives "50", and that text then ticks the percent box through its watcher.
                final String[] arr = {"30", "40", "50", "60", "70", "80", "90"};
                DialogUtil.showMenuDialog(this, "请选择预付比例", arr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mEtPercent.setText(arr[i]);
                        dialogInterface.dismiss();
                    }
                });
                break;

        }

    }

    /**
     * Opens the picker that matches the tapped date field; each picker uses its own fragment tag.
     */
    public void onDateClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_late_time:
                dpdLate.show(getFragmentManager(), "dpdLate");
                break;
            case R.id.tv_pay_time:
                dpd.show(getFragmentManager(), "dpd");
                break;
        }
    }

    @Override
    protected String getPageName() {
        // Name that this screen reports as its page name.
        return "结算设定";
    }
}
