/*
 * Model contract implemented by BaseMImpl: subscription tracking, Observable binding, a DataLayer
 * reference, and destroy to release them.
 */
package com.torroria.new_ylgj.base;

import com.torroria.ylgj.data.DataLayer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public interface SM {

    void addSubscribe(Disposable disposable);

    void setDataLayer(DataLayer dataLayer);

    DataLayer getDataLayer();

    <T> Observable<T> bind(Observable<T> observable);

    void destroy();

}
