/*
 * Plain carrier for a chosen city name, which is null until setCity is called.
 */
package com.quanolia.app.quanolia.activity.event;

/**
 * 首页选择城市后发出的事件，携带所选城市名
 */
public class ChoseCityEvent {

    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
