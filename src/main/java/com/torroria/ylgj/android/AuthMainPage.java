/*
 * Hosts two child activities inside this ActivityGroup and switches between them with two radio
 * buttons that act as tabs. onCreate inflates the layout, lets ButterKnife fill the view fields,
 * styles the toolbar and then calls initData, which selects the company tab. Each tab change in
 * onViewClicked empties llMainContent and recolors both tab labels and underlines. It then starts
 * the chosen child through the LocalActivityManager under its own id ("mview1" or "mview2") and
 * adds that child's decor view as the only content. Both children receive the boolean extra "type"
 * set to true.
 */
package com.torroria.ylgj.android;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;

public class AuthMainPage extends ActivityGroup {

    /**
     * Package-private so the generated AuthMainPage_ViewBinding can assign them; all are null
     * until ButterKnife.bind runs.
     */
    SimpleToolBar toolbar;
    RadioButton rbCompanyAuth;
    RadioButton rbPersonalAuth;
    TextView tvCompanyLine;
    TextView tvPersonalLine;
    LinearLayout llMainContent;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main_auth);
        // Must follow setContentView, because binding looks the views up in the inflated layout
        // and the toolbar calls below need the bound field.
        ButterKnife.bind(this);
        toolbar.setBackgroundColor(getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color));
        toolbar.backMode(this, "认证");
        initData();
    }

    /**
     * Repeats the rb_company_auth branch of onViewClicked without clearing the container first,
     * because it is still empty here.
     */
    private void initData() {
        rbCompanyAuth.setTextColor(getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color));
        tvCompanyLine.setBackgroundColor(getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color));
        rbPersonalAuth.setTextColor(getResources().getColor(com.pelvotia.base.R.color.black));
        tvPersonalLine.setBackgroundColor(getResources().getColor(com.pelvotia.base.R.color.white));

        Intent intent1 = new Intent(this, CompanyAutoAuthActivity.class);
        intent1.putExtra("type", true);
        llMainContent.addView(getLocalActivityManager().startActivity("mview1", intent1
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                .getDecorView());
    }

    /**
     * Clearing first keeps only one embedded child's view in the container; an id other than the
     * two radio buttons leaves it empty.
     */
    public void onViewClicked(View view) {
        llMainContent.removeAllViews();
        switch (view.getId()) {
            case R.id.rb_company_auth:
                rbCompanyAuth.setTextColor(getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color));
                tvCompanyLine.setBackgroundColor(getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color));
                rbPersonalAuth.setTextColor(getResources().getColor(com.pelvotia.base.R.color.black));
                tvPersonalLine.setBackgroundColor(getResources().getColor(com.pelvotia.base.R.color.white));

                Intent intent1 = new Intent(this, CompanyAutoAuthActivity.class);
                intent1.putExtra("type", true);
                llMainContent.addView(getLocalActivityManager().startActivity("mview1", intent1
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                        .getDecorView());
                break;
            case R.id.rb_personal_auth:

                rbCompanyAuth.setTextColor(getResources().getColor(com.pelvotia.base.R.color.black));
                tvCompanyLine.setBackgroundColor(getResources().getColor(com.pelvotia.base.R.color.white));
                rbPersonalAuth.setTextColor(getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color));
                tvPersonalLine.setBackgroundColor(getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color));
                Intent intent2 = new Intent(this, PersonalAuthActivity.class);
                intent2.putExtra("type", true);
                llMainContent.addView(getLocalActivityManager().startActivity("mview2", intent2
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                        .getDecorView());
                break;
        }
    }
}
