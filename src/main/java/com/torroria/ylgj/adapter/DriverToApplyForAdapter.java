/*
 * Binds each driver application into an item_driver_to_apply_for row: photo, name, vehicle type,
 * length and load, status label, years since registration, route and a rating. It registers the
 * agree and refuse buttons and the row itself as child clicks, so the host's item-child click
 * listener handles them with the row position.
 */
package com.torroria.ylgj.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.model.DriverToApplyForPayload;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DriverToApplyForAdapter extends BaseQuickAdapter<DriverToApplyForPayload.Convey, BaseViewHolder> {

    private Context context;

    public DriverToApplyForAdapter(List<DriverToApplyForPayload.Convey> data, Context context) {
        super(R.layout.item_driver_to_apply_for, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverToApplyForPayload.Convey item) {

        // Years are counted by formatting both the registration time and now as four-digit
        // calendar years and subtracting; for example, year Y to year Y+3 gives 3, whatever the
        // months are.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        // getRegisterTime2 is treated as epoch milliseconds.
        String time_yyyy = simpleDateFormat.format(new Date(item.getRegisterTime2()));
        int time = Integer.parseInt(simpleDateFormat.format(new Date(System.currentTimeMillis())));
        int time_int = Integer.parseInt(time_yyyy);
        int yearSub = time - time_int;

        // The same year, or a registration year after the current one, gives 0 or less, which is
        // shown as 1.
        yearSub = yearSub <= 0 ? 1 : yearSub;

        ImageView headPic = helper.getView(R.id.item_driver_to_apply_for_headpic);
        Glide.with(mContext).load(item.getPhotoUrl()).into(headPic);


        helper.setText(R.id.item_driver_to_apply_for_driver_name, item.getCyzName());

        helper.setText(R.id.item_driver_to_apply_for_car_type, item.getCarType() + "/");
        helper.setText(R.id.item_driver_to_apply_for_tv_authentication_label, item.getStateShow());
        helper.setText(R.id.item_driver_to_apply_for_tv_regtime,yearSub+"年");
        helper.setText(R.id.item_driver_to_apply_for_car_long, "车长" + item.getVlength() + "米/");
        helper.setText(R.id.item_driver_to_apply_for_car_weight, "载重" + item.getCarLoad() + "吨");

        RatingBar ratingBar = helper.getView(R.id.item_driver_to_apply_for_rb_level);
        // The rating is always set to 5 and is not taken from the item.
        ratingBar.setRating(Float.valueOf("5"));
        DriverToApplyForPayload.Convey.Line line = item.getLine();
        // getLine must be non-null, since both route ends are read from it.
        helper.setText(R.id.item_driver_to_apply_for_address, line.getStartAddress() + "--" + line.getArriveAddress());

        // These ids go to the adapter's item-child click listener rather than to a handler set
        // here.
        helper.addOnClickListener(R.id.btn_agree);
        helper.addOnClickListener(R.id.btn_refused);
        helper.addOnClickListener(R.id.item_driver_to_apply_for_parent);
    }
}
