/*
 * Adds or edits one Alipay withdrawal account. A serializable "bean" extra switches to edit mode,
 * with prefilled fields and a delete button. Save and delete both open the pay-password dialog
 * first. Confirming it sends the password to the presenter, and when the check succeeds,
 * checkPayPasswordSuccess runs whichever action isDelete records. The role stored in preferences
 * picks the owner or employer endpoint for every request, and a final success callback shows a
 * toast and closes the screen.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.RoutePage;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.common.widget.dialog.PayPassWordDialog;
import com.quanolia.app.quanolia.http.ApiUrl;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.OAddAccountInfo;
import com.quanolia.app.quanolia.owner.bean.OCheckPayPasswordInfo;
import com.quanolia.app.quanolia.owner.bean.OWithdrawalAccountBean;
import com.quanolia.app.quanolia.owner.contract.OAddAccountContract;
import com.quanolia.app.quanolia.owner.presenter.OAddAccountPresenter;

/**
 * 添加/编辑提现账户（支付宝）：带 "bean" 打开时为编辑，可删除；保存和删除前都要校验支付密码
 */
@Route(path = RoutePage.O_PAGE_ADD_ACCOUNT)
public class OAddAccountActivity extends BaseTopBarActivity implements OAddAccountContract.View {

    /**
     * The same constant fills two of the arguments of each OAddAccountInfo built below.
     */
    private static final String BANK_TYPE = "支付宝";

    private EditText etName;
    private EditText etAccount;
    private OWithdrawalAccountBean.DataBean bean;
    private OAddAccountPresenter<OAddAccountActivity> mPresenter;
    private boolean isOwner;
    /**
     * 支付密码校验通过后要做的是删除还是保存
     */
    private boolean isDelete;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_account;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        showLine();
        etName = findViewById(R.id.et_name);
        etAccount = findViewById(R.id.et_account);
        // The role is read once, when the screen is created.
        isOwner = "owner".equals(PreferenceUtils.getInstance().getRoleName());
        // A missing extra gives null, which means add mode.
        bean = (OWithdrawalAccountBean.DataBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            setTopBarTitle("添加提现账户");
        } else {
            setTopBarTitle("编辑提现账户");
            etName.setText(AndroidUtils.getText(bean.getUserName()));
            etAccount.setText(AndroidUtils.getText(bean.getBankCode()));
            // The delete button appears only in edit mode, so bean is non-null whenever the delete
            // path runs.
            findViewById(R.id.btn_delete).setVisibility(View.VISIBLE);
        }
        mPresenter = new OAddAccountPresenter<>();
        mPresenter.onAttach(this);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Only saving validates the fields. A name or account that is blank after trimming is
            // rejected before any dialog opens.
            if (AndroidUtils.isEmpty(etName.getText().toString().trim())) {
                showToast("请输入真实姓名");
                return;
            }
            if (AndroidUtils.isEmpty(etAccount.getText().toString().trim())) {
                showToast("请输入支付宝账号");
                return;
            }
            // Set before the dialog opens so the success callback knows which action to run. A
            // later tap on either button overwrites it.
            isDelete = false;
            showPayPasswordDialog();
        });
        findViewById(R.id.btn_delete).setOnClickListener(v -> {
            isDelete = true;
            showPayPasswordDialog();
        });
    }

    private void showPayPasswordDialog() {
        new PayPassWordDialog.Builder(this)
                .setListener(new PayPassWordDialog.OnListener() {

                    @Override
                    public void onConfirm(String password) {
                        // Only confirming sends a request; cancelling closes the dialog without
                        // one.
                        mPresenter.checkPayPassword(isOwner ? ApiUrl.CHECK_PAY_PASSWORD : ApiUrl.EMPLOYER_CHECK_PAY_PASSWORD,
                                new OCheckPayPasswordInfo(password));
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }

    @Override
    public void checkPayPasswordSuccess(BaseBean baseBean) {
        if (isDelete) {
            mPresenter.delBank(isOwner ? ApiUrl.DEL_BANK : ApiUrl.EMPLOYER_DEL_BANK, bean.getId());
            return;
        }
        // The fields are read again at this point and are not validated a second time.
        String name = etName.getText().toString().trim();
        String account = etAccount.getText().toString().trim();
        // With a bean, its id is included so that account is updated; without one, a new account
        // is added.
        OAddAccountInfo info = bean == null ? new OAddAccountInfo(BANK_TYPE, account, name, BANK_TYPE)
                : new OAddAccountInfo(bean.getId(), BANK_TYPE, account, name, BANK_TYPE);
        mPresenter.addAccount(isOwner ? ApiUrl.ADD_ACCOUNT : ApiUrl.EMPLOYER_ADD_ACCOUNT, info);
    }

    @Override
    public void success() {
        // isDelete still holds the action chosen before the password check.
        showToast(isDelete ? "删除成功" : "保存成功");
        finish();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void networkDisconnected() {
    }

    @Override
    public void networkError() {
    }

    @Override
    protected void onRightClick(View view) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after the base teardown. Setting the presenter to null makes any second run of
        // this block skip it.
        if (mPresenter != null) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }
}
