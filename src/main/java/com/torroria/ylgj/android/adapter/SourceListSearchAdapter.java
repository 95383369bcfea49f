/*
 * Binds goods-source search results into the new-source item layout. convert builds the route text
 * from addresses plus optional districts. It chooses a price label from price type and request
 * type, then formats weight and the vehicle-length range. It also shows browse and bid counts and
 * wires a retry button that emits the row's id and delivery time as a retry_supply_goods event on
 * Apollo. Row clicks are reported through the adapter's child-click listener on ll_item.
 */
package com.torroria.ylgj.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsalix.apollo.core.Apollo;
import com.pelvotia.base.util.MoneyUtil;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.model.RetryDeliverGoodsBody;
import com.torroria.ylgj.model.SourceListSearchResult;

import java.text.DecimalFormat;
import java.util.List;

public class SourceListSearchAdapter extends BaseQuickAdapter<SourceListSearchResult.RowsBean, BaseViewHolder> {

    public SourceListSearchAdapter(List<SourceListSearchResult.RowsBean> data) {
        super(R.layout.item_search_new_source, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SourceListSearchResult.RowsBean item) {

        helper.addOnClickListener(com.torroria.common.R.id.ll_item);
        String carType = item.getCarType();
        if (TextUtils.isEmpty(carType)) {
            helper.setText(cn.torroria.wallet.R.id.tv_car_type, "车型不限");
        } else {
            helper.setText(cn.torroria.wallet.R.id.tv_car_type, carType);
        }
        helper.setText(R.id.tv_type_goods, item.getGoodsName());

        String startAddress = item.getStartAddress();
        String startDistrict = item.getStartDistrict();
        String arriveAddress = item.getArriveAddress();
        String arriveDistrict = item.getArriveDistrict();

        // A district is appended only when it is non-empty and not the literal text null; e.g.
        // start A with district B and arrive C with no district gives AB-C.
        if (!TextUtils.isEmpty(startDistrict) && !"null".equals(startDistrict)) {
            if (!TextUtils.isEmpty(arriveDistrict) && !"null".equals(arriveDistrict)) {
                helper.setText(cn.torroria.wallet.R.id.tv_address, startAddress + startDistrict + "-" + arriveAddress + arriveDistrict);
            } else {
                helper.setText(cn.torroria.wallet.R.id.tv_address, startAddress + startDistrict + "-" + arriveAddress);
            }
        } else if (!TextUtils.isEmpty(arriveDistrict) && !"null".equals(arriveDistrict)) {
            helper.setText(cn.torroria.wallet.R.id.tv_address, startAddress + "-" + arriveAddress + arriveDistrict);
        } else {
            helper.setText(cn.torroria.wallet.R.id.tv_address, startAddress + "-" + arriveAddress);
        }
        String reqType = item.getReqType();
        DecimalFormat df = new DecimalFormat("0.00");

        String priceType = item.getPriceType();
        String price = item.getPrice();

        // Fixed-price type 1 shows the parsed amount, e.g. 1500 as 1500.0元, or the negotiable
        // label when it is zero or less; type 0 is always negotiable. Any other type shows the raw
        // price per ton when request type is 0 and per cubic metre otherwise. An empty or
        // literal-null price falls back to the negotiable label.
        if (!TextUtils.isEmpty(price) && price != null && !"null".equals(price)) {
            if ("1".equals(priceType)) {
                Double fixedPrice = Double.valueOf(price);
                if (fixedPrice > 0) {
                    helper.setText(com.torroria.common.R.id.tv_money, fixedPrice + "元");
                } else {
                    helper.setText(com.torroria.common.R.id.tv_money, "电议");
                }
            } else if ("0".equals(priceType)) {
                helper.setText(com.torroria.common.R.id.tv_money, "电议");
            } else {
                try {
                    if ("0".equals(reqType)) {
                        helper.setText(com.torroria.common.R.id.tv_money, price + "元/吨");
                    } else {
                        helper.setText(com.torroria.common.R.id.tv_money, price + "元/方");
                    }
                } catch (Exception e) {
                    helper.setText(com.torroria.common.R.id.tv_money, "电议");
                }
            }
        } else {
            helper.setText(com.torroria.common.R.id.tv_money, "电议");
        }


        helper.setText(com.torroria.common.R.id.tv_time, item.getCreateDate());
        // Request type 0 also picks tons as the weight unit; every other request type uses cubic
        // metres, matching the price label above.
        if ("0".equals(reqType)) {
            helper.setText(R.id.tv_weight, MoneyUtil.formatToStringHalfUp(item.getWeight(), 2) + "吨");
        } else {
            helper.setText(R.id.tv_weight, MoneyUtil.formatToStringHalfUp(item.getWeight(), 2) + "方");
        }
        // Lengths become strings by concatenation, so a null maximum reads as null and whole
        // numbers may read as 20 or 20.0; the four pairs below all mean a 0-to-20 range, shown as
        // unlimited length.
        String carLength = item.getCarLength()+"";
        String carLengthMax = item.getCarLengthMax()+"";

        TextView carLengthTV = helper.getView(R.id.tv_car_length);

        if (
                (
                        "0".equals(carLength) && "20".equals(carLengthMax)
                ) || (
                        "0.0".equals(carLength) && "20.0".equals(carLengthMax)
                ) || (
                        "0.0".equals(carLength) && "20".equals(carLengthMax)
                ) || (
                        "0".equals(carLength) && "20.0".equals(carLengthMax)
                )

                ) {
            carLengthTV.setText("不限车长");
        } else {
            // A missing maximum or one equal to the minimum shows a single length, e.g. 4.2米;
            // otherwise a range such as 4.2米-9.6米 is shown.
            if (TextUtils.isEmpty(carLengthMax) || "null".equals(carLengthMax)) {
                carLengthTV.setText(carLength + "米");
            } else {
                if (carLength.equals(carLengthMax)) {
                    carLengthTV.setText(carLength + "米");
                } else {
                    carLengthTV.setText(carLength + "米-" + carLengthMax + "米");
                }
            }
        }
        helper.setText(R.id.tv_browse_number, "浏览" + item.getBrowseCount() + "次/报价" + item.getBidCount() + "人");

        // 重新发布
        helper.getView(R.id.bt_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on each retry click; the listener is set directly on every bind, so a
                // recycled row always retries its current item, with the delivery time turned into
                // text by concatenation.
                RetryDeliverGoodsBody model = new RetryDeliverGoodsBody();
                model.setReqId(item.getId());
                model.setDeliverTime("" + item.getDeliverTime2());
                Apollo.emit("retry_supply_goods", model);
            }
        });
    }
}
