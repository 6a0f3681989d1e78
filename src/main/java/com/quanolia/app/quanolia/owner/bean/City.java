/*
 * A city name paired with its pinyin. Both are set once in the constructor and only read
 * afterwards.
 */
package com.quanolia.app.quanolia.owner.bean;

/**
 * 城市选择页的一个城市：中文名和拼音，来自本地城市库 china_cities.db。
 */
public class City {
    private String name;
    private String pinyin;

    public City(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
