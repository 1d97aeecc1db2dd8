// Stand-in for the AMap location SDK's AMapLocationClient (SDK not served here): the position comes
// from the "location" setting ("lat,lng" in SharedPreferences "settings"); the address parts come
// from the nearest PlaceTable entry. Without the setting it reports error 12 (no fix).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.geocoder.PlaceTable;

public class AMapLocationClient {
    private static final int ERROR_NO_FIX = 12;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void setLocationListener(AMapLocationListener l) { listener = l; }

    /**
     * Each call posts exactly one result, read from the setting at the moment of the call. The
     * real client, with its default options, keeps delivering fixes until stopLocation is called.
     */
    public void startLocation() {
        String setting = context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("location", null);
        AMapLocation location = parse(setting);
        mainHandler.post(() -> {
            if (listener != null) listener.onLocationChanged(location);
        });
    }

    public void stopLocation() { mainHandler.removeCallbacksAndMessages(null); }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation parse(String setting) {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        String[] parts = setting == null ? new String[0] : setting.split(",");
        try {
            if (parts.length != 2) throw new NumberFormatException("no location setting");
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            location.setLatitude(lat);
            location.setLongitude(lng);
            PlaceTable.Place place = PlaceTable.nearest(lat, lng);
            location.setAddress(place.formatAddress());
            location.setProvince(place.province);
            location.setCity(place.city);
            location.setDistrict(place.district);
            location.setErrorCode(0);
        } catch (NumberFormatException e) {
            location.setErrorCode(ERROR_NO_FIX);
        }
        return location;
    }
}
