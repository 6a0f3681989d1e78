/*
 * Request body for the employer profile edit: seven string fields with setters and no getters, so
 * a caller fills only the fields it means to change and hands the object to the API call. A field
 * never set stays null, so two calls that set different fields send different bodies.
 */
package com.quanolia.app.quanolia.property.bean;

/**
 * 企业完善资料提交体（editUser）。没设置的字段为 null，不会发出。
 */
public class PImproveInformationInfo {
    private String email;
    private String unitName;
    private String information;
    private String linkMan;
    private String linkMobile;
    private String mobile;
    /**
     * headpic is the one field the employer profile setup in the test helper leaves unset, so that
     * request carries no picture.
     */
    private String headpic;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }
}
