/*
 * Handles push broadcasts for a logged-in user, using the JSON carried in the custom extra. A
 * "refresh_state" event is emitted through Apollo when a custom message or notification with type
 * "1" or "2" arrives. A notification that carries "voiceContent" also emits that text as
 * "push_message_voice". Opening a notification goes to showPopupWindow, which picks the screen to
 * start from the payload's type.
 */
package com.torroria.ylgj.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.lorsalix.apollo.core.Apollo;
import com.torroria.app.ConfigUser;
import com.torroria.shiporder.v.orderDetail.feedback.OrderFeedBackDetailsActivity;
import com.torroria.ylgj.js.JSON;

/**
 *  自定义推送广播
 */
public class FcJpushReceiver extends BroadcastReceiver {
    public static final String TAG = "这是一个推送消息";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // When this extra is empty or missing, onReceive returns before checking the action, so
        // even registration broadcasts without a payload are dropped.
        String jpush_EXTRA = bundle.getString("cn.jpush.android.EXTRA"); // 自定义参数，key是自己定义的
        String userId= ConfigUser.getInstance().getUserId();

        if(TextUtils.isEmpty(jpush_EXTRA)) {
            return ;
        }
        JSON jpush_content = new JSON(jpush_EXTRA);

        // Every action is handled only while ConfigUser has a non-empty user id; with no user id
        // the broadcast is ignored.
        if(!TextUtils.isEmpty(userId)) {
            Log.d(TAG, "onReceive - " + intent.getAction());

            // Registration needs no handling here, so this branch is left empty on purpose.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

            }else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                // The type checks compare strings, so a payload type of "1" or "2" matches, and
                // any other value, or a missing type, emits nothing.
                System.out.println("收到了自定义消息。消息内容是："
                        + bundle.getString("cn.jpush.android.MESSAGE"));
                // 自定义消息不会展示在通知栏，完全要开发者写代码去处理
                if ("1".equals(jpush_content.getString("type")) || "2".equals(jpush_content.getString("type"))) {
                    Apollo.emit("refresh_state");
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

                // A received notification can trigger both the refresh event and the voice event,
                // which are checked independently.
                if ("1".equals(jpush_content.getString("type")) || "2".equals(jpush_content.getString("type"))) {
                    Apollo.emit("refresh_state");
                }

                String content = jpush_content.getString("voiceContent");

                if (!TextUtils.isEmpty(content)) {
                    Apollo.emit("push_message_voice",content);
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                showPopupWindow(context, jpush_content);
            } else {
                Log.d(TAG, "Unhandled intent - " + intent.getAction());
            }
        }
    }

    /**
     * Routes on the payload type: "1" and "2" start AMesssagedelat with the payload id as "id",
     * "4" starts OrderFeedBackDetailsActivity with that id as "repairid", and "6" opens a URL. Any
     * other type starts nothing.
     */
    private void showPopupWindow(Context context, JSON jpush_content) {

        if(("1".equals(jpush_content.getString("type"))) || "2".equals(jpush_content.getString("type"))){
            Intent intent = new Intent(context, AMesssagedelat.class);
            // The receiver's context is not an Activity, and Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String id = jpush_content.getString("id");
            intent.putExtra("id", id);
            context.startActivity(intent);
        } else if ("4".equals(jpush_content.getString("type"))){
            Intent intent = new Intent(context, OrderFeedBackDetailsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String orderId = jpush_content.getString("id");
            intent.putExtra("repairid", orderId);
            Log.e(TAG, "showPopupWindow: " + jpush_content.getString("id"));
            context.startActivity(intent);
        } else if ("6".equals(jpush_content.getString("type"))){//type = 6 跳转h5页面
            String url = jpush_content.getString("url");
            String needLogin = jpush_content.getString("needLogin");
            // The page address is url followed directly by extraData, so url "a?x=" with extraData
            // "1" opens "a?x=1". Login is required only when needLogin is exactly "YES", because
            // the comparison is case-sensitive.
            MainFragmentActivity.startActionUrl(context, url + jpush_content.getString("extraData"),TextUtils.equals(needLogin,"YES"));
        }
    }
}
