/*
 * Binds views from a layout into the fields of a PublishCommoditiesFragment and routes clicks on
 * nine of them to its onViewClicked method, as a ButterKnife Unbinder. The constructor finds each
 * view by id under the given root, casts it to the declared widget class and assigns it straight
 * into the target's field. The clickable views are also kept in this object's own view fields.
 * unbind reverses this: it nulls every target field and detaches each stored listener, and it may
 * be called only once.
 */
package com.torroria.publish.ui.publish;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvotia.base.widget.edittext.CustomEditText;
import com.torroria.publish.R;

public class PublishCommoditiesFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first thing in unbind; a null value is what makes a
     * second unbind call throw.
     */
    private PublishCommoditiesFragment target;

    /**
     * Each of these nine fields keeps a view that got a click listener, so unbind can remove
     * exactly those listeners; they are written once in the constructor and read only in unbind.
     */
    private View view2131427825;
    private View view2131427815;
    private View view2131427817;
    private View view2131428368;
    private View view2131427812;
    private View view2131427822;
    private View view2131428356;
    private View view2131428374;
    private View view2131428554;

    /**
     * Every id below must exist under source: findRequiredView throws an IllegalStateException
     * whose message includes the quoted description when an id is missing, and castView throws
     * when the found view is not of the named class. Fields are assigned directly on target, so
     * they must be visible within this package.
     */
    public PublishCommoditiesFragment_ViewBinding(final PublishCommoditiesFragment target,
                                                  View source) {
        this.target = target;

        View view;
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tvStartAddress, "field 'tvStartAddress'", TextView.class);
        // Example: for the start-address row, findRequiredView returns the view with id
        // llStartAddress, castView confirms it is a LinearLayout, and the same object goes into
        // both target.llStartAddress and the view field below.
        view = Utils.findRequiredView(source, R.id.llStartAddress, "field 'llStartAddress' and method 'onViewClicked'");
        target.llStartAddress = Utils.castView(view, R.id.llStartAddress, "field 'llStartAddress'", LinearLayout.class);
        view2131427825 = view;
        // The listener captures target, so while it stays attached the view keeps the fragment
        // reachable. ButterKnife's debouncer shares one flag across all such listeners, so a click
        // on any bound view is dropped until the reset posted after the previous handled click has
        // run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine clickable views call this same method with themselves as v, so the
                // fragment must tell the sources apart from v itself.
                target.onViewClicked(v);
            }
        });
        target.etStartAddress = Utils.findRequiredViewAsType(source, R.id.etStartAddress, "field 'etStartAddress'", CustomEditText.class);
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tvEndAddress, "field 'tvEndAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llEndAddress, "field 'llEndAddress' and method 'onViewClicked'");
        target.llEndAddress = Utils.castView(view, R.id.llEndAddress, "field 'llEndAddress'", LinearLayout.class);
        view2131427815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etEndAddress = Utils.findRequiredViewAsType(source, R.id.etEndAddress, "field 'etEndAddress'", CustomEditText.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
        target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tvGoodsType, "field 'tvGoodsType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llGoodsType, "field 'llGoodsType' and method 'onViewClicked'");
        target.llGoodsType = Utils.castView(view, R.id.llGoodsType, "field 'llGoodsType'", LinearLayout.class);
        view2131427817 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike the address, goods type, car type and settlement entries, the loading-time entry
        // is clicked on the TextView itself, with no LinearLayout row bound around it.
        view = Utils.findRequiredView(source, R.id.tvLoadingTime, "field 'tvLoadingTime' and method 'onViewClicked'");
        target.tvLoadingTime = Utils.castView(view, R.id.tvLoadingTime, "field 'tvLoadingTime'", TextView.class);
        view2131428368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These bind as plain EditText, unlike the CustomEditText address, name and phone inputs;
        // changing a field's declared type in the fragment requires changing the class passed
        // here, or castView throws at bind time.
        target.etCargoValue = Utils.findRequiredViewAsType(source, R.id.etCargoValue, "field 'etCargoValue'", EditText.class);
        target.etFreight = Utils.findRequiredViewAsType(source, R.id.etFreight, "field 'etFreight'", EditText.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'tvCarType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llCarType, "field 'llCarType' and method 'onViewClicked'");
        target.llCarType = Utils.castView(view, R.id.llCarType, "field 'llCarType'", LinearLayout.class);
        view2131427812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.tvSettlement, "field 'tvSettlement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llSettlement, "field 'llSettlement' and method 'onViewClicked'");
        target.llSettlement = Utils.castView(view, R.id.llSettlement, "field 'llSettlement'", LinearLayout.class);
        view2131427822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etUllAge = Utils.findRequiredViewAsType(source, R.id.etUllAge, "field 'etUllAge'", EditText.class);
        target.etVehicle = Utils.findRequiredViewAsType(source, R.id.etVehicle, "field 'etVehicle'", EditText.class);
        target.etDeliverName = Utils.findRequiredViewAsType(source, R.id.etDeliverName, "field 'etDeliverName'", CustomEditText.class);
        target.etDeliverPhone = Utils.findRequiredViewAsType(source, R.id.etDeliverPhone, "field 'etDeliverPhone'", CustomEditText.class);
        target.etArriveName = Utils.findRequiredViewAsType(source, R.id.etArriveName, "field 'etArriveName'", CustomEditText.class);
        view = Utils.findRequiredView(source, R.id.tvContacts, "field 'tvContacts' and method 'onViewClicked'");
        // The view with this id is checked and cast as an ImageView, so the layout must supply an
        // ImageView or a subclass there.
        target.tvContacts = Utils.castView(view, R.id.tvContacts, "field 'tvContacts'", ImageView.class);
        view2131428356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etArrivePhone = Utils.findRequiredViewAsType(source, R.id.etArrivePhone, "field 'etArrivePhone'", CustomEditText.class);
        target.cbSaveOften = Utils.findRequiredViewAsType(source, R.id.cbSaveOften, "field 'cbSaveOften'", CheckBox.class);
        target.cbSendCollectDriver = Utils.findRequiredViewAsType(source, R.id.cbSendCollectDriver, "field 'cbSendCollectDriver'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tvPublishAll, "field 'tvPublishAll' and method 'onViewClicked'");
        target.tvPublishAll = Utils.castView(view, R.id.tvPublishAll, "field 'tvPublishAll'", TextView.class);
        view2131428374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the text beside this checkbox gets a listener, so tapping cbPublishCommonBox itself
        // toggles it without calling onViewClicked.
        target.cbPublishCommonBox = Utils.findRequiredViewAsType(source, R.id.cb_publish_common_box, "field 'cbPublishCommonBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_publish_common_agree_txt, "field 'tvPublishCommonAgreeTxt' and method 'onViewClicked'");
        target.tvPublishCommonAgreeTxt = Utils.castView(view, R.id.tv_publish_common_agree_txt, "field 'tvPublishCommonAgreeTxt'", TextView.class);
        view2131428554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local so the field can be nulled before the clearing starts,
        // which makes any repeated call fail at the check below.
        PublishCommoditiesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Any fragment code that runs after unbind sees null in these fields.
        target.tvStartAddress = null;
        target.llStartAddress = null;
        target.etStartAddress = null;
        target.tvEndAddress = null;
        target.llEndAddress = null;
        target.etEndAddress = null;
        target.tvDistance = null;
        target.tvGoodsType = null;
        target.llGoodsType = null;
        target.tvLoadingTime = null;
        target.etCargoValue = null;
        target.etFreight = null;
        target.tvCarType = null;
        target.llCarType = null;
        target.tvSettlement = null;
        target.llSettlement = null;
        target.etUllAge = null;
        target.etVehicle = null;
        target.etDeliverName = null;
        target.etDeliverPhone = null;
        target.etArriveName = null;
        target.tvContacts = null;
        target.etArrivePhone = null;
        target.cbSaveOften = null;
        target.cbSendCollectDriver = null;
        target.tvPublishAll = null;
        target.cbPublishCommonBox = null;
        target.tvPublishCommonAgreeTxt = null;

        // Removing each listener breaks its reference to target before the view field is nulled.
        // None of these fields can be null here after a completed constructor, since
        // findRequiredView either returns a view or throws.
        view2131427825.setOnClickListener(null);
        view2131427825 = null;
        view2131427815.setOnClickListener(null);
        view2131427815 = null;
        view2131427817.setOnClickListener(null);
        view2131427817 = null;
        view2131428368.setOnClickListener(null);
        view2131428368 = null;
        view2131427812.setOnClickListener(null);
        view2131427812 = null;
        view2131427822.setOnClickListener(null);
        view2131427822 = null;
        view2131428356.setOnClickListener(null);
        view2131428356 = null;
        view2131428374.setOnClickListener(null);
        view2131428374 = null;
        view2131428554.setOnClickListener(null);
        view2131428554 = null;
    }
}
