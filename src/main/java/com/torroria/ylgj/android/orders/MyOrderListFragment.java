/*
 * Shows one paged list of freight orders inside a view pager tab, choosing the list from the int
 * "state" argument: 2, 3 and 4 each use a different data-source call, and other values load
 * nothing. Pull-to-refresh resets pageNumber to 1 and replaces the adapter's rows, while load-more
 * advances pageNumber and appends rows. Each request's observer ends the refresh or load-more
 * animation and switches stateLayout between content, empty and error. In list 4, rows can be
 * selected, and the selected ids go to a fee request whose result opens the pay center.
 */
package com.torroria.ylgj.android.orders;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.route.path.pay.PayCenterMainRoute;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.ylgj.app.AppInvoiceRoute;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.ylgj.android.adapter.OrderListItemAdapter;
import com.torroria.ylgj.android.base.BaseViewPagerLazyFragment;
import com.torroria.ylgj.model.AllFeeTypeResult;
import com.torroria.ylgj.model.NewOrderListItemResult;
import com.torroria.ylgj.model.PayAllOrderBody;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.ClickUtils;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.widget.RecycleViewDivider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * MyOrderListFragment_ViewBinding fills the view fields in onCreateView and nulls them in
 * onDestroyView, so view access is only valid between those calls.
 */
