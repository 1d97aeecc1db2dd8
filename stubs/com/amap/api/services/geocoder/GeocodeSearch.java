// Stand-in for the AMap search SDK's GeocodeSearch (SDK not served here): reverse geocoding
// against the local PlaceTable, answered on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private static final int CODE_OK = 1000;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) { }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener l) { listener = l; }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint p = query.getPoint();
        RegeocodeAddress address = new RegeocodeAddress(PlaceTable.nearest(p.getLatitude(), p.getLongitude()));
        RegeocodeResult result = new RegeocodeResult(query, address);
        mainHandler.post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, CODE_OK);
        });
    }
}
