/*
 * Base activity for the user-center screens. It inflates a shared shell layout with a top bar and
 * a frame, places the subclass's own layout in that frame, and then calls the subclass setup hook.
 * It also holds the shared post-login sequence: save the session fields, report the sign-in to
 * Umeng, register a JPush alias and tag, announce the login on two event buses, and close the
 * screen.
 */
package com.torroria.usercenter.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.torroria.constants.event.BaseEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorsalix.apollo.core.Apollo;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.ui.MobAgentMVPActivity;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.StatusBarUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.usercenter.R;
import com.torroria.usercenter.model.UseSaveComBean;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class MBaseActivity<P extends SP> extends MobAgentMVPActivity<P> {


    @Override
    protected int setLayoutResId() {
        return R.layout.act_base_main;
    }

    /**
     * Both views are looked up in initView, so they are null until it has run.
     */
    public QMUITopBar toolbar;
    public FrameLayout baseContent;

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.qui_toolbar);
        baseContent = findViewById(R.id.base_Content);
        // Clearing first keeps the frame at exactly one content view if initView runs again.
        baseContent.removeAllViews();
        // The layout is inflated with no parent, so its root layout params from XML are dropped,
        // and addView gives it FrameLayout's default match-parent size.
        View contentView = LayoutInflater.from(this).inflate(setLayoutId(), null);
        baseContent.addView(contentView);
        // This runs after the content is attached, so the subclass can find its own views with
        // findViewById.
        initV();
        // This is applied after initV, so any status bar color the subclass set there is replaced
        // with white.
        setStatusBarColor(this, R.color.white);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.darkMode(this, false);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initToolbar() {

    }


    public abstract int setLayoutId();

    public abstract void initV();


    public static void setStatusBarColor(Activity activity, int colorId) {
        try {
            // Below Lollipop nothing changes. The translucent flag must be cleared and system bar
            // backgrounds enabled for setStatusBarColor to take effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                window.setStatusBarColor(activity.getResources().getColor(colorId));

            }
        } catch (Exception e) {
        }
    }


    /**
     * 类型:保存数据到 SharedPreferences
     */
    public void saveData(Context context, UseSaveComBean useSaveComBean) {
        SharedPreferences pre = context.getSharedPreferences("Decoration", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putString("telephone", useSaveComBean.getTel());
        editor.putString("fbzId", useSaveComBean.getId());
        editor.putString("userState", useSaveComBean.getUseState());
        editor.putString("msgCnt", useSaveComBean.getMsgCount());
        editor.putString("userType", useSaveComBean.getUserType());
        editor.putString("registerTime", useSaveComBean.getRegisterTime());
        editor.putString("token", useSaveComBean.getToken());
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    protected void loginSuccess(Context context, UseSaveComBean useSaveComBean, boolean doNotShowBackground) {

        //保存登录信息
        saveData(context, useSaveComBean);
        //友盟统计登录账号
        MobclickAgent.onProfileSignIn(useSaveComBean.getTel());
        // 极光推送设置别名
        final String[] alias = {TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId()) ?
                useSaveComBean.getTel() : ConfigModuleCommon.getSUser().getUserId().replace("-", "")};
        Set<String> tags = new LinkedHashSet<>();
        tags.add(useSaveComBean.getTel());
        // The alias is the current user id with its hyphens removed, so ab-12 becomes ab12; when
        // that id is empty, the phone number is used instead. The tag set holds only the phone
        // number, and the result callback ignores the outcome.
        JPushInterface.setAliasAndTags(context.getApplicationContext(), alias[0], tags, new
                TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                    }
                });
        // The same login_success type goes out on both Apollo and EventBus, so subscribers of
        // either are told before the screen finishes.
        Apollo.emit("login_success");
        BaseEvent e = new BaseEvent();
        e.setType("login_success");
        EventBusUtil.post(e);
        this.finish();

    }

}
