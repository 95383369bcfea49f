/*
 * Screen where the user rates and comments on a completed service for one work order and submits
 * the evaluation. afterCreate reads the work order number from the launching intent, sets up the
 * toolbar and attaches two listeners: one echoes the comment length, the other maps the star
 * rating to a descriptive label. The view fields are filled by
 * OrderFeedBackEvaluteActivity_ViewBinding, which also routes the submit button to onViewClicked.
 * Submitting builds a ServiceAppraiseAddDTO from the comment, the rating and the work order
 * number, and sends it through the freight data source.
 */
package com.torroria.shiporder.v.orderDetail.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseActivity;

public class OrderFeedBackEvaluteActivity extends BaseActivity {

  SimpleToolBar toolbar;
  RatingBar raScore;
  TextView tvEvalabel;
  EditText etComment;
  TextView actDoevaluateRemainingWords;
  Button BtSubmit;
    /**
     * Starts empty but is replaced by the "worknum" extra, which is null if the launcher did not
     * supply it.
     */
    private String workNum="";

    public OrderFeedBackEvaluteActivity() {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.act_orderfeedback_evaluate;
  }

  @Override
  protected void afterCreate(Bundle savedInstanceState) {
      if (getIntent()!=null){
          workNum = getIntent().getStringExtra("worknum");
      }
      toolbar.backMode(this, "服务评价");

//    将评价建议的剩余字数实时回显给用户
    etComment.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Shows the current character count of the comment after every edit, not a count
        // subtracted from a limit.
        actDoevaluateRemainingWords.setText(s.length() + "");
      }
    });

    raScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
      @Override
      public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The cast truncates fractional ratings, so 2.5 stars selects case 2; values above 5 match
        // no case and leave the label unchanged.
        int score = (int) ratingBar.getRating();
        switch (score) {
          // A rating below 1 is raised to 1 and, with no break, also falls through to set the case
          // 1 label.
          case 0:
            raScore.setRating(1);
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
            break;
        }
      }
    });
  }

  /**
   * Invoked by the view binding's debounced click on the submit button.
   */
  public void onViewClicked() {
      addServiseEvalute();
  }

    private void addServiseEvalute() {
      showLoadingDialog();
        ServiceAppraiseAddDTO addDTO = new ServiceAppraiseAddDTO();
        addDTO.setAppraiseDec(etComment.getText().toString());
        // The level is sent as text of the truncated rating, e.g. 3.5 stars becomes "3".
        addDTO.setAppraiseLevel((int) raScore.getRating()+"");
        addDTO.setWorkOrderNum(workNum);
        bind(getDataLayer().getFreightDataSource().addServiceAppraise(addDTO))
                .subscribe(
                        new SimpleNextObserver<ApiModel>() {
                            @Override
                            public void onNext(ApiModel apiModel) {
                                // On success the screen closes; otherwise the server message is
                                // shown and the user stays on the form to retry.
                                hideLoadingDialog();
                                if (apiModel.isSuccess()){
                                    finish();
                                }else {
                                    showToast(apiModel.getMessage());
                                }
                            }
                        }
                );
    }
}
