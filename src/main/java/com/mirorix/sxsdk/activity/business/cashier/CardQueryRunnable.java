/*
 * Runs the delayed BIN lookup with whatever prefix the watcher holds when it fires.
 */
package com.mirorix.sxsdk.activity.business.cashier;

class CardQueryRunnable implements Runnable {
    final CardNumberWatcher watcher;

    CardQueryRunnable(CardNumberWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        watcher.activity.queryCardBin(watcher.cardPrefix);
    }
}
