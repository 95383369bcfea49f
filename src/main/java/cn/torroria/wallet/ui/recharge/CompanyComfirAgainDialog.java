/*
 * Shows a yes-or-no dialog from its own layout. ButterKnife routes clicks on the cancel and comfir
 * views to onClick. Cancel only dismisses, while comfir first notifies the listener given to the
 * constructor and then dismisses.
 */
package cn.torroria.wallet.ui.recharge;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class CompanyComfirAgainDialog extends QMUIDialog {
  TextView cancel;
  TextView comfir;
  private OnComfirListener mOnComfirListener;

  public CompanyComfirAgainDialog(Context context, OnComfirListener onComfirListener) {
    super(context);
    this.mOnComfirListener = onComfirListener;
    setContentView(R.layout.dialog_charge_bindcard_comfiragain);
    // Binding must follow setContentView, because the bound views are looked up in the layout it
    // inflates.
    ButterKnife.bind(this, this);
  }

  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.cancel) {
      dismiss();
    } else if (id == R.id.comfir) {
      mOnComfirListener.onComfir();
      dismiss();
    }
  }

  public interface OnComfirListener {
    void onComfir();
  }
}
