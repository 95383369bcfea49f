/*
 * Holds a chosen location: a boolean start flag, latitude, longitude and a detailed text.
 */
package com.torroria.ylgj.model;

/**
 * Server answer (Gson); fields named as the JSON keys the callers read.
 */
public class DeliverDetailedChooseData {
    private boolean start;
    /**
     * A missing key leaves this at 0.0, which callers cannot tell apart from a real zero
     * coordinate.
     */
    private double latitude;
    private double longitude;
    private String detailed;

    /**
     * The getter is named getStart rather than isStart, and it returns the boolean field as is.
     */
    public boolean getStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getDetailed() {
        return detailed;
    }

    public void setDetailed(String detailed) {
        this.detailed = detailed;
    }
}
