/*
 * Lets the user pick one or more working days on a multi-select calendar and submit them as a
 * sign-up for the job whose id comes from the intent. initUi reads the allowed date range and a
 * count threshold from the intent, limits the calendar to that range, blocks days before today
 * through the intercept callback, and asks the presenter for existing sign-up data and the resume
 * completion figure. getSingUpSuccess fills the shared map with days to mark on the calendar. The
 * confirm click removes any marked days from the selection and sends the rest as one
 * comma-separated string. The presenter is attached in initUi and detached in onDestroy.
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jaeger.library.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.OSignUpBean;
import com.quanolia.app.quanolia.owner.contract.OSignUpContract;
import com.quanolia.app.quanolia.owner.presenter.OSignUpPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered under a route path so it can be opened by path; it also serves as the presenter's
 * view and as the calendar's listener for selection, interception, month and year events.
 */
@Route(path = RoutePage.O_PAGE_SIGN_UP)
public class OSignUpActivity extends BaseActivity implements OSignUpContract.View, CalendarView.OnCalendarMultiSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarInterceptListener, CalendarView.OnMonthChangeListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_date_left)
    ImageView ivDateLeft;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.iv_date_right)
    ImageView ivDateRight;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_labor_contract)
    TextView tvLaborContract;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_job_agreement)
    TextView tvJobAgreement;
    /**
     * Created and attached in initUi, detached and cleared in onDestroy; the contract's view
     * callbacks arrive from this presenter.
     */
    private OSignUpPresenter<OSignUpActivity> mPresenter;
    /**
     * Tracks the agreement checkbox; confirm is refused while this is false.
     */
    private boolean agreement = false;
    /**
     * Job id from the intent, defaulting to 0; used both to fetch sign-up data and to submit.
     */
    long id;
    /**
     * Expected as yyyy-MM-dd strings, since initUi reads year, month and day at fixed offsets 0-4,
     * 5-7 and 8-10.
     */
    String beginDate, endDate;
    /**
     * Threshold for each day's count in getSingUpSuccess; a count at or above it marks the day.
     */
    int bmAmount;
    int beginYear, endYear, beginMonth, endMonth, beginDay, endDay;

    /**
     * Days to mark on the calendar, keyed by the Calendar's toString; rebuilt on each sign-up data
     * response and read on confirm.
     */
    Map<String, Calendar> map = new HashMap<>();

    @Override
    protected void initUi(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        id = getIntent().getLongExtra("id", 0);
        beginDate = getIntent().getStringExtra("beginDate");
        endDate = getIntent().getStringExtra("endDate");
        bmAmount = getIntent().getIntExtra("bmAmount", 0);
        // Parsing throws if either string is missing or shorter than ten characters; for a
        // YYYY-MM-DD shape, characters 5-6 give the month, so "03" parses to 3.
        beginYear = Integer.parseInt(beginDate.substring(0, 4));
        beginMonth = Integer.parseInt(beginDate.substring(5, 7));
        beginDay = Integer.parseInt(beginDate.substring(8, 10));
        endYear = Integer.parseInt(endDate.substring(0, 4));
        endMonth = Integer.parseInt(endDate.substring(5, 7));
        endDay = Integer.parseInt(endDate.substring(8, 10));

        mCalendarView.setOnCalendarMultiSelectListener(this);

        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);

        mCalendarView.setOnCalendarInterceptListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        // The header starts at the current year and month and is then kept in step by
        // onMonthChange.
        tvYear.setText("" + mCalendarView.getCurYear());
        tvMonth.setText("" + mCalendarView.getCurMonth());
        // Restricts the calendar to the span between the intent's begin and end dates.
        mCalendarView.setRange(beginYear, beginMonth, beginDay, endYear, endMonth, endDay);
        // today as a yyyyMMdd number, used to block past dates
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        String month;
        // Month and day are zero-padded to two digits so the concatenated number has a fixed
        // width: month 3 becomes "03" and day 7 becomes "07", so numeric order of the eight-digit
        // result matches date order.
        if (calendar.get(java.util.Calendar.MONTH) + 1 >= 10) {
            month = String.valueOf(calendar.get(java.util.Calendar.MONTH) + 1);
        } else {
            month = "0" + (calendar.get(java.util.Calendar.MONTH) + 1);
        }
        String day;
        int dayOfMonth = calendar.get(java.util.Calendar.DATE);
        if (dayOfMonth >= 10) {
            day = String.valueOf(dayOfMonth);
        } else {
            day = "0" + dayOfMonth;
        }
        // Stored for onCalendarIntercept to compare each day against.
        currentdate = Integer.parseInt(String.valueOf(calendar.get(java.util.Calendar.YEAR)) + month + day);
        mCalendarView.scrollToCurrent();

        // Attached before the two requests are issued so their results can be delivered back to
        // this activity.
        mPresenter = new OSignUpPresenter<>();
        mPresenter.onAttach(this);
        mPresenter.getSingUpData(id);
        mPresenter.getResumePerfection();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutResIdFirst() {
        return R.layout.activity_o_sign_up;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds a fresh marked Calendar for one day with the given scheme colour; callers invoke it
     * once to get the map key through toString and again for the stored value.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(calendar.toString());
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    protected void setListener() {
    }

    @Override
    public void networkError() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter and drops the reference so it is no longer tied to this destroyed
        // activity.
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }


    @OnClick({R.id.ll_count, R.id.btn_sure, R.id.tv_labor_contract, R.id.iv_agreement, R.id.tv_agreement, R.id.iv_left, R.id.iv_date_left, R.id.iv_date_right, R.id.tv_job_agreement})
    public void onViewClicked(View view) {
        // Every view listed in @OnClick lands here; the agreement icon and its text share a case,
        // so tapping either toggles the checkbox.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_date_left:
                mCalendarView.scrollToPre();
                break;
            case R.id.iv_date_right:
                mCalendarView.scrollToNext();
                break;
            case R.id.iv_agreement:
            case R.id.tv_agreement:
                agreement = !agreement;
                ivAgreement.setImageResource(agreement ? R.mipmap.ic_p_job_yes_select : R.mipmap.ic_p_job_no);
                break;
            case R.id.ll_count:
                start("/owner/resume/preview");
                break;
            case R.id.tv_job_agreement:
                // Opens the in-app web page route with the page address passed in the bundle.
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", "http://app.signup.example/newcommons/articleOne?id=5");
                start("/web/h5", bundle1);
                break;
            case R.id.tv_labor_contract:
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", "http://app.signup.example/newcommons/articleOne?id=6");
                start("/web/h5", bundle2);
                break;
            case R.id.btn_sure:
                // Confirm checks run in order: agreement ticked, at least one day picked, and at
                // least one picked day left after removing marked days; each failure shows a toast
                // and returns without submitting.
                if (!agreement) {
                    showToast("请阅读并勾选协议后报名!");
                    return;
                }
                List<Calendar> calendarList = mCalendarView.getMultiSelectCalendars();
                if (AndroidUtils.checkListNull(calendarList)) {
                    showToast("请选择兼职日期");
                    return;
                }
                List<Calendar> calendarsList = new ArrayList<>();
                // Copies the marked days out of the map so the loop below can index them.
                if (map != null && map.size() > 0) {
                    for (Calendar calendar : map.values()) {
                        calendarsList.add(calendar);
                    }
                }
                List<Calendar> calendars = new ArrayList<>();
                calendars = mCalendarView.getMultiSelectCalendars();
                List<String> selectDate;
                // With no marked days, every picked day is sent unchanged.
                if (AndroidUtils.checkListNull(calendarsList)) {
                    selectDate = getSelectDate(calendars);
                } else {
                    // drop picked dates that are already marked on the calendar
                    for (int i = 0; i < calendarList.size(); i++) {
                        for (int j = 0; j < calendarsList.size(); j++) {
                            Calendar calendar = calendarsList.get(j);
                            Calendar calendar2 = calendarList.get(i);
                            // Days are matched by year, month and day only, so the scheme colour
                            // plays no part; break stops the inner loop after the first match
                            // because each picked day needs removing once.
                            if (calendar2.getYear() == calendar.getYear() && calendar2.getMonth() == calendar.getMonth() && calendar2.getDay() == calendar.getDay()) {
                                calendars.remove(calendar2);
                                break;
                            }
                        }
                    }
                    selectDate = getSelectDate(calendars);
                }
                if (AndroidUtils.checkListNull(selectDate)) {
                    showToast("请选择兼职日期");
                    return;
                }

                // Joins with commas, then trims the trailing one: days "A" and "B" give "A,B," and
                // then "A,B"; selectDate is non-empty here, so the string has at least one
                // character to cut.
                String dates = "";
                for (int i = 0; i < selectDate.size(); i++) {
                    dates += selectDate.get(i) + ",";
                }
                dates = dates.substring(0, dates.length() - 1);
                // Submits the joined days; success comes back through addJobWantSuccess.
                mPresenter.addJobWant(id, dates, 2);
                break;
            default:
                break;
        }
    }


    /**
     * Formats each day as year-MM-dd with zero-padded month and day, so month 3 and day 7 give
     * "-03-07" after the year; empty input returns null rather than an empty list, which the
     * confirm path treats as nothing picked.
     */
    private List<String> getSelectDate(List<Calendar> dates) {
        if (AndroidUtils.checkListNull(dates)) {
            return null;
        }
        List<String> dateList = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            Calendar calendar = dates.get(i);
            String date = calendar.getYear() + "-" + (calendar.getMonth() >= 10 ? calendar.getMonth() : "0" + calendar.getMonth()) + "-" + (calendar.getDay() >= 10 ? calendar.getDay() : "0" + calendar.getDay());
            dateList.add(date);
        }
        return dateList;
    }

    @Override
    public void getSingUpSuccess(OSignUpBean bean) {
        // Without data, the map and the calendar marks are left as they were.
        if (bean.getData() == null) {
            return;
        }
        // Days from mytimes are marked with 0xFFCCCCCC and parsed at the same fixed offsets as the
        // intent dates.
        List<String> dateList = bean.getData().getMytimes();
        // Cleared first so a repeated response replaces the marks instead of adding to them.
        map.clear();
        if (AndroidUtils.checkListNull(dateList)) {
            dateList = new ArrayList<>();
        }
        for (int i = 0; i < dateList.size(); i++) {
            String date = dateList.get(i);
            int year = Integer.parseInt(date.substring(0, 4));
            int month = Integer.parseInt(date.substring(5, 7));
            int day = Integer.parseInt(date.substring(8, 10));
            map.put(getSchemeCalendar(year, month, day, 0xFFCCCCCC, "").toString(), getSchemeCalendar(year, month, day, 0xFFCCCCCC, ""));
        }
        // Each tjtimes entry is read as a date followed by a count; entries with fewer than two
        // items are skipped, and a non-numeric count throws NumberFormatException.
        List<List<String>> finalDateList = bean.getData().getTjtimes();
        if (!AndroidUtils.checkListNull(finalDateList)) {
            for (int i = 0; i < finalDateList.size(); i++) {
                List<String> strings = finalDateList.get(i);
                if (AndroidUtils.checkListNull(strings) || strings.size() < 2) {
                    continue;
                }
                String date = strings.get(0);
                int amount = Integer.parseInt(strings.get(1));
                // With bmAmount 5, a count of 5 or 7 marks the day in 0xFFC2C2C2 and a count of 4
                // leaves it unmarked; with bmAmount 0 from a missing extra, every listed day
                // qualifies.
                if (amount >= bmAmount) {
                    int year = Integer.parseInt(date.substring(0, 4));
                    int month = Integer.parseInt(date.substring(5, 7));
                    int day = Integer.parseInt(date.substring(8, 10));

                    String key = getSchemeCalendar(year, month, day, 0xFFCCCCCC, "").toString();
                    // A day already marked from mytimes keeps its first colour.
                    if (map.containsKey(key)) {
                        continue;
                    }
                    map.put(getSchemeCalendar(year, month, day, 0xFFC2C2C2, "").toString(), getSchemeCalendar(year, month, day, 0xFFC2C2C2, ""));
                }

            }
        }
        // Passes the whole map to the calendar as its set of marked days.
        mCalendarView.setSchemeDate(map);
    }

    @Override
    public void addJobWantSuccess() {
        showToast("报名成功");
        finish();
    }

    @Override
    public void getResumePerfectionSuccess(BaseBean bean) {
        // The data is cast to Double and truncated, so 87.9 shows as 87.
        tvCount.setText("完成度" + ((Double) bean.getData()).intValue() + "%");
    }

    /**
     * Today as a yyyyMMdd number, set in initUi; until then it is 0, which blocks no day.
     */
    int currentdate;


    @Override
    public void onCalendarMultiSelectOutOfRange(Calendar calendar) {
        Log.e("AA", "onCalendarMultiSelectOutOfRange");
    }

    @Override
    public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {
        Log.e("AA", "onMultiSelectOutOfSize");
    }

    @Override
    public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
        Log.e("AA", "onCalendarMultiSelect");
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
    }


    /**
     * Called by the calendar to decide whether a day is blocked; the day is turned into a yyyyMMdd
     * number the same way initUi builds currentdate, so any day before today compares lower and
     * returns true.
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        java.util.Calendar.getInstance();
        String month;
        if (calendar.getMonth() >= 10) {
            month = String.valueOf(calendar.getMonth());
        } else {
            month = "0" + calendar.getMonth();
        }
        String day;
        int dayOfMonth = calendar.getDay();
        if (dayOfMonth >= 10) {
            day = String.valueOf(dayOfMonth);
        } else {
            day = "0" + dayOfMonth;
        }
        int date = Integer.parseInt(String.valueOf(calendar.getYear()) + month + day);
        // dates before today cannot be picked
        return date < currentdate;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    /**
     * Keeps the header in step whenever the calendar moves to another month, whether by swipe or
     * by the arrow buttons.
     */
    @Override
    public void onMonthChange(int year, int month) {
        tvYear.setText("" + year);
        tvMonth.setText("" + month);
    }

    @Override
    public void onYearChange(int year) {
        Log.e("AA", "onYearChange");
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        Log.e("AA", "onCalendarOutOfRange");
    }
}
