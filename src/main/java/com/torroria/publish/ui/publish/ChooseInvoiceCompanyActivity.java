/*
 * Lets the user search invoicing companies by name and pick one. Each non-empty edit of the name
 * box asks the presenter for matches, which return through getInvoiceCompanyList into the list.
 * Tapping a row opens ChooseInvoiceCompanyDetailsActivity for that company. When that screen
 * returns RESULT_OK, its "modified_data" bean is passed on as "final_data" to the caller that used
 * start(), and this screen closes. The contract's detail and save callbacks are left empty here.
 */
package com.torroria.publish.ui.publish;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.publish.R;
import com.torroria.publish.model.IncoiceCompanyInfoModel;
import com.torroria.publish.model.InvoiceCompanyListModel;

import java.util.ArrayList;
import java.util.List;

public class ChooseInvoiceCompanyActivity extends BaseActivity<ChooseInvoiceCompanyContract.P>
        implements ChooseInvoiceCompanyContract.V {

    /**
     * Request code used by start(). The caller must check for it in its own onActivityResult to
     * read the "final_data" extra.
     */
    public static int REQUEST_CODE_CHOOSEINVOICE = 10119;


    QMUITopBarLayout toolbar;
    EditText etCompanyName;
    RecyclerView recyclerView;

    private CompanyAdapter companyAdapter;


    /**
     * Launches for a result rather than plainly, because the chosen company comes back through the
     * result intent.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChooseInvoiceCompanyActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_CHOOSEINVOICE);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.act_choose_invoice_company;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.setTitle("开票主体");
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // The presenter must be set before the text watcher below can fire, since afterTextChanged
        // calls getP().
        setP(new ChooseCompanyPresenter(this));
        etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change sends a new query with the full current text: typing "AB" sends "A"
                // and then "AB". Clearing the box sends nothing and leaves the last results on
                // screen.
                if (!TextUtils.isEmpty(s.toString())){
                    getP().getInvoiceCompany(s.toString());
                }

            }
        });
        companyAdapter = new CompanyAdapter(new ArrayList<>());
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so the position maps into the list last
                // passed to setNewData.
                InvoiceCompanyListModel.DataBean.VoBean voBean = (InvoiceCompanyListModel.DataBean.VoBean) adapter.getData().get(position);
                ChooseInvoiceCompanyDetailsActivity.start(ChooseInvoiceCompanyActivity.this,voBean);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(companyAdapter);
    }


    @Override
    public void getInvoiceCompanyList(List<InvoiceCompanyListModel.DataBean.VoBean> voBeans) {
        // Replaces the whole list. The presenter passes null when the response holds no list.
        companyAdapter.setNewData(voBeans);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the details screen ends this screen. Backing out of the
        // details screen leaves the search open for another choice.
        if (requestCode==ChooseInvoiceCompanyDetailsActivity.REQUEST_CODE_CHOOSEINVOICE_DETAILS&&resultCode== Activity.RESULT_OK){
          InvoiceCompanyListModel.DataBean.VoBean voBean = (InvoiceCompanyListModel.DataBean.VoBean) data.getSerializableExtra("modified_data");
          Intent intent = new Intent();
          intent.putExtra("final_data", voBean);
          setResult(Activity.RESULT_OK,intent);
          finish();
        }
    }

    @Override
    public ChooseInvoiceCompanyContract.P getHostPresenter() {
        return null;
    }

    @Override
    public ChooseInvoiceCompanyContract.V getHostView() {
        return null;
    }

    @Override
    public void updateInvoiceCompanyResult(ApiModel apiModel) {

    }

    @Override
    public void getInvoiceCompanyDetails(IncoiceCompanyInfoModel incoiceCompanyInfoModel) {

    }

    private class CompanyAdapter extends BaseQuickAdapter<InvoiceCompanyListModel.DataBean.VoBean, BaseViewHolder> {

        public CompanyAdapter(List<InvoiceCompanyListModel.DataBean.VoBean> data) {
            super(R.layout.item_company, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InvoiceCompanyListModel.DataBean.VoBean item) {
            // Rows are recycled, so an empty name must still overwrite the text, or a reused row
            // would show the previous company's name.
            if (!TextUtils.isEmpty(item.getBusinessName())) {
                helper.setText(R.id.name, item.getBusinessName());
            } else {
                helper.setText(R.id.name, "");
            }
        }
    }
}
