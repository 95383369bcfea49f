/*
 * Holds the parameters for fetching the bids on one goods source: which source (requirementNum), a
 * bid-state filter and paging. All four values are Strings with no defaults or checks, so unset
 * ones stay null and page values are sent as text, e.g. pageNum "1" and pageSize "20".
 */
package com.torroria.common.model.bid;

import java.io.Serializable;

/** Query of the bids (quotes) on one goods source. */
public class BidReq implements Serializable {
    private String requirementNum;
    private String bidState;
    private String pageNum;
    private String pageSize;

    public String getRequirementNum() {
        return requirementNum;
    }

    public void setRequirementNum(String requirementNum) {
        this.requirementNum = requirementNum;
    }

    public String getBidState() {
        return bidState;
    }

    public void setBidState(String bidState) {
        this.bidState = bidState;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
