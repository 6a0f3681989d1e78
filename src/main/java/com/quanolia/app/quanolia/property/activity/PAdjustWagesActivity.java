/*
 * Shows one salary record passed in the launching intent and lets the user file a deduction
 * request with an amount, an explanation and one of two mutually exclusive checkbox options.
 * initUi reads the record, fills the labels and attaches the presenter; a missing record closes
 * the screen before the presenter exists, which is why onDestroy checks for null. A text watcher
 * keeps the amount to at most one dot and two fractional digits. submit validates both inputs,
 * builds a PAdjustWagesInfo and hands it to the presenter, whose success callback confirms and
 * closes the screen.
 */
package com.quanolia.app.quanolia.property.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.bean.PAdjustWagesInfo;
import com.quanolia.app.quanolia.property.bean.PSalaryDetailsBean;
import com.quanolia.app.quanolia.property.contract.PAdjustWagesContract;
import com.quanolia.app.quanolia.property.presenter.PAdjustWagesPresenter;

/**
 * describe 申请平台处理（工资扣减）
 */
@Route(path = RoutePage.P_PAGE_ADJUST_WAGES)
public class PAdjustWagesActivity extends BaseTopBarActivity implements PAdjustWagesContract.View {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.st_wages_payable)
    SuperTextView stWagesPayable;
    @BindView(R.id.st_base_pay)
    SuperTextView stBasePay;
    @BindView(R.id.st_deduction_of_wages)
    SuperTextView stDeductionOfWages;
    @BindView(R.id.cb_job_online)
    CheckBox cbJobOnline;
    @BindView(R.id.cb_job_offline)
    CheckBox cbJobOffline;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_details)
    EditText etDetails;

    /**
     * Salary record from the intent extra "bean"; set in initUi and read again by submit for its
     * id.
     */
    PSalaryDetailsBean.DataBean bean;

    /**
     * Created only after a record is found, so it stays null if initUi finishes early.
     */
    PAdjustWagesPresenter<PAdjustWagesActivity> mPresenter;

    /**
     * 文本的内容改变之后的监听，动态的进行修改文本内容
     *
     * @param editable
     */
    @OnTextChanged(value = R.id.et_price, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterNameTextChanged(Editable editable) {

        /**
         * 判断默认情况下的输入框的内容，当内容的长度只有一位而且是"."的不能设置成功
         */
        if (editable.length() == 1 && editable.toString().equals(".")) {
            etPrice.setText("");
        }

        /**
         * 如果输入框已经存在[.]，再输入时将之后输入的删除
         */
        if (editable.length() > 1) {
            // A second dot is found by searching again past the first one; e.g. "1.2." finds index
            // 3, so the last character is dropped and the cursor moved to the end. setText fires
            // this watcher again with the shortened text.
            if (etPrice.getText().toString().indexOf(".") >= 0) {
                if (etPrice.getText().toString().indexOf(".", etPrice.getText().toString().indexOf(".") + 1) > 0) {
                    etPrice.setText(etPrice.getText().toString().substring(0, etPrice.getText().toString().length() - 1));
                    etPrice.setSelection(etPrice.getText().toString().length());
                }
            }
        }

        // 获取输入框内容
        String temp = editable.toString();

        // 查找小数点的位置
        int posDot = temp.indexOf(".");

        /**
         * 判断是否是在小数点之后输入的,只有判断了小数点之后的条件这个才会有效

         */
        if (posDot <= 0) return;

        /**
         * 判断小数点之后的内容是否大于2位，最多保留小数点之后2位

         */
        if (temp.length() - posDot - 1 > 2) {
            // Example: "12.345" has posDot 2 and three fractional digits, so index 5 is removed,
            // leaving "12.34". Deleting from the Editable fires the watcher again, so a longer
            // tail is trimmed one character per call. Trimming only runs when the dot is past
            // index 0.
            editable.delete(posDot + 3, posDot + 4);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_p_adjust_wages;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("申请平台处理");
        showLine();

        // Without this extra the screen has nothing to show or submit, so it closes and skips the
        // rest of setup.
        bean = (PSalaryDetailsBean.DataBean) getIntent().getSerializableExtra("bean");

        if (bean == null) {
            finish();
            return;
        }

        tvName.setText(AndroidUtils.getText(bean.getTitie()));
        tvDate.setText(AndroidUtils.getText(bean.getWorkTime()));

        // An empty sign-in or sign-out time is shown as "未签", so a missing sign-out ends the label
        // with "至未签".
        String signIn = AndroidUtils.isEmpty(bean.getSignInTime()) ? "未签" : bean.getSignInTime();
        String signOut = AndroidUtils.isEmpty(bean.getSignOutTime()) ? "未签" : bean.getSignOutTime();


        tvTime.setText(signIn + "至" + signOut);
        stWagesPayable.setRightString(" ￥" + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(bean.getRealMoney())));
        stBasePay.setRightString(" ￥" + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(bean.getPrice())));
        stDeductionOfWages.setRightString(" ￥" + AndroidUtils.getText(MoneyUtils.keepTwoDecimal(bean.getJianMoney())));

        mPresenter = new PAdjustWagesPresenter<>();
        mPresenter.onAttach(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onRightClick(View v) {

    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches and drops the presenter; the null check covers the early finish in initUi.
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    @Override
    public void networkError() {

    }

    @Override
    public void editJobWantSuccess(BaseBean baseBean) {
        showToast("提交成功");
        finish();
    }

    @OnClick({R.id.cb_job_online, R.id.cb_job_offline, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_job_online:
                // The box has already toggled itself when this runs, so forcing both states keeps
                // exactly one of the pair checked, even when the checked one is clicked again.
                cbJobOnline.setChecked(true);
                cbJobOffline.setChecked(false);
                break;
            case R.id.cb_job_offline:
                cbJobOnline.setChecked(false);
                cbJobOffline.setChecked(true);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {

        // taxNumber holds the explanation and email holds the amount; the amount is checked first,
        // so with both empty only the amount prompt appears.
        String taxNumber = etDetails.getText().toString();
        String email = etPrice.getText().toString();


        if (AndroidUtils.isEmpty(email)) {
            showToast("请输入扣减金额");
            return;
        }

        if (AndroidUtils.isEmpty(taxNumber)) {
            showToast("请输入扣减说明");
            return;
        }

        // The amount is sent as the raw field text, and the boolean records whether cbJobOnline is
        // checked.
        PAdjustWagesInfo info = new PAdjustWagesInfo(bean.getId(), email, taxNumber, cbJobOnline.isChecked());

        mPresenter.editJobWant(info);
    }
}
