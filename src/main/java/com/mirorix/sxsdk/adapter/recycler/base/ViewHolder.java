/*
 * Wraps one item view for RecyclerView and keeps the Context it was made with; of wraps a ready
 * view, while inflate builds one from a layout resource.
 */
package com.mirorix.sxsdk.adapter.recycler.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;

    private View convertView;

    private Context context;


    public ViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        this.convertView = view;
        views = new SparseArray<>();
    }

    public static ViewHolder of(Context context, View itemView) {
        return new ViewHolder(context, itemView);
    }

    public static ViewHolder inflate(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false, so parent only supplies layout params and RecyclerView adds the
        // view itself.
        View convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, convertView);
    }


}
