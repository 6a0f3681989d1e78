/*
 * Holds the company-side clock management reply. beginEnd lists the dates that can be picked, and
 * each row gives one person's record: sign-in and sign-out stamps, places, and whether the company
 * confirmed it. The class has only getters, so its values are read but never changed through it.
 */
package com.quanolia.app.quanolia.owner.bean;

import java.util.List;

/**
 * 企业端 打卡管理（dkSigninlist）返回：可选日期和每个人的打卡记录。
 */
public class PClockManagementBean {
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
         * Date strings in the order the reply gives; this class checks neither their format nor
         * their count.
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
            //打卡记录 id
            private long id;
            private long jobWantId;
            private String name;
            //毫秒，大于 0 表示已打卡
            private long signInTime;
            /**
             * Kept as its own long field; nothing in this type ties it to signInTime, so either
             * can be set without the other.
             */
            private long signOutTime;
            private String zaddress;
            private String waddress;
            //企业已确认
            private boolean signType;

            public long getId() {
                return id;
            }

            public long getJobWantId() {
                return jobWantId;
            }

            public String getName() {
                return name;
            }

            public long getSignInTime() {
                return signInTime;
            }

            public long getSignOutTime() {
                return signOutTime;
            }

            public String getZaddress() {
                return zaddress;
            }

            public String getWaddress() {
                return waddress;
            }

            /**
             * A Java boolean field starts as false, so a record whose reply never sets it counts
             * as unconfirmed.
             */
            public boolean isSignType() {
                return signType;
            }
        }
    }
}
