package cn.torroria.mall.library.ui.job;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.JobResult;
import cn.torroria.mall.library.bean.MallJobListResult;
import cn.torroria.mall.library.ui.common.SimpleListDialogFragment;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.view.WebViewDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Dialog listing job posts page by page, with a tappable banner header and a bottom button for
 * posting a new job.
 */
public class JobListDialogFragment extends SimpleListDialogFragment<JobResult> implements View.OnClickListener {
    public static final String TAG = JobListDialogFragment.class.getSimpleName();

    @Override
    protected void onInitBottomButton(Button bottomButton) {
        bottomButton.setText("发布招聘");
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown with the host's fragment manager, not the child manager, so this dialog is
                // not tied to this fragment's lifecycle.
                new JobRecruitDialogFragment().show(getFragmentManager(), null);
            }
        });
    }

    @Override
    protected void onInitToolbar(SimpleToolBar toolbar) {
        toolbar.backMode(this, "招聘");
        toolbar.getTvRight().setText("发布记录");
        toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryLogIn();
            }
        });
    }

    /**
     * When not logged in, this only opens the login page; the record list is not opened after
     * login completes.
     */
    private void tryLogIn() {
        if (!AuthUtil.getAuthProvider().isLogin()) {
            AuthUtil.getAuthProvider().showLoginPage();
        } else {
            new JobRecordListDialogFragment().show(getFragmentManager(), null);
        }
    }

    @Override
    protected BaseQuickAdapter<JobResult, BaseViewHolder> getContentAdapter() {
        Adapter adapter = new Adapter(R.layout.torroria_item_mall_job, new ArrayList<JobResult>());
        FragmentActivity activity = getActivity();
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.drawable.ic_mall_job_header_ad2);
        int width = ScreenUtils.getScreenWidth();
        // Banner height is screen width divided by 2.5, truncated; for example, a 1080-pixel-wide
        // screen gives 432.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width, (int) (ScreenUtils.getScreenWidth() / 2.5)));
        adapter.addHeaderView(imageView);
        // This fragment is the listener, so onClick below handles taps on this banner.
        imageView.setOnClickListener(this);
        return adapter;
    }

    @Override
    protected void onItemClicked(JobResult jobResult) {
        // The child fragment manager ties the detail dialog to this fragment.
        JobDetailDialogFragment.newInstance(jobResult).show(getChildFragmentManager(), JobDetailDialogFragment.TAG);
    }

    @Override
    protected Observable<List<JobResult>> getSourceObservable(int pageIndex, int pageSize) {
        return getMallService()
                .getJobList(pageIndex, pageSize)
                .map(new Function<MallJobListResult, List<JobResult>>() {
                    @Override
                    public List<JobResult> apply(MallJobListResult mallJobListResult) throws Exception {
                        return mallJobListResult.getData();
                    }
                });
    }

    public static JobListDialogFragment newInstance() {
        Bundle args = new Bundle();
        JobListDialogFragment fragment = new JobListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the header banner is registered with this listener, so the view is not checked.
     */
    @Override
    public void onClick(View v) {
        WebViewDialogFragment.newInstance(MallConfig.get().getNoBaseUrl() + "ylh-api/page/ssdDriverProtocol.html", "招聘")
                .show(getChildFragmentManager(), WebViewDialogFragment.TAG);
    }

    private class Adapter extends BaseQuickAdapter<JobResult, BaseViewHolder> {

        Adapter(int layoutResId, List<JobResult> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, JobResult item) {
            helper.setText(R.id.tv_company, item.getCompanyName());
            // Update time is read as epoch milliseconds, as java.util.Date(long) expects, and
            // shown as a local calendar date.
            helper.setText(R.id.tv_today, new DateTime(new Date(item.getUpdateTime())).toString("yyyy-MM-dd"));
            helper.setText(R.id.tv_address, item.getAddress());
            helper.setText(R.id.ll_job, item.getJobName());
            helper.setText(R.id.tv_education, item.getExplanation());
            // For example, wages 3000 and 5000 give "3000-5000元/月".
            helper.setText(R.id.tv_salary, String.format("%s-%s元/月", item.getWagesLow(), item.getWagesHigh()));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
