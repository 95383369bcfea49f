/*
 * Builds a dialog holding one free-text reason field, titled either for rejection or for refused
 * receipt depending on the tag. The base builder calls onCreateContent to inflate the field,
 * create() sets the title first, and onAfter opens the keyboard. The getters read the field, so
 * they work only after the content has been created.
 */
package com.torroria.shiporder.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.torroria.dialog.TorroRiaDialog;
import cn.torroria.dialog.TorroRiaDialogBuilder;

import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.pelvotia.base.util.StringUtil;
import com.torroria.android.ylgj.R;

public class DZRejectOrRefuseReceiveGoodsBuilder extends TorroRiaDialogBuilder<DZRejectOrRefuseReceiveGoodsBuilder> {
    public final static int TAG_REJECT = 1;
    public final static int TAG_REFUSE_RECEIVE = 2;
    private EditText etReason;
    private int mTag;

    public DZRejectOrRefuseReceiveGoodsBuilder(Context context) {
        this(context, TAG_REJECT);
    }

    public DZRejectOrRefuseReceiveGoodsBuilder(Context context, int mTag) {
        super(context);
        this.mTag = mTag;
    }

    @Override
    protected void onCreateContent(TorroRiaDialog dialog, ViewGroup parent, Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.so_dialog_dz_reject_or_refuse_receive_goods, null, false);
        this.etReason = rootView.findViewById(R.id.etReason);
        parent.addView(rootView);
    }

    @Override
    public TorroRiaDialog create() {
        // Any tag other than TAG_REFUSE_RECEIVE, including unknown values, gets the reject-reason
        // title.
        if (TAG_REFUSE_RECEIVE == mTag) {
            setTitle(R.string.refuse_receive);
        } else {
            setTitle(R.string.reject_reason);
        }
        return super.create();
    }

    @Override
    protected void onAfter(TorroRiaDialog dialog, LinearLayout root, Context context) {
        super.onAfter(dialog, root, context);
        // Focuses the reason field and opens the keyboard after a 300 ms delay.
        QMUIKeyboardHelper.showKeyboard(etReason, 300);
    }

    public String getInputText() {
        return etReason.getText().toString();
    }

    public String getInputTextWhenHasExtra() {
        // Empty input toasts the field's hint and returns "", so callers must treat "" as meaning
        // no reason was given.
        if (StringUtil.isEmpty(getInputText())) {
            ToastUtils.show(getHint());
            return "";
        }
        return getInputText();
    }

    public String getHint() {
        return etReason.getHint().toString();
    }
}
