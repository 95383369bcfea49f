/*
 * Shows a popup with a note text box above a SendGoodsEditNoteLayout of labels. Clicking a label
 * appends its text to the box, joined by a comma, and the text is cut back to 50 characters
 * whenever it grows longer. Confirm passes the current text to the OnComfirListerer given to the
 * constructor and closes the popup; cancel only closes it. setRemarkLables fills the label layout.
 */
package com.torroria.publish.utlis;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torroria.common.utils.basepopup.BasePopupWindow;
import com.torroria.publish.R;

import java.util.List;

public class SendGoodsEditNotePop extends BasePopupWindow {


    private OnComfirListerer mOnComfirListerer;
    private EditText mEditContent;
    private TextView mCancel, mComfir;
    private SendGoodsEditNoteLayout mSendGoodsEditNoteLayout;

    public SendGoodsEditNotePop(final Context mContext, OnComfirListerer mOnComfirListerer) {
        super(mContext);
        this.mOnComfirListerer = mOnComfirListerer;
        // These lookups expect the content inflated from pop_sendgoods_edit_note to be in place
        // once super returns.
        mCancel = (TextView) findViewById(R.id.cancel);
        mComfir = (TextView) findViewById(R.id.comfir);
        mEditContent = (EditText) findViewById(R.id.content);
        mSendGoodsEditNoteLayout = (SendGoodsEditNoteLayout) findViewById(R.id.notelayout);
        mSendGoodsEditNoteLayout.setOnEditItemClickListener(new SendGoodsEditNoteLayout.OnEditItemClickListener() {
            @Override
            public void OnItemClick(String editcontent) {
                String editStr = mEditContent.getText().toString();
                // A comma is added only when the box is non-empty and does not already end with
                // one. Example: "fragile" plus "keep dry" gives "fragile,keep dry", while "" or
                // "fragile," just gets "keep dry" appended.
                if (!editStr.endsWith(",") && !TextUtils.isEmpty(editStr)) {
                    mEditContent.setText(editStr + "," + editcontent);
                } else {
                    mEditContent.setText(editStr + editcontent);
                }
                //设置光标的位置
                mEditContent.setSelection(mEditContent.getText().length());
            }
        });
        //限制50个字之后不让再输入
        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString();
                // Setting the cut text runs this watcher again, but the new length is 50, so it
                // stops there. Text set by label clicks is cut the same way.
                if (editable.length() > 50) {
                    Toast.makeText(mContext, "最多输入50个文字", Toast.LENGTH_SHORT).show();
                    mEditContent.setText(editable.substring(0, 50));
                }
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mComfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is passed untrimmed, and the listener must not be null because it is
                // called without a check.
                mOnComfirListerer.onComfirListener(mEditContent.getText().toString());
                dismiss();
            }
        });
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_sendgoods_edit_note);
    }


    //响应确认点击事件的接口
    public interface OnComfirListerer {
        void onComfirListener(String content);
    }

    public void setRemarkLables(List<String> lables) {
        // Does nothing if the label layout view was not found.
        if (mSendGoodsEditNoteLayout == null) {
            return;
        }
        mSendGoodsEditNoteLayout.setLables(lables);
    }
}
