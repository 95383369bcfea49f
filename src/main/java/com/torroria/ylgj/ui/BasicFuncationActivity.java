/*
 * Screen that shows an advert banner above a list of driver entries, with a "check more" button
 * that opens an agreement dialog. afterCreate configures the banner and the list first, then
 * starts the advert and driver requests, whose callbacks fill those views. On a successful
 * response the banner shows the advert images; on any other response or an error it is hidden.
 * Agreeing in the dialog stores false under this class's TAG in the default shared preferences,
 * opens SplashActivity and closes this screen; disagreeing only dismisses the dialog.
 */
package com.torroria.ylgj.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.lorsalix.capa.CapaLayout;
import com.luck.picture.lib.tools.ScreenUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.util.ViewUtil;
import com.pelvotia.base.widget.recyclerview.decoration.DefaultItemDecoration;
import com.torroria.android.ylgj.R;
import com.torroria.app.App;
import com.torroria.ylgj.adapter.SourceListAdapter;
import com.torroria.ylgj.android.SplashActivity;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.model.HomeFragmentAdvertPayload;
import com.torroria.ylgj.model.driver.BasicFuncationDriverListModel;
import com.torroria.ylgj.model.driver.DriverResult;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.view.dialog.AgreeDialogFragment;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能介绍：
 */
public class BasicFuncationActivity extends BaseActivity {
    public static String TAG = BasicFuncationActivity.class.getSimpleName();
    SimpleToolBar toolbar;
    Banner mNewBanner;
    RecyclerView rvDriveList;
    CapaLayout stateLayout;
    TextView content;

    private int pageSize = 12;
    private int pageNumber = 1;
    /**
     * Starts with an empty list; setNewData later replaces its contents as a whole.
     */
    SourceListAdapter<DriverResult.DataBean.RowsBean> adapter = new SourceListAdapter<DriverResult.DataBean.RowsBean>(this, new ArrayList<>());
    AgreeDialogFragment agreeDialogFragment = AgreeDialogFragment.newInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.act_basic_funcation;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The image loader and the adapter are set before the requests start, so their callbacks
        // find the views ready.
        initBanner();
        initDataList();
        fetchAdverts();
        getAttentionData();
        agreeDialogFragment.setOnAgreeListener(new AgreeDialogFragment.OnAgreeListener() {
            @Override
            public void onAgree() {
                // The key is the class's simple name, "BasicFuncationActivity".
                PreferenceManager.getDefaultSharedPreferences(App.Companion.getInstance()).edit().putBoolean(TAG,false).apply();
                Intent intent = new Intent(BasicFuncationActivity.this, SplashActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void disAgree() {
                agreeDialogFragment.dismiss();
            }
        });
        findViewById(R.id.check_more).setOnClickListener(v -> {
            agreeDialogFragment.show(getSupportFragmentManager(), AgreeDialogFragment.TAG);

        });
    }

    private void fetchAdverts() {
        bind(getDataLayer().getFreightDataSource().getMallAdvertList(5, 2))
                .subscribe(new SimpleNextObserver<HomeFragmentAdvertPayload>() {
                    @Override
                    public void onNext(HomeFragmentAdvertPayload data) {
                        // Only code 200 switches the state layout to content and shows the banner,
                        // with one image URL per advert in list order.
                        if (200 == data.getCode()) {
                            stateLayout.toContent();
                            mNewBanner.setVisibility(View.VISIBLE);
                            List<HomeFragmentAdvertPayload.DataBean> lists = data.getData();
                            List<String> images = new ArrayList<>();
                            for (int i = 0; i < lists.size(); i++) {
                                images.add(lists.get(i).getImgUrl());
                            }
                            mNewBanner.setImages(images);
                            mNewBanner.start();
                        } else {
                            mNewBanner.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request hides the banner in the same way as a non-200 code.
                        mNewBanner.setVisibility(View.GONE);
                    }
                });
    }

    private void initBanner() {
        ViewUtil.resizeByRatio(mNewBanner, 2.5F, 1);
        mNewBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                // FIT_XY stretches each image to fill its slot; Glide loads whatever object the
                // banner passes in, here the URL strings from fetchAdverts.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(imageView.getContext()).load(o).into(imageView);
            }
        });
    }

    private void initDataList() {
        // 列表嵌套在外层滚动容器中，禁用自身的纵向滚动
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.get()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The minimum height is the display height, so the list fills at least one screen even
        // when it is short or empty.
        Display display = getWindowManager().getDefaultDisplay();
        rvDriveList.setMinimumHeight(display.getHeight());
        // Together with canScrollVertically returning false, this leaves all scrolling to the
        // outer container.
        rvDriveList.setNestedScrollingEnabled(false);
        rvDriveList.setLayoutManager(layoutManager);
        // Draws a 1 dp divider in #eeeeee that spans the screen width.
        rvDriveList.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#eeeeee"), ScreenUtils.getScreenWidth(this), SizeUtils.dp2px(1), true, true));
        rvDriveList.setAdapter(adapter);
    }

    private void getAttentionData() {
        bind(getDataLayer().getFreightDataSource().getBasicDriveInfo()).subscribe(new SimpleNextObserver<BasicFuncationDriverListModel>() {
            @Override
            public void onNext(BasicFuncationDriverListModel data) {
                // The list is replaced only when state is 0 and data is non-null; otherwise it
                // keeps its current items.
                if (data != null && data.getState() == 0 && data.getData() != null) adapter.setNewData(data.getData());
            }

            @Override
            public void onError(Throwable t) {
                // Errors get only the default handling of SimpleNextObserver; the list is left
                // unchanged.
                super.onError(t);
            }
        });
    }


}
