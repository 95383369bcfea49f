/*
 * Shows one wallet transaction. start passes the record id in the Intent, and initView creates a
 * WalletRecordDetailPresenter and asks it for that record. The presenter answers through
 * onPockectResult, which fills the text views only when the response state is 0 and data is
 * present. The views are assigned by WalletRecordDetailActivity_ViewBinding.
 */
package cn.torroria.wallet.ui.record;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.pocket.PocketDetailBean;

import com.torroria.common.ui.toolbar.BaseToolbarActivity;

public class WalletRecordDetailActivity extends BaseToolbarActivity<cn.torroria.wallet.ui.record.WalletRecordsContract.P> implements cn.torroria.wallet.ui.record.WalletRecordsContract.V {
    TextView tvMoney;
    TextView tvStatus;
    TextView tvTime;
    TextView tvBalance;
    TextView tvWaterType;
    TextView tvNum;
    TextView tvEx;
    TextView tvCz;


    public static void start(Context context, String id) {
        Intent intent = new Intent(context, WalletRecordDetailActivity.class);
        intent.putExtra("id", id);
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as the application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_wallet_record_info;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("零钱明细");
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter is set before the intent is read so that getP() below can return it.
        setPresenter(new WalletRecordDetailPresenter(WalletRecordDetailActivity.this));
        // With no Intent nothing is requested and the views keep their layout defaults.
        if (getIntent() == null) {
            return;
        }
        String id = getIntent().getStringExtra("id");

        if (getP() != null) {
            getP().getPocketDetail(id);
        }
    }

    private void initData(PocketDetailBean.DataBean data) {
        String dealMoney = data.getDealMoney();
        tvMoney.setText(dealMoney);
        tvWaterType.setText(data.getDealType());
        tvTime.setText(data.getCreateTime());
        tvNum.setText(data.getSerialNo());
        tvEx.setText(data.getResult());
        tvStatus.setText(data.getPayType());
    }

    @Override
    public void onPockectResult(PocketDetailBean pocketDetailBean) {
        if (pocketDetailBean == null) {
            return;
        }
        // Any other state is ignored, with no message to the user.
        if (pocketDetailBean.getState() == 0) {
            if (pocketDetailBean.getData() == null) {
                return;
            }
            initData(pocketDetailBean.getData());
        }
    }
}
