/*
 * Stand-in for the AMap search SDK (remote service; can't run here): an input-tips request.
 */
package com.amap.api.services.help;

/**
 * The typed keyword and the city; with city limit on, only places in that city are tipped.
 */
public class InputtipsQuery {

    final String keyword;
    final String city;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
