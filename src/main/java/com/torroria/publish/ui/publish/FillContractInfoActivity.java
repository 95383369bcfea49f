/*
 * Lets the user fill in a start or end address with contact details, then either returns it to the
 * caller or submits it to the server. start packs the mode flags, an optional SelectAddressModel
 * and an edit id into the intent. initToolbar reads them, fills the form through setModelUI and
 * wires the listeners. Typing in the detail field runs a POI search whose results fill the list,
 * and picking a result, a saved address or a map point copies its place data into model. On
 * confirm, onClickView validates the form and either sends an UpdateAddress through the presenter
 * or returns model with setResult.
 */
package com.torroria.publish.ui.publish;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.publish.R;
import com.torroria.publish.model.OftenAddressListBean;
import com.torroria.publish.model.publish.UpdateAddress;
import com.torroria.publish.ui.popup.SelectCityPop;
import com.torroria.publish.ui.select_address.InputTask;
import com.torroria.publish.ui.select_address.POISearchBean;
import com.torroria.publish.ui.select_address.POISearchListAdapter;
import com.torroria.publish.ui.select_address.SelectAddressModel;

import java.util.ArrayList;
import java.util.List;

public class FillContractInfoActivity extends BaseActivity<UpdateAddressContract.P> implements PoiSearch.OnPoiSearchListener, UpdateAddressContract.V {
    /**
     * Used both as the request code when this screen is launched and as the result code it sets on
     * return: START for a start address, END otherwise.
     */
    public static int START_RESULT_CODE = 10021;
    public static int END_RESULT_CODE = 10231;
    QMUITopBarLayout toolbar;
    TextView tvCity;
    TextView tvBook;
    EditText evDetails;
    EditText etName;
    EditText etNum;
    EditText etLable;
    TextView tvContractBook;
    TextView comfir;
    RecyclerView searchRv;
    Group groupLable;
    /**
     * When false, the detail field's text watcher does not search, so code that sets the text
     * itself clears this flag first and restores it after.
     */
    boolean isManuallyInput = true;
    /**
     * True once the address carries a chosen place, either from a search pick or from a model with
     * non-zero coordinates; confirm in pick mode refuses to return without it.
     */
    boolean hasCheckSearchItem = false;
    private POISearchListAdapter poiSearchListAdapter;
    private List<POISearchBean> searchBeanList;
    private SelectCityPop selectCityPop;
    private SelectAddressModel model;
    private boolean currentTypeIsStart;
    private boolean isNewAddAddress;
    /**
     * Id of the address being edited; 0 means none, and the id is only sent when it is non-zero.
     */
    private int editId = 0;

    /**
     * Launches this screen for a result; isStart picks the request code and title, and isAdd
     * switches to the submit-to-server mode with label fields.
     */
    public static void start(Activity activity, boolean isStart,
        SelectAddressModel model, boolean isAdd,int editId) {
        Intent intent = new Intent(activity, FillContractInfoActivity.class);
        intent.putExtra("start", isStart);
        intent.putExtra("add", isAdd);
        intent.putExtra("data", model);
        intent.putExtra("edit", editId);
        activity.startActivityForResult(intent, isStart ? START_RESULT_CODE : END_RESULT_CODE);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.act_fill_contract_info;
    }

