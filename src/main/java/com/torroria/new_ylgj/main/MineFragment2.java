/*
 * Runs the personal-center screen for a shipper account. Each resume rebuilds pull-to-refresh
 * handling and sends independent requests for the profile, oil-wallet balance, banner ads, unread
 * counts, points and the 防疫审核 role, and each response writes straight into views and fields.
 * Fields such as state, userType, invateCode, qytWalletBean and fybToken are filled by those
 * responses and later read by click handlers to choose between login, a warning or navigation.
 * Taps arrive either by view id in onViewClicked or by item label in the grid adapter. Methods
 * marked @Receive react to login, logout and other app-wide events.
 */
package com.torroria.new_ylgj.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.ui.car.MallBuyNewCarDialogFragment;
import cn.torroria.route.path.wallet.WalletMainRoute;
import cn.torroria.tbmall.library.ui.integral.IntegralWebviewActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.GlideUtil;
import com.torroria.android.ylgj.R;
import com.torroria.app.App;
import com.torroria.app.ApplicationApp;
import com.torroria.app.ConfigUser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.QYTWalletBalanceModel;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.router.hcdh.dz.FreightCollectRoute;
import com.torroria.common.router.ylgj.WalletRecordsRouter;
import com.torroria.common.router.ylgj.app.AppInvoiceRoute;
import com.torroria.common.router.ylgj.shiporder.BatchInvoiceRoute;
import com.torroria.common.utils.dialog.CommonDialogUtil;
import com.torroria.new_ylgj.base.MvpFragment;
import com.torroria.new_ylgj.entity.NormalResTextEntity;
import com.torroria.new_ylgj.share.ShareIntegratActivity;
import com.torroria.new_ylgj.util.SpUtil;
import com.torroria.usercenter.model.UseSaveComBean;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.android.AWebView;
import com.torroria.ylgj.android.AboutActivity;
import com.torroria.ylgj.android.AuthMainPage;
import com.torroria.ylgj.android.CompanyAutoAuthActivity;
import com.torroria.ylgj.android.FeedbackActivity;
import com.torroria.ylgj.android.FinanceChargeActivity;
import com.torroria.ylgj.android.MyAccountActivity;
import com.torroria.ylgj.android.OperatorActivity;
import com.torroria.ylgj.android.PersonalAuthActivity;
import com.torroria.ylgj.android.SettingActivity;
import com.torroria.ylgj.android.evaluate.EvaluateAtivity;
import com.torroria.ylgj.android.infocenterfra.MessageCenterActivity;
import com.torroria.ylgj.android.mine.AttentionCarDriverActivity;
import com.torroria.ylgj.android.mine.PublishStatisticalActivity;
import com.torroria.ylgj.android.myPolicy.InsurancePolicyActivity;
import com.torroria.ylgj.android.util.RxUtils;
import com.torroria.ylgj.android.util.SpUtils;
import com.torroria.ylgj.dao.FileUtils;
import com.torroria.ylgj.injection.component.ApplicationComponent;
import com.torroria.ylgj.model.CPCNorInsuranceIsShowResult;
import com.torroria.ylgj.model.FinancialCreditListBody;
import com.torroria.ylgj.model.HomeFragmentAdvertPayload;
import com.torroria.ylgj.model.StatisticalDataReq;
import com.torroria.ylgj.model.restruct.MessageCountBean;
import com.torroria.ylgj.model.user.MyIntegralModel;
import com.torroria.ylgj.model.user.UserInfoResultBean;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.torroria.ylgj.ui.ReportActivity;
import com.torroria.ylgj.ui.icbc.ICBCApplyCreditActivity;
import com.torroria.ylgj.ui.mall.MallWrapperFragment;
import com.torroria.ylgj.ui.me.RegisterGuideDialogFragment;
import com.torroria.ylgj.ui.me.applybalance.activity.ApplyBalanceActivity;
import com.torroria.ylgj.ui.me.fyb.FybMainActivity;
import com.torroria.ylgj.ui.me.fyb.FybRoleResult;
import com.torroria.ylgj.ui.qyt.OpenQYTAccountActivity;
import com.torroria.ylgj.ui.qyt.QytAddoilDetalisActivity;
import com.torroria.ylgj.ui.qyt.QytWalletInfoActivity;
import com.torroria.ylgj.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import config.FlavorConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * View fields have no modifier and are dereferenced from initView onward, so they must be assigned
 * before the base class calls initView. The private fields cache server results that click
 * handlers read later.
 */
public class MineFragment2 extends MvpFragment implements Constants {
  public static final String TAG = MineFragment2.class.getSimpleName();
  public static MallWrapperFragment intence;
  public static final String WECHAT_PAY_ID = "YOUR_WECHAT_APP_ID";
  private static final int ORDER_TYPE = 2;
  Banner mBanner;
  TextView tvUserType, tvAuthentication, tvUserName, mTvGoCompany;
  TextView mineAllBill;
  TextView mineAllBillUnit, mineAllWalletAccount, mineInterg, mineOilBalance, mIvRedDot;
  ImageView ivPortrait, ivTopBarMessage;
  RecyclerView mRv;
  String userName;
  QMUITopBarLayout toolBar;
  TextView mineCredit;
  TextView mineCreditTitle;
  TextView mineCreditSendCash;
  RelativeLayout rlMineBillDetails;
  SmartRefreshLayout srlFragmentHomeNewList;
  LinearLayout mineWallet;
  FinancialCreditListBody body = new FinancialCreditListBody();
  public String tagMall = "";
  public int tagMallNum = 0;
  Unbinder unbinder;
  private MaterialDialog mDialog;
  /**
   * Authentication state copied as text from the last profile response: "0" unverified, "1" in
   * review, "2" verified, "3" rejected. It stays null until a profile loads, and
   * personageInformation returns silently while it is empty.
   */
  private String state;
  CapaLayout stateLayout;
  /**
   * Invite code from the profile response. Both share paths refuse to open the share screen while
   * it is null or empty.
   */
  private String invateCode = "";
  /**
   * Created lazily the first time a nonzero unread count arrives, then reused for later counts.
   */
  private QBadgeView badgeMessageCount;
  /**
   * One-shot flag: authenticationGuide sets it, and openRegisterGuide clears it when it shows the
   * guide.
   */
  private boolean isRegister = false;
  private boolean mIsMallWeChatPay = false;
  /**
   * Type sent to statisData, which reads it again in its callback to pick the destination: "2"
   * opens the tax-loan page and "4" opens the credit-card page.
   */
  private String currentCountType = "2";
  private BaseQuickAdapter<NormalResTextEntity, BaseViewHolder> mAdapter;
  /**
   * Oil-wallet data from getQYTWalletInfo. It is null when the last request returned a failed
   * state or no data, and the oilWallet tap then opens the account-opening screen.
   */
  private QYTWalletBalanceModel.DataBean qytWalletBean;
  /**
   * "0" means enterprise and "1" means individual, as the comment in getUserData says. While it is
   * empty before a profile loads, the invoice and oil actions treat the user as non-enterprise.
   */
  private String userType = "";
  /**
   * Toggled by showAuthWarnDialog on each call. It is reset to true only when getUserData finds no
   * logged-in user.
   */
  private boolean enableShowAuthWarn = true;

