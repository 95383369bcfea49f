/*
 * Shows the signed-in user's bank cards as a list ending in one add row, and starts the add-card
 * flow from that row. afterCreate prepares the toolbar, loading dialog, retry handler and
 * RecyclerView, then initData fetches the cards, fills the adapter and sets doYouHaveABankCard. A
 * tap on the add row reads that flag: with cards it opens AddCardDialogFragment to confirm the
 * bank password, without cards checkPaymentCodeExist asks the server whether a wallet password
 * exists and opens either SetPasswordDialogFragment or IdentityVerificationNewFragment. Two bus
 * tags dismiss the list.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.BankCardListResult;
import com.torroria.ylgj.model.UserPayPasswordStatusBody;
import com.torroria.ylgj.model.UserPayPasswordStatusResult;
import com.torroria.ylgj.ui.threePartiesPay.IdentityVerificationNewFragment;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BankCardListDialogFragment extends BaseFullDialogFragment {
    SimpleToolBar toolbar;
    RecyclerView recyclerview;
    CapaLayout stateLayout;

    /**
     * Created with the fragment, so setNewData works on it whether or not initRecyclerView has
     * attached it yet.
     */
    Adapter mAdapter = new Adapter();
    public static final boolean UNSELECTED   = false;
    public static final boolean PITCH_ON    = true;
    /**
     * Values of the server's verificationState that checkPaymentCodeExist switches on; any other
     * value takes the default branch.
     */
    public static final int   INEXISTENCE_WALLET_PASSWORD    = 0;
    public static final int EXIST_WALLET_PASSWORD = 1;
    /**
     * Written only by a successful initData reply and read by handleItemClick; a failed load keeps
     * the previous value, false at first, so the add row then goes through checkPaymentCodeExist.
     */
    boolean doYouHaveABankCard = false;
    private MaterialDialog mDialog;

    /**
     * initStateLayout runs before initData so that a failed first load already has a working retry
     * on its error view.
     */
    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initDialog();
        initStateLayout();
        initRecyclerView();
        initData();
    }

    private void initDialog(){
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        mDialog.setCancelable(false);
    }

    private void initStateLayout() {
        // The error view reruns the whole load, which first puts the layout back into its loading
        // state.
        stateLayout.getErrorView().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
    }

    private void initData() {
        stateLayout.toLoad();
        String userId = ConfigUser.getInstance().getUserId();
        bind(getDataLayer().getFreightDataSource().getBankCardList(userId))
                .subscribe(new Observer<BankCardListResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BankCardListResult bankCardListResult) {
                        int state = bankCardListResult.getState();
                        // Only state 0 is a usable reply; any other state is handled like a
                        // network error and shows the error view with its retry.
                        if (state == 0) {
                            List<BankCardListResult.DataBean> data = bankCardListResult.getData();
                            if (data != null && data.size() > 0) {
                                stateLayout.toContent();
                                doYouHaveABankCard = true;
                                // Each server card becomes a type 0 entity drawn with the card
                                // layout, then one type 1 add row is appended last: two cards give
                                // three rows, with the add row at position 2. cardNumber and
                                // cardNo both hold the card number; the adapter reads cardNo.
                                ArrayList<BankCardEntity> list = new ArrayList<>();
                                for (BankCardListResult.DataBean dataBean : data) {
                                    BankCardEntity bankCardEntity = new BankCardEntity();
                                    bankCardEntity.bankCardName = dataBean.getBankName();
                                    bankCardEntity.cardNumber = dataBean.getCardNo();
                                    bankCardEntity.type = 0;
                                    bankCardEntity.bankCardID = dataBean.getId();
                                    bankCardEntity.cardNo = dataBean.getCardNo();
                                    bankCardEntity.cardType = dataBean.getCardType();
                                    bankCardEntity.cardLogImg = dataBean.getCardLogImg();
                                    list.add(bankCardEntity);
                                }
                                BankCardEntity bankCardEntity = new BankCardEntity();
                                bankCardEntity.type = 1;
                                list.add(bankCardEntity);
                                mAdapter.setNewData(list);
                            } else {
                                // Null or empty data is still a success: the list shows only the
                                // add row and the flag is false, so tapping it checks the wallet
                                // password first.
                                stateLayout.toContent();
                                doYouHaveABankCard = false;
                                ArrayList<BankCardEntity> list = new ArrayList<>();
                                BankCardEntity bankCardEntity = new BankCardEntity();
                                bankCardEntity.type = 1;
                                list.add(bankCardEntity);
                                mAdapter.setNewData(list);
                            }
                        } else {
                            stateLayout.toError();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        stateLayout.toError();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initToolbar() {
        toolbar.backMode(this, "银行卡");
    }

    private void initRecyclerView() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleItemClick(adapter, position);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(mAdapter);

    }

    /**
     * Card rows (type 0) return at once; only the add row acts, and the screen it opens depends on
     * doYouHaveABankCard from the last successful load. Every dialog opened from here goes on the
     * child fragment manager.
     */
    private void handleItemClick(BaseQuickAdapter adapter, int position) {
        BankCardEntity item = (BankCardEntity) adapter.getData().get(position);
        if (item.getItemType() == BankCardEntity.TYPE_HEADER) return;
        if (item.getItemType() == BankCardEntity.TYPE_ADD_BANK_CARD) {
            if (!doYouHaveABankCard) {
                checkPaymentCodeExist();
            } else {
                //到添加银行卡页面
                AddCardDialogFragment addCardDialogFragment = new AddCardDialogFragment();
                addCardDialogFragment.show(getChildFragmentManager(), null);
            }
            return;
        }


    }

    /**
     * A missing user id stops here with a toast and login(), before the loading dialog is shown,
     * so nothing needs dismissing.
     */
    private void checkPaymentCodeExist() {
        String userId = ConfigUser.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.show("您还没有登录,请前往登录!");
            login();
            return;
        }
        mDialog.show();
        UserPayPasswordStatusBody userPayPasswordStatusBody = new UserPayPasswordStatusBody();
        // The request sends appType 1 with the user id; the non-cancelable dialog stays up until
        // onNext or onError runs.
        userPayPasswordStatusBody.setAppType(1);
        userPayPasswordStatusBody.setUserId(userId);
        bind(getDataLayer().getFreightDataSource().getUserPayPasswordStatus(userPayPasswordStatusBody))
                .subscribe(new Observer<UserPayPasswordStatusResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserPayPasswordStatusResult userPayPasswordStatusResult) {
                        int state = userPayPasswordStatusResult.getState();
                        // Dismissed before branching so every outcome, including a server error
                        // message, leaves no loading dialog behind.
                        mDialog.dismiss();
                        if (state == 0) {
                            //获取验证状态
                            int verificationState = userPayPasswordStatusResult.getVerificationState();
                            switch (verificationState) {
                                case INEXISTENCE_WALLET_PASSWORD:
                                    //钱包密码不存在

                                    SetPasswordDialogFragment setPasswordDialogFragment = SetPasswordDialogFragment.newInstance("first_bank_card", null, null, null);
                                    setPasswordDialogFragment.show(getChildFragmentManager(), null);


                                    break;
                                case EXIST_WALLET_PASSWORD:
                                    //钱包密码存在

                                    IdentityVerificationNewFragment identityVerificationNewFragment = IdentityVerificationNewFragment.newInstance("through_the_purse_passInto");
                                    identityVerificationNewFragment.show(getChildFragmentManager(), null);

                                    break;
                                // A state-0 reply with an unknown verificationState gets the same
                                // network message as a failed request.
                                default:
                                    ToastUtil.show("请检查您的网络!");
                                    break;
                            }
                        } else {
                            ToastUtil.show(userPayPasswordStatusResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        ToastUtil.show("请检查您的网络!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    /**
     * AddCardDialogFragment also receives this tag, so one emit can close both the add dialog and
     * this list.
     */
    @Receive("bank_card_add_clos")
    public void closeFragment() {
        dismiss();
    }

    /**
     * CancellationCompleteDialogFragment emits this tag when its confirm button is tapped.
     */
    @Receive("write_off_completion")
    public void closeAllFragment() {
       dismiss();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_select_bank_card;
    }

    /**
     * One list row; type picks both the adapter layout and the click behaviour. initData sets it
     * to TYPE_HEADER for real cards and to TYPE_ADD_BANK_CARD for the add row, replacing the
     * TYPE_OPENED default.
     */
    public class BankCardEntity implements MultiItemEntity {
        static final int TYPE_HEADER = 0;
        static final int TYPE_ADD_BANK_CARD = 1; //添加银行卡
        static final int TYPE_OPENED = 2;
        public String bankCardName;
        public boolean isCheck;
        public String cardNumber;
        public int type = TYPE_OPENED;
        public String bankCardID;
        public String cardNo;
        public int cardType;
        public String cardLogImg;

        @Override
        public int getItemType() {
            return type;
        }
    }

    /**
     * Maps each row type to a layout through addItemType, and the adapter picks the layout for a
     * row from BankCardEntity.getItemType.
     */
    class Adapter extends BaseMultiItemQuickAdapter<BankCardEntity, BaseViewHolder> {
        public Adapter() {
            super(new ArrayList<>());
            addItemType(BankCardEntity.TYPE_HEADER, R.layout.w_item_wallet_list_bank_card);
            addItemType(BankCardEntity.TYPE_ADD_BANK_CARD, R.layout.item_add_list_bank_card);
        }

        @Override
        protected void convert(BaseViewHolder helper, BankCardEntity item) {
            // Only card rows are filled in, and Glide loads the logo URL into the image view; the
            // add row keeps its layout as inflated. A cardType other than 1 or 2 leaves the type
            // label unchanged.
            if (item.getItemType() == BankCardEntity.TYPE_HEADER) {
                helper.setText(R.id.bankCardNumber, item.cardNo);
                Glide.with(getContext()).load(item.cardLogImg).into(((ImageView) helper.getView(R.id.img_bankCard)));
                if (item.cardType == 1) {
                    helper.setText(R.id.tv_typeOfBankCard, "借记卡");
                } else if (item.cardType == 2) {
                    helper.setText(R.id.tv_typeOfBankCard, "信用卡");
                }
                return;

            }

        }
    }
}
