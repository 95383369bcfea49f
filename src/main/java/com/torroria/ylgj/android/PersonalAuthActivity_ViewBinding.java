/*
 * Binds PersonalAuthActivity's view fields and click handling to a root view, and undoes that on
 * unbind. The constructor finds each required view by id, casts it to the field's type, and
 * assigns it to the target. For the nine clickable views it also keeps the view and attaches a
 * DebouncingOnClickListener that forwards to target.onViewClicked, so one method on the activity
 * tells the click sources apart by the view it receives. unbind nulls the target reference and all
 * eighteen fields it set, then removes and drops each kept listener view; it works once, and a
 * second call throws IllegalStateException.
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

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.sortlistview.ClearEditText;

public class PersonalAuthActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, where setting it to null also marks the binding as already cleared.
     */
    private PersonalAuthActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the target's
     * fields have been nulled, and because tv_cb_des has no field on the target at all.
     */
    private View idCardZClickView;
    private View idCardFClickView;
    private View tvCheckPlaceClickView;
    private View btSubmitClickView;
    private View idPrivateHeadPhotoClickView;
    private View btnEnterCompanyAuthClickView;
    private View etTermValiditySClickView;
    private View etTermValidityEClickView;
    private View tvCbDesClickView;

    /**
     * Uses the window's decor view as the root, so ids anywhere in the activity's content are
     * found; the layout must already be set, or the required lookups fail.
     */
    public PersonalAuthActivity_ViewBinding(PersonalAuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalAuthActivity_ViewBinding(final PersonalAuthActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, and ButterKnife uses it in the
        // exception it throws when the id is not found under source.
        view = Utils.findRequiredView(source, R.id.id_card_z, "field 'idCardZ' and method 'onViewClicked'");
        // castView throws when the found view is not an ImageView, so a layout change to another
        // widget type fails here at bind time rather than at first use.
        target.idCardZ = Utils.castView(view, R.id.id_card_z, "field 'idCardZ'", ImageView.class);
        idCardZClickView = view;
        // The listener holds the final target, so clicks keep reaching this activity until unbind
        // replaces it with null; the debouncing base class drops repeat clicks that arrive before
        // the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_card_f, "field 'idCardF' and method 'onViewClicked'");
        target.idCardF = Utils.castView(view, R.id.id_card_f, "field 'idCardF'", ImageView.class);
        idCardFClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Ids here come from several module R classes, such as common, usercenter and wallet, but
        // each view must still sit under the same source view.
        target.etName = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.et_name, "field 'etName'", ClearEditText.class);
        target.etIdcardNum = Utils.findRequiredViewAsType(source, com.torroria.usercenter.R.id.et_idcard_num, "field 'etIdcardNum'", ClearEditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        view = Utils.findRequiredView(source, com.torroria.usercenter.R.id.tv_check_place, "field 'tvCheckPlace' and method 'onViewClicked'");
        target.tvCheckPlace = Utils.castView(view, com.torroria.usercenter.R.id.tv_check_place, "field 'tvCheckPlace'", TextView.class);
        tvCheckPlaceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Stored as a plain View with no cast, so any widget type with this id is accepted.
        target.reminderTextParentDivider = Utils.findRequiredView(source, com.torroria.usercenter.R.id.reminder_text_parent_divider, "field 'reminderTextParentDivider'");
        view = Utils.findRequiredView(source, com.torroria.usercenter.R.id._bt_submit, "field 'BtSubmit' and method 'onViewClicked'");
        target.BtSubmit = Utils.castView(view, com.torroria.usercenter.R.id._bt_submit, "field 'BtSubmit'", Button.class);
        btSubmitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_private_head_photo, "field 'idPrivateHeadPhoto' and method 'onViewClicked'");
        target.idPrivateHeadPhoto = Utils.castView(view, R.id.id_private_head_photo, "field 'idPrivateHeadPhoto'", ImageView.class);
        idPrivateHeadPhotoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.authStatus = Utils.findRequiredViewAsType(source, R.id.auth_status, "field 'authStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_enter_company_auth, "field 'mBtnEnterCompanyAuth' and method 'onViewClicked'");
        target.mBtnEnterCompanyAuth = Utils.castView(view, R.id.btn_enter_company_auth, "field 'mBtnEnterCompanyAuth'", Button.class);
        btnEnterCompanyAuthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cameraHead = Utils.findRequiredViewAsType(source, R.id.camera_head, "field 'cameraHead'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.et_term_validity_s, "field 'etTermValidityS' and method 'onViewClicked'");
        target.etTermValidityS = Utils.castView(view, R.id.et_term_validity_s, "field 'etTermValidityS'", ClearEditText.class);
        etTermValiditySClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_term_validity_e, "field 'etTermValidityE' and method 'onViewClicked'");
        target.etTermValidityE = Utils.castView(view, R.id.et_term_validity_e, "field 'etTermValidityE'", ClearEditText.class);
        etTermValidityEClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The CheckBox with id cb_xy is stored in the field llCheckBox.
        target.llCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_xy, "field 'llCheckBox'", CheckBox.class);
        target.tvEarlyWarn = Utils.findRequiredViewAsType(source, R.id.tvEarlyWarn, "field 'tvEarlyWarn'", TextView.class);
        target.llEarlyWarn = Utils.findRequiredViewAsType(source, R.id.llEarlyWarn, "field 'llEarlyWarn'", LinearLayout.class);
        target.llCheckPanel = Utils.findRequiredViewAsType(source, R.id.check_panel, "field 'llCheckPanel'", LinearLayout.class);
        // This view has only a click handler and no target field, so the only reference kept is
        // the one needed to detach the listener later.
        view = Utils.findRequiredView(source, R.id.tv_cb_des, "method 'onViewClicked'");
        tvCbDesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalAuthActivity target = this.target;
        // A repeated unbind fails here before touching anything, because the first call already
        // set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idCardZ = null;
        target.idCardF = null;
        target.etName = null;
        target.etIdcardNum = null;
        target.toolbar = null;
        target.tvCheckPlace = null;
        target.reminderTextParentDivider = null;
        target.BtSubmit = null;
        target.idPrivateHeadPhoto = null;
        target.authStatus = null;
        target.mBtnEnterCompanyAuth = null;
        target.cameraHead = null;
        target.etTermValidityS = null;
        target.etTermValidityE = null;
        target.llCheckBox = null;
        target.tvEarlyWarn = null;
        target.llEarlyWarn = null;
        target.llCheckPanel = null;

        // The listeners are detached from the kept views rather than through the target's fields,
        // which were nulled just above and never covered tv_cb_des anyway.
        idCardZClickView.setOnClickListener(null);
        idCardZClickView = null;
        idCardFClickView.setOnClickListener(null);
        idCardFClickView = null;
        tvCheckPlaceClickView.setOnClickListener(null);
        tvCheckPlaceClickView = null;
        btSubmitClickView.setOnClickListener(null);
        btSubmitClickView = null;
        idPrivateHeadPhotoClickView.setOnClickListener(null);
        idPrivateHeadPhotoClickView = null;
        btnEnterCompanyAuthClickView.setOnClickListener(null);
        btnEnterCompanyAuthClickView = null;
        etTermValiditySClickView.setOnClickListener(null);
        etTermValiditySClickView = null;
        etTermValidityEClickView.setOnClickListener(null);
        etTermValidityEClickView = null;
        tvCbDesClickView.setOnClickListener(null);
        tvCbDesClickView = null;
    }
}
