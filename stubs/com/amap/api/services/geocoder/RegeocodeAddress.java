// Stand-in for the AMap search SDK's RegeocodeAddress (SDK not served here): a resolved address.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress, province, city, district;

    RegeocodeAddress(PlaceTable.Place place) {
        formatAddress = place.formatAddress();
        province = place.province;
        city = place.city;
        district = place.district;
    }

    public String getFormatAddress() { return formatAddress; }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public String getDistrict() { return district; }
}
