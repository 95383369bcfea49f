/*
 * Shows one freight source's details on a single screen. afterCreate builds the three-column
 * freight-composition list, the top bar and pull-to-refresh, then calls fetchContent, which
 * pull-to-refresh also calls. fetchContent requests the detail for mSourceId and the logged-in
 * user. On success it first fills the price and settlement views according to settleType, then
 * hands the same result to render. render fills every other view through the format helpers and
 * may overwrite the price and goods-name text set earlier. doFinally stops the refresh spinner on
 * every outcome.
 */
package com.torroria.ylgj.android.source;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torroria.wallet.ui.pay_center.model.SecurityDepositInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.android.ylgj.R;
import com.torroria.common.widget.RatingBar;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.ProvincesToStreamlineUtil;
import com.synnapps.carouselview.CarouselView;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 货源详情页面
 */
public class SourceDetailDialogActivity extends BaseActivity {
    public static final String TAG = SourceDetailDialogActivity.class.getSimpleName();
    /**
     * Identifies the source passed to getSourceDetail; it comes from the SOURCE_ID intent extra.
     */
    String mSourceId;
    int orderState;
    boolean mShowToolbar;
    RecyclerView recyclerview;
    LinearLayout discharge;
    TextView tvFreightType;
    LinearLayout mileage;
    LinearLayout theLoading;
    TextView tvPayType;
    TextView tvPayContext;
    RelativeLayout relYunf;
    TextView tvStartProvince;
    TextView tvEndProvince;
    TextView tvStartCityCounty;
    TextView tvEndCityCounty;
    LinearLayout llFreightComposition;
    FreightCompositionAdapter freightCompositionAdapter;
    /**
     * Becomes true after the first successful load and is only read in the doOnSubscribe callback.
     */
    private boolean mIsInit = false;
    /**
     * Distance text kept by render; for example, a distance of 12 becomes "12".
     */
    String kilometers;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_new_source_detail;
    }

    /**
     * The adapter holds this same list instance, so loads mutate it in place rather than assigning
     * a new list, which the adapter would never see.
     */
    List<SecurityDepositInfo> securityDepositInfoList = new ArrayList<>();//定义返回所有种类费用的集合

    @Override
    protected String getPageName() {
        return "货源详情A";
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // initRecyclerView must run before fetchContent, because a successful load calls
        // notifyDataSetChanged on the adapter created here.
        initRecyclerView();
        initToolbar();
        initSwipeRefreshLayout();
        fetchContent();
    }

    private void initRecyclerView() {

        freightCompositionAdapter = new FreightCompositionAdapter(R.layout.list_item_variety_freight, securityDepositInfoList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        recyclerview.setLayoutManager(layoutManager);
        // This grid manager is the one the list keeps, so freight items are laid out three to a
        // row.
        recyclerview.setLayoutManager(new GridLayoutManager(getHostActivity(), 3));
        recyclerview.setAdapter(freightCompositionAdapter);
    }
//每个关于运费的适配器

    public class FreightCompositionAdapter extends BaseQuickAdapter<SecurityDepositInfo, BaseViewHolder> {
        /**
         * Binds each SecurityDepositInfo to a row using the given item layout, rendering name and
         * amount in convert.
         */
        private FreightCompositionAdapter(int layoutResId, List<SecurityDepositInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SecurityDepositInfo item) {

            // The amount is parsed only to test its sign, and the raw value is what gets printed.
            // For example, 150 shows "150元", while 0 or a negative amount shows the fixed 电议
            // label.
            Double amount = Double.valueOf(item.getAmount());
            // The view ids come from the wallet and common modules' R classes, so the item layout
            // must contain tv_type and tv_money.
            helper.setText(cn.torroria.wallet.R.id.tv_type, item.getName() + ":");

            if (amount > 0) {
                helper.setText(com.torroria.common.R.id.tv_money, item.getAmount() + "元");
            } else {
                helper.setText(com.torroria.common.R.id.tv_money, "电议");
            }
        }
    }

    private void initToolbar() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, topBar);
        topBar.setTitle("货源详情");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initSwipeRefreshLayout() {
        mSrlContent.setColorSchemeColors(getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color));
        mSrlContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh reissues the same request, and its doFinally clears the
                // spinner again.
                fetchContent();
            }
        });
    }

    private void fetchContent() {
        bind(getDataLayer().getFreightDataSource()
                .getSourceDetail(mSourceId, AppContext.get().getLoginUserId()))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mIsInit) {

                        }
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after success, error or disposal, so the view field is
                        // checked before the spinner is stopped.
                        if (mSrlContent == null) {
                            return;
                        }
                        mSrlContent.setRefreshing(false);
                    }
                })
                .subscribe(new Consumer<SourceDetailResult>() {


                    @Override
                    public void accept(SourceDetailResult sourceDetailResult) throws Exception {
                        mIsInit = true;
                        // settleType selects the price block. "-1" shows freight, with a
                        // composition list when freight beans are present; "1" and "2" show
                        // periodic settlement with the official text. Null or other values leave
                        // these views untouched, but render still runs.
                        if (sourceDetailResult.getSettleType() != null && sourceDetailResult.getSettleType().equals("-1")) {

                            if (sourceDetailResult.getFreightBeans() != null && !"null".equals(sourceDetailResult.getFreightBeans())) {
                                llFreightComposition.setVisibility(View.VISIBLE);

                                tvFreightType.setText("多样运费");
                                mTvPrice.setText(formatPrice(sourceDetailResult));
                                // Clearing and refilling the shared list, then notifying, swaps
                                // the adapter's rows while keeping its list reference.
                                securityDepositInfoList.clear();
                                securityDepositInfoList.addAll(sourceDetailResult.getFreightBeans());
                                freightCompositionAdapter.notifyDataSetChanged();
                            } else {
                                tvFreightType.setText("运费");
                                mTvPrice.setText(formatPrice(sourceDetailResult));
                                llFreightComposition.setVisibility(View.GONE);
                            }

                        } else if (sourceDetailResult.getSettleType() != null && sourceDetailResult.getSettleType().equals("1")) {
                            tvFreightType.setText("定期结算");
                            mTvPrice.setText(formatPrice(sourceDetailResult));
                            // Both periodic modes hide relYunf and differ only in the pay-type
                            // label.
                            relYunf.setVisibility(View.GONE);
                            tvPayType.setText("定期结算(预付部分运费)方式");
                            tvPayContext.setVisibility(View.VISIBLE);
                            tvPayContext.setText(sourceDetailResult.getOfficial());
                        } else if (sourceDetailResult.getSettleType() != null && sourceDetailResult.getSettleType().equals("2")) {
                            tvFreightType.setText("定期结算");
                            mTvPrice.setText(formatPrice(sourceDetailResult));
                            relYunf.setVisibility(View.GONE);
                            tvPayType.setText("定期结算(后付费)方式");
                            tvPayContext.setVisibility(View.VISIBLE);
                            tvPayContext.setText(sourceDetailResult.getOfficial());
                        }


                        // render runs after the settlement branch for every settle type. When
                        // dzType is 2 it replaces the price text set above.
                        render(sourceDetailResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // IOExceptions are not reported to Bugly, while every other failure is
                        // posted as a caught exception. Nothing is shown to the user either way.
                        if (!(e instanceof IOException)) {
                            CrashReport.postCatchedException(e);
                        }
                    }
                });
    }

    RatingBar mRbLevel;
    TextView mTvPrice;
    TextView mTvSourceName;
    TextView mTvCarType;
    TextView mTvLoadTime;
    TextView mTvArriveDuration;
    TextView mTvPublisher;
    TextView mTvPublisherPhone;
    TextView mTvReceiver;
    TextView mTvReceiverPhone;
    TextView mTvDistance;
    TextView mTvRemarks;
    TextView mTvDealCount;
    TextView mTvCommentCount;
    TextView mTvLoadAddress;
    TextView mTvArriveAddress;
    TextView mTvSourceOwnerName;
    CarouselView mCarousel;
    TextView mTvSign;
    SwipeRefreshLayout mSrlContent;
    QMUITopBarLayout topBar;
    private String contactNumber;
    private String goodsName;

    /**
     * Writes every non-price field of the result into its view, and saves goodsName, contactNumber
     * and kilometers for later use.
     */
    private void render(SourceDetailResult detailResult) {
        mTvSign.setText(detailResult.getFbzState());
        goodsName = detailResult.getGoodsName();

        // The owner label falls back to fbzName when the deliver username is null or empty.
        if(detailResult.getDeliverUsername()!=null&&!detailResult.getDeliverUsername().equals("")){
            mTvSourceOwnerName.setText(detailResult.getDeliverUsername());
        }else {
            mTvSourceOwnerName.setText(detailResult.getFbzName());

        }

        // Counts are capped at the fixed "over 100" text; for example, 42 shows "42次" and 150
        // shows the capped label.
        if (detailResult.getPublishNum() >= 100) {
            mTvDealCount.setText("超过100次");
        } else {
            mTvDealCount.setText(String.format("%s次", detailResult.getPublishNum()));
        }
        mTvCommentCount.setText(String.format("%s条", detailResult.getCommentNum()));
        mTvSourceName.setText(formatSourceName(detailResult));
        double carLengthMax = detailResult.getCarLengthMax();
        double carLength = detailResult.getCarLength();
        // A maximum of 20 with a minimum of 0 means any length. A maximum of 0, or equal bounds,
        // shows a single length. Otherwise a range is shown: for example, carLength 4.2 and
        // carLengthMax 9.6 give "type/4.2米-9.6米". Whole doubles print with ".0", so 13 shows
        // "13.0米".
        if (carLengthMax == 20 && carLength == 0) {
            mTvCarType.setText(detailResult.getCarType() + "/" + "车长不限");
        } else if (carLengthMax == 0) {
            mTvCarType.setText(detailResult.getCarType() + "/" + carLength + "米");
        } else {
            if (carLength == carLengthMax) {
                mTvCarType.setText(detailResult.getCarType() + "/" + carLength + "米");
            } else {
                mTvCarType.setText(detailResult.getCarType() + "/" + carLength + "米" + "-" + carLengthMax + "米");
            }
        }
        mTvLoadTime.setText(detailResult.getDeliverTime());
        mTvArriveDuration.setText(String.format("%s天", detailResult.getArriveLimit()));
        mTvPublisher.setText(detailResult.getDeliverUsername());

        // Both the masked number and the view text come from the deliver phone.
        contactNumber = receiverPhone(detailResult);
        mTvPublisherPhone.setText(contactNumber);
        mTvReceiver.setText(detailResult.getArriveUsername());
        mTvReceiverPhone.setText(formatArrivePhone(detailResult));
        kilometers = "" + detailResult.getDistance();
        // A zero or negative distance shows the same-place message instead of a kilometre count.
        if (detailResult.getDistance() <= 0) {
            mTvDistance.setText("装卸货地相同，无里程计算");
        } else {
            mTvDistance.setText(String.format("共%s公里", detailResult.getDistance()));
        }
        mTvRemarks.setText(detailResult.getRemark());

        // Each part is simplified before formatting. fStartSAddress holds the start province and
        // fArraeSAddress the arrive city. The start detail is passed raw below, while the arrive
        // detail is simplified.
        String fStartSAddress = ProvincesToStreamlineUtil.getSimplificationCity(detailResult.getStartProvince());
        String fStartAddress = ProvincesToStreamlineUtil.getSimplificationCity(detailResult.getStartAddress());
        String fStartDistrict = ProvincesToStreamlineUtil.getSimplificationCity(detailResult.getStartDistrict());

        String fArraeSAddress = ProvincesToStreamlineUtil.getSimplificationCity(detailResult.getArriveAddress());
        String fArriveProvince = ProvincesToStreamlineUtil.getSimplificationCity(detailResult.getArriveProvince());
        String fArriveDistrict = ProvincesToStreamlineUtil.getSimplificationCity(detailResult.getArriveDistrict());
        String fArriveAddressDetail = ProvincesToStreamlineUtil.getSimplificationCity(detailResult.getArriveAddressDetail());

        mTvLoadAddress.setText(formatAddress(fStartSAddress, fStartAddress, fStartDistrict, detailResult.getStartAddressDetail()));
        mTvArriveAddress.setText(formatAddress(fArriveProvince, fArraeSAddress, fArriveDistrict, fArriveAddressDetail));

        tvStartProvince.setText(fStartSAddress);
        tvEndProvince.setText(fArriveProvince);

        // Passing "" for province and detail leaves only city and district, for example
        // "CityA.DistrictB".
        tvStartCityCounty.setText(formatAddress("", fStartAddress, fStartDistrict, ""));
        tvEndCityCounty.setText(formatAddress("", fArraeSAddress, fArriveDistrict, ""));
        // For dzType 2, the price becomes the per-ton price and the name becomes just the goods
        // name, overwriting values set earlier in this method and in fetchContent.
        if (detailResult.getDzType() == 2) {
            mTvPrice.setText(detailResult.getPrice() + "元/吨");
            mTvSourceName.setText(detailResult.getGoodsName());
        }
    }

    /**
     * Masks the deliver phone. An 11-character number keeps its first three and last four
     * characters, so "13812345678" becomes "138 **** 5678". Any other length is returned trimmed
     * but unmasked. getDeliverPhone must not return null, because trim is called first.
     */
    private String receiverPhone(SourceDetailResult detailResult) {
        String phoneNumber = detailResult.getDeliverPhone().trim();
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
            return phoneNumber.substring(0, 3) + " **** " + phoneNumber.substring(7, 11);
        } else
            return phoneNumber;
    }

    /**
     * Applies the same masking to the arrive phone: 11 characters are masked, and any other length
     * is returned trimmed. getArrivePhone must be non-null.
     */
    private String formatArrivePhone(SourceDetailResult detailResult) {
        String phoneNumber = detailResult.getArrivePhone().trim();
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
            return phoneNumber.substring(0, 3) + " **** " + phoneNumber.substring(7, 11);
        } else
            return phoneNumber;
    }

    private String formatCarType(SourceDetailResult detailResult) {
        return String.format("%s/%s米", detailResult.getCarType(), detailResult.getCarLength());
    }

    private String formatSourceName(SourceDetailResult detailResult) {
        // reqType 0 means tons and any other value means cubic metres. The remainder is weight
        // minus finishWeight: for example, 30 and 12 put 18 after 余.
        String uint = detailResult.getReqType() == 0 ? "吨" : "方";
        return String.format("%s/余%s%s", detailResult.getGoodsName(), detailResult.getWeight() - detailResult.getFinishWeight(), uint);
    }

    /**
     * priceType 1 shows the negotiable label and 0 shows a per-trip price. 2 shows a per-unit
     * price, where reqType 0 gives tons, 1 gives cubic metres and any other value an empty unit,
     * such as "85元/". Any other priceType returns "".
     */
    private String formatPrice(SourceDetailResult detailResult) {
        String priceDetail = "";
        int priceType = detailResult.getPriceType();
        if (priceType == 1) {
            priceDetail = "电议";
        } else if (priceType == 0) {
            priceDetail = String.format("%s元/趟", detailResult.getPrice());
        } else if (priceType == 2) {
            int reqType = detailResult.getReqType();
            String uint = "";
            if (reqType == 0) {
                uint = "吨";
            } else if (reqType == 1) {
                uint = "方";
            }
            priceDetail = String.format("%s元/%s", detailResult.getPrice(), uint);
        }
        return priceDetail;
    }

    /**
     * Treats empty or literal "null" parts as absent. It drops the province when it equals the
     * city, the detail when it equals the province, and the district when it equals the detail.
     * For example, ("Beijing", "Beijing", "Haidian", "Road 5") gives "Beijing.Haidian.Road 5".
     */
    private String formatAddress(String p, String c, String d, String detail) {
        p = TextUtils.isEmpty(p) || "null".equals(p) ? "" : p;
        c = TextUtils.isEmpty(c) || "null".equals(c) ? "" : c;
        d = TextUtils.isEmpty(d) || "null".equals(d) ? "" : d;
        detail = TextUtils.isEmpty(detail) || "null".equals(detail) ? "" : detail;

        if (p.equals(c)) {
            p = "";
        }
        if (p.equals(detail)) {
            detail = "";
        }
        if (d.equals(detail)) {
            d = "";
        }
        // A LinkedHashSet keeps the province, city, district, detail order and drops any repeated
        // part.
        LinkedHashSet<String> strings = new LinkedHashSet<>();
        if (!TextUtils.isEmpty(p)) {
            strings.add(p);
        }
        if (!TextUtils.isEmpty(c)) {
            strings.add(c);
        }
        if (!TextUtils.isEmpty(d)) {
            strings.add(d);
        }
        if (!TextUtils.isEmpty(detail)) {
            strings.add(detail);
        }
        String join = TextUtils.join(".", strings.toArray(new String[strings.size()]));
        // Empty parts are never joined, so a leading or trailing dot can only come from a part's
        // own text. One such dot is trimmed from each end.
        if (!join.isEmpty() && join.startsWith(".")) {
            join = join.substring(1, join.length());
        }
        if (!join.isEmpty() && join.endsWith(".")) {
            join = join.substring(0, join.length() - 1);
        }
        return join;
    }

}
