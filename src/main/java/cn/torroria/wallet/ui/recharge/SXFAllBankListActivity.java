/*
 * Activity that shows a screen for choosing an opening bank; its fields are filled by its view
 * binding, and tapping the delete icon empties the search field.
 */
package cn.torroria.wallet.ui.recharge;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import cn.torroria.wallet.R;

import com.torroria.common.ui.toolbar.BaseToolbarActivity;

public class SXFAllBankListActivity extends BaseToolbarActivity {

    EditText etContent;
    ImageView ivDelete;
    RecyclerView bankList;

    @Override
    protected int setLayoutResId() {
        return R.layout.act_company_choose_bank;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("开户行选择");
    }


    /**
     * Called by the binding's delete-icon listener.
     */
    public void onViewClicked() {
        etContent.setText("");
    }
}
