/*
 * Gson response model whose data.count carries the unread system message number.
 */
package com.quanolia.app.quanolia.activity.bean;

/**
 * 未读系统消息数接口的返回实体
 */
public class MessageBean {

    private String msg;
    private int code;
    /**
     * Null if the reply has no data object, and then getData().getCount() would throw.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 未读系统消息数
         */
        private int count;

        public int getCount() {
            return count;
        }
    }
}
