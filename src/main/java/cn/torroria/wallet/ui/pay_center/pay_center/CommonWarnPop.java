/*
 * Warning popup with an icon, a message and up to two buttons, built from the pop_icbc_warning
 * layout. The constructor binds the views, so setIcbcWarnType or setNormal must come after it and
 * before the popup is shown. Either one stores the current type and rewrites the icon, the
 * message, the button labels and the visibility of the second button. Pressing the first button
 * hands the stored type to the listener, so the caller can act on that warning, and then closes
 * the popup; the second button only closes it.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torroria.common.R;
import com.torroria.common.utils.basepopup.BasePopupWindow;

public class CommonWarnPop extends BasePopupWindow {
  private TextView tvContent;
  private TextView tvComfirm;
  private TextView tvCancel;
  private ImageView ivHead;
  private Context context;
  private OnConfirmListener onConfirmListener;
  private ICBCWarnType icbcWarnType;

  /**
   * bindEvent runs after super(context) so it can look up the views of the content layout. The
   * listener may be null, and in that case confirm only dismisses.
   */
  public CommonWarnPop(Context context, OnConfirmListener onConfirmListener) {
    super(context);
    this.context = context;
    this.onConfirmListener = onConfirmListener;
    bindEvent();
  }

  /**
   * The layout must contain iv_pop_type, tv_content, button_1 and button_2, because bindEvent
   * looks up each of them and uses them without checks.
   */
  @Override
  public View onCreateContentView() {
    return createPopupById(R.layout.pop_icbc_warning);
  }

  private void bindEvent() {
    ivHead = findViewById(R.id.iv_pop_type);
    tvContent = findViewById(R.id.tv_content);
    tvComfirm = findViewById(R.id.button_1);
    // Reports icbcWarnType as it stands at click time, which is null if neither setIcbcWarnType
    // nor setNormal was called.
    tvComfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onConfirmListener != null) {
          onConfirmListener.onConfirm(icbcWarnType);
        }
        dismiss();
      }
    });
    tvCancel = findViewById(R.id.button_2);
    // Closes the popup without calling the listener.
    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
  }

  /**
   * The switch below has a case for every value except GO_TO_AUTH and COMMON. COMMON is set only
   * by setNormal, and passing GO_TO_AUTH to setIcbcWarnType stores it but leaves the views as they
   * were.
   */
  public enum ICBCWarnType {
    //不能申请   申请贷款
    CONDITION_NOT_PERMISSION,
    GO_TO_AUTH,
    LOCATION_FORBIDEN,
    HAVA_APPLY,
    HAVA_NO_JFT,
    DEPOSITOUT,
    DEPOSIT_PAY_SUCCESS,
    DEPOSIT_CEREDIT_LIMIT,
    DEPOSIT_NO, COMMON,
    TL_HAVE_NOT_OPEN,
    TL_TO_ACIVITE,
    TL_TO_SIGN,
    TL_AUTH_WAITING,
    TL_AUTH_FAIL,
    HAVA_NOT_AUTH;
  }

  /**
   * Stores the type before the switch, so confirm reports it even for a value that has no case; a
   * null type throws when the switch reads it. Each case sets the icon, the message and the
   * confirm label, then either hides the second button or shows it with its own label.
   */
  public void setIcbcWarnType(ICBCWarnType icbcWarnType) {
    this.icbcWarnType = icbcWarnType;
    switch (icbcWarnType) {
      case CONDITION_NOT_PERMISSION:
        //不能申请
        ivHead.setImageResource(R.mipmap.icon_icbc_pop_warning);
        tvContent.setText("您的企业暂不满足申请条件，请在示例平台开展运输业务3个月以上后再来尝试。");
        tvComfirm.setText("我明白了");
        // A hidden cancel button keeps whatever label it had; only the cases that show it set its
        // text.
        tvCancel.setVisibility(View.GONE);
        break;
      case LOCATION_FORBIDEN:
        //您所在的地区暂未开放此功能
        ivHead.setImageResource(R.mipmap.icon_icbc_pop_wrong);
        tvContent.setText("您所在的地区暂未开放此功能，详情请咨询400-000-0000");
        tvComfirm.setText("我明白了");
        tvCancel.setVisibility(View.GONE);
        break;
      case HAVA_APPLY:
        //您已经提交了货运贷额度申请， 平台正在加急审核中，请稍后查看！
        ivHead.setImageResource(R.mipmap.icon_icbc_pop_right);
        tvContent.setText("您已经提交了示例货运贷额度申请， 平台正在加急审核中，请稍后查看！");
        tvComfirm.setText("我明白了");
        tvCancel.setVisibility(View.GONE);
        break;
      case HAVA_NO_JFT:
        //您还没有开通工行聚富通，请开通后再申请。
        ivHead.setImageResource(R.mipmap.icon_icbc_pop_wrong);
        tvContent.setText("您还没有开通工行聚富通，请开通后再申请。");
        tvComfirm.setText(" 立即开通");
        tvCancel.setText("稍后再来");
        tvCancel.setVisibility(View.VISIBLE);
        break;
      case HAVA_NOT_AUTH:
        //您还不是企业认证客户！请立即认证。
        ivHead.setImageResource(R.mipmap.icon_icbc_pop_to_auth);
        tvContent.setText("您还不是企业认证客户！请立即认证。");
        tvComfirm.setText("企业认证");
        tvCancel.setText("稍后再来");
        tvCancel.setVisibility(View.VISIBLE);
        break;
      case DEPOSITOUT:
        //保证金申请已提交！ 预计需要1-3个工作日到账，资金将原路返回到您的原支付账户中。
        ivHead.setImageResource(R.mipmap.icon_icbc_pop_right);
        tvContent.setText("保证金申请已提交！\n预计需要1-3个工作日到账，资金将原路返回到您的原支付账户中。");
        tvComfirm.setText("我明白了");
        tvCancel.setVisibility(View.GONE);
        break;
      case DEPOSIT_PAY_SUCCESS:
        //保证金缴纳成功。
        ivHead.setImageResource(R.mipmap.icon_icbc_pop_right);
        tvContent.setText("保证金缴纳成功。");
        tvComfirm.setText("好的");
        tvCancel.setVisibility(View.GONE);
        break;
      case DEPOSIT_CEREDIT_LIMIT:
        //支付失败!您的可用额度不足以支付该笔订单。
        ivHead.setImageResource(R.mipmap.icon_icbc_pop_wrong);
        tvContent.setText("支付失败!您的可用额度不足以支付该笔订单。");
        tvComfirm.setText("我知道了");
        tvCancel.setVisibility(View.GONE);
        break;
      case DEPOSIT_NO:
        //若想使用物流企业专属贷的授信额度，您需要缴纳授信额度10%保证金。该保证金可以申请提现。
        ivHead.setImageResource(R.mipmap.icon_icbc_pop_wrong);
        tvContent.setText("若想使用物流企业专属贷的授信额度，您需要缴纳授信额度10%保证金。该保证金可以申请提现。");
        tvComfirm.setText("去缴纳");
        tvCancel.setText("我知道了");
        tvCancel.setVisibility(View.VISIBLE);
        break;
      // The TL_ cases build the message with an explicit newline so that it shows on two lines.
      case TL_HAVE_NOT_OPEN:
        //您还没有开通通联电子账户,请开通后再使用

        ivHead.setImageResource(R.mipmap.icon_icbc_pop_wrong);
        tvContent.setText("您还没有开通通联电子账户" + "\n" + "请开通后再使用");
        tvComfirm.setText("立即开通");
        tvCancel.setText("稍后再来");
        tvCancel.setVisibility(View.VISIBLE);
        break;

      case TL_TO_ACIVITE:
        //您的通联电子账户未激活,请激活后再使用
        ivHead.setImageResource(R.mipmap.icon_icbc_pop_wrong);
        tvContent.setText("您的通联电子账户未激活" + "\n" + "请激活后再使用");
        tvComfirm.setText("立即激活");
        tvCancel.setText("稍后再来");
        tvCancel.setVisibility(View.VISIBLE);
        break;


      case TL_TO_SIGN:
        // 您的通联电子账户未签约,请签约后再使用
        ivHead.setImageResource(R.mipmap.icon_icbc_pop_wrong);
        tvContent.setText("您的通联电子账户未签约" + "\n" + "请签约后再使用");
        tvComfirm.setText("立即签约");
        tvCancel.setText("稍后再来");
        tvCancel.setVisibility(View.VISIBLE);
        break;
      case TL_AUTH_WAITING:
        //  您的通联电子账户正在审核中
        ivHead.setImageResource(R.mipmap.icon_icbc_pop_wrong);
        tvContent.setText("您的通联电子账户正在审核中" + "\n");
        tvComfirm.setText("查看进度");
        tvCancel.setText("稍后再来");
        tvCancel.setVisibility(View.VISIBLE);
        break;
      case TL_AUTH_FAIL:
        //  您的通联电子账户审核失败
        ivHead.setImageResource(R.mipmap.icon_icbc_pop_wrong);
        tvContent.setText("您的通联电子账户审核失败" + "\n");
        tvComfirm.setText("查看原因");
        tvCancel.setText("稍后再来");
        tvCancel.setVisibility(View.VISIBLE);
        break;
    }
  }

  /**
   * onConfirm receives the type that was shown when the first button was pressed, so one listener
   * can branch on the kind of warning.
   */
  public interface OnConfirmListener {
    void onConfirm(ICBCWarnType icbcWarnType);

    void onCancel();
  }

  /**
   * Shows a free-text message with the warning icon and a single acknowledgement button. The type
   * becomes COMMON, so a listener can tell this popup apart from the fixed warnings.
   */
  public void setNormal(String content) {
    icbcWarnType = ICBCWarnType.COMMON;
    ivHead.setImageResource(R.mipmap.icon_icbc_pop_warning);
    tvContent.setText(content);
    tvComfirm.setText("我明白了");
    tvCancel.setVisibility(View.GONE);
  }
}
