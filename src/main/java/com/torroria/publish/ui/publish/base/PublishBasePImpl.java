/*
 * Gets the device location through GDLocationUtil, caches it as a SelectLocationModel and passes
 * it to registered listeners. The constructor initializes the utility with the view's context.
 * getLocation either starts a request or, if a model is already cached, notifies from the cache at
 * once. The request's callback fills the cache, notifies the listeners and then tears the utility
 * down. Registering a listener does not replay a result, so a listener must be added before the
 * notification it should receive.
 */
package com.torroria.publish.ui.publish.base;

import com.amap.api.location.AMapLocation;
import com.pelvotia.base.p.BasePImpl;
import com.pelvotia.base.util.CheckUtil;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.publish.utlis.GDLocationUtil;

import java.util.ArrayList;
import java.util.List;

public class PublishBasePImpl extends BasePImpl<PublishBaseContract.V> implements PublishBaseContract.P {
    private List<PublishLocationResultListener> mLocationListenerList;
    /**
     * Null until the first location callback. Once it is set, later getLocation calls skip the
     * request entirely.
     */
    private SelectLocationModel mLocationModel;

    public PublishBasePImpl(PublishBaseContract.V view) {
        super(view);
        GDLocationUtil.init(getContext());
    }

    @Override
    public void getLocation() {
        if (mLocationModel == null) {
            GDLocationUtil.getLocation(new GDLocationUtil.MyLocationListener() {
                @Override
                public void result(AMapLocation location) {
                    mLocationModel = new SelectLocationModel();
                    mLocationModel.setProvince(location.getProvince());
                    mLocationModel.setCity(location.getCity());
                    mLocationModel.setArea(location.getDistrict());
                    mLocationModel.setCode(location.getAdCode());
                    mLocationModel.setLat(location.getLatitude());
                    mLocationModel.setLon(location.getLongitude());
                    mLocationModel.setDetailAddress(location.getLocationDetail());
                    startCallBack();
                    // Released right after the first result, because the cached model means no
                    // later call starts another request.
                    GDLocationUtil.destroy();
                }
            });
        } else {
            // Cached path: the same model object is delivered again to every listener registered
            // now.
            startCallBack();
        }
    }

    @Override
    public void addLocationResultListener(PublishLocationResultListener listener) {
        // Null listeners are ignored. Duplicates are kept, and each copy is notified.
        if (listener == null) return;
        if (mLocationListenerList == null) {
            mLocationListenerList = new ArrayList<>();
        }
        mLocationListenerList.add(listener);
    }

    /**
     * Calls the listeners in the order they were added, all with the one cached model. With no
     * listeners the result is dropped.
     */
    private void startCallBack() {
        if (!CheckUtil.checkListIsEmpty(mLocationListenerList)) {
            for (PublishLocationResultListener listener : mLocationListenerList) {
                if (listener != null) {
                    listener.getLocationResult(mLocationModel);
                }
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        GDLocationUtil.destroy();
        // Discards all registrations, so a later addLocationResultListener starts a fresh list.
        mLocationListenerList = null;
    }
}
