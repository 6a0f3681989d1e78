/*
 * Shows a form for adding or editing one work-experience entry: company name, position, a start
 * and end day, and a description with a character counter out of 300. When the intent carries a
 * "bean" extra, initUi fills the form from it and offers a delete action in the top bar; otherwise
 * the form starts empty. The date pickers write yyyy-MM-dd text into the two SuperTextViews, and
 * submit reads that same text back, checks every field and hands an OWorkExperienceInfo to the
 * presenter. The presenter reports success through addWorkHisSuccess, which closes the screen, and
 * it is detached in onDestroy.
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.DateUtils;
import com.quanolia.app.quanolia.common.widget.dialog.AuthDialog;
import com.quanolia.app.quanolia.common.widget.pickerview.NewOnTimeSelectListener;
import com.quanolia.app.quanolia.common.widget.pickerview.NewTimePickerBuilder;
import com.quanolia.app.quanolia.owner.bean.OWorkExperienceInfo;
import com.quanolia.app.quanolia.owner.bean.OWorksBean;
import com.quanolia.app.quanolia.owner.contract.OWorkExperienceContract;
import com.quanolia.app.quanolia.owner.presenter.OWorkExperiencePresenter;

import java.util.Calendar;
import java.util.Date;

/**
 * @Classname OWorkExperienceActivity
 * @Description 工作经历
 */
