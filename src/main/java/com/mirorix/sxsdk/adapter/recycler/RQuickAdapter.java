package com.mirorix.sxsdk.adapter.recycler;

//万能适配器,适用于RecyclerView
public abstract class RQuickAdapter<T> extends MultiItemTypeAdapter<T> {


}