    /**
     * The list must exist before initView hands it to the adapter.
     */
    public FillContractInfoActivity() {
        searchBeanList = new ArrayList<>();
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        // The presenter is set here, before any click can reach onClickView, which calls getP on
        // confirm.
        setP(new UpdateAddressPresenter(this));
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.addRightTextButton("地图选点", R.id.topbar_right_id_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no model, or with either coordinate at 0, the map opens at fixed
                // coordinates and city; otherwise it centres on the model's point.
                if (model == null || model.getLongitude() == 0 || model.getLatitude() == 0) {
                    PublishMapSelectActivity
                        .startMapSelectActivity(FillContractInfoActivity.this,
                            currentTypeIsStart ? "5555" : "6666",
                            106.550483, 29.563709, "重庆市");
                } else {
                    PublishMapSelectActivity
                        .startMapSelectActivity(FillContractInfoActivity.this,
                            currentTypeIsStart ? "5555" : "6666",
                            model.getLongitude(), model.getLatitude(), model.getCity());
                }
            }
        });
        if (getIntent() != null) {
            model = (SelectAddressModel) getIntent().getSerializableExtra("data");
            currentTypeIsStart = getIntent().getBooleanExtra("start", true);
            isNewAddAddress = getIntent().getBooleanExtra("add", false);
            editId = getIntent().getIntExtra("edit",0);
            // New-address mode hides the saved-address entry and shows the label group; pick mode
            // hides the labels.
            if (isNewAddAddress) {
                tvBook.setVisibility(View.GONE);
                groupLable.setVisibility(View.VISIBLE);
            } else {
                groupLable.setVisibility(View.GONE);
            }
            if (currentTypeIsStart) {
                toolbar.setTitle("添加装货地址");
            } else {
                toolbar.setTitle("添加卸货地址");
            }
            // Runs after model is read from the intent; with no model it disables the detail field
            // until a city is picked.
            setModelUI();
        }
        selectCityPop = new SelectCityPop(this, new SelectCityPop.OnCitySelectedListener() {

            @Override
            public void onCityComfir(String province, String city, String district) {
                // The province is shown only when it differs from the city: province X, city X,
                // district Y shows XY. A new city clears the chosen place and re-enables typing.
                if (!province.equals(city)) {
                    tvCity.setText(province + city + district);
                } else {
                    tvCity.setText(city + district);
                }
                if (model == null) {
                    model = new SelectAddressModel();
                }
                model.setCity(city);
                model.setProvince(province);
                model.setArea(district);
                hasCheckSearchItem = false;
                isManuallyInput = true;
                evDetails.setEnabled(true);
            }
        });
        // A new address with nothing preset asks for the city first, since the search uses model's
        // city and area.
        if (isNewAddAddress && model == null) {
            selectCityPop.showPopupWindow();
        }
        evDetails.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each user edit voids the earlier pick, shows the list and searches again.
                if (isManuallyInput) {
                    hasCheckSearchItem = false;
                    searchRv.setVisibility(View.VISIBLE);
                    search(s.toString());
                }
            }
        });
        evDetails.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the city label still shows its placeholder text, the touch is consumed so
                // the field cannot be focused, and a toast asks for the city.
                if ("请选择城市".equals(tvCity.getText().toString())) {
                    ToastUtils.show("请选择城市");
                    return true;
                }
                return false;
            }
        });
        tvContractBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system contact picker with request code 10000.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                intent.setType("vnd.android.cursor.dir/contact");
                startActivityForResult(intent, 10000);
            }
        });
        etLable.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Caps the label at 5 characters; the truncating setText re-enters this watcher
                // once with 5 characters and then stops. For example, 木箱 plus 物流中心 is 6 characters
                // and is cut to its first 5.
                if (text.length() > 5) {
                    etLable.setText(text.substring(0, 5));
                }
            }
        });
    }

    /**
     * Copies model into the form. The city line follows the same province rule as the city picker.
     * Name, phone and label are only overwritten when non-empty, and a model with both coordinates
     * non-zero counts as an already chosen place.
     */
    private void setModelUI() {
        if (model != null) {
            if (model.getProvince() != null) {
                tvCity.setText((TextUtils.equals(model.getProvince(), model.getCity())?"":model.getProvince())+model
                    .getCity() + model.getArea());
            } else {
                tvCity.setText(model.getCity() + model.getArea());
            }
            evDetails.setText(model.getTitle());
            if (!TextUtils.isEmpty(model.getPhone())) {
                etNum.setText(model.getPhone());
            }
            if (!TextUtils.isEmpty(model.getName())) {
                etName.setText(model.getName());
            }
            if (!TextUtils.isEmpty(model.getLabel())) {
                etLable.setText(model.getLabel());
            }
            if (model.getLatitude() != 0 && model.getLongitude() != 0) {
                hasCheckSearchItem = true;
            }
        } else {
            // With no model, the detail field is locked and its watcher muted until a city or
            // address arrives.
            isManuallyInput = false;
            evDetails.setEnabled(false);
        }
    }

    public void onClickView(View view) {
        if (view.getId() == R.id.empty_ev) {
            evDetails.setText("");
        } else if (view.getId() == R.id.comfir) {
            // Checks run in order and stop at the first failure: detail present, name present,
            // phone present, then phone exactly 11 characters, so 10 or 12 digits are rejected.
            if (TextUtils.isEmpty(evDetails.getText().toString())) {
                showToast("请输入详细地址");
                return;
            }
            if (TextUtils.isEmpty(etName.getText().toString())) {
                showToast("请输入联系人姓名");
                return;
            } else if (TextUtils.isEmpty(etNum.getText().toString())) {
                showToast("请输入联系人电话");
                return;
            } else if (!TextUtils.isEmpty(etNum.getText().toString()) && etNum.getText()
                .toString().length() != 11) {
                showToast("请输入正确联系人电话");
                return;
            }
            model.setName(etName.getText().toString());
            model.setPhone(etNum.getText().toString());
            // The label is copied only for end addresses and only when one was typed.
            if (!currentTypeIsStart && !TextUtils.isEmpty(etLable.getText().toString())) {
                model.setLabel(etLable.getText().toString());
            }
            if (isNewAddAddress) {
                UpdateAddress address = new UpdateAddress();
                // Address type is 1 for start and 2 for end; the coordinates are whatever model
                // currently holds.
                address.setAddressType(currentTypeIsStart ? 1 : 2);
                address.setDetailAddress(evDetails.getText().toString());
                address.setCity(model.getCity());
                address.setDistrict(model.getArea());
                address.setProvince(model.getProvince());
                address.setStartLon(model.getLongitude());
                address.setStartLat(model.getLatitude());
                if (!TextUtils.isEmpty(model.getLabel())) {
                    address.setTag(model.getLabel());
                }
                if (!TextUtils.isEmpty(model.getName())) {
                    address.setName(model.getName());
                }
                if (!TextUtils.isEmpty(model.getPhone())) {
                    address.setTel(model.getPhone());
                }
                address.setUserId(ConfigModuleCommon.getSUser().getUserId());
                // An editId of 0 leaves the id unset.
                if (editId!=0) {
                    address.setId(editId + "");
                }
                // The screen closes only later, in onAddressUpdateSuccess.
                getP().updateAddress(address);
            } else {
                // Pick mode requires a chosen place, so the caller gets coordinates and not just
                // typed text.
                if (!hasCheckSearchItem) {
                    ToastUtils.show("请选择下方搜索地址");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("data", model);
                // The result code, not RESULT_OK, tells the caller which address came back.
                setResult(currentTypeIsStart ? START_RESULT_CODE : END_RESULT_CODE, intent);
                searchRv.setVisibility(View.GONE);
                finish();
            }
        } else if (view.getId() == R.id.tv_start_book) {
            OfenAddressListActivity.start(this, currentTypeIsStart);
        } else if (view.getId() == R.id.city) {
            KeyboardUtils.hideSoftInput(this);
            selectCityPop.showPopupWindow();
        } else if (view.getId() == R.id.tv_lable_wood) {
            // Tag shortcuts append to the current label, and the label watcher then trims the
            // total to 5 characters.
            etLable.setText(etLable.getText().toString() + "木箱");
        } else if (view.getId() == R.id.tv_lable_cangku) {
            etLable.setText(etLable.getText().toString() + "仓库");
        } else if (view.getId() == R.id.tv_lable_wuliu) {
            etLable.setText(etLable.getText().toString() + "物流中心");
        }
    }

    @Override
    protected void initView() {
        searchRv.setLayoutManager(new LinearLayoutManager(this));
        poiSearchListAdapter = new POISearchListAdapter(searchBeanList, this,
            new POISearchListAdapter.OnAddressSelectedListener() {
                @Override
                public void onSelected(POISearchBean poiSearchBean) {
                    // Copies the picked POI into model. The watcher is muted around setText so
                    // showing the title does not start a new search, and the pick is then marked
                    // valid.
                    model.setType("type");
                    model.setLatitude(poiSearchBean.getLatitude());
                    model.setLongitude(poiSearchBean.getLongitude());
                    model.setProvince(poiSearchBean.getProvinceName());
                    model.setCity(poiSearchBean.getCityName());
                    model.setTitle(poiSearchBean.getTitle());
                    model.setArea(poiSearchBean.getAreaName());
                    model.setText(poiSearchBean.getText());
                    isManuallyInput = false;
                    evDetails.setText(model.getTitle());
                    searchRv.setVisibility(View.GONE);
                    isManuallyInput = true;
                    hasCheckSearchItem = true;
                }
            });
        searchRv.setAdapter(poiSearchListAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri uri = data.getData();
                String[] projections = {ContactsContract.Contacts.DISPLAY_NAME};
            }
        } else if (requestCode == OfenAddressListActivity.RESULT_CODE
            && resultCode == Activity.RESULT_OK) {
            // Both returned-address branches keep model's name, phone and label, copy only the
            // place fields from the returned model, and mute the watcher while setModelUI rewrites
            // the detail text.
            isManuallyInput = false;
            SelectAddressModel temp = (SelectAddressModel) data.getSerializableExtra("data");
            if (model == null) {
                model = new SelectAddressModel();
            }
            model.setText(temp.getText());
            model.setLatitude(temp.getLatitude());
            model.setTitle(temp.getTitle());
            model.setLongitude(temp.getLongitude());
            model.setProvince(temp.getProvince());
            model.setCity(temp.getCity());
            model.setArea(temp.getArea());
            setModelUI();
            isManuallyInput = true;
        } else if (requestCode == PublishMapSelectActivity.RESULT_CODE
            && resultCode == Activity.RESULT_OK) {
            // Same copy as the saved-address branch, for a point picked on the map.
            isManuallyInput = false;
            SelectAddressModel temp = (SelectAddressModel) data.getSerializableExtra("data");
            if (model == null) {
                model = new SelectAddressModel();
            }
            model.setText(temp.getText());
            model.setLatitude(temp.getLatitude());
            model.setTitle(temp.getTitle());
            model.setLongitude(temp.getLongitude());
            model.setProvince(temp.getProvince());
            model.setCity(temp.getCity());
            model.setArea(temp.getArea());
            setModelUI();
            isManuallyInput = true;
        }
    }

    /**
     * Prefixes the query with model's area and limits it to model's city; area A and text B search
     * AB in that city. Results reach the adapter through InputTask, and model must be non-null
     * here.
     */
    private void search(String key) {
        InputTask inputTask = InputTask.getInstance(this, poiSearchListAdapter);
        inputTask.onSearch(model.getArea() + key, model.getCity(), true);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // On success with at least one POI, opens the map at the first result's point and city;
        // other outcomes are ignored.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null) {
                List<PoiItem> list = poiResult.getPois();
                if (list != null && list.size() > 0) {
                    PoiItem item = list.get(0);
                    LatLonPoint latLonPoint = item.getLatLonPoint();
                    PublishMapSelectActivity
                        .startMapSelectActivity(FillContractInfoActivity.this, "6666",
                            latLonPoint.getLongitude(),
                            latLonPoint.getLatitude(), item.getCityName());
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onOftenList(OftenAddressListBean bean) {

    }

    @Override
    public void onAddressUpdateSuccess(ApiModel apiModel) {
        // The server message is always shown; only state 0 closes the screen.
        ToastUtils.show(apiModel.getMessage());
        if (apiModel.getState() == 0) {
            finish();
        }
    }

    @Override
    public void onDeleteSuccess(ApiModel apiModel) {

    }

    @Override
    public UpdateAddressContract.P getHostPresenter() {
        return null;
    }

    @Override
    public UpdateAddressContract.V getHostView() {
        return null;
    }
}
