package com.torroria.modulecollectioncharges.model;

import java.io.Serializable;
import java.util.List;

/**
 * Users found by phone for "add a collector"; state 0 is success. The search screen reads the
 * fields directly (state, message, data.rows).
 */
public class CollectSearchModel implements Serializable {

    public int state;
    public String message;
    public DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public int total;
        public List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One user: state 0 not registered, 1 under review, 2 authenticated, 3 refused.
         * checked is the row's selection on screen, not sent by the server.
         */
        public static class RowsBean implements Serializable {
            public String cyzId;
            public String name;
            public String tel;
            public String headPortrait;
            public int state;
            /** Plate number, car length (m) and load (t): PublishGoodsAppointCyzSerchAdapter shows them. */
            public String license;
            public String vlength;
            public String carLoad;
            private transient boolean checked;

            public String getLicense() {
                return license;
            }

            public String getVlength() {
                return vlength;
            }

            public String getCarLoad() {
                return carLoad;
            }

            public String getCyzId() {
                return cyzId;
            }

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public int getState() {
                return state;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            @Override
            public String toString() {
                return "RowsBean{cyzId=" + cyzId + ", name=" + name + ", tel=" + tel + ", state=" + state + "}";
            }
        }
    }
}
