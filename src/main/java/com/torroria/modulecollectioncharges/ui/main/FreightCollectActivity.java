/*
 * Lists the user's collection persons and lets them delete one. When opened with type 1, it also
 * lets them pick one and returns it. The presenter loads the list on every resume and on
 * pull-to-refresh or load-more, and reports back through getDateListResult, which switches between
 * the empty-state button area and the list. A delete goes through a confirmation dialog, then the
 * presenter, then delFreightCollet, which posts an event and reloads. Both set buttons open the
 * search screen.
 */
package com.torroria.modulecollectioncharges.ui.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.common.event.FreightCollectEvent;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.router.hcdh.dz.FreightCollectSearchRoute;
import com.torroria.modulecollectioncharges.R;
import com.torroria.modulecollectioncharges.R2;
import com.torroria.modulecollectioncharges.ui.adapter.PersionListAdapter;
import com.torroria.modulecollectioncharges.weight.DelDialog;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class FreightCollectActivity extends BaseActivity<FreightColletContract.P> implements FreightColletContract.V {
    @BindView(R2.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R2.id.tvSet1)
    TextView tvSet1;
    @BindView(R2.id.rlBtn)
    RelativeLayout rlBtn;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tvSet)
    TextView tvSet;
    @BindView(R2.id.fresh)
    SmartRefreshLayout fresh;
    @BindView(R2.id.llList)
    LinearLayout llList;
    /**
     * At this many rows or more, tvSet is hidden.
     */
    private final int maxSize = 100;

    private PersionListAdapter mAdapter;
    /**
     * Filled by router injection and read again from the Intent in initToolbar.
     */
    @Autowired
    int type = 0;//0代收人 1选择代收人

    @Override
    protected int setLayoutResId() {
        return R.layout.cc_activity_main;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.setTitle("运费代收");
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Reads type again with a default of 0, so the field is set from the Intent here whether
        // or not injection already ran.
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }
        // Refresh and load-more both call the same parameterless getData, so each one reloads the
        // whole list.
        fresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
    }

    @Override
    protected void initView() {
        // Setting the presenter here lets getData reach it. While getP() is null, getData does
        // nothing.
        setP(new FreightColletPresenter(this));
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes made on screens opened from here, such as
        // search.
        getData();
    }

    private void getData() {
        if (getP() != null) {
            getP().getDateList();
        }
    }

    private void initRecyclerView() {
        mAdapter = new PersionListAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read from the adapter's current data at the clicked position.
                CollectPersonModel.DataBean.RowsBean bean = (CollectPersonModel.DataBean.RowsBean) adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.tvDel) {
                    showDel("" + bean.id);
                } else if (id == R.id.parent && type == 1) {
                    Apollo.emit("SELECT_DAISHOU", bean);
                    finish();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Deletion starts only from the dialog's confirm callback. receiverId is the row id turned
     * into text.
     */
    private void showDel(String receiverId) {
        DelDialog delDialog = new DelDialog(getHostActivity());
        delDialog.setDelDialogOnClickListener(new DelDialog.DelDialogOnClickListener() {
            @Override
            public void onClick() {
                delDialog.dismiss();
                if (getP() != null) {
                    getP().delFreightCollet(receiverId);

                }
            }
        });
        delDialog.show();
    }


    /**
     * Both views open the same search route.
     */
    @OnClick({R2.id.tvSet1, R2.id.tvSet})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvSet1) {//搜索
            SRouter.nav(new FreightCollectSearchRoute());
        } else if (id == R.id.tvSet) {
            SRouter.nav(new FreightCollectSearchRoute());
        }
    }

    @Override
    public void getDateListResult(List<CollectPersonModel.DataBean.RowsBean> rowsBeans, boolean isSuccess, String message) {
        // Both finish calls run on every result, so whichever gesture started the load stops its
        // indicator. A result with isSuccess false changes nothing else.
        fresh.finishRefresh();
        fresh.finishLoadMore();
        if (isSuccess) {
            // A null or empty list shows rlBtn and hides llList. The adapter keeps its old rows,
            // but they are not visible.
            if (rowsBeans != null && rowsBeans.size() > 0) {
                mAdapter.setNewData(rowsBeans);
                mAdapter.notifyDataSetChanged();
                rlBtn.setVisibility(View.GONE);
                llList.setVisibility(View.VISIBLE);
                // For example, 100 rows hides tvSet and 99 rows shows it.
                if (rowsBeans.size() >= maxSize) {
                    tvSet.setVisibility(View.GONE);
                } else {
                    tvSet.setVisibility(View.VISIBLE);
                }
            } else {
                rlBtn.setVisibility(View.VISIBLE);
                llList.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void delFreightCollet(boolean isSuccess, String message) {
        if (isSuccess) {
            ToastUtils.show("删除成功");
            // After a successful delete, an event is posted for other listeners before the list
            // reloads.
            EventBusUtil.post(new FreightCollectEvent());
            getData();
        }
    }
}
