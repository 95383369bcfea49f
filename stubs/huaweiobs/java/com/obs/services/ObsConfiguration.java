// Stand-in for the Huawei OBS Android SDK (com.obs.services.ObsConfiguration): connection settings, kept as given.
package com.obs.services;

public class ObsConfiguration {
    private int socketTimeout;
    private int connectionTimeout;
    private String endPoint;

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getEndPoint() {
        return endPoint;
    }
}
