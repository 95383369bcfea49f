/*
 * A clickable list-header cell showing a title and a sort-direction icon. It reads its title,
 * order, sort key and three indicator drawables from XML attributes into a SelectData. A click
 * recolors the title and passes the cell and its SelectData to the registered listener. The caller
 * can then restyle cells and flip the direction with select, unselected and changeOrder.
 */
package cn.torroria.tbmall.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.mall.library.R;

public class ListHandlerSelected extends ConstraintLayout implements View.OnClickListener {
    private TextView title;
    private ImageView indicator;
    private Drawable unselected;
    private Drawable asc;
    private Drawable desc;
    private SelectData selectData;
    private OnSelectListener onSelectListener;

    public ListHandlerSelected(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and reads attributes; the other two leave title,
     * indicator and selectData unset.
     */
    public ListHandlerSelected(Context context, AttributeSet attrs) {
        super(context, attrs);
        // findView must run first, because getAttr writes into the title and indicator views that
        // findView looks up.
        findView();
        getAttr(attrs);

    }

    public ListHandlerSelected(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void getAttr(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.layout_list_head_selected_attr);
        String title_ = a.getString(R.styleable.layout_list_head_selected_attr_title);
        String orderString = a.getString(R.styleable.layout_list_head_selected_attr_order);
        // sort defaults to 0 when the attribute is absent.
        int sort = a.getInteger(R.styleable.layout_list_head_selected_attr_sort, 0);
        unselected = a.getDrawable(R.styleable.layout_list_head_selected_attr_indicator_unselected);
        asc = a.getDrawable(R.styleable.layout_list_head_selected_attr_indicator_asc);
        desc = a.getDrawable(R.styleable.layout_list_head_selected_attr_indicator_desc);
        a.recycle();
        title.setText("" + title_);
        selectData = new SelectData(orderString, sort);
        indicator.setImageDrawable(unselected);
    }

    private void findView() {
        inflate(getContext(), R.layout.goods_view_list_head_selected, this);
        title = (TextView) findViewById(R.id.text_title);
        indicator = (ImageView) findViewById(R.id.image_indicator);
        setOnClickListener(this);
    }

    public SelectData getSelectData() {
        return selectData;
    }

    @Override
    public void onClick(View v) {
        // Only the title is recolored here; the icon changes only through select, changeOrder or
        // unselected.
        title.setTextColor(getResources().getColor(R.color.goodsList_head_text_on));
        sendEvent(this, selectData);
    }

    private void sendEvent(ListHandlerSelected listHandlerSelected, SelectData selectData) {
        if (onSelectListener != null) {
            onSelectListener.onSelect(listHandlerSelected, selectData);
        }
    }

    /**
     * If either the asc or the desc drawable is missing, the order is not toggled at all, so
     * getOrder keeps the value from XML.
     */
    public void changeOrder() {
        if (asc != null && desc != null){
            selectData.changeOrder();
            indicator.setImageDrawable(selectData.isAsc() ? asc : desc);
        }
    }

    public void unselected() {
        title.setTextColor(getResources().getColor(R.color.goodsList_head_text));
        if (unselected != null) indicator.setImageDrawable(unselected);
    }

    /**
     * equals and hashCode use sort only, so two cells with the same sort key but opposite orders
     * compare equal.
     */
    public class SelectData {
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SelectData that = (SelectData) o;

            return sort == that.sort;
        }

        @Override
        public int hashCode() {
            return sort;
        }

        private static final String ASC = "asc"; //升序
        /**
         * The descending token is "des", so a value of "desc" from XML is not equal to DESC.
         */
        private static final String DESC = "des"; //降序
        private int sort;
        private String order;

        SelectData(String order, int sort) {
            this.order = order;
            this.sort = sort;
        }

        /**
         * order must not be null here, since equals is called on it.
         */
        boolean isAsc() {
            return order.equals(ASC);
        }

        /**
         * Anything other than "asc" flips to "asc". For example, "desc" from XML becomes "asc" on
         * the first toggle and "des" on the second.
         */
        void changeOrder() {
            order = order.equals(ASC) ? DESC : ASC;
        }

        public int getSort() {
            return sort;
        }

        public String getOrder() {
            // Turns "desc" into "des" and returns every other value unchanged, including null; for
            // example, "asc" stays "asc".
            return  order != null && order.equals("desc") ?  DESC : order;
        }
    }

    public void select() {
        title.setTextColor(getResources().getColor(R.color.goodsList_head_text_on));
        if (asc != null && desc != null) indicator.setImageDrawable(selectData.isAsc() ? asc : desc);
    }

    public interface OnSelectListener {
        void onSelect(ListHandlerSelected listHandlerSelected, SelectData selectData);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
