/*
 * Base for activities that show a QMUI top bar above their content, plus a shimmer empty, loading
 * and error overlay. setContentView wraps the subclass layout in the toolbar container inside a
 * new FrameLayout root. It must therefore run before initToolbar and initView, which look up the
 * top bar and attach the overlay to the content container. Each show method delegates to
 * emptyView, so initView must have run first.
 */
package com.torroria.common.ui.toolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.StatusBarUtil;
import com.pelvotia.base.widget.emptyview.SEmptyView;
import com.pelvotia.base.widget.emptyview.ShimmerEmptyView;
import com.torroria.common.R;

public abstract class BaseToolbarActivity<P extends SP> extends BaseActivity<P>
        implements BaseToolbarV, View.OnClickListener {

    public SEmptyView emptyView;
    public QMUITopBarLayout toolbar;
    public FrameLayout contentContainer;

    @Override
    protected void initToolbar() {

        toolbar = findViewById(R.id.topBar);

        StatusBarUtil.immersive(getHostActivity());

        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);

        // The back button reports to onClick, which turns it into onBackPressed.
        toolbar.addLeftBackImageButton().setOnClickListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The current mRootView supplies only layout parameters here; attach is false and
        // mRootView is replaced below.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_container_toolbar, mRootView, false);
        contentContainer = view.findViewById(R.id.b_content_container);
        View childView = LayoutInflater.from(this).inflate(layoutResID, null, false);
        // Index 0 places the subclass layout beneath any other children already in the container.
        contentContainer.addView(childView, 0);
        mRootView = new FrameLayout(this);
        mRootView.setId(R.id.ActivityContainerId);
        mRootView.addView(view);
        // Calls the View overload, not this method, so there is no recursion.
        setContentView(mRootView);
    }

    @Override
    protected void initView() {
        initEmptyView();
    }

    protected void initEmptyView() {
        emptyView = new ShimmerEmptyView(getHostActivity());
        // The activity is the overlay's click listener, so retry clicks arrive at
        // onEmptyOrErrorClick and onButtonClick, which both switch to loading whatever isEmpty is.
        emptyView.setEmptyViewClickListener(this);
        emptyView.attach(contentContainer);
    }

    @Override
    public void onClick(View v) {
        if (R.id.qmui_topbar_item_left_back == v.getId()) {
            onBackPressed();
        }
    }

    @Override
    public void onEmptyOrErrorClick(boolean isEmpty) {
        showLoading();
    }

    @Override
    public void onButtonClick(boolean isEmpty) {
        showLoading();
    }

    @Override
    public void showLoading() {
        emptyView.showLoading();
    }

    @Override
    public void showContent() {
        emptyView.showContent();
    }

    @Override
    public void showEmpty() {
        emptyView.showEmpty();
    }

    @Override
    public void showError(Throwable throwable) {
        // A null throwable falls back to the default network error text; a throwable without a
        // message passes null on.
        showError(throwable != null ? throwable.getMessage() : StringUtils.getString(R.string.net_error_message_default));
    }

    @Override
    public void showError(String msg) {
        emptyView.showError(msg);
    }
}
