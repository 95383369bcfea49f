/*
 * Holds two date strings with matching reminder codes and derives warning flags from the codes
 * alone: a code of 1 or 2 counts as a warning, and any other value does not.
 */
package com.torroria.publish.model;

public class CertificateValidity {
    private String orgDate;
    private int orgReminder;
    private String perDate;
    private int perReminder;

    public String getOrgDate() {
        return orgDate;
    }

    public void setOrgDate(String orgDate) {
        this.orgDate = orgDate;
    }

    public int getOrgReminder() {
        return orgReminder;
    }

    public void setOrgReminder(int orgReminder) {
        this.orgReminder = orgReminder;
    }

    public String getPerDate() {
        return perDate;
    }

    public void setPerDate(String perDate) {
        this.perDate = perDate;
    }

    public int getPerReminder() {
        return perReminder;
    }

    public void setPerReminder(int perReminder) {
        this.perReminder = perReminder;
    }

    /**
     * Same result as isOrgEarlyWarning() || isPreEarlyWarning(). For example, orgReminder 0 and
     * perReminder 2 give true here, false from the org check and true from the per check.
     */
    public boolean isShowEarlyWarning() {
        if (orgReminder == 1 || orgReminder == 2) {
            return true;
        }
        if (perReminder == 1 || perReminder == 2) {
            return true;
        }
        return false;
    }

    public boolean isOrgEarlyWarning() {
        if (orgReminder == 1 || orgReminder == 2) {
            return true;
        }
        return false;
    }

    /**
     * Reads perReminder, despite the Pre spelling in its name.
     */
    public boolean isPreEarlyWarning() {
        if (perReminder == 1 || perReminder == 2) {
            return true;
        }
        return false;
    }
}
