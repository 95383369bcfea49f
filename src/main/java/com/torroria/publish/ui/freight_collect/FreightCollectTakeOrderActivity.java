/*
 * Screen for choosing who collects the freight charge. It loads that person list through the
 * presenter on every resume and whenever a FreightCollectEvent arrives. It tracks the chosen row
 * in receiverId and chooseModel, and keeps that choice across reloads. Confirming requires the
 * agreement toggle isChecked to be on and a person to be chosen. The choice is then broadcast as
 * an Apollo event and returned to the caller as the activity result before the screen closes. If
 * the presenter reports a successful publish, a dialog either opens the ship-order screen or just
 * closes this one.
 */
package com.torroria.publish.ui.freight_collect;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.torroria.constants.event.BaseEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.GlideUtil;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.event.FreightCollectEvent;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.model.PublishBody;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.router.hcdh.dz.FreightCollectSearchRoute;
import com.torroria.common.router.ylgj.shiporder.ShipOrderMainRoute;
import com.torroria.publish.R;
import com.torroria.publish.event.PublishEvent;
import com.torroria.publish.ui.adapter.TakeORderPersonAdapter;
import com.torroria.publish.weight.PublishMainDialog;

import java.util.List;

public class FreightCollectTakeOrderActivity extends BaseActivity<FreightColletTakeOrderContract.P> implements FreightColletTakeOrderContract.V {

    /**
     * These view fields are set by FreightCollectTakeOrderActivity_ViewBinding and set back to
     * null when it unbinds.
     */
    QMUITopBarLayout toolbar;
    QMUIRadiusImageView ivHeadPortrait;
    TextView tvName;
    RadioButton rb;
    RecyclerView recyclerView;
    ImageView mIvCheck;
    TextView tvAgreement;
    TextView tvSet1;
    LinearLayout llAgreement;
    private TakeORderPersonAdapter mAdapter;
    /**
     * Stays null until a row is tapped or a non-empty list arrives. The confirm click refuses to
     * proceed while it is null.
     */
    private CollectPersonModel.DataBean.RowsBean chooseModel;//当前选中对象
    /**
     * Comes from the "shipperId" Intent extra. When it is empty, the presenter loads the list for
     * the current user instead.
     */
    String shipperId;
    /**
     * The cyzId of the last tapped row, used to reselect the same person after the list reloads.
     */
    private String receiverId;

