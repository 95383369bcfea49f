/*
 * Holds a string state, a message and one DataBean describing a saved invoice title: id, title,
 * tax number, address, phone, bank and bank account. The fields carry the same details as
 * IncoiceCompanyInfoModel.DataBean under other names (title for name, taxNumber for taxpayerId,
 * bank for openingBank), so copying between the two must map each field by hand.
 */
package com.torroria.publish.model;

/**
 * Reply of ylh-api/user/fbz/getInvoice: the shipper's saved invoice title.
 */
public class InvoiceResult {
    /**
     * Compared as text, not as a number like the int state of IncoiceCompanyInfoModel.
     */
    private String state;
    private String message;
    private DataBean data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Identifies the saved record; stays null until a reply supplies one.
         */
        private String id;
        private String title;
        private String taxNumber;
        private String address;
        private String phone;
        private String bank;
        private String bankAccount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTaxNumber() {
            return taxNumber;
        }

        public void setTaxNumber(String taxNumber) {
            this.taxNumber = taxNumber;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }
    }
}
