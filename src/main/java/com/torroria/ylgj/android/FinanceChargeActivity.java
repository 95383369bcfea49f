/*
 * Lets the user look up accounts by phone number and open a recharge screen for a chosen result.
 * The search button checks the trimmed input, then searchPh asks the freight data source for
 * matching users. Each response replaces the contents of dataBeanList, which SearchUserAdapter
 * uses as its backing list, so notifyDataSetChanged is enough to refresh the RecyclerView. Tapping
 * a row passes that row's DataBean to FinanceChargeDetailsActivity. The view fields are assigned
 * from outside by FinanceChargeActivity_ViewBinding, and afterCreate dereferences them, so they
 * must be bound first.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.model.SearchUserFromPhoneResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FinanceChargeActivity extends BaseActivity {

    SimpleToolBar toolbar;
    EditText phoneNumber;
    TextView search;
    RecyclerView list;

    private SearchUserAdapter searchUserAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_finance_charge;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Created before the adapter below so both refer to the same list instance; searchPh
        // changes it in place rather than replacing it.
        dataBeanList = new ArrayList<>();
        toolbar.backMode(this,"账户搜索");

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before validating, so it closes even when the input is
                // rejected.
                closeInput();
                String phone = phoneNumber.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    showToast("请输入手机号码");
                    return;
                }
                // Only the length is checked: any trimmed string of exactly 11 characters passes,
                // digits or not, while a 10-character entry is rejected here.
                if (phone.length()!= 11){
                    showToast("请输入正确的手机号码");
                    return;
                }
                searchPh(phone);
            }
        });

        searchUserAdapter = new SearchUserAdapter(dataBeanList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(searchUserAdapter);
        searchUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's data at the clicked position, which is the
                // same dataBeanList.
                FinanceChargeDetailsActivity.actionFinanceChargeActivity(FinanceChargeActivity.this,
                        (SearchUserFromPhoneResult.DataBean) adapter.getData().get(position));
            }
        });
    }

    private void searchPh(String phone) {
        bind(getDataLayer().getFreightDataSource().getUserFromPhone(phone)).subscribe(
                new SimpleNextObserver<SearchUserFromPhoneResult>() {
                    @Override
                    public void onNext(SearchUserFromPhoneResult t) {
                        // The list is cleared for every response, so a failed or empty search also
                        // removes the previous results.
                        dataBeanList.clear();
                        // Results are shown only when state is 0 and data is non-empty; otherwise
                        // the server message is shown, so a state of 0 with an empty list still
                        // shows message.
                        if (t.state == 0 && t.data != null && t.data.size() > 0) {
                            dataBeanList.addAll(t.data);
                        } else {
                            showToast(t.message);
                        }
                        searchUserAdapter.notifyDataSetChanged();
                    }
                }
        );
    }

    /**
     * Backing list shared with searchUserAdapter; assigned in afterCreate.
     */
    List<SearchUserFromPhoneResult.DataBean> dataBeanList;
    class SearchUserAdapter extends BaseQuickAdapter<SearchUserFromPhoneResult.DataBean, BaseViewHolder> {

        public SearchUserAdapter(List<SearchUserFromPhoneResult.DataBean> data) {
            super(R.layout.item_financecharge_searchlist, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchUserFromPhoneResult.DataBean item) {
            CircleImageView iv = helper.getView(R.id.iv_tx);
            if (!TextUtils.isEmpty(item.headPortrait)) {
                Glide.with(FinanceChargeActivity.this).load(item.headPortrait).into(iv);
            } else {
                Glide.with(FinanceChargeActivity.this).load(R.mipmap.ic_avatar_preview).into(iv);
            }
            TextView type = (TextView) helper.getView(R.id.type);
            if (!TextUtils.isEmpty(item.userType)) {
                if ("0".equals(item.userType)) {
                    type.setText("司机");
                } else if ("1".equals(item.userType)) {
                    type.setText("货主");
                }
            }
            if (!TextUtils.isEmpty(item.userName)) {
                helper.setText(com.torroria.common.R.id.name, item.userName);
            } else {
                // Writes empty text explicitly because row views are reused, so a missing name
                // would otherwise keep a previous row's value.
                helper.setText(com.torroria.common.R.id.name,"");
            }
            if (!TextUtils.isEmpty(item.userTel)) {
                helper.setText(R.id.tel,item.userTel);
            }else{
                helper.setText(R.id.tel,"");
            }
        }
    }

    /**
     * Hides the keyboard only when the window already has a decor view; peekDecorView returns null
     * rather than creating one.
     */
    protected void closeInput() {
        if (getWindow().peekDecorView() != null) {
            KeyboardUtils.hideSoftInput(this);
        }
    }
}
