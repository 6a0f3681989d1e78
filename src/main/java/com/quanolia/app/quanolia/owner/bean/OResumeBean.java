/*
 * Holds a résumé reply. The data block joins the résumé's own fields (id, jzType, jzTime,
 * self-evaluation) with a list of education entries and a member block holding the person's
 * profile and score. Education entries are Serializable, so a single entry can be passed on its
 * own to another screen; neither DataBean nor MemberBean is.
 */
package com.quanolia.app.quanolia.owner.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 简历返回（自己的简历或企业查看的简历）：求职意向、自我评价、教育经历和个人信息。
 */
public class OResumeBean {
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
        //简历 id
        private long id;
        private String jzType;
        private String jzTime;
        //自我评价
        private String information;
        /**
         * Entries stay in the order the reply gives; nothing here sorts them.
         */
        private List<Education> educations;
        private MemberBean member;

        public long getId() {
            return id;
        }

        public String getJzType() {
            return jzType;
        }

        public String getJzTime() {
            return jzTime;
        }

        public String getInformation() {
            return information;
        }

        public List<Education> getEducations() {
            return educations;
        }

        public MemberBean getMember() {
            return member;
        }

        /**
         * Per the field comments, rid matches the enclosing DataBean id, while id identifies the
         * entry itself.
         */
        public static class Education implements Serializable {
            private long id;
            //简历 id
            private long rid;
            private String school;
            //学历
            private String category;
            private String major;
            private String beginDate;
            private String endDate;

            public long getId() {
                return id;
            }

            public long getRid() {
                return rid;
            }

            public String getSchool() {
                return school;
            }

            public String getCategory() {
                return category;
            }

            public String getMajor() {
                return major;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public String getEndDate() {
                return endDate;
            }
        }

        public static class MemberBean {
            private String headpic;
            private int age;
            private String sex;
            /**
             * This category sits on the person and is separate from each education entry's degree
             * category.
             */
            private String category;
            private String mobile;
            private String name;
            //评价过的企业数
            private int pjnum;
            private double score;

            public String getHeadpic() {
                return headpic;
            }

            public int getAge() {
                return age;
            }

            public String getSex() {
                return sex;
            }

            public String getCategory() {
                return category;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public int getPjnum() {
                return pjnum;
            }

            public double getScore() {
                return score;
            }
        }
    }
}
