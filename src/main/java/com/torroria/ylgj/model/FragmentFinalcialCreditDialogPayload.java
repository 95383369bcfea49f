/*
 * Parses a reply made of a state string and a list of org entries. Each entry holds a name, a
 * logo, a check string and an int id. Gson writes straight into the private fields, and a missing
 * key leaves null or 0.
 */
package com.torroria.ylgj.model;

import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class FragmentFinalcialCreditDialogPayload {
    /**
     * No success value is read into it here; state is stored as the raw string.
     */
    private String state;
    private List<Data> data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        private String orgName;
        private String orgLogo;
        /**
         * check is kept as a string, and its values are not checked here.
         */
        private String check;
        /**
         * id reads as 0 when the key is absent.
         */
        private int id;

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOrgLogo() {
            return orgLogo;
        }

        public void setOrgLogo(String orgLogo) {
            this.orgLogo = orgLogo;
        }

        public String getCheck() {
            return check;
        }

        public void setCheck(String check) {
            this.check = check;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

    }
}
