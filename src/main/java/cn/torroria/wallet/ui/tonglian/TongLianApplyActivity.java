/*
 * Shows how far the opening of an electronic account has progressed, as a status screen. start
 * passes a status, which initToolbar reads into fields. The screen itself, however, is drawn from
 * wallet info that the presenter fetches on each onResume. setWalletInfo passes that status and
 * its fail reason to refreshUI, which resets every section and then shows the one for the status.
 * Status 1 leaves for TLOpenSumbitActivity. Status 2 also requests the active account, and its
 * details arrive in setActiveAccount. The sign button requests a signing URL, which openEleAccount
 * opens in a web view.
 */
package cn.torroria.wallet.ui.tonglian;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.BaseApiModel;
import cn.torroria.wallet.model.WalletInfoModel;

import com.hjq.toast.ToastUtils;
import com.pelvotia.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

public class TongLianApplyActivity extends BaseToolbarActivity<OpenTongLianMainContract.P>
    implements OpenTongLianMainContract.V {

  TextView tv_status;
  ImageView iv_top;
  LinearLayout ll_step_1_status;
  TextView tv_fail_reason;
  LinearLayout ll_step_2;
  LinearLayout ll_step_3;
  View tv_step_line_three;
  View tv_step_line_two;
  LinearLayout ll_step;
  LinearLayout ll_step_1;
  TextView tv_step_two;
  TextView tv_step_three;
  TextView tv_step_four;
  TextView tv_step_2_bank_name;
  TextView tv_step_2_bank_type;
  TextView tv_step_2_amount;
  TextView tv_step_2_bank_account;
  TextView tv_to_sign;

  private int accountStatus;
  private String fialReason;

  /**
   * The extra keys "status" and "fialReason" must match the keys read back in initToolbar.
   */
  public static void start(Context mContext, int status, String fialReason) {
    Intent starter = new Intent(mContext, TongLianApplyActivity.class);
    starter.putExtra("status", status);
    starter.putExtra("fialReason", fialReason);
    mContext.startActivity(starter);
  }

  @Override
  protected int setLayoutResId() {
    return R.layout.fragment_tonglian_apply_step_3;
  }

  @Override
  protected void initToolbar() {
    super.initToolbar();
    toolbar.setTitle("通联电子账户");
    // The presenter is set here, before onResume asks it for wallet info.
    setPresenter(new OpenTongLianMainPresenter(this));
    accountStatus = getIntent().getIntExtra("status", 0);
    fialReason = getIntent().getStringExtra("fialReason");
  }

  @Override
  protected void onResume() {
    super.onResume();
    // 每次回到页面都重新获取开通状态并刷新
    if (getPresenter() != null) getPresenter().getWalletInfo();
  }

  /**
   * Submit results get no handling on this screen.
   */
  @Override
  public void sumbitResult(BaseApiModel model) {}

  /**
   * Dispatches on view id. The re-submit button opens the submission form and finishes this
   * screen, so Back does not return to a status page that is now out of date.
   */
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.tv_re_sumbit) {
      startActivity(new Intent(this, TLOpenSumbitActivity.class));
      finish();
    } else if (id == R.id.tv_to_sign) {
      // 获取通联开通协议的签约地址
      showLoadingDialog("正在加载协议");
      // Reads the phone from the "user" preferences; if the key is absent, an empty string is
      // passed on. The loading dialog shown above is closed in openEleAccount.
      SharedPreferences prefs = getSharedPreferences("user", Context.MODE_PRIVATE);
      String phone = prefs.getString("phone_mobile", "");
      getPresenter().openEleAccount(phone);
    }
  }

  /**
   * Every section and step marker is first reset to hidden and grey, so a status change on resume
   * leaves nothing from the status shown before. For example, going from 4 to 5 hides ll_step_1
   * again. A status outside 1 to 5 shows only this reset state, with the step bar visible.
   */
  private void refreshUI(int status, String reason) {
    ll_step_1.setVisibility(View.GONE);
    ll_step_2.setVisibility(View.GONE);
    ll_step_3.setVisibility(View.GONE);
    tv_to_sign.setVisibility(View.GONE);
    ll_step_1_status.setVisibility(View.GONE);
    ll_step.setVisibility(View.VISIBLE);

    // The number texts are restored below because statuses 2 and 5 blank them to show a success
    // icon instead.
    tv_step_line_two.setBackgroundColor(getResources().getColor(R.color.c_CCCCCC));
    tv_step_line_three.setBackgroundColor(getResources().getColor(R.color.c_CCCCCC));
    tv_step_two.setBackground(getResources().getDrawable(R.drawable.shape_grey_ovel));
    tv_step_three.setBackground(getResources().getDrawable(R.drawable.shape_grey_ovel));
    tv_step_four.setBackground(getResources().getDrawable(R.drawable.shape_grey_ovel));

    tv_step_two.setText("2");
    tv_step_three.setText("3");
    tv_step_four.setText("4");

    if (status == 1) {
      // 未开通, 直接跳到填写资料页面
      startActivity(new Intent(this, TLOpenSumbitActivity.class));
      finish();
    } else if (status == 2) {
      // 已开通， 还要判断电子账户情况
      ll_step_2.setVisibility(View.VISIBLE);
      // Steps two and three are marked done with success icons and colored lines, and step four is
      // marked as the current step.
      iv_top.setImageResource(R.mipmap.icbc_icon_success);
      tv_status.setText("恭喜您！通联电子账户已开通！");
      tv_step_line_two.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
      tv_step_two.setBackground(getResources().getDrawable(R.mipmap.icbc_icon_success));
      tv_step_two.setText("");
      tv_step_line_three.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
      tv_step_three.setBackground(getResources().getDrawable(R.mipmap.icbc_icon_success));
      tv_step_three.setText("");
      tv_step_four.setBackground(getResources().getDrawable(R.drawable.shape_main_ovel));
      // 获取电子账户信息
      getPresenter().getAcitiveAccount(ConfigModuleCommon.getSUser().getMobilePhoneNumber());
    } else if (status == 3) {
      // 审核失败， 显示失败理由
      iv_top.setImageResource(R.mipmap.icbc_icon_fail);
      tv_status.setText("审核失败");
      tv_fail_reason.setText(reason);
      // INVISIBLE keeps the step bar's space in the layout, whereas GONE would collapse it.
      ll_step.setVisibility(View.INVISIBLE);
      ll_step_3.setVisibility(View.VISIBLE);
    } else if (status == 4) {
      // 审核中
      iv_top.setImageResource(R.mipmap.icbc_icon_wait_colock);
      tv_status.setText("您的通联电子账户正在开通中！...");
      // Step one's detail and status sections appear, and step two is marked as current.
      ll_step_1.setVisibility(View.VISIBLE);
      ll_step_1_status.setVisibility(View.VISIBLE);
      tv_step_two.setBackground(getResources().getDrawable(R.drawable.shape_main_ovel));
    } else if (status == 5) {
      // 审核通过， 需要签署协议
      tv_status.setText("您的材料审核已通过，请签署\n《通联电子账户开通协议》");
      // Step two is shown as done, step three is marked current, and the sign button is made
      // visible.
      iv_top.setImageResource(R.mipmap.ic_home_menu_order);
      tv_to_sign.setVisibility(View.VISIBLE);
      tv_step_two.setBackground(getResources().getDrawable(R.mipmap.icbc_icon_success));
      tv_step_two.setText("");
      tv_step_line_two.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
      tv_step_three.setBackground(getResources().getDrawable(R.drawable.shape_main_ovel));
    }
  }

  @Override
  public void setWalletInfo(WalletInfoModel model) {
    // The status and the fail reason both come from the same response data object.
    int status = model.getData().getFbzAllinPayStatus();
    refreshUI(status, model.getData().getFbzAllinPayFailReason());
  }

  @Override
  public void openEleAccount(TLSignModel model) {
    // The dialog is hidden first, so it closes even when the checks below return early. A null
    // model or null data returns without a toast.
    hideLoadingDialog();
    if (model == null) return;
    if (model.getData() == null) return;
    String url = model.getData().getMsg();
    // Only strings starting with "http", which includes "https", are opened; anything else, null
    // included, shows a toast.
    if (url != null && url.startsWith("http")) {
      SRouter.nav(new WebViewRouterPath("用户协议", url, null));
    } else ToastUtils.show("签约地址获取失败");
  }

  /**
   * Only state 0 with non-null data updates the view; any other case leaves the account text
   * unchanged.
   */
  @Override
  public void setActiveAccount(ActiveAccountModel model) {
    if (model == null) return;
    if (model.getState() != 0) return;
    // 拼装账户信息
    if (model.getData() == null) return;
    // Joins the non-empty parts with newlines. For example, number "622", name "A", empty bank and
    // desc "x" give "622\nA\nx". An empty number with name "A" gives "\nA", because the newline is
    // added before every part after the first.
    StringBuilder info = new StringBuilder();
    if (!TextUtils.isEmpty(model.getData().getAccountNo())) {
      info.append(model.getData().getAccountNo());
    }
    if (!TextUtils.isEmpty(model.getData().getAccountName())) {
      info.append("\n" + model.getData().getAccountName());
    }
    if (!TextUtils.isEmpty(model.getData().getAccountBank())) {
      info.append("\n" + model.getData().getAccountBank());
    }
    if (!TextUtils.isEmpty(model.getData().getDesc())) {
      info.append("\n" + model.getData().getDesc());
    }
    tv_step_2_bank_account.setText(info);
  }
}
