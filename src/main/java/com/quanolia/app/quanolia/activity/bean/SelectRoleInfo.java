/*
 * Pairs an integer user type with a phone number for a role-selection request, set once in the
 * constructor.
 */
package com.quanolia.app.quanolia.activity.bean;

public class SelectRoleInfo {

    /**
     * userType : 用户类型
     * mobile : 字符串
     */

    private int userType;
    private String mobile;

    public SelectRoleInfo(int userType, String mobile) {
        this.userType = userType;
        this.mobile = mobile;
    }
}
