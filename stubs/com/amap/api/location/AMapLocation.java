// Stand-in for the AMap location SDK's AMapLocation (SDK not served here): a Location with an
// address, its administrative parts and an error code (0 = ok).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String address = "", province = "", city = "", district = "";
    private int errorCode;

    public AMapLocation(String provider) { super(provider); }

    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }

    public int getErrorCode() { return errorCode; }

    void setErrorCode(int errorCode) { this.errorCode = errorCode; }

    public String getProvince() { return province; }

    public void setProvince(String province) { this.province = province; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getDistrict() { return district; }

    public void setDistrict(String district) { this.district = district; }
}
