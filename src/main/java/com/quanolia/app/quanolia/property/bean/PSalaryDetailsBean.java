/*
 * Read-only model of the employer wage detail reply for one application record. Only DataBean
 * implements Serializable, so it can go into an Intent or Bundle and be handed to another screen.
 * The outer wrapper with code and msg is not serializable and stays behind.
 */
package com.quanolia.app.quanolia.property.bean;

import java.io.Serializable;

/**
 * 企业端 工资详情（jobwant）返回，data 会传给申请平台处理页。
 */
public class PSalaryDetailsBean {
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

    public static class DataBean implements Serializable {
        //报名记录 id
        private long id;
        private String titie;
        private String workTime;
        //空表示未签
        private String signInTime;
        private String signOutTime;
        /**
         * realMoney, price and jianMoney are three separate doubles, and nothing here computes or
         * checks any relation between them.
         */
        private double realMoney;
        private double price;
        private double jianMoney;

        public long getId() {
            return id;
        }

        public String getTitie() {
            return titie;
        }

        public String getWorkTime() {
            return workTime;
        }

        public String getSignInTime() {
            return signInTime;
        }

        public String getSignOutTime() {
            return signOutTime;
        }

        public double getRealMoney() {
            return realMoney;
        }

        public double getPrice() {
            return price;
        }

        public double getJianMoney() {
            return jianMoney;
        }
    }
}
