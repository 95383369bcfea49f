/*
 * Lets the user build a goods description in two steps: pick a name from the history grid and a
 * category from the hot grid, then enter weight and volume ranges and a package type. On confirm,
 * the filled GoodsTypeModel is posted through EventBusUtil and the activity finishes. Both grids
 * are loaded through the presenter: getList leads to getGoodsTypeListResult, which rebuilds the
 * lists and calls initTheEchoData to re-check the items that match the incoming model or the name
 * most recently added or clicked. mInitItem is the model that confirm writes into, packageType is
 * kept current by the radio listeners, and newAddGoodsName carries a selection across reloads. The
 * selection panel mLlGoodsType opens over the value form, and Back closes that panel before it
 * closes the activity.
 */
package com.torroria.publish.ui.select_goods_type;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.dialog.TorroRiaDialogAction;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.StatusBarUtil;
import com.pelvotia.base.widget.edittext.CustomEditText;
import com.torroria.publish.R;
import com.torroria.publish.R2;
import com.torroria.publish.model.GoodsTypeListResult;
import com.torroria.publish.ui.select_goods_type.adapter.GoodsTypeAdapter;
import com.torroria.publish.ui.select_goods_type.adapter.HistoryGoodsTypeAdapter;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;
import com.torroria.publish.utlis.GridItemDecoration;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodsTypeSelectActivity extends BaseActivity<GoodsTypeContract.P>
        implements GoodsTypeContract.V {

    @BindView(R2.id.toolbar)
    QMUITopBarLayout toolbar;
    @BindView(R2.id.rvHot)
    RecyclerView rvHot;
    @BindView(R2.id.etType)
    EditText etType;
    @BindView(R2.id.tvAdd)
    TextView tvAdd;
    @BindView(R2.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R2.id.ll_goods_type_info)
    LinearLayout mLlGoodsType;
    @BindView(R2.id.cl_goods_value)
    LinearLayout mLlGoodsValue;
    @BindView(R2.id.tv_goods_type_info)
    TextView typeInfo;
    @BindView(R2.id.et_goods_value_weight)
    CustomEditText mEtGoodsWeight;
    @BindView(R2.id.et_goods_value_volume)
    CustomEditText mEtGoodsVolume;
    @BindView(R2.id.et_packagetype)
    EditText etPackagetype;
    @BindView(R2.id.et_goods_value_weight_min)
    CustomEditText mEtGoodsWeightMin;
    @BindView(R2.id.et_goods_value_volume_min)
    CustomEditText mEtGoodsVolumeMin;
    @BindView(R2.id.rb1)
    RadioButton rb1;
    @BindView(R2.id.rb2)
    RadioButton rb2;
    @BindView(R2.id.rb3)
    RadioButton rb3;
    @BindView(R2.id.rb4)
    RadioButton rb4;
    @BindView(R2.id.rb5)
    RadioButton rb5;
    @BindView(R2.id.rb6)
    RadioButton rb6;
    @BindView(R2.id.rb7)
    RadioButton rb7;
    @BindView(R2.id.rb8)
    RadioButton rb8;
    @BindView(R2.id.rg1)
    RadioGroup rg1;
    @BindView(R2.id.rg2)
    RadioGroup rg2;
    @BindView(R2.id.tv_history)
    TextView tvHistory;

    /**
     * These three fields are package-visible because the ARouter injector in this package assigns
     * them straight from the launch Intent. shipperId is passed with every list, add and delete
     * request. mGoodType is the model being edited, or null for a new entry.
     */
    String mSelectType;
    GoodsTypeModel mGoodType;
    String shipperId;
    private String goodsName;
    private String goodsNameType;
    private GoodsTypeAdapter mAdapter;
    private HistoryGoodsTypeAdapter mHistoryGoodsTypeAdapter;
    /**
     * The model that confirm fills and posts. It can be mGoodType, a grid item chosen in
     * initTheEchoData, or a fresh model created on btn_next.
     */
    private GoodsTypeModel mInitItem;
    /**
     * Package label that confirm stores. The radio listeners and initTheEchoData write it, and
     * when rb8 is checked, confirm replaces it with the custom text.
     */
    private String packageType = "";

    @Override
    protected int setLayoutResId() {
        return R.layout.publish_activity_goods_type;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);

        toolbar.setTitle("货物信息");
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Back and the toolbar arrow share this path: an open selection panel is hidden and the
     * keyboard closed, and only when the panel is already hidden does the activity finish.
     */
    private void goBack() {
        if (mLlGoodsType.getVisibility() == View.VISIBLE) {
            mLlGoodsType.setVisibility(View.GONE);
            closeInput();
        } else
            finish();
    }

    protected void closeInput() {
        // peekDecorView returns null until the window has a decor view, so the keyboard is hidden
        // only once one exists.
        if (getWindow().peekDecorView() != null) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    /**
     * Hot categories and history names in the form the grids show; getGoodsTypeListResult rebuilds
     * both on each load.
     */
    private List<GoodsTypeModel> mItems = new ArrayList<>();
    private List<GoodsTypeModel> mHistoryItems = new ArrayList<>();

    /**
     * Name of the history entry last clicked or just added; initTheEchoData uses it to re-check
     * that entry after the lists reload.
     */
    private String newAddGoodsName = "";

    /**
     * The presenter is set before getList, because getList does nothing while getP() is null. The
     * radio listeners are installed before any list result can arrive, so setChecked calls in
     * initTheEchoData reach them.
     */
    @Override
    protected void initView() {
        setP(new GoodsTypePresenter(this));
        initRecyclerView();
        initRb();
        getList();
        mEtGoodsWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts input to two decimal places, for example "12.345" splits into "12" and
                // "345" and becomes "12.34". "12." splits into one part and is left alone.
                String ss = mEtGoodsWeight.getText().toString().trim();
                if (ss.contains(".")) {
                    String[] split = ss.split("\\.");
                    if (split.length > 1) {
                        if (split[1].length() > 2) {
                            // The watcher is detached around setText so that replacing the text
                            // does not call back into this method, then attached again, and the
                            // cursor is moved to the end.
                            mEtGoodsWeight.removeTextChangedListener(this);
                            String ms = split[0] + "." + split[1].substring(0, 2);
                            mEtGoodsWeight.setText(ms);
                            mEtGoodsWeight.setSelection(ms.length());
                            mEtGoodsWeight.addTextChangedListener(this);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is accepted. A negative value only shows a toast. A value above 1000
                // is replaced with "1000", which runs this watcher again and passes. A maximum
                // below the minimum only warns, because confirm is where that case is blocked.
                String sNum = s.toString();

                if (TextUtils.isEmpty(sNum)) {
                    return;
                }
                if (string2Double(mEtGoodsWeight.getText().toString().trim()) < 0) {
                    ToastUtils.show("重量不能为负数");
                    return;
                }
                if (string2Double(mEtGoodsWeight.getText().toString().trim()) > 1000) {
                    ToastUtils.show("重量不能大于1000");
                    mEtGoodsWeight.setText("1000");
                    return;
                }

                if (!TextUtils.isEmpty(mEtGoodsWeightMin.getText().toString().trim())) {
                    if (string2Double(mEtGoodsWeightMin.getText().toString().trim()) > string2Double(sNum)) {
                        ToastUtils.show("请输入货物正确的重量范围");
                    }
                }
            }
        });

        mEtGoodsWeightMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same two-decimal cut as the maximum field, applied to the minimum weight.
                String ss = mEtGoodsWeightMin.getText().toString().trim();
                if (ss.contains(".")) {
                    String[] split = ss.split("\\.");
                    if (split.length > 1) {
                        if (split[1].length() > 2) {
                            mEtGoodsWeightMin.removeTextChangedListener(this);
                            String ms = split[0] + "." + split[1].substring(0, 2);
                            mEtGoodsWeightMin.setText(ms);
                            mEtGoodsWeightMin.setSelection(ms.length());
                            mEtGoodsWeightMin.addTextChangedListener(this);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the maximum-weight checks, but compares this minimum against the current
                // maximum field and warns when it is larger.
                String sNum = s.toString();

                if (TextUtils.isEmpty(sNum)) {
                    return;
                }
                if (string2Double(mEtGoodsWeightMin.getText().toString().trim()) < 0) {
                    ToastUtils.show("重量不能为负数");
                    return;
                }
                if (string2Double(mEtGoodsWeightMin.getText().toString().trim()) > 1000) {
                    ToastUtils.show("重量不能大于1000");
                    mEtGoodsWeightMin.setText("1000");
                    return;
                }

                if (!TextUtils.isEmpty(mEtGoodsWeight.getText().toString())) {
                    if (string2Double(mEtGoodsWeightMin.getText().toString().trim())
                            > string2Double(mEtGoodsWeight.getText().toString().trim())) {
                        ToastUtils.show("请输入货物正确的重量范围");
                    }
                }
            }
        });

        mEtGoodsVolume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same two-decimal cut, applied to the maximum volume.
                String ss = mEtGoodsVolume.getText().toString().trim();
                if (ss.contains(".")) {
                    String[] split = ss.split("\\.");
                    if (split.length > 1) {
                        if (split[1].length() > 2) {
                            mEtGoodsVolume.removeTextChangedListener(this);
                            String ms = split[0] + "." + split[1].substring(0, 2);
                            mEtGoodsVolume.setText(ms);
                            mEtGoodsVolume.setSelection(ms.length());
                            mEtGoodsVolume.addTextChangedListener(this);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself, trimmed, rather than s, so a whitespace-only entry
                // returns early. The limits are the same as for weight: below 0 warns, above 1000
                // is reset to "1000", and a larger minimum warns.
                String sNum = mEtGoodsVolume.getText().toString().trim();
                if (TextUtils.isEmpty(sNum)) {
                    return;
                }
                if (string2Double(mEtGoodsVolume.getText().toString().trim()) < 0) {
                    ToastUtils.show("体积不能为负数");
                    return;
                }
                if (string2Double(mEtGoodsVolume.getText().toString().trim()) > 1000) {
                    ToastUtils.show("体积不能大于1000");
                    mEtGoodsVolume.setText("1000");
                    return;
                }
                if (!TextUtils.isEmpty(mEtGoodsVolumeMin.getText().toString().trim())) {
                    if (string2Double(mEtGoodsVolumeMin.getText().toString().trim()) > string2Double(sNum)) {
                        ToastUtils.show("请输入货物正确的体积范围");
                    }
                }
            }
        });

        mEtGoodsVolumeMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same two-decimal cut, applied to the minimum volume.
                String ss = mEtGoodsVolumeMin.getText().toString().trim();
                if (ss.contains(".")) {
                    String[] split = ss.split("\\.");
                    if (split.length > 1) {
                        if (split[1].length() > 2) {
                            mEtGoodsVolumeMin.removeTextChangedListener(this);
                            String ms = split[0] + "." + split[1].substring(0, 2);
                            mEtGoodsVolumeMin.setText(ms);
                            mEtGoodsVolumeMin.setSelection(ms.length());
                            mEtGoodsVolumeMin.addTextChangedListener(this);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Minimum-volume checks mirror the minimum-weight ones, compared against the
                // maximum volume field.
                String sNum = mEtGoodsVolumeMin.getText().toString().trim();
                if (TextUtils.isEmpty(sNum)) {
                    return;
                }

                if (string2Double(mEtGoodsVolumeMin.getText().toString().trim()) < 0) {
                    ToastUtils.show("体积不能为负数");
                    return;
                }
                if (string2Double(mEtGoodsVolumeMin.getText().toString().trim()) > 1000) {
                    ToastUtils.show("体积不能大于1000");
                    mEtGoodsVolumeMin.setText("1000");
                    return;
                }
                if (!TextUtils.isEmpty(mEtGoodsVolume.getText().toString())) {
                    if (string2Double(mEtGoodsVolumeMin.getText().toString().trim())
                            > string2Double(mEtGoodsVolume.getText().toString().trim())) {
                        ToastUtils.show("请输入货物正确的体积范围");
                    }
                }
            }
        });

    }

    /**
     * Restores the checked state and form fields after each list load. Because the lists were
     * rebuilt just before this call, only the matches found here end up checked.
     */
    private void initTheEchoData() {
        // With no incoming model, only the history grid is matched, and only against
        // newAddGoodsName.
        if (mGoodType == null) {
            if (!TextUtils.isEmpty(newAddGoodsName)) {
                for (GoodsTypeModel gm : mHistoryItems) {
                    // The match is by substring, so every history name contained in
                    // newAddGoodsName is checked: "ab" checks both "a" and "ab". The last match in
                    // list order becomes mInitItem.
                    if (newAddGoodsName.contains(gm.getName())) {
                        gm.setChecked(true);
                        mInitItem = gm;
                        mInitItem.setType(mSelectType);
                    }
                }
            }
            return;
        }
        mInitItem = mGoodType;
        // A maximum that is zero, empty or unparsable is not shown. When it is shown, a minimum
        // that parses to zero defaults to "1.00" unless the maximum is below 1.
        if (string2Double(mGoodType.getWeight()) != 0) {
            mEtGoodsWeight.setText(mGoodType.getWeight());
            // Worked cases: weight "5" with minimum "" gives a minimum of "1.00"; weight "0.5"
            // with minimum "" keeps "". Each setText here also runs the watchers set in initView.
            String weightMin = string2Double(mGoodType.getMinWeight()) == 0 && string2Double(mGoodType.getWeight()) >= 1 ? "1.00" : mGoodType.getMinWeight();
            mEtGoodsWeightMin.setText(weightMin);
        }
        if (string2Double(mGoodType.getVolume()) != 0) {
            mEtGoodsVolume.setText(mGoodType.getVolume());
            String volume = string2Double(mGoodType.getMinVolume()) == 0 && string2Double(mGoodType.getVolume()) >= 1 ? "1.00" : mGoodType.getMinVolume();
            mEtGoodsVolumeMin.setText(volume);
        }
        typeInfo.setText(TextUtils.isEmpty(mGoodType.getName()) ? "" : mGoodType.getName());
        // Assigned before the switch, but checking a radio button fires its listener, which
        // overwrites packageType with that button's label.
        packageType = mGoodType.getGoodsPackageType();
        if (!TextUtils.isEmpty(mGoodType.getGoodsPackageType())) {
            // The seven known labels map to rb1 through rb7. Any other non-empty label is treated
            // as custom text.
            switch (mGoodType.getGoodsPackageType()) {
                case "托盘":
                    rb1.setChecked(true);
                    break;
                case "木箱":
                    rb2.setChecked(true);
                    break;
                case "纸箱":
                    rb3.setChecked(true);
                    break;
                case "架子":
                    rb4.setChecked(true);
                    break;
                case "散装":
                    rb5.setChecked(true);
                    break;
                case "水箱":
                    rb6.setChecked(true);
                    break;
                case "袋装":
                    rb7.setChecked(true);
                    break;
                default:
                    // rb8's listener resets packageType to "", so the custom label survives only
                    // in etPackagetype, and confirm reads it back from there.
                    rb8.setChecked(true);
                    etPackagetype.setText(mGoodType.getGoodsPackageType());
            }
        }
        if (!TextUtils.isEmpty(mInitItem.getName())) {
            String name = mInitItem.getName();
            if (name.contains(",")) {
                String[] split = name.split(",");
                if (split != null && split.length > 0) {
                    if (split.length == 1) {
                        String s = split[0];
                    } else if (split.length == 2) {
                        String s = split[0];
                        String s2 = split[1];
                    }

                }
            }
        }
        // Names built on btn_next have the form "name,category", so a hot category contained in
        // that string is checked. The last match replaces mGoodType as mInitItem, and confirm then
        // writes into that list model.
        for (GoodsTypeModel gm : mItems) {
            if (mGoodType.getName() != null && mGoodType.getName().contains(gm.getName())) {
                gm.setChecked(true);
                mInitItem = gm;
                mInitItem.setType(mSelectType);
            }
        }

        // For each history item, a non-empty newAddGoodsName is the only thing matched against,
        // because continue skips the comparison with mGoodType's name. Any match here replaces
        // mInitItem again.
        for (GoodsTypeModel gm : mHistoryItems) {
            if (!TextUtils.isEmpty(newAddGoodsName)) {
                if (newAddGoodsName.contains(gm.getName())) {
                    gm.setChecked(true);
                    mInitItem = gm;
                    mInitItem.setType(mSelectType);
                }
                continue;
            }
            if (mGoodType.getName() != null && mGoodType.getName().contains(gm.getName())) {
                gm.setChecked(true);
                mInitItem = gm;
                mInitItem.setType(mSelectType);
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        QMUIKeyboardHelper.hideKeyboard(toolbar);
    }

    /**
     * Both grids use four columns with 10dp item spacing. The hot grid picks the category and the
     * history grid picks the name.
     */
    private void initRecyclerView() {
        mAdapter = new GoodsTypeAdapter();
        mAdapter.setNewData(mItems);
        rvHot.setLayoutManager(new GridLayoutManager(getHostActivity(), 4));
        rvHot.setAdapter(mAdapter);
        rvHot.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(10)));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item means the position has no data, so the click is ignored.
                GoodsTypeModel item = (GoodsTypeModel) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                List<GoodsTypeModel> data = (List<GoodsTypeModel>) adapter.getData();
                for (GoodsTypeModel model : data) {
                    // Single choice by reference: only the clicked object stays checked, even if
                    // another item has the same name.
                    model.setChecked(model == item);
                }
                adapter.notifyDataSetChanged();
            }
        });

        mHistoryGoodsTypeAdapter = new HistoryGoodsTypeAdapter();
        mHistoryGoodsTypeAdapter.setNewData(mHistoryItems);
        rvHistory.setLayoutManager(new GridLayoutManager(getHostActivity(), 4));
        rvHistory.setAdapter(mHistoryGoodsTypeAdapter);
        rvHistory.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(10)));
        mHistoryGoodsTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsTypeModel item = (GoodsTypeModel) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Remembered so that a later reload, after an add or a delete, checks this history
                // name again.
                newAddGoodsName = item.getName();
                List<GoodsTypeModel> data = (List<GoodsTypeModel>) adapter.getData();
                for (GoodsTypeModel model : data) {
                    model.setChecked(model == item);
                }
                adapter.notifyDataSetChanged();
            }
        });
        mHistoryGoodsTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child-click listener handles the delete control inside a history cell, which
                // goes through a confirmation dialog first.
                GoodsTypeModel item = (GoodsTypeModel) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                tryDeleteItem(item);
            }
        });

        mHistoryGoodsTypeAdapter.setNewData(mHistoryItems);
    }

    @Override
    public String getSelectType() {
        return mSelectType;
    }

    @Override
    public int getDZType() {
        // Returns 2 when the select type is "TAG_COMMODITIES_GOODS" and 1 otherwise. A null type
        // also gives 1, because equals is called on the literal.
        return "TAG_COMMODITIES_GOODS".equals(getSelectType()) ? 2 : 1;
    }

    @Override
    public void getGoodsTypeListResult(boolean isOk, GoodsTypeListResult result) {
        if (isOk) {
            // The lists are cleared and refilled in place. initRecyclerView handed these same list
            // objects to the adapters, and refView only calls notifyDataSetChanged without passing
            // new data.
            mItems.clear();
            mHistoryItems.clear();
            if (result.getData().getHot() != null) {
                for (GoodsTypeListResult.DataBean.HotBean hotBean : result.getData().getHot()) {
                    GoodsTypeModel info = new GoodsTypeModel();
                    info.setId(hotBean.getId());
                    info.setName(hotBean.getGoodsType());
                    mItems.add(info);
                }
            }
            if (result.getData().getAdd() != null) {
                for (GoodsTypeListResult.DataBean.HotBean hotBean : result.getData().getAdd()) {
                    GoodsTypeModel info = new GoodsTypeModel();
                    info.setId(hotBean.getId());
                    info.setName(hotBean.getGoodsType());
                    mHistoryItems.add(info);
                }
            }
            // Check states are set before refView so that the redraw already shows them.
            initTheEchoData();
            refView();
        }
    }

    /**
     * Redraws both grids. When there is no history, only the history heading is hidden, and the
     * grid stays visible in both branches.
     */
    private void refView() {
        mAdapter.notifyDataSetChanged();
        mHistoryGoodsTypeAdapter.notifyDataSetChanged();
        if (mHistoryItems.size() > 0) {
            rvHistory.setVisibility(View.VISIBLE);
            tvHistory.setVisibility(View.VISIBLE);
        } else {
            rvHistory.setVisibility(View.VISIBLE);
            tvHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void addGoodsTypeResult(boolean isOk) {
        if (isOk) {
            // The typed name must be read before etType is cleared. The reload then checks the new
            // history entry through initTheEchoData.
            newAddGoodsName = getInputType();
            etType.setText("");
            getList();
        }
    }

    @Override
    public void delGoodsTypeResult(boolean isOk, GoodsTypeModel goodsTypeModel) {
        if (isOk) {
            if (mInitItem != null) {
                if (goodsTypeModel.getName().equals(mInitItem.getName())) {
                    mInitItem.setName("");
                }
                EventBusUtil.post(mInitItem);
            }
            showToast("删除成功");
            getList();
        }
    }

    @Override
    public String getInputType() {
        // Concatenating with "" turns the Editable into a String. addGoodsType receives only
        // shipperId, so the typed name is exposed through this contract method.
        return "" + etType.getText();
    }

    private void getList() {
        // Does nothing while no presenter is set.
        if (getP() != null)
            getP().getGoodsTypeList(shipperId);
    }

    /**
     * Returns the first checked model in the adapter's data, or null when there is no adapter or
     * no item is checked.
     */
    private GoodsTypeModel getAdapetChecked(BaseQuickAdapter adapter) {
        if (adapter == null) return null;
        List<GoodsTypeModel> models = (List<GoodsTypeModel>) adapter.getData();
        for (GoodsTypeModel model : models) {
            if (model.isChecked()) return model;
        }
        return null;
    }

    /**
     * Dispatches the six bound views by id. Each branch returns early with a toast when its
     * precondition fails.
     */
    @OnClick({R2.id.tvAdd, R2.id.ll_goods_type_info, R2.id.btn_next, R2.id.btn_confirm, R2.id.close, R2.id.cl_parent})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tvAdd) {
            if (getP() != null) {
                getP().addGoodsType(shipperId);
            }
        } else if (i == R.id.btn_next) {
            // Moving on needs one checked history name and one checked hot category; the name is
            // checked before the category.
            GoodsTypeModel goodsType = getAdapetChecked(mHistoryGoodsTypeAdapter);
            if (goodsType == null) {
                Toast.makeText(this, "请输入货物名称", Toast.LENGTH_SHORT).show();
                return;
            }
            GoodsTypeModel goodsDZType = getAdapetChecked(mAdapter);
            if (goodsDZType == null) {
                Toast.makeText(this, "请选择货物分类", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mInitItem == null) {
                mInitItem = new GoodsTypeModel();
                mInitItem.setType(mSelectType);
            }
            mLlGoodsValue.setVisibility(View.VISIBLE);
            mLlGoodsType.setVisibility(View.GONE);
            // The label joins the name and the category with a comma, for example "a" and "b" give
            // "a,b"; initTheEchoData later matches grid items against this string.
            String name = goodsType.getName() + "," + goodsDZType.getName();
            typeInfo.setText(name);

        } else if (i == R.id.btn_confirm) {
            // Confirm needs a model and a non-empty label, and a label can come from btn_next or
            // from the incoming model.
            if (mInitItem == null) {
                Toast.makeText(this, "请选择货物名称", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(typeInfo.getText().toString())) {
                Toast.makeText(this, "请选择货物名称", Toast.LENGTH_SHORT).show();
                return;
            }
            // Weight, volume and their minimums are cleared first so a dimension left empty or
            // zero does not keep the incoming model's value.
            mInitItem.setVolume("");
            mInitItem.setWeight("");
            mInitItem.setMinVolume("");
            mInitItem.setMinWeight("");
            String weight = null;
            String volume = null;
            if (mEtGoodsWeight.getText() != null) {
                weight = mEtGoodsWeight.getText().toString().trim();
            }
            if (mEtGoodsVolume.getText() != null) {
                volume = mEtGoodsVolume.getText().toString().trim();
            }
            // At least one of weight and volume must be typed. Each is then checked only when it
            // is present.
            if (TextUtils.isEmpty(weight) && TextUtils.isEmpty(volume)) {
                Toast.makeText(this, "输入货物重量或者体积,至少一项", Toast.LENGTH_SHORT).show();
                return;
            }


            if (!TextUtils.isEmpty(weight)) {
                // An empty minimum parses to 0 and passes. With weight "10", a minimum of "12"
                // stops here with the range toast.
                if (string2Double(mEtGoodsWeightMin.getText().toString().trim()) < 0) {
                    Toast.makeText(this, "重量不能为负数", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (string2Double(mEtGoodsWeightMin.getText().toString().trim()) > string2Double(weight)) {
                    Toast.makeText(this, "请输入货物正确的重量范围", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (!TextUtils.isEmpty(volume)) {
                if (string2Double(mEtGoodsVolumeMin.getText().toString().trim()) < 0) {
                    Toast.makeText(this, "体积不能为负数", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (string2Double(mEtGoodsVolumeMin.getText().toString().trim()) > string2Double(volume)) {
                    Toast.makeText(this, "请输入货物正确的体积范围", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // A dimension is stored only when its maximum parses above 0, so "0" passes the checks
            // above but is not saved. If neither is saved, nothing is posted and the activity
            // stays open.
            boolean hasWeightOrVolume = false;
            if (!TextUtils.isEmpty(weight)) {
                if (string2Double(weight) > 0) {
                    mInitItem.setWeight(weight);
                    // The minimum is stored as the raw trimmed text and may be "".
                    mInitItem.setMinWeight(mEtGoodsWeightMin.getText().toString().trim());
                    hasWeightOrVolume = true;
                }
            }
            if (!TextUtils.isEmpty(volume)) {
                if (string2Double(volume) > 0) {
                    mInitItem.setVolume(volume);
                    mInitItem.setMinVolume(mEtGoodsVolumeMin.getText().toString().trim());
                    hasWeightOrVolume = true;
                }
            }
            if (hasWeightOrVolume) {
                // For the custom option, the label comes from the free-text field, which replaces
                // the "" that rb8's listener set.
                if (rb8.isChecked()) {
                    packageType = etPackagetype.getText().toString().trim();
                }
                mInitItem.setName(typeInfo.getText().toString());
                mInitItem.setGoodsPackageType(packageType);
                // The model is posted before finish so that whoever receives it gets the final
                // values.
                EventBusUtil.post(mInitItem);
                finish();
            } else {
                ToastUtils.show("请输入正确货物重量或者体积数量");
            }
        } else if (i == R.id.close) {
            // Hides the selection panel without changing which items are checked.
            mLlGoodsType.setVisibility(View.GONE);
        } else if (i == R.id.ll_goods_type_info) {
            // Opens the selection panel over the value form; the keyboard is hidden so it does not
            // cover the grids.
            mLlGoodsType.setVisibility(View.VISIBLE);
            KeyboardUtils.hideSoftInput(this);
        } else if (i == R.id.cl_parent) {
            KeyboardUtils.hideSoftInput(this);
        }

    }

    private void tryDeleteItem(GoodsTypeModel item) {
        // Asks for confirmation with the item's name; the dialog is dismissed whichever action is
        // chosen.
        DialogUtil.showDialogNoTitle(GoodsTypeSelectActivity.this, "确定删除" + item.getName() + "?", new TorroRiaDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                // Action index 0 only dismisses; any other index sends the delete request.
                if (index != 0) {
                    GoodsTypeSelectActivity.this.delGoodsType(item);
                }
            }
        });
    }

    private void delGoodsType(GoodsTypeModel model) {
        // Does nothing while no presenter is set; on success, delGoodsTypeResult reloads the
        // lists.
        if (getP() != null)
            getP().delGoodsType(model, shipperId);

    }

    /**
     * rb1 to rb4 clear rg2 and rb5 to rb8 clear rg1, which keeps a single package choice across
     * the two groups. Each listener sets packageType only when its button becomes checked.
     */
    private void initRb() {
        rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rg2.clearCheck();
                    packageType = "托盘";
                }
            }
        });
        rb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rg2.clearCheck();
                    packageType = "木箱";
                }
            }
        });
        rb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rg2.clearCheck();
                    packageType = "纸箱";

                }
            }
        });
        rb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rg2.clearCheck();

                    packageType = "架子";
                }
            }
        });
        rb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rg1.clearCheck();

                    packageType = "散装";
                }
            }
        });
        rb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rg1.clearCheck();

                    packageType = "水箱";
                }
            }
        });
        rb7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rg1.clearCheck();

                    packageType = "袋装";
                }
            }
        });
        rb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Choosing the custom option clears packageType, because its value is taken
                    // from etPackagetype at confirm.
                    rg1.clearCheck();

                    packageType = "";
                }
                // Runs on uncheck as well, so the custom text field is hidden whenever another
                // option is chosen.
                etPackagetype.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }


    /**
     * Returns 0.0 for text that cannot be parsed, including "" and null, so callers treat an empty
     * field as zero.
     */
    private double string2Double(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * Always formats with two decimals, rounding half up: 3 gives "3.00" and 0.125 gives "0.13".
     */
    public static String doubleToStringNew(double s) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(s);
    }

}
