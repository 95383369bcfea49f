/*
 * Hosts the message center screen, with two tabs that switch one container between a
 * GoodsMessageInfor list and a SystemMessage list. Each fragment is created and added the first
 * time its tab is chosen; after that it is only hidden and shown, so both keep their loaded rows.
 * The toolbar's right action marks all messages read on the server and, on success, emits events
 * that the lists receive to reload page 1. The screen also turns the "show" and "hide" events the
 * lists emit while deleting into a loading dialog.
 */
package com.torroria.ylgj.android.infocenterfra;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.PathConstants;
import com.torroria.ylgj.android.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class MessageCenterActivity extends BaseActivity implements View.OnClickListener, PathConstants {

    private TextView btSystemmesss, btGoodsmess;
    private ImageView cursorLeft, cursorRight;
    protected FragmentManager fragmentManager;
    private Fragment systemmessFragment, goodsmessFragment;
    /**
     * The tab to open first: 1 is the goods list and 2 is system messages. init overwrites it from
     * the "INDEX" extra, defaulting to 1.
     */
    @Autowired(name = "INDEX")
    int mIndex = 1;
    /**
     * Assigned by the MessageCenterActivity_ViewBinding constructor.
     */
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fra_infocenter_new);

        fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager may already hold fragments under
        // these tags. Reusing them here keeps setTabSelection from adding a second copy.
        goodsmessFragment = fragmentManager.findFragmentByTag("goodsmess");
        systemmessFragment = fragmentManager.findFragmentByTag("systemmess");
        init();

    }

    private void init() {
        mIndex = getIntent().getIntExtra("INDEX", 1);
        initViews();
        initEvent();
        setTabSelection(mIndex);
        initToolbar();
    }

    private void initEvent() {
        btSystemmesss.setOnClickListener(this);
        btGoodsmess.setOnClickListener(this);
    }

    private void initViews() {
        btSystemmesss = (TextView) findViewById(R.id._btn_right);
        btGoodsmess = (TextView) findViewById(R.id._btn_left);
        cursorLeft = (ImageView) findViewById(R.id.cursor_left);
        cursorRight = (ImageView) findViewById(R.id.cursor_right);
    }

    private void initToolbar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "消息中心");
        mToolBar.rightChildText("全部已读");
        mToolBar.rightIcon(R.drawable.ic_all_read);
        mToolBar.getTvRightChild().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAllMessage();
            }
        });
    }

    /**
     * 一键已读
     */
    private void updateAllMessage() {
        // With no user id, nothing is requested and no feedback is shown.
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId()))
            return;
        bind(getDataLayer().getFreightDataSource().updateAllMessage(ConfigModuleCommon.getSUser().getUserId()))
                .subscribe(new SimpleObservable<BaseResp>() {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        // The server's message is shown for any reply, but only state 0 counts as
                        // success and triggers the two refresh events.
                        ToastUtils.show(baseResp.getMessage());
                        if (baseResp.getState() == 0) {
                            //刷新消息提示显示
                            Apollo.emit("refresh_state");
                            //刷新数据
                            Apollo.emit("REFRESH_MESSAGE_STATUS");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // _btn_left selects tab 1 (goods) and _btn_right selects tab 2 (system), matching the
        // fields bound in initViews.
        switch (v.getId()) {
            case R.id._btn_left:
                setTabSelection(1);
                break;
            case R.id._btn_right:
                setTabSelection(2);
                break;
        }
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {

        if (goodsmessFragment != null) {
            transaction.hide(goodsmessFragment);
        }
        if (systemmessFragment != null) {
            transaction.hide(systemmessFragment);
        }

    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index 每个tab页对应的下标。1表示货源消息，2表示系统消息。
     */
    private void setTabSelection(int index) {
        // Cases 1 and 2 overwrite resetTab's colors. Those colors stay only for an index other
        // than 1 or 2, where every fragment is hidden and nothing is shown.
        resetTab();

        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Both fragments are hidden before one is shown, so exactly one is visible and neither is
        // removed. Switching tabs therefore keeps each list's rows and page number.
        hideFragments(transaction);
        switch (index) {
            case 1:
                btGoodsmess.setTextColor(getResources().getColor(R.color.bg_orange));
                btSystemmesss.setTextColor(getResources().getColor(R.color.bg_dark));
                cursorLeft.setVisibility(View.VISIBLE);
                cursorRight.setVisibility(View.INVISIBLE);
                // The tag lets onCreate find this fragment again after the activity is recreated.
                if (goodsmessFragment == null) {
                    // 如果GoodsmessFragment为空，则创建一个并添加到界面上
                    goodsmessFragment = new GoodsMessageInfor();
                    transaction.add(R.id.fra_infocenter_content_new, goodsmessFragment, "goodsmess");
                } else {
                    // 如果GoodsmessFragment不为空，则直接将它显示出来
                    transaction.show(goodsmessFragment);
                }
                break;
            case 2:
                // 当点击了系统消息tab时，改变控件的图片和文字颜色
                cursorLeft.setVisibility(View.INVISIBLE);
                cursorRight.setVisibility(View.VISIBLE);
                btGoodsmess.setTextColor(getResources().getColor(R.color.bg_dark));
                btSystemmesss.setTextColor(getResources().getColor(R.color.bg_orange));
                if (systemmessFragment == null) {
                    // 如果SystemmessFragment为空，则创建一个并添加到界面上
                    systemmessFragment = new SystemMessage();
                    transaction.add(R.id.fra_infocenter_content_new, systemmessFragment, "systemmess");
                } else {
                    // 如果SystemmessFragment不为空，则直接将它显示出来
                    transaction.show(systemmessFragment);
                }
                break;

            default:
                break;
        }
        transaction.commit();
    }

    private void resetTab() {

        btGoodsmess.setTextColor(Color.rgb(252, 154, 97));
        btSystemmesss.setTextColor(Color.BLACK);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing for the analytics SDK starts here and ends in onPause, so each visit is
        // measured from resume to pause.
        MobclickAgent.onPageStart("消息中心");
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("消息中心");
        MobclickAgent.onPause(this);
    }

    /**
     * 显示加载框
     */
    @Receive("show")
    public void showDialog() {
        showLoadingDialog("");
    }

    /**
     * 隐藏加载框
     */
    @Receive("hide")
    public void hideDialog() {
        hideLoadingDialog();
    }

    @Override
    protected String getPageName() {
        return "消息中心";
    }
}
