/*
 * Binds car rows into item_car_list_new for a list whose items may be of any type, filling views
 * only for DriverResult.DataBean.RowsBean items. Null and other items leave the row as it is. For
 * a driver row it masks the name and license plate, formats the score and sizes, and maps the car
 * verification state to a label. It also hides the weight, car type and car length views when
 * their values are missing. One constructor keeps a Fragment and the other a Context.
 */
package com.torroria.ylgj.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.util.MoneyUtil;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.model.driver.DriverResult;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class SourceListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;
    private Fragment fragment;

    public SourceListAdapter(Fragment fragment, List<T> data) {
        super(R.layout.item_car_list_new, data);
        this.fragment = fragment;
    }

    public SourceListAdapter(Context context, List<T> data) {
        super(R.layout.item_car_list_new, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        if (item == null) {
            return;
        }
        if (item instanceof DriverResult.DataBean.RowsBean) {
            DriverResult.DataBean.RowsBean rowsBean = (DriverResult.DataBean.RowsBean) item;
            //设置时间
            holder.setText(com.torroria.common.R.id.tv_time, rowsBean.getRemark());
            //设置司机昵称
            if (!TextUtils.isEmpty(rowsBean.getDriverName())) {
                // Only the first character of the name is kept, so a name "ABC" shows as "A**".
                holder.setText(R.id.tv_driver_name, rowsBean.getDriverName().substring(0, 1) + "**");
            }
            //设置评分
            if (Double.parseDouble(rowsBean.getScore()) > 0) {
                holder.setText(cn.torroria.wallet.R.id.tv_level, "评分:" + new DecimalFormat("0.0")
                        .format(new BigDecimal(rowsBean.getScore()) ) + "分");
            } else {
                holder.setText(cn.torroria.wallet.R.id.tv_level, "评分:5" + "." + "0分");
            }
            //设置距离
            if (!TextUtils.isEmpty(rowsBean.getDistance())) {
                // The distance gets a "距离" prefix and a "km" suffix, e.g. "3.2" gives "距离3.2km";
                // with an empty distance the text is not set here.
                holder.setText(cn.torroria.wallet.R.id.tv_distance, "距离" + rowsBean.getDistance() + "km");
            }
            //设置车辆认证状态
            holder.setText(cn.torroria.wallet.R.id.tv_sign, getVeriyStatus(rowsBean.getCarState() + ""));
            //限重
            holder.setText(R.id.tv_weight,
                    MoneyUtil.formatToStringHalfUp(rowsBean.getCarLoadWeight(), 2) + "吨");
            //车型
            holder.setText(cn.torroria.wallet.R.id.tv_car_type, rowsBean.getCarType());
            //车长
            holder.setText(R.id.tv_car_lenth, "车长" +
                    MoneyUtil.formatToStringHalfUp(rowsBean.getCarLength(), 1) + "米");
            //车牌号
            if (!TextUtils.isEmpty(rowsBean.getLicense())) {
                String license = rowsBean.getLicense();
                // The first two characters are kept, then "***", then the single character before
                // the last one, so "ABCDEFG" becomes "AB***F".
                holder.setText(R.id.license,
                        license.substring(0, 2) + "***" + license.substring(license.length() - 2, license.length() - 1));
            }
            //是否是党员
            if (TextUtils.isEmpty(rowsBean.getPart())) {
                holder.getView(R.id.is_party_member).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.is_party_member).setVisibility(View.VISIBLE);
            }
            //限重存在时才显示
            if (isShow(rowsBean.getCarLoadWeight())) {
                holder.getView(R.id.tv_weight).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_weight).setVisibility(View.GONE);
            }
            //车型存在时才显示
            if (isShow(rowsBean.getCarType())) {
                holder.getView(cn.torroria.wallet.R.id.tv_car_type).setVisibility(View.VISIBLE);
            } else {
                holder.getView(cn.torroria.wallet.R.id.tv_car_type).setVisibility(View.GONE);
            }
            //车长存在时才显示
            if (isShow(rowsBean.getCarLength())) {
                holder.getView(R.id.tv_car_lenth).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_car_lenth).setVisibility(View.GONE);
            }
            //头像
            ImageView headPortrait = holder.getView(cn.torroria.wallet.R.id.iv_head_portrait);
        }

    }

    /**
     * return 返回的车辆认证状态
     */
    private String getVeriyStatus(String status) {
        // Maps "0" to 未认证, "1" to 认证中, "2" to 已认证 and "3" to 认证未通过; an empty or any other value,
        // such as "9", falls back to 未认证.
        if (TextUtils.isEmpty(status)) {
            return "未认证";
        } else {
            if ("0".equals(status)) {
                return "未认证";
            } else if ("1".equals(status)) {
                return "认证中";
            } else if ("2".equals(status)) {
                return "已认证";
            } else if ("3".equals(status)) {
                return "认证未通过";
            } else {
                return "未认证";
            }
        }
    }

    /**
     * Returns true only for text that is non-empty and not the four-letter string "null".
     */
    private boolean isShow(String message) {
        if (!TextUtils.isEmpty(message) && !("null").equals(message)) {
            return true;
        } else {
            return false;
        }
    }
}