@Deprecated
public class MyOrderListFragment extends BaseViewPagerLazyFragment
    implements OnRefreshListener, OnLoadMoreListener {

  public static final String TAG = MyOrderListFragment.class.getSimpleName();
  /**
   * Passed to initData as isRefresh: refresh (true) replaces the adapter's rows and more (false)
   * appends to them.
   */
  public static final boolean refresh = true;
  public static final boolean more = false;
  RecyclerView recyclerview;
  SmartRefreshLayout refreshLayout;
  CapaLayout stateLayout;
  MaterialHeader mhHeader;
  Button mBtnPayAll;
  Unbinder unbinder;
  /**
   * state picks the list (per the loader comments: 2 in transit, 3 all, 4 waiting for payment);
   * size is the page size sent with each request, and pageNumber is the 1-based page.
   */
  private int state, size = 10, pageNumber = 1;
  private OrderListItemAdapter adapter;
  /**
   * Holds the selected order ids kept by the adapter's selection listener; an empty string means
   * nothing is selected, and payAllOrder stops there.
   */
  private String bidsBeans = "";
  /**
   * Fee total from the last getAllFee reply; it is only written when the reply state is 0.
   */
  private double totalMoney = 0;

  public MyOrderListFragment() {
  }

  /**
   * Each of these three received events reloads the list: autoRefresh triggers onRefresh, which
   * restarts at page 1.
   */
  @Receive("repair_invoice")
  public void repairInvoice() {
    refreshLayout.autoRefresh();
    adapter.notifyDataSetChanged();
  }

  @Receive("third_party_payment_payment_order_succeed")
  public void orderPaymentSuccess() {
    refreshLayout.autoRefresh();
    adapter.notifyDataSetChanged();
  }

  @Receive("the_purse_to_pay")
  public void thePurseToPay() {
    refreshLayout.autoRefresh();
    adapter.notifyDataSetChanged();
  }

  @Override
  protected String getPageName() {
    return "订单列表";
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The base class supplies the inflated view, and ButterKnife.bind then assigns the view fields
    // and returns the Unbinder used in onDestroyView.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the view fields; a second unbind would throw IllegalStateException.
    unbinder.unbind();
  }

  /**
   * Reached through the binding's click listener on btn_pay_all; repeat clicks that ClickUtils
   * judges too fast are dropped.
   */
  public void onViewClicked(View view) {
    if (ClickUtils.isFastClick()) {
      return;
    }
    int i = view.getId();
    if (i == R.id.btn_pay_all) {
      payAllOrder();
    }
  }

  /**
   * Sends the selected ids and the user id to getAllFee. Every reply's message is shown as a
   * toast, but only reply state 0 with stateLayout still bound opens the pay center, using the
   * returned amount and with WeChat and Alipay turned off.
   */
  private void payAllOrder() {
    if (TextUtils.isEmpty(bidsBeans)) {
      ToastUtil.show("请先选择需要支付的订单!!!");
      return;
    }
    PayAllOrderBody body = new PayAllOrderBody();
    body.setOrderIds(bidsBeans);
    body.setUserId(ConfigUser.getInstance().getUserId());
    bind(getDataLayer().getFreightDataSource().getAllFee(body))
        .subscribe(new Observer<AllFeeTypeResult>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(AllFeeTypeResult allFeeTypeResult) {
            ToastUtil.show(allFeeTypeResult.getMessage());
            if (allFeeTypeResult.getState() == 0 && stateLayout != null) {
              totalMoney = allFeeTypeResult.getPay();

              // The amount goes through a string and back, so a pay of 125.5 becomes "125.5" and
              // then 125.5 on PayModel.
              String amtS = totalMoney + "";
              SRouter.navBottomAni(getActivity(), new PayCenterMainRoute(
                  new PayModel().setMoney(Double.parseDouble(amtS))
                      .setGoodsDescription("支付运费")
                      .setOrderId(MyOrderListFragment.this.bidsBeans)
                      .setPayFrom(PayFrom.APP)
                      .setPayTypeStr("PAY_YUN_FEI")
                      .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_5)
                      .setSupportWeChatPay(false)
                      .setSupportAliPay(false)
              ));
            }
          }

          @Override
          public void onError(Throwable e) {
            // Every error shows the same check-network toast and changes nothing else.
            ToastUtil.show("请检查您的网络");
          }

          @Override
          public void onComplete() {
          }
        });
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // A refresh always restarts from page 1, so its reply replaces the rows.
    pageNumber = 1;
    initData(MyOrderListFragment.refresh);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // The page advances before the request: with size 10, the second load-more asks for page 3 of
    // 10 rows.
    pageNumber++;
    initData(MyOrderListFragment.more);
  }

  @Override
  protected void afterCreate(Bundle savedInstanceState) {
    // The arguments must hold an int "state"; a missing key reads as 0, which matches no loader,
    // so nothing is loaded.
    state = getArguments().getInt("state");
    if (state == 4) {
      mBtnPayAll.setVisibility(View.VISIBLE);
    } else {
      mBtnPayAll.setVisibility(View.GONE);
    }
    // adapter only exists after initRecyclerView, so the receivers and observers that use it
    // depend on afterCreate having run.
    initRefreshLayout();
    initRecyclerView();
    initStateLayout();
  }

  private void initRefreshLayout() {
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setOnLoadMoreListener(this);
    refreshLayout.setEnableScrollContentWhenLoaded(true);
  }

  private void initRecyclerView() {
    // The second argument is true only for list 4, the only list that shows the pay-all button at
    // start.
    adapter = new OrderListItemAdapter(new ArrayList<>(), state == 4);
    // Sets the header spinner colour to a fully opaque orange.
    mhHeader.setColorSchemeColors(0xffff8800);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.get());
    recyclerview.setLayoutManager(linearLayoutManager);
    recyclerview.addItemDecoration(
        new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 20,
            R.color.gray_line));
    recyclerview.setAdapter(adapter);
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are the BidsBean pages added by the loaders; a null row is ignored.
        NewOrderListItemResult.BidsBean item =
            (NewOrderListItemResult.BidsBean) adapter.getData().get(position);
        if (item == null) {
          return;
        }
        int i = view.getId();
        // The invoice button acts on canSupplementInvoice. "3" opens the pay center for the tax on
        // that order, "2" opens the dialer with getCyzPhone, and "1" opens the invoice page for
        // the order; any other value does nothing.
        if (i == R.id.item_orders_repair_invoice) {
          if ("3".equals(item.getCanSupplementInvoice())) {
            SRouter.navBottomAni(getActivity(), new PayCenterMainRoute(
                new PayModel().setOrderId(item.getOrderNo())
                    .setGoodsDescription("税金")
                    .setPayTypeStr("YLGJ_FA_PIAO")
                    .setPayFrom(PayFrom.APP)
                    .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_2)
                    .setSupportAliPay(false)
                    .setSupportWeChatPay(false)
            ));
          } else if ("2".equals(item.getCanSupplementInvoice())) {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + item.getCyzPhone()));
            startActivity(dialIntent);
          } else if ("1".equals(item.getCanSupplementInvoice())) {
            SRouter.nav(new AppInvoiceRoute(false, "0", true, item.getOrderNo(), 1));
          }
        } else if (i == com.torroria.common.R.id.ll_item) {
          if (3 == state) {
            if (!"运输结束".equals(item.getOrderStateShow())) {
              SRouter.nav(new OrderDetailRoute(item.getOrderNo()));

            } else {
              SRouter.nav(new OrderDetailRoute(item.getOrderNo()));
            }
          } else if (2 == state) {
            SRouter.nav(new OrderDetailRoute(item.getOrderNo()));
          } else if (4 == state) {
            SRouter.nav(new OrderDetailRoute(item.getOrderNo()));
          }
        }
      }
    });
    adapter.setOnSelectedChangeListener(new OrderListItemAdapter.OnSelectedChangeListener() {
      @Override
      public void onSelectedChangeListener(String ids) {
        if (TextUtils.isEmpty(ids)) {
          MyOrderListFragment.this.mBtnPayAll.setVisibility(View.GONE);
          MyOrderListFragment.this.bidsBeans = "";
        } else {
          MyOrderListFragment.this.mBtnPayAll.setVisibility(View.VISIBLE);
          MyOrderListFragment.this.bidsBeans = ids.substring(0, ids.length() - 1);
        }
      }
    });
  }

  private void initStateLayout() {
    // Tapping the error view retries through onVisible, which shows content and starts a refresh.
    stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onVisible();
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_my_order_list;
  }

  /**
   * Only the state layout changes here; the adapter keeps its rows.
   */
  @Override
  public void onHidden() {
    //隐藏时恢复默认状态
    stateLayout.toLoad();
  }

  /**
   * The user id is read again for every request; a state other than 2, 3 or 4 sends none.
   */
  private void initData(boolean isRefresh) {
    String userId = ConfigUser.getInstance().getUserId();
    if (3 == state) {
      initAllOrder(isRefresh, userId);
    } else if (2 == state) {
      initRunOrder(isRefresh, userId);
    } else if (4 == state) {
      initWaitPayOrder(isRefresh, userId);
    }
  }

  /**
   * Content is shown first, then autoRefresh runs onRefresh, so each call reloads page 1.
   */
  @Override
  public void onVisible() {
    stateLayout.toContent();
    refreshLayout.autoRefresh();
  }

  /*state-》4 表示待支付*/
  private void initWaitPayOrder(boolean isRefresh, String userId) {
    // Each of the three loaders replaces rows on refresh, appends on load-more and notifies the
    // adapter; they differ in the data-source call and in where stateLayout is checked.
    bind(getDataLayer().getFreightDataSource()
        .getWaitPayOrderList(userId, pageNumber, size))
        .subscribe(new Observer<NewOrderListItemResult>() {

          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(NewOrderListItemResult waitPayOrderListResult) {

            // Rows are shown only when the reply state is "0" and stateLayout is still bound;
            // otherwise tryShowContent decides.
            if ("0".equals(waitPayOrderListResult.getState()) && stateLayout != null) {
              List<NewOrderListItemResult.BidsBean> bids =
                  waitPayOrderListResult.getBids();
              // A null or empty page leaves the adapter's rows as they were.
              if (bids != null && bids.size() != 0) {
                stateLayout.toContent();
                if (isRefresh) {
                  adapter.setNewData(bids);
                } else {
                  adapter.addData(bids);
                }
                adapter.notifyDataSetChanged();
              } else {
                tryShowContent(isRefresh);
              }

            } else {
              tryShowContent(isRefresh);

            }
          }

          @Override
          public void onError(Throwable e) {
            // close ends the running animation before the error view is shown.
            close();
            stateLayout.toError();
            ToastUtil.show(getActivity(), "请检查您的网络");
          }

          @Override
          public void onComplete() {
            close();
          }

          // Ends whichever animation started this request, chosen by the captured isRefresh; it
          // does nothing once refreshLayout is unbound.
          private void close() {
            if (refreshLayout == null) {
              return;
            }
            if (isRefresh) {
              refreshLayout.finishRefresh(true);
            } else {
              refreshLayout.finishLoadMore(true);
            }
          }

          // If the adapter already has rows, a refresh still shows the empty view, while a
          // load-more keeps the rows and shows the end-of-list toast. With no rows, both cases
          // show the empty view.
          private void tryShowContent(boolean isRefresh) {
            if (adapter.getData().size() != 0) {
              if (isRefresh) {
                // 已经刷新 却没数据
                stateLayout.toEmpty();
              } else {
                // 加载更多 却无新数据
                stateLayout.toContent();
                ToastUtil.show("我是有底线的!");
              }
            } else {
              stateLayout.toEmpty();
            }
          }
        });
  }

  /*state-》2 表示运输中*/
  private void initRunOrder(boolean isRefresh, String userId) {
    // Follows the same flow as initWaitPayOrder but calls the in-transit list.
    bind(getDataLayer().getFreightDataSource().getNewRunOrderList(userId, pageNumber, size))
        .subscribe(new Observer<NewOrderListItemResult>() {

          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(NewOrderListItemResult runOrderListResult) {

            if ("0".equals(runOrderListResult.getState()) && stateLayout != null) {
              List<NewOrderListItemResult.BidsBean> bids =
                  runOrderListResult.getBids();
              if (bids != null && bids.size() != 0) {
                stateLayout.toContent();
                if (isRefresh) {
                  adapter.setNewData(bids);
                } else {
                  adapter.addData(bids);
                }
                adapter.notifyDataSetChanged();
              } else {
                tryShowContent(isRefresh);
              }
            } else {
              tryShowContent(isRefresh);
            }
          }

          @Override
          public void onError(Throwable e) {
            close();
            stateLayout.toError();
            ToastUtil.show(getActivity(), "请检查您的网络");
          }

          @Override
          public void onComplete() {
            close();
          }

          // Finishes refresh or load-more to match this request's isRefresh.
          private void close() {
            if (refreshLayout == null) {
              return;
            }
            if (isRefresh) {
              refreshLayout.finishRefresh(true);
            } else {
              refreshLayout.finishLoadMore(true);
            }
          }

          // Same rules as the wait-pay loader: a refresh with old rows goes empty, and a load-more
          // keeps the old rows.
          private void tryShowContent(boolean isRefresh) {
            if (adapter.getData().size() != 0) {
              if (isRefresh) {
                // 已经刷新 却没数据
                stateLayout.toEmpty();
              } else {
                // 加载更多 却无新数据
                stateLayout.toContent();
                ToastUtil.show("我是有底线的!");
              }
            } else {
              stateLayout.toEmpty();
            }
          }
        });
  }

  /*state-》3 表示全部*/
  private void initAllOrder(boolean isRefresh, String userId) {
    // Here stateLayout is checked only together with a non-empty page, inside the reply state
    // check.
    bind(getDataLayer().getFreightDataSource().getNewAllOrderList(userId, pageNumber, size))
        .subscribe(new Observer<NewOrderListItemResult>() {

          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(NewOrderListItemResult allOrderListResult) {
            // This local state hides the fragment's state field inside this observer.
            String state = allOrderListResult.getState();
            if ("0".equals(state)) {
              List<NewOrderListItemResult.BidsBean> bids = allOrderListResult.getBids();
              if (bids != null && bids.size() != 0 && stateLayout != null) {
                stateLayout.toContent();
                if (isRefresh) {
                  adapter.setNewData(bids);
                } else {
                  adapter.addData(bids);
                }
                adapter.notifyDataSetChanged();
              } else {
                tryShowContent(isRefresh);
              }
            } else {
              tryShowContent(isRefresh);
            }
          }

          @Override
          public void onError(Throwable e) {
            close();
            stateLayout.toError();
            ToastUtil.show(getActivity(), "请检查您的网络");
          }

          @Override
          public void onComplete() {
            close();
          }

          // Finishes the animation this request started; it is skipped when refreshLayout is gone.
          private void close() {
            if (refreshLayout == null) {
              return;
            }
            if (isRefresh) {
              refreshLayout.finishRefresh(true);
            } else {
              refreshLayout.finishLoadMore(true);
            }
          }

          private void tryShowContent(boolean isRefresh) {
            // A refresh with no new page shows the empty view even if old rows remain; a load-more
            // keeps them and shows the toast.
            if (adapter.getData().size() != 0) {
              if (isRefresh) {
                // 已经刷新 却没数据
                stateLayout.toEmpty();
              } else {
                // 加载更多 却无新数据
                stateLayout.toContent();
                ToastUtil.show("我是有底线的!");
              }
            } else {
              stateLayout.toEmpty();
            }
          }
        });
  }

}
