/*
 * Collects the form for publishing a part-time job: title, job type, pay, headcount, place,
 * schedule and map coordinates, with nearly every value held as a string. Four constructors cover
 * two field sets, each with and without an id. The full set includes dates, times, the
 * registration deadline, the address and pointX/pointY, while the short set leaves all of those
 * null. Without the id argument, id stays null.
 */
package com.quanolia.app.quanolia.property.bean;

/**
 * 发布兼职实体类
 */
public class PPublishPartTimeInfo {

    private boolean hasBX;
    private String title;
    //工作状态
    private String jobStatus;
    /**
     * The job type is the selected child entry of JobTypeBean, not a string id.
     */
    private JobTypeBean.DataBean.ChildrenBean jobType;

    private String beginDate;
    private String endDate;
    private String beginTime;
    private String endTime;
    //截至报名时间
    private String jzDate;

    private String price;
    private String num;

    private String province;
    private String city;
    private String area;
    private String address;

    private String sexType;
    private String detail;
    private String information;
    private boolean isLyApply;

    /**
     * Coordinates are held as strings, and only the two full constructors set them.
     */
    private String pointX;
    private String pointY;
    //结算周期
    private String jobCycle;
    /**
     * Declared as Object, so whatever id the caller passes is stored as given; only the two
     * constructors that take id set it.
     */
    private Object id;

    /**
     * Full form without id: sets the schedule, deadline, location and coordinate fields, and
     * leaves id null.
     */
    public PPublishPartTimeInfo(String title, String jobStatus, JobTypeBean.DataBean.ChildrenBean jobType, String beginDate, String endDate, String beginTime, String endTime, String jzDate, String price, String num, String province, String city, String area, String address, String sexType, String detail, String information, boolean isLyApply, String pointX, String pointY, String jobCycle) {
        this.title = title;
        this.jobStatus = jobStatus;
        this.jobType = jobType;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.jzDate = jzDate;
        this.price = price;
        this.num = num;
        this.province = province;
        this.city = city;
        this.area = area;
        this.address = address;
        this.sexType = sexType;
        this.detail = detail;
        this.information = information;
        this.isLyApply = isLyApply;
        this.pointX = pointX;
        this.pointY = pointY;
        this.jobCycle = jobCycle;
    }

    /**
     * Same as the full form above, plus id.
     */
    public PPublishPartTimeInfo(String title, String jobStatus, JobTypeBean.DataBean.ChildrenBean jobType, String beginDate, String endDate, String beginTime, String endTime, String jzDate, String price, String num, String province, String city, String area, String address, String sexType, String detail, String information, boolean isLyApply, String pointX, String pointY, String jobCycle, Object id) {
        this.title = title;
        this.jobStatus = jobStatus;
        this.jobType = jobType;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.jzDate = jzDate;
        this.price = price;
        this.num = num;
        this.province = province;
        this.city = city;
        this.area = area;
        this.address = address;
        this.sexType = sexType;
        this.detail = detail;
        this.information = information;
        this.isLyApply = isLyApply;
        this.pointX = pointX;
        this.pointY = pointY;
        this.jobCycle = jobCycle;
        this.id = id;
    }


    /**
     * Short form: beginDate, endDate, beginTime, endTime, jzDate, province, city, area, address,
     * pointX and pointY all stay null, as does id.
     */
    public PPublishPartTimeInfo(String title, String jobStatus, JobTypeBean.DataBean.ChildrenBean jobType, String price, String num, String sexType, String detail, String information, boolean isLyApply, String jobCycle) {
        this.title = title;
        this.jobStatus = jobStatus;
        this.jobType = jobType;
        this.price = price;
        this.num = num;
        this.sexType = sexType;
        this.detail = detail;
        this.information = information;
        this.isLyApply = isLyApply;
        this.jobCycle = jobCycle;
    }


    /**
     * Short form with id; the schedule and location fields stay null.
     */
    public PPublishPartTimeInfo(String title, String jobStatus, JobTypeBean.DataBean.ChildrenBean jobType, String price, String num, String sexType, String detail, String information, boolean isLyApply, String jobCycle, Object id) {
        this.title = title;
        this.jobStatus = jobStatus;
        this.jobType = jobType;
        this.price = price;
        this.num = num;
        this.sexType = sexType;
        this.detail = detail;
        this.information = information;
        this.isLyApply = isLyApply;
        this.jobCycle = jobCycle;
        this.id = id;
    }
}
