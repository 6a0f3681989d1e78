/*
 * Holds one work experience entry as strings: its dates, content, companyName, workInfo, workType
 * and an optional id. The two constructors match except that the seven-argument one also sets id,
 * and the six-argument one leaves it null.
 */
package com.quanolia.app.quanolia.owner.bean;

public class OWorkExperienceInfo {

    private String beginDate;
    private String endDate;
    private String content;
    private String companyName;
    private String workInfo;
    private String workType;
    /**
     * Kept as a string, so it is passed on without parsing.
     */
    private String id;

    /**
     * id comes last, so passing one extra trailing argument selects this constructor.
     */
    public OWorkExperienceInfo(String beginDate, String endDate, String content,
                               String companyName, String workInfo, String workType, String id) {
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.content = content;
        this.companyName = companyName;
        this.workInfo = workInfo;
        this.workType = workType;
        this.id = id;
    }

    public OWorkExperienceInfo(String beginDate, String endDate, String content,
                               String companyName, String workInfo, String workType) {
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.content = content;
        this.companyName = companyName;
        this.workInfo = workInfo;
        this.workType = workType;
    }
}
