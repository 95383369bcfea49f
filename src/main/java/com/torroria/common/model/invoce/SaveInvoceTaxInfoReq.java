/*
 * Bundles one application as a Serializable bean: a String of waybill numbers, an int channel,
 * several String choices such as taxType and sendType, line-item text for goods, unit, number and
 * price, vehicle details, and a nested title bean. Every value except wlhyChannel is a String and
 * defaults to null; wlhyChannel reads 0 when never set. The nested bean takes every field of
 * SaveInvoInfoReq by inheritance, so it carries a taxType and email of its own, apart from the
 * ones on this class. Nothing here validates or converts any field.
 */
package com.torroria.common.model.invoce;

import java.io.Serializable;

/** An invoice application for waybills: what is invoiced, the tax type, how it is sent and the invoice title. */
public class SaveInvoceTaxInfoReq implements Serializable {
    /**
     * The waybill numbers arrive as one String rather than a list, so this class does not fix how
     * several numbers are separated, and any split must match the format the sender used.
     */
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
    /**
     * number and price stay text; nothing here multiplies them or checks that they are numeric, so
     * a caller that needs a line total must compute it and validate both inputs.
     */
    private String number;
    private String price;
    private String carType;
    private String plateNum;
    /**
     * The nested title stays null until setBaseinfoInvoiceDTO is called, and the setter keeps the
     * given object itself, so later changes to that object show through this request.
     */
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

    /** The shipper's saved invoice title, the same fields and JSON keys as {@link SaveInvoInfoReq}. */
    public static class BaseinfoInvoiceDTOBean extends SaveInvoInfoReq {
    }
}
