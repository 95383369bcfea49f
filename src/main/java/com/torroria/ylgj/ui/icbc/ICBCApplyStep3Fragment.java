/*
 * Shows the pre-credit result screen. On creation it plays a chain of slide-in animations that
 * reveals the three step rows, and the two dots between them, one after another. In parallel it
 * requests the tax authorization URL through the same applyICBCStep2 call the step 2 screen uses.
 * When that request yields a non-empty URL, the URL is kept in taxH5 and the agree view is made
 * visible; tapping the agree view opens taxH5 in a web view. The back button closes the host
 * activity.
 */
package com.torroria.ylgj.ui.icbc;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.ylgj.android.base.BaseFragment;

public class ICBCApplyStep3Fragment extends BaseFragment {
    public static String TAG = ICBCApplyStep3Fragment.class.getSimpleName();
    LinearLayout ll_step_1;
    LinearLayout ll_step_2;
    LinearLayout ll_step_3;
    View dot_1;
    View dot_2;
    SimpleToolBar simpleToolBar;
    RelativeLayout relativeLayout;
    TextView tv_agree;
    private Handler handler = new Handler();
    /**
     * Tax authorization URL from the latest successful applyStep3 response; it stays null until a
     * response in state 0 carries a non-empty string.
     */
    private String taxH5;

    @Override
    protected int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.fragment_icbc_apply_step_3;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(getContext(), relativeLayout);
        simpleToolBar.backMode(getActivity(), "预授信结果");
        simpleToolBar.setListener(new SimpleToolBar.SimpleClickListener() {
            @Override
            public void onTvLeftClick(TextView tvLeft) {
                getActivity().finish();
            }
        });

        // The reveal order is ll_step_1, dot_1, ll_step_2, dot_2, ll_step_3. Each view becomes
        // visible in its animation's onAnimationStart, and the next view's animation is created
        // and attached in the previous one's onAnimationEnd, so the five stages run strictly one
        // after another.
        Animation translateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pelvotia_slide_in_right);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ll_step_1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A new Animation is loaded at every stage because each carries its own listener
                // for the following stage; reusing one instance would replace the listener that
                // drives the chain.
                Animation translateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pelvotia_slide_in_right);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        dot_1.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Animation translateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pelvotia_slide_in_right);
                        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                ll_step_2.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                Animation translateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pelvotia_slide_in_right);
                                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                        dot_2.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        // This is the last stage: its end listener is empty, so
                                        // the chain stops once ll_step_3 has slid in.
                                        Animation translateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pelvotia_slide_in_right);
                                        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                                            @Override
                                            public void onAnimationStart(Animation animation) {
                                                ll_step_3.setVisibility(View.VISIBLE);
                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation animation) {

                                            }
                                        });
                                        ll_step_3.setAnimation(translateAnimation);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                dot_2.setAnimation(translateAnimation);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        ll_step_2.setAnimation(translateAnimation);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                dot_1.setAnimation(translateAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Starting ll_step_1 sets off the whole chain; every later stage is attached from the end
        // listeners above.
        ll_step_1.startAnimation(translateAnimation);

        // The URL request is sent right away without waiting for the animations, so the agree view
        // may appear while rows are still sliding in.
        applyStep3();

        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // applyStep3 stores taxH5 before it makes tv_agree visible.
                SRouter.nav(new WebViewRouterPath("税务授权", taxH5, null, true));
            }
        });
    }

    /**
     * Unlike the step 2 screen, no loading dialog is shown and failures are silent. A null
     * response, a nonzero state or an empty URL leaves tv_agree and taxH5 unchanged, and errors
     * reach only SimpleObservable's own onError.
     */
    private void applyStep3() {
        bind(getDataLayer().getFreightDataSource()
                .applyICBCStep2(ConfigModuleCommon.getSUser().getUserId())).subscribe(new SimpleObservable<BaseResp>() {
            @Override
            public void onNext(BaseResp baseResp) {
                hideLoadingDialog();
                if (baseResp == null || baseResp.getState() != 0) {
                    return;
                }
                String url = baseResp.getData().toString();
                if (!TextUtils.isEmpty(url)) {
                    tv_agree.setVisibility(View.VISIBLE);
                    taxH5 = url;
                }
            }
        });
    }
}
