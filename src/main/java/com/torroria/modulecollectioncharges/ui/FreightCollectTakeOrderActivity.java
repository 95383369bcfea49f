/*
 * Screen where the current user takes an order either for themselves or on behalf of a person
 * picked from a list. initView creates the presenter, shows the user's portrait and name with the
 * self radio button checked, and asks the presenter for the person list, which comes back through
 * getDateListResult. Row taps and the llMe row switch between the two modes through the shared
 * receiverId and isSelf fields and the visibility of the agreement row. tvSet1 then sends reqId
 * and receiverId to the presenter, whose answer arrives in takeOrderResult.
 */
package com.torroria.modulecollectioncharges.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.torroria.dialog.TorroRiaDialogAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.GlideUtil;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.router.hcdh.dz.FreightCollectRoute;
import com.torroria.modulecollectioncharges.R;
import com.torroria.modulecollectioncharges.ui.adapter.TakeORderPersonAdapter;

import java.util.List;

public class FreightCollectTakeOrderActivity extends BaseActivity<FreightColletTakeOrderContract.P> implements FreightColletTakeOrderContract.V {
    /**
     * These view fields are assigned by FreightCollectTakeOrderActivity_ViewBinding and cleared
     * again in its unbind.
     */
    QMUITopBarLayout toolbar;
    QMUIRadiusImageView ivHeadPortrait;
    TextView tvName;
    RadioButton rb;
    RecyclerView recyclerView;
    CheckBox cbSaveOften;
    TextView tvAgreement;
    TextView tvSet1;
    LinearLayout llAgreement;
    /**
     * Set from the launching Intent's "reqId" extra by the ARouter injector; it is
     * package-visible, which lets the injector in this package assign it.
     */
    String reqId;

    private TakeORderPersonAdapter mAdapter;
    /**
     * Id sent as the receiver; it is null until the user taps a list row or the llMe row, and it
     * is set to the current user's own id when llMe is tapped.
     */
    private String receiverId;
    /**
     * True while the current user is the chosen receiver; it lets tvSet1 submit without the
     * agreement checkbox.
     */
    private boolean isSelf = true;

    @Override
    protected int setLayoutResId() {
        return R.layout.cc_activity_take_order;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.setTitle("立即抢单");
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.addRightTextButton("添加代收人", R.id.topbar_right_id_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SRouter.nav(new FreightCollectRoute());
            }
        });
    }

    @Override
    protected void initView() {
        setP(new FreightColletTakeOrderPresenter(this));
        initUser();
        // The adapter has to exist before the list result arrives, because getDateListResult
        // writes into mAdapter.
        initRecyclerView();
        if (getP() != null) getP().getDateList();
    }

    private void initRecyclerView() {
        mAdapter = new TakeORderPersonAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter.getData().size() < position) return;
                mAdapter.setPosition(position);
                rb.setChecked(false);
                // The row's id is turned into a String by concatenation, whatever its declared
                // type.
                receiverId = mAdapter.getData().get(position).id + "";
                // Picking someone else reveals the agreement row, whose checkbox tvSet1 then
                // requires.
                llAgreement.setVisibility(View.VISIBLE);
                isSelf = false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    private void initUser() {
        String headPic = ConfigModuleCommon.getSUser().getHeadPic();
        GlideUtil.loadPortrait(getHostActivity(), ivHeadPortrait, headPic);
        tvName.setText(ConfigModuleCommon.getSUser().getUserName());
        // The screen starts in self mode, matching the initial isSelf = true.
        rb.setChecked(true);
    }

    @Override
    public void getDateListResult(List<CollectPersonModel.DataBean.RowsBean> models, boolean isSuccess, String msg) {
        // A failed or empty result leaves the current list as it is, and msg is not shown.
        if (isSuccess && models != null && models.size() > 0) {
            mAdapter.setNewData(models);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void takeOrderResult(boolean isSuccess, String msg) {
        if (isSuccess) {
            DialogUtil.showSingleBtnTitle(getHostActivity(), "接单成功", new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog qmuiDialog, int i) {
                    qmuiDialog.dismiss();
                    finish();
                }
            });
            // The event is emitted as soon as the dialog appears, not when the user dismisses it;
            // the activity itself finishes only from the dialog button.
            Apollo.emit("ORDER_SUCCESSFULLY");

        } else {
            DialogUtil.showSingleBtnTitle(getHostActivity(), "接单失败", msg, new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog qmuiDialog, int i) {
                    qmuiDialog.dismiss();
                }
            });

        }

    }

    /**
     * Click handler for tvAgreement, tvSet1 and llMe, wired up by the view binding with debounced
     * listeners.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.llMe) {
            rb.setChecked(true);
            mAdapter.clearSelect();
            isSelf = true;
            // Choosing self stores the user's own id; the presenter compares it with the current
            // user id and then leaves the receiver out of the request.
            receiverId = ConfigModuleCommon.getSUser().getUserId();
            mAdapter.notifyDataSetChanged();
            llAgreement.setVisibility(View.GONE);
        } else if (id == R.id.tvAgreement) {
            // Opens the agreement page, built from the configured base URL, in the web view
            // screen.
            SRouter.nav(new WebViewRouterPath("运费代收协议", ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/FreightCollect.html"));
        } else if (id == R.id.tvSet1) {
            // Another receiver requires the agreement to be accepted
            if (cbSaveOften.isChecked() || isSelf) {
                if (getP() != null) {
                    getP().takeOrder(reqId, receiverId);
                }
            } else {
                ToastUtils.show("请同意《运费代收协议》");
            }
        }
    }
}
