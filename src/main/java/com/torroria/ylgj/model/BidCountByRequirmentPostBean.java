/*
 * Holds one requirementNum string, written through a setter; the class has no getter for it.
 */
package com.torroria.ylgj.model;

public class BidCountByRequirmentPostBean {

    public BidCountByRequirmentPostBean() {
    }

    String requirementNum;

    public void setRequirementNum(String requirementNum) {
        this.requirementNum = requirementNum;
    }
}
