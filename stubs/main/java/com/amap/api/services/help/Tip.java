/*
 * Stand-in for the AMap search SDK (remote service; can't run here): one input tip.
 */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

/**
 * A suggested place: name, district ("浙江省杭州市西湖区") and position.
 */
public class Tip {

    private final String name;
    private final String district;
    private final LatLonPoint point;

    Tip(PoiItem item) {
        name = item.getTitle();
        String province = item.getProvinceName();
        district = province + (province.equals(item.getCityName()) ? "" : item.getCityName()) + item.getAdName();
        point = item.getLatLonPoint();
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
