/*
 * Read-only pair of an icon resource id and a label for one entry in the chat's more-panel grid.
 */
package com.quanolia.app.quanolia.im;

/**
 * 聊天“更多”面板中的一项：图标与功能名
 */
public class AppBean {

    private int icon;
    private String funcName;

    public AppBean(int icon, String funcName) {
        this.icon = icon;
        this.funcName = funcName;
    }

    public int getIcon() {
        return icon;
    }

    public String getFuncName() {
        return funcName;
    }
}
