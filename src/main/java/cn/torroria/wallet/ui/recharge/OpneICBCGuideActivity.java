/*
 * Guides the user through opening the ICBC account. onCreate sets the presenter, attaches click
 * listeners and colours three bracketed segments of the title. onResume switches between two title
 * layouts by user type and authentication, and a tap on tv_icbc_guide_auth navigates to company
 * authentication. isFastDoubleClick keeps a static timestamp to detect taps within one second. The
 * contract's view callbacks are empty here.
 */
package cn.torroria.wallet.ui.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.BaseApiModel;
import cn.torroria.wallet.model.BindPublicBankInfoResultModel;
import cn.torroria.wallet.model.ICBCChargeAccountModel;
import cn.torroria.wallet.model.MulityChargeAccountModel;

import com.pelvotia.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.ylgj.auth.RsCompanyAuthPath;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

public class OpneICBCGuideActivity extends BaseToolbarActivity<SXFCompanyRechargeContract.P>
        implements SXFCompanyRechargeContract.V {
    TextView tv_copy_url;
    TextView tv_icbc_guide_title;
    TextView tv_title_1;
    TextView tv_icbc_guide_auth;
    TextView tv_title_2;

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_open_icbc_guide;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("开通工行聚富通账户");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only an authenticated user of type 0 sees tv_title_2. Every other user type is handled
        // like an unauthenticated user and sees tv_title_1 plus the auth link.
        if (ConfigModuleCommon.getSUser().getUserType() == 0) {
            if (ConfigModuleCommon.getSUser().isAuthentication()) {
                //已认证
                tv_title_2.setVisibility(View.VISIBLE);
                tv_title_1.setVisibility(View.GONE);
                tv_icbc_guide_auth.setVisibility(View.GONE);
            } else {
                //未认证
                tv_title_2.setVisibility(View.GONE);
                tv_title_1.setVisibility(View.VISIBLE);
                tv_icbc_guide_auth.setVisibility(View.VISIBLE);
            }
        } else {
            tv_title_2.setVisibility(View.GONE);
            tv_title_1.setVisibility(View.VISIBLE);
            tv_icbc_guide_auth.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_icbc_guide_auth) {
            SRouter.nav(new RsCompanyAuthPath());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPresenter(new SXFCompanyRechagePresenter(this));
        tv_copy_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFastDoubleClick()) {
                }
            }
        });
        tv_icbc_guide_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SRouter.nav(new RsCompanyAuthPath());
            }
        });
        SpannableStringBuilder spannableString = new SpannableStringBuilder("登录成功后进入 【网货】>【财务管理】>【企业账户】");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.open_icbc_guide));
        // Offsets count characters. 8 to 12 covers the first bracketed term, since the space sits
        // at 7. 13 to 19 covers the second and 20 to 26 the third, skipping each > between them.
        spannableString.setSpan(colorSpan, 8, 12, 0);
        // Each range needs its own span object, because setting the same span again would move it
        // instead of adding another.
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.open_icbc_guide));
        spannableString.setSpan(colorSpan2, 13, 19, 0);
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(getResources().getColor(R.color.open_icbc_guide));
        spannableString.setSpan(colorSpan3, 20, 26, 0);
        tv_icbc_guide_title.setText(spannableString);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void checkPwdResult(boolean result, Object object) {

    }

    @Override
    public void setChargeAccount(MulityChargeAccountModel model) {

    }

    @Override
    public void getICBCChargeAccount(ICBCChargeAccountModel chargeAccountModel) {

    }

    @Override
    public void getAllBankList() {

    }

    @Override
    public void getCompangBankResult(BindPublicBankInfoResultModel modelBind) {

    }

    @Override
    public void updateCompanyBank(BaseApiModel modelBind) {

    }

    /**
     * Static, so the one-second window is shared by every instance of this activity.
     */
    private static long lastClickTime;

    /**
     * Returns true when less than 1000 ms have passed since the previous call, and always stores
     * the new time. Steady tapping therefore stays blocked: calls at t, t+500 and t+1400 give gaps
     * of 500 and 900 ms, so both later calls return true, because each gap is measured from the
     * previous call.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.uptimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 1000) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