    @Override
    protected int setLayoutResId() {
        return R.layout.publish_activity_take_order;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        // Read here so the same id reaches both the list request in getData and the search route
        // opened by the right button.
        shipperId =  getIntent().getStringExtra("shipperId");
        toolbar.setTitle("指定代收运费");
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.addRightTextButton("添加", R.id.topbar_right_id_1
        ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen for this shipper. When the user comes back, onResume
                // reloads the list.
                SRouter.nav(new FreightCollectSearchRoute(shipperId));
            }
        });
        // isChecked is initialised to true, so the agreement icon starts selected.
        mIvCheck.setSelected(isChecked);
    }

    private String isLegalInfo;
    @Override
    protected void initView() {
        // The presenter is created here. getData checks getP() for null, so a load requested
        // before this point does nothing.
        setP(new FreightColletTakeOrderPresenter(this));
        initUser();
        initRecyclerView();
    }

    /**
     * publishModel and reqId are filled in from Intent extras by the ARouter Autowired injector.
     */
    PublishBody publishModel;
    String reqId;
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume lets people added on the search screen show up without extra
        // wiring.
        getData();
    }

    private void getData() {
        if (getP() != null) {
            getP().getDateList(shipperId);
        }
    }

    private void initRecyclerView() {

        mAdapter = new TakeORderPersonAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter.getData().size() < position) {
                    return;
                }
                // A tap moves the highlight, remembers the person's id for later reloads and shows
                // the agreement row.
                mAdapter.setPosition(position);
                receiverId = mAdapter.getData().get(position).getCyzId();
                chooseModel = mAdapter.getData().get(position);
                llAgreement.setVisibility(View.VISIBLE);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setAdapter(mAdapter);
    }


    private void initUser() {
        String userPortrait = ConfigModuleCommon.getSUser().getHeadPic();
        GlideUtil.loadPortrait(getHostActivity(),ivHeadPortrait, userPortrait);
        tvName.setText( ConfigModuleCommon.getSUser().getUserName());
        // The current user's own row is always shown as checked.
        rb.setChecked(true);

    }


    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // Any FreightCollectEvent triggers the same reload as onResume.
        if (event instanceof FreightCollectEvent) {
            getData();
        }
    }

    @Override
    public void getDateListResult(List<CollectPersonModel.DataBean.RowsBean> rows, boolean success, String isLegalInfo) {
        if (success) {
            if (!TextUtils.isEmpty(isLegalInfo)) {
                this.isLegalInfo = isLegalInfo;
            }
            // A null or empty list leaves the adapter and the current choice as they were. A
            // non-empty list keeps the tapped person if still listed, else selects the first row.
            if (rows != null && rows.size() > 0) {
                mAdapter.setNewData(rows);
                // Example: receiverId "B" with rows whose ids are A, B, C gives index 1. A null
                // receiverId, or one not found, gives index 0.
                int index = 0;
                for (int k = 0; k < rows.size(); k++) {
                    if (receiverId != null && receiverId.equals(rows.get(k).getCyzId())) {
                        index = k;
                        break;
                    }
                }
                mAdapter.setPosition(index);
                // The choice is read from the adapter after setNewData, so it always matches a row
                // that is shown.
                chooseModel = mAdapter.getData().get(index);
                // Redraws the list so the highlight from setPosition appears.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void publishResult(boolean success) {
        // On failure nothing happens here; the presenter shows the server message instead.
        if (success) {
            if (success) {
                PublishMainDialog publishMainDialog = new PublishMainDialog(getHostActivity());
                publishMainDialog.show();
                publishMainDialog.setOnPublishMainClickListener(new PublishMainDialog.OnPublishMainClickListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming opens the ship-order main screen, posts a PublishEvent to
                        // other subscribers, then closes this screen.
                        SRouter.nav(new ShipOrderMainRoute());
                        EventBusUtil.post(new PublishEvent());
                        FreightCollectTakeOrderActivity.this.finish();
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling only closes this screen, with no navigation or event.
                        FreightCollectTakeOrderActivity.this.finish();
                    }
                });
            }
        }

    }

    /**
     * The agreement toggle, flipped by the ll_check click. It gates the confirm action.
     */
    private boolean isChecked = true;
    /**
     * Handles clicks on every view the ViewBinding wires up, choosing the action by view id.
     */
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tvAgreement) {
            // Opens the agreement page in the web view, at the configured base URL plus a fixed
            // path.
            SRouter.nav(new WebViewRouterPath("运费代收协议",
                    ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/FreightCollect.html"));
        } else if (i == R.id.tvSet1) {
            //同意协议后回传选中的代收人
            if(isChecked){
                // chooseModel is still null if no non-empty list has loaded and no row was tapped.
                if (chooseModel==null) {
                    showToast("无代收人,请添加后选中");
                    return;
                }
                // The choice is delivered two ways: as an Apollo event under "SELECT_DAISHOU", and
                // in the result Intent below.
                Apollo.emit("SELECT_DAISHOU", chooseModel);//发布事件
                Intent intent = new Intent();
                intent.putExtra("data", chooseModel);
                // The caller receives result code 10000, with the chosen person under the "data"
                // extra.
                setResult(10000, intent);
                finish();
            }else{
                ToastUtils.show("请同意《运费代收协议》");
            }
        } else if (i == R.id.ll_check) {
            // Flips the agreement state and keeps the check icon in step with it.
            isChecked = !isChecked;
            mIvCheck.setSelected(isChecked);

        }
    }
}
