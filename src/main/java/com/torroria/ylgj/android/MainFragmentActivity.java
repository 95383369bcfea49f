package com.torroria.ylgj.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.torroria.route.path.wallet.WalletMainRoute;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.LoginActivityRouter;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.router.ylgj.publish.PublishRouterPath;
import com.torroria.common.router.ylgj.shiporder.SourceDetailRoute;
import com.torroria.new_ylgj.base.SActivityManager;

/**
 * The main screen (route /app/main): a bottom RadioGroup switches five tabs (home, goods, orders,
 * mall, mine) in one container, and the centre button {@link #rbPublish} opens the publish screen
 * instead of a tab. The tabs' fragments are made at start and are then only hidden and shown, so
 * each keeps its state.
 */
public class MainFragmentActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private static final String TAG = "MainFragmentActivity";
    /** An H5 page to open on top of the main screen (push type 6). */
    public static final String EXTRA_URL = "EXTRA_URL";
    /** Whether that page needs a signed-in user. */
    public static final String EXTRA_NEED_LOGIN = "EXTRA_NEED_LOGIN";
    /** The tab to show, one of the TAB_ values. */
    public static final String EXTRA_TAB = "EXTRA_TAB";

    public static final int TAB_HOME = 0;
    public static final int TAB_GOODS = 1;
    public static final int TAB_ORDERS = 2;
    public static final int TAB_MALL = 3;
    public static final int TAB_MINE = 4;

    private static final int[] TAB_IDS = {R.id.rb_main_home, R.id.rb_main_goods,
            R.id.rb_main_orders, R.id.rb_main_mall, R.id.rb_main_mine};
    private static final String[] TAB_TAGS = {"main_tab_home", "main_tab_goods",
            "main_tab_orders", "main_tab_mall", "main_tab_mine"};
    private static final String STATE_TAB = "STATE_TAB";
    private static final long EXIT_INTERVAL = 2000;

    /** Bound by MainFragmentActivity_ViewBinding. */
    RadioButton rbPublish;

    private RadioGroup mRgTabs;
    private int mCurrentTab = -1;
    private long mLastBackTime;
    private boolean mCertificationDialogShowing;
    private AMapLocationClient mLocationClient;

    /**
     * Opens the main screen. From a Context that is not an Activity (a receiver or a service) it
     * starts a new task.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, MainFragmentActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the main screen and then the H5 page at url. When needLogin is true and nobody is
     * signed in, the login screen opens instead of the page.
     */
    public static void startActionUrl(Context context, String url, boolean needLogin) {
        Intent intent = new Intent(context, MainFragmentActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_NEED_LOGIN, needLogin);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SActivityManager.getInstance().register(getApplication());
        setContentView(R.layout.activity_main_fragment);

        mRgTabs = findViewById(R.id.rg_main_tab);
        mRgTabs.setOnCheckedChangeListener(this);

        addAllTabs();
        int tab = TAB_HOME;
        if (savedInstanceState != null) {
            tab = savedInstanceState.getInt(STATE_TAB, TAB_HOME);
        } else if (getIntent() != null) {
            tab = getIntent().getIntExtra(EXTRA_TAB, TAB_HOME);
        }
        selectTab(tab);
        handleIntent(getIntent());

        mCertificationDialogShowing = getSupportFragmentManager()
                .findFragmentByTag("CertificationNotPassedDialog") != null;
        if (isLogin() && "3".equals(ConfigModuleCommon.getSUser().userStatus())) {
            certificationNotPassedDialog();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent != null && intent.hasExtra(EXTRA_TAB)) {
            selectTab(intent.getIntExtra(EXTRA_TAB, TAB_HOME));
        }
        handleIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_TAB, mCurrentTab < 0 ? TAB_HOME : mCurrentTab);
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Opens the page a push asked for (see {@link #startActionUrl}).
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        boolean needLogin = intent.getBooleanExtra(EXTRA_NEED_LOGIN, false);
        // Consumed once, so a later onNewIntent/recreate does not open it again.
        intent.removeExtra(EXTRA_URL);
        if (needLogin && !isLogin()) {
            login();
            return;
        }
        SRouter.nav(new WebViewRouterPath("", url));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_publish) {
            // The centre button is not a tab: put the check back and open the publish screen.
            if (mCurrentTab >= 0) {
                group.check(TAB_IDS[mCurrentTab]);
            }
            openPublish();
            return;
        }
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                showTab(i);
                return;
            }
        }
    }

    /**
     * Checks the button of tab index, which shows its fragment.
     */
    public void selectTab(int index) {
        if (index < 0 || index >= TAB_IDS.length) {
            index = TAB_HOME;
        }
        if (mRgTabs.getCheckedRadioButtonId() == TAB_IDS[index]) {
            showTab(index);
        } else {
            mRgTabs.check(TAB_IDS[index]);
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * All five tabs are made at start, hidden: the mall tab sets up push and the mall's account
     * provider (AuthUtil), which screens outside the mall read.
     */
    private void addAllTabs() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAB_TAGS.length; i++) {
            if (fm.findFragmentByTag(TAB_TAGS[i]) == null) {
                Fragment f = createTab(i);
                ft.add(R.id.fl_main_tab_container, f, TAB_TAGS[i]);
                ft.hide(f);
            }
        }
        ft.commitNowAllowingStateLoss();
    }

    private void showTab(int index) {
        if (index == mCurrentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAB_TAGS.length; i++) {
            Fragment f = fm.findFragmentByTag(TAB_TAGS[i]);
            if (f != null && i != index && !f.isHidden()) {
                ft.hide(f);
            }
        }
        Fragment target = fm.findFragmentByTag(TAB_TAGS[index]);
        if (target == null) {
            target = createTab(index);
            ft.add(R.id.fl_main_tab_container, target, TAB_TAGS[index]);
        } else {
            ft.show(target);
        }
        ft.commitAllowingStateLoss();
        mCurrentTab = index;
    }

    /**
     * The tab fragments, by class name: the five parts are made by name so this screen does not
     * depend on their code at build time. The orders tab opens on its first page.
     */
    private static final String[] TAB_CLASSES = {
            "com.torroria.ylgj.android.HomeFragmentLast",
            "com.torroria.ylgj.android.home.SendGoodsFragment",
            "com.torroria.shiporder.v.main.ShipOrderTabFragment",
            "com.torroria.ylgj.ui.mall.MallWrapperFragment",
            "com.torroria.new_ylgj.main.MineFragment2"};

    private Fragment createTab(int index) {
        Bundle args = null;
        if (index == TAB_ORDERS) {
            args = new Bundle();
            args.putInt("CURRENT_ITEM", 0);
        }
        try {
            return Fragment.instantiate(this, TAB_CLASSES[index], args);
        } catch (Exception e) {
            // a part that is not in this build: an empty page instead of a crash
            Log.e(TAG, "tab " + TAB_CLASSES[index] + " unavailable: " + e);
            return new Fragment();
        }
    }

    /**
     * The centre button: publishing needs a signed-in user.
     */
    private void openPublish() {
        if (!isLogin()) {
            login();
            return;
        }
        SRouter.nav(new PublishRouterPath(PublishRouterPath.PUBLISH_DEFAULT));
    }

    private boolean isLogin() {
        return !TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId());
    }

    /**
     * Opens the login screen (used by the tabs when an action needs a signed-in user).
     */
    @Override
    public void login() {
        SRouter.nav(new LoginActivityRouter());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            long now = System.currentTimeMillis();
            if (now - mLastBackTime > EXIT_INTERVAL) {
                mLastBackTime = now;
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // ---------------------------------------------------------------- Apollo handlers

    /**
     * "INIT_LOCATION": locates the phone once and sends the fix as
     * "GAODE_CURRENT_LOCATION_CHANGED".
     */
    @Receive("INIT_LOCATION")
    public void initLocation() {
        try {
            if (mLocationClient == null) {
                mLocationClient = new AMapLocationClient(getApplicationContext());
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setOnceLocation(true);
                option.setNeedAddress(true);
                mLocationClient.setLocationOption(option);
                mLocationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation location) {
                        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            Apollo.emit("GAODE_CURRENT_LOCATION_CHANGED", location);
                        } else if (location != null) {
                            Log.e(TAG, "location failed: " + location.getErrorCode() + " "
                                    + location.getErrorInfo());
                        }
                    }
                });
            }
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        } catch (Exception e) {
            Log.e(TAG, "initLocation: " + e);
        }
    }

    /**
     * "login_success": the tabs refresh themselves on the same event; here the loading dialog
     * goes and a rejected certification is shown.
     */
    @Receive("login_success")
    public void loginSuccess() {
        hideLoadingDialog();
        certificationNotPassedDialog();
    }

    /**
     * "home_page_unverified_dialog_close": the certification dialog is gone.
     */
    @Receive("home_page_unverified_dialog_close")
    public void unverifiedDialogClose() {
        mCertificationDialogShowing = false;
    }

    /**
     * "j_push_open_supply_details": a push opened a goods source.
     */
    @Receive("j_push_open_supply_details")
    public void openSupplyDetails(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        SRouter.nav(new SourceDetailRoute(id));
    }

    /**
     * "j_push_open_wallet": a push opened the wallet.
     */
    @Receive("j_push_open_wallet")
    public void openWallet() {
        if (!isLogin()) {
            login();
            return;
        }
        SRouter.nav(new WalletMainRoute());
    }

    /**
     * "show": a tab asks for the loading dialog.
     */
    @Receive("show")
    public void show() {
        showLoadingDialog();
    }

    /**
     * "hide": closes the loading dialog.
     */
    @Receive("hide")
    public void hide() {
        hideLoadingDialog();
    }

    /**
     * "the_delivery_interface": go to the goods tab, on its sending list.
     */
    @Receive("the_delivery_interface")
    public void deliveryInterface() {
        selectTab(TAB_GOODS);
        Apollo.emit("start_pulish_goods");
    }

    /**
     * "home_page_commercial_voucher_dialog_close": after the home advert, a user whose
     * certification was turned down (state "3") is asked to submit it again.
     */
    @Receive("home_page_commercial_voucher_dialog_close")
    public void certificationNotPassedDialog() {
        if (mCertificationDialogShowing || !isLogin()) {
            return;
        }
        if (!"3".equals(ConfigModuleCommon.getSUser().userStatus())) {
            return;
        }
        // advert.CertificationNotPassedDialog, made by name (argument "userType" as its newInstance)
        Bundle args = new Bundle();
        args.putString("userType", String.valueOf(ConfigModuleCommon.getSUser().getUserType()));
        try {
            DialogFragment dialog = (DialogFragment) Fragment.instantiate(this,
                    "com.torroria.ylgj.android.advert.CertificationNotPassedDialog", args);
            dialog.show(getSupportFragmentManager(), "CertificationNotPassedDialog");
            mCertificationDialogShowing = true;
        } catch (Exception e) {
            Log.e(TAG, "certification dialog unavailable: " + e);
        }
    }

    /**
     * "CHANGE_CAR_LIST_VIEW": back to the home tab with its truck list.
     */
    @Receive("CHANGE_CAR_LIST_VIEW")
    public void changeView() {
        selectTab(TAB_HOME);
    }

    /**
     * Set as MPopup.mPd3 by a screen that shows the choose popup from here: when the popup
     * closes, the window is made fully opaque again.
     */
    public class mypoponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    }
}
