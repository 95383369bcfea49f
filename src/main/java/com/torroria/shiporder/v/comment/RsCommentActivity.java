/*
 * Screen where the user gives 1 to 5 stars, writes a comment, ticks labels and submits. initView
 * reads two ids from the intent, sets up two three-column label grids and asks the presenter for
 * the label texts, which getEvaluteResurl adds to the bad and good lists. A rating of 1 to 4 shows
 * the bad-label grid with a red caption, and 5 shows the good-label grid with the primary colour.
 * submit checks the text and the rating, then sends only the ticked labels from the grid that
 * matches the rating. A successful reply closes the screen.
 */
package com.torroria.shiporder.v.comment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.wallet.R;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.ui.BaseActivity;
import com.torroria.shiporder.model.EvaluteItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */
public class RsCommentActivity extends BaseActivity<CommentContract.P> implements CommentContract.V {


    QMUITopBar toolBar;
    EditText etComment;
    TextView remainingWords;
    RatingBar raScore;
    TextView tvEvalabel;
    RecyclerView badItemList;
    RecyclerView goodItemList;
    CheckBox anysous;

    /**
     * Passed unchanged to startComment; each is null if the intent lacks its extra.
     */
    private String reqid;
    private String cyzid;
    /**
     * Shared by reference with the adapters, so adding to these lists and then notifying the
     * adapter shows the new labels.
     */
    List<ItemBean> badList = new ArrayList<>();
    List<ItemBean> goodList = new ArrayList<>();

    ItemAdapter badAdapter;
    ItemAdapter goodAdapter;


    @Override
    protected int setLayoutResId() {
        return com.torroria.android.ylgj.R.layout.act_rs_commnet_page;
    }

