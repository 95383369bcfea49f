/*
 * Hosts a multi-step credit application with two tabs. On each resume it fetches the user's loan
 * info, maps its state codes to one step screen, and shows that screen under the home tab; the
 * back tab shows a fixed screen. Screens are fragments created on first use and then kept and
 * shown or hidden by tag in switchContent, which remembers the last non-back step so tapping home
 * returns to it. A failed face check launches the face-auth activity, whose result either
 * refetches the info or closes this activity. appICBCStep1 submits the first step and refetches on
 * success, so the same mapping picks the next screen.
 */
package com.torroria.ylgj.ui.icbc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.ui.icbc.model.FbzLoanInfoModel;

public class ICBCApplyCreditActivity extends BaseActivity {

    FrameLayout contanier;
    RadioButton rbHome;
    RadioButton rbBack;
    SimpleToolBar simpleToolBar;
    CapaLayout statelayout;

    /**
     * The fragment now on screen; it is hidden on the next switch, and switching to it again does
     * nothing.
     */
    private Fragment mCurrentFragment;
    /**
     * Set from every response with state 0, even when its data is null.
     */
    private FbzLoanInfoModel fbzLoanInfoModel;
    /**
     * Updated only when a successful response carries data; it is passed on to the face-auth
     * screen.
     */
    private String businessLegalName;
    private String certifyId;

    /**
     * Pairs each screen's fragment tag with its class; switchContent creates the class through its
     * no-argument constructor the first time that tag is missing.
     */
    enum FragmentTab {
        HOME(ApplyHomeStep0Fragment.TAG, ApplyHomeStep0Fragment.class),
        APPLYSTEPONE(ICBCApplyStep1Fragment.TAG, ICBCApplyStep1Fragment.class),
        APPLYSTEPTWO(ICBCApplyStep2Fragment.TAG, ICBCApplyStep2Fragment.class),
        APPLYSTEPTHREE(ICBCApplyStep3Fragment.TAG, ICBCApplyStep3Fragment.class),
        APPLYSTEPSUCCESS(ICBCApplyStepSuccessFragment.TAG, ICBCApplyStepSuccessFragment.class),
        APPLYSTEPFAIL(ICBCApplyStepFailFragment.TAG, ICBCApplyStepFailFragment.class),
        APPLYSTEPCOMPLETE(ICBCApplyStepCompleteFragment.TAG, ICBCApplyStepCompleteFragment.class),
        BACK(ICBCBackFragment.TAG, ICBCBackFragment.class);

        private String tag;
        private Class cls;

        FragmentTab(String tag, Class cls) {
            this.tag = tag;
            this.cls = cls;
        }

        public String getTag() {
            return tag;
        }

        public Class getCls() {
            return cls;
        }
    }

    /**
     * Step to show under the home tab; null until a fetch has mapped one, and switchContent shows
     * the loading view for null.
     */
    private FragmentTab fragmentTag = null;

