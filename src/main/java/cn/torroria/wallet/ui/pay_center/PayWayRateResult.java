/*
 * Holds one server reply that lists pay channels, with state and message describing the reply as a
 * whole. Each channel entry keeps a pay-way code, a rate and a name, all as text. Entries can be
 * written to and rebuilt from an Android Parcel, so they can travel in Intents or Bundles.
 */
package cn.torroria.wallet.ui.pay_center;

import java.util.List;
import android.os.Parcelable;

/**
 * Rates of the pay ways (fee per channel).
 */
public class PayWayRateResult {
    private int state;
    private String message;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * State 0 is the only success value. Because state is a plain int that starts at 0, an
     * instance whose state was never set also reports success.
     */
    public boolean isSuccess() {
    return state == 0;
    }
    /**
     * The rate stays a String, so any number parsing or formatting falls to whoever reads it.
     */
    public static class DataBean implements Parcelable {
        private String payWay;
        private String rate;
        private String name;

        public String getPayWay() {
            return payWay;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public DataBean() {
        }

        /**
         * Reads the three strings in the order writeToParcel writes them: payWay, rate, name.
         * Changing one order without the other shifts values into the wrong fields.
         */
        protected DataBean(android.os.Parcel in) {
            this.payWay = in.readString();
            this.rate = in.readString();
            this.name = in.readString();
        }

        @Override
        public int describeContents() {
            // 0 means the entry holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            dest.writeString(this.payWay);
            dest.writeString(this.rate);
            dest.writeString(this.name);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(android.os.Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
