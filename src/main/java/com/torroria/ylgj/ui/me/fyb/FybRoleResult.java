/*
 * Response wrapper for the role check. Its data gives the user's review role and the token for the
 * later fyb calls; callers read role to decide which review stage, if any, the user may act on.
 */
package com.torroria.ylgj.ui.me.fyb;

/**
 * The user's epidemic-prevention review role (checkFybRoleType).
 */
public class FybRoleResult {

    private int state;
    private String message;
    private DataDTO data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * role 0 none, 1 first reviewer, 2 second reviewer; token for the fyb calls.
     */
    public static class DataDTO {
        private int role;
        /**
         * The token for the later fyb requests; it is only stored here, and keeping it is left to
         * the caller.
         */
        private String token;

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

}
