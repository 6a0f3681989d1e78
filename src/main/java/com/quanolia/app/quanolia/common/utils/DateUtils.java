/*
 * Static helpers that parse, format and shift dates and times. Each call builds its own
 * SimpleDateFormat or Calendar, so no formatter state is shared between calls or threads. Parsing
 * and output use the device's default locale and time zone unless a zone is named. Shifts go
 * through Calendar.add on the current instant or on a parsed date. Parse failures surface as
 * ParseException, except in compare_date, which catches them; getCurrentActivityStatus relies on
 * compare_date.
 */
package com.quanolia.app.quanolia.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期操作工具类
 *
 */
public class DateUtils {


    /**
     * 日期格式转换
     *
     * @param date
     * @param inputPattern
     * @param outputPattern
     * @return
     * @throws ParseException
     */
    public static String formatDate(String date, String inputPattern, String outputPattern) throws ParseException {
        // Parses with SimpleDateFormat and renders with Android's DateFormat; for example "30/10"
        // with inputPattern "dd/MM" and outputPattern "MM-dd" gives "10-30".
        SimpleDateFormat df = new SimpleDateFormat(inputPattern);
        Date dateData = df.parse(date);
        return android.text.format.DateFormat.format(outputPattern, dateData).toString();
    }

    /**
     * 格式化时间
     *
     * @param date
     * @param pattern
     * @return
     */
    public static String formatDate(Date date, String pattern) {
        return (String) android.text.format.DateFormat.format(pattern, date);
    }

    public static String getCurrentDate() {
        return android.text.format.DateFormat.format("dd/MM/yyyy", System.currentTimeMillis()).toString();
    }
    public static String getCurrentDate(String form) {
        return android.text.format.DateFormat.format(form, System.currentTimeMillis()).toString();
    }

