/*
 * Builds and shows QMUI dialogs from a few arguments. Every message-dialog overload fills in
 * defaults and passes them to the nine-argument showDialog(). That method skips empty titles and
 * buttons, maps redProp to QMUI action props, and wraps each button so the dialog is dismissed
 * before the caller's listener runs. The menu and bottom-sheet helpers follow the same pattern for
 * lists of choices, while showEditDialog() only prepares a builder for the caller to finish. The
 * show helpers return the shown dialog, or null when CheckUtil.checkContextNull() rejects the
 * context or, for lists, items is null.
 */
package com.pelvotia.base.util;

import android.content.Context;
import android.content.DialogInterface;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import cn.torroria.dialog.TorroRiaDialog;
import cn.torroria.dialog.TorroRiaDialogAction;

/**
 * Confirmation and choice dialogs (QMUI). With two buttons the left one is index 0 and the right
 * one index 1; every button closes the dialog, then the listener (if any) gets the index.
 * Nothing is shown for a context that is gone.
 */
public final class DialogUtil {

    /**
     * prop values: which button is drawn as the warning (red) one.
     */
    public static final int RED_NONE = 0;
    /**
     * Any other redProp value acts like RED_NONE, because showDialog() compares only against
     * RED_LEFT and RED_RIGHT.
     */
    public static final int RED_LEFT = 1;
    public static final int RED_RIGHT = 2;

    private DialogUtil() {
    }

