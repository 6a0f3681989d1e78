/*
 * Carries either a personal or a company certification request in one type. The constructor that
 * is used decides which group of fields is filled, and the other group stays null.
 */
package com.quanolia.app.quanolia.property.bean;

/**
 * 人物认证实体类
 */
public class PPersonCertificationInfo {

    private String legalPerson;
    private String legalIdCard;
    private String zmPic;
    private String fmPic;

    /**
     * 认证企业信息
     */
    private String unitName;
    private String unitfr;
    private String creditCode;
    private String address;
    private String businessLicense;
    private String qymtpic;
    private String province;
    private String city;
    private String area;

    //个人认证
    public PPersonCertificationInfo(String legalPerson, String legalIdCard, String zmPic, String fmPic) {
        // Personal form: every company field, including province, city and area, stays null.
        this.legalPerson = legalPerson;
        this.legalIdCard = legalIdCard;
        this.zmPic = zmPic;
        this.fmPic = fmPic;
    }

    //企业认证
    public PPersonCertificationInfo(String unitName, String unitfr, String creditCode, String address, String businessLicense, String qymtpic, String province, String city, String area) {
        // Company form: legalPerson, legalIdCard, zmPic and fmPic stay null.
        this.unitName = unitName;
        this.unitfr = unitfr;
        this.creditCode = creditCode;
        this.address = address;
        this.businessLicense = businessLicense;
        this.qymtpic = qymtpic;
        this.province = province;
        this.city = city;
        this.area = area;
    }
}
