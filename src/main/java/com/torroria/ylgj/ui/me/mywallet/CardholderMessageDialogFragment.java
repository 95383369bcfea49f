/*
 * Dialog for entering cardholder details when binding a first or a further bank card, or when
 * replacing the real-name record. The mode string passed to newInstance, together with a password,
 * drives the flow. afterCreate loads the stored cardholder data, which prefills the fields and
 * sets the button label and which fields show. The finish button runs etIsComplete, and
 * intentWhere then sends the request for that mode, reading the password from the arguments again.
 * First bind closes after an event only when the card check passes, change-name closes on any
 * non-error state, and second bind emits an event but stays open.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.capa.CapaLayout;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.BankCardBody;
import com.torroria.ylgj.model.BankCardInfo;
import com.torroria.ylgj.model.CardholderInformationEchoResult;
import com.torroria.ylgj.model.SubmitBidResult;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/***
 * @功能:老版替换实名认证弹框
 */
public class CardholderMessageDialogFragment extends BaseFullDialogFragment {
    SimpleToolBar toolbar;
    EditText etCardholder;
    EditText etIdentificationCard;
    EditText etCardNumber;
    TextView tvFinish;
    CapaLayout stateLayout;
    ImageView imgChangeName;
    TextView identityCard;
    TextView tvPhone;
    EditText etPhone;
    //第一次绑定银行卡,第二次绑定银行卡,替换实名
    public static final String FIRST_BANKCARD = "first_bank_card";
    public static final String SECOND_BANKCARD = "second_bank_card";
    public static final String CHANGE_NAME = "change_name";

    /**
     * The loading dialog is created in initDialog, and it must exist before initData calls show()
     * on it.
     */
    private MaterialDialog mDialog;
    //我的钱包状态
    int walletSate;
    String cardNo;
    /**
     * The cardholder TextWatcher clears this after its first prompt, so the prompt appears at most
     * once for each fragment instance.
     */
    boolean isEdit = true;
    AlertDialog.Builder builder;
    /**
     * The mode is read from the arguments in initData and stays null until then, so etIsComplete
     * and intentWhere depend on initData having run.
     */
    String whereFrom;

