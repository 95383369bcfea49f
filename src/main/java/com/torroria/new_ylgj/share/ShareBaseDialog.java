/*
 * Bottom-sheet share menu that lists share targets in a four-column grid and passes taps to
 * subclasses. The constructor inflates the layout, wires the cancel button, builds the default
 * list from the host's share-way strings, and only then calls the subclass's init. Subclasses
 * supply init and a typed onItemClick. The host view and presenter are reachable only when the
 * dialog is created with a FragmentActivitySVP context; otherwise the default list is empty.
 */
package com.torroria.new_ylgj.share;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.pelvotia.base.callback.FragmentActivitySVP;
import com.pelvotia.base.util.CheckUtil;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigImageLoader;
import com.torroria.ylgj.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class ShareBaseDialog extends QMUIBottomSheet implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private TextView tvTitle;
    private TextView btnCancel;
    private RecyclerView rv;
    private CommonAdapter<ShareE, ShareMainContract.V, ShareMainContract.P> adapter;
    private List<ShareE> mData;

    /**
     * Null unless the constructor context is a FragmentActivitySVP; getHostView and
     * getHostPresenter then return null.
     */
    protected FragmentActivitySVP<ShareMainContract.V, ShareMainContract.P> mFragmentActivitySVP;

    public ShareBaseDialog(Context context) {
        super(context);
        if (context instanceof FragmentActivitySVP) {
            mFragmentActivitySVP = (FragmentActivitySVP) context;

        }
        // Runs inside the superclass constructor, so a subclass's init executes before the
        // subclass's own constructor body. Any subclass field assigned there is still unset during
        // init.
        initThis();
    }

    private void initThis() {
        setContentView(R.layout.dialog_share_main);
        tvTitle = (TextView) findViewById(com.torroria.common.R.id.tvTitle);
        btnCancel = (TextView) findViewById(cn.torroria.wallet.R.id.btnCancel);
        rv = (RecyclerView) findViewById(com.torroria.common.R.id.rv);
        btnCancel.setOnClickListener(this);
        initRv();
        init();
    }

    private void initRv() {
        // The default entries are built once, at construction; setData replaces them later.
        mData = createDefaultShareData();
        adapter = new CommonAdapter<ShareE, ShareMainContract.V, ShareMainContract.P>(getContext(),
                R.layout.item_share_main_dialog,
                mData) {

            @Override
            protected void convert(BaseViewHolder holder, ShareE e) {
                ImageView iv = (ImageView) holder.getView(cn.torroria.wallet.R.id.iv);
                // A non-empty icon URL wins, and the resource id is used only when there is no
                // URL.
                if (!StringUtil.isEmpty(e.getIconUrl())) {
                    ConfigImageLoader.getInstance().loadImg(iv, e.getIconUrl(), holder.getAdapterPosition());
                } else {
                    iv.setImageResource(e.getIconResId());
                }
                holder.setText(cn.torroria.wallet.R.id.tv, e.getText());
                // The brief view is shown only when the entry has brief text. A null brief is
                // still written as "null", but the view is hidden in that case.
                holder.setGone(R.id.tvBrief, !StringUtil.isEmpty(e.getBrief()));
                holder.setText(R.id.tvBrief, "" + e.getBrief());
            }
        };
        // No empty-state view is shown when the list has no entries.
        adapter.isUseEmpty(false);
        adapter.setOnItemClickListener(this);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv.setAdapter(adapter);
    }

    protected abstract void init();

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == cn.torroria.wallet.R.id.btnCancel) {
            clickCancel();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.adapter != null) {
            onItemClick(this.adapter, view, (ShareE) adapter.getItem(position), position);
        }
    }

    protected abstract void onItemClick(CommonAdapter<ShareE, ShareMainContract.V, ShareMainContract.P> adapter, View view, ShareE shareE, int position);

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getBtnCancel() {
        return btnCancel;
    }

    public RecyclerView getRv() {
        return rv;
    }

    public CommonAdapter<ShareE, ShareMainContract.V, ShareMainContract.P> getAdapter() {
        return adapter;
    }

    /**
     * 标题文本
     *
     * @param value
     */
    public void setTitle(String value) {
        // String concatenation turns a null value into the text "null".
        tvTitle.setText("" + value);
    }

    /**
     * 取消按钮文本
     *
     * @param value
     */
    public void setCancelButtonText(String value) {
        // Same as setTitle: a null value shows as "null".
        btnCancel.setText("" + value);
    }

    public List<ShareE> getData() {
        return mData;
    }

    /**
     * Replaces both the stored list and the adapter's data, so the grid is refreshed with the new
     * entries.
     */
    public void setData(List<ShareE> data) {
        mData = data;
        adapter.setNewData(data);
    }

    /**
     * 点击取消按钮
     */
    public void clickCancel() {
        dismiss();
    }

    /**
     * create default share data
     * list of our channel
     *
     * @return
     */
    protected List<ShareE> createDefaultShareData() {
        List<ShareE> list = new ArrayList<>();
        if (getHostView() != null && !CheckUtil.checkListIsEmpty(getHostView().getShareWayList())) {
            for (String s : getHostView().getShareWayList()) {
                // share way code: 0 all, 1 friends, 2 friends circle, 3 collect, 4 DingTalk, -1 none
                int i = -1;
                switch (s) {
                    case "SHARE_WAY_WE_CHAT_FRIENDS":
                        i = 1;
                        break;
                    case "SHARE_WAY_WE_CHAT_FRIENDS_CIRCLE":
                        i = 2;
                        break;
                    case "SHARE_WAY_WE_CHAT_COLLECT":
                        i = 3;
                        break;
                    case "SHARE_WAY_DING_TALK_FRIENDS":
                        i = 4;
                        break;
                    case "SHARE_WAY_ALL":
                        i = 0;
                        break;
                }
                switch (i) {
                    case 0:
                        list.add(new ShareE(R.mipmap.ic_share_wx_friend, "微信好友", null, "SHARE_WAY_WE_CHAT_FRIENDS"));
                        list.add(new ShareE(R.mipmap.ic_share_wx_friend_circle, "微信朋友圈", null, "SHARE_WAY_WE_CHAT_FRIENDS_CIRCLE"));
                        break;
                    case 2:
                        list.add(new ShareE(R.mipmap.ic_share_wx_friend_circle, "微信朋友圈", null, "SHARE_WAY_WE_CHAT_FRIENDS_CIRCLE"));
                        break;
                    case 1:
                        list.add(new ShareE(R.mipmap.ic_share_wx_friend, "微信好友", null, "SHARE_WAY_WE_CHAT_FRIENDS"));
                        break;
                }
            }
        }
        return list;
    }

    protected ShareMainContract.V getHostView() {
        return mFragmentActivitySVP != null ? mFragmentActivitySVP.getHostView() : null;
    }

    protected ShareMainContract.P getHostPresenter() {
        return mFragmentActivitySVP != null ? mFragmentActivitySVP.getHostPresenter() : null;
    }

}
