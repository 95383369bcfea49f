/*
 * Lets a shipper search for a user by the text typed in etSearch, pick one row from the results
 * and register that user as the freight-collection receiver. The activity is the view half of
 * SearchFreightColletContract. A click on tvSearch asks the presenter to search; the presenter
 * reads the text back through getEditString and hands the rows to searchResult. A click on tvSet1
 * sends shipperId and the chosen row's id to addCollet. receiverId is the state shared by the list
 * click, the search result and the submit button.
 */
package com.torroria.modulecollectioncharges.ui.person;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.RxUtil;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.event.FreightCollectEvent;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.modulecollectioncharges.R;
import com.torroria.modulecollectioncharges.R2;
import com.torroria.modulecollectioncharges.model.CollectSearchModel;
import com.torroria.modulecollectioncharges.ui.adapter.SearchPersionAdapter;
import com.torroria.modulecollectioncharges.weight.PayPasswordDialog;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 选择代收人
 */
public class CPersionListActivity extends BaseActivity<SearchFreightColletContract.P> implements SearchFreightColletContract.V {

    @BindView(R2.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R2.id.etSearch)
    EditText etSearch;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.llContent)
    LinearLayout llContent;

    @BindView(R2.id.cbSaveOften)
    CheckBox cbSaveOften;

    /**
     * Filled from the "shipperId" intent extra by the route injector. It may be empty, in which
     * case the presenter substitutes the signed-in user's id.
     */
    @Autowired
    String shipperId;

    private SearchPersionAdapter mAdapter;
    /**
     * Id of the tapped row. It is cleared on each successful search and must be non-empty before
     * tvSet1 submits.
     */
    private String receiverId;


    @Override
    protected int setLayoutResId() {
        return R.layout.cc_activity_select_person;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.setTitle("设置代收人");
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // The presenter must exist before any click, because onViewClicked calls getP() for both
        // search and submit.
        setP(new SearchFreightColletPresenter(this));
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new SearchPersionAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter.getData().size() < position) {
                    return;
                }
                // Marks the row as chosen in the adapter, then reads the id from the same data
                // list, so the highlight and receiverId point at the same row.
                mAdapter.setPosition(position);
                receiverId = mAdapter.getData().get(position).getCyzId();
                Log.e("searchResult", receiverId);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    @OnClick({R2.id.tvSearch, R2.id.cbSaveOften, R2.id.tvAgreement, R2.id.tvSet1})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvSearch) {//搜索
            if (getP() != null) {
                getP().search();
            }
        } else if (view.getId() == R.id.cbSaveOften) {
            // 勾选状态在设置代收人时读取
        } else if (view.getId() == R.id.tvAgreement) {//《运费代收协议》
            // Opens the agreement page in the web view screen, with the address built from the
            // configured base URL.
            SRouter.nav(new WebViewRouterPath("运费代收协议",
                    ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/FreightCollect.html"));

        } else if (view.getId() == R.id.tvSet1) {//设置为代收人
            // The checkbox stands for consent to the collection agreement. Submission is blocked
            // until it is ticked, and then until a row has been chosen.
            if (cbSaveOften.isChecked()) {
                if (!TextUtils.isEmpty(receiverId)) {
                    getP().addCollet(shipperId, receiverId);
                }else {
                    ToastUtils.show("请选择用户");
                }
            }else {
                ToastUtils.show("请同意《运费代收协议》");
            }


        }
    }

    private void showPasswordDialog() {
        final PayPasswordDialog dialog = new PayPasswordDialog(getHostActivity());
        dialog.setPayPasswordDialogOnClickListener(new PayPasswordDialog.PayPasswordDialogOnClickListener() {
            @Override
            public void onClick(String password) {
                getP();
            }
        });
        dialog.show();
    }

    @Override
    public String getEditString() {
        // Appending "" turns the field's Editable text into a String.
        return etSearch.getText() + "";
    }

    @Override
    public void searchResult(List<CollectSearchModel.DataBean.RowsBean> rowsBeans, boolean success, String msg) {
        if (success) {
            // Clears the previous pick so an id from an older list cannot be submitted. For
            // example: tap row 2, search again, then press tvSet1 without tapping a row, and the
            // toast "请选择用户" appears.
            receiverId = "";
            if (rowsBeans != null && rowsBeans.size() > 0) {
                Log.e("searchResult", rowsBeans.toString());
                llContent.setVisibility(View.VISIBLE);
                mAdapter.setNewData(rowsBeans);
                mAdapter.notifyDataSetChanged();

            } else {
                ToastUtils.show("你查找的用户不存在");
                // Hides the content area when the search returns no rows.
                llContent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void addColletResult(boolean success) {
        if (success) {
            ToastUtils.show("添加代收人成功");
            // Posts a FreightCollectEvent on the event bus before the screen closes.
            EventBusUtil.post(new FreightCollectEvent());
            // Closing is delayed by a 500 ms countdown; finish runs only when the emitted value is
            // 0, not on every emission.
            RxUtil.rxCountDownMillisecond(500)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long time) throws Exception {
                            if (time == 0) {
                                finish();
                            }
                        }
                    });

        }

    }
}
