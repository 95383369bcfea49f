/*
 * Shows a list of ApplyBalanceData.DataBean entries in a RecyclerView, with one item_apply_balance
 * row per entry. onBindViewHolder fills in the title and description. It then uses the entry's
 * state code to pick the status text and to decide which of the status label, apply button and
 * contract link are visible. The contract link opens the entry's seal image URL in
 * PdfViewerActivity. The apply button passes the position and the entry to the listener set
 * through setOnApplayClick.
 */
package com.torroria.ylgj.ui.me.applybalance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torroria.android.ylgj.R;
import com.torroria.common.ui.PdfViewerActivity;
import com.torroria.jmessage.takevideo.utils.LogUtils;
import com.torroria.ylgj.model.order.ApplyBalanceData;

import java.util.ArrayList;

public class ApplyBalanceAdapter extends RecyclerView.Adapter<ApplyBalanceAdapter.ViewHolder>
{

    private ArrayList<ApplyBalanceData.DataBean> mApplyBalanceData;
    private Context mContext;
    /**
     * Must be set before any apply button is tapped, because the click handler calls it without
     * checking for null.
     */
    private OnApplayClick mOnItemClickListener;

    public void setOnApplayClick(OnApplayClick onItemClickListener)
    {
        mOnItemClickListener = onItemClickListener;
    }

    public ApplyBalanceAdapter(Context context, ArrayList<ApplyBalanceData.DataBean> applyBalanceData)
    {
        mContext = context;
        mApplyBalanceData = applyBalanceData;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_apply_balance, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        LogUtils.d("itemcount:" + getItemCount());
        // The entry is read by getLayoutPosition rather than by the position argument. The apply
        // click below still reports the position argument captured at bind time.
        final ApplyBalanceData.DataBean data = mApplyBalanceData.get(holder.getLayoutPosition());
        holder.mTvTitleItemApplyBalance.setText(data.getValue());
        holder.mTvTypeItemApplyBalance.setText(data.getDescription());
        // Rows are recycled, so the contract link and the status label are reset on every bind
        // before the switch shows them again. Without this, a row last bound to state 2 or 4 would
        // keep its old visibility.
        holder.tvContract.setVisibility(View.GONE);
        holder.mTvStatusItemApplyBalance.setVisibility(View.VISIBLE);
        // States 0 to 3 show a status text and hide the apply button, and only state 2 also shows
        // the contract link. State 4 hides the status and shows the apply button. Any other value
        // leaves the apply button and the status text as the recycled row had them.
        switch (data.getStete())
        {
            case 0:
                holder.mTvStatusItemApplyBalance.setText("申请中");
                holder.mTvApplyItemApplyBalance.setVisibility(View.GONE);
                break;
            case 1:
                holder.mTvStatusItemApplyBalance.setText("已拒绝");
                holder.mTvApplyItemApplyBalance.setVisibility(View.GONE);
                break;
            case 2:
                holder.mTvStatusItemApplyBalance.setText("已通过");
                holder.mTvApplyItemApplyBalance.setVisibility(View.GONE);
                holder.tvContract.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.mTvStatusItemApplyBalance.setText("已到期");
                holder.mTvApplyItemApplyBalance.setVisibility(View.GONE);
                break;
            case 4:
                holder.mTvStatusItemApplyBalance.setVisibility(View.GONE);
                holder.mTvApplyItemApplyBalance.setVisibility(View.VISIBLE);
                holder.mTvApplyItemApplyBalance.setText("点击申请");
                break;
            default:
                break;
        }
        // Both listeners are replaced on every bind, so each captures this row's current entry
        // instead of one from an earlier bind.
        holder.tvContract.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PdfViewerActivity.start(mContext, data.getSealImgUrl(), "合同");
            }
        });
        holder.mTvApplyItemApplyBalance.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mOnItemClickListener.onApplayBtnClick(position, data);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return mApplyBalanceData.size();
    }

    /**
     * ButterKnife.bind fills these fields through the companion binding class, which is why they
     * stay package-visible.
     */
    static class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView mTvTitleItemApplyBalance;
        TextView mTvTypeItemApplyBalance;
        TextView mTvApplyItemApplyBalance;
        TextView mTvStatusItemApplyBalance;
        TextView tvContract;

        ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the bound position and entry when a state-4 row's apply button is tapped.
     */
    public interface OnApplayClick
    {
        void onApplayBtnClick(int position, ApplyBalanceData.DataBean data);
    }

}
