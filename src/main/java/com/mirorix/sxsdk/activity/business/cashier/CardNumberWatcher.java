/*
 * Debounces card number edits. Each change stores the first ten characters and reschedules a
 * CardQueryRunnable one second later on the card field, so only a pause in typing leads to
 * queryCardBin.
 */
package com.mirorix.sxsdk.activity.business.cashier;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class CardNumberWatcher implements TextWatcher {
    final BindBankcardActivity activity;
    /**
     * Read by CardQueryRunnable when it fires, so the lookup uses the prefix current at that
     * moment.
     */
    String cardPrefix;
    private Runnable pendingQuery;

    CardNumberWatcher(BindBankcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String cp = editable.toString();
        // Text shorter than ten characters is kept whole; queryCardBin then hides the bank row
        // without a request.
        if (cp.length() >= 10)
            cp = cp.substring(0, 10);
        if (!TextUtils.equals(cardPrefix, cp)) {
            cardPrefix = cp;
        }
        // Removing the pending runnable before posting a new one restarts the 1000 ms wait. For
        // example, edits at 0 ms and 600 ms give a single lookup at 1600 ms.
        activity.bankCardNoEdit.removeCallbacks(pendingQuery);
        pendingQuery = new CardQueryRunnable(this);
        activity.bankCardNoEdit.postDelayed(pendingQuery, 1000);
    }
}
