// Stand-in for CalendarView (com.haibin.calendarview 3.x, not served): only the members the app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Month calendar in multi-select mode without a size limit. It keeps the shown month, the range,
 * the scheme days and the picked days; {@link #clickDay(int, int, int)} is a tap on a day cell.
 */
public class CalendarView extends FrameLayout {

    private int minYear = 1971, minYearMonth = 1, minYearDay = 1;
    private int maxYear = 2055, maxYearMonth = 12, maxYearDay = 31;
    private int shownYear, shownMonth;
    private Map<String, Calendar> schemeDates = new HashMap<>();
    private final Map<String, Calendar> selectedCalendars = new LinkedHashMap<>();
    private OnCalendarInterceptListener interceptListener;
    private OnCalendarMultiSelectListener multiSelectListener;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shownYear = getCurYear();
        shownMonth = getCurMonth();
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    /**
     * The picked days in date order (a new list each call).
     */
    public List<Calendar> getMultiSelectCalendars() {
        List<Calendar> calendars = new ArrayList<>(selectedCalendars.values());
        Collections.sort(calendars, new Comparator<Calendar>() {
            @Override
            public int compare(Calendar o1, Calendar o2) {
                return Integer.compare(dateNumber(o1.getYear(), o1.getMonth(), o1.getDay()),
                        dateNumber(o2.getYear(), o2.getMonth(), o2.getDay()));
            }
        });
        return calendars;
    }

    /**
     * A tap on a day: blocked days go to onCalendarInterceptClick, days outside the range to
     * onCalendarMultiSelectOutOfRange; any other day is picked, or unpicked if it was picked,
     * and reported by onCalendarMultiSelect.
     */
    public void clickDay(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        if (schemeDates.containsKey(calendar.toString())) {
            calendar = schemeDates.get(calendar.toString());
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        int date = dateNumber(year, month, day);
        if (date < dateNumber(minYear, minYearMonth, minYearDay) || date > dateNumber(maxYear, maxYearMonth, maxYearDay)) {
            if (multiSelectListener != null) {
                multiSelectListener.onCalendarMultiSelectOutOfRange(calendar);
            }
            return;
        }
        String key = calendar.toString();
        if (selectedCalendars.remove(key) == null) {
            selectedCalendars.put(key, calendar);
        }
        if (multiSelectListener != null) {
            multiSelectListener.onCalendarMultiSelect(calendar, selectedCalendars.size(), Integer.MAX_VALUE);
        }
    }

    public void scrollToCurrent() {
        showMonth(getCurYear(), getCurMonth());
    }

    public void scrollToNext() {
        showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
    }

    public void scrollToPre() {
        showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
    }

    /**
     * Only days in this range can be picked and only its months shown.
     */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        this.minYear = minYear;
        this.minYearMonth = minYearMonth;
        this.minYearDay = minYearDay;
        this.maxYear = maxYear;
        this.maxYearMonth = maxYearMonth;
        this.maxYearDay = maxYearDay;
        showMonth(shownYear, shownMonth);
    }

    /**
     * Marked days, keyed by {@link Calendar#toString()}.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemeDates = schemeDates;
    }

    /**
     * Moves to the month, kept inside the range; reports month and year changes.
     */
    private void showMonth(int year, int month) {
        int target = year * 12 + month;
        int min = minYear * 12 + minYearMonth;
        int max = maxYear * 12 + maxYearMonth;
        target = Math.max(min, Math.min(max, target));
        int newYear = (target - 1) / 12;
        int newMonth = (target - 1) % 12 + 1;
        if (newYear == shownYear && newMonth == shownMonth) {
            return;
        }
        boolean yearChanged = newYear != shownYear;
        shownYear = newYear;
        shownMonth = newMonth;
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(newYear, newMonth);
        }
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(newYear);
        }
    }

    private static int dateNumber(int year, int month, int day) {
        return (year * 100 + month) * 100 + day;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        multiSelectListener = listener;
    }

    /**
     * Only multi-select mode is kept here, where this listener is not called.
     */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarMultiSelectListener {
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
