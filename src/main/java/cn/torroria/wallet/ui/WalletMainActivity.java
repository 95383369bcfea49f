/*
 * Shows the wallet screen: a two-column grid of account tiles, a list of recent detail records,
 * and a toolbar button whose label depends on whether bank cards exist. initView chooses the tile
 * types from the user type and a channel code kept in the "user" preferences, and wires tile
 * clicks to web pages or activities behind the pay-password check. On every onResume, getData asks
 * the presenter for fresh data, and the WalletMainContract.V callbacks write the answers into
 * walletBeanList, the details adapter and the toolbar.
 */
package cn.torroria.wallet.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.route.path.wallet.WalletBankCardListRoute;
import cn.torroria.route.path.wallet.WalletPayPasswordSetRoute;
import cn.torroria.wallet.R;
import cn.torroria.wallet.model.BindPublicBankInfoResultModel;
import cn.torroria.wallet.model.WalletDetailsResult;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.ui.adapter.WalletDetailsListNewAdapter;
import cn.torroria.wallet.ui.adapter.WalletListAdapter;
import cn.torroria.wallet.ui.recharge.ICBCUtils;
import cn.torroria.wallet.ui.recharge.SXFBindCompanyBankActivity;
import cn.torroria.wallet.ui.recharge.SXFCompanyRechargeActivity;
import cn.torroria.wallet.ui.recharge.TLCompanyRechargeActivity;
import cn.torroria.wallet.ui.record.WalletRecordDetailActivity;
import cn.torroria.wallet.ui.record.WalletRecordListActivity;
import cn.torroria.wallet.ui.tonglian.TLOpenSumbitActivity;
import cn.torroria.wallet.ui.tonglian.TLPopTisUtils;
import cn.torroria.wallet.ui.tonglian.TongLianApplyActivity;
import cn.torroria.wallet.ui.withdrawal.WithdrawalActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.NumberUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.pay.CompanyBankModel;
import com.torroria.common.model.pay.SXFStatusModel;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.router.wallet.AddBankCardRoute;
import com.torroria.common.router.wallet.RechargeNewRoute;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.common.utils.MobClickUtils;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class WalletMainActivity extends BaseToolbarActivity<WalletMainContract.P> implements WalletMainContract.V {

    /**
     * These view fields are assigned directly by WalletMainActivity_ViewBinding in the same
     * package, so they cannot be private.
     */
    RecyclerView recyclerview;
    LinearLayout llContent;
    TextView tvMore;
    RecyclerView walletList;

    /**
     * Created with an empty list so initRecyclerView can attach it before any data arrives;
     * getDataResult later swaps in the fetched records.
     */
    private WalletDetailsListNewAdapter adapter = new WalletDetailsListNewAdapter(new ArrayList<>());

    /**
     * Set only by getBankCardListResult.
     */
    private boolean isBankCard;
    private String balance;
    /**
     * Holds the last string passed to setRechargeText, and stays empty until that runs.
     */
    private String rechargeText = "";
    /**
     * Keeps only a status whose state is 0; its sxfId is sent as the "sxfid" extra by
     * getCompanyBankResult and getBindPublicBankResult.
     */
    private SXFStatusModel msxfStatusModel;
    /**
     * Tiles built once in initView and shared with walletListAdapter; setBalanceText edits these
     * beans in place through getWalletBean.
     */
    List<WalletListAdapter.WalletBean> walletBeanList;
    WalletListAdapter walletListAdapter;

    /**
     * Loaded in initView; it picks the tiles and, for a type 2 tile, which recharge page opens
     * ("7" gets the large-amount page).
     */
    String wlhyChannel = "";
    /**
     * Starts at "0" and is replaced by setBalanceText whenever the server sends a non-empty value;
     * a type 3 tile click passes it to ICBCUtils.doOpen.
     */
    private String jftOpen = "0";
    private int mUserType;
    /**
     * Stays null until a balance reply with state "0" arrives; while it is null, a type 4 click
     * skips the popup and goes straight to TLCompanyRechargeActivity.
     */
    private WalletInfoModel mWalletInfoModel;

    @Override
    protected String getPageName() {
        return "新版我的钱包";
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_my_wallet;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // This placeholder button is removed once getBankCardListResult runs, because that method
        // clears all right-side views first.
        toolbar.addRightTextButton("绑卡", R.layout.iv_right_text);
        toolbar.setTitle("我的支付");
        MobClickUtils.onEvent(this, "wallet");
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter has to be set here, because getData does nothing while getPresenter()
        // returns null.
        setPresenter(new WalletMainPresenter(this));
        initRecyclerView();
        mUserType = ConfigModuleCommon.getSUser().getUserType();

        walletList.setLayoutManager(new GridLayoutManager(this, 2));

        walletBeanList = new ArrayList<>();
        // A missing key gives "", which falls into the final else branch. Traced for user type 0:
        // "" or "2" gives tiles [4, 0], "1" gives [4, 0, 2, 3], "3" or "4" gives [4, 0, 2], "5"
        // gives [4, 0, 1], and "6" to "9" give [4, 2].
        wlhyChannel =getSharedPreferences("user",MODE_PRIVATE).getString("USER_WLHYCHANNEL","");
        if (ConfigModuleCommon.getSUser().getUserType() == 0) {
            // Every user of type 0 gets the type 4 tile first, whatever the channel is.
            walletBeanList.add(WalletListAdapter.creatWalletBean(4));
            if ("4".equals(wlhyChannel) || "5".equals(wlhyChannel) || "3".equals(wlhyChannel)){
                walletBeanList.add(WalletListAdapter.creatWalletBean(0));
                if ("4".equals(wlhyChannel) || "3".equals(wlhyChannel)) {
                    walletBeanList.add(WalletListAdapter.creatWalletBean(2));
                }else if ("5".equals(wlhyChannel)) {
                    walletBeanList.add(WalletListAdapter.creatWalletBean(1));
                }
            }else if ("6".equals(wlhyChannel) || "7".equals(wlhyChannel) || "8".equals(wlhyChannel) || "9".equals(wlhyChannel)) {
                walletBeanList.add(WalletListAdapter.creatWalletBean(2));
            }else {
                walletBeanList.add(WalletListAdapter.creatWalletBean(0));
                if ("1".equals(wlhyChannel)) {
                    walletBeanList.add(WalletListAdapter.creatWalletBean(2));
                    walletBeanList.add(WalletListAdapter.creatWalletBean(3));
                }
            }
        } else {
            // Any user type other than 0 sees only the type 3 tile.
            walletBeanList.add(WalletListAdapter.creatWalletBean(3));
        }
        walletListAdapter = new WalletListAdapter(walletBeanList);
        walletList.setAdapter(walletListAdapter);
        walletListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When no pay password exists, the check shows a dialog and returns false, so the
                // click stops here.
                if (!checkAndShowSetPasswordDialog()) { // 判断是否设置了支付密码
                    return;
                }
                // The adapter data is walletBeanList, so the position indexes directly into the
                // tiles built above.
                WalletListAdapter.WalletBean bean = (WalletListAdapter.WalletBean)adapter.getData().get(position);
                MobClickUtils.onEvent(WalletMainActivity.this, "event_recharge");
                if(bean.getType() == 0){
                    // Types 0, 1 and 2 open web pages under the configured base URL; type 2 picks
                    // its page from wlhyChannel.
                    SRouter.nav(new WebViewRouterPath("充值", ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/add.html"));
                }else if(bean.getType() == 1){
                    SRouter.nav(new WebViewRouterPath("充值", ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/addHuiShang.html"));
                }else if(bean.getType() == 2){
                    if("7".equals(wlhyChannel)) {
                        SRouter.nav(new WebViewRouterPath("充值", ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/largeAmountAdd.html"));
                    }else {
                        SRouter.nav(new WebViewRouterPath("充值", ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/huifuAdd.html"));
                    }
                }else if(bean.getType() == 3){
                    // Before any balance reply arrives, jftOpen is still its default "0".
                    ICBCUtils.doOpen(WalletMainActivity.this,jftOpen);
                }else if(bean.getType() == 4){
                    if(null!=mWalletInfoModel){
                        int fbzAllinPayStatus = mWalletInfoModel.getData().getFbzAllinPayStatus();
                        TLPopTisUtils tlPopTisUtils = new TLPopTisUtils();
                        // The popup gets the server's fbzAllinPayStatus. When it reports true, the
                        // click ends here and the listener opens TLOpenSumbitActivity for status 1
                        // or TongLianApplyActivity otherwise; when it reports false, control falls
                        // through to the recharge screen.
                        boolean isOpenSuccess = tlPopTisUtils.showTlTopsPop(WalletMainActivity.this, new TLPopTisUtils.OnItemCheckListener() {
                            @Override
                            public void onItemChecked(int status) {
                                if(status==1){
                                    startActivity(new Intent(WalletMainActivity.this, TLOpenSumbitActivity.class));
                                }else{//未开通
                                    startActivity(new Intent(WalletMainActivity.this, TongLianApplyActivity.class));
                                }
                            }

                            @Override
                            public void onPopDissmiss() {
                            }
                        },fbzAllinPayStatus);
                        if(isOpenSuccess)
                            return;
                    }
                    //已经开通去充值
                    startActivity(new Intent(WalletMainActivity.this, TLCompanyRechargeActivity.class));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps balances, details and card state current after
        // returning from screens opened here.
        getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    // 余额信息
    @Override
    public void setBalanceText(WalletInfoModel mWalletInfoModel) {
        // 余额和充值金额
        if (null != mWalletInfoModel) {
            // Replies with any other state are ignored, so the tiles and mWalletInfoModel keep
            // their previous values.
            if ("0".equals(mWalletInfoModel.getState())) {
                this.mWalletInfoModel = mWalletInfoModel;
                // Each amount is rounded to 2 decimals with RoundingMode.HALF_DOWN, where an exact
                // half rounds down (0.125 becomes 0.12), then turned into a String by
                // concatenation.
                String amount = ""+
                        NumberUtil.roundByRoundingMode(
                                mWalletInfoModel.getData().getAmount(),2, RoundingMode.HALF_DOWN);
                String hfAmount = ""+
                        NumberUtil.roundByRoundingMode(
                                mWalletInfoModel.getData().getHfAmount(),2, RoundingMode.HALF_DOWN);
                String hsAmount = ""+
                        NumberUtil.roundByRoundingMode(
                                mWalletInfoModel.getData().getHsAmount(),2, RoundingMode.HALF_DOWN);
                String jftAmount = ""+
                        NumberUtil.roundByRoundingMode(
                                mWalletInfoModel.getData().getJftAmount(),2, RoundingMode.HALF_DOWN);
                String tongLianMount = ""+
                        NumberUtil.roundByRoundingMode(
                                mWalletInfoModel.getData().getTongLianMount(),2, RoundingMode.HALF_DOWN);

                // getWalletBean returns null for a tile type that initView did not add, so only
                // visible tiles are updated; a user of non-zero type, for example, only receives
                // jftAmount.
                WalletListAdapter.WalletBean walletBean = getWalletBean(0);
                if(null!=walletBean){
                    walletBean.setBalance(amount);
                }

                WalletListAdapter.WalletBean walletBeanHf = getWalletBean(2);
                if(null!=walletBeanHf){
                    walletBeanHf.setBalance(hfAmount);
                }

                WalletListAdapter.WalletBean walletBeanHs = getWalletBean(1);
                if(null!=walletBeanHs){
                    walletBeanHs.setBalance(hsAmount);
                }

                WalletListAdapter.WalletBean walletBeanljs = getWalletBean(4);
                if(null!=walletBeanljs){
                    walletBeanljs.setBalance(tongLianMount);
                }

                WalletListAdapter.WalletBean walletBeanJf = getWalletBean(3);
                if(null!=walletBeanJf){
                    walletBeanJf.setBalance(jftAmount);
                    // An empty value leaves both jftOpen and the tile texts as they were.
                    if(!TextUtils.isEmpty(mWalletInfoModel.getData().getJftOpen())){
                        jftOpen = mWalletInfoModel.getData().getJftOpen();
                        // Only "0", "04" and "05" get a button label; any other non-empty code
                        // clears the label and shows the bank-review message.
                        if(jftOpen.equals("0")){
                            walletBeanJf.setStatus("立即开通 >");
                            walletBeanJf.setMessage("让交易数据变资产");
                        }else if(jftOpen.equals("04")){
                            walletBeanJf.setStatus("充值加款 >");
                            walletBeanJf.setMessage("");
                        }else if(jftOpen.equals("05")){
                            walletBeanJf.setStatus("重新开通 >");
                            walletBeanJf.setMessage("开通失败,请重新开通!");
                        }else{
                            walletBeanJf.setStatus("");
                            walletBeanJf.setMessage("银行审核中");
                        }
                    }
                }

                // The beans were changed in place, so the grid must be told to redraw.
                walletListAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * Sends three separate requests: balances, page 1 of the details and the card list. Each
     * answer comes back through its own V callback.
     */
    private void getData() {
        if (null != getPresenter()) {
            getPresenter().getWalletInfo();
            // 明细
            getPresenter().getData(1);
            // 银行卡列表
            getPresenter().getBankCardList();

        }
    }

    //充值信息
    @Override
    public void setRechargeText(String result) {
        this.rechargeText = result;
    }

    //设置明细数据
    @Override
    public void getDataResult(boolean isSuccess, List<WalletDetailsResult.DataBean> mData, Object object) {

        // On failure, only the section and the "more" link are hidden; the adapter keeps the rows
        // it had before.
        if (null != adapter) {
            if (isSuccess) {
                llContent.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.VISIBLE);
                adapter.setNewData(mData);
            } else {
                llContent.setVisibility(View.GONE);
                tvMore.setVisibility(View.GONE);
            }
        }
    }

    // 获取银行卡列表状态
    @Override
    public void getBankCardListResult(boolean result) {
        isBankCard = result;
        // Clearing first keeps the buttons from piling up, since this runs after every resume; it
        // also removes the button added in initToolbar.
        toolbar.removeAllRightViews();
        if (isBankCard) {
            // With cards present, the card list opens without the password check; the bind path
            // below requires it.
            toolbar.addRightTextButton("银行卡", R.id.topbar_right_id_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SRouter.nav(new WalletBankCardListRoute());
                }
            });
        } else {
            toolbar.addRightTextButton("绑卡", R.id.topbar_right_id_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!checkAndShowSetPasswordDialog()) { // 判断是否设置了支付密码
                        return;
                    }
                    SRouter.nav(new AddBankCardRoute());
                }
            });
        }
    }

    @Override
    public void getSXFStatusModel(SXFStatusModel model) {
        // A null model or a non-zero state keeps the previously accepted status.
        if (null != model && model.getState() == 0) {
            msxfStatusModel = model;
        }
    }

    // 判断是否有企业银行卡
    @Override
    public void getCompanyBankResult(CompanyBankModel companyBankModel) {
        // A null model shows a fixed toast, and a non-zero state shows the server's message.
        // Otherwise, null data opens the bind screen and existing data opens company recharge,
        // both with the stored sxfid.
        if (null != companyBankModel) {
            if (companyBankModel.getState() == 0) {
                if (companyBankModel.getData() == null) { // 如果没有绑定银行卡
                    Intent intent = new Intent(this, SXFBindCompanyBankActivity.class);
                    intent.putExtra("sxfid",
                            msxfStatusModel.getData().getSxfId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, SXFCompanyRechargeActivity.class);
                    intent.putExtra("sxfid",
                            msxfStatusModel.getData().getSxfId());
                    startActivity(intent);
                }
            } else {
                showToast(companyBankModel.getMessage());
            }
        } else {
            showToast("获取充值信息失败");
        }

    }

    @Override
    public void getBindPublicBankResult(BindPublicBankInfoResultModel result) {
        if (null != result) {
            // A failed state and missing data both lead to binding, with no extra. A null result
            // also leads to binding, but carries the stored sxfid.
            if (result.getState() != 0 || result.getData() == null) { // 如果没有绑定银行卡
                startActivity(new Intent(WalletMainActivity.this, SXFBindCompanyBankActivity.class));
            } else {
                startActivity(new Intent(WalletMainActivity.this, SXFCompanyRechargeActivity.class));
            }
        } else {
            Intent intent = new Intent(this, SXFBindCompanyBankActivity.class);
            intent.putExtra("sxfid",
                    msxfStatusModel.getData().getSxfId());
            startActivity(intent);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The record id is converted to a String by concatenation before it is passed to
                // the detail screen.
                WalletRecordDetailActivity.start(getHostActivity(),
                        "" + ((WalletDetailsResult.DataBean) adapter.getData().get(position)).getId());
            }
        });
    }


    // 检测是否有支付密码
    private boolean checkAndShowSetPasswordDialog() {
        // Returns false after showing the dialog, and callers must then abandon their action.
        // Choice index 1 navigates to password setup.
        if (!WalletMainPresenter.hasPassword()) {
            // 未设置支付密码
            DialogUtil.showDialogTitle(getHostActivity(), "请先设置钱包密码", "稍后设置", "去设置",
                    new TorroRiaDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int selected) {
                            dialog.dismiss();
                            if (selected == 1) {
                                SRouter.nav(new WalletPayPasswordSetRoute(false, 0));
                            }
                        }
                    });
            return false;
        }
        return true;
    }

    // 检测是否绑定了银行卡
    private boolean checkAndShowHasBindBankCard() {
        // Works like the password check: it shows a dialog and returns false when the presenter
        // reports no bound card, and choice index 1 opens AddBankCardRoute.
        if (!WalletMainPresenter.checkHasBindCard()) {
            DialogUtil.showDialogTitle(getHostActivity(), "请先绑定银行卡才能进行后续操作", "稍后绑定", "去绑定",
                    new TorroRiaDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int selected) {
                            dialog.dismiss();
                            if (selected == 1) {
                                SRouter.nav(new AddBankCardRoute());
                            }
                        }
                    });
            return false;
        }
        return true;
    }

    /**
     * Called by the view binding for tv_more; the password check runs before any id is examined.
     */
    public void onViewClicked(View view) {
        if (!checkAndShowSetPasswordDialog()) { // 判断是否设置了支付密码
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_more) {
            WalletRecordListActivity.start(getHostActivity());
        }
    }


    private void showWithDrawalDialog() {
        WithdrawalActivity.start(getHostActivity(), balance, rechargeText,    1);
    }

    private void checkRechargeButtonClick() {
        // Type 0 users request company bank data, and the result arrives in
        // getCompanyBankResult(CompanyBankModel); all other types open RechargeNewRoute directly.
        if (mUserType == 0) {
            // 企业用户
            // 已绑定企业（对公）银行卡，跳转到充值界面
            // 未绑定企业（对公）银行卡，跳转到绑定银行卡界面

            getCompanyBankResult();

        } else {
            // 个人用户
            SRouter.nav(new RechargeNewRoute());
        }

    }

    //查询企业充值信息
    private void getCompanyBankResult() {
        // Sends the signed-in user's id.
        getP().getCompanySXFBank(ConfigModuleCommon.getSUser().getUserId());
    }


    /**
     * Returns the first tile of the given type, or null if none exists; initView adds each type at
     * most once, so the first match is the only one.
     */
    private WalletListAdapter.WalletBean getWalletBean(int type){
        for (WalletListAdapter.WalletBean walletBean:walletBeanList) {
            if(walletBean.getType() == type){
                return walletBean;
            }
        }
        return null;
    }

}
