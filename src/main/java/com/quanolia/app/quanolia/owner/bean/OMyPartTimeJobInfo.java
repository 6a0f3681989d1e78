/*
 * Paging request body for OMyPartTimeJobContract.Presenter.getMyPartTimeJobList.
 */
package com.quanolia.app.quanolia.owner.bean;

public class OMyPartTimeJobInfo {
    private String type;
    private int pageNumber;
    private int pageSize;

    public OMyPartTimeJobInfo(int pageNumber, int typeCode, int pageSize) {
        this.pageNumber = pageNumber;
        // Stores the code as decimal text, so 2 becomes "2".
        this.type = String.valueOf(typeCode);
        this.pageSize = pageSize;
    }
}
