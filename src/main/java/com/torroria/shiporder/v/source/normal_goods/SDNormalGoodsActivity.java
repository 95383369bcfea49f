/*
 * Shows one goods-source requirement, identified by reqId, together with the bids drivers placed
 * on it. A presenter (SDNormalGoodsPImpl) does the fetching, and its results come back through the
 * view callbacks goodsDetail, bidInfo and setRequirmentBidCountNumber, which fill the views. The
 * bidType field is shared by the two tab listeners, chooseCyz and getBidInfo. "0" selects the
 * quoted-bids tab and "2" the chosen-driver tab, and every bid-list request sends whichever value
 * was set last. goodsDetail also rebuilds the toolbar popup labels in arr, which the toolbar
 * button's click handler reads by position.
 */
package com.torroria.shiporder.v.source.normal_goods;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.mall.library.bean.BaseResp;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.annotations.Receive;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.R;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.ViewUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.bid.BidReq;
import com.torroria.common.model.bid.BidResult;
import com.torroria.common.model.goods.GoodsDetailBean;
import com.torroria.common.router.ShareRoute;
import com.torroria.common.router.ylgj.auth.RsAuthMainPath;
import com.torroria.common.router.ylgj.auth.RsCompanyAuthPath;
import com.torroria.common.router.ylgj.auth.RsPrivateAuthPath;
import com.torroria.common.router.ylgj.publish.PublishRouterPath;
import com.torroria.common.router.ylgj.shiporder.DriverIntroduceRoute;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.common.utils.MobClickUtils;
import com.torroria.common.widget.popup.BubbleListPopupDialog;
import com.torroria.new_ylgj.share.ShareQrCodeGoodsPop;
import com.torroria.shiporder.model.SourceDetailModel;
import com.torroria.shiporder.v.source.dz_goods.SDDZGoodsDriversAdapter;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;
import com.torroria.ylgj.model.RequirmentBidCountResult;
import com.torroria.ylgj.utils.NumFormatUtil;
import com.xujiaji.happybubble.BubbleDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SDNormalGoodsActivity extends
        BaseToolbarActivity<SDNormalGoodsContract.P> implements
        SDNormalGoodsContract.V, View.OnClickListener, OnRefreshListener {

    @Autowired(name = "REQ_ID")
    public String reqId;
    @Autowired(name = "REQ_TYPE")
    String mREqType;
    SmartRefreshLayout srlFragmentHomeNewList;
    RadioGroup rgAll;
    RadioButton rbHasCallPrice;
    TextView tvHasCallLine;
    RadioButton hasChooseDriver;
    TextView tvHasChooseLine;
    TextView alreadyNum;
    TextView alreadyChooseNum;
    RecyclerView rvCyzInfo;
    QMUIAlphaTextView btnLookMore;
    TextView startCity;
    TextView distance;
    TextView endCity;
    TextView tvLoadAddress;
    TextView tvUnloadAddress;
    TextView tvGoodsType;
    LinearLayout llType1;
    TextView tvCarTypeAquire;
    TextView tvCarLengthAquire;
    TextView tvLoadTime;
    LinearLayout mLlArriveTime;
    TextView tvArriveTime;
    TextView tvCallPrice;
    TextView tvPayType;
    TextView tvSendGoodsName;
    TextView tvAcceptName;
    TextView tvGoodsRemark;
    TextView tvInsrurancePrice;
    LinearLayout llInsuranceContent;
    TextView tvGoodsWeight;
    LinearLayout llGoodsPriceContent;
    TextView tvGoodsPrice;
    LinearLayout llTvRemark;
    LinearLayout llShowContent;
    TextView tvArrow;
    NestedScrollView ssView;
    /**
     * Bid state sent with every bid-list request and handed to the adapter before new rows; set to
     * "0" or "2" by the tab handlers and chooseCyz.
     */
    private String bidType = "";
    /**
     * Together with pageNumber this gives a single request for up to 100 bids from page 1; no
     * shown code changes either value.
     */
    private int pageSize = 100;
    private int pageNumber = 1;
    private SDNormalGoodsDriversAdapter mAdapterDrivers;
    /**
     * 报价车主适配器
     */
    SDDZGoodsDriversAdapter adapter = null;
    /**
     * Last detail received; null until goodsDetail gets a non-null bean, so shareGoods does
     * nothing before then.
     */
    GoodsDetailBean mOrderDetailResult;
    boolean isQrCodeGoods = false;

    /**
     * Popup labels read by position in checkMore: slot 0 is the take-down or repost action, slot 1
     * share, slot 2 the QR code when present. goodsDetail replaces this array.
     */
    String[] arr = {"再发一单", "分享货源"};

    /**
     * Requirement number taken from the detail; the take-down action is only sent when this is
     * non-empty.
     */
    private String onderNum = "";

    private ShareQrCodeGoodsPop mShareQrCodeGoodsPop;

    @Override
    protected int setLayoutResId() {
        return com.torroria.android.ylgj.R.layout.so_activity_source_detail_normal_goods;
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter must be set before setRbStatus, because getBidInfo skips the request while
        // getP() is null.
        setP(new SDNormalGoodsPImpl(this));
        setRbStatus();
        ssView.scrollTo(0, 0);
        toolbar.setTitle("货源详情");
        // Accepting a driver first passes the authentication check and aborts if the user is not
        // authenticated; cancelling a bid has no such check.
        adapter = new SDDZGoodsDriversAdapter(this, new SDDZGoodsDriversAdapter.IAccept() {
            @Override
            public void accpet(String id, String cyzId) {
                if (!checkIsAuth()) return;
                getP().chooseDriver(id, cyzId);
            }

            @Override
            public void cancel(String id) {
                getP().cancelRequirmentBid(id);
            }
        }, bidType, new ArrayList<>());

        // The initial load fetches the detail and the bid counters; the bid list itself is
        // requested by setRbStatus above.
        if (getP() != null) {
            getP().getData(reqId);
            getP().getRequirmentBidCount(reqId);
        }
        mShareQrCodeGoodsPop = new ShareQrCodeGoodsPop(this);
        mShareQrCodeGoodsPop.setQrCodeNumber(reqId);

        // REQ_TYPE "2" hides the bid tabs, their underlines and the list, and opens the detail
        // section in its expanded state, the same state onViewClicked produces.
        if (!TextUtils.isEmpty(mREqType)) {
            Log.e("mREqType","------"+mREqType);
            if (mREqType.equals("2")) {
                rgAll.setVisibility(View.GONE);
                rvCyzInfo.setVisibility(View.GONE);
                tvHasChooseLine.setVisibility(View.GONE);
                tvHasCallLine.setVisibility(View.GONE);
                btnLookMore.setText("收起");
                tvArrow.setRotation(180);
                ViewUtil.setGone(llShowContent, true);
            }
        }
        initDriverRv();
        // Pull-to-refresh reloads only the detail, not the bid list or counters; goodsDetail ends
        // the refresh animation.
        srlFragmentHomeNewList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (getP() != null) {
                    getP().getData(reqId);
                }
            }
        });


    }

    @Override
    public void chooseCyz(ApiModel resp) {
        // State 0 means success: the chosen-driver tab is restyled as active, bidType becomes "2",
        // and both the list and counters are reloaded so the accepted driver shows up there.
        if (resp.getState() == 0) {
            MobClickUtils.onEvent(this,"event_select_cyz");
            tvHasCallLine.setBackgroundColor(getResources().getColor(R.color.white));
            tvHasChooseLine.setBackgroundColor(getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color));
            rbHasCallPrice.setTextColor(getResources().getColor(R.color.black));
            hasChooseDriver.setTextColor(getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color));
            bidType = "2";
            getBidInfo();
            getP().getRequirmentBidCount(reqId);
        } else {
            showToast(resp.getMessage());
        }
    }

    @Override
    public void goodsDetail(GoodsDetailBean detailBean) {
        // Called before the null check so the refresh spinner stops even when no detail arrived.
        srlFragmentHomeNewList.finishRefresh();
        if (detailBean != null) {
            // Any exception here is logged and stops only the rest of this block; the remark, menu
            // and list setup below still run for a non-null bean.
            try {
                mOrderDetailResult = detailBean;
                onderNum = detailBean.getData().getRequirementNum();
                // getAddress drops the second part when it equals the first, e.g. ("A", "A", "B",
                // "C") gives "ABC".
                tvLoadAddress.setText(getAddress(detailBean.getData().getStartProvince(), detailBean.getData().getStartAddress(), detailBean.getData().getStartDistrict(), detailBean.getData().getStartAddressDetail()));
                tvUnloadAddress.setText(getAddress(detailBean.getData().getArriveProvince(), detailBean.getData().getArriveAddress(), detailBean.getData().getArriveDistrict(), detailBean.getData().getArriveAddressDetail()));
                if (!TextUtils.isEmpty(detailBean.getData().getStartProvince())) {
                    startCity.setText(detailBean.getData().getStartProvince());
                }
                if (!TextUtils.isEmpty(detailBean.getData().getArriveProvince())) {
                    endCity.setText(detailBean.getData().getArriveProvince());
                }

                DecimalFormat df = new DecimalFormat("0.00");
                if (!TextUtils.isEmpty(detailBean.getData().getDist())) {
                    // The distance string is parsed as a BigDecimal and shown with two decimals:
                    // "12.5" becomes "12.50km". A non-numeric value throws and is caught by the
                    // outer try, skipping the remaining fields.
                    distance.setText(df.format(new BigDecimal(detailBean.getData().getDist())) + "km");
                }
                String goodType = "";
                if (!TextUtils.isEmpty(detailBean.getData().getGoodsType())) {
                    goodType = detailBean.getData().getGoodsType();
                }
                // The goods line is built by joining with commas: type, then the weight/volume
                // clue, then the package type, each added only when non-empty.
                if (!TextUtils.isEmpty(getGoodClue(detailBean.getData().getGoodsNumTon(), detailBean.getData().getGoodsNumMinTon(), detailBean.getData().getGoodsNumCube(), detailBean.getData().getGoodsNumMinCube()))) {
                    goodType = goodType + "," + getGoodClue(detailBean.getData().getGoodsNumTon(), detailBean.getData().getGoodsNumMinTon(), detailBean.getData().getGoodsNumCube(), detailBean.getData().getGoodsNumMinCube());
                }
                if (!TextUtils.isEmpty(detailBean.getData().getGoodsPackageType())) {
                    goodType = goodType + "," + detailBean.getData().getGoodsPackageType();
                }
                tvGoodsType.setText(goodType);
                if (!TextUtils.isEmpty(detailBean.getData().getCarType())) {
                    // Any car type that contains the marker "不限" is shown as the single label
                    // "车型不限".
                    tvCarTypeAquire.setText(detailBean.getData().getCarType().contains("不限") ? "车型不限" : detailBean.getData().getCarType());
                }
                // Kept in its own try so a malformed length skips only this field instead of
                // everything after it.
                try {
                    tvCarLengthAquire.setText(getCarVenhl(detailBean.getData()));
                } catch (Exception e) {
                    Log.e("TAG", "goodsDetail: " + e.toString());
                }
                // A time interval, when present, takes precedence over the single loading time;
                // the same rule applies to delivery below.
                if (!TextUtils.isEmpty(detailBean.getData().getLoadingTimeInterval())) {
                    tvLoadTime.setText(detailBean.getData().getLoadingTimeInterval());
                } else {
                    tvLoadTime.setText(detailBean.getData().getLoadingTime());
                }
                // The arrival row is hidden only when both the interval and the single delivery
                // time are empty.
                if (!TextUtils.isEmpty(detailBean.getData().getDeliveryTimeInterval())) {
                    tvArriveTime.setText(detailBean.getData().getDeliveryTimeInterval());
                    mLlArriveTime.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(detailBean.getData().getDeliveryTime())) {
                    mLlArriveTime.setVisibility(View.GONE);
                } else {
                    tvArriveTime.setText(detailBean.getData().getDeliveryTime());
                    mLlArriveTime.setVisibility(View.VISIBLE);
                }
                tvCallPrice.setText(getPayTalk(detailBean.getData().getPrice(), detailBean.getData().getPriceUnit()));
                tvPayType.setText(getPayMethod(detailBean.getData().getPriceType()));
                tvSendGoodsName.setText(detailBean.getData().getDeliverUsername() + "(" + detailBean.getData().getDeliverPhone() + ")");
                tvAcceptName.setText(detailBean.getData().getArriveUsername() + "(" + detailBean.getData().getArrivePhone() + ")");
                // Only insurance "1" shows both the insured-price row and the goods-value row; any
                // other value hides both.
                if ("1".equals(detailBean.getData().getInsurance())) {
                    llInsuranceContent.setVisibility(View.VISIBLE);
                    llGoodsPriceContent.setVisibility(View.VISIBLE);
                    tvInsrurancePrice.setText(detailBean.getData().getInsurancePrice() + "元");
                    tvGoodsPrice.setText(detailBean.getData().getGoodsValue() + "元");
                } else {
                    llGoodsPriceContent.setVisibility(View.GONE);
                    llInsuranceContent.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("TAG","goodsDetail: "+e.toString());
            }
        }
        if (detailBean == null) {
            return;
        }
        if (TextUtils.isEmpty(detailBean.getData().getRemark())) {
            tvGoodsRemark.setText("暂无备注信息");
        } else {
            tvGoodsRemark.setText(detailBean.getData().getRemark());
        }

        // Existing right-hand buttons are cleared before checkMore adds one, so repeated refreshes
        // do not stack menu buttons.
        toolbar.removeAllRightViews();
        // QR-code goods get a third menu entry. Slot 0 is left blank here and filled just below
        // according to the requirement state.
        isQrCodeGoods = detailBean.getData().isCode();
        if (isQrCodeGoods) {
            arr = new String[]{"", "分享货源", "查看货源二维码"};
        } else {
            arr = new String[]{"", "分享货源"};
        }
        // Requirement state "3" offers reposting; every other state offers taking the goods down.
        if (!"3".equals(detailBean.getData().getRequirementState())) {
            arr[0] = "下架货源";
        } else {
            arr[0] = "再发一单";
        }
        checkMore();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Nested scrolling is turned off so the list scrolls as part of ssView instead of on its
        // own.
        rvCyzInfo.setNestedScrollingEnabled(false);
        rvCyzInfo.setLayoutManager(layoutManager);
        rvCyzInfo.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The rows come from BidResult rows set in bidInfo, so this cast holds; the
                // clicked row's cyzId opens that driver's introduction page.
                String data = ((BidResult.DataBean.RowsBean) adapter.getData().get(position)).getCyzId();
                SRouter.nav(new DriverIntroduceRoute(data));
            }
        });
    }

    @Override
    public void bidInfo(BidResult result) {
        // Null or unsuccessful results leave the current list unchanged. The type is set before
        // the data so the new rows render for the active tab.
        if (result != null) {
            if (result.isSuccess()) {
                adapter.setType(bidType);
                adapter.setNewData(result.getData().getRows());
            }
        }
    }

    @Override
    public void setCyzInfoData(List<SourceDetailModel.BidListBean> bidList) {

    }

    @Override
    public void cancelGoodsOrderResult(boolean isSuccess) {
        if (isSuccess) {
            if (getP() != null) {
                getP().getData(reqId);
            }
        }
    }

    @Override
    public void setRequirmentBidCountNumber(RequirmentBidCountResult result) {
        // A count of zero hides its badge; missing data hides both badges.
        if (result.data != null) {
            alreadyNum.setText(result.data.newBidCount + "");
            alreadyNum.setVisibility(result.data.newBidCount == 0 ? View.GONE : View.VISIBLE);
            alreadyChooseNum.setText(result.data.wonBidCount + "");
            alreadyChooseNum.setVisibility(result.data.wonBidCount == 0 ? View.GONE : View.VISIBLE);
        } else {
            alreadyChooseNum.setVisibility(View.GONE);
            alreadyNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancelRrquirmentBidResult(BaseResp baseResp) {
        // After a bid is cancelled, both the counters and the current tab's list are reloaded; on
        // failure the server message is shown.
        if (baseResp.getState() == 0) {
            getP().getRequirmentBidCount(reqId);
            getBidInfo();
        } else {
            showToast(baseResp.getMessage());
        }
    }


    /**
     * Starts on the quoted-bids tab and requests that list right away, then installs the two tab
     * handlers. Each handler restyles both underlines and texts, sets bidType and reloads the
     * list.
     */
    private void setRbStatus() {//设置radiobutton状体
        rgAll.check(com.torroria.android.ylgj.R.id.rb_has_call_price);
        tvHasCallLine.setBackgroundColor(getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color));
        tvHasChooseLine.setBackgroundColor(getResources().getColor(R.color.white));
        rbHasCallPrice.setTextColor(getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color));
        hasChooseDriver.setTextColor(getResources().getColor(R.color.black));
        bidType = "0";
        getBidInfo();
        rbHasCallPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvHasCallLine.setBackgroundColor(getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color));
                tvHasChooseLine.setBackgroundColor(getResources().getColor(R.color.white));
                rbHasCallPrice.setTextColor(getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color));
                hasChooseDriver.setTextColor(getResources().getColor(R.color.black));
                bidType = "0";
                getBidInfo();
            }
        });
        hasChooseDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvHasCallLine.setBackgroundColor(getResources().getColor(R.color.white));
                tvHasChooseLine.setBackgroundColor(getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color));
                rbHasCallPrice.setTextColor(getResources().getColor(R.color.black));
                hasChooseDriver.setTextColor(getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color));
                bidType = "2";
                getBidInfo();
            }
        });
    }

    /**
     * Builds a request from the current bidType, the fixed paging values and reqId; nothing is
     * sent while no presenter is set.
     */
    private void getBidInfo() {
        if (getP() != null) {
            BidReq req = new BidReq();
            req.setBidState(bidType);
            req.setPageNum(pageNumber + "");
            req.setPageSize(pageSize + "");
            req.setRequirementNum(reqId);
            getP().getBidInfo(req);
        }
    }

    private void initDriverRv() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void destroyAllView() {
        super.destroyAllView();
    }

    /**
     * Blank parts become "". The second part is left out when it equals the first, otherwise all
     * four are concatenated: ("P", "X", "D", "Q") gives "PXDQ".
     */
    private String getAddress(String province, String start, String city, String detail) {
        if (TextUtils.isEmpty(province)) {
            province = "";
        }
        if (TextUtils.isEmpty(start)) {
            start = "";
        }
        if (TextUtils.isEmpty(city)) {
            city = "";
        }
        if (TextUtils.isEmpty(detail)) {
            detail = "";
        }
        return province.equals(start) ? start + city + detail : province + start + city + detail;
    }

    /**
     * Each amount is formatted with NumFormatUtil.format2num after blanks become "0". The upper
     * value comes first and the lower one is prefixed with " ~ " only when both are positive. If
     * formatting leaves "10" and "5" tons and no volume, the result is "5 ~ 10吨 ". When both
     * weight and volume are present they are joined with " | ", and when neither is positive the
     * result is "".
     */
    private String getGoodClue(String ton1, String ton2, String fangTi1, String fangTi2) {
        String tf1 = "";
        String tf2 = "";
        String tx1 = TextUtils.isEmpty(ton1) ? "0" : ton1;
        String tx2 = TextUtils.isEmpty(ton2) ? "0" : ton2;
        String fangtix1 = TextUtils.isEmpty(fangTi1) ? "0" : fangTi1;
        String fangtix2 = TextUtils.isEmpty(fangTi2) ? "0" : fangTi2;

        tx1 = NumFormatUtil.format2num(tx1);
        tx2 = NumFormatUtil.format2num(tx2);
        fangtix1 = NumFormatUtil.format2num(fangtix1);
        fangtix2 = NumFormatUtil.format2num(fangtix2);

        if (Double.valueOf(tx1) > 0) {
            tf1 = tx1 + "吨 ";
            if (Double.valueOf(tx2) > 0) {
                tf1 = tx2 + " ~ " + tf1;
            }
        }
        if (Double.valueOf(fangtix1) > 0) {
            tf2 = fangtix1 + "方 ";
            if (Double.valueOf(fangtix2) > 0) {
                tf2 = fangtix2 + " ~ " + tf2;
            }
        }
        return !TextUtils.isEmpty(tf1) && !TextUtils.isEmpty(tf2) ? tf1 + " | " + tf2 : tf1 + tf2;
    }

    /**
     * Unit codes: "1" per ton, "2" per cube, "3" per trip, "4" a fixed label without the price.
     * Price "300" with unit "3" gives "300元/趟". A blank price or unit, or any other unit code,
     * gives "".
     */
    private String getPayTalk(String price, String unit) {
        String payTake = "";
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(unit)) {
            return payTake;
        }
        if ("4".equals(unit)) {
            payTake = "电议";
        } else if ("3".equals(unit)) {
            payTake = price + "元/趟";
        } else if ("2".equals(unit)) {
            payTake = price + "元/方";
        } else if ("1".equals(unit)) {
            payTake = price + "元/吨";
        }
        return payTake;
    }

    /**
     * A comma list of lengths is reformatted to one decimal each, so "4.2,6.8,9" becomes
     * "4.2,6.8,9.0米". Otherwise the min/max fields are used.
     */
    private String getCarVenhl(GoodsDetailBean.DataBean dataBean) {
        if (!TextUtils.isEmpty(dataBean.getVehicleLength())) {
            String[] strings = dataBean.getVehicleLength().split(",");
            String[] formattedLengths = new String[strings.length];
            DecimalFormat df = new DecimalFormat("0.0");
            for (int i = 0; i < strings.length; i++) {

                formattedLengths[i] = df.format(new BigDecimal(strings[i]));
            }
            return TextUtils.join(",", formattedLengths) + "米";
        } else {
            return getCarLength(dataBean.getCarLength(), dataBean.getCarLengthMax());
        }
    }

    /**
     * Both values must parse as doubles, and an empty or non-numeric value throws, which
     * goodsDetail catches. A range of 0 to 20 means no restriction. An end of 0, or an end equal
     * to the start, shows one length. Otherwise a range is shown: "4.2" and "9.6" give
     * "4.2米-9.6米".
     */
    private String getCarLength(String carLenStart, String carLenEnd) {
        double carLengthStart = Double.parseDouble(carLenStart);
        double carLengthEnd = Double.parseDouble(carLenEnd);
        if (carLengthStart == 0 && carLengthEnd == 20) {
            return "车长不限";
        }
        if (carLengthEnd == 0) {
            return String.format("%s米", String.valueOf((float) carLengthStart));
        }
        if (carLengthEnd == carLengthStart) {
            return String.format("%s米", String.valueOf((float) carLengthStart));
        }
        return String.format("%s米", String.valueOf((float) carLengthStart)) + "-" + String.format("%s米", String.valueOf(carLengthEnd));
    }

    /**
     * Same formatting as getCarLength, but returns "" instead of parsing when either bound is
     * blank.
     */
    private String getCarType(String carLenStart, String carLenEnd) {
        if (TextUtils.isEmpty(carLenStart)) {
            return "";
        }
        if (TextUtils.isEmpty(carLenEnd)) {
            return "";
        }
        double carLengthStart = Double.parseDouble(carLenStart);
        double carLengthEnd = Double.parseDouble(carLenEnd);
        if (carLengthStart == 0 && carLengthEnd == 20) {
            return "车长不限";
        }
        if (carLengthEnd == 0) {
            return String.format("%s米", String.valueOf((float) carLengthStart));
        }
        if (carLengthEnd == carLengthStart) {
            return String.format("%s米", String.valueOf((float) carLengthStart));
        }
        return String.format("%s米", String.valueOf((float) carLengthStart)) + "-" + String.format("%s米", String.valueOf(carLengthEnd));
    }

    /**
     * Codes "0", "1" and "2" map to the three payment labels; anything else, including null, gives
     * "".
     */
    private String getPayMethod(String payType) {
        if ("0".equals(payType)) {
            return "先付费(装货完成后货主支付运费)";
        } else if ("1".equals(payType)) {
            return "预付费";
        } else if ("2".equals(payType)) {
            return "后付费";
        }
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Toggles the extra detail section: from visible it collapses with the arrow at 0 degrees,
     * otherwise it expands with the arrow turned 180 degrees.
     */
    public void onViewClicked() {
        btnLookMore.setChangeAlphaWhenPress(true);
        btnLookMore.setChangeAlphaWhenDisable(true);

        if (llShowContent.getVisibility() == View.VISIBLE) {
            btnLookMore.setText("查看更多");
            ViewUtil.setGone(llShowContent, false);
            tvArrow.setRotation(0);
        } else {
            btnLookMore.setText("收起");
            tvArrow.setRotation(180);
            ViewUtil.setGone(llShowContent, true);
        }
    }

    /**
     * Each tap builds a new popup from the arr current at that moment, so labels reflect the
     * latest detail. Position 0 is dispatched on its label text because its action depends on the
     * requirement state. Position 2 exists only for QR-code goods.
     */
    private void checkMore() {


        toolbar.addRightImageButton(com.torroria.android.ylgj.R.mipmap.more_doc, R.id.left_to_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BubbleListPopupDialog dialog = new BubbleListPopupDialog<>(SDNormalGoodsActivity.this);

                dialog.setData(arr)
                        .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                dialog.dismiss();
                                if (adapter != null && adapter.getItem(position) != null) {
                                    Log.e("onItemClick", "----" + position);
                                    switch (position) {
                                        case 0:
                                            if ("下架货源".equals(adapter.getItem(position).toString())) {
                                                if (getP() != null && !TextUtils.isEmpty(onderNum)) {
                                                    getP().cancelGoodsOrder(onderNum);
                                                }
                                                Log.e("onItemClick", "----" + position + "----下架货源");
                                            } else if ("再发一单".equals(adapter.getItem(position).toString())) {
                                                SRouter.nav(new PublishRouterPath("2", reqId));
                                                Log.e("onItemClick", "----" + position + "----再发一单");
                                            }
                                            break;
                                        case 1:
                                            shareGoods();
                                            break;
                                        case 2:
                                            mShareQrCodeGoodsPop.showPopupWindow();
                                            break;
                                    }
                                }
                            }
                        })

                        .setPosition(BubbleDialog.Position.BOTTOM)


                        .setClickedView(view)

                        .show();

            }

        });
    }


    /**
     * Only the requirement number, goods type and the two addresses are passed, with the two share
     * channel keys.
     */
    public void shareGoods() {
        if (mOrderDetailResult != null) {
            SRouter.navFadeAni(this, ShareRoute.shareSourceGoods(new ShareRoute.Param("SHARE_MODE_SOURCE_GOODS", mOrderDetailResult.getData().getRequirementNum(), this.mOrderDetailResult.getData().getGoodsType(), this.mOrderDetailResult.getData().getStartAddress(), this.mOrderDetailResult.getData().getArriveAddress(), "", "SHARE_WAY_WE_CHAT_FRIENDS", "SHARE_WAY_WE_CHAT_FRIENDS_CIRCLE")));
        }
    }

    /**
     * Runs when a "UPLOAD_IMG_PIC_RESULT" event carries a URL. A non-empty URL is saved and the
     * integrated-bitmap share page is opened; an empty one is ignored.
     */
    @Receive("UPLOAD_IMG_PIC_RESULT")
    public void getImageUrl(String url) throws Exception {
        Log.e("TAG", "onClick: ---------------3" + url);
        Log.e("name", url);
        if (!TextUtils.isEmpty(url)) {
            SharedPreferencesUtils.saveShareUrl(this, url);
            SRouter.nav(ShareRoute.createNormalShareRoute("share_integrate_bitmap"));
        }
    }

    /**
     * Returns the flag at once, so a caller stops when the user is not authenticated while the
     * dialog stays open. Choosing button index 1 routes by userStatus 0 to the main auth page,
     * otherwise by userType "0" to company auth or "1" to private auth; any other type does
     * nothing.
     */
    private boolean checkIsAuth() {
        boolean auth = ConfigModuleCommon.getSUser().isAuthentication();
        if (!auth) {
            DialogUtil.showDialog(getHostActivity(), "温馨提示", "你尚未认证你的资料", "暂不认证", "立即认证", false, false, 0, new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    if (index == 1) {
                        if ("0".equals(ConfigModuleCommon.getSUser().userStatus() + "")) {
                            SRouter.nav(new RsAuthMainPath());
                        } else if ("0".equals(ConfigModuleCommon.getSUser().getUserType())) {
                            SRouter.nav(new RsCompanyAuthPath());
                        } else if ("1".equals(ConfigModuleCommon.getSUser().getUserType())) {
                            SRouter.nav(new RsPrivateAuthPath());
                        }
                    }

                }
            });
        }
        return auth;
    }

}
