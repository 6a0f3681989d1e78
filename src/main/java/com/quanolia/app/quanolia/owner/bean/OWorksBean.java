/*
 * Holds the work history list: data is a plain array with no paging, one entry per job held, with
 * a company, position, duties and start and end dates. Entries are Serializable, so a single entry
 * can be passed to another screen.
 */
package com.quanolia.app.quanolia.owner.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 工作经历列表（works）返回，data 是经历数组。
 */
public class OWorksBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private long id;
        private String companyName;
        //职位
        private String workType;
        //工作内容
        private String workInfo;
        /**
         * Both dates are strings kept exactly as received, so they must be parsed before they can
         * be compared or sorted.
         */
        private String beginDate;
        private String endDate;

        public long getId() {
            return id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getWorkType() {
            return workType;
        }

        public String getWorkInfo() {
            return workInfo;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
