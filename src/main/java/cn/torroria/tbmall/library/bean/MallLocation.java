package cn.torroria.tbmall.library.bean;

import java.io.Serializable;

/**
 * The user's position as the mall asks for it (longitude, latitude as text).
 */
public class MallLocation implements Serializable {
    private final String longitude;
    private final String latitude;

    public MallLocation(String longitude, String latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
