/*
 * Lays out typeAry as a grid of selectable buttons, marks the entry equal to checkType with the
 * theme style, and reports a tapped entry through CallBack.carType. The array and selection cannot
 * change after construction. Tapping does not dismiss the dialog, while back presses and outside
 * taps cancel it without any callback.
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

public class CarTypeDialog extends Dialog implements AdapterView.OnItemClickListener {
    private GridView gridView;
    private Context context;
    private String checkType;
    private CallBack callBack;
    private String[] typeAry;

    /**
     * typeAry is read by both the adapter and onItemClick, so it must be non-null, and each entry
     * must be non-null for the equals check in getView. A null checkType simply leaves every cell
     * gray.
     */
    public CarTypeDialog(Context context, String checkType, String[] typeAry) {
        super(context, R.style.MyDialog);
        this.typeAry = typeAry;
        this.context = context;
        this.checkType = checkType;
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
        // The index comes straight from the grid, which shows typeAry[i] at position i. For
        // example, with {"X","Y"}, tapping position 0 sends "X". Without a callback the tap is
        // ignored.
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
        public Object getItem(int i) {
            return typeAry[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Holder holder;
            // A new cell is inflated only when the grid has none to reuse, and its TextView is
            // cached in a Holder stored as the view tag.
            if (view == null) {
                holder = new Holder();
                view = LayoutInflater.from(context).inflate(com.torroria.android.ylgj.R.layout.item_car_type, null);
                holder.btn = view.findViewById(com.torroria.android.ylgj.R.id.btn);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
            holder.btn.setText(typeAry[i]);
            // The selected-style and plain-style branches both set the background and the color so
            // that reused cells do not keep a stale highlight. For example, with checkType "Y",
            // position 1 is themed and position 0 is gray.
            if (typeAry[i].equals(checkType)) {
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
