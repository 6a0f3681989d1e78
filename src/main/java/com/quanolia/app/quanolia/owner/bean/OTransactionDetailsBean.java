/*
 * Holds one page of a job seeker's transactions: a code and message wrap a page count and rows,
 * each with a type code, a time string and an amount.
 */
package com.quanolia.app.quanolia.owner.bean;

import java.util.List;

/**
 * 求职者交易明细（jiaoyiList）分页返回。
 */
public class OTransactionDetailsBean {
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
        private int totalPage;
        private List<RowsBean> rows;

        public int getTotalPage() {
            return totalPage;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            //0 提现 1 工资 2 邀请奖励
            private int type;
            private String time;
            /**
             * This class gives the amount no direction of its own; type is what separates
             * withdrawals from income.
             */
            private double price;

            public int getType() {
                return type;
            }

            public String getTime() {
                return time;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
