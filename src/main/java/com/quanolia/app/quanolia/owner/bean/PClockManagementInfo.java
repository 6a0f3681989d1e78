/*
 * Holds the query for the company clock screen: all three values are set in the constructor and
 * only read after that.
 */
package com.quanolia.app.quanolia.owner.bean;

/**
 * 企业端 打卡管理的查询条件：招聘 id、日期和筛选类型，由 presenter 拆成请求参数。
 */
public class PClockManagementInfo {
    private long recruitId;
    private String time;
    /**
     * type is a free string; this class puts no limit on its values.
     */
    private String type;

    public PClockManagementInfo(long recruitId, String time, String type) {
        this.recruitId = recruitId;
        this.time = time;
        this.type = type;
    }

    public long getRecruitId() {
        return recruitId;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }
}
