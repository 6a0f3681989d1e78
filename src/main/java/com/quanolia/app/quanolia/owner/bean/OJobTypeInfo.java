/*
 * Holds the filters and paging values for a job list request, which getJobList in OJobTypeContract
 * and OPartTimeJobContract takes. Callers either use the empty constructor and then the setters,
 * or one of three constructors that set paging plus one or two filters. Any field not named stays
 * null or zero. Unlike the other beans it has getters and setters, so one instance can be adjusted
 * between calls.
 */
package com.quanolia.app.quanolia.owner.bean;

public class OJobTypeInfo {
    private String area;
    private String city;
    private String jobType;
    private String title;
    private int moneyType;
    private int cycle;
    private int pageSize;
    private int pageNumber;
    private String search_LIKE_tag;
    private String jobStatus;

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }
    public void setArea(String area) {
        this.area = area;
    }
    public String getArea() {
        return area;
    }
    public void setJobType(String jobType) {
        this.jobType = jobType;
    }
    public String getJobType() {
        return jobType;
    }
    public void setCycle(int cycle) {
        this.cycle = cycle;
    }
    public int getCycle() {
        return cycle;
    }
    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }
    public int getMoneyType() {
        return moneyType;
    }
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
    public void setSearch_LIKE_tag(String search_LIKE_tag) {
        this.search_LIKE_tag = search_LIKE_tag;
    }
    public void setCity(String city) {
        this.city = city;
    }
    public String getJobStatus() {
        return jobStatus;
    }
    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    /**
     * myorder is declared below, among the accessors rather than with the other fields, and only
     * this setter and the myorder constructor assign it.
     */
    public void setMyorder(String myorder) {
        this.myorder = myorder;
    }
    private String myorder;
    public String getMyorder() {
        return myorder;
    }
    public int getPageSize() {
        return pageSize;
    }
    public int getPageNumber() {
        return pageNumber;
    }
    public String getSearch_LIKE_tag() {
        return search_LIKE_tag;
    }
    public String getCity() {
        return city;
    }
    /**
     * Leaves every field at its default, so pageSize and pageNumber stay zero until their setters
     * are called.
     */
    public OJobTypeInfo() {
    }
    /**
     * Sets the sort value, paging and city, and leaves jobStatus and search_LIKE_tag null.
     */
    public OJobTypeInfo(String myorder, int pageSize, int pageNumber, String city) {
        this.myorder = myorder;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.city = city;
    }
    /**
     * Sets paging and jobStatus only, so city stays null.
     */
    public OJobTypeInfo(int pageSize, int pageNumber, String jobStatus) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.jobStatus = jobStatus;
    }
    /**
     * Has the same types as the myorder constructor but in another order, int before String here
     * and String first there, which is how overload resolution tells them apart. Here the first
     * string goes to search_LIKE_tag.
     */
    public OJobTypeInfo(int pageSize, int pageNumber, String search_LIKE_tag, String city) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.search_LIKE_tag = search_LIKE_tag;
        this.city = city;
    }
}
