/*
 * Runs a place picker on AMap's POI search. initToolbar reads type, city and coordinates from the
 * Intent before initView builds the list and starts the first nearby search, so the fields are set
 * before any query uses them. Each edit of the keyword box starts a new search: blank text goes
 * back to the nearby search, and any other text becomes a keyword query. Every result callback
 * clears and refills the one shared mItems list, and a tap on a row builds the result model,
 * returns it and closes the screen.
 */
package com.torroria.publish.ui.publish;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.publish.R;
import com.torroria.publish.ui.select_address.POISearchBean;
import com.torroria.publish.ui.select_address.POISearchListAdapter;
import com.torroria.publish.ui.select_address.SelectAddressModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a loading ("5555") or unloading ("6666") point near a given position: the places within
 * one kilometre of it are listed (AMap POI search around the point), and a keyword searches the
 * given city instead. The chosen place goes back as a SelectAddressModel under "data" with
 * RESULT_OK, and is also posted on the event bus with the type, for the screens that opened the
 * picker without waiting for a result.
 */
public class PublishMapSelectActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener,
        POISearchListAdapter.OnAddressSelectedListener {

    /**
     * Passed as the request code, not a result code; the opener's onActivityResult receives it as
     * requestCode.
     */
    public static final int RESULT_CODE = 4370;
    private static final int NEARBY_RADIUS_METRES = 1000;

    private QMUITopBarLayout toolbar;
    private TextView tvCenter;
    private EditText etKeyword;
    private RecyclerView rvPoi;

    /**
     * Shared by the adapter and the search callback; each callback clears and refills it in place
     * rather than replacing it.
     */
    private final List<POISearchBean> mItems = new ArrayList<>();
    private POISearchListAdapter mAdapter;
    private String type;
    private String city;
    private double longitude;
    private double latitude;

    /**
     * type selects the toolbar title, and longitude and latitude give the centre of the nearby
     * search, in that argument order, while LatLonPoint later takes latitude first.
     */
    public static void startMapSelectActivity(Activity activity, String type, double longitude, double latitude, String city) {
        Intent intent = new Intent(activity, PublishMapSelectActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        intent.putExtra("city", city);
        activity.startActivityForResult(intent, RESULT_CODE);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.publish_activity_map_select;
    }

    @Override
    protected void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        tvCenter = findViewById(R.id.tv_center);
        etKeyword = findViewById(R.id.et_keyword);
        rvPoi = findViewById(R.id.rv_poi);
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        Intent intent = getIntent();
        // A missing extra leaves type null, which the title test treats as unloading, since only
        // "5555" picks the loading title.
        type = intent.getStringExtra("type");
        city = intent.getStringExtra("city");
        // Missing coordinates default to 0, which centres the nearby search on 0,0.
        longitude = intent.getDoubleExtra("longitude", 0);
        latitude = intent.getDoubleExtra("latitude", 0);
        toolbar.setTitle("5555".equals(type) ? "选择装货地点" : "选择卸货地点");
        // Going back finishes without setting a result, so the opener gets RESULT_CANCELED with no
        // data.
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        tvCenter.setText(TextUtils.isEmpty(city) ? "附近地点" : city + " · 附近地点");
        mAdapter = new POISearchListAdapter(mItems, this, this);
        rvPoi.setLayoutManager(new LinearLayoutManager(this));
        rvPoi.setAdapter(mAdapter);
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so that spaces alone count as empty and bring back the nearby list.
                String keyword = s.toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    searchNearby();
                } else {
                    searchKeyword(keyword);
                }
            }
        });
        searchNearby();
    }

    private void searchNearby() {
        // An empty keyword and category with only the city set; the bound added below makes this a
        // search around the point.
        PoiSearch.Query query = new PoiSearch.Query("", "", city == null ? "" : city);
        query.setPageSize(20);
        query.setPageNum(0);
        PoiSearch search = newSearch(query);
        if (search == null) {
            return;
        }
        // LatLonPoint takes latitude first, so the arguments are swapped relative to the order in
        // which they are stored and passed in.
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), NEARBY_RADIUS_METRES));
        search.setOnPoiSearchListener(this);
        // Returns at once; the results arrive later in onPoiSearched.
        search.searchPOIAsyn();
    }

    private void searchKeyword(String keyword) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city == null ? "" : city);
        query.setPageSize(20);
        query.setPageNum(0);
        // Limits results to the city only when one was given; with no city, the keyword search is
        // not bounded to any area.
        query.setCityLimit(!TextUtils.isEmpty(city));
        PoiSearch search = newSearch(query);
        if (search == null) {
            return;
        }
        search.setOnPoiSearchListener(this);
        search.searchPOIAsyn();
    }

    /** Null (with a toast) when the SDK refuses; newer AMap search SDKs declare AMapException here. */
    private PoiSearch newSearch(PoiSearch.Query query) {
        try {
            return new PoiSearch(this, query);
        } catch (Exception e) {
            showToast("地点查询不可用");
            return null;
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Cleared first so that a failed or empty search shows an empty list rather than the
        // previous results.
        mItems.clear();
        // A success needs CODE_AMAP_SUCCESS plus a non-null result and POI list; a success with no
        // list clears the rows silently, and only a non-success code shows the toast.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getPois() != null) {
            for (PoiItem p : poiResult.getPois()) {
                LatLonPoint point = p.getLatLonPoint();
                // POIs without coordinates are skipped, because a picked row must supply a
                // longitude and latitude.
                if (point == null) {
                    continue;
                }
                mItems.add(new POISearchBean(point.getLongitude(), point.getLatitude(), p.getTitle(), p.getSnippet(),
                        p.getProvinceName(), p.getCityName(), p.getAdName()));
            }
        } else if (rCode != AMapException.CODE_AMAP_SUCCESS) {
            showToast("地点查询失败，请稍后重试");
        }
        // Called on every path, so the adapter always shows the current contents of mItems, empty
        // or not.
        mAdapter.setNewData(mItems);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    @Override
    public void onSelected(POISearchBean item) {
        // Copies the row's place names and coordinates into the model together with the type
        // passed in, so the receiver can tell a loading point from an unloading one.
        SelectAddressModel model = new SelectAddressModel();
        model.setType(type);
        model.setLongitude(item.getLongitude());
        model.setLatitude(item.getLatitude());
        model.setProvince(item.getProvinceName());
        model.setCity(item.getCityName());
        model.setArea(item.getAreaName());
        model.setTitle(item.getTitle());
        model.setText(item.getText());
        Intent data = new Intent();
        data.putExtra("data", model);
        setResult(RESULT_OK, data);
        EventBusUtil.post(model);
        finish();
    }
}
