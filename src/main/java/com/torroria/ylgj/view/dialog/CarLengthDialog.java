/*
 * Shows the strings in typeAry as a grid of buttons, highlights the one equal to checkType, and
 * passes the tapped string to CallBack. The adapter reads typeAry and checkType, which no method
 * changes after construction. A tap does not close the dialog, so the callback must dismiss it if
 * needed. Uses the same layouts as CarTypeDialog.
 */
package com.torroria.ylgj.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cn.torroria.wallet.R;

public class CarLengthDialog extends Dialog implements AdapterView.OnItemClickListener {
    private GridView gridView;
    private Context context;
    private String checkType;
    private CallBack callBack;
    private String[] typeAry;

    /**
     * typeAry must be non-null and contain no null entries, because getCount reads its length and
     * getView calls equals on each entry. checkType may be null, in which case no cell is
     * highlighted.
     */
    public CarLengthDialog(Context context, String checkType, String[] typeAry) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.checkType = checkType;
        this.typeAry = typeAry;
        init();
    }

    private void init() {
        View view = View.inflate(context, com.torroria.android.ylgj.R.layout.dialog_car_type, null);
        this.setContentView(view);
        gridView = (GridView) view.findViewById(com.torroria.android.ylgj.R.id.gridView);
        gridView.setAdapter(new TypeAdapter());
        gridView.setOnItemClickListener(this);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Grid position i is shown as typeAry[i], so the tapped position indexes the array
        // directly. For example, with {"A","B","C"}, tapping the third cell sends "C".
        if (null != callBack) {
            callBack.carType(typeAry[i]);
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private class TypeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return typeAry.length;
        }

        @Override
        public Object getItem(int position) {
            return typeAry[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            Holder holder;
            // A recycled cell keeps its Holder in the view tag, so findViewById runs only when a
            // cell is first inflated.
            if (view == null) {
                holder = new Holder();
                view = LayoutInflater.from(context).inflate(com.torroria.android.ylgj.R.layout.item_car_type, null);
                holder.btn = view.findViewById(com.torroria.android.ylgj.R.id.btn);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
            holder.btn.setText(typeAry[position]);
            // Both branches set the background and the text color because a recycled cell may
            // still have the other style. For example, with checkType "B" and {"A","B","C"}, only
            // position 1 gets the theme style.
            if (typeAry[position].equals(checkType)) {
                holder.btn.setBackgroundResource(com.torroria.android.ylgj.R.drawable.shape_whiteb_themel_radius);
                holder.btn.setTextColor(context.getResources().getColor(com.torroria.android.ylgj.R.color.cl_font_bg1));
            } else {
                holder.btn.setBackgroundResource(com.torroria.android.ylgj.R.drawable.shape_whiteb_grayl_radius);
                holder.btn.setTextColor(context.getResources().getColor(cn.torroria.wallet.R.color.cl_black));
            }
            return view;
        }

        private class Holder {
            private TextView btn;
        }
    }

    public interface CallBack {
        void carType(String type);
    }
}
