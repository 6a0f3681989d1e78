// Stand-in for Android-PickerView 4.x (not served): only the members the app calls.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Date or time picker. {@link #show()} opens a DatePickerDialog when the type shows year, month
 * or day, else a 24-hour TimePickerDialog; both start at now (kept inside the range) and "确定"
 * calls the listener with now's other fields left as they are.
 */
public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final boolean[] type;

    public TimePickerView(Context context, OnTimeSelectListener listener, int cancelColor, int submitColor,
                          Calendar startDate, Calendar endDate, boolean[] type) {
        super(context, cancelColor, submitColor);
        this.listener = listener;
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
    }

    @Override
    public void show() {
        final Calendar date = Calendar.getInstance();
        // The library shows one wheel for each true entry, all together; here any date flag picks
        // the date dialog alone, so the hour, minute and second flags are then ignored, and
        // seconds are never offered.
        if (type[0] || type[1] || type[2]) {
            DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    date.set(year, month, dayOfMonth);
                    // The view argument is null here; the library passes the clicked view.
                    listener.onTimeSelect(date.getTime(), null);
                }
            }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            if (startDate != null) {
                dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
            }
            if (endDate != null) {
                dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
            }
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", dialog);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", dialog);
            dialog.show();
            colorButtons(dialog);
        } else {
            TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    date.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    date.set(Calendar.MINUTE, minute);
                    listener.onTimeSelect(date.getTime(), null);
                }
            }, date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), true);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", dialog);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", dialog);
            dialog.show();
            colorButtons(dialog);
        }
    }
}
