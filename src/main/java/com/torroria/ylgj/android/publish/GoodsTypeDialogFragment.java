/*
 * Shows a full-screen dialog that lists the current user's goods types in a four-column grid and
 * lets the user pick one, add a new one, or delete a removable one. afterCreate wires the views
 * and then loads the list. Each load maps the server's data beans into Item objects, checks the
 * item whose name matches the type passed in the arguments, and swaps the list into the adapter.
 * Picking an item emits its name through Apollo under the caller's tag and closes the dialog.
 * Adding and deleting both call the freight data source and reload the whole list on success.
 */
package com.torroria.ylgj.android.publish;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.torroria.dialog.TorroRiaDialog;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.capa.CapaLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.util.DialogUtil;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.android.util.GridItemDecoration;
import com.torroria.ylgj.model.AddGoodsTypeBody;
import com.torroria.ylgj.model.Entry;
import com.torroria.ylgj.model.GoodsTypeListResult;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodsTypeDialogFragment extends BaseFullDialogFragment {
    public static final String ARG_CHECKED_TYPE = "arg_checked_type";
    public static final String ARG_TAG = "arg_tag";
    SimpleToolBar mToolbar;
    RecyclerView mRcvCarType;
    CapaLayout mCapaLayout;
    /**
     * Type name that starts out checked; it is read from the arguments and compared by exact
     * string equality on each load.
     */
    String mCheckedType;
    /**
     * The item currently shown as checked, shared by loading, picking and deleting so that only
     * one item stays checked.
     */
    private Item mInitItem;
    /**
     * Key under which the picked name is emitted, so the caller that supplied it can receive the
     * result.
     */
    private String mTag;
    private Adapter mAdapter = new Adapter();
    private List<Item> mItems = new ArrayList<>();
    /**
     * Loading dialog shown while an add request runs; submit also uses it as an in-flight guard.
     */
    private MaterialDialog mProgress;

    /**
     * Both values go into the arguments bundle, which receiveParams reads back, so instances must
     * be built here for getArguments to be non-null.
     */
    public static GoodsTypeDialogFragment newInstance(String tag, String checkedType) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CHECKED_TYPE, checkedType);
        bundle.putString(ARG_TAG, tag);
        GoodsTypeDialogFragment frag = new GoodsTypeDialogFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_goods_type;
    }

    @Override
    protected String getPageName() {
        return "货物类型";
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // init must run first: fetchContent compares against mCheckedType from receiveParams and
        // drives the state layout and adapter set up there.
        init();
        fetchContent();
    }

    private void init() {
        receiveParams();
        initToolbar();
        initProgress();
        initCapaLayout();
        initRecyclerView();
    }

    private void initCapaLayout() {
        // Tapping the error view retries the load.
        mCapaLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchContent();
            }
        });
    }

    private void initProgress() {
        mProgress = OrderStateSettings.createLoadingDialog(getActivity());
    }

    private void receiveParams() {
        mCheckedType = getArguments().getString(ARG_CHECKED_TYPE);
        mTag = getArguments().getString(ARG_TAG);
    }

    private void initToolbar() {
        mToolbar.backMode(this, "货物类型");
        mToolbar.rightText("添加类型");
        mToolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddClick();
            }
        });
    }

    private void initRecyclerView() {
        // Four columns, with a 10 dp gap from the item decoration below.
        mRcvCarType.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRcvCarType.setAdapter(mAdapter);
        mRcvCarType.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(10)));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list is single-choice, and picking always closes the dialog: for example,
                // with A checked, tapping B checks B, unchecks A, makes B mInitItem and emits B's
                // name.
                Item item = (Item) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                if (!item.checked) {
                    item.checked = true;
                }
                // Tapping the already checked item skips the uncheck, so it stays checked and is
                // emitted again.
                if (mInitItem != null && mInitItem != item) {
                    mInitItem.checked = false;
                }
                mInitItem = item;
                adapter.notifyDataSetChanged();
                Apollo.emit(mTag, mInitItem.name);
                dismiss();
            }
        });
        // Child clicks come only from the remove icon registered in convert, so they always mean
        // delete.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Item item = (Item) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                tryDeleteItem(item);
            }
        });
        // Points the adapter at the empty mItems list until the first load replaces it.
        mAdapter.setNewData(mItems);
    }

    private void tryDeleteItem(Item item) {
        final Item finalItem = item;
        // The request runs only when the callback reports button type 1.
        OrderStateSettings.createDialog(getActivity(), "提示", "确定删除" + item.name + "?", null, "删除", new OrderStateSettings.DialogCallback() {
            @Override
            public void onPositive(MaterialDialog dialog, int buttonType) {
                if (buttonType == 1) {
                    bind(getDataLayer().getFreightDataSource().deleteGoodsType(String.valueOf(finalItem.id)))
                            .subscribe(new Consumer<Entry>() {
                                @Override
                                public void accept(Entry result) throws Exception {
                                    // A non-zero state means the server refused, and its message
                                    // is shown instead of reloading.
                                    if (result.getState() != 0) {
                                        ToastUtils.show(result.getMessage());
                                        return;
                                    }
                                    // If the deleted type is the one selected, the selected name
                                    // is cleared and emitted, so the caller stops holding a type
                                    // that no longer exists. The match is by name, not id.
                                    if (mInitItem != null && finalItem.name.equals(mInitItem.name)) {
                                        mInitItem.name = "";
                                        Apollo.emit(mTag, mInitItem.name);
                                    }
                                    ToastUtils.show("删除成功");
                                    // Reloads rather than removing the item locally, so the grid
                                    // matches the server.
                                    fetchContent();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    ToastUtils.show(throwable.getMessage());
                                }
                            });
                }
            }
        }).show();
    }

    public void onAddClick() {
        // Only the confirm action submits; it reads the input before dismissing, and cancel just
        // closes the dialog.
        final TorroRiaDialog.EditTextDialogBuilder builder = DialogUtil.showEditDialog(getActivity(), "新增货物类型",
                "请输入货物类型(4字以内)", 1);
        builder.addAction("取消", new TorroRiaDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        }).addAction("确定", new TorroRiaDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                String inputText = builder.getInputText();
                trySubmit(inputText);
                dialog.dismiss();
            }
        }).create().show();
    }

    private void fetchContent() {
        // The layout shows loading until the subscriber below switches it to content or error.
        mCapaLayout.toLoad();
        bind(getDataLayer().getFreightDataSource().getGoodsTypeList(ConfigUser.getInstance().getUserId()))
                .map(new Function<GoodsTypeListResult, List<GoodsTypeListResult.DataBean>>() {
                    @Override
                    public List<GoodsTypeListResult.DataBean> apply(GoodsTypeListResult result) throws Exception {
                        return result.getData();
                    }
                })
                .flatMapIterable(new Function<List<GoodsTypeListResult.DataBean>, Iterable<Item>>() {
                    @Override
                    public Iterable<Item> apply(List<GoodsTypeListResult.DataBean> dataBeans) throws Exception {
                        List<Item> items = new ArrayList<Item>();
                        for (GoodsTypeListResult.DataBean dataBean : dataBeans) {
                            Item item = new Item();
                            item.id = dataBean.getId();
                            item.name = dataBean.getTypeName();
                            // A custom value of zero marks a type the user cannot delete, which
                            // hides its remove icon.
                            item.removable = dataBean.getCustom() != 0;
                            // Sets mInitItem during the mapping, so it points at an object inside
                            // the list the adapter receives. If no name matches, mInitItem keeps
                            // its previous value.
                            if (item.name.equals(mCheckedType)) {
                                item.checked = true;
                                mInitItem = item;
                            }
                            items.add(item);
                        }
                        return items;
                    }
                })
                .toList()
                .toObservable()
                .subscribe(new Consumer<List<Item>>() {
                    @Override
                    public void accept(List<Item> items) throws Exception {
                        mAdapter.setNewData(items);
                        // The view may already be gone when a late result arrives, because unbind
                        // nulls these fields.
                        if (mCapaLayout != null) {
                            mCapaLayout.toContent();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mCapaLayout != null) {
                            mCapaLayout.toError();
                        }
                    }
                });
    }

    private void trySubmit(String inputText) {
        // Passes the text straight to submit.
        submit(inputText);
    }

    private void submit(String inputText) {
        // Ignores a second confirm while an add request is still running.
        if (mProgress.isShowing()) {
            return;
        }
        mProgress.show();
        AddGoodsTypeBody addGoodsTypeBody = new AddGoodsTypeBody();
        addGoodsTypeBody.setFbzId(ConfigUser.getInstance().getUserId());
        addGoodsTypeBody.setTypeName(inputText);
        bind(getDataLayer().getFreightDataSource().addGoodsType(addGoodsTypeBody))
                .doOnNext(new Consumer<Entry>() {
                    @Override
                    public void accept(Entry result) throws Exception {
                        // Turns a non-zero server state into an error, so the failure consumer
                        // dismisses the progress dialog and shows the server's message.
                        if (result.getState() != 0) {
                            throw new Exception(result.getMessage());
                        }
                    }
                })
                .subscribe(new Consumer<Entry>() {
                    @Override
                    public void accept(Entry result) throws Exception {
                        // On success, reloads so the new type appears, then closes the progress
                        // dialog.
                        fetchContent();
                        ToastUtils.show("添加成功");
                        mProgress.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgress.dismiss();
                        ToastUtils.show(throwable.getMessage());
                    }
                });
    }

    /**
     * Row model for the grid: checked drives the checkbox and removable drives the remove icon; id
     * is sent on delete and name is compared and emitted.
     */
    class Item {
        boolean checked;
        boolean removable;
        String name;
        int id;
    }

    private class Adapter extends BaseQuickAdapter<Item, BaseViewHolder> {

        Adapter() {
            // Starts with an immutable empty list, which initRecyclerView replaces with mItems.
            super(R.layout.item_car_requirement, Collections.<Item>emptyList());
        }

        @Override
        protected void convert(BaseViewHolder helper, Item car) {
            helper.setText(R.id.cb_item, car.name);
            helper.setChecked(R.id.cb_item, car.checked);
            helper.setVisible(R.id.iv_remove, car.removable);
            // Registers the remove icon for child clicks, which route to tryDeleteItem.
            helper.addOnClickListener(R.id.iv_remove);
        }
    }
}
