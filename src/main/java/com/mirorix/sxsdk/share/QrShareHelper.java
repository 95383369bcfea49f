package com.mirorix.sxsdk.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.mirorix.sxsdk.storage.PrefsHelper;
import com.mirorix.sxsdk.utils.UrlConfig;

/**
 * Shares the legal person's verification invitation (a link to the member's verification page)
 * through the system share sheet.
 */
public class QrShareHelper {
    private final Activity activity;

    public QrShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void shareQrCode() {
        String id = PrefsHelper.getId();
        String link = UrlConfig.getBaseUrl() + "sxsdk/legal-verify?id=" + (TextUtils.isEmpty(id) ? "" : id);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, "请打开链接完成法人身份验证：" + link);
        activity.startActivity(Intent.createChooser(send, "发送验证邀请"));
    }
}