    /**
     * Both values go into the arguments bundle, so they are still there when the fragment is
     * re-created. passWord is sent with every request, and an empty one stops initData.
     */
    public static CardholderMessageDialogFragment newInstance(String passWord, String whereFrom) {
        Bundle args = new Bundle();
        args.putString("passWord", passWord);
        args.putString("whereFrom", whereFrom);
        CardholderMessageDialogFragment fragment = new CardholderMessageDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getPageName() {
        return "老版持卡人信息";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_cardholder_information;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initStateLayout();
        // initDialog runs before initData because initData shows mDialog right away.
        initDialog();
        initData();
        initIdEditext();
        init();
    }

    private void initToolbar() {
        toolbar.backMode(this, "持卡人信息");
    }

    private void init() {
        builder = new AlertDialog.Builder(getActivity());
    }

    private void initIdEditext() {
        // A toast warns when the ID field loses focus with fewer than 15 trimmed characters, which
        // includes an empty field. It does not block submission; etIsComplete checks the ID
        // separately.
        etIdentificationCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) { //失去焦点
                    String IdCard = etIdentificationCard.getText().toString().trim();
                    if (IdCard.length() < 15) {
                        ToastUtil.show("请您输入正确的身份证号!");
                    }
                }
            }
        });
    }

    private void initStateLayout() {
        // Tapping the error view returns to the content and repeats the whole echo request.
        // onError below is what switches to the error view.
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateLayout.toContent();
                initData();
            }
        });
        stateLayout.toContent();
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
    }


    /**
     * The binding class wires this to both img_change_name and tv_finish through debouncing
     * listeners.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_change_name:
                // This shows the notice dialog with the key card_holder_message_get. The
                // cardholder watcher uses the key card_holder_message_not instead.
                CardHolderMessageDialog dialog = CardHolderMessageDialog.newInstance("card_holder_message_get");
                dialog.show(getFragmentManager(), null);
                break;
            case R.id.tv_finish:
                etIsComplete();
                break;
        }
    }

    private void initData() {
        String passWord = getArguments().getString("passWord");
        whereFrom = getArguments().getString("whereFrom");
        // An empty password stops here, before the button label is set and before the loading
        // dialog and the request. The layout's default label and visibility then stay in place.
        if (TextUtils.isEmpty(passWord)) {
            ToastUtil.show("数据异常");
            return;
        }
        // The label is set here and again after a successful echo, so it matches the mode even
        // when the request fails.
        if (FIRST_BANKCARD.equals(whereFrom)) {
            tvFinish.setText("完成");
        } else {
            tvFinish.setText("下一步");
        }
        mDialog.show();
        bind(getDataLayer().getFreightDataSource().getCardholderInformationEcho(ConfigUser.getInstance().getUserId())).subscribe(new Observer<CardholderInformationEchoResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CardholderInformationEchoResult result) {
                int state = result.getState();
                Log.d("cardholde", result.getCardNo() + "--" + result.getTel() + "***" + result.getName());
                // Only state 0 fills the form. Any other state only shows the server message, and
                // onComplete still dismisses the loading dialog.
                if (state == 0) {//请求成功
                    String idCard = result.getIdCard();
                    String qualifications = result.getName();
                    String tel = result.getTel();
                    // A value that is empty or equal to the literal text null is skipped, so a
                    // blank or placeholder value never overwrites the field.
                    if (!TextUtils.isEmpty(qualifications) && !"null".equals(qualifications)) {
                        etCardholder.setText(qualifications);
                    }
                    if (!TextUtils.isEmpty(tel)) {
                        etPhone.setText(tel);
                    }
                    //手机号,身份证姓名
                    if (FIRST_BANKCARD.equals(whereFrom)) {//第一次绑定银行卡
                        cardNo = result.getCardNo();
                        if (!TextUtils.isEmpty(cardNo) && !"null".equals(cardNo)) {
                            etCardNumber.setText(cardNo);
                        }
                        // The watcher is added after the setText above, so the prefilled name does
                        // not trigger the prompt by itself. The watcher is added only when a name
                        // came back.
                        if (!TextUtils.isEmpty(qualifications)) {
                            initEditextClick(qualifications);
                        }
                    } else if (SECOND_BANKCARD.equals(whereFrom)) {//第二次绑定银行卡
                        // In second-bind mode the name from the echo cannot be focused or typed
                        // into. Change-name mode leaves it editable.
                        etCardholder.setFocusable(false);
                    }
                    //钱包状态
                    walletSate = result.getWalletState();
                    if (!TextUtils.isEmpty(idCard) && !"null".equals(idCard)) {
                        etIdentificationCard.setText(idCard);
                    }
                    // Visibility is set only after a successful echo. Until then the layout
                    // defaults apply. The ID field is hidden in every mode except first bind, and
                    // etIsComplete checks it only in first bind.
                    if (FIRST_BANKCARD.equals(whereFrom)) {
                        imgChangeName.setVisibility(View.GONE);//方向小图标
                        identityCard.setVisibility(View.VISIBLE);
                        etIdentificationCard.setVisibility(View.VISIBLE);
                        tvFinish.setText("完成");
                    } else {//第二次绑定
                        imgChangeName.setVisibility(View.VISIBLE);
                        identityCard.setVisibility(View.GONE);
                        etIdentificationCard.setVisibility(View.GONE);
                        tvFinish.setText("下一步");
                    }
                } else {
                    ToastUtil.show(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // This shows the error view, whose click handler retries initData.
                stateLayout.toError();
                mDialog.dismiss();
                ToastUtil.show("请检查您的网络");
            }

            @Override
            public void onComplete() {
                mDialog.dismiss();
            }
        });
    }

    /***
     * 判断编辑框是否为空
     */
    private void etIsComplete() {
        // The checks run in this order, and the first failure shows a toast and stops. In first
        // bind the ID must be at least 15 characters, and the phone at least 11 after trimming.
        // Only length is checked, so an 18-character ID passes and a 14-character one fails.
        String cardholder = etCardholder.getText().toString().trim();
        String IdCard = etIdentificationCard.getText().toString().trim();
        String CardNumber = etCardNumber.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(cardholder)) {
            ToastUtil.show("请您输入正确的持卡人姓名!");
            return;
        }
        if (FIRST_BANKCARD.equals(whereFrom) && TextUtils.isEmpty(IdCard)) {
            ToastUtil.show("请您输入正确的身份证号!");
            return;
        }
        if (FIRST_BANKCARD.equals(whereFrom) && IdCard.length() < 15) {
            ToastUtil.show("请您输入正确的身份证号!");
            return;
        }
        // The card number and phone checks apply in every mode, change-name included.
        if (TextUtils.isEmpty(CardNumber)) {
            ToastUtil.show("请您输入正确的银行卡号!");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请您输入正确的手机号!");
            return;
        }
        if (phone.length() < 11) {
            ToastUtil.show("请您输入正确的手机号!");
            return;
        }
        intentWhere();
    }

    /***
     * 根据不同的页面去请求
     */
    private void intentWhere() {
        // A whereFrom outside the three constants matches no branch, so a form that passes
        // validation then sends nothing.
        if (FIRST_BANKCARD.equals(whereFrom)) {//第一次绑定
            submitDate();
        } else if (SECOND_BANKCARD.equals(whereFrom)) {//第二次绑定
            setSecondBankcard();
        } else if (CHANGE_NAME.equals(whereFrom)) {//替换实名
            replaceTheRealNameAuthentication();
        }

    }

    /***
     * 持卡人编辑框首次修改时弹出提示
     */
    private void initEditextClick(String text) {
        // beforeTextChanged fires ahead of any edit, so the notice appears as soon as the user
        // first changes the name. isEdit limits it to once.
        etCardholder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (isEdit) {
                    CardHolderMessageDialog dialog = CardHolderMessageDialog.newInstance("card_holder_message_not");
                    dialog.show(getFragmentManager(), null);
                    isEdit = false;
                }

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /***
     * 提交第一次绑定银行卡
     */
    private void submitDate() {
        // Unlike second bind, this body carries the cardholder name and the ID number along with
        // the phone and card number.
        mDialog.show();
        String passWord = getArguments().getString("passWord");
        String cardholder = etCardholder.getText().toString().trim();
        String CardNumber = etCardNumber.getText().toString().trim();
        String IdCard = etIdentificationCard.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        BankCardBody body = new BankCardBody();
        body.setUserId(ConfigUser.getInstance().getUserId());
        body.setPassword(passWord);
        body.setUserName(cardholder);
        body.setTel(phone);
        body.setBankNo(CardNumber);
        body.setIdCard(IdCard);
        bind(getDataLayer().getFreightDataSource().setFirstBankPassword(body)).subscribe(new Observer<BankCardInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BankCardInfo result) {
                mDialog.dismiss();
                ToastUtil.show(result.getMessage());
                String state = result.getState();
                // State 1 keeps the dialog open after the toast. Any other state, null included,
                // closes the dialog only when checkBankIdCard is 1, and first_binding_bank_card is
                // emitted before it closes.
                if ("1".equals(state)) {
                    return;
                } else {
                    String checkIdCard = result.getCheckBankIdCard();
                    if ("1".equals(checkIdCard)) {
                        Apollo.emit("first_binding_bank_card");
                        dismiss();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                mDialog.dismiss();
                ToastUtil.show("请检查您的网络");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /***
     * 第二次绑定银行卡
     */
    private void setSecondBankcard() {
        mDialog.show();
        String passWord = getArguments().getString("passWord");
        String cardholder = etCardholder.getText().toString().trim();
        String CardNumber = etCardNumber.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Name and ID are not sent here. The body holds only the user id, password, phone and card
        // number.
        BankCardBody body = new BankCardBody();
        body.setUserId(ConfigUser.getInstance().getUserId());
        body.setPassword(passWord);
        body.setTel(phone);
        body.setBankNo(CardNumber);
        bind(getDataLayer().getFreightDataSource().addBankCard(body)).subscribe(new Observer<BankCardInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BankCardInfo result) {
                mDialog.dismiss();
                ToastUtil.show(result.getMessage());
                String state = result.getState();
                // Appending an empty string turns a null state into the text null. That text does
                // not equal 1, so a null state is handled as a non-error state.
                if ("1".equals(state + "")) {
                    return;
                } else {
                    String checkIdCard = result.getCheckBankIdCard();
                    if ("1".equals(checkIdCard + "")) {
                        Log.d("BANK_CARD_ADD_CLOSE", "到此");
                        // This emits bank_card_add_clos but does not dismiss this dialog itself.
                        Apollo.emit("bank_card_add_clos");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mDialog.dismiss();
                ToastUtil.show("请检查您的网络");
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 替换实名认证
     */
    private void replaceTheRealNameAuthentication() {
        // The body carries the user id, password, name and ID. State 1 shows the message and
        // keeps the dialog open. Any other state emits write_off_completion and closes it.
        BankCardBody body = new BankCardBody();
        body.setUserId(ConfigUser.getInstance().getUserId());
        body.setPassword(getArguments().getString("passWord"));
        body.setUserName(etCardholder.getText().toString().trim());
        body.setIdCard(etIdentificationCard.getText().toString().trim());
        bind(getDataLayer().getFreightDataSource().replaceTheRealName(body)).subscribe(new Observer<SubmitBidResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SubmitBidResult result) {
                int state = result.getState();
                if (state == 1) {
                    ToastUtil.show(result.getMessage());
                    return;
                }
                Apollo.emit("write_off_completion");//注销完成
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                mDialog.dismiss();
                ToastUtil.show("请检查您的网络");
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
