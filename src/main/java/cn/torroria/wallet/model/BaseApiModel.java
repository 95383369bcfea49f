/*
 * Holds a numeric state and a message text as a plain mutable pair, with one check derived from
 * the state.
 */
package cn.torroria.wallet.model;

/**
 * Plain answer of the wallet backend: state 0 means success.
 */
public class BaseApiModel {
    private int state;
    private String message;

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

    /**
     * True only for state 0; a new instance keeps the int default 0, so it reports success before
     * any state is set.
     */
    public boolean status() {
    return state == 0;
    }
}
