/*
 * Lets a user send feedback text with up to three photos. With no photos, submit sends the text at
 * once; with photos, the presenter uploads them first, and uploadImageSuccess builds the request
 * from the stored text and the upload result. send picks the endpoint by role: "owner" goes to
 * userSubmit and every other role to submit. Picking asks for storage and camera permission, opens
 * the picker with the current choices and replaces the list with what it returns; a successful
 * submit closes the screen.
 */
package com.quanolia.app.quanolia.property.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.RoutePage;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.GlideUtil;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.ImagesUploaderResponseBean;
import com.quanolia.app.quanolia.property.bean.PFeedBackInfo;
import com.quanolia.app.quanolia.property.contract.PFeedbackContract;
import com.quanolia.app.quanolia.property.presenter.PFeedbackPresenter;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 意见反馈（两种身份共用）：文字加最多 3 张图片，图片先上传，再按身份提交到对应的反馈接口
 */
@Route(path = RoutePage.P_PAGE_FEED_BACK)
public class PFeedbackActivity extends BaseTopBarActivity implements PFeedbackContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Passed to the picker as its limit on how many photos can be chosen.
     */
    private static final int MAX_PHOTO = 3;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 2;

    private EditText etContent;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    private PFeedbackPresenter<PFeedbackActivity> mPresenter;
    /**
     * Set in submit and read later in uploadImageSuccess, so the request sends the text as it was
     * at submit time; edits made during the upload are not sent.
     */
    private String content;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("意见反馈");
        showLine();
        etContent = findViewById(R.id.et_content);
        RecyclerView rlList = findViewById(R.id.rl_list);
        rlList.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feedback_image) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Each item is a photo path string as returned by the picker.
                GlideUtil.loadRoundImage(PFeedbackActivity.this, item, helper.getView(R.id.iv_image), 5);
            }
        };
        // The add button is a footer, not a data item, so mAdapter.getData() holds only photo
        // paths and can be uploaded or passed to the picker as is.
        View add = getLayoutInflater().inflate(R.layout.item_feedback_add, rlList, false);
        add.setOnClickListener(v -> choicePhotoWrapper());
        mAdapter.setFooterView(add);
        rlList.setAdapter(mAdapter);
        mPresenter = new PFeedbackPresenter<>();
        // Attached here, and detached and dropped in onDestroy.
        mPresenter.onAttach(this);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    /**
     * EasyPermissions calls this method again once every permission under this request code is
     * granted, so the picker opens without a second tap; that is why onPermissionsGranted is
     * empty.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // The picker gets a copy of the current list, so it starts with the photos already chosen.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 已选的图片带进去，可在选择页取消，返回的是全部选中的图片
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this).maxChooseCount(MAX_PHOTO)
                    .selectedPhotos(new ArrayList<>(mAdapter.getData())).pauseOnScroll(false).build(), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            // Shows this explanation and asks for both permissions; a refusal is reported in
            // onPermissionsDenied.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    private void submit() {
        // Trimmed, so text made only of spaces counts as empty and is rejected.
        content = etContent.getText().toString().trim();
        if (AndroidUtils.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }
        // With no photos, the upload is skipped and the text is sent alone.
        if (mAdapter.getData().isEmpty()) {
            send(new PFeedBackInfo(content));
        } else {
            // With photos, they are uploaded first, and sending continues in uploadImageSuccess.
            mPresenter.uploadImage(mAdapter.getData());
        }
    }

    private void send(PFeedBackInfo info) {
        // The constant comes first, so a null role name goes to the else branch instead of
        // throwing.
        if ("owner".equals(PreferenceUtils.getInstance().getRoleName())) {
            mPresenter.userSubmit(info);
        } else {
            mPresenter.submit(info);
        }
    }

    @Override
    public void uploadImageSuccess(ImagesUploaderResponseBean bean) {
        // The upload result is passed straight into the request together with the text saved in
        // submit.
        send(new PFeedBackInfo(content, bean.getData()));
    }

    @Override
    public void success(BaseBean bean) {
        showToast("提交成功");
        // This is the only place that closes the screen.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a code other than RESULT_OK, so the current photos stay as
        // they are.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            // Replaces the list rather than adding to it, because the picker started with the
            // current photos and returns the full selection.
            mAdapter.setNewData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the annotated method when every permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            // Only the photo request is reported; after a refusal the photo list is unchanged.
            showToast("您拒绝了「图片选择」所需要的相关权限!");
        }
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
        // The null check skips the detach when no presenter is held, and setting it to null
        // afterwards stops it from being detached twice.
        if (mPresenter != null) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }
}
