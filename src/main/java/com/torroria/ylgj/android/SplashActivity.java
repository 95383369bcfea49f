/*
 * Launch screen that decides where the user goes first. onCreate starts three background fetches:
 * an advert list kept in AppContext, and two feature-visibility flags saved through
 * SharedPreferencesUtils. It then branches on two default-preference booleans. If agreement has
 * not been recorded, it shows the agreement dialog. If the BasicFuncationActivity.TAG flag is set,
 * it counts down to BasicFuncationActivity. Otherwise it runs init. init sends logged-out users
 * toward login. For logged-in users it opens MainFragmentActivity, either at once or after a
 * cached splash advert with a skippable countdown. mCountdown holds the running countdown so
 * onDestroy can dispose it.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.mall.library.util.callback.SimpleObservable;

import com.bumptech.glide.Glide;
import com.lorsalix.apollo.core.annotations.Receive;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.LoginActivityRouter;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.new_ylgj.util.SpUtil;
import com.torroria.ylgj.android.mine.PopAgreementCheckAgain;
import com.torroria.ylgj.android.util.RxUtils;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;
import com.torroria.ylgj.android.util.SpUtils;
import com.torroria.ylgj.model.FinancialCreditListBody;
import com.torroria.ylgj.model.FinancialCreditListPayload;
import com.torroria.ylgj.model.HomeFragmentAdvertPayload;
import com.torroria.ylgj.ui.BasicFuncationActivity;
import com.torroria.ylgj.ui.TransportActivity;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.IsShowLoanPageUtils;
import com.torroria.ylgj.view.dialog.AgreeDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    /**
     * Seconds passed to RxUtils.countdownSecond by both countdown methods; navigation happens on
     * the tick whose value is 0.
     */
    int splashWaitSeconds = 5;
    private ImageView mIvSplash;
    private TextView mTvSkip;
    /**
     * Package-private so SplashActivity_ViewBinding can assign them directly; only init's
     * logged-out branch uses them.
     */
    TextView tvReg;
    TextView tvLogin;
    LinearLayout llLogin;

    private PopAgreementCheckAgain mPopAgreementCheckAgain;
    /**
     * Set by both countdown methods, so onDestroy can stop whichever one was started last.
     */
    private Disposable mCountdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getCoustomShowAdActivitys();
        getIsLoanPageShowVisiableStatus();
        getIsWareHouseShowVisiableStatus();

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Both flags default to false, so on a launch where neither has been written the agreement
        // dialog is shown.
        boolean showAgree = defaultSharedPreferences.getBoolean("SHOW_AGREE_NOTICE", false);
        boolean showFunc = defaultSharedPreferences.getBoolean(BasicFuncationActivity.TAG, false);

        // init is reached here only when agreement is recorded and the basic-function flag is not
        // set. The other route to init is the dialog's onAgree.
        if (!showAgree) {
            initDialog();
        } else {
            if (showFunc) {
                waitToNavToBasicFuncationActivity();
            } else {
                init();
            }
        }
    }

    public void init() {
        // App initialisation happens only inside init, so the BasicFuncationActivity path never
        // runs it.
        App.Companion.getInstance().init();
        // The user counts as logged in only when the stored user id is non-empty.
        boolean isLogin = !TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId());
        if (!isLogin) {
            // llLogin, tvLogin and tvReg must already be bound here. Only the
            // SplashActivity_ViewBinding constructor assigns them.
            llLogin.setVisibility(View.VISIBLE);
            tvLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SRouter.nav(new LoginActivityRouter());
                }
            });
            tvReg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SRouter.nav(new LoginActivityRouter(false));
                }
            });

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            String last = sp.getString("last_login", "");
            // A saved last_login value navigates straight to a LoginActivityRouter built from it,
            // without waiting for either button.
            if (!TextUtils.isEmpty(last)) {
                SRouter.nav(new LoginActivityRouter(last));
            }
        } else {
            // These views are looked up only on the logged-in path. mTvSkip must be set before
            // waitToNavToMainActivity delivers its first tick.
            mIvSplash = findViewById(R.id.iv_splash);
            mTvSkip = findViewById(R.id.tv_skip);
            // The image path and web URL come from SpUtils, while the class name, jump type and
            // login flag come from SpUtil. The default of 0 for jumpClass means no click-through.
            String localPath = SpUtils.INSTANCE.getString("SPLASH_ADVERT_LOCAL_PATH", "");
            final String webUrl = SpUtils.INSTANCE.getString("SPLASH_ADVERT_WEB_URL", "");
            final String PATH = SpUtil.getString("HELPER_ADVERT_ADVERT_ANDROID", null);
            final int jumpClass = SpUtil.getInt("HELPER_ADVERT_ADVERT_JUMPCLASS", 0);
            final int islogin = SpUtil.getInt("HELPER_ADVERT_ADVERT_ISLOGIN", 0);
            // 华为助手渠道
            if (App.Companion.getInstance().isHUAWEIPlate()) {
                // On this channel the advert and countdown are skipped even if an image is cached.
                navToMainActivity();
                return;
            }
            // With no cached image there is nothing to show, so the main screen opens at once.
            if (!TextUtils.isEmpty(localPath)) {
                // The countdown starts before the image load, so it still reaches main if Glide
                // fails. The skip and advert click handlers dispose this subscription so the timer
                // cannot navigate a second time.
                final Disposable subscription = waitToNavToMainActivity();
                try {
                    Glide.with(this).load(localPath).into(mIvSplash);
                    mTvSkip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (subscription != null) {
                                subscription.dispose();
                            }
                            navToMainActivity();
                        }
                    });
                    // jumpClass 2 opens the web URL over the main screen, and 1 opens the stored
                    // activity class. Any other value leaves only skip and the timer. For example,
                    // jumpClass 2 with islogin 1 and no user id opens main and then login, and the
                    // web page is not opened.
                    if (jumpClass == 2) {
                        mIvSplash.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (subscription != null) {
                                    subscription.dispose();
                                }
                                // islogin 1 marks an advert that needs a logged-in user. Without a
                                // user id, main opens with login above it instead of the advert
                                // target.
                                if (islogin == 1 && TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
                                    startActivity(new Intent(SplashActivity.this, MainFragmentActivity.class));
                                    SRouter.nav(new LoginActivityRouter());
                                } else {
                                    MainFragmentActivity.startAction(SplashActivity.this);
                                    SRouter.nav(new WebViewRouterPath("示例货主", webUrl));
                                }
                                // Runs after either branch, so the splash is gone whichever screen
                                // opened.
                                finish();
                            }
                        });
                    } else if (jumpClass == 1) {
                        mIvSplash.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (subscription != null) {
                                    subscription.dispose();
                                }
                                if (islogin == 1 && TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
                                    startActivity(new Intent(SplashActivity.this, MainFragmentActivity.class));
                                    SRouter.nav(new LoginActivityRouter());
                                    finish();
                                } else {
                                    // startCustomActivity finishes the splash itself, so this
                                    // branch does not call finish.
                                    startCustomActivity(PATH);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // Catches failures while loading the image or wiring the listeners. The
                    // countdown already started still leads to the main screen.
                    Log.e("TAG", "init: " + e.toString());
                }
            } else {
                navToMainActivity();
            }
        }
    }

    @Receive("LOGIN_SUCCESS")
    public void navToMainActivity() {
        // finish removes the splash from the back stack, so Back from main does not return here.
        MainFragmentActivity.startAction(SplashActivity.this);
        finish();
    }

    @Receive("login_success")
    public void loginSucess() {
        // Unlike navToMainActivity, only finishes the splash and starts no screen.
        finish();
    }

    /**
     * Opens only the main screen for an empty name. The main screen is started first so it sits beneath the
     * target. If the class cannot be loaded, the splash still finishes and only the main screen
     * remains.
     */
    private void startCustomActivity(String PATH) {
        if (TextUtils.isEmpty(PATH)) {
            navToMainActivity();
            return;
        }
        MainFragmentActivity.startAction(SplashActivity.this);
        try {
            Class<?> aClass = Class.forName(PATH);
            // The loaded class must also be an activity the app can start. A startActivity failure
            // is caught by the same handler.
            startActivity(new Intent(SplashActivity.this, aClass));
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * Returns the subscription so init's click handlers can cancel it, and also stores it in
     * mCountdown for onDestroy.
     */
    public Disposable waitToNavToMainActivity() {
        final Disposable subscription = RxUtils.countdownSecond(splashWaitSeconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(final Integer integer) throws Exception {
                        Log.e("等待时间", integer + "------------------" + integer);
                        // accept already runs on the main thread because of observeOn, so
                        // runOnUiThread updates the label right away.
                        SplashActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTvSkip.setVisibility(View.VISIBLE);
                                mTvSkip.setText(String.valueOf(integer) + " 跳过");
                            }
                        });
                        // The zero tick navigates without disposing the subscription.
                        if (integer == 0) {
                            SplashActivity.this.navToMainActivity();
                        }
                    }
                });
        mCountdown = subscription;
        return subscription;
    }

    /**
     * Looks up mTvSkip itself because init, which normally finds it, is not run on this path.
     * Ticks are posted to the main thread, which is busy in onCreate until this method returns, so
     * the view is assigned before the first tick.
     */
    public void waitToNavToBasicFuncationActivity() {
        final Disposable subscription = RxUtils.countdownSecond(splashWaitSeconds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(final Integer integer) throws Exception {
                        SplashActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTvSkip.setVisibility(View.VISIBLE);
                                mTvSkip.setText(String.valueOf(integer) + " 跳过");
                            }
                        });
                        if (integer == 0) {
                            startActivity(new Intent(SplashActivity.this, BasicFuncationActivity.class));
                            finish();
                        }
                    }
                });
        mCountdown = subscription;
        mTvSkip = findViewById(R.id.tv_skip);
        mTvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disposing stops the countdown, so its zero tick cannot start
                // BasicFuncationActivity a second time.
                if (subscription != null) {
                    subscription.dispose();
                }
                startActivity(new Intent(SplashActivity.this, BasicFuncationActivity.class));
                finish();
            }
        });
    }

    /**
     * Asks for the first page of ten state-1 credit entries for the current user. On a result,
     * opens main and then, above it, ActivityFinancialCreditList when dataType is 1 or
     * TransportActivity for any other value.
     */
    public void judgeWhichPageJumpTo() {


        final FinancialCreditListBody body = new FinancialCreditListBody();
        body.userId = ConfigUser.getInstance().getUserId();
        body.pageNum = 1;
        body.pageSize = 10;
        body.state = 1;

        bind(getDataLayer().getFreightDataSource().getFinancialCreditList(body))
                .subscribe(new SimpleNextObserver<FinancialCreditListPayload>() {
                    @Override
                    public void onNext(FinancialCreditListPayload payload) {

                        if (1 == payload.dataType) {
                            navToMainActivity();
                            Intent intent = new Intent(SplashActivity.this, ActivityFinancialCreditList.class);
                            startActivity(intent);
                        } else {
                            navToMainActivity();
                            Intent intent = new Intent(SplashActivity.this, TransportActivity.class);
                            startActivity(intent);

                        }
                    }
                });

    }


    /**
     * Stores the returned advert list in AppContext only when data is non-null. The empty onError
     * drops any failure, and the list already in AppContext is kept.
     */
    private void getCoustomShowAdActivitys() {
        bind(getDataLayer().getFreightDataSource().getMallAdvertList(14, 2))
                .subscribe(new SimpleObservable<HomeFragmentAdvertPayload>() {
                    @Override
                    public void onNext(HomeFragmentAdvertPayload payload) {
                        if (payload.getData() != null)
                            AppContext.get().setActivitysDataList(payload.getData());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void getIsLoanPageShowVisiableStatus() {
        // A plain thread fetches the flag through IsShowLoanPageUtils.get and parses it as JSON.
        // If the fetch or parse throws, the exception is caught and no flag is saved.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String functionVisiable = IsShowLoanPageUtils.get();
                try {
                    JSONObject json = new JSONObject(functionVisiable);
                    String isHideWareHouse = json.getJSONArray("data").getJSONObject(0).getString("value");
                    // Reads data[0].value. "1" saves false and anything else saves true; for
                    // example, "0" saves true.
                    SharedPreferencesUtils.saveIsHideLoanPage(SplashActivity.this, !isHideWareHouse.equals("1"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void getIsWareHouseShowVisiableStatus() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String functionVisiable = IsShowLoanPageUtils.getFunctionVisiable(IsShowLoanPageUtils.WarehouseSearch);
                try {
                    JSONObject json = new JSONObject(functionVisiable);
                    String isHideWareHouse = json.getJSONArray("data").getJSONObject(0).getString("value");
                    // Same rule as the loan flag: value "1" saves false, and any other value saves
                    // true.
                    SharedPreferencesUtils.saveIsHideWareHouse(SplashActivity.this, !isHideWareHouse.equals("1"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * A single instance is created with the activity, so thinkAgain re-shows the same fragment.
     */
    AgreeDialogFragment agreeDialogFragment = AgreeDialogFragment.newInstance();


    private void initDialog() {
        agreeDialogFragment.setOnAgreeListener(new AgreeDialogFragment.OnAgreeListener() {
            @Override
            public void onAgree() {
                init();

            }

            @Override
            public void disAgree() {
                // mPopAgreementCheckAgain is created later in initDialog, but before the dialog is
                // shown, so it exists by the time a decline can happen.
                agreeDialogFragment.dismiss();
                mPopAgreementCheckAgain.showPopupWindow();
            }
        });
        mPopAgreementCheckAgain = new PopAgreementCheckAgain(this, new PopAgreementCheckAgain.checkOutListener() {
            @Override
            public void out() {
                agreeDialogFragment.saveStatus();
                // Sets the flag that onCreate reads as showFunc, so later launches can take the
                // countdown to BasicFuncationActivity.
                PreferenceManager.getDefaultSharedPreferences(App.Companion.getInstance()).edit().putBoolean(BasicFuncationActivity.TAG, true).apply();
                startActivity(new Intent(SplashActivity.this, BasicFuncationActivity.class));
                finish();
            }

            @Override
            public void thinkAgain() {
                agreeDialogFragment.show(getSupportFragmentManager(), AgreeDialogFragment.TAG);
            }
        });
        agreeDialogFragment.show(getSupportFragmentManager(), AgreeDialogFragment.TAG);
    }


    @Override
    protected void onDestroy() {
        if (mCountdown != null) {
            // Disposing stops a pending countdown from navigating or touching views after the
            // activity is destroyed.
            mCountdown.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "启动页";
    }
}
