/*
 * Parsed response for one page of the company's posted jobs: data holds totalPage and rows. Each
 * row carries the job id, whether it is online, its place and date range, title, headcount, price
 * and cycle, review status and reason, applicant count, and whether it has been taken down. Only
 * RowsBean is Serializable, because PPartTimeManagerActivity receives a row as the "bean" extra
 * and puts it into Bundles for other screens. The outer classes are not, so only rows can be
 * passed that way.
 */
package com.quanolia.app.quanolia.property.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 企业端 首页我发布的兼职（recruitList）分页返回。
 */
public class PHomeJobBean {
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

        /**
         * Because rows travel through putSerializable, every field must stay serializable; here
         * they are all strings and primitives.
         */
        public static class RowsBean implements Serializable {
            //招聘 id
            private long id;
            //1 线上兼职
            private int jobStatus;
            private String city;
            private String area;
            private String beginDate;
            private String endDate;
            private String title;
            private int num;
            /**
             * Combined with jobCycle in the manager header as the price followed by "元/" and the
             * cycle text.
             */
            private double price;
            private int jobCycle;
            //0 待审核，其他为审核未通过
            private int status;
            //审核未通过原因
            private String statusMsg;
            //报名人数
            private int bmAmount;
            //已下架
            private boolean end;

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

            public String getBeginDate() {
                return beginDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getTitle() {
                return title;
            }

            public int getNum() {
                return num;
            }

            public double getPrice() {
                return price;
            }

            public int getJobCycle() {
                return jobCycle;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusMsg() {
                return statusMsg;
            }

            public int getBmAmount() {
                return bmAmount;
            }

            public boolean isEnd() {
                return end;
            }
        }
    }
}
