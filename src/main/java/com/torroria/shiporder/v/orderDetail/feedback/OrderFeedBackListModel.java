package com.torroria.shiporder.v.orderDetail.feedback;

import java.util.List;

/**
 * Holds a complaint list response: a message, a state code, and the list of complaint records read
 * by OrderFeedBackListActivity and OrderFeedBackListAdapter through these public fields.
 */
public class OrderFeedBackListModel {

  public String message;
  public int state;
  public List<DataBean> data;


  public static class DataBean {

    public int id;
    /**
     * The adapter shows cyzName for 1 and fbzName for 2.
     */
    public int initiatorIdentity;
    public String fbzId;
    public String cyzId;
    public String acceptUserId;
    public String orderNum;
    public String complaintTime;
    public String complaintDec;
    public String complaintPicture;
    public String closeTime;
    public String acceptResult;
    /**
     * Values 1 to 3 choose the adapter's status icon; others hide it.
     */
    public int acceptStatus;
    public int synchronization;
    public String workOrderNum;
    public String acceptUserName;
    public String acceptUserTel;
    public String fbzName;
    public String cyzName;
    public String fbzTel;
    public String cyzTel;
  }
}
