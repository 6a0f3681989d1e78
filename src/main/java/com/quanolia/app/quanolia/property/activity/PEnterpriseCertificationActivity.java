/*
 * Runs the enterprise certification screen. It loads the user's stored certification data, lets
 * the user fill in company fields, pick a region from a three-level picker and choose two images
 * by camera or gallery, then uploads the images and submits everything through the presenter.
 * Picked images arrive in onActivityResult, which records a local path and clears the matching URL
 * so that image is uploaded again. Submission is a callback-driven loop: uploadIdFontPhoto uploads
 * whichever image still lacks an http URL, each presenter success callback stores the returned URL
 * and calls it again, and once both images are settled submitInfo sends the form. initUi must run
 * first, since it creates the disposable container, attaches the presenter and builds the region
 * lists.
 */
package com.quanolia.app.quanolia.property.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.AddressBean;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.GetJsonDataUtil;
import com.quanolia.app.quanolia.common.utils.LuBanCompressPhotoUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.common.utils.UiTools;
import com.quanolia.app.quanolia.owner.bean.ImagesUploaderResponseBean;
import com.quanolia.app.quanolia.property.bean.PPersonCertificationInfo;
import com.quanolia.app.quanolia.property.contract.PPersonCertificationContract;
import com.quanolia.app.quanolia.property.presenter.PPersonCertificationPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * description: 企业认证页
 */
