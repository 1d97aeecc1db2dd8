// Stand-in for the AMap search SDK's GeocodeResult (SDK not served here); forward geocoding is unused.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
