/*
 * Holds a wage adjustment request: a row id, the deduction amount as text, a status message and
 * the hasdd flag, each set once by the only constructor.
 */
package com.quanolia.app.quanolia.property.bean;

/**
 * 调整工资
 */
public class PAdjustWagesInfo {

    private long id;
    private String jianMoney;
    private String statusMsg;
    private boolean hasdd;

    public PAdjustWagesInfo(long id, String jianMoney, String statusMsg, boolean hasdd) {
        this.id = id;
        this.jianMoney = jianMoney;
        this.statusMsg = statusMsg;
        this.hasdd = hasdd;
    }
}
