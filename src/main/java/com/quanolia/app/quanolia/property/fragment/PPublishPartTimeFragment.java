/*
 * Hosts a form for creating or editing a part-time job post: text fields, pickers for job type,
 * dates, hours, pay period and sex, an address chosen in another activity, and a pair of yes/no
 * approval checkboxes. The id argument decides the mode. A nonzero id asks the presenter for the
 * post's details, which arrive in setRecruitDetailsSuccess and fill both the views and the state
 * fields the pickers check against. Each picker writes its value into a SuperTextView's right text
 * and keeps start and end dates and hours in fields, so a range that runs backwards can be
 * refused. submit reads everything back from the views, rejects placeholders and blanks in order,
 * and sends a PPublishPartTimeInfo to the presenter, whose success callbacks hand control to the
 * host activity.
 */
package com.quanolia.app.quanolia.property.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseFragment;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.DateUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.common.widget.dialog.InsuranceServicesDialog;
import com.quanolia.app.quanolia.common.widget.pickerview.NewOnTimeSelectListener;
import com.quanolia.app.quanolia.common.widget.pickerview.NewTimePickerBuilder;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.activity.PEmployerAreaActivity;
import com.quanolia.app.quanolia.property.activity.PModifyPartTimeActivity;
import com.quanolia.app.quanolia.property.bean.AMapBean;
import com.quanolia.app.quanolia.property.bean.JobTypeBean;
import com.quanolia.app.quanolia.property.bean.PPublishPartTimeBean;
import com.quanolia.app.quanolia.property.bean.PPublishPartTimeInfo;
import com.quanolia.app.quanolia.property.contract.PublishPartTimeContract;
import com.quanolia.app.quanolia.property.presenter.PublishPartTimePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the View of PublishPartTimeContract: it drives PublishPartTimePresenter and receives
 * that presenter's results through the overridden contract callbacks. Views come from Butter Knife
 * bindings on the layout named in getLayoutResId.
 */
