/*
 * Read-only model of the employer invoice detail reply: a code and msg at the top and one DataBean
 * with the invoice itself. Fields have getters only, so values come from whatever fills the
 * object, and any value the reply leaves out keeps the Java default of 0, 0.0, false or null.
 */
package com.quanolia.app.quanolia.property.bean;

/**
 * 企业端 发票详情（fapiaoDetail）返回。
 */
public class PInvoiceDetailsBean {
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
        //0 未开票
        private int status;
        private String type;
        //毫秒
        private long time;
        private String email;
        //发票抬头
        private String head;
        private String shuihao;
        private String detail;
        /**
         * price is a double, so amounts carry binary floating-point rounding and need formatting
         * before display.
         */
        private double price;
        //1 个人，其他为企业
        private int headType;

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public long getTime() {
            return time;
        }

        public String getEmail() {
            return email;
        }

        public String getHead() {
            return head;
        }

        public String getShuihao() {
            return shuihao;
        }

        public String getDetail() {
            return detail;
        }

        public double getPrice() {
            return price;
        }

        public int getHeadType() {
            return headType;
        }
    }
}
