/*
 * Holds the sign-up calendar reply. In tjtimes, each inner list is a pair: index 0 is the date and
 * index 1 is the count as text, so a row [d, "3"] needs Integer.parseInt before any arithmetic.
 */
package com.quanolia.app.quanolia.owner.bean;

import java.util.List;

/**
 * 报名日历数据（jobWantTJ）：自己已报的日期，和每天的报名人数 [日期, 人数]。
 */
public class OSignUpBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> mytimes;
        private List<List<String>> tjtimes;

        public List<String> getMytimes() {
            return mytimes;
        }

        public List<List<String>> getTjtimes() {
            return tjtimes;
        }
    }
}
