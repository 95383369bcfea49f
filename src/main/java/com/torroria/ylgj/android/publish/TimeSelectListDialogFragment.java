/*
 * Shows a full-screen dialog that lists the choices "1" to "30" in a five-column grid. The tapped
 * value is published on the Apollo "deliveryTime" event, and then the dialog closes. afterCreate
 * sets up the state layout's retry tap, then the grid and its adapter, then the data. It relies on
 * the binding class having already set the view fields. Tapping the blank area or the close icon
 * also closes the dialog, without emitting anything.
 */
package com.torroria.ylgj.android.publish;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.capa.CapaLayout;
import com.torroria.common.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class TimeSelectListDialogFragment extends BaseFullDialogFragment {

  RecyclerView rcvContent;
  CapaLayout stateLayout;
  View vBlank;
  ImageView ivClose;

  @Override
  protected void afterCreate(Bundle savedInstanceState) {
    initStateLayout();
    initRecyclerView();
    initData();
  }

  private void initStateLayout() {
    stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Retrying reloads the same fixed list, because initData reads only TIME and has no step
        // that can fail.
        initData();
      }
    });
  }

  private void initRecyclerView() {
    rcvContent.setLayoutManager(new GridLayoutManager(getContext(),5));
    rcvContent.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's data is the list of strings copied from TIME, so tapping position 4 emits
        // "5"; the raw cast still yields that String element.
        Apollo.emit("deliveryTime",((ArrayList)adapter.getData()).get(position));
        dismiss();
      }
    });
  }

  /**
   * Created during field initialization, so it already exists when initRecyclerView attaches it to
   * the grid.
   */
  Adapter mAdapter=new Adapter(new ArrayList<>());

  private void initData() {
    List<String> list=new ArrayList<>();
    for(String s:TIME)
      list.add(s);
    // Replaces the adapter's data on each call, so a retry from the error view shows the 30 items
    // once rather than appending them again.
    mAdapter.setNewData(list);
    stateLayout.toContent();
  }

  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == com.torroria.android.ylgj.R.id.v_blank) {
      dismiss();
    } else if (id == R.id.iv_close) {
      dismiss();
    }
  }

  @Override
  protected int getLayoutId() {
    return com.torroria.android.ylgj.R.layout.fragment_dialog_time_select_list;
  }

  static final String [] TIME=new String[]{"1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28","29","30",};
  private class Adapter extends BaseQuickAdapter<String,BaseViewHolder>{
    public Adapter(List<String> data) {
      super(com.torroria.android.ylgj.R.layout.sb_universal_selector_item_l, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
      helper.setText(cn.torroria.wallet.R.id.tv_region, item);
    }
  }


}
