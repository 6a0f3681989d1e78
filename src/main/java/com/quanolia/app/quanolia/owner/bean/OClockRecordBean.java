/*
 * Holds one page of a worker's clock-in records as parsed from a server reply. A code and message
 * wrap a data block with the total page count and the rows for the current page. Each row pairs
 * the start and end punches of one work period with their status flags and places.
 */
package com.quanolia.app.quanolia.owner.bean;

import java.util.List;

/**
 * 打卡记录（signinlist）分页返回。
 */
public class OClockRecordBean {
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
         * Total number of pages for the query; rows holds only the page that was asked for.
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
            private String title;
            //空表示未签/缺卡
            private String signinTime;
            private String signoutTime;
            //1 按天计
            private int jobCycle;
            //1 正常，其他为迟到
            private int zstatus;
            //1 正常，其他为早退
            private int wstatus;
            /**
             * Per the status comments, z goes with the sign-in and w with the sign-out; the two
             * addresses carry the same prefixes.
             */
            private String zaddress;
            private String waddress;

            public String getTitle() {
                return title;
            }

            public String getSigninTime() {
                return signinTime;
            }

            public String getSignoutTime() {
                return signoutTime;
            }

            public int getJobCycle() {
                return jobCycle;
            }

            public int getZstatus() {
                return zstatus;
            }

            public int getWstatus() {
                return wstatus;
            }

            public String getZaddress() {
                return zaddress;
            }

            public String getWaddress() {
                return waddress;
            }
        }
    }
}
