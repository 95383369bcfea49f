/*
 * Shows a full-screen single-choice list of entries fetched by getBankList, keeping the choice in
 * each entry's check value: "1" means marked and "2" means unmarked. afterCreate wires the clicks,
 * loads page 1 and reads the preselected orgId from the arguments; when the list arrives, the
 * entry with that id is marked. Reset clears the marks and orgId. Confirm copies the marked id
 * into bodys, emits it on the Apollo bus as "financial_credit_list_change" and dismisses. The view
 * fields are filled by FragmentFinalcialCreditDialog_ViewBinding.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.capa.CapaLayout;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.adapter.FragmentFinalcialCreditDialogAdapter;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.FinancialCreditListBody;
import com.torroria.ylgj.model.FragmentFinalcialCreditDialogBody;
import com.torroria.ylgj.model.FragmentFinalcialCreditDialogPayload;
import com.torroria.ylgj.utils.AppContext;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FragmentFinalcialCreditDialog extends BaseFullDialogFragment implements View.OnClickListener {
    SimpleToolBar toolbar;
    RecyclerView recyclerview;
    TextView tvReset;
    TextView tvSure;
    /**
     * Id of the chosen entry. It starts from the orgId argument, cleanData zeroes it, and on
     * confirm it becomes the id of the last entry marked "1".
     */
    int orgId;
    CapaLayout stateLayout;
    /**
     * Entries walked by the reset, confirm and radio handlers; each successful load replaces this
     * list with the response list.
     */
    List<FragmentFinalcialCreditDialogPayload.Data> data = new ArrayList<>();
    FragmentFinalcialCreditDialogAdapter adapter = new FragmentFinalcialCreditDialogAdapter(new ArrayList<>());
    /**
     * Paging request for getBankList, which always asks for page 1 with 10 entries.
     */
    FragmentFinalcialCreditDialogBody body = new FragmentFinalcialCreditDialogBody();
    /**
     * Filter payload emitted on confirm.
     */
    FinancialCreditListBody bodys = new FinancialCreditListBody();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finalcial_credit_dialog;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        tvReset.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        initToolbar();
        initRecyclerView();
        initStateLayout();
        getBankList();
        cleanData();
        // This runs after cleanData has zeroed orgId, so the argument value is the one kept. A
        // missing argument gives 0, and a non-numeric one makes parseInt throw.
        orgId = Integer.parseInt(getArguments().getString("orgId", "0"));
        bodys.orgId = orgId + "";
    }

    private void initStateLayout() {
        // Tapping the empty view or the error view reloads page 1.
        stateLayout.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentFinalcialCreditDialog.this.getBankList();
            }
        });
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentFinalcialCreditDialog.this.getBankList();
            }
        });
    }

    private void initToolbar() {
        toolbar.backMode(this, "金融贷款");
        toolbar.getTvRight().setText("筛选");
        // The right action only dismisses and emits no change.
        toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        toolbar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The left action also emits "closr_activity_financial_credit_list", so listeners
                // on that event are notified.
                Apollo.emit("closr_activity_financial_credit_list");
            }
        });
    }

    /**
     * Stores orgId as a string argument, which afterCreate parses back to an int.
     */
    public static FragmentFinalcialCreditDialog newInstance(String orgId) {
        Bundle args = new Bundle();
        args.putString("orgId", orgId);
        FragmentFinalcialCreditDialog fragment = new FragmentFinalcialCreditDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayout = new LinearLayoutManager(AppContext.get());
        recyclerview.setLayoutManager(linearLayout);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the radio child acts. Every entry in data is set to "2" and the tapped
                // adapter entry to "1", so one mark remains when data and the adapter hold the
                // same entries.
                if (view.getId() == R.id.item_financial_credit_dialog_radio) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setCheck("2");
                    }
                    FragmentFinalcialCreditDialogPayload.Data data1 = (FragmentFinalcialCreditDialogPayload.Data) adapter.getData().get(position);
                    data1.setCheck("1");
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected String getPageName() {
        return "金融贷款";
    }

    private void getBankList() {
        body.setPageNo(1);
        body.setPageSize(10);
        bind(getDataLayer().getFreightDataSource()
                .getBankList(body)).subscribe(new Observer<FragmentFinalcialCreditDialogPayload>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(FragmentFinalcialCreditDialogPayload jsonObject) {
                // Any state other than "0" shows the empty view. On "0" the response list replaces
                // data, and a null list is read as empty.
                if ("0".equals(jsonObject.getState())) {
                    data = jsonObject.getData() == null ? new ArrayList<FragmentFinalcialCreditDialogPayload.Data>() : jsonObject.getData();
                    // A null or empty list shows the empty view and returns early.
                    if (data == null || data.size() == 0) {
                        stateLayout.toEmpty();
                        return;
                    } else {
                        stateLayout.toContent();
                        adapter.setNewData(data);
                        adapter.notifyDataSetChanged();
                    }
                    // Marks the entry whose id equals orgId: an orgId of 5 from the arguments
                    // pre-checks the entry with id 5, while orgId 0 marks none unless an entry has
                    // id 0.
                    for (int i = 0; i < data.size(); i++) {
                        if (orgId == (data.get(i).getId())) {
                            data.get(i).setCheck("1");
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    stateLayout.toEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                stateLayout.toError();
            }

            @Override
            public void onComplete() {
                // Switches to content only when the adapter holds entries, so an empty or error
                // state stays in place otherwise.
                if (!adapter.getData().isEmpty()) {
                    stateLayout.toContent();
                }
            }
        });
    }

    /**
     * Unmarks every loaded entry and zeroes orgId; a confirm that follows with nothing re-marked
     * emits orgId "0".
     */
    public void cleanData() {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setCheck("2");
            adapter.notifyDataSetChanged();
        }
        orgId = 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_finalcial_credit_dialog_reset:
                cleanData();
                break;
            case R.id.fragment_finalcial_credit_dialog_sure:
                // If several entries are marked the last one wins; if none is, orgId keeps its
                // current value.
                for (int i = 0; i < data.size(); i++) {
                    if ("1".equals(data.get(i).getCheck())) {
                        orgId = data.get(i).getId();
                    }
                }
                bodys.orgId = orgId + "";
                bodys.userId = ConfigUser.getInstance().getUserId();
                bodys.pageNum = 1;
                bodys.pageSize = 10;
                Apollo.emit("financial_credit_list_change", bodys);
                dismiss();
                break;
        }
    }
}
