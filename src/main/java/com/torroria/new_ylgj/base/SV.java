/*
 * View contract for MvpActivity and MvpFragment: presenter access, a host Context, toasts and
 * loading dialogs.
 */
package com.torroria.new_ylgj.base;

import android.content.Context;

public interface SV<P extends SP> {

    void setP(P p);

    P getP();

    Context getHostContext();

    void showToast(String toast);

    void showLoadingDialog();

    void showLoadingDialog(String msg);

    void hideLoadingDialog();
}
