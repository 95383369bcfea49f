/*
 * View contract for screens with an empty, loading and error overlay: the base view, its four
 * display states and the overlay's retry clicks.
 */
package com.torroria.common.ui.toolbar;

import com.pelvotia.base.v.SV;
import com.pelvotia.base.widget.emptyview.SEmptyView;
import com.torroria.common.router.PathConstants;

public interface BaseToolbarV extends SV, PathConstants, SEmptyView.OnEmptyOrErrorClickListener {
 void showLoading();

 void showContent();

 void showEmpty();

 void showError(Throwable throwable);

 void showError(String msg);
}
