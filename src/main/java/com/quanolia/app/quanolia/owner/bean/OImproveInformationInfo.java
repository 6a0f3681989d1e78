/*
 * Has only setters and no getters, so once set, the values can be read back only by reflection, as
 * a field-based JSON serialiser does.
 */
package com.quanolia.app.quanolia.owner.bean;

/**
 * 求职者完善资料提交体（editUser）。没设置的字段为 null，不会发出。
 */
public class OImproveInformationInfo {
    private String email;
    private String name;
    private String sex;
    private String mobile;
    private String headpic;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }
}
