/*
 * Renders each evaluation entry, held as a JSON item of the base list adapter, into an inflated
 * il_evaluate row. getView reuses a row when its tag holds a view holder and otherwise inflates a
 * fresh one, whose holder looks up the child views and stores itself as the tag. bindData then
 * fills every field and writes empty text for missing values, so a recycled row never keeps text
 * from the item it showed before.
 */
package com.torroria.ylgj.android.evaluate;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torroria.android.ylgj.R;
import com.torroria.ylgj.adapter.BaseListAdapter;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.sundry.CharacterCheck;

public class AEvaluateManagerAdapter extends BaseListAdapter {

    private Activity activity;
    private Context context;

    public AEvaluateManagerAdapter(Activity activity, Context context) {
        super(context);
        this.activity = activity;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LVViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.il_evaluate, null);
            viewHolder = new LVViewHolder(convertView);
        } else {
            viewHolder = (LVViewHolder) convertView.getTag();
            // A recycled view without a holder tag is replaced by a newly inflated row, because
            // the tag is the only place the holder can be found again.
            if (viewHolder == null) {
                convertView = mInflater.inflate(R.layout.il_evaluate, null);
                viewHolder = new LVViewHolder(convertView);
            }
        }

        // The item is cast to JSON, so every item supplied to the base adapter must be a JSON
        // object or this cast throws.
        JSON json = (JSON) getItem(position);
        viewHolder.bindData(json);
        return convertView;
    }


    /**
     * Caches the child views of one row so the id lookups run once per inflated row instead of on
     * every bind.
     */
    private class LVViewHolder {
        TextView tvName;
        RatingBar rbLevel;
        TextView etComment;
        TextView tvDate;
        TextView tvGoodsname;
        TextView tvReplyComment, tvReplyDate;
        LinearLayout liReply;

        public LVViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id._tv_name);
            rbLevel = (RatingBar) view.findViewById(R.id._rb_level);
            etComment = (TextView) view.findViewById(R.id._et_comment);
            tvDate = (TextView) view.findViewById(R.id._tv_date);
            tvGoodsname = (TextView) view.findViewById(R.id._tv_goodsname);

            liReply = (LinearLayout) view.findViewById(R.id._li_reply);
            tvReplyComment = (TextView) view.findViewById(R.id._tv_reply_comment);
            tvReplyDate = (TextView) view.findViewById(R.id._tv_reply_date);
            // Tagging the row with its holder is what lets getView recover it when the row is
            // recycled.
            view.setTag(this);
        }

        public void bindData(JSON json) {
            if (!CharacterCheck.isNull(json.getString("commentContent"))) {
                etComment.setText(json.getString("commentContent"));
            } else {
                etComment.setText("");
            }

            // The reply date comes from "time" and is shown only when a reply text exists;
            // otherwise both reply fields are cleared together.
            if (!CharacterCheck.isNull(json.getString("reply"))) {
                tvReplyComment.setText(json.getString("reply"));
                tvReplyDate.setText(json.getString("time"));
            } else {
                tvReplyComment.setText("");
                tvReplyDate.setText("");
            }
            if (!CharacterCheck.isNull(json.getString("commentName"))) {
                // Mask the commenter's name, keeping only the first character
                String commentName = json.getString("commentName");
                // Every character after the first becomes an asterisk, so "abcd" (length 4) turns
                // into "a***", while a one-character name is shown unchanged.
                if (commentName.length() > 1) {
                    int len = commentName.length();
                    commentName = commentName.substring(0, 1);
                    for (int i = 0; i < len - 1; i++) {
                        commentName += "*";
                    }
                }
                tvName.setText(commentName);
            } else {
                tvName.setText("");
            }
            if (!CharacterCheck.isNull(json.getString("commentTime"))) {
                tvDate.setText(json.getString("commentTime"));
            } else {
                tvDate.setText("");
            }
            // Only commentStart is checked; the other parts are concatenated as getString returns
            // them, giving text in the form start-arrive goods weight followed by 吨.
            if (!CharacterCheck.isNull(json.getString("commentStart"))) {
                String str = json.getString("commentStart") + "-" + json.getString("commentArrive") + " " +
                        json.getString("commentGoodsName") + " " + json.getString("commentWeight") + "吨";
                tvGoodsname.setText(str);
            } else {
                tvGoodsname.setText("");
            }

            // Any exception while reading or parsing the score, for example non-numeric text,
            // falls back to a full five-star rating.
            try {
                rbLevel.setRating(Float.valueOf(json.getString("commentScore")));
            } catch (Exception e) {
                rbLevel.setRating(5);
            }

        }
    }

}
