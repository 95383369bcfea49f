/*
 * Full-screen dialog for entering a remark and a security deposit amount, which hands a `Result`
 * back through `Apollo.emit` under `mTag`. `mInitChecked`, `mCacheResult` and `mTag` are written
 * by `RemarkDialogFragmentBuilder.injectArguments`. On start it restores cached text, asks the
 * server whether the deposit row should be shown, and sets up money input. The save button and the
 * toolbar clear action both emit a `Result` and dismiss; clear empties both fields first.
 */
package com.torroria.ylgj.android.publish;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lorsalix.apollo.core.Apollo;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.CPCNorInsuranceIsShowResult;
import com.torroria.ylgj.model.PaymentDiversityInfoCustom;
import com.torroria.ylgj.utils.MoneyImportUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

public class RemarkDialogFragment extends BaseFullDialogFragment {
    SimpleToolBar mToolbar;
    EditText mEtContent;
    EditText etSecurityDeposit;
    Button btSave;
    LinearLayout llMargin;

    public boolean mInitChecked;
    public Result mCacheResult;
    public String mTag;

    /**
     * Serializable so the builder can store it in the arguments Bundle as "cacheResult"; the
     * payment list is never set by either constructor.
     */
    public static class Result implements Serializable {
        List<PaymentDiversityInfoCustom> paymentMethodDiversityInfoList;

        boolean checkWhether;

        String remark;

        String securityDeposit;

        public Result(boolean checkWhether,String securityDeposit,String remark) {
            this.checkWhether = checkWhether;
            this.remark = remark;
            this.securityDeposit = securityDeposit;
        }

        public Result() {

        }
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        initToolbar();
        initRemark();
        // Cached values are restored before the deposit-visibility request and before money
        // formatting is attached to the deposit field.
        if (mCacheResult != null) {
            mEtContent.setText(mCacheResult.remark);
            etSecurityDeposit.setText(mCacheResult.securityDeposit);
        }
        commercialVoucherDialog();// 判断保证金字段是否显示
        MoneyImportUtils.initMoneyEditText(etSecurityDeposit);
    }

    /*是否显示支付押金 0不显示 其他显示*/
    private void commercialVoucherDialog() {
        // Errors are ignored, so if the request fails the deposit row keeps whatever visibility
        // the layout gives it.
        bind(getDataLayer().getFreightDataSource().getCPCNorInsuranceIsShow())
                .subscribe(new Observer<CPCNorInsuranceIsShowResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CPCNorInsuranceIsShowResult cyxResult) {
                        if (cyxResult.getDriver_deposit() == 0) {
                            llMargin.setVisibility(View.GONE);
                        } else {
                            llMargin.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initRemark() {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editable.toString().length();
            }
        });
    }

    private void initToolbar() {
        mToolbar.backMode(this, "备注");
        mToolbar.getTvRight().setText("清空");
        mToolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing emits the result of empty fields with the flag forced false, that is
                // `Result(false, "0.00", "")`.
                mCacheResult = null;
                etSecurityDeposit.setText("");
                mEtContent.setText("");
                tryCheck();
                mInitChecked = false;
                Apollo.emit(mTag, getResultFromView());
                dismiss();
            }
        });
    }

    /**
     * An empty trimmed deposit becomes "0.00". Otherwise the trimmed text is passed as typed, so
     * "0" stays "0" here even though `tryCheck` counts it as zero. The remark is passed untrimmed.
     */
    public Result getResultFromView() {
        String securityDeposit = etSecurityDeposit.getText().toString().trim();
        if (TextUtils.isEmpty(securityDeposit)) {
            return new Result(mInitChecked, "0.00", mEtContent.getText().toString());
        }
        return new Result(mInitChecked, securityDeposit, mEtContent.getText().toString());

    }

    public void onViewClicked() {
        // `tryCheck` must run first, because the `Result` takes its flag from `mInitChecked`.
        tryCheck();
        Apollo.emit(mTag, getResultFromView());
        dismiss();
    }

    /*
     * 判断是否已经选中
     * */
    private void tryCheck() {
        // The flag is true when the trimmed remark is non-empty or the deposit is not one of the
        // listed zero spellings. For example, an empty remark with "0." gives false, "0.5" gives
        // true, and "00" gives true because it is not in the list.
        mInitChecked = false;

        if (!TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            mInitChecked = true;
        }
        String securityDeposit = etSecurityDeposit.getText().toString().trim();
        if (TextUtils.isEmpty(securityDeposit) || "0.0".equals(securityDeposit) || "0".equals(securityDeposit) || ".0".equals(securityDeposit) || "0.".equals(securityDeposit)) {
            securityDeposit = "0.00";
        }
        if (!"0.00".equals(securityDeposit)) {
            mInitChecked = true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_remark;
    }

    @Override
    public void onDestroy() {
        closeInput();
        super.onDestroy();
    }

    protected void closeInput() {
        // `peekDecorView` returns null before the window's decor exists, so the keyboard is only
        // hidden once it does.
        if (getActivity().getWindow().peekDecorView() != null) {
            KeyboardUtils.hideSoftInput(getRootView());
        }
    }

    @Override
    protected String getPageName() {
        return "备注";
    }
}
