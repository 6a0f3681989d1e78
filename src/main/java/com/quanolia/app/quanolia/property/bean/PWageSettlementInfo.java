/*
 * Immutable query for one page of employer wage settlements. All four values are set once in the
 * constructor and only read afterwards through the getters.
 */
package com.quanolia.app.quanolia.property.bean;

/**
 * 企业端 工资结算列表的查询条件，由 presenter 拆成请求参数。status 0 待缴纳 1 待发放 2 已发放。
 */
public class PWageSettlementInfo {
    private long recruitId;
    private int status;
    private int pageSize;
    /**
     * pageSize and pageNumber are not range-checked, so a zero or negative value goes through
     * exactly as given.
     */
    private int pageNumber;

    public PWageSettlementInfo(long recruitId, int status, int pageSize, int pageNumber) {
        this.recruitId = recruitId;
        this.status = status;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }

    public long getRecruitId() {
        return recruitId;
    }

    public int getStatus() {
        return status;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }
}
