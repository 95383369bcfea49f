/*
 * Holds one parsed server reply for a credit product list: some top-level counters and states,
 * plus a list of entries, each with product text fields, an org block and an application block.
 * Gson fills the public top-level fields and the private fields of the nested classes directly, so
 * the setters only matter to code that builds these objects by hand. Nothing is checked or
 * converted on the way in, and a missing key leaves null or 0.
 */
package com.torroria.ylgj.model;

import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class FinancialCreditListPayload {
    /**
     * An int field, so a missing key leaves 0, the same as an explicit 0; callers cannot tell the
     * two apart.
     */
    public int dataType;

    public int applicationState;

    /**
     * The three counts arrive as strings, not numbers. A caller doing arithmetic must parse them
     * and handle null when the key is absent.
     */
    public String orderCount;

    public String payCount;

    public String amountCount;

    public String state;

    /**
     * This is null when the key is missing or JSON null, and empty when the array is []. Code that
     * walks it needs both checks.
     */
    public List<Data> data;

    public static class Data {
        /**
         * A nested object read from its own JSON key. It is null when an entry has none, so
         * chaining getYlgjLoanOrg().getOrgName() can throw.
         */
        private YlgjLoanOrg ylgjLoanOrg;
        private String financeProductsName;
        /**
         * Rate, limit and arrival time stay as raw strings in whatever format the server sends.
         */
        private String dayRate;
        private String moneyLimit;
        private String arriveTime;
        private String simpleInfo;
        private YlgjLoanApplicationInfo ylgjLoanApplicationInfo;
        private int id;

        public YlgjLoanOrg getYlgjLoanOrg() {
            return ylgjLoanOrg;
        }

        public void setYlgjLoanOrg(YlgjLoanOrg ylgjLoanOrg) {
            this.ylgjLoanOrg = ylgjLoanOrg;
        }

        public String getFinanceProductsName() {
            return financeProductsName;
        }

        public void setFinanceProductsName(String financeProductsName) {
            this.financeProductsName = financeProductsName;
        }

        public String getDayRate() {
            return dayRate;
        }

        public void setDayRate(String dayRate) {
            this.dayRate = dayRate;
        }

        public String getMoneyLimit() {
            return moneyLimit;
        }

        public void setMoneyLimit(String moneyLimit) {
            this.moneyLimit = moneyLimit;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public void setArriveTime(String arriveTime) {
            this.arriveTime = arriveTime;
        }

        public String getSimpleInfo() {
            return simpleInfo;
        }

        public void setSimpleInfo(String simpleInfo) {
            this.simpleInfo = simpleInfo;
        }

        public YlgjLoanApplicationInfo getYlgjLoanApplicationInfo() {
            return ylgjLoanApplicationInfo;
        }

        public void setYlgjLoanApplicationInfo(YlgjLoanApplicationInfo ylgjLoanApplicationInfo) {
            this.ylgjLoanApplicationInfo = ylgjLoanApplicationInfo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * state is an int that reads as 0 when absent, and refuse stays null unless the server
         * sends it.
         */
        public static class YlgjLoanApplicationInfo {
            private int state;
            private String refuse;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getRefuse() {
                return refuse;
            }

            public void setRefuse(String refuse) {
                this.refuse = refuse;
            }

        }

        public static class YlgjLoanOrg {
            private String orgName;
            private String orgLogo;

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public String getOrgLogo() {
                return orgLogo;
            }

            public void setOrgLogo(String orgLogo) {
                this.orgLogo = orgLogo;
            }

        }

    }
}
