/*
 * Groups a code, the current password and a new password into one request body, with no checks or
 * changes.
 */
package com.quanolia.app.quanolia.owner.bean;

public class OWithdrawalPasswordInfo {
    private String code;
    private String password;
    private String newPassword;

    public OWithdrawalPasswordInfo(String code, String password, String newPassword) {
        this.code = code;
        this.password = password;
        this.newPassword = newPassword;
    }
}
