/*
 * Runs AMap POI keyword searches in a city and turns the results into POISearchBean rows for a
 * list adapter. One shared instance lives in a static field. getInstance creates it with the first
 * caller's context, and later calls only swap in the new adapter. Each onSearch builds a 20-item
 * query and starts an asynchronous search. Unless a caller supplies its own listener, the results
 * arrive in onPoiSearched, which fills the adapter, hands the first hit to the static item
 * listener and posts a SearchResult event whatever the outcome. Clearing mInstance makes the next
 * getInstance bind a fresh context.
 */
package com.torroria.publish.ui.select_address;

import android.content.Context;
import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.pelvotia.base.util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

public class InputTask implements PoiSearch.OnPoiSearchListener {
    private Context mContext;
    /**
     * Static and shared across all instances. It receives only the first item of each successful
     * search handled in onPoiSearched.
     */
    public static OnPoiSearchItemListener listener;
    private POISearchListAdapter mAdapter;


    private InputTask(Context ctx, POISearchListAdapter adapter) {
        this.mContext = ctx;
        this.mAdapter = adapter;
    }

    /**
     * Public so that owners can reset it. Setting it to null makes the next getInstance build a
     * new task.
     */
    public static InputTask mInstance;

    /**
     * Double-checked creation. The context is used only when a new instance is made, while the
     * adapter replaces the current one on every call after the first.
     */
    public static InputTask getInstance(Context context, POISearchListAdapter adapter) {
        if (mInstance == null) {
            synchronized (InputTask.class) {
                if (mInstance == null) {
                    mInstance = new InputTask(context, adapter);
                }
            }
        } else {
            mInstance.setAdapter(adapter);
        }
        return mInstance;
    }

    public void setAdapter(POISearchListAdapter adapter) {
        this.mAdapter = adapter;
    }

    private PoiSearch mSearch;

    /**
     * Results go to the given listener instead of onPoiSearched, so the adapter update and the
     * SearchResult event are both bypassed.
     */
    public void onSearch(String text, String city, PoiSearch.OnPoiSearchListener listener) {
        PoiSearch.Query query = new PoiSearch.Query(text, "", city);
        query.setPageSize(20);
        query.setPageNum(0);
        // If the search object cannot be created, the error is printed and no callback of any kind
        // follows.
        try {
            mSearch = new PoiSearch(this.mContext, query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        mSearch.setOnPoiSearchListener(listener);
        mSearch.searchPOIAsyn();
    }

    /**
     * Same first-page, 20-item query as above, but handled by onPoiSearched, and no city limit is
     * set on the query.
     */
    public void onSearch(String text, String city) {
        PoiSearch.Query query = new PoiSearch.Query(text, "", city);
        query.setPageSize(20);
        query.setPageNum(0);
        try {
            mSearch = new PoiSearch(this.mContext, query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        mSearch.setOnPoiSearchListener(this);
        mSearch.searchPOIAsyn();
    }

    public void onSearch(String text, String city, boolean isLimit) {
        Log.e("TAG", "onSearch: ===" + text + " ===" + city);
        PoiSearch.Query query = new PoiSearch.Query(text, "", city);
        query.setPageSize(20);
        // Unlike the other overloads, this requests page 1 rather than page 0. isLimit decides
        // whether results are confined to the given city.
        query.setPageNum(1);
        query.setCityLimit(isLimit);
        try {
            mSearch = new PoiSearch(this.mContext, query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        mSearch.setOnPoiSearchListener(this);
        mSearch.searchPOIAsyn();
    }

    public static void setListener(OnPoiSearchItemListener listeners) {
        listener = listeners;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        Log.e("TAG", "onPoiSearched: " + rCode + "----" + (poiResult == null ? 0 : poiResult.getPois().size()));
        // Built fresh for each callback. A failed or null result never touches the adapter.
        List<POISearchBean> list = new ArrayList<>();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null) {
                ArrayList<PoiItem> poiItems = poiResult.getPois();
                // Only the top hit is forwarded, and only when at least one POI came back.
                if (InputTask.listener != null && poiItems.size() > 0)
                    InputTask.listener.onItem(poiItems.get(0));
                for (PoiItem p : poiItems) {
                    LatLonPoint point = p.getLatLonPoint();
                    double lon = point.getLongitude();
                    double lat = point.getLatitude();
                    String title = p.getTitle();
                    String address = p.getSnippet();
                    String Name = p.getProvinceName();
                    String CityName = p.getCityName();
                    String AdName = p.getAdName();
                    // Each PoiItem becomes one bean: coordinates, title, snippet as the address,
                    // then the province, city and district names.
                    POISearchBean s = new POISearchBean(lon, lat, title, address, Name, CityName, AdName);
                    list.add(s);
                }
                // setNewData replaces the adapter's whole list, so rows from an earlier search are
                // discarded.
                if (mAdapter != null)
                    mAdapter.setNewData(list);
            }
        }
        // Posted on success, error or empty result alike, so subscribers can refresh after every
        // search that reaches this callback.
        EventBusUtil.post(new SearchResult());
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }

    public interface OnPoiSearchItemListener {
        void onItem(PoiItem item);
    }
}
