/*
 * Lets the user edit their resume: preferred job type and time, self-evaluation, and education and
 * work entries. initUi builds the picker option lists, attaches the presenter and sets up both
 * lists. initData then requests the resume and the work entries and fills the avatar and name from
 * stored preferences. getResumeSuccess keeps the resume id, type, time and self-evaluation text in
 * fields, which the pickers, the add-education launch and the self-evaluation launch all read.
 * Tapping an entry in either list opens its edit page with the entry passed as "bean".
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.GlideUtil;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.owner.adapter.OEducationalExperienceAdapter;
import com.quanolia.app.quanolia.owner.adapter.OWorksExperienceAdapter;
import com.quanolia.app.quanolia.owner.bean.OResumeBean;
import com.quanolia.app.quanolia.owner.bean.OResumeTypeInfo;
import com.quanolia.app.quanolia.owner.bean.OWorksBean;
import com.quanolia.app.quanolia.owner.contract.OEditResumeContract;
import com.quanolia.app.quanolia.owner.presenter.OEditResumePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 雇主 编辑简历页面
 */
@Route(path = RoutePage.O_PAGE_EDIT_RESUME)
public class OEditResumeActivity extends BaseTopBarActivity implements OEditResumeContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_job_type)
    LinearLayout llJobType;
    @BindView(R.id.ll_job_time)
    LinearLayout llJobTime;
    @BindView(R.id.tv_self_evaluation)
    TextView tvSelfEvaluation;
    @BindView(R.id.rv_educational)
    RecyclerView rvEducational;
    @BindView(R.id.rv_work)
    RecyclerView rvWork;
    @BindView(R.id.tv_add_educational)
    TextView tvAddEducational;
    @BindView(R.id.tv_add_work)
    TextView tvAddWork;
    @BindView(R.id.tv_edit_info)
    TextView tvEditInfo;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.tv_job_time)
    TextView tvJobTime;


    /**
     * Education entries come from the resume response, while mWorksAdapter is filled by the
     * separate works request.
     */
    OEducationalExperienceAdapter mAdapter;
    OWorksExperienceAdapter mWorksAdapter;


    private OEditResumePresenter<OEditResumeActivity> mPresenter;

    /**
     * Fixed option lists shown by the two pickers; a picked index is read back from the same list.
     */
    List<String> listJobType;
    List<String> listJobTime;

    /**
     * Hold the current resume values. Type and time are sent together on every picker change, so
     * both must hold the latest server or user value.
     */
    String type;
    String time;
    String information;

    /**
     * Request code for the self-evaluation page, matched in onActivityResult.
     */
    private final int REQUEST_CODE_HOBBY = 101;
    /**
     * Stays 0 until getResumeSuccess sets it, so launches and type edits made before the resume
     * loads carry 0.
     */
    private long id;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_o_edit_resume;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle(R.string.edit_resume);
        showLine();
        setRightText(getString(R.string.preview));
        listJobType = new ArrayList<>();
        listJobType.add("不限");
        listJobType.add("线下兼职");
        listJobType.add("线上兼职");
        listJobTime = new ArrayList<>();
        listJobTime.add("不限");
        listJobTime.add("周一至周五");
        listJobTime.add("周末");
        listJobTime.add("周末、节假日");


        mPresenter = new OEditResumePresenter<>();
        mPresenter.onAttach(this);

        rvEducational.setLayoutManager(new LinearLayoutManager(this));
        rvWork.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new OEducationalExperienceAdapter();
        mWorksAdapter = new OWorksExperienceAdapter();

        rvEducational.setAdapter(mAdapter);
        rvWork.setAdapter(mWorksAdapter);
    }

    @Override
    protected void initData() {
        // Skips the requests when no presenter is attached.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getResume();
        mPresenter.getWorks();

        // Avatar and name come from locally stored preferences rather than from the resume
        // response; an empty avatar URL shows the default image.
        PreferenceUtils preferenceUtil = PreferenceUtils.getInstance();
        if (!TextUtils.isEmpty(preferenceUtil.getAvatarUrl())) {
            GlideUtil.loadHead(this, preferenceUtil.getAvatarUrl(), ivHead);
        } else {
            ivHead.setImageResource(R.mipmap.ic_my_default_avatar);
        }
        tvName.setText(AndroidUtils.getText(preferenceUtil.getUserName()));
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemClickListener(this);
        mWorksAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onRightClick(View view) {
        // Opens the preview page with no extra data.
        start("/owner/resume/preview");
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_job_type, R.id.ll_job_time, R.id.tv_add_educational, R.id.tv_add_work, R.id.tv_edit_info, R.id.tv_self_evaluation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_job_type:
                choseJobType();
                break;
            case R.id.ll_job_time:
                choseJobTime();
                break;
            case R.id.tv_add_educational:
                // This bundle variable is declared in this case but stays in scope for the later
                // cases, which only assign a new Bundle to it.
                Bundle bundle = new Bundle();
                bundle.putLong("rid", id);
                start("/owner/education/experience", bundle);
                break;
            case R.id.tv_add_work:
                start("/owner/work/experience");
                break;
            case R.id.tv_edit_info:
                bundle = new Bundle();
                bundle.putBoolean("formMyFragment", true);
                start("/owner/job/information", bundle);
                break;
            case R.id.tv_self_evaluation:
                bundle = new Bundle();
                bundle.putLong("id", id);
                bundle.putString("information", information);
                // Started for a result with the current text, so the edited text comes back in
                // onActivityResult under "information".
                start("/owner/self/evaluation", bundle, REQUEST_CODE_HOBBY);
                break;
        }
    }

    //Type选择器
    private void choseJobType() {
        // The listener runs when the user confirms a choice, and options1 is the index into
        // listJobType; for example, 2 picks its third entry.
        OptionsPickerView jobTypePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = "";
                // With an empty list the text becomes "" rather than indexing out of range.
                if (listJobType.size() > 0) {
                    tx = listJobType.get(options1);
                }
                tvJobType.setText(tx);
                type = tx;
                // Sends the type with the current time; editSuccess then redisplays both from
                // the local fields.
                OResumeTypeInfo info = new OResumeTypeInfo(type, time, id);
                mPresenter.editResumeType(info);
            }
        }).setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.gray_8a))
                .setSubmitColor(getResources().getColor(R.color.font_red)).build();
        jobTypePicker.setPicker(listJobType);
        jobTypePicker.show();
    }

    //time选择器
    private void choseJobTime() {
        // Same flow as choseJobType, but over listJobTime and updating time.
        OptionsPickerView jobTypePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = "";
                if (listJobTime.size() > 0) {
                    tx = listJobTime.get(options1);
                }
                tvJobTime.setText(tx);
                time = tx;
                // Sends the time with the current type, mirroring choseJobType.
                OResumeTypeInfo info = new OResumeTypeInfo(type, time, id);
                mPresenter.editResumeType(info);
            }
        }).setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.gray_8a))
                .setSubmitColor(getResources().getColor(R.color.font_red)).build();
        jobTypePicker.setPicker(listJobTime);
        jobTypePicker.show();
    }

    @Override
    public void getResumeSuccess(OResumeBean bean) {
        OResumeBean.DataBean dataBean = bean.getData();
        // A response without data keeps the fields as they were, including id at 0 on first load.
        if (dataBean == null) {
            return;
        }
        id = dataBean.getId();
        type = dataBean.getJzType();
        time = dataBean.getJzTime();
        information = dataBean.getInformation();

        // Both texts are shown from the stored fields, so later picker edits start from the server
        // values.
        tvJobTime.setText(AndroidUtils.getText(time));
        tvJobType.setText(AndroidUtils.getText(type));

        mAdapter.setNewData(dataBean.getEducations());
    }

    @Override
    public void editSuccess() {
        tvJobTime.setText(AndroidUtils.getText(time));
        tvJobType.setText(AndroidUtils.getText(type));
    }

    @Override
    public void getWorksSuccess(OWorksBean bean) {
        // Replaces the whole work list with the response's data.
        mWorksAdapter.setNewData(bean.getData());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving information unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_HOBBY:
                // Only the stored text changes here; it is what the next self-evaluation launch
                // passes on.
                information = data.getStringExtra("information");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches and drops the presenter so it no longer holds this view after destruction.
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle;
        // The adapter instance tells which list was tapped. The row is cast to that list's bean
        // type and sent as a Serializable under "bean".
        if (mAdapter == adapter) {
            OResumeBean.DataBean.Education education = (OResumeBean.DataBean.Education) adapter.getData().get(position);
            bundle = new Bundle();
            bundle.putSerializable("bean", education);
            start("/owner/education/experience", bundle);
        } else if (mWorksAdapter == adapter) {
            OWorksBean.DataBean education = (OWorksBean.DataBean) adapter.getData().get(position);
            bundle = new Bundle();
            bundle.putSerializable("bean", education);
            start("/owner/work/experience", bundle);
        }
    }


}
