// Stand-in data for the AMap location/geocoding stand-ins (SDK not served here): a small table of
// named places; a coordinate resolves to the nearest one.
package com.amap.api.services.geocoder;

import android.location.Location;

public final class PlaceTable {
    public static final class Place {
        public final String province, city, district, name;
        public final double lat, lng;

        Place(String province, String city, String district, String name, double lat, double lng) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.name = name;
            this.lat = lat;
            this.lng = lng;
        }

        /** Province, city (unless the same, as for municipalities), district and place name. */
        public String formatAddress() {
            return province + (city.equals(province) ? "" : city) + district + name;
        }
    }

    private static final Place[] PLACES = {
            new Place("浙江省", "杭州市", "拱墅区", "武林广场", 30.2717, 120.1636),
            new Place("浙江省", "杭州市", "西湖区", "西湖风景名胜区", 30.2450, 120.1500),
            new Place("浙江省", "杭州市", "上城区", "杭州东站", 30.2906, 120.2129),
            new Place("上海市", "上海市", "黄浦区", "人民广场", 31.2304, 121.4737),
            new Place("北京市", "北京市", "东城区", "天安门", 39.9087, 116.3975),
            new Place("广东省", "广州市", "天河区", "天河体育中心", 23.1380, 113.3245),
            new Place("广东省", "深圳市", "福田区", "市民中心", 22.5431, 114.0579),
    };

    private PlaceTable() { }

    public static Place nearest(double lat, double lng) {
        Place best = null;
        float bestDist = Float.MAX_VALUE;
        float[] d = new float[1];
        for (Place p : PLACES) {
            Location.distanceBetween(lat, lng, p.lat, p.lng, d);
            if (d[0] < bestDist) {
                bestDist = d[0];
                best = p;
            }
        }
        return best;
    }
}