    /**
     * The general form: title (null for none), message, left and right button texts (null or ""
     * leaves that button out), cancelable flags and which button is red.
     */
    public static QMUIDialog showDialog(Context context, String title, CharSequence message,
                                        String leftText, String rightText,
                                        boolean cancelable, boolean canceledOnTouchOutside,
                                        int redProp, final TorroRiaDialogAction.ActionListener listener) {
        // checkContextNull() also unwraps wrapped contexts, so nothing is shown for a finishing or
        // destroyed activity.
        if (CheckUtil.checkContextNull(context)) {
            return null;
        }
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
        // A title that StringUtil.isEmpty() reports as empty leaves the dialog without a title;
        // the message is set in every case.
        if (!StringUtil.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        builder.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // index counts only the buttons actually added. With both texts, left gets 0 (index++
        // yields 0) and right gets 1. With leftText empty, right gets 0. With both empty, the
        // dialog has no buttons.
        int index = 0;
        if (!StringUtil.isEmpty(leftText)) {
            // The left button is neutral unless RED_LEFT makes it negative (red). The right button
            // below is positive unless RED_RIGHT makes it negative. So RED_RIGHT with left 取消
            // draws a neutral cancel and a red confirm.
            builder.addAction(new QMUIDialogAction(leftText,
                    redProp == RED_LEFT ? QMUIDialogAction.ACTION_PROP_NEGATIVE : QMUIDialogAction.ACTION_PROP_NEUTRAL,
                    action(listener, index++)));
        }
        if (!StringUtil.isEmpty(rightText)) {
            builder.addAction(new QMUIDialogAction(rightText,
                    redProp == RED_RIGHT ? QMUIDialogAction.ACTION_PROP_NEGATIVE : QMUIDialogAction.ACTION_PROP_POSITIVE,
                    action(listener, index)));
        }
        // Shows the dialog and returns it, so callers can keep a handle to dismiss it later.
        return builder.show();
    }

    /**
     * QMUI's own index argument is ignored, so the listener always sees the index fixed when the
     * button was added.
     */
    private static QMUIDialogAction.ActionListener action(final TorroRiaDialogAction.ActionListener listener,
                                                          final int index) {
        return new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int ignored) {
                // Dismissal comes first, so a listener that opens another dialog or finishes the
                // activity runs with this dialog already closed. With a null listener the button
                // only closes the dialog.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, index);
                }
            }
        };
    }

    /**
     * Titled "提示", buttons 取消 / 确定.
     */
    public static QMUIDialog showDialogTitle(Context context, CharSequence message,
                                             TorroRiaDialogAction.ActionListener listener) {
        // Back press cancels and an outside touch does not. 取消 is the neutral left button (0) and
        // 确定 the positive right button (1).
        return showDialog(context, "提示", message, "取消", "确定", true, false, RED_NONE, listener);
    }

    public static QMUIDialog showDialogTitle(Context context, CharSequence message, String leftText,
                                             String rightText, TorroRiaDialogAction.ActionListener listener) {
        // Same defaults with caller-chosen texts; a null text for either button leaves a single
        // button at index 0.
        return showDialog(context, "提示", message, leftText, rightText, true, false, RED_NONE, listener);
    }

    public static QMUIDialog showDialogTitle(Context context, CharSequence message, String leftText,
                                             String rightText, boolean cancelable, boolean canceledOnTouchOutside,
                                             TorroRiaDialogAction.ActionListener listener) {
        // The only variant with the fixed 提示 title that lets the caller set both cancel flags.
        return showDialog(context, "提示", message, leftText, rightText, cancelable, canceledOnTouchOutside,
                RED_NONE, listener);
    }

    public static QMUIDialog showDialogTitle(Context context, String title, CharSequence message,
                                             String leftText, String rightText, int redProp,
                                             TorroRiaDialogAction.ActionListener listener) {
        // Caller-chosen title and red button, with the default flags: back cancels, outside touch
        // does not.
        return showDialog(context, title, message, leftText, rightText, true, false, redProp, listener);
    }

    public static QMUIDialog showDialog(Context context, String title, CharSequence message,
                                        String leftText, String rightText, boolean cancelable,
                                        boolean canceledOnTouchOutside,
                                        TorroRiaDialogAction.ActionListener listener) {
        // Passes RED_NONE, so the right button is positive and the left one neutral.
        return showDialog(context, title, message, leftText, rightText, cancelable, canceledOnTouchOutside,
                RED_NONE, listener);
    }

    /**
     * Titled, buttons 取消 / 确定.
     */
    public static QMUIDialog showDialogTitle(Context context, String title, CharSequence message,
                                             TorroRiaDialogAction.ActionListener listener) {
        // An empty title gives the same dialog as showDialogNoTitle().
        return showDialog(context, title, message, "取消", "确定", true, false, RED_NONE, listener);
    }

    public static QMUIDialog showDialog(Context context, String title, CharSequence message,
                                        String leftText, String rightText,
                                        TorroRiaDialogAction.ActionListener listener) {
        // Like the eight-argument showDialog(), with back cancel on and outside-touch cancel off.
        return showDialog(context, title, message, leftText, rightText, true, false, RED_NONE, listener);
    }

    /**
     * No title, buttons 取消 / 确定.
     */
    public static QMUIDialog showDialogNoTitle(Context context, CharSequence message,
                                               TorroRiaDialogAction.ActionListener listener) {
        // A null title skips setTitle(), so only the message and the two buttons show.
        return showDialog(context, null, message, "取消", "确定", true, false, RED_NONE, listener);
    }

    public static QMUIDialog showDialogNoTitle(Context context, CharSequence message, String leftText,
                                               String rightText, TorroRiaDialogAction.ActionListener listener) {
        return showDialog(context, null, message, leftText, rightText, true, false, RED_NONE, listener);
    }

    /**
     * 取消 plus a red right button.
     */
    public static QMUIDialog showDialogRedTextTitle(Context context, CharSequence message, String redText,
                                                    TorroRiaDialogAction.ActionListener listener) {
        // 取消 stays neutral at index 0 and redText is the red button at index 1. An empty redText
        // leaves only 取消 at index 0.
        return showDialog(context, "提示", message, "取消", redText, true, false, RED_RIGHT, listener);
    }

    public static QMUIDialog showDialogRedTextTitle(Context context, CharSequence message, String redText,
                                                    boolean cancelable, boolean canceledOnTouchOutside,
                                                    TorroRiaDialogAction.ActionListener listener) {
        // Same button layout as above, with the caller choosing both cancel flags.
        return showDialog(context, "提示", message, "取消", redText, cancelable, canceledOnTouchOutside,
                RED_RIGHT, listener);
    }

    public static QMUIDialog showDialogRedTextTitle(Context context, CharSequence message, String leftText,
                                                    String redText, TorroRiaDialogAction.ActionListener listener) {
        // leftText replaces 取消; if it is empty, the red button alone gets index 0.
        return showDialog(context, "提示", message, leftText, redText, true, false, RED_RIGHT, listener);
    }

    /**
     * One button (index 0).
     */
    public static QMUIDialog showSingleBtnTitle(Context context, CharSequence message, String buttonText,
                                                TorroRiaDialogAction.ActionListener listener) {
        // A null leftText puts the only button in the right slot, still at index 0 and drawn
        // positive.
        return showDialog(context, "提示", message, null, buttonText, true, false, RED_NONE, listener);
    }

    public static QMUIDialog showSingleBtnTitle(Context context, CharSequence message,
                                                TorroRiaDialogAction.ActionListener listener) {
        // Button text 确定; a null listener just closes the dialog.
        return showDialog(context, "提示", message, null, "确定", true, false, RED_NONE, listener);
    }

    public static QMUIDialog showSingleBtnTitle(Context context, String title, CharSequence message,
                                                String buttonText, TorroRiaDialogAction.ActionListener listener) {
        // An empty buttonText gives a dialog with no buttons.
        return showDialog(context, title, message, null, buttonText, true, false, RED_NONE, listener);
    }

    /**
     * A list of choices; the listener gets the chosen index.
     */
    public static QMUIDialog showMenuDialog(Context context, String title, CharSequence[] items,
                                            DialogInterface.OnClickListener listener) {
        // A null items array returns null, while an empty array still shows a menu with no
        // choices.
        if (CheckUtil.checkContextNull(context) || items == null) {
            return null;
        }
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(context);
        if (!StringUtil.isEmpty(title)) {
            builder.setTitle(title);
        }
        // Unlike the message dialogs, the listener goes straight to QMUI, and no dismiss is added
        // here.
        builder.addItems(items, listener);
        return builder.show();
    }

    public static QMUIDialog showMenuDialog(Context context, CharSequence[] items,
                                            DialogInterface.OnClickListener listener) {
        return showMenuDialog(context, null, items, listener);
    }

    /**
     * A builder with a title and an input field; the caller adds the actions and shows it.
     */
    public static TorroRiaDialog.EditTextDialogBuilder showEditDialog(Context context, String title,
                                                                      String placeholder, int inputType) {
        // Unlike the show helpers, this neither checks the context nor shows anything; the caller
        // adds actions and calls show().
        TorroRiaDialog.EditTextDialogBuilder builder = new TorroRiaDialog.EditTextDialogBuilder(context);
        builder.setTitle(title);
        builder.setPlaceholder(placeholder);
        builder.setInputType(inputType);
        return builder;
    }

    /**
     * A bottom sheet listing items; the listener gets the chosen position.
     */
    public static QMUIBottomSheet showListDialogBottom(Context context, String title, String[] items,
                                                       final QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener listener) {
        if (CheckUtil.checkContextNull(context) || items == null) {
            return null;
        }
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        if (!StringUtil.isEmpty(title)) {
            builder.setTitle(title);
        }
        // Items are added in array order, one per array element.
        for (String item : items) {
            builder.addItem(item);
        }
        // The wrapper dismisses the sheet before forwarding the click, as the message-dialog
        // buttons do; with a null listener a tap only closes the sheet.
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, android.view.View itemView, int position, String tag) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, itemView, position, tag);
                }
            }
        });
        // Built, shown and returned so the caller can dismiss the sheet later.
        QMUIBottomSheet sheet = builder.build();
        sheet.show();
        return sheet;
    }
}
