// Stand-in for the AMap search SDK's LatLonPoint (SDK not served here): a latitude/longitude pair.
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double lat, double lon) {
        latitude = lat;
        longitude = lon;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }
}
