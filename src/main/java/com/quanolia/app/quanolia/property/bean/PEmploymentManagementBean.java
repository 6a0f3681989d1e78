/*
 * Parsed response listing applicants who are waiting for a hiring decision. Each row has the
 * enrollment record id, the job seeker's id, an avatar, sex, name and time. The list is not paged:
 * data holds only rows, with no totalPage. time is a String, unlike the millisecond longs in the
 * bill beans, so it is shown as sent.
 */
package com.quanolia.app.quanolia.property.bean;

import java.util.List;

/**
 * 企业端 录用管理（NotEmployed）返回：等待录用审核的报名人员。
 */
public class PEmploymentManagementBean {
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
            private long id;
            //求职者 id
            private long mid;
            private String headpic;
            private String sex;
            private String name;
            private String time;

            public long getId() {
                return id;
            }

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

            public String getTime() {
                return time;
            }
        }
    }
}
