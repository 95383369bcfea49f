/*
 * Hosts the form for publishing or editing a goods-transport requirement. It reads its mode from
 * the arguments, creates a PublishCommoditiesPresenter, and implements the contract's view so the
 * presenter can read and fill the form fields. Choices made on other screens (addresses, car type,
 * goods type) come back as event-bus events and are forwarded to the presenter, while the host
 * activity's presenter supplies the current location. Publishing is a chain: the agreement box
 * must be ticked, the presenter fetches the real-name status, and getDateListResult then either
 * routes to verification or shows the collect-freight dialog.
 */
package com.torroria.publish.ui.publish;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.dialog.TorroRiaDialogAction;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.ui.BaseFragment;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.widget.edittext.CustomEditText;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.router.ylgj.publish.FreightCollectTakeOrderRoute;
import com.torroria.common.router.ylgj.publish.PublishSelectAddressRouterPath;
import com.torroria.common.router.ylgj.shiporder.ShipOrderMainRoute;
import com.torroria.common.router.ylgj.veriyid.FreightVeriyInfoRouter;
import com.torroria.permissions.library.annotation.Permission;
import com.torroria.permissions.library.annotation.PermissionRefuse;
import com.torroria.permissions.library.annotation.PermissionRefuseExamination;
import com.torroria.permissions.library.bean.PermissionFailBean;
import com.torroria.publish.R;
import com.torroria.publish.R2;
import com.torroria.publish.route.PublishSelectCarTypeRouterPath;
import com.torroria.publish.route.PublishSelectGoodsTypeRouterPath;
import com.torroria.publish.ui.publish.base.PublishBaseContract;
import com.torroria.publish.ui.publish.base.PublishLocationResultListener;
import com.torroria.publish.ui.select_car.SelectCarInfoActivity;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;
import com.torroria.publish.weight.PublishMainDialog;

import java.util.List;

