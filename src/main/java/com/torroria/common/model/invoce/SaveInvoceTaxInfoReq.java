package com.torroria.common.model.invoce;

import java.io.Serializable;

/** An invoice application for waybills: what is invoiced, the tax type, how it is sent and the invoice title. */
public class SaveInvoceTaxInfoReq implements Serializable {
    private String freightNums;
    private int wlhyChannel;
    private String taxType;
    private String invoiceTheWay;
    private String sendType;
    private String email;
    private String address;
    private String projectName;
    private String goodsName;
    private String specifications;
    private String unit;
    private String number;
    private String price;
    private String carType;
    private String plateNum;
    private BaseinfoInvoiceDTOBean baseinfoInvoiceDTO;

    public String getFreightNums() {
        return freightNums;
    }

    public void setFreightNums(String freightNums) {
        this.freightNums = freightNums;
    }

    public int getWlhyChannel() {
        return wlhyChannel;
    }

    public void setWlhyChannel(int wlhyChannel) {
        this.wlhyChannel = wlhyChannel;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public String getInvoiceTheWay() {
        return invoiceTheWay;
    }

    public void setInvoiceTheWay(String invoiceTheWay) {
        this.invoiceTheWay = invoiceTheWay;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public BaseinfoInvoiceDTOBean getBaseinfoInvoiceDTO() {
        return baseinfoInvoiceDTO;
    }

    public void setBaseinfoInvoiceDTO(BaseinfoInvoiceDTOBean baseinfoInvoiceDTO) {
        this.baseinfoInvoiceDTO = baseinfoInvoiceDTO;
    }

    public static class BaseinfoInvoiceDTOBean implements Serializable {
        private String userId;
        private String appType;
        private String taxType;
        private String companyName;
        private String creditCode;
        private String companyAddress;
        private String companyTel;
        private String accountBank;
        private String accountNum;
        private String consignee;
        private String consigneePhone;
        private String consigneeCity;
        private String consigneeAddress;
        private String email;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAppType() {
            return appType;
        }

        public void setAppType(String appType) {
            this.appType = appType;
        }

        public String getTaxType() {
            return taxType;
        }

        public void setTaxType(String taxType) {
            this.taxType = taxType;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getCompanyTel() {
            return companyTel;
        }

        public void setCompanyTel(String companyTel) {
            this.companyTel = companyTel;
        }

        public String getAccountBank() {
            return accountBank;
        }

        public void setAccountBank(String accountBank) {
            this.accountBank = accountBank;
        }

        public String getAccountNum() {
            return accountNum;
        }

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }

        public String getConsigneeCity() {
            return consigneeCity;
        }

        public void setConsigneeCity(String consigneeCity) {
            this.consigneeCity = consigneeCity;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
