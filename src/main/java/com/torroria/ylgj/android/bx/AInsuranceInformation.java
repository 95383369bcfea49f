/*
 * Screen where the user enters cargo insurance details and submits them either as a new purchase
 * or as a change to an existing policy. When the launching intent carries a MyPolicy under
 * "myPolicy", initParams prefills the form and the non-null mp puts the screen in modify mode.
 * Otherwise the user picks a freight in InsuranceGoodsActivity, and onActivityResult copies its
 * shipment fields in. Edits to the insured amount pass through lengthFilter and textWatcher, which
 * limit the format and recompute the premium label as amount times Constants.BX_RATE. Submitting
 * needs the checkbox ticked and checkForm passing, then posts JSON to BUY_INSURANCE or
 * MODIFY_INSURANCE; a successful modification also hands the updated policy back through sendBC.
 */
package com.torroria.ylgj.android.bx;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.android.volley.Request;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.entity.Freight;
import com.torroria.ylgj.entity.MyPolicy;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.utils.MoneyImportUtils;
import com.torroria.ylgj.utils.StringUtil;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.view.dialog.BxCardTypeDialog;

import java.util.List;

import org.json.JSONObject;

public class AInsuranceInformation extends BaseActivity implements View.OnClickListener {

    private static final int DECIMAL_DIGITS = 2;
    private LinearLayout choiceBtn;
    private TextView tvTrackingNumber;//运单号
    private ImageView imagChoice;
    private TextView tvGoodsName;//货物名称
    private TextView tvGoodsWeight;//重量
    private TextView tvLoadingDate;//装货日期
    private TextView tvUsetime;//用时
    private TextView tvStaraddress;//出发地
    private TextView tvArriveaddress;//目的地
    private TextView tvPremium;//保费
    private EditText edInsuranceMoney;//保险金额
    /**
     * Same view as bCardTypeV, since both are looked up by R.id.ed_document_type; its tag holds
     * the card type key that is sent as insurantCardType, while its text only shows the label.
     */
    private TextView ed_document_type;
    private EditText ed_document_number;
    private CheckBox checkbox_check;
    private TextView tv_bxdetail;
    private BxCardTypeDialog bxCardTypeDialog;
    private Button bt_summit;
    private TextView tv_unit;
    private EditText bUserNameV;
    private EditText bPhoneNumV;
    private TextView bCardTypeV;
    private EditText bCardNumV;
    private SweetAlertDialog pDialog;

