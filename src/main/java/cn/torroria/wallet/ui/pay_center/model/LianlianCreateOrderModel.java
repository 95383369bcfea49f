/*
 * Wraps the backend's reply to creating an order. It holds an int state, a message, and in data a
 * partner id and a transaction sequence number as text.
 */
package cn.torroria.wallet.ui.pay_center.model;

/**
 * Gson bean of the wallet backend; field names follow the JSON keys.
 */
public class LianlianCreateOrderModel {
    private int state;
    /**
     * message and the two data fields are public as well as having accessors, so they can be read
     * or changed either way.
     */
    public String message;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        public String oid_partner;
        public String txn_seqno;

        public String getOid_partner() {
            return oid_partner;
        }

        public void setOid_partner(String oid_partner) {
            this.oid_partner = oid_partner;
        }

        public String getTxn_seqno() {
            return txn_seqno;
        }

        public void setTxn_seqno(String txn_seqno) {
            this.txn_seqno = txn_seqno;
        }

    }
}
