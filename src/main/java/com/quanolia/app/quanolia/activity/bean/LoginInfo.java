/*
 * Carries login input: phone number, password, verification code, unique_id and an integer system
 * value. All five are fixed at construction, and the class has no accessors.
 */
package com.quanolia.app.quanolia.activity.bean;

public class LoginInfo {

    /**
     * mobile : 字符串
     * password : 字符串
     * code : 字符串
     * unique_id : string
     * system : 整型
     */

    private String mobile;
    private String password;
    private String code;
    private String unique_id;
    private int system;

    public LoginInfo(String mobile, String password, String code, String unique_id, int system) {
        this.mobile = mobile;
        this.password = password;
        this.code = code;
        this.unique_id = unique_id;
        this.system = system;
    }
}
