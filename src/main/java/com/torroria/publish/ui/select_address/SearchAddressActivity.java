/*
 * Lets the user pick an address by typing a keyword and choosing a POI result, a history row or
 * the typed text itself. Every text change starts a search through the shared InputTask, which
 * fills the result adapter and then posts SearchResult. subscribeEvent reacts by clearing the
 * results or toggling the history panel. Any selection is posted as a SelectAddressModel carrying
 * the launching type, and then the activity finishes. Intent fields supply the search city and the
 * fallback coordinates and names used when the user confirms with no search hits.
 */
package com.torroria.publish.ui.select_address;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.torroria.constants.event.BaseEvent;

import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.publish.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchAddressActivity extends BaseActivity implements TextWatcher, POISearchListAdapter.OnAddressSelectedListener {

    /**
     * Filled from the intent. cityString scopes searches and type is copied into every posted
     * model. The remaining fields are fallbacks used on confirm.
     */
    String cityString;
    String type;
    double longitude;
    double latitude;
    String address;
    String province;
    String cityName;
    String area;
    String text;
    String title;

    QMUITopBarLayout toolbar;
    EditText mEtAddress;
    RecyclerView mRvAddress;
    private POISearchListAdapter poiSearchListAdapter;
    private POISearchListAdapter historyListAdapter;
    RecyclerView mRvHistory;
    LinearLayout mLlHistory;

    /**
     * First backing list of the result adapter. On confirm it is reassigned to the adapter's
     * current data.
     */
    private List<POISearchBean> searchBeanList = new ArrayList<>();
    /**
     * Backing list of the history adapter. The panel that shows it becomes visible only when it
     * has entries.
     */
    private List<POISearchBean> historyAddrs = new ArrayList<>();
    /**
     * Reset to null on every text change, so each confirm builds its model from the latest state.
     */
    private SelectAddressModel mSelectAddressModel;

    @Override
    protected int setLayoutResId() {
        return R.layout.publish_activity_address;
    }

    @Override
    protected void initToolbar() {

        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        // Type "5555" selects the first title. Any other value, including null, selects the
        // second.
        if ("5555".equals(type)) {
            toolbar.setTitle("装货地址");
        } else {
            toolbar.setTitle("卸货地址");
        }
        Collections.reverse(historyAddrs);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Registered before the prefill below, and the adapter is created before it too. A
        // non-empty address therefore starts a search that can already fill the list.
        mEtAddress.addTextChangedListener(this);

        mRvAddress.setLayoutManager(new LinearLayoutManager(this));
        poiSearchListAdapter = new POISearchListAdapter(searchBeanList, SearchAddressActivity.this, this);
        mRvAddress.setAdapter(poiSearchListAdapter);

        if (!TextUtils.isEmpty(address)) mEtAddress.setText(address);

        mRvHistory.setLayoutManager(new LinearLayoutManager(this));
        // History rows post the same kind of model as onSelected, but through this separate
        // listener.
        historyListAdapter = new POISearchListAdapter(historyAddrs, SearchAddressActivity.this, new POISearchListAdapter.OnAddressSelectedListener() {
            @Override
            public void onSelected(POISearchBean item) {
                SelectAddressModel addressModel = new SelectAddressModel();
                addressModel.setType(type);
                addressModel.setLatitude(item.getLatitude());
                addressModel.setLongitude(item.getLongitude());
                addressModel.setProvince(item.getProvinceName());
                addressModel.setCity(item.getCityName());
                addressModel.setArea(item.getAreaName());
                addressModel.setText(item.getText());
                addressModel.setTitle(item.getTitle());
                EventBusUtil.post(addressModel);
                SearchAddressActivity.this.finish();
            }
        });
        mRvHistory.setAdapter(historyListAdapter);

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(final Editable editable) {
        mSelectAddressModel = null;
//        初始化poi工具类,连接ui
        String temp = mEtAddress.getText().toString().trim();
        // Searches with the trimmed text even when it is empty. The empty case is then handled in
        // subscribeEvent.
        search(temp);
    }

    /**
     * Handles the clear and confirm buttons that are bound to this method.
     */
    public void onClickView(View view) {
        int i = view.getId();
        if (i == R.id.btn_clear) {
            // Clearing the text fires afterTextChanged, which starts an empty search.
            mEtAddress.setText("");
        } else if (i == R.id.btn_confirm) {
            String s = mEtAddress.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                ToastUtils.show("请输入详细地址");
                return;
            }
            if (mSelectAddressModel == null)
                mSelectAddressModel = new SelectAddressModel();
            mSelectAddressModel.setType(type);
            // Reads whatever the last completed search left in the adapter. If a search is still
            // pending, this can lag behind the text.
            searchBeanList = poiSearchListAdapter.getData();
            // With results, the top hit wins: typing a street name and confirming sends the first
            // POI's coordinates and names. With no results, the intent fallbacks are used and the
            // typed text becomes the title.
            if (searchBeanList.size() > 0) {
                mSelectAddressModel.setLatitude(searchBeanList.get(0).getLatitude());
                mSelectAddressModel.setLongitude(searchBeanList.get(0).getLongitude());
                mSelectAddressModel.setProvince(searchBeanList.get(0).getProvinceName());
                mSelectAddressModel.setCity(searchBeanList.get(0).getCityName());
                mSelectAddressModel.setArea(searchBeanList.get(0).getAreaName());
                mSelectAddressModel.setText(searchBeanList.get(0).getText());
                mSelectAddressModel.setTitle(searchBeanList.get(0).getTitle());
            } else {
                mSelectAddressModel.setLatitude(latitude);
                mSelectAddressModel.setLongitude(longitude);
                mSelectAddressModel.setProvince(province);
                mSelectAddressModel.setCity(cityName);
                mSelectAddressModel.setArea(area);
                mSelectAddressModel.setText(text);
                mSelectAddressModel.setTitle(s);
            }
            // The selection leaves through EventBus, not as an activity result, and the screen
            // closes right after.
            EventBusUtil.post(mSelectAddressModel);
            finish();
        }
    }


    /**
     * Reuses or creates the shared task bound to this result adapter, with a city-limited query.
     */
    private void search(String s) {
        InputTask.getInstance(this, poiSearchListAdapter).onSearch(s, cityString, true);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        // Only SearchResult events are handled, and other events are ignored.
        if (event instanceof SearchResult) {
            // Empty text: results from a search that finished late are wiped, and history is shown
            // if it has entries.
            if (TextUtils.isEmpty(mEtAddress.getText().toString().trim())) {
                if (historyAddrs.size() > 0) {
                    mLlHistory.setVisibility(View.VISIBLE);
                }
                poiSearchListAdapter.getData().clear();
                poiSearchListAdapter.notifyDataSetChanged();
            } else {
                // Text present: history appears only if the search found nothing and history has
                // entries, and it is hidden once results exist.
                if (poiSearchListAdapter.getData().size() == 0) {
                    if (historyAddrs.size() > 0) {
                        mLlHistory.setVisibility(View.VISIBLE);
                    }
                } else {
                    mLlHistory.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the shared task so the next getInstance builds one with a new context and adapter.
        InputTask.mInstance = null;
    }

    @Override
    public void onSelected(POISearchBean item) {
        SelectAddressModel addressModel = new SelectAddressModel();
        addressModel.setType(type);
        addressModel.setLatitude(item.getLatitude());
        addressModel.setLongitude(item.getLongitude());
        addressModel.setProvince(item.getProvinceName());
        addressModel.setCity(item.getCityName());
        addressModel.setArea(item.getAreaName());
        addressModel.setText(item.getText());
        addressModel.setTitle(item.getTitle());
        EventBusUtil.post(addressModel);
        finish();
    }
}
