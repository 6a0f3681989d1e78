/*
 * Wraps one password string as the body for OAddAccountContract's checkPayPassword call.
 */
package com.quanolia.app.quanolia.owner.bean;

public class OCheckPayPasswordInfo {
    private String password;

    public OCheckPayPasswordInfo(String password) {
        this.password = password;
    }
}
