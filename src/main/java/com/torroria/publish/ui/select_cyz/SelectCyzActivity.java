/*
 * Lets the user search carriers (drivers) and assign one to a shipment, while the presenter does
 * the network work and answers through the view contract. The search button resets the adapter's
 * paging and requests page 1, and results are appended to the adapter. Tapping a row's primary
 * button stores that row and opens a confirm dialog. Confirming may first send a follow change,
 * then publishes either for a waybill or with the passed PublishBody. A successful publish closes
 * the screen.
 */
package com.torroria.publish.ui.select_cyz;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.util.StringUtil;
import com.pelvotia.base.widget.SRefreshLayout;
import com.torroria.common.model.PublishBody;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.publish.R;
import com.torroria.publish.model.CyzInfoModel;
import com.torroria.publish.ui.adapter.CyzInfoAdapter;
import com.torroria.publish.weight.PublishCyzBuilder;

public class SelectCyzActivity extends BaseToolbarActivity<SelectCyzContract.P> implements SelectCyzContract.V {

    /**
     * Filled by SelectCyzActivity_ViewBinding from the layout and set back to null by its unbind.
     */
    QMUITopBarLayout toolbar;
    EditText etSearch;
    TextView tvSearch;
    RecyclerView rv;
    SRefreshLayout smartRefreshLayout;

    /**
     * Read from intent extras. Any non-empty mFromWhere sends confirmation down the waybill path,
     * but only "FROM_WAY_BILL" changes the search field.
     */
    String mFromWhere;
    String mSourceId;

    PublishBody publishModel;

    /**
     * Nothing in this class changes it, so every search asks for page 1.
     */
    private int page = 1;
    private CyzInfoAdapter mAdapter;
    /**
     * The row tapped last. The dialog callback and setCollectDriverResult both act on it.
     */
    private CyzInfoModel.DataBean item;

    @Override
    protected int setLayoutResId() {
        return R.layout.publish_activity_select_cyz;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("指定司机");
    }

    @Override
    protected void initView() {
        super.initView();
        setP(new SelectCyzPresenter(this));
        // The emptiness check keeps a null mFromWhere out of the switch, because switching on a
        // null String throws NullPointerException.
        if (!StringUtil.isEmpty(mFromWhere))
            switch (mFromWhere) {
                case "FROM_WAY_BILL":
                    etSearch.setHint("请输入司机手机号码");
                    etSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
            }
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The cast only holds because initView calls setP with a SelectCyzPresenter before this
        // method runs.
        mAdapter = new CyzInfoAdapter(getHostActivity(), this, (SelectCyzPresenter) getP());
        mAdapter.bindRefreshLayout(smartRefreshLayout);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                item = mAdapter.getData().get(position);
                if (view.getId() == R.id.btnPrimary) {
                    showCyzDialog();
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rv.setAdapter(mAdapter);
        smartRefreshLayout.autoRefreshAnimationNo();
    }

    private void showCyzDialog() {
        if (item != null) {
            PublishCyzBuilder builder = new PublishCyzBuilder(this, item.getIsfollow() == 1);
            builder.setOnPublishCyzClickListener(new PublishCyzBuilder.OnPublishCyzClickListener() {
                @Override
                public void check(boolean isChecked) {
                    // The dialog starts from the row's current follow state, and only a change is
                    // sent. For example, isfollow 1 and an unchecked box sends 2 (unfollow), while
                    // checked sends 1.
                    if (isChecked != (item.getIsfollow() == 1)) {
                        getP().setCollectDriver(item.getId(), isChecked ? 1 : 2);
                    }
                    // Publishing starts right away, without waiting for the follow request's
                    // result.
                    if (!StringUtil.isEmpty(mFromWhere)) {
                        if (getP() != null)
                            getP().publishForWayBill(item.getId());
                    } else {
                        // Without a PublishBody from the intent, confirming on this path only
                        // sends a possible follow change.
                        if (publishModel != null) {
                            publishModel.setPublishScope("2");
                            publishModel.setCyzId(item.getId());
                            publishModel.setAgreeSignAgreement("1");
                            if (getP() != null)
                                getP().publish(publishModel);
                        }
                    }

                }

                @Override
                public void onCancel() {

                }
            });
            builder.setTitle("指定承运");
            builder.create().show();
        }
    }

    public void onViewClicked() {
        getCyzList();
    }

    private void getCyzList() {
        if (getP() != null) {
            // Paging is reset before the request so the new results replace the list rather than
            // being added to old ones.
            mAdapter.pageReset();
            getP().getCyzList(page);
        }
    }

    @Override
    public String getSearchString() {
        // Concatenating with "" turns the Editable into a String, giving "" when the field is
        // empty.
        return etSearch.getText() + "";
    }

    @Override
    public void getCyzListResult(boolean isSuccess, CyzInfoModel cyzInfoModel, String errorMsg) {
        // On failure cyzInfoModel may be null, so only errorMsg is used there.
        if (isSuccess) {
            mAdapter.addData(cyzInfoModel.getData());
        } else {
            mAdapter.showError(errorMsg);
        }
    }

    @Override
    public void publishResult(boolean isSuccess) {
        // Failures show nothing here because the presenter already toasts the server message.
        if (isSuccess) {
            showToast("发布成功");
            finish();
        }
    }

    @Override
    public void setCollectDriverResult(boolean isSuccess) {
        if (isSuccess) {
            // The flag is flipped locally instead of reloading the list: 1 becomes 0, and any
            // other value becomes 1.
            item.setIsfollow(1 == item.getIsfollow() ? 0 : 1);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getSourceId() {
        return mSourceId;
    }
}
