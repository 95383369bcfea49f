/*
 * Binds Freight entries from the base list into rows showing time, name, route, price, amounts and
 * counts, reusing a holder stored in each row view's tag.
 */
package com.torroria.ylgj.adapter.myPolicy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torroria.android.ylgj.R;
import com.torroria.ylgj.adapter.BaseListAdapter;
import com.torroria.ylgj.entity.Freight;

public class InsuranceGoodsAdapter extends BaseListAdapter {

  public InsuranceGoodsAdapter(Context context) {
    super(context);
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    Holder holder;
    if (convertView == null) {
      convertView = mInflater.inflate(R.layout.item_insurance_goods, null);
      holder = new Holder(convertView);
    } else {
      holder = (Holder) convertView.getTag();
      // A recycled view with no holder tag is inflated again instead of being reused.
      if (holder == null) {
        convertView = mInflater.inflate(R.layout.item_insurance_goods, null);
        holder = new Holder(convertView);
      }
    }

    // getItem must return a Freight; any other type throws ClassCastException here.
    holder.bindData((Freight) getItem(position));

    return convertView;
  }

  private class Holder {
    private TextView time;
    private TextView name;
    private TextView sureNum;
    private TextView price;
    private TextView startAddr;
    private TextView endAddr;
    private TextView totalPersonNum;
    private TextView surePersonNum;
    private TextView totalNum;

    public Holder(View view) {
      time = (TextView) view.findViewById(R.id._tv_deliverytime);
      name = (TextView) view.findViewById(R.id._tv_sourcetype);
      sureNum = (TextView) view.findViewById(R.id.finishWeight);
      totalNum = (TextView) view.findViewById(R.id._tv_weight);
      price = (TextView) view.findViewById(R.id._tv_price_discusspersonally);
      startAddr = (TextView) view.findViewById(R.id._tv_depature);
      endAddr = (TextView) view.findViewById(R.id._tv_dest);
      totalPersonNum = (TextView) view.findViewById(R.id._tv_quality);
      surePersonNum = (TextView) view.findViewById(R.id._tv_confirmNum);
      view.setTag(this);
    }

    /**
     * Every view is set on each bind, so a reused row never shows the previous entry.
     */
    public void bindData(Freight freight) {
      time.setText(freight.getTime());
      name.setText(freight.getName());
      // Both amounts use the freight's unit: sure 5, total 20, unit 吨 shows "5吨" and "共20吨".
      sureNum.setText((freight.getSureNum() + freight.getUnit()));
      totalNum.setText(("共" + freight.getTotalNum()+freight.getUnit()));
      price.setText(freight.getPrice());
      startAddr.setText(freight.getStartAddr());
      endAddr.setText(freight.getEndAddr());
      // Counts go through String.valueOf, since setText(int) would be read as a resource id.
      totalPersonNum.setText(String.valueOf(freight.getSurePersonNum()));
      surePersonNum.setText(String.valueOf(freight.getTotalPersonNum()));
    }
  }
}
