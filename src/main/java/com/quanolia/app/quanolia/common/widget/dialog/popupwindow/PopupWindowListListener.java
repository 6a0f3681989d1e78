/*
 * Callback pair the job popups use: onSure for a confirmed choice, onCancel on dismissal.
 */
package com.quanolia.app.quanolia.common.widget.dialog.popupwindow;

/**
 * 用于选择弹出框点击回调监听
 */

public interface PopupWindowListListener {
    void onCancel(String data);

    void onSure(String index,String index1 ,String index2);
}
