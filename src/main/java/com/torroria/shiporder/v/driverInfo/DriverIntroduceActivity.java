/*
 * Shows a driver's profile: portrait, masked phone number and plate, vehicle data, score, comment
 * labels, frequent routes and a paged trade record. initView installs the presenter, sets up both
 * lists and the paging listener, then asks the presenter for driver info, collection status, the
 * first freight page and the comment labels. The contract's setter methods fill the views and
 * store the viewer's auth state, delivery count and user type. onClick and contactDriver read
 * those stored values to decide whether to collect or call the driver, or to send the user to an
 * auth page or the publish route.
 */
package com.torroria.shiporder.v.driverInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.dialog.TorroRiaDialogAction;

import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.DesensitizationUtil;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.MoneyUtil;
import com.pelvotia.base.util.ViewUtil;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.ylgj.CyzModel;
import com.torroria.common.router.PathConstants;
import com.torroria.common.router.ylgj.publish.PublishRouterPath;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.common.utils.dialog.CommonDialogUtil;
import com.torroria.new_ylgj.util.MLabelLisView;
import com.torroria.refresh.TorroriaRefreshHeader;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.shiporder.model.SourceDetailModel;
import com.torroria.ylgj.android.AuthMainPage;
import com.torroria.ylgj.android.CompanyAutoAuthActivity;
import com.torroria.ylgj.android.PersonalAuthActivity;
import com.torroria.ylgj.model.CommentLable;
import com.torroria.ylgj.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DriverIntroduceActivity extends BaseToolbarActivity<DriverIntroduceContract.P> implements
        DriverIntroduceContract.V, PathConstants, View.OnClickListener {
    CircleImageView ivPortrait;
    TextView tvName;
    TextView tvPhoneNumber;
    TextView tvLoadWeight;
    TextView tvCarLength;
    TextView tvCarType;
    View rootOftenRunAddress;
    RecyclerView rvOftenRunAddress;

    RecyclerView rvTradeRecord;

    TextView mTvLevel;

    SmartRefreshLayout srlFragmentHomeNewList;

    /**
     * 1-based trade-record page. initView loads page 1, and each load-more adds one before
     * requesting, so after two load-mores it is 3. setTradeListData also reads it to keep the
     * record section shown past page 1.
     */
    private int pageNumber = 1;

    /**
     * setTradeListData compares each page's row count with this: a page with fewer rows ends
     * load-more.
     */
    public static final int pageSize = 100;

    /**
     * Filled from the "CYZ_ID" intent extra by the ARouter injector in this package. It is passed
     * to the presenter for the comment and collection queries.
     */
    String mCyzId;

    private CommonAdapter mAdapterOftenRunAddress;
    private CommonAdapter mAdapterTradeRecord;

    LinearLayout rootDriveTradeRecordContent;
    TextView tvLencies;
    TextView tvCommentCount;
    TextView tvAuthStatus;
    ImageView isParty;
    TextView tvTradeCount;
    TextView joinBtn;
    TextView delBtn;
    TextView contractBtn;
    TextView issueGoodsBtn;

    private ImageButton ibCollect;
    private ImageButton ibShare;

    ImageView ivPhone;

    LinearLayout mLlCommentContainer;

    MLabelLisView mMLabelLisView;
    /**
     * Copied from the DTO in setViewData. Until then all three stay 0, so collect and call treat
     * the user as unverified, because both require authStatus 2.
     */
    private int authStatus;
    private int deliveryNum;
    private int userType;

    @Override
    protected int setLayoutResId() {
        return R.layout.so_activity_introduce;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle(R.string.driver_introduce);
    }

    @Override
    public void onButtonClick(boolean enable) {
        super.onButtonClick(enable);
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter must exist before getData and the fetches below, since each of them skips
        // its call when getP() is null.
        setP(new DriverIntroducePImpl(this));
        initRvOftenRunAddress();
        initRvTradeRecord();
        initFrieghtView();
        getData();
        if (getP() != null) {
            // Requests freight page 1 first, then the comment labels for the driver id.
            getP().getFreightData(pageNumber);
            getP().getCyzComment(mCyzId);
        }
    }

    @Override
    public void setCommentLables(List<CommentLable.DataDTO> lables) {
        // Style setters run before setLabels so the new labels pick them up.
        mMLabelLisView.setBgCheck(true);
        mMLabelLisView.setCheckBgIcon(R.drawable.shape_gary_stork);
        mMLabelLisView.setUnCheckBgIcon(R.drawable.shape_evalute_checkitem);
        mMLabelLisView.setUnCheckBgIcon(R.drawable.shape_gary_stork);
        mMLabelLisView.setLabelTextColor(getResources().getColor(cn.torroria.wallet.R.color.base_text_color_gray));
        // Each label shows its text, plus two spaces and the count when the count is above 0.
        // Label X with count 3 shows "X  3", and with count 0 just "X". A null or empty list hides
        // the whole comment container.
        if (lables != null && lables.size() > 0) {
            List<MLabelLisView.ItemBean> labelItems = new ArrayList<>();
            for (int i = 0; i < lables.size(); i++) {
                MLabelLisView.ItemBean item = new MLabelLisView.ItemBean();
                if (lables.get(i).getNum() > 0)
                    item.setItemName(lables.get(i).getLable() + "  " + lables.get(i).getNum());
                else
                    item.setItemName(lables.get(i).getLable());
                labelItems.add(item);
            }
            mMLabelLisView.setLabels(labelItems);
            mLlCommentContainer.setVisibility(View.VISIBLE);
        } else
            mLlCommentContainer.setVisibility(View.GONE);
    }

    @Override
    public void setPartyIcon(boolean isVisibility) {
        isParty.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    private void initFrieghtView() {
        // Load-more requests the next page. Pull-to-refresh only ends its animation and fetches
        // nothing.
        srlFragmentHomeNewList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber++;
                if (getP() != null) {
                    getP().getFreightData(pageNumber);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                srlFragmentHomeNewList.finishRefresh();
            }
        });
        srlFragmentHomeNewList.setRefreshHeader(new TorroriaRefreshHeader(this));
    }

    private void initRvOftenRunAddress() {
        rvOftenRunAddress.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // Each row is a CyzModel list item showing its start and arrive address. A null item is
        // left unbound.
        mAdapterOftenRunAddress = new CommonAdapter(getHostActivity(),
                R.layout.so_item_driver_introduce_often_run_address) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                if (item == null) return;
                CyzModel.DataBean.ListBean textItem = (CyzModel.DataBean.ListBean) item;
                helper.setText(R.id.tvName_start, textItem.getStartAddress());
                helper.setText(R.id.tvName_end, textItem.getArriveAddress());
            }
        };
        mAdapterOftenRunAddress.isUseEmpty(false);
        rvOftenRunAddress.setAdapter(mAdapterOftenRunAddress);
    }

    private void initRvTradeRecord() {
        rvTradeRecord.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // Each row is a freight result row with start and arrive address and its create time after
        // a fixed prefix.
        mAdapterTradeRecord = new CommonAdapter(getHostActivity(), R.layout.so_item_driver_introduce_trade_record) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                if (item == null) return;
                FreightResultBean.DataBean.RowsBean data = (FreightResultBean.DataBean.RowsBean) item;
                helper.setText(R.id.tvAddress_start, data.getStartAddress());
                helper.setText(R.id.tvAddress_end, data.getArriveAddress());
                helper.setText(R.id.tvTime, "交易时间: " + data.getCreateTime());
            }
        };
        mAdapterTradeRecord.setEmptyViewOnClickListener(null);
        rvTradeRecord.setAdapter(mAdapterTradeRecord);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The base class's onClick still runs afterwards for every click,
        // including the ids handled here.
        int itemId = v.getId();
        if (itemId == com.pelvotia.base.R.id.topbar_right_id_2) { //收藏
            // Collecting needs authStatus 2. Otherwise a dialog appears whose second button (index
            // 1) opens the auth flow, and this page stays open.
            if (authStatus == 2) {
                if (getP() != null) {
                    getP().collectCyzDriver();
                }
            } else {
                DialogUtil.showDialog(getHostActivity(), "提示", "您还未完成认证，认证后即收藏司机", "取消", "去认证", true, true, new TorroRiaDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        if (index == 1) {
                            personageInformation();
                        }
                    }
                });
            }
        } else if (itemId == R.id.tv_driver_tel) {
            contactDriver();
        } else if (itemId == R.id.joinBtn) { //加入车队
            // Both team dialogs act only when the second button (index 1) is pressed.
            DialogUtil.showDialogTitle(getHostActivity(), "是否将此车加入到我的车队？", new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    if (index == 1) {
                        getP().joinCarTeam();
                    }
                }
            });
        } else if (itemId == R.id.issueGoodsBtn) {

        } else if (itemId == R.id.delBtn) {//移除
            DialogUtil.showDialogRedTextTitle(getHostActivity(), "是否将该车从车队中移除？", "移除", new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    if (index == 1) {
                        getP().removeFromCarTeam();
                    }
                }
            });
        } else if (itemId == R.id.btn_contact_driver) {
            contactDriver();
        }
        super.onClick(v);
    }

    private void contactDriver() {
        // The user counts as logged in only with a non-empty user id. Otherwise the code shows a
        // toast and stops.
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
            ToastUtil.show("请先登录");
            return;
        }
        // Calling needs authStatus 2 and a delivery count above 0. The number dialed comes from
        // the presenter's model, not from the masked text in tvPhoneNumber.
        if (authStatus == 2) {
            if (deliveryNum > 0) {
                CommonDialogUtil.getInstance()
                        .showPhone(this, getP().getCyzModel().getCyz().getTel(), "否", "呼叫");
            } else {
                // Index 1 opens the publish route and closes this page.
                DialogUtil.showDialog(getHostActivity(), "提示", "您还未发货，发货之后即可拨打电话", "取消", "去发货", true, true, new TorroRiaDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        if (index == 1) {
                            SRouter.nav(new PublishRouterPath());
                            finish();
                        }
                    }
                });
            }
        } else {
            // Unlike the collect path, this path closes the page after opening the auth flow.
            DialogUtil.showDialog(getHostActivity(), "提示", "您还未完成认证，认证后即可拨打电话", "取消", "去认证", true, true, new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    if (index == 1) {
                        personageInformation();
                        finish();
                    }
                }
            });
        }
    }

    private void personageInformation() {
        //个人、企业信息认证
        if (authStatus == 0) {
            chooseType();
        } else {
            //企业认证
            if (userType == 0) {
                startActivity(new Intent(this, CompanyAutoAuthActivity.class));
                //个人认证
            } else if (userType == 1) {
                startActivity(new Intent(this, PersonalAuthActivity.class));
            }
        }
    }


    public void chooseType() {
        startActivity(new Intent(this, AuthMainPage.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void getData() {
        // Enters the loading state, which setViewData ends with showContent.
        showLoading();
        if (getP() != null) {
            getP().getDriverInfo();
            getP().checkDriverOwnerIsCollection(mCyzId);
        }
    }

    @Override
    public String getCyzId() {
        // getBidModel in this class returns null, so this returns mCyzId as injected, which may be
        // null.
        if (mCyzId == null && getBidModel() != null) {
            mCyzId = getBidModel().getCyzId();
        }
        return mCyzId;
    }



    @Override
    public void setCollectionStatus(boolean collected) {

    }

    @Override
    public void setViewData(CyzModel.DataBean data) {
        // Profile text needs the cyz object. The auth text is set only when car data is also
        // present. The state is turned into a string first, so getVeriyStatus never gets an empty
        // value here.
        if (data.getCyz() != null) {
            ConfigModuleCommon.getSImageLoader()
                    .loadPortrait(ivPortrait, data.getCyz().getHeadPortrait(), ivPortrait);
            tvName.setText(data.getCyz().getName());
            tvPhoneNumber.setText(DesensitizationUtil.desMobilePhoneNumber(data.getCyz().getTel()));
            if (data.getCar() != null)
                tvAuthStatus.setText(getVeriyStatus(data.getCyz().getState() + ""));
        }
        // A non-numeric score throws NumberFormatException. A null or empty score, or one of 0 or
        // less, shows the default 5.0. Example: "4.56" shows
        // "评分:4.6分".
        if (!TextUtils.isEmpty(data.getScore()) && Double.parseDouble(data.getScore()) > 0) {
            DecimalFormat df = new DecimalFormat("0.0");
            mTvLevel.setText("评分:" + df.format(new BigDecimal(data.getScore())) + "分");
        } else
            mTvLevel.setText("评分:5.0分");
        if (data.getCar() != null) {
            // Load is shown with two decimals: a load of 12.5 shows "12.50吨".
            DecimalFormat df = new DecimalFormat("0.00");
            tvLoadWeight.setText(df.format(new BigDecimal(data.getCar().getCarLoad())) + "吨");
            //车长保留一位小数点
            tvCarLength.setText(MoneyUtil.formatToStringHalfUp(data.getCar().getVlength(), 1) + "米");
            tvCarType.setText(data.getCar().getCarType());
            // The full plate shows only when deliveries are above 0 and state is 2, the same rule
            // that picks the active phone icon below. Otherwise the plate is masked.
            if (data.getFbzQueryInfoDTO() != null) {
                if (data.getFbzQueryInfoDTO().getCon() > 0 && data.getFbzQueryInfoDTO().getState() == 2) {
                    tvLencies.setText(data.getCar().getLicense());
                } else
                    showCarNum(data);
            } else {
                showCarNum(data);
            }
        }
        // These three values drive onClick and contactDriver. When the DTO is null they keep their
        // earlier values, which are 0 if never set.
        if (data.getFbzQueryInfoDTO() != null) {
            authStatus = data.getFbzQueryInfoDTO().getState();
            deliveryNum = data.getFbzQueryInfoDTO().getCon();
            userType = data.getFbzQueryInfoDTO().getType();
            if (data.getFbzQueryInfoDTO().getCon() > 0 && data.getFbzQueryInfoDTO().getState() == 2)
                ivPhone.setImageResource(R.drawable.issue_phone);
            else
                ivPhone.setImageResource(R.drawable.ic_gary_phone);
        } else
            ivPhone.setImageResource(R.drawable.ic_gary_phone);
        // Ends the loading state started in getData.
        showContent();
    }

    //车牌号中间部分用****遮挡
    private void showCarNum(CyzModel.DataBean data) {
        // For plates of 6 or more characters, everything between the first character and the last
        // two becomes ****. "AB12345" (7 characters) gives substring(1,5) = "B123", so it shows
        // "A****45". Shorter plates show in full.
        if (data.getCar().getLicense().length() >= 6) {
            String lisence = data.getCar().getLicense().replace(data.getCar().getLicense().substring(1, data.getCar().getLicense().length() - 2), "****");
            tvLencies.setText(lisence);
        } else
            tvLencies.setText(data.getCar().getLicense());
    }

    /**
     * Maps "1" to in progress, "2" to verified and "3" to failed. Empty, "0" and any other value
     * all give unverified.
     */
    private String getVeriyStatus(String state) {
        if (TextUtils.isEmpty(state))
            return "未认证";
        else if ("0".equals(state))
            return "未认证";
        else if ("1".equals(state))
            return "认证中";
        else if ("2".equals(state))
            return "已认证";
        else if ("3".equals(state))
            return "认证未通过";
        return "未认证";
    }

    @Override
    public void setOftenRunListData(List<CyzModel.DataBean.ListBean> listBeans) {
        // The routes section's visibility follows whether the list has items. The adapter is null
        // after destroyAllView, so data arriving later is dropped.
        ViewUtil.setGone(rootOftenRunAddress, listBeans.size() != 0);
        if (mAdapterOftenRunAddress != null) mAdapterOftenRunAddress.setNewData(listBeans);
    }

    @Override
    public void setTradeListData(List<FreightResultBean.DataBean.RowsBean> rowsBeans) {
        // Past page 1 the record section stays shown even when a later page comes back empty.
        ViewUtil.setGone(rootDriveTradeRecordContent, rowsBeans.size() != 0 || pageNumber > 1);
        // Both animations end on every response, whether it came from load-more or the first
        // fetch.
        srlFragmentHomeNewList.finishLoadMore();
        srlFragmentHomeNewList.finishRefresh();
        if (mAdapterTradeRecord != null && rowsBeans != null && rowsBeans.size() > 0) {
            // Fewer than 100 rows ends paging. Exactly 100 keeps load-more on. An empty page
            // also ends paging.
            if (rowsBeans.size() < pageSize) {
                srlFragmentHomeNewList.setNoMoreData(true);
                srlFragmentHomeNewList.setEnableLoadMore(false);
            } else {
                srlFragmentHomeNewList.setNoMoreData(false);
                srlFragmentHomeNewList.setEnableLoadMore(true);
            }
            // Rows are appended, so earlier pages stay listed above the new ones.
            mAdapterTradeRecord.addData(rowsBeans);
        } else if (rowsBeans.size() == 0) {
            srlFragmentHomeNewList.setNoMoreData(true);
        }
    }

    @Override
    public List<SourceDetailModel.ReqBeanX.ReqBean.FreightBeansBean> getBeansList() {
        return null;
    }

    @Override
    public SourceDetailModel.BidListBean getBidModel() {
        return null;
    }

    @Override
    public void destroyAllView() {
        // Adapters are destroyed and nulled before the base teardown, so later list callbacks skip
        // them through their null checks.
        if (mAdapterOftenRunAddress != null) {
            mAdapterOftenRunAddress.destroy();
            mAdapterOftenRunAddress = null;
        }
        if (mAdapterTradeRecord != null) {
            mAdapterTradeRecord.destroy();
            mAdapterTradeRecord = null;
        }
        super.destroyAllView();
    }

    @Override
    public SourceDetailModel getSourceDetailModel() {
        return null;
    }
}
