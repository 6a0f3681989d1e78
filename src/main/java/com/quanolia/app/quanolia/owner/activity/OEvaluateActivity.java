/*
 * Rating screen after a job, collecting a star score, a text and up to nine photos shown in a
 * four-column grid. On submit with no photos, it posts at once with an empty image string.
 * Otherwise the presenter uploads the photos first, and uploadImageSuccess() passes the returned
 * data string into the same submit(). Whether the intent carries "jobId" decides both the endpoint
 * and the OEvaluateInfo constructor used. On success the screen returns RESULT_OK and closes.
 */
package com.quanolia.app.quanolia.owner.activity;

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
import com.quanolia.app.quanolia.common.utils.GlideUtil;
import com.quanolia.app.quanolia.common.widget.RatingBar;
import com.quanolia.app.quanolia.http.ApiUrl;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.ImagesUploaderResponseBean;
import com.quanolia.app.quanolia.owner.bean.OEvaluateInfo;
import com.quanolia.app.quanolia.owner.contract.OEvaluateContract;
import com.quanolia.app.quanolia.owner.presenter.OEvaluatePresenter;

import java.util.ArrayList;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 评价: a score, a text and photos after a settled job. The job seeker opens it with the sign-up's
 * "id" and rates the employer; the employer opens it with "jobId", "recruitId" and "mId" and rates
 * the worker. Each side posts to its own path.
 */
@Route(path = RoutePage.O_PAGE_EVALUATE)
public class OEvaluateActivity extends BaseTopBarActivity implements OEvaluateContract.View {

    /**
     * Matches the picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 0;
    private OEvaluatePresenter<OEvaluateActivity> mPresenter;
    private RatingBar rtbRating;
    private EditText etFeed;
    /**
     * Its data list of photo paths is both what is displayed and what is uploaded on submit.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mPhotoAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("评价");
        rtbRating = findViewById(R.id.rtbRating);
        etFeed = findViewById(R.id.et_feed);
        RecyclerView rvPhoto = findViewById(R.id.rv_photo);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        mPhotoAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_evaluate_photo) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                GlideUtil.loadRoundImage(mContext, item, helper.getView(R.id.iv_photo), 5);
            }
        };
        rvPhoto.setAdapter(mPhotoAdapter);
        mPresenter = new OEvaluatePresenter<>();
        mPresenter.onAttach(this);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.tv_add_photo).setOnClickListener(v -> choicePhotoWrapper());
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // An empty list skips the upload entirely, and submit then sends "" as the image
            // field.
            if (mPhotoAdapter.getData().isEmpty()) {
                submit("");
            } else {
                mPresenter.uploadImage(mPhotoAdapter.getData());
            }
        });
    }

    /**
     * When the permission is missing it only requests it. Once granted, EasyPermissions calls this
     * method again, so the picker opens without another tap.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Passes the current selection in, so the picker starts from it and its result
            // replaces the list. The total stays at nine or fewer.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(9)
                    .selectedPhotos(new ArrayList<>(mPhotoAdapter.getData()))
                    .pauseOnScroll(false)
                    .build();
            startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要访问设备上的照片",
                    REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what lets it invoke the annotated method
        // after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request code leaves the current photos unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            mPhotoAdapter.setNewData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        }
    }

    /**
     * imgs is either empty or the upload's data string. The text is trimmed but may be empty,
     * since nothing is validated before posting.
     */
    private void submit(String imgs) {
        String content = etFeed.getText().toString().trim();
        if (getIntent().hasExtra("jobId")) {
            // type 1: rated by the employer
            mPresenter.submit(ApiUrl.ADD_EMPLOYER_EVALUATE, new OEvaluateInfo(getIntent().getLongExtra("jobId", 0), content,
                    rtbRating.getStar(), imgs, getIntent().getLongExtra("recruitId", 0), getIntent().getLongExtra("mId", 0), 1));
        } else {
            // Ids missing from the intent default to 0 in both branches.
            mPresenter.submit(ApiUrl.ADD_EVALUATE, new OEvaluateInfo(getIntent().getLongExtra("id", 0), content, rtbRating.getStar(), imgs));
        }
    }

    @Override
    public void uploadImageSuccess(ImagesUploaderResponseBean body) {
        // The upload's data string is forwarded unchanged as the image field of the evaluation.
        submit(body.getData());
    }

    @Override
    public void success(BaseBean bean) {
        showToast("评价成功");
        // RESULT_OK tells the calling screen that an evaluation was stored.
        setResult(RESULT_OK);
        finish();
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
    protected void initData() {

    }

    @Override
    protected void onRightClick(View view) {

    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {

    }
}