    private ArrayAdapter<String> arrAdapter;
    private List<String> dataList;
    /**
     * Policy being modified; when non-null, choice_btn does nothing, the submit button reads as
     * modify, and submit calls saveBxData(2) instead of saveBxData(1).
     */
    private MyPolicy mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window rather than resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.act_insurance_information);
        initActionBar();
        // Views must be bound before initEvents attaches listeners to them, and initParams runs
        // last so its setText on the amount field goes through textWatcher and fills the premium
        // label.
        intViews();
        initEvents();
        initParams();
    }

    private void initEvents() {
        tv_bxdetail.setOnClickListener(this);
        bt_summit.setOnClickListener(this);
        choiceBtn.setOnClickListener(this);
        ed_document_type.setOnClickListener(this);
        // Only restyles the submit button to show whether it is enabled; saveBxData does its own
        // isChecked test, so the button stays clickable either way.
        checkbox_check.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b) {
                    bt_summit.setBackgroundResource(cn.torroria.wallet.R.color.gray_btn_bg_color);
                    bt_summit.setTextColor(getResources()
                            .getColor(R.color.black_overlay));
                } else {
                    bt_summit.setBackgroundResource(R.color.bg_orange);
                    bt_summit.setTextColor(getResources().getColor(R.color.bg_white));
                }
            }
        });
    }

    private void intViews() {
        choiceBtn = (LinearLayout) findViewById(R.id.choice_btn);
        tvPremium = (TextView) findViewById(R.id.tv_premium);
        tv_unit = findViewById(cn.torroria.wallet.R.id.tv_unit);
        edInsuranceMoney = (EditText) findViewById(R.id.ed_insurance_money);
        // Every change to the amount passes lengthFilter first; textWatcher then enforces the
        // digit limits and keeps the premium in step.
        edInsuranceMoney.setFilters(new InputFilter[]{lengthFilter});
        edInsuranceMoney.addTextChangedListener(textWatcher);
        MoneyImportUtils.initMoneyEditText(edInsuranceMoney);
        bt_summit = (Button) findViewById(R.id.bt_summit);
        ed_document_type = (TextView) findViewById(R.id.ed_document_type);
        ed_document_number = (EditText) findViewById(R.id.ed_document_number);
        tv_bxdetail = (TextView) findViewById(R.id.tv_bxdetail);
        tv_bxdetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_bxdetail.getPaint().setAntiAlias(true);//抗锯齿
        checkbox_check = (CheckBox) findViewById(R.id.checkbox_check);
        tvTrackingNumber = (TextView) findViewById(R.id.tv_tracking_number);
        imagChoice = (ImageView) findViewById(R.id.imag_choice);
        tvGoodsName = (TextView) findViewById(cn.torroria.wallet.R.id.tv_goods_name);
        tvGoodsWeight = (TextView) findViewById(R.id.tv_goods_weight);
        tvLoadingDate = (TextView) findViewById(R.id.tv_loading_date);
        tvUsetime = (TextView) findViewById(R.id.tv_usetime);
        tvStaraddress = (TextView) findViewById(R.id.tv_staraddress);
        tvArriveaddress = (TextView) findViewById(R.id.tv_arriveaddress);

        bUserNameV = (EditText) findViewById(R.id.ed_insurance_name);
        bPhoneNumV = (EditText) findViewById(R.id.ed_insurance_phone);
        bCardTypeV = (TextView) findViewById(R.id.ed_document_type);
        bCardNumV = (EditText) findViewById(R.id.ed_document_number);
    }

    /**
     * Last amount text that passed the digit limits in afterTextChanged; an edit that breaks the
     * limits is replaced by this value.
     */
    private String mstrCarWid;

    InputFilter lengthFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // On an empty field, typing "." or "0" is turned into "0.", so a zero can only start
            // the amount as "0.".
            if (dest.length() == 0 && ".".equals(source)) {
                return "0.";
            }
            if (dest.length() == 0 && "0".equals(source)) {
                return "0.";
            }

            // Looks at the existing text dest, not at the cursor position: once dest already has
            // two digits after the dot, any typed character is dropped by returning an empty
            // string.
            String[] temp=dest.toString().split("\\.");
            if((temp.length>1) && (temp[1].length()==2)) {
                return "";// 已有两位小数, 过滤掉该字符
            }
            return null;// 这里返回null, 表示接受输入的字符. 此时dest会根据光标的位置和选择的区域自动插入或者替换.
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int before, int i2) {
            // An empty amount clears the premium label so no stale premium stays shown.
            if ("".equals((charSequence.toString()))) {
                tvPremium.setText("");
            }

            if (!"".equals((charSequence.toString()))) {
                // Premium is amount times BX_RATE, shown with a yen sign and rounded by %.2f;
                // saveBxData and sendBC later read this label back with the yen sign stripped.
                double premium = Double.valueOf(charSequence.toString()) * Constants.BX_RATE;
                tvPremium.setText("\u00A5" + String.format("%.2f", premium));
            }
        }

        @Override

        public void afterTextChanged(Editable editable) {
            // The unit label is shown only while there is an amount; INVISIBLE keeps its space in
            // the layout.
            String amountText = edInsuranceMoney.getText().toString().trim();
            if (!"".equals(amountText)) {
                tv_unit.setVisibility(View.VISIBLE);
            } else {
                tv_unit.setVisibility(View.INVISIBLE);
            }
            // A lone "0" or "0.0" shows a toast and clears the field; that setText runs this
            // watcher again with empty text.
            if ("0".equals(amountText) || "0.0".equals(amountText)) {
                Toast.makeText(AInsuranceInformation.this, "价格不能为0", Toast.LENGTH_SHORT).show();
                edInsuranceMoney.setText("");
            }

            // A dot after the first character splits the text: "1234567.5" has a 7-digit integer
            // part and "12.345" has 3 decimals, so both fall back to mstrCarWid, while "123456.78"
            // is kept and remembered.
            if (editable.toString().indexOf(".") > 0) {
                String integerPart = editable.toString().substring(0, editable.toString().indexOf("."));
                String decimalPart = editable.toString().substring(editable.toString().indexOf(".") + 1, editable.length());
                if (integerPart.length() > 6 || decimalPart.length() > 2) {
                    edInsuranceMoney.setText(mstrCarWid);
                    edInsuranceMoney.setSelection(mstrCarWid.length());
                } else {
                    mstrCarWid = editable.toString();
                }
            } else {
                // Without a dot only the length counts: typing a seventh digit onto "123456"
                // restores "123456" and moves the cursor to its end.
                if (editable.length() > 6) {
                    edInsuranceMoney.setText(mstrCarWid);
                    edInsuranceMoney.setSelection(mstrCarWid.length());
                } else {
                    mstrCarWid = editable.toString();
                }
            }
        }
    };

    private void initParams() {
        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            // The policy comes from the "myPolicy" extra; with no extras or no policy the screen
            // stays in purchase mode.
            mp = (MyPolicy) bun.getSerializable("myPolicy");
            if (mp != null) {
                tvTrackingNumber.setText(StringUtil.isEmpty(mp.getReqId()) ? "未生成" : mp.getReqId());
                bUserNameV.setText(mp.getbUserName());
                bPhoneNumV.setText(mp.getbPhoneNum());
                String bt = mp.getbCardType();
                // The raw card type code goes in the tag for submission, and codes "1" to "6" are
                // mapped to their display labels; any other code sets the tag but leaves the label
                // unchanged.
                bCardTypeV.setTag(bt);
                if ("1".equals(bt)) {
                    bCardTypeV.setText("身份证");
                } else if ("2".equals(bt)) {
                    bCardTypeV.setText("签证");
                } else if ("3".equals(bt)) {
                    bCardTypeV.setText("护照");
                } else if ("4".equals(bt)) {
                    bCardTypeV.setText("军人证");
                } else if ("5".equals(bt)) {
                    bCardTypeV.setText("港澳通行证");
                } else if ("6".equals(bt)) {
                    bCardTypeV.setText("组织机构代码");
                }
                bCardNumV.setText(mp.getbCardNum());
                tvGoodsName.setText(mp.getFreightName());
                tvGoodsWeight.setText(mp.getFreightNum() + mp.getUnit());
                tvLoadingDate.setText(mp.getStartTime());
                tvUsetime.setText(mp.getArriveDays() + "天");
                tvStaraddress.setText(mp.getStartAddr());
                tvArriveaddress.setText(mp.getEndAddr());
                // Runs textWatcher, so the premium label is recomputed from the stored amount.
                edInsuranceMoney.setText(mp.getBxPrice());
                // The arrow next to the freight picker is hidden, since choice_btn ignores clicks
                // in modify mode.
                imagChoice.setVisibility(View.GONE);
                bt_summit.setText("修改");
            }
        }
    }

    private void initActionBar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "填写投保信息");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bxdetail:
                startActivity(new Intent(this, BxDetailActivity.class));
                break;
            case R.id.choice_btn:
                // In modify mode the freight cannot be changed.
                if (mp != null) return;
                Intent intent = new Intent(this, InsuranceGoodsActivity.class);
                // Request code 1 is the one onActivityResult matches to read the chosen Freight.
                startActivityForResult(intent, 1);
                break;
            case R.id.ed_document_type:
                // Returns early so a second tap does not stack another dialog over the open one.
                if (bxCardTypeDialog != null && bxCardTypeDialog.isShowing()) return;
                bxCardTypeDialog = new BxCardTypeDialog(this);
                bxCardTypeDialog.setOnTypeClick(new BxCardTypeDialog.OnTypeClick() {
                    @Override
                    public void onClick(String key, String type) {
                        // Picking the label already shown changes nothing; a different type stores
                        // its key in the tag and clears the card number typed for the old type.
                        if (type.equals(ed_document_type.getText().toString())) return;
                        ed_document_type.setText(type);
                        ed_document_type.setTag(key);
                        ed_document_number.setText("");
                    }
                });
                bxCardTypeDialog.show();
                break;
            case R.id.bt_summit:
                if (mp != null) {
                    saveBxData(2);
                } else {
                    saveBxData(1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only data and requestCode are checked, not resultCode; the freight id becomes the
        // tracking number that saveBxData sends as reqId.
        if (data != null) {
            if (requestCode == 1) {
                Bundle bun = data.getExtras();
                Freight freight = (Freight) bun.getSerializable("freight");
                tvTrackingNumber.setText(freight.getId());
                tvGoodsName.setText(freight.getName());
                tvGoodsWeight.setText(freight.getTotalNum() + freight.getUnit());
                tvLoadingDate.setText(freight.getDeliverTime());
                tvUsetime.setText(freight.getArriveLimit() + "天");
                tvStaraddress.setText(freight.getStartAddr());
                tvArriveaddress.setText(freight.getEndAddr());
            }
        }
    }
    private void saveBxData(int type) {
        // Without the checkbox ticked the submit does nothing and shows no message.
        if (!checkbox_check.isChecked()) return;
        if (!checkForm()) return;
        LoadJSON json = new LoadJSON();
        json.put("reqId", tvTrackingNumber.getText().toString().trim());
        json.put("fbzId", ConfigUser.getInstance().getUserId());
        json.put("amount", edInsuranceMoney.getText().toString().trim());
        json.put("rate", Constants.BX_RATE + "");
        // Premium is read from the label textWatcher filled, not recomputed here.
        json.put("premium", tvPremium.getText().toString().trim().replace("\u00A5", ""));
        json.put("insurantName", bUserNameV.getText().toString().trim());
        json.put("insurantTel", bPhoneNumV.getText().toString().trim());
        // The tag is set either by initParams or by the card type dialog; checkForm only tests the
        // label text.
        json.put("insurantCardType", bCardTypeV.getTag().toString().trim());
        json.put("insurantCardId", bCardNumV.getText().toString().trim());
        // While the progress dialog is showing, further submits are ignored, so only one request
        // is in flight.
        if (pDialog == null || !pDialog.isShowing()) {
            pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.setTitleText("正在提交数据...");
            pDialog.show();
            // type 1 buys a new policy; any other value modifies the existing one.
            String url = type == 1 ? BUY_INSURANCE : MODIFY_INSURANCE;
            jsonRequest(Request.Method.POST, url, json.getJSON(), "submit", new RequestCallback() {
                @Override
                public void onRequestSuccess(Object o) {
                    pDialog.cancel();
                    pDialog = null;
                    JSON json = new JSON((JSONObject) o);
                    // A "state" of "0" means success; a modification also calls sendBC before
                    // finish so the updated policy is passed back, and other states show the
                    // server's "message".
                    if ("0".equals(json.getString("state"))) {
                        if (type == 1) {
                            ToastUtil.show(AInsuranceInformation.this, "购买成功");
                        } else {
                            ToastUtil.show(AInsuranceInformation.this, "修改成功");
                            sendBC();
                        }
                        finish();
                    } else {
                        ToastUtil.show(AInsuranceInformation.this, json.getString("message"));
                    }
                }

                @Override
                public void onRequestFailed(int type, String exception) {
                    pDialog.cancel();
                    pDialog = null;
                }
            });
        }
    }

    /**
     * Checks run in form order and stop at the first failure, showing one toast for that field and
     * returning false.
     */
    private boolean checkForm() {
        if (StringUtil.isEmpty(tvTrackingNumber.getText().toString().trim())) {
            ToastUtil.show(this, "请选择运单号");
            return false;
        }
        if (StringUtil.isEmpty(bUserNameV.getText().toString().trim())) {
            ToastUtil.show(this, "请输入被保人姓名");
            return false;
        }
        if (StringUtil.isEmpty(bPhoneNumV.getText().toString().trim())) {
            ToastUtil.show(this, "请输入被保人电话");
            return false;
        }
        // The card type is checked by its label text, which stays empty until a type is loaded or
        // picked.
        if (StringUtil.isEmpty(bCardTypeV.getText().toString().trim())) {
            ToastUtil.show(this, "请选择证件类型");
            return false;
        }
        if (StringUtil.isEmpty(bCardNumV.getText().toString().trim())) {
            ToastUtil.show(this, "请输入证件号码");
            return false;
        }
        String insuranceMonetyStr = edInsuranceMoney.getText().toString().trim();
        if (StringUtil.isEmpty(insuranceMonetyStr)) {
            ToastUtil.show(this, "请输入保险金额");
            return false;
        }
        // The amount must be at least 500: "499.99" is rejected and "500" passes.
        double insuranceMonety = Double.parseDouble(insuranceMonetyStr);
        if (insuranceMonety < 500) {
            ToastUtil.show(this, "保险金额不得小于500元");
            return false;
        }
        return true;
    }

    /**
     * Copies the edited insured person, card and amount fields and the premium, with the yen sign
     * stripped, back into mp, then passes it on both as this activity's result and as a broadcast.
     */
    private void sendBC() {
        mp.setbUserName(bUserNameV.getText().toString().trim());
        mp.setbPhoneNum(bPhoneNumV.getText().toString().trim());
        mp.setbCardType(bCardTypeV.getTag().toString().trim());
        mp.setbCardNum(bCardNumV.getText().toString().trim());
        mp.setBxPrice(edInsuranceMoney.getText().toString().trim());
        mp.setBf(tvPremium.getText().toString().trim().replace("\u00A5", ""));
        Intent intent = new Intent();
        Bundle bun = new Bundle();
        bun.putSerializable("myPolicy", mp);
        intent.setAction("com.torroria.ylgj.modify_insurance_success");
        // Setting the package limits the broadcast to receivers in this app.
        intent.setPackage(getPackageName());
        intent.putExtras(bun);
        // setResult has to come before finish, which saveBxData calls right after this method, for
        // the result to reach the caller.
        setResult(61166, intent);
        sendBroadcast(intent);
    }

    @Override
    protected String getPageName() {
        return "填写投保信息";
    }
}
