/*
 * Shows the signed-in user's past goods postings as a paged list that can be filtered by date,
 * start address and end address. Each filter change, pull-to-refresh, resume or successful save
 * resets pageNumber to 1 and calls getGoodsList, while load-more increments it. getGoodsList then
 * either replaces the adapter data for page 1 or appends rows for later pages. The filter values
 * live in mScreenTime, mStartAddressModel and mEndAddressModel, are set by the date and city
 * popups, and are turned into request fields on every fetch. Taps on the filter bar reach
 * onClickView, which opens those popups and turns their arrow icons.
 */
package com.torroria.ylgj.android.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.R;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.router.SRouter;
import com.torroria.citypicker.model.SelectedAddressModel;
import com.torroria.citypicker.popup.CityPickerPopup;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.goods.GoodsListReq;
import com.torroria.common.model.goods.GoodsListResult;
import com.torroria.common.router.ylgj.publish.PublishRouterPath;
import com.torroria.common.router.ylgj.shiporder.SourceDetailRoute;
import com.torroria.common.utils.basepopup.BasePopupWindow;
import com.torroria.ylgj.adapter.sendgoods.HistoryGoodsAdapter;
import com.torroria.ylgj.android.base.BaseFragment;
import com.torroria.ylgj.android.popup.DateScreenPopup;
import com.torroria.ylgj.utils.ClickUtils;
import com.torroria.ylgj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryGoodsFragment extends BaseFragment {

    /**
     * Request codes given to the shared city picker, which hands them back in onSelected so the
     * pick lands in the start or the end field.
     */
    private static final int START_ADDR_CODE = 1; // 出发地
    private static final int END_ADDR_CODE = 2; // 目的地

    RecyclerView rcListview;
    /**
     * Backing list handed to the adapter at construction; refresh and a successful save clear it
     * before page 1 is reloaded.
     */
    private List<GoodsListResult.DataBean.RowsBean> mlist;
    HistoryGoodsAdapter goodsAdapter;
    /**
     * 1-based page index sent with each request; load-more raises it, and a failed later page
     * lowers it back.
     */
    private int pageNumber = 1;
    /**
     * Rows asked for per request; a page with fewer rows than this is taken as the last one.
     */
    private int pageSize = 10;
    SmartRefreshLayout swipeRefreshLayout;
    CapaLayout stateLayout;
    View mLineLayout;
    ImageView mIvDateArrow;
    TextView mTvScreenTime;
    TextView mTvStartAddress;
    ImageView mIvStartArrow;
    TextView mTvEndAddress;
    ImageView mIvEndArrow;
    LinearLayout llSearchAddr;
    private DateScreenPopup mDateScreenPopup;
    private CityPickerPopup mCityPickerPopup;
    /**
     * Date filter value from DateScreenPopup; it stays null until a date is picked and is then
     * sent as the query time.
     */
    private String mScreenTime;
    /**
     * Picked start and end addresses, null until chosen; getStartAddrStr and getEndAddrStr read
     * them on every fetch.
     */
    private SelectedAddressModel mStartAddressModel;
    private SelectedAddressModel mEndAddressModel;

    private Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.fragment_history_goods;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mlist = new ArrayList<>();
        initList();
        // If the city picker cannot be built, the address filter row is hidden instead of letting
        // the exception end setup.
        try {
            initScreenAddressPopup();
        }catch (Exception e){
            llSearchAddr.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads the first page, so changes made on other screens
        // show up.
        pageNumber = 1;
        getGoodsList();
    }

    private void initScreenAddressPopup() {
        // One picker instance serves both address fields; the code passed to setInitData decides
        // which field onSelected fills.
        mCityPickerPopup = new CityPickerPopup(getContext());
        mCityPickerPopup.setBackgroundColor(getResources().getColor(R.color.transparent));
        mCityPickerPopup.setSelectAddressListener(new CityPickerPopup.SelectAddressListener() {
            @Override
            public void onSelected(SelectedAddressModel model, int code) {
                switch (code) {
                    case START_ADDR_CODE:
                        mStartAddressModel = model;
                        // The label shows the most specific level chosen: the area, else the city,
                        // else the province.
                        if (model.getAreaModel() != null) {
                            mTvStartAddress.setText(model.getAreaModel().getValue());
                        } else if (model.getCityModel() != null) {
                            mTvStartAddress.setText(model.getCityModel().getValue());
                        } else {
                            mTvStartAddress.setText(model.getProvinceModel().getValue());
                        }
                        break;
                    case END_ADDR_CODE:
                        mEndAddressModel = model;
                        if (model.getAreaModel() != null) {
                            mTvEndAddress.setText(model.getAreaModel().getValue());
                        } else if (model.getCityModel() != null) {
                            mTvEndAddress.setText(model.getCityModel().getValue());
                        } else {
                            mTvEndAddress.setText(model.getProvinceModel().getValue());
                        }
                        break;
                }
                // A new filter restarts at page 1, so the response replaces the list instead of
                // being appended to it.
                pageNumber = 1;
                getGoodsList();
            }
        });
        mCityPickerPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Both arrows are reset because the same popup can have been opened from either
                // field.
                rotationView(mIvStartArrow, 0);
                rotationView(mIvEndArrow, 0);
            }
        });
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        goodsAdapter = new HistoryGoodsAdapter(mlist, new HistoryGoodsAdapter.IClick() {
            @Override
            public void savaSource(String num, int type) {
                savaOftenSource(num);
            }

            @Override
            public void reCreatOrder(GoodsListResult.DataBean.RowsBean item, int position) {
                // Opens the publish route for this posting's requirement number, with "2" as its
                // first argument.
                SRouter.nav(new PublishRouterPath("2",item.getRequirementNum()));
            }
        });
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter != null) {
                    // The row comes from the adapter's current data at the tapped position, so it
                    // matches what is on screen.
                    GoodsListResult.DataBean.RowsBean rowsBean = (GoodsListResult.DataBean.RowsBean) adapter.getData().get(position);
                    SRouter.nav(new SourceDetailRoute(rowsBean.getRequirementNum(),"1"));
                }
            }
        });

        // Nested scrolling is off, so the list does not pass nested scroll events to its parents.
        rcListview.setNestedScrollingEnabled(false);
        rcListview.setLayoutManager(manager);
        rcListview.setAdapter(goodsAdapter);
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page; if that request fails, onError steps the number back so
                // a retry asks for the same page.
                pageNumber++;
                getGoodsList();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                // Cleared before the reload; the page-1 response then sets fresh data through
                // setNewData.
                mlist.clear();
                getGoodsList();
            }
        });
    }

    private void savaOftenSource(String num) {
        // Returns without sending anything when ClickUtils reports a fast click, so repeated taps
        // do not send the save twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Sends the requirement number with operation argument 1; on success the list is fetched
        // fresh from page 1.
        bind(getDataLayer().getFreightDataSource().oftenReqOperation(num, 1))
                .subscribe(new SimpleNextObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel freightHomeResult) {
                        // The loading dialog is hidden on both the success and the error path.
                        hideLoadingDialog();
                        if (freightHomeResult.isSuccess()) {
                            Toast.makeText(getContext(), "存为常发货源成功", Toast.LENGTH_SHORT).show();
                            pageNumber = 1;
                            mlist.clear();
                            getGoodsList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }

    private void getGoodsList() {
        // Without a user id no request is made, and the list keeps whatever it already shows.
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
            return;
        }
        GoodsListReq goodsListReq = new GoodsListReq();
        goodsListReq.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        // Page size and number are sent as strings; for example, pageNumber 3 becomes "3".
        goodsListReq.setPageSize(pageSize + "");
        goodsListReq.setPageNum(pageNumber + "");
        goodsListReq.setState("");

        String startAddress = getStartAddrStr();
        // An empty address string leaves that filter unset, so no address filtering is applied;
        // TextUtils.isEmpty also treats null as empty.
        if (!TextUtils.isEmpty(startAddress)) {
            goodsListReq.setStartAddress(startAddress);
        }
        String endAddress = getEndAddrStr();
        if (!TextUtils.isEmpty(endAddress)) {
            goodsListReq.setEndAddress(endAddress);
        }
        // This is null until a date has been chosen.
        goodsListReq.setQueryTime(mScreenTime);

        bind(getDataLayer().getFreightDataSource().getGoodsList(goodsListReq))
                .subscribe(new SimpleNextObserver<GoodsListResult>() {
                    @Override
                    public void onNext(GoodsListResult goodsListResult) {
                        // Both spinners are finished, whichever gesture started the request.
                        swipeRefreshLayout.finishRefresh();
                        swipeRefreshLayout.finishLoadMore();
                        if (goodsListResult != null) {
                            if (goodsListResult.isSuccess()) {
                                if (goodsListResult.getData().getRows() != null && goodsListResult.getData().getRows().size() > 0) {
                                    stateLayout.toContent();
                                    // Example: with pageSize 10, a page of 7 rows means there are
                                    // no further pages, so load-more is turned off; a page of
                                    // exactly 10 keeps it on.
                                    if (goodsListResult.getData().getRows().size() < pageSize) {
                                        swipeRefreshLayout.setEnableLoadMore(false);
                                        swipeRefreshLayout.setNoMoreData(true);
                                    } else {
                                        swipeRefreshLayout.setEnableLoadMore(true);
                                        swipeRefreshLayout.setNoMoreData(false);
                                    }
                                    // Page 1 replaces the adapter data; later pages append to it.
                                    if (pageNumber == 1) {
                                        goodsAdapter.setNewData(goodsListResult.getData().getRows());
                                    } else {
                                        goodsAdapter.addData(goodsListResult.getData().getRows());
                                    }
                                } else {
                                    // An empty later page keeps the rows already shown and leaves
                                    // the load-more flags as they were; only an empty first page
                                    // shows the empty state.
                                    if (pageNumber == 1) {
                                        stateLayout.toEmpty();
                                    }
                                }

                            } else {
                                // A failure reported by the server shows its message and the empty
                                // state, whatever page was asked for.
                                ToastUtil.show(goodsListResult.getMessage());
                                stateLayout.toEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        swipeRefreshLayout.finishLoadMore();
                        swipeRefreshLayout.finishRefresh();
                        // A failed later page is stepped back and keeps the rows shown; a failed
                        // first page shows the error state.
                        if (pageNumber > 1) {
                            pageNumber--;
                        } else {
                            stateLayout.toError();
                        }
                        // String.valueOf turns a null message into the text "null".
                        Log.e("TAG", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Builds the end-address filter text from the picked levels. Example: province "A省", city "B市"
     * and area "C区" give "A省B市C区", while a province "D市" with area "E区" gives "D市E区". It returns
     * "" when nothing has been picked and null when only a province without a code is present.
     */
    private String getEndAddrStr() {
        if (mEndAddressModel == null) {
            return "";
        }
        String address = null;
        if (mEndAddressModel.getAreaModel() != null) {
            // When the province name contains 市, the city level is left out of the text.
            if (mEndAddressModel.getProvinceModel().getValue().contains("市")) {
                address = mEndAddressModel.getProvinceModel().getValue() + mEndAddressModel.getAreaModel().getValue();
            } else {
                address = mEndAddressModel.getProvinceModel().getValue() + mEndAddressModel.getCityModel().getValue() + mEndAddressModel.getAreaModel().getValue();
            }
        } else if (mEndAddressModel.getCityModel() != null) {
            if (mEndAddressModel.getProvinceModel().getValue().contains("市")) {
                address = mEndAddressModel.getProvinceModel().getValue();
            } else {
                address = mEndAddressModel.getProvinceModel().getValue() + mEndAddressModel.getCityModel().getValue();
            }
        } else if (mEndAddressModel.getProvinceModel() != null && !TextUtils.isEmpty(mEndAddressModel.getProvinceModel().getCode())) {
            address = mEndAddressModel.getProvinceModel().getValue();
        }
        return address;
    }

    /**
     * Follows the same rules as getEndAddrStr, applied to the start address.
     */
    private String getStartAddrStr() {
        if (mStartAddressModel == null) {
            return "";
        }
        String address = null;
        if (mStartAddressModel.getAreaModel() != null) {
            if (mStartAddressModel.getProvinceModel().getValue().contains("市")) {
                address = mStartAddressModel.getProvinceModel().getValue() + mStartAddressModel.getAreaModel().getValue();
            } else {
                address = mStartAddressModel.getProvinceModel().getValue() + mStartAddressModel.getCityModel().getValue() + mStartAddressModel.getAreaModel().getValue();
            }
        } else if (mStartAddressModel.getCityModel() != null) {
            if (mStartAddressModel.getProvinceModel().getValue().contains("市")) {
                address = mStartAddressModel.getProvinceModel().getValue();
            } else {
                address = mStartAddressModel.getProvinceModel().getValue() + mStartAddressModel.getCityModel().getValue();
            }
        } else if (mStartAddressModel.getProvinceModel() != null && !TextUtils.isEmpty(mStartAddressModel.getProvinceModel().getCode())) {
            address = mStartAddressModel.getProvinceModel().getValue();
        }
        return address;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields and click handlers to the inflated view; the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references and click listeners once the fragment's view is gone.
        unbinder.unbind();
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case com.torroria.android.ylgj.R.id.ll_date_screen:
                // Built on first use only; its listeners are attached once and reused for later
                // openings.
                if (mDateScreenPopup == null) {
                    mDateScreenPopup = new DateScreenPopup(getContext());
                    mDateScreenPopup.setBackgroundColor(getResources().getColor(R.color.transparent));
                    mDateScreenPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            rotationView(mIvDateArrow, 0);
                        }
                    });
                    mDateScreenPopup.setSelectTimeListener(new DateScreenPopup.SelectTimeListener() {
                        @Override
                        public void onSelect(DateScreenPopup.DateDTO date) {
                            // The value goes into the request and the name into the label; page 1
                            // is then reloaded with the new date.
                            mScreenTime = date.getValue();
                            mTvScreenTime.setText(date.getName());
                            pageNumber = 1;
                            getGoodsList();
                        }
                    });
                }
                // The current choice is handed to the popup each time it opens.
                mDateScreenPopup.setScreenTime(mScreenTime);
                // Every popup is anchored on mLineLayout; the arrow turns 180 degrees while a
                // popup is open and goes back to 0 in the dismiss listener.
                mDateScreenPopup.showPopupWindow(mLineLayout);
                rotationView(mIvDateArrow, 180);
                break;
            case com.torroria.android.ylgj.R.id.ll_start_addr:
                // The code sent here comes back with the selection in onSelected, which routes it
                // to the start field.
                mCityPickerPopup.setInitData(mStartAddressModel, START_ADDR_CODE);
                mCityPickerPopup.showPopupWindow(mLineLayout);
                rotationView(mIvStartArrow, 180);
                break;
            case com.torroria.android.ylgj.R.id.ll_end_address:
                mCityPickerPopup.setInitData(mEndAddressModel, END_ADDR_CODE);
                mCityPickerPopup.showPopupWindow(mLineLayout);
                rotationView(mIvEndArrow, 180);
                break;
        }
    }

    private void rotationView(ImageView ivView, float rotation) {
        ivView.setRotation(rotation);
    }


    /**
     * Returns true only when both write and read external storage permissions are granted.
     * Otherwise it requests both with code 10001 and returns false, so the answer arrives later
     * through the activity's permission-result callback. The context must be an Activity, because
     * it is cast to one for the request.
     */
    public static boolean checkExternalStoragePermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 10001);
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 10001);
        } else {
            return true;
        }
        return false;
    }
}
