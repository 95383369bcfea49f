/*
 * Shared base for one route drawn on a map. A subclass sets mAMap and the start and end points,
 * then draws through addStationMarker and addPolyLine, which keep every marker and line they
 * create. removeFromMap later removes all of them, the start and end markers included, and
 * zoomToSpan frames the start and end points. No method here sets the map or the points, so each
 * drawing and zoom call returns early until a subclass has set them.
 */
package com.torroria.ylgj.ui.order;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 地图上一条路线覆盖物的公共部分：起终点标记、节点标记、折线，以及把视野缩放到整条路线。
 * 子类（DrivingRouteOverlay）负责把路线画出来。
 */
public class RouteOverlay {

    protected final Context mContext;
    /**
     * Not set in this class; while it is null, zoomToSpan, addStationMarker and addPolyLine all
     * return without acting.
     */
    protected AMap mAMap;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected Marker startMarker;
    protected Marker endMarker;
    /**
     * 路线节点（每一步的转向点）标记是否显示。
     */
    protected boolean nodeIconVisible = true;

    /**
     * Only what this class added is tracked here, so removeFromMap can take all of it off the map;
     * anything added straight to the map is outside these lists.
     */
    private final List<Marker> stationMarkers = new ArrayList<>();
    private final List<Polyline> allPolyLines = new ArrayList<>();

    public RouteOverlay(Context context) {
        mContext = context;
    }

    /**
     * 去掉这条路线在地图上的所有标记和折线。
     */
    public void removeFromMap() {
        // Each end marker is removed and then set to null, so a second call to removeFromMap is a
        // no-op.
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        // The lists are cleared after removal, so later calls do not act on markers and lines that
        // are gone.
        stationMarkers.clear();
        for (Polyline line : allPolyLines) {
            line.remove();
        }
        allPolyLines.clear();
    }

    /**
     * 把地图视野移到能完整看到起点、终点（及途经点）的范围。
     */
    public void zoomToSpan() {
        if (mAMap == null || startPoint == null || endPoint == null) {
            return;
        }
        try {
            // The 100 is the padding in pixels around the bounds. Any Throwable is caught and
            // printed, so a failed camera move never stops the caller.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getLatLngBounds(), 100));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    protected LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        // With start and end only, the bounds are the box around those two points; a subclass can
        // override this to include more.
        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));
        return b.build();
    }

    /**
     * The flag is stored and applied to every node marker that already exists.
     */
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
        for (Marker marker : stationMarkers) {
            marker.setVisible(visible);
        }
    }

    protected void addStationMarker(MarkerOptions options) {
        if (mAMap == null || options == null) {
            return;
        }
        // A marker is kept only if the map returned one, so the list never holds null.
        Marker marker = mAMap.addMarker(options);
        if (marker != null) {
            stationMarkers.add(marker);
        }
    }

    protected void addPolyLine(PolylineOptions options) {
        if (mAMap == null || options == null) {
            return;
        }
        Polyline polyline = mAMap.addPolyline(options);
        if (polyline != null) {
            allPolyLines.add(polyline);
        }
    }

    /**
     * 路线宽度（像素），子类可改。
     */
    public float getRouteWidth() {
        // Width is 18 pixels unless a subclass overrides it.
        return 18f;
    }

    protected int getDriveColor() {
        // Default colour of a driving line; subclasses can override it.
        return Color.parseColor("#537edc");
    }

    protected BitmapDescriptor getDriveBitmapDescriptor() {
        return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE);
    }
}
