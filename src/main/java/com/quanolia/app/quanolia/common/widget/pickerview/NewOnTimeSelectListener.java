/*
 * Callback that receives the picked date, its formatted text and the view the picker reports.
 */
package com.quanolia.app.quanolia.common.widget.pickerview;

import android.view.View;

import java.util.Date;

/**
 * 时间选择回调，date 为所选时间，text 为其格式化文本
 */
public interface NewOnTimeSelectListener {
    void onTimeSelect(Date date, String text, View v);
}
