/*
 * A plain request body with a getter and setter for each of six string fields: the company id plus
 * the invoice name, address, phone, opening bank and bank account. It has no logic of its own, and
 * each field stays null until it is set.
 */
package com.torroria.publish;

/**
 * Body of /fbz/fbzInfo/v1/updateInvoiceInfo: the bank, phone and address of the company with id
 * fbzId.
 */
public class UpdateInvoiceCompanyBody {
    private String fbzId;
    /**
     * The company name is sent too, besides the bank, phone and address.
     */
    private String name;
    private String address;
    private String phone;
    private String openingBank;
    private String bankAccount;

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getOpeningBank() {
        return openingBank;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }
}
