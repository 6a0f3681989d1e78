/*
 * Collects a part-time online job posting in a form and sends it through PublishPartTimePresenter.
 * The posting is either new or an edit of an existing one, chosen by the "id" intent extra. initUi
 * attaches the presenter and, when an id is present, asks for the posting's details, which come
 * back through setRecruitDetailsSuccess to fill the form. Job types are loaded on the first picker
 * tap; setJobType builds the two-level picker data and opens the dialog. submit checks the fields
 * in order and calls addRecruit or editRecruit; either success callback sets RESULT_OK and closes
 * the screen, and onDestroy detaches the presenter.
 */
package com.quanolia.app.quanolia.property.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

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
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.bean.JobTypeBean;
import com.quanolia.app.quanolia.property.bean.PPublishPartTimeBean;
import com.quanolia.app.quanolia.property.bean.PPublishPartTimeInfo;
import com.quanolia.app.quanolia.property.contract.PublishPartTimeContract;
import com.quanolia.app.quanolia.property.presenter.PublishPartTimePresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = RoutePage.P_PAGE_RELEASE_ON_LINE)
public class PReleaseOnlineActivity extends BaseTopBarActivity implements PublishPartTimeContract.View {
    /**
     * Placeholder texts: submit treats a picker row whose right-hand text still equals one of
     * these as nothing chosen.
     */
    private static final String defaultJobTypeText = "请选择兼职的种类";
    private static final String defaultSexText = "请选择性别";
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.st_type_job)
    SuperTextView stTypeJob;
    @BindView(R.id.et_remuneration)
    EditText etRemuneration;
    @BindView(R.id.tv_remuneration)
    TextView tvRemuneration;
    @BindView(R.id.et_number_of_recruiters)
    EditText etNumberOfRecruiters;
    @BindView(R.id.et_requirement)
    EditText etRequirement;
    @BindView(R.id.et_job_description)
    EditText etJobDescription;
    @BindView(R.id.cb_to_examine_yes)
    CheckBox cbToExamineYes;
    @BindView(R.id.cb_to_examine_no)
    CheckBox cbToExamineNo;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.st_sex)
    SuperTextView stSex;
    /**
     * Selected second-level job type, set by the picker or by loaded details; while it is null,
     * submit refuses to go on.
     */
    private JobTypeBean.DataBean.ChildrenBean jobTypeBean;
    /**
     * First picker column, replaced by the loaded job categories in setJobType.
     */
    private List<JobTypeBean.DataBean> options1JobTypeItems = new ArrayList<>();
    /**
     * Second-column names for each category, where index i matches category i in
     * options1JobTypeItems; options2Items holds the matching beans at the same positions.
     */
    private ArrayList<ArrayList<String>> options2JobTypeItems = new ArrayList<>();
    private ArrayList<ArrayList<JobTypeBean.DataBean.ChildrenBean>> options2Items = new ArrayList<>();
    /**
     * Mirrors which review checkbox is checked; it starts true and is passed into the posting.
     */
    private boolean examineYes = true;
    private boolean agreement = true;//用户协议选中状态
    private PublishPartTimePresenter<PReleaseOnlineActivity> mPresenter;

    /**
     * Posting id from the intent extra, or 0 when the extra is absent.
     */
    long id;
    /**
     * True when id is 0, which makes submit call addRecruit; false causes a details load and makes
     * submit call editRecruit.
     */
    boolean isUpdate;
    /**
     * Pay-period labels; setRecruitDetailsSuccess uses the server's jobCycle as an index into this
     * list.
     */
    List<String> listRemuneration;
    /**
     * Raw category list from the last setJobType call; when it is null or empty, choseJobType
     * fetches it first.
     */
    List<JobTypeBean.DataBean> jobList;

    /**
     * Keeps the pay field a decimal number with at most one dot and two fraction digits by editing
     * the text after each change.
     */
    @OnTextChanged(value = R.id.et_remuneration, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterNameTextChanged(Editable s) {
        // A lone dot typed first is cleared entirely.
        if (s.length() == 1 && s.toString().equals(".")) {
            etRemuneration.setText("");
        }
        if (s.length() > 1) {
            // If a second dot appears after the first, the last character is removed and the
            // cursor moved to the end, e.g. "1.2." becomes "1.2".
            if (etRemuneration.getText().toString().indexOf(".") >= 0) {
                if (etRemuneration.getText().toString().
                        indexOf(".", etRemuneration.getText().toString().indexOf(".") + 1) > 0) {
                    etRemuneration.setText(etRemuneration.getText().toString().substring(0, etRemuneration.getText().toString().length() - 1));
                    etRemuneration.setSelection(etRemuneration.getText().toString().length());
                }
            }
        }
        //判断小数点后只能输入两位
        String str = s.toString();
        int posDot = str.indexOf(".");
        // No dot, or a dot at index 0, leaves the text alone; only a dot after at least one digit
        // gets the two-digit limit.
        if (posDot <= 0) return;
        // For "12.345", posDot is 2 and there are 3 fraction digits, so the character at index 5
        // is deleted, giving "12.34". Editing the Editable fires this callback again, so a longer
        // tail shrinks one character per pass.
        if (str.length() - posDot - 1 > 2) {
            // 删除多余输入的字（不会显示出来）
            s.delete(posDot + 3, posDot + 4);
        }
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("线上工作");

        showLine();
        mPresenter = new PublishPartTimePresenter<>();
        mPresenter.onAttach(this);
        // A missing extra yields 0, which stands for a new posting here.
        id = getIntent().getLongExtra("id", 0);
        isUpdate = id == 0;
        // Only an existing posting is loaded; its fields arrive later in setRecruitDetailsSuccess.
        if (!isUpdate)
            mPresenter.getRecruitDetails(id);

        // Order matters: each label's index is the jobCycle value that the details response uses.
        listRemuneration = new ArrayList<>();
        listRemuneration.add("元/次");
        listRemuneration.add("元/天");
        listRemuneration.add("元/周");
        listRemuneration.add("元/月");
    }

    @Override
    protected void onRightClick(View v) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and listeners after the base onCreate; the view fields stay
        // null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void networkError() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_p_release_online;
    }

    /**
     * One click handler for all bound views; the two review checkboxes are kept mutually exclusive
     * by hand.
     */
    @OnClick({R.id.btn_publish, R.id.cb_to_examine_no, R.id.cb_to_examine_yes, R.id.iv_agreement, R.id.st_type_job,
            R.id.tv_agreement, R.id.tv_privacy_policy, R.id.st_sex, R.id.tv_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_publish:
                submit();
                break;
            case R.id.cb_to_examine_no:
                examineYes = false;
                cbToExamineYes.setChecked(false);
                cbToExamineNo.setChecked(true);
                break;
            case R.id.cb_to_examine_yes:
                examineYes = true;
                cbToExamineYes.setChecked(true);
                cbToExamineNo.setChecked(false);
                break;
            case R.id.iv_agreement:
            case R.id.tv_agreement:
                // Tapping either the agreement icon or its text flips the consent flag and swaps
                // the icon to match.
                agreement = !agreement;
                ivAgreement.setImageResource(agreement ? R.mipmap.ic_p_job_yes_select : R.mipmap.ic_p_job_no);
                break;
            case R.id.st_sex:
                // The keyboard is hidden first so it does not cover the bottom picker.
                hideKeyboard();
                choseSex();
                break;
            case R.id.st_type_job:
                hideKeyboard();
                choseJobType();
                break;
            case R.id.tv_privacy_policy:
                // Opens the policy page through the in-app web route, passing its address under
                // "url".
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://app.jobsite.example/newcommons/articleOne?id=3");
                start("/web/h5", bundle);
                break;
            case R.id.tv_user_agreement:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", "http://app.jobsite.example/newcommons/articleOne?id=2");
                start("/web/h5", bundle1);
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem with a toast, so each tap
     * shows at most one message.
     */
    private void submit() {
        String title = etTitle.getText().toString();
        String jobType = stTypeJob.getRightString();
        String remuneration = etRemuneration.getText().toString();

        String numberOfRecruiters = etNumberOfRecruiters.getText().toString();
        String sex = stSex.getRightString();
        String requirement = etRequirement.getText().toString();
        String jobDescription = etJobDescription.getText().toString();

        if (AndroidUtils.isEmpty(title)) {
            showToast("请输入兼职标题");
            return;
        }
        // Both the visible text and the bean must be set; a category with no children leaves
        // jobTypeBean null even after a pick.
        if (defaultJobTypeText.equals(jobType) || jobTypeBean == null) {
            showToast("请选择兼职的种类");
            return;
        }
        if (AndroidUtils.isEmpty(remuneration) || listRemuneration == null) {
            showToast("请输入报酬");
            return;
        }
        if (AndroidUtils.isEmpty(numberOfRecruiters)) {
            showToast("请输入招聘人数");
            return;
        }
        if (defaultSexText.equals(sex)) {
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
        // When isUpdate is true, a new entry is posted without an id; otherwise the same data plus
        // the id goes to editRecruit.
        if (isUpdate) {
            PPublishPartTimeInfo pPublishPartTimeInfo = new PPublishPartTimeInfo(title, "1", jobTypeBean, remuneration,
                    numberOfRecruiters, sex, requirement, jobDescription, examineYes, "0");
            mPresenter.addRecruit(pPublishPartTimeInfo);
        } else {
            PPublishPartTimeInfo pPublishPartTimeInfo = new PPublishPartTimeInfo(title, "1", jobTypeBean, remuneration,
                    numberOfRecruiters, sex, requirement, jobDescription, examineYes, "0", id);
            mPresenter.editRecruit(pPublishPartTimeInfo);
        }
    }

    /**
     * Builds a one-column picker of three sex options; the chosen index selects the label, which
     * is written into the row.
     */
    private void choseSex() {
        List<String> list = new ArrayList<>();
        list.add("不限");
        list.add("男");
        list.add("女");

        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                String account = list.size() > 0 ? list.get(options1) : "";
                setStText(stSex, account);
            }
        }).setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.gray_8a))
                .setSubmitColor(getResources().getColor(R.color.font_red))
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * Loads job types on first use: the request's callback, setJobType, opens the dialog, so one
     * tap either fetches or shows.
     */
    private void choseJobType() {
        if (AndroidUtils.checkListNull(jobList)) {
            mPresenter.getJobType(1);
            return;
        }
        showJobTypeDialog();
    }

    /**
     * Two-column picker, where options1 is the category index and option2 is the index within that
     * category's children.
     */
    private void showJobTypeDialog() {
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                String mainType = options1JobTypeItems.size() > 0 ?
                        options1JobTypeItems.get(options1).getPickerViewText() : "";
                // An empty child list gives an empty label and a null bean. With categories A[x,
                // y] and B[], picking B gives "" and null, which submit then rejects.
                String subType = options2JobTypeItems.size() > 0
                        && options2JobTypeItems.get(options1).size() > 0 ?
                        options2JobTypeItems.get(options1).get(option2) : "";
                jobTypeBean = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : null;

                setStText(stTypeJob, subType);
            }
        }).setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.gray_8a))
                .setSubmitColor(getResources().getColor(R.color.font_red))
                .build();
        pvOptions.setPicker(options1JobTypeItems, options2JobTypeItems);
        pvOptions.show();
    }

    /**
     * Writes the choice into the row and switches its right-hand text to black.
     */
    private void setStText(SuperTextView stView, String text) {
        stView.setRightString(text);
        stView.getRightTextView().setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Stores the categories, rebuilds the second-column lists, then opens the picker; an empty or
     * null result returns without showing anything.
     */
    @Override
    public void setJobType(JobTypeBean data) {
        jobList = data.getData();

        if (AndroidUtils.checkListNull(jobList))
            return;

        options1JobTypeItems = jobList;
        options2JobTypeItems.clear();
        // Each category's child names and beans are added in the same order, so a picked position
        // maps to the matching bean.
        for (int i = 0; i < options1JobTypeItems.size(); i++) {
            ArrayList<String> options2Items = new ArrayList<>();
            ArrayList<JobTypeBean.DataBean.ChildrenBean> options2ChildrenBeans = new ArrayList<>();
            List<JobTypeBean.DataBean.ChildrenBean> children = options1JobTypeItems.get(i).getChildren();
            for (int j = 0; j < children.size(); j++) {
                options2Items.add(children.get(j).getName());
                options2ChildrenBeans.add(children.get(j));
            }
            this.options2Items.add(options2ChildrenBeans);
            options2JobTypeItems.add(options2Items);
        }
        showJobTypeDialog();
    }

    @Override
    public void addRecruitSuccess(BaseBean data) {
        showToast("发布成功");
        // -1 equals Activity.RESULT_OK, which the calling screen receives before this one closes.
        setResult(-1,new Intent());
        finish();
    }

    @Override
    public void editRecruitSuccess(BaseBean data) {
        showToast("修改成功");
        setResult(-1,new Intent());
        finish();
    }

    @Override
    public void setRecruitDetailsSuccess(PPublishPartTimeBean data) {
        // A null payload leaves the form untouched.
        if (data.getData() == null) return;
        PPublishPartTimeBean.DataBean dataBean = data.getData();

        etTitle.setText(AndroidUtils.getText(dataBean.getTitle()));
        if (dataBean.getJobType() != null) {
            jobTypeBean = dataBean.getJobType();
            setStText(stTypeJob, AndroidUtils.getText(jobTypeBean.getName()));
        }

        // The price is shown with two decimals; setting it passes through afterNameTextChanged
        // like typed input.
        etRemuneration.setText(MoneyUtils.keepTwoDecimal(dataBean.getPrice()));
        // jobCycle picks the pay-period label, e.g. 1 shows the second entry; a value at or beyond
        // the list size keeps the current label.
        if (dataBean.getJobCycle() < listRemuneration.size()) {
            tvRemuneration.setText(listRemuneration.get(dataBean.getJobCycle()));
        }

        etNumberOfRecruiters.setText(String.valueOf(dataBean.getNum()));
        setStText(stSex, AndroidUtils.getText(dataBean.getSexType()));
        etRequirement.setText(AndroidUtils.getText(dataBean.getDetail()));
        etJobDescription.setText(AndroidUtils.getText(dataBean.getInformation()));

        // Restores the review choice in both the flag and the checkboxes, so a later submit sends
        // what is shown.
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches and drops the presenter so that later destroy handling does not reuse it.
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }
}
