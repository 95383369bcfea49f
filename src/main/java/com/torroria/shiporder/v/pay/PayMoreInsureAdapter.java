/*
 * Shows a list of shipping-order records, each with a selection check and an editable insured
 * amount, and reports changes back through two callbacks. convert fills each row from its record:
 * the route, a description built by the goods, vehicle and price helpers, the payment and
 * transport labels, the portrait, a call button, the check icon and the amount field. Tapping a
 * row toggles the record's select flag, redraws the list and passes the new state to
 * SelectChangeListener. The amount is entered in units of ten thousand yuan and handled by
 * TxtWatcher, which caps it at 200, reports it through EditAbleListAdapterListener and recomputes
 * the row's premium. A partial rebind with a Double payload updates only that premium text.
 */
package com.torroria.shiporder.v.pay;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.pay.PayMoreInusranceListModel;
import com.torroria.common.utils.dialog.CommonDialogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class PayMoreInsureAdapter extends BaseQuickAdapter<PayMoreInusranceListModel.DataBean.RecordsBean, PayMoreInsureAdapter.ViewHolder> {
    Activity mActivity;
    /**
     * Receives the position and the amount for each non-empty edit; while it is null, edits do
     * nothing, and the premium text is not updated either.
     */
    private EditAbleListAdapterListener mlistener;

    /**
     * The data list goes to the base adapter. selectChangeListener must be non-null, because row
     * clicks call it without a check.
     */
    public PayMoreInsureAdapter(Activity activity, List<PayMoreInusranceListModel.DataBean.RecordsBean> data, SelectChangeListener selectChangeListener, EditAbleListAdapterListener listener) {
        super(R.layout.item_pay_order_insure, data);
        mActivity = activity;
        this.mSelectChangeListener = selectChangeListener;
        mlistener = listener;
    }

    @Override
    protected void convert(
            ViewHolder viewHolder, PayMoreInusranceListModel.DataBean.RecordsBean item) {
        if (item == null) {
            return;
        }

        // The layout position is captured here and handed to the watcher, which later uses it as
        // an index into getData().
        int position = viewHolder.getLayoutPosition();

        //线路
        viewHolder.setText(R.id.tvStartCity, item.getConfirmAddress());
        viewHolder.setText(R.id.tvEndCity, item.getUploadAddress());

        //字符拼接
        SpanUtils spanUtils = new SpanUtils()
                .append(item.getGoodsType())
                .append("  |  ")
                .append(getGoodClue(item.getGoodsNumTon(), item.getGoodsNumCube()) + " | ")
                .append((TextUtils.isEmpty(item.getCarType()) ? "车型不限" : item.getCarType()) + " | ")
                .append(getCarType(item.getCarLength(), item.getCarLengthMax()) + " | ")
                .append(getCountPriceType(item.getPriceUnit() + "", item.getPrice()));

        viewHolder.setText(R.id.tvDescription, spanUtils.create());

        viewHolder.setText(R.id.tvTime, "创建日期:" + item.getCreateTime());
        viewHolder.setText(R.id.tv_pay_type, getPayMethod(item.getPriceType()));
        viewHolder.setText(R.id.tvMoney, "运费:  " + item.getPayTotal() + "元");
        viewHolder.setText(cn.torroria.wallet.R.id.tvSettlementTime, "创建日期:" + item.getCreateTime());
        // The icon mirrors the record's select flag, which the row click toggles.
        viewHolder.setImageResource(cn.torroria.wallet.R.id.iv_check, item.isSelect() ? cn.torroria.wallet.R.drawable.icon_checked : cn.torroria.wallet.R.drawable.ic_uncheck);
        //图片加载
        if (!TextUtils.isEmpty(item.getHeadPortrait())) {
            ConfigModuleCommon.getSImageLoader().loadPortrait((CircleImageView) viewHolder.getView(cn.torroria.wallet.R.id.ivPortrait), item.getHeadPortrait(), viewHolder.getAdapterPosition());
        } else {
            ((CircleImageView)viewHolder.getView(cn.torroria.wallet.R.id.ivPortrait)).setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.ic_avatar_preview));
        }
        //车挂牌信息
        viewHolder.setText(R.id.tvCyzName, TextUtils.isEmpty(item.getCyzName()) ? "" : item.getCyzName());
        viewHolder.setText(R.id.tvPlateNumber, !TextUtils.isEmpty(item.getLicense()) ? item.getLicense() : "");
        viewHolder.setText(cn.torroria.wallet.R.id.tvStatus, getPayStatus(item.getFreightState()));
        viewHolder.setOnClickListener(R.id.ivCall, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogUtil.getInstance().showPhone(mActivity, item.getTel(), "否", "呼叫");
            }
        });
        viewHolder.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the record itself, so it survives view recycling. The
                // full notify redraws every row's check icon, and the listener then gets the new
                // state.
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
                mSelectChangeListener.onChanged(item.isSelect());
            }
        });
        // An input value of 0 counts as unset and is seeded from the record's amount in
        // ten-thousands, e.g. 123456 gives 12.35. A value typed as 0 is therefore re-seeded the
        // same way on the next bind.
        if (item.getInputValue() == 0) item.setInputValue(convertToWan(item.getAmount()));
        viewHolder.etAmount.setText(String.valueOf(item.getInputValue()));
        // Status 2 or 5 locks the amount field and any other status unlocks it. The enabled state
        // is set in both branches because holders are reused between records.
        if (item.getStatus() == 2 || item.getStatus() == 5) {
            viewHolder.etAmount.setEnabled(false);
        } else {
            viewHolder.etAmount.setEnabled(true);
        }

        // On a full bind the premium is amount times rate in yuan. The watcher reaches the same
        // figure from the entered ten-thousand value multiplied by 10000.
        viewHolder.tvTotal.setText(String.format(Locale.CHINA, "%.2f元", item.getAmount() * item.getRate()));
        // setContent points this holder's watcher at the current position. The watcher is attached
        // only while the field has focus, so the setText above does not trigger it on an unfocused
        // field.
        viewHolder.setContent(position);
    }

    private SelectChangeListener mSelectChangeListener;

    public SelectChangeListener getmSelectChangeListener() {
        return mSelectChangeListener;
    }

    public interface SelectChangeListener {
        void onChanged(boolean select);
    }

    public interface EditAbleListAdapterListener {
        /**
         * The amount is in ten-thousand yuan and has already been capped at 200.
         */
        void onEditTextChanged(int position, double amount);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // A non-empty payload list takes the short path: its first element must be a Double
        // premium, and it replaces only the total text. Otherwise the row is fully rebound through
        // convert.
        if (!payloads.isEmpty()) {
            double total = (double) payloads.get(0);
            holder.tvTotal.setText(String.format(Locale.CHINA, "%.2f元", total));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Any parse failure, including a null string, returns 0, which the watcher then warns about as
     * below the minimum.
     */
    private double stringToDouble(String string) {
        try {
            return Double.parseDouble(string);
        } catch (Exception e) {
            return 0d;
        }
    }

    public class ViewHolder extends BaseViewHolder {
        public EditText etAmount;
        public TextView tvTotal;
        /**
         * The holder keeps one watcher and re-points it on each bind rather than creating a new
         * one, so the instance removed on focus loss is the same one that was added on focus gain.
         */
        private TxtWatcher textWatcher;

        public ViewHolder(View view) {
            super(view);
            etAmount = view.findViewById(R.id.ev_input);
            tvTotal = view.findViewById(R.id.tv_total_preium);
            textWatcher = new TxtWatcher();
        }

        public void setContent(int position) {
            textWatcher.buildWatcher(position, tvTotal, etAmount);
            etAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Attaching on focus gain and detaching on focus loss means only edits made in
                    // the focused field reach the watcher, and programmatic text set during
                    // binding does not.
                    if (hasFocus) {
                        etAmount.addTextChangedListener(textWatcher);
                    } else {
                        etAmount.removeTextChangedListener(textWatcher);
                    }
                }
            });
        }
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public class TxtWatcher implements TextWatcher {
        private EditText editText;
        private TextView tvTotal;
        private int pos;

        /**
         * Must be called before the watcher is attached, since pos is later used to index
         * getData().
         */
        public void buildWatcher(int position, TextView tvPrice, EditText editText) {
            this.pos = position;
            this.tvTotal = tvPrice;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Empty text is ignored, so clearing the field neither notifies the listener nor
            // changes the premium.
            if (charSequence.length() > 0 && mlistener != null) {
                double amount = stringToDouble(charSequence.toString());
                // A value below 5 only warns and is still reported. A value above 200 warns, is
                // rewritten to 200 and is reported as 200. The rewrite re-enters this method with
                // "200", which passes both checks.
                if (amount < 5) {//5万-200万
                    ToastUtils.show("保额不能低于5万元");
                }
                if (amount > 200) {
                    ToastUtils.show("保额不能高于200万元");
                    editText.setText("200");
                    amount = 200;
                }
                mlistener.onEditTextChanged(pos, amount);
                // For example, a rate of 0.001 and an input of 50 give 0.001 × 10000 × 50 =
                // 500.00元.
                tvTotal.setText(String.format(Locale.CHINA, "%.2f元", getData().get(pos).getRate() * 10000 * amount));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Divides by 10000 and rounds half up to two decimals: 123456 gives 12.3456, then
     * round(1234.56) = 1235, then 12.35.
     */
    public static double convertToWan(double num) {
        return Math.round(num / 10000d * 100) / 100d;
    }

    /**
     * Rounds num's exact binary value half-up to two places, so 1.005 gives 1.0 because its stored
     * value is just under 1.005.
     */
    public static double doubleTo2(double num) {
        BigDecimal bigDecimal = new BigDecimal(num);
        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }
//------------------------------------私用方法区域-----------------------------//

    private String getGoodClue(String tonNum, String cubeNum) {
        // Empty counts become 0. Any other count must parse as a number.
        tonNum = TextUtils.isEmpty(tonNum) ? "0" : tonNum;
        cubeNum = TextUtils.isEmpty(cubeNum) ? "0" : cubeNum;

        // The "#.0" pattern prints zero as ".0" and 12 as "12.0", which is why the zero checks
        // below include ".0". Tons 12 with cubes 0 give 12.0吨, two nonzero counts give
        // tons吨/cubes方, and two zeros give an empty string.
        DecimalFormat decimalFormat = new DecimalFormat("#.0");
        tonNum = decimalFormat.format(Double.parseDouble(tonNum));
        cubeNum = decimalFormat.format(Double.parseDouble(cubeNum));

        if (TextUtils.isEmpty(tonNum) || "0".equals(tonNum) || "0.0".equals(tonNum) || ".0".equals(tonNum)) {
            if (TextUtils.isEmpty(cubeNum) || "0".equals(cubeNum) || "0.0".equals(cubeNum) || ".0".equals(cubeNum)) {
                return "";
            } else {
                return cubeNum + "方";
            }
        } else {
            if (TextUtils.isEmpty(cubeNum) || "0".equals(cubeNum) || "0.0".equals(cubeNum) || ".0".equals(cubeNum)) {
                return tonNum + "吨";
            } else {
                return tonNum + "吨/" + cubeNum + "方";
            }
        }
    }

    /**
     * 获取车长
     *
     * @param carLength    - 最小车长
     * @param carLengthMax - 最大车长
     * @return 车长
     */
    private String getCarType(String carLength, String carLengthMax) {
        carLength = TextUtils.isEmpty(carLength) ? "0" : carLength;
        carLengthMax = TextUtils.isEmpty(carLengthMax) ? "0" : carLengthMax;
        double length = Double.parseDouble(carLength);
        double max = Double.parseDouble(carLengthMax);
        // Length 0 with max 20 is the unlimited case. A max of 0, or a max equal to length, gives
        // one value such as 9.6米. Otherwise the result is a range, e.g. 4.2 and 9.6 give
        // 4.2米-9.6米.
        if (length == 0 && max == 20) { //不限
            return "车长不限";
        } else {
            if (max == 0) {
                return String.format("%s米", String.valueOf((float) length));
            } else {
                if (max == length) {
                    return String.format("%s米", String.valueOf((float) length));
                } else {
                    return String.format("%s米", String.valueOf((float) length)) + "-" + String.format("%s米", String.valueOf(max));
                }
            }
        }
    }

    /**
     * 运费类型
     *
     * @param priceType 1/元/吨，2/元/方，3/元/趟，4/电议
     * @param price     按量运费
     */
    private String getCountPriceType(String priceType, String price) {
        // priceType arrives as the unit code in string form. An unmatched code, including an empty
        // one, returns an empty string and ignores the price.
        priceType = TextUtils.isEmpty(priceType) ? "" : priceType;
        price = TextUtils.isEmpty(price) ? "" : price;
        String priceDescribe = "";
        if ("4".equals(priceType)) {
            priceDescribe = "电议";
        } else if ("3".equals(priceType)) {
            priceDescribe = price + "元/趟";
        } else if ("2".equals(priceType)) {
            priceDescribe = price + "元/方";
        } else if ("1".equals(priceType)) {
            priceDescribe = price + "元/吨";
        }
        return priceDescribe;
    }

    /**
     * 付费方式
     *
     * @param payType 0/先付费，1/预付费，2/后付费
     */
    private String getPayMethod(String payType) {
        // Any code other than 0, 1 or 2, including an empty one, gives an empty label.
        payType = TextUtils.isEmpty(payType) ? "" : payType;
        String tips = "";
        if ("0".equals(payType)) {
            tips = "先付费";
        } else if ("1".equals(payType)) {
            tips = "预付费";
        } else if ("2".equals(payType)) {
            tips = "后付费";
        }
        return tips;
    }

    /**
     * 运输状态
     *
     * @param status 0/待装货 1/运输中 2/已完成 3/已取消
     */
    private String getPayStatus(String status) {
        // Any code outside 0 to 3, including an empty one, gives an empty status text.
        status = TextUtils.isEmpty(status) ? "" : status;
        String tips = "";
        if ("0".equals(status)) {
            tips = "待装货";
        } else if ("1".equals(status)) {
            tips = "运输中";
        } else if ("2".equals(status)) {
            tips = "已完成";
        } else if ("3".equals(status)) {
            tips = "已取消";
        }
        return tips;
    }


}
