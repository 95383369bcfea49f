/*
 * Shows the user's bound bank cards in a swipeable list, where swiping a row reveals an unbind
 * button that asks for the pay password before the presenter sends the unbind request. getBankList
 * asks the presenter for the card list and the wallet info, and it runs on every resume, shortly
 * after initView, and whenever a BankCardEvent arrives. The card list comes back through
 * getBankCardListResult, which stores the raw DataBean list and maps it index for index into
 * BankCardEntity rows. Because of that shared order, a swipe-menu position indexes straight into
 * bankCardListResultData. The toolbar add button first checks the wallet info the presenter caches
 * statically, and a successful unbind or an empty card list closes the screen.
 */
package cn.torroria.wallet.ui.bank_card;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.route.path.wallet.WalletPayPasswordSetRoute;
import cn.torroria.route.path.wallet.event.BankCardEvent;
import cn.torroria.wallet.R;
import cn.torroria.wallet.model.SupportBankListResult;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.bank_card.UnBindingBody;
import cn.torroria.wallet.ui.password.CheckPasswordFragment;
import cn.torroria.wallet.utils.BankUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.DialogUtil;
import com.torroria.common.router.wallet.AddBankCardRoute;
import com.torroria.common.router.wallet.ForgetWalletPayPwdRoute;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BankCardListActivity extends BaseToolbarActivity<BankCardContract.P>
        implements BankCardContract.V {
    /**
     * Filled in by BankCardListActivity_ViewBinding; getBankCardListResult switches it between the
     * content, empty and error states.
     */
    CapaLayout stateLayout;

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_bank_card_list;
    }

    /**
     * Last list the server returned successfully, in the same order as the adapter rows. It is
     * null until the first success, and the swipe-menu listener reads it to find the card behind a
     * position.
     */
    private List<BindBankCardModel.DataBean> bankCardListResultData;

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.addRightImageButton(R.mipmap.ic_wallet_add_, R.id.topbar_right_id_1)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // When no pay password is known, checkAndShowSetPasswordDialog has already
                        // shown its prompt, so the add-card route is not opened.
                        if (!checkAndShowSetPasswordDialog()) return;

                        SRouter.nav(new AddBankCardRoute());
                    }
                });
        toolbar.setTitle("银行卡");
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter must be set before getBankList runs, because getBankList does nothing
        // while getPresenter() is null.
        setPresenter(new BankCardListPresenter(this));
        initRv();
        // This is a second load besides the one in onResume. It is posted 300 ms later on the list
        // view, and it is skipped when mRv is null.
        if (mRv != null)
            mRv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBankList();
                }
            }, 300);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so a card added on the add-card screen shows
        // up when the user comes back.
        getBankList();
    }

    /**
     * Assigned by the view binding. initRv uses it without a null check, so the binding has to run
     * before initView.
     */
    SwipeMenuRecyclerView mRv;
    Adapter mAdapter = new Adapter();

    /**
     * Attaches a one-item right swipe menu to every row and sends a click on that item to
     * checkPassword, with the card at the same position. Row taps do nothing.
     */
    private void initRv() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));

        // 创建菜单：
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu,
                                     SwipeMenu rightMenu, int position) {
                // The button width comes from a dimension resource, and MATCH_PARENT lets the
                // button take the full row height.
                int width = getResources().getDimensionPixelSize(R.dimen.margin_70);
                SwipeMenuItem deleteItem = new SwipeMenuItem(BankCardListActivity.this)
                        .setBackground(R.color.red)
                        .setTextColor(Color.WHITE).setText("解绑")
                        .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // Only the right menu gets an item, so rows reveal the menu from one side only.
                rightMenu.addMenuItem(deleteItem);
            }
        };

        mRv.setSwipeMenuCreator(swipeMenuCreator);

        // 菜单点击监听。
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                Log.v("name", "click----------" + menuBridge.getPosition());
                // Ignores positions past the stored list. This covers a null list before the first
                // load, or a list that got shorter on refresh: with 2 cards stored, position 2
                // returns here.
                if (bankCardListResultData == null || bankCardListResultData.size() <= menuBridge.getPosition()) {
                    return;
                }
                //弹出输入密码弹框
                checkPassword(bankCardListResultData.get(menuBridge.getPosition()));
            }
        };
        // 注册菜单点击监听。
        mRv.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRv.setAdapter(mAdapter);
    }

    /**
     * Sends both requests without waiting on either. The list answer arrives in
     * getBankCardListResult, and the wallet info only refreshes the presenter's static cache used
     * by checkHasSetPassword.
     */
    private void getBankList() {
        if (getPresenter() != null) {
            getPresenter().getBankCardList();
            getPresenter().getWalletInfo();
        }
    }

    /**
     * Only the header type has a registered layout, and getBankCardListResult gives every row that
     * type, so the header case in convert is the one that draws the bank name, masked number, icon
     * and card type.
     */
    class Adapter extends BaseMultiItemQuickAdapter<BankCardEntity, BaseViewHolder> {

        public Adapter() {
            super(new ArrayList<>());
            addItemType(BankCardEntity.getTypeHeader(),
                    R.layout.w_item_wallet_list_bank_card);
        }

        @Override
        protected void convert(BaseViewHolder holder, BankCardEntity item) {
            switch (item.getItemType()) {
                case BankCardEntity.TYPE_ADD_BANK_CARD:

                    break;
                case BankCardEntity.TYPE_HEADER:
                    holder.setText(R.id.bankCardNumber1, item.getBankCardLast4Num());
                    holder.setText(R.id.tv_nameOfBankCard1, item.getBankCardName());
                    ImageView iv_BankIcon = (ImageView) holder.getView(R.id.iv_bank_select);
                    // The icon is looked up by bank name through BankUtils, not taken from
                    // cardLogImg.
                    Drawable bankIcon = BankUtils.getBankIcon(mContext, item.getBankCardName());
                    iv_BankIcon.setImageDrawable(bankIcon);
                    holder.setText(R.id.tv_typeOfBankCard1, item.getCardType());
                    break;
                case BankCardEntity.TYPE_OPENED:
                    break;
            }
        }
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // useEventBus returns true, so events reach this method. Any BankCardEvent reloads both
        // the card list and the wallet info.
        if (event instanceof BankCardEvent) {
            //刷新银行卡数据
            getBankList();
        }
    }

    /**
     * Asks for the pay password and then opens the add-card screen. Each navigation is posted on
     * the toolbar 300 ms later and is skipped when the toolbar is null.
     */
    public void selectAddNewBankCardAction(){
        CheckPasswordFragment checkPwdFrgm = CheckPasswordFragment.newInstance(3,"添加银行卡");
        checkPwdFrgm.setOnDismissListener(new CheckPasswordFragment.DismissListener() {
            @Override
            public void onDismiss(String passWord) {
                if (toolbar != null)
                    toolbar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SRouter.nav(new AddBankCardRoute());
                        }
                    }, 300);
            }
            @Override
            public void onForget() {
                if (toolbar != null)
                    toolbar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // With at least one card row present, "forget password" leads to the
                            // reset screen. With none, it opens add-card instead.
                            if (mAdapter.getData().size()>0){
                                SRouter.nav(new ForgetWalletPayPwdRoute());
                            }else {
                                SRouter.nav(new AddBankCardRoute());
                            }
                        }
                    }, 300);
            }
        });
        addFragmentBottomAnimation(checkPwdFrgm);
    }

    /**
     * Runs when Apollo delivers the "unbind_bank_card" event that onUnBindingBankResult emits, and
     * closes this screen.
     */
    @Receive("unbind_bank_card")
    public void unbindSuccess() {
        finish();
    }

    /**
     * Row model for the adapter. Its Parcelable form writes and reads the fields in one fixed
     * order, so a new field must be added at the same place in both writeToParcel and the Parcel
     * constructor.
     */
    public static class BankCardEntity implements MultiItemEntity, Parcelable {
        static final int TYPE_HEADER = 0;
        static final int TYPE_ADD_BANK_CARD = 1;
        static final int TYPE_OPENED = 2;
        public String bankCardName;
        public String cardNumber;
        public boolean isCheck;
        public String bankCardID;
        /**
         * Defaults to TYPE_OPENED. getBankCardListResult sets every row to TYPE_HEADER, the only
         * type the adapter has a layout for.
         */
        public int type = TYPE_OPENED;
        public String cardLogImg;
        public String cardNo;
        public String cardType;//银行卡类型
        public String txSNBinding;//通道类型

        public BankCardEntity() {
        }

        protected BankCardEntity(Parcel in) {
            bankCardName = in.readString();
            cardNumber = in.readString();
            // isCheck travels as a single byte, 1 or 0, matching writeToParcel.
            isCheck = in.readByte() != 0;
            bankCardID = in.readString();
            type = in.readInt();
            cardLogImg = in.readString();
            cardNo = in.readString();
            cardType = in.readString();
            txSNBinding = in.readString();
        }

        public static final Creator<BankCardEntity> CREATOR = new Creator<BankCardEntity>() {
            @Override
            public BankCardEntity createFromParcel(Parcel in) {
                return new BankCardEntity(in);
            }

            @Override
            public BankCardEntity[] newArray(int size) {
                return new BankCardEntity[size];
            }
        };

        public boolean isDebitCard() {
            // Compares the code as strings, with either of two accepted values, so a null cardType
            // gives false instead of throwing.
            return "1".equals(cardType) || "10".equals(cardType);
        }

        public boolean isCreditCard() {
            return "2".equals(cardType) || "20".equals(cardType);
        }

        /**
         * Returns the last four characters of cardNo: "6222020200112233" gives "2233". A null
         * cardNo, or one shorter than four characters, gives an empty string.
         */
        public String getBankCardLast4Num() {
            if (cardNo == null || cardNo.length() < 4) {
                return "";
            } else {
                return cardNo.substring(cardNo.length() - 4);
            }
        }

        public String getTxSNBinding() {
            return txSNBinding;
        }

        public void setTxSNBinding(String txSNBinding) {
            this.txSNBinding = txSNBinding;
        }

        public String getBankCardName() {
            return bankCardName;
        }

        public void setBankCardName(String bankCardName) {
            this.bankCardName = bankCardName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getBankCardID() {
            return bankCardID;
        }

        public void setBankCardID(String bankCardID) {
            this.bankCardID = bankCardID;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCardLogImg() {
            return cardLogImg;
        }

        public void setCardLogImg(String cardLogImg) {
            this.cardLogImg = cardLogImg;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        @Override
        public int getItemType() {
            return type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bankCardName);
            dest.writeString(cardNumber);
            dest.writeByte((byte) (isCheck ? 1 : 0));
            dest.writeString(bankCardID);
            dest.writeInt(type);
            dest.writeString(cardLogImg);
            dest.writeString(cardNo);
            dest.writeString(cardType);
            dest.writeString(txSNBinding);
        }

        /**
         * These static getters make the package-private type constants readable outside the
         * package.
         */
        public static int getTypeAddBankCard() {
            return TYPE_ADD_BANK_CARD;
        }

        public static int getTypeHeader() {
            return TYPE_HEADER;
        }

        public static int getTypeOpened() {
            return TYPE_OPENED;
        }
    }

    /**
     * Opens the password sheet for unbinding. When the sheet is dismissed with the entered
     * password, it builds an UnBindingBody from the card's account number, that password and app
     * type "1", and hands it to the presenter.
     */
    private void checkPassword(final BindBankCardModel.DataBean cardInfo) {
        CheckPasswordFragment checkPwdFrgm = CheckPasswordFragment.newInstance(2,"解绑银行卡");
        checkPwdFrgm.setOnDismissListener(new CheckPasswordFragment.DismissListener() {
            @Override
            public void onDismiss(String passWord) {
                // Nothing is sent once the presenter is gone or when no card was passed.
                if (getPresenter() != null && cardInfo != null) {
                    UnBindingBody unBindingBody = new UnBindingBody();
                    unBindingBody.setAppType("1");
                    unBindingBody.setBankNo(cardInfo.getAccountNumber());
                    unBindingBody.setPassword(passWord);
                    getPresenter().unBindingBankCard(unBindingBody);
                }
            }
            @Override
            public void onForget() {
                // "Forget password" opens the reset screen 200 ms later, posted on the toolbar,
                // and is skipped when the toolbar is null.
                if (toolbar != null)
                    toolbar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SRouter.nav(new ForgetWalletPayPwdRoute());
                        }
                    }, 200);
            }
        });
        addFragmentBottomAnimation(checkPwdFrgm);
    }

    @Override
    public void onUnBindingBankResult(boolean isSuccess, Object data) {
        // BankCardListPresenter only calls this with true. A failure is shown there as a toast and
        // does not reach this method.
        if (isSuccess) {
            showToast("解除绑定成功!");
            // Emitting the event lets any screen with an unbindSuccess receiver close, and this
            // one then finishes itself as well.
            Apollo.emit("unbind_bank_card");
            finish();
        }
    }

    /**
     * Maps each DataBean to a TYPE_HEADER row in the same order, which keeps swipe positions
     * aligned with bankCardListResultData. A successful but empty or null list clears the rows,
     * shows the empty state and closes the screen. A failure shows the error state and keeps the
     * previous rows and stored list.
     */
    @Override
    public void getBankCardListResult(boolean isSuccess, List<BindBankCardModel.DataBean> data, Object failedInfo) {
        if (mAdapter == null) return;

        if (isSuccess) {

            // The list is stored before the size check, so an empty result also replaces the old
            // one, and the swipe guard then rejects any stale position.
            bankCardListResultData = data;

            if (bankCardListResultData != null && bankCardListResultData.size() > 0) {
                ArrayList<BankCardEntity> cardEntities = new ArrayList<>();
                for (BindBankCardModel.DataBean bindBankCardModel : bankCardListResultData) {
                    BankCardEntity cardEntity = new BankCardEntity();
                    cardEntity.setBankCardName(bindBankCardModel.getBankName());
                    cardEntity.setCardNumber(bindBankCardModel.getAccountNumber());
                    cardEntity.setType(BankCardEntity.TYPE_HEADER);
                    cardEntity.setBankCardID(bindBankCardModel.getId());
                    // The account number goes into both cardNumber and cardNo, and only cardNo is
                    // used for the last-four display.
                    cardEntity.setCardNo(bindBankCardModel.getAccountNumber());
                    cardEntity.setCardType(bindBankCardModel.getCardType());
                    cardEntity.setCardLogImg(bindBankCardModel.getCardLogImg());
                    cardEntities.add(cardEntity);
                }
                mAdapter.setNewData(cardEntities);
                stateLayout.toContent();
            } else {
                stateLayout.toEmpty();
                mAdapter.setNewData(new ArrayList<>());
                finish();//当没有银行卡数据的时候，直接退出当前界面
            }
        } else {
            stateLayout.toError();
        }
    }

    @Override
    public void getAllSupportBankList(SupportBankListResult data) {

    }

    @Override
    public boolean useEventBus() {
        // Returning true is what lets subscribeEvent receive BankCardEvent refreshes.
        return true;
    }

    @Override
    protected String getPageName() {
        return "银行卡列表";
    }

    /**
     * Returns true when the presenter's cached wallet info says a pay password is set. Otherwise
     * it shows a two-button dialog and returns false. Before any wallet-info reply has been
     * cached, it also returns false. The cache is static, so a reply from another screen counts
     * too.
     */
    private boolean checkAndShowSetPasswordDialog() {
        if (!BankCardListPresenter.checkHasSetPassword()) {
            DialogUtil.showDialogTitle(getHostActivity()
                    , "请先设置钱包密码"
                    , "稍后设置"
                    , "去设置"
                    , new TorroRiaDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            // Index 1 is the second button, which opens the set-password screen.
                            // Index 0 only closes the dialog.
                            if (index == 1) {
                                SRouter.nav(new WalletPayPasswordSetRoute(false, 0));
                            }
                        }
                    });
            return false;
        }
        return true;
    }
}
