/*
 * Holds the verification code, new password and phone number for a password change. The values are
 * set only through the constructor, and the class has no getters.
 */
package com.quanolia.app.quanolia.activity.bean;

public class ChangePassWordInfo {

    /**
     * code : 字符串
     * newPassword : 字符串
     * mobile : 字符串
     */

    private String code;
    private String newPassword;
    private String mobile;

    public ChangePassWordInfo(String code, String newPassword, String mobile) {
        this.code = code;
        this.newPassword = newPassword;
        this.mobile = mobile;
    }
}
