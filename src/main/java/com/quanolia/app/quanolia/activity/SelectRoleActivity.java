/*
 * Lets the signed-in user pick one of two roles, then sends them to the matching next screen. A
 * tap maps to a role code (1 for the recruit button, 2 for the user button). That code and the
 * stored master phone go to a SelectRolePresenter, which answers through selectRoleSuccess. The
 * returned user type picks the enterprise branch or the owner branch. An empty email then leads to
 * a job-information form opened right after saving the profile; otherwise a chat login runs first,
 * and only a successful login saves the profile and opens the home screen. The back key is
 * swallowed, so a role must be chosen.
 */
package com.quanolia.app.quanolia.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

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
import com.quanolia.app.quanolia.common.CommonApplication;
import com.quanolia.app.quanolia.common.base.BaseActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;

@Route(path = RoutePage.PAGE_SELECT_ROLE)
public class SelectRoleActivity extends BaseActivity implements SelectRoleContract.View {
    @BindView(R.id.bt_recruit)
    Button btRecruit;
    @BindView(R.id.bt_user)
    Button btUser;
    private SelectRolePresenter<SelectRoleActivity> mPresenter;
    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected int getLayoutResIdFirst() {
        // The layout is supplied here rather than through getLayoutResId, which returns 0.
        return R.layout.activity_select_role;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {

        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // 清理多余Activity
        CommonApplication.clearOtherActivity();
        mPresenter = new SelectRolePresenter<>();
        mPresenter.onAttach(this);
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

    @OnClick({R.id.bt_user, R.id.bt_recruit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_recruit:
                choseRole(1);
                break;
            case R.id.bt_user:
                choseRole(2);
                break;
        }
    }

    private void choseRole(int role) {
        // The phone is read from PreferenceUtils, not entered on this screen.
        mPresenter.selectRole(new SelectRoleInfo(role, PreferenceUtils.getInstance().getMasterPhone()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the user on this screen until a role is chosen. Other keys
        // get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void selectRoleSuccess(final LoginBean bean) {
        final LoginBean.DataBean data = bean.getData();
        // A response without data does nothing and leaves the user on this screen.
        if (data==null)return;
        // Only userType 1 takes the enterprise branch. Any other value, including 2, takes the
        // owner branch.
        if (data.getUserType() == 1) {
            // With an empty email, the profile is saved and the job-information form opens at
            // once, with no chat login.
            if (AndroidUtils.isEmpty(data.getEmail())) {
                PreferenceUtils.getInstance().saveEnterpriseInfo(data);
                start("/enterprise/job/information");
            } else {

                // Info is saved and navigation happens only when the login result is 0. Any other
                // result shows its message and leaves the user on this screen.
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

            }
        } else {
            if (AndroidUtils.isEmpty(data.getEmail())) {
                PreferenceUtils.getInstance().saveUserInfo(data);
                start("/owner/job/information");
            } else {
                // Works like the enterprise branch, but saves user info and opens the owner home
                // on success.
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
        if (mPresenter != null) {
            // Pairs with onAttach in initUi and drops the presenter reference.
            mPresenter.onDetach();
            mPresenter = null;
        }
    }
}
