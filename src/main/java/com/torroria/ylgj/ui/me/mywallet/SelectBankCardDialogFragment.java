/*
 * Shows a full-screen list of the user's bank cards to pick from. It marks the card whose id came
 * in newInstance's arguments and ends the list with an add-card row. afterCreate makes the picture
 * area visible, sets up the toolbar, error retry and RecyclerView, and then fetches the card list.
 * The result is turned into BankCardEntity rows and handed to the multi-type Adapter. Tapping a
 * card emits it under a select tag and dismisses; tapping the add row opens the add-card dialog,
 * and a received close tag also dismisses.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.BankCardListResult;
import com.torroria.ylgj.utils.AppContext;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行卡
 */
@Deprecated
public class SelectBankCardDialogFragment extends BaseFullDialogFragment {

    /**
     * These values are written into BankCardEntity.isCheck, and the adapter picks the checked or
     * unchecked icon from it.
     */
    public static final boolean PITCH_ON = true;
    public static final boolean UNSELECTED = false;

    SimpleToolBar toolbar;
    RecyclerView recyclerview;
    CapaLayout stateLayout;
    LinearLayout picturesDisplay;

    /**
     * Created together with the fragment, so reloads reuse this instance and the listener and
     * RecyclerView hookup from initRecyclerView stay in place.
     */
    Adapter mAdapter = new Adapter();

    /**
     * bankCardId may be null or empty, and then no card is marked; initData reads it back from the
     * arguments for each row.
     */
    public static SelectBankCardDialogFragment newInstance(String bankCardId) {
        Bundle args = new Bundle();
        args.putString("bankCardId", bankCardId);
        SelectBankCardDialogFragment fragment = new SelectBankCardDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        init();
        initToolbar();
        initStateLayout();
        initRecyclerView();
        initData();
    }

    private void init() {
        picturesDisplay.setVisibility(View.VISIBLE);
    }

    private void initStateLayout() {
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();

            }
        });
    }

    /**
     * Fetches cards for the current user id. A non-zero state or an error switches the state
     * layout to error, and tapping that calls this method again.
     */
    private void initData() {
        stateLayout.toLoad();
        bind(getDataLayer().getFreightDataSource().getBankCardList(ConfigUser.getInstance().getUserId()))
                .subscribe(new Observer<BankCardListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BankCardListResult bankCardListResult) {
                        int state = bankCardListResult.getState();
                        if (state == 0) {
                            List<BankCardListResult.DataBean> data = bankCardListResult.getData();
                            List<BankCardEntity> list = new ArrayList<>();
                            // Content is shown as soon as state is 0, even for an empty list,
                            // which then holds only the add row.
                            stateLayout.toContent();
                            if (data != null && data.size() > 0) {
                                for (int i = 0; i < data.size(); i++) {
                                    BankCardListResult.DataBean dataBean = data.get(i);
                                    BankCardEntity bankCardEntity = new BankCardEntity();
                                    bankCardEntity.bankCardName = dataBean.getBankName();
                                    bankCardEntity.cardNumber = dataBean.getCardNo();
                                    bankCardEntity.type = BankCardEntity.TYPE_HEADER;
                                    // With a non-empty bankCardId, a row is checked only when its
                                    // id equals it; otherwise isCheck keeps its default false. For
                                    // example, id "7" against cards "3" and "7" checks only the
                                    // second row.
                                    String bankCardId = getArguments().getString("bankCardId");
                                    if (!TextUtils.isEmpty(bankCardId)) {
                                        if (dataBean.getId().equals(bankCardId)) {
                                            bankCardEntity.isCheck = PITCH_ON;
                                        } else {
                                            bankCardEntity.isCheck = UNSELECTED;
                                        }
                                    }
                                    bankCardEntity.bankCardID = dataBean.getId();
                                    list.add(bankCardEntity);
                                }
                                // The add row is appended after the cards in both branches, so two
                                // cards give three rows with the add row last.
                                BankCardEntity pictureUploadEntity = new BankCardEntity();
                                pictureUploadEntity.type = BankCardEntity.TYPE_ADD_BANK_CARD;
                                list.add(pictureUploadEntity);
                                // setNewData replaces the adapter's data, so a retry does not add
                                // rows twice.
                                mAdapter.setNewData(list);
                            } else {
                                BankCardEntity pictureUploadEntity = new BankCardEntity();
                                pictureUploadEntity.type = BankCardEntity.TYPE_ADD_BANK_CARD;
                                list.add(pictureUploadEntity);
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
        toolbar.backMode(this, "选择银行卡");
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
     * Rows are dispatched by item type; a row of any other type does nothing on tap.
     */
    private void handleItemClick(BaseQuickAdapter adapter, int position) {
        BankCardEntity data = (BankCardEntity) adapter.getData().get(position);
        if (data.getItemType() == BankCardEntity.TYPE_HEADER) {
            // The whole entity is sent with the tag, so receivers get its id, name, number and
            // check flag.
            Apollo.emit("select_bank_card", data);
            dismiss();
        } else if (data.getItemType() == BankCardEntity.TYPE_ADD_BANK_CARD) {
            new AddCardDialogFragment().show(getChildFragmentManager(), null);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_select_bank_card;
    }

    @Receive("bank_card_add_clos")
    public void closeFragment() {
        dismiss();
    }

    /**
     * One list row. type defaults to TYPE_OPENED, so every row built in initData sets it
     * explicitly.
     */
    public class BankCardEntity implements MultiItemEntity {
        static final int TYPE_HEADER = 0;//已开通过了的
        static final int TYPE_ADD_BANK_CARD = 1;//添加
        static final int TYPE_OPENED = 2;//尚未开通的

        public String bankCardID;
        public boolean isCheck;//是否是选中的卡
        public String bankCardName;
        public String cardNumber;

        public int type = TYPE_OPENED;

        @Override
        public int getItemType() {
            return type;
        }
    }

    /**
     * Maps each item type to its row layout. Only TYPE_HEADER rows get data bound in convert; the
     * add row shows its layout as it is.
     */
    class Adapter extends BaseMultiItemQuickAdapter<BankCardEntity, BaseViewHolder> {

        public Adapter() {
            super(new ArrayList<BankCardEntity>());
            // 开通过的
            addItemType(BankCardEntity.TYPE_HEADER, R.layout.item_select_bank_card);
            //添加新卡
            addItemType(BankCardEntity.TYPE_ADD_BANK_CARD, R.layout.item_add_bank_card);
        }

        @Override
        protected void convert(BaseViewHolder helper, BankCardEntity item) {
            switch (item.getItemType()) {
                case BankCardEntity.TYPE_HEADER:
                    // The icon follows isCheck, which was set from the bankCardId argument.
                    if (item.isCheck) {
                        helper.setImageDrawable(R.id.iv_select, AppContext.get().getResources().getDrawable(R.drawable.ic_bank_card_check));
                    } else {
                        helper.setImageDrawable(R.id.iv_select, AppContext.get().getResources().getDrawable(R.drawable.ic_bank_card_no_check));

                    }
                    // The label is the name followed by the number in parentheses; for example,
                    // name A with number 1234 shows A(1234).
                    helper.setText(R.id.tv_bank_card_name, item.bankCardName + "(" + item.cardNumber + ")");
                    break;
                default:
                    break;
            }
        }
    }
}
