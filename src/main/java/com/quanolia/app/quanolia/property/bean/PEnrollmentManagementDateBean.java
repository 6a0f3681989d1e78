/*
 * One entry in a selectable date strip: a mutable date string and a checked flag, which start as
 * null and false.
 */
package com.quanolia.app.quanolia.property.bean;

/**
 * 企业端 报名管理顶部日期条的一个日期，带选中状态。
 */
public class PEnrollmentManagementDateBean {
    private String date;
    private boolean check;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
