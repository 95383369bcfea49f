/*
 * Gson fills this pair of strings from the JSON keys testKey and testVal; the accessors read and
 * replace them.
 */
package com.torroria.usercenter.model;

import com.google.gson.annotations.SerializedName;

public class OpenInstallResult {

    @SerializedName("testKey")
    private String testKey;
    @SerializedName("testVal")
    private String testVal;

    /**
     * A null field prints as null inside the quotes: testKey "a" with testVal unset gives
     * OpenInstallResult{testKey='a', testVal='null'}.
     */
    @Override
    public String toString() {
        return "OpenInstallResult{" +
                "testKey='" + testKey + '\'' +
                ", testVal='" + testVal + '\'' +
                '}';
    }

    public String getTestKey() {
        return testKey;
    }

    public void setTestKey(String testKey) {
        this.testKey = testKey;
    }

    public String getTestVal() {
        return testVal;
    }

    public void setTestVal(String testVal) {
        this.testVal = testVal;
    }
}
