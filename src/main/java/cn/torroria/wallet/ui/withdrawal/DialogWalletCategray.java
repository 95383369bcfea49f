/*
 * A full-width dialog anchored to the bottom of the screen that lets the user pick one
 * payment-channel filter from five options (all, balance, ICBC, hs, hf). The constructor inflates
 * the layout, and bindEvent then looks up the option views and wires their click listeners. Each
 * option's listener marks only its own view as selected and stores that option's label in type.
 * Confirm passes type to the OnItemChecked callback and closes the dialog. setPayWay hides the
 * channels whose codes are absent, and it can be called any time after construction because the
 * views are bound by then.
 */
package cn.torroria.wallet.ui.withdrawal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.Set;

public class DialogWalletCategray extends QMUIDialog {
    TextView cancel;
    TextView confirm;
    TextView all;
    TextView balance;
    TextView icbc;
    TextView hs;
    TextView hf;
    /**
     * The default is the all label, so confirming without tapping any option reports the all
     * filter.
     */
    String type = "全部";
    OnItemChecked itemChecked;

    /**
     * setContentView must run before bindEvent, because findViewById only finds views once the
     * layout is inflated; calling them the other way round would leave every field null.
     */
    public DialogWalletCategray(Context context,OnItemChecked itemChecked) {
        super(context);
        this.itemChecked=itemChecked;
        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_categray_wallet);
        // Matching the parent width and wrapping the height, together with bottom gravity, makes
        // the dialog a strip across the screen's bottom edge.
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        bindEvent();
    }

    /**
     * Maps channel codes to views: "0" is balance, "1" is hf, "2" is hs and "3" is icbc. For
     * example, {"0","3"} shows only balance and icbc, and the other two become GONE and give up
     * their layout space. The all option is never hidden. The set must not be null, since contains
     * is called on it directly.
     */
    public void setPayWay(Set<String> payWayList) {
        balance.setVisibility(payWayList.contains("0") ? View.VISIBLE : View.GONE); // 余额
        hf.setVisibility(payWayList.contains("1") ? View.VISIBLE : View.GONE); // 汇付
        hs.setVisibility(payWayList.contains("2") ? View.VISIBLE : View.GONE); // 徽商
        icbc.setVisibility(payWayList.contains("3") ? View.VISIBLE : View.GONE); // 工行
    }


    private void bindEvent() {
        cancel = (TextView) findViewById(R.id.cancel);
        confirm = (TextView) findViewById(R.id.confirm);
        all = (TextView) findViewById(R.id.all);
        balance = (TextView) findViewById(R.id.tv_balance);
        icbc = (TextView) findViewById(R.id.tv_icbc);
        hs = (TextView) findViewById(R.id.tv_hs);
        hf = (TextView) findViewById(R.id.tv_hf);
        icbc = (TextView) findViewById(R.id.tv_icbc);
        // Each of the five listeners sets exactly one view as selected and clears the other four,
        // so the options behave as a single-choice group, and type always matches the last option
        // tapped.
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all.setSelected(true);
                balance.setSelected(false);
                icbc.setSelected(false);
                hf.setSelected(false);
                hs.setSelected(false);
                type="全部";
            }
        });
        balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all.setSelected(false);
                balance.setSelected(true);
                icbc.setSelected(false);
                hf.setSelected(false);
                hs.setSelected(false);
                type="账户余额";
            }
        });
        icbc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all.setSelected(false);
                balance.setSelected(false);
                icbc.setSelected(true);
                hf.setSelected(false);
                hs.setSelected(false);
                type="工行聚富通";
            }
        });
        hs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all.setSelected(false);
                balance.setSelected(false);
                icbc.setSelected(false);
                hf.setSelected(false);
                hs.setSelected(true);
                type="徽商";
            }
        });
        hf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all.setSelected(false);
                balance.setSelected(false);
                icbc.setSelected(false);
                hf.setSelected(true);
                hs.setSelected(false);
                type="汇付";
            }
        });
        // The callback is optional. The dialog closes whether or not a listener was supplied.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (itemChecked!=null){
                    itemChecked.onitemSelected(type);
                }
                dismiss();
            }
        });
        // Cancel closes the dialog without reporting anything, but type and the selection states
        // stay on this instance if it is shown again.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Receives the chosen option's label text, not the numeric channel code used by setPayWay.
     */
    public interface OnItemChecked{
        void onitemSelected(String type);
    }
}
