/*
 * Shows one feedback work order whose id arrives in the "repairid" intent extra. Every onResume
 * fetches the details through the data layer and fills the screen in updateUI. updateUI also
 * stores the work order number, order number, party ids and names, and the accept status in fields
 * that onViewClicked reads later. The single action button, wired to onViewClicked by the view
 * binding, acts on that stored status: an urge popup with WeChat customer service or phone, a
 * supplement screen, or an evaluation screen. Complaint pictures and the record history each fill
 * their own RecyclerView.
 */
package com.torroria.shiporder.v.orderDetail.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.common.router.ScanPictureRouterPath;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.utils.RoundedCornersDialogUtils;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class OrderFeedBackDetailsActivity extends BaseActivity {
    SimpleToolBar toolbar;
    TextView tvRepairNum;
    TextView tvOrderNum;
    TextView tvRepairContent;
    TextView tvFeedbackTime;
    View divideRepairTime;
    TextView tvRepairTime;
    RecyclerView list;
    TextView sumbit;
    ImageView status;
    LinearLayout llAcceptPanel;
    RecyclerView rvComplainPics;
    TextView tvPlateOpinion;
    TextView tvPlateTime;
    CardView resultPanel;

    private String repairId;
    /**
     * Created during field initialization with the activity as its Context and an empty list;
     * updateUI swaps in records through setNewData.
     */
    OrderFeedBackDetailsAdapter mOrderFeedBackDetailsAdapter = new OrderFeedBackDetailsAdapter(new ArrayList<OrderFeedBackDetailsModel.DataBean.RecordListBean>(), this);
    /**
     * Holds data.acceptStatus from the last successful load; it stays 0 until then, and 0 matches
     * no case in onViewClicked, so a click does nothing.
     */
    private int complainStatus;
    /**
     * Rebuilt on each updateUI that has pictures, because the row layout depends on the picture
     * count.
     */
    ComplainPicShowAdapter loanAdapter;
    private String workNum;
    private String orderNum;
    private String cyzId;
    private String fbzId;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            repairId = getIntent().getStringExtra("repairid");
            Log.e("TAG", "onItemClick: " + repairId);
        }
        toolbar.backMode(this, "工单详情");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mOrderFeedBackDetailsAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the status and records once the supplement or
        // evaluation screens started from here return.
        getFeedBackDetails();
    }

    public void onViewClicked() {
        // Cases match the button text that updateUI set for the same status; any other value does
        // nothing.
        switch (complainStatus) {
            case 1:
                //催一下
                new OrderFeedbackUrgedServicePop(this, new OrderFeedbackUrgedServicePop.OnItemClicked() {
                    @Override
                    public void onWechatClicked() {
                        // The IWXAPI is created on each tap with the appId field, and the support
                        // level it reports decides whether the customer service request is sent.
                        api = WXAPIFactory.createWXAPI(OrderFeedBackDetailsActivity.this, appId);
                        int wxSdkVersion = api.getWXAppSupportAPI();
                        // minimum WeChat SDK version supporting the customer service chat
                        if (wxSdkVersion >= 671090490) {
                            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                            req.corpId = "WX_CORP_ID_PLACEHOLDER";
                            req.url = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER";
                            api.sendReq(req);
                        } else {
                            showToast("请将您手机微信升级到最新版");
                        }
                    }

                    @Override
                    public void onCallClicked() {
                        RoundedCornersDialogUtils.getInstance().showServicePhone(getHostActivity());
                    }
                }).showPopupWindow();
                break;
            case 2:
                //补充资料
                OrderSumitFeedBackActivity.supplement(this, orderNum, cyzId, fbzId, driverName, shipperName,workNum);
                break;
            case 3:
                //评价
                if (!TextUtils.isEmpty(workNum)) {
                    Intent it = new Intent(this, OrderFeedBackEvaluteActivity.class);
                    it.putExtra("worknum", workNum);
                    startActivity(it);
                }else showToast("工单号获取失败");
                break;
        }
    }

    private String driverName;
    private String shipperName;
    String appId = "WX_APP_ID_PLACEHOLDER"; // 填应用AppId

    private void getFeedBackDetails() {
        // Without an id no request is made, and the toast comes back on every resume while the id
        // stays empty.
        if (TextUtils.isEmpty(repairId)) {
            showToast("获取工单信息失败");
            return;
        }
        // The loading dialog is hidden in onNext before the result is checked, so it closes on
        // success and on a bad state alike.
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().getOrderFeedBackDetails(repairId)).subscribe(new SimpleNextObserver<OrderFeedBackDetailsModel>() {
            @Override
            public void onNext(OrderFeedBackDetailsModel model) {
                hideLoadingDialog();
                // state 0 means success; a null model or any other state shows the failure toast
                // and leaves the screen as it was.
                if (model != null && model.state == 0) {
                    updateUI(model);
                } else {
                    showToast("获取工单信息失败");
                }
            }
        });
    }

    private void updateUI(OrderFeedBackDetailsModel model) {
        if (model.data != null) {
            OrderFeedBackDetailsModel.DataBean data = model.data;
            if (!TextUtils.isEmpty(data.workOrderNum)) {
                // The assignment inside setText stores the number for onViewClicked and displays
                // it in one step; an empty value leaves both the field and the text from any
                // earlier load.
                tvRepairNum.setText(workNum = data.workOrderNum);
            }
            if (!TextUtils.isEmpty(data.orderNum)) {
                tvOrderNum.setText(orderNum = data.orderNum);
            }
            if (!TextUtils.isEmpty(data.complaintDec)) {
                tvRepairContent.setText(data.complaintDec);
            }
            if (!TextUtils.isEmpty(data.complaintTime)) {
                tvFeedbackTime.setText(data.complaintTime);
            }
            // The accept time decides whether the divider and the accept panel are shown at all.
            if (!TextUtils.isEmpty(data.acceptTime)) {
                divideRepairTime.setVisibility(View.VISIBLE);
                llAcceptPanel.setVisibility(View.VISIBLE);
                tvRepairTime.setText(data.acceptTime);
            } else {
                divideRepairTime.setVisibility(View.GONE);
                llAcceptPanel.setVisibility(View.GONE);
            }
            // Normalised to "" so the supplement screen never gets null for these four values.
            cyzId = TextUtils.isEmpty(data.cyzId) ? "" : data.cyzId;
            fbzId = TextUtils.isEmpty(data.fbzId) ? "" : data.fbzId;
            driverName = TextUtils.isEmpty(data.cyzName) ? "" : data.cyzName;
            shipperName = TextUtils.isEmpty(data.fbzName) ? "" : data.fbzName;
            complainStatus = data.acceptStatus;
            status.setVisibility(View.VISIBLE);
            sumbit.setVisibility(View.VISIBLE);
            // The evaluation flag is applied before the status branches, which only set images and
            // text; so with fbzAppraiseStatus 1 the button stays hidden for statuses 1 to 3, and
            // an unknown status hides it either way.
            if (data.fbzAppraiseStatus == 1) {
                sumbit.setVisibility(View.GONE);
            } else {
                sumbit.setVisibility(View.VISIBLE);
            }
            if (complainStatus == 1) {
                status.setImageResource(R.mipmap.icon_waiting_repair);
                sumbit.setText("催一下");
            } else if (complainStatus == 2) {
                status.setImageResource(R.mipmap.icon_repairing);
                sumbit.setText("补充资料");
            } else if (complainStatus == 3) {
                status.setImageResource(R.mipmap.icon_repaired);
                sumbit.setText("评价");
            } else {
                status.setVisibility(View.GONE);
                sumbit.setVisibility(View.GONE);
            }

            // complaintPicture is a comma-separated URL list; empty pieces are dropped, so
            // "a.jpg,,b.jpg" gives two entries.
            if (!TextUtils.isEmpty(data.complaintPicture)) {
                String picString = data.complaintPicture;//http://www.xxx.jpg,http://www.xxx.jpg
                String[] picArray = picString.split(",");
                ArrayList<String> stringList = new ArrayList<>();
                for (String pic : picArray) {
                    if (!TextUtils.isEmpty(pic)) stringList.add(pic);
                }
                // Row layout and column count follow the count: 1 picture uses one column, 2 and 3
                // use grids of that width, and anything else, including 4 or more or an empty list
                // from a string of only commas, uses the four-column layout.
                if (stringList.size() == 1) {
                    loanAdapter = new ComplainPicShowAdapter(this, R.layout.item_orderfeedback_pic_show_1, stringList);
                    rvComplainPics.setLayoutManager(new LinearLayoutManager(this));
                } else if (stringList.size() == 2) {
                    loanAdapter = new ComplainPicShowAdapter(this, R.layout.item_orderfeedback_pic_show_2, stringList);
                    rvComplainPics.setLayoutManager(new GridLayoutManager(this, 2));
                } else if (stringList.size() == 3) {
                    loanAdapter = new ComplainPicShowAdapter(this, R.layout.item_orderfeedback_pic_show_3, stringList);
                    rvComplainPics.setLayoutManager(new GridLayoutManager(this, 3));
                } else {
                    loanAdapter = new ComplainPicShowAdapter(this, R.layout.item_orderfeedback_pic_show_4, stringList);
                    rvComplainPics.setLayoutManager(new GridLayoutManager(this, 4));
                }
                rvComplainPics.setAdapter(loanAdapter);
                loanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The viewer gets the whole list and the tapped index, so with three
                        // pictures, tapping the second opens it at position 1.
                        SRouter.navFadeAni(OrderFeedBackDetailsActivity.this, new ScanPictureRouterPath(stringList, position));
                    }
                });
            }
            // The result panel appears only when there is a platform result; closeTime is written
            // only when present, otherwise the time text keeps its earlier content.
            if (!TextUtils.isEmpty(data.acceptResult)) {
                resultPanel.setVisibility(View.VISIBLE);
                tvPlateOpinion.setText(data.acceptResult);
                if (!TextUtils.isEmpty(data.closeTime)) {
                    tvPlateTime.setText(data.closeTime);
                }
            } else {
                resultPanel.setVisibility(View.GONE);
            }

            // An empty or missing record list leaves the previous load's records on screen instead
            // of clearing them.
            if (data.recordList != null && data.recordList.size() > 0) {
                mOrderFeedBackDetailsAdapter.setNewData(data.recordList);
            }
        }
    }


    IWXAPI api;

    @Override
    protected int getLayoutId() {
        return R.layout.act_orderfeedback_details;
    }
}
