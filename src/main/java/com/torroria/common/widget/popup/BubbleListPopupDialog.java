/*
 * Shows a list of items inside a bubble-shaped dialog. The constructor inflates a RecyclerView
 * with a vertical linear layout, a divider decoration and horizontal padding, and installs it as
 * the dialog's content. The adapter is created lazily on first need, so setData,
 * setOnItemClickListener and getAdapter all act on one shared instance, and show() attaches that
 * instance to the list. An adapter passed to setAdapter replaces that instance, so data or
 * listeners set before the replacement stay on the old one.
 */
package com.torroria.common.widget.popup;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.pelvotia.base.widget.recyclerview.decoration.DefaultItemDecoration;
import com.torroria.common.R;
import com.xujiaji.happybubble.BubbleDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BubbleListPopupDialog<T> extends BubbleDialog {
    private RecyclerView rv;
    private CommonAdapter<T, SV, SP> mAdapter;

    public BubbleListPopupDialog(Context context) {
        super(context);
        initDefault();
    }

    private void initDefault() {
        rv = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.common_layout_only_max_height_rv_wrap, null, false);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getContext(), R.color.divider_background), 0, 1));
        // Pads 10dp on the left and right only, with no top or bottom padding.
        rv.setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);
        addContentView(rv);
    }

    /**
     * Builds the adapter once on the first call. Row binding is delegated to convertAdapter so a
     * subclass can change how an item is shown.
     */
    private CommonAdapter<T, SV, SP> getTAdapter() {
        if (mAdapter == null) {
            mAdapter = new CommonAdapter<T, SV, SP>(getContext(), R.layout.common_item_only_text_wrap) {
                @Override
                protected void convert(BaseViewHolder helper, T item) {
                    convertAdapter(helper, item);
                }
            };
        }
        return mAdapter;
    }

    @Override
    public void create() {
        super.create();
    }

    @Override
    public void show() {
        super.show();
        // The adapter is attached after super.show() on every show, so an adapter swapped in
        // through setAdapter is used from the next show onward.
        rv.setAdapter(getTAdapter());
    }

    public BubbleListPopupDialog setAdapter(CommonAdapter<T, SV, SP> adapter) {
        this.mAdapter = adapter;
        return this;
    }

    public BubbleListPopupDialog setData(T... data) {
        // A null or empty array leaves the current list untouched instead of clearing it.
        if (data == null || data.length <= 0) {
            return this;
        }
        // Copies into an ArrayList because the list from Arrays.asList has a fixed size.
        setData(new ArrayList<T>(Arrays.asList(data)));
        return this;
    }

    public BubbleListPopupDialog setData(List<T> data) {
        getTAdapter().setNewData(data);
        return this;
    }

    public BubbleListPopupDialog setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        getTAdapter().setOnItemClickListener(onItemClickListener);
        return this;
    }

    /**
     * A null holder or item skips binding, so that row keeps whatever text it showed before.
     */
    public void convertAdapter(BaseViewHolder helper, T item) {
        if (helper == null || item == null) {
            return;
        }
        helper.setText(R.id.tv, item.toString());
    }

    public CommonAdapter<T, SV, SP> getAdapter() {
        return getTAdapter();
    }
}
