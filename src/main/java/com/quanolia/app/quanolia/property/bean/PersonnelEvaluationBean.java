/*
 * Read-only model of the employer evaluation list for one part-time job. Each row pairs an
 * application record id, jobid, with the job seeker's id, mid, and adds a few profile fields plus
 * the ispj flag. A reply that leaves out ispj reads as false.
 */
package com.quanolia.app.quanolia.property.bean;

import java.util.List;

/**
 * 企业端 人员评价（pjlist）返回：某个兼职的已录用人员和是否已评价。
 */
public class PersonnelEvaluationBean {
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
            //报名记录 id
            private long jobid;
            //求职者 id
            private long mid;
            private String name;
            private String sex;
            /**
             * age is an int and sex a string, both shown as given, and an age missing from the
             * reply reads as 0.
             */
            private int age;
            /**
             * headpic is null when the reply omits it, so image loading has to handle null.
             */
            private String headpic;
            //企业已评价
            private boolean ispj;

            public long getJobid() {
                return jobid;
            }

            public long getMid() {
                return mid;
            }

            public String getName() {
                return name;
            }

            public String getSex() {
                return sex;
            }

            public int getAge() {
                return age;
            }

            public String getHeadpic() {
                return headpic;
            }

            public boolean isIspj() {
                return ispj;
            }
        }
    }
}
