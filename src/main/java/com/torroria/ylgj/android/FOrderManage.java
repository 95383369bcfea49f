/*
 * Shows the current user's freight records in one ListView as three tabs: posted goods sources,
 * orders in progress, and all orders. The three tab buttons belong to the host activity's layout.
 * onCreateView sets up the list and refresh widget, then the tabs, then loads tab 0. Every reload
 * goes through tabChanged: on a tab click, a pull-to-refresh, the fragment being shown again, or
 * an activity result of 1. tabChanged restyles the tabs, detaches the adapter and sends a GET
 * request for the current tab; its callback stores the parsed array in that tab's field and
 * attaches the matching adapter, whose rows read that field. mCurPage is the shared state:
 * callbacks drop responses for a tab that is no longer selected, and item clicks use it to pick
 * the array and the detail screen.
 */
package com.torroria.ylgj.android;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.MoneyUtil;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.common.router.ylgj.shiporder.SourceDetailRoute;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.js.JA;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.torroria.ylgj.widget.pullview.PullView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 订单管理
 */
@Deprecated
public class FOrderManage extends BaseFragment implements Constants {
    /**
     * Root view inflated in onCreateView; initContent and initTab find their child views in it, so
     * both must run after inflation.
     */
    View mLayout;
    MyRequireAdapter mMyRequireAdapter;
    DoingOrderAdapter mDoingAdapter;
    AllOrderAdapter mAllAdapter;
    JA mDateSet;
    /**
     * One parsed array per tab, each read by its adapter on every getCount and getView. Replacing
     * the field and calling notifyDataSetChanged is enough to show new rows. Each field stays null
     * until its tab's first successful response, and the adapter is created only after that, so
     * getCount never reads a null field.
     */
    JA mMyRequireData;
    JA mDoingData;
    JA mAllData;
    ListView listView;
    PullView pullView;
    SwipeRefreshLayout refreshLayout;
    private final String TAG = "FOrderManage";
    /**
     * Unselected (white) and selected (orange) text colours, read from resources at the end of
     * initTab and used for both label lists.
     */
    private int tabdefaulttxcl;
    private int tabcheckedtxcl;
    /**
     * Tab labels inside this fragment's layout; tabChanged resets the one at mLastPage and
     * highlights the one at mCurPage.
     */
    private List<TextView> tabtvList = new ArrayList<>();
    /**
     * The three tab buttons, looked up in the activity rather than mLayout. List index 0, 1 or 2
     * matches the mCurPage value it selects.
     */
    private List<TextView> tabivList = new ArrayList<>();
    private List<View> tabVList = new ArrayList<>();
    /**
     * mCurPage is the selected tab, 0 to 2, and decides which request, adapter and click target
     * apply. mLastPage is the tab whose label colour the next tabChanged resets.
     */
    private int mLastPage = 0;
    private int mCurPage = 0;
    /**
     * Deferred reload: a message with what 1 runs tabChanged on the thread that created the
     * fragment, after the code that posted it has returned. Any other what value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1)
                tabChanged();
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.fra_ordermanage, container, false);
        // Order matters here. initContent sets listView and refreshLayout, and initTab fills the
        // tab lists and colours. tabChanged dereferences all of them, so the first load must come
        // last. It loads tab 0 because mCurPage starts at 0.
        initContent();
        initTab();
        tabChanged();
        return mLayout;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The reload is posted rather than called directly. By the time the handler runs it,
        // mCurPage has already been reset to 0 below, so a re-shown fragment always reopens on tab
        // 0. mLastPage takes the previous tab so that tab's label colour is cleared.
        if (!hidden) {// 要处理的内容相当于onResume！显示出来了！
            Message msg = handler.obtainMessage();
            msg.what = 1;// 重新加载当前tab
            handler.sendMessage(msg);
            // The buttons belong to the activity, so their labels are set again each time this
            // fragment becomes visible.
            tabivList.get(0).setText(getString(R.string.myrequires));
            tabivList.get(1).setText(getString(R.string.doingorders));
            tabivList.get(2).setText(getString(R.string.myallorders));
            mLastPage = mCurPage;
            mCurPage = 0;

            // New listeners replace any click listeners the activity's buttons carry, so clicks
            // lead back to this fragment's tab switching.
            for (int i = 0; i < tabivList.size(); i++) {
                tabivList.get(i).setOnClickListener(new TabOnClickListener(i));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 reloads the current tab; any other code leaves the list unchanged.
        if (resultCode == 1)//需要重新加载
            tabChanged();
    }

    private void initTab() {
        tabtvList.add((TextView) mLayout.findViewById(R.id.tab_0_tv));
        tabtvList.add((TextView) mLayout.findViewById(R.id.tab_1_tv));
        tabtvList.add((TextView) mLayout.findViewById(R.id.tab_2_tv));

        // These views are looked up in the activity, so the activity's layout must already contain
        // them when onCreateView runs.
        tabivList.add((TextView) getActivity().findViewById(R.id._btn_left));
        tabivList.add((TextView) getActivity().findViewById(R.id._btn_mid));
        tabivList.add((TextView) getActivity().findViewById(R.id._btn_right));

        tabivList.get(0).setText(getString(R.string.myrequires));
        tabivList.get(1).setText(getString(R.string.doingorders));
        tabivList.get(2).setText(getString(R.string.myallorders));

        tabVList.add(mLayout.findViewById(R.id.tab_0_li));
        tabVList.add(mLayout.findViewById(R.id.tab_1_li));
        tabVList.add(mLayout.findViewById(R.id.tab_2_li));
        // Each listener captures its loop index, so button i selects tab i.
        for (int i = 0; i < tabivList.size(); i++) {
            tabivList.get(i).setOnClickListener(new TabOnClickListener(i));
        }
        Resources res = getResources();
        tabdefaulttxcl = res.getColor(R.color.bg_white);
        tabcheckedtxcl = res.getColor(R.color.txcl_orange);
    }

    private void tabChanged() {

        // Detaching the old adapter empties the list while the request is pending. Otherwise a
        // click on an old row would take its position from the previous tab's list but index the
        // new tab's array, because onItemClick switches on mCurPage.
        listView.setAdapter(null);
        tabtvList.get(mLastPage).setTextColor(tabdefaulttxcl);
        tabtvList.get(mCurPage).setTextColor(tabcheckedtxcl);
        // Example: user id "42" gives "?fbzId=42&page=1&rows=1000", appended to the tab's
        // endpoint. Only page 1 is requested, with rows 1000; nothing here asks for a later page.
        String userId = ConfigUser.getInstance().getUserId();
        String getData = "?fbzId=" + userId + "&page=1&rows=1000";
        // The spinner is stopped by a success callback that passes its tab check, or by any
        // failure callback.
        refreshLayout.setRefreshing(true);
        // Each case gives its own button the press drawable, resets the other two to the normal
        // drawable, sets the text colours, then sends the tab's request.
        switch (mCurPage) {
            case 0:
                tabivList.get(mCurPage)
                        .setBackgroundDrawable(
                                getResources().getDrawable(
                                        R.drawable.left_press));
                tabivList
                        .get(1)
                        .setBackgroundDrawable(
                                getResources().getDrawable(
                                        R.drawable.mid_normal));
                tabivList
                        .get(2)
                        .setBackgroundDrawable(
                                getResources().getDrawable(
                                        R.drawable.right_normal));

                tabivList.get(mCurPage).setTextColor(tabcheckedtxcl);
                tabivList.get(1).setTextColor(tabdefaulttxcl);
                tabivList.get(2).setTextColor(tabdefaulttxcl);
                jsonRequest(Request.Method.GET, MYREQUIREMENT + getData, null,
                        TAG, new BaseFragment.RequestCallback() {
                            @Override
                            public void onRequestSuccess(Object response) {
                                // Drops a response that arrives after the user has left tab 0. The
                                // spinner is then left for the newer request's callbacks to stop.
                                if (mCurPage != 0)
                                    return;
                                refreshLayout.setRefreshing(false);
                                JSON json = new JSON((JSONObject) response);

                                // Tab 0 reads its array from "rows"; tabs 1 and 2 read theirs from
                                // "bids".
                                mMyRequireData = new JA(json
                                        .getString("rows"));
                                // The adapter is created once and kept. tabChanged detached it, so
                                // the else branch reattaches it before notifying.
                                if (mMyRequireAdapter == null) {
                                    mMyRequireAdapter = new MyRequireAdapter();
                                    listView.setAdapter(mMyRequireAdapter);
                                } else {
                                    listView.setAdapter(mMyRequireAdapter);
                                    mMyRequireAdapter.notifyDataSetChanged();
                                }

                            }

                            @Override
                            public void onRequestFailed(int id, String msg) {
                                // On failure the previous array stays in the field, but the list
                                // stays empty because its adapter was detached and is not
                                // reattached.
                                refreshLayout.setRefreshing(false);
                            }
                        });
                break;
            case 1:
                tabivList.get(0)
                        .setBackgroundDrawable(
                                getResources().getDrawable(
                                        R.drawable.left_normal));
                tabivList
                        .get(mCurPage)
                        .setBackgroundDrawable(
                                getResources().getDrawable(
                                        R.drawable.mid_press));
                tabivList
                        .get(2)
                        .setBackgroundDrawable(
                                getResources().getDrawable(
                                        R.drawable.right_normal));

                tabivList.get(0).setTextColor(tabdefaulttxcl);
                tabivList.get(mCurPage).setTextColor(tabcheckedtxcl);
                tabivList.get(2).setTextColor(tabdefaulttxcl);
                jsonRequest(Request.Method.GET, EXECUTEBID + getData, null,
                        TAG, new BaseFragment.RequestCallback() {
                            @Override
                            public void onRequestSuccess(Object response) {
                                // Same stale-response check as tab 0, keyed to tab 1.
                                if (mCurPage != 1)
                                    return;
                                refreshLayout.setRefreshing(false);
                                JSON json = new JSON((JSONObject) response);

                                // Tab 1 reads "bids" from the in-progress endpoint;
                                // DoingOrderAdapter reads this field.
                                mDoingData = new JA(json
                                        .getString("bids"));

                                // Same create-once, reattach-then-notify pattern as tab 0.
                                if (mDoingAdapter == null) {
                                    mDoingAdapter = new DoingOrderAdapter();
                                    listView.setAdapter(mDoingAdapter);
                                } else {
                                    listView.setAdapter(mDoingAdapter);
                                    mDoingAdapter.notifyDataSetChanged();
                                }

                            }

                            @Override
                            public void onRequestFailed(int id, String msg) {
                                refreshLayout.setRefreshing(false);
                            }
                        });
                break;
            case 2:
                tabivList.get(0)
                        .setBackgroundDrawable(
                                getResources().getDrawable(
                                        R.drawable.left_normal));
                tabivList
                        .get(1)
                        .setBackgroundDrawable(
                                getResources().getDrawable(
                                        R.drawable.mid_normal));
                tabivList
                        .get(mCurPage)
                        .setBackgroundDrawable(
                                getResources().getDrawable(
                                        R.drawable.right_press));
                tabivList.get(0).setTextColor(tabdefaulttxcl);
                tabivList.get(1).setTextColor(tabdefaulttxcl);
                tabivList.get(mCurPage).setTextColor(tabcheckedtxcl);
                jsonRequest(Request.Method.GET, ALLBID + getData, null, TAG, new BaseFragment.RequestCallback() {
                    @Override
                    public void onRequestSuccess(Object response) {
                        // Same stale-response check, keyed to tab 2.
                        if (mCurPage != 2)
                            return;
                        refreshLayout.setRefreshing(false);
                        JSON json = new JSON((JSONObject) response);

                        mAllData = new JA(
                                json.getString("bids"));

                        // Same create-once, reattach-then-notify pattern as the other tabs.
                        if (mAllAdapter == null) {
                            mAllAdapter = new AllOrderAdapter();
                            listView.setAdapter(mAllAdapter);
                        } else {
                            listView.setAdapter(mAllAdapter);
                            mAllAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onRequestFailed(int id, String msg) {
                        refreshLayout.setRefreshing(false);
                    }
                });
                break;
        }

    }

    private void initContent() {
        refreshLayout = (SwipeRefreshLayout) mLayout.findViewById(cn.torroria.wallet.R.id.swipe_refresh_layout);
        // Pull-to-refresh reloads whichever tab is current, through the same tab check and spinner
        // handling.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                tabChanged();
            }
        });
        listView = (ListView) mLayout.findViewById(R.id._lv);
        // A click position indexes the current tab's array directly. This holds because each
        // adapter shows its array in order, one row per element.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (mCurPage) {
                    case 0:
                        SRouter.nav(new SourceDetailRoute(mMyRequireData.getObject(position).getString("id")));
                        break;
                    case 1:
                        SRouter.nav(new OrderDetailRoute(mDoingData.getObject(position).getString("id")));
                        break;
                    case 2:
                        String orderStateShow = mAllData.getObject(position).getString("orderStateShow");
                        // In the all-orders tab, a row whose state label is exactly "运输结束"
                        // (transport ended) opens OrderDetailActivity, with the row id under
                        // "bidId". Any other label, including a missing one, goes through the
                        // router's order detail route.
                        if (!"运输结束".equals(orderStateShow)) {
                            SRouter.nav(new OrderDetailRoute(mAllData.getObject(position).getString("id")));
                        } else {
                            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                            intent.putExtra("bidId", mAllData.getObject(position).getString("id"));
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    // 我的货源adapter
    private class MyRequireAdapter extends BaseAdapter {

        /**
         * The holder is a field reused across getView calls. It is always reloaded from the row's
         * tag before use, so each row binds to its own cached views.
         */
        MyRequireViewHolder holder;

