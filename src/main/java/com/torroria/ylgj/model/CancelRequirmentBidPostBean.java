/*
 * Holds one private id string with a setter and no getter.
 */
package com.torroria.ylgj.model;

public class CancelRequirmentBidPostBean {

    public CancelRequirmentBidPostBean() {
    }

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
