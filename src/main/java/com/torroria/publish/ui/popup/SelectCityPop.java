/*
 * Presents a three-column province, city and district picker filled from local data, plus a text
 * search that swaps the confirm button for a list of matching locations. The constructor binds
 * views, loads data and then builds adapters, in that order, because the adapters need both the
 * views and the lists. The chosen names live in mProvince, mCity and mArea. Each column tap
 * updates these names and reseeds the columns to its right with their first entry checked. Confirm
 * reports those three names, while tapping a search result reports that result's own names; both
 * then close the popup.
 */
package com.torroria.publish.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.common.utils.basepopup.BasePopupWindow;
import com.torroria.publish.R;
import com.torroria.publish.model.CityModel;
import com.torroria.publish.model.DistrictModel;
import com.torroria.publish.model.ProvinceModel;
import com.torroria.publish.ui.adapter.AreaAdapter;
import com.torroria.publish.ui.adapter.CityAdapter;
import com.torroria.publish.ui.adapter.ProvinceAdapter;
import com.torroria.publish.ui.adapter.SearchAdapter;
import com.torroria.publish.utlis.LocalCityDataSource;
import com.torroria.publish.utlis.POIUtlis;

import java.util.ArrayList;
import java.util.List;

public class SelectCityPop extends BasePopupWindow {
    RecyclerView proviceRv;
    RecyclerView cityRv;
    RecyclerView areaRv;
    RecyclerView searchRv;
    EditText searchEt;
    TextView comfir;


    private List<ProvinceModel> mProvinceModels;//省份集合
    private List<CityModel> mCityModels;//市集合
    /**
     * Backs the search result list and is emptied and refilled each time a search responds.
     */
    private List<SelectLocationModel> mAddressModels;//地址集合
    private List<DistrictModel> mAreaModels;//区县集合
    //选中的省市区信息
    private String mProvince;
    private String mCity;
    private String mArea;

    private ProvinceAdapter mProvinceAdapter;
    private CityAdapter mCityAdapter;
    private AreaAdapter mAreaAdapter;
    private SearchAdapter mSearchAdapter;
    Activity activity;
    private OnCitySelectedListener listener;
    LocalCityDataSource mLocalCityDataSource;

    public SelectCityPop(Context context, OnCitySelectedListener listener) {
        super(context);
        // The context must be an Activity; any other Context makes this cast throw.
        activity = (Activity) context;
        this.listener = listener;
        bindView(activity);
        initData();
        initRv();
    }


    /**
     * Loads all local city data, then checks the first province, its first city and that city's
     * first district, and records their names as the default selection. An empty list at any level
     * throws on get(0), and the empty catch swallows the exception. Fields assigned after that
     * point, such as mAddressModels, then stay unset.
     */
    private void initData() {
        try {
            mLocalCityDataSource = new LocalCityDataSource();
            mLocalCityDataSource.getAllCityData(activity);
            //打开弹窗默认付开始省市区
            mProvinceModels = mLocalCityDataSource.getProvinceList();
            ProvinceModel defaultProvinceModel = mProvinceModels.get(0);
            defaultProvinceModel.setCheck(true);
            mProvince = defaultProvinceModel.getName();


            // mCityModels and mAreaModels are separate lists filled from the province's and city's
            // lists. Later taps can therefore clear and refill them without emptying the lists
            // held by the models themselves.
            mCityModels = new ArrayList<>();
            List<CityModel> defaultCityModels = defaultProvinceModel.getCityList();
            mCityModels.addAll(defaultCityModels);
            CityModel cityModel = mCityModels.get(0);
            cityModel.setCheck(true);
            mCity = cityModel.getName();


            mAreaModels = new ArrayList<>();
            List<DistrictModel> defaultAreaModels = cityModel.getDistrictList();
            mAreaModels.addAll(defaultAreaModels);
            mAreaModels.get(0).setCheck(true);
            mArea = mAreaModels.get(0).getName();


            mAddressModels = new ArrayList<>();
        } catch (Exception e) {
        }
    }

