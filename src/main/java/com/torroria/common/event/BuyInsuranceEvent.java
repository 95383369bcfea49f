/*
 * Event carrying an insurance amount as a double, which can be replaced through the setter after
 * construction; it also defines a normal-insurance type string.
 */
package com.torroria.common.event;

import cn.torroria.constants.event.BaseEvent;

public class BuyInsuranceEvent extends BaseEvent {
    public static final String INSURANCE_TYPE_NORMAL = "INSURANCE_TYPE_NORMAL";
    /**
     * Set by the constructor, so it has no separate default.
     */
    private double insuranceMoney;

    public BuyInsuranceEvent(double insuranceMoney) {
        this.insuranceMoney = insuranceMoney;
    }

    public double getInsuranceMoney() {
        return insuranceMoney;
    }

    public void setInsuranceMoney(double insuranceMoney) {
        this.insuranceMoney = insuranceMoney;
    }
}
