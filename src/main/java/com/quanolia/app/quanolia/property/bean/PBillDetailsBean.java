/*
 * Parsed bill-detail response: code, msg and one data object. The data holds a millisecond time, a
 * type, a serial number and several money and count fields. All fields are read-only, and the
 * amounts stay as the doubles that were sent.
 */
package com.quanolia.app.quanolia.property.bean;

/**
 * 企业端 账单详情（billInfo）返回。
 */
public class PBillDetailsBean {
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
        //毫秒
        private long time;
        private double money;
        //0 工资退还，其他为工资缴纳
        private int type;
        private String serialNO;
        private double payMoney;
        private double price;
        private int lynum;
        private double serviceRate;
        private double jianMoney;

        public long getTime() {
            return time;
        }

        public double getMoney() {
            return money;
        }

        public int getType() {
            return type;
        }

        public String getSerialNO() {
            return serialNO;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public double getPrice() {
            return price;
        }

        public int getLynum() {
            return lynum;
        }

        public double getServiceRate() {
            return serviceRate;
        }

        public double getJianMoney() {
            return jianMoney;
        }
    }
}
