/*
 * Shows the owner's profile page and sends each tap on it to another screen by route path, passing
 * extra values in a Bundle where needed. initUi creates a presenter and attaches this fragment to
 * it. initData asks the presenter for the user info, and getUserInfoSuccess stores the result in
 * PreferenceUtils before drawing the name, auth label and avatar from that store. onDestroyView
 * detaches and drops the presenter, and onViewClicked also reads the cached auth status to decide
 * whether the invitation screen may open.
 */
package com.quanolia.app.quanolia.owner.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.base.BaseFragment;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.GlideUtil;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.owner.contract.OMyContract;
import com.quanolia.app.quanolia.owner.presenter.OMyPresenter;

/**
 * 业主个人中心
 */
public class OMyFragment extends BaseFragment implements OMyContract.View {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.my_resume)
    TextView myResume;
    @BindView(R.id.iv_my_sign_up)
    ImageView ivMySignUp;
    @BindView(R.id.cl_high_job)
    ConstraintLayout clHighJob;
    @BindView(R.id.iv_my_employment)
    ImageView ivMyEmployment;
    @BindView(R.id.cl_my_employment)
    ConstraintLayout clMyEmployment;
    @BindView(R.id.iv_my_come_position)
    ImageView ivMyComePosition;
    @BindView(R.id.cl_my_come_position)
    ConstraintLayout clMyComePosition;
    @BindView(R.id.iv_my_settlement)
    ImageView ivMySettlement;
    @BindView(R.id.cl_my_settlement)
    ConstraintLayout clMySettlement;
    @BindView(R.id.st_auth_name)
    SuperTextView stAuthName;
    @BindView(R.id.st_my_collection)
    SuperTextView stMyCollection;
    @BindView(R.id.st_online_service)
    SuperTextView stOnlineService;
    @BindView(R.id.st_my_wallet)
    SuperTextView stMyWallet;
    @BindView(R.id.st_setting)
    SuperTextView stSetting;
    @BindView(R.id.st_feedback)
    SuperTextView stFeedback;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.st_my_invitation)
    SuperTextView stMyInvitation;


    /**
     * Set in initUi and set back to null in onDestroyView; while it is null, initData sends no
     * request.
     */
    private OMyPresenter<OMyFragment> mPresenter;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_o_my;
    }

    @Override
    protected void initUi() {
        // Attaching this fragment gives the presenter the view it calls back, such as
        // getUserInfoSuccess.
        mPresenter = new OMyPresenter<>();
        mPresenter.onAttach(this);
    }

    @Override
    protected void setUp(View rootView) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * One handler serves all fourteen ids listed here; each id must also have a click listener
     * wired in OMyFragment_ViewBinding, or taps on it never arrive.
     */
    @OnClick({R.id.cl_high_job, R.id.st_my_invitation, R.id.tv_all, R.id.my_resume, R.id.st_feedback, R.id.iv_head,
            R.id.cl_my_employment, R.id.cl_my_come_position, R.id.cl_my_settlement, R.id.st_auth_name,
            R.id.st_my_collection, R.id.st_online_service, R.id.st_my_wallet, R.id.st_setting})
    public void onViewClicked(View view) {
        // Only the job-list cases put a value into this shared Bundle; the head and online-service
        // cases build their own, and the rest start with no Bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_head:
                Bundle bundleV = new Bundle();
                // The key is used exactly as spelled, so the receiving screen must read the same
                // key.
                bundleV.putBoolean("formMyFragment", true);
                // 跳转个人信息
                start("/owner/job/information", bundleV);
                break;
            case R.id.my_resume:
                // 简历
                start("/owner/edit/resume");
                break;
            case R.id.cl_high_job:
                // All five job entries open the same route and differ only in "type": 1 to 4 for
                // the four sections and 0 for the full list, so tapping settlement sends type=4.
                bundle.putInt("type", 1);
                start("/my/job", bundle);
                break;
            case R.id.cl_my_employment:
                bundle.putInt("type", 2);
                // 录用
                start("/my/job", bundle);
                break;
            case R.id.cl_my_come_position:
                bundle.putInt("type", 3);
                // 到岗
                start("/my/job", bundle);
                break;
            case R.id.cl_my_settlement:
                bundle.putInt("type", 4);
                // 结算
                start("/my/job", bundle);
                break;
            case R.id.tv_all:
                bundle.putInt("type", 0);
                // 全部职位
                start("/my/job", bundle);
                break;
            case R.id.st_auth_name:
                start("/owner/auth");
                break;
            case R.id.st_my_invitation:
                // This status comes from the last info saved by getUserInfoSuccess. Only 1 opens
                // invitations; 0 and -1 get their own messages, and any other value, such as -2,
                // falls through to the not-yet-authenticated message.
                int status = PreferenceUtils.getInstance().getUserAuthStatus();
                if (status == 1) {
                    start("/my/invitation");
                } else if (status == 0) {
                    showToast("您的个人认证正在审核中");
                } else if (status == -1) {
                    showToast("您的个人认证还未通过");
                } else {
                    showToast("您还未进行个人认证");
                }
                break;
            case R.id.st_my_collection:
                // 收藏
                start("/owner/my/collection");
                break;
            case R.id.st_online_service:
                Bundle bundleOnline = new Bundle();
                // The web screen reads the page to load from the "url" key.
                bundleOnline.putString("url", "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID");
                start("/web/h5", bundleOnline);
                break;
            case R.id.st_my_wallet:
                start("/my/wallet");
                break;
            case R.id.st_setting:
                start("/owner/setting");
                break;
            case R.id.st_feedback:
                start("/enterprise/feed/back");
                break;
        }
    }

    @Override
    protected void initData() {
        // Skips the request when no presenter is attached, for example after onDestroyView has
        // cleared it.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getUserInfo("/newmember/userInfo");

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching before dropping the reference means the presenter no longer holds this
        // fragment, so a late reply cannot reach views that have been destroyed.
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }


    @Override
    public void getUserInfoSuccess(LoginBean userInfo) {
        LoginBean.DataBean infoBean = userInfo.getData();
        // A reply with no data body leaves both the cached info and the screen as they were.
        if (infoBean == null) {
            return;
        }
        // The info has to be saved first, because initUserData reads every value back from
        // preferences and not from infoBean.
        PreferenceUtils.getInstance().saveUserInfo(infoBean);
        initUserData();
    }

    /**
     * 设置用户数据
     */
    private void initUserData() {
        PreferenceUtils preference = PreferenceUtils.getInstance();
        tvName.setText(AndroidUtils.getText(preference.getUserName()));
        stAuthName.setRightString(getAuthText(preference.getUserAuthStatus()));
        // TextUtils.isEmpty covers both a null and an empty URL; in either case the default avatar
        // is shown.
        if (!TextUtils.isEmpty(preference.getAvatarUrl())) {
            GlideUtil.loadHead(getContext(), preference.getAvatarUrl(), ivHead);
        } else {
            ivHead.setImageResource(R.mipmap.ic_my_default_avatar);
        }

    }


    @Override
    public void networkError() {
    }

    @Override
    public void openActivityOnTokenExpire() {
    }

    /**
     * Maps -2, -1, 0 and 1 to the same statuses that the invitation check uses; any other value
     * returns an empty string, which leaves the label on the right of stAuthName blank.
     */
    private String getAuthText(int status) {
        String statusStr = "";
        switch (status) {
            case -2:
                statusStr = "未认证";
                break;
            case -1:
                statusStr = "未通过";
                break;
            case 0:
                statusStr = "待审核";
                break;
            case 1:
                statusStr = "已认证";
                break;
        }
        return statusStr;
    }
}