        @Override
        public int getCount() {
            return mMyRequireData.length();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the JSON row; click handling reads the arrays
            // directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // A row is inflated, and its child views cached in a holder stored as its tag, only
            // when there is no recycled view to reuse.
            if (view == null) {
                holder = new MyRequireViewHolder();
                view = LayoutInflater.from(getActivity()).inflate(
                        R.layout.il_ordermanage_myrequire, null);
                holder.tvDepature = view.findViewById(R.id._tv_depature);
                holder.tvDest = view.findViewById(R.id._tv_dest);
                holder.tvSourceType = view.findViewById(R.id._tv_sourcetype);
                holder.tvWeight = view.findViewById(R.id._tv_weight);
                holder.tvPrice = view.findViewById(R.id._tv_price);
                holder.liPrice = view.findViewById(R.id._li_price);
                holder.tvPriceDiscusspersonally = view.findViewById(R.id._tv_price_discusspersonally);
                holder.tvDeliveryTime = view.findViewById(R.id._tv_deliverytime);
                holder.tvQuality = view.findViewById(R.id._tv_quality);
                holder.tvConfirmNum = view.findViewById(R.id._tv_confirmNum);
                holder.tvFilishWeight = view.findViewById(R.id.finishWeight);
                holder.tvUnit = view.findViewById(R.id._tv_unit);
                holder.tvPublishScope = view.findViewById(R.id._tv_publish_scope);
                view.setTag(holder);
            }
            holder = (MyRequireViewHolder) view.getTag();

            JSON item = mMyRequireData.getObject(position);
            // For a missing element the view is returned without binding, so it keeps whatever it
            // displayed before.
            if (item == null) {
                return view;
            }

            holder.tvDeliveryTime.setText(item.getString("createDate"));

            // 货物名称 货物重量
            holder.tvSourceType.setText(item.getString("goodsName"));
            // reqType "0" gives the unit 吨 (tonnes); any other value, including null, gives 方
            // (cubic metres). Weight and finished weight are both passed to MoneyUtil with 2 as
            // the scale argument.
            String requestType = item.getString("reqType");
            if ("0".equals(requestType))
                holder.tvWeight.setText("共" + MoneyUtil.formatToStringHalfUp(item.getString("weight"), 2) + "吨");
            else
                holder.tvWeight.setText("共" + MoneyUtil.formatToStringHalfUp(item.getString("weight"), 2) + "方");
            if ("0".equals(requestType))
                holder.tvFilishWeight.setText(MoneyUtil.formatToStringHalfUp(item.getString("finishWeight"), 2) + "吨");
            else
                holder.tvFilishWeight.setText(MoneyUtil.formatToStringHalfUp(item.getString("finishWeight"), 2) + "方");

            // 价格 是否协商
            String tvPriceDisSonally = item.getString("priceType");
            // priceType chooses the price display. "0" shows the price plus (含税) (tax included)
            // with the unit view visible. "1" hides the price block and shows the negotiable
            // label. Any other value appends a per-unit suffix and hides the unit view; for
            // example, price "30" with reqType "1" becomes "30元/方".
            if ("0".equals(tvPriceDisSonally)) {
                holder.tvPriceDiscusspersonally.setVisibility(View.GONE);

                holder.tvPrice.setText(item.getString("price") + "(含税)");
                holder.liPrice.setVisibility(View.VISIBLE);
                holder.tvUnit.setVisibility(View.VISIBLE);
            } else if ("1".equals(tvPriceDisSonally)) {
                holder.tvPriceDiscusspersonally.setVisibility(View.VISIBLE);
                holder.liPrice.setVisibility(View.GONE);
            } else {
                if ("0".equals(requestType))
                    holder.tvPrice.setText(item.getString("price") + "元/吨");
                else
                    holder.tvPrice.setText(item.getString("price") + "元/方");
                holder.tvPriceDiscusspersonally.setVisibility(View.GONE);
                holder.liPrice.setVisibility(View.VISIBLE);
                holder.tvUnit.setVisibility(View.GONE);
            }

            // Each address joins the area and its detail with a dot: "A" and "B" become "A.B".
            holder.tvDepature.setText(item.getString("startAddress") + "." + item.getString("startAddressDetail"));
            holder.tvDest.setText(item.getString("arriveAddress") + "." + item.getString("arriveAddressDetail"));

            // The publish scope label and the two count fields are shown as returned, without
            // formatting.
            holder.tvPublishScope.setText(item.getString("publishScopeShow"));
            holder.tvQuality.setText(item.getString("bidCyzCnt"));
            holder.tvConfirmNum.setText(item.getString("confirmCyzCnt"));

            return view;
        }

    }

    // 执行中的运单
    private class DoingOrderAdapter extends BaseAdapter {

        /**
         * Shared holder field, reloaded from the row's tag on every call, as in MyRequireAdapter.
         */
        DoingOrderViewHolder holder;

        @Override
        public int getCount() {
            return mDoingData.length();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the row; clicks read mDoingData directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                holder = new DoingOrderViewHolder();
                view = LayoutInflater.from(getActivity()).inflate(
                        R.layout.il_ordermanage_doingorder, null);
                holder.tvOrderNum = view.findViewById(R.id._tv_ordernum);
                holder.tvSourceType = view.findViewById(R.id._tv_sourcetype);
                holder.tvWeight = view.findViewById(R.id._tv_weight);
                holder.tvAddress = view.findViewById(R.id._tv_address);
                holder.tvUnloadAddress = view.findViewById(R.id._tv_unloadaddress);
                holder.tvPrice = view.findViewById(R.id._tv_price);
                holder.liPrice = view.findViewById(R.id._li_price);
                holder.tvPriceDiscussperSonally = view.findViewById(R.id._tv_price_discusspersonally);
                holder.tvDeliveryTime = view.findViewById(R.id._tv_deliverytime);
                holder.tvAddress = view.findViewById(R.id._tv_address);
                holder.tvOrderState = view.findViewById(R.id._tv_orderstate);
                holder.tvLocalAddress = view.findViewById(R.id._tv_localaddress);
                holder.tvUnit = view.findViewById(R.id._tv_unit);
                view.setTag(holder);
            }
            holder = (DoingOrderViewHolder) view.getTag();

            // A missing element leaves the row as it was, as in the other adapters.
            JSON item = mDoingData.getObject(position);
            if (item == null) {
                return view;
            }

            // In-progress rows show deliverTime and the server's state label, where tab 0 shows
            // createDate.
            holder.tvDeliveryTime.setText(item.getString("deliverTime"));
            holder.tvOrderState.setText(item.getString("orderStateShow"));

            holder.tvSourceType.setText(item.getString("goodsName"));
            String requestType = item.getString("reqType");
            // bidWeight is shown raw, with the unit chosen by reqType as in tab 0 but without
            // MoneyUtil formatting.
            if ("0".equals(requestType))
                holder.tvWeight.setText(item.getString("bidWeight") + "吨");
            else
                holder.tvWeight.setText(item.getString("bidWeight") + "方");

            holder.tvOrderNum.setText(item.getString("bidId"));

            // 价格 是否协商
            String tvPriceDisSonally = item.getString("payTotal");
            // A payTotal that CharacterCheck.isNull reports as empty shows the negotiable label in
            // place of the price block. Otherwise the total is shown as returned.
            if (CharacterCheck.isNull(tvPriceDisSonally)) {
                holder.tvPriceDiscussperSonally.setVisibility(View.VISIBLE);

                holder.liPrice.setVisibility(View.GONE);
            } else {
                holder.tvPriceDiscussperSonally.setVisibility(View.GONE);

                holder.tvPrice.setText(tvPriceDisSonally);
                holder.liPrice.setVisibility(View.VISIBLE);
            }

            holder.tvAddress.setText(item.getString("startAddress") + "." + item.getString("startAddressDetail"));
            holder.tvUnloadAddress.setText(item.getString("arriveAddress") + "." + item.getString("arriveAddressDetail"));

            // A missing current location shows the placeholder 暂未获取到位置 (position not yet
            // obtained).
            if (CharacterCheck.isNull(item.getString("curLocation"))) {
                holder.tvLocalAddress.setText("暂未获取到位置");
            } else {
                holder.tvLocalAddress.setText(item.getString("curLocation"));
            }

            return view;
        }
    }

    // 全部运单
    private class AllOrderAdapter extends BaseAdapter {

        /**
         * Shared holder field, reloaded from the row's tag on every call.
         */
        AllOrderViewHolder holder;

        @Override
        public int getCount() {
            return mAllData.length();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the row; clicks read mAllData directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                holder = new AllOrderViewHolder();
                view = LayoutInflater.from(getActivity()).inflate(
                        R.layout.il_ordermanage_myallorder, null);
                holder.tvOrderNum = view.findViewById(R.id._tv_ordernum);
                holder.tvSourceType = view.findViewById(R.id._tv_sourcetype);
                holder.tvWeight = view.findViewById(R.id._tv_weight);
                holder.tvAddress = view.findViewById(R.id._tv_address);
                holder.tvUnloadAddress = view.findViewById(R.id._tv_unloadaddress);
                holder.tvPrice = view.findViewById(R.id._tv_price);
                holder.liPrice = view.findViewById(R.id._li_price);
                holder.tvPriceDiscusspersonally = view.findViewById(R.id._tv_price_discusspersonally);
                holder.tvDeliveryTime = view.findViewById(R.id._tv_deliverytime);
                holder.tvOrderState = view.findViewById(R.id._tv_orderstate);
                holder.tvLocalAddress = view.findViewById(R.id._tv_localaddress);

                // The location row is cached so its visibility can follow orderState below.
                holder.llLocation = view.findViewById(R.id._ll_location);
                view.setTag(holder);
            }
            holder = (AllOrderViewHolder) view.getTag();

            // A missing element leaves the row as it was.
            JSON item = mAllData.getObject(position);
            if (item == null) {
                return view;
            }

            holder.tvDeliveryTime.setText(item.getString("deliverTime"));
            holder.tvOrderState.setText(item.getString("orderStateShow"));

            holder.tvSourceType.setText(item.getString("goodsName"));
            String requestType = item.getString("reqType");
            // Same unit rule as tab 1: reqType "0" gives 吨, anything else gives 方.
            if ("0".equals(requestType))
                holder.tvWeight.setText(item.getString("bidWeight") + "吨");
            else
                holder.tvWeight.setText(item.getString("bidWeight") + "方");

            holder.tvOrderNum.setText(item.getString("bidId"));

            // 价格 是否协商
            String tvPriceDisSonally = item.getString("payTotal");
            // Same emptiness test as tab 1, but here tvPrice itself is toggled. In the empty case
            // only tvPrice is hidden, and liPrice keeps whatever visibility the row already had.
            if (CharacterCheck.isNull(tvPriceDisSonally)) {
                holder.tvPriceDiscusspersonally.setVisibility(View.VISIBLE);
                holder.tvPrice.setVisibility(View.GONE);
            } else {
                holder.tvPriceDiscusspersonally.setVisibility(View.GONE);
                holder.tvPrice.setVisibility(View.VISIBLE);
                holder.tvPrice.setText(tvPriceDisSonally);
                holder.liPrice.setVisibility(View.VISIBLE);
            }

            holder.tvAddress.setText(item.getString("startAddress") + "." + item.getString("startAddressDetail"));
            holder.tvUnloadAddress.setText(item.getString("arriveAddress") + "." + item.getString("arriveAddressDetail"));

            // Same location placeholder rule as tab 1.
            if (CharacterCheck.isNull(item.getString("curLocation"))) {
                holder.tvLocalAddress.setText("暂未获取到位置");
            } else {
                holder.tvLocalAddress.setText(item.getString("curLocation"));
            }

            // orderState "4", "5" or "6" hides the location row; any other value, including null,
            // shows it. Both branches set visibility, so recycled rows are reset.
            String orderState = item.getString("orderState");
            if ("4".equals(orderState) || "5".equals(orderState) || "6".equals(orderState)) {
                holder.llLocation.setVisibility(View.GONE);
            } else {
                holder.llLocation.setVisibility(View.VISIBLE);
            }

            return view;
        }
    }

    // 全部运单
    static class AllOrderViewHolder {
        /**
         * Cached child views of one all-orders row, stored as the row's tag by AllOrderAdapter.
         */
        TextView tvOrderNum, tvSourceType, tvWeight, tvAddress, tvPrice,
                tvPriceDiscusspersonally, tvDeliveryTime, tvDepaTure, tvDest,
                tvOrderState, tvUnloadAddress, tvLocalAddress;
        View liPrice;
        View llLocation;
    }

    // 执行中的运单
    static class DoingOrderViewHolder {
        /**
         * Cached child views of one in-progress row, stored as the row's tag by DoingOrderAdapter.
         */
        TextView tvOrderNum, tvSourceType, tvWeight, tvAddress, tvPrice,
                tvPriceDiscussperSonally, tvDeliveryTime, tvDepature,
                tvOrderState, tvUnloadAddress, tvLocalAddress, tvUnit;
        View liPrice;
    }

    // 我的货源
    static class MyRequireViewHolder {
        /**
         * Cached child views of one goods-source row, stored as the row's tag by MyRequireAdapter.
         */
        TextView tvSourceType, tvWeight, tvPrice, tvPriceDiscusspersonally,
                tvDeliveryTime, tvDepature, tvDest, tvUnit, tvQuality,
                tvConfirmNum, tvFilishWeight, tvPublishScope;
        View liPrice;
        TextView tvAddress;
    }

    // tab点击事件监听
    private class TabOnClickListener implements View.OnClickListener {
        /**
         * Tab index fixed at construction, 0 to 2, as assigned by initTab and onHiddenChanged.
         */
        private int index = 0;

        public TabOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // Clicking the selected tab does nothing, so it is not reloaded; pull-to-refresh
            // reloads it instead.
            if (mCurPage == index)
                return;
            // Saving the old tab lets tabChanged reset that tab's label colour before highlighting
            // the new one.
            mLastPage = mCurPage;
            mCurPage = index;
            tabChanged();
        }
    }
}
