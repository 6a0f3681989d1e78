/*
 * Read-only model of one page of the employer invoice history: code, msg and a DataBean that holds
 * the page count and the rows of that page. Each row is one record with an id, amount, type and
 * invoice status.
 */
package com.quanolia.app.quanolia.property.bean;

import java.util.List;

/**
 * 企业端 开票历史（fapiaoList）分页返回。
 */
public class PInvoiceHistoryBean {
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
        /**
         * totalPage is the number of pages on the server side, and it reads as 0 if the reply
         * leaves it out.
         */
        private int totalPage;
        private List<RowsBean> rows;

        public int getTotalPage() {
            return totalPage;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private long id;
            private double money;
            private String type;
            //0 未开票
            private int status;

            public long getId() {
                return id;
            }

            public double getMoney() {
                return money;
            }

            public String getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
