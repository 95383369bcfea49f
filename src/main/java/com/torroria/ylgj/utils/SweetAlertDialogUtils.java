/*
 * Builds warning dialogs for blocked actions: identity review pending, delivery refused for a
 * given cause, or profile not completed. The first two offer a button that opens the phone dialer
 * for customer service. The third sends the user to a verification screen chosen by the stored
 * user type. Each method builds and shows a new dialog and keeps no state, so one instance can be
 * reused.
 */
package com.torroria.ylgj.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.torroria.ylgj.android.CompanyAutoAuthActivity;
import com.torroria.ylgj.android.PersonalAuthActivity;
import com.torroria.ylgj.android.SelectiveTypeDialogFragment;
import com.torroria.ylgj.dao.FileUtils;

public class SweetAlertDialogUtils {

    /**
     * context is final because the anonymous listeners use it to start activities.
     */
    public void inAuthenticationShow(final Activity context) {
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("认证中")
                .setContentText("身份信息正在审核中，暂不能进行此项操作，请耐心等待！如需立即发货，请联系客服！")
                .setCancelText("取消")
                .setConfirmText("联系客服")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // ACTION_DIAL only opens the dialer with the number filled in and needs no
                        // call permission; the dialog is dismissed once the activity has been
                        // started.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                        context.startActivity(intent);
                        sDialog.dismiss();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Cancel just closes the dialog, with no other action.
                        sDialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Same buttons and dial action as above, but with no title; the body is the cause passed in.
     */
    public void CanNotDelivery(final Activity context, String cause) {
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setContentText(cause)
                .setCancelText("取消")
                .setConfirmText("联系客服")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                        context.startActivity(intent);
                        sDialog.dismiss();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                })
                .show();
    }

    /**
     * fragmentManager is used only for the type chooser shown when no user type is stored.
     */
    public void incompleteDataShow(final Activity context, final FragmentManager fragmentManager) {
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("未完善资料")
                .setContentText("您还未完善您的资料，暂不能 进行此项操作！")
                .setCancelText("暂不完善")
                .setConfirmText("立即完善")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The user type picks the route: missing or the text "null" opens the type
                        // chooser, "0" the company verification screen, and "1" the personal one.
                        // Any other value opens nothing, though the dialog still closes.
                        String type = FileUtils.getInstance(context).getUserType();
                        Log.d("userType",type+"....");
                        if (TextUtils.isEmpty(type) || "null".equals(type)) {
                            new SelectiveTypeDialogFragment().show(fragmentManager, null);
                        } else {
                            if ("0".equals(type)) {
                                Intent intent = new Intent(context, CompanyAutoAuthActivity.class);
                                context.startActivity(intent);
                            } else if ("1".equals(type)) {
                                Intent intent = new Intent(context, PersonalAuthActivity.class);
                                context.startActivity(intent);
                            }
                        }
                        sDialog.dismiss();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                })
                .show();
    }
}
