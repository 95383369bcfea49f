/*
 * Lets the shipper search drivers by phone number and follow one of the matches. afterCreate wires
 * the search button to search(), which sends the user id and the typed number to
 * getRecentContactsList and refills mList, the list the adapter draws. Each row's add button
 * passes that row's driver to follow(), which calls setCollectDriver with FOLLOW. Both requests
 * show the loading dialog first and hide it in onNext and in onError alike.
 */
package com.torroria.ylgj.android.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsalix.apollo.core.Apollo;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.model.SearchDriverPayload;
import com.torroria.ylgj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a driver to "我的熟车": the shipper types the driver's phone number, picks the driver from
 * the matches and follows him. On success "ADD_KNOW_SOUCCESS" tells AttentionCarDriverActivity to
 * reload, and this screen closes.
 */
public class AddKnowCarActivity extends BaseActivity {

    /** setCollectDriver type: 1 follows, 2 unfollows. */
    private static final int FOLLOW = 1;

    private EditText mEtPhone;
    private TextView mTvEmpty;
    /**
     * Backs the adapter directly: search() clears and refills this same list in place, so
     * notifyDataSetChanged is enough and the adapter is never rebuilt.
     */
    private final List<SearchDriverPayload.DriverList> mList = new ArrayList<>();
    private BaseQuickAdapter<SearchDriverPayload.DriverList, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_know_car;
    }

    @Override
    protected String getPageName() {
        return "添加熟车";
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "添加熟车");
        mEtPhone = (EditText) findViewById(R.id.et_add_know_car_phone);
        mTvEmpty = (TextView) findViewById(R.id.tv_add_know_car_empty);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_add_know_car);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<SearchDriverPayload.DriverList, BaseViewHolder>(R.layout.item_add_know_car, mList) {
            @Override
            protected void convert(BaseViewHolder helper, SearchDriverPayload.DriverList item) {
                // Rows with an empty name show the placeholder "司机"; only the add button is
                // registered for child clicks, so tapping elsewhere on a row does nothing.
                helper.setText(R.id.tv_add_know_car_name, TextUtils.isEmpty(item.getName()) ? "司机" : item.getName());
                helper.setText(R.id.tv_add_know_car_tel, item.getTel());
                helper.addOnClickListener(R.id.tv_add_know_car_add);
            }
        };
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position that no longer fits mList, such as -1, before the
                // driver is read.
                if (position >= 0 && position < mList.size()) {
                    follow(mList.get(position));
                }
            }
        });
        rv.setAdapter(mAdapter);
        findViewById(R.id.btn_add_know_car_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    private void search() {
        // Trimmed, so a field holding only spaces counts as empty and never reaches the server.
        String tel = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            ToastUtil.show(this, "请输入司机手机号");
            return;
        }
        showLoadingDialog();
        // Sends the logged-in user id with the number; the result replaces the whole list rather
        // than adding to it.
        bind(getDataLayer().getFreightDataSource().getRecentContactsList(ConfigUser.getInstance().getUserId(), tel))
                .subscribe(new SimpleNextObserver<SearchDriverPayload>() {
                    @Override
                    public void onNext(SearchDriverPayload payload) {
                        hideLoadingDialog();
                        mList.clear();
                        // A null payload or null list is treated as no matches: the list stays
                        // empty and the empty-state text is shown.
                        if (payload != null && payload.getList() != null) {
                            mList.addAll(payload.getList());
                        }
                        mAdapter.notifyDataSetChanged();
                        mTvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the previous results stay on screen; only the dialog is
                        // hidden and a toast shown.
                        super.onError(e);
                        hideLoadingDialog();
                        ToastUtil.show(AddKnowCarActivity.this, "查询失败，请稍后重试");
                    }
                });
    }

    private void follow(SearchDriverPayload.DriverList driver) {
        // A driver without an id is skipped silently, with no dialog and no request.
        if (driver == null || TextUtils.isEmpty(driver.getCyzId())) {
            return;
        }
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().setCollectDriver(driver.getCyzId(), FOLLOW))
                .subscribe(new SimpleNextObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel apiModel) {
                        hideLoadingDialog();
                        // Success needs a non-null reply with isSuccess() true; otherwise the
                        // server message is shown, or "添加失败" when the reply or its message is
                        // missing.
                        if (apiModel != null && apiModel.isSuccess()) {
                            ToastUtil.show(AddKnowCarActivity.this, "添加成功");
                            // Emitted only on success; the listening screen must subscribe with
                            // exactly this string, spelling included.
                            Apollo.emit("ADD_KNOW_SOUCCESS");
                            finish();
                        } else {
                            ToastUtil.show(AddKnowCarActivity.this,
                                    apiModel == null || TextUtils.isEmpty(apiModel.getMessage()) ? "添加失败" : apiModel.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        ToastUtil.show(AddKnowCarActivity.this, "添加失败");
                    }
                });
    }
}
