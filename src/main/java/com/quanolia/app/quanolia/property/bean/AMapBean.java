/*
 * One selectable place for a work-location picker. It holds a display name, a detail line,
 * province, city and district names, a snippet, coordinates and a chosen flag. It is Serializable,
 * so it can travel in an Intent or a Bundle. Two constructors fill it from two kinds of results,
 * and the shorter one leaves the region names and the snippet null. Only the chosen flag, the
 * region names and the coordinates have setters; the name, detail and snippet are fixed at
 * construction.
 */
package com.quanolia.app.quanolia.property.bean;

import java.io.Serializable;

/**
 * 企业选择工作地点时的一个地点：名称、完整地址、省市区、街道、经纬度和是否选中。
 */
public class AMapBean implements Serializable {
    private String address;
    private String addressDetail;
    private String provinceName;
    private String cityName;
    private String adName;
    private String snippet;
    private boolean choose;
    private double latitude;
    private double longitude;

    public AMapBean() {
    }

    /**
     * 周边搜索结果，item 为 "省,市,区,街道"。
     */
    public AMapBean(String title, String provinceName, String cityName, String adName, String snippet, String item,
                    boolean choose, double latitude, double longitude) {
        this.address = title;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
        this.snippet = snippet;
        this.addressDetail = item;
        this.choose = choose;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * 输入提示结果，没有省市区。
     */
    public AMapBean(String name, String district, boolean choose, double latitude, double longitude) {
        this.address = name;
        this.addressDetail = district;
        this.choose = choose;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getSnippet() {
        return snippet;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
