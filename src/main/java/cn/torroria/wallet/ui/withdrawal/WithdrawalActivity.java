/*
 * Withdraws wallet balance to either a bank card or a WeChat account, chosen by the action extra
 * passed to start(). initView reads the intent, then asks the presenter for the bound card list
 * (bank mode, reloaded on every resume) or for an existing WeChat binding (WeChat mode). The
 * answers come back through the V callbacks, which fill the payee row and the card id or WeChat
 * info fields. Pressing next runs check(), then a pay-password dialog whose finished input builds
 * the request for the matching presenter withdrawal call. A successful withdrawal opens the result
 * screen and closes this one.
 */
package cn.torroria.wallet.ui.withdrawal;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.wallet.R;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.withdrawal.WXInfoResult;
import cn.torroria.wallet.model.withdrawal.WalleWithDrawalModle;
import cn.torroria.wallet.model.withdrawal.WithdrawWxBody;
import cn.torroria.wallet.model.withdrawal.WxBindResult;
import cn.torroria.wallet.ui.password.CheckPasswordFragment;
import cn.torroria.wallet.utils.BankUtils;
import cn.torroria.wallet.widget.PayPasswordDialog;
import cn.torroria.wallet.widget.pay_select.PaySelectDialog;
import cn.torroria.wallet.widget.pay_select.PayStatus;

import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.CheckUtil;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.GlideUtil;
import com.pelvotia.base.util.StringUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.wallet.AddBankCardRoute;
import com.torroria.common.router.wallet.ForgetWalletPayPwdRoute;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 钱包提现
 */
