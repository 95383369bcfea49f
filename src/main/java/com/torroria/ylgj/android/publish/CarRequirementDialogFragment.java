/*
 * Shows a full-screen picker for vehicle requirements: up to three vehicle types, and either
 * preset lengths or a typed min/max range, with a "no limit" entry at index 0 of each grid.
 * prepareItems builds both item lists, restoring them from mCacheResult when it is set.
 * initRecyclerView then binds the lists to two non-scrolling grids, whose click listeners and
 * input watchers change the shared checked flags and rebind. Save checks that both selections are
 * non-empty and emits a Result through Apollo under mTag. A keyboard listener, registered in init
 * and removed in onDestroyView, takes focus from the two inputs when the keyboard hides, which
 * runs their validation.
 */
package com.torroria.ylgj.android.publish;

import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.android.util.GridItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class CarRequirementDialogFragment extends BaseFullDialogFragment {
  /**
   * Bundle keys written by newInstance; afterCreate reads the tag back from ARG_TAG.
   */
  public static final String ARG_CHECKED_TYPE = "arg_checked_type";
  public static final String ARG_CHECKED_LENGTH = "arg_checked_length";
  /**
   * Sentinel length for an input with no valid value; convert shows an empty field for any length
   * <= 0, and a checked item holding it would sort first.
   */
  public static final double NONE = -1;
  public static final String ARG_TAG = "arg_tag";
  /**
   * Vehicle type labels, shown after the "no limit" entry that prepareItems inserts at index 0; a
   * cached selection is restored by matching these strings.
   */
  String[] types = new String[]{
          "平板车",
          "高栏车",
          "厢式车",
          "冷藏车",
          "危货车",
          "自卸车",
          "面包车",
          "保温车",
          "低栏车",
          "集装箱",
          "仓栏车",
          "工程车",
          "罐式车"
  };
  /**
   * Preset lengths, shown after index 0; with "no limit" and the two inputs added, the length list
   * has 24 items, and indices 22 and 23 are the min and max inputs.
   */
  double[] lengths = new double[]{4.2, 4.5, 5, 5.2, 6.2, 6.8, 7.2, 7.6, 8.2, 8.6, 9.6, 11.7, 12.5, 13, 13.5, 14, 15, 16, 17, 17.5, 18};
  /**
   * Earlier selection to restore in prepareItems; when it is null, only the "no limit" entries
   * start checked.
   */
  Result mCacheResult;
  /**
   * Apollo tag that the saved Result is emitted under.
   */
  String mTag;
  RecyclerView mRcvCarType;
  RecyclerView mRcvCarLength;
  SimpleToolBar mToolbar;
  private TypeAdapter mTypeAdapter = new TypeAdapter();
  private List<TypeItem> mTypeItems = new ArrayList<>();
  private LengthAdapter mLengthAdapter = new LengthAdapter();
  private List<LengthItem> mLengthItems = new ArrayList<>();
  /**
   * Handle from the keyboard-visibility registration, kept so that onDestroyView can unregister
   * it.
   */
  private Unregistrar mKeyboardUnregistrar;

  public static CarRequirementDialogFragment newInstance(String tag, String checkedType, double checkedLength) {
    Bundle args = new Bundle();
    args.putString(ARG_CHECKED_TYPE, checkedType);
    args.putDouble(ARG_CHECKED_LENGTH, checkedLength);
    args.putString(ARG_TAG, tag);
    CarRequirementDialogFragment fragment = new CarRequirementDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected String getPageName() {
    return "车辆要求";
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_dialog_car_type;
  }

  @Override
  protected void afterCreate(Bundle savedInstanceState) {
    // A tag that is already set, for example by
    // CarRequirementDialogFragmentBuilder.injectArguments, is kept in preference to ARG_TAG.
    if (mTag == null && getArguments() != null) {
      mTag = getArguments().getString(ARG_TAG);
    }
    init();
  }

  @Override
  public void onDestroyView() {
    // Unregistering here stops keyboard callbacks from reaching the length grid after the view is
    // destroyed; setting the field to null makes a repeat call do nothing.
    if (mKeyboardUnregistrar != null) {
      mKeyboardUnregistrar.unregister();
      mKeyboardUnregistrar = null;
    }
    super.onDestroyView();
  }

  /**
   * Order matters: the toolbar and item lists are built before the grids bind them, and the
   * keyboard listener reads the length adapter's data.
   */
  private void init() {
    initToolbar();
    prepareItems();
    initRecyclerView();
    mKeyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), new KeyboardVisibilityEventListener() {
      @Override
      public void onVisibilityChanged(boolean isOpen) {
        // When the keyboard closes, the last two positions (the min and max inputs) lose focus,
        // which runs their focus handler to validate and commit the typed value; getViewByPosition
        // gives null for an input that is not bound.
        if (!isOpen) {
          View inputView = mLengthAdapter.getViewByPosition(mRcvCarLength, mLengthAdapter.getData().size() - 1, R.id.et_item);
          if (inputView != null) {
            inputView.clearFocus();
          }
          inputView = mLengthAdapter.getViewByPosition(mRcvCarLength, mLengthAdapter.getData().size() - 2, R.id.et_item);
          if (inputView != null) {
            inputView.clearFocus();
          }
        }
      }
    });
  }


  private void initRecyclerView() {
    // Both grids have four columns with vertical scrolling turned off; removing the item animator
    // lets the frequent notifyDataSetChanged calls rebind without change animations.
    mRcvCarType.setHasFixedSize(true);
    mRcvCarType.setLayoutManager(new GridLayoutManager(getContext(), 4) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    mRcvCarType.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(10)));
    mRcvCarType.setAdapter(mTypeAdapter);
    mRcvCarType.setItemAnimator(null);
    mTypeAdapter.setNewData(mTypeItems);
    mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TypeItem item = (TypeItem) adapter.getItem(position);
        if (item == null) return;
        handleItemClick(item);
      }

      private void handleItemClick(TypeItem item) {
        // Index 0 is "no limit". Clicking it while it is checked does nothing, so it cannot be
        // turned off directly; otherwise every type is cleared, and the toggle below checks it
        // alone.
        if (item.getItemType() == TypeItem.NONE_LIMIT) {
          if (item.checked) return;
          resetTypeChecked2Default();
        } else {
          // At most three types: with three checked, a fourth shows a toast and is refused, while
          // clicking one of the three toggles it off. Any normal click unchecks "no limit".
          if (getCheckedTypeItems().size() >= 3 && !getCheckedTypeItems().contains(item)) {
            ToastUtils.show("最多选择3种车型");
            return;
          }
          mTypeAdapter.getData().get(0).checked = false;
        }
        // Unchecking the last normal type leaves nothing checked, and Save then refuses with a
        // toast.
        item.checked = !item.checked;
        mTypeAdapter.notifyDataSetChanged();
      }
    });
    mRcvCarLength.setHasFixedSize(true);
    mRcvCarLength.setItemAnimator(null);
    mRcvCarLength.setLayoutManager(new GridLayoutManager(getContext(), 4) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    mRcvCarLength.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(10)));
    mRcvCarLength.setAdapter(mLengthAdapter);
    mLengthAdapter.setNewData(mLengthItems);
    mLengthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LengthItem item = (LengthItem) adapter.getItem(position);
        if (item == null) return;
        // Runs before the switch, so tapping any non-input item first commits and validates the
        // inputs through their focus handlers.
        clearFocusAndHideKeyboardWhenClickOtherItem(adapter, item);

        switch (item.getItemType()) {
          // Repeat clicks leave "no limit" checked; otherwise every other item, inputs included,
          // is unchecked and the inputs lose their lengths before it is toggled on.
          case LengthItem.NONE_LIMIT:
            if (item.checked) return;
            resetLengthChecked2DefaultExcept(Collections.singletonList(item));
            break;
          case LengthItem.NORMAL:
            // A new preset is refused when two lengths are already checked and no input is
            // checked: with 4.2 and 5 checked, tapping 6.2 shows a toast. With an input checked,
            // the limit is skipped.
            if (!item.checked && getCheckedLengthItems().size() >= 2 && getCheckedLengthInputItems().size() == 0) {
              ToastUtils.show("最多选择两种车长");
              return;
            }
            // Picking a preset unchecks "no limit" and sets both inputs' lengths to NONE, so their
            // fields render empty on the rebind below; their checked flags are not changed here.
            mLengthAdapter.getData().get(0).checked = false;
            for (LengthItem input : getLengthInputItems()) {
              input.length = NONE;
            }
            break;
          default:
            mLengthAdapter.getData().get(0).checked = false;
            for (LengthItem input : getLengthInputItems()) {
              input.length = NONE;
            }
            break;
        }
        // Toggles after the branch's reset; NONE_LIMIT only reaches this line while unchecked, so
        // it always ends up checked.
        item.checked = !item.checked;
        adapter.notifyDataSetChanged();
      }
    });
  }

  /**
   * Focus is taken from the two inputs (the last two positions) only when the tapped item is not
   * one of them; the keyboard is hidden in every case.
   */
  private void clearFocusAndHideKeyboardWhenClickOtherItem(BaseQuickAdapter adapter, LengthItem item) {
    if (!getLengthInputItems().contains(item)) {
      View inputView = adapter.getViewByPosition(mRcvCarLength, adapter.getData().size() - 1, R.id.et_item);
      if (inputView != null) {
        inputView.clearFocus();
      }
      inputView = adapter.getViewByPosition(mRcvCarLength, adapter.getData().size() - 2, R.id.et_item);
      if (inputView != null) {
        inputView.clearFocus();
      }
    }
    KeyboardUtils.hideSoftInput(getRootView());
  }

  private List<TypeItem> getCheckedTypeItems() {
    List<TypeItem> ll = new ArrayList<>();
    for (TypeItem item : mTypeAdapter.getData()) {
      if (item.checked) {
        ll.add(item);
      }
    }
    return ll;
  }

  /**
   * Includes "no limit" and input items, sorted by length through LengthItem.compareTo; checked
   * 8.2, 4.2 and an input holding 6 come out as 4.2, 6, 8.2.
   */
  private List<LengthItem> getCheckedLengthItems() {
    List<LengthItem> ll = new ArrayList<>();
    for (LengthItem item : mLengthAdapter.getData()) {
      if (item.checked) {
        ll.add(item);
      }
    }
    Collections.sort(ll);
    return ll;
  }

  /**
   * Returns the two INPUT entries in list order: min first, then max.
   */
  private List<LengthItem> getLengthInputItems() {
    List<LengthItem> ll = new ArrayList<>();
    for (LengthItem item : mLengthAdapter.getData()) {
      if (item.getItemType() == LengthItem.INPUT) {
        ll.add(item);
      }
    }
    return ll;
  }

  private List<LengthItem> getCheckedLengthInputItems() {
    List<LengthItem> ll = new ArrayList<>();
    for (LengthItem item : getLengthInputItems()) {
      if (item.checked) {
        ll.add(item);
      }
    }
    return ll;
  }

  /**
   * 清除所有车型的选中状态
   */
  private void resetTypeChecked2Default() {
    for (TypeItem item : mTypeAdapter.getData()) {
      item.checked = false;
    }
  }


  /**
   * 清除除exceptItems外所有车长的选中状态,并清空输入项的长度
   */
  private void resetLengthChecked2DefaultExcept(List<LengthItem> exceptItems) {
    for (LengthItem item : mLengthAdapter.getData()) {
      if (exceptItems != null && exceptItems.contains(item)) continue;
      item.checked = false;
      if (item.getItemType() == LengthItem.INPUT) {
        item.length = NONE;
      }
    }
  }

  private void initToolbar() {
    mToolbar.backMode(this, "车辆要求");
    // Save requires both selections to be non-empty; otherwise a toast explains and the dialog
    // stays open.
    mToolbar.getTvRight().setText("保存");
    mToolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (getCheckedTypeItems().isEmpty()) {
          ToastUtils.show("请选择车型");
          return;
        }
        if (getCheckedLengthItems().isEmpty()) {
          ToastUtils.show("至少选择一个车长");
          return;
        }
        // The Result holds new lists of the item objects that stay in the adapters;
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved.
        Apollo.emit(mTag, new Result(getCheckedLengthItems(), getCheckedTypeItems()));
        dismissAllowingStateLoss();
      }
    });
  }

  private void prepareItems() {
    // Types take indices 1 to 13, because addNoneLimitTypeItem then puts "no limit" at 0.
    for (String type : types) {
      TypeItem item = new TypeItem(type, false);
      mTypeItems.add(item);
    }
    addNoneLimitTypeItem(mTypeItems);
    if (mCacheResult != null) {
      // Cached types are matched by carType text; "no limit" has an empty carType, so a cached "no
      // limit" re-checks index 0.
      for (TypeItem item : mCacheResult.checkedTypeItems) {
        for (TypeItem typeItem : mTypeItems) {
          if (typeItem.carType.equals(item.carType)) {
            typeItem.checked = true;
          }
        }
      }
    } else {
      mTypeItems.get(0).checked = true;
    }

    for (double len : lengths) {
      LengthItem item = new LengthItem(len, false);
      mLengthItems.add(item);
    }
    addNoneLimitAndInputLengthItem(mLengthItems);
    // position records each item's index in the full 24-item list, so a cached Result can be
    // mapped back by index.
    for (int i = 0; i < mLengthItems.size(); i++) {
      mLengthItems.get(i).position = i;
    }
    // Restoring depends on position: a cached item at 22 re-checks the min input and copies its
    // typed length, and a position outside 0 to 23 throws IndexOutOfBoundsException. "No limit"
    // keeps its length of 0.
    if (mCacheResult != null && mCacheResult.checkedLengthItems != null && !mCacheResult.checkedLengthItems.isEmpty()) {
      for (LengthItem item : mCacheResult.checkedLengthItems) {
        LengthItem cur = mLengthItems.get(item.position);
        cur.checked = true;
        if (cur.getItemType() != LengthItem.NONE_LIMIT) {
          cur.length = item.length;
        }
      }
    } else {
      mLengthItems.get(0).checked = true;
    }
  }

  private void addNoneLimitTypeItem(List<TypeItem> mTypeItems) {
    // The "no limit" entry has an empty carType and goes to index 0, the fixed place that the
    // click handlers and prepareItems use.
    TypeItem item = new TypeItem("", false);
    item.type = TypeItem.NONE_LIMIT;
    mTypeItems.add(0, item);
  }

  /**
   * "No limit" goes to index 0 and the min and max inputs go to the end; other code finds the
   * inputs as the last two positions.
   */
  private void addNoneLimitAndInputLengthItem(List<LengthItem> mLengthItems) {
    LengthItem noneLimit = new LengthItem(0, false);
    noneLimit.type = LengthItem.NONE_LIMIT;
    mLengthItems.add(0, noneLimit);
    LengthItem input1 = new LengthItem(0, false);
    input1.type = LengthItem.INPUT;
    input1.min = 0;
    input1.max = 20;
    input1.hintWhenInput = "最小值";
    mLengthItems.add(input1);
    LengthItem input2 = new LengthItem(0, false);
    input2.type = LengthItem.INPUT;
    input2.min = 0;
    input2.max = 20;
    input2.hintWhenInput = "最大值";
    mLengthItems.add(input2);
  }

  private void unCheckAllLengthAndCheckFirst() {
    for (LengthItem item : mLengthAdapter.getData()) {
      item.checked = false;
    }
    mLengthAdapter.getData().get(0).checked = true;
  }

  /**
   * Level 1 draws the checked background and level 0 the plain one; nothing happens when the input
   * at pos is not bound, and a background that is not a LevelListDrawable makes the cast throw.
   */
  private void setLengthInputChecked(boolean checked, int pos) {
    EditText editText = findLengthInputItem(pos);
    if (editText == null) return;
    ((LevelListDrawable) editText.getBackground()).setLevel(checked ? 1 : 0);
  }

  /**
   * Accepts lengths in (0, 20]: "20" and "0.5" pass, while "0", "25" and text that does not parse
   * fail.
   */
  private boolean checkInputLength(String s) {
    double d = getInputLength(s);
    if (d <= 20 && d > 0) {
      return true;
    }
    return false;
  }

  /**
   * Empty or null text also ends up as 0, so checkInputLength rejects it.
   */
  private double getInputLength(String s) {
    double d = 0;
    try {
      d = Double.parseDouble(s);
    } catch (Exception e) {
      // 非数字输入按0处理
    }
    return d;
  }

  /**
   * Returns null when the holder at pos is not bound; the et_item view is cast to EditText.
   */
  private EditText findLengthInputItem(int pos) {
    View view = mLengthAdapter.getViewByPosition(mRcvCarLength, pos, R.id.et_item);
    return (EditText) view;
  }

  /**
   * Serializable so that it can travel in a Bundle, as CarRequirementDialogFragmentBuilder does;
   * the checked lengths come sorted and carry their list position for restoring.
   */
  public static class Result implements Serializable {
    List<LengthItem> checkedLengthItems;
    List<TypeItem> checkedTypeItems;

    public Result(List<LengthItem> checkedLengthItems, List<TypeItem> checkedTypeItems) {
      this.checkedLengthItems = checkedLengthItems;
      this.checkedTypeItems = checkedTypeItems;
    }

    public List<TypeItem> getCheckedTypeItems() {
      return checkedTypeItems;
    }

    public void setCheckedTypeItems(List<TypeItem> checkedTypeItems) {
      this.checkedTypeItems = checkedTypeItems;
    }

    public List<LengthItem> getCheckedLengthItems() {
      return checkedLengthItems;
    }

    public void setCheckedLengthItems(List<LengthItem> checkedLengthItems) {
      this.checkedLengthItems = checkedLengthItems;
    }
  }

  /**
   * Type grid entry; type is NONE_LIMIT only for the index-0 entry created in
   * addNoneLimitTypeItem.
   */
  static class TypeItem implements MultiItemEntity, Serializable {
    static final int NONE_LIMIT = 0;
    static final int NORMAL = 1;
    String carType;
    boolean checked;
    private int type = NORMAL;

    @Override
    public int getItemType() {
      return type;
    }

    TypeItem(String carType, boolean checked) {
      this.carType = carType;
      this.checked = checked;
    }
  }

  /**
   * Length grid entry; position is its index in the full list, and length is a preset value, a
   * typed value, NONE, or 0 for "no limit".
   */
  static class LengthItem implements MultiItemEntity, Comparable, Serializable {
    static final int NONE_LIMIT = 0;
    static final int NORMAL = 1;
    static final int INPUT = 2;
    double length;
    boolean checked;
    String hintWhenInput = null;
    double min;
    double max;
    int position;

    @Override
    public int getItemType() {
      return type;
    }

    private int type = NORMAL;

    LengthItem(double length, boolean checked) {
      this.length = length;
      this.checked = checked;
    }

    @Override
    public int compareTo(Object o) {
      LengthItem obj = (LengthItem) o;
      double m = length - obj.length;
      if (m > 0) return 1;
      else if (m == 0) return 0;
      else return -1;
    }
  }

  /**
   * Presets and "no limit" share one checkbox layout, while inputs use an EditText layout.
   */
  private class LengthAdapter extends BaseMultiItemQuickAdapter<LengthItem, BaseViewHolder> {
    LengthAdapter() {
      super(Collections.emptyList());
      addItemType(LengthItem.NONE_LIMIT, R.layout.item_car_requirement);
      addItemType(LengthItem.NORMAL, R.layout.item_car_requirement);
      addItemType(LengthItem.INPUT, R.layout.item_car_requirement_input);
      setHasStableIds(true);
    }

    /**
     * Stable ids come from each item's hashCode; LengthItem does not override it, so the ids
     * follow object identity.
     */
    @Override
    public long getItemId(int position) {
      return getData().get(position).hashCode();
    }


    @Override
    protected void convert(BaseViewHolder helper, LengthItem item) {
      if (helper.getItemViewType() == LengthItem.NORMAL) {
        // Shows the double as it is, so 5 renders as "5.0".
        helper.setText(R.id.cb_item, "" + item.length);
        helper.setChecked(R.id.cb_item, item.checked);
      } else if (helper.getItemViewType() == LengthItem.NONE_LIMIT) {
        helper.setText(R.id.cb_item, "不限");
        helper.setChecked(R.id.cb_item, item.checked);
      } else if (helper.getItemViewType() == LengthItem.INPUT) {
        EditText et = helper.getView(R.id.et_item);
        et.setHint(item.hintWhenInput);
        // Only positive lengths are shown, so NONE and 0 leave the field empty with its hint.
        if (item.length > 0) {
          et.setText("" + item.length);
        } else {
          et.setText(null);
        }
        ((LevelListDrawable) et.getBackground()).setLevel(item.checked ? 1 : 0);
        // A recycled EditText keeps its previous watcher in the et_item tag; removing that watcher
        // first stops edits from updating an item this row no longer shows.
        Object oldWatcher = et.getTag(R.id.et_item);
        if (oldWatcher instanceof TextWatcher) {
          et.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {

          }

          @Override
          public void afterTextChanged(Editable s) {
            // Each edit re-validates: a valid value checks the input and stores the number, and
            // anything else unchecks it and stores NONE; only the background level is refreshed,
            // not the whole list.
            boolean checked = checkInputLength(s.toString());
            item.checked = checked;
            item.length = checked ? getInputLength(s.toString()) : NONE;
            setLengthInputChecked(checked, getData().indexOf(item));
          }
        };
        et.addTextChangedListener(watcher);
        et.setTag(R.id.et_item, watcher);
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View v, boolean hasFocus) {
            // Focusing an input unchecks every non-input item, "no limit" included.
            if (hasFocus) {
              resetLengthChecked2DefaultExcept(getLengthInputItems());
            } else {
              // On blur the text is validated again; an invalid value also unchecks every
              // non-input item, and the toast appears only when the field is not empty.
              String lengthText = findLengthInputItem(getData().indexOf(item)).getText().toString();
              boolean checked = checkInputLength(lengthText);
              EditText lengthInput = findLengthInputItem(getData().indexOf(item));
              item.checked = checked;
              item.length = checked ? getInputLength(lengthText) : NONE;
              setLengthInputChecked(checked, getData().indexOf(item));
              if (!checked) {
                resetLengthChecked2DefaultExcept(getLengthInputItems());
                if (lengthInput.length() != 0) {
                  ToastUtils.show("长度必须大于0且不能大于20");
                }
              }
            }
            // Rebinds the whole grid after either branch so that the changed flags show.
            notifyDataSetChanged();
          }
        });
      }
    }
  }


  /**
   * Both type entries use the same checkbox layout; only the label differs.
   */
  private class TypeAdapter extends BaseMultiItemQuickAdapter<TypeItem, BaseViewHolder> {
    TypeAdapter() {
      super(Collections.emptyList());
      addItemType(TypeItem.NONE_LIMIT, R.layout.item_car_requirement);
      addItemType(TypeItem.NORMAL, R.layout.item_car_requirement);
    }


    @Override
    protected void convert(BaseViewHolder helper, TypeItem item) {
      helper.setChecked(R.id.cb_item, item.checked);
      if (item.getItemType() == TypeItem.NONE_LIMIT) {
        helper.setText(R.id.cb_item, "不限");
      } else {
        helper.setText(R.id.cb_item, item.carType);
      }
    }
  }

}
