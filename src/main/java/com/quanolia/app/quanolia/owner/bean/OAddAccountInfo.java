/*
 * Holds one bank account entry as the body for OAddAccountContract.Presenter.addAccount. The first
 * constructor sets id as well as the four strings, while the second leaves id at zero.
 */
package com.quanolia.app.quanolia.owner.bean;

public class OAddAccountInfo {
    private String bankType;
    private String bankCode;

    public OAddAccountInfo(long id, String bankType, String bankCode,
                           String userName, String bankName) {
        this.id = id;
        this.bankType = bankType;
        this.bankCode = bankCode;
        this.userName = userName;
        this.bankName = bankName;
    }

    public OAddAccountInfo( String bankType, String bankCode,
                           String userName, String bankName) {

        this.bankType = bankType;
        this.bankCode = bankCode;
        this.userName = userName;
        this.bankName = bankName;
    }

    private String userName;
    private String bankName;
    /**
     * Starts false, and no constructor or method shown changes it, so every instance carries
     * false.
     */
    private boolean isdefault = false;
    private long id;
}
