/*
 * One selectable district label with a check flag that starts false. Only the flag can change
 * after construction.
 */
package com.quanolia.app.quanolia.owner.bean;

/**
 * 兼职页 地点筛选弹窗里的一个区县选项（或"全部"），带选中状态。
 */
public class AddressCategoryBean {
    private String text;
    private boolean check;

    public AddressCategoryBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
