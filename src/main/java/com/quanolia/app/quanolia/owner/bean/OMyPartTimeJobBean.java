/*
 * Holds one page of the signed-up jobs list: a code and message wrap a page count and rows, one
 * row per application. A row carries the application's status, the posting's details and a
 * timeline: signup, hiring, sign-in and sign-out as millisecond stamps, and pay and finish times
 * as strings. Rows are Serializable, so a whole row can be put into an Intent or Bundle for
 * another screen.
 */
package com.quanolia.app.quanolia.owner.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的兼职（joblist）分页返回，每行是一条报名记录。
 */
public class OMyPartTimeJobBean {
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
         * Every field is a primitive or a String, so default Java serialization covers the whole
         * row.
         */
        public static class RowsBean implements Serializable {
            //报名记录 id
            private long id;
            //-2 已取消 -1 未录用 0 待审核 1 已录用 2 已到岗 3 已申请结算 4 已结算 5 已评价
            private int status;
            /**
             * jobStatus and jobCycle share their names with the fields in the OJobTypeBean and
             * OClockRecordBean rows, where their code 1 is documented.
             */
            private int jobStatus;
            private int jobCycle;
            private String city;
            private String area;
            private String company;
            private String headImg;
            private double price;
            private String title;
            private String workDate;
            private String beginTime;
            private String endTime;
            //以下四个是毫秒时间戳
            private long signUpTime;
            /**
             * To display a stamp, pass it to new java.util.Date(long); dividing by 1000 gives
             * seconds, so 90000 becomes 90 s.
             */
            private long employmentTime;
            private long signinTime;
            private long signoutTime;
            /**
             * Unlike the four stamps above, these two are strings, so they must be parsed before
             * they can be compared with the stamps.
             */
            private String payTime;
            private String finshTime;

            public long getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public int getJobStatus() {
                return jobStatus;
            }

            public int getJobCycle() {
                return jobCycle;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getCompany() {
                return company;
            }

            public String getHeadImg() {
                return headImg;
            }

            public double getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public String getWorkDate() {
                return workDate;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public long getSignUpTime() {
                return signUpTime;
            }

            public long getEmploymentTime() {
                return employmentTime;
            }

            public long getSigninTime() {
                return signinTime;
            }

            public long getSignoutTime() {
                return signoutTime;
            }

            public String getPayTime() {
                return payTime;
            }

            public String getFinshTime() {
                return finshTime;
            }
        }
    }
}