@Route(path = RoutePage.O_PAGE_WORK_EXPERIENCE)
public class OWorkExperienceActivity extends BaseTopBarActivity implements OWorkExperienceContract.View {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.st_start_time)
    SuperTextView stStartTime;
    @BindView(R.id.st_end_time)
    SuperTextView stEndTime;
    @BindView(R.id.tv_input_amount)
    TextView tvInputAmount;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_feed)
    EditText etFeed;
    /**
     * Created and attached in initUi, then detached and set to null in onDestroy, so presenter
     * calls belong between those two points.
     */
    private OWorkExperiencePresenter<OWorkExperienceActivity> mPresenter;
    /**
     * Non-null means edit mode: it decides whether the delete action is shown and which
     * OWorkExperienceInfo constructor submit uses.
     */
    OWorksBean.DataBean bean;
    /**
     * Copied from the edited entry and sent as a string on update; in create mode it keeps its
     * default 0 and is not passed on.
     */
    long id;

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_o_work_experience;
    }


    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle(getString(R.string.work_experience));
        showLine();
        // With no "bean" extra this is null and the screen stays in create mode with empty fields.
        bean = (OWorksBean.DataBean) getIntent().getSerializableExtra("bean");
        if (bean != null){
            etName.setText(AndroidUtils.getText(bean.getCompanyName()));
            etPosition.setText(AndroidUtils.getText(bean.getWorkType()));
            etFeed.setText(AndroidUtils.getText(bean.getWorkInfo()));
            stEndTime.setRightString(AndroidUtils.getText(bean.getEndDate()));
            stStartTime.setRightString(AndroidUtils.getText(bean.getBeginDate()));
            id = bean.getId();
            setRightText(getString(R.string.delete));
        }
        mPresenter = new OWorkExperiencePresenter<>();
        mPresenter.onAttach(this);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onRightClick(View view) {
        // Deletion happens only from onConfirm, using the id of the entry loaded in initUi;
        // cancelling leaves everything unchanged.
        new AuthDialog.Builder(this)
                .setContent("确认要删除吗？")
                .setTitle(getString(R.string.sure_tips))
                .setContentCenter()
                .setLeft("确认")
                .setRight("取消")
                .setListener(new AuthDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        mPresenter.delWorkHis(bean.getId());
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and attaches the listeners declared by @OnClick and
        // @OnTextChanged through OWorkExperienceActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnTextChanged(callback = OnTextChanged.Callback.TEXT_CHANGED, value = R.id.et_feed)
    public void textChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the current length, for example 12 typed characters give "12/300"; the
        // 300 is only displayed here and is not enforced by this method.
        if (s.length() > 0){
            tvInputAmount.setText(s.length() + "/" + 300);
        }else {
            tvInputAmount.setText("0/" + 300);
        }
    }
    @OnClick({R.id.st_start_time, R.id.st_end_time, R.id.btn_submit})
    public void onViewClicked(View view) {
        // The three bound views share one handler, so the view id picks the action.
        switch (view.getId()) {
            case R.id.st_start_time:
                choseStartDate();
                break;
            case R.id.st_end_time:
                choseEndDate();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String name = etName.getText().toString();
        String position = etPosition.getText().toString();
        // Dates are read from the displayed text, as in the pickers, so dates prefilled in edit
        // mode still pass the checks.
        String star = stStartTime.getRightString();
        String end = stEndTime.getRightString();
        String feed = etFeed.getText().toString();
        // Checks run in form order and the first empty field shows its toast and stops, so the
        // user sees at most one message per tap.
        if (AndroidUtils.isEmpty(name)) {
            showToast("请填写公司名称");
            return;
        }
        if (AndroidUtils.isEmpty(position)) {
            showToast("请填写公司职位");
            return;
        }
        if (AndroidUtils.isEmpty(star)) {
            showToast("请选择开始时间");
            return;
        }
        if (AndroidUtils.isEmpty(end)) {
            showToast("请选择结束时间");
            return;
        }
        if (AndroidUtils.isEmpty(feed)) {
            showToast("请填写工作具体内容");
            return;
        }
        OWorkExperienceInfo info;
        // Both modes build the same info; only the edit constructor adds the id, which is what
        // tells the request apart from a new entry.
        if (bean == null){
            info = new OWorkExperienceInfo(star, end, "", name, feed, position);
        }else {
            info = new OWorkExperienceInfo(star, end, "", name, feed, position,String.valueOf(id));
        }
        // Create and update go through the same presenter call; on success addWorkHisSuccess
        // closes the screen.
        mPresenter.addWorkHis(info);
    }


    private void choseStartDate() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        selectedDate.setTimeInMillis(System.currentTimeMillis());
        NewTimePickerBuilder pvTime = new NewTimePickerBuilder(this, new NewOnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, String newDate, View v) {//选中事件回调
                String time = DateUtils.formatDate(date, "yyyy-MM-dd");
                //添加时间限制，开始日期不能大于结束日期
                String shownEnd = stEndTime.getRightString();
                if (!AndroidUtils.isEmpty(shownEnd)) {
                    // A result of 1 is taken to mean the first date is later than the second, so a
                    // start later than the shown end is rejected and the old start stays; an equal
                    // day is accepted.
                    int compare = AndroidUtils.timeCompare(time, shownEnd, "yyyy-MM-dd");
                    if (compare == 1) {
                        showToast("开始日期不能大于结束日期");
                        return;
                    }
                }
                stStartTime.setRightString(time);
            }
        });
        // The upper bound is the current moment, so a start day cannot lie in the future; the
        // three true flags match the yyyy-MM-dd format, so only year, month and day are picked.
        pvTime.setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.gray_8a))
                .setSubmitColor(getResources().getColor(R.color.font_red))
                .setRangDate(null, selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build()
                .show();
    }

    private void choseEndDate() {
        NewTimePickerBuilder pvTime = new NewTimePickerBuilder(this, new NewOnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, String newDate, View v) {//选中事件回调
                String time = DateUtils.formatDate(date, "yyyy-MM-dd");
                // An end date is refused until a start date is shown.
                String shownStart = stStartTime.getRightString();
                if (AndroidUtils.isEmpty(shownStart)) {
                    showToast("请先选择开始日期");
                    return;
                }
                //添加时间限制，结束日期不能小于开始日期
                int compare = AndroidUtils.timeCompare(shownStart, time, "yyyy-MM-dd");
                if (compare == 1) {
                    showToast("结束日期不能小于开始日期");
                    return;
                }
                stEndTime.setRightString(time);
            }
        });
        // Unlike the start picker, this one has no bounds; the only limit is the comparison
        // against the shown start.
        pvTime.setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.gray_8a))
                .setSubmitColor(getResources().getColor(R.color.font_red))
                .setRangDate(null, null)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build()
                .show();
    }

    @Override
    public void addWorkHisSuccess() {
        // Closing the screen is the only reaction to a successful save.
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
        // Detaching drops the presenter's link to this view, and nulling the field makes a
        // repeated destroy skip this block.
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }


}
