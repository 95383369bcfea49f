/*
 * Looks up each view of the source-detail activity's layout by id and stores it in the matching
 * field of a SourceDetailDialogActivity, then sets those fields back to null on unbind. The
 * one-argument constructor passes the window's decor view to the two-argument constructor as the
 * search root, so the lookups only work after the activity has set its content view. Each lookup
 * needs the view to exist and to be of the stated class. If one view is absent or of the wrong
 * type, binding stops with an exception and the fields after it are never assigned. unbind works
 * once per binding instance.
 */
package com.torroria.ylgj.android.source;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.citypicker.R;
import com.torroria.common.widget.RatingBar;
import com.synnapps.carouselview.CarouselView;

/**
 * Implements the library's Unbinder contract, so the owner releases every bound view reference
 * through one unbind call on this object.
 */
public class SourceDetailDialogActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were assigned; unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private SourceDetailDialogActivity target;

    /**
     * Entry point for activities: searching from the decor view covers the whole window hierarchy,
     * including the inflated content layout, so no particular subview has to be supplied.
     */
    public SourceDetailDialogActivity_ViewBinding(SourceDetailDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns the thirty-four fields in order; source can be any view whose subtree holds every id
     * used below.
     */
    public SourceDetailDialogActivity_ViewBinding(SourceDetailDialogActivity target, View source) {
        this.target = target;

        // The quoted string names the field so the exception the library throws for a missing or
        // wrong-typed view says which binding failed. Id constants here come from several R
        // classes, the imported one and fully qualified ones, and each constant must match an id
        // present in the inflated layout.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.mCarousel = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.carousel, "field 'mCarousel'", CarouselView.class);
        target.mTvSourceOwnerName = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_source_owner_name, "field 'mTvSourceOwnerName'", TextView.class);
        target.mTvSign = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.tv_sign, "field 'mTvSign'", TextView.class);
        // The class check is against the common widget RatingBar imported above, not the framework
        // rating bar, so a layout using the framework widget for this id fails to bind.
        target.mRbLevel = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rb_level, "field 'mRbLevel'", RatingBar.class);
        target.mTvDealCount = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_deal_count, "field 'mTvDealCount'", TextView.class);
        target.mTvCommentCount = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
        target.mTvSourceName = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_source_name, "field 'mTvSourceName'", TextView.class);
        target.mTvCarType = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvLoadTime = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_load_time, "field 'mTvLoadTime'", TextView.class);
        target.mTvArriveDuration = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_arrive_duration, "field 'mTvArriveDuration'", TextView.class);
        target.mTvPublisher = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_publisher, "field 'mTvPublisher'", TextView.class);
        target.mTvPublisherPhone = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_publisher_phone, "field 'mTvPublisherPhone'", TextView.class);
        target.mTvReceiver = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_receiver, "field 'mTvReceiver'", TextView.class);
        target.mTvReceiverPhone = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_receiver_phone, "field 'mTvReceiverPhone'", TextView.class);
        target.mTvLoadAddress = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_load_address, "field 'mTvLoadAddress'", TextView.class);
        target.mTvArriveAddress = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_arrive_address, "field 'mTvArriveAddress'", TextView.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        target.mTvRemarks = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_remarks, "field 'mTvRemarks'", TextView.class);
        // Typed as the support-library SwipeRefreshLayout, so the layout must use that same class
        // for this id.
        target.mSrlContent = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.srl_content, "field 'mSrlContent'", SwipeRefreshLayout.class);
        target.theLoading = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.theLoading, "field 'theLoading'", LinearLayout.class);
        target.discharge = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.discharge, "field 'discharge'", LinearLayout.class);
        target.mileage = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.mileage, "field 'mileage'", LinearLayout.class);
        target.tvStartProvince = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_start_province, "field 'tvStartProvince'", TextView.class);
        target.tvEndProvince = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_end_province, "field 'tvEndProvince'", TextView.class);
        target.tvStartCityCounty = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_start_city_county, "field 'tvStartCityCounty'", TextView.class);
        target.tvEndCityCounty = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_end_city_county, "field 'tvEndCityCounty'", TextView.class);
        target.tvFreightType = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_freight_type, "field 'tvFreightType'", TextView.class);
        // This id is read from the common module's R class, unlike the surrounding fields.
        target.recyclerview = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.llFreightComposition = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_freightComposition, "field 'llFreightComposition'", LinearLayout.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tvPayType, "field 'tvPayType'", TextView.class);
        target.tvPayContext = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tvPayContext, "field 'tvPayContext'", TextView.class);
        target.relYunf = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.relYunf, "field 'relYunf'", RelativeLayout.class);
    }

    /**
     * Guarded by the target field: the first call takes the reference and sets it to null before
     * clearing, so a second call throws IllegalStateException instead of running again.
     */
    @Override
    public void unbind() {
        SourceDetailDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once every view field is null, the activity no longer holds the view hierarchy, and any
        // later code in the activity that reads these fields gets null.
        target.topBar = null;
        target.mCarousel = null;
        target.mTvSourceOwnerName = null;
        target.mTvSign = null;
        target.mRbLevel = null;
        target.mTvDealCount = null;
        target.mTvCommentCount = null;
        target.mTvSourceName = null;
        target.mTvCarType = null;
        target.mTvPrice = null;
        target.mTvLoadTime = null;
        target.mTvArriveDuration = null;
        target.mTvPublisher = null;
        target.mTvPublisherPhone = null;
        target.mTvReceiver = null;
        target.mTvReceiverPhone = null;
        target.mTvLoadAddress = null;
        target.mTvArriveAddress = null;
        target.mTvDistance = null;
        target.mTvRemarks = null;
        target.mSrlContent = null;
        target.theLoading = null;
        target.discharge = null;
        target.mileage = null;
        target.tvStartProvince = null;
        target.tvEndProvince = null;
        target.tvStartCityCounty = null;
        target.tvEndCityCounty = null;
        target.tvFreightType = null;
        target.recyclerview = null;
        target.llFreightComposition = null;
        target.tvPayType = null;
        target.tvPayContext = null;
        target.relYunf = null;
    }
}
