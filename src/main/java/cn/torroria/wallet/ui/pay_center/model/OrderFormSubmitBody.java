/*
 * Order submission payload that can move between Android components either through Serializable or
 * through Parcel. Fields are set one by one through setters. writeToParcel flattens them, and the
 * Parcel constructor, reached through CREATOR, rebuilds them. The two must write and read the same
 * fields in the same order, or every value after a mismatch lands in the wrong field.
 */
package cn.torroria.wallet.ui.pay_center.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class OrderFormSubmitBody implements Serializable,Parcelable {
  private String reqId;
  private String reqType;
  private String accept;
  private String payTotal;
  private String taxRate;
  private String cyzId;
  private String isSelfInvoice;
  private String guarantee;
  private String payType;
  private String password;
  private String freightInfo;
  private List<SecurityDepositInfo> freightBeans;
  private String cashPayment;
  private String settleType;

  /**
   * Leaves every field null; callers fill the body through the setters.
   */
  public OrderFormSubmitBody() {

  }
  /**
   * Reads the fields in exactly the order writeToParcel writes them, so a new field must go at the
   * same position in both methods.
   */
  protected OrderFormSubmitBody(Parcel in) {
    reqId = in.readString();
    reqType = in.readString();
    accept = in.readString();
    payTotal = in.readString();
    taxRate = in.readString();
    cyzId = in.readString();
    isSelfInvoice = in.readString();
    guarantee = in.readString();
    payType = in.readString();
    password = in.readString();
    freightInfo = in.readString();
    // Pairs with writeTypedList: a null list written there comes back as null here, and each
    // element is rebuilt through SecurityDepositInfo.CREATOR.
    freightBeans = in.createTypedArrayList(SecurityDepositInfo.CREATOR);
    cashPayment = in.readString();
    settleType = in.readString();
  }

  /**
   * Parcelable requires this static CREATOR. The platform calls createFromParcel to rebuild one
   * instance and newArray to size arrays of them.
   */
  public static final Creator<OrderFormSubmitBody> CREATOR = new Creator<OrderFormSubmitBody>() {
    @Override
    public OrderFormSubmitBody createFromParcel(Parcel in) {
      return new OrderFormSubmitBody(in);
    }

    @Override
    public OrderFormSubmitBody[] newArray(int size) {
      return new OrderFormSubmitBody[size];
    }
  };

  public String getSettleType() {
    return settleType;
  }

  public void setSettleType(String settleType) {
    this.settleType = settleType;
  }

  public String getCashPayment() {
    return cashPayment;
  }

  public void setCashPayment(String cashPayment) {
    this.cashPayment = cashPayment;
  }

  public List<SecurityDepositInfo> getFreightBeans() {
    return freightBeans;
  }

  public void setFreightBeans(List<SecurityDepositInfo> freightBeans) {
    this.freightBeans = freightBeans;
  }

  public String getFreightInfo() {
    return freightInfo;
  }

  public void setFreightInfo(String freightInfo) {
    this.freightInfo = freightInfo;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public String getPayType() {
    return payType;
  }

  public void setPayType(String payType) {
    this.payType = payType;
  }

  public String getGuarantee() {
    return guarantee;
  }

  public void setGuarantee(String guarantee) {
    this.guarantee = guarantee;
  }

  public String getIsSelfInvoice() {
    return isSelfInvoice;
  }

  public void setIsSelfInvoice(String isSelfInvoice) {
    this.isSelfInvoice = isSelfInvoice;
  }

  public String getReqId() {
    return reqId;
  }

  public void setReqId(String reqId) {
    this.reqId = reqId;
  }

  public String getReqType() {
    return reqType;
  }

  public void setReqType(String reqType) {
    this.reqType = reqType;
  }

  public String getAccept() {
    return accept;
  }

  public void setAccept(String accept) {
    this.accept = accept;
  }

  public String getPayTotal() {
    return payTotal;
  }

  public void setPayTotal(String payTotal) {
    this.payTotal = payTotal;
  }

  public String getTaxRate() {
    return taxRate;
  }

  public void setTaxRate(String taxRate) {
    this.taxRate = taxRate;
  }

  public String getCyzId() {
    return cyzId;
  }

  public void setCyzId(String cyzId) {
    this.cyzId = cyzId;
  }

  /**
   * Returns 0 because no field holds a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * flags is not used. writeTypedList writes the list length and then each element in turn, which
   * is why SecurityDepositInfo must itself be Parcelable.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(reqId);
    dest.writeString(reqType);
    dest.writeString(accept);
    dest.writeString(payTotal);
    dest.writeString(taxRate);
    dest.writeString(cyzId);
    dest.writeString(isSelfInvoice);
    dest.writeString(guarantee);
    dest.writeString(payType);
    dest.writeString(password);
    dest.writeString(freightInfo);
    dest.writeTypedList(freightBeans);
    dest.writeString(cashPayment);
    dest.writeString(settleType);
  }
}
