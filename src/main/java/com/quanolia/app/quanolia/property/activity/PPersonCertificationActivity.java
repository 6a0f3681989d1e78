/*
 * Lets the user enter a name and ID number and attach front and back ID card images, then submits
 * them through the presenter. On start, getUserInfo's result decides whether the form is editable
 * and is prefilled from PreferenceUtils. Each image is taken with the camera (then confirmed in a
 * preview screen) or picked from the gallery, behind EasyPermissions checks. Results return to
 * onActivityResult keyed by request code, which stores a local path and clears the matching remote
 * URL. Submitting runs a chain through uploadIdFontPhoto: it compresses and uploads the front,
 * then the back, re-entering from each upload callback, and finally posts the form.
 */
package com.quanolia.app.quanolia.property.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.Manifest;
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

import com.bumptech.glide.Glide;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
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
 * Describe:个人认证信息
 */
@Route(path = RoutePage.P_PAGE_PERSON_CERTIFICATION)
public class PPersonCertificationActivity extends BaseTopBarActivity implements EasyPermissions.PermissionCallbacks, PPersonCertificationContract.View {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.iv_auth_idcard_positive)
    ImageView ivAuthIdcardPositive;
    @BindView(R.id.iv_auth_idcard_back)
    ImageView ivAuthIdcardBack;
    /**
     * Created fresh for each camera capture and kept so that setPreview can read the captured file
     * path after the camera returns; it is saved and restored across activity recreation.
     */
    private BGAPhotoHelper mPhotoHelper;
    /**
     * 身份证正反面路径
     */
    private String idCardFont;
    /**
     * Hold the image currently shown for each side: either a local file path or, when prefilled
     * from preferences, the remote URL itself.
     */
    private String idCardBack;
    /**
     * 身份证正反面网络路径
     */
    private String idCardFontUrl;
    /**
     * Remote URL for each side; set to "" whenever a new local image is chosen, so the upload
     * chain sees a value not starting with "http" and uploads that side again.
     */
    private String idCardBackUrl;
    /**
     * Dialog labels; the choose methods compare the tapped label against "拍照" to decide between
     * camera and gallery.
     */
    final String[] items = {"拍照", "相册"};
    /**
     * 身份证图片相关
     */
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_FRONT = 3;
    /**
     * All request codes share the switch in onActivityResult and the permission callbacks, so each
     * value must be distinct; RC_PREVIEW (2) and RC_PREVIEW_BACK (11) sit outside the 3–10 block.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO_CARD_FRONT = 4;
    private static final int RESULT_CODE_TAKE_PHOTO_CARD_FRONT = 5;
    private static final int RESULT_CODE_CHOOSE_PHOTO_CARD_FONT = 6;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_BACK = 7;
    private static final int REQUEST_CODE_CHOOSE_PHOTO_CARD_BACK = 8;
    private static final int RESULT_CODE_TAKE_PHOTO_CARD_BACK = 9;
    private static final int RESULT_CODE_CHOOSE_PHOTO_CARD_BACK = 10;
    private static final int RC_PREVIEW_BACK = 11;
    private static final int RC_PREVIEW = 2;
    private PPersonCertificationPresenter<PPersonCertificationActivity> mPresenter;
    /**
     * Collects the compression work started in uploadIdFontPhoto so that onDestroy can dispose of
     * it.
     */
    CompositeDisposable mDisposable;

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle(R.string.principal_certification_details);
        showLine();
        mDisposable = new CompositeDisposable();
        // After recreation, rebuilt with the same take_photo directory and its saved state
        // restored; without it, a camera result arriving after a restart would have no helper to
        // supply the captured path.
        if (savedInstanceState != null) {
            mPhotoHelper = new BGAPhotoHelper(new File(Environment.getExternalStorageDirectory(), "take_photo"));
            BGAPhotoHelper.onRestoreInstanceState(mPhotoHelper, savedInstanceState);
        }
        mPresenter = new PPersonCertificationPresenter<>();
        mPresenter.onAttach(this);
        // The reply arrives in getUserInfoSuccess, which sets the editable or read-only state.
        mPresenter.getUserInfo();
    }

    /**
     * Fills the form from values cached by saveEnterpriseInfo; a non-empty picture sets both the
     * path and URL fields to the same remote value, so the upload chain skips that side.
     */
    private void setAuthInfo() {
        PreferenceUtils instance = PreferenceUtils.getInstance();
        etName.setText(AndroidUtils.getText(instance.getLegalPerson()));
        etIdCard.setText(AndroidUtils.getText(instance.getLegalIdcard()));
        if (!AndroidUtils.isEmpty(instance.getZmPic())){
            idCardFont = instance.getZmPic();
            idCardFontUrl = instance.getZmPic();
            Glide.with(this).load(instance.getZmPic()).into(ivAuthIdcardPositive);
        }
        if (!AndroidUtils.isEmpty(instance.getFmPic())){
            idCardBack = instance.getFmPic();
            idCardBackUrl = instance.getFmPic();
            Glide.with(this).load(instance.getFmPic()).into(ivAuthIdcardBack);
        }
    }

    /**
     * Makes the image view ignore taps and focus, so the read-only state cannot open the photo
     * dialog.
     */
    private void setEnableView(View view) {
        view.setClickable(false);
        view.setFocusable(false);
    }

    private void setEnabledEditText(EditText editText) {
        editText.setEnabled(false);
        editText.setFocusable(false);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_p_person_certification;
    }

    /**
     * Validates before any upload: name non-empty, ID length 15 to 18 inclusive (17 characters
     * passes, 14 or 19 fails), and both images present; only then does it start the upload chain.
     */
    @Override
    protected void onRightClick(View v) {
        String name = etName.getText().toString();
        String idCard = etIdCard.getText().toString();
        if (AndroidUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        if (idCard.length() < 15 || idCard.length() > 18) {
            showToast("身份证号错误");
            return;
        }
        if (AndroidUtils.isEmpty(idCardFont) || AndroidUtils.isEmpty(idCardBack)) {
            showToast("请上传身份证正反面");
            return;
        }
        uploadIdFontPhoto();
    }

    /**
     * One step of a re-entrant chain. If both sides are local, the first call uploads the front;
     * uploadIdCardFontPhotoSuccess stores its URL and calls back here, and the back is uploaded;
     * the third call finds both URLs starting with "http" and submits.
     */
    private void uploadIdFontPhoto() {
        if (!idCardFontUrl.startsWith("http")) {
            new LuBanCompressPhotoUtils().CompressPhoto(this, idCardFont, mDisposable, new LuBanCompressPhotoUtils.CompressCallBack() {
                @Override
                public void success(List<String> fileList) {
                    // An empty compression result ends the chain silently, with no upload and no
                    // toast.
                    if (fileList.size() == 0 || AndroidUtils.isEmpty(fileList.get(0))) {
                        return;
                    }
                    mPresenter.uploadIdCardFontPhoto(fileList.get(0));
                }
            });
        } else {
            if (!idCardBackUrl.startsWith("http")) {
                new LuBanCompressPhotoUtils().CompressPhoto(this, idCardBack, mDisposable, new LuBanCompressPhotoUtils.CompressCallBack() {
                    @Override
                    public void success(List<String> fileList) {
                        if (fileList.size() == 0 || AndroidUtils.isEmpty(fileList.get(0))) {
                            return;
                        }
                        mPresenter.uploadIdCardBackPhoto(fileList.get(0));
                    }
                });
            } else {
                submitInfo();
            }
        }
    }

    /**
     * Re-reads the text fields at submit time and sends them with the two remote URLs.
     */
    private void submitInfo() {
        String name = etName.getText().toString();
        String idCard = etIdCard.getText().toString();
        PPersonCertificationInfo authInfoBean = new PPersonCertificationInfo(name, idCard, idCardFontUrl, idCardBackUrl);
        mPresenter.submitAuthInfo(authInfoBean);
    }

    @Override
    protected void networkDisconnected() {

    }

    @OnClick({R.id.iv_auth_idcard_back, R.id.iv_auth_idcard_positive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_auth_idcard_back:
                // Keyboard is hidden before the list dialog opens over the form.
                hideKeyboard();
                choseIdCardBack();
                break;
            case R.id.iv_auth_idcard_positive:
                hideKeyboard();
                choseIdCardFont();
                break;
            default:
                break;
        }
    }

    private void choseIdCardFont() {
        UiTools.showListDialog(this, 0, items, (dialog, which) -> {
            if (items[which].equals("拍照")) {
                takeIdCardFontPhoto();
            } else {
                choiceIdCardFontPhotoWrapper();
            }
        });
    }

    /**
     * EasyPermissions calls this method again with this code once the requested permissions are
     * granted, so the capture resumes without another tap.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_FRONT)
    private void takeIdCardFontPhoto() {
        // 同步方式启用拍照
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            try {
                // 拍照后照片的存放目录
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "take_photo");
                // A new helper per capture ties getCameraFilePath to this shot; if the take-photo
                // intent cannot be built, the toast shown uses the crop-unsupported message.
                mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
                startActivityForResult(mPhotoHelper.getTakePhotoIntent(), RESULT_CODE_TAKE_PHOTO_CARD_FRONT);
            } catch (Exception e) {
                showToast(R.string.bga_pp_not_support_crop);
            }
        } else {
            EasyPermissions.requestPermissions(
                    this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_FRONT, perms);
        }
    }

    @AfterPermissionGranted(REQUEST_CODE_CHOOSE_PHOTO_CARD_FRONT)
    private void choiceIdCardFontPhotoWrapper() {
        // 同步方式启用选择
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Limits the gallery to one photo with nothing preselected, so get(0) in
            // onActivityResult is the chosen picture.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this).maxChooseCount(1)
                    .selectedPhotos(null).pauseOnScroll(false).build(), RESULT_CODE_CHOOSE_PHOTO_CARD_FONT);
        } else {
            EasyPermissions.requestPermissions(
                    this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_CHOOSE_PHOTO_CARD_FRONT, perms);
        }
    }

    private void choseIdCardBack() {
        UiTools.showListDialog(this, 0, items, (dialog, which) -> {
            if (items[which].equals("拍照")) {
                takeIdCardBackPhoto();
            } else {
                choiceIdCardBackPhotoWrapper();
            }
        });
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_BACK)
    private void takeIdCardBackPhoto() {
        // 同步方式启用拍照
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            try {
                // 拍照后照片的存放目录
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "take_photo");
                mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
                startActivityForResult(mPhotoHelper.getTakePhotoIntent(), RESULT_CODE_TAKE_PHOTO_CARD_BACK);
            } catch (Exception e) {
                showToast(R.string.bga_pp_not_support_crop);
            }
        } else {
            EasyPermissions.requestPermissions(
                    this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_BACK, perms);
        }
    }

    /**
     * Gallery picking requests the camera permission as well as storage, the same set as capture.
     */
    @AfterPermissionGranted(REQUEST_CODE_CHOOSE_PHOTO_CARD_BACK)
    private void choiceIdCardBackPhotoWrapper() {
        // 同步方式启用选择
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this).maxChooseCount(1)
                    .selectedPhotos(null).pauseOnScroll(false).build(), RESULT_CODE_CHOOSE_PHOTO_CARD_BACK);
        } else {
            EasyPermissions.requestPermissions(
                    this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_CHOOSE_PHOTO_CARD_BACK, perms);
        }
    }

    @Override
    public void networkError() {

    }

    /**
     * Forwards the system result so EasyPermissions can invoke the annotated method or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any of the four photo permission codes shows the same refusal toast; other codes are
        // ignored.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_CARD_FRONT
                || requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_FRONT
                || requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_BACK
                || requestCode == REQUEST_CODE_CHOOSE_PHOTO_CARD_BACK
        ) {
            showToast("您拒绝了「图片选择」所需要的相关权限!");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed screens change nothing, so the previous image and path stay in
        // place.
        if (resultCode != RESULT_OK) {
            return;
        }

        // 照片预览页面选择
        switch (requestCode) {
            // A camera result opens the preview screen first; the returned preview code,
            // RC_PREVIEW or RC_PREVIEW_BACK, tells the later result which side it belongs to.
            case RESULT_CODE_TAKE_PHOTO_CARD_FRONT: {
                setPreview(RC_PREVIEW);

            }
            break;
            case RESULT_CODE_CHOOSE_PHOTO_CARD_FONT: {
                if (isHasPhotos(data)) {
                    idCardFont = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
                    // Clearing the URL marks the front as needing upload on the next submit.
                    idCardFontUrl = "";
                    loadCardImage(data, ivAuthIdcardPositive);
                }
            }
            break;
            case RESULT_CODE_TAKE_PHOTO_CARD_BACK: {
                setPreview(RC_PREVIEW_BACK);
            }
            break;
            case RESULT_CODE_CHOOSE_PHOTO_CARD_BACK: {
                if (isHasPhotos(data)) {
                    idCardBack = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
                    idCardBackUrl = "";
                    loadCardImage(data, ivAuthIdcardBack);
                }
            }
            break;
            // 拍照页面获取图库刷新
            case RC_PREVIEW: {
                loadPreview(ivAuthIdcardPositive, data, 1);
            }
            break;
            case RC_PREVIEW_BACK: {
                loadPreview(ivAuthIdcardBack, data, 2);
            }
            break;
        }
    }

    /**
     * 加载，刷新，相册
     *
     * @param bgaNasView 控件
     * @param data       返回值
     * @param type       类型
     */
    private void loadPreview(ImageView bgaNasView, Intent data, int type) {
        // When the preview came from a capture, the gallery is refreshed so the new file appears;
        // this relies on mPhotoHelper still being the helper that took the shot.
        if (BGAPhotoPickerPreviewActivity.getIsFromTakePhoto(data)) {
            mPhotoHelper.refreshGallery();
        }
        if (this.isHasPhotos(data)) {
            String photo = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
            // Type 1 is the front and type 2 the back; any other value only displays the image
            // without storing a path.
            switch (type) {
                case 1: {
                    idCardFont = photo;
                    idCardFontUrl = "";
                }
                break;
                case 2: {
                    idCardBack = photo;
                    idCardBackUrl = "";
                }
                break;
            }
            loadCardImage(data, bgaNasView);
        }
    }

    /**
     * 设置预览
     */
    private void setPreview(int requestCode) {
        // Wraps the single captured file as both the previewed and the selected list, starting at
        // index 0.
        ArrayList<String> imagePaths = new ArrayList<>(Arrays.asList(mPhotoHelper.getCameraFilePath()));
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(
                this).isFromTakePhoto(true) // 是否是拍完照后跳转过来
                .maxChooseCount(1).previewPhotos(imagePaths) // 当前预览的图片路径集合
                .selectedPhotos(imagePaths) // 当前已选中的图片路径集合
                .currentPosition(0) // 当前预览图片的索引
                .build(), requestCode);
    }

    /**
     * 是否含有Data
     *
     * @param data Intent data
     * @return bool
     */
    private boolean isHasPhotos(Intent data) {
        // Guards the get(0) calls in onActivityResult and loadPreview against an empty selection.
        return !AndroidUtils.checkListNull(BGAPhotoPickerActivity.getSelectedPhotos(data));
    }

    /**
     * 加载显示图片
     *
     * @param data 相册界面返回
     */
    private void loadCardImage(Intent data, ImageView bnaView) {
        // Displays the first selected photo taken again from the intent rather than from the
        // stored field; both hold the same path at each call site.
        Glide.with(this)
                .load(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0))
                .into(bnaView);
    }

    @Override
    public void submitAuthInfoSuccess() {
        finish();
    }

    @Override
    public void uploadIdCardFontPhotoSuccess(ImagesUploaderResponseBean imagePath) {
        // Stores the server path as the front URL and re-enters the chain, which moves on to the
        // back or to submission.
        idCardFontUrl = imagePath.getData();
        uploadIdFontPhoto();
    }

    @Override
    public void uploadIdCardBackPhotoSuccess(ImagesUploaderResponseBean imagePath) {
        idCardBackUrl = imagePath.getData();
        uploadIdFontPhoto();
    }

    @Override
    public void getUserInfoSuccess(LoginBean loginBean) {
        LoginBean.DataBean dataBean = loginBean.getData();
        if (dataBean == null) {
            return;
        }
        // Caches the profile first, because both getStatusFzr and setAuthInfo read from these
        // preferences.
        PreferenceUtils.getInstance().saveEnterpriseInfo(dataBean);
        int statusFzr = PreferenceUtils.getInstance().getStatusFzr();
        // 0、1 时只读展示，其余状态可提交
        switch (statusFzr) {
            // For -1, the form stays editable and is prefilled, with a confirm button; for 0 or 1,
            // every input is locked and no confirm text is set; for any other value, the form is
            // editable and starts blank.
            case -1:
                setRightText(getString(R.string.sure));
                setAuthInfo();
                break;
            case 0:
            case 1:
                setEnabledEditText(etName);
                setEnabledEditText(etIdCard);
                setEnableView(ivAuthIdcardPositive);
                setEnableView(ivAuthIdcardBack);
                setAuthInfo();
                break;
            default:
                setRightText(getString(R.string.sure));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only when a capture has started, which matches the restore in initUi.
        if (mPhotoHelper != null) {
            BGAPhotoHelper.onSaveInstanceState(mPhotoHelper, outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels compression still running, and detaching keeps presenter callbacks
        // from reaching a destroyed activity.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mPresenter != null) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }
}
