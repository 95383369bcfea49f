/*
 * Holds a state code, a message and a list of fee entries. Each entry is keyed by an int channel
 * and port and carries an amount as text, a fee as a double and a usable flag. The outer class and
 * its entries both implement Serializable, so the whole answer can pass through Java serialization
 * as one graph.
 */
package cn.torroria.wallet.model;

import java.util.List;
import java.io.Serializable;

/**
 * Answer of pay/serviceFee/getServiceFee: the service fee of each pay channel and port.
 */
public class ServiceFeeModel implements Serializable {
    private int state;
    private String message;
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Must be Serializable as well: the list holds these entries, and serializing the outer model
     * would otherwise fail with NotSerializableException.
     */
    public static class DataDTO implements Serializable {
        private int channel;
        private int port;
        /**
         * Text, while serviceFee is a double, so comparing or adding the two needs the amount
         * parsed first.
         */
        private String amount;
        private double serviceFee;
        private boolean usable;

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public double getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(double serviceFee) {
            this.serviceFee = serviceFee;
        }

        public boolean isUsable() {
            return usable;
        }

        public void setUsable(boolean usable) {
            this.usable = usable;
        }

    }
}
