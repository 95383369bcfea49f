/*
 * Hosts one share dialog, chosen by the share mode in the "DATA" parcel, and closes itself when
 * that dialog goes away. onCreate reads the parcel and checks its mode before the base class is
 * created. initView then builds and shows the matching dialog, and the view getters hand the
 * parcel's fields to the presenter side.
 */
package com.torroria.new_ylgj.share;

import android.content.DialogInterface;
import android.os.Bundle;

import com.pelvotia.base.R;
import com.pelvotia.base.callback.FragmentActivitySVP;
import com.pelvotia.base.ui.BaseActivity;
import com.torroria.common.router.ShareRoute;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;

import java.util.ArrayList;

public class ShareMainActivity extends BaseActivity<ShareMainContract.P> implements ShareMainContract.V, FragmentActivitySVP<ShareMainContract.V, ShareMainContract.P>, DialogInterface.OnDismissListener {

  /**
   * Set in onCreate from the intent extras; the ARouter injector can also set it.
   */
  ShareRoute.Param mParam;

  private ShareBaseDialog mShareDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The parcel is read before super.onCreate because setTheme only takes effect when called
    // before that.
    if (getIntent().getExtras() != null)
      mParam = getIntent().getExtras().getParcelable("DATA");

    if (mParam != null) {
      // A null mode makes this string switch throw NullPointerException. An unknown mode throws
      // below, so only the four listed modes get past onCreate.
      switch (mParam.getShareModel()) {
        case "SHARE_MODE_APP_YLGJ"://APP分享
          setTheme(R.style.ImmersionStatusBarTheme);
          break;
        case "SHARE_MODE_SOURCE_GOODS"://货源分享
          break;
        case "share_integrate"://积分分享
          break;
        case "share_integrate_bitmap"://积分分享 ,bitmap参数方式
          break;
        default:
          throw new IllegalArgumentException("If you add new @ShareMode, you must implements in this class.");
      }
    }

    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initView() {
    // Needs mParam: without a "DATA" extra it is null, and this line throws.
    switch (mParam.getShareModel()) {
      case "SHARE_MODE_APP_YLGJ"://APP分享
        // No dialog belongs to this mode, and the screen lasts only as long as its dialog.
        finish();
        return;
      case "SHARE_MODE_SOURCE_GOODS"://货源分享
        mShareDialog = new ShareSourceGoodsDialog(getHostActivity());
        mShareDialog.setCancelable(false);
        break;

      case "share_integrate"://积分分享
        mShareDialog = new ShareIntgerDialog(this, SharedPreferencesUtils.getShareUrl(this));
        mShareDialog.setCancelable(false);
        break;
      case "share_integrate_bitmap"://积分分享 ,bitmap参数方式
        mShareDialog = new ShareBitmapDialog(this, SharedPreferencesUtils.getShareUrl(this));
        mShareDialog.setCancelable(false);
        break;
      default:
        break;
    }
    // The app-share case has already returned, and the default branch leaves the dialog null,
    // which initDialogDefault rejects.
    initDialogDefault();
  }

  private void initDialogDefault() {
    if (mShareDialog != null) {
      // Replaces each branch's setCancelable(false), so every dialog closes on back and on an
      // outside touch.
      mShareDialog.setCancelable(true);
      mShareDialog.setCanceledOnTouchOutside(true);
      mShareDialog.setOnDismissListener(this);
      mShareDialog.show();
    } else {
      throw new NullPointerException("The ShareDialog not be null, please check it.");
    }
  }

  /**
   * Any dismissal, whether cancel or finished share, ends the activity.
   */
  @Override
  public void onDismiss(DialogInterface dialog) {
    finish();
  }

  @Override
  protected void initToolbar() {
  }

  @Override
  protected int setLayoutResId() {
    return com.torroria.android.ylgj.R.layout.activity_share_main;
  }

  /**
   * Each getter reads straight from mParam and so needs it non-null.
   */
  @Override
  public String getShareMode() {
    return mParam.getShareModel();
  }

  @Override
  public ArrayList<String> getShareWayList() {
    return mParam.getShareWays();
  }

  @Override
  public String getReqId() {
    return mParam.getReqId();
  }

  @Override
  public String getGoodsName() {
    return mParam.getGoodsName();
  }

  @Override
  public String getStartAddress() {
    return mParam.getStartAddress();
  }

  @Override
  public String getArriveAddress() {
    return mParam.getArriveAddress();
  }

  @Override
  public String getGoodsWeight() {
    return mParam.getWeightAndWeightUnit();
  }

  @Override
  public ShareMainContract.P getHostPresenter() {
    return getP();
  }

  @Override
  public ShareMainContract.V getHostView() {
    return this;
  }
}
