/*
 * Edits one education entry of a resume. With only a resume id in the intent it creates a new
 * entry. With a serialized Education bean it pre-fills the form, shows the delete button and sends
 * the same add request carrying the entry's id. The education level comes from a fixed list and
 * both dates come from date-only pickers. Each picker checks the start/end order when a date is
 * chosen, so submit() only checks that the fields are filled. The presenter is attached in initUi,
 * receives the add and delete requests, and is detached in onDestroy; addEducationSuccess() closes
 * the screen.
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.DateUtils;
import com.quanolia.app.quanolia.common.widget.dialog.AuthDialog;
import com.quanolia.app.quanolia.common.widget.pickerview.NewOnTimeSelectListener;
import com.quanolia.app.quanolia.common.widget.pickerview.NewTimePickerBuilder;
import com.quanolia.app.quanolia.owner.bean.OEducationalInfo;
import com.quanolia.app.quanolia.owner.bean.OResumeBean;
import com.quanolia.app.quanolia.owner.contract.OEducationalExperienceContract;
import com.quanolia.app.quanolia.owner.presenter.OEducationalExperiencePresenter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 教育经历：新增（带简历 id "rid"）或编辑、删除一条（带 "bean"）
 */
@Route(path = RoutePage.O_PAGE_EDUCATION_EXPERIENCE)
public class OEducationalExperienceActivity extends BaseTopBarActivity implements OEducationalExperienceContract.View {
    @BindView(R.id.et_school)
    EditText etSchool;
    @BindView(R.id.et_major)
    EditText etMajor;
    @BindView(R.id.st_education)
    SuperTextView stEducation;
    @BindView(R.id.st_start_time)
    SuperTextView stStartTime;
    @BindView(R.id.st_end_time)
    SuperTextView stEndTime;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    /**
     * Created in initUi and set to null in onDestroy, so it is usable only between those two
     * calls.
     */
    private OEducationalExperiencePresenter<OEducationalExperienceActivity> mPresenter;
    /**
     * The entry being edited, or null when adding. It decides which OEducationalInfo constructor
     * submit() uses and whether delete is offered.
     */
    OResumeBean.DataBean.Education bean;
    /**
     * Resume the entry belongs to. It is 0 when the intent has no "rid" and there is no bean.
     */
    long rid;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_educational_experience;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("教育经历");
        showLine();
        // Read from the intent first, then replaced by the bean's own rid in edit mode, so an edit
        // always uses the resume id stored on the entry.
        rid = getIntent().getLongExtra("rid", 0);
        bean = (OResumeBean.DataBean.Education) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            etSchool.setText(AndroidUtils.getText(bean.getSchool()));
            etMajor.setText(AndroidUtils.getText(bean.getMajor()));
            stEducation.setRightString(AndroidUtils.getText(bean.getCategory()));
            stStartTime.setRightString(AndroidUtils.getText(bean.getBeginDate()));
            stEndTime.setRightString(AndroidUtils.getText(bean.getEndDate()));
            rid = bean.getRid();
            // Delete is offered only in edit mode, because delete() reads the bean's id.
            btnDelete.setVisibility(View.VISIBLE);
        }
        // The presenter is attached after the form is filled, but before any click can reach
        // submit() or delete().
        mPresenter = new OEducationalExperiencePresenter<>();
        mPresenter.onAttach(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onRightClick(View view) {
    }

    @OnClick({R.id.st_education, R.id.st_start_time, R.id.st_end_time, R.id.btn_submit, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_education:
                // Closes the keyboard left open by the text fields before a picker appears.
                hideKeyboard();
                choseEducation();
                break;
            case R.id.st_start_time:
                hideKeyboard();
                choseStartDate();
                break;
            case R.id.st_end_time:
                hideKeyboard();
                choseEndDate();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.btn_delete:
                delete();
                break;
        }
    }

    /**
     * Checks school, major, level, start and end in that order and stops at the first empty one
     * with its own toast, so only one message shows per tap. The date order is not checked again
     * here; it relies on the pickers having refused a bad pair.
     */
    private void submit() {
        String school = etSchool.getText().toString();
        String major = etMajor.getText().toString();
        String category = stEducation.getRightString();
        String start = stStartTime.getRightString();
        String end = stEndTime.getRightString();
        if (AndroidUtils.isEmpty(school)) {
            showToast("请填写学校名称");
            return;
        }
        if (AndroidUtils.isEmpty(major)) {
            showToast("请填写所学专业");
            return;
        }
        if (AndroidUtils.isEmpty(category)) {
            showToast("请选择学历");
            return;
        }
        if (AndroidUtils.isEmpty(start)) {
            showToast("请选择入学时间");
            return;
        }
        if (AndroidUtils.isEmpty(end)) {
            showToast("请选择毕业时间");
            return;
        }
        // Both branches pass an empty third argument. The edit branch also inserts the entry id,
        // as a string, before rid.
        OEducationalInfo info;
        if (bean == null) {
            info = new OEducationalInfo(start, end, "", school, category, major, rid);
        } else {
            info = new OEducationalInfo(start, end, "", school, category, major, String.valueOf(bean.getId()), rid);
        }
        mPresenter.addEducation(info);
    }

    private void delete() {
        // The left button is labelled confirm and the right one cancel. Only onConfirm acts,
        // passing the bean's id to the presenter; cancel leaves the entry alone.
        new AuthDialog.Builder(this)
                .setContent("确认要删除吗？")
                .setTitle(getString(R.string.sure_tips))
                .setContentCenter()
                .setLeft("确认")
                .setRight("取消")
                .setListener(new AuthDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        mPresenter.delEducation(bean.getId());
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    private void choseEducation() {
        // options1 indexes this list. For example, choosing the fifth item gives options1 = 4, and
        // "本科" is written as the level.
        final List<String> list = Arrays.asList("初中", "高中", "中专", "大专", "本科", "硕士", "博士");
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                stEducation.setRightString(list.get(options1));
            }
        }).setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.gray_8a))
                .setSubmitColor(getResources().getColor(R.color.font_red))
                .build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * Shows a year-month-day picker whose latest selectable date is today. A chosen start later
     * than an already set end is refused with a toast, and the previous value stays.
     */
    private void choseStartDate() {
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(System.currentTimeMillis());
        new NewTimePickerBuilder(this, new NewOnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, String newDate, View v) {
                String time = DateUtils.formatDate(date, "yyyy-MM-dd");
                String end = stEndTime.getRightString();
                //开始日期不能大于结束日期
                if (!AndroidUtils.isEmpty(end) && AndroidUtils.timeCompare(time, end, "yyyy-MM-dd") == 1) {
                    showToast("开始日期不能大于结束日期");
                    return;
                }
                stStartTime.setRightString(time);
            }
        }).setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.gray_8a))
                .setSubmitColor(getResources().getColor(R.color.font_red))
                .setRangDate(null, today)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build()
                .show();
    }

    /**
     * Unlike the start picker this one has no upper date bound. It refuses to set an end date
     * before a start exists, so the order check always has both values.
     */
    private void choseEndDate() {
        new NewTimePickerBuilder(this, new NewOnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, String newDate, View v) {
                String time = DateUtils.formatDate(date, "yyyy-MM-dd");
                String start = stStartTime.getRightString();
                if (AndroidUtils.isEmpty(start)) {
                    showToast("请先选择开始日期");
                    return;
                }
                //结束日期不能小于开始日期
                if (AndroidUtils.timeCompare(start, time, "yyyy-MM-dd") == 1) {
                    showToast("结束日期不能小于开始日期");
                    return;
                }
                stEndTime.setRightString(time);
            }
        }).setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.gray_8a))
                .setSubmitColor(getResources().getColor(R.color.font_red))
                .setType(new boolean[]{true, true, true, false, false, false})
                .build()
                .show();
    }

    /**
     * Called by the presenter after a successful save. It closes the screen without setting a
     * result for the caller.
     */
    @Override
    public void addEducationSuccess() {
        finish();
    }

    @Override
    public void networkError() {

    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches and releases the presenter created in initUi. The null check covers the case
        // where it was never created or was already released.
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }
}
