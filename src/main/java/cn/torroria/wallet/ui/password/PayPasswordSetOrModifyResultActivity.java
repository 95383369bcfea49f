/*
 * A static result page shown after the pay password is set or changed. The layout does the work,
 * and the next button only closes the page.
 */
package cn.torroria.wallet.ui.password;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.torroria.wallet.R;

import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.CheckUtil;

public class PayPasswordSetOrModifyResultActivity extends BaseActivity {
    //设置密码成功,修改密码成功页面

    public PayPasswordSetOrModifyResultActivity() {
    }

    public static void start(Context context) {
        // Returns without starting anything when the context check fails.
        if (CheckUtil.checkContextNull(context)) {
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK allows a context that is not an activity to start this page.
        context.startActivity(new Intent(context, PayPasswordSetOrModifyResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_pay_password_set_or_modify_result;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected String getPageName() {
        return "支付密码设置成功页面";
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next) {
            finish();
        }
    }
}
