/*
 * Fills each comment row of a BaseQuickAdapter list from a CommentListResult row bean. The
 * commentRoleType passed in picks which party's name is shown. When it is 2, the bean's noName
 * flag also hides the name and swaps the avatar for a placeholder. The label field is parsed from
 * a JSON array of strings into MLabelLisView items. Items of any other type are left unbound.
 */
package com.torroria.ylgj.adapter.orders.comment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.util.GlideUtil;
import com.torroria.android.ylgj.R;
import com.torroria.new_ylgj.util.MLabelLisView;
import com.torroria.ylgj.model.order.comment.CommentListResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CommentListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;
    private int commentRoleType;

    public CommentListAdapter(Context context, List<T> data, int commentRoleType) {
        super(R.layout.act_rs_comment_list, data);
        this.context = context;
        this.commentRoleType = commentRoleType;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        CommentListResult.DataBean.RowsBean bean = null;
        // Only row beans are bound; any other item leaves the recycled row as it was.
        if (item instanceof CommentListResult.DataBean.RowsBean) {
            bean = (CommentListResult.DataBean.RowsBean) item;
            RatingBar ratingBar = (RatingBar) helper.getView(R.id._rb_level);
            // The score string must parse as a float; Float.parseFloat throws otherwise.
            ratingBar.setRating(Float.parseFloat(bean.getScore()));
            // In role 2, noName 0 shows the commentator's name and any other value shows the
            // anonymous label. Other roles show the name of the person commented on.
            if (commentRoleType == 2) {
                helper.setText(cn.torroria.wallet.R.id.tv_name, bean.noName == 0 ? bean.getCommentatorName():"匿名");
            } else {
                helper.setText(cn.torroria.wallet.R.id.tv_name, bean.getBeCommentatorName());
            }
            // Four leading spaces indent the first line of the comment text.
            helper.setText(com.torroria.insurance.R.id.tv_content, "    " + bean.getComment());
            helper.setText(cn.torroria.wallet.R.id.tv_summary, bean.getStartAddress() + "-" + bean.getEndAddress() + "  " +
                    bean.getGoodsType() + bean.getGoodsNum() + bean.getGoodsNumUnit());
            helper.setText(com.torroria.common.R.id.tv_time, bean.getCreateTime());
            CircleImageView headPic = (CircleImageView) helper.getView(R.id.item_comment_head_pic);
            // The placeholder avatar is used only when role is 2 and noName is exactly 1; every
            // other case loads photoUrl through GlideUtil as a circle.
            if (commentRoleType == 2) {
                if (bean.noName == 1){
                    headPic.setImageResource(R.drawable.ic_head_portrait);
                }else {
                    GlideUtil.loadCircleImg(context, headPic, bean.photoUrl);
                }
            }else {
                GlideUtil.loadCircleImg(context, headPic, bean.photoUrl);
            }

            TextView price = (TextView) helper.getView(R.id.price);
            // A unit equal to the negotiation text means no numeric price, so only that text and
            // the price type are shown.
            if (bean.getGoodsNumUnit().equals("电议")) {
                price.setText("电议 " + bean.getPriceType());
            } else {
                price.setText(bean.getPrice() + "/" + bean.getGoodsNumUnit() + "  " + bean.getPriceType());
            }

            MLabelLisView label_mview = (MLabelLisView) helper.getView(cn.torroria.wallet.R.id.label);
            // Checked and unchecked states share one drawable, so labels look the same either way.
            label_mview.setBgCheck(true);
            label_mview.setCheckBgIcon(R.drawable.shape_evalute_checkitem);
            label_mview.setUnCheckBgIcon(R.drawable.shape_evalute_checkitem);
            label_mview.setLabelTextColor(context.getResources().getColor(com.pelvotia.base.R.color.colorPrimary));
            if (!TextUtils.isEmpty(bean.getLabel())) {
                try {
                    // Each array element must be a JSON string for the cast below. Only
                    // JSONException is caught; on it the stack trace is printed and setLabels is
                    // not called.
                    JSONArray labelArray = new JSONArray(bean.label);
                    List<MLabelLisView.ItemBean> labels = new ArrayList<>();
                    for (int j = 0; j < labelArray.length(); j++) {
                        MLabelLisView.ItemBean itemBean = new MLabelLisView.ItemBean();
                        itemBean.setItemName((String) labelArray.get(j));
                        labels.add(itemBean);
                    }
                    label_mview.setLabels(labels);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // An empty label field sets an empty list, clearing labels a recycled row may
                // still show.
                label_mview.setLabels(new ArrayList<MLabelLisView.ItemBean>());
            }

        }

    }

}
