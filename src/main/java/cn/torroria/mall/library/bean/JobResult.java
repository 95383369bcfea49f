/*
 * Holds one job post as read-only values: every field has a getter, but the class has no setter or
 * constructor argument, so no code here ever assigns them.
 */
package cn.torroria.mall.library.bean;

import java.io.Serializable;

/**
 * One job post of the mall's recruitment board.
 */
public class JobResult implements Serializable {
    private String id;
    private String companyName;
    private String jobName;
    private String address;
    private String explanation;
    /**
     * The pay range is kept as two strings, a low and a high value; nothing here parses, compares
     * or orders them.
     */
    private String wagesLow;
    private String wagesHigh;
    private String contactName;
    private String contactPhone;
    /**
     * A plain long whose unit is not fixed here; it is 0 when never set.
     */
    private long updateTime;

    public String getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getJobName() {
        return jobName;
    }

    public String getAddress() {
        return address;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getWagesLow() {
        return wagesLow;
    }

    public String getWagesHigh() {
        return wagesHigh;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
