/*
 * Paged list fragment that fetches FybListModel records for a token and a success filter. It shows
 * each record's name, phone, card number, time and review-status label. Pull-to-refresh sets
 * pageNumber to 1 and replaces the list, and load-more increments it and appends. A failed or
 * non-zero-state response steps pageNumber back, so the next load retries the same page. Becoming
 * visible, resuming or receiving save_repair_invoice_succeed each start an autoRefresh, and
 * tapping a row opens FybDetailsActivity.
 */
package com.torroria.ylgj.ui.me.fyb;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.android.ylgj.R;
import com.torroria.refresh.TorroriaRefreshHeader;
import com.torroria.ylgj.android.base.BaseViewPagerLazyFragment;
import com.torroria.ylgj.utils.AppContext;

public class FragmentFybList extends BaseViewPagerLazyFragment implements OnRefreshListener, OnLoadMoreListener {
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    CapaLayout stateLayout;
    /**
     * Expected page length. A response with fewer records than this is treated as the last page.
     * It is not sent with the request.
     */
    private int size = 10;
    /**
     * Page index starting at 1 and sent with every request. onRefresh resets it, onLoadMore raises
     * it, and a failed load steps it back.
     */
    private int pageNumber = 1;

    public static final boolean refresh = true;
    public static final boolean more = false;
    /**
     * Lets the system recreate the fragment. The field values then come back from the arguments in
     * afterCreate.
     */
    public FragmentFybList() {
    }

    private int roleType;
    private int success;

    /**
     * The values also go into the fragment arguments, which afterCreate reads back, so an instance
     * the system rebuilds through the empty constructor keeps them.
     */
    public FragmentFybList(int roleType, int success, String token) {
        this.roleType = roleType;
        this.success = success;
        this.token = token;
        Bundle args = new Bundle();
        args.putInt("roleType", roleType);
        args.putInt("success", success);
        args.putString("token", token);
        setArguments(args);
    }

