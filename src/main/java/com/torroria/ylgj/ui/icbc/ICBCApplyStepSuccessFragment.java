/*
 * Shows the successful-review screen of the apply flow. Its toolbar's left button finishes the
 * host activity, and its call_now text opens the phone dialer with a fixed number. afterCreate
 * relies on the view fields having been bound before it runs.
 */
package com.torroria.ylgj.ui.icbc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseFragment;

public class ICBCApplyStepSuccessFragment extends BaseFragment {
    public static String TAG = ICBCApplyStepSuccessFragment.class.getSimpleName();
    ICBCApplyCreditActivity applyCreditActivity;
    SimpleToolBar simpleToolBar;
    RelativeLayout relativeLayout;
    TextView call_now;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_icbc_apply_step_sucess;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        StatusBarUtil.setPaddingSmart(getContext(), relativeLayout);

        simpleToolBar.backMode(getActivity(), "审核成功");
        simpleToolBar.setListener(new SimpleToolBar.SimpleClickListener() {
            @Override
            public void onTvLeftClick(TextView v) {
                getActivity().finish();
            }
        });

        // The cast throws ClassCastException if the host is not an ICBCApplyCreditActivity.
        applyCreditActivity = (ICBCApplyCreditActivity) getActivity();
        call_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // places the call and no call permission is needed. startActivity throws
                // ActivityNotFoundException if no installed app handles the intent.
                startActivity(intent);

            }

        });

    }

}
