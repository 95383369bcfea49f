/*
 * Wraps one server reply whose data object carries a name and a phone number, both kept as
 * strings.
 */
package com.torroria.ylgj.model;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class FinancialCreditUserMsgPayload {
    /**
     * This is null when the reply has no data object, so check it before calling getName or
     * getTel.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String name;
        private String tel;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

    }
}
