/*
 * Edits the resume's self-evaluation text. initUi fills the box and the counter from the
 * "information" and "id" extras, and each text change updates the counter. The top bar's right
 * action sends the text with the id through the presenter. When the presenter reports editSuccess,
 * the sent text goes back to the caller as RESULT_OK and the screen closes.
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.owner.bean.OResumeBean;
import com.quanolia.app.quanolia.owner.bean.OResumeTypeInfo;
import com.quanolia.app.quanolia.owner.bean.OWorksBean;
import com.quanolia.app.quanolia.owner.contract.OEditResumeContract;
import com.quanolia.app.quanolia.owner.presenter.OEditResumePresenter;

/**
 * 自我评价
 */
@Route(path = RoutePage.O_SELF_EVALUATION)
public class OSelfEvaluationActivity extends BaseTopBarActivity implements OEditResumeContract.View {
    @BindView(R.id.et_feed)
    EditText etFeed;
    @BindView(R.id.tv_input_amount)
    TextView tvInputAmount;

    private OEditResumePresenter<OSelfEvaluationActivity> mPresenter;
    /**
     * Id sent with the edit. It is 0 when the extra is missing.
     */
    long id;
    /**
     * Text from the last send, kept so editSuccess returns what was saved rather than the box's
     * current contents.
     */
    String etText;

    @Override
    public void getResumeSuccess(OResumeBean oResumeBean) {

    }

    @Override
    public void getWorksSuccess(OWorksBean oWorksBean) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_o_self_evaluation;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle(getString(R.string.self_evaluation));
        setRightText(getString(R.string.sure));
        showLine();

        String information = getIntent().getStringExtra("information");
        id = getIntent().getLongExtra("id", 0);
        etFeed.setText(AndroidUtils.getText(information));
        // The counter shows the character count against 300, e.g. a 12-character text shows
        // "12/300". Null or empty text gives "0/300".
        tvInputAmount.setText(AndroidUtils.isEmpty(information) ? "0/300" : information.length() + "/300");

        mPresenter = new OEditResumePresenter<>();
        mPresenter.onAttach(this);
    }

    @OnTextChanged(value = R.id.et_feed,callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void textChanged(CharSequence text, int start, int before, int count) {
        // Applies the same counter rule as initUi on each edit.
        if(text.length() >0){
            tvInputAmount.setText(text.length() + "/300");
        }else {
            tvInputAmount.setText("0/300");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onRightClick(View view) {
        etText = etFeed.getText().toString();
        // Empty text is refused with a toast and nothing is sent.
        if (AndroidUtils.isEmpty(etText)) {
            showToast("请填写相关个人评价");
            return;
        }

        OResumeTypeInfo oResumeTypeInfo = new OResumeTypeInfo(etText, id);
        // The result comes back through editSuccess. networkError does nothing here, so the screen
        // stays open when the request fails.
        mPresenter.editResumeType(oResumeTypeInfo);
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching and clearing the presenter stops callbacks after the screen is gone.
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void editSuccess() {
        Intent intent = new Intent();
        // The text is returned under the same "information" key this screen reads on start.
        intent.putExtra("information", etText);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void networkError() {

    }
}
