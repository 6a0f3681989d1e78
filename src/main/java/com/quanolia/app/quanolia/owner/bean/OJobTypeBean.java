/*
 * Holds one page of the job seeker's job list. A code and message wrap a page count and rows; each
 * row gives a posting's id, place, company, pay, title and start date. OCompanyPagesBean reuses
 * this row type, so edits to the row also change company home pages.
 */
package com.quanolia.app.quanolia.owner.bean;

import java.util.List;

/**
 * 求职端兼职列表返回（首页、兼职、分类、搜索、收藏），分页。
 */
public class OJobTypeBean {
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
         * Total pages for the query; rows holds just the requested page.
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
            //招聘 id
            private long id;
            //1 线上兼职
            private int jobStatus;
            private String city;
            private String area;
            private String unitName;
            /**
             * price is a double, and unitName is a separate string field beside it.
             */
            private double price;
            private String title;
            private String beginDate;

            public long getId() {
                return id;
            }

            public int getJobStatus() {
                return jobStatus;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getUnitName() {
                return unitName;
            }

            public double getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public String getBeginDate() {
                return beginDate;
            }
        }
    }
}
