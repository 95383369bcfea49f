/*
 * Binds wallet transaction records to rows that show trade type, amount, date and a payment
 * channel icon. The amount's color follows its sign, and the icon is picked from the record's
 * channelType code. When channelType is null or empty, the row gets the same icon as code "0".
 */
package cn.torroria.wallet.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.WalletDetailsResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WalletDetailsListNewAdapter extends BaseQuickAdapter<WalletDetailsResult.DataBean, BaseViewHolder> {

    public WalletDetailsListNewAdapter(List<WalletDetailsResult.DataBean> dataBeans) {
        super(R.layout.w_item_my_wallet_record, dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetailsResult.DataBean item) {
        // Taps on the row go to the host as item child clicks on ll_item.
        helper.addOnClickListener(R.id.ll_item);
        String moneyGet = item.getTradeMoney();

        // A minus sign anywhere marks an outgoing trade, shown in gray. Every row shows the trade
        // type. Other amounts use the primary color. The trade amount must not be null here.
        if (moneyGet.contains("-")) {
            helper.setText(R.id.tv_type_of_payment, item.getTradeType());
            // The amount is shown exactly as received, so "-12.00" keeps its sign and turns gray,
            // while "12.00" uses the primary color.
            helper.setText(R.id.tv_deal_money, moneyGet);
            ((TextView) helper.getView(R.id.tv_deal_money)).setTextColor(mContext.getResources().getColor(R.color.gray));
        } else {
            helper.setText(R.id.tv_type_of_payment, item.getTradeType());
            helper.setText(R.id.tv_deal_money, moneyGet);
            ((TextView) helper.getView(R.id.tv_deal_money)).setTextColor(mContext.getResources().getColor(R.color.primary_color));
        }
        // The trade date is shown as delivered, with no formatting.
        helper.setText(R.id.tv_time, item.getTradeDate());
        // A null or empty channelType gets the "0" icon and returns early, skipping the code
        // checks below.
        if (TextUtils.isEmpty(item.channelType)) {
            helper.setImageDrawable(R.id.iv_type_icon, mContext.getResources().getDrawable(R.mipmap.icon_lian));
            return;
        }

        // Codes "3", "0", "1", "2" and "5" each set an icon. Any other code, such as "4", leaves
        // the icon view as it was when the row was last bound.
        if ("3".equals(item.channelType)) {
            helper.setImageDrawable(R.id.iv_type_icon, mContext.getResources().getDrawable(R.mipmap.icon_icbc_pay));
        } else if ("0".equals(item.channelType)) {
            helper.setImageDrawable(R.id.iv_type_icon, mContext.getResources().getDrawable(R.mipmap.icon_lian));
        } else if ("1".equals(item.channelType)) {
            helper.setImageDrawable(R.id.iv_type_icon, mContext.getResources().getDrawable(R.mipmap.icon_hf));
        } else if ("2".equals(item.channelType)) {
            helper.setImageDrawable(R.id.iv_type_icon, mContext.getResources().getDrawable(R.mipmap.icon_hs));
        } else if ("5".equals(item.channelType)) {
            helper.setImageDrawable(R.id.iv_type_icon, mContext.getResources().getDrawable(R.mipmap.tl_icon));
        }
    }
}