    @Override
    protected void initToolbar() {
        toolBar.setTitle("评论");
        toolBar.setBackgroundColor(getResources().getColor(R.color.torroria_primary_color));
        toolBar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void initView() {
        // The presenter is set first because the end of initView calls getP().getEvaluteItem().
        setP(new CommentPresent(this));

        if (getIntent() != null) {
            reqid = getIntent().getStringExtra("reqid");
            cyzid = getIntent().getStringExtra("cyzid");
        }

        badItemList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        goodItemList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        badAdapter = new ItemAdapter(badList);
        goodAdapter = new ItemAdapter(goodList);
        badItemList.setAdapter(badAdapter);
        goodItemList.setAdapter(goodAdapter);

        etComment = (EditText) findViewById(com.torroria.android.ylgj.R.id._et_comment);
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length of the text, e.g. "12" after twelve characters.
                remainingWords.setText(s.length()+"");
            }
        });


        raScore = (RatingBar) findViewById(com.torroria.android.ylgj.R.id._ra_score);

        raScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The rating is truncated to an int, so a fractional value such as 3.5 is treated
                // as 3.
                int count = (int) ratingBar.getRating();
                // Red and the bad-label grid are applied first as the default for every rating;
                // only case 5 overrides both.
                tvEvalabel.setTextColor(RsCommentActivity.this.getResources().getColor(com.torroria.common.R.color.red));
                setItemPostiveCotent();
                switch (count) {
                    case 1:
                        tvEvalabel.setText("非常不满意，各方面都很差");
                        break;
                    case 2:
                        tvEvalabel.setText("不满意，比较差");
                        break;
                    case 3:
                        tvEvalabel.setText("一般，还需改善");
                        break;
                    case 4:
                        tvEvalabel.setText("比较满意，仍有不足");
                        break;
                    case 5:
                        tvEvalabel.setText("非常满意，无可挑剔");
                        tvEvalabel.setTextColor(RsCommentActivity.this.getResources().getColor(com.pelvotia.base.R.color.colorPrimary));
                        setItemNegtiveCotent();
                        break;
                    case 0:
                        // Zero stars is pushed back to one, so the bar never rests at zero after a
                        // change.
                        raScore.setRating(1);
                        tvEvalabel.setText("非常不满意，各方面都很差");
                        break;
                }
            }
        });

        // Labels are requested only after both grids have adapters, so the reply just fills the
        // lists and notifies.
        getP().getEvaluteItem();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void commentResult(ApiModel result) {
        // The presenter calls this only for a successful reply; the screen then closes.
        if (result != null) {
            ToastUtils.show("评论成功");
            finish();
        }
    }

    @Override
    public void getEvaluteResurl(EvaluteItemBean evaluteResurl) {
        // Each non-empty label list is appended to its backing list, so a second reply would add
        // the same labels again.
        if (evaluteResurl.data != null) {
            if (evaluteResurl.data.badComment != null && evaluteResurl.data.badComment.size() > 0) {
                for (String content : evaluteResurl.data.badComment) {
                    badList.add(new ItemBean(content, false));
                }
                badAdapter.notifyDataSetChanged();
            }

            if (evaluteResurl.data.goodComment != null && evaluteResurl.data.goodComment.size() > 0) {
                for (String content : evaluteResurl.data.goodComment) {
                    goodList.add(new ItemBean(content, false));
                }
                goodAdapter.notifyDataSetChanged();
            }
        }
    }

    class ItemAdapter extends BaseQuickAdapter<ItemBean, BaseViewHolder> {

        public ItemAdapter(List<ItemBean> data) {
            super(com.torroria.android.ylgj.R.layout.item_do_evalute, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ItemBean item) {
            // The check listener is replaced on every bind and writes straight into the row's
            // ItemBean, so the ticked state is kept in the data, where getItemListString reads it.
            CheckBox view = helper.getView(com.torroria.android.ylgj.R.id.item);
            view.setText(item.getContent());
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setCheck(isChecked);
                }
            });

        }
    }


    /**
     * One label text and whether the user ticked it; the response handler creates each one
     * unticked.
     */
    class ItemBean {
        private String content;
        private boolean isCheck;

        public ItemBean(String content, boolean isCheck) {
            this.content = content;
            this.isCheck = isCheck;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

    public void onViewClicked() {
        submit();
    }


    private void submit() {
        if (TextUtils.isEmpty(etComment.getText()
                .toString()
                .trim()
        )) {
            ToastUtils.show("请输入评价内容");
            return;
        }

        // This guard covers an untouched bar, since a changed rating is pushed up to at least one.
        if (raScore.getRating() == 0) {
            ToastUtils.show("请对单进行评分");
            return;
        }

        if (getP() != null) {
            // The rating goes out as text such as "5.0". Labels come from goodList only at exactly
            // 5 stars, otherwise from badList. The anonymous box maps to "1" or "0".
            getP().startComment(reqid, cyzid, etComment.getText()
                    .toString()
                    .trim(), raScore.getRating() + "", getItemListString(raScore.getRating() == 5 ? goodList : badList)
                    , anysous.isChecked() ? "1" : "0");
        }

    }

    private void setItemNegtiveCotent() {
        // Shows the good-label grid and hides the bad one; used only for five stars.
        goodItemList.setVisibility(View.VISIBLE);
        badItemList.setVisibility(View.GONE);
    }

    private void setItemPostiveCotent() {
        // Shows the bad-label grid and hides the good one; applied for every rating change before
        // case 5 can switch back.
        badItemList.setVisibility(View.VISIBLE);
        goodItemList.setVisibility(View.GONE);
    }

    /**
     * Collects the texts of ticked items in list order, e.g. three labels with only the second
     * ticked gives a one-entry list; it returns an empty list when none are ticked.
     */
    private List<String> getItemListString(List<ItemBean> badList) {
        List<String> labels = new ArrayList<>();
        for (ItemBean item : badList) {
            if (item.isCheck) {
                labels.add(item.getContent());
            }
        }
        return labels;
    }

}
