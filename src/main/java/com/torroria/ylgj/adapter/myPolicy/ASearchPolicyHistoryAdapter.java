/*
 * Shows each entry of the base adapter's list as one line of text, keeping a holder in each row
 * view's tag.
 */
package com.torroria.ylgj.adapter.myPolicy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torroria.android.ylgj.R;
import com.torroria.ylgj.adapter.BaseListAdapter;

public class ASearchPolicyHistoryAdapter extends BaseListAdapter {

  public ASearchPolicyHistoryAdapter(Context context) {
    super(context);
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    Holder holder;
    if (convertView == null) {
      convertView = mInflater.inflate(R.layout.item_search_policy_history, null);
      holder = new Holder(convertView);
    } else {
      holder = (Holder) convertView.getTag();
      // A recycled view with no holder tag is inflated again, so bindData always has its TextView.
      if (holder == null) {
        convertView = mInflater.inflate(R.layout.item_search_policy_history, null);
        holder = new Holder(convertView);
      }
    }

    // Entries must be Strings, or this cast throws.
    holder.bindData((String) getItem(position));

    return convertView;
  }

  private class Holder {
    private TextView content;

    public Holder(View view) {
      content = (TextView) view.findViewById(R.id.content);
      view.setTag(this);
    }

    public void bindData(String s) {
      content.setText(s);
    }
  }
}