public class WithdrawalActivity extends BaseToolbarActivity<WithdrawalContract.P> implements WithdrawalContract
        .V {

    // 表示当前是微信提现还是 银行卡提现
    public static final int WITHDRAWAL_WE_CHAT = 0; // 微信
    public static final int WITHDRAWAL_BANK_CARD = 1; // 银行卡

    /**
     * Selects the payee row text, what a tap on the pay selection row does, the payee check in
     * check() and which presenter withdrawal call is made.
     */
    int mWithdrawalAction = 1;// 0是微信提现，1是银行卡


    QMUITopBarLayout topBar;
    TextView tvGrossAmount;
    TextView tvBankType;
    ImageView ivBank;
    TextView tvBankName;
    EditText etMoney;
    TextView tvRechargeText;


    /**
     * Card number of the chosen card, set either by the default pick in getBindBankCardListResult
     * or by a choice in showPayList; check() refuses bank withdrawals while it is empty.
     */
    private String mCarId; // 提现的银行卡Id
    private DecimalFormat df;

    /**
     * Available balance from the intent, reformatted to two decimals in initData; check() parses
     * it as the upper limit, and the all button copies it into the input.
     */
    private String money;
    private String password;
    /**
     * Once true, later card list results no longer overwrite the payee row with the first card, so
     * a user's choice survives the reload done on every resume.
     */
    private boolean isSelect;

    private String rechargeText;
    private BindBankCardModel.DataBean mSelectBankModel; // 选中银行卡的实体类，可能为null
    /**
     * Either taken whole from checkHasWeChatResult or rebuilt in bindWxResult with only open id
     * and nickname, the two fields that the WeChat request and the result screen read.
     */
    private WXInfoResult.DataBean mWxInfoData; // 获取到的微信信息，需要授权之后才会有


    /**
     * @param action 提现动作，0：微信提现，1：银行卡提现
     */
    public static void start(Context context, String money, String rechargeText, int action) {
        // Returns without launching when CheckUtil reports the context as null.
        if (CheckUtil.checkContextNull(context)) {
            return;
        }
        Intent starter = new Intent(context, WithdrawalActivity.class);
        starter.putExtra("money", money);
        starter.putExtra("rechargeText", rechargeText);
        starter.putExtra("action", action);
        // NEW_TASK lets callers pass a non-activity context such as the application context.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_withdrawal;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("零钱提现");
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter must exist before chencEdit and getWeChat below, since both go through
        // getPresenter().
        setPresenter(new WithdrawalPresenter(this));
        if (getPresenter() != null) {
            getPresenter().chencEdit(etMoney);
        }
        // initData has to run before the switch because it is what reads the action from the
        // intent; until then mWithdrawalAction still holds its field default.
        initData();
        switch (mWithdrawalAction) {
            case WITHDRAWAL_BANK_CARD:
                tvBankName.setText("请选择银行卡");
                topBar.setTitle("银行卡提现");
                break;
            case WITHDRAWAL_WE_CHAT:
                tvBankName.setText("微信");
                topBar.setTitle("微信提现");
                tvBankName.setText("点击进行微信授权");
                // 先请求绑定状态信息
                isSelect = true;
                getWeChat();
                break;
            default:
        }
        setView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 获取当前绑定的银行卡列表
        if (mWithdrawalAction == WITHDRAWAL_BANK_CARD) {
            // Reloading on every resume picks up a card just added through the add-card route;
            // false/false means no delay and no password dialog afterwards, so the result only
            // sets the default card.
            getBindBankCardList(false, false);
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_all) {
            // The all button fills the input with the whole formatted balance.
            setMoney(money);
        } else if (id == R.id.ll_pay_select) {
            switch (mWithdrawalAction) {
            case WITHDRAWAL_BANK_CARD:
                // 选择银行卡弹框
                showPayList();
                break;
            case WITHDRAWAL_WE_CHAT:
                // Once WeChat info is held, tapping the row does nothing.
                if (mWxInfoData == null) {
                    // 未授权微信信息
                    showToWeChatAuthDialog();
                }
                break;
            default:
            }
        } else if (id == R.id.tv_next) {
            // 提现
            switch (mWithdrawalAction) {
            case WITHDRAWAL_WE_CHAT:
            case WITHDRAWAL_BANK_CARD:
                // Both modes share validation and the password dialog; the split into bank or
                // WeChat requests happens later in inputFinished.
                if (check()) {
                    showPayPasswordDialog();
                }
                break;
            default:
            }
        }
    }

    /**
     * 初始化部分数据
     */
    private void initData() {
        if (getIntent() != null) {
            money = getIntent().getStringExtra("money");
            rechargeText = getIntent().getStringExtra("rechargeText");
            // A missing action extra selects WeChat withdrawal.
            mWithdrawalAction = getIntent().getIntExtra("action", WITHDRAWAL_WE_CHAT);
        } else {
            finish();
        }

        df = new DecimalFormat("0.00");   //设置保留位数
        // Normalizes the balance to two decimals, so "12.5" becomes "12.50" and "3" becomes
        // "3.00"; the all button and the limit in check() then use this text.
        money = df.format(Double.parseDouble(money)); // 先格式化一下
        tvGrossAmount.setText(money);

    }

    private void setView() {
        // Falls back to 0.00 when no balance is held, and replaces the recharge hint only when the
        // intent carried one.
        if (money != null) {
            tvGrossAmount.setText(money + "");
        } else {
            tvGrossAmount.setText("0.00");
        }

        if (rechargeText != null) {
            tvRechargeText.setText(rechargeText);
        }
    }

    /**
     * 按照格式写入money
     */
    private void setMoney(String money) {
        // Empty or null text leaves the input unchanged; otherwise the text is reformatted and the
        // cursor is moved to its end so further typing appends.
        if (!StringUtil.isEmpty(money)) {
            money = df.format(Double.parseDouble(money));
            etMoney.setText(money);
            etMoney.setSelection(money.length());
        }
    }


    /**
     * 获取银行卡
     */
    private void getBindBankCardList(boolean isDelay, boolean toShowPayPasswordDialog) {
        // The delayed path posts the load on topBar after 300 ms and skips the load when topBar is
        // null; the flag goes to the presenter and comes back unchanged in
        // getBindBankCardListResult.
        if (isDelay) {
            if (topBar != null) {
                topBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getPresenter() != null) {
                            getPresenter().getData(toShowPayPasswordDialog);
                        }
                    }
                }, 300);
            }
        } else {

            if (getPresenter() != null) {
                getPresenter().getData(toShowPayPasswordDialog);
            }
        }
    }

    /**
     * 获取微信信息
     */
    private void getWeChat() {
        if (getPresenter() != null) {
            getPresenter().checkHasWeChatInfo();
        }

    }


    @Override
    public void getBindBankCardListResult(boolean isSuccess, boolean toShowPayPasswordDialog, List<PayStatus> list) {
        // In the failure dialog, index 1 retries with the same flag, and any other choice closes
        // the screen.
        if (!isSuccess) {
            DialogUtil.showDialogRedTextTitle(getHostActivity(), "获取数据失败，是否重试？", "重试",
                    false, false, new TorroRiaDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            if (index == 1) {
                                getBindBankCardList(false, toShowPayPasswordDialog);
                            } else {
                                getHostActivity().finish();
                            }
                        }
                    });
        } else {

            // An empty list changes nothing, so the row keeps its prompt to choose a card.
            if (list.size() > 0) {
                // 设置默认的银行卡
                if (!toShowPayPasswordDialog) {
                    // Only the first successful load fills the row from list.get(0): it shows card
                    // type, name and icon, and stores the card number as mCarId.
                    if (!isSelect) {
                        PayStatus model = list.get(0);
                        tvBankType.setText(model.getCardTypeStr());
                        tvBankName.setText(model.getName());
                        mCarId = model.getCardNum();
                        ivBank.setImageDrawable(BankUtils.getBankIcon(getHostActivity(), model.getName()));
                    }
                    isSelect = true;
                } else {
                    // When the load was requested for the password step, the list is not used for
                    // the row, and the password dialog opens instead.
                    showPayPasswordDialog();
                }

            }
        }
    }

    @Override
    public void theWalletWithdrawalResult(boolean data) { // 提现成功回调
        // A false result is ignored here, which leaves the screen open for another try.
        if (data) {
            showToast("提现成功");
            String name = "";
            switch (mWithdrawalAction) {
            case WITHDRAWAL_WE_CHAT:
                // The name passed to the result screen is the WeChat nickname or the selected card
                // model's bank name, depending on the mode.
                name = mWxInfoData.getNickName();
                break;
            case WITHDRAWAL_BANK_CARD:
                name = mSelectBankModel.getBankName();
                break;
            default:
            }

            // 跳转到提现结果界面
            WithdrawResultActivity.start(getHostActivity(), etMoney.getText().toString().trim(), mWithdrawalAction, name);
            finish();
        }
    }

    @Override
    public void bindWxResult(boolean data, WxBindResult result) {
        // 授权结果
        if (data) {
            // A success without data leaves the row as it was.
            if (result.getData() != null) {
                tvBankName.setText(result.getData().getNickName());
                GlideUtil.loadPortrait(getHostActivity(), ivBank, result.getData().getAvatarUrl());
                // 赋值，方便微信提现
                mWxInfoData = new WXInfoResult.DataBean();
                mWxInfoData.setOpenId(result.getData().getOpenId());
                mWxInfoData.setNickName(result.getData().getNickName());
            }
        } else {
            // 微信未授权
            tvBankName.setText("点击进行微信授权");
        }
    }

    @Override
    public void checkHasWeChatResult(boolean data, WXInfoResult result) {
        // 检查是否绑定了微信的回调
        // 如果绑定了就刷新 bankName 和IvBank
        // 未绑定弹窗跳转
        if (data) {
            // Only bindWXType 1 counts as bound; any other value, like a failed check, prompts for
            // authorization and resets the row text.
            if (result.getBindWXType() != 1) {
                // 绑定状态不对
                showToWeChatAuthDialog();
                tvBankName.setText("点击进行微信授权");
            } else {
                tvBankName.setText(result.getData().getNickName());
                GlideUtil.loadPortrait(getHostActivity(), ivBank, result.getData().getAvatarUrl());
                // 赋值，方便微信提现
                mWxInfoData = result.getData();
            }
        } else {
            showToWeChatAuthDialog();
            tvBankName.setText("点击进行微信授权");
        }
    }

    @Override
    public void checkPwdResult(boolean success, Object o) {
        // 不处理
    }


    /**
     * 保存 p 那里的 mSelectBankModel
     */
    @Override
    public void setSelectModel(BindBankCardModel.DataBean model) {
        // Lets the presenter store the card model chosen on its side, so the view and the
        // presenter share one selected card.
        mSelectBankModel = model;
    }

    @Override
    public BindBankCardModel.DataBean getSelectModel() {
        return mSelectBankModel;
    }


    private void showPayList() {
        final PaySelectDialog mPayDialog = new PaySelectDialog(getHostActivity());
        mPayDialog.setListener(new PaySelectDialog.OnPayClickListener() {
            @Override
            public void onPayClick(PayStatus model, int index) {
                mPayDialog.dismiss();
                // 如果是添加银行卡
                if (model.getType() == 0) {
                    selectAddNewBankCardAction();
                } else {

                    // A real card updates both mSelectBankModel and mCarId and redraws the row.
                    mSelectBankModel = model.getBankCardModel();
                    tvBankType.setText(model.getCardTypeStr());
                    tvBankName.setText(model.getName());
                    mCarId = model.getCardNum();
                    ivBank.setImageDrawable(BankUtils.getBankIcon(getHostActivity(), model.getName()));
                }
            }
        });
        mPayDialog.show();
        // The dialog is shown first and filled afterwards from the presenter's cached list;
        // setData is skipped when that list is null.
        if (getPresenter().getBindBankCardList() != null) {
            mPayDialog.setData(getPresenter().getBindBankCardList());
        }
    }


    /**
     * 校验提现金额和提现方式
     */
    private boolean check() {
        double balance, withdrawAmount;
        // Checks run in this order: empty input, amount above balance, amount not above zero, then
        // the payee for the mode. For example, with a balance of 100.00 an input of 150 is
        // rejected as insufficient, 0 as not positive, and 50 goes on to the payee check.
        String money = "" + etMoney.getText();
        if (StringUtil.isEmpty(money)) {
            ToastUtils.show("请输入提现金额");
            return false;
        }

        balance = Double.parseDouble(this.money);
        withdrawAmount = Double.parseDouble(money);

        if (balance < withdrawAmount) {
            ToastUtils.show("您提现的余额不足");
            return false;
        }
        if (0.00 >= Double.parseDouble(money)) {
            ToastUtils.show("提现金额必须大于0");
            return false;

        }
        switch (mWithdrawalAction) {
        case WITHDRAWAL_BANK_CARD:
            if (StringUtil.isEmpty(mCarId)) {
                ToastUtils.show("请选择银行卡");
                return false;
            }
            break;
        case WITHDRAWAL_WE_CHAT:
        // Any action other than bank card is validated like WeChat and needs authorized WeChat
        // info.
        default:
            if (mWxInfoData == null) {
                ToastUtils.show("请先进行微信授权后重试");
                return false;
            }
            break;
        }
        return true;
    }

    private void showPayPasswordDialog() {
        // The dialog is shown before it is configured; the listener, amount, forget link, title
        // and fee text are all set on the dialog while it is already visible.
        final PayPasswordDialog mPayPasswrod = new PayPasswordDialog(getHostActivity());
        mPayPasswrod.show();
        mPayPasswrod.setComparePassword(new PayPasswordDialog.onPasswordListener() {
            @Override
            public void inputFinished(String pwd) {

                switch (mWithdrawalAction) {
                case WITHDRAWAL_WE_CHAT:
                    // 微信提现
                    mPayPasswrod.clearInput();
                    mPayPasswrod.dismiss();
                    doWeChatWithdrawalAction(pwd);
                    break;
                case WITHDRAWAL_BANK_CARD:
                    doBankCardWithdrawalAction(pwd, mPayPasswrod);
                    break;
                default:
                }
                mPayPasswrod.dismiss();
            }


            @Override
            public void forgotPayPassword() {
                // 已绑定银行卡则找回支付密码，否则先添加银行卡
                if (topBar != null) {
                    topBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The presenter's bound cards decide the route 300 ms after the tap:
                            // with at least one card the forget-password page opens, otherwise the
                            // add-card page.
                            if (getPresenter().getBindBankCard() != null && getPresenter().getBindBankCard().size() > 0) {
                                SRouter.nav(new ForgetWalletPayPwdRoute());
                            } else {
                                SRouter.nav(new AddBankCardRoute());
                            }
                        }
                    }, 300);
                }
            }
        });

        if ((etMoney.getText() + "").length() > 0) {
            // Shows the entered amount with two decimals, so an input of 5 appears as ¥5.00; an
            // empty input leaves the dialog amount unset.
            mPayPasswrod.setMoney("¥" + df.format(Double.parseDouble(etMoney.getText().toString())));
        }
        // 用户类型为0时不显示忘记密码
        if ("0".equals(ConfigModuleCommon.getSUser().getUserType() + "")) {
            mPayPasswrod.setForgetShow(false);
        } else {
            mPayPasswrod.setForgetShow(true);
        }
        mPayPasswrod.setTitle("零钱提现");
        // The fee line always reads ¥0.00 because it formats the constant 0.
        mPayPasswrod.setProcedures("额外扣除¥" + df.format(0) + "手续费");
    }

    /**
     * 微信提现动作
     */
    private void doWeChatWithdrawalAction(String pwd) {
        // Without WeChat info no request is built.
        if (mWxInfoData == null) {
            return;
        }
        // The body combines the user id and app type of the logged-in user with the bound open id,
        // the entered password and the trimmed amount.
        WithdrawWxBody body = new WithdrawWxBody.Builder().userId(ConfigModuleCommon.getSUser().getUserId())
                .openId(mWxInfoData.getOpenId())
                .password(pwd) // 密码
                .amount(etMoney.getText().toString().trim())
                .apptype(ConfigModuleCommon.getSUser().getAppType() + "")
                .build();
        if (getPresenter() != null) {
            getPresenter().doWeChatWithdrawalAction(body);
        }
    }

    /**
     * 银行卡提现动作
     */
    private void doBankCardWithdrawalAction(String pwd, PayPasswordDialog mPayPasswrod) {
        // Sends the untrimmed input text as the amount and a fixed app type of "1", while the
        // WeChat body takes its app type from the user.
        String money = "" + etMoney.getText();
        WalleWithDrawalModle modle = new WalleWithDrawalModle();
        modle.setUserId(ConfigModuleCommon.getSUser().getUserId());
        modle.setBankCardId(mCarId);
        modle.setAmount(money);
        modle.setPassword(pwd);
        modle.setAppType("1");
        if (getPresenter() != null) {
            getPresenter().theWalletWithdrawal(modle);
        }
    }


    public void selectAddNewBankCardAction() {
        // Asks for identity through a bottom fragment first; its dismiss callback leads on to the
        // add-card page 400 ms later.
        CheckPasswordFragment fragment = CheckPasswordFragment.newInstance(1, "验证身份");
        fragment.setOnDismissListener(new CheckPasswordFragment.DismissListener() {
            @Override
            public void onDismiss(String pwd) {
                if (topBar != null) {
                    topBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 跳转到添加银行卡得页面
                            SRouter.nav(new AddBankCardRoute());
                        }
                    }, 400l);
                }
            }

            @Override
            public void onForget() {
                // 已绑定银行卡则找回支付密码，否则先添加银行卡
                if (topBar != null) {
                    topBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Uses the same routing as the forget link in the password dialog.
                            if (getPresenter().getBindBankCard() != null && getPresenter().getBindBankCard().size() > 0) {
                                SRouter.nav(new ForgetWalletPayPwdRoute());
                            } else {
                                SRouter.nav(new AddBankCardRoute());
                            }
                        }
                    }, 300);
                }

            }
        });
        addFragmentBottomAnimation(fragment);
    }

    // 弹出微信授权确认框
    private void showToWeChatAuthDialog() {
        DialogUtil.showDialogRedTextTitle(getHostActivity(), "你将授权微信登录进行提现，一经确认暂不支持修改！",
                "取消", "确定", new TorroRiaDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Index 1 is the confirm button and starts WeChat login through the
                        // presenter; the contract lists bindWxResult as the authorization result.
                        // Both branches dismiss the dialog.
                        if (index == 1) {
                            dialog.dismiss();
                            // 微信授权
                            if (getPresenter() != null) {
                                getPresenter().onWechatLogin();
                            }
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
    }


    @Override
    protected String getPageName() {
        return "提现";
    }


}
