/*
 * Server reply with two int statuses, state and walletState, plus a list of info strings.
 */
package com.torroria.ylgj.model;

import java.util.List;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class CancellationPurseResult {
    private int state;
    /**
     * A second status beside state. A missing key leaves it at 0.
     */
    private int walletState;
    /**
     * Null when the key is absent, and empty when the server sends [].
     */
    private List<String> info;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getWalletState() {
        return walletState;
    }

    public void setWalletState(int walletState) {
        this.walletState = walletState;
    }

    public List<String> getInfo() {
        return info;
    }

    public void setInfo(List<String> info) {
        this.info = info;
    }
}
