/*
 * Address search screen that reads a type and a city from the launching intent and runs a keyword
 * search on each edit of the search box. Results show in one list, and a history list shows when
 * the box is empty. Picking a history entry or a search result opens PublishMapSelectActivity with
 * the same type and city; picking a search result also closes this screen. InputTask is reached
 * through a shared static instance that is cleared in onDestroy, and any SelectAddressModel event
 * on the event bus closes the screen.
 */
package com.torroria.publish.ui.publish;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.torroria.constants.event.BaseEvent;

import com.pelvotia.base.ui.BaseActivity;
import com.torroria.publish.R;
import com.torroria.publish.ui.select_address.InputTask;
import com.torroria.publish.ui.select_address.POISearchBean;
import com.torroria.publish.ui.select_address.POISearchListAdapter;
import com.torroria.publish.ui.select_address.SelectAddressModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 描述：地址搜索页面
 */
public class LoactionSearchActivity extends BaseActivity implements POISearchListAdapter.OnAddressSelectedListener {

    /**
     * Both extras are read back under these keys in initToolbar; type also picks the search hint.
     */
    public static void start(Context context, String type, String cityString) {
        Intent intent = new Intent(context, LoactionSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("cityString", cityString);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_location_search;
    }

    @Override
    protected void initToolbar() {
        // Kept in fields so the history listener, onSelected and search can reuse them.
        cityString = getIntent().getStringExtra("cityString");
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initView() {
        // Compares the raw extra with a literal, so "5555" gets the loading-address hint and any
        // other value, null included, gets the unloading-address hint.
        if ("5555".equals(getIntent().getStringExtra("type"))) {
            mEtSearchKey.setHint("搜索装货地址");
        } else {
            mEtSearchKey.setHint("搜索卸货地址");
        }
        Collections.reverse(historyAddrs);
        mEtSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit drops any previously chosen model before the new keyword is handled.
                mSelectAddressModel = null;
                String keyword = mEtSearchKey.getText().toString().trim();
                // An empty or whitespace-only keyword runs no search; the history panel reappears
                // only when there is history, and the result list is left as it was.
                if (TextUtils.isEmpty(keyword)) {
                    if (historyAddrs.size() > 0) {
                        mLlHistory.setVisibility(View.VISIBLE);
                    }
                } else {
                    mLlHistory.setVisibility(View.GONE);
                    search(keyword);
                }
            }
        });

        //搜索结果列表
        mRvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        // This activity is the listener, so tapping a search result lands in onSelected below.
        poiSearchListAdapter = new POISearchListAdapter(searchBeanList, this, this);
        mRvSearchResult.setAdapter(poiSearchListAdapter);
        //搜索历史
        if (historyAddrs.size() > 0) {
            mLlHistory.setVisibility(View.VISIBLE);
        } else {
            mLlHistory.setVisibility(View.GONE);
        }
        mRvHistory.setLayoutManager(new LinearLayoutManager(this));
        // History taps open the map picker but, unlike search results, keep this screen open.
        historyListAdapter = new POISearchListAdapter(historyAddrs, this, new POISearchListAdapter.OnAddressSelectedListener() {
            @Override
            public void onSelected(POISearchBean bean) {
                //跳转地图
                PublishMapSelectActivity.startMapSelectActivity(LoactionSearchActivity.this, type,
                        bean.getLongitude(), bean.getLatitude(), cityString);
            }
        });
        mRvHistory.setAdapter(historyListAdapter);
    }

    private String cityString;
    EditText mEtSearchKey;
    RecyclerView mRvSearchResult;
    RecyclerView mRvHistory;
    LinearLayout mLlHistory;

    /**
     * Bound to both the back icon and the cancel text by the binding class; any other id does
     * nothing.
     */
    public void onClickView(View v) {
        if (v.getId() == R.id.iv_back || v.getId() == R.id.tv_cancel) {
            finish();
        }
    }

    private String type;
    private POISearchListAdapter poiSearchListAdapter;
    private POISearchListAdapter historyListAdapter;
    private List<POISearchBean> searchBeanList = new ArrayList<>();
    private List<POISearchBean> historyAddrs = new ArrayList<>();
    private SelectAddressModel mSelectAddressModel;

    //搜索地址
    private void search(String keyword) {
        // The keyword and the city from the intent go to the shared InputTask, which is handed the
        // result adapter to fill.
        InputTask.getInstance(this, poiSearchListAdapter).onSearch(keyword, cityString, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static instance means a later getInstance call does not get back the task
        // built with this activity and its adapter.
        InputTask.mInstance = null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Any SelectAddressModel event closes this screen, whatever its contents.
     */
    @Override
    public void subscribeEvent(BaseEvent event) {
        if (event instanceof SelectAddressModel) {
            finish();
        }
    }

    @Override
    public void onSelected(POISearchBean bean) {
        // Longitude is passed before latitude here, matching the history listener's call.
        PublishMapSelectActivity.startMapSelectActivity(
                this,
                type,
                bean.getLongitude(),
                bean.getLatitude(),
                cityString);
        finish();
    }
}
