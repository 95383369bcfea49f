/*
 * Lists saved frequent addresses for either loading or unloading, chosen by the "start" extra, and
 * lets the user pick, edit, delete or add one. Picking returns a SelectAddressModel to the caller
 * through setResult, while edit and add open FillContractInfoActivity. The list is fetched again
 * from the presenter on every onResume, so changes made on the edit screen show on return. Results
 * arrive in onOftenList.
 */
package com.torroria.publish.ui.publish;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.publish.R;
import com.torroria.publish.model.OftenAddressListBean;
import com.torroria.publish.ui.select_address.SelectAddressModel;
import com.torroria.publish.weight.adapter.OftenAddressAdapter;

import java.util.ArrayList;

public class OfenAddressListActivity extends BaseActivity<UpdateAddressContract.P> implements UpdateAddressContract.V {
    QMUITopBarLayout toolbar;
    RecyclerView rvList;
    TextView add;

    @Override
    protected int setLayoutResId() {
        return R.layout.act_publish_address_list;
    }

    /**
     * Also the request code for startActivityForResult in start.
     */
    public static final int RESULT_CODE = 4369;
    /**
     * true means loading addresses; it stays true when the extra is missing.
     */
    private boolean isStart = true;

    public static void start(Activity activity, boolean start) {
        Intent intent = new Intent(activity, OfenAddressListActivity.class);
        intent.putExtra("start", start);
        activity.startActivityForResult(intent, RESULT_CODE);
    }

    @Override
    protected void initToolbar() {
        // The presenter is created here; getP() in onResume and onItemDelete relies on it being
        // set.
        setP(new UpdateAddressPresenter(this));
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar); //沉浸状态栏
        isStart = getIntent().getBooleanExtra("start", true);
        // The title becomes "装货常用地址" for loading addresses or "卸货常用地址" for unloading.
        String text = isStart ? "装货" : "卸货";
        toolbar.setTitle(text + "常用地址");
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initView() {
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding passes no model and id 0, while editing passes the address and its id.
                FillContractInfoActivity.start(OfenAddressListActivity.this, isStart, null, true,0);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled by onOftenList.
        oftenAddressAdapter = new OftenAddressAdapter(new ArrayList<>(), new OftenAddressAdapter.OnItemChildClickListener() {
            @Override
            public void onItemClick(OftenAddressListBean.DataDTO dto) {
                // Only non-empty text fields are copied, so an empty value keeps the model's
                // default; the start coordinates are always copied.
                SelectAddressModel addressModel = new SelectAddressModel();
                if (!TextUtils.isEmpty(dto.getDistrict())) addressModel.setArea(dto.getDistrict());
                if (!TextUtils.isEmpty(dto.getCity())) addressModel.setCity(dto.getCity());
                if (!TextUtils.isEmpty(dto.getProvince())) addressModel.setProvince(dto.getProvince());
                if (!TextUtils.isEmpty(dto.getName())) addressModel.setName(dto.getName());
                if (!TextUtils.isEmpty(dto.getDetailAddress())) addressModel.setTitle(dto.getDetailAddress());
                if (!TextUtils.isEmpty(dto.getTag())) addressModel.setLabel(dto.getTag());
                if (!TextUtils.isEmpty(dto.getTel())) addressModel.setPhone(dto.getTel());
                addressModel.setLatitude(dto.getStartLat());
                addressModel.setLongitude(dto.getStartLon());
                Intent intent = new Intent();
                intent.putExtra("data", addressModel);
                // The model is returned under "data" with RESULT_OK; leaving through the back
                // button gives the caller no data.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemEdit(OftenAddressListBean.DataDTO dto) {
                // Same mapping as a pick, but the model goes to the edit screen with the address
                // id instead of being returned.
                SelectAddressModel addressModel = new SelectAddressModel();
                if (!TextUtils.isEmpty(dto.getDistrict())) addressModel.setArea(dto.getDistrict());
                if (!TextUtils.isEmpty(dto.getCity())) addressModel.setCity(dto.getCity());
                if (!TextUtils.isEmpty(dto.getProvince())) addressModel.setProvince(dto.getProvince());
                if (!TextUtils.isEmpty(dto.getName())) addressModel.setName(dto.getName());
                if (!TextUtils.isEmpty(dto.getDetailAddress())) addressModel.setTitle(dto.getDetailAddress());
                if (!TextUtils.isEmpty(dto.getTag())) addressModel.setLabel(dto.getTag());
                if (!TextUtils.isEmpty(dto.getTel())) addressModel.setPhone(dto.getTel());
                addressModel.setLatitude(dto.getStartLat());
                addressModel.setLongitude(dto.getStartLon());
                FillContractInfoActivity.start(OfenAddressListActivity.this, isStart, addressModel, true,dto.getId());
            }

            @Override
            public void onItemDelete(OftenAddressListBean.DataDTO dto) {
                // The row is removed locally without waiting for the delete request; the next
                // onResume fetch shows the server's list.
                oftenAddressAdapter.getData().remove(dto);
                oftenAddressAdapter.notifyDataSetChanged();
                getP().deleteAddress(dto.getId());
            }
        });
        rvList.setAdapter(oftenAddressAdapter);
    }

    private OftenAddressAdapter oftenAddressAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Type 1 asks for loading addresses and 2 for unloading; running in onResume refreshes the
        // list after returning from the add or edit screen.
        getP().getHistroyList(isStart ? 1 : 2);
    }

    @Override
    public UpdateAddressContract.P getHostPresenter() {
        return null;
    }

    @Override
    public UpdateAddressContract.V getHostView() {
        return null;
    }

    @Override
    public void onAddressUpdateSuccess(ApiModel apiModel) {

    }

    @Override
    public void onDeleteSuccess(ApiModel apiModel) {

    }

    @Override
    public void onOftenList(OftenAddressListBean apiModel) {
        // Only a state of 0 with non-null data replaces the rows; any other response leaves the
        // current list unchanged.
        if (apiModel != null && apiModel.getState() == 0 && apiModel.getData() != null) {
            oftenAddressAdapter.setNewData(apiModel.getData());
        }
    }
}
