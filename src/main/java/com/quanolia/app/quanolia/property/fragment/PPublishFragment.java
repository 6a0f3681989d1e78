/*
 * Offers two publishing buttons, online and offline, and each opens its release screen only when
 * both the person in charge and the enterprise are certified. A click records the chosen button in
 * type. If the stored statuses are not both 1, it asks the presenter for fresh user info.
 * getUserInfoSuccess saves that reply, checks the statuses again, and then either explains what is
 * missing or opens the screen chosen by type. When a release screen returns RESULT_OK, the host
 * activity switches back to its home tab.
 */
package com.quanolia.app.quanolia.property.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.base.BaseFragment;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.common.widget.dialog.AuthDialog;
import com.quanolia.app.quanolia.property.activity.PMainActivity;
import com.quanolia.app.quanolia.property.activity.PModifyPartTimeActivity;
import com.quanolia.app.quanolia.property.activity.PReleaseOnlineActivity;
import com.quanolia.app.quanolia.property.contract.PMyContract;
import com.quanolia.app.quanolia.property.presenter.PMyPresenter;

/**
 * 物业发布
 */

public class PPublishFragment extends BaseFragment implements PMyContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.bt_on_line)
    Button btOnLine;
    @BindView(R.id.bt_Offline)
    Button btOffline;
    private PMyPresenter<PPublishFragment> mPresenter;
    /**
     * One request code serves both release screens, so onActivityResult treats their results
     * alike.
     */
    private final int REQUEST_CODE_SELECT = 100;
    /**
     * Stays 0 until a button is pressed, then holds 1 for online or 2 for offline.
     * getUserInfoSuccess reads it after the network reply, so it must be set before getUserInfo is
     * called.
     */
    int type = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_p_publish;
    }

    @Override
    protected void setUp(View view) {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initUi() {
        mPresenter = new PMyPresenter();
        mPresenter.onAttach(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void networkError() {
    }

    @OnClick({R.id.bt_on_line, R.id.bt_Offline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_on_line:
                type = 1;
                PreferenceUtils preferenceUtils1 = PreferenceUtils.getInstance();
                // The stored statuses are checked first, which skips the network round trip when
                // both are already 1; otherwise the decision waits for getUserInfoSuccess.
                if (preferenceUtils1.getUserAuthStatus() == 1 && preferenceUtils1.getStatusFzr() == 1) {
                    startActivityForResult(new Intent(getActivity(), PReleaseOnlineActivity.class), REQUEST_CODE_SELECT);
                } else {
                    mPresenter.getUserInfo();
                }
                break;
            case R.id.bt_Offline:
                type = 2;
                PreferenceUtils preferenceUtils = PreferenceUtils.getInstance();
                if (preferenceUtils.getUserAuthStatus() == 1 && preferenceUtils.getStatusFzr() == 1) {
                    startActivityForResult(new Intent(getActivity(), PModifyPartTimeActivity.class), REQUEST_CODE_SELECT);
                } else {
                    mPresenter.getUserInfo();
                }
                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Cancelled results are ignored. The cast below requires the host activity to be
                // PMainActivity.
                case REQUEST_CODE_SELECT:
                    ((PMainActivity) getActivity()).switchTabHome();
                    break;
            }
        }
    }

    @Override
    public void openActivityOnTokenExpire() {

    }


    //弹出框
    private void setAuthDialog(final int type, String title, String content) {

        // The type parameter hides the field of the same name. On confirm, 1 opens
        // person-in-charge certification and any other value opens enterprise certification;
        // cancel adds nothing here.
        new AuthDialog.Builder(getActivity())
                .setContent(content)
                .setTitle(title)
                .setListener(new AuthDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String cont) {
                        if (type == 1) {
                            start("/enterprise/person/certification");
                        } else {
                            start("/enterprise/certification");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    @Override
    public void getUserInfoSuccess(LoginBean loginBean) {
        LoginBean.DataBean enterpriseInfo = loginBean.getData();
        if (enterpriseInfo == null) return;
        //保存信息
        PreferenceUtils.getInstance().saveEnterpriseInfo(enterpriseInfo);

        // The person in charge is checked before the enterprise. A status of 0 only shows a toast
        // that review is pending, while -1 or any other value opens a dialog leading to the
        // certification screen. Each of these branches returns without opening a release screen.
        int statusFzr = PreferenceUtils.getInstance().getStatusFzr();
        if (statusFzr != 1) {
            if (statusFzr == 0) {
                showToast("您的负责人认证还在审核中");
            } else if (statusFzr == -1) {
                setAuthDialog(1, "负责人认证", "您的负责人认证审核不通过,请重新填写");
            } else {
                setAuthDialog(1, "负责人认证", "您还未进行负责人认证，未保护您的账户安全和合法权益，请先进行验证");
            }
            return;
        }
        int userAuthStatus = PreferenceUtils.getInstance().getUserAuthStatus();
        if (userAuthStatus != 1) {
            if (userAuthStatus == 0) {
                showToast("您的企业认证还在审核中");
            } else if (userAuthStatus == -1) {
                setAuthDialog(2, "企业认证", "您的企业认证审核不通过,请重新填写");
            } else {
                setAuthDialog(2, "企业认证", "您还未进行企业认证，未保护您的账户安全和合法权益，请先进行验证");
            }
            return;
        }

        // Reached only when both statuses are 1. Example: pressing offline sets type 2, the
        // refresh returns both statuses as 1, and PModifyPartTimeActivity opens. Any type other
        // than 1 takes the else branch.
        if (type == 1) {
            startActivityForResult(new Intent(getActivity(), PReleaseOnlineActivity.class), REQUEST_CODE_SELECT);
        } else {
            startActivityForResult(new Intent(getActivity(), PModifyPartTimeActivity.class), REQUEST_CODE_SELECT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }
}
