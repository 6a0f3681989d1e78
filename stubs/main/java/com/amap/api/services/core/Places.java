/*
 * Stand-in for the AMap search SDK (remote service; can't run here): the places the stand-in
 * POI search and input tips look through, in place of the AMap servers' database.
 */
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The known places (杭州, 上海, 北京), and how a search matches and measures them.
 */
public final class Places {

    public static final List<PoiItem> ALL = new ArrayList<>(Arrays.asList(
            place("黄龙体育中心", "黄龙路1号", 30.2676, 120.1373, "浙江省", "杭州市", "西湖区"),
            place("黄龙时代广场", "杭大路15号", 30.2700, 120.1402, "浙江省", "杭州市", "西湖区"),
            place("浙江世贸中心", "曙光路122号", 30.2683, 120.1300, "浙江省", "杭州市", "西湖区"),
            place("浙江大学(玉泉校区)", "浙大路38号", 30.2636, 120.1234, "浙江省", "杭州市", "西湖区"),
            place("西溪国家湿地公园", "天目山路518号", 30.2707, 120.0634, "浙江省", "杭州市", "西湖区"),
            place("武林广场", "延安路与体育场路交叉口", 30.2722, 120.1627, "浙江省", "杭州市", "拱墅区"),
            place("杭州东站", "天城路1号", 30.2908, 120.2126, "浙江省", "杭州市", "上城区"),
            place("人民广场", "人民大道120号", 31.2304, 121.4737, "上海市", "上海市", "黄浦区"),
            place("外滩", "中山东一路", 31.2400, 121.4906, "上海市", "上海市", "黄浦区"),
            place("东方明珠广播电视塔", "世纪大道1号", 31.2397, 121.4998, "上海市", "上海市", "浦东新区"),
            place("上海虹桥站", "申贵路1500号", 31.1946, 121.3204, "上海市", "上海市", "闵行区"),
            place("天安门广场", "东长安街", 39.9031, 116.3976, "北京市", "北京市", "东城区"),
            place("北京南站", "永外大街车站路12号", 39.8652, 116.3786, "北京市", "北京市", "丰台区"),
            place("北京西站", "莲花池东路118号", 39.8947, 116.3222, "北京市", "北京市", "丰台区"),
            place("中关村广场", "中关村大街", 39.9834, 116.3160, "北京市", "北京市", "海淀区")));

    private Places() {
    }

    /**
     * Great-circle distance in metres.
     */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /**
     * True when no city is given or the place lies in it ("杭州" matches "杭州市").
     */
    public static boolean inCity(PoiItem item, String city) {
        return city == null || city.isEmpty() || item.getCityName().contains(city) || city.contains(item.getCityName());
    }

    /**
     * True when the keyword is empty or the place's name or address contains it.
     */
    public static boolean matches(PoiItem item, String keyword) {
        return keyword == null || keyword.isEmpty() || item.getTitle().contains(keyword)
                || item.getSnippet().contains(keyword);
    }

    private static PoiItem place(String title, String snippet, double lat, double lng, String province, String city,
                                 String district) {
        return new PoiItem(title, snippet, new LatLonPoint(lat, lng), province, city, district);
    }
}
