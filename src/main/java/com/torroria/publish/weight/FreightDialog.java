/*
 * Shows a bottom sheet where the user picks a freight pricing item by type code (3, 1 or 2,
 * labelled 趟, 吨 and 方) and enters an amount, then hands a FreightModel to a registered listener.
 * Grid clicks set mMenuItem and the unit label. The text watcher keeps the amount to two decimals,
 * and the arrow buttons move currentIndex through the three dimension labels. On confirm the click
 * handler checks the amount and, through publishV, the cargo weight or volume, fills a
 * FreightModel, calls onSureClickListener and dismisses. setInitModel restores an earlier choice
 * into the same widgets and relies on the adapter the constructor builds.
 */
package com.torroria.publish.weight;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.torroria.publish.R;
import com.torroria.publish.model.FreightModel;
import com.torroria.publish.model.MenuItem;
import com.torroria.publish.ui.publish.PublishContract;
import com.torroria.publish.utlis.GridItemDecoration;
import com.torroria.publish.weight.adapter.MenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class FreightDialog extends QMUIBottomSheet {
    /**
     * Labels for the price dimension; currentIndex indexes into this array, and on confirm it is
     * saved as currentIndex + 1, so 1 to 3, with 0 meaning no dimension.
     */
    private String[] dimens = {"按装货数量", "按卸货数量", "装卸最小值"};
    /**
     * Kept within 0..2 because each arrow is hidden once the index reaches its end of the array.
     */
    private int currentIndex = 0;
    private EditText etFreight;
    private TextView tvSure;
    private RecyclerView rv;
    /**
     * Selected pricing item; starts as the first list entry (type 3) and is replaced on every grid
     * click or by setInitModel.
     */
    private MenuItem mMenuItem;
    private MenuAdapter mAdapter;
    private List<MenuItem> mList;
    private TextView tv;
    private ImageView ivLeft;
    private ImageView ivRight;
    private TextView tvDimens;
    private LinearLayout llDimens;

    public void setOnFreightClickListener(OnFreightClickListener onFreightClickListener) {
        mOnFreightClickListener = onFreightClickListener;
    }

    /**
     * When null, the confirm button only shows a toast and builds no model.
     */
    private OnFreightClickListener mOnFreightClickListener;

    /**
     * Supplies the cargo weight and volume strings that the confirm handler checks for types 1 and
     * 2.
     */
    PublishContract.V publishV;

    public FreightDialog(Context context, PublishContract.V PublishV) {
        super(context);
        publishV = PublishV;
        // init inflates the layout with the context passed to super, so it must run after that
        // call.
        init();
    }

    @Override
    public void dismiss() {
        // Clearing the model makes the next confirm start from a new FreightModel instead of
        // changing the one already given to the listener.
        freightModel = null;
        QMUIKeyboardHelper.hideKeyboard(getContentView());
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        if (etFreight != null) {
            // Opens the soft keyboard on the amount field after a 200 delay so the sheet can
            // appear first; skipped if the field was not found.
            QMUIKeyboardHelper.showKeyboard(etFreight, 200);
        }
    }

    private void init() {
        setContentView(R.layout.publish_dialog_freight);

        etFreight = findViewById(R.id.etFreight);
        etFreight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = etFreight.getText().toString().trim();
                // A trailing point as in "12." splits into one part only, so it is left as typed.
                if (string.contains(".")) {//包含，
                    String[] split = string.split("\\.");
                    if (split.length > 1) {
                        if (split[1].length() > 2) {
                            // The listener is detached while the text is rewritten, since setText
                            // would otherwise call onTextChanged again from inside itself.
                            etFreight.removeTextChangedListener(this);
                            // For example "12.345" splits into "12" and "345" and becomes "12.34",
                            // with the cursor moved to the end at position 5.
                            String trim = split[0] + "." + split[1].substring(0, 2);
                            etFreight.setText(trim);
                            etFreight.setSelection(trim.length());
                            etFreight.addTextChangedListener(this);
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tvSure = findViewById(R.id.tvSure);
        tv = findViewById(R.id.tv);
        rv = findViewById(R.id.rv);
        // initRv writes the unit label into tv, so tv must be found before it runs.
        initRv();

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFreightClickListener != null) {
                    if (mMenuItem != null) {
                        // Type 4 has no amount, so for it only the type is recorded.
                        if (mMenuItem.getType() != 4) {
                            // An empty field stops the confirm with a toast and leaves the dialog
                            // open.
                            if (etFreight.getText() == null || "".equals(etFreight.getText() + "")) {
                                ToastUtils.show("请输入金额");
                                return;
                            } else {
                                if (mMenuItem.getType() == 1) {
                                    // Ton pricing: if weight and volume are both 0 the user is
                                    // asked for a non-zero weight; if only weight is 0 they are
                                    // told ton pricing needs a weight. Both getters must return
                                    // text Double.parseDouble accepts, or it throws.
                                    if (Double.parseDouble(publishV.getWeight()) == 0
                                            && Double.parseDouble(publishV.getVoulum()) == 0) {
                                        ToastUtils.show("请输入不为0的货物重量");
                                        return;
                                    } else {
                                        if (Double.parseDouble(publishV.getWeight()) == 0) {
                                            ToastUtils.show("按吨计算需填写货物重量,请返回填写货物重量");
                                            return;
                                        }
                                    }
                                }
                                // Volume pricing mirrors the ton check, with volume in place of
                                // weight.
                                if (mMenuItem.getType() == 2) {
                                    if (Double.parseDouble(publishV.getVoulum()) == 0
                                            && Double.parseDouble(publishV.getWeight()) == 0) {

                                        ToastUtils.show("请输入不为0的货物体积");
                                        return;
                                    } else {
                                        if (Double.parseDouble(publishV.getVoulum()) == 0) {
                                            ToastUtils.show("按方计算需填写货物体积,请返回填写货物体积");
                                            return;
                                        }
                                    }
                                }
                                if (freightModel == null) {
                                    freightModel = new FreightModel();
                                }

                                freightModel.setType(mMenuItem.getType());
                                // The amount is stored as text, already limited to two decimals by
                                // the watcher.
                                freightModel.setFreight(etFreight.getText() + "");
                            }

                        } else {

                            if (freightModel == null) {
                                freightModel = new FreightModel();
                            }
                            freightModel.setType(mMenuItem.getType());
                        }
                        // Only ton and volume pricing carry a dimension; with the selector on the
                        // second label, currentIndex 1 is saved as 2, while type 3 always gets 0.
                        if (freightModel.getType() == 2 || freightModel.getType() == 1) {
                            freightModel.setPriceDimension(currentIndex + 1);
                        } else {
                            freightModel.setPriceDimension(0);
                        }
                        mOnFreightClickListener.onSureClickListener(freightModel);
                        // Dismissing after the callback also resets freightModel to null.
                        dismiss();
                    }
                } else {
                    // Reached only when no listener has been registered.
                    ToastUtils.show("请选择付费方式");
                }
            }
        });
        tvDimens = findViewById(R.id.tv_dimens);
        tvDimens.setText(dimens[currentIndex]);

        llDimens = findViewById(R.id.ll_dimens);
        ivLeft = findViewById(R.id.iv_left);
        ivRight = findViewById(R.id.iv_right);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left arrow is hidden at index 0, so a click cannot take the index below the
                // first label.
                currentIndex--;
                if (currentIndex == 0) {
                    ivLeft.setVisibility(View.INVISIBLE);
                }
                ivRight.setVisibility(View.VISIBLE);
                tvDimens.setText(dimens[currentIndex]);
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right arrow is hidden at the last index, so a click cannot go past the third
                // label.
                currentIndex++;
                if (currentIndex == dimens.length - 1) {
                    ivRight.setVisibility(View.INVISIBLE);
                }
                ivLeft.setVisibility(View.VISIBLE);
                tvDimens.setText(dimens[currentIndex]);
            }
        });
        // The selector starts hidden because the default item is type 3, which has no dimension.
        llDimens.setVisibility(View.GONE);

    }

    /**
     * Created lazily by the confirm handler and reset to null in dismiss.
     */
    private FreightModel freightModel;

    /**
     * Selects the grid item whose type equals the model's type, then restores label, amount and
     * dimension. The parameter shadows the field, so the given model is only read. If no item
     * matches, nothing changes.
     */
    public void setInitModel(FreightModel freightModel) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (freightModel.getType() == mAdapter.getData().get(i).getType()) {
                mAdapter.selectIndex(i);
                mMenuItem = mAdapter.getData().get(i);

                if (mMenuItem.getType() != 4) {
                    tv.setText("元/" + mMenuItem.getName());
                    etFreight.setText(freightModel.getFreight());
                    etFreight.setVisibility(View.VISIBLE);
                    // A stored dimension of 1, 2 or 3 maps back to currentIndex 0, 1 or 2, with
                    // the arrows shown or hidden to match the ends; a stored 0 leaves the selector
                    // untouched.
                    if (freightModel.getPriceDimension() != 0) {
                        llDimens.setVisibility(View.VISIBLE);
                        if (freightModel.getPriceDimension() == 1) {
                            currentIndex = 0;
                            ///第一个按装货数量，没有左
                            if (currentIndex == 0) {
                                ivLeft.setVisibility(View.INVISIBLE);
                            }
                            ivRight.setVisibility(View.VISIBLE);
                            tvDimens.setText(dimens[currentIndex]);

                        } else if (freightModel.getPriceDimension() == 2) {
                            currentIndex = 1;
                            ivLeft.setVisibility(View.VISIBLE);
                            ivRight.setVisibility(View.VISIBLE);
                            tvDimens.setText(dimens[currentIndex]);

                        } else if (freightModel.getPriceDimension() == 3) {
                            currentIndex = 2;
                            ivLeft.setVisibility(View.VISIBLE);
                            ivRight.setVisibility(View.INVISIBLE);
                            tvDimens.setText(dimens[currentIndex]);
                        }
                    }
                } else {
                    tv.setText("电议");
                    etFreight.setVisibility(View.GONE);
                }


                // Stops at the first item with a matching type.
                return;
            }
        }
    }

    private void initRv() {
        mList = new ArrayList<>();
        // The first entry is the default choice, set below as mMenuItem together with its unit
        // label.
        mList.add(new MenuItem("趟", 3, true));
        mList.add(new MenuItem("吨", 1, false));
        mList.add(new MenuItem("方", 2, false));

        mMenuItem = mList.get(0);
        tv.setText("元/趟");

        mAdapter = new MenuAdapter();
        mAdapter.setNewData(mList);
        // Three columns, one per pricing item, spaced 10 dp apart by the decoration.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv.setAdapter(mAdapter);
        rv.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(10)));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.selectIndex(position);
                mMenuItem = mAdapter.getData().get(position);
                // Any item other than type 4 shows the amount field with a 元/ unit label; among
                // these only types 1 and 2 show the dimension selector, which keeps its index
                // while hidden.
                if (mMenuItem.getType() != 4) {
                    tv.setText("元/" + mMenuItem.getName());
                    etFreight.setVisibility(View.VISIBLE);
                    if (mMenuItem.getType() == 3) {
                        llDimens.setVisibility(View.GONE);
                    } else {
                        llDimens.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv.setText("电议");
                    etFreight.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Receives the filled model once the confirm button's checks pass.
     */
    public interface OnFreightClickListener {
        public void onSureClickListener(FreightModel freightModel);
    }

    /**
     * Changes only the adapter's selected index; mMenuItem, the unit label and the fields keep
     * their previous state.
     */
    public void setModel(int index) {
        mAdapter.selectIndex(index);
    }
}
