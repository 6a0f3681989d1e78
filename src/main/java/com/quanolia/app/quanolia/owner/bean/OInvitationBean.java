/*
 * Holds the invite-a-friend reply: a code and message around a data block with the share link, the
 * number of people invited and the reward earned.
 */
package com.quanolia.app.quanolia.owner.bean;

/**
 * 邀请好友返回：邀请链接、已邀请人数和获得的奖励。
 */
public class OInvitationBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String inviteUrl;
        private int inviteNum;
        /**
         * The reward is a double, so format it before display; a binary double can print as
         * 0.30000000000000004.
         */
        private double inviteMoney;

        public String getInviteUrl() {
            return inviteUrl;
        }

        public int getInviteNum() {
            return inviteNum;
        }

        public double getInviteMoney() {
            return inviteMoney;
        }
    }
}
