/*
 * Connects CompanyAutoAuthActivity's view fields to the views in its layout and routes clicks on
 * nine views to the activity's onViewClicked. The constructor looks up each view by id, casts it
 * to the field's type and stores it. Clickable views are also kept in private fields, and unbind
 * later nulls the activity's fields and detaches those listeners. Construction must happen after
 * the content view is set, and unbind may run only once.
 */
package com.torroria.ylgj.android;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.ylgj.android.sortlistview.ClearEditText;

public class CompanyAutoAuthActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as already
     * cleared.
     */
    private CompanyAutoAuthActivity target;

    /**
     * Clickable views are held here so unbind can still detach their listeners after the
     * activity's own fields have been nulled.
     */
    private View idCardZView;
    private View tvCheckPlaceView;
    private View btCompanySubmitView;
    private View ivOperatorHeadView;
    private View idZView;
    private View idCardFView;
    private View idOpreaterZView;
    private View idCardOpreaterFView;
    private View tvCbDesView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's layout can be
     * found.
     */
    public CompanyAutoAuthActivity_ViewBinding(CompanyAutoAuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView call throws if the id is missing under source. The description string
     * names the field or method in that error.
     */
    public CompanyAutoAuthActivity_ViewBinding(final CompanyAutoAuthActivity target, View source) {
        this.target = target;

        // Ids come from several different R classes. A renamed or moved layout id must be updated
        // in the class this line uses.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        View view;
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.id_card_z, "field 'idCardZ' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so a changed view type in the
        // layout fails at bind time rather than later.
        target.idCardZ = Utils.castView(view, com.torroria.android.ylgj.R.id.id_card_z, "field 'idCardZ'", ImageView.class);
        // Kept apart from target.idCardZ because unbind nulls that field before it removes the
        // listener.
        idCardZView = view;
        // The debouncing listener ignores clicks that arrive before its previous click is
        // re-enabled on the main thread. It passes the clicked view itself to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields without listeners need no saved view; findRequiredViewAsType does the lookup and
        // the cast in one step.
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", ClearEditText.class);
        target.etCompanyIdcardNum = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_company_idcard_num, "field 'etCompanyIdcardNum'", ClearEditText.class);
        // Every clickable view shares the one onViewClicked method, so only the view argument
        // tells the handler which one was tapped.
        view = Utils.findRequiredView(source, com.torroria.usercenter.R.id.tv_check_place, "field 'tvCheckPlace' and method 'onViewClicked'");
        target.tvCheckPlace = Utils.castView(view, com.torroria.usercenter.R.id.tv_check_place, "field 'tvCheckPlace'", TextView.class);
        tvCheckPlaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.bt_company_submit, "field 'btCompanySubmit' and method 'onViewClicked'");
        target.btCompanySubmit = Utils.castView(view, com.torroria.android.ylgj.R.id.bt_company_submit, "field 'btCompanySubmit'", Button.class);
        btCompanySubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.authStatus = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.auth_status, "field 'authStatus'", TextView.class);
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.iv_operator_head, "field 'ivOperatorHead' and method 'onViewClicked'");
        target.ivOperatorHead = Utils.castView(view, com.torroria.android.ylgj.R.id.iv_operator_head, "field 'ivOperatorHead'", ImageView.class);
        ivOperatorHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCompanyOperatorName = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_company_operator_name, "field 'etCompanyOperatorName'", ClearEditText.class);
        target.etCompanyOperatorIdcardNum = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_company_operator_idcard_num, "field 'etCompanyOperatorIdcardNum'", ClearEditText.class);
        target.etCompanyOwnerName = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_company_owner_name, "field 'etCompanyOwnerName'", ClearEditText.class);
        target.etCompanyOwnerIdcardNum = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_company_owner_idcard_num, "field 'etCompanyOwnerIdcardNum'", ClearEditText.class);
        // cameraHead gets no listener; among the head images, only ivOperatorHead above is
        // clickable.
        target.cameraHead = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.camera_head, "field 'cameraHead'", ImageView.class);
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.id_z, "field 'idZ' and method 'onViewClicked'");
        target.idZ = Utils.castView(view, com.torroria.android.ylgj.R.id.id_z, "field 'idZ'", ImageView.class);
        idZView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.id_card_f, "field 'idCardF' and method 'onViewClicked'");
        target.idCardF = Utils.castView(view, com.torroria.android.ylgj.R.id.id_card_f, "field 'idCardF'", ImageView.class);
        idCardFView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etTermValidityS = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_term_validity_s, "field 'etTermValidityS'", ClearEditText.class);
        target.etTermValidityE = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_term_validity_e, "field 'etTermValidityE'", ClearEditText.class);
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.id_opreater_z, "field 'idOpreaterZ' and method 'onViewClicked'");
        target.idOpreaterZ = Utils.castView(view, com.torroria.android.ylgj.R.id.id_opreater_z, "field 'idOpreaterZ'", ImageView.class);
        idOpreaterZView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.id_card_opreater_f, "field 'idCardOpreaterF' and method 'onViewClicked'");
        target.idCardOpreaterF = Utils.castView(view, com.torroria.android.ylgj.R.id.id_card_opreater_f, "field 'idCardOpreaterF'", ImageView.class);
        idCardOpreaterFView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etTermValidityOpreaterS = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_term_validity_opreater_s, "field 'etTermValidityOpreaterS'", ClearEditText.class);
        target.etTermValidityOpreaterE = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_term_validity_opreater_e, "field 'etTermValidityOpreaterE'", ClearEditText.class);
        target.etCompanyAddress = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_company_address, "field 'etCompanyAddress'", ClearEditText.class);
        // companyTime is bound as a ClearEditText like the other text inputs and has no listener
        // here.
        target.companyTime = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.company_time, "field 'companyTime'", ClearEditText.class);
        target.tvEarlyWarn = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tvEarlyWarn, "field 'tvEarlyWarn'", TextView.class);
        target.llEarlyWarn = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.llEarlyWarn, "field 'llEarlyWarn'", LinearLayout.class);
        target.llCheckPanel = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_check_panel, "field 'llCheckPanel'", LinearLayout.class);
        // The field named llCheckBox is bound to the cb_xy view and cast to CheckBox.
        target.llCheckBox = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.cb_xy, "field 'llCheckBox'", CheckBox.class);
        // tv_cb_des is bound only for its click and has no activity field, so tvCbDesView is the
        // binder's only reference to it.
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_cb_des, "method 'onViewClicked'");
        tvCbDesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CompanyAutoAuthActivity target = this.target;
        // A second call finds target null and throws IllegalStateException, so callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first is what makes the check above catch any later call.
        this.target = null;

        // After this point the activity must not use these fields, since every bound view
        // reference becomes null.
        target.toolbar = null;
        target.idCardZ = null;
        target.etCompanyName = null;
        target.etCompanyIdcardNum = null;
        target.tvCheckPlace = null;
        target.btCompanySubmit = null;
        target.authStatus = null;
        target.ivOperatorHead = null;
        target.etCompanyOperatorName = null;
        target.etCompanyOperatorIdcardNum = null;
        target.etCompanyOwnerName = null;
        target.etCompanyOwnerIdcardNum = null;
        target.cameraHead = null;
        target.idZ = null;
        target.idCardF = null;
        target.etTermValidityS = null;
        target.etTermValidityE = null;
        target.idOpreaterZ = null;
        target.idCardOpreaterF = null;
        target.etTermValidityOpreaterS = null;
        target.etTermValidityOpreaterE = null;
        target.etCompanyAddress = null;
        target.companyTime = null;
        target.tvEarlyWarn = null;
        target.llEarlyWarn = null;
        target.llCheckPanel = null;
        target.llCheckBox = null;

        // Each anonymous listener captures target, so removing it breaks the path from the view
        // back to the activity.
        idCardZView.setOnClickListener(null);
        idCardZView = null;
        tvCheckPlaceView.setOnClickListener(null);
        tvCheckPlaceView = null;
        btCompanySubmitView.setOnClickListener(null);
        btCompanySubmitView = null;
        ivOperatorHeadView.setOnClickListener(null);
        ivOperatorHeadView = null;
        idZView.setOnClickListener(null);
        idZView = null;
        idCardFView.setOnClickListener(null);
        idCardFView = null;
        idOpreaterZView.setOnClickListener(null);
        idOpreaterZView = null;
        idCardOpreaterFView.setOnClickListener(null);
        idCardOpreaterFView = null;
        // tvCbDesView is detached here too, even though the activity never held a field for it.
        tvCbDesView.setOnClickListener(null);
        tvCbDesView = null;
    }
}
