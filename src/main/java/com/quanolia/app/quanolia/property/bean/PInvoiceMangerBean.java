/*
 * Read-only model of the reply that lists the paid bills that can still be invoiced. Every row
 * also carries a local select flag, and it is the only field with a setter, so it is the one value
 * a screen changes after the reply arrives. It starts false on every row.
 */
package com.quanolia.app.quanolia.property.bean;

import java.util.List;

/**
 * 企业端 开具发票（billFapiaos）返回：可开票的已缴纳账单。
 */
public class PInvoiceMangerBean {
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
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            //账单 id
            private long id;
            private double price;
            /**
             * time stays the server's string here, unlike the millisecond longs in the other
             * invoice replies.
             */
            private String time;
            private String title;
            //本地勾选状态，服务器不返回
            private boolean select;

            public long getId() {
                return id;
            }

            public double getPrice() {
                return price;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
