/*
 * A popup that lets the user pick a province, then a city, then a district, and reports the level
 * reached to a listener. The constructor loads the province tree from the local XML data and then
 * wires three adapters that share one RecyclerView. The type field decides which adapter refreshUI
 * attaches. Item clicks and the back button update the mSelect* fields and type, then call
 * refreshUI. Position 0 of every list is a whole-region entry that reports and dismisses, and
 * setInitData restores an earlier selection and sets the request code passed back to the listener.
 */
package com.torroria.citypicker.popup;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torroria.citypicker.R;
import com.torroria.citypicker.adapter.AddressAdapter;
import com.torroria.citypicker.entity.CityPickerType;
import com.torroria.citypicker.model.AreaModel;
import com.torroria.citypicker.model.CityModel;
import com.torroria.citypicker.model.ProvinceModel;
import com.torroria.citypicker.model.SelectedAddressModel;
import com.torroria.citypicker.util.LocalCityDataSource;
import com.torroria.common.utils.basepopup.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class CityPickerPopup extends BasePopupWindow {
    /**
     * Receives the final selection; requestionCode is the value last given to setInitData, zero if
     * it was never called.
     */
    public interface SelectAddressListener {
        void onSelected(SelectedAddressModel selectedAddressModel, int requestionCode);
    }

    private static final CityPickerType DEFAULT_TYPE = CityPickerType.TYPE_PROVINCE;

    private TextView mTvBack;
    private RecyclerView mRvAddr;
    private TextView mTvCurrentAddr;

    /**
     * Which level is on screen; refreshUI picks the adapter from it, and it is copied into every
     * reported SelectedAddressModel.
     */
    private CityPickerType type = DEFAULT_TYPE;
    /**
     * One adapter per level, all shown in the same mRvAddr; only the one matching type is attached
     * at a time.
     */
    private AddressAdapter<ProvinceModel> mProvinceAddressAdapter = new AddressAdapter<>(new ArrayList<ProvinceModel>());
    private AddressAdapter<CityModel> mCityAddressAdapter = new AddressAdapter<>(new ArrayList<CityModel>());
    private AddressAdapter<AreaModel> mAreaAddressAdapter = new AddressAdapter<>(new ArrayList<AreaModel>());

    /**
     * The path taken so far; a null entry means that level is not chosen, and refreshUI then falls
     * back to the first list entry for the header text.
     */
    private ProvinceModel mSelectProvince;
    private CityModel mSelectCity;
    private AreaModel mSelectArea;
    private int requestCode;
    /**
     * Lists handed to the adapters; index 0 of mProvinces and mCitys is a whole-region entry, and
     * mAreas uses the city's first area for that role.
     */
    private List<ProvinceModel> mProvinces = new ArrayList<>();
    private List<CityModel> mCitys = new ArrayList<>();
    private List<AreaModel> mAreas = new ArrayList<>();

    private SelectAddressListener mSelectAddressListener;


    public CityPickerPopup(Context context) {
        super(context);
        PermissionUtils.permission("android.permission-group.STORAGE");
        // initData must run before bindEvent, whose final refreshUI fills the province grid from
        // mProvinces.
        initData();
        bindEvent();
    }

    private void initData() {
        // Any failure while loading closes the popup instead of propagating, including a null
        // province list making addAll throw.
        try {
            LocalCityDataSource localCityDataSource = new LocalCityDataSource();
            localCityDataSource.getAllCityData(getContext());
            // Whole-country entry at index 0; it has no code or city list and is what a position-0
            // province click reports.
            ProvinceModel provinceModel = new ProvinceModel();
            provinceModel.setValue("全国");
            mProvinces.add(provinceModel);
            mProvinces.addAll(localCityDataSource.getProvinceList());
        } catch (Exception e) {
            this.dismiss();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_city_picker);
    }

    private void bindEvent() {
        mTvBack = (TextView) findViewById(R.id.tvBack);
        mRvAddr = (RecyclerView) findViewById(R.id.rvAddr);
        mTvCurrentAddr = (TextView) findViewById(R.id.tvCurrentAddr);

        mRvAddr.setLayoutManager(new GridLayoutManager(getContext(), 4));

        mProvinceAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the whole-country entry, so the selection ends here with only that
                // entry and the current type, normally TYPE_PROVINCE because this adapter is
                // attached only at that level.
                if (position == 0) {
                    if (mSelectAddressListener != null) {
                        SelectedAddressModel selectedAddressModel = new SelectedAddressModel();
                        if (mProvinces.size() > 0) {
                            selectedAddressModel.setProvinceModel(mProvinces.get(0));
                        }
                        selectedAddressModel.setType(type);
                        mSelectAddressListener.onSelected(selectedAddressModel, requestCode);
                    }
                    dismiss();
                    return;
                }
                mSelectProvince = mProvinceAddressAdapter.getData().get(position);
                // A province whose name contains "市" skips the city grid: its first city is
                // selected and the district grid opens. If such a province has no cities, type
                // stays the same and refreshUI only redraws the province grid with the new
                // highlight.
                if (mSelectProvince.getValue().contains("市")) {
                    if (mSelectProvince.getCityList().size() > 0) {
                        mSelectCity = mSelectProvince.getCityList().get(0);
                        type = CityPickerType.TYPE_AREA;
                    }
                } else {
                    type = CityPickerType.TYPE_CITY;
                }
                refreshUI();
            }
        });

        mCityAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ends at province level, reporting type TYPE_CITY with no city model.
                if (position == 0) {//全省
                    mSelectCity = null;
                    if (mSelectAddressListener != null) {
                        SelectedAddressModel selectedAddressModel = new SelectedAddressModel();
                        selectedAddressModel.setProvinceModel(mSelectProvince);
                        selectedAddressModel.setType(type);
                        mSelectAddressListener.onSelected(selectedAddressModel, requestCode);
                    }
                    dismiss();
                    return;
                }

                // Adapter data comes from mCitys, so position 1 maps to the province's city at
                // index 0.
                mSelectCity = mCityAddressAdapter.getData().get(position);
                type = CityPickerType.TYPE_AREA;
                refreshUI();
            }
        });

        mAreaAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reports province and city only, leaving the area null.
                if (position == 0) {//全市
                    mSelectArea = null;
                    if (mSelectAddressListener != null) {
                        SelectedAddressModel selectedAddressModel = new SelectedAddressModel();
                        selectedAddressModel.setProvinceModel(mSelectProvince);
                        selectedAddressModel.setCityModel(mSelectCity);
                        selectedAddressModel.setType(type);
                        mSelectAddressListener.onSelected(selectedAddressModel, requestCode);
                    }
                    dismiss();
                    return;
                }
                mSelectArea = mAreaAddressAdapter.getData().get(position);
                if (mSelectAddressListener != null) {
                    SelectedAddressModel selectedAddressModel = new SelectedAddressModel();
                    selectedAddressModel.setProvinceModel(mSelectProvince);
                    selectedAddressModel.setCityModel(mSelectCity);
                    selectedAddressModel.setAreaModel(mSelectArea);
                    selectedAddressModel.setType(type);
                    mSelectAddressListener.onSelected(selectedAddressModel, requestCode);
                }
                dismiss();
            }
        });

        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the provinces when the city level was skipped for a "市" province,
                // otherwise to the city grid; with no province selected, type is left as it is.
                if (type == CityPickerType.TYPE_AREA) {//从区县列表返回
                    if (mSelectProvince != null) {
                        if (mSelectProvince.getValue().contains("市")) {
                            mSelectArea = null;
                            mSelectCity = null;
                            type = CityPickerType.TYPE_PROVINCE;
                        } else {
                            mSelectArea = null;
                            type = CityPickerType.TYPE_CITY;
                        }
                    }
                } else if (type == CityPickerType.TYPE_CITY) {// 从城市列表返回
                    mSelectCity = null;
                    type = CityPickerType.TYPE_PROVINCE;
                }
                refreshUI();
            }
        });

        refreshUI();
    }

    /**
     * Attaches the adapter for the current type, rebuilds its list, and sets the header and
     * highlight from the selection at that level. TYPE_CITY needs mSelectProvince and TYPE_AREA
     * needs mSelectCity; without them only the back button visibility changes and the previous
     * adapter stays attached.
     */
    private void refreshUI() {
        switch (type) {
            case TYPE_PROVINCE:
                mTvBack.setVisibility(View.INVISIBLE);
                mRvAddr.setAdapter(mProvinceAddressAdapter);
                mProvinceAddressAdapter.setNewData(mProvinces);

                if (mSelectProvince != null) {
                    mTvCurrentAddr.setText(mSelectProvince.getValue());
                    mProvinceAddressAdapter.setSelectPos(mSelectProvince);
                } else if (mProvinces.size() > 0) {
                    mTvCurrentAddr.setText(mProvinces.get(0).getValue());
                }
                break;
            case TYPE_CITY:
                mTvBack.setVisibility(View.VISIBLE);
                if (mSelectProvince == null) {
                    break;
                }
                mRvAddr.setAdapter(mCityAddressAdapter);
                // Rebuilt on every refresh so the whole-province entry stays at index 0 and no
                // entries pile up; a province with 3 cities gives 4 items.
                mCitys.clear();
                CityModel cityModel = new CityModel();
                cityModel.setValue("全省");
                mCitys.add(cityModel);
                mCitys.addAll(mSelectProvince.getCityList());
                mCityAddressAdapter.setNewData(mCitys);

                if (mSelectCity != null) {
                    mTvCurrentAddr.setText(mSelectCity.getValue());
                    mCityAddressAdapter.setSelectPos(mSelectCity);
                } else if (mSelectProvince.getCityList().size() > 0) {
                    mTvCurrentAddr.setText(mSelectProvince.getCityList().get(0).getValue());
                }
                break;
            case TYPE_AREA:
                mTvBack.setVisibility(View.VISIBLE);
                if (mSelectCity == null) {
                    break;
                }
                mRvAddr.setAdapter(mAreaAddressAdapter);
                mAreas.clear();
                List<AreaModel> areaModelList = mSelectCity.getAreaList();
                if (areaModelList.size() > 0) {
                    // The city's first area is renamed in place to 全市, so it becomes the
                    // whole-city item that the area click listener handles at position 0; the
                    // model itself is changed.
                    areaModelList.get(0).setValue("全市");
                }
                mAreas.addAll(areaModelList);
                mAreaAddressAdapter.setNewData(mAreas);

                if (mSelectArea != null) {
                    mTvCurrentAddr.setText(mSelectArea.getValue());
                    mAreaAddressAdapter.setSelectPos(mSelectArea);
                } else if (mSelectCity.getAreaList().size() > 0) {
                    mTvCurrentAddr.setText(mSelectCity.getAreaList().get(0).getValue());
                }
                break;
        }
    }

    /**
     * Clears all state so no earlier selection survives, then copies province, city, area and type
     * from initData; with null initData the popup opens on the province grid with the
     * whole-country header.
     */
    public void setInitData(SelectedAddressModel initData, int requestCode) {
        this.requestCode = requestCode;
        type = DEFAULT_TYPE;

        mSelectProvince = null;
        mSelectCity = null;
        mSelectArea = null;
        if (initData != null) {
            mSelectProvince = initData.getProvinceModel();
            mSelectCity = initData.getCityModel();
            mSelectArea = initData.getAreaModel();
            type = initData.getType();
        }
        refreshUI();
    }

    public void setSelectAddressListener(SelectAddressListener listener) {
        mSelectAddressListener = listener;
    }

}
