package com.torroria.publish.ui.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Stands in for AMap's POI search service (the SDK asks AMap's servers, which the test world has
 * no way to reach): a keyword search in a city answers one place named by the keyword, in that
 * city, at a position computed from the keyword; a search without a keyword answers nothing.
 */
@Implements(PoiSearch.class)
public class ShadowPoiSearch {
    /** The cities the runs use: province and the district a keyword falls in. */
    private static final String[][] CITIES = {
            {"临沂市", "山东省", "兰山区", "35.05", "118.35"},
            {"苏州市", "江苏省", "吴中区", "31.27", "120.63"},
            {"成都市", "四川省", "武侯区", "30.64", "104.04"},
    };

    private PoiSearch.Query query;
    private PoiSearch.OnPoiSearchListener listener;

    @Implementation
    protected void __constructor__(Context context, PoiSearch.Query query) {
        this.query = query;
    }

    @Implementation
    protected void setQuery(PoiSearch.Query query) {
        this.query = query;
    }

    @Implementation
    protected void setBound(PoiSearch.SearchBound bound) {
    }

    @Implementation
    protected void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void searchPOIAsyn() {
        final PoiSearch.Query q = query;
        final PoiSearch.OnPoiSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onPoiSearched(answer(q), 1000);
        });
    }

    private static PoiResult answer(PoiSearch.Query q) {
        ArrayList<PoiItem> pois = new ArrayList<>();
        String keyword = q.getQueryString() == null ? "" : q.getQueryString().trim();
        for (String[] c : CITIES) {
            if (!c[0].equals(q.getCity()) || keyword.isEmpty()) continue;
            String title = keyword.startsWith(c[2]) ? keyword.substring(c[2].length()) : keyword;
            if (title.isEmpty()) continue;
            double shift = (Math.abs(title.hashCode()) % 1000) / 100000.0;
            PoiItem p = new PoiItem("poi-" + Math.abs(title.hashCode()),
                    new LatLonPoint(Double.parseDouble(c[3]) + shift, Double.parseDouble(c[4]) + shift), title, c[2] + title);
            p.setProvinceName(c[1]);
            p.setCityName(c[0]);
            p.setAdName(c[2]);
            pois.add(p);
        }
        return PoiResult.createPagedResult(q, null, Collections.emptyList(), Collections.emptyList(), 20, 1, pois);
    }
}
