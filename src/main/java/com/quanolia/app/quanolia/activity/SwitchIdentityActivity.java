/*
 * Shows the user's current role and lets them switch to the other one. initUi reads the stored
 * role name once and uses it to set both labels and the isOwner flag. choseRole sends the opposite
 * role code and the stored master phone to a SelectRolePresenter, whose answer arrives in
 * selectRoleSuccess. If the returned email is empty, the profile is saved and a job-information
 * form opens with a formSwitchIdentity flag. Otherwise a chat login runs, and only a successful
 * login saves the profile and opens the home screen. Unlike the role selection screen, this one
 * can be left through a back button.
 */
package com.quanolia.app.quanolia.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.jaeger.library.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.activity.bean.SelectRoleInfo;
import com.quanolia.app.quanolia.activity.contract.SelectRoleContract;
import com.quanolia.app.quanolia.activity.presenter.SelectRolePresenter;
import com.quanolia.app.quanolia.common.base.BaseActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;

@Route(path = RoutePage.PAGE_SWITCH_IDENTITY)
public class SwitchIdentityActivity extends BaseActivity implements SelectRoleContract.View {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.btn_chose_role)
    Button btnChoseRole;
    private SelectRolePresenter<SwitchIdentityActivity> mPresenter;
    /**
     * True only when the stored role name is exactly "owner". Any other value, including none, is
     * treated as the enterprise side.
     */
    boolean isOwner;

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected int getLayoutResIdFirst() {
        return R.layout.activity_switch_identity;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        QMUIStatusBarHelper.setStatusBarLightMode(this);


        mPresenter = new SelectRolePresenter<>();
        mPresenter.onAttach(this);

        // Read once here, so the labels and the code sent by choseRole reflect the role at the
        // time the screen opened.
        isOwner = "owner".equals(PreferenceUtils.getInstance().getRoleName());
        if (isOwner) {
            tvRole.setText("您当前的身份是“求职者”");
            btnChoseRole.setText("切换为“企业版”");
        } else {
            tvRole.setText("您当前的身份是“招人者”");
            btnChoseRole.setText("切换为“求职版”");
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {

    }

    @OnClick({R.id.btn_back, R.id.btn_chose_role})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_chose_role:
                choseRole();
                break;
        }
    }

    private void choseRole() {
        // Asks for the other role: 1 (enterprise) for an owner, 2 (owner) otherwise, as SelectRoleActivity.
        mPresenter.selectRole(new SelectRoleInfo(isOwner ? 1 : 2, PreferenceUtils.getInstance().getMasterPhone()));
    }

    @Override
    public void selectRoleSuccess(LoginBean bean) {
        final LoginBean.DataBean data = bean.getData();
        if (data == null)
            return;
        // The email is checked before the user type, the reverse of the role selection screen; the
        // saved data and routes are the same.
        if (AndroidUtils.isEmpty(data.getEmail())) {
            Bundle bundle = new Bundle();
            // Both job-information routes receive formSwitchIdentity = true, which the role
            // selection screen does not pass.
            bundle.putBoolean("formSwitchIdentity", true);
            // Only userType 1 saves enterprise info. Any other value saves user info and opens the
            // owner form.
            if (data.getUserType() == 1) {
                PreferenceUtils.getInstance().saveEnterpriseInfo(data);
                start("/enterprise/job/information", bundle);
            } else {

                PreferenceUtils.getInstance().saveUserInfo(data);
                start("/owner/job/information", bundle);
            }

        } else {
            if (data.getUserType() == 1) {
                // Info is saved and home is opened only when the chat login result is 0; any other
                // result is shown as a message. Loading is hidden either way.
                JMessageClient.login(data.getChatId(), data.getChatPassword(), new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        hideLoading();
                        if (i == 0) {
                            PreferenceUtils.getInstance().saveEnterpriseInfo(data);
                            start("/enterprise/home");
                        } else {
                            showToast(s);
                        }
                    }
                });
            } else {
                // Same as the enterprise branch, but saves user info and opens the owner home on
                // success.
                JMessageClient.login(data.getChatId(), data.getChatPassword(), new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        hideLoading();
                        if (i == 0) {
                            PreferenceUtils.getInstance().saveUserInfo(data);
                            start("/owner/home");
                        } else {
                            showToast(s);
                        }
                    }
                });
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with onAttach in initUi and drops the presenter reference.
        if (mPresenter != null) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }
}
