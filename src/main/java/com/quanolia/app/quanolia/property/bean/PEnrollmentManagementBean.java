/*
 * Parsed applicant-list response for a job. data carries beginEnd, a list of date strings, and
 * rows of applicants with id, avatar, sex, name, job count, age and score. Rows identify a person
 * only by mid and have no enrollment record id, unlike PEmploymentManagementBean. Nothing is
 * paged.
 */
package com.quanolia.app.quanolia.property.bean;

import java.util.List;

/**
 * 企业端 报名管理（baominglist）返回：按天兼职的日期列表和报名人员。
 */
public class PEnrollmentManagementBean {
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
         * Plain date strings, shown as sent; each can fill the date of a
         * PEnrollmentManagementDateBean.
         */
        private List<String> beginEnd;
        private List<RowsBean> rows;

        public List<String> getBeginEnd() {
            return beginEnd;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            //求职者 id
            private long mid;
            private String headpic;
            private String sex;
            private String name;
            //兼职次数
            private int jobTimes;
            private int age;
            /**
             * A float score, not rounded here.
             */
            private float score;

            public long getMid() {
                return mid;
            }

            public String getHeadpic() {
                return headpic;
            }

            public String getSex() {
                return sex;
            }

            public String getName() {
                return name;
            }

            public int getJobTimes() {
                return jobTimes;
            }

            public int getAge() {
                return age;
            }

            public float getScore() {
                return score;
            }
        }
    }
}