    /**
     * Day of month without a leading zero, for example "5".
     */
    public static String getCurrentDay() {
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DATE);
        return String.valueOf(day);
    }

    public static String getCurrentMonth() {
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so January gives 0 and the +1 yields "1".
        int month = cal.get(cal.MONTH) + 1;
        return String.valueOf(month);
    }

    public static String getCurrentYear() {
        Calendar cal = Calendar.getInstance();
        int years = cal.get(cal.YEAR);
        return String.valueOf(years);
    }

    /**
     * 得到useDate对应的 月份 int
     *
     * @param useDate
     * @return
     * @throws ParseException
     */
    public static int getMonth(String useDate) throws ParseException {
        // getDateInstance uses the default style and locale, so useDate must be written the way
        // this device formats medium dates, or parsing fails.
        java.text.DateFormat df = java.text.DateFormat.getDateInstance();
        Calendar cal = Calendar.getInstance();
        Date date = df.parse(useDate);
        cal.setTime(date);
        return cal.get(Calendar.MONTH) + 1;
    }


    /**
     * 获取几分钟之前或之后的日期 + 不传当前时间也为空
     *
     * @param number 0或者带有+-号
     * @return
     */
    public static String getIntervalMinutes(int number, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // A negative number moves back: -30 at 10:15 gives 09:45, and crossing midnight changes
        // the day as well.
        calendar.add(Calendar.MINUTE, number);
        SimpleDateFormat simpleDataFormat = new SimpleDateFormat(format);
        return simpleDataFormat.format(calendar.getTime());
    }

    /**
     * 获取几小时之前或之后的日期 + 不传当前时间也为空
     *
     * @param number 0或者带有+-号
     * @return
     */
    public static String getIntervalHours(int number, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Adds to the 24-hour field, so -3 at 01:00 gives 22:00 on the previous day.
        calendar.add(Calendar.HOUR_OF_DAY, number);
        SimpleDateFormat simpleDataFormat = new SimpleDateFormat(format);
        return simpleDataFormat.format(calendar.getTime());
    }
    /**
     * Moves the current date by number days and formats it with format.
     */
    public static String getIntervalDate(int number, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, number);    //获得number天后的日期
        SimpleDateFormat simpleDataFormat = new SimpleDateFormat(format);
        return simpleDataFormat.format(calendar.getTime());
    }
    public static String getIntervalDate(String date,int number, String format) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        // The same pattern parses the input and formats the output, so the result keeps the
        // input's shape; adding 3 days to the 30th of a 31-day month lands on the 2nd of the next.
        calendar.setTimeInMillis(new SimpleDateFormat(format).parse(date).getTime());
        calendar.add(Calendar.DATE, number);    //获得number天后的日期
        SimpleDateFormat simpleDataFormat = new SimpleDateFormat(format);
        return simpleDataFormat.format(calendar.getTime());
    }

    /**
     * 获取几天之前或之后的时间戳
     *
     * @param number
     * @return
     */
    public static long getIntervalHours(int number) {
        // Shifts by whole days, like getIntervalTime, and returns epoch milliseconds; -1 gives
        // this moment one day earlier.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, number);    //获得number天后的日期

        return calendar.getTimeInMillis();
    }

    /**
     * Epoch milliseconds of now moved by number days.
     */
    public static long getIntervalTime(int number) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, number);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取几周时间之前或之后的日期 + 不传当前时间也为空
     *
     * @param number 0或者带有+-号
     * @return
     */
    public static String getIntervalWeek(int number) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Adding to WEEK_OF_MONTH moves by whole 7-day weeks, crossing month boundaries as needed.
        calendar.add(Calendar.WEEK_OF_MONTH, number);
        SimpleDateFormat simpleDataFormat = new SimpleDateFormat("dd/MM/yyyy");
        return simpleDataFormat.format(calendar.getTime());
    }

    /**
     * 获取几月时间之前或之后的日期
     *
     * @param number
     * @return
     */
    public static String getIntervalMonth(int number) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar clamps the day when the target month is shorter: adding 1 to the 31st of a
        // month followed by a 30-day month gives the 30th.
        calendar.add(Calendar.MONTH, number);
        SimpleDateFormat simpleDataFormat = new SimpleDateFormat("dd/MM/yyyy");
        return simpleDataFormat.format(calendar.getTime());
    }

    /**
     * 获取几年时间之前或之后的日期
     *
     * @param number
     * @return
     */
    public static String getIntervalYear(int number) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // A 29 February moved by one year becomes 28 February.
        calendar.add(Calendar.YEAR, number);
        SimpleDateFormat simpleDataFormat = new SimpleDateFormat("dd/MM/yyyy");
        return simpleDataFormat.format(calendar.getTime());
    }


    /**
     * 时间戳转格式化时间 TimeMillis_TO_DATE
     *
     * @param timemillis
     * @return
     */
    public static String timeMillisToDate(long timemillis, String format) {
        // Zero is treated as no time and gives an empty string; any other value, negative ones
        // included, is formatted in the default time zone.
        if (0 == timemillis) {
            return "";
        }
        SimpleDateFormat s = new SimpleDateFormat(format);
        Date date = new Date(timemillis);
        return s.format(date);
    }

    /**
     * 格式化时间转时间戳 DATE_TO_TimeMillis
     *
     * @param
     * @return
     * @throws ParseException
     */
    public static long dateToTimeMillis(String dateString) throws ParseException {
        // kk is the 1-24 hour field; the text is read in the default time zone, and anything after
        // the minutes is ignored by parse.
        return new SimpleDateFormat("yyyy-MM-dd kk:mm").parse(dateString).getTime();
    }

    /**
     * 格式化时间转时间戳 DATE_TO_TimeMillis
     *
     * @param
     * @return
     * @throws ParseException
     */
    public static long dateToTimeMillis(String dateString, String format) throws ParseException {
        return new SimpleDateFormat(format).parse(dateString).getTime();
    }


    /**
     * 2018-10-30T12:30:14.797   -CST
     *
     * @param time
     * @return
     */
    public static String convertDateFromChina(String time) throws ParseException {
        // Null or empty input returns "" before any parsing is tried.
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        return UTCToCST(time, "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd HH:mm");
    }

    /**
     * 2018-10-30T12:30:14.797   -CST
     *
     * @param time
     * @param format yyyy-MM-dd HH:mm
     * @return
     */
    public static String convertDateFromChina(String time, String format) throws ParseException {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        return UTCToCST(time, "yyyy-MM-dd'T'HH:mm:ss.SSS", format);
    }


    /**
     * UTC标准时间转时间
     *
     * @param UTCTime     2018-10-30T12:30:14.797Z
     * @param inputFarmat
     * @param outFormat   yyyy-MM-dd HH:mm
     * @return +8hour
     * yyyy-MM-dd   ymd
     * yyyy-MM-dd HH:mm  ymdhm
     * @throws ParseException
     */
    public static String UTCToCST(String UTCTime, String inputFarmat, String outFormat) throws ParseException {
        // The input pattern carries no zone, so the text is read as local time; trailing text
        // after the pattern, such as a final Z, is left unread.
        SimpleDateFormat sdf = new SimpleDateFormat(inputFarmat);
        Date date = sdf.parse(UTCTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.HOUR is the 12-hour field, and the lenient Calendar carries overflow: 12:30 has
        // HOUR 0 in PM and becomes 20:30, while 20:30 has HOUR 8, is set to 16 past noon and
        // becomes 04:30 the next day.
        calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) + 8);
        sdf = new SimpleDateFormat(outFormat);
        return sdf.format(calendar.getTime());
    }

    /**
     * dd/MM/yyyy 日期按本地时区与北京时区的差值调整
     *
     * @param time
     * @return
     */
    public static String convertDateFromChinaTwo(String time) throws ParseException {
        TimeZone local = TimeZone.getDefault();             //本地时区
        TimeZone beijing = TimeZone.getTimeZone("GMT+8:00");  //北京时区   偏差8小时
        long now = System.currentTimeMillis();                              //当前时间
        // Offset of the device zone now, daylight saving included, minus the fixed +8:00 offset,
        // in milliseconds.
        int pianCha = (local.getOffset(now)
                - beijing.getRawOffset());
        // Integer division drops any partial hour: UTC+0 gives -8, UTC+8 gives 0, UTC+5:30 gives
        // -2.
        int h = pianCha / (60 * 60 * 1000);

        Date date = new SimpleDateFormat("dd/MM/yyyy").parse(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The parsed date sits at local midnight, so any negative shift moves it into the previous
        // day: with h = -8 it becomes 16:00 the day before and prints as that earlier date; zero
        // or positive shifts under 24 leave the date unchanged.
        calendar.add(Calendar.HOUR_OF_DAY, h);
        return new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
    }


    /**
     * 获取两个日期相差的天数
     *
     * @param date1 date1天数
     * @param date2 date2天数
     */
    public static String getIntervalDays(String date1, String date2, String pattern) throws ParseException {
        // Either input null returns ""; an empty string is not caught here and fails in parse.
        if (date1 == null) {
            return "";
        }
        if (date2 == null) {
            return "";
        }
        // Both dates use the same pattern; the millisecond difference becomes whole minutes, then
        // is divided by 1440 minutes per day, truncating before the absolute value, so dates 23
        // hours apart give "0" and argument order does not matter.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date dateStart = formatter.parse(date1);
        Date dateEnd = formatter.parse(date2);
        //按天计算
        return String.valueOf(Math.abs((dateStart.getTime() - dateEnd.getTime()) / (1000 * 60) / (24 * 60)));
    }

    /**
     * 比较两个时间的大小
     *
     * @param s
     * @param e
     * @return
     */
    public static int compare_date(String s, String e) {
        // 注意：SimpleDateFormat构造函数的样式与strDate的样式必须相符
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Returns 1 when s is later, -1 when earlier and 0 when equal; with the yyyy-MM-dd pattern
        // only the day counts, since text after it is not read.
        try {
            Date dt1 = formatter.parse(s);
            Date dt2 = formatter.parse(e);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            // A parse failure is printed and falls through to 0, the same value as equal dates.
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * 显示当前月份（不为空 ）
     *
     * @return
     */
    public static String getCurrentMonthWithNoZero() {
        // Gives the same result as getCurrentMonth, for example "3" for March.
        Calendar cal = Calendar.getInstance();
        int month = cal.get(cal.MONTH) + 1;
        return String.valueOf(month);
    }

    /**
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static int getCurrentActivityStatus(String startTime, String endTime) {
        // Sums two comparisons of today against the bounds: before start gives -1 + -1 = -2, on
        // the start day 0 + -1 = -1, strictly between 1 + -1 = 0, on the end day 1 + 0 = 1, after
        // the end 1 + 1 = 2.
        String pattern = "yyyy-MM-dd";
        String startDate = getCurrentDate(pattern);
        //开始时间在现在时间之前，结束时间在现在时间之后
        int statusStart = compare_date(startDate, startTime);
        int statusEnd = compare_date(startDate, endTime);
       return statusStart + statusEnd;
    }
}