    /**
     * The city and area adapters are built on mCityModels and mAreaModels themselves. For that
     * reason, the tap handlers clear and refill those lists in place instead of assigning new
     * ones.
     */
    private void initRv() {
        //默认省份
        mProvinceAdapter = new ProvinceAdapter(mProvinceModels);
        LinearLayoutManager proviceManager = new LinearLayoutManager(activity);
        proviceRv.setLayoutManager(proviceManager);
        proviceRv.setAdapter(mProvinceAdapter);
        mProvinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击后刷新视图
                mProvinceAdapter.clear();
                // The tapped province becomes the selection after the adapter's clear() call, and
                // it is the only row marked checked here.
                mProvince = mProvinceAdapter.getData().get(position).getName();
                mProvinceAdapter.getData().get(position).setCheck(true);
                //切换取到选中省份的下标,更新市的信息
                mCityModels.clear();
                mCityModels.addAll(mProvinceAdapter.getData().get(position).getCityList());
                //更新区县信息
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
                // All three adapters are refreshed because a province tap changes every column.
                mProvinceAdapter.notifyDataSetChanged();
                mCityAdapter.notifyDataSetChanged();
                mAreaAdapter.notifyDataSetChanged();

            }
        });
        //默认市
        mCityAdapter = new CityAdapter(mCityModels);
        LinearLayoutManager cityManager = new LinearLayoutManager(activity);
        cityRv.setLayoutManager(cityManager);
        cityRv.setAdapter(mCityAdapter);
        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hides the soft keyboard, which may still be up from the search box.
                KeyboardUtils.hideSoftInput(getContext());

                //点击后刷新视图
                mCityAdapter.clear();
                mCityAdapter.getData().get(position).setCheck(true);
                // Only the district column is reseeded here; the province selection stays as it
                // was.
                mCity = mCityAdapter.getData().get(position).getName();
                //更新地区信息
                mAreaModels.clear();
                // mArea is cleared first so that a city without districts leaves it empty rather
                // than holding the previous city's district.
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
        //默认地区
        mAreaAdapter = new AreaAdapter(mAreaModels);
        LinearLayoutManager areaManager = new LinearLayoutManager(activity);
        areaRv.setLayoutManager(areaManager);
        areaRv.setAdapter(mAreaAdapter);
        mAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeyboardUtils.hideSoftInput(getContext());

                //点击后刷新视图
                mAreaAdapter.clear();
                // mArea ends up as the name at this position in mAreaModels, the list the area
                // adapter was built on.
                mArea = mAreaAdapter.getData().get(position).getName();
                mArea = mAreaModels.get(position).getName();
                mAreaAdapter.getData().get(position).setCheck(true);
                // Only the district column changes, so only its adapter is refreshed.
                mAreaAdapter.notifyDataSetChanged();
            }
        });
        //模糊搜索
        mSearchAdapter = new SearchAdapter(mAddressModels);
        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeyboardUtils.hideSoftInput(getContext());

                String province = mSearchAdapter.getData().get(position).getProvince();
                String city = mSearchAdapter.getData().get(position).getCity();
                String area = mSearchAdapter.getData().get(position).getArea();
                listener.onCityComfir(province, city, area);
                dismiss();
            }
        });
        LinearLayoutManager searchManager = new LinearLayoutManager(activity);
        searchRv.setLayoutManager(searchManager);
        searchRv.setAdapter(mSearchAdapter);
    }

    /**
     * Runs before initRv creates mSearchAdapter, which is why the search response handler checks
     * it for null.
     */
    private void bindView(Context context) {
        proviceRv = (RecyclerView) findViewById(R.id.rvProvince);
        cityRv = (RecyclerView) findViewById(R.id.rvCity);
        areaRv = (RecyclerView) findViewById(R.id.rvArea);
        searchRv = (RecyclerView) findViewById(R.id.rv);
        searchEt = (EditText) findViewById(R.id.etSearch);
        comfir = (TextView) findViewById(R.id.comfir);

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows the result list, hides confirm and starts a new search.
                // Clearing the box brings confirm back. Each edit issues its own search; typing
                // two letters starts two searches, and each response that arrives replaces the
                // whole result list.
                if (s.length() > 0) {
                    searchRv.setVisibility(View.VISIBLE);
                    comfir.setVisibility(View.GONE);
                    //模糊查询，
                    POIUtlis.getInstance().onSearch(context, s.toString(), new POIUtlis.OnPoiListener() {
                        @Override
                        public void onPoiSearched(List<SelectLocationModel> selectLocationModels) {
                            if (mSearchAdapter != null) {
                                mSearchAdapter.getData().clear();
                                mSearchAdapter.getData().addAll(selectLocationModels);
                                mSearchAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onPoiSearchedFail() {
                            // On failure, the previous results stay on screen and only a toast is
                            // shown.
                            ToastUtils.show("无效地址,请重新选择");
                        }
                    });

                } else {
                    searchRv.setVisibility(View.GONE);
                    comfir.setVisibility(View.VISIBLE);
                }
            }
        });

        comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the current column selection, which can hold empty names after a
                // province or city without children was tapped.
                listener.onCityComfir(mProvince, mCity, mArea);
                dismiss();

            }
        });

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing reports nothing to the listener.
                dismiss();
            }
        });
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_select_city);
    }


    /**
     * Receives province, city and district names either from confirm or from a tapped search
     * result.
     */
    public interface OnCitySelectedListener {
        void onCityComfir(String province, String city, String area);
    }

}
