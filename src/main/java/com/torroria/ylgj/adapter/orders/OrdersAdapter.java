/*
 * Binds one order row per JSON item into the item_wait_pay layout for a list, reusing recycled row
 * views through a Holder kept in each view's tag. The adapter's fixed type decides, once per
 * inflated row, whether the retry-delivery or the repair-invoice control is shown. bindData then
 * turns raw JSON strings into display text: route, price, settlement label, a slash-joined cargo
 * summary and browse/bid counts. It treats an empty string and the literal "null" alike as missing
 * in most fields. The retry control publishes a RetryDeliverGoodsBody through Apollo under the
 * "retry_supply_goods" key.
 */
package com.torroria.ylgj.adapter.orders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsalix.apollo.core.Apollo;
import com.pelvotia.base.util.MoneyUtil;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.adapter.BaseListAdapter;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.model.RetryDeliverGoodsBody;

import java.text.DecimalFormat;

public class OrdersAdapter extends BaseListAdapter {

    /**
     * Chooses which row controls Holder shows: 1 shows retry and hides repair invoice, 2 and 3 do
     * the reverse, and any other value leaves the layout's own visibility. It is set only in the
     * constructor.
     */
    private int type = 0;


    public OrdersAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        Holder holder;
        // A recycled view is reused only if it carries a Holder tag; otherwise a fresh row is
        // inflated, so a view from another layout is never cast and bound as an order row.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.item_wait_pay, null);
            holder = new Holder(view);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
            if (holder == null) {
                view = mInflater.inflate(R.layout.item_wait_pay, null);
                holder = new Holder(view);
            }
        }
        JSON json = (JSON) getItem(position);
        holder.bindData(json, position);
        return view;
    }

    /**
     * Inner (non-static) class, so it reads the adapter's type. It caches the row's child views
     * and stores itself as the view's tag for reuse.
     */
    private class Holder {

        private CheckBox cbAddress;//起点终点图标
        private TextView citys;//起点终点
        private TextView price;//线上电议
        private TextView orderInfo;//货物信息
        private TextView orderPayType;//支付类型
        private TextView loading;
        private ImageView payState;//余额支付，微信支付，支付宝支付
        private TextView tvOrderStatesItemWaitPay;//意向
        private TextView bottomText;//浏览次数，报价数量
        private TextView time;//时间
        private TextView tvRepairInvoice;//补开发票

        private TextView retry;//重新发货

        private ImageView ivAddress;

        private LinearLayout llBalanceDateItemWaitPay;

        public Holder(View itemView) {
            cbAddress = (CheckBox) itemView.findViewById(R.id.cb_address);
            ivAddress = (ImageView) itemView.findViewById(R.id.iv_address);
            citys = (TextView) itemView.findViewById(cn.torroria.wallet.R.id.tv_address);
            price = (TextView) itemView.findViewById(com.torroria.common.R.id.tv_money);
            orderInfo = (TextView) itemView.findViewById(R.id.tv_order_info_item_wait_pay);
            llBalanceDateItemWaitPay = (LinearLayout) itemView.findViewById(R.id.llBalanceDateItemWaitPay);
            orderPayType = (TextView) itemView.findViewById(R.id.tvBalanceDateItemWaitPay);
            loading = (TextView) itemView.findViewById(cn.torroria.wallet.R.id.loading);
            payState = (ImageView) itemView.findViewById(R.id.state_icon);
            tvOrderStatesItemWaitPay = (TextView) itemView.findViewById(R.id.tvOrderStatesItemWaitPay);
            bottomText = (TextView) itemView.findViewById(com.torroria.common.R.id.tv_time);
            time = (TextView) itemView.findViewById(R.id.tv_make_invoice);
            tvRepairInvoice = (TextView) itemView.findViewById(R.id.item_orders_repair_invoice);
            retry = (TextView) itemView.findViewById(com.fingdo.statelayout.R.id.tv_retry);
            // Visibility is applied only when a row is inflated. That is enough because type never
            // changes after construction, so a recycled row already has the right controls.
            if (type == 1) {
                cbAddress.setVisibility(View.GONE);
                ivAddress.setVisibility(View.VISIBLE);
                tvRepairInvoice.setVisibility(View.GONE);
                retry.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                cbAddress.setVisibility(View.GONE);
                ivAddress.setVisibility(View.VISIBLE);
                tvRepairInvoice.setVisibility(View.VISIBLE);
                retry.setVisibility(View.GONE);
            } else if (type == 3) {
                cbAddress.setVisibility(View.GONE);
                ivAddress.setVisibility(View.VISIBLE);
                tvRepairInvoice.setVisibility(View.VISIBLE);
                retry.setVisibility(View.GONE);
            }
            itemView.setTag(this);
        }

        private void bindData(JSON json, final int position) {
            // The "0.00" pattern always gives two decimals, e.g. "1234.5" becomes "1234.50".
            DecimalFormat df = new DecimalFormat("0.00");
            String province1 = json.getString("startAddress");
            String quyu1 = json.getString("startDistrict");
            String province2 = json.getString("arriveAddress");
            String quyu2 = json.getString("arriveDistrict");

            String browseCount = json.getString("browseCount");//浏览次数
            String bidCount = json.getString("bidCount");//报价数量

            String settleType = json.getString("settleType");
            // Settlement types "1" and "2" show the balance-date row; any other value, including
            // null, hides it. The same test below chooses its label.
            if ("1".equals(settleType) || "2".equals(settleType)) {
                llBalanceDateItemWaitPay.setVisibility(View.VISIBLE);

            } else {
                llBalanceDateItemWaitPay.setVisibility(View.GONE);
            }

            // A district is appended only when it is non-empty and not the text "null". Example:
            // start "A", startDistrict "null", arrive "B", arriveDistrict "C" gives "A-BC".
            if (TextUtils.isEmpty(quyu1) || "null".equals(quyu1)) {
                if (TextUtils.isEmpty(quyu2) || "null".equals(quyu2)) {
                    citys.setText(String.format("%s" + "-" + "%s", province1, province2));
                } else {
                    citys.setText(String.format("%s" + "-" + "%s%s", province1, province2, quyu2));
                }
            } else {
                if (TextUtils.isEmpty(quyu2) || "null".equals(quyu2)) {
                    citys.setText(String.format("%s%s" + "-" + "%s", province1, quyu1, province2));
                } else {
                    citys.setText(String.format("%s%s" + "-" + "%s%s", province1, quyu1, province2, quyu2));
                }
            }

            String goodsName = json.getString("goodsName");
            String license = json.getString("license");
            // An empty plate or goods name falls back to a fixed placeholder so the slash-joined
            // summary keeps all five slots.
            if (TextUtils.isEmpty(license)) {
                license = "车牌不限";
            }
            if (TextUtils.isEmpty(goodsName)) {
                goodsName = "货物未知";
            }

            String passDate = json.getString("passDate");
            // The status label is visible only when passDate is exactly "1".
            if ("1".equals(passDate)) {
                tvOrderStatesItemWaitPay.setVisibility(View.VISIBLE);
            } else {
                tvOrderStatesItemWaitPay.setVisibility(View.GONE);
            }

            String reqType = json.getString("reqType");
            String priceType = json.getString("priceType");//报价类型
            String priceTemp = json.getString("price");
            // A missing price, or the text "null", shows the phone-negotiation text whatever the
            // price type.
            if (TextUtils.isEmpty(priceTemp) || "null".equals(priceTemp)) {
                price.setText("电议");
            } else {
                // Price type "0" is a total price. It gets a tax-included suffix when
                // isNeedInvoice parses to a number above zero, e.g. "1" gives "1234.50元(含税)". An
                // empty flag means no suffix.
                if ("0".equals(priceType)) {
                    String isNeedInvoice = json.getString("isNeedInvoice");
                    if (TextUtils.isEmpty(isNeedInvoice)) {
                        price.setText(String.format("%s元", df.format(Double.valueOf(priceTemp))));
                    } else {
                        if (Double.valueOf(isNeedInvoice) > 0) {
                            price.setText(String.format("%s元(含税)", df.format(Double.valueOf(priceTemp))));
                        } else {
                            price.setText(String.format("%s元", df.format(Double.valueOf(priceTemp))));
                        }
                    }
                } else if ("1".equals(priceType)) {
                    price.setText("电议");
                } else {
                    // Any other price type is a unit price: per ton when reqType is "0", per cubic
                    // metre otherwise. If the price does not parse as a number, the catch falls
                    // back to the negotiation text.
                    try {
                        if ("0".equals(reqType)) {
                            price.setText(String.format("%s元/吨", df.format(Double.valueOf(priceTemp))));
                        } else {
                            price.setText(String.format("%s元/方", df.format(Double.valueOf(priceTemp))));
                        }
                    } catch (Exception e) {
                        price.setText("电议");
                    }
                }
            }

            orderPayType.setVisibility(View.VISIBLE);
            if ("1".equals(settleType)) {
                orderPayType.setText("定期结算（预付部分运费）");
            } else if ("2".equals(settleType)) {
                orderPayType.setText("定期结算（后付费）");
            } else {
                orderPayType.setVisibility(View.GONE);
            }
            // The createDate string is shown as given, with no reformatting.
            time.setText(json.getString("createDate"));//订单生成时间

            String weightStr;
            // The weight is rounded to two places through MoneyUtil; its unit follows the same
            // reqType rule as the unit price.
            if ("0".equals(reqType)) {
                weightStr = MoneyUtil.formatToStringHalfUp(json.getString("weight"), 2) + "吨";
            } else {
                weightStr = MoneyUtil.formatToStringHalfUp(json.getString("weight"), 2) + "方";
            }
            String carLength = json.getString("carLength");
            String carLengthMax = json.getString("carLengthMax");
            // A range from 0 to 20 means any length. It is matched in each mix of integer and ".0"
            // forms, because the server string may carry either.
            if (("0".equals(carLength) && "20".equals(carLengthMax)) || ("0.0".equals(carLength) &&
                    "20.0".equals(carLengthMax)) || ("0.0".equals(carLength) && "20".equals(carLengthMax)) || ("0".equals
                    (carLength) && "20.0".equals(carLengthMax))) {
                carLength = "不限车长";
            } else {
                // With no usable maximum, only the minimum is shown. Equal bounds show one length,
                // e.g. "13" and "13" give "13米"; otherwise a range such as "9.6米-13米".
                if (TextUtils.isEmpty(carLengthMax) || "null".equals(carLengthMax)) {
                    carLength = carLength + "米";
                } else {
                    if (carLength.equals(carLengthMax)) {
                        carLength = carLength + "米";
                    } else {
                        carLength = carLength + "米-" + carLengthMax + "米";
                    }
                }
            }
            String carType = json.getString("carType");
            if (TextUtils.isEmpty(carType)) {
                carType = "不限车型";
            }

            // Missing counts display as "0" rather than "null".
            if (TextUtils.isEmpty(browseCount) || "null".equals(browseCount)) {
                browseCount = "0";
            }
            if (TextUtils.isEmpty(bidCount) || "null".equals(bidCount)) {
                bidCount = "0";
            }
            bottomText.setText(String.format("浏览%s次/报价%s人", browseCount, bidCount));

            // Example: goods "Coal", weight "30" with reqType "0", lengths "0"/"20", empty type
            // and plate give "Coal/30.00吨/不限车长/不限车型/车牌不限".
            orderInfo.setText(String.format("%s/%s/%s/%s/%s", goodsName, weightStr, carLength, carType, license));

            // The loading text and payment icon are always hidden for these rows.
            loading.setVisibility(View.GONE);
            payState.setVisibility(View.GONE);

            //重新发货
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new listener is set on every bind, so a recycled row sends the id and
                    // deliverTime2 of the item it now shows, not of its earlier item.
                    RetryDeliverGoodsBody retryDeliverGoodsBody = new RetryDeliverGoodsBody();
                    retryDeliverGoodsBody.setReqId(json.getString("id"));
                    retryDeliverGoodsBody.setDeliverTime(json.getString("deliverTime2"));
                    Apollo.emit("retry_supply_goods", retryDeliverGoodsBody);
                }
            });

        }

    }

}
