/*
 * Decides whether to show a warning popup for an account status code, and shows it if so.
 * showTlTopsPop returns false for user type 1 or status 0 without showing anything. Statuses 1 to
 * 5 each pick a warning type and show the popup. Confirming calls onItemChecked with the same
 * status, and any dismissal calls onPopDissmiss.
 */
package cn.torroria.wallet.ui.tonglian;

import android.app.Activity;

import cn.torroria.wallet.ui.pay_center.pay_center.CommonWarnPop;

import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.utils.basepopup.BasePopupWindow;

public class TLPopTisUtils {

  public boolean showTlTopsPop(Activity mContext, OnItemCheckListener listener, int status) {

    // User type 1 returns before any popup is built.
    if (ConfigModuleCommon.getSUser().getUserType() == 1) {
      return false;
    }
    CommonWarnPop pop =
        new CommonWarnPop(
            mContext,
            new CommonWarnPop.OnConfirmListener() {
              @Override
              public void onConfirm(CommonWarnPop.ICBCWarnType type) {
                listener.onItemChecked(status);
              }

              @Override
              public void onCancel() {}
            });

    // The popup has already been built at this point, but status 0 returns false without showing
    // it.
    if (status == 0) return false;

    if (status == 1) {
      // 未开通
      pop.setIcbcWarnType(CommonWarnPop.ICBCWarnType.TL_HAVE_NOT_OPEN);
      pop.showPopupWindow();
    } else if (status == 2) {
      // 待启
      pop.setIcbcWarnType(CommonWarnPop.ICBCWarnType.TL_TO_ACIVITE);
      pop.showPopupWindow();
    } else if (status == 3) {
      pop.setIcbcWarnType(CommonWarnPop.ICBCWarnType.TL_AUTH_FAIL);
      pop.showPopupWindow();
    } else if (status == 4) {
      pop.setIcbcWarnType(CommonWarnPop.ICBCWarnType.TL_AUTH_WAITING);
      pop.showPopupWindow();
    } else if (status == 5) {
      pop.setIcbcWarnType(CommonWarnPop.ICBCWarnType.TL_TO_SIGN);
      pop.showPopupWindow();
    }
    // This listener is also attached for statuses above 5 or below 0. In those cases nothing was
    // shown, yet the method still returns true.
    pop.setOnDismissListener(
        new BasePopupWindow.OnDismissListener() {
          @Override
          public void onDismiss() {
            listener.onPopDissmiss();
          }
        });

    return true;
  }

  public interface OnItemCheckListener {
    void onItemChecked(int status);
    void onPopDissmiss();
  }
}
