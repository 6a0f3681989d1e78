/*
 * Holds a company home page reply: the company's picture, name, description, score and review
 * count, plus the jobs it posted.
 */
package com.quanolia.app.quanolia.owner.bean;

import java.util.List;

/**
 * 企业主页返回：企业信息、评价和它发布的兼职（行沿用 OJobTypeBean 的行）。
 */
public class OCompanyPagesBean {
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
         * Job rows reuse the row type of OJobTypeBean, so a change to that row type changes these
         * rows too.
         */
        private List<OJobTypeBean.DataBean.RowsBean> rows;
        private String picture;
        private String employerName;
        private String information;
        private int evaluateNum;
        /**
         * A double, so a fractional score such as 4.5 is kept as is.
         */
        private double score;

        public List<OJobTypeBean.DataBean.RowsBean> getRows() {
            return rows;
        }

        public String getPicture() {
            return picture;
        }

        public String getEmployerName() {
            return employerName;
        }

        public String getInformation() {
            return information;
        }

        public int getEvaluateNum() {
            return evaluateNum;
        }

        public double getScore() {
            return score;
        }
    }
}
