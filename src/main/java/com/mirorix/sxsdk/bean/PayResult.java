/*
 * Serializable result holder with three public strings and no logic.
 */
package com.mirorix.sxsdk.bean;

import java.io.Serializable;

public class PayResult implements Serializable {
    public String tradeState;
    public String platTransNo;
    public String timeEnd;
}
