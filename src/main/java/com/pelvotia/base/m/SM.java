package com.pelvotia.base.m;

import io.reactivex.Observable;

/**
 * Model contract: runs requests through bind() and drops them all in destroyAllTask().
 */
public interface SM {

    <T> Observable<T> bind(Observable<T> observable);

    /**
     * The model's running subscriptions; anything added here ends in destroyAllTask().
     */
    NetHelper getNet();

    void destroyAllTask();
}
