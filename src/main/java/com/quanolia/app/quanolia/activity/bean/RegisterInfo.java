/*
 * Carries registration input with the same five fields as LoginInfo: phone number, password,
 * verification code, unique_id and an integer system value, all set in the constructor.
 */
package com.quanolia.app.quanolia.activity.bean;

public class RegisterInfo {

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

    public RegisterInfo(String mobile, String password, String code, String unique_id, int system) {
        this.mobile = mobile;
        this.password = password;
        this.code = code;
        this.unique_id = unique_id;
        this.system = system;
    }

    /**
     * The phone number is the only field that can be read after construction.
     */
    public String getMobile() {
        return mobile;
    }
}
