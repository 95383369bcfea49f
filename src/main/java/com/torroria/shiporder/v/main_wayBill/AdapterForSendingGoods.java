/*
 * Renders one published goods row per list item and opens the actions its buttons offer: cancel,
 * assign a driver, pay tax, apply for an invoice, or share to WeChat. Each row's visibility and
 * labels branch on whether the item is a DZ item, and then on its settlement and invoice state.
 * Button clicks either go through the presenter or navigate with SRouter. Results of a cancel come
 * back to the fragment through the contract. A static helper turns a timestamp into a relative
 * Chinese label for the time column.
 */
package com.torroria.shiporder.v.main_wayBill;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.route.path.pay.PayCenterMainRoute;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.StringUtil;
import com.pelvotia.base.util.ViewUtil;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.android.ylgj.R;
import com.torroria.common.router.ShareRoute;
import com.torroria.common.router.ylgj.app.AppInvoiceRoute;
import com.torroria.common.router.ylgj.publish.PublishCyzRouterPath;
import com.torroria.shiporder.model.WayBillListModel;

import java.util.Calendar;
import java.util.Locale;

public class AdapterForSendingGoods extends CommonAdapter<WayBillListModel.RowsBean, WayBillListContract.V, WayBillListContract.P> {

    /**
     * Binds the sending-goods row layout and keeps the view and presenter so that bind code and
     * click handlers can reach them through getV() and getP().
     */
    AdapterForSendingGoods(Context pContext, WayBillListContract.V pV, WayBillListContract.P pP) {
        super(pContext, R.layout.so_item_s_sending_goods, pV, pP);
    }

