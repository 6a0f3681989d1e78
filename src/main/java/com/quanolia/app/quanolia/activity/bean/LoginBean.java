/*
 * Gson response model with an envelope of msg, code and data. The envelope has setters, while
 * DataBean has only getters, so the user record's values come solely from parsing. Absent fields
 * keep Java defaults: 0 for numbers, false for dj and null for strings.
 */
package com.quanolia.app.quanolia.activity.bean;

/**
 * 登录 / 选择角色 / 用户信息接口的返回实体
 */
public class LoginBean {

    private String msg;
    /**
     * An int, so a reply without a code field parses as 0.
     */
    private int code;
    /**
     * Null when the reply carries no data object, so callers must check it before reading the user
     * record.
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

    /**
     * 用户（个人或企业）信息
     */
    public static class DataBean {

        /**
         * 0 when the reply omits it.
         */
        private long id;
        /**
         * 1 企业（property），其余为个人（owner）
         */
        private int userType;
        /**
         * 认证状态：0 审核中，1 已认证，-1 驳回，其余为未认证
         */
        private int status;
        /**
         * Parsed as an int; a missing value reads as 0.
         */
        private int statusFzr;
        /**
         * 为空表示资料尚未完善
         */
        private String email;
        /**
         * 极光 IM 账号与密码
         */
        private String chatId;
        /**
         * Paired with chatId for the chat login.
         */
        private String chatPassword;
        private String mobile;
        /**
         * Only parsed here; this class neither stores nor sends it.
         */
        private String token;
        private String headpic;
        private String name;
        private String ryToken;
        private String birthday;
        private String idCard;
        private String sex;
        private String cardHeadsPic;
        private String cardTailPic;
        private String xsHeadsPic;
        private String xsTailPic;
        private String information;
        private String linkMan;
        private String linkMobile;
        private String unitName;
        /**
         * zmPic 为身份证正面，fmPic 为反面
         */
        private String fmPic;
        private String zmPic;
        private String legalPerson;
        private String legalIdCard;
        private String unitfr;
        private String businessLicense;
        private String qymtpic;
        private String creditCode;
        private String address;
        private String area;
        private String city;
        private String province;
        /**
         * Parsed as a double; a missing value reads as 0.0.
         */
        private double money;
        private String payPassword;
        /**
         * 为 true 时有提现在审核中
         */
        private boolean dj;

        public long getId() {
            return id;
        }

        public int getUserType() {
            return userType;
        }

        /**
         * Because a missing status also reads as 0, a reply without this field looks the same as
         * one under review.
         */
        public int getStatus() {
            return status;
        }

        public int getStatusFzr() {
            return statusFzr;
        }

        public String getEmail() {
            return email;
        }

        public String getChatId() {
            return chatId;
        }

        public String getChatPassword() {
            return chatPassword;
        }

        public String getMobile() {
            return mobile;
        }

        public String getToken() {
            return token;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getName() {
            return name;
        }

        public String getRyToken() {
            return ryToken;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getSex() {
            return sex;
        }

        public String getCardHeadsPic() {
            return cardHeadsPic;
        }

        public String getCardTailPic() {
            return cardTailPic;
        }

        public String getXsHeadsPic() {
            return xsHeadsPic;
        }

        public String getXsTailPic() {
            return xsTailPic;
        }

        public String getInformation() {
            return information;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public String getLinkMobile() {
            return linkMobile;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getFmPic() {
            return fmPic;
        }

        public String getZmPic() {
            return zmPic;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getLegalIdCard() {
            return legalIdCard;
        }

        public String getUnitfr() {
            return unitfr;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getQymtpic() {
            return qymtpic;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public double getMoney() {
            return money;
        }

        public String getPayPassword() {
            return payPassword;
        }

        /**
         * Reads false when the field is absent, the same as no pending withdrawal.
         */
        public boolean isDj() {
            return dj;
        }
    }
}
