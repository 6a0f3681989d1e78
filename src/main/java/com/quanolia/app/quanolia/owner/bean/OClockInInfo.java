/*
 * Bundles one clock-in for OClockInContract.Presenter.addSingIn: an id, an address, pointX and
 * pointY, a type and a status.
 */
package com.quanolia.app.quanolia.owner.bean;

public class OClockInInfo {
    private String address;
    private String pointX;
    private String pointY;
    private long id;
    private int type;
    private String status;

    /**
     * Coordinates stay strings, so nothing is parsed or range-checked here.
     */
    public OClockInInfo(long id, String address, String pointX, String pointY, int type,String status) {
        this.address = address;
        this.pointX = pointX;
        this.pointY = pointY;
        this.id = id;
        this.type = type;
        this.status = status;
    }
}
