/*
 * Wraps the pickerview library's TimePickerBuilder, forwarding each setter to it and returning
 * itself for chaining. Its own selection callback formats the picked date with a pattern chosen
 * from the current type array. It then hands the date, the text and the view to the caller's
 * listener.
 */
package com.quanolia.app.quanolia.common.widget.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.quanolia.app.quanolia.common.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器构建器：基于 TimePickerBuilder，回调时多给出所选时间的格式化文本
 * （显示年月日时为 yyyy-MM-dd，否则为 HH:mm）
 */
public class NewTimePickerBuilder {

    private final TimePickerBuilder builder;
    /**
     * The default shows year, month and day only. The callback reads this when the user confirms,
     * so setType keeps it in step with the library.
     */
    private boolean[] type = new boolean[]{true, true, true, false, false, false};

    public NewTimePickerBuilder(Context context, final NewOnTimeSelectListener listener) {
        builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // If any of year, month or day is shown, the pattern is yyyy-MM-dd. For example,
                // {false,false,false,true,true,false} shows only hour and minute and gives HH:mm.
                String pattern = type[0] || type[1] || type[2] ? "yyyy-MM-dd" : "HH:mm";
                listener.onTimeSelect(date, DateUtils.formatDate(date, pattern), v);
            }
        });
    }

    public NewTimePickerBuilder setTitleBgColor(int titleBgColor) {
        builder.setTitleBgColor(titleBgColor);
        return this;
    }

    public NewTimePickerBuilder setCancelColor(int cancelColor) {
        builder.setCancelColor(cancelColor);
        return this;
    }

    public NewTimePickerBuilder setSubmitColor(int submitColor) {
        builder.setSubmitColor(submitColor);
        return this;
    }

    /**
     * 可选范围，任一端可为 null
     */
    public NewTimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        builder.setRangDate(startDate, endDate);
        return this;
    }

    /**
     * 依次控制年、月、日、时、分、秒是否显示
     */
    public NewTimePickerBuilder setType(boolean[] type) {
        // The array is stored by reference, so later changes to it still change the pattern the
        // callback picks.
        this.type = type;
        builder.setType(type);
        return this;
    }

    public TimePickerView build() {
        return builder.build();
    }
}
