/*
 * Presenter contract: a presenter tied to a view type V, with Bundle state callbacks, a DataLayer,
 * Observable binding, and destroy, which its view calls on teardown.
 */
package com.torroria.new_ylgj.base;

import android.os.Bundle;

import com.torroria.ylgj.data.DataLayer;

import io.reactivex.Observable;

public interface SP<V extends SV> {

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void setDataLayer(DataLayer dataLayer);

    V getV();

    DataLayer getDataLayer();

    <T> Observable<T> bind(Observable<T> observable);

    void destroy();

}
