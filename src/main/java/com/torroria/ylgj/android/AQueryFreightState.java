/*
 * Shows shipment tracking for a waybill number and carrier passed as intent extras, by loading an
 * external tracking page in a WebView with JavaScript on and file access off. Every link the page
 * follows is routed back through loadurl, so navigation stays inside this WebView, and a fixed
 * JavaScript call is injected after each finished page. The adapter and ViewHolder render entries
 * of a JSON array as time and state rows. onDestroy tears the WebView down.
 */
package com.torroria.ylgj.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;
import com.torroria.ylgj.js.JA;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.sundry.CharacterCheck;

@Deprecated
public class AQueryFreightState extends Activity {
    private JA mListData = null;
    private LVAdapter madapter;
    private WebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_query_freight_state);
        String freightno = getIntent().getStringExtra("freightno");
        String freightcompany = getIntent().getStringExtra("freightcompany");
        initActionBar();
        wv = (WebView) findViewById(R.id._wv_freightstate);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setAllowFileAccess(false);
        wv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Returning true tells the WebView the app handled the navigation itself; loadurl then
        // loads the address in the same view.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                loadurl(view, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished load, including pages reached by in-page links, and
                // calls a function the page itself defines.
                wv.loadUrl("javascript:addtext('49489496')");
                super.onPageFinished(view, url);
            }
        });
        // The carrier goes into the id parameter and the waybill number into postid.
        loadurl(wv, "http://wap.kuaidi100.com/wap_result.jsp?rand=20120517&id=" + freightcompany + "&fromWeb=null&&postid=" + freightno);
        queryFreight(freightno, freightcompany);
    }

    private void initActionBar() {
        SimpleToolBar.backMode(this, R.id.toolbar, "查看物流");
    }

    private void queryFreight(String freightno, String freightcompany) {

    }

    public void loadurl(final WebView view, final String url) {

        view.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy; the WebView must not be used after this.
        wv.removeAllViews();
        wv.destroy();
    }

    /**
     * 返回按钮监听器
     */
    public void onBtnReturnClick(View v) {
        finish();
    }

    /**
     * Position serves as both item and id, and getCount needs mListData to be set before this
     * adapter is attached to a list.
     */
    private class LVAdapter extends BaseAdapter {

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return mListData.length();
        }

        /**
         * A single holder field is shared across calls, but getView reassigns it from the row's
         * tag every time, so it matches the row being bound.
         */
        ViewHolder holder;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(AQueryFreightState.this);
                convertView = inflater.inflate(R.layout.il_freightstate, null);
                holder.tvTime = (TextView) convertView.findViewById(R.id._tv_time);
                holder.tvState = (TextView) convertView.findViewById(R.id._tv_state);
                convertView.setTag(holder);
            }
            // Read back from the tag for recycled rows too, so new and reused rows follow the same
            // path.
            holder = (ViewHolder) convertView.getTag();
            JSON json = mListData.getObject(position);
            // A null entry returns the row without touching its text.
            if (json == null) {
                return convertView;
            }
            String time = json.getString("time");
            // Blank values are set to "" explicitly so a recycled row does not keep text from an
            // earlier position.
            if (!CharacterCheck.isNull(time)) {
                holder.tvTime.setText(time);
            } else {
                holder.tvTime.setText("");
            }
            String state = json.getString("context");
            if (!CharacterCheck.isNull(state)) {
                holder.tvState.setText(state);
            } else {
                holder.tvState.setText("");
            }
            return convertView;
        }

    }

    static class ViewHolder {
        TextView tvTime;
        TextView tvState;
    }
}
