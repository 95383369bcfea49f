/*
 * Looks up each view of the form by id and assigns it to the activity's fields, then clears those
 * fields again on unbind. The one-argument constructor searches from the window's decor view, so
 * the activity's content view must already be set when it runs. Every lookup must find a view of
 * the stated type, and the string passed with it names the field in the exception raised when a
 * lookup fails.
 */
package com.torroria.ylgj.android;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class ActivityFinancialCreitMessage_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private ActivityFinancialCreitMessage target;

  public ActivityFinancialCreitMessage_ViewBinding(ActivityFinancialCreitMessage target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityFinancialCreitMessage_ViewBinding(ActivityFinancialCreitMessage target, View source) {
    this.target = target;

    // The toolbar id comes from the wallet module's resources while the form ids come from the
    // app's own, so ids from both sets must exist in the inflated layout.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.activity_financial_creit_message_commit, "field 'btnCommit'", TextView.class);
    target.agreeMsg = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.activity_financial_creit_message_commit_person_agree_msg, "field 'agreeMsg'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.activity_financial_creit_message_commit_checkbox, "field 'checkBox'", CheckBox.class);
    target.emergencyContactPhone = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.activity_financial_creit_message_commit_emergency_contact_phone, "field 'emergencyContactPhone'", EditText.class);
    target.etRelation = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.activity_financial_creit_message_commit_relation, "field 'etRelation'", EditText.class);
    target.emergencyContactPerson = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.activity_financial_creit_message_commit_emergency_contact_person, "field 'emergencyContactPerson'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.activity_financial_creit_message_commit_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.activity_financial_creit_message_commit_phone, "field 'etPhone'", EditText.class);
    target.etIDcard = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.activity_financial_creit_message_commit_idCard, "field 'etIDcard'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.activity_financial_creit_message_commit_username, "field 'etUserName'", EditText.class);
  }

  @Override
  public void unbind() {
    ActivityFinancialCreitMessage target = this.target;
    // A second unbind throws instead of running twice, because target is nulled before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected after unbind, and any later use of
    // these fields in the activity would throw a NullPointerException.
    target.mToolbar = null;
    target.btnCommit = null;
    target.agreeMsg = null;
    target.checkBox = null;
    target.emergencyContactPhone = null;
    target.etRelation = null;
    target.emergencyContactPerson = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etIDcard = null;
    target.etUserName = null;
  }
}
