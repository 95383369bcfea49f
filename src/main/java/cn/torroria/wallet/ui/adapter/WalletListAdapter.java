/*
 * Shows wallet account cards, each described by a WalletBean. creatWalletBean fills in a fixed
 * name, status text, background and optional name color for type codes 0 to 4. convert shows
 * either the balance or a message, and wires the recharge label for clicks. The bean's getters
 * supply defaults when the name color or balance was never set.
 */
package cn.torroria.wallet.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import cn.torroria.wallet.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WalletListAdapter extends BaseQuickAdapter<WalletListAdapter.WalletBean, BaseViewHolder> {

    public WalletListAdapter(List<WalletBean> data) {
        super(R.layout.item_wallet_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBean item) {
        TextView titleTV = (TextView) helper.getView(R.id.tv_title);
        titleTV.setText(item.getName());//设置名称
        // getNameColor returns a color resource id, which is resolved here through the view's
        // context.
        titleTV.setTextColor(titleTV.getContext().getResources().getColor(item.getNameColor()));//设置名称颜色
        // A non-empty message replaces the balance line. Otherwise the balance is shown with a "¥"
        // prefix, so a missing balance shows "¥0.00". In setGone, true here means visible.
        if (TextUtils.isEmpty(item.getMessage())) {
            helper.setGone(R.id.tv_message, false);//设置不保示提示信息
            helper.setGone(R.id.tv_money_integer, true);//设置余额显示
            helper.setText(R.id.tv_money_integer, "¥" + item.getBalance());// 设置余额
        } else {
            helper.setGone(R.id.tv_message, true);//设置显示提示信息
            helper.setGone(R.id.tv_money_integer, false);//设置不显示余额
            helper.setText(R.id.tv_message, item.getMessage());//设置提示信息
        }
        // The bean's icon id is used as the background of the whole card, not as a separate icon
        // view.
        helper.setBackgroundRes(R.id.cl_parent, item.getIconId());//设置icon
        // Status text is set only when non-empty. Type 3 has no status, so its label keeps the
        // layout's text or the text from the row's last binding.
        if (!TextUtils.isEmpty(item.getStatus()))
            helper.setText(R.id.tv_recharge, item.getStatus());//设置充值状态
        // The recharge label reports clicks on every row, including ones without a status text.
        helper.addOnClickListener(R.id.tv_recharge);
    }

    /**
     * Codes outside 0 to 4 yield a bean with only its type set. Its name is null, its icon id is
     * 0, and its name color falls back through the getter.
     */
    public static WalletBean creatWalletBean(int type) {
        WalletBean walletBean = new WalletBean();
        walletBean.setType(type);
        switch (type) {
            case 0:
                walletBean.setName("余额");//设置余额类型
                walletBean.setStatus("充值加款>");//设置充值状态显示
                walletBean.iconId = R.mipmap.bg_wallet_0;
                // Only types 0 and 3 set a name color. The others rely on getNameColor's default,
                // which is the same color set here for type 0.
                walletBean.nameColor=R.color.color_333333;
                break;
            case 1://徽商
                walletBean.setName("徽商支付");
                walletBean.setStatus("充值加款>");

                walletBean.iconId = R.mipmap.bg_wallet_1;
                break;
            case 2://银联
                walletBean.setName("银联汇付通");
                walletBean.setStatus("充值加款>");

                walletBean.iconId = R.mipmap.bg_wallet_2;
                break;
            // The only preset type without a status text, so its recharge label is left untouched
            // in convert.
            case 3:
                walletBean.setName("工行聚富通");
                walletBean.iconId = R.mipmap.bg_wallet_3;
                walletBean.nameColor=R.color.color_icbc;
                break;

            case 4:
                walletBean.setName("通联支付");
                walletBean.setStatus("充值加款>");
                walletBean.iconId = R.mipmap.bg_wallet_4;
                break;

        }

        return walletBean;
    }

    /**
     * A plain holder for one account card. nameColor and iconId hold resource ids, and
     * creatWalletBean writes them directly instead of through their setters.
     */
    public static class WalletBean {
        private String name;
        private int nameColor;
        private String message;
        private String balance;
        private int iconId;
        private String status;
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNameColor() {
            // A stored value of 0 means unset and falls back to color_333333.
            return nameColor==0?R.color.color_333333:nameColor;
        }

        public void setNameColor(int nameColor) {
            this.nameColor = nameColor;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getBalance() {
            // A null or empty balance reads as "0.00", so the card never shows an empty amount.
            return TextUtils.isEmpty(balance) ? "0.00" : balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getIconId() {
            return iconId;
        }

        public void setIconId(int iconId) {
            this.iconId = iconId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
