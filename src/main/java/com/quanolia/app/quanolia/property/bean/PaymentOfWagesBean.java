/*
 * Read-only model of the employer wage payment list. Its DataBean keeps the rows under the name
 * row, so the getter is getRow. Each RowBean is one application record with a name, salary,
 * payment time and mstatus. Only RowBean is Serializable, so single rows can be passed between
 * screens, and its select field is local check-mark state that stays false until it is set.
 */
package com.quanolia.app.quanolia.property.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 企业端 工资发放名单（signinlist2）返回，列表键名是单数 row。
 */
public class PaymentOfWagesBean {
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
        private List<RowBean> row;

        public List<RowBean> getRow() {
            return row;
        }

        public static class RowBean implements Serializable {
            //报名记录 id
            private long id;
            private String name;
            /**
             * salary and jianMoney are doubles read exactly as the reply sends them, and nothing
             * here combines them.
             */
            private double salary;
            //毫秒
            private long payTime;
            private double jianMoney;
            //0 正常 1 待审核 -1 不通过 其他为已完成
            private int mstatus;
            //本地勾选状态，服务器不返回
            private boolean select;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getSalary() {
                return salary;
            }

            public long getPayTime() {
                return payTime;
            }

            public double getJianMoney() {
                return jianMoney;
            }

            public int getMstatus() {
                return mstatus;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
