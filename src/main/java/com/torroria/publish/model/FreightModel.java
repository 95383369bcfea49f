package com.torroria.publish.model;

import java.io.Serializable;

/**
 * The freight price chosen in FreightDialog. type is the price unit (1 吨, 2 方, 3 趟, 4 电议),
 * freight the price text, priceDimension the loading/unloading weight rule for 吨/方 (0 none).
 */
public class FreightModel implements Serializable {
    private int type;
    private String freight;
    private int priceDimension;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public int getPriceDimension() {
        return priceDimension;
    }

    public void setPriceDimension(int priceDimension) {
        this.priceDimension = priceDimension;
    }
}