    private String token;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_fyb_list;
    }

    @Override
    public void onVisible() {
        stateLayout.toContent();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onHidden() {
        stateLayout.toLoad();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Requires the arguments set by the three-argument constructor, because getArguments is
        // read without a null check.
        roleType = getArguments().getInt("roleType");
        success = getArguments().getInt("success");
        token = getArguments().getString("token");
        initRefreshLayout();
        initRecyclerView();
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new TorroriaRefreshHeader(getContext()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
    }
    BaseQuickAdapter<FybListModel.DataDTO.RecordsDTO, BaseViewHolder> adapter;
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(AppContext.get());
        recyclerview.setLayoutManager(manager);
        adapter = new BaseQuickAdapter<FybListModel.DataDTO.RecordsDTO, BaseViewHolder>(R.layout.item_fyb_list) {
            @Override
            protected void convert(BaseViewHolder holder, FybListModel.DataDTO.RecordsDTO recordsDTO) {
                holder.setText(com.torroria.common.R.id.name,recordsDTO.getName());
                holder.setText(R.id.tel,recordsDTO.getTel());
                holder.setText(R.id.card,recordsDTO.getCardNo());
                if (!TextUtils.isEmpty(recordsDTO.getCreateTime())) {
                    holder.setText(com.pelvotia.base.R.id.time,recordsDTO.getCreateTime());
                }
                TextView textView = holder.getView(R.id.status);
                TextView tvRefuse = holder.getView(R.id.tv_refuse);
                LinearLayout linearLayout = holder.getView(R.id.ll_refuse);
                // The refusal block is hidden on every bind and shown only for states 3 and 4,
                // since rows are recycled.
                linearLayout.setVisibility(View.GONE);
                // States 0 and 1 get orange in-review labels, state 2 uses the primary color, and
                // states 3 and 4 share the red refused label plus a reason. Any other value leaves
                // the recycled row's label text and color.
                switch (recordsDTO.getSuccess()) {
                    case 0:
                        textView.setText("初审中");
                        textView.setTextColor(getResources().getColor(cn.torroria.wallet.R.color.color_orange));
                        break;
                    case 1:
                        textView.setText("复审中");
                        textView.setTextColor(getResources().getColor(cn.torroria.wallet.R.color.color_orange));
                        break;
                    case 2:
                        textView.setText("已通过");
                        textView.setTextColor(getResources().getColor(com.pelvotia.base.R.color.colorPrimary));
                        break;
                    case 3:
                    case 4:
                        linearLayout.setVisibility(View.VISIBLE);
                        // prefer the second-review refusal reason, then the first-review one
                        if (!TextUtils.isEmpty(recordsDTO.getReasonNoTwoReview())) {
                            tvRefuse.setText(recordsDTO.getReasonNoTwoReview());
                        } else if (!TextUtils.isEmpty(recordsDTO.getReasonNoOneReview())) {
                            tvRefuse.setText(recordsDTO.getReasonNoOneReview());
                        } else {
                            tvRefuse.setText("无");
                        }
                        textView.setText("已拒绝");
                        textView.setTextColor(getResources().getColor(com.torroria.common.R.color.red));

                        break;
                }
            }
        };
        adapter.setHasStableIds(true);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's own list, which holds every loaded page, so the
                // position matches the appended records.
                FybListModel.DataDTO.RecordsDTO recordsDTO = (FybListModel.DataDTO.RecordsDTO) adapter.getData().get(position);
                // The record id is passed as a string, built by concatenating it with an empty
                // string.
                FybDetailsActivity.start(getActivity(),token,""+recordsDTO.getId(),roleType);
            }

        });
    }

    private void initData() {
        // Requests page pageNumber for the token and success filter read in afterCreate.
        bind(getDataLayer().getFreightDataSource().getFybList(token,pageNumber,success))
                .subscribe(new SimpleNextObserver<FybListModel>() {
                    @Override
                    public void onNext(FybListModel data) {
                        // Both finish calls run on every response, so neither the refresh header
                        // nor the load-more footer keeps spinning whichever one started the load.
                        stateLayout.toContent();
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        if (data != null) {
                            // A state of 0 counts as success. Any other state shows the server's
                            // message as a toast and undoes the page step.
                            if (data.getState() == 0) {
                                if (data.getData() != null && data.getData().getRecords() != null) {
                                    if (data.getData().getRecords().size() < 0 ) {
                                        adapter.setNewData(null);
                                    } else {
                                        // With size 10, a page of 7 records disables load-more and
                                        // marks that there is no more data. A full page of 10
                                        // enables it again, so the next pull-up asks for the
                                        // following page.
                                        if (data.getData().getRecords().size() < size) {
                                            refreshLayout.setNoMoreData(true);
                                            refreshLayout.setEnableLoadMore(false);
                                        } else {
                                            refreshLayout.setNoMoreData(false);
                                            refreshLayout.setEnableLoadMore(true);
                                        }
                                        // Page 1 replaces the whole list, and later pages are
                                        // appended to it.
                                        if (pageNumber == 1) {
                                            adapter.setNewData(data.getData().getRecords());
                                        } else {
                                            adapter.addData(data.getData().getRecords());
                                        }
                                    }
                                }
                            } else {
                                // Undoes the increment from onLoadMore. If page 3 fails,
                                // pageNumber drops back to 2, so the next pull-up asks for page 3
                                // again. Page 1 is never decremented.
                                if (pageNumber > 1) {
                                    pageNumber--;
                                }
                                ToastUtils.show(data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Same rollback as for a non-zero state, so a network error also lets the
                        // next load-more retry the page.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        stateLayout.toContent();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Incremented before fetching, and initData rolls it back on failure.
        pageNumber++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always restarts from the first page, and initData then replaces rather than
        // appends.
        pageNumber = 1;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 whenever the fragment resumes, in addition to the reload in onVisible.
        refreshLayout.autoRefresh();
    }

    /**
     * Runs when the save_repair_invoice_succeed event arrives. It reuses onVisible to show content
     * and reload from page 1.
     */
    @Receive("save_repair_invoice_succeed")
    public void refreshView() {
        onVisible();
    }

}
