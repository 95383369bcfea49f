/*
 * A popup that shows a warning icon, a message and one or two buttons, filled either from a preset
 * warning kind or from free text. The constructor looks up the popup's views and wires both
 * buttons once super() returns, so setIcbcWarnType or setNormal can be called any time after
 * construction. The last kind set is kept so the confirm button can pass it to the listener before
 * closing the popup. The cancel button only closes it.
 */
package com.torroria.ylgj.ui.icbc;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.wallet.R;

import com.torroria.common.utils.basepopup.BasePopupWindow;

public class CommonWarnPop extends BasePopupWindow {

    private Context context;
    private ImageView ivHead;
    private TextView tvContent;
    private TextView tvComfirm;
    private TextView tvCancel;
    private OnConfirmListener onConfirmListener;
    /**
     * Null until setIcbcWarnType is called; setNormal does not change it, so confirm reports
     * whatever kind was set last, or null.
     */
    private CommonWarnPop.ICBCWarnType icbcWarnType;

    /**
     * The listener may be null; confirm then only dismisses the popup.
     */
    public CommonWarnPop(Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.context = context;
        this.onConfirmListener = onConfirmListener;
        bindEvent();
    }

    public TextView getTvContent() {
        return tvContent;
    }

    private void bindEvent() {
        ivHead = (ImageView) findViewById(R.id.iv_pop_type);
        // The content view id comes from a different module's R class than the other views in this
        // popup.
        tvContent = (TextView) findViewById(com.torroria.insurance.R.id.tv_content);
        tvComfirm = (TextView) findViewById(R.id.button_1);
        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss(), so it sees the kind while the popup is still
                // on screen.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(icbcWarnType);
                }
                dismiss();
            }
        });
        tvCancel = (TextView) findViewById(R.id.button_2);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Each case sets the icon, the message and the confirm text, and either hides cancel or sets
     * its text and shows it again, because one popup may be reused after another kind changed
     * those views. GO_TO_AUTH and COMMON have no case, so they only record the kind and leave the
     * views as they were. A null argument is stored and then throws NullPointerException at the
     * switch.
     */
    public void setIcbcWarnType(ICBCWarnType icbcWarnType) {
        this.icbcWarnType = icbcWarnType;
        switch (icbcWarnType) {
            case LOCATION_FORBIDEN:
                ivHead.setImageResource(R.mipmap.icon_icbc_pop_wrong);
                tvContent.setText("您所在的地区暂未开放此功能，详情请咨询400-123-4567");
                tvComfirm.setText("我明白了");
                // GONE rather than INVISIBLE, so a single-button kind takes no space for the
                // second button.
                tvCancel.setVisibility(View.GONE);
                break;
            case HAVA_NOT_AUTH:
                ivHead.setImageResource(R.mipmap.icon_icbc_pop_to_auth);
                tvContent.setText("您还不是企业认证客户！请立即认证。");
                tvComfirm.setText("企业认证");
                tvCancel.setText("稍后再来");
                tvCancel.setVisibility(View.VISIBLE);
                break;
            case HAVA_NO_JFT:
                ivHead.setImageResource(R.mipmap.icon_icbc_pop_wrong);
                tvContent.setText("您还没有开通工行聚富通，请开通后再申请。");
                tvComfirm.setText(" 立即开通");
                tvCancel.setText("稍后再来");
                tvCancel.setVisibility(View.VISIBLE);
                break;
            case HAVA_APPLY:
                ivHead.setImageResource(R.mipmap.icon_icbc_pop_right);
                tvContent.setText("您已经提交了示例货运贷额度申请， 平台正在加急审核中，请稍后查看！");
                tvComfirm.setText("我明白了");
                tvCancel.setVisibility(View.GONE);
                break;
            case CONDITION_NOT_PERMISSION:
                ivHead.setImageResource(R.mipmap.icon_icbc_pop_warning);
                tvContent.setText("您的企业暂不满足申请条件，请在示例平台开展运输业务3个月以上后再来尝试。");
                tvComfirm.setText("我明白了");
                tvCancel.setVisibility(View.GONE);
                break;
            case DEPOSITOUT:
                ivHead.setImageResource(R.mipmap.icon_icbc_pop_right);
                tvContent.setText("保证金申请已提交！\n预计需要1-3个工作日到账，资金将原路返回到您的原支付账户中。");
                tvComfirm.setText("我明白了");
                tvCancel.setVisibility(View.GONE);
                break;
            case DEPOSIT_PAY_SUCCESS:
                ivHead.setImageResource(R.mipmap.icon_icbc_pop_right);
                tvContent.setText("保证金缴纳成功。");
                tvComfirm.setText("好的");
                tvCancel.setVisibility(View.GONE);
                break;
            case DEPOSIT_CEREDIT_LIMIT:
                ivHead.setImageResource(R.mipmap.icon_icbc_pop_wrong);
                tvContent.setText("支付失败，您的可用额度不足以支付该笔订单。");
                tvComfirm.setText("去缴纳");
                tvCancel.setText("我知道了");
                tvCancel.setVisibility(View.VISIBLE);
                break;
            case CALL_SERVERCE:
                ivHead.setImageResource(R.mipmap.icon_icbc_pop_wrong);
                tvContent.setText("若想使用物流企业专属贷的授信额度，您需要缴纳授信额度10%保证金。该保证金可以申请提现。");
                tvComfirm.setText("联系客服");
                tvCancel.setText("我知道了");
                tvCancel.setVisibility(View.VISIBLE);
                break;
            case DEPOSIT_NO:
                ivHead.setImageResource(R.mipmap.icon_icbc_pop_wrong);
                tvContent.setText("若想使用物流企业专属贷的授信额度，您需要缴纳授信额度10%保证金。该保证金可以申请提现。");
                tvComfirm.setText("去缴纳");
                tvCancel.setText("我知道了");
                tvCancel.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Shows caller-supplied text with the warning icon and one button, and leaves icbcWarnType as
     * it was.
     */
    public void setNormal(String content) {
        ivHead.setImageResource(R.mipmap.icon_icbc_pop_warning);
        tvContent.setText(content);
        tvComfirm.setText("我明白了");
        tvCancel.setVisibility(View.GONE);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_icbc_warning);
    }

    /**
     * Kinds the popup can show; the confirm listener receives the one passed to setIcbcWarnType.
     */
    public static enum ICBCWarnType {
        CONDITION_NOT_PERMISSION,
        GO_TO_AUTH,
        LOCATION_FORBIDEN,
        HAVA_APPLY,
        HAVA_NO_JFT,
        DEPOSITOUT,
        DEPOSIT_PAY_SUCCESS,
        DEPOSIT_CEREDIT_LIMIT,
        DEPOSIT_NO,
        COMMON,
        HAVA_NOT_AUTH,
        CALL_SERVERCE
    }

    public interface OnConfirmListener {
        void onConfirm(ICBCWarnType type);
    }
}
