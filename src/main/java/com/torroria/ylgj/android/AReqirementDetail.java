/*
 * Read-only detail screen for a freight requirement. The JSON in the "data" extra is parsed once,
 * the views are looked up, and loadData fills each view from one field, turning blanks into
 * defaults such as a negotiable price or an unlimited load. The order in onCreate matters, because
 * loadData writes to the views that initOrderInfo finds. Tapping either contact container opens
 * the dialer with the number currently shown, and a result of 129 for request 128 closes this
 * screen too.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.sundry.CharacterCheck;

public class AReqirementDetail extends BaseActivity implements Constants, View.OnClickListener {
    /**
     * Parsed requirement record; every value shown on screen is read from it in loadData.
     */
    JSON mRequireData;

    // 货物类型
    TextView tvSourceType;
    // 货物重量
    TextView tvWeight;
    TextView tvLoadAddress;
    TextView tvDeliveryTime;
    TextView tvUnloadAddress;
    TextView tvDescribe;
    TextView tvConsignerName;
    TextView tvConsignerPhone;
    // 出发地
    TextView tvDepature;
    // 目的地
    TextView tvDest;

    TextView tvConsigneeName;
    TextView tvConsigneePhone;

    // 车型
    TextView tvVehicleType;
    // 载重
    TextView tvCapaCity;
    //预计运费
    TextView tvPrice;

    // 发布范围
    TextView tvPublishScope;

    View liPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reqirementdetail);
        Intent intent = getIntent();
        mRequireData = new JSON(intent.getStringExtra("data"));
        initActionBar();
        initOrderInfo();
        loadData();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result pair closes the screen; any other result is ignored.
        if (requestCode == 128 && resultCode == 129) {
            finish();
        }
    }

    private void initActionBar() {
        SimpleToolBar.backMode(this, R.id.toolbar, "需求详情");
        // The contact containers are wired here rather than in initOrderInfo, and onClick tells
        // them apart by view id.
        findViewById(R.id.tel_shlxr_container).setOnClickListener(this);
        findViewById(R.id.tel_fhlxr_container).setOnClickListener(this);
    }

    private void initOrderInfo() {

        tvSourceType = (TextView) findViewById(R.id._tv_sourcetype);
        tvWeight = (TextView) findViewById(R.id._tv_weight);
        tvPrice = (TextView) findViewById(R.id._tv_price);
        liPrice = findViewById(R.id._li_price);
        // 出发地
        tvDepature = (TextView) findViewById(R.id._tv_depature);
        // 目的地
        tvDest = (TextView) findViewById(R.id._tv_dest);
        // 要求车型
        tvVehicleType = (TextView) findViewById(R.id._tv_vehicletype);
        // 载重
        tvCapaCity = (TextView) findViewById(R.id._tv_capacity);
        // 装货地址
        tvLoadAddress = (TextView) findViewById(R.id._tv_loadaddress);
        // 运送时间
        tvDeliveryTime = (TextView) findViewById(R.id._tv_deliverytime);
        // 卸货地址
        tvUnloadAddress = (TextView) findViewById(R.id._tv_unloadaddress);
        tvDescribe = (TextView) findViewById(R.id._tv_describe);
        tvConsignerName = (TextView) findViewById(R.id._tv_consignername);
        tvConsignerPhone = (TextView) findViewById(R.id._tv_consignerphone);
        tvConsigneeName = (TextView) findViewById(R.id._tv_consigneename);
        tvConsigneePhone = (TextView) findViewById(R.id._tv_consigneephone);
        tvPublishScope = (TextView) findViewById(R.id._tv_publish_scope);
    }

    private void loadData() {
        tvSourceType.setText(mRequireData.getString("goodsName"));
        tvWeight.setText(mRequireData.getString("weight"));
        String price = mRequireData.getString("price");
        // A blank price shows the 电议 label; otherwise the 元 suffix is added, so "1200" shows as
        // "1200元".
        if (CharacterCheck.isNull(price)) {
            tvPrice.setText("电议");
        } else {
            String format = String.format("%s元", price);
            tvPrice.setText(format);
        }

        tvDepature.setText(mRequireData.getString("startAddress"));
        tvDest.setText(mRequireData.getString("arriveAddress"));
        String temp = mRequireData.getString("carType");
        // A blank car type falls back to index 0. Otherwise the value must parse as an int inside
        // the bounds of the vehicle-type array: "2" shows the array's third entry.
        String carType = CharacterCheck.isNull(temp) ? "0" : temp;
        String[] cars = getResources().getStringArray(R.array.sourcedetail_vehicletypes);
        tvVehicleType.setText(cars[Integer.parseInt(carType)]);

        temp = mRequireData.getString("carLoad");
        // A blank load shows 载重不限; otherwise tons are appended, so "5" shows as "5吨".
        if (CharacterCheck.isNull(temp)) {
            tvCapaCity.setText("载重不限");
        } else {
            tvCapaCity.setText(temp + "吨");
        }

        tvLoadAddress.setText(mRequireData.getString("startAddressDetail"));
        String startTime = mRequireData.getString("deliverTime");
        // 只取需要的时间部分
        if (startTime.indexOf(' ') >= 0) {
            startTime = startTime.substring(0, startTime.indexOf(' '));
        }
        tvDeliveryTime.setText(startTime);

        tvUnloadAddress.setText(mRequireData.getString("arriveAddressDetail"));
        temp = mRequireData.getString("goodsRemark");
        // A blank remark is shown as an empty string.
        temp = CharacterCheck.isNull(temp) ? "" : temp;
        tvDescribe.setText(temp);

        tvConsignerName.setText(mRequireData.getString("deliverUsername"));
        tvConsignerPhone.setText(mRequireData.getString("deliverPhone"));
        tvConsigneeName.setText(mRequireData.getString("arriveUsername"));
        tvConsigneePhone.setText(mRequireData.getString("arrivePhone"));
        temp = mRequireData.getString("publishScope");
        // Scope "0" shows the platform label and "1" the team label; any other value leaves the
        // text from the layout.
        if ("0".equals(temp)) {
            tvPublishScope.setText(R.string.platform);
        } else if ("1".equals(temp)) {
            tvPublishScope.setText(R.string.myteam);
        }
    }

    /**
     * 点击事件分发
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        // Each container dials whatever number its TextView currently shows; ACTION_DIAL opens the
        // dialer with the number filled in and does not place the call.
        switch (v.getId()) {
            case R.id.tel_shlxr_container:
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvConsignerPhone.getText().toString()));
                startActivity(intent);
                break;
            case R.id.tel_fhlxr_container:
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvConsigneePhone.getText().toString()));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected String getPageName() {
        return "需求详情";
    }
}
