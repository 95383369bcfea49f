/*
 * Renders freight order rows in the so_item_way_bill layout on the plain BaseQuickAdapter, with
 * the list and an Activity supplied by the caller. convert fills the same route, description,
 * date, payment, portrait and status fields. It also hides or shows the freight total, plate
 * number, call icon and GPS badge depending on the item's data and the user flag. The private
 * helpers format quantities, vehicle length, price unit, payment type and status codes into
 * display strings. newPcd, when present, overrides the end-city text computed earlier in convert.
 */
package com.torroria.shiporder.v.main_orderBill;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;
import com.torroria.app.App;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.utils.dialog.CommonDialogUtil;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.ylgj.utils.NumFormatUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class AdapterOrderList extends BaseQuickAdapter<FreightResultBean.DataBean.RowsBean, BaseViewHolder> {

  Activity mActivity;
  /**
   * Shared one-decimal format used by toString; getCarType builds its own instance with the same
   * pattern.
   */
  DecimalFormat df = new DecimalFormat("0.0");
  /**
   * Read once in the constructor, so a change to the user type while the adapter lives does not
   * reach rows bound later.
   */
  boolean isHongyanUser = false;

  public AdapterOrderList(Activity activity, List<FreightResultBean.DataBean.RowsBean> list) {
    super(R.layout.so_item_way_bill, list);
    mActivity = activity;
    isHongyanUser = App.Companion.getInstance().isHongyanUser();
  }

  @Override
  protected void convert(BaseViewHolder holder, final FreightResultBean.DataBean.RowsBean item) {
    if (item == null) return;
    holder.setText(R.id.tvStartCity, new SpanUtils().append(item.getStartProvince())
        .append((item.getStartProvince().equals(item.getStartAddress()) ? " " : item.getStartAddress()))
        .append(TextUtils.isEmpty(item.getStartDistrict()) ? "" : item.getStartDistrict())
        .create());

    // Includes the arrival district; this text is replaced at the end of convert when newPcd is
    // set.
    holder.setText(R.id.tvEndCity, new SpanUtils().append(item.getArriveProvince())
        .append((item.getArriveProvince().equals(item.getArriveAddress()) ? " " : item.getArriveAddress()))
        .append(TextUtils.isEmpty(item.getArriveDistrict()) ? "" : item.getArriveDistrict())
        .create());
    holder.setText(R.id.tvDescription, new SpanUtils().append(item.getGoodsType())
        .append("  |  ")
        .append(getGoodClue(item.getGoodsNumTon(), item.getGoodsNumCube()))
        .append(" | ")
        .append((TextUtils.isEmpty(item.getReqCarType()) ? "车型不限" : item.getReqCarType()))
        .append(" | ")
        .append(getCarVehicle(item))
        .append(" | ")
        .append(getCountPriceType(item.getPriceUnit(), item.getPriceType(), item.getPrice()))
        .create());
    holder.setText(R.id.tvTime, "创建日期:" + item.getCreateTime());
    holder.setText(R.id.tv_pay_type, getPayMethod(item.getPriceType()));
    // tvMoney is given setGone true only when a settlement total exists, so its visibility follows
    // that field on each rebind.
    if (!TextUtils.isEmpty(item.getPayTotalSettle())) {
      holder.setGone(R.id.tvMoney, true);
      holder.setText(R.id.tvMoney, "运费:  " + item.getPayTotalSettle() + "元");
    } else {
      holder.setGone(R.id.tvMoney, false);
    }
    holder.setText(cn.torroria.wallet.R.id.tvSettlementTime, "创建日期:" + item.getCreateTime());

    if (!TextUtils.isEmpty(item.getHeadPortrait())) {
      ConfigModuleCommon.getSImageLoader().loadPortrait((CircleImageView) holder.getView(cn.torroria.wallet.R.id.ivPortrait),
          item.getHeadPortrait(), holder.getAdapterPosition());
    } else {
      ((CircleImageView) holder.getView(cn.torroria.wallet.R.id.ivPortrait)).setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.ic_avatar_preview));
    }

    holder.setText(R.id.tvCyzName, TextUtils.isEmpty(item.getCyzName()) ? "" : item.getCyzName());
    holder.setText(R.id.tvPlateNumber, !TextUtils.isEmpty(item.getLicense()) ? item.getLicense() : "");
    // For that user type the plate number view is given setGone false regardless of whether a
    // license is set.
    if (isHongyanUser)
      holder.setGone(R.id.tvPlateNumber, false);
    holder.setText(cn.torroria.wallet.R.id.tvStatus, getPayStatus(item.getFreightState(), item));
    // Visibility is set in both branches so that a recycled row never keeps a call icon from a
    // previous item that had a carrier phone.
    if (!TextUtils.isEmpty(item.getCyzTel())) {
      holder.getView(R.id.ivCall).setVisibility(View.VISIBLE);
      holder.setOnClickListener(R.id.ivCall, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          CommonDialogUtil.getInstance().showPhone(mActivity, item.getCyzTel(), "否", "呼叫");
        }
      });
    } else {
      holder.getView(R.id.ivCall).setVisibility(View.GONE);
    }
    // The GPS badge gets setGone true only when the state is "2" and gpsState is anything other
    // than "1"; every other row gets false.
    if ("2".equals(item.getFreightState())) {
      if ("1".equals(item.getGpsState())) {
        holder.setGone(R.id.tv_gps_state, false);
      } else {
        holder.setGone(R.id.tv_gps_state, true);
      }
    } else {
      holder.setGone(R.id.tv_gps_state, false);
    }
    // Must stay after the earlier tvEndCity setText, because it overwrites that composed text.
    if (!TextUtils.isEmpty(item.getNewPcd()))
      holder.setText(R.id.tvEndCity, item.getNewPcd());
  }

  /**
   * 货物量
   */
  private String getGoodClue(String tonNum, String cubeNum) {
    String cube = TextUtils.isEmpty(cubeNum) ? "0" : cubeNum;
    String ton = TextUtils.isEmpty(tonNum) ? "0" : tonNum;
    // Depends on format2num returning text that Double.valueOf can parse; values at or below zero
    // are left out of the result.
    String ton1 = NumFormatUtil.format2num(ton);
    String cuble = NumFormatUtil.format2num(cube);
    String result = "";
    // Both positive gives "ton吨/cube方", one positive gives that part alone, and neither gives an
    // empty string.
    if (Double.valueOf(ton1) <= 0) {
      if (Double.valueOf(cuble) <= 0) {
        result = "";
      } else {
        result = cuble + "方";
      }
    } else {
      if (Double.valueOf(cuble) <= 0) {
        result = ton1 + "吨";
      } else {
        result = ton1 + "吨/" + cuble + "方";
      }
    }
    return result;
  }

  /**
   * 车长
   */
  private String getCarVehicle(FreightResultBean.DataBean.RowsBean item) {
    // A vehicleLength list wins over the min and max pair; ASCII commas become full-width ones, so
    // "4.2,6.8" shows as "4.2，6.8米".
    if (!TextUtils.isEmpty(item.getVehicleLength())) {
      return item.getVehicleLength().replace(",", "，") + "米";
    } else {
      return getCarType(item.getCarLength(), item.getCarLengthMax());
    }
  }

  private String toString(String s) {
    // An empty or unparsable value returns "0.00"; otherwise the shared pattern rounds to one
    // decimal, so "12.34" becomes "12.3".
    if (TextUtils.isEmpty(s)) {
      return "0.00";
    }
    try {
      BigDecimal bd = new BigDecimal(s);
      return df.format(bd);
    } catch (Exception e) {
      e.printStackTrace();
      return "0.00";
    }
  }

  /**
   * 车长
   */
  private String getCarType(String minCarLength, String maxCarLength) {
    String minLength = TextUtils.isEmpty(minCarLength) ? "0" : minCarLength;
    String maxLength = TextUtils.isEmpty(maxCarLength) ? "0" : maxCarLength;
    double min = Double.parseDouble(minLength);
    double max = Double.parseDouble(maxLength);
    String result;
    // Missing lengths count as 0, so only 0 with 20 gives the label "车长不限"; nothing in convert
    // adds a length prefix.
    if (min == 0 && max == 20) {
      result = "车长不限";
    } else {
      // Pads to one decimal, so min 4 and max 9.6 give "4.0米-9.6米", and max 0 or max equal to min
      // gives only "4.0米".
      DecimalFormat df = new DecimalFormat("0.0");//格式化小数，不足的补0
      if (max == 0) {
        result = String.format("%s米", df.format(new BigDecimal(min)));
      } else if (max == min) {
        result = String.format("%s米", df.format(new BigDecimal(min)));
      } else {
        result = String.format("%s米", df.format(new BigDecimal(min))) + "-" + String.format("%s米", df.format(new BigDecimal(max)));
      }
    }
    return result;
  }

  /**
   * 结算方式
   */
  private String getCountPriceType(String priceUnit, String countType, String price) {
    String text = "";
    // Same mapping as the price-unit text: 1 per ton, 2 per cube, 3 per trip, 4 by phone;
    // countType does not affect the result.
    priceUnit = TextUtils.isEmpty(priceUnit) ? "" : priceUnit;
    price = TextUtils.isEmpty(price) ? "" : price;
    if ("4".equals(priceUnit)) {
      text = "电议";
    } else if ("3".equals(priceUnit)) {
      text = price + "元/趟";
    } else if ("2".equals(priceUnit)) {
      text = price + "元/方";
    } else if ("1".equals(priceUnit)) {
      text = price + "元/吨";
    }
    return text;
  }

  /**
   * 付款方式
   */
  private String getPayMethod(String payMethod) {
    String payWay = "";
    // Codes 0, 1 and 2 map to the three payment labels; anything else shows an empty
    // tvMoney-adjacent label.
    payMethod = TextUtils.isEmpty(payMethod) ? "" : payMethod;
    if ("0".equals(payMethod)) {
      payWay = "先付费";
    } else if ("1".equals(payMethod)) {
      payWay = "预付费";
    } else if ("2".equals(payMethod)) {
      payWay = "后付费";
    }
    return payWay;
  }

  /**
   * rowsBean is only read for state "11", where the presence of a truth URL decides between the
   * two labels.
   */
  private String getPayStatus(String payWayStatus, FreightResultBean.DataBean.RowsBean rowsBean) {
    String payStatus = "";
    payWayStatus = TextUtils.isEmpty(payWayStatus) ? "" : payWayStatus;
    // 货源状态：0、待装货，1和10、运输中，2、已完成，3、已取消，11、待卸货或待确认
    if ("0".equals(payWayStatus)) {
      payStatus = "待装货";
    } else if ("1".equals(payWayStatus)) {
      payStatus = "运输中";
    } else if ("2".equals(payWayStatus)) {
      payStatus = "已完成";
    } else if ("3".equals(payWayStatus)) {
      payStatus = "已取消";
    } else if ("10".equals(payWayStatus)) {
      payStatus = "运输中";
    } else if ("11".equals(payWayStatus)) {
      // 没有 truthUrl 时待卸货，否则待确认
      payStatus = TextUtils.isEmpty(rowsBean.getTruthUrl()) ? "待卸货" : "待确认";
    }
    return payStatus;
  }

}
