/*
 * Lets the user pick a place in one of three ways: drilling down province, city and district lists
 * loaded from LocalCityDataSource, typing a query that POIUtlis turns into search results, or
 * tapping the current position reported through GDLocationUtil. Each path ends with a
 * SelectLocationModel that is posted on EventBusUtil and, unless type is "11113" or "22223", also
 * emitted through Apollo as "SELECT_CITY_RESULT". The activity then finishes. initView must run
 * initLocation before initRv, because the adapters are built over the lists that initLocation
 * creates, and initSelectAddr needs those adapters. mProvince, mCity and mArea hold the current
 * drill-down choice, which save() turns into a search query.
 */
package com.torroria.publish.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.Apollo;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.StatusBarUtil;
import com.pelvotia.base.util.StringUtil;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.common.router.PathConstants;
import com.torroria.publish.R;
import com.torroria.publish.R2;
import com.torroria.publish.model.CityModel;
import com.torroria.publish.model.DistrictModel;
import com.torroria.publish.model.ProvinceModel;
import com.torroria.publish.ui.adapter.AreaAdapter;
import com.torroria.publish.ui.adapter.CityAdapter;
import com.torroria.publish.ui.adapter.ProvinceAdapter;
import com.torroria.publish.ui.adapter.SearchAdapter;
import com.torroria.publish.utlis.GDLocationUtil;
import com.torroria.publish.utlis.LocalCityDataSource;
import com.torroria.publish.utlis.POIUtlis;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class SelectAddressActivity extends BaseActivity implements PathConstants {

    @BindView(R2.id.rl_toolbar)
    RelativeLayout mRlToolBar;

    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    @BindView(R2.id.tv_cur_location)
    TextView mTvCurLocation;

    @BindView(R2.id.ll_cur_location)
    LinearLayout mLlCurLocation;


    /**
     * Chooses the fixed title in initToolbar, is copied onto the tag of each model the activity
     * builds or sends, and decides whether the Apollo event is sent.
     */
    @Autowired
    String type;
    @Autowired(name = "TITLE")
    String mTitle;
    /**
     * Optional starting place; when present, initSelectAddr checks and scrolls to its province,
     * city and district.
     */
    @Autowired(name = "initAddr")
    SelectLocationModel mInItSelectAddr;



    @BindView(R2.id.rvProvince)
    RecyclerView rvProvince;
    @BindView(R2.id.rvCity)
    RecyclerView rvCity;
    @BindView(R2.id.rvArea)
    RecyclerView rvArea;

    @BindView(R2.id.etSearch)
    EditText etSearch;
    @BindView(R2.id.tvSearch)
    TextView tvSearch;

    @BindView(R2.id.rv)
    RecyclerView rv;


    /**
     * Rebuilt from each location fix and sent as is when the current-location row is tapped.
     */
    private SelectLocationModel mCurSelectLocationModel;
    private ProvinceAdapter mProvinceAdapter;
    private CityAdapter mCityAdapter;
    private AreaAdapter mAreaAdapter;
    /**
     * Names of the checked province, city and district; save() concatenates them, and an empty
     * string means that level had no entries after a tap.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    private SearchAdapter mSearchAdapter;
    LocalCityDataSource mLocalCityDataSource;
    /**
     * Passed to SearchAdapter; search results are swapped in through the adapter's getData().
     */
    private List<SelectLocationModel> mAddressModels;
    private List<ProvinceModel> mProvinceModels;
    private List<CityModel> mCityModels;
    private List<DistrictModel> mAreaModels;

    @Override
    protected int setLayoutResId() {
        return R.layout.publish_activity_select_address;
    }

    /**
     * Sets the title, then starts a location request. On every callback it rebuilds
     * mCurSelectLocationModel, but only a fix with a non-empty province shows the row and calls
     * destroy().
     */
    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), mRlToolBar);
        // Values other than the three listed keep the layout's title, and a non-empty TITLE extra
        // overrides any of them just below.
        switch (type) {
            case "1111":
                mTvTitle.setText("装货地");
                break;
            case "2222":
                mTvTitle.setText("卸货地");
                break;
            case "3333":
                mTvTitle.setText("地址选择");
                break;
        }
        if (!StringUtil.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        }
        // init must come before getCurrentLocation. onDestroy also calls destroy(), which covers
        // the case where no fix with a province arrived.
        GDLocationUtil.init(this);
        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation aMapLocation) {

                mCurSelectLocationModel = new SelectLocationModel();
                mCurSelectLocationModel.setProvince(aMapLocation.getProvince());
                mCurSelectLocationModel.setArea(aMapLocation.getDistrict());
                mCurSelectLocationModel.setAddress(aMapLocation.getAddress());
                mCurSelectLocationModel.setCity(aMapLocation.getCity());
                mCurSelectLocationModel.setLat(aMapLocation.getLatitude());
                mCurSelectLocationModel.setLon(aMapLocation.getLongitude());
                mCurSelectLocationModel.setTag(type);
                // A fix without a province still replaces mCurSelectLocationModel, but it neither
                // shows the row nor stops locating.
                if (!TextUtils.isEmpty(aMapLocation.getProvince())) {
                    mTvCurLocation.setText("当前定位:" + aMapLocation.getProvince() + aMapLocation.getDistrict());
                    mLlCurLocation.setVisibility(View.VISIBLE);
                    GDLocationUtil.destroy();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        GDLocationUtil.destroy();
        super.onDestroy();
    }

    /**
     * Both clicks arrive through the debounced listeners set up in
     * SelectAddressActivity_ViewBinding.
     */
    @OnClick(value = {R2.id.back, R2.id.ll_cur_location})
    public void onClickView(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.ll_cur_location) {
            // The model was tagged with type when it was built in the location callback.
            EventBusUtil.post(mCurSelectLocationModel);
            if (!type.equals("11113") && !type.equals("22223"))
                Apollo.emit("SELECT_CITY_RESULT", mCurSelectLocationModel);
            finish();
        }
    }

    /**
     * Order matters: the lists first, then the adapters over them, then the initial selection,
     * then the search box listener.
     */
    @Override
    protected void initView() {
        initLocation();
        initRv();
        initSelectAddr();
        init();
    }

    /**
     * Walks province, city and district in turn and matches each level by exact name equality
     * against mInItSelectAddr. A level with no match falls back to index 0 of its list. For
     * example, if the city name is not found, cIndex stays 0, so the first city's districts are
     * loaded with the first district checked. The three notifyDataSetChanged calls at the end
     * refresh all lists at once.
     */
    private void initSelectAddr() {
        if (mInItSelectAddr == null) return;

        List<ProvinceModel> proData = mProvinceAdapter.getData();
        int pIndex = 0;
        int cIndex = 0;
        int proI, cityI, areaI;
        proI = 0;
        cityI = 0;
        areaI = 0;
        for (; proI < proData.size(); proI++) {
            ProvinceModel proModel = proData.get(proI);
            if (proModel.getName().equals(mInItSelectAddr.getProvince())) {
                pIndex = proI;
                mProvinceAdapter.clear();
                mProvince = mProvinceAdapter.getData().get(proI).getName();
                mProvinceAdapter.getData().get(proI).setCheck(true);
                rvProvince.scrollToPosition(proI);
                break;
            }
        }

        // Reloads the city list from the chosen province and checks the first city, so mCity has a
        // value even when no city name matches below.
        List<CityModel> cityList = proData.get(pIndex).getCityList();
        mCityAdapter.clear();
        mCityModels.clear();
        mCityModels.addAll(cityList);
        if (mCityModels.size() > 0) {
            mCityModels.get(0).setCheck(true);
            mCity = mCityModels.get(0).getName();
        }
        // On a match, clear() is called and the list is refilled before the matched index is
        // checked and scrolled to.
        for (; cityI < cityList.size(); cityI++) {
            CityModel cityModel = cityList.get(cityI);
            if (cityModel.getName().equals(mInItSelectAddr.getCity())) {
                cIndex = cityI;
                mCityAdapter.clear();
                mCityModels.clear();
                mCityModels.addAll(cityList);
                mCityAdapter.getData().get(cityI).setCheck(true);
                mCity = mCityAdapter.getData().get(cityI).getName();
                rvCity.scrollToPosition(cityI);
                break;
            }
        }

        // cIndex indexes cityList, which has the same contents as mCityModels, so this picks the
        // districts of the matched city or of the first city.
        List<DistrictModel> districtList = cityList.get(cIndex).getDistrictList();
        mAreaAdapter.clear();
        mAreaModels.clear();
        mAreaModels.addAll(districtList);
        if (mAreaModels.size() > 0) {
            mAreaModels.get(0).setCheck(true);
            mArea = mAreaModels.get(0).getName();
        }
        for (; areaI < districtList.size(); areaI++) {
            DistrictModel distrctModel = districtList.get(areaI);
            if (distrctModel.getName().equals(mInItSelectAddr.getArea())) {
                mAreaAdapter.clear();
                mAreaModels.clear();
                mAreaModels.addAll(districtList);
                mAreaAdapter.getData().get(areaI).setCheck(true);
                mArea = mAreaAdapter.getData().get(areaI).getName();
                rvArea.scrollToPosition(areaI);
                break;
            }
        }

        mProvinceAdapter.notifyDataSetChanged();
        mCityAdapter.notifyDataSetChanged();
        mAreaAdapter.notifyDataSetChanged();
    }

    /**
     * Each edit that leaves text starts a new POI search for the whole string. Emptying the box
     * hides the results list but keeps its old entries.
     */
    private void init() {
        //地址搜索
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    rv.setVisibility(View.VISIBLE);
                    POIUtlis poiUtlis = POIUtlis.getInstance();
                    poiUtlis.onSearch(SelectAddressActivity.this, s.toString(), new POIUtlis.OnPoiListener() {
                        @Override
                        public void onPoiSearched(List<SelectLocationModel> list) {
                            // Each response replaces the visible results rather than appending to
                            // them.
                            if (mSearchAdapter != null) {
                                mSearchAdapter.getData().clear();
                                mSearchAdapter.getData().addAll(list);
                                mSearchAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onPoiSearchedFail() {
                            showToast("无效地址,请重新选择");
                        }
                    });
                } else {
                    rv.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Creates the three drill-down adapters over mProvinceModels, mCityModels and mAreaModels, and
     * the search adapter over mAddressModels. The click handlers edit these shared lists and then
     * notify, and they index the adapter data and the lists at the same position.
     */
    private void initRv() {
        mProvinceAdapter = new ProvinceAdapter(mProvinceModels);
        LinearLayoutManager provinceManager = new LinearLayoutManager(SelectAddressActivity.this);
        rvProvince.setLayoutManager(provinceManager);
        rvProvince.setAdapter(mProvinceAdapter);
        mProvinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A province tap resets the lower levels: mCity and mArea become empty, then take
                // the first city and its first district when those exist. For example, a province
                // whose first city has no districts leaves mArea as "".
                mProvinceAdapter.clear();
                mProvince = mProvinceAdapter.getData().get(position).getName();
                mProvinceAdapter.getData().get(position).setCheck(true);
                mCityModels.clear();
                mCityModels.addAll(mProvinceAdapter.getData().get(position).getCityList());
                mCity = "";
                mArea = "";
                mAreaModels.clear();
                if (mCityModels.size() > 0) {
                    mCityModels.get(0).setCheck(true);
                    mCity = mCityModels.get(0).getName();
                    mAreaModels.clear();
                    mAreaModels.addAll(mCityModels.get(0).getDistrictList());
                    if (mAreaModels.size() > 0) {
                        mAreaModels.get(0).setCheck(true);
                        mArea = mAreaModels.get(0).getName();
                    }
                }
                mProvinceAdapter.notifyDataSetChanged();
                mCityAdapter.notifyDataSetChanged();
                mAreaAdapter.notifyDataSetChanged();
            }
        });


        // 城市
        mCityAdapter = new CityAdapter(mCityModels);
        LinearLayoutManager cityManager = new LinearLayoutManager(SelectAddressActivity.this);
        rvCity.setLayoutManager(cityManager);
        rvCity.setAdapter(mCityAdapter);
        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A city tap keeps the province, reloads the districts from mCityModels at the
                // tapped position and checks the first one.
                mCityAdapter.clear();
                mCityAdapter.getData().get(position).setCheck(true);
                mCity = mCityAdapter.getData().get(position).getName();
                mAreaModels.clear();
                mArea = "";
                mAreaModels.addAll(mCityModels.get(position).getDistrictList());
                if (mAreaModels.size() > 0) {
                    mAreaModels.get(0).setCheck(true);
                    mArea = mAreaModels.get(0).getName();
                }
                mCityAdapter.notifyDataSetChanged();
                mAreaAdapter.notifyDataSetChanged();
            }
        });


        //区域
        mAreaAdapter = new AreaAdapter(mAreaModels);
        LinearLayoutManager areaManager = new LinearLayoutManager(SelectAddressActivity.this);
        rvArea.setLayoutManager(areaManager);
        rvArea.setAdapter(mAreaAdapter);
        mAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a district tap ends the drill-down: it records mArea and calls save().
                mAreaAdapter.clear();
                mArea = mAreaAdapter.getData().get(position).getName();
                mArea = mAreaModels.get(position).getName();
                mAreaAdapter.getData().get(position).setCheck(true);
                mAreaAdapter.notifyDataSetChanged();
                save();
            }
        });

        //POI搜索
        mSearchAdapter = new SearchAdapter(mAddressModels);
        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A search hit is returned directly, tagged with type, with no second lookup as
                // save() does.
                SelectLocationModel model = mSearchAdapter.getData().get(position);
                model.setTag(type);
                EventBusUtil.post(model);
                if (!type.equals("11113") && !type.equals("22223"))
                    Apollo.emit("SELECT_CITY_RESULT", model);
                finish();
            }
        });

        LinearLayoutManager searchManager = new LinearLayoutManager(SelectAddressActivity.this);
        rv.setLayoutManager(searchManager);
        rv.setAdapter(mSearchAdapter);
    }


    /**
     * Loads all region data, then checks and records the first province, its first city and that
     * city's first district as the default selection. Any exception, such as an empty list at some
     * level, is logged and leaves the later fields unset.
     */
    private void initLocation() {
        //初始化地址数据
        try {
            mLocalCityDataSource = new LocalCityDataSource();
            mLocalCityDataSource.getAllCityData(SelectAddressActivity.this);
            mProvinceModels = mLocalCityDataSource.getProvinceList();

            ProvinceModel proModel = mProvinceModels.get(0);
            proModel.setCheck(true);
            mProvince = proModel.getName();
            // Copies the cities into a new list, so later clear() calls on mCityModels do not
            // empty the ProvinceModel's own list.
            mCityModels = new ArrayList<>();
            mCityModels.addAll(proModel.getCityList());

            CityModel cityModel = mCityModels.get(0);
            cityModel.setCheck(true);
            mCity = cityModel.getName();
            mAreaModels = new ArrayList<>();
            mAreaModels.addAll(cityModel.getDistrictList());

            DistrictModel areaModel = mAreaModels.get(0);
            areaModel.setCheck(true);
            mArea = areaModel.getName();
            mAddressModels = new ArrayList<>();
        } catch (Exception e) {
            Log.e("TAG", "initLocation: " + e.toString());
        }
    }

    /**
     * Joins the chosen names into one query and returns the first POI result for it. For example,
     * with mProvince "A", mCity "B" and mArea "C" the query is "ABC". When mArea is "不限" the query
     * is "AB", and the returned model's area is blanked.
     */
    private void save() {
        String address;
        if ("不限".equals(mArea)) {
            address = mProvince + mCity;
        } else {
            address = mProvince + mCity + mArea;
        }
        showLoadingDialog();
        POIUtlis poiUtlis = POIUtlis.getInstance();
        poiUtlis.onSearch(SelectAddressActivity.this, address, new POIUtlis.OnPoiListener() {
            @Override
            public void onPoiSearched(List<SelectLocationModel> models) {
                hideLoadingDialog();
                // An empty result list hides the loading dialog but shows nothing and keeps the
                // activity open.
                if (models.size() > 0) {
                    SelectLocationModel model = models.get(0);
                    model.setAddress("");
                    model.setTag(type);
                    if ("不限".equals(mArea)) {
                        model.setArea("");
                    }
                    EventBusUtil.post(model);
                    if (!type.equals("11113") && !type.equals("22223"))
                        Apollo.emit("SELECT_CITY_RESULT", model);
                    finish();
                }
            }

            @Override
            public void onPoiSearchedFail() {
                hideLoadingDialog();
                showToast("无效地址,请重新选择");
            }
        });
    }
}
