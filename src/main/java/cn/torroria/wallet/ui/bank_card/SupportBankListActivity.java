/*
 * Shows each supported bank's name in a plain ListView. initView binds an ArrayAdapter to
 * mBankNames, shows the loading state and asks the activity's own WalletDataController for the
 * list. The answer refills mBankNames and switches the page to content, empty or error, and
 * onDestroy stops the controller's tasks.
 */
package cn.torroria.wallet.ui.bank_card;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.List;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.SupportBankListResult;
import cn.torroria.wallet.ui.WalletDataController;

/**
 * Lists the banks a card can be bound from (pay/allinpay/api/v2/bankList); opened from the
 * "支持银行" button of {@link AddBankCardActivity}.
 */
public class SupportBankListActivity extends BaseToolbarActivity<SP> {

    /**
     * Owned by this activity alone, so onDestroy can stop all of its tasks.
     */
    private final WalletDataController mDataController = new WalletDataController();
    private ArrayAdapter<String> mAdapter;
    /**
     * Backing list of mAdapter. The adapter keeps this same list, so clearing and refilling it and
     * then calling notifyDataSetChanged redraws the rows.
     */
    private final List<String> mBankNames = new ArrayList<>();

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_support_bank_list;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("支持银行");
    }

    @Override
    protected void initView() {
        super.initView();
        ListView listView = findViewById(R.id.lv_support_bank);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mBankNames);
        listView.setAdapter(mAdapter);
        showLoading();
        mDataController.getAllSupportBank(new SimpleNextObserver<SupportBankListResult>() {
            @Override
            public void onNext(SupportBankListResult result) {
                mBankNames.clear();
                if (result != null && result.getData() != null) {
                    for (SupportBankListResult.DataBean bean : result.getData()) {
                        mBankNames.add(bean.getBankName());
                    }
                }
                mAdapter.notifyDataSetChanged();
                // A null result, null data or an empty list all end on the empty state rather than
                // content.
                if (mBankNames.isEmpty()) {
                    showEmpty();
                } else {
                    showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showError(e);
            }
        });
    }

    @Override
    protected String getPageName() {
        return "支持银行列表";
    }

    @Override
    protected void onDestroy() {
        // Stops the controller's pending tasks before the activity is torn down.
        mDataController.destroyAllTask();
        super.onDestroy();
    }
}
