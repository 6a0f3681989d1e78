/*
 * Carries a bill id and, optionally, ids as a string.
 */
package com.quanolia.app.quanolia.property.bean;

/**
 * 工资发放要传入的ID
 */
public class PaymentOfWagesInfo {

    private long billid;
    private String ids;

    /**
     * Single-argument form: ids stays null.
     */
    public PaymentOfWagesInfo(long billid) {
        this.billid = billid;
    }

    public PaymentOfWagesInfo(long billid, String ids) {
        this.billid = billid;
        this.ids = ids;
    }
}
