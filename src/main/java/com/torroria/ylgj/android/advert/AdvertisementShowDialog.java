/*
 * Full-screen home-page dialog. The delete icon and the gray space dismiss it, and the two
 * pictures open a web dialog showing the reward details. Destroying it emits a close event through
 * Apollo.
 */
package com.torroria.ylgj.android.advert;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorsalix.apollo.core.Apollo;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.android.base.WebViewDialogFragment;

/**
 * 首页区域 优惠券 活动 弹窗
 */
public class AdvertisementShowDialog extends BaseFullDialogFragment {

    ImageView ivDeleted;
    ImageView ivShow;
    ImageView ivMakeInvoice;
    LinearLayout ivLLGraySpace;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.advertisement_show_dialog;
    }

    /**
     * Click handler that the view binding class wires to all four bound views. Ids not listed here
     * are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_click_to_deleted:
            case R.id.ll_gray_space:
                dismiss();
                break;
            case R.id.iv_click_to_show:
            case R.id.iv_ticket_opening_pic:
                clickToShowMessage();
                break;
        }
    }

    private void clickToShowMessage() {
        // Shown on the child fragment manager, so the web dialog belongs to this dialog.
        WebViewDialogFragment f = WebViewDialogFragment.newInstance(
                "http://www.company.example/detail/", "奖励详情");
        f.show(getChildFragmentManager(), null);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Apollo.emit("home_page_commercial_voucher_dialog_close");
    }

    // 提供给外界的关闭功能
    public void close() {
        dismiss();
    }

}
