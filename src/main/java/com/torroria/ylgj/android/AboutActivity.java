/*
 * About screen whose service phone text is a link view. Tapping a phone link opens the shared
 * service-phone dialog instead of dialing, while web and mail links do nothing.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;

import butterknife.BindView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.utils.RoundedCornersDialogUtils;

public class AboutActivity extends BaseActivity implements QMUILinkTextView.OnLinkClickListener {

    @BindView(R.id.tvServicePhone)
    QMUILinkTextView tvServicePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aabout);
        SimpleToolBar.backMode(this, R.id.toolbar, "关于示例货运");
        // The field is filled by AboutActivity_ViewBinding and must be bound before this call.
        tvServicePhone.setOnLinkClickListener(this);
    }

    @Override
    protected String getPageName() {
        return "关于示例货运";
    }

    @Override
    public void onWebUrlLinkClick(String url) {

    }

    @Override
    public void onMailLinkClick(String mail) {

    }

    @Override
    public void onTelLinkClick(String phoneNum) {
        // The tapped number is ignored, and the dialog decides what to show.
        RoundedCornersDialogUtils.getInstance().showServicePhone(this);
    }
}