public class PublishCommoditiesFragment extends BaseFragment<PublishCommoditiesContract.P>
        implements PublishCommoditiesContract.V, CompoundButton.OnCheckedChangeListener, PublishLocationResultListener {
    /**
     * Request codes matched in pickBackShowPhone. This one writes the deliver phone, and
     * REQUEST_CODE2, the code selectContacts starts with, writes the arrive phone. Both also write
     * the arrive name.
     */
    private static final int REQUEST_CODE = 30000;
    private static final int REQUEST_CODE2 = 40000;
    @BindView(R2.id.tvStartAddress)
    TextView tvStartAddress;
    @BindView(R2.id.tvEndAddress)
    TextView tvEndAddress;
    @BindView(R2.id.tvDistance)
    TextView tvDistance;
    @BindView(R2.id.llCarType)
    LinearLayout llCarType;
    @BindView(R2.id.tvCarType)
    TextView tvCarType;
    @BindView(R2.id.llGoodsType)
    LinearLayout llGoodsType;
    @BindView(R2.id.tvGoodsType)
    TextView tvGoodsType;
    @BindView(R2.id.tvLoadingTime)
    TextView tvLoadingTime;
    @BindView(R2.id.etDeliverName)
    CustomEditText etDeliverName;
    @BindView(R2.id.etDeliverPhone)
    CustomEditText etDeliverPhone;
    @BindView(R2.id.etArriveName)
    CustomEditText etArriveName;
    @BindView(R2.id.etArrivePhone)
    CustomEditText etArrivePhone;
    @BindView(R2.id.etCargoValue)
    EditText etCargoValue;
    @BindView(R2.id.etFreight)
    EditText etFreight;
    @BindView(R2.id.llSettlement)
    LinearLayout llSettlement;
    @BindView(R2.id.tvSettlement)
    TextView tvSettlement;
    @BindView(R2.id.tvPublishAll)
    TextView tvPublishAll;
    @BindView(R2.id.tvContacts)
    ImageView tvContacts;
    @BindView(R2.id.etUllAge)
    EditText etUllAge;
    @BindView(R2.id.etVehicle)
    EditText etVehicle;
    @BindView(R2.id.cb_save_often)
    CheckBox cbSaveOften;
    @BindView(R2.id.cb_send_collect_driver)
    CheckBox cbSendCollectDriver;
    @BindView(R2.id.etStartAddress)
    CustomEditText etStartAddress;
    @BindView(R2.id.etEndAddress)
    CustomEditText etEndAddress;
    @BindView(R2.id.llStartAddress)
    LinearLayout llStartAddress;
    @BindView(R2.id.llEndAddress)
    LinearLayout llEndAddress;
    @BindView(R2.id.tv_publish_common_agree_txt)
    TextView tvPublishCommonAgreeTxt;
    @BindView(R2.id.cb_publish_common_box)
    CheckBox cbPublishCommonBox;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Becomes true on the first checked event, so the invoice notice is considered only once per
     * fragment instance.
     */
    private boolean isShowInvoiceDialog;
    private String cyzId;
    /**
     * Form mode from the arguments, 0 by default. Modes 0 and 3 prefill the sender and location, 3
     * also passes cyzId, and 1 and 2 are validated with checkModify.
     */
    private int type;
    /**
     * Id of an existing requirement to load, or null when none was passed.
     */
    private String reqId;
    /**
     * 是否进行实名认证
     */
    private String isLegalInfo;

    /**
     * The last car choice, passed back into the car-type route so the selector can start from it.
     */
    private SelectCarInfoActivity.Result mCarRequirementResult;
    @Override
    protected int setLayoutResId() {
        return R.layout.publish_fragment_commodities;
    }

    /**
     * Packs the three values into the arguments so they survive fragment recreation; getData reads
     * them back under the same keys.
     */
    public static PublishCommoditiesFragment newInstance(String reqId, int type, String cyzId) {
        PublishCommoditiesFragment publishCommoditiesFragment = new PublishCommoditiesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("reqId", reqId);
        bundle.putInt("type", type);
         bundle.putString("cyzId",cyzId);
        publishCommoditiesFragment.setArguments(bundle);
        return publishCommoditiesFragment;
    }

    private void getData() {
        reqId = getArguments().getString("reqId");
        type = getArguments().getInt("type", 0);
        cyzId = getArguments().getString("cyzId");

    }

    @Override
    protected void initToolbar(View view) {

    }

    @Override
    protected void initView(View view) {
        // The arguments must be read and the presenter set before initDate, because initDate
        // branches on type and reqId and calls getP().
        getData();
        setP(new PublishCommoditiesPresenter(this));
        initDate();
    }

    private void initDate() {
        // New publishes (type 0 or 3) start with the logged-in user as sender and the current
        // position as loading place.
        if (type == 0 || type == 3 ) {
            setDeliverName(ConfigModuleCommon.getSUser().getUserName());
            setDeliverPhone(ConfigModuleCommon.getSUser().getMobilePhoneNumber());
            getLocation();
        }
        if (type ==3){
            getP().setCyzId(cyzId);
        }
        // When a requirement id was given, the presenter loads it so the form can be refilled.
        if (reqId != null && getP() != null) {
            getP().getRequirement(reqId);
        }


    }

    private void getLocation() {
        // Skipped when no host presenter is reachable, because getHostPresenter returns null
        // without mFragmentActivityShip.
        if (getHostPresenter() != null) {
            //获取一次自己位置  同时他会给你显示 自己位置
            getHostPresenter().addLocationResultListener(this);
            // Registering before this call lets the result reach getLocationResult.
            getHostPresenter().getLocation();
        }
    }


    @Override
    public void onResume() {
        getInfo();
        super.onResume();
    }

    @OnClick({R2.id.llStartAddress, R2.id.llEndAddress, R2.id.llGoodsType, R2.id.llCarType,
            R2.id.tvLoadingTime, R2.id.tvPublishAll, R2.id.tvContacts, R2.id.llSettlement,R2.id.tv_publish_common_agree_txt})
    public void onViewClicked(View view) {
        int i = view.getId();

        if (i == R.id.llStartAddress) {
            // The tags 11111 and 22221 come back on the SelectLocationModel event. subscribeEvent
            // forwards any tag containing 1, so both reach setAddress.
            SRouter.nav(new PublishSelectAddressRouterPath("11111", "装货地"));

        } else if (i == R.id.llEndAddress) {
            SRouter.nav(new PublishSelectAddressRouterPath("22221", "卸货地"));

        } else if (i == R.id.llGoodsType) {
            SRouter.nav(new PublishSelectGoodsTypeRouterPath("TAG_COMMODITIES_GOODS"));

        } else if (i == R.id.llCarType) {
            // The simple class name is the tag that subscribeEvent matches against the returned
            // car result.
            SRouter.nav(new PublishSelectCarTypeRouterPath(this.getClass().getSimpleName(), mCarRequirementResult));

        } else if (i == R.id.tvLoadingTime) {
            if (getP() != null) {
                getP().setLoadingTime();
            }

        } else if (i == R.id.tvPublishAll) {
            // Publishing requires the agreement box. The real-name check that follows is
            // asynchronous and continues in getDateListResult.
            if (!cbPublishCommonBox.isChecked()) {
                ToastUtils.show("请同意《运输协议》");
                return;
            }
            getVriyData();

        } else if (i == R.id.tvContacts) {
            selectContacts();
        } else if (i == R.id.llSettlement) {
            if (getP() != null) {
                getP().setSettlement();
            }

        } else if (i == R.id.tv_publish_common_agree_txt) {
            // Opens the agreement page from the configured base URL.
            SRouter.nav(new WebViewRouterPath("运输协议", ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/ylgjFreight.html"));
        }
    }

    /**
     * Asks whether a driver should collect the freight. Action index 0 sends the requirement
     * through cheReq. Any other index validates the form (checkModify for types 1 and 2,
     * checkCanPublishReq otherwise) and, if that passes, opens the collector route with the
     * presenter's body.
     */
    private void showPubDialog() {
        DialogUtil.showDialogTitle(getHostActivity(), "指定代收运费", "是否指定司机来代收运费", "立即发布", "设置代收人", 0, new TorroRiaDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                if (index == 0) {
                    if (getP() != null) {
                        getP().cheReq();
                    }

                } else {
                    if (type == 1 || type == 2) {
                        if (!getP().checkModify()) {
                            return;
                        }

                    } else {
                        if (!getP().checkCanPublishReq()) {
                            return;
                        }

                    }
                    SRouter.nav(new FreightCollectTakeOrderRoute(getP().getBody()));
                }

            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        // Each branch filters by event class and tag, so results meant for other screens are
        // ignored.
        if (event instanceof SelectLocationModel) {
            SelectLocationModel model = (SelectLocationModel) event;

            // Any tag containing 1 passes: both 11111 and 22221 from the pickers, and 11111 from
            // getLocationResult.
            if (model.getTag().contains("1")) {
                if (getP() != null) {
                    getP().setAddress(model);
                }
            }

        } else if (((event instanceof SelectCarInfoActivity.Result))
                && this.getClass().getSimpleName().equals(event.getType())) {
            if (getP() != null) {
                // Stored only when a presenter exists, and reused when the car selector is
                // reopened.
                mCarRequirementResult = (SelectCarInfoActivity.Result) event;
                getP().setCarType((SelectCarInfoActivity.Result) event);
            }

        } else if (event instanceof GoodsTypeModel && "TAG_COMMODITIES_GOODS".equals(event.getType())) {
            if (getP() != null) {
                getP().setGoodsType((GoodsTypeModel) event);
            }
        }
    }

    @Override
    public void getDateListResult(List<CollectPersonModel.DataBean.RowsBean> data, boolean cheShenqing, String isLegalInfo) {
        // When cheShenqing is false, the publish chain ends here with nothing shown.
        if (cheShenqing) {
            // An empty flag keeps the value from an earlier call, so a blank answer does not clear
            // a status that is already known.
            if (!TextUtils.isEmpty(isLegalInfo)) {
                this.isLegalInfo = isLegalInfo;
            }
            // A value of 1 sends the user to the verification screen. Any other value, including
            // null, goes on to the collect-freight dialog.
            if ("1".equals(this.isLegalInfo)) {
                SRouter.nav(new FreightVeriyInfoRouter(ConfigModuleCommon.getSUser().getUserId()));
            } else {
                showPubDialog();
            }
        }
    }


    @Override
    public void setStartAddress(String location) {
        tvStartAddress.setText(location);
    }

    @Override
    public void setEndAddress(String location) {
        tvEndAddress.setText(location);
    }

    @Override
    public String getStartAddressDist() {
        // Appending an empty string turns the Editable into a String; the other getters below do
        // the same.
        return etStartAddress.getText() + "";
    }

    @Override
    public String getEndAddressDist() {
        return etEndAddress.getText() + "";
    }

    @Override
    public void setStartAddressDist(String distStart) {
        etStartAddress.setText(distStart);
    }

    @Override
    public void setEndAddressDist(String distEnd) {
        etEndAddress.setText(distEnd);
    }


    @Override
    public void setDistance(String distance) {
        // Wraps the presenter's value, so 12 becomes 共计12公里.
        tvDistance.setText("共计" + distance + "公里");
    }

    @Override
    public void setCarType(String carType) {
        tvCarType.setText(carType);
    }

    @Override
    public void setReasonableLossCount(String string) {
        etUllAge.setText(string);
    }

    @Override
    public void setPublishCarsCount(String string) {
        etVehicle.setText(string);
    }

    @Override
    public void setGoodsType(String text) {
        tvGoodsType.setText(text);
    }

    @Override
    public void setLoadingTime(String text) {
        tvLoadingTime.setText(text);
    }

    @Override
    public void setGoodsValue(String text) {
        etCargoValue.setText(text);
    }

    private void getInfo() {
        getP();
    }

    @Override
    public void setUserApplySettles(String text) {
        tvSettlement.setText(text);
    }

    @Override
    public String getArrivePhone() {
        return etArrivePhone.getText() + "";
    }

    @Override
    public String getArriveUsername() {
        return etArriveName.getText() + "";
    }

    @Override
    public String getDeliverPhone() {
        return etDeliverPhone.getText() + "";
    }

    @Override
    public String getDeliverUserName() {
        return etDeliverName.getText() + "";
    }

    @Override
    public int getIsOftenReq() {
        if (cbSaveOften.isChecked()) {
            return 1;
        }
        return 0;
    }

    @Override
    public void publishResult(boolean success) {
        // A failed result shows nothing here. On success, both dialog buttons finish the activity,
        // and confirm first opens the ship-order screen.
        if (success) {
            PublishMainDialog dialog = new PublishMainDialog(getActivity());
            dialog.show();
            dialog.setOnPublishMainClickListener(new PublishMainDialog.OnPublishMainClickListener() {
                @Override
                public void onConfirm() {
                    // 用户点击了确定去完成运单
                    SRouter.nav(new ShipOrderMainRoute());
                    getActivity().finish();
                }

                @Override
                public void onCancel() {
                    getActivity().finish();
                }
            });


        }
    }

    @Override
    public int getPublishScope() {

        if (cbSendCollectDriver.isChecked()) {
            return 1;
        }

        return 0;

    }

    @Override
    public void setArriveName(String arriveUserName) {
        etArriveName.setText(arriveUserName);
    }

    @Override
    public void setArrivePhone(String arriveUserPhone) {
        etArrivePhone.setText(arriveUserPhone);
    }

    @Override
    public void setDeliverName(String deliverUserName) {
        etDeliverName.setText(deliverUserName);
    }

    @Override
    public void setDeliverPhone(String deliverUserPhone) {
        etDeliverPhone.setText(deliverUserPhone);
    }

    @Override
    public void setIsOftenGoodsView(boolean isOften) {
        cbSaveOften.setChecked(isOften);
    }

    @Override
    public void setPublishScope(boolean checked) {
        cbSendCollectDriver.setChecked(checked);
    }

    @Override
    public int getPublishType() {
        // Returns the mode read from the arguments in getData.
        return type;
    }

    @Override
    public String getCargo() {
        return etCargoValue.getText() + "";
    }

    @Override
    public void setCargo(String cargo) {
        etCargoValue.setText(cargo);
    }

    @Override
    public String getFreightMoney() {
        return etFreight.getText() + "";
    }

    @Override
    public void setFreightMoney(String freightPrice) {
        etFreight.setText(freightPrice);
    }

    @Override
    public String getUllage() {
        return etUllAge.getText() + "";
    }

    @Override
    public void setUllage(String Ullage) {
        etUllAge.setText(Ullage);
    }

    @Override
    public String getVehicles() {
        return etVehicle.getText() + "";
    }

    @Override
    public void setVehicles(String vehicles) {
        etVehicle.setText(vehicles);
    }

    @Override
    public String getSettlement() {
        return tvSettlement.getText() + "";
    }

    @Override
    public void setSettlement(String settlement) {
        tvSettlement.setText(settlement);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound to the root returned by the base class; every setter here depends on
        // these bindings.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    /**
     * The annotation asks for the contacts and phone-state permissions, and both refusal handlers
     * below show the same notice. The phone_v2 type limits the picker to phone entries, and the
     * result returns under REQUEST_CODE2.
     */
    @Permission(permissions = {Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE})
    private void selectContacts() {
        // 获取联系人的Uri
        Uri uri = Uri.parse("content://contacts");
        // 创建一个到达联系人的intent
        Intent intent = new Intent(Intent.ACTION_PICK, uri);

        // 对intent进行赋值
        intent.setType("vnd.android.cursor.dir/phone_v2");

        // 开启activity获取返回值
        startActivityForResult(intent, REQUEST_CODE2);
    }

    @PermissionRefuse
    private void onPermissionRefuse(PermissionFailBean failBean) {
        doNotHavePermissionContact();

    }

    @PermissionRefuseExamination
    private void onPermissionRefuseExamination(PermissionFailBean failBean) {
        doNotHavePermissionContact();

    }

    /**
     * Tells the user that contact access is unavailable; the dialog's action only dismisses it.
     */
    private void doNotHavePermissionContact() {
        DialogUtil.showDialogNoTitle(
                getActivity(), "无法获取读取联系人权限"
                , new TorroRiaDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }
        );

    }


    /**
     * <pre>
     *     携带返回值的Activityd的回调
     * </pre>
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result is handed on whatever resultCode is; a null Intent is ignored downstream.
        super.onActivityResult(requestCode, resultCode, intent);
        pickBackShowPhone(requestCode, intent);
    }

    /***
     * 页面返回时，显示电话号码
     */
    public void pickBackShowPhone(int requestCode, Intent data) {
        // With no Intent, as when the picker returns without a choice, the fields stay unchanged.
        if (data == null) {
            return;
        }
        // 得到联系人的Uri
        Uri uri = data.getData();
        // Any failure, including a null array from getPhoneContacts, lands in the catch and leaves
        // the fields as they were.
        try {
            String[] contact = getPhoneContacts(getActivity(), uri);
            // Index 1 holds the number and index 0 the name. Spaces, +86, dashes and underscores
            // are then removed, so 139-1234-5678 becomes 13912345678.
            String phone = contact[1];
            String name = contact[0];
            // 格式化电话号
            String phoneFormat = phone.replace(" ", "")
                    .replace("+86", "")
                    .replace("-", "")
                    .replace("_", "");

            // 将返回的值显示在文本框
            if (requestCode == REQUEST_CODE) {
                etDeliverPhone.setText(phoneFormat);
                etArriveName.setText(name);
            } else if (requestCode == REQUEST_CODE2) {
                etArrivePhone.setText(phoneFormat);
                etArriveName.setText(name);
            }


        } catch (Exception e) {
        }

    }

    /**
     * <pre>
     *     通过Uri 查询联系人
     * </pre>
     *
     * @param mContext
     * @param contactUri
     * @return [姓名，联系方式数组]
     */
    public static String[] getPhoneContacts(Context mContext, Uri contactUri) {
        // Returns [name, digits-only number], or null when the provider gives no cursor.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = mContext.getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(contactUri, new String[]{
                android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);


        if (cursor != null) {
            try {
            // Only the first row's number is read. The loop below writes each row's name in turn,
            // so the last row's name is kept.
            cursor.moveToFirst();
            String dataNumber = cursor.getString(1);
            String num = "";
            // 处理+86的情况
            for (int i = 0; i < dataNumber.length(); i++) {
                char a = dataNumber.charAt(i);
                // A leading + skips the first three characters, the +86 form, and then keeps only
                // digits. So +86 139-1234-5678 gives 13912345678, and without the +, 139 1234 5678
                // gives the same.
                if (dataNumber.charAt(0) == '+') {
                    if (i < 3) {
                        continue;
                    }
                    if (Character.isDigit(a)) {
                        num = num + String.valueOf(a);
                    }
                } else {
                    if (Character.isDigit(a)) {
                        num = num + String.valueOf(a);
                    }
                }
            }
            if (cursor.getCount() > 0) {
                //指向第一个人
                do {
                    // 得到联系人的名字，存到contact第一个对应位置
                    String name = cursor.getString(0);
                    contact[0] = name;
                    // 得到这里联系人的电话号码
                    contact[1] = num;

                } while (cursor.moveToNext());
            }
            } finally {
            //关闭游标
            cursor.close();
            }
        } else {
            return null;
        }
        return contact;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Reacts only to a check, and only to the first one for this instance, because the flag is
        // set before anything else.
        if (b && !isShowInvoiceDialog) {
            isShowInvoiceDialog = true;
            // The don't-show-again choice is stored per user id, so each account sees the notice
            // until it opts out.
            boolean isShowIt = SPUtils.getInstance().getBoolean("publish_invoice_dialog" + ConfigModuleCommon.getSUser().getUserId());
            if (!isShowIt) {
                final QMUIDialog.CheckBoxMessageDialogBuilder checkBoxMessageDialogBuilder = new QMUIDialog.CheckBoxMessageDialogBuilder(getHostActivity())
                        .setTitle("由于您选择了开具发票 ,为了您的财产安全需要您购买一份保险")
                        .setMessage("不再提示")
                        .setChecked(true);
                // The box starts checked, so confirming without touching it stores the opt-out.
                checkBoxMessageDialogBuilder.addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        if (checkBoxMessageDialogBuilder.isChecked()) {
                            SPUtils.getInstance().put("publish_invoice_dialog" + ConfigModuleCommon.getSUser().getUserId(), true);
                        }
                        dialog.dismiss();
                    }
                });
                checkBoxMessageDialogBuilder.create().show();
            }
        }
    }

    @Override
    public void getLocationResult(SelectLocationModel model) {
        if (getP() != null && model != null) {
            // Tags the location as the loading place, the same tag the start-address picker uses.
            model.setTag("11111");
            getP().setAddress(model);
        }
    }

    @Override
    public PublishBaseContract.V getHostView() {
        // Both host accessors return null until mFragmentActivityShip is set, so callers such as
        // getLocation check for null.
        return mFragmentActivityShip != null ? mFragmentActivityShip.getHostView() : null;
    }

    @Override
    public PublishBaseContract.P getHostPresenter() {
        return mFragmentActivityShip != null ? mFragmentActivityShip.getHostPresenter() : null;
    }

    /**
     * 获取验证是否实名认证
     */
    private void getVriyData() {
        // The answer arrives later in getDateListResult.
        if (getP() != null) {
            getP().getDateList();
        }
    }
}
