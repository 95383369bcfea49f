/*
 * Shows a pushed message as a dialog-styled screen and turns its two buttons into navigation
 * actions chosen by the message type. onCreate reads the type, id and content extras, relabels the
 * buttons for "apply" messages and sizes the root view to nearly full screen width. onClick then
 * branches on the same type to open a source or order detail route, emit an Apollo event, open the
 * wallet or the driver application screen, and usually finishes. joinFleet posts a fleet join
 * request for the current user. openWallet closes the screen when the wallet close event arrives.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.route.path.wallet.WalletMainRoute;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.common.router.ylgj.shiporder.SourceDetailRoute;
import com.torroria.ylgj.model.Entry;
import com.torroria.ylgj.model.JoinCarTeamBody;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AMessDialog extends BaseActivity implements View.OnClickListener {

    private TextView tvTitle;
    private Button btnOk;
    private Button btnWait;
    /**
     * type picks both the button labels set in onCreate and the branch taken in onClick; id is the
     * argument handed to whichever route or event that branch uses.
     */
    String type;
    String id;
    String title;
    String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_messdialog);
        // With no logged-in user the method returns right after inflating the layout, so the views
        // are not looked up, the extras are not read and the width below is not applied.
        if (ConfigUser.getInstance().getUserId() == null) {
            return;

        }
        tvTitle = (TextView) findViewById(R.id._tv_title);
        btnOk = (Button) findViewById(R.id._btn_ok);
        btnWait = (Button) findViewById(R.id._btn_wait);
        View dialog = findViewById(R.id.rootView);

        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        content = getIntent().getStringExtra("content");
        // Concatenating an empty string makes a missing content extra show as the text "null"
        // instead of passing null to setText.
        tvTitle.setText(content + "");

        // ScrollingMovementMethod lets a long message scroll inside the view's bounds, since the
        // dialog itself only wraps its content height.
        tvTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
        // For "apply" the ok button becomes the later choice and the wait button the details
        // choice; onClick matches this, because ok only finishes for "apply" while wait opens
        // DriverToApplyActivity.
        if ("apply".equals(type)) {
            btnOk.setText("稍后再说");
            btnWait.setText("查看详情");
        }

        // The width is the screen width minus 40dp, leaving a margin around the dialog; on a 1080
        // px wide screen at density 3 that is 1080 - 120 = 960 px.
        dialog.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected String getPageName() {
        return "消息提醒对话框";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id._btn_ok: {
                // A missing user id shows a warning whose confirm button calls login() and then
                // dismisses it, and the screen stays open.
                if (ConfigUser.getInstance().getUserId() == null) {
                    new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请先登录")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    login();
                                    sDialog.dismiss();

                                }
                            })
                            .show();
                    return;

                }
                // Types are matched by equals on the constant side, so a null type falls through
                // to the final else and simply finishes.
                if ("req".equals(type)) {
                    SRouter.nav(new SourceDetailRoute(id));
                    finish();
                } else if ("bid".equals(type)) {
                    SRouter.nav(new OrderDetailRoute(id));
                    finish();
                } else if ("apply".equals(type)) {
                    finish();
                } else if ("chooseCyz".equals(type)) {
                    // "chooseCyz" does not navigate here; it emits the id on an Apollo event so a
                    // receiver elsewhere opens the supply details.
                    Apollo.emit("j_push_open_supply_details", id);
                    finish();
                } else if ("wallet".equals(type)) {
                    // This is the only branch that does not finish, so the dialog stays under the
                    // wallet screen until openWallet receives the close event.
                    SRouter.nav(new WalletMainRoute());
                } else {
                    finish();
                }
                break;
            }
            case R.id._btn_wait: {
                if ("apply".equals(type)) {
                    // The current user id is passed as the fbzId extra, and finish runs for every
                    // type after this block.
                    String fbzString = ConfigUser.getInstance().getUserId();
                    Intent intent = new Intent(getApplicationContext(),
                            DriverToApplyActivity.class);
                    intent.putExtra("fbzId", fbzString);
                    startActivity(intent);
                }
                finish();
                break;
            }
        }
    }

    /**
     * cyzId is the id of the party to join and fbzId is always the logged-in user; the result
     * arrives once through onNext.
     */
    private void joinFleet(String cyzId) {
        JoinCarTeamBody body = new JoinCarTeamBody();

        body.setCyzId(cyzId);
        body.setFbzId(ConfigUser.getInstance().getUserId());
        bind(getDataLayer().getFreightDataSource().joinCarTeam(body))
                .subscribe(new Observer<Entry>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Entry entry) {
                        // State "0" counts as success: the server message is toasted and the team
                        // truck list is told to refresh, while any other state shows the message
                        // as a warning.
                        if ("0".equals(entry.getState())) {
                            ToastUtil.show(entry.getMessage());
                            Apollo.emit("refresh_my_team_truck_list");
                        } else {
                            new SweetAlertDialog(AMessDialog.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText(entry.getMessage())
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs when the named Apollo event is delivered to this screen, closing the dialog left open
     * by the wallet branch of onClick.
     */
    @Receive("message_notification_close_wallet")
    public void openWallet() {
        finish();
    }
}
