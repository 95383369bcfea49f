package cn.torroria.mall.library.ui.order.details;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import cn.torroria.mall.library.bean.ChatData;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The mall's dialog helpers, used all over the app: a two-button question dialog, a loading
 * dialog, and the "contact the shop" entry.
 * <p>
 * The question dialog reports the pressed button to {@link DialogCallback#onPositive}: which is
 * {@link #WHICH_POSITIVE} (1) for the positive button and {@link #WHICH_NEGATIVE} (0) for the
 * negative one; both buttons close the dialog.
 */
public class OrderStateSettings {
    public static final int WHICH_NEGATIVE = 0;
    public static final int WHICH_POSITIVE = 1;

    private static final OrderStateSettings INSTANCE = new OrderStateSettings();

    private Context mContext;

    private OrderStateSettings() {
    }

    public static OrderStateSettings get() {
        return INSTANCE;
    }

    /**
     * The context the next call (e.g. {@link #linkShop(ChatData)}) works in.
     */
    public OrderStateSettings with(Context context) {
        this.mContext = context;
        return this;
    }

    /**
     * Contact a mall shop. There is no in-app chat here, so this shows the shop's customer-service
     * account and copies it to the clipboard.
     */
    public void linkShop(ChatData chatData) {
        final Context context = mContext;
        mContext = null;
        if (context == null || chatData == null) return;
        final String account = chatData.getImAccount();
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(context, "该店铺暂未开通客服", Toast.LENGTH_SHORT).show();
            return;
        }
        String shop = TextUtils.isEmpty(chatData.getShopName()) ? "店铺客服" : chatData.getShopName();
        createDialog(context, "联系" + shop, "客服账号：" + account, "取消", "复制账号", new DialogCallback() {
            @Override
            public void onPositive(MaterialDialog dialog, int which) {
                if (which != WHICH_POSITIVE) return;
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText("imAccount", account));
                    Toast.makeText(context, "已复制客服账号", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows a dialog with "取消" and "确定".
     */
    public static MaterialDialog createDialog(Context context, String title, String content, DialogCallback callback) {
        return createDialog(context, title, content, "取消", "确定", callback);
    }

    /**
     * Shows a dialog with the given button texts; a null or empty negative text leaves only the
     * positive button.
     *
     * @return the dialog, already showing
     */
    public static MaterialDialog createDialog(Context context, String title, String content,
                                              String negativeText, String positiveText,
                                              final DialogCallback callback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .content(content == null ? "" : content)
                .cancelable(true)
                .positiveText(TextUtils.isEmpty(positiveText) ? "确定" : positiveText)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        if (callback != null) callback.onPositive(dialog, WHICH_POSITIVE);
                    }
                });
        if (!TextUtils.isEmpty(title)) builder.title(title);
        if (!TextUtils.isEmpty(negativeText)) {
            builder.negativeText(negativeText)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            if (callback != null) callback.onPositive(dialog, WHICH_NEGATIVE);
                        }
                    });
        }
        builder.autoDismiss(false);
        return builder.show();
    }

    /**
     * A "加载中..." spinner dialog, not shown yet.
     */
    public static MaterialDialog createLoadingDialog(Context context) {
        return createLoadingDialog(context, "加载中...");
    }

    /**
     * A spinner dialog with the given text, not shown yet.
     */
    public static MaterialDialog createLoadingDialog(Context context, String content) {
        return new MaterialDialog.Builder(context)
                .content(content == null ? "" : content)
                .progress(true, 0)
                .cancelable(false)
                .build();
    }

    /**
     * The button pressed in a question dialog (see the class comment for which).
     */
    public interface DialogCallback {
        void onPositive(MaterialDialog dialog, int which);
    }
}
