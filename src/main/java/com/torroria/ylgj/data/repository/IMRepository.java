/*
 * Implements the IM data source by passing each call straight to the injected FreightAPI.
 * accountId and accountType go through as given, and the returned Observable comes back unchanged,
 * with no caching or mapping.
 */
package com.torroria.ylgj.data.repository;

import com.torroria.ylgj.data.DataLayer;
import com.torroria.ylgj.model.ImAccount;
import com.torroria.ylgj.model.ImAccountState;

import io.reactivex.Observable;

public class IMRepository extends Repository implements DataLayer.IMDataSource {

    @Override
    public Observable<ImAccount> getImAccount(String accountId, Integer accountType) {
        return getFreightAPI().getImAccount(accountId, accountType);
    }

    @Override
    public Observable<ImAccountState> editImAccountState(String accountId, Integer accountType) {
        return getFreightAPI().editImAccountState(accountId, accountType);
    }
}
