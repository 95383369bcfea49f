/*
 * Lists pending fleet applications and lets the shipper answer each one. afterCreate resolves the
 * shipper id, wires the adapter's button clicks to deal and calls loadList; loadList refills mList
 * from the server and toggles the empty text, and a successful deal calls loadList again. mList is
 * handed to the adapter at construction and is never reassigned, only cleared and refilled before
 * notifyDataSetChanged.
 */
package com.torroria.ylgj.android;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.adapter.DriverToApplyForAdapter;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.model.DriverToApplyForPayload;
import com.torroria.ylgj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Drivers who asked to join the shipper's fleet ("司机申请"). Opened with extra "fbzId" (the
 * shipper); each row can be agreed to or refused, after which the list is loaded again. Any
 * decision sets RESULT_OK, so a caller that started it for a result reloads its fleet.
 */
public class DriverToApplyActivity extends BaseActivity {

    /** Agree / refuse flags of fleet/auditingCyz. */
    private static final int AGREE = 1;
    /**
     * AGREE is also compared in deal to pick the toast text, so the two values must stay distinct.
     */
    private static final int REFUSE = 0;
    /** The application was sent by the driver. */
    private static final int SPONSOR_DRIVER = 1;

    private RecyclerView mRvList;
    private TextView mTvEmpty;
    private DriverToApplyForAdapter mAdapter;
    private final List<DriverToApplyForPayload.Convey> mList = new ArrayList<>();
    /**
     * The shipper whose fleet is shown; every list and decision request sends it.
     */
    private String mFbzId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_to_apply;
    }

    @Override
    protected String getPageName() {
        return "司机申请";
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "司机申请");
        mFbzId = getIntent().getStringExtra("fbzId");
        // A missing or empty extra falls back to the signed-in user's id, so the screen also works
        // when opened without one.
        if (TextUtils.isEmpty(mFbzId)) {
            mFbzId = ConfigUser.getInstance().getUserId();
        }
        mRvList = (RecyclerView) findViewById(R.id.rv_driver_to_apply);
        mTvEmpty = (TextView) findViewById(R.id.tv_driver_to_apply_empty);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DriverToApplyForAdapter(mList, this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A position outside mList (for example after a reload emptied it) is ignored
                // rather than indexing past the end.
                if (position < 0 || position >= mList.size()) {
                    return;
                }
                DriverToApplyForPayload.Convey convey = mList.get(position);
                int id = view.getId();
                // Only the two button ids act; clicks on any other child view do nothing.
                if (id == R.id.btn_agree) {
                    deal(convey, AGREE);
                } else if (id == R.id.btn_refused) {
                    deal(convey, REFUSE);
                }
            }
        });
        mRvList.setAdapter(mAdapter);
        loadList();
    }

    private void loadList() {
        showLoadingDialog();
        // Sends the shipper id with "1" and "100" as text; each load makes only this one request.
        bind(getDataLayer().getFreightDataSource().getDriverToApplyList(mFbzId, "1", "100"))
                .subscribe(new SimpleNextObserver<DriverToApplyForPayload>() {
                    @Override
                    public void onNext(DriverToApplyForPayload payload) {
                        hideLoadingDialog();
                        // Cleared before filling so a reload replaces the rows instead of
                        // appending; a null payload leaves the list empty.
                        mList.clear();
                        if (payload != null) {
                            mList.addAll(conveys(payload.getData()));
                        }
                        // The adapter is told after mList changes, then the empty text shows only
                        // when no rows remain.
                        mAdapter.notifyDataSetChanged();
                        mTvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        // On failure the old rows stay, so the empty text appears only if there
                        // were none before.
                        mTvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                        ToastUtil.show(DriverToApplyActivity.this, "获取申请列表失败");
                    }
                });
    }

    /**
     * The applications carried in "data": a list of Convey, or the same list as JSON text.
     */
    private static List<DriverToApplyForPayload.Convey> conveys(Object data) {
        List<DriverToApplyForPayload.Convey> list = new ArrayList<>();
        // Rows come either as a list already holding Convey objects or as JSON text; elements that
        // are not Convey are dropped, and any other kind of data gives an empty list.
        if (data instanceof List) {
            for (Object o : (List<?>) data) {
                if (o instanceof DriverToApplyForPayload.Convey) {
                    list.add((DriverToApplyForPayload.Convey) o);
                }
            }
        } else if (data instanceof String && !TextUtils.isEmpty((String) data)) {
            // Gson throws a runtime exception on malformed JSON; catching it turns a bad body into
            // an empty list instead of a crash.
            try {
                List<DriverToApplyForPayload.Convey> parsed = new Gson().fromJson((String) data,
                        new TypeToken<List<DriverToApplyForPayload.Convey>>() {
                        }.getType());
                if (parsed != null) {
                    list.addAll(parsed);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    private void deal(DriverToApplyForPayload.Convey convey, final int agree) {
        // Without a driver id there is nothing to send, so the tap is ignored.
        if (convey == null || TextUtils.isEmpty(convey.getCyzId())) {
            return;
        }
        showLoadingDialog();
        // Sends the driver id, this shipper, the decision (1 or 0) and SPONSOR_DRIVER.
        bind(getDataLayer().getFreightDataSource().getDealDriverApply(convey.getCyzId(), mFbzId, agree, SPONSOR_DRIVER))
                .subscribe(new SimpleNextObserver<DriverToApplyForPayload>() {
                    @Override
                    public void onNext(DriverToApplyForPayload payload) {
                        hideLoadingDialog();
                        // Success is the text state "0"; any other state or a null payload shows
                        // the server message, or a fixed text when there is none.
                        if (payload != null && "0".equals(payload.getState())) {
                            ToastUtil.show(DriverToApplyActivity.this, agree == AGREE ? "已同意" : "已拒绝");
                            // Set before reloading, so the result stays OK even if the reload then
                            // fails.
                            setResult(Activity.RESULT_OK);
                            // Reloads instead of removing the row locally, so the list matches the
                            // server after the decision.
                            loadList();
                        } else {
                            ToastUtil.show(DriverToApplyActivity.this,
                                    payload == null || TextUtils.isEmpty(payload.getMessage()) ? "操作失败" : payload.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        // No reload on error: the row stays so the user can try again.
                        ToastUtil.show(DriverToApplyActivity.this, "操作失败");
                    }
                });
    }
}
