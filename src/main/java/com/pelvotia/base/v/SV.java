package com.pelvotia.base.v;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.widget.dialog.LoadingDialog;

/**
 * View contract: BaseActivity, BaseFragment and the pay dialogs implement it. Presenters reach
 * the screen, its toasts and its loading dialog only through these methods.
 */
public interface SV {

    void setP(SP p);

    SP getP();

    void setPresenter(SP p);

    SP getPresenter();

    Context getHostContext();

    AppCompatActivity getHostActivity();

    LoadingDialog getLoadingDialog();

    void showToast(String msg);

    void showLoadingDialog();

    void showLoadingDialog(String msg);

    void hideLoadingDialog();

    /**
     * Releases the view's own parts (adapters, dialogs, bindings). Screens call it once while being
     * destroyed; overriders call super.
     */
    default void destroyAllView() {
    }
}
