/*
 * Shows the property account's profile page, with its name, avatar and certification badges, plus
 * rows that open other screens by route. Once the presenter is attached, initData asks it for user
 * info. getUserInfoSuccess stores the reply in PreferenceUtils, and initUserData then redraws the
 * whole page from those stored values, so the page reads nothing from the reply directly. Two
 * statuses drive the page: getStatusFzr for the person in charge and getUserAuthStatus for the
 * enterprise, where 1 means certified. Some rows check these statuses before navigating and show a
 * toast instead of opening a screen.
 */
package com.quanolia.app.quanolia.property.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.base.BaseFragment;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.GlideUtil;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.property.contract.PMyContract;
import com.quanolia.app.quanolia.property.presenter.PMyPresenter;

/**
 * 物业-我
 */

public class PMyFragment extends BaseFragment implements PMyContract.View {

    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_enterprise_certification)
    TextView tvEnterpriseCertification;
    @BindView(R.id.tv_person_certification)
    TextView tvPersonCertification;

    @BindView(R.id.st_person_certification)
    SuperTextView stPersonCertification;
    @BindView(R.id.st_enterprise_certification)
    SuperTextView stEnterpriseCertification;
    @BindView(R.id.st_enterprise_bill)
    SuperTextView stEnterpriseBill;
    @BindView(R.id.st_invoicing)
    SuperTextView stInvoicing;
    @BindView(R.id.st_feedback)
    SuperTextView stFeedback;
    @BindView(R.id.st_setting)
    SuperTextView stSetting;
    @BindView(R.id.st_my_invitation)
    SuperTextView stMyInvitation;
    @BindView(R.id.st_my_wallet)
    SuperTextView stMyWallet;
    /**
     * Created in initUi and cleared in onDestroyView; initData makes no request while it is null.
     */
    private PMyPresenter<PMyFragment> mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_p_my;
    }

    @Override
    protected void setUp(View view) {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initUi() {
        // Attaching lets the presenter deliver getUserInfoSuccess and the other view callbacks to
        // this fragment.
        mPresenter = new PMyPresenter();
        mPresenter.onAttach(this);
    }

    @Override
    protected void initData() {
        if (mPresenter == null)return;
        // The reply comes back through getUserInfoSuccess, which stores it before anything is
        // drawn.
        mPresenter.getUserInfo();

    }

    @OnClick({R.id.iv_head, R.id.st_invoicing, R.id.st_feedback,
            R.id.st_setting, R.id.st_enterprise_certification, R.id.st_person_certification
            ,R.id.st_enterprise_bill, R.id.st_my_wallet,R.id.st_my_invitation})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_head://头像
                Bundle bundle = new Bundle();
                // Tells the opened screen that it was reached from this page; the key is used
                // exactly as spelled.
                bundle.putBoolean("formMyFragment", true);
                start("/enterprise/job/information", bundle);
                break;

            case R.id.st_person_certification://个人身份认证
                start("/enterprise/person/certification");
                break;

            case R.id.st_enterprise_certification://企业身份认证
                // Enterprise certification opens only once the person in charge is certified
                // (status 1). Any other value, such as 0 or -1, stops here with a toast.
                int statusFzr = PreferenceUtils.getInstance().getStatusFzr();
                if (statusFzr != 1) {
                    showToast("请您先负责人认证");
                    return;
                }
                start("/enterprise/certification");
                break;

            case R.id.st_enterprise_bill://账单
                start("/corporate/bill");
                break;

            case R.id.st_invoicing://开票管理
                start("/invoice/manage");

                break;

            case R.id.st_feedback://意见反馈
                start("/enterprise/feed/back");
                break;

            case R.id.st_setting://设置
                start("/owner/setting");
                break;

            case R.id.st_my_invitation: //我的邀请
                PreferenceUtils preferenceUtils = PreferenceUtils.getInstance();
                // Both statuses must be 1. The person-in-charge check runs first, so when both are
                // uncertified only its toast appears. Each inner check returns, so the route below
                // is reached only when both are 1.
                if(preferenceUtils.getUserAuthStatus()!=1||preferenceUtils.getStatusFzr()!=1) {
                    if(preferenceUtils.getStatusFzr()!=1){
                        showToast("您还未进行负责人认证，为保护您的账户安全和合法权益，请先进行验证");
                        return;
                    }
                    if(preferenceUtils.getUserAuthStatus()!=1){
                        showToast("您还未进行企业认证，为保护您的账户安全和合法权益，请先进行验证");
                        return;
                    }
                }
                start("/my/invitation");
                break;

            case R.id.st_my_wallet: //我的钱包
                start("/my/wallet");
                break;

        }
    }

    @Override
    public void networkError() {

    }

    @Override
    public void getUserInfoSuccess(LoginBean loginBean) {
        LoginBean.DataBean enterpriseInfo = loginBean.getData();
        // A reply without data leaves the stored values and the page unchanged.
        if (enterpriseInfo == null) return;
        //保存信息
        PreferenceUtils.getInstance().saveEnterpriseInfo(enterpriseInfo);
        // Must run after the save, because initUserData reads only from PreferenceUtils.
        initUserData();
    }

    @Override
    public void openActivityOnTokenExpire() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter and drops it, so a later initData makes no request.
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    /**
     * Redraws the page from stored values in layers. Plain certified or uncertified texts come
     * first, isAuth then refines the right-hand texts, and the badge block below overrides the
     * visibility set here.
     */
    private void initUserData() {

        PreferenceUtils instance = PreferenceUtils.getInstance();
        tvName.setText(AndroidUtils.getText(instance.getUnitName()));

        // A badge starts visible only for a status of 1; the block below may change this.
        tvPersonCertification.setVisibility(instance.getStatusFzr()==1? View.VISIBLE : View.GONE);
        tvEnterpriseCertification.setVisibility(instance.getUserAuthStatus()==1 ? View.VISIBLE : View.GONE);

        stEnterpriseCertification.setRightString(instance.getUserAuthStatus() ==1 ? "已认证" : "未认证");
        stPersonCertification.setRightString(instance.getStatusFzr() ==1 ? "已认证" : "未认证");
        isAuth();

        // When only the person in charge is certified, the enterprise badge is reused with the
        // person-in-charge text, and the person badge is hidden; otherwise it has its own text.
        tvEnterpriseCertification.setText("企业已认证");
        // Example: statusFzr 1 and userAuthStatus 0 hides the person badge made visible above and
        // shows the enterprise badge with the person-in-charge label. With both statuses at 1,
        // each badge keeps its own text.
        if (instance.getUserAuthStatus() != 1 && instance.getStatusFzr() == 1) {
            //just personal authentication
            tvPersonCertification.setVisibility(View.GONE);
            tvEnterpriseCertification.setVisibility(View.VISIBLE);
            tvEnterpriseCertification.setText(getString(R.string.person_in_charge_certification));
        }

        if (!TextUtils.isEmpty(instance.getAvatarUrl())) {
            GlideUtil.loadHead(getContext(),instance.getAvatarUrl(),ivHead);
        }else {
            ivHead.setImageResource(R.mipmap.ic_my_default_avatar);
        }


    }

    /**
     * Refines the right-hand texts that initUserData set, using the raw statuses: 0 shows under
     * review, -1 shows rejected, and anything else shows not certified. While the person in charge
     * is uncertified, only the person row is refined and the enterprise row keeps its earlier
     * text. The enterprise row is refined only once statusFzr is 1. Example: statusFzr -1 and
     * userAuthStatus 0 give the person row 未通过 and the enterprise row 未认证.
     */
    public void isAuth() {
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance();
        if (preferenceUtils.getUserAuthStatus() ==1 && preferenceUtils.getStatusFzr() ==1) {
            stEnterpriseCertification.setRightString("已认证");
            stPersonCertification.setRightString("已认证");
            return;
        }
        if (preferenceUtils.getStatusFzr() !=1){
            if (preferenceUtils.getStatusFzr() ==0){
                stPersonCertification.setRightString("审核中");
            }else if (preferenceUtils.getStatusFzr() ==-1){
                stPersonCertification.setRightString("未通过");
            }else{
                stPersonCertification.setRightString("未认证");
            }
            return;
        }
        if (preferenceUtils.getUserAuthStatus() ==1){
            return;
        }else{
            if (preferenceUtils.getUserAuthStatus() ==0){
                stEnterpriseCertification.setRightString("审核中");
            }else if (preferenceUtils.getUserAuthStatus() ==-1){
                stEnterpriseCertification.setRightString("未通过");
            }else{
                stEnterpriseCertification.setRightString("未认证");
            }
        }
    }
}
