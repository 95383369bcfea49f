package com.pelvotia.base.widget.dialog;

/**
 * A loading indicator the screens show while a request runs.
 */
public interface LoadingDialog {

    void showLoading();

    /**
     * Null or empty shows the indicator without text.
     */
    void showLoading(String msg);

    void hideLoading();

    boolean isLoadingShowing();
}
