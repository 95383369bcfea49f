/*
 * Lets the user pick up to three vehicle types and up to three vehicle lengths from two
 * four-column grids, each led by a no-limit entry at position 0. When the confirm view is clicked,
 * the picks are posted as a Result event. mFlag and an optional cached Result come from the launch
 * extras, and the items checked in that Result are checked again on open. prepareItems builds the
 * model lists that feed both adapters. The click handlers flip the models' checked flags in place
 * and then refresh the grid. Clicking no-limit clears the specific entries, and clicking a
 * specific entry clears no-limit.
 */
package com.torroria.publish.ui.select_car;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.torroria.constants.event.BaseEvent;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.publish.R;
import com.torroria.publish.model.LengthItemModel;
import com.torroria.publish.model.TypeItemModel;
import com.torroria.publish.ui.adapter.LengthAdapter;
import com.torroria.publish.ui.adapter.TypeAdapter;
import com.torroria.publish.utlis.GridItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCarInfoActivity extends BaseActivity {

    /**
     * Sentinel length written into every type-2 length item when the length grid is reset to its
     * no-limit entry.
     */
    public static final double NONE = -1;

    /**
     * Launch extra FLAG, set directly by the autowired injector in this package and copied onto
     * the posted Result.
     */
    String mFlag;

    /**
     * Previous selection passed in as the result extra; when it is null, both grids start with
     * only no-limit checked.
     */
    Result mCacheResult;

    /**
     * Assigned by the view binding and set back to null on unbind.
     */
    QMUITopBarLayout toolbar;
    RecyclerView rcvCarType;
    RecyclerView rcvCarLength;

    /**
     * Each adapter is fed the matching list below; the click handlers read and update the
     * adapter's data.
     */
    private TypeAdapter mTypeAdapter = new TypeAdapter();
    private List<TypeItemModel> mTypeItems = new ArrayList<>();
    private LengthAdapter mLengthAdapter = new LengthAdapter();
    private List<LengthItemModel> mLengthItems = new ArrayList<>();

    /**
     * Display order of the specific types; grid position 0 is the no-limit entry, so types[0]
     * shows at position 1.
     */
    String[] types = new String[]{"平板车", "高栏车", "厢式车", "冷藏车", "危货车", "自卸车", "面包车", "保温车",
            "低栏车", "集装箱", "仓栏车", "工程车", "罐式车"};
    /**
     * Ascending lengths; after the no-limit entry is inserted, lengths[i] sits at position i + 1,
     * for example 4.2 at position 1.
     */
    double[] lengths = new double[]{4.2, 4.5, 5.0, 5.2, 6.2, 6.8, 7.2, 7.6, 8.2, 8.6, 9.6, 11.7, 12.5, 13.0,
            13.5, 14.0, 15.0, 16.0, 17.0, 17.5, 18.0};

    @Override
    protected int setLayoutResId() {
        return R.layout.publish_activity_car_type;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.setTitle("车辆要求");
        // Back closes the screen without posting a Result.
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectCarInfoActivity.this.finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Models are built first because initRecyclerView hands these lists to the adapters.
        prepareItems();
        initRecyclerView();
    }

    private void prepareItems() {
        for (String t : types) {
            TypeItemModel item = new TypeItemModel(t, false);
            mTypeItems.add(item);
        }
        // Inserted at index 0, so later code relies on get(0) being the no-limit entry.
        addNoneLimitTypeItem(mTypeItems);

        if (mCacheResult != null) {
            boolean _Flag = true;
            // Cached types are matched by carType text, so a cached no-limit entry (empty name)
            // checks index 0 again; if nothing matches, no-limit is checked as a fallback.
            for (TypeItemModel cached : mCacheResult.getCheckedTypeItems()) {
                for (TypeItemModel item : mTypeItems) {
                    if (item.getCarType().equals(cached.getCarType())) {
                        item.setChecked(true);
                        _Flag = false;
                    }
                }
            }
            if (_Flag) {
                mTypeItems.get(0).setChecked(true);
            }
        } else {
            mTypeItems.get(0).setChecked(true);
        }

        for (double l : lengths) {
            LengthItemModel length = new LengthItemModel(l, false);
            mLengthItems.add(length);
        }
        addNoneLimitAndInputLengthItem(mLengthItems);
        // Positions are set after the insert so they equal grid indexes, with 0 for no-limit.
        for (int i = 0; i < mLengthItems.size(); i++) {
            mLengthItems.get(i).setPosition(i);
        }

        // Cached lengths are matched by exact double equality, so a cached 0 checks no-limit. A
        // null or empty cached list falls back to no-limit, while a non-empty list with no match
        // leaves nothing checked, which onViewClicked then rejects.
        if (mCacheResult != null && mCacheResult.getCheckedLengthItems() != null && !mCacheResult
                .getCheckedLengthItems().isEmpty()) {
            for (LengthItemModel item : mCacheResult.getCheckedLengthItems()) {
                for (LengthItemModel i : mLengthItems) {
                    if (i.getLength() == item.getLength()) {
                        i.setChecked(true);
                        if (i.getItemType() != 0) {
                            i.setLength(item.getLength());
                        }
                    }
                }
            }
        } else {
            mLengthItems.get(0).setChecked(true);
        }
    }

    /**
     * Adds the no-limit type entry, with an empty name and type 0, at the front of the list.
     */
    private void addNoneLimitTypeItem(List<TypeItemModel> types) {

        TypeItemModel noneLimit = new TypeItemModel("", false);
        noneLimit.setType(0);
        types.add(0, noneLimit);

    }

    /**
     * Adds the no-limit length entry, with length 0 and type 0, at the front of the list.
     */
    private void addNoneLimitAndInputLengthItem(List<LengthItemModel> lengths) {

        LengthItemModel noneLimit = new LengthItemModel(0, false);
        noneLimit.setType(0);
        lengths.add(0, noneLimit);

    }

    /**
     * Confirm handler, wired in the view binding. An empty type or length selection gets a toast;
     * otherwise a Result holding the checked models, with lengths sorted, is posted tagged with
     * mFlag and the screen closes.
     */
    public void onViewClicked() {
        if (getCheckedTypeItems().isEmpty()) {
            ToastUtils.show("请选择车型");
            return;
        }
        if (getCheckedLengthItems().isEmpty()) {
            ToastUtils.show("至少选择一个车长");
            return;
        }
        Result result = new Result(getCheckedLengthItems(), getCheckedTypeItems());
        result.setType(mFlag);
        EventBusUtil.post(result);
        finish();
    }

    private void initRecyclerView() {

        rcvCarType.setHasFixedSize(true);
        // Four columns; the grid itself does not scroll vertically.
        rcvCarType.setLayoutManager(new GridLayoutManager(getHostActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvCarType.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(10)));
        rcvCarType.setAdapter(mTypeAdapter);
        // With no item animator, toggled items redraw at once on notifyDataSetChanged.
        rcvCarType.setItemAnimator(null);
        mTypeAdapter.setNewData(mTypeItems);
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TypeItemModel item = (TypeItemModel) adapter.getItem(position);
                if (item != null) {
                    handleItemClick(item);
                }
            }

            private void handleItemClick(TypeItemModel item) {
                // Item type 0 is the no-limit entry: clicking it while checked does nothing,
                // otherwise every entry is cleared and the toggle below checks it.
                if (item.getItemType() == 0) {
                    // 不限
                    if (item.isChecked()) {
                        // nothing to do
                        return;
                    } else {
                        resetTypeChecked2Default();
                    }
                } else {
                    // 指定车型
                    if (getCheckedTypeItems().size() >= 3 && !getCheckedTypeItems().contains(item)) {
                        // Reached only when three types are checked and this is a fourth; clicking
                        // one of the three passes through and unchecks it.
                        ToastUtils.show("最多选择3种车型");
                        return;
                    } else {
                        // Picking or unpicking a specific type always drops the no-limit check.
                        mTypeAdapter.getData().get(0).setChecked(false);
                    }
                }
                // Shared toggle for both branches; unchecking the only specific type leaves
                // nothing checked until the user picks again.
                item.setChecked(!item.isChecked());
                mTypeAdapter.notifyDataSetChanged();
            }

        });

        rcvCarLength.setHasFixedSize(true);
        rcvCarLength.setItemAnimator(null);
        rcvCarLength.setLayoutManager(new GridLayoutManager(getHostActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvCarLength.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(10)));
        rcvCarLength.setAdapter(mLengthAdapter);
        mLengthAdapter.setNewData(mLengthItems);
        mLengthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                LengthItemModel item = (LengthItemModel) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // 0 is no-limit, 1 is capped at three checked lengths, and any other type toggles
                // without a cap.
                int type = item.getItemType();
                switch (type) {
                    case 0:
                        if (item.isChecked()) {
                            // nothing to do
                            return;
                        }

                        // Clears every other length and resets type-2 lengths to NONE before the
                        // toggle checks this one.
                        resetLengthChecked2DefaultExcept(Collections.singletonList(item));
                        break;
                    case 1:
                        // Example: with 4.2, 5.0 and 6.8 checked, clicking 7.2 shows the toast,
                        // while clicking 5.0 unchecks it.
                        if (item.isChecked()
                                || getCheckedLengthItems().size() < 3) {
                            mLengthAdapter.getData().get(0).setChecked(false);
                        } else {
                            ToastUtils.show("最多选择三种车长");
                            return;
                        }
                        break;
                    default:
                        mLengthAdapter.getData().get(0).setChecked(false);
                        break;
                }

                item.setChecked(!item.isChecked());
                adapter.notifyDataSetChanged();
            }

        });
    }

    // 重置车型选项 -> 不限
    private void resetTypeChecked2Default() {
        // Also clears no-limit; the caller's toggle then checks it again.
        for (TypeItemModel item : mTypeAdapter.getData()) {
            item.setChecked(false);
        }
    }

    /**
     * Builds a new list on each call, so size and contains reflect the current adapter state.
     */
    private List<TypeItemModel> getCheckedTypeItems() {
        List<TypeItemModel> items = new ArrayList<>();
        for (TypeItemModel item : mTypeAdapter.getData()) {
            if (item.isChecked()) {
                items.add(item);
            }
        }
        return items;
    }

    private List<LengthItemModel> getCheckedLengthItems() {
        List<LengthItemModel> items = new ArrayList<>();
        for (LengthItemModel item : mLengthAdapter.getData()) {
            if (item.isChecked()) {
                items.add(item);
            }
        }
        // Sorted by LengthItemModel's natural order, which is the order the posted Result carries.
        Collections.sort(items);
        return items;
    }

    // 重置车长选项 -> 不限
    private void resetLengthChecked2DefaultExcept(List<LengthItemModel> excepts) {
        for (LengthItemModel item : mLengthAdapter.getData()) {
            // A null excepts list clears every item.
            if (excepts != null && excepts.contains(item)) {
                continue;
            }
            item.setChecked(false);
            if (item.getItemType() == 2) {
                item.setLength(NONE);
            }
        }
    }

    /**
     * Posted on confirm and also read back through the result launch extra to restore a selection;
     * serializing it needs the item models to be serializable as well.
     */
    public static class Result extends BaseEvent implements Serializable {
        /**
         * 已选车长列表
         */
        List<LengthItemModel> checkedLengthItems;
        /**
         * 已选车型列表
         */
        List<TypeItemModel> checkedTypeItems;

        public Result(List<LengthItemModel> checkedLengthItems, List<TypeItemModel> checkedTypeItems) {
            this.checkedLengthItems = checkedLengthItems;
            this.checkedTypeItems = checkedTypeItems;
        }

        public List<TypeItemModel> getCheckedTypeItems() {
            return checkedTypeItems;
        }

        public void setCheckedTypeItems(List<TypeItemModel> checkedTypeItems) {
            this.checkedTypeItems = checkedTypeItems;
        }

        public List<LengthItemModel> getCheckedLengthItems() {
            return checkedLengthItems;
        }

        public void setCheckedLengthItems(List<LengthItemModel> checkedLengthItems) {
            this.checkedLengthItems = checkedLengthItems;
        }

    }

}
