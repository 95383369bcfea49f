/*
 * Runs one AMap keyword search per call and turns the first page of hits into SelectLocationModel
 * objects for the listener. A single shared instance is created lazily with double-checked
 * locking. It keeps no state between searches: each call to onSearch builds its own query and
 * PoiSearch. The results arrive asynchronously through the SDK callback.
 */
package com.torroria.publish.utlis;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.torroria.common.model.SelectLocationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword search of places (AMap POI search) for the region pickers. Each hit becomes a
 * SelectLocationModel with province, city, district, adcode, name, address and position. A reply
 * other than 1000 (success) reaches onPoiSearchedFail; a successful search with no hit reaches
 * onPoiSearched with an empty list.
 */
public class POIUtlis {
    private static final int PAGE_SIZE = 20;
    /**
     * volatile so that the double-checked creation in getInstance never hands another thread a
     * partly built object.
     */
    private static volatile POIUtlis sInstance;

    public interface OnPoiListener {
        void onPoiSearched(List<SelectLocationModel> models);

        void onPoiSearchedFail();
    }

    private POIUtlis() {
    }

    public static POIUtlis getInstance() {
        if (sInstance == null) {
            synchronized (POIUtlis.class) {
                if (sInstance == null) {
                    sInstance = new POIUtlis();
                }
            }
        }
        return sInstance;
    }

    public void onSearch(Context context, String keyword, final OnPoiListener listener) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
        query.setPageSize(PAGE_SIZE);
        // Only page 0 is requested, so each search delivers at most PAGE_SIZE (20) hits; later
        // pages are never fetched.
        query.setPageNum(0);
        PoiSearch search;
        try {
            // Newer AMap search SDKs declare AMapException on the constructor (privacy consent).
            search = new PoiSearch(context, query);
        } catch (Exception e) {
            // A constructor failure makes the same onPoiSearchedFail call as a reply that is not a
            // success, so the listener cannot tell the two cases apart.
            if (listener != null) {
                listener.onPoiSearchedFail();
            }
            return;
        }
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // A null listener is allowed: the search still runs and its result is discarded.
                if (listener == null) {
                    return;
                }
                // Any code other than success goes to onPoiSearchedFail, and no list is built.
                if (rCode != AMapException.CODE_AMAP_SUCCESS) {
                    listener.onPoiSearchedFail();
                    return;
                }
                List<SelectLocationModel> models = new ArrayList<>();
                // A null result or a null hit list gives an empty list rather than a failure.
                if (poiResult != null && poiResult.getPois() != null) {
                    for (PoiItem item : poiResult.getPois()) {
                        models.add(toModel(item));
                    }
                }
                listener.onPoiSearched(models);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {
            }
        });
        search.searchPOIAsyn();
    }

    /**
     * The fields are copied straight from the PoiItem: AdName fills the area, AdCode the code,
     * Title the address and Snippet the detail address.
     */
    private static SelectLocationModel toModel(PoiItem item) {
        SelectLocationModel model = new SelectLocationModel();
        model.setProvince(item.getProvinceName());
        model.setCity(item.getCityName());
        model.setArea(item.getAdName());
        model.setCode(item.getAdCode());
        model.setAddress(item.getTitle());
        model.setDetailAddress(item.getSnippet());
        LatLonPoint point = item.getLatLonPoint();
        // Without a point, lat and lon keep whatever defaults SelectLocationModel gives them.
        if (point != null) {
            model.setLat(point.getLatitude());
            model.setLon(point.getLongitude());
        }
        return model;
    }
}
