/*
 * Privacy settings screen with three switches and four navigation rows. After binding, afterCreate
 * loads each switch's saved state: the first and third come from the "pricy" SharedPreferences
 * file and the second comes from FileUtils. It then adds listeners that write every later toggle
 * back to the same store. Clicks on the rows reach onViewClicked through the ButterKnife binding,
 * which opens either another activity or a web page.
 */
package com.torroria.ylgj.android.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.ButterKnife;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.dao.FileUtils;

import config.FlavorConfig;

public class PrivacyManageActivity extends BaseActivity {

  SimpleToolBar toolbar;
  LinearLayout llSys;
  LinearLayout llPrivacy;
  LinearLayout llPermission;
  Switch switch1;
  Switch switch2;
  Switch switch3;
  LinearLayout llThird;
  /**
   * Preference keys for switch1 and switch3 in the "pricy" file; renaming them makes saved choices
   * read back as the false default.
   */
  private static String switch1string = "SWITCH_1_";
  private static String switch3string = "SWITCH_3_";
  @Override protected int getLayoutId() {
    // This screen reuses the act_permisson_manage layout, which must contain the switch and row
    // ids the binding looks up.
    return R.layout.act_permisson_manage;
  }

  SharedPreferences sp;
  SharedPreferences.Editor editor;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the view fields; afterCreate reads them, so it depends on this binding having run.
    ButterKnife.bind(this);
  }

  @Override protected void afterCreate(Bundle savedInstanceState) {
    toolbar.backMode(this, "隐私管理");
    sp = getSharedPreferences("pricy", MODE_PRIVATE);
    editor = sp.edit();
    // States are loaded before any listener is attached, so these setChecked calls do not trigger
    // a write back to storage.
    switch1.setChecked(sp.getBoolean(switch1string, false));
    // The static getter below is called only after getInstance has been given this context.
    FileUtils.getInstance(this);
    switch2.setChecked(FileUtils.getIsShowCustomAd());
    switch3.setChecked(sp.getBoolean(switch3string, false));
    switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        editor.putBoolean(switch1string, isChecked);
        // apply writes asynchronously, so the toggle returns at once without waiting on disk.
        editor.apply();
      }
    });
    switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Repeats the getInstance call before the static save, the same pairing used when reading.
        FileUtils.getInstance(PrivacyManageActivity.this);
        FileUtils.saveIsShowCustomAD(isChecked);
      }
    });
    switch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        editor.putBoolean(switch3string, isChecked);
        editor.apply();
      }
    });
  }

  public void onViewClicked(View view) {
    // Matches the clicked view's id; ids with no case do nothing.
    switch (view.getId()) {
      case R.id.ll_sys:
        startActivity(new Intent(this, PermissionManageActivity.class));
        break;
      case R.id.ll_privacy:
        // Fixed privacy policy address, opened in the in-app web view through the router.
        SRouter.nav(new WebViewRouterPath("隐私政策", "https://www.app-host.example/api/page/privacy.html"));
        break;
      case R.id.ll_permission:
        startActivity(new Intent(this,PermissionDocActivity.class));
        break;
      case R.id.ll_third:
        // The URL is built from the flavor's BASE_URL_COMMON, so each build flavor loads its own
        // copy of the page.
        SRouter.nav(new WebViewRouterPath("第三方信息共享清单", FlavorConfig.BASE_URL_COMMON+"ylh-api/page/thirdSdkAgreement.html"));
        break;
    }
  }
}
