/*
 * Popup that lists eight date filters in a vertical RecyclerView and, on a tap, passes the chosen
 * entry to a listener, then closes itself. The list is built once in the constructor by initData,
 * so every entry's date is fixed at the moment the popup is created. setScreenTime forwards a
 * value to the adapter to mark the current choice. setSelectTimeListener can be called at any
 * time, because the click handler checks for a listener on each tap.
 */
package com.torroria.ylgj.android.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.torroria.android.ylgj.R;
import com.torroria.common.utils.basepopup.BasePopupWindow;
import com.torroria.publish.utlis.TimeUtils;
import com.torroria.ylgj.adapter.sendgoods.ScreenDateAdapter;
import com.torroria.ylgj.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateScreenPopup extends BasePopupWindow {
    private ScreenDateAdapter mScreenDateAdapter;
    private SelectTimeListener mSelectTimeListener;

    public DateScreenPopup(Context context) {
        super(context);
        bindEvent();
    }

    /**
     * The adapter is created in the constructor, so this can be called at any time after
     * construction.
     */
    public void setScreenTime(String selectTime) {
        mScreenDateAdapter.setSelectPos(selectTime);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_date_screen);
    }

    private void bindEvent() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvDate);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mScreenDateAdapter = new ScreenDateAdapter(initData());
        recyclerView.setAdapter(mScreenDateAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(),
                LinearLayoutManager.VERTICAL,
                DensityUtil.dp2px(1),
                R.color.motorcade_gray_color));
        mScreenDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup is dismissed even when no listener has been set, so a tap always
                // closes it.
                if (mSelectTimeListener != null) {
                    DateDTO dateDTO = mScreenDateAdapter.getData().get(position);
                    mSelectTimeListener.onSelect(dateDTO);
                }
                DateScreenPopup.this.dismiss();
            }
        });
    }

    public void setSelectTimeListener(SelectTimeListener selectTimeListener) {
        mSelectTimeListener = selectTimeListener;
    }

    /**
     * Builds the entries in a fixed order. "全部" comes first and carries an empty value. Today,
     * yesterday and the day before have fixed labels, and the entries for 3 to 6 days back are
     * labelled with their own date in the yyyy年MM月dd日 pattern. Each value is stampToDate of now
     * minus whole 24-hour steps; the largest offset, 6*24*60*60*1000 = 518,400,000 ms, fits in an
     * int before it is subtracted from the long timestamp.
     */
    private List<DateDTO> initData() {
        List<DateDTO> dateDTOList = new ArrayList<>();
        dateDTOList.add(new DateDTO("全部", ""));
        // One Date is shared, so every offset is measured from the same instant.
        Date date = new Date();
        String date0 = TimeUtils.stampToDate(String.valueOf(date.getTime()));
        dateDTOList.add(new DateDTO("今天", date0));
        String date1 = TimeUtils.stampToDate(String.valueOf(date.getTime() - (24 * 60 * 60 * 1000)));
        dateDTOList.add(new DateDTO("昨天", date1));
        String date2 = TimeUtils.stampToDate(String.valueOf(date.getTime() - (2 * 24 * 60 * 60 * 1000)));
        dateDTOList.add(new DateDTO("前天", date2));
        String date3 = TimeUtils.stampToDate(String.valueOf(date.getTime() - (3 * 24 * 60 * 60 * 1000)));
        String nameDate3 = TimeUtils.stampToDate(String.valueOf(date.getTime() - (3 * 24 * 60 * 60 * 1000)), "yyyy年MM月dd日");
        dateDTOList.add(new DateDTO(nameDate3, date3));
        String date4 = TimeUtils.stampToDate(String.valueOf(date.getTime() - (4 * 24 * 60 * 60 * 1000)));
        String nameDate4 = TimeUtils.stampToDate(String.valueOf(date.getTime() - (4 * 24 * 60 * 60 * 1000)), "yyyy年MM月dd日");
        dateDTOList.add(new DateDTO(nameDate4, date4));
        String date5 = TimeUtils.stampToDate(String.valueOf(date.getTime() - (5 * 24 * 60 * 60 * 1000)));
        String nameDate5 = TimeUtils.stampToDate(String.valueOf(date.getTime() - (5 * 24 * 60 * 60 * 1000)), "yyyy年MM月dd日");
        dateDTOList.add(new DateDTO(nameDate5, date5));
        String date6 = TimeUtils.stampToDate(String.valueOf(date.getTime() - (6 * 24 * 60 * 60 * 1000)));
        String nameDate6 = TimeUtils.stampToDate(String.valueOf(date.getTime() - (6 * 24 * 60 * 60 * 1000)), "yyyy年MM月dd日");
        dateDTOList.add(new DateDTO(nameDate6, date6));
        return dateDTOList;
    }

    public interface SelectTimeListener {
        void onSelect(DateDTO date);
    }

    /**
     * Pairs the label shown in the list with the value handed to SelectTimeListener.
     */
    public class DateDTO {
        private String name;
        private String value;

        public DateDTO(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
