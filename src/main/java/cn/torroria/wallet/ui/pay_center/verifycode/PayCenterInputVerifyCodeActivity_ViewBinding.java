/*
 * Connects PayCenterInputVerifyCodeActivity to its layout. The constructor looks up each required
 * view by id, stores it in the activity's fields, and routes taps on the get-code, next and
 * cannot-receive views to onViewClicked. The three clickable views are also kept here, so that
 * unbind can remove their listeners and clear every reference afterwards.
 */
package cn.torroria.wallet.ui.pay_center.verifycode;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PayCenterInputVerifyCodeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind checks for null to detect a second call.
     */
    private PayCenterInputVerifyCodeActivity target;

    private View tvGetVerificationCodeView;
    private View tvNextView;
    private View tvCannotReceiveVerifyCodeView;

    public PayCenterInputVerifyCodeActivity_ViewBinding(PayCenterInputVerifyCodeActivity target) {
        // Searches the whole window through its decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PayCenterInputVerifyCodeActivity_ViewBinding(final PayCenterInputVerifyCodeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name in its message when the id is
        // missing or the view is of another class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
        target.mTelTv = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTelTv'", TextView.class);
        target.mRinderTv = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'mRinderTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
        target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
        tvGetVerificationCodeView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled. This keeps a double tap from requesting two codes or confirming twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.tv_next, "field 'btn'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view gets no activity field. It only forwards clicks.
        view = Utils.findRequiredView(source, R.id.tvCannotReceiveVerifyCode, "method 'onViewClicked'");
        tvCannotReceiveVerifyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayCenterInputVerifyCodeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mTelTv = null;
        target.mRinderTv = null;
        target.tvGetVerificationCode = null;
        target.etVerificationCode = null;
        target.btn = null;

        // Listeners are removed before the views are dropped, so the views no longer hold the
        // anonymous listeners that refer to the activity.
        tvGetVerificationCodeView.setOnClickListener(null);
        tvGetVerificationCodeView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        tvCannotReceiveVerifyCodeView.setOnClickListener(null);
        tvCannotReceiveVerifyCodeView = null;
    }
}