public class PPublishPartTimeFragment extends BaseFragment implements PublishPartTimeContract.View {
    /**
     * Created in initUi, then detached and cleared in onDestroyView. Every request in this class
     * goes through it: details, job types, add and edit.
     */
    private PublishPartTimePresenter<PPublishPartTimeFragment> mPresenter;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.st_type_job)
    SuperTextView stTypeJob;
    @BindView(R.id.st_working_date)
    SuperTextView stWorkingDate;
    @BindView(R.id.st_working_end_date)
    SuperTextView stWorkingEndDate;
    @BindView(R.id.st_working_hours)
    SuperTextView stWorkingHours;
    @BindView(R.id.st_working_end_hours)
    SuperTextView stWorkingEndHours;
    @BindView(R.id.st_registration_deadline)
    SuperTextView stRegistrationDeadline;
    @BindView(R.id.et_remuneration)
    EditText etRemuneration;
    @BindView(R.id.tv_remuneration)
    TextView tvRemuneration;
    @BindView(R.id.et_number_of_recruiters)
    EditText etNumberOfRecruiters;
    @BindView(R.id.st_address)
    SuperTextView stAddress;
    @BindView(R.id.st_sex)
    SuperTextView stSex;
    @BindView(R.id.et_requirement)
    EditText etRequirement;
    @BindView(R.id.et_job_description)
    EditText etJobDescription;

    /**
     * These two boxes act as one yes/no choice mirrored in examineYes. onViewClicked and
     * setRecruitDetailsSuccess always set both boxes together.
     */
    @BindView(R.id.cb_to_examine_yes)
    CheckBox cbToExamineYes;
    @BindView(R.id.cb_to_examine_no)
    CheckBox cbToExamineNo;


    @BindView(R.id.et_work_address_details)
    EditText etWorkAddressDetails;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.btn_publish)
    Button btnPublish;

    /**
     * Post id from the arguments, where 0 means a new post. isUpdate is true exactly when id is 0;
     * in that case submit calls addRecruit without the id, and otherwise it calls editRecruit with
     * it.
     */
    long id;
    boolean isUpdate;

    //兼职种类选择器的一级、二级数据
    private List<JobTypeBean.DataBean> options1JobTypeItems = new ArrayList<>();
    /**
     * Second-level names for the picker, one list per first-level type at the same index.
     * options2Items holds the matching child beans, so a picked position can be mapped back to a
     * bean.
     */
    private ArrayList<ArrayList<String>> options2JobTypeItems = new ArrayList<>();
    private ArrayList<ArrayList<JobTypeBean.DataBean.ChildrenBean>> options2Items = new ArrayList<>();

    /**
     * Request code that routes the address activity's result to onActivityResult.
     */
    private final int REQUEST_ADDRESS_SELECT = 100;
    List<JobTypeBean.DataBean> jobList;
    /**
     * Pay period labels. A label's position plus one is its jobCycle code, so 元/天 is 1, 元/周 is 2
     * and 元/月 is 3, both when loading details and when submitting; reordering the list changes the
     * codes.
     */
    List<String> listRemuneration;
    /**
     * Mirrors the approval checkboxes and is sent as it stands; it starts as true.
     */
    private boolean examineYes = true;
    /**
     * Acceptance of the agreements, toggled by the agreement icon or its text; submit refuses to
     * send while it is false.
     */
    private boolean agreement = true;
    /**
     * Location chosen in the address activity or rebuilt from loaded details. submit needs it
     * non-null and reads province, city, area and coordinates from it.
     */
    AMapBean aMapBean;

    /**
     * Chosen child job type, sent whole in the request; while it is null, submission is blocked.
     */
    private JobTypeBean.DataBean.ChildrenBean jobTypeBean;
    /**
     * Start and end hours are kept as digits without the colon, so 08:30 is stored as 0830 and can
     * be compared as an integer. workingStart and workingEnd hold yyyy-MM-dd dates.
     */
    String wokingEndHours;
    String workingEnd;
    String workingStart;

    String workingStartHours;

    /**
     * Stores the id under the key initUi reads. Pass 0 to create a post, or an existing id to load
     * and edit that post.
     */
    public static PPublishPartTimeFragment newInstance(long id) {
        PPublishPartTimeFragment fragment = new PPublishPartTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keeps the pay field a decimal with at most one dot and two decimals. Each delete or setText
     * made here changes the text again, which runs this callback once more on the new text.
     */
    @OnTextChanged(value = R.id.et_remuneration, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterNameTextChanged(Editable editable) {
        // A dot typed into an empty field is cleared.
        if (editable.length() == 1) {
            if (editable.toString().equals(".")) {
                etRemuneration.setText("");
            }
        }
        if (editable.length() > 1) {
            if (etRemuneration.getText().toString().indexOf(".") >= 0) {
                // A second "." is removed where it was just typed, else the later of the two.
                int second = etRemuneration.getText().toString().indexOf(".", etRemuneration.getText().toString().indexOf(".") + 1);
                // For example, typing a dot at the end of 1.2 gives 1.2., where the second dot is
                // at 3 and the cursor at 4, so index 3 is deleted and 1.2 comes back.
                if (second > 0) {
                    int cursor = etRemuneration.getSelectionStart();
                    int dot = cursor > 0 && editable.charAt(cursor - 1) == '.' ? cursor - 1 : second;
                    editable.delete(dot, dot + 1);
                }
            }
        }
        String text = editable.toString();
        int i = text.indexOf(".");
        // With no dot, or a dot at index 0, the number of decimals is not checked.
        if (i <= 0) {
            return;
        }
        //最多保留两位小数
        if (text.length() - i - 1 > 2) {
            // Each pass removes only the third decimal. A pasted 1.23456 (dot at 1) loses index 4
            // on every rerun of this callback: 1.2356, then 1.236, then 1.23.
            editable.delete(i + 3, i + 4);
        }
    }

    @Override
    protected void setUp(View view) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_p_publish_part_time;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUi() {
        // The presenter is created and attached before any request, so the contract callbacks
        // reach this fragment.
        mPresenter = new PublishPartTimePresenter<>();
        mPresenter.onAttach(this);
        id = getArguments().getLong("id");
        // An id of 0 selects create mode. Any other id starts a details load whose result fills
        // the form in setRecruitDetailsSuccess.
        isUpdate = id == 0;
        if (!isUpdate && getArguments() != null) {
            mPresenter.getRecruitDetails(id);
        }
        listRemuneration = new ArrayList<>();
        listRemuneration.add("元/天");
        listRemuneration.add("元/周");
        listRemuneration.add("元/月");
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void setJobType(JobTypeBean jobTypeBean) {
        jobList = jobTypeBean.getData();
        // When checkListNull flags the list, nothing is filled and no picker opens, so the job
        // type stays unset.
        if (AndroidUtils.checkListNull(jobList)) {
            return;
        }
        options1JobTypeItems = jobList;
        options2JobTypeItems.clear();
        //把第一层的数据填充
        for (int i = 0; i < options1JobTypeItems.size(); i++) {
            ArrayList<String> options2Item = new ArrayList<>();
            ArrayList<JobTypeBean.DataBean.ChildrenBean> options2JobType = new ArrayList<>();
            List<JobTypeBean.DataBean.ChildrenBean> childrenBeans = options1JobTypeItems.get(i).getChildren();
            for (int j = 0; j < childrenBeans.size(); j++) {
                options2Item.add(childrenBeans.get(j).getName());
                options2JobType.add(childrenBeans.get(j));
            }
            options2Items.add(options2JobType);
            options2JobTypeItems.add(options2Item);
        }
        // The picker opens here because choseJobType, when nothing is cached yet, only starts the
        // request and relies on this callback to continue.
        showJobTypeDialog();

    }

    //发布岗位成功
    @Override
    public void addRecruitSuccess(BaseBean baseBean) {
        // After the toast, control passes to the host, which must be a PModifyPartTimeActivity or
        // the cast throws; editRecruitSuccess hands off the same way.
        showToast("发布成功");
        ((PModifyPartTimeActivity) getActivity()).submitSuccess();
    }

    //修改岗位成功
    @Override
    public void editRecruitSuccess(BaseBean baseBean) {

        showToast("修改成功");
        ((PModifyPartTimeActivity) getActivity()).submitSuccess();
    }

    @Override
    public void networkError() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching ends the presenter's link to this view; a new presenter is attached only when
        // initUi runs again.
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    @OnClick({R.id.btn_publish, R.id.cb_to_examine_yes, R.id.cb_to_examine_no, R.id.iv_agreement,
            R.id.tv_agreement, R.id.tv_user_agreement, R.id.tv_privacy_policy, R.id.tv_remuneration,
            R.id.st_address, R.id.st_sex, R.id.st_working_date,
            R.id.st_working_end_date, R.id.st_working_hours,
            R.id.st_working_end_hours, R.id.st_type_job, R.id.st_registration_deadline})
    public void onViewClicked(View view) {
        // Each id in the annotation lands in one case. The picker cases hide the soft keyboard
        // before opening their picker.
        switch (view.getId()) {
            case R.id.btn_publish:
                submit();
                break;
            // A CheckBox toggles itself on click, so both boxes are set explicitly. Clicking a box
            // that is already checked therefore keeps it checked, instead of leaving neither box
            // checked.
            case R.id.cb_to_examine_yes:
                examineYes = true;
                cbToExamineYes.setChecked(true);
                cbToExamineNo.setChecked(false);
                break;
            case R.id.cb_to_examine_no:
                examineYes = false;
                cbToExamineYes.setChecked(false);
                cbToExamineNo.setChecked(true);
                break;
            case R.id.iv_agreement:
            case R.id.tv_agreement:
                // The icon and its label flip the same flag, and the icon then shows the new
                // state.
                agreement = !agreement;
                ivAgreement.setImageResource(agreement ? R.mipmap.ic_p_job_yes_select : R.mipmap.ic_p_job_no);
                break;
            case R.id.tv_user_agreement:
                // Opens the in-app web route with the document URL under the key url; the privacy
                // case below does the same with its own URL.
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://app.parttimejobs.example/newcommons/articleOne?id=2");
                start("/web/h5", bundle);
                break;
            case R.id.tv_privacy_policy:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", "http://app.parttimejobs.example/newcommons/articleOne?id=3");
                start("/web/h5", bundle1);
                break;
            case R.id.tv_remuneration:
                hideKeyboard();
                choseRemuneration();
                break;
            case R.id.st_address:
                // The chosen location comes back through onActivityResult under this request code.
                startActivityForResult(new Intent(getActivity(), PEmployerAreaActivity.class), REQUEST_ADDRESS_SELECT);
                break;
            case R.id.st_sex:
                hideKeyboard();
                choseSex();
                break;
            case R.id.st_working_date:
                hideKeyboard();
                choseWorkingDate();
                break;
            case R.id.st_registration_deadline:
                hideKeyboard();
                choseRegistrationDeadline();
                break;
            case R.id.st_working_end_date:
                hideKeyboard();
                choseWorkingEndDate();
                break;
            case R.id.st_working_hours:
                hideKeyboard();
                choseWorkingHours();
                break;
            case R.id.st_working_end_hours:
                hideKeyboard();
                choseWorkingEndHours();
                break;
            case R.id.st_type_job:
                hideKeyboard();
                choseJobType();
                break;
            default:
                break;
        }
    }

    @Override
    public void openActivityOnTokenExpire() {

    }

    //获取兼职详情成功
    @Override
    public void setRecruitDetailsSuccess(PPublishPartTimeBean partTimeBean) {
        // When the response carries no data, nothing is filled and the form keeps its current
        // state.
        if (partTimeBean.getData() == null) {
            return;
        }
        PPublishPartTimeBean.DataBean dataBean = partTimeBean.getData();
        etTitle.setText(AndroidUtils.getText(dataBean.getTitle()));
        if (dataBean.getJobType() != null) {
            // The loaded job type is kept as the bean to send, so an edit that leaves it unchanged
            // still passes the job type check in submit.
            jobTypeBean = dataBean.getJobType();
            setStText(stTypeJob, AndroidUtils.getText(jobTypeBean.getName()));
        }
        setStText(stWorkingDate, AndroidUtils.getText(dataBean.getBeginDate()));
        setStText(stWorkingEndDate, AndroidUtils.getText(dataBean.getEndDate()));
        setStText(stWorkingHours, AndroidUtils.getText(dataBean.getBeginTime()));
        setStText(stWorkingEndHours, AndroidUtils.getText(dataBean.getEndTime()));
        setStText(stRegistrationDeadline, AndroidUtils.getText(dataBean.getJzDate()));
        // The loaded range values are copied into the fields the pickers compare against. For
        // example, a begin time of 08:30 becomes 0830, so a later end pick of 07:00 (700) is
        // refused.
        workingStart = dataBean.getBeginDate();
        workingEnd = dataBean.getEndDate();
        workingStartHours = AndroidUtils.getText(dataBean.getBeginTime()).replace(":", "");
        wokingEndHours = AndroidUtils.getText(dataBean.getEndTime()).replace(":", "");
        etRemuneration.setText(MoneyUtils.keepTwoDecimal(dataBean.getPrice()));
        // jobCycle is mapped back to a label by position, so 2 selects 元/周; values outside 1 to 3
        // leave the current label in place.
        if (dataBean.getJobCycle() > 0 && dataBean.getJobCycle() <= listRemuneration.size()) {
            tvRemuneration.setText(listRemuneration.get(dataBean.getJobCycle() - 1));
        }
        etNumberOfRecruiters.setText(String.valueOf(dataBean.getNum()));

        // A fresh AMapBean is built from the loaded fields, with pointX as longitude and pointY as
        // latitude, so submit can send the location without a new pick.
        aMapBean = new AMapBean();
        aMapBean.setCityName(dataBean.getCity());
        aMapBean.setProvinceName(dataBean.getProvince());
        aMapBean.setAdName(dataBean.getArea());
        aMapBean.setLongitude(dataBean.getPointX());
        aMapBean.setLatitude(dataBean.getPointY());

        setStText(stAddress, aMapBean.getProvinceName() + "-" + aMapBean.getCityName() + "-" + aMapBean.getAdName());
        etWorkAddressDetails.setText(AndroidUtils.getText(dataBean.getAddress()));
        setStText(stSex, AndroidUtils.getText(dataBean.getSexType()));
        etRequirement.setText(AndroidUtils.getText(dataBean.getDetail()));
        etJobDescription.setText(AndroidUtils.getText(dataBean.getInformation()));

        // The isLyApply flag sets the approval pair the same way a click on one of the boxes does.
        if (dataBean.isIsLyApply()) {
            examineYes = true;
            cbToExamineYes.setChecked(true);
            cbToExamineNo.setChecked(false);
        } else {
            examineYes = false;
            cbToExamineYes.setChecked(false);
            cbToExamineNo.setChecked(true);
        }


    }

    /**
     * Reads every value back from the views, so what the form shows is what gets sent. The checks
     * run in form order and stop at the first failure with a toast. A picker field counts as unset
     * while its right text still equals a placeholder such as those resetData writes, so those
     * strings must match exactly.
     */
    private void submit() {
        //标题
        String title = etTitle.getText().toString();
        //工作种类
        String workTypeString = stTypeJob.getRightString();
        //开始日期
        String workingDateString = stWorkingDate.getRightString();
        //结束日期
        String workingEndDateString = stWorkingEndDate.getRightString();
        //开始时间段
        String workingHoursString = stWorkingHours.getRightString();
        //结束时间段
        String workingEndHoursString = stWorkingEndHours.getRightString();
        //报名截止日期
        String registrationDeadlineString = stRegistrationDeadline.getRightString();
        //酬劳
        String remuneration = etRemuneration.getText().toString();
        //招聘人数
        String numberOfRecruitersEditText = etNumberOfRecruiters.getText().toString();
        //工作详情地址
        String address = etWorkAddressDetails.getText().toString();
        //性别
        String sexString = stSex.getRightString();
        //工作地点
        String job_address = stAddress.getRightString();
        //工作要求
        String requirement = etRequirement.getText().toString();
        //工作内容
        String jobDescription = etJobDescription.getText().toString();

        final Gson gson = new Gson();
        String s = gson.toJson(jobTypeBean, JobTypeBean.DataBean.ChildrenBean.class);
        s = s.replace("\\\"", "");


        //工作标题
        if (AndroidUtils.isEmpty(title)) {
            showToast("请输入兼职标题");
            return;
        }
        //工作种类
        if ("请选择兼职的种类".equals(workTypeString) || jobTypeBean == null) {
            showToast("请选择兼职的种类");
            return;
        }
        //开始日期
        if ("请选择开始日期".equals(workingDateString)) {
            showToast("请选择开始日期");
            return;
        }
        //结束日期
        if ("请选择结束日期".equals(workingEndDateString)) {
            showToast("请选择结束日期");
            return;
        }
        //开始时间段
        if ("请选择开始时间段".equals(workingHoursString)) {
            showToast("请选择开始时间段");
            return;
        }
        //结束时间段
        if ("请选择结束时间段".equals(workingEndHoursString)) {
            showToast("请选择结束时间段");
            return;
        }
        //报名截止日期
        if ("请选择报名截止日期".equals(registrationDeadlineString)) {
            showToast("请选择报名截止日期");
            return;
        }
        //酬劳
        if (AndroidUtils.isEmpty(remuneration) || listRemuneration == null) {
            showToast("请输入报酬");
            return;
        }
        //招聘人数
        if (AndroidUtils.isEmpty(numberOfRecruitersEditText)) {
            showToast("请输入招聘人数");
            return;
        }
        //工作地点
        if ("请选择工作地点".equals(job_address) || aMapBean == null) {
            showToast("请选择工作地点");
            return;
        }
        //工作详情地址
        if (AndroidUtils.isEmpty(address)) {
            showToast("请输入工作详情地址");
            return;
        }
        //性别要求
        if ("请选择性别".equals(sexString)) {
            showToast("请选择性别");
            return;
        }
        if (AndroidUtils.isEmpty(requirement)) {
            showToast("请详细描述该兼职的工作要求等");
            return;
        }
        if (AndroidUtils.isEmpty(jobDescription)) {
            showToast("请详细描述该兼职的工作内容等");
            return;
        }
        if (!agreement) {
            showToast("请阅读并同意签署《用户协议》《隐私政策》");
            return;
        }
        // When isUpdate is true (create mode), addRecruit gets the info without an id. The last
        // argument is the jobCycle code, the pay label's position plus one; a label not found in
        // listRemuneration gives indexOf -1 and so 0.
        if (isUpdate) {
            PPublishPartTimeInfo partTimeInfo = new PPublishPartTimeInfo(
                    title,
                    "2",
                    jobTypeBean,
                    workingDateString,
                    workingEndDateString,
                    workingHoursString,
                    workingEndHoursString,
                    registrationDeadlineString,
                    remuneration,
                    numberOfRecruitersEditText,
                    aMapBean.getProvinceName(),
                    aMapBean.getCityName(),
                    aMapBean.getAdName(),
                    address,
                    sexString,
                    requirement,
                    jobDescription,
                    examineYes,
                    String.valueOf(aMapBean.getLongitude()),
                    String.valueOf(aMapBean.getLatitude()),
                    String.valueOf(listRemuneration.indexOf(tvRemuneration.getText().toString()) + 1)
            );
            mPresenter.addRecruit(partTimeInfo);
        } else {
            // Edit mode sends the same fields plus the loaded id through editRecruit.
            PPublishPartTimeInfo partTimeInfo = new PPublishPartTimeInfo(
                    title,
                    "2",
                    jobTypeBean,
                    workingDateString,
                    workingEndDateString,
                    workingHoursString,
                    workingEndHoursString,
                    registrationDeadlineString,
                    remuneration,
                    numberOfRecruitersEditText,
                    aMapBean.getProvinceName(),
                    aMapBean.getCityName(),
                    aMapBean.getAdName(),
                    address,
                    sexString,
                    requirement,
                    jobDescription,
                    examineYes,
                    String.valueOf(aMapBean.getLongitude()),
                    String.valueOf(aMapBean.getLatitude()),
                    String.valueOf(listRemuneration.indexOf(tvRemuneration.getText().toString()) + 1),
                    Long.valueOf(id)
            );
            mPresenter.editRecruit(partTimeInfo);
        }

    }

    /**
     * Puts every picker back to its gray placeholder, which submit's checks treat as unset, and
     * resets pay to 元/天 and approval to yes. jobTypeBean, aMapBean and the stored dates and hours
     * keep their values.
     */
    private void resetData() {
        etTitle.setText("");
        setStTextGray(stTypeJob, "请选择兼职的种类");
        setStTextGray(stWorkingDate, "请选择开始日期");
        setStTextGray(stWorkingEndDate, "请选择结束日期");
        setStTextGray(stWorkingHours, "请选择开始时间段");
        setStTextGray(stWorkingEndHours, "请选择结束时间段");
        setStTextGray(stRegistrationDeadline, "请选择报名截止日期");
        setStTextGray(stAddress, "请选择工作地点");
        setStTextGray(stSex, "请选择性别");

        etRemuneration.setText("");
        tvRemuneration.setText("元/天");
        etNumberOfRecruiters.setText("");
        etWorkAddressDetails.setText("");
        etRequirement.setText("");
        etJobDescription.setText("");
        cbToExamineYes.setChecked(true);
        cbToExamineNo.setChecked(false);
        examineYes = true;
    }

    private void choseInsurance() {
        InsuranceServicesDialog.Builder builder = new InsuranceServicesDialog.Builder(getActivity());
        builder.show();
    }

    /**
     * Offers three sex options in a one-level picker; submit sends the chosen label as it is.
     */
    private void choseSex() {
        String[] workingPeriod = {"不限", "男", "女"};
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < workingPeriod.length; i++) {
            list.add(workingPeriod[i]);
        }


        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                if (list.size() > 0) {
                    tx = list.get(options1);
                }
                setStText(stSex, tx);
            }
        }).setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.gray_8a))
                .setSubmitColor(getResources().getColor(R.color.font_red))
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * Writes the chosen pay label into tvRemuneration, whose text submit maps back to the jobCycle
     * code.
     */
    private void choseRemuneration() {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                if (listRemuneration.size() > 0) {
                    tx = listRemuneration.get(options1);
                }
                tvRemuneration.setText(tx);
            }
        }).setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.gray_8a))
                .setSubmitColor(getResources().getColor(R.color.font_red))
                .build();
        pvOptions.setPicker(listRemuneration);
        pvOptions.show();
    }

    /**
     * Picks the start date with year, month and day columns only. A pick after the stored end date
     * is refused with a toast and changes nothing; while no end date is stored, any allowed date
     * is taken.
     */
    private void choseWorkingDate() {

        // The earliest selectable date is tomorrow; setRangDate gets no upper bound.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);

        NewTimePickerBuilder builder = new NewTimePickerBuilder(getContext(), new NewOnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, String period, View v) {
                String datestring = DateUtils.formatDate(date, "yyyy-MM-dd");
                // A timeCompare result of 1 is read as the new start falling after workingEnd.
                if (!AndroidUtils.isEmpty(workingEnd) && (AndroidUtils.timeCompare(datestring, workingEnd, "yyyy-MM-dd") == 1)) {
                    showToast("工作开始日期不能大于工作结束日期");
                    return;
                }
                workingStart = datestring;
                setStText(stWorkingDate, datestring);
            }
        });
        //颜色
        builder.setTitleBgColor(getResources().getColor(R.color.white));
        builder.setCancelColor(getResources().getColor(R.color.gray_8a));
        builder.setSubmitColor(getResources().getColor(R.color.font_red));
        //天数限制
        builder.setRangDate(calendar, null);
        //传入数组控制选择器显示的模式
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.build().show();
    }

    /**
     * Picks the registration deadline, earliest tomorrow. It is not compared with the work dates
     * and is kept only in the view text.
     */
    private void choseRegistrationDeadline() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        TimePickerBuilder builder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String datestring = DateUtils.formatDate(date, "yyyy-MM-dd");
                setStText(stRegistrationDeadline, datestring);
            }
        });
        //颜色
        builder.setTitleBgColor(getResources().getColor(R.color.white));
        builder.setCancelColor(getResources().getColor(R.color.gray_8a));
        builder.setSubmitColor(getResources().getColor(R.color.font_red));
        //天数限制
        builder.setRangDate(calendar, null);
        //传入数组控制选择器显示的模式
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.build().show();
    }

    /**
     * Picks the end date, earliest tomorrow. It needs workingStart first and refuses a date before
     * it.
     */
    private void choseWorkingEndDate() {

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        NewTimePickerBuilder builder = new NewTimePickerBuilder(getContext(), new NewOnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, String period, View v) {
                String datestring = DateUtils.formatDate(date, "yyyy-MM-dd");
                // workingStart comes from the start-date picker or from the loaded details.
                if (AndroidUtils.isEmpty(workingStart)) {
                    showToast("请先选择工作开始日期");
                    return;
                }

                if (AndroidUtils.timeCompare(workingStart, datestring, "yyyy-MM-dd") == 1) {
                    showToast("工作结束日期不能小于工作开始日期");
                    return;
                }
                workingEnd = datestring;
                setStText(stWorkingEndDate, datestring);
            }
        });
        //颜色
        builder.setTitleBgColor(getResources().getColor(R.color.white));
        builder.setCancelColor(getResources().getColor(R.color.gray_8a));
        builder.setSubmitColor(getResources().getColor(R.color.font_red));
        //天数限制
        builder.setRangDate(calendar, null);
        //传入数组控制选择器显示的模式
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.build().show();
    }

    /**
     * Picks the start time with hour and minute columns only. The view shows the HH:mm text, while
     * the digits without the colon are stored for comparison: 09:30 becomes 930 and passes against
     * an end of 1800, and equal times are accepted.
     */
    private void choseWorkingHours() {
        Calendar calendar = Calendar.getInstance();
        TimePickerBuilder builder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String datestring = DateUtils.formatDate(date, "HH:mm");
                String wokingHourString = datestring.replace(":", "");

                if (!AndroidUtils.isEmpty(wokingEndHours) && Integer.parseInt(wokingHourString) > Integer.parseInt(wokingEndHours)) {
                    showToast("工作开始时间段不能大于工作结束时间段");
                    return;
                }
                workingStartHours = wokingHourString;
                setStText(stWorkingHours, datestring);
            }
        });
        //颜色
        builder.setTitleBgColor(getResources().getColor(R.color.white));
        builder.setCancelColor(getResources().getColor(R.color.gray_8a));
        builder.setSubmitColor(getResources().getColor(R.color.font_red));
        //天数限制
        builder.setRangDate(null, null);
        //传入数组控制选择器显示的模式
        builder.setType(new boolean[]{false, false, false, true, true, false});
        builder.build().show();
    }

    /**
     * Picks the end time using the same digit comparison and refuses a time earlier than
     * workingStartHours. For example, an end of 08:00 (800) against a start of 0930 (930) is
     * refused, while an equal time passes.
     */
    private void choseWorkingEndHours() {
        Calendar calendar = Calendar.getInstance();
        TimePickerBuilder builder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String datestring = DateUtils.formatDate(date, "HH:mm");
                // An end time requires a start time, picked or loaded with the details.
                if (AndroidUtils.isEmpty(workingStartHours)) {
                    showToast("请先选择工作开始时间段");
                    return;
                }
                String wokingHourString = datestring.replace(":", "");
                if (!AndroidUtils.isEmpty(workingStartHours) && Integer.parseInt(wokingHourString) < Integer.parseInt(workingStartHours)) {
                    showToast("工作结束时间段不能小于工作开始时间段");
                    return;
                }
                wokingEndHours = wokingHourString;

                setStText(stWorkingEndHours, datestring);
            }
        });
        //颜色
        builder.setTitleBgColor(getResources().getColor(R.color.white));
        builder.setCancelColor(getResources().getColor(R.color.gray_8a));
        builder.setSubmitColor(getResources().getColor(R.color.font_red));
        //天数限制
        builder.setRangDate(null, null);
        //传入数组控制选择器显示的模式
        builder.setType(new boolean[]{false, false, false, true, true, false});
        builder.build().show();

    }

    /**
     * Uses the cached types when present. Otherwise it only starts the request, and setJobType
     * opens the picker when the types arrive.
     */
    private void choseJobType() {
        if (AndroidUtils.checkListNull(jobList)) {
            mPresenter.getJobType(2);
        } else {
            showJobTypeDialog();
        }
    }

    /**
     * Two-level picker over the cached types, of which only the second-level choice is kept. If
     * the chosen top-level type has no children, the label becomes empty and jobTypeBean becomes
     * null, so submit still reports the job type as unchosen.
     */
    private void showJobTypeDialog() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx1 = "";
                String tx2 = "";
                JobTypeBean.DataBean.ChildrenBean childrenBean = null;
                if (options1JobTypeItems.size() > 0) {
                    tx1 = options1JobTypeItems.get(options1).getPickerViewText();
                }

                if (options2JobTypeItems.size() > 0 && options2JobTypeItems.get(options1).size() > 0) {
                    tx2 = options2JobTypeItems.get(options1).get(options2);
                }
                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                    childrenBean = options2Items.get(options1).get(options2);
                }
                String tx = tx2;
                jobTypeBean = childrenBean;
                setStText(stTypeJob, tx);
            }
        })
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.gray_8a))
                .setSubmitColor(getResources().getColor(R.color.font_red))
                .build();
        pvOptions.setPicker(options1JobTypeItems, options2JobTypeItems);//二级选择器
        pvOptions.show();
    }


    /**
     * 给ST赋值
     */
    private void setStText(SuperTextView superTextView, String text) {
        superTextView.setRightString(text);
        superTextView.getRightTextView().setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Same as setStText but in gray, the look of an unset placeholder. Only the text, not the
     * color, decides what submit accepts.
     */
    private void setStTextGray(SuperTextView superTextView, String text) {
        superTextView.setRightString(text);
        superTextView.getRightTextView().setTextColor(getResources().getColor(R.color.font_gray));
    }


    /**
     * Acts only on an OK result for REQUEST_ADDRESS_SELECT; the location arrives as a Serializable
     * extra under the key map.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ADDRESS_SELECT) {
                aMapBean = (AMapBean) intent.getSerializableExtra("map");
                // A missing extra has already replaced aMapBean with null. The shown address
                // stays, but submit will ask for the location again.
                if (aMapBean == null) {
                    return;
                }
                String address = aMapBean.getProvinceName() + "-" + aMapBean.getCityName() + "-" + aMapBean.getAdName();
                setStText(stAddress, address);
                // The picked location's snippet overwrites any detail address typed before.
                etWorkAddressDetails.setText(AndroidUtils.getText(aMapBean.getSnippet()));
            }
        }
    }
}
