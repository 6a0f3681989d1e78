/*
 * Shows a resume read-only. initUi wires two lists, for education and work entries, and attaches
 * an edit-resume presenter. It then picks whose resume to load from the stored role name: the
 * user's own resume when the role is "owner", otherwise the resume whose id came in the intent
 * extra. The presenter reports back through getResumeSuccess, which fills the profile views and
 * the education list, and getWorksSuccess, which fills the work list. onDestroy detaches the
 * presenter so that late callbacks do not reach a destroyed screen.
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.GlideUtil;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.common.widget.RatingBar;
import com.quanolia.app.quanolia.owner.adapter.OResumeEducationalAdapter;
import com.quanolia.app.quanolia.owner.adapter.OResumeWorkAdapter;
import com.quanolia.app.quanolia.owner.bean.OResumeBean;
import com.quanolia.app.quanolia.owner.bean.OWorksBean;
import com.quanolia.app.quanolia.owner.contract.OEditResumeContract;
import com.quanolia.app.quanolia.owner.presenter.OEditResumePresenter;

import java.text.DecimalFormat;

@Route(path = RoutePage.O_PAGE_RESUME_PREVIEW)
public class OResumePreviewActivity extends BaseTopBarActivity implements OEditResumeContract.View {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.rtbRating)
    RatingBar rtbRating;
    @BindView(R.id.tv_score_count)
    TextView tvScoreCount;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.ll_job_type)
    LinearLayout llJobType;
    @BindView(R.id.tv_job_time)
    TextView tvJobTime;
    @BindView(R.id.ll_job_time)
    LinearLayout llJobTime;
    @BindView(R.id.tv_self_evaluation)
    TextView tvSelfEvaluation;
    @BindView(R.id.rv_educational)
    RecyclerView rvEducational;
    @BindView(R.id.rv_work)
    RecyclerView rvWork;
    /**
     * Created and attached in initUi, and detached and nulled in onDestroy; the fetches depend on
     * this attachment for their callbacks.
     */
    private OEditResumePresenter<OResumePreviewActivity> mPresenter;
    OResumeEducationalAdapter oResumeEducationalAdapter;
    OResumeWorkAdapter oResumeWorkAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_o_resume_preview;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        showLine();
        rvEducational.setLayoutManager(new LinearLayoutManager(this));
        rvWork.setLayoutManager(new LinearLayoutManager(this));
        oResumeEducationalAdapter = new OResumeEducationalAdapter();
        oResumeWorkAdapter = new OResumeWorkAdapter();
        rvEducational.setAdapter(oResumeEducationalAdapter);
        rvWork.setAdapter(oResumeWorkAdapter);
        mPresenter = new OEditResumePresenter<>();
        // The view is attached before getResume/getWorks are called, so any result arrives at an
        // attached view.
        mPresenter.onAttach(this);
        // Written as a constant equals so that a null role name counts as not owner and takes the
        // else branch instead of throwing.
        boolean isOwnerRole = "owner".equals(PreferenceUtils.getInstance().getRoleName());
        if (isOwnerRole) { //雇主端浏览自己的简历
            // An owner viewing their own resume sees no rating, score or review count; the else
            // branch makes the same three views visible again.
            rtbRating.setVisibility(View.GONE);
            tvScore.setVisibility(View.GONE);
            tvScoreCount.setVisibility(View.GONE);
            setTopBarTitle(R.string.resume_preview);
            mPresenter.getResume();
            mPresenter.getWorks();
        } else { //个人端浏览他的简历
            // If no "id" extra was passed, 0 is used and sent to the presenter unchanged.
            long id = getIntent().getLongExtra("id", 0);
            rtbRating.setVisibility(View.VISIBLE);
            tvScore.setVisibility(View.VISIBLE);
            tvScoreCount.setVisibility(View.VISIBLE);
            setTopBarTitle(R.string.view_resume);
            mPresenter.getResume(id);
            mPresenter.getWorks(id);
        }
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
    public void onDestroy() {
        super.onDestroy();
        // The null check makes onDestroy tolerate a presenter that was never created or has
        // already been released.
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through the generated binding class; the returned Unbinder is
        // not kept, so these bindings are never cleared.
        ButterKnife.bind(this);
    }

    @Override
    public void networkError() {

    }

    @Override
    public void editSuccess() {

    }

    @Override
    public void getResumeSuccess(OResumeBean bean) {
        OResumeBean.DataBean dataBean = bean.getData();
        // A response without data, or without member data, leaves every view as it was, including
        // both lists.
        if (dataBean == null) return;
        OResumeBean.DataBean.MemberBean member = dataBean.getMember();
        if (member == null) return;
        // An empty head-picture path shows the bundled default avatar instead of asking GlideUtil
        // to load it.
        if (AndroidUtils.isEmpty(member.getHeadpic())) {
            ivHead.setImageResource(R.mipmap.ic_my_default_avatar);
        } else {
            GlideUtil.loadHead(this, member.getHeadpic(), ivHead);
        }
        // 通过图片获取对应的Drawable
        Drawable male = getResources().getDrawable(R.mipmap.ic_p_sign_up_male);
        // 必须使用该方法标记图片大小，不然无法显示出来！！！
        male.setBounds(0, 0, male.getMinimumWidth(), male.getMinimumHeight());
        // 获取对应的Drawable
        Drawable female = getResources().getDrawable(R.mipmap.ic_p_sign_up_female);
        // 标记图片大小
        female.setBounds(0, 0, female.getMinimumWidth(), female.getMinimumHeight());

        tvAge.setText(member.getAge() + "岁");
        // Anything other than exactly "男", including null or an unexpected value, is shown as "女"
        // with the female icon.
        if ("男".equals(member.getSex())) {
            tvSex.setText("男");
            // 给TextView的drawableLeft属性设置Drawable
            tvSex.setCompoundDrawables(male, null, null, null);
        } else {
            tvSex.setText("女");
            tvSex.setCompoundDrawables(female, null, null, null);
        }
        tvPosition.setText(AndroidUtils.getText(member.getCategory()));
        tvPhone.setText(AndroidUtils.getText(member.getMobile()));
        tvName.setText(AndroidUtils.getText(member.getName()));
        // The count is joined straight into the text, so a missing count would read as "null家企业评价"
        // if getPjnum returns an object.
        tvScoreCount.setText(member.getPjnum()+"家企业评价");
        String jzType = dataBean.getJzType();
        String jzTime = dataBean.getJzTime();
        tvSelfEvaluation.setText(AndroidUtils.getText(dataBean.getInformation()));
        tvJobTime.setText(AndroidUtils.getText(jzTime));
        tvJobType.setText(AndroidUtils.getText(jzType));
        oResumeEducationalAdapter.setNewData(dataBean.getEducations());
        // DecimalFormat("0") rounds to a whole number with half-even rounding, then parseInt reads
        // it back: 3.6 gives 4 and 4.5 gives 4, so the star bar only gets whole stars.
        int score = Integer.parseInt(new DecimalFormat("0").format(member.getScore()));
        rtbRating.setStar(score);
        // The rounded integer goes back through Double to add a decimal, so a score of 4 is shown
        // as "4.0" and never as the original fraction.
        tvScore.setText(Double.valueOf(score + "").toString());
    }

    @Override
    public void getWorksSuccess(OWorksBean bean) {
        // Replaces the whole work list with the response data; this is independent of
        // getResumeSuccess, so the two can arrive in either order.
        oResumeWorkAdapter.setNewData(bean.getData());
    }
}
