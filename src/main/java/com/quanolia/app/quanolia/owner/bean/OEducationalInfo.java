/*
 * Holds one education record for OEducationalExperienceContract.Presenter.addEducation, with its
 * dates and details as strings plus a string id and a numeric rid. The two constructors differ
 * only in whether id is set, and the seven-argument one leaves it null.
 */
package com.quanolia.app.quanolia.owner.bean;

public class OEducationalInfo {
    private String beginDate;
    private String endDate;
    private String detail;
    private String school;
    private String category;
    private String major;
    /**
     * Stays null unless the eight-argument constructor is used.
     */
    private String id;
    /**
     * A long that both constructors set, unlike id, which is a string and is optional.
     */
    private long rid;

    public OEducationalInfo(String beginDate, String endDate, String detail,
                            String school, String category, String major, long rid) {
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.detail = detail;
        this.school = school;
        this.category = category;
        this.major = major;
        this.rid = rid;
    }

    public OEducationalInfo(String beginDate, String endDate, String detail,
                            String school, String category, String major, String id, long rid) {
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.detail = detail;
        this.school = school;
        this.category = category;
        this.major = major;
        this.id = id;
        this.rid = rid;
    }
}
