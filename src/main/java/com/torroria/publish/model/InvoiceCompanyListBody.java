package com.torroria.publish.model;

/**
 * Body of /fbz/fbzInfo/v1/getFbzInfoByFbzId: the company name to search for.
 */
public class InvoiceCompanyListBody {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
