/*
 * Binds each driver bid row of a quote list: driver name, an optional vehicle line, freight total,
 * the quoted rate with its unit, and call, accept and cancel buttons. Accept and cancel go to the
 * IAccept callback with the bid id as a string. The call button opens a phone dialog on the
 * Context, which must be an Activity. The type field, settable after construction, decides whether
 * the ll_type block shows.
 */
package com.torroria.shiporder.v.source.dz_goods;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.android.ylgj.R;
import com.torroria.app.App;
import com.torroria.common.model.bid.BidResult;
import com.torroria.common.utils.dialog.CommonDialogUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class SDDZGoodsDriversAdapter extends BaseQuickAdapter<BidResult.DataBean.RowsBean, BaseViewHolder> implements
        BaseQuickAdapter.OnItemClickListener {

    private Context context;
    private String type;
    IAccept iAccept;

    /**
     * Read once from App in the constructor; when true, the vehicle line is hidden on every row.
     */
    boolean isHongyanUser;

    public void setType(String type) {
        this.type = type;
    }

    public SDDZGoodsDriversAdapter(final Context context, IAccept iAccept, String type, List<BidResult.DataBean.RowsBean> myDriverData) {
        super(R.layout.so_item_source_quoted_drivers, myDriverData);
        this.context = context;
        this.type = type;
        this.iAccept = iAccept;
        this.isHongyanUser = App.Companion.getInstance().isHongyanUser();
        Log.e(TAG, "SDDZGoodsDriversAdapter: " + isHongyanUser);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BidResult.DataBean.RowsBean item) {
        helper.setText(R.id.tvCyzName, item.getCyzName());
        final DecimalFormat df = new DecimalFormat("0.00");
        if (isHongyanUser) {
            helper.setGone(R.id.tv_type_des, false);
        } else {
            // An empty type, length or load hides the line. Otherwise length and load are parsed
            // as BigDecimal and printed with two decimals, e.g. type T, length "4.2", load "10"
            // gives "T|4.20米|10.00吨". A non-numeric value makes the BigDecimal constructor throw.
            if (TextUtils.isEmpty(item.getCarType())
                    || TextUtils.isEmpty(item.getCarLength())
                    || TextUtils.isEmpty(item.getCarLoad())
            ) {
                helper.setGone(R.id.tv_type_des, false);
            } else {
                helper.setText(R.id.tv_type_des, item.getCarType() + "|"
                        + df.format(new BigDecimal(item.getCarLength())) + "米|"
                        + df.format(new BigDecimal(item.getCarLoad())) + "吨");
                helper.setGone(R.id.tv_type_des, true);
            }
        }
        // 固定报价
        if (item.getFixedPrice() == 1
                && ("1".equals(item.getPriceUnit())
                || "2".equals(item.getPriceUnit()))) {
            helper.setGone(R.id.tvMoney, false);
            helper.setGone(R.id.tv_load_count, false);
        } else {
            helper.setGone(R.id.tvMoney, true);
            helper.setGone(R.id.tv_load_count, true);
            helper.setText(R.id.tvMoney, "运费:" + item.getPriceTotal() + "元");
            if ("1".equals(item.getPriceUnit()) || "2".equals(item.getPriceUnit())) {
                helper.setGone(R.id.tvMoney, false);
            }
        }
        helper.setText(R.id.tv_call_price,"报价:"+getPayTalk(item.getPayTotal(), item.getPriceUnit()));
        // Listeners are reassigned on every bind, so a recycled holder always acts on the row it
        // currently shows.
        helper.getView(R.id.ivCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogUtil.getInstance().showPhone((Activity) context, item.getCyzTel(), "取消", "呼叫");
            }
        });

        // Only type "0" shows ll_type; null or any other value hides it.
        if ("0".equals(type)) {
            helper.getView(R.id.ll_type).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_type).setVisibility(View.GONE);
        }
        // 接单
        helper.getView(cn.torroria.wallet.R.id.btnPrimary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iAccept.accpet(item.getId() + "", item.getCyzTel());
            }
        });
        helper.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iAccept.cancel(item.getId() + "");
            }
        });
    }

    /**
     * Maps priceUnit to a rate suffix: 1 per ton, 2 per cubic meter, 3 and 4 per trip. An empty
     * total or unit, or any other code, yields "", so the label reads just 报价:. For example,
     * ("500", "2") gives "500元/方".
     */
    private String getPayTalk(String payTotal, String priceUnit) {
        if (!TextUtils.isEmpty(payTotal) && !TextUtils.isEmpty(priceUnit)) {
            if ("4".equals(priceUnit)) {
                return payTotal + "元/趟";
            } else if ("3".equals(priceUnit)) {
                return payTotal + "元/趟";
            } else if ("2".equals(priceUnit)) {
                return payTotal + "元/方";
            } else if ("1".equals(priceUnit)) {
                return payTotal + "元/吨";
            }
        }
        return "";
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Implemented by the hosting screen to accept or cancel a driver's bid by id.
     */
    public interface IAccept {
        void accpet(String bidId, String cyzTel);

        void cancel(String bidId);
    }
}
