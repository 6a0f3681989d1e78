/*
 * Gson model for one element of province.json, filled by GetJsonDataUtil.parseData. Unlike
 * AddressBean, districts here are plain strings.
 */
package com.quanolia.app.quanolia.activity.bean;

import java.util.List;

/**
 * province.json 中的省份：省名与其下的城市（城市含区县名列表）
 */
public class JsonBean {

    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public static class CityBean {

        private String name;
        /**
         * Null when the element has no area key.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
