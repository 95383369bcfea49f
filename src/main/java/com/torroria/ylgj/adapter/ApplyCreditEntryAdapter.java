/*
 * Binds each credit-entry item into an item_apply_credit row by picking an accent color from the
 * item's button color, or a fixed fallback when it is empty. It paints a rounded background in
 * that color behind the apply button. It shows or hides the icon depending on whether an image URL
 * is present. It fills the title, amount and rate text and tints the amount, the wan label and the
 * rate in the same accent color. Every field has an explicit empty branch, so a recycled row never
 * keeps text or an icon from its previous item.
 */
package com.torroria.ylgj.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.util.GlideUtil;
import com.torroria.android.ylgj.R;
import com.torroria.common.model.ApplyCreditEntryListModel;

import java.util.List;

public class ApplyCreditEntryAdapter extends BaseQuickAdapter<ApplyCreditEntryListModel.DataBean, BaseViewHolder> {
    public ApplyCreditEntryAdapter(List<ApplyCreditEntryListModel.DataBean> data) {
        super(R.layout.item_apply_credit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyCreditEntryListModel.DataBean item) {
        int colorFe8038;
        // An empty button color uses the fixed fallback; a non-empty one is passed as is, so it
        // must be in a format Color.parseColor accepts, such as #RRGGBB.
        if (TextUtils.isEmpty(item.getButtonColor())) {
            colorFe8038 = Color.parseColor("#fc8038");
        } else {
            colorFe8038 = Color.parseColor(item.getButtonColor());
        }
        // A new drawable is built on every bind so each row's button keeps its own color; setting
        // the color after setBackground still shows, because the view draws this same drawable
        // object.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The radius is in pixels, so the rounding does not scale with screen density.
        drawable.setCornerRadius(40);
        TextView apply_now = helper.getView(R.id.apply_now);
        apply_now.setBackground(drawable);
        drawable.setColor(colorFe8038);
        ImageView imageView = helper.getView(com.pelvotia.base.R.id.icon);
        // Both branches set visibility explicitly, so a recycled row that hid its icon shows it
        // again when the new item has a URL.
        if (TextUtils.isEmpty(item.getImg())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            GlideUtil.loadImg(mContext, imageView, item.getImg());
        }
        // A blank name, amount or rate clears the text the view shows.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(com.pelvotia.base.R.id.title, item.getName());
        } else {
            helper.setText(com.pelvotia.base.R.id.title, "");
        }
        TextView total = helper.getView(R.id.total);
        TextView wan = helper.getView(R.id.wan);
        TextView rate = helper.getView(R.id.rate);
        if (!TextUtils.isEmpty(item.getMaxTransAmount())) {
            total.setText(item.getMaxTransAmount());
        } else {
            total.setText("");
        }
        if (!TextUtils.isEmpty(item.getMinInterest())) {
            rate.setText(item.getMinInterest());
        } else {
            rate.setText("");
        }
        // The amount, the wan label and the rate share the button's accent color, so one
        // item-level color drives the whole row.
        total.setTextColor(colorFe8038);
        wan.setTextColor(colorFe8038);
        rate.setTextColor(colorFe8038);
    }
}
