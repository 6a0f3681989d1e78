/*
 * Holds the saved withdrawal accounts. Unlike the paged replies, data is the array itself and has
 * no page count. Each account is Serializable, so one can be handed to another screen.
 */
package com.quanolia.app.quanolia.owner.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 提现账户列表（bankList）返回，data 是账户数组。
 */
public class OWithdrawalAccountBean {
    private int code;
    private String msg;
    /**
     * A list rather than a DataBean wrapper, so getData() returns the accounts directly.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private long id;
        //账号
        private String bankCode;
        //户名
        private String userName;

        public long getId() {
            return id;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getUserName() {
            return userName;
        }
    }
}