  @Override
  protected String getPageName() {
    return "个人中心";
  }

  @Override
  protected void initToolbar() {
    toolBar.setTitle("个人中心");
  }

  /**
   * The banner's image loader is installed before getBanner, so the first images use the FIT_XY
   * Glide loader. initRv creates mAdapter before any response can touch it.
   */
  @Override
  protected void initView() {
    tvUserType.setVisibility(View.INVISIBLE);
    // On the platform reported by isHUAWEIPlate the bill-details row stays hidden. refreshAll
    // applies the same rule again.
    rlMineBillDetails.setVisibility(
        App.Companion.getInstance().isHUAWEIPlate() ? View.GONE : View.VISIBLE);
    initRv();
    initBanner();
    getBanner();
  }

  /**
   * Every return to the screen reloads all remote data through refreshAll, so the profile,
   * balances and counts are never older than the last resume.
   */
  @Override
  public void onResume() {
    super.onResume();
    refreshAll();
    // When the user id is empty the avatar goes back to the placeholder, so a portrait loaded for
    // a previous account does not stay on screen.
    if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
      ivPortrait.setImageDrawable(getResources().getDrawable(R.drawable.ic_avatar_preview));
      tvUserType.setVisibility(View.INVISIBLE);
    }

    // Autoplay is started here and stopped in onPause, so the banner only cycles while the
    // fragment is resumed.
    mBanner.startAutoPlay();
  }

  @Override
  public void onPause() {
    super.onPause();

    mBanner.stopAutoPlay();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_mine_new;
  }

  /**
   * Does nothing without a logged-in user, so the red dot keeps its last visibility.
   */
  private void getNewMessageCount() {
    if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
      return;
    }
    bind(
            getDataLayer()
                .getFreightDataSource()
                .findSMsgNum(ConfigModuleCommon.getSUser().getUserId()))
        .subscribe(
            new SimpleNextObserver<MessageCountBean>() {
              @Override
              public void onNext(MessageCountBean bean) {
                // A null or unsuccessful response leaves the red dot unchanged rather than hiding
                // it.
                if (bean != null && bean.isSuccess()) {
                  if (bean.getData() > 0) {
                    mIvRedDot.setVisibility(View.VISIBLE);
                    // The shown count is capped at two digits: 150 shows "99" and 7 shows "7". The
                    // top-bar badge uses "99+" instead.
                    mIvRedDot.setText(bean.getData() > 99 ? "99" : bean.getData() + "");
                  } else {
                    mIvRedDot.setVisibility(View.GONE);
                  }
                }
              }
            });
  }

  /**
   * Dispatches taps by view id. Most branches need a logged-in user id, and the invoice and oil
   * branches also accept a stored token from returnToken when the id is missing.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_setting:
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        judge(intent);
        return;
      case R.id.iv_tx:
      case R.id.mine_user_type:
      case R.id.li_individualinfo:
        personageInformation();
        break;
      case R.id.mineMessage: {
        judge(new Intent(getActivity(), MessageCenterActivity.class));
        break;
      }
      case R.id.tv_go_company:
        Intent companyAuthIntent = new Intent(getHostContext(), CompanyAutoAuthActivity.class);
        companyAuthIntent.putExtra("type", 1);
        startActivity(companyAuthIntent);
        break;
      case R.id.minerBillOrde:
        SRouter.nav(new WalletRecordsRouter());
        break;
      case R.id.my_publish:
        startActivity(new Intent(getActivity(), PublishStatisticalActivity.class));
        break;
      case R.id.my_evalute:
        judge(new Intent(getActivity(), EvaluateAtivity.class));
        break;
      case R.id.mineIntegral:
        // Points need a user id. Without one the login flow starts and nothing else happens.
        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
          login();
          return;
        }
        getActivity().startActivity(new Intent(getActivity(), IntegralWebviewActivity.class));
        break;
      case R.id.mineBillOrderDetails:
        Intent creditIntent = new Intent(getContext(), ICBCApplyCreditActivity.class);
        startActivity(creditIntent);
        break;
      case R.id.tv_to_my_wallet:
      case R.id.mineWallet:
        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
          login();
        } else {
          // Any state other than "2" opens authDialog instead of the wallet. This includes null,
          // the value before the profile loads.
          if (!"2".equals(state)) {
            authDialog();
          } else {
            SRouter.nav(new WalletMainRoute());
          }
        }
        break;
      case R.id.my_opreater:
        startActivity(new Intent(getActivity(), OperatorActivity.class));
        break;
      case R.id.my_oil_invoice:
        // Login is requested only when both the user id and the stored token are empty. With a
        // token but no id the branch continues.
        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())
            && TextUtils.isEmpty(returnToken())) {
          login();
          return;
        }
        // Only enterprise users ("0") reach oil invoices. Individuals and users whose type has not
        // loaded get the unsupported-individual dialog.
        if ("0".equals(userType)) {
          startActivity(new Intent(getActivity(), QytAddoilDetalisActivity.class));
        } else {
          CommonDialogUtil.getInstance()
              .showSingleToast(getActivity(), "暂不支持个人用户开票", "确定", null);
        }
        break;
      case R.id.oilWallet:
        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())
            && TextUtils.isEmpty(returnToken())) {
          login();
          return;
        }
        if ("0".equals(userType)) {
          // No wallet data means no account, so the user is sent to open one.
          if (qytWalletBean == null) {
            startActivity(new Intent(getActivity(), OpenQYTAccountActivity.class));
          } else {
            // Only tlQytStatus "2" opens the wallet details. Any other status goes back to the
            // opening flow.
            if ("2".equals(qytWalletBean.getTlQytStatus())) {
              Intent walletInfoIntent = new Intent(getActivity(), QytWalletInfoActivity.class);
              // Passes the balance text already shown on screen: whatever getQYTWalletInfo last
              // wrote, or "0" after logout.
              walletInfoIntent.putExtra("balance", mineOilBalance.getText().toString());
              startActivity(walletInfoIntent);
            } else {
              startActivity(new Intent(getActivity(), OpenQYTAccountActivity.class));
            }
          }
        } else {
          CommonDialogUtil.getInstance()
              .showSingleToast(getActivity(), "暂不支持个人用户开通", "确定", null);
        }
        break;
      case R.id.my_invoice:
        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())
            && TextUtils.isEmpty(returnToken())) {
          login();
          return;
        }

        // Unlike the grid's 发票管理 item, this path also needs verified state "2" for enterprise
        // users.
        if ("0".equals(userType)) {
          if (!"2".equals(state)) {
            ToastUtil.show("已认证用户才能使用此项功能");
            return;
          }
          SRouter.nav(new AppInvoiceRoute());
        } else {
          CommonDialogUtil.getInstance()
              .showSingleToast(getActivity(), "暂不支持个人用户开票", "确定", null);
        }
        break;
    }
  }

  /**
   * Loads the mall adverts and rebuilds the banner. It runs from initView and again from every
   * refreshAll, and each run replaces the images and click listener.
   */
  private void getBanner() {
    bind(getDataLayer().getFreightDataSource().getMallAdvertList(8, 2))
        .subscribe(
            new SimpleNextObserver<HomeFragmentAdvertPayload>() {
              @Override
              public void onNext(HomeFragmentAdvertPayload payload) {
                // Only code 200 shows the banner. Any other code or a network error hides it.
                if (200 == payload.getCode()) {
                  mBanner.setVisibility(View.VISIBLE);
                  List<HomeFragmentAdvertPayload.DataBean> data = payload.getData();
                  List<String> list = new ArrayList<>();
                  // Image URLs are collected in the same order as data, so a banner position
                  // indexes the matching advert in the click listener.
                  for (int i = 0; i < data.size(); i++) {
                    list.add(data.get(i).getImgUrl());
                  }
                  mBanner.setImages(list);
                  mBanner.setOnBannerListener(
                      new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                          // jumpClass 2 opens the advert's URL in a web view and 1 starts a native
                          // screen. Any other value ignores the tap.
                          int jumpClass = data.get(position).getJumpClass();
                          int isLogin = data.get(position).getIsLogin();

                          // web过渡
                          if (jumpClass == 2) {
                            String httpUrl = data.get(position).getHttpUrl();
                            SRouter.nav(new WebViewRouterPath("示例货主", httpUrl));
                          } else if (jumpClass == 1) {
                            // isLogin 1 marks an advert that needs a session. With no user id it
                            // starts login and shows a toast instead of navigating.
                            if (isLogin == 1
                                && TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
                              login();
                              showToast("请先登录");
                            } else {
                              String com = data.get(position).getAndroid();
                              startCustomActivity(com);
                            }
                          }
                        }
                      });
                  mBanner.start();
                } else {
                  mBanner.setVisibility(View.GONE);
                }
              }

              @Override
              public void onError(Throwable e) {
                mBanner.setVisibility(View.GONE);
              }
            });
  }

  /**
   * Turns an advert's android field into navigation. Two names have special handling, and any
   * other value is treated as a fully qualified class name.
   */
  private void startCustomActivity(String com) {
    if ("MallBuyNewCarDialogFragment".equals(com)) {
      MallBuyNewCarDialogFragment dialogFragment = MallBuyNewCarDialogFragment.newInstance();
      dialogFragment.show(getChildFragmentManager(), null);
    } else if ("ShareIntegratActivity".equals(com)) {
      // Sharing needs both a logged-in user and a loaded invite code. Either one missing stops
      // here.
      if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
        login();
        return;
      }
      if (TextUtils.isEmpty(invateCode)) {
        ToastUtils.show("邀请码异常");
        return;
      }
      // This share link sends an empty name, unlike the grid's 我的分享 item, which sends the
      // URL-encoded user name.
      String content =
          FlavorConfig.BASE_URL_COMMON
              + "ylh-api/page/qrcodeShare.html?name=&fbzId="
              + ConfigModuleCommon.getSUser().getUserId()
              + "&appType=1&inviteCode="
              + invateCode;

      Intent shareIntent = new Intent(getActivity(), ShareIntegratActivity.class);
      shareIntent.putExtra("url", content);
      getActivity().startActivity(shareIntent);
    } else {
      // Reflection failures, such as an unknown class, a null name or a class that is not a
      // registered activity, are only logged and the tap does nothing.
      try {
        Class acty = Class.forName(com);
        startActivity(new Intent(getActivity(), acty));
      } catch (Exception e) {
        e.printStackTrace();
        Log.e("startCustomActivity", "----" + e.toString());
      }
    }
  }

  private void initBanner() {
    mBanner.setImageLoader(
        new ImageLoader() {
          @Override
          public void displayImage(Context context, Object path, ImageView imageView) {
            // FIT_XY stretches each image to the banner's bounds, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(imageView.getContext())
                .load(path)
                .into(imageView);
          }
        });
  }

  /**
   * Runs the base login handling first, then reloads everything so the screen shows the new
   * account.
   */
  @Override
  protected void loginSuccess(
      Context context, UseSaveComBean useSaveComBean, boolean isUserTypeUpdated) {
    super.loginSuccess(context, useSaveComBean, isUserTypeUpdated);
    refreshAll();
  }

  /**
   * On the app-wide login event the cached 防疫审核 token and role are cleared and the item is
   * removed. checkFybRoleType, called from refreshAll, adds it back only if the new account has a
   * nonzero role.
   */
  @Receive("login_success")
  public void loginSuccess() {
    Log.e(TAG, "loginSuccess: ");
    fybToken = "";
    roleType = 0;
    // Removal targets the same fyb instance that checkFybRoleType adds, so it removes that item
    // when present and otherwise leaves the list unchanged.
    mAdapter.getData().remove(fyb);
    mAdapter.notifyDataSetChanged();
    refreshAll();
  }

  /**
   * On logout the cached 防疫审核 token and role are cleared, the numeric fields are reset to "0" and
   * the 防疫审核 item is removed. No reload is started here.
   */
  @Receive("LOGIN_OUT_SUCCESS")
  public void loginOutSuccess() {
    fybToken = "";
    roleType = 0;
    mineAllWalletAccount.setText("0");
    mineInterg.setText("0");
    mineAllBill.setText("0");
    mineCredit.setText("0");
    mineOilBalance.setText("0");
    mAdapter.getData().remove(fyb);
    mAdapter.notifyDataSetChanged();
  }

  private void initRv() {
    // Four columns per row, so the seven default items fill one full row and three cells of a
    // second row.
    mRv.setLayoutManager(new GridLayoutManager(getHostContext(), 4));
    mAdapter =
        new BaseQuickAdapter<NormalResTextEntity, BaseViewHolder>(
            R.layout.item_fragment_mine2_list) {
          @Override
          protected void convert(BaseViewHolder helper, NormalResTextEntity item) {
            // Null items are skipped, leaving the cell without an icon or label.
            if (item == null) {
              return;
            }
            GlideUtil.loadResId(
                getHostContext(),
                (ImageView) helper.getView(cn.torroria.wallet.R.id.iv),
                item.getImageResId());
            helper.setText(cn.torroria.wallet.R.id.tv, item.getText());
          }
        };
    mAdapter.setOnItemClickListener(
        new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Items are matched by label text, so each label built in adapterSetNewData must equal
            // a case label exactly. A label with no matching case does nothing.
            if (mAdapter.getItem(position) == null) {
              return;
            }
            switch (mAdapter.getItem(position).getText()) {
              case "操作员":
                startActivity(new Intent(getActivity(), OperatorActivity.class));
                break;
              case "发货统计":
                startActivity(new Intent(getActivity(), PublishStatisticalActivity.class));
                break;
              case "结算申请":
                if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                  login();
                } else {
                  // Settlement needs verified state "2". Empty or "0", "1" and "3" each show their
                  // own toast, and any other value shows nothing.
                  if (TextUtils.isEmpty(state) || "0".equals(state)) {
                    showToast("请先认证");
                  } else if ("1".equals(state)) {
                    showToast("认证中，请认证通过后再试！");
                  } else if ("2".equals(state)) {
                    ApplyBalanceActivity.startActivity(getActivity());
                  } else if ("3".equals(state)) {
                    showToast("认证未通过，请重新认证");
                  }
                }
                break;
              case "意见反馈":
                Intent feedbackIntent = new Intent(getActivity(), FeedbackActivity.class);
                feedbackIntent.putExtra("type", 1);
                startActivity(feedbackIntent);
                break;
              case "财务部充值":
                startActivity(new Intent(getActivity(), FinanceChargeActivity.class));
                break;
              case "安全举报":
                ReportActivity.start(getContext(), 1, "", "");
                break;
              case "发票管理":
                // Same rule as the invoice path in onViewClicked: login only when both the user id
                // and the token are empty. No verified state is needed here.
                if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())
                    && TextUtils.isEmpty(returnToken())) {
                  login();
                  return;
                }

                if ("0".equals(userType)) {
                  SRouter.nav(new AppInvoiceRoute());
                } else {
                  CommonDialogUtil.getInstance()
                      .showSingleToast(getActivity(), "暂不支持个人用户开票", "确定", null);
                }
                break;
              case "批量开票":
                SRouter.nav(new BatchInvoiceRoute());
                break;
              case "运费记录":
                Intent accountIntent = new Intent(getActivity(), MyAccountActivity.class);
                judge(accountIntent);
                break;
              case "运费代收":
                SRouter.nav(new FreightCollectRoute());
                break;
              case "我的熟车":
                if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                  login();
                } else {
                  startActivity(new Intent(getActivity(), AttentionCarDriverActivity.class));
                }
                break;
              case "我的积分":
                if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                  login();
                  return;
                }
                getActivity().startActivity(new Intent(getActivity(), IntegralWebviewActivity.class));
                break;
              case "我的保单":
                if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())
                    && TextUtils.isEmpty(returnToken())) {
                  login();
                } else {
                  startActivity(new Intent(getContext(), InsurancePolicyActivity.class));
                }

                break;
              case "评价管理":
                Intent evaluateIntent = new Intent(getActivity(), EvaluateAtivity.class);
                judge(evaluateIntent);
                break;
              case "税金贷":
                if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                  // Without a login a confirm dialog appears, and only button index 1 starts
                  // login.
                  DialogUtil.showDialogTitle(
                      getActivity(),
                      "请先登录",
                      new TorroRiaDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                          switch (index) {
                            case 1:
                              login();
                              break;
                          }
                        }
                      });
                } else {
                  // The type must be set before statisData, which sends it and reads it again when
                  // the response arrives.
                  currentCountType = "2";
                  statisData();
                }
                break;
              case "信用卡申请":
                currentCountType = "4";
                statisData();
                break;
              case "关于我们":
                Intent aboutIntent = new Intent(getActivity(), AboutActivity.class);
                startActivity(aboutIntent);
                break;
              case "客服帮助":
                SRouter.nav(new WebViewRouterPath("客户服务", ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/customerServiceList.html?appType=1"));
                break;
              case "防疫审核":
                // Passes the token and role cached by checkFybRoleType. Both are empty or zero
                // after a login or logout event until the next check succeeds.
                FybMainActivity.start(getActivity(), fybToken, roleType);
                break;
              case "我的分享":
                if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                  login();
                  return;
                }
                if (TextUtils.isEmpty(invateCode)) {
                  ToastUtils.show("邀请码异常");
                  return;
                }
                String name = "";
                // Only the exact placeholder "立即认证" is dropped. An unverified user's phone number
                // or "点击认证", which getUserData may store in userName, is sent as the name.
                if (TextUtils.isEmpty(userName) || "立即认证".equals(userName)) {

                } else {
                  name = userName;
                }
                String content =
                    FlavorConfig.BASE_URL_COMMON
                        + "ylh-api/page/qrcodeShare.html?name="
                        + urlEncoded(name)
                        + "&fbzId="
                        + ConfigModuleCommon.getSUser().getUserId()
                        + "&appType=1&inviteCode="
                        + invateCode;

                Intent intent = new Intent(getActivity(), ShareIntegratActivity.class);
                intent.putExtra("url", content);
                getActivity().startActivity(intent);
                break;
            }
          }
        });
    // mAdapter is already assigned, so the null guard in adapterSetNewData passes and the default
    // items are loaded before the adapter is attached.
    adapterSetNewData(false);
    mRv.setAdapter(mAdapter);
  }

  /**
   * Form-encodes text for a query parameter. For example "a b" becomes "a+b". A null or empty
   * input, or an encoding exception, yields "".
   */
  public static String urlEncoded(String str) {
    if (str == null || str.equals("")) {
      return "";
    }
    try {
      return URLEncoder.encode(new String(str.getBytes(), "UTF-8"), "UTF-8");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * The refresh_state event only refreshes the unread red dot.
   */
  @Receive("refresh_state")
  public void refresh() {
    getNewMessageCount();
  }

  /**
   * Shows the registration guide once per authenticationGuide event and clears the flag so later
   * calls show nothing.
   */
  private void openRegisterGuide() {
    if (isRegister) {
      isRegister = false;
      RegisterGuideDialogFragment dialogFragment = new RegisterGuideDialogFragment();
      dialogFragment.show(getChildFragmentManager(), null);
    }
  }

  /**
   * Loads and shows the profile. Without a user id it shows the logged-out header. With one, it
   * first needs a soft token: if none is stored, getSoftToken fetches one and calls this method
   * again.
   */
  private void getUserData() {
    stateLayout.toContent();
    String userId = ConfigUser.getInstance().getUserId();
    if (TextUtils.isEmpty(userId)) {
      tvUserName.setText("点击登录");

      // Resetting the flag means the next unverified-profile load after a login shows the
      // completion warning again.
      enableShowAuthWarn = true;

      mTvGoCompany.setVisibility(View.GONE);
      tvAuthentication.setVisibility(View.GONE);
    } else {
      String softToken = ConfigModuleCommon.getSUser().softToken();
      // 获取 soft token
      if (TextUtils.isEmpty(softToken)) {
        getSoftToken();
      } else {
        // 获取用户信息
        bind(getDataLayer().getFreightDataSource().getUserinfo(userId))
            .subscribe(
                new SimpleNextObserver<UserInfoResultBean>() {
                  @Override
                  public void onNext(UserInfoResultBean bean) {
                    stateLayout.toContent();
                    // Here "0" is the response's success code, not the authentication state. Any
                    // other code shows the server message and leaves the cached fields as they
                    // were.
                    if ("0".equals(bean.getState())) {
                      ConfigUser.getInstance().updateUser(bean.getData());
                      // Any exception in this block, such as a null getContext after the fragment
                      // is detached or a missing data field, is logged and skips the remaining
                      // updates. getMessageCount still runs afterwards.
                      try {
                        // 公司名称、手机号、运力渠道 保存sp
                        SharedPreferences.Editor sp =
                            getContext().getSharedPreferences("user", Context.MODE_PRIVATE)
                                .edit();
                        sp.putString("businessName", bean.getData().getBusinessName());
                        sp.putString("businessNumber", bean.getData().getBusinessNumber());
                        sp.putString("USER_WLHYCHANNEL", bean.getData().getChannel());
                        sp.putString("phone_mobile", bean.getData().getTel());
                        sp.apply();
                        // 是否车运
                        SpUtil.saveOrUpdate("IS_CY", bean.getData().isCy());

                        // The stored jft_open value is replaced only when the response has a
                        // value, so an empty one keeps the previous setting.
                        if (!TextUtils.isEmpty(bean.getData().getJftOpen())) {
                          SpUtil.saveOrUpdate("jft_open", bean.getData().getJftOpen());
                        }

                        if (TextUtils.isEmpty(bean.getData().getAllAmount())) {
                          mineAllWalletAccount.setText("0");
                        } else {
                          try {
                            // 将账户余额向下取整
                            BigDecimal bigDecimal =
                                new BigDecimal(bean.getData().getAllAmount())
                                    .setScale(0, RoundingMode.DOWN);
                            // The fraction is truncated, not rounded: "1234.99" shows 1234. Text
                            // that cannot be parsed shows "0".
                            mineAllWalletAccount.setText(bigDecimal.intValue() + "");
                          } catch (Exception e) {
                            mineAllWalletAccount.setText("0");
                          }
                        }

                        if (TextUtils.isEmpty(bean.getData().getAllPayAmount())) {
                          mineAllBill.setText("0");
                          mineAllBillUnit.setText("元");
                        } else {
                          try {
                            String allPayAmountText = bean.getData().getAllPayAmount();
                            double allPayAmount = Double.parseDouble(allPayAmountText);

                            // Amounts of 100000 or more are shown in units of ten thousand and
                            // truncated: 256000 shows 25 with unit 万元. 99999.9 stays below the
                            // limit and shows 99999 with unit 元.
                            if (allPayAmount >= 100000) {
                              BigDecimal bigDecimal =
                                  new BigDecimal(allPayAmount / 10000).setScale(0, RoundingMode.DOWN);
                              mineAllBill.setText(bigDecimal.intValue() + "");
                              mineAllBillUnit.setText("万元");
                            } else {
                              BigDecimal bigDecimal = new BigDecimal(allPayAmount).setScale(0, RoundingMode.DOWN);
                              mineAllBill.setText(bigDecimal.intValue() + "");
                              mineAllBillUnit.setText("元");
                            }
                          } catch (Exception e) {
                            mineAllBill.setText("0");
                            mineAllBillUnit.setText("元");
                          }
                        }

                        if (TextUtils.isEmpty(bean.getData().getEnterpriseLoanState())) {
                          mineCreditSendCash.setText("送现金");
                          mineCreditTitle.setText("大约可借");
                          mineCredit.setText("600");
                        } else {
                          // Only loan state "5" shows the dedicated-loan title and the amount from
                          // getICBCLoan. Empty or any other state shows the default offer of 600.
                          if ("5".equals(bean.getData().getEnterpriseLoanState())) {
                            mineCreditSendCash.setText("待使用");
                            mineCreditTitle.setText("专属贷");
                            mineCredit.setText(getICBCLoan(bean.getData().getGhLoan()));
                          } else {
                            mineCreditTitle.setText("大约可借");
                            mineCredit.setText("600");
                            mineCreditSendCash.setText("送现金");
                          }
                        }

                        invateCode = bean.getData().getInviteCode();

                        if (!TextUtils.isEmpty(bean.getData().getPhotoUrl())) {
                          GlideUtil.loadCircleImg(
                              getActivity(), ivPortrait, bean.getData().getPhotoUrl());
                        }

                        // 0:企业 1：个人
                        userType = bean.getData().getFbzType();
                        FileUtils.getInstance(getActivity())
                            .setUserType(userType);
                        tvUserType.setVisibility(View.VISIBLE);
                        // Converted to text so it can be compared with the literal state codes
                        // used here and by the click handlers.
                        state = bean.getData().getState() + "";
                        if ("0".equals(userType)) {
                          tvUserType.setText("企业货主");
                          userName = bean.getData().getName();
                          if (!CharacterCheck.isNull(userName)) {
                            tvUserName.setText(userName);
                          }
                          UserInfoResultBean.DataBean.ApproveOrgRequestDTOBean approveOrgRequestDTO =
                              bean.getData().getApproveOrgRequestDTO();
                          // The legal name and business name are cached only when present, so
                          // earlier cached values survive a profile that lacks them.
                          if (approveOrgRequestDTO != null
                              && approveOrgRequestDTO.getOrgLicenseOCRDTO() != null
                              && approveOrgRequestDTO.getOrgLicenseOCRDTO().getOrgLegalName() != null) {
                            FileUtils.getInstance(getActivity())
                                .setBuniessOrgName(approveOrgRequestDTO.getOrgLicenseOCRDTO().getOrgLegalName());
                          }
                          if (approveOrgRequestDTO != null && !TextUtils.isEmpty(approveOrgRequestDTO.getBusinessName())) {
                            FileUtils.getInstance(getActivity())
                                .setBuniessManagerName(approveOrgRequestDTO.getBusinessName());
                          }
                          tvUserType.setVisibility(View.VISIBLE);
                          mTvGoCompany.setVisibility(View.GONE);
                        } else if ("1".equals(userType)) {
                          tvUserType.setText("个人货主");
                          userName = bean.getData().getName();
                          if (!CharacterCheck.isNull(userName)) {
                            tvUserName.setText(userName);
                          }
                          // A verified individual gets the go-to-company link in place of the type
                          // label. Unverified individuals keep the label.
                          if ("2".equals(state)) {
                            mTvGoCompany.setVisibility(View.VISIBLE);
                            tvUserType.setVisibility(View.GONE);
                          } else {
                            mTvGoCompany.setVisibility(View.GONE);
                            tvUserType.setVisibility(View.VISIBLE);
                          }
                        } else {
                          mTvGoCompany.setVisibility(View.GONE);
                          tvUserType.setVisibility(View.GONE);
                        }

                        tvAuthentication.setVisibility(View.VISIBLE);
                        // 0:未认证,1:认证中,2：已认证,3：认证未通过
                        App.Companion.getInstance().setUserState(state);
                        if ("0".equals(state)) {
                          // With state "0" the warning dialog appears only on every other load,
                          // because showAuthWarnDialog toggles its flag.
                          showAuthWarnDialog();
                          tvAuthentication.setText("立即认证");
                          // The displayed name falls back from the profile name to the phone
                          // number, then to "点击认证".
                          userName =
                              !TextUtils.isEmpty(bean.getData().getName())
                                  ? bean.getData().getName()
                                  : !TextUtils.isEmpty(bean.getData().getTel())
                                      ? bean.getData().getTel()
                                      : "点击认证";
                          tvUserName.setText(userName);
                        }
                        if ("1".equals(state)) {
                          tvAuthentication.setText("认证中");
                        }
                        if ("2".equals(state)) {
                          if ("1".equals(userType)) {
                            tvAuthentication.setText("个人货主(已认证)");
                          } else {
                            tvAuthentication.setText("已认证");
                          }
                        }
                        if ("3".equals(state)) {
                          tvAuthentication.setText("认证未通过");
                        }
                      } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "onNext: " + e.toString());
                      }
                    } else {
                      showToast(bean.getMessage());
                    }
                    // Runs after both success and failure codes, but not after a network error.
                    getMessageCount();
                  }

                  @Override
                  public void onError(Throwable e) {
                    // A network failure only hides the loading dialog and shows a toast. The
                    // header keeps its previous values.
                    hideLoadingDialog();
                    ToastUtil.show(getActivity(), "请检查您的网络");
                  }
                });
      }
    }
  }

  /**
   * Shows the account's point value. A null response, a non-zero state or missing data shows 0. No
   * onError override is defined here.
   */
  private void getUserIntertal() {
    bind(
            getDataLayer()
                .getFreightDataSource()
                .getFbzIntegral(ConfigModuleCommon.getSUser().getUserId()))
        .subscribe(
            new SimpleNextObserver<BaseResp<MyIntegralModel>>() {
              @Override
              public void onNext(BaseResp<MyIntegralModel> resp) {
                if (resp != null && resp.getState() == 0 && resp.getData() != null) {
                  int pointValue = resp.getData().getPointValue();
                  mineInterg.setText(pointValue + "");
                } else {
                  mineInterg.setText(0 + "");
                }
              }
            });
  }

  private void getQYTWalletInfo() {
    bind(
            getDataLayer()
                .getFreightDataSource()
                .getQytAccountInfo(ConfigModuleCommon.getSUser().getUserId()))
        .subscribe(
            new SimpleNextObserver<QYTWalletBalanceModel>() {
              @Override
              public void onNext(QYTWalletBalanceModel model) {
                // A successful response with an empty balance keeps the previously shown text. Any
                // failed state clears the cached wallet and shows "0".
                if (model != null && model.getState() == 0 && model.getData() != null) {
                  qytWalletBean = model.getData();
                  if (!TextUtils.isEmpty(qytWalletBean.getOilBalance())) {
                    mineOilBalance.setText(qytWalletBean.getOilBalance());
                  }
                } else {
                  qytWalletBean = null;
                  mineOilBalance.setText("0");
                }
              }
            });
  }

  /**
   * Fetches the soft token, stores it under SOFT_TOKEN and calls getUserData again. An
   * unsuccessful response ends the chain, so the profile is not loaded.
   */
  private void getSoftToken() {
    bind(
            getDataLayer()
                .getFreightDataSource()
                .getSoftToken(ConfigModuleCommon.getSUser().getUserId()))
        .subscribe(
            new SimpleNextObserver<ApiModel<String>>() {
              @Override
              public void onNext(ApiModel<String> resp) {
                if (resp.isSuccess()) {
                  String softToken = resp.getData();
                  SpUtils.INSTANCE.saveOrUpdate("SOFT_TOKEN", softToken);
                  getUserData();
                }
              }
            });
  }

  /**
   * Shows the profile-completion warning when the flag is set, then flips the flag. Starting from
   * true, the first call shows the dialog, the second skips it and the third shows it again.
   */
  private void showAuthWarnDialog() {
    if (enableShowAuthWarn) {
      SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
              .setTitleText("温馨提示")
              .setContentText("您尚未完善个人信息")
              .setConfirmText("立即完善")
              .setCancelText("暂不完善")
              .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                  sDialog.dismiss();
                  personageInformation();
                }
              });
      // The dialog cannot be dismissed by tapping outside, so the user must choose one of its two
      // buttons.
      pDialog.setCanceledOnTouchOutside(false);
      pDialog.show();
    }
    // 每次调用都切换一次提示开关
    enableShowAuthWarn = !enableShowAuthWarn;
  }

  /**
   * Asks the server whether the loan entry is shown, then rebuilds the grid through
   * adapterSetNewData. The rebuild drops any 防疫审核 item that checkFybRoleType added.
   */
  private void commercialVoucherDialog() {
    bind(getDataLayer().getFreightDataSource().getCPCNorInsuranceIsShow())
        .subscribe(
            new SimpleNextObserver<CPCNorInsuranceIsShowResult>() {
              @Override
              public void onNext(CPCNorInsuranceIsShowResult normalRes) {
                int loanEntry = normalRes.getLoanEntry();
                adapterSetNewData(loanEntry != 0);
              }
            });
  }

  /**
   * Returns the stored token, turning null, empty and the literal text "null" into "", so callers
   * only need an emptiness check.
   */
  private String returnToken() {
    FileUtils fileUtils =
        FileUtils.getInstance(ApplicationComponent.Instance.get().getApplication());
    String token = fileUtils.getToken();
    if (TextUtils.isEmpty(token) || "null".equals(token)) {
      token = "";
    }
    return token;
  }

  /**
   * One shared instance, so the contains and remove checks elsewhere find the same object that was
   * added.
   */
  NormalResTextEntity fyb = new NormalResTextEntity(R.mipmap.fyb, "防疫审核");
  /**
   * Token cached from the last successful role check. It is cleared on login and logout, and while
   * it is empty checkFybRoleType passes true as its flag.
   */
  String fybToken = "";
  /**
   * Role from the last successful role check. Zero means no role, and the 防疫审核 item is then not
   * added.
   */
  int roleType = 0;

  /**
   * Replaces the grid with a fixed list of seven items. Any item added later, such as 防疫审核, is
   * lost on the next call. Before mAdapter exists the list is built but discarded.
   */
  public void adapterSetNewData(boolean b) {
    List<NormalResTextEntity> list = new ArrayList<>();

    list.add(new NormalResTextEntity(R.mipmap.my_insure, "我的保单"));//我的保单
    list.add(new NormalResTextEntity(R.mipmap.my_car, "我的熟车")); //我的熟车
    list.add(new NormalResTextEntity(R.mipmap.my_settlement, "结算申请"));//结算申请
    list.add(new NormalResTextEntity(R.mipmap.my_share, "我的分享"));//我的分享
    list.add(new NormalResTextEntity(R.mipmap.my_feedback, "意见反馈"));//意见反馈
    list.add(new NormalResTextEntity(R.mipmap.my_service, "客服帮助"));//客服帮助
    list.add(new NormalResTextEntity(R.mipmap.icon_mine_report, "安全举报"));

    if (mAdapter != null) {
      mAdapter.setNewData(list);
    }
  }

  /**
   * Sets up pull-to-refresh and starts every remote load. It runs on each resume and after a
   * login, and the listener is registered again each time.
   */
  private void refreshAll() {
    srlFragmentHomeNewList.setEnableLoadMore(false);
    srlFragmentHomeNewList.setEnableRefresh(true);
    srlFragmentHomeNewList.setOnRefreshListener(
        new OnRefreshListener() {
          @Override
          public void onRefresh(RefreshLayout refreshLayout) {
            // The refresh indicator is closed at once, before the reloads finish, and a pull only
            // reloads the profile and the oil wallet.
            srlFragmentHomeNewList.finishLoadMore();
            srlFragmentHomeNewList.finishRefresh();
            getUserData();
            getQYTWalletInfo();
          }
        });

    // For user type 1 the wallet and bill rows are hidden. Other types show them, except that the
    // isHUAWEIPlate rule still hides the bill row.
    if (ConfigModuleCommon.getSUser().getUserType() == 1) {
      mineWallet.setVisibility(View.GONE);
      rlMineBillDetails.setVisibility(View.GONE);
    } else {
      mineWallet.setVisibility(View.VISIBLE);
      rlMineBillDetails.setVisibility(View.VISIBLE);

      if (App.Companion.getInstance().isHUAWEIPlate()) {
        rlMineBillDetails.setVisibility(View.GONE);
      }
    }
    // These requests run independently and may complete in any order. Each one updates only its
    // own views and fields.
    getQYTWalletInfo();

    getBanner();
    getUserData();
    getNewMessageCount();
    checkFybRoleType();

    getUserIntertal();
  }

  @Receive("authentication_guidance")
  public void authenticationGuide() {
    isRegister = true;
  }

  @Receive("information_preservation_success")
  public void isShowInformationChangeDialog() {
    getUserData();
  }

  /**
   * On the user_does_not_exist event, waits for the 100 ms countdown to complete, then opens the
   * profile or authentication flow. The countdown ticks themselves are ignored.
   */
  @Receive("user_does_not_exist")
  public void walletUserDoesNotExist() {
    bind(RxUtils.countDownMillisecond(100))
        .subscribeWith(
            new SimpleNextObserver<Integer>() {
              @Override
              public void onNext(Integer aLong) {}

              @Override
              public void onComplete() {
                personageInformation();
              }
            });
  }

  /**
   * Routes to authentication. Without a login it starts login. With an empty state it does
   * nothing. State "0" opens the type chooser. Any other state opens the company or personal
   * screen, chosen by userType.
   */
  private void personageInformation() {
    if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
      login();
    } else {
      Log.e(TAG, "personageInformation: " + state);
      if (TextUtils.isEmpty(state)) {
        return;
      }
      if ("0".equals(state)) { // 未认证，选择个人或公司认证
        chooseType();
      } else { // 认证或者审核中
        Log.e(TAG, "personageInformation: " + userType);

        if ("0".equals(userType)) { // 公司
          startActivity(new Intent(getActivity(), CompanyAutoAuthActivity.class));
        } else if ("1".equals(userType)) { // 个人
          // A userType other than "0" or "1" falls through, so the tap has no effect.
          startActivity(new Intent(getActivity(), PersonalAuthActivity.class));
        }
      }
    }
  }

  public void chooseType() {
    Intent intent = new Intent(getActivity(), AuthMainPage.class);
    getActivity().startActivity(intent);
  }

  /**
   * Starts the given intent only for a logged-in user. Otherwise it starts login and the intent is
   * dropped.
   */
  private void judge(Intent intent) {
    if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
      login();
    } else {
      startActivity(intent);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binding happens after the base class inflates the view. The Unbinder is kept so
    // onDestroyView can release it.
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * Sets the host window's alpha, where 0 is fully transparent and 1 fully opaque. It needs an
   * attached activity.
   */
  public void backgroundAlpha(float bgAlpha) {
    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
    lp.alpha = bgAlpha; // 0.0-1.0
    getActivity().getWindow().setAttributes(lp);
  }

  public class mypoponDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public void onDismiss() {
      // Brings the window back to full opacity when a popup closes, undoing any dimming.
      backgroundAlpha(1f); // 退出时背景透明度
    }
  }

  /**
   * Updates the top-bar badge. A null user id hides it without a request, and a network error is
   * treated as zero unread messages.
   */
  private void getMessageCount() {
    final String userId = ConfigUser.getInstance().getUserId();
    if (userId == null) {
      if (this.badgeMessageCount != null) {
        this.badgeMessageCount.hide(false);
      }
      return;
    }
    bind(getDataLayer().getFreightDataSource().getMessageCount(userId))
        .subscribe(
            new SimpleNextObserver<Integer>() {
              @Override
              public void onNext(Integer o) {
                showUnReadMsgCount(o);
              }

              @Override
              public void onError(Throwable e) {
                showUnReadMsgCount(0);
              }
            });
  }

  /**
   * Zero hides the badge if one exists. A nonzero count creates the badge on first use, bound to
   * the message icon, then shows the count: 5 shows 5 and 120 shows "99+".
   */
  private void showUnReadMsgCount(int count) {
    if (count == 0) {
      if (this.badgeMessageCount != null) {
        this.badgeMessageCount.hide(false);
      }
    } else {
      if (this.badgeMessageCount == null) {
        this.badgeMessageCount = new QBadgeView(getActivity());
        this.badgeMessageCount
            .bindTarget(ivTopBarMessage)
            .setBadgeBackgroundColor(Color.parseColor("#FF4628"))
            .setBadgeTextSize(8, true)
            .setShowShadow(false)
            .setGravityOffset(10, 10, false)
            .setBadgeGravity(Gravity.TOP | GravityCompat.END);
      }
      if (count > 99) {
        this.badgeMessageCount.setBadgeText("99+");
      } else {
        this.badgeMessageCount.setBadgeNumber(count);
      }
    }
  }

  /**
   * Asks the user to complete the profile. Button index 1 opens personageInformation, and any
   * other index does nothing here.
   */
  private void authDialog() {
    DialogUtil.showDialogTitle(
        getActivity(),
        "您的资料未完善，请完善资料后再试！",
        "取消",
        "立即完善",
        new TorroRiaDialogAction.ActionListener() {
          @Override
          public void onClick(QMUIDialog dialog, int index) {
            switch (index) {
              case 1:
                personageInformation();
                break;
              default:
                break;
            }
          }
        });
  }

  /**
   * Reports a statistics event for the current type, then navigates only on a successful response.
   * An error hides the loading dialog and stays on this screen.
   */
  private void statisData() {
    showLoadingDialog();
    StatisticalDataReq statisticalDataReq = new StatisticalDataReq();
    statisticalDataReq.setType(currentCountType);
    statisticalDataReq.setUserId(ConfigModuleCommon.getSUser().getUserId());
    bind(getDataLayer().getFreightDataSource().statisticalData(statisticalDataReq))
        .subscribe(
            new SimpleNextObserver<Object>() {
              @Override
              public void onNext(Object o) {
                hideLoadingDialog();
                // The tax-loan page URL is built from ApplicationApp's base URL plus a fixed page
                // path and passed to the web view as the link extra.
                if ("2".equals(currentCountType)) {
                  Intent intent =
                      new Intent(getContext(), AWebView.class);
                  intent.putExtra(
                      "link",
                      ApplicationApp.getInstance().getTaxtUrl() + "ylh-api/page/taxesLoan.html");
                  startActivity(intent);
                } else if ("4".equals(currentCountType)) {
                  // 信用卡H5
                  SRouter.nav(
                      new WebViewRouterPath(
                          "信用卡申请", "http://c.51xuezhang.cn/Bank/Page/ssd/"));
                }
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
              }
            });
  }

  /**
   * Asks the server for the 防疫审核 role by the user's phone number. The flag is true when no token
   * is cached.
   */
  private void checkFybRoleType() {
    bind(
            getDataLayer()
                .getFreightDataSource()
                .checkFybRoleType(
                    ConfigModuleCommon.getSUser().getMobilePhoneNumber(),
                    TextUtils.isEmpty(fybToken)))
        .subscribe(
            new SimpleNextObserver<FybRoleResult>() {

              @Override
              public void onNext(FybRoleResult fybRoleResult) {
                // A null response, a non-zero state, missing data or role 0 leaves the cached
                // values and the list unchanged.
                if (fybRoleResult != null
                    && fybRoleResult.getState() == 0
                    && fybRoleResult.getData() != null
                    && fybRoleResult.getData().getRole() != 0) {
                  // An empty token in the response keeps the earlier cached one, while the role is
                  // always replaced.
                  if (!TextUtils.isEmpty(fybRoleResult.getData().getToken())) {
                    fybToken = fybRoleResult.getData().getToken();
                  }
                  roleType = fybRoleResult.getData().getRole();
                  // The contains check stops repeated refreshes from adding the item more than
                  // once.
                  if (!mAdapter.getData().contains(fyb)) {
                    mAdapter.getData().add(fyb);
                    mAdapter.notifyDataSetChanged();
                  }
                }
              }
            });
  }

  /**
   * Converts the loan amount to units of ten thousand with two decimals: "123456" gives "12.35".
   * Empty or unparseable input gives "0.00".
   */
  private String getICBCLoan(String b) {
    if (TextUtils.isEmpty(b)) {
      return "0.00";
    }

    double v = 0.0;
    try {
      v = Double.parseDouble(b) / 10000;
    } catch (Exception e) {
      // 无法解析时按 0 处理
    }
    return String.format("%.2f", v);
  }
}
