/*
 * Parsed response for one page of company bills: data holds totalPage and that page's rows. Each
 * row has a bill id, a type code, an amount and a millisecond time. The totalPage and rows shape
 * is the same as in PHomeJobBean, so a list can keep load-more on while the page shown is below
 * totalPage.
 */
package com.quanolia.app.quanolia.property.bean;

import java.util.List;

/**
 * 企业端 企业账单（jiaoyiList）分页返回。
 */
public class PCorporateBillsBean {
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
            /**
             * Identifies the bill. It is a long, like the other ids in these beans.
             */
            private long billId;
            //0 工资退还 1 工资缴纳 2 邀请新用户 3 提现
            private int type;
            private double money;
            //毫秒
            private long time;

            public long getBillId() {
                return billId;
            }

            public int getType() {
                return type;
            }

            public double getMoney() {
                return money;
            }

            public long getTime() {
                return time;
            }
        }
    }
}
