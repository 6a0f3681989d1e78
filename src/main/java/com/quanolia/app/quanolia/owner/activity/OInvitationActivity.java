/*
 * Shows the user's invitation data: at startup the presenter fetches it, choosing the call by the
 * stored role, and success fills the screen. On success the invite URL is kept for copying, drawn
 * as an 800x800 QR image saved to a file and loaded into the image view, and the invite count and
 * money are shown. The back icon closes the page, the withdraw text opens the wallet route, and
 * the confirm button copies the invite URL to the clipboard.
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.common.utils.QRCodeUtil;
import com.quanolia.app.quanolia.owner.bean.OInvitationBean;
import com.quanolia.app.quanolia.owner.contract.OInvitationContract;
import com.quanolia.app.quanolia.owner.presenter.OInvitationPresenter;

import java.io.File;

/**
 * 业主邀请
 */
@Route(path = RoutePage.O_PAGE_INVITATION)
public class OInvitationActivity extends BaseActivity implements OInvitationContract.View {

    @BindView(R.id.tv_to_withdraw)
    TextView tvToWithdraw;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    private OInvitationPresenter<OInvitationActivity> mPresenter;

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResIdFirst() {
        return R.layout.activity_o_invitation;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        // Makes the status bar transparent over the image and switches it to dark mode.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        mPresenter = new OInvitationPresenter<>();
        mPresenter.onAttach(this);
        // Only the stored role "owner" uses the owner invite call; any other role, including none,
        // uses the employer call.
        if ("owner".equals(PreferenceUtils.getInstance().getRoleName())) {
            mPresenter.userInviteFriend();
        } else {
            mPresenter.employerInviteFriend();
        }
    }

    @Override
    protected void setListener() {

    }


    @Override
    public void networkError() {

    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Null until success runs, so the copy button does nothing before the data arrives.
     */
    String inviteUrl;

    @OnClick({R.id.tv_to_withdraw, R.id.btn_sure, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_to_withdraw:
                start("/my/wallet");
                break;
            case R.id.btn_sure:
                if (AndroidUtils.isEmpty(inviteUrl)) {
                    return;
                }
                copyStr(inviteUrl);
                break;
        }
    }

    protected void copyStr(String str) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The URL is copied as plain text with an empty label, and a toast confirms it.
        cmb.setPrimaryClip(ClipData.newPlainText("", str));
        showToast("复制成功");
    }


    /**
     * Writes the QR image for content to the file at fileRoot and returns that path when creation
     * succeeds, or "" when it fails, so callers test for emptiness.
     */
    public String getQRCode(String content, String fileRoot) {
        String path = "";
        boolean result = QRCodeUtil.createQRImage(content, 800, 800,
                null, fileRoot);
        if (result) {
            path = fileRoot;
        }
        return path;
    }

    @Override
    public void success(OInvitationBean data) {
        // A missing response or data body leaves the screen unchanged.
        if (data == null || data.getData() == null) {
            return;
        }
        OInvitationBean.DataBean dataBean = data.getData();
        // The current time in milliseconds goes into the file name, so each successful load writes
        // a new qr_ file under the app's file root.
        String fileRoot = AndroidUtils.getFileRoot(this) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
        inviteUrl = dataBean.getInviteUrl();
        String qrCode = getQRCode(dataBean.getInviteUrl(), fileRoot);
        if (!AndroidUtils.isEmpty(qrCode)) {
            Glide.with(mContext).load(qrCode).into(ivCode);
        }
        // The count is turned into a string before it is set as the text.
        tvNum.setText(dataBean.getInviteNum()+"");
        // The invite money is shown through MoneyUtils.keepTwoDecimal.
        tvPrice.setText(AndroidUtils.getText(MoneyUtils.keepTwoDecimal(dataBean.getInviteMoney())));
    }
}
