/*
 * Holds version details as two parallel groups of five string fields, prefixed hcdh and ylgj, each
 * with a description, name, code, URL and force-update value, plus a shared state and message.
 * Every field is a String with a plain getter and setter, so nothing is parsed or checked here and
 * any field never set reads as null.
 */
package com.torroria.ylgj.model;

public class VersionInfo {
    private String hcdhVerDesc;

    private String message;

    /**
     * A string rather than a boolean, so any force-update check is a text comparison that the
     * caller has to define.
     */
    private String hcdhForceUpdate;

    private String hcdhVerName;

    private String ylgjVerURL;

    private String ylgjVerDesc;

    private String ylgjVerName;

    /**
     * Version codes are text, so comparing two of them as strings orders them lexically and puts
     * "10" before "9"; parse them to numbers before deciding which is newer.
     */
    private String ylgjVerCode;

    private String hcdhVerURL;

    /**
     * Unlike the int state in the Gson-mapped result classes, this state is a string, so callers
     * compare it as text.
     */
    private String state;

    private String ylgjForceUpdate;

    private String hcdhVerCode;

    public String getHcdhVerDesc() {
        return hcdhVerDesc;
    }

    public void setHcdhVerDesc(String hcdhVerDesc) {
        this.hcdhVerDesc = hcdhVerDesc;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getHcdhForceUpdate() {
        return hcdhForceUpdate;
    }

    public void setHcdhForceUpdate(String hcdhForceUpdate) {
        this.hcdhForceUpdate = hcdhForceUpdate;
    }

    public String getHcdhVerName() {
        return hcdhVerName;
    }

    public void setHcdhVerName(String hcdhVerName) {
        this.hcdhVerName = hcdhVerName;
    }

    public String getYlgjVerURL() {
        return ylgjVerURL;
    }

    public void setYlgjVerURL(String ylgjVerURL) {
        this.ylgjVerURL = ylgjVerURL;
    }

    public String getYlgjVerDesc() {
        return ylgjVerDesc;
    }

    public void setYlgjVerDesc(String ylgjVerDesc) {
        this.ylgjVerDesc = ylgjVerDesc;
    }

    public String getYlgjVerName() {
        return ylgjVerName;
    }

    public void setYlgjVerName(String ylgjVerName) {
        this.ylgjVerName = ylgjVerName;
    }

    public String getYlgjVerCode() {
        return ylgjVerCode;
    }

    public void setYlgjVerCode(String ylgjVerCode) {
        this.ylgjVerCode = ylgjVerCode;
    }

    public String getHcdhVerURL() {
        return hcdhVerURL;
    }

    public void setHcdhVerURL(String hcdhVerURL) {
        this.hcdhVerURL = hcdhVerURL;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getYlgjForceUpdate() {
        return ylgjForceUpdate;
    }

    public void setYlgjForceUpdate(String ylgjForceUpdate) {
        this.ylgjForceUpdate = ylgjForceUpdate;
    }

    public String getHcdhVerCode() {
        return hcdhVerCode;
    }

    public void setHcdhVerCode(String hcdhVerCode) {
        this.hcdhVerCode = hcdhVerCode;
    }
}
