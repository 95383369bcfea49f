/*
 * Runs an AMap place search each time the trimmed keyword text changes and lists the hits, so the
 * user can pick one and return it to the caller. Each search records its query in mQuery, and the
 * result callback only accepts an answer whose query is still the latest, so replies from earlier
 * keystrokes cannot overwrite newer results. Accepted hits fill two parallel lists: mPois holds
 * the places and mRows holds their display text for the ArrayAdapter. Tapping a row looks up the
 * place at the same index and finishes with the address and coordinates.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.torroria.android.ylgj.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keyword search of a detailed loading ("flag" true) or unloading address in the city given as
 * "city", for the legacy publish screens. The chosen place goes back with RESULT_OK as "ADDRESS"
 * (place name and street) and "LNL" ("longitude,latitude", six decimals).
 */
public class PoiKeywordSearchActivity extends AppCompatActivity implements PoiSearch.OnPoiSearchListener {

    /**
     * Kept index-aligned with mRows: row i of the list view is place mPois.get(i), because
     * onPoiSearched always adds to both lists together.
     */
    private final List<PoiItem> mPois = new ArrayList<>();
    private final List<String> mRows = new ArrayList<>();
    /**
     * Wraps mRows itself, so changing mRows and then calling notifyDataSetChanged is enough to
     * redraw the list.
     */
    private ArrayAdapter<String> mAdapter;
    private String mCity;
    /**
     * The latest query started; cleared to null when the keyword is emptied, so any answer still
     * pending fails the identity check in search.
     */
    private PoiSearch.Query mQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_keyword_search);
        mCity = getIntent().getStringExtra("city");
        // A missing extra defaults to true, which gives the loading-address title.
        boolean isLoad = getIntent().getBooleanExtra("flag", true);
        ((TextView) findViewById(R.id.tv_title)).setText(isLoad ? "装货详细地址" : "卸货详细地址");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        EditText etKeyword = findViewById(R.id.et_keyword);
        etKeyword.setHint(TextUtils.isEmpty(mCity) ? "输入地址关键字" : "在" + mCity + "内搜索");
        ListView lv = findViewById(R.id.lv_result);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRows);
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(mPois.get(position));
            }
        });
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                if (keyword.isEmpty()) {
                    // Clearing mQuery as well as the lists means a search already in flight cannot
                    // refill the list after the box was emptied.
                    mQuery = null;
                    mPois.clear();
                    mRows.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    // No delay or batching here: every edit that leaves non-blank text starts a
                    // new request.
                    search(keyword);
                }
            }
        });
    }

    private void search(String keyword) {
        // A null city is sent as an empty string, and only the first page of up to 20 hits is
        // requested.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", mCity == null ? "" : mCity);
        query.setPageSize(20);
        query.setPageNum(0);
        // Results are limited to the city only when a city was given; otherwise the search is not
        // limited to a city.
        query.setCityLimit(!TextUtils.isEmpty(mCity));
        final PoiSearch.Query current = query;
        // mQuery is set before the search object is built, so even if construction fails, older
        // pending answers no longer match and are dropped.
        mQuery = query;
        PoiSearch search;
        try {
            // Newer AMap search SDKs declare AMapException on the constructor (privacy consent).
            search = new PoiSearch(this, query);
        } catch (Exception e) {
            // If construction throws, no search is made and the list keeps what it showed before.
            return;
        }
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Identity check, for example: typing "a" then "ab" starts two searches; if the
                // "a" answer arrives after "ab" started, current is not mQuery and it is ignored.
                if (current == mQuery) {
                    PoiKeywordSearchActivity.this.onPoiSearched(poiResult, rCode);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {
            }
        });
        search.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // The lists are cleared before rCode is checked, so a failed search shows an empty list
        // rather than stale rows.
        mPois.clear();
        mRows.clear();
        if (rCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getPois() != null) {
            for (PoiItem item : poiResult.getPois()) {
                // Places without coordinates are skipped because choose needs a point to build
                // "LNL".
                if (item.getLatLonPoint() == null) {
                    continue;
                }
                mPois.add(item);
                // Row text is the title, with the snippet on a second line when there is one.
                mRows.add(item.getTitle() + (TextUtils.isEmpty(item.getSnippet()) ? "" : "\n" + item.getSnippet()));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    private void choose(PoiItem item) {
        LatLonPoint point = item.getLatLonPoint();
        Intent data = new Intent();
        String street = item.getSnippet();
        // The snippet and title are joined with no separator; with no snippet, only the title is
        // sent.
        data.putExtra("ADDRESS", TextUtils.isEmpty(street) ? item.getTitle() : street + item.getTitle());
        // Locale.US keeps a dot as the decimal mark; longitude comes first, e.g.
        // "116.397573,39.908743".
        data.putExtra("LNL", String.format(Locale.US, "%.6f,%.6f", point.getLongitude(), point.getLatitude()));
        setResult(RESULT_OK, data);
        finish();
    }
}
