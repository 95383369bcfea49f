/*
 * Lays out selectable note labels in wrapping rows and keeps user-added labels in shared
 * preferences. setLables builds ItemBean entries for the given common labels, the stored custom
 * labels and a trailing add button, then inflates a view for each through addLabel. The add button
 * opens a dialog whose confirm inserts a new custom label before that button and appends it to the
 * stored JSON list. A custom label's delete icon removes it from both places. onMeasure and
 * onLayout place children left to right with fixed pixel gaps, starting a new row when the next
 * child no longer fits.
 */
package com.torroria.publish.utlis;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torroria.publish.R;

import java.util.ArrayList;
import java.util.List;

public class SendGoodsEditNoteLayout extends ViewGroup {

    /**
     * Also the preferences key under which the custom label list is stored as a JSON array.
     */
    private static String TAG = SendGoodsEditNoteLayout.class.getSimpleName();
    private Context mContext;
    //存储添加item所需要的数据
    List<ItemBean> mBeans = new ArrayList<>();
    private View dialogView;
    private EditText editContent;
    private TextView editComfir;
    private AlertDialog mAlertDialog;


    public SendGoodsEditNoteLayout(Context context) {
        this(context, null);
    }

    public SendGoodsEditNoteLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendGoodsEditNoteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    //初始化全局Dialog
    private void init() {
        // The dialog is built once and reused for every add; its confirm view calls updateContent.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        dialogView = LayoutInflater.from(mContext).inflate(R.layout.dailog_add_editnote_item, null);
        editContent = dialogView.findViewById(R.id.edit);
        editComfir = dialogView.findViewById(R.id.add);
        editComfir.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateContent();
            }
        });
        builder.setView(dialogView);
        mAlertDialog = builder.create();
    }


    //传入默认数据和自定义默认数据
    public void setLables(List<String> list) {
        // Order matters: common labels, then stored custom labels, then the add button last,
        // because updateContent inserts new labels just before the final child. Each call appends
        // to mBeans and then adds a view for every entry it holds.
        for (String content : list) {
            mBeans.add(new ItemBean(content, ItemType.COMMON));
        }
        //添加自定义数据
        List<String> userList = getContentList();
        for (String content : userList) {
            mBeans.add(new ItemBean(content, ItemType.CUSTOM));
        }
        //添加自定义按钮item
        mBeans.add(new ItemBean("自定义", ItemType.CUSTOM_BUTTON));
        //依次添加
        for (ItemBean data : mBeans) {
            addLabel(data, -1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();

        //exclude paddings horizontally
        int maxWidthForChildViews = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        int totalHeight = 0; //line margin
        int lineHeight = 0; //height of the current line
        int lineWidth = 0; //width of the current line
        int lineStartWidth = 0; //width of the first child of the current line
        int contentWidth = 0; //width of the widest line
        boolean newLine = true;

        // lineWidth counts the margins and widths after a row's first child, and lineStartWidth
        // holds that first child's width, so their sum is the row width. A row ends once the
        // current child's width plus lineWidth reaches the available width. Example with width
        // 300, margin 40 and children 100 wide: lineWidth goes 0, 140, 280, and 100 + 280 >= 300
        // ends the row.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            if (!newLine) {
                lineWidth = lineWidth + mWordMargin + child.getMeasuredWidth();
            } else {
                lineHeight = child.getMeasuredHeight();
                // Each row adds its first child's height plus mLineMargin, so a row's height is
                // taken from its first child only.
                totalHeight = totalHeight + mLineMargin + lineHeight;
                lineWidth = 0;
                lineStartWidth = child.getMeasuredWidth();
                newLine = false;
            }
            contentWidth = Math.max(contentWidth, lineStartWidth + lineWidth);

            //change line
            if (child.getMeasuredWidth() + lineWidth >= maxWidthForChildViews) {
                // After the loop the height adds one more lineHeight and mLineMargin on top of
                // totalHeight, which already counts every started row.
                newLine = true;
            }
        }
        //meaning that this line hasn't started, but need to reserve the height for the incoming new one line
        int selfHeight = totalHeight + lineHeight + mLineMargin;

        // Unless the width is EXACTLY, the content width is the width of the widest line.
        setMeasuredDimension(measureWidth(widthMeasureSpec, Math.max(0, contentWidth)), measureHeight(heightMeasureSpec, selfHeight));
    }

    /**
     * EXACTLY takes the parent's size. Otherwise the result is content width plus horizontal
     * padding, clamped to the size under AT_MOST, then raised to the suggested minimum. Example:
     * content 380 with padding 20 on each side under AT_MOST 400 gives min(420, 400) = 400.
     */
    private int measureWidth(int widthMeasureSpec, int defaultWidth) {
        int result = 0;
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = defaultWidth + getPaddingLeft() + getPaddingRight();
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        result = Math.max(result, getSuggestedMinimumWidth());
        return result;
    }

    private int measureHeight(int heightMeasureSpec, int defaultHeight) {
        int result = 0;
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = defaultHeight + getPaddingTop() + getPaddingBottom();
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        result = Math.max(result, getSuggestedMinimumHeight());
        return result;
    }

    /**
     * Horizontal gap between labels and vertical gap between rows, in raw pixels, shared by
     * onMeasure and onLayout.
     */
    private int mWordMargin = 40;
    private int mLineMargin = 40;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int y = getPaddingTop();

        int lineMaxHeight = 0;

        int selfWidth = r - l;
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // Wraps when the child plus right padding would pass the view's width. Example with
            // width 300, no padding, margin 40 and children 100 wide: children go at x 0 and 140.
            // Then x is 280 and 280 + 100 > 300, so the third child starts a new row at x 0, moved
            // down by the margin plus the previous row's tallest child.
            if (selfWidth < x + childWidth + getPaddingRight()) { //change line
                x = getPaddingLeft();
                y += mLineMargin;
                y += lineMaxHeight;
                lineMaxHeight = 0; //reset max height as line begin
            }

            child.layout(x, y, x + childWidth, y + childHeight);

            x += childWidth; //next child
            x += mWordMargin;

            lineMaxHeight = Math.max(lineMaxHeight, childHeight);
        }
    }

    //添加label
    private void addLabel(ItemBean data, int index) {
        final View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_editnote, null);
        final RelativeLayout parentLayout = itemView.findViewById(R.id.parent);
        TextView content = itemView.findViewById(R.id.content);
        ImageView delete = itemView.findViewById(R.id.delete);

        //内容赋值
        if (!TextUtils.isEmpty(data.content)) {
            content.setText(data.content);
        }
        //点击的时候可以选择
        parentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener fires only on the change from unselected to selected, so clicking a
                // selected label just deselects it.
                if (mOnEditItemClickListener != null && !parentLayout.isSelected()) {
                    mOnEditItemClickListener.OnItemClick(data.content);
                }
                parentLayout.setSelected(!parentLayout.isSelected());
            }
        });
        switch (data.mItemType) {
            case COMMON:
                break;
            case CUSTOM_BUTTON:
                // Replaces the selection listener set above, so the add button never toggles
                // selection and only opens the dialog.
                parentLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlertDialog.show();
                    }
                });
                break;
            case CUSTOM:
                //带删除功能，点击的时候删除并存储
                delete.setVisibility(VISIBLE);
                // Custom labels keep the selection listener and also show a delete icon that
                // removes the stored entry and this view.
                delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //删除数据
                        cleadItemHistroy(data);
                        removeView(itemView);
                        invalidate();
                    }
                });
                break;
        }
        // A negative index means append to the end. Any other index inserts at that position.
        if (index >= 0) {
            addView(itemView, index);
        } else {
            addView(itemView);
        }
    }

    /**
     * Stored custom labels and CUSTOM beans in mBeans keep the same order, so a bean's rank among
     * CUSTOM beans is its index in the stored list. If removal or saving throws, the error is
     * logged and the bean stays in mBeans.
     */
    private void cleadItemHistroy(ItemBean itemBean) {
        //当前item在自定义中的位置
        int currentCustonItem = getCurrentCustonItem(itemBean, mBeans);
        if (currentCustonItem != -1) {
            try {
                List<String> mContentList = getContentList();
                mContentList.remove(currentCustonItem);
                saveDataList(mContentList);
                mBeans.remove(itemBean);
            } catch (Exception e) {
                Log.e("cleadItemHistroy", "Exception : " + e.getMessage());
            }
        }

    }

    private OnEditItemClickListener mOnEditItemClickListener;


    public void setOnEditItemClickListener(OnEditItemClickListener listener) {
        this.mOnEditItemClickListener = listener;
    }

    /**
     * 更新自定义
     */
    private void updateContent() {
        // Blank or whitespace-only input shows a toast and leaves the dialog open.
        String content = editContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, "请输入您要添加的内容", Toast.LENGTH_SHORT).show();
            return;
        }
        editContent.setText("");
        mAlertDialog.dismiss();
        //添加自定义按钮
        ItemBean bean = new ItemBean(content, ItemType.CUSTOM);
        // The bean goes to the end of mBeans, after the add-button bean, but its view is inserted
        // at getChildCount() - 1, just before the add button view. CUSTOM order in mBeans still
        // matches the stored list because saveTag also appends.
        mBeans.add(bean);
        addLabel(bean, getChildCount() - 1);
        invalidate();
        saveTag(content);
    }


    /**
     * 保存自定义数据
     */
    private void saveTag(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        List<String> list = getContentList();
        list.add(content);
        saveDataList(list);
    }

    //在自定义item中的位置
    private int getCurrentCustonItem(ItemBean data, List<ItemBean> datas) {
        // Beans are compared by identity, so two labels with the same text stay distinct. Example:
        // for [COMMON a, CUSTOM x, CUSTOM y, CUSTOM_BUTTON] and bean y, x raises position to 1 and
        // 1 is returned; a bean not in the list gives -1.
        if (data == null || datas.isEmpty()) {
            return -1;
        }
        int position = 0;
        for (ItemBean bean : datas) {
            if (bean == data) {
                return position;
            }
            if (bean.mItemType == ItemType.CUSTOM) {
                position++;
            }
        }
        return -1;
    }


    //获取数据
    public List<String> getContentList() {
        // Returns a new list on each call, so callers may change it. No stored value gives an
        // empty list, and a parse failure is logged and returns the strings read before it.
        List<String> list = new ArrayList<>();
        String json = PreferenceManager.getDefaultSharedPreferences(mContext).getString(TAG, null);
        if (json == null) {
            return list;
        }
        try {
            Gson gson = new Gson();
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement element : array) {
                String content = gson.fromJson(element, String.class);
                list.add(content);
            }
        } catch (Exception e) {
            Log.e("getContentList", "Exception : " + e.getMessage());
        }
        return list;
    }

    public void saveDataList(List<String> datas) {
        // A null list leaves the stored value unchanged; apply writes the preferences
        // asynchronously.
        if (datas == null) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(datas);
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(TAG, json).apply();
    }

    //item的内容信息
    public class ItemBean {
        //内容
        public String content;
        //类型
        public ItemType mItemType;

        public ItemBean(String content, ItemType mItemType) {
            this.content = content;
            this.mItemType = mItemType;
        }
    }

    public interface OnEditItemClickListener {
        public void OnItemClick(String editcontent);
    }

    /**
     * COMMON labels are only selectable, CUSTOM labels can also be deleted, and CUSTOM_BUTTON
     * opens the add dialog.
     */
    public enum ItemType {
        COMMON,
        CUSTOM,
        CUSTOM_BUTTON,
    }
}
