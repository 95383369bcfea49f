// Stands in for AMap's POI (place) search service (PoiSearch asks AMap's servers, which cannot be reached here): a
// keyword search in a city answers, on the main looper, one place in that city as the region pickers' data holds it,
// at a position near the city's centre computed from the keyword; no keyword, or a city without a centre, answers none.
package com.torroria.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import cn.torroria.widget.picker.library.RegionPickerDialogFragment;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import java.util.ArrayList;
import java.util.Collections;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Each PoiSearch keeps its own application context, query and listener. The answer is built from
 * whatever query is set when searchPOIAsyn is called.
 */
@Implements(PoiSearch.class)
public class PoiSearchShadow {
    private Context context;
    private PoiSearch.Query query;
    private PoiSearch.OnPoiSearchListener listener;

    @Implementation
    protected void __constructor__(Context context, PoiSearch.Query query) {
        // The application context is kept because answer needs it to load the region pickers'
        // province data.
        this.context = context.getApplicationContext();
        this.query = query;
    }

    @Implementation
    protected void setQuery(PoiSearch.Query query) {
        this.query = query;
    }

    /**
     * Bounds are accepted and have no effect on the answer; only the query's city and keyword
     * matter.
     */
    @Implementation
    protected void setBound(PoiSearch.SearchBound bound) {
    }

    @Implementation
    protected void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void searchPOIAsyn() {
        // The result and listener are taken at call time and delivered only when the main looper
        // runs, so a test must idle that looper to see them. The result code passed is 1000.
        final PoiResult result = answer(query);
        final PoiSearch.OnPoiSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onPoiSearched(result, 1000);
        });
    }

    private PoiResult answer(PoiSearch.Query q) {
        ArrayList<PoiItem> pois = new ArrayList<>();
        String keyword = q.getQueryString() == null ? "" : q.getQueryString().trim();
        for (RegionPickerDialogFragment.Region province : RegionPickerDialogFragment.loadProvinces(context)) {
            for (RegionPickerDialogFragment.Region city : province.getChildren()) {
                // Cities match the query's city by exact name; a city with an empty centre, or a
                // blank keyword, yields nothing for that city.
                if (!city.getName().equals(q.getCity()) || city.getCenter().isEmpty() || keyword.isEmpty()) continue;
                String district = "";
                for (RegionPickerDialogFragment.Region d : city.getChildren()) {
                    // Keeps the longest district name that prefixes the keyword; for example, the
                    // keyword 朝阳区建国路1号 gives the district 朝阳区 and the title 建国路1号.
                    if (keyword.startsWith(d.getName()) && d.getName().length() > district.length()) district = d.getName();
                }
                String title = keyword.substring(district.length());
                // A keyword that is only a district name leaves an empty title and adds no place.
                if (title.isEmpty()) continue;
                // The centre is stored as "longitude,latitude", so index 1 becomes LatLonPoint's
                // latitude.
                String[] center = city.getCenter().split(",");
                // The offset ranges from 0 to 0.00999 degrees and is added to both coordinates; a
                // hash remainder of 250 gives 0.0025.
                double shift = (Math.abs(title.hashCode()) % 1000) / 100000.0;
                // The id comes from the keyword's hash, so the same keyword always gets the same
                // id.
                PoiItem p = new PoiItem("poi-" + Math.abs(keyword.hashCode()), new LatLonPoint(
                        Double.parseDouble(center[1]) + shift, Double.parseDouble(center[0]) + shift), title, district + title);
                p.setProvinceName(province.getName());
                p.setCityName(city.getName());
                p.setAdName(district);
                pois.add(p);
            }
        }
        // One result page of size 20, page 1, with one place for each city of that name across the
        // provinces.
        return PoiResult.createPagedResult(q, null, Collections.emptyList(), Collections.emptyList(), 20, 1, pois);
    }
}
