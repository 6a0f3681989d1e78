/*
 * Response holder for the daily clock-in list. code and msg carry the status, and data.rows holds
 * one entry per listed job. Every class here has only getters, so its values come from
 * deserializing the response and stay as parsed.
 */
package com.quanolia.app.quanolia.owner.bean;

import java.util.List;

/**
 * 今日打卡列表（todaySignin）返回，每行是一个已录用兼职当天的上下班打卡情况。
 */
public class OClockInBean {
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

    /**
     * Payload wrapper that carries only the list of rows.
     */
    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One listed job for the day: its title, company, pay, date and address, the scheduled
         * begin and end times, and the recorded sign-in and sign-out times with their places.
         */
        public static class RowsBean {
            //报名记录 id
            private long id;
            private String title;
            private String company;
            /**
             * Pay is held as a double, so it is subject to floating-point rounding when shown or
             * summed.
             */
            private double price;
            //工作日期
            private String times;
            private String address;
            private String beginTime;
            private String endTime;
            //空表示还没打卡
            private String signInTime;
            /**
             * Kept as a raw string like signInTime. Whether a clock-out happened is read from its
             * value, since there is no separate flag.
             */
            private String signOutTime;
            private String beginAddress;
            private String endAddress;
            /**
             * An int read as parsed, with no meaning applied to it here.
             */
            private int jobCycle;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCompany() {
                return company;
            }

            public double getPrice() {
                return price;
            }

            public String getTimes() {
                return times;
            }

            public String getAddress() {
                return address;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getSignInTime() {
                return signInTime;
            }

            public String getSignOutTime() {
                return signOutTime;
            }

            public String getBeginAddress() {
                return beginAddress;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public int getJobCycle() {
                return jobCycle;
            }
        }
    }
}
