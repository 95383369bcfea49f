/*
 * Binds the rows of an order's basic-info list, where each E row carries a title plus either one
 * text value or a list of tags, and an itemType that convert uses to choose which views of the row
 * show. convert first resets every view to a default state, because holders are reused, then
 * applies the changes for the row's type. Last, it fills whichever of the edit text and the link
 * text is still visible. Type 2 rows add a button whose confirmed dialog asks the presenter to
 * fetch the receipt code again, but only when that presenter also implements
 * ODNormalGoodsContract.P.
 */
package com.torroria.shiporder.v.orderDetail.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.torroria.dialog.TorroRiaDialogAction;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.ViewUtil;
import com.pelvotia.base.widget.edittext.CustomEditText;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.android.ylgj.R;
import com.torroria.shiporder.v.orderDetail.normal_goods.ODNormalGoodsContract;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ODBaseBasicInfoAdapter extends CommonAdapter<ODBaseBasicInfoAdapter.E,
        ODBaseContract.V, ODBaseContract.P> {

    /**
     * Row model: itemType 0 (the default of the text constructors) is a plain text row, 1 a tag
     * list, 2 text with a re-fetch button, 3 bold primary-colored text, and 4 bold text shown
     * through the link view.
     */
    public static class E {

        // 基本信息的 item 标题
        private String itemTitle;
        /**
         * Shown in the edit text or the link view; type 1 rows never read it.
         */
        private String itemValue;
        private String itemHint;
        private int itemType;
        /**
         * When true the edit text becomes editable, shows its reset control and takes inputType;
         * the read-only constructors set it false.
         */
        private boolean enable;
        /**
         * Applied only while enable is true.
         */
        private int inputType;
        /**
         * Tag texts for type 1 rows, one tag view per entry.
         */
        private List<String> itemValueWhenItemType1;

        public E(String itemTitle, String itemValue) {
            this.itemTitle = itemTitle;
            this.itemValue = itemValue;
            this.enable = false;
        }

        public E(String itemTitle, String itemValue, int itemType) {
            this.itemTitle = itemTitle;
            this.itemValue = itemValue;
            this.itemType = itemType;
            this.enable = false;
        }

        /**
         * Editable-field form: itemValue stays null and itemType 0, so the row starts with an
         * empty edit text.
         */
        public E(String itemTitle, String itemHint, boolean enable, int inputType) {
            this.itemTitle = itemTitle;
            this.itemHint = itemHint;
            this.enable = enable;
            this.inputType = inputType;
        }

        // 标签列表类型 (itemType 为 1)
        public E(String itemTitle, List<String> itemValueWhenItemType1) {
            this.itemTitle = itemTitle;
            this.itemValueWhenItemType1 = itemValueWhenItemType1;
            this.itemType = 1;
        }

        /**
         * Copies the values into a new mutable list, which stays null if the array itself is null;
         * E("Tags", "a", "b") gives a two-entry list. A call with exactly one value, such as
         * E("Tags", "a"), resolves to the (String, String) constructor instead and makes a plain
         * text row.
         */
        public E(String itemTitle, String... itemValueWhenItemType1) {
            this.itemTitle = itemTitle;
            if (itemValueWhenItemType1 != null) {
                this.itemValueWhenItemType1 =
                        new ArrayList<String>(Arrays.asList(itemValueWhenItemType1));
            }
            this.itemType = 1;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public String getItemValue() {
            return itemValue;
        }

        public void setItemValue(String itemValue) {
            this.itemValue = itemValue;
        }

        public String getItemHint() {
            return itemHint;
        }

        public void setItemHint(String itemHint) {
            this.itemHint = itemHint;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public int getInputType() {
            return inputType;
        }

        public void setInputType(int inputType) {
            this.inputType = inputType;
        }

        public List<String> getItemValueWhenItemType1() {
            return itemValueWhenItemType1;
        }

        public void setItemValueWhenItemType1(List<String> itemValueWhenItemType1) {
            this.itemValueWhenItemType1 = itemValueWhenItemType1;
        }
    }


    /**
     * Every row uses so_item_order_basic_info, which holds the title, edit text, link text, tag
     * flow layout and button that convert toggles.
     */
    public ODBaseBasicInfoAdapter(Context context, ODBaseContract.V v, ODBaseContract.P p) {
        super(context, R.layout.so_item_order_basic_info, v, p);
    }

    @Override
    protected void convert(BaseViewHolder helper, E item) {

        // A null row leaves the holder as it was last bound.
        if (item == null) {
            return;
        }

        helper.setText(R.id.tvItemTitle, item.getItemTitle());

        CustomEditText edText = (CustomEditText) helper.getView(R.id.tvItemContent);
        QMUILinkTextView linkTextView = (QMUILinkTextView) helper.getView(R.id.tvLinkView);

        // Default state for each bind: edit text shown, link, tags and button hidden, normal dark
        // text. Without this, a reused holder from a type 3 or 4 row would keep its bold color or
        // hidden edit text.
        ViewUtil.setGone(edText, true);
        ViewUtil.setGone(linkTextView, false);
        helper.setGone(R.id.tagFlowLayout, false);
        helper.setGone(R.id.btn, false);
        edText.setTextColor(ColorUtils.getColor(com.pelvotia.base.R.color.c_333333));
        edText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        // Hiding the edit text here also makes the fill block below skip it.
        if (item.getItemType() == 1) {
            ViewUtil.setGone(edText, false);
            helper.setGone(R.id.tagFlowLayout, true);
            TagFlowLayout tagFlowLayout = helper.getView(R.id.tagFlowLayout);
            // A new TagAdapter is set on every bind, and each tag is a new centered 12sp TextView
            // with the tag background.
            tagFlowLayout.setAdapter(new TagAdapter<String>(item.getItemValueWhenItemType1()) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = new TextView(mContext);
                    tv.setText(o);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextColor(Color.parseColor("#57758F"));
                    tv.setTextSize(12);
                    tv.setBackgroundResource(R.drawable.bg_tag_order_basic_info);
                    return tv;
                }
            });
        } else if (2 == item.getItemType()) {
            // The edit text stays visible next to the button, so the value still shows.
            helper.setGone(R.id.btn, true);
            edText.setTextColor(ColorUtils.getColor(com.pelvotia.base.R.color.c_333333));
            edText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            helper.setOnClickListener(R.id.btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.showDialogTitle(getV().getHostActivity(),
                            "提示",
                            "是否重新获取回执码？",
                            new TorroRiaDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    // Only action index 1 sends the request, and presenters of
                                    // other contracts ignore the click.
                                    if (index == 1) {
                                        if (getP() instanceof ODNormalGoodsContract.P) {
                                            ((ODNormalGoodsContract.P) getP()).getReceiptCodeAgain();
                                        }
                                    }
                                }
                            });
                }
            });
        } else if (3 == item.getItemType()) {
            // Type 3 keeps the edit text but draws it bold in the primary color.
            ViewUtil.setGone(edText, true);
            edText.setTextColor(ColorUtils.getColor(com.pelvotia.base.R.color.colorPrimary));
            edText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (4 == item.getItemType()) {
            // Type 4 shows the value in the link view instead, so the fill block below skips the
            // hidden edit text.
            ViewUtil.setGone(edText, false);
            ViewUtil.setGone(linkTextView, true);
            edText.setTextColor(ColorUtils.getColor(com.pelvotia.base.R.color.colorPrimary));
            edText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        // Only the visible view gets the value; for example, a type 0 row with enable true becomes
        // editable with its inputType.
        if (edText.getVisibility() == View.VISIBLE) {
            edText.setEnabled(item.isEnable());
            edText.setShowResetTextEnable(item.isEnable());
            edText.setText(item.getItemValue());
            // Padding is set in both branches because a reused holder keeps the previous row's
            // padding; editable rows get 10dp on the right.
            if (item.isEnable()) {
                edText.setInputType(item.getInputType());
                edText.setPadding(0, 0, SizeUtils.dp2px(10.0f), 0);
            } else {
                edText.setPadding(0, 0, 0, 0);
            }
        }

        if (linkTextView.getVisibility() == View.VISIBLE) {
            // Phone-number links in the value dial through PhoneUtils.dial when tapped.
            linkTextView.setText(item.getItemValue());
            linkTextView.setOnLinkClickListener(new QMUILinkTextView.OnLinkClickListener() {
                @Override
                public void onTelLinkClick(String phoneNumber) {
                    PhoneUtils.dial(phoneNumber);
                }

                @Override
                public void onMailLinkClick(String mailAddress) {

                }

                @Override
                public void onWebUrlLinkClick(String url) {

                }
            });
        }
    }

}
