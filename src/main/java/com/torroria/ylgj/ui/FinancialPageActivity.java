/*
 * Shows the loan entry screen: a banner of adverts and a list of credit products, both fetched
 * from the freight data source, with each tap routed to a product page or web view. When the
 * Intent carries a model with exactly one entry, the screen skips both fetches and opens that
 * entry at once. Several routes first check for a logged-in user id and otherwise offer a login
 * dialog. The transport-loan route first asks the server for the user's credit list to decide
 * which of two pages to open.
 */
package com.torroria.ylgj.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.ViewUtil;
import com.torroria.android.ylgj.R;
import com.torroria.app.ApplicationApp;
import com.torroria.app.ConfigUser;
import com.torroria.common.model.ApplyCreditEntryListModel;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.router.ylgj.app.AppLoginRoute;
import com.torroria.common.utils.MobClickUtils;
import com.torroria.ylgj.adapter.ApplyCreditEntryAdapter;
import com.torroria.ylgj.android.AWebView;
import com.torroria.ylgj.android.ActivityFinancialCreditList;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.model.AdvertListResult;
import com.torroria.ylgj.model.FinancialCreditListBody;
import com.torroria.ylgj.model.FinancialCreditListPayload;
import com.torroria.ylgj.model.StatisticalDataReq;
import com.torroria.ylgj.ui.icbc.ICBCApplyCreditActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FinancialPageActivity extends BaseActivity {

    /**
     * Copied from the "url" extra by FinancialPageActivity$$ARouter$$Autowired.
     */
    String url;
    /**
     * Parsed from the "KEY_MODEL_LIST" extra by the router injector; it stays null when no
     * serialization service is registered, and afterCreate uses it only when it holds exactly one
     * entry.
     */
    ApplyCreditEntryListModel creditEntryListModel;
    /**
     * These view fields are assigned by FinancialPageActivity_ViewBinding and reset to null by its
     * unbind.
     */
    SimpleToolBar toolbar;
    LinearLayout llTaxContent;
    LinearLayout llOrderContent;
    Banner banner;
    LinearLayout applyTax;
    LinearLayout applyOrder;
    RecyclerView rvEntryList;
    /**
     * Set only inside intentYx, just before the fixed web-loan address is used.
     */
    private String mYXBaseUrl;
    /**
     * Replaced with a new adapter on every list response in getList.
     */
    ApplyCreditEntryAdapter mApplyCreditEntryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_res_finialcial;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolbar.backMode(this, "金融贷款");
        toolbar.showBackIcon();
        MobClickUtils.onEvent(this, "loan");
        toolbar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A single injected entry opens that product directly; for example, one "sxf" entry goes
        // straight to intentSXF. Zero entries, several entries or no model fall through to loading
        // the banner and list from the server, and the injected entries are not shown.
        if (creditEntryListModel != null && creditEntryListModel.getData() != null && creditEntryListModel.getData().size() == 1) {
            intentTaxItem(creditEntryListModel.getData().get(0));
        } else {
            getBanner();
            getList();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initBanner, which sizes and configures the banner field that
        // the binding assigns.
        ButterKnife.bind(this);
        initBanner();
    }


    /**
     * Receives clicks from the five buttons wired in FinancialPageActivity_ViewBinding. The yx
     * button passes an empty link, so intentYx falls back to its fixed address, and the dxm button
     * opens a fixed page with no login check.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_tax:
                taxtIntent();
                break;
            case R.id.apply_order:
                judgeWhichPageJumpTo();
                break;
            case R.id.apply_dxm:
                Intent accountingPageIntent = new Intent(this, AWebView.class);
                accountingPageIntent.putExtra("link", "https://icash.baidu.com/cloan/operation/activity?CH=huochesijixianshang&fr=EcKgzl7V0&activityName=else&md_exper=");
                startActivity(accountingPageIntent);
                break;
            case R.id.apply_yx:
                intentYx("");

                break;
            case R.id.apply_sxf:
                intentSXF();
                break;
        }
    }


    /**
     * Without a user id, this shows a login prompt in which button index 1 navigates to the login
     * route and any other index does nothing more. With a user id, it opens the SXF application
     * screen.
     */
    private void intentSXF() {
        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
            DialogUtil.showDialogTitle(this, "请先登录", new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int which) {
                    if (which == 1) {
                        SRouter.nav(new AppLoginRoute());
                    }
                }
            });
        } else {
            Intent httpPageIntent = new Intent(this, SXFApplyCreditActivity.class);
            startActivity(httpPageIntent);
        }

    }

    /**
     * Auto-play runs only between onStart and onStop, so the banner does not keep cycling while
     * the screen is hidden.
     */
    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * Uses the same login gate as intentSXF; a logged-in user goes through statisData before the
     * tax loan page opens.
     */
    private void taxtIntent() {
        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
            DialogUtil.showDialogTitle(this, "请先登录", new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int which) {
                    if (which == 1) {
                        SRouter.nav(new AppLoginRoute());
                    }
                }
            });
        } else {
            statisData();
        }
    }

    /**
     * Shows a loading dialog and posts a type "2" statistics record for the user. It then opens
     * the tax page whether the post succeeds or fails, so recording never blocks navigation.
     */
    private void statisData() {
        showLoadingDialog();
        StatisticalDataReq req = new StatisticalDataReq();
        req.setType("2");
        req.setUserId(AuthUtil.getAuthProvider().getUserId());
        bind(getDataLayer().getFreightDataSource().statisticalData(req))
                .subscribe(new SimpleNextObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        hideLoadingDialog();
                        intentTax();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        intentTax();
                    }

                });
    }

    /**
     * The address is the app-wide tax base URL with a fixed page path appended, handed to AWebView
     * through the "link" extra.
     */
    private void intentTax() {
        Intent accountingPageIntent = new Intent(this, AWebView.class);
        accountingPageIntent.putExtra("link", ApplicationApp.getInstance().getTaxtUrl() + "ylh-api/page/taxesLoan.html");
        startActivity(accountingPageIntent);
    }

    /**
     * Reached from the order button, the transport-loan banner marker and "ysd" list entries. It
     * does no login check of its own, so the request carries whatever user id ConfigUser holds. On
     * error nothing opens and the failure is only logged.
     */
    public void judgeWhichPageJumpTo() {

//        判断dataType 若为1  则跳转到贷款条款征信记录页面，其余状态直接跳转运输企业贷款首页
        FinancialCreditListBody model = new FinancialCreditListBody();
        model.userId = ConfigUser.getInstance().getUserId();
        // Only the first page of ten is requested, since the response is used here solely for its
        // dataType flag.
        model.pageNum = 1;
        model.pageSize = 10;
        model.state = 1;
        bind(getDataLayer().getFreightDataSource().getFinancialCreditList(model))
                .subscribe(new SimpleNextObserver<FinancialCreditListPayload>() {
                    @Override
                    public void onNext(FinancialCreditListPayload financialCreditListPayload) {
                        int dataType = financialCreditListPayload.dataType;
                        if (1 == dataType) {
                            Intent mIntent = new Intent(FinancialPageActivity.this, ActivityFinancialCreditList.class);
                            startActivity(mIntent);
                        } else {
                            Log.e("OkHttp", "----" + dataType);
                            Intent mIntent = new Intent(FinancialPageActivity.this, TransportActivity.class);
                            startActivity(mIntent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("OkHttp", "----" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        Log.e("OkHttp", "----onComplete");
                    }
                });
    }

    /**
     * Requests the banner adverts with fixed query arguments. A response state of 0 shows the
     * banner, any other state hides it, and an error leaves its visibility unchanged.
     */
    private void getBanner() {
        bind(getDataLayer().getFreightDataSource().getBanner(11, 2, "", 0))
                .subscribe(new SimpleNextObserver<AdvertListResult>() {
                    @Override
                    public void onNext(AdvertListResult advertListResult) {
                        if (advertListResult.getState() == 0) {
                            banner.setVisibility(View.VISIBLE);
                            List<AdvertListResult.DataBean> data = advertListResult.getData();
                            // Image URLs are collected in the same order as data, so a click
                            // position indexes straight back into data to find its link.
                            List<String> images = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                images.add(data.get(i).getImgUrl());
                            }
                            banner.setImages(images);
                            banner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // The link field is matched by substring against four marker
                                    // texts in the order written, so the first match wins. Any
                                    // other non-empty link goes through the tax loan flow, and an
                                    // empty link ignores the tap.
                                    final String httpUrl = data.get(position).getHttpUrl();
                                    if (TextUtils.isEmpty(httpUrl)) {
                                        return;
                                    }
                                    if (httpUrl.contains("运输贷")) {
                                        judgeWhichPageJumpTo();
                                    } else if (httpUrl.contains("度小满信贷")) {
                                        Intent accountingPageIntent = new Intent(FinancialPageActivity.this, AWebView.class);
                                        accountingPageIntent.putExtra("link", "https://icash.baidu.com/cloan/operation/activity?CH=huochesijixianshang&fr=EcKgzl7V0&activityName=else&md_exper=");
                                        startActivity(accountingPageIntent);
                                    } else if (httpUrl.contains("三峡付")) {
                                        Intent httpPageIntent = new Intent(FinancialPageActivity.this, SXFApplyCreditActivity.class);
                                        startActivity(httpPageIntent);
                                    } else if (httpUrl.contains("专属贷")) {
                                        startActivity(new Intent(FinancialPageActivity.this, ICBCApplyCreditActivity.class));
                                    } else {
                                        taxtIntent();
                                    }

                                }
                            });
                            banner.start();
                        } else {
                            banner.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Passes a 2.5 to 1 ratio to ViewUtil for the banner's size and loads each slide with Glide.
     * FIT_XY stretches every image to fill the slide without keeping its own aspect ratio.
     */
    private void initBanner() {
        ViewUtil.resizeByRatio(banner, 2.5f, 1f);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(imageView.getContext())
                        .load(path)
                        .into(imageView);
            }
        });
    }

    /**
     * Uses the same login gate as intentSXF. A non-empty httpUrl is opened as given; an empty one
     * falls back to the fixed address stored in mYXBaseUrl, as happens for the yx button.
     */
    private void intentYx(final String httpUrl) {
        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
            DialogUtil.showDialogTitle(this, "请先登录", new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int which) {
                    if (which == 1) {
                        SRouter.nav(new AppLoginRoute());
                    }
                }
            });
        } else {
            mYXBaseUrl = "https://shangdai.yxpuhui.com/newsite/#/affiliate/SHDSTD8444";
            SRouter.nav(new WebViewRouterPath("宜信税贷", TextUtils.isEmpty(httpUrl) ? mYXBaseUrl : httpUrl));
        }

    }

    /**
     * Routes one credit product entry. After the login gate, known type codes map to fixed screens
     * ("icbc" and "zsd" both open the ICBC screen), and any other type is decided by jumpClass.
     */
    private void intentTaxItem(final ApplyCreditEntryListModel.DataBean dataBean) {

        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
            DialogUtil.showDialogTitle(this, "请先登录", new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int which) {
                    if (which == 1) {
                        SRouter.nav(new AppLoginRoute());
                    }
                }
            });
        } else {
            // A null entry is ignored only after the login check, so a logged-out user still sees
            // the prompt.
            if (dataBean == null) return;
            switch (dataBean.getType()) {
                case "icbc":
                    startActivity(new Intent(this, ICBCApplyCreditActivity.class));
                    break;
                case "sxf":
                    intentSXF();
                    break;
                case "ysd":
                    judgeWhichPageJumpTo();
                    break;
                case "yxd":
                    intentYx(dataBean.getHttpUrl());
                    break;
                case "dxm":
                    Intent accountingPageIntent = new Intent(this, AWebView.class);
                    accountingPageIntent.putExtra("link", dataBean.getHttpUrl());
                    startActivity(accountingPageIntent);
                    break;
                case "zsd":
                    startActivity(new Intent(this, ICBCApplyCreditActivity.class));
                    break;
                default:
                    // jumpClass 2 opens the entry's link in a web view titled with its name, and
                    // jumpClass 1 treats the android field as a class name to launch. Any other
                    // value does nothing.
                    if (dataBean.getJumpClass() == 2) {
                        SRouter.nav(new WebViewRouterPath(dataBean.getName(), dataBean.getHttpUrl()));
                    } else if (dataBean.getJumpClass() == 1) {
                        // An android value made only of digits is taken as not being a class name
                        // and is skipped.
                        boolean digitsOnly = TextUtils.isDigitsOnly(dataBean.android);
                        if (digitsOnly) return;
                        startCustomActivity(dataBean.android);
                    }
                    break;
            }
        }

    }

    /**
     * Loads the product list from the server and installs a fresh adapter and layout manager each
     * time a response arrives. A null model or null data list leaves the list as it was, and
     * tapping an item hands its entry to intentTaxItem.
     */
    private void getList() {
        bind(getDataLayer().getFreightDataSource().getApplyList())
                .subscribe(new SimpleNextObserver<ApplyCreditEntryListModel>() {
                    @Override
                    public void onNext(ApplyCreditEntryListModel model) {
                        if (model != null && model.getData() != null) {
                            mApplyCreditEntryAdapter = new ApplyCreditEntryAdapter(model.getData());
                            rvEntryList.setLayoutManager(new LinearLayoutManager(FinancialPageActivity.this));
                            rvEntryList.setAdapter(mApplyCreditEntryAdapter);
                            mApplyCreditEntryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The cast holds because the adapter was built from the
                                    // model's DataBean list.
                                    final ApplyCreditEntryListModel.DataBean dataBean = (ApplyCreditEntryListModel.DataBean) adapter.getData().get(position);
                                    intentTaxItem(dataBean);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Opens the main screen first, then resolves the name reflectively and starts that class. If
     * the class cannot be found or started, the exception is printed and only the main screen has
     * been opened.
     */
    private void startCustomActivity(String jumpclass) {

        if (TextUtils.isEmpty(jumpclass)) return;
        MainFragmentActivity.startAction(this);
        try {
            Class<?> clz = Class.forName(jumpclass);
            Intent intent = new Intent(FinancialPageActivity.this, clz);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