    public String getCertifyId() {
        return certifyId;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume lets the screen follow state changed elsewhere, such as after
        // returning from face auth.
        getFbzLoanInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_icbc_credit_main);
        rbHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the remembered step again, or the loading view if none has been mapped
                // yet.
                switchContent(fragmentTag);
            }
        });
        rbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchContent(FragmentTab.BACK);
            }
        });
        // setChecked does not call the click listener; it makes rbHome.isChecked() true so the
        // fetch callbacks show their result.
        rbHome.setChecked(true);
    }

    /**
     * Example: step two is showing and back is tapped, so BACK is created, added and shown, step
     * two is hidden, and fragmentTag stays APPLYSTEPTWO. Tapping home then finds step two by tag,
     * shows it and hides BACK without creating anything.
     */
    public void switchContent(FragmentTab fragmentTag) {
        if (fragmentTag == null) {
            statelayout.toLoad();
            return;
        } else {
            statelayout.toContent();
        }
        // Reusing a fragment found by tag keeps each screen's state and avoids a second copy under
        // the same tag.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag.getTag());
        if (fragment != null) {
            if (fragment == mCurrentFragment) {
                return;
            }
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            try {
                fragment = (Fragment) fragmentTag.getCls().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            beginTransaction.add(cn.torroria.wallet.R.id.fl_container, fragment, fragmentTag.getTag());
        }
        if (mCurrentFragment != null && mCurrentFragment.isAdded()) {
            beginTransaction.hide(mCurrentFragment);
        }
        if (fragment != null && fragment.isHidden()) {
            beginTransaction.show(fragment);
        }
        // commitNow applies the transaction at once, so the next findFragmentByTag already sees
        // the fragment added here and does not add it twice.
        beginTransaction.commitNow();
        mCurrentFragment = fragment;
        // the back tab does not replace the remembered home-tab content
        if (fragmentTag != FragmentTab.BACK) {
            this.fragmentTag = fragmentTag;
        }
        // The home screen gets its own status bar color; every other screen uses the primary
        // color.
        if (fragmentTag == FragmentTab.HOME) {
            StatusBarUtil.immersive(this, getResources().getColor(com.pelvotia.base.R.color.c_333333), 1f);
        } else {
            StatusBarUtil.immersive(this, getResources().getColor(com.pelvotia.base.R.color.colorPrimary), 1f);
        }
    }

    @Receive("ICBC_CHANGE_STATUS")
    public void getFbzLoanInfo() {
        bind(getDataLayer().getFreightDataSource().getFbzICBCMeetInfo(ConfigModuleCommon.getSUser().getUserId()))
                .subscribe(new SimpleObservable<BaseResp<FbzLoanInfoModel>>() {
                    @Override
                    public void onNext(BaseResp<FbzLoanInfoModel> fbzLoanInfoModelBaseResp) {
                        if (fbzLoanInfoModelBaseResp != null ) {
                            // Only state 0 is used; a null response or any other state leaves
                            // fragmentTag as it was.
                            if ( fbzLoanInfoModelBaseResp.getState() == 0  ){
                                fbzLoanInfoModel = fbzLoanInfoModelBaseResp.getData();
                                if (fbzLoanInfoModelBaseResp.getData() != null){
                                    businessLegalName = fbzLoanInfoModelBaseResp.getData().getBusinessLegalName();
                                    // Codes 2, 3, 4 and 5 pick step three, success, fail and
                                    // complete. Code 1 depends on the next status: 3 with certify
                                    // result "F" starts face auth, 3 otherwise picks step two, 2,
                                    // 4 or 5 pick step three, and any other value picks step one.
                                    // Any other code keeps the previous step.
                                    switch (fbzLoanInfoModelBaseResp.getData().getEnterpriseLoanState()) {
                                        case 1:
                                            if (fbzLoanInfoModelBaseResp.getData().getNextStatus() == 3) {
                                                if ("F".equals(fbzLoanInfoModelBaseResp.getData().getCertifyResult())) {
                                                    startFaceAuth();
                                                    // Returning skips the switch below, so the current
                                                    // screen stays until the face-auth result arrives.
                                                    return;
                                                } else {
                                                    fragmentTag = FragmentTab.APPLYSTEPTWO;
                                                }
                                            } else if (fbzLoanInfoModelBaseResp.getData().getNextStatus() == 2
                                                    || fbzLoanInfoModelBaseResp.getData().getNextStatus() == 4
                                                    || fbzLoanInfoModelBaseResp.getData().getNextStatus() == 5) {
                                                fragmentTag = FragmentTab.APPLYSTEPTHREE;
                                            } else {
//                                        跳到第一步启用
                                                fragmentTag = FragmentTab.APPLYSTEPONE;
                                            }
                                            break;
                                        case 2:
                                            fragmentTag = FragmentTab.APPLYSTEPTHREE;
                                            break;
                                        case 3:
                                            fragmentTag = FragmentTab.APPLYSTEPSUCCESS;
                                            break;
                                        case 4:
                                            fragmentTag = FragmentTab.APPLYSTEPFAIL;
                                            break;
                                        case 5:
                                            fragmentTag = FragmentTab.APPLYSTEPCOMPLETE;
                                            break;
                                    }
                                }
                            }
                        }
                        // Nothing switches while the back tab is checked; the new step is stored
                        // and shown when home is tapped.
                        if (rbHome.isChecked()) {
                            if (fragmentTag != null) {
                                switchContent(fragmentTag);
                            } else {
                                // With no step mapped yet, the home screen is shown, and
                                // switchContent then remembers HOME.
                                switchContent(FragmentTab.HOME);
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // While the home tab is checked, shows the remembered step, or the loading
                        // view if none was chosen yet.
                        if (rbHome.isChecked()) {
                            switchContent(fragmentTag);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if( data != null){
            if (requestCode ==ICBCApplyFaceAuthActivity.REQUEST_CODE) {
                if(resultCode == RESULT_OK){
                    getFbzLoanInfo();
                }else if (resultCode == RESULT_CANCELED){
//                    界面间back事件
                    finish();
                }
            }
        }
    }

    public void startFaceAuth() {
        // Passes the name from the last successful fetch, which is null if none has carried data.
        ICBCApplyFaceAuthActivity.start(this, businessLegalName);
    }

    /**
     * On state 0 it refetches the info, so the new state moves the home tab on to the next step.
     * Any other state shows the server's message, and a failed request shows a network error
     * toast. Both paths hide the loading dialog first.
     */
    public void appICBCStep1(String regionCode) {
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().appICBCStep1(regionCode))
                .subscribe(new SimpleObservable<BaseResp>() {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        hideLoadingDialog();
                        if (baseResp.getState() == 0) {
                            getFbzLoanInfo();
                        } else {
                            Toast.makeText(ICBCApplyCreditActivity.this, baseResp.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        Toast.makeText(ICBCApplyCreditActivity.this, "网络连接失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
