/*
 * Lists the province, city or area models of one picker level through BaseQuickAdapter and marks
 * one row as selected. The selection is kept as an index into the adapter's data. setSelectPos
 * either takes that index directly or finds it by matching getValue text. Each change redraws the
 * list so that onBindViewHolder can set the selected flag on every row.
 */
package com.torroria.citypicker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.citypicker.R;
import com.torroria.citypicker.model.AreaModel;
import com.torroria.citypicker.model.CityModel;
import com.torroria.citypicker.model.ProvinceModel;

import java.util.List;

public class AddressAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Data index of the selected row. It is 0 until set, so the first item starts out selected.
     */
    private int selectPos;

    public AddressAdapter(List<T> data) {
        super(R.layout.item_city_picker_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Items of any other type leave the text view untouched.
        if (item instanceof ProvinceModel) {
            helper.setText(R.id.tv_address, ((ProvinceModel) item).getValue());
        } else if (item instanceof CityModel) {
            helper.setText(R.id.tv_address, ((CityModel) item).getValue());
        } else if (item instanceof AreaModel) {
            helper.setText(R.id.tv_address, ((AreaModel) item).getValue());
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Header rows shift adapter positions, so the header count is subtracted; with one header,
        // selectPos 0 marks adapter position 1.
        if (selectPos == position - getHeaderLayoutCount()) {
            holder.getView(R.id.item_view).setSelected(true);
        } else {
            holder.getView(R.id.item_view).setSelected(false);
        }
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    public T getSelectModle() {
        // Needs a non-empty list with selectPos inside it, otherwise get throws
        // IndexOutOfBoundsException.
        return mData.get(selectPos);
    }

    public void setSelectPos(T selectAddress) {
        if (selectAddress == null) {
            return;
        }
        // Each element is cast to the argument's type, so the list must hold the same model type
        // as selectAddress. The first equal getValue wins, and with no match selectPos keeps its
        // old value.
        for (int i = 0; i < mData.size(); i++) {
            if (selectAddress instanceof ProvinceModel) {
                ProvinceModel mode = (ProvinceModel) mData.get(i);
                if (((ProvinceModel) selectAddress).getValue().equals(mode.getValue())) {
                    selectPos = i;
                    break;
                }
            } else if (selectAddress instanceof CityModel) {
                CityModel mode = (CityModel) mData.get(i);
                if (((CityModel) selectAddress).getValue().equals(mode.getValue())) {
                    selectPos = i;
                    break;
                }
            } else if (selectAddress instanceof AreaModel) {
                AreaModel mode = (AreaModel) mData.get(i);
                if (((AreaModel) selectAddress).getValue().equals(mode.getValue())) {
                    selectPos = i;
                    break;
                }
            }
        }

        notifyDataSetChanged();
    }
}
