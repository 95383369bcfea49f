/*
 * Lets the user search for a place with AMap's PoiSearch inside the city passed in the arguments,
 * then pick one result. The pick is published as a DeliverDetailedChooseData on the Apollo bus
 * under "deliver_select_detailed_address", and the dialog then closes. A search can start from the
 * toolbar's right button, from the state layout's error view, or from a 600 ms debounced stream of
 * edits to the toolbar's input. Each of these calls gaodeSDKQuery, which puts the state layout
 * into loading and starts an asynchronous query. The query's callback, onPoiSearched, then
 * switches the layout to content, empty or error.
 */
package com.torroria.ylgj.android.publish;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.capa.CapaLayout;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.DeliverDetailedChooseData;
import com.torroria.ylgj.utils.AppContext;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class DetailedAddressSelectionDialogFragment extends BaseFullDialogFragment implements PoiSearch.OnPoiSearchListener {
    SimpleToolBar mToolBar;
    TextView mTvCity;
    RecyclerView mRcvAddressPick;
    CapaLayout mStateLayout;

    private AddressAdapter mAddressAdapter;
    private EditText etCenter;

    /**
     * Stores the three values under "isStart", "cityName" and "cityChoice". cityName limits the
     * search, cityChoice is only shown in mTvCity, and isStart is copied into the published
     * result.
     */
    public static DetailedAddressSelectionDialogFragment newInstance(boolean start, String city, String cityChoice) {
        Bundle args = new Bundle();
        args.putBoolean("isStart", start);
        args.putString("cityName", city);
        args.putString("cityChoice", cityChoice);

        DetailedAddressSelectionDialogFragment fragment = new DetailedAddressSelectionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.fragment_dialog_address_pick;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        iniToolbar();
        initStateLayout();
        initRecyclerView();
        initEditTextSearch();
    }

    private void iniToolbar() {
        // The left toolbar action just dismisses, so no address is emitted on that path.
        mToolBar.backMode(this, "");

        mToolBar.setListener(new SimpleToolBar.SimpleClickListener() {
            @Override
            public void onTvLeftClick(TextView tvLeft) {
                dismiss();
            }
        });
        mToolBar.inputMode();
        mToolBar.getEtCenter().setHint("请输入如 重庆 物流中心");
        mTvCity.setText(String.format("当前选择城市 %s", getArguments().getString("cityChoice")));

        etCenter = mToolBar.getEtCenter();
        mToolBar.getTvRight().setText("搜索");
        mToolBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every space is removed before querying, so "a b" is searched as "ab". Input made
                // only of spaces starts no query.
                String keyword = mToolBar.getEtCenter().getText().toString().replace(" ", "");
                if (!TextUtils.isEmpty(keyword)) {
                    gaodeSDKQuery(keyword);
                }
            }
        });
        // Focuses the input and opens the soft keyboard as soon as the dialog is built.
        showKeyboard(etCenter);

    }

    private void initStateLayout() {
        mStateLayout.toContent();
        // Tapping the error view retries the query with whatever is currently in the input, spaces
        // removed.
        mStateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = mToolBar.getEtCenter().getText().toString().replace(" ", "");
                gaodeSDKQuery(keyword);
            }
        });

        // Casts the empty view to a ViewGroup and rewrites the text of each direct TextView child.
        // TextViews nested deeper keep their text.
        ViewGroup emptyView = (ViewGroup) mStateLayout.getEmptyView();
        for (int i = 0; i < emptyView.getChildCount(); i++) {
            View child = emptyView.getChildAt(i);
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                tv.setText("很抱歉，搜索不到您输入的地址");
            }
        }
    }

    private void initRecyclerView() {
        mAddressAdapter = new AddressAdapter(com.torroria.android.ylgj.R.layout.item_address_pick, new ArrayList<>());
        // Clicks are detected with BaseQuickAdapter's OnItemClickListener, which is added as an
        // item touch listener on the RecyclerView.
        mRcvAddressPick.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter != null) {
                    handleItemClick(adapter, position);
                }
            }
        });

        mRcvAddressPick.setLayoutManager(new LinearLayoutManager(AppContext.get()));
        mRcvAddressPick.setAdapter(mAddressAdapter);

    }

    /**
     * Builds the result from the tapped PoiItem: its LatLonPoint gives latitude and longitude, and
     * its snippet becomes the detailed text. An empty list or a null item returns without emitting
     * or dismissing.
     */
    private void handleItemClick(BaseQuickAdapter adapter, int position) {
        if (adapter.getData().size() == 0) {
            return;
        }
        PoiItem item = (PoiItem) adapter.getItem(position);
        if (item == null) {
            return;
        }
        DeliverDetailedChooseData data = new DeliverDetailedChooseData();
        data.setStart(getArguments().getBoolean("isStart"));
        data.setLatitude(item.getLatLonPoint().getLatitude());
        data.setLongitude(item.getLatLonPoint().getLongitude());
        data.setDetailed(item.getSnippet());


        // The event is emitted before dismiss, so subscribers get the address while this dialog is
        // still showing.
        Apollo.emit("deliver_select_detailed_address", data);
        dismiss();
    }

    private void gaodeSDKQuery(String keyword) {
        // The loading state stays until onPoiSearched shows the result.
        mStateLayout.toLoad();
        // Asks only for the first page of up to 100 results in the cityName city. Matches beyond
        // 100 are never listed.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", getArguments().getString("cityName"));
        query.setPageSize(100);
        query.setPageNum(1);
        PoiSearch poiSearch = null;
        // If the PoiSearch constructor throws AMapException, the trace is printed and no search is
        // started.
        try {
            poiSearch = new PoiSearch(getActivity(), query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        // Registering this fragment routes the asynchronous answer to onPoiSearched.
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // The second argument is AMap's result code. Any code other than CODE_AMAP_SUCCESS shows
        // the error view, and tapping that view retries.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            // The list is replaced only by a non-empty result; an empty result shows the empty view.
            if (poiResult != null && poiResult.getPois().size() > 0) {
                ArrayList<PoiItem> pois = poiResult.getPois();
                mAddressAdapter.setNewData(pois);
                mStateLayout.toContent();
            } else {
                mStateLayout.toEmpty();
            }
        } else {
            mStateLayout.toError();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Does nothing when given null. It makes the field focusable, requests focus, then asks
     * KeyboardUtils to show the soft input.
     */
    public void showKeyboard(EditText editText) {
        if (editText != null) {
            //设置可获得焦点
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            //请求获得焦点
            editText.requestFocus();
            //调用系统输入法
            KeyboardUtils.showSoftInput(editText);
        }
    }

    private void closeKeyboard() {
        KeyboardUtils.hideSoftInput(getActivity());
    }

    /**
     * Hides the soft keyboard when the fragment is destroyed, so it does not stay open over the
     * screen underneath.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        closeKeyboard();
    }


    /**
     * Turns each edit into a String and waits for 600 ms of quiet before passing on the latest
     * text. Typing "abc" quickly therefore starts one query for "abc", not three. Blank text is
     * dropped, and other text has its spaces removed before the query.
     */
    private void initEditTextSearch() {

        bind(RxTextView.textChanges(mToolBar.getEtCenter())
                .map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(CharSequence charSequence) throws Exception {
                        return charSequence.toString();
                    }
                })
                .debounce(600, TimeUnit.MILLISECONDS)).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {

                if (!TextUtils.isEmpty(s.replace(" ", ""))) {
                    gaodeSDKQuery(s.replace(" ", ""));
                }


            }
        });
    }

    @Override
    protected String getPageName() {
        return "发货选择地址";
    }
}
