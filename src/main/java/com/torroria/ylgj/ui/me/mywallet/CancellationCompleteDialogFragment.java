/*
 * Shows the finished-cancellation page with a back toolbar and a confirm button whose tap emits
 * "write_off_completion" on the Apollo bus. BankCardListDialogFragment receives that tag in
 * closeAllFragment and dismisses itself.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

public class CancellationCompleteDialogFragment extends BaseFullDialogFragment{
    SimpleToolBar toolbar;
    TextView tvMakesure;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolBar();
    }

    private void initToolBar() {
        toolbar.backMode(this,"注销完成");
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_makesure){
            Apollo.emit("write_off_completion");
        }
    }
    @Override
    public int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.fragment_dialog_cancellation_complete;
    }

    /**
     * Returns the same text as the toolbar title.
     */
    @Override
    protected String getPageName() {
        return "注销完成";
    }
}