    @Override
    protected void convert(BaseViewHolder helper, WayBillListModel.RowsBean item) {
        // Binding stops early when the item, view, presenter or host activity is missing, because
        // the click handlers below need the host activity to show dialogs and navigate.
        if (item == null || getV() == null || getP() == null || getV().getHostActivity() == null) {
            return;
        }
        // The district is added after a space only when it is non-empty, so an empty district
        // leaves just the address.
        helper.setText(R.id.tvStartCity, new SpanUtils()
                .append("" + item.getStartAddress())
                .append(StringUtil.isEmpty(item.getStartDistrict()) ? "" : " " + item.getStartDistrict())
                .create());
        helper.setText(R.id.tvEndCity, new SpanUtils()
                .append("" + item.getArriveAddress())
                .append(StringUtil.isEmpty(item.getArriveDistrict()) ? "" : " " + item.getArriveDistrict())
                .create());
        helper.setText(R.id.tvTime, getFriendlyTimeSpanByNow(item.getCreateDate2()));
        helper.setGone(R.id.tvDzGoodsFlag, item.isDZGoods());
        helper.setText(R.id.tvDescription, new SpanUtils()
                // 车长 车型 载重
                .append(item.getCarLenghtDes()).append(" ").append("" + item.getCarType()).append(" ").append(item.getGoodsWeightDes())
                .append(item.isDZGoods() ? "车" : item.getGoodsWeightUnit())
                .append(" | ").setForegroundColor(ColorUtils.string2Int("#BBBBBB"))
                // 货物类型
                .append("" + item.getGoodsName())
                .append(" | ").setForegroundColor(ColorUtils.string2Int("#BBBBBB"))
                // 参考价格
                .append(item.getPriceDes())
                .create());
        QMUIRoundButton view = helper.getView(R.id.btnPrimary1);
        // Rows are recycled, so every optional control is reset here first, and each branch below
        // then shows only what its state needs.
        ViewUtil.setGone(view, !item.isDZGoods());
        helper.setGone(R.id.tvDZAllMoney, false);
        helper.setGone(R.id.btnGray1, false);
        helper.setGone(R.id.btnPrimary2, false);
        if (item.isDZGoods()) {
            SpanUtils span = new SpanUtils();
            // The weight is cast to int and shown as a vehicle count. For example, weight 5.0
            // gives "发车：5车".
            span.append("发车：").append("" + (int) item.getWeight()).append("车")
                    .append("\t\t\t")
                    .append("已接单：").append("" + item.getBidCount()).append("车");
            // The settled count is appended only once every vehicle is taken. For example, weight
            // 5, bidCount 5 and settOrderNums 3 add a line "已结算：3车".
            if (item.getBidCount() == item.getWeight()) {
                span.append("\n已结算：").append(item.getSettOrderNums() + "车");
            }
            helper.setText(R.id.tvScanAndContractCount, span.create());
            // The cancel button shows only while no bids exist, because setGone's boolean means
            // "visible".
            helper.setGone(cn.torroria.wallet.R.id.btnGray, item.getBidCount() == 0);
            // All vehicles settled: the row shows the settled freight and hides the primary
            // button, and then the invoice state decides the button again.
            if (item.getWeight() == item.getSettOrderNums()) {
                helper.setGone(R.id.tvDZAllMoney, true);
                helper.setText(R.id.tvDZAllMoney, new SpanUtils()
                        .append("运费已全部结清：")
                        .append(item.getSettleFreight()).setForegroundColor(ColorUtils.string2Int("#FF4628"))
                        .create());
                ViewUtil.setGone(view, false);
                // Branches run on the invoice state code. "0" shows the gray button only. "1" and
                // "2" show the primary button with the tax-payment or invoice label. "3" and any
                // unlisted value keep the button hidden from the step above.
                switch (item.getInvoiceState()) {
                    case "0":
                        ViewUtil.setGone(view, false);
                        helper.setGone(R.id.btnGray1, true);
                        break;
                    case "1":
                        ViewUtil.setGone(view, true);
                        view.setText(R.string.payment_of_taxes);
                        break;
                    case "2":
                        ViewUtil.setGone(view, true);
                        view.setText(R.string.apply_invoice_right_now);
                        break;
                    case "3":
                        break;
                }
            } else {
                // Not fully settled: only the share button stays visible.
                helper.setGone(R.id.btnPrimary2, true);
                helper.setGone(R.id.tvDZAllMoney, false);
                ViewUtil.setGone(view, false);
            }
        } else {
            // 已查看 已报價
            helper.setText(R.id.tvScanAndContractCount, new SpanUtils()
                    .append("已查看").append("" + item.getBrowseCount()).setForegroundColor(ColorUtils.getColor(com.pelvotia.base.R.color.colorPrimary)).append("次").append(" ")
                    .append("" + item.getBidCount()).setForegroundColor(ColorUtils.getColor(com.pelvotia.base.R.color.colorPrimary)).append("人已报价")
                    .create());
            helper.setGone(cn.torroria.wallet.R.id.btnGray, item.getBidCount() == 0);
            // The primary button is visible only when confirmCyzCnt is non-zero, and its label is
            // always the designated-driver string.
            ViewUtil.setGone(view,item.getConfirmCyzCnt()==0);
            view.setText(R.string.designated_driver);
            helper.setGone(R.id.btnPrimary2, true);
            helper.setText(R.id.btnPrimary2, R.string.share_to_wechat);
        }
        helper.setOnClickListener(cn.torroria.wallet.R.id.btnGray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showDialogRedTextTitle(getV().getHostActivity(), "是否需要取消该条货源的发布？", "删除", new TorroRiaDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Index 1 is the confirming action of the red-title dialog. The adapter
                        // position is read at click time so that the removal in
                        // cancelRequirementResult targets the row's current slot.
                        if (index == 1) {
                            getP().cancelRequirement(helper.getAdapterPosition() ,item.getId());
                        }
                    }
                });
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView view = (TextView) v;
                // The action is chosen by comparing the button's displayed text to literal
                // strings. The string resources set above must therefore read exactly these words,
                // or no branch runs.
                if ("指定司机".equals(view.getText().toString())) {
                    SRouter.nav(new PublishCyzRouterPath(item.getId()));
                } else
                if("立即开票".equals(view.getText().toString())){
                    SRouter.nav(new AppInvoiceRoute(false,"0",true,item.getId(),3));
                }else if("补缴税金".equals(view.getText().toString())){
                    // The tax payment opens the pay center with the item's total tax. Alipay,
                    // WeChat and bank card are all switched off, so only the options the pay
                    // center offers beyond those three remain.
                    SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel().setOrderId(item.getId())
                            .setMoney(item.getAllTax())
                            .setGoodsDescription("批量支付税金")
                            .setPayTypeStr("YLGJ_PAY_BATCH_SHUI_JIN_FOR_DZ_GOODS")
                            .setPayFrom(PayFrom.APP)
                            .setSupportAliPay(false).setSupportWeChatPay(false).setSupportBankCardPay(false)));
                }
            }
        });
        helper.setOnClickListener(R.id.btnPrimary2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The weight description and its unit are joined with no separator for the shared
                // text, and both WeChat friends and Moments are offered.
                SRouter.navFadeAni(getV().getHostActivity(), ShareRoute.shareSourceGoods(new ShareRoute.Param(
                        "SHARE_MODE_SOURCE_GOODS",
                        item.getId(),
                        item.getGoodsName(),
                        item.getStartAddress(),
                        item.getArriveAddress(),
                        item.getGoodsWeightDes() + item.getGoodsWeightUnit(),
                        "SHARE_WAY_WE_CHAT_FRIENDS",
                        "SHARE_WAY_WE_CHAT_FRIENDS_CIRCLE")));
            }
        });
    }

    @Override
    public void loadData(int mode) {
        // The base class runs its own loading step first, then the presenter fetches the page for
        // the mode. With no presenter, only the base step happens.
        super.loadData(mode);
        if (getP() != null) {
            getP().getData(mode);
        }
    }

    /**
     * Buckets are checked from the smallest up. Under 1 s gives "刚刚". Under 1 min gives seconds,
     * under 1 h gives minutes, today or yesterday gives the time as HH:MM, and anything older
     * gives the date as yyyy-MM-dd. For example, 90 000 ms ago gives 90000/60000 = 1, so the
     * result is "1分钟前". A future timestamp makes span negative and also yields "刚刚".
     */
    public static String getFriendlyTimeSpanByNow(long timeSpan) {
        long now = System.currentTimeMillis();
        long span = now - timeSpan;
        if (span < 1000) {
            return "刚刚";
        } else if (span < 60000L) {
            return String.format(Locale.getDefault(), "%d秒前", span / 1000L);
        } else if (span < 3600000L) {
            return String.format(Locale.getDefault(), "%d分钟前", span / 60000L);
        }
        // 获取当天00:00
        long wee = getWeeOfToday();
        if (timeSpan >= wee) {
            return String.format("今天%tR", timeSpan);
        }
        // Yesterday is any time from 24 hours before today's midnight up to midnight, and earlier
        // times fall through to the date form.
        if (timeSpan >= wee - 86400000L) {
            return String.format("昨天%tR", timeSpan);
        }
        return String.format("%tF", timeSpan);
    }

    /**
     * Returns midnight of the current day in the default time zone, found by zeroing the hour,
     * minute, second and millisecond of the current Calendar.
     */
    private static long getWeeOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