@Route(path = RoutePage.P_PAGE_ENTERPRISE_CERTIFICATION)
public class PEnterpriseCertificationActivity extends BaseTopBarActivity implements EasyPermissions.PermissionCallbacks,
        PPersonCertificationContract.View {

    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.st_location)
    SuperTextView stLocation;
    @BindView(R.id.et_enterprise_name)
    EditText etEnterpriseName;
    @BindView(R.id.et_legal_representative)
    EditText etLegalRepresentative;
    @BindView(R.id.et_social_credit_code)
    EditText etSocialCreditCode;
    @BindView(R.id.iv_enterprise_leaders)
    ImageView ivEnterpriseLeaders;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    //动态权限申请相关
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_FRONT = 0x03;
    private static final int REQUEST_CODE_CHOOSE_PHOTO_CARD_FRONT = 0x04;
    /**
     * Camera and gallery results arrive under these codes. Camera shots then pass through a
     * preview screen whose result comes back under RC_PREVIEW or RC_PREVIEW_BACK.
     */
    private static final int RESULT_CODE_TAKE_PHOTO_CARD_FRONT = 0x05;
    private static final int RESULT_CODE_CHOOSE_PHOTO_CARD_FONT = 0x06;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_BACK = 0x07;
    private static final int REQUEST_CODE_CHOOSE_PHOTO_CARD_BACK = 0x08;
    private static final int RESULT_CODE_TAKE_PHOTO_CARD_BACK = 0x09;
    private static final int RESULT_CODE_CHOOSE_PHOTO_CARD_BACK = 0x0A;
    private static final int RC_PREVIEW_BACK = 0x0B;

    /**
     * Holds the camera output file between launching the camera and reading getCameraFilePath in
     * setPreview. It is replaced on each camera launch and saved across state loss.
     */
    private BGAPhotoHelper mPhotoHelper;
    /**
     * An empty value, or one that does not start with http, means the matching local image still
     * has to be uploaded. Picking a new picture resets it to empty.
     */
    private String idCardFontUrl;//营业执照URL
    private String idCardBackUrl;//第二张图片URL
    /**
     * Set by the picker or the preview result, or copied from stored data, in which case it equals
     * the URL.
     */
    private String idCardFont;//营业执照本地路径
    private String idCardBack;//第二张图片本地路径
    private static final int RC_PREVIEW = 0x02;
    /**
     * Created in initUi and disposed in onDestroy. It is handed to every compression so pending
     * work ends with the screen.
     */
    CompositeDisposable mDisposable;
    //city数据
    private List<AddressBean> options1Items = new ArrayList<>();
    /**
     * Indexed by province, then city, in parallel with options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Indexed by province, then city, then area. Its per-province lists line up with
     * options2Items.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    //地址选择
    private String province;
    /**
     * Set either by the picker or by setAuthInfo from stored data. Only province is checked before
     * submitting.
     */
    private String city;
    private String area;
    /**
     * Attached in initUi and detached and nulled in onDestroy.
     */
    private PPersonCertificationPresenter<PEnterpriseCertificationActivity> mPresenter;

    /**
     * Checks the fields in a fixed order and shows a toast for the first one that is empty. Only
     * the first image is required; the second is optional. When every check passes, the
     * upload-then-submit loop starts.
     */
    @Override
    protected void onRightClick(View view) {
        String enterpriseName = etEnterpriseName.getText().toString();
        String legalRepresentative = etLegalRepresentative.getText().toString();
        String socialCreditCode = etSocialCreditCode.getText().toString();
        String detailedAddress = etDetailedAddress.getText().toString();
        if (AndroidUtils.isEmpty(enterpriseName)) {
            showToast("请输入企业名称");
            return;
        }
        if (AndroidUtils.isEmpty(legalRepresentative)) {
            showToast("请输入法人代表");
            return;
        }
        if (AndroidUtils.isEmpty(socialCreditCode)) {
            showToast("请输入信用代码");
            return;
        }
        if (AndroidUtils.isEmpty(province)) {
            showToast("请选择所在地区");
            return;
        }
        if (AndroidUtils.isEmpty(detailedAddress)) {
            showToast("请输入地址");
            return;
        }
        if (AndroidUtils.isEmpty(idCardFont)) {
            showToast("请上传营业执照");
            return;
        }
        uploadIdFontPhoto();
    }

    @OnClick({R.id.iv_business_license, R.id.iv_enterprise_leaders, R.id.st_location})
    public void onViewClicked(View view) {
        // The keyboard is hidden before each dialog or picker opens so it does not cover it.
        switch (view.getId()) {
            //企业营业执照
            case R.id.iv_business_license:
                hideKeyboard();
                choseIdCardFont();
                break;
            case R.id.iv_enterprise_leaders:
                hideKeyboard();
                choseIdCardBack();
                break;
            case R.id.st_location:
                hideKeyboard();
                choseNativePlace();
                break;
        }
    }

    /**
     * 上传第一张照片  判断本地图片路径
     */
    private void uploadIdFontPhoto() {
        // A value without an http prefix means the first image is still local. It is compressed
        // and uploaded here, and uploadIdCardFontPhotoSuccess re-enters this method with the URL
        // set.
        if (!idCardFontUrl.startsWith("http")) {
            LuBanCompressPhotoUtils luBanCompressPhotoUtils = new LuBanCompressPhotoUtils();
            luBanCompressPhotoUtils.CompressPhoto(PEnterpriseCertificationActivity.this, idCardFont, mDisposable, new LuBanCompressPhotoUtils.CompressCallBack() {
                @Override
                public void success(List<String> local_paths_list) {
                    // An empty compression result uploads nothing, so the loop stops here without
                    // submitting.
                    if (local_paths_list.size() != 0 && !AndroidUtils.isEmpty(local_paths_list.get(0))) {
                        mPresenter.uploadIdCardFontPhoto(local_paths_list.get(0));
                    }
                }
            });
        } else {
            //没有第二张图片或已上传过时直接提交
            if (AndroidUtils.isEmpty(idCardBack) || idCardBackUrl.startsWith("http")) {
                // Sends the form as soon as the first image has a URL and the second needs no
                // upload.
                submitInfo();
                return;
            }
            // Otherwise the second image is compressed and uploaded. uploadIdCardBackPhotoSuccess
            // stores its URL and calls back here, which then reaches submitInfo.
            LuBanCompressPhotoUtils luBanCompressPhotoUtils = new LuBanCompressPhotoUtils();
            luBanCompressPhotoUtils.CompressPhoto(PEnterpriseCertificationActivity.this, idCardBack, mDisposable, new LuBanCompressPhotoUtils.CompressCallBack() {
                @Override
                public void success(List<String> local_paths_list) {
                    if (local_paths_list.size() != 0 && !AndroidUtils.isEmpty(local_paths_list.get(0))) {
                        mPresenter.uploadIdCardBackPhoto(local_paths_list.get(0));
                    }
                }
            });
        }
    }


    /**
     * 提交信息
     */
    private void submitInfo() {
        // Re-reads the fields at submit time rather than using the values checked in onRightClick,
        // so edits made while uploads ran are sent. Both image arguments are the uploaded URLs,
        // not the local paths.
        String enterpriseName = etEnterpriseName.getText().toString();
        String legalRepresentative = etLegalRepresentative.getText().toString();
        String socialCreditCode = etSocialCreditCode.getText().toString();
        String detailedAddress = etDetailedAddress.getText().toString();
        PPersonCertificationInfo pPersonCertificationInfo = new PPersonCertificationInfo(enterpriseName, legalRepresentative, socialCreditCode,
                detailedAddress, idCardFontUrl, idCardBackUrl, province, city, area);
        // On success the presenter calls submitAuthInfoSuccess, which closes the screen.
        mPresenter.submitAuthInfo(pPersonCertificationInfo);
    }

    /**
     * 弹出弹窗选择图片
     */
    final String[] items = new String[]{"拍照", "相册"};

    /**
     * 选择正面图片
     */
    private void choseIdCardFont() {
        // The choice is matched by label text: the camera label opens the camera, and any other
        // entry opens the gallery.
        UiTools.showListDialog(PEnterpriseCertificationActivity.this, 0, items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (items[which].equals("拍照")) {
                    takeIdCardFontPhoto();
                } else {
                    choiceIdCardFontPhotoWrapper();
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the helper's camera file path so a result that arrives after the activity is
        // recreated can still be previewed.
        BGAPhotoHelper.onSaveInstanceState(mPhotoHelper, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After recreation the helper may be null, so one is built on the same take_photo
        // directory before its saved state is restored. setPreview depends on that restored camera
        // path.
        if (mPhotoHelper == null) {
            mPhotoHelper = new BGAPhotoHelper(new File(Environment.getExternalStorageDirectory(), "take_photo"));
        }
        BGAPhotoHelper.onRestoreInstanceState(mPhotoHelper, savedInstanceState);
    }

    /**
     * 拍照
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_FRONT)
    private void takeIdCardFontPhoto() {
        // Both storage and camera access are requested, whichever source the user picked.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(PEnterpriseCertificationActivity.this, perms)) {
            try {
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "take_photo");
                // A fresh helper is made for each shot, so the path read later belongs to this
                // shot.
                mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
                startActivityForResult(mPhotoHelper.getTakePhotoIntent(), RESULT_CODE_TAKE_PHOTO_CARD_FRONT);
            } catch (Exception e) {
                // Any failure while building or starting the camera intent ends in the library's
                // crop-not-supported message.
                showToast(R.string.bga_pp_not_support_crop);
            }
        } else {
            // Without the permissions, EasyPermissions asks with this rationale. On grant, the
            // @AfterPermissionGranted annotation calls this method again under the same code.
            EasyPermissions.requestPermissions(PEnterpriseCertificationActivity.this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_FRONT, perms);
        }

    }

    /**
     * 选择照片
     */
    @AfterPermissionGranted(REQUEST_CODE_CHOOSE_PHOTO_CARD_FRONT)
    private void choiceIdCardFontPhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Opens the gallery picker limited to a single image with nothing preselected. Its
            // result is read under RESULT_CODE_CHOOSE_PHOTO_CARD_FONT.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                            .maxChooseCount(1)          //设置最大选择图片数目
                            .selectedPhotos(null)      //当前已选中的图片路径集合
                            .pauseOnScroll(false)    //滚动列表时是否暂停加载图片
                            .build(),
                    RESULT_CODE_CHOOSE_PHOTO_CARD_FONT);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_CHOOSE_PHOTO_CARD_FRONT, perms);
        }
    }

    /**
     * 选择图片
     */
    private void choseIdCardBack() {
        // Same flow as choseIdCardFont, but it routes to the second image's camera and gallery
        // methods.
        UiTools.showListDialog(PEnterpriseCertificationActivity.this, 0, items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (items[which].equals("拍照")) {
                    takeIdCardBackPhoto();
                } else {
                    choiceIdCardBackPhotoWrapper();
                }
            }
        });
    }

    /**
     * 拍照
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_BACK)
    private void takeIdCardBackPhoto() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(PEnterpriseCertificationActivity.this, perms)) {
            try {
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "take_photo");
                mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
                // The back-image request code keeps this shot apart from the front one when the
                // result arrives.
                startActivityForResult(mPhotoHelper.getTakePhotoIntent(), RESULT_CODE_TAKE_PHOTO_CARD_BACK);
            } catch (Exception e) {
                showToast(R.string.bga_pp_not_support_crop);
            }
        } else {
            EasyPermissions.requestPermissions(PEnterpriseCertificationActivity.this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_BACK, perms);
        }

    }

    /**
     * 选择照片
     */
    @AfterPermissionGranted(REQUEST_CODE_CHOOSE_PHOTO_CARD_BACK)
    private void choiceIdCardBackPhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(PEnterpriseCertificationActivity.this, perms)) {
            // Same single-image picker as for the front, returning under the back-image code.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                            .maxChooseCount(1)          //设置最大选择图片数目
                            .selectedPhotos(null)      //当前已选中的图片路径集合
                            .pauseOnScroll(false)    //滚动列表时是否暂停加载图片
                            .build(),
                    RESULT_CODE_CHOOSE_PHOTO_CARD_BACK);
        } else {
            EasyPermissions.requestPermissions(PEnterpriseCertificationActivity.this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_CHOOSE_PHOTO_CARD_BACK, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to EasyPermissions, which then calls the callbacks below and
        // reruns annotated methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, PEnterpriseCertificationActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Covers the four photo-related request codes, front and back, for both camera and
        // gallery.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_CARD_FRONT ||
                requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_FRONT ||
                requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_BACK ||
                requestCode == REQUEST_CODE_CHOOSE_PHOTO_CARD_BACK
        ) {
            showToast("您拒绝了「图片选择」所需要的相关权限!");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, gallery or preview result is ignored, so the earlier selection and
        // URL stay as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // A camera shot is not recorded yet. It first opens a preview, and only an accepted
            // preview under RC_PREVIEW stores the path.
            case RESULT_CODE_TAKE_PHOTO_CARD_FRONT:
                setPreview(RC_PREVIEW);
                break;
            case RESULT_CODE_CHOOSE_PHOTO_CARD_FONT:
                if (isHasPhotos(data)) {
                    // A gallery result carries the chosen path directly, and only the first entry
                    // is used.
                    idCardFont = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
                    // Clearing the URL makes uploadIdFontPhoto treat the image as local and upload
                    // it again.
                    idCardFontUrl = "";
                    loadCardImage(data, ivBusinessLicense);
                }
                break;
            case RESULT_CODE_TAKE_PHOTO_CARD_BACK:
                setPreview(RC_PREVIEW_BACK);
                break;
            case RESULT_CODE_CHOOSE_PHOTO_CARD_BACK:
                if (isHasPhotos(data)) {
                    idCardBack = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
                    idCardBackUrl = "";
                    loadCardImage(data, ivEnterpriseLeaders);
                }
                break;
            // Accepted previews are routed by request code: type 1 fills the first image and type
            // 2 the second.
            case RC_PREVIEW:
                loadPreview(ivBusinessLicense, data, 1);
                break;
            case RC_PREVIEW_BACK:
                loadPreview(ivEnterpriseLeaders, data, 2);
                break;
        }
    }

    /**
     * Handles a preview result. Type 1 sets the business licence fields and type 2 the second
     * image; any other type only shows the picture.
     */
    private void loadPreview(ImageView imageView, Intent data, int type) {
        if (BGAPhotoPickerPreviewActivity.getIsFromTakePhoto(data)) {
            // For camera shots the helper refreshes the device gallery so the new file is listed
            // there.
            mPhotoHelper.refreshGallery();
        }
        if (isHasPhotos(data)) {
            if (type == 1) {
                idCardFont = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
                idCardFontUrl = "";
            } else if (type == 2) {
                idCardBack = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
                idCardBackUrl = "";
            }
            loadCardImage(data, imageView);
        }
    }

    private void setPreview(int requestCode) {
        // The single camera file is both the previewed and the preselected photo, so accepting the
        // preview returns that same path.
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(mPhotoHelper.getCameraFilePath()));
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(PEnterpriseCertificationActivity.this)
                        .isFromTakePhoto(true)
                        .maxChooseCount(1)
                        .previewPhotos(photos) //当前预览的图片路径集合
                        .selectedPhotos(photos)//已选中的图片路径集合
                        .currentPosition(0)   //默认预览的图片索引
                        .build(),
                requestCode);
    }

    /**
     * 判断图片张数是否有一张
     */
    private boolean isHasPhotos(Intent intent) {
        // A null intent counts as no photos, which guards the getSelectedPhotos calls that follow.
        if (intent == null) {
            return false;
        }
        ArrayList<String> list = BGAPhotoPickerActivity.getSelectedPhotos(intent);
        // True unless AndroidUtils.checkListNull flags the returned selection list.
        return !AndroidUtils.checkListNull(list);
    }

    /**
     * 将选择的图片进行展示
     */
    private void loadCardImage(Intent data, ImageView imageView) {
        // Only the first selected path is shown, matching the single-image limit of every picker
        // here.
        ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
        Glide.with(PEnterpriseCertificationActivity.this)
                .load(photos.get(0))
                .into(imageView);
    }

    /**
     * 提交信息成功
     */
    @Override
    public void submitAuthInfoSuccess() {
        // Called after the presenter reports a successful submission.
        finish();
    }

    /**
     * 上传正面图片成功
     */
    @Override
    public void uploadIdCardFontPhotoSuccess(ImagesUploaderResponseBean response) {
        // Once the URL starts with http, the next pass through uploadIdFontPhoto moves on to the
        // second image or submits.
        idCardFontUrl = response.getData();
        uploadIdFontPhoto();
    }

    /**
     * 上传反面图片成功
     */
    @Override
    public void uploadIdCardBackPhotoSuccess(ImagesUploaderResponseBean response) {
        // Once the second URL starts with http, the next pass through uploadIdFontPhoto goes
        // straight to submitInfo.
        idCardBackUrl = response.getData();
        uploadIdFontPhoto();
    }

    /**
     * 获取个人信息成功
     */
    @Override
    public void getUserInfoSuccess(LoginBean response) {
        // Without data nothing is stored, the form stays as laid out, and no confirm text is set.
        LoginBean.DataBean data = response.getData();
        if (data == null) {
            return;
        }
        // The data is saved before the status is read, because getUserAuthStatus reads it back
        // from preferences.
        PreferenceUtils.getInstance().saveEnterpriseInfo(data);
        int authStatus = PreferenceUtils.getInstance().getUserAuthStatus();
        //状态为0或1时设置成不可编辑
        if (authStatus == 0 || authStatus == 1) {
            // For status 0 or 1 every input is locked and the stored data is shown read-only. No
            // confirm text is set in this branch.
            setEnabledEditText(etEnterpriseName);
            setEnabledEditText(etDetailedAddress);
            setEnabledEditText(etLegalRepresentative);
            setEnabledEditText(etSocialCreditCode);
            setEnableView(ivBusinessLicense);
            setEnableView(ivEnterpriseLeaders);
            setEnableView(stLocation);
            setAuthInfo();
        } else {
            //可编辑，状态为-1时回填已有数据
            setRightText(getString(R.string.sure));
            // For status -1 the stored data is filled in and can be edited. Other statuses start
            // from an empty form.
            if (authStatus == -1) {
                setAuthInfo();
            }
        }
    }

    private void setAuthInfo() {
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance();
        // Each stored text value passes through AndroidUtils.getText before it is shown.
        etEnterpriseName.setText(AndroidUtils.getText(preferenceUtils.getUnitName()));
        etDetailedAddress.setText(AndroidUtils.getText(preferenceUtils.getAddress()));
        etLegalRepresentative.setText(AndroidUtils.getText(preferenceUtils.getUnitFr()));
        etSocialCreditCode.setText(AndroidUtils.getText(preferenceUtils.getCreditCode()));
        this.province = preferenceUtils.getProvince();
        this.city = preferenceUtils.getCity();
        this.area = preferenceUtils.getArea();
        // Builds the same province-city-area display text, joined by hyphens, that the picker
        // writes.
        String areaCode = province + "-" + city + "-" + area;
        stLocation.setCenterString(areaCode);
        stLocation.getCenterTextView().setTextColor(getResources().getColor(R.color.black));
        if (!AndroidUtils.isEmpty(preferenceUtils.getBusinessLicense())) {
            // Both the path and the URL get the stored value. If it starts with http,
            // uploadIdFontPhoto skips re-uploading it.
            idCardFont = preferenceUtils.getBusinessLicense();
            idCardFontUrl = preferenceUtils.getBusinessLicense();
            Glide.with(PEnterpriseCertificationActivity.this)
                    .load(preferenceUtils.getBusinessLicense())
                    .into(ivBusinessLicense);
        }
        if (!AndroidUtils.isEmpty(preferenceUtils.getQymtPic())) {
            // Handled the same way as the licence, so an unchanged stored second image is
            // submitted by its URL.
            idCardBack = preferenceUtils.getQymtPic();
            idCardBackUrl = preferenceUtils.getQymtPic();
            Glide.with(PEnterpriseCertificationActivity.this)
                    .load(preferenceUtils.getQymtPic())
                    .into(ivEnterpriseLeaders);
        }
    }

    private void setEnableView(View view) {
        view.setClickable(false);
        view.setFocusable(false);
    }

    private void setEnabledEditText(EditText editText) {
        // Disabling the field and removing its focus keeps the keyboard from opening on locked
        // text.
        editText.setEnabled(false);
        editText.setFocusable(false);
    }

    @Override
    public void networkError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends any pending compression so its callback cannot reach the presenter after the screen
        // is gone.
        mDisposable.dispose();
        if (mPresenter != null) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_p_enterprise_certification;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle(R.string.enterprise_certification_details);
        showLine();
        // The order matters: the disposable and presenter must exist before getUserInfo can
        // return, and initJsonData fills the lists that choseNativePlace reads.
        mDisposable = new CompositeDisposable();
        mPresenter = new PPersonCertificationPresenter<>();
        mPresenter.onAttach(this);
        initJsonData();
        // The answer arrives in getUserInfoSuccess, which decides whether the form is editable.
        mPresenter.getUserInfo();
    }

    @Override
    protected void networkDisconnected() {

    }

    /**
     * 初始化省市区数据  数据源
     */
    public void initJsonData() {//解析数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        // Reads address.json from assets as one string before parsing it into province beans.
        String JsonData = getJsonDataUtil.getJson(getApplicationContext(), "address.json");//获取assets目录下的json文件数据

        ArrayList<AddressBean> jsonBean = getJsonDataUtil.parseAddressData(JsonData);//转成实体
        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // Builds the three parallel picker lists. Each province adds exactly one city list and one
        // area-list collection, so all three stay index-aligned.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getChildren().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                List<AddressBean.ChildrenBeanX.ChildrenBean> city_childrenList = jsonBean.get(i).getChildren().get(c).getChildren();
                // A city without districts gets a single empty entry. For example, a province with
                // 3 cities, one of them without districts, still yields 3 area lists, and the
                // empty one has size 1, so index 0 still resolves.
                if (city_childrenList == null || city_childrenList.size() == 0) {
                    city_AreaList.add("");
                    province_AreaList.add(city_AreaList);
                    continue;
                }
                for (int d = 0; d < city_childrenList.size(); d++) {//该城市对应地区所有数据
                    String AreaName = city_childrenList.get(d).getName();

                    city_AreaList.add(AreaName);//添加该城市所有地区数据
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }

    /**
     * 选择所在地区弹窗
     */
    public void choseNativePlace() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = "";
                // Each level falls back to an empty string when its list is empty, so the display
                // text never fails on a missing level.
                if (options1Items.size() > 0) {
                    province = options1Items.get(options1).getPickerViewText();
                }

                String city = "";
                if (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0) {
                    // The city is read from options2Items at the selected province and city
                    // positions.
                    city = options2Items.get(options1).get(options2);
                }

                String area = "";
                if (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0) {
                    area = options3Items.get(options1).get(options2).get(options3);
                }
                // A one-character city name is replaced with "市辖区" before it is stored.
                if (city.length() == 1) {
                    city = "市辖区";
                }
                // The last character of the area is swapped for "区". For example, "番禺县" becomes
                // "番禺区" and "天河区" stays the same. A city without districts keeps an empty area.
                if (!area.isEmpty()) area = area.substring(0, area.length() - 1) + "区";
                // The outer fields are named explicitly because the local variables above shadow
                // them.
                PEnterpriseCertificationActivity.this.province = province;
                PEnterpriseCertificationActivity.this.city = city;
                PEnterpriseCertificationActivity.this.area = area;
                String areaCode = province + "-" + city + "-" + area;
                stLocation.setCenterString(areaCode);
                stLocation.getCenterTextView().setTextColor(getResources().getColor(R.color.black));
                AddressBean longAreaBean = options1Items.get(options1);
            }
        }).setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.gray_8a))
                .setSubmitColor(getResources().getColor(R.color.font_red))
                .build();

        // The three lists are passed in their parallel order, which the picker uses to map its
        // three selected positions back to names.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }
}
