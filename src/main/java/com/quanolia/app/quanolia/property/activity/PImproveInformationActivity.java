/*
 * Collects a property enterprise's profile (name, email, contact person, contact phone,
 * description and avatar), validates it and submits it through the presenter. An avatar comes from
 * the camera or the gallery and is cropped to 400x400. Its local path is kept in mPhotoPath, and
 * imageUrl holds a remote URL once one exists. On confirm the code picks one of three paths: reuse
 * imageUrl, submit without an avatar, or compress and upload the photo first, with
 * uploadImageSuccess then continuing to editInfo. editInfoSuccess either logs into JMessage, saves
 * the profile and opens the enterprise home, or, when the screen was opened for editing, updates
 * the IM profile and closes.
 */
package com.quanolia.app.quanolia.property.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.GlideUtil;
import com.quanolia.app.quanolia.common.utils.LuBanCompressPhotoUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.common.utils.UiTools;
import com.quanolia.app.quanolia.owner.bean.ImagesUploaderResponseBean;
import com.quanolia.app.quanolia.property.bean.PImproveInformationInfo;
import com.quanolia.app.quanolia.property.contract.PImproveInformationContract;
import com.quanolia.app.quanolia.property.presenter.PImproveInformationPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = RoutePage.P_PAGE_IMPROVE_INFORMATION)
public class PImproveInformationActivity extends BaseTopBarActivity implements EasyPermissions.PermissionCallbacks, PImproveInformationContract.View {
    @BindView(R.id.et_enterprise_name)
    EditText etEnterpriseName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_contacts)
    EditText etContacts;
    @BindView(R.id.et_contact_number)
    EditText etContactNumber;
    @BindView(R.id.et_company_profile)
    EditText etCompanyProfile;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_change_head)
    TextView tvChangeHead;
    /**
     * Read from the intent in initUi; when true, the form is prefilled from preferences and a
     * successful submit finishes instead of logging in.
     */
    boolean formMyFragment;
    /**
     * When true, the back key and the top-bar left button open role selection instead of closing
     * this screen.
     */
    boolean formSwitchIdentity;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 0;
    private static final int REQUEST_CODE_PERMISSION_TAKE_PHOTO = 1;
    private static final int REQUEST_CODE_TAKE_PHOTO = 2;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 3;
    private static final int REQUEST_CODE_CROP = 4; // 裁剪

    /**
     * Replaced on every capture or gallery pick, and kept so the crop step and its cleanup can
     * reach the same camera and crop files.
     */
    private BGAPhotoHelper mPhotoHelper;

    /**
     * Local path of the last cropped avatar; a non-empty value means a new photo still has to be
     * compressed and uploaded.
     */
    private String mPhotoPath;
    /**
     * Built only in onRightClick after validation; uploadUserInfo does nothing while it is null.
     */
    PImproveInformationInfo pImproveInformationInfo;
    /**
     * Remote avatar URL; non-empty means no upload is needed, and a finished crop resets it to ""
     * so the new photo gets uploaded.
     */
    private String imageUrl;
    /**
     * Passed to the compression utility and disposed in onDestroy, so a compression still running
     * when the screen closes is dropped.
     */
    CompositeDisposable mDisposable;
    private PImproveInformationPresenter<PImproveInformationActivity> mPresenter;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_p_improve_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and routes clicks on the avatar and change-head views to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle(R.string.personal_information);
        setRightText(getString(R.string.sure));
        showLine();
        mDisposable = new CompositeDisposable();
        mPresenter = new PImproveInformationPresenter<>();
        // Attached here and detached in onDestroy; the view callbacks below assume the presenter
        // is attached.
        mPresenter.onAttach(this);
        formMyFragment = getIntent().getBooleanExtra("formMyFragment", false);
        formSwitchIdentity = getIntent().getBooleanExtra("formSwitchIdentity", false);
        // The stored avatar URL is copied into imageUrl so that confirming without a new photo
        // reuses it rather than uploading again.
        if (formMyFragment) {
            PreferenceUtils preferenceUtils = PreferenceUtils.getInstance();
            if (!TextUtils.isEmpty(preferenceUtils.getAvatarUrl())) {
                GlideUtil.loadHead(this, preferenceUtils.getAvatarUrl(), ivAvatar);
                imageUrl = preferenceUtils.getAvatarUrl();
            } else {
                ivAvatar.setImageResource(R.mipmap.ic_my_default_avatar);
            }

            etEmail.setText(AndroidUtils.getText(preferenceUtils.getEmail()));
            etEnterpriseName.setText(AndroidUtils.getText(preferenceUtils.getUnitName()));
            etContacts.setText(AndroidUtils.getText(preferenceUtils.getLinkMan()));
            etContactNumber.setText(AndroidUtils.getText(preferenceUtils.getLinkMobile()));
            etCompanyProfile.setText(AndroidUtils.getText(preferenceUtils.getInformation()));
        }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending compression so its callback cannot reach the presenter after
        // onDetach.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mPresenter != null) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    @Override
    protected void onRightClick(View v) {
        // Fields are checked in the order of the ifs below, and the first failure shows its toast
        // and stops the submit.
        String content = etCompanyProfile.getText().toString();
        String contacts = etContacts.getText().toString();
        String contactNumber = etContactNumber.getText().toString();
        String email = etEmail.getText().toString();
        String enterpriseName = etEnterpriseName.getText().toString();

        if (AndroidUtils.isEmpty(enterpriseName)) {
            showToast("请输入企业名称");
            return;
        }

        if (AndroidUtils.isEmpty(contacts)) {
            showToast("请输入联系人");
            return;
        }

        // Only length is checked: a 10-digit number such as 1380013800 is rejected, while any text
        // of 11 or more characters passes.
        if (AndroidUtils.isEmpty(contactNumber) || contactNumber.length() < 11) {
            showToast("请输入正确的手机号码");
            return;
        }

        if (AndroidUtils.isEmpty(email)) {
            showToast("请输入邮箱地址");
            return;
        }

        if (!AndroidUtils.isEmail(email)) {
            showToast("邮箱格式不正确");
            return;
        }
        if (AndroidUtils.isEmpty(content)) {
            showToast("请输入企业简介信息");
            return;
        }

        pImproveInformationInfo = new PImproveInformationInfo();
        pImproveInformationInfo.setEmail(email);
        pImproveInformationInfo.setUnitName(enterpriseName);
        pImproveInformationInfo.setInformation(content);
        pImproveInformationInfo.setLinkMan(contacts);
        pImproveInformationInfo.setLinkMobile(contactNumber);
        // The account phone comes from stored preferences, not from the form; the contact number
        // is sent separately as linkMobile.
        pImproveInformationInfo.setMobile(PreferenceUtils.getInstance().getMasterPhone());

        // Example: editing with a stored avatar and no new photo keeps imageUrl set, so it becomes
        // headpic. A new crop clears imageUrl, so the last branch uploads it first. With neither,
        // the info is sent without setting headpic.
        if (!AndroidUtils.isEmpty(imageUrl)) {  //已经有头像
            uploadUserInfo();
        } else if (AndroidUtils.isEmpty(mPhotoPath)) {  //没有选头像
            mPresenter.editInfo(pImproveInformationInfo);
        } else {//选了头像
            upLoadImage(mPhotoPath);
        }

    }

    @OnClick({R.id.iv_avatar, R.id.tv_change_head})
    public void onViewClicked(View view) {
        // Both views share one action: hide the keyboard, then offer the camera or the gallery.
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.tv_change_head:
                hideKeyboard();

                choseAvatar();
                break;
        }
    }


    private void choseAvatar() {
        final String[] items = new String[]{"拍照", "相册"};
        UiTools.showListDialog(PImproveInformationActivity.this, 0, items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The branch is chosen by comparing item text, so the first item opens the camera
                // and any other choice opens the gallery.
                if (items[which].equals("拍照")) {
                    takePhoto();
                } else {
                    choicePhotoWrapper();
                }
            }
        });
    }

    /**
     * EasyPermissions calls this again with code 1 once storage and camera are granted, so the
     * capture resumes without a second tap.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_TAKE_PHOTO)
    public void takePhoto() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,};
        if (EasyPermissions.hasPermissions(this, perms)) {
            try {
                // Camera output goes to a "take_photo" folder on external storage; any failure
                // while creating the helper or the intent only shows a toast.
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "take_photo");
                mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
                startActivityForResult(mPhotoHelper.getTakePhotoIntent(), REQUEST_CODE_TAKE_PHOTO);
            } catch (Exception e) {
                showToast(R.string.bga_pp_not_support_crop);
            }
        } else {
            EasyPermissions.requestPermissions(this, "请开起存储空间和相机权限，以正常使用拍照功能", REQUEST_CODE_PERMISSION_TAKE_PHOTO, perms);
        }
    }

    /**
     * Uses code 0 and needs the same storage and camera permissions before the single-photo picker
     * opens.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 构建拍照选择照片 intent
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(1)
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(PImproveInformationActivity.this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and rerun the matching @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {


    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_PERMISSION_TAKE_PHOTO || requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            showToast("您拒绝了「图片选择」所需要的相关权限!");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled crop deletes the camera and crop files; a cancelled capture or pick
        // just returns.
        if (resultCode != RESULT_OK) {
            if (requestCode == REQUEST_CODE_CROP) {
                mPhotoHelper.deleteCameraFile();
                mPhotoHelper.deleteCropFile();
            }
            return;
        }

        // Step one of the camera path: the captured file is handed to a 400x400 crop whose result
        // comes back as REQUEST_CODE_CROP.
        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            if (mPhotoHelper == null) {
                return;
            }
            try {
                String cameraPath = mPhotoHelper.getCameraFilePath();
                startActivityForResult(mPhotoHelper.getCropIntent(cameraPath, 400, 400), REQUEST_CODE_CROP);
            } catch (IOException e) {
                showToast(R.string.bga_pp_not_support_crop);
            }
        } else if (requestCode == REQUEST_CODE_CROP) {//裁切完成
            imageUrl = "";
            mPhotoPath = mPhotoHelper.getCropFilePath();
            GlideUtil.loadHead(this, mPhotoPath, ivAvatar);
        } else if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            try {
                // A gallery pick gets a fresh helper using a "choose_photo" folder, then its first
                // selected path (the picker allows one) goes through the same crop.
                File choosePhotoDir = new File(Environment.getExternalStorageDirectory(), "choose_photo");
                mPhotoHelper = new BGAPhotoHelper(choosePhotoDir);
                String selectedPath = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
                startActivityForResult(mPhotoHelper.getCropIntent(selectedPath, 400, 400), REQUEST_CODE_CROP);
            } catch (IOException e) {
                mPhotoHelper.deleteCropFile();
            }

        }
    }


    /**
     * Compresses the photo and uploads the first compressed path through the presenter. An empty
     * list or path stops silently, and success continues in uploadImageSuccess.
     */
    public void upLoadImage(String photoPath) {//压缩图片
        new LuBanCompressPhotoUtils().CompressPhoto(PImproveInformationActivity.this, photoPath, mDisposable, new LuBanCompressPhotoUtils.CompressCallBack() {
            @Override
            public void success(List<String> lists) {
                if (AndroidUtils.checkListNull(lists)) return;
                if (AndroidUtils.isEmpty(lists.get(0))) return;
                String path = lists.get(0);
                mPresenter.uploadImage(path);
            }

        });

    }

    @Override
    public void uploadImageSuccess(ImagesUploaderResponseBean responseBean) {//头像上传成功
        // The returned URL becomes imageUrl; an empty URL ends the flow here, so the profile is
        // not submitted.
        imageUrl = responseBean.getData();
        if (!AndroidUtils.isEmpty(imageUrl)) {
            uploadUserInfo();
        }
    }

    private void uploadUserInfo() {
        // Attaches imageUrl as headpic and submits; the null check covers an upload finishing
        // before any validated submit built the info.
        if (pImproveInformationInfo == null) return;
        pImproveInformationInfo.setHeadpic(imageUrl);
        mPresenter.editInfo(pImproveInformationInfo);
    }

    @Override
    public void editInfoSuccess(LoginBean baseResponseBean) {
        // Without data nothing is saved and the screen stays open.
        LoginBean.DataBean data = baseResponseBean.getData();
        if (data == null) return;
        if (!formMyFragment) {
            // First-time setup: the IM login must succeed before the profile is stored, login is
            // flagged and the enterprise home opens; on a non-zero code only the loading view is
            // hidden.
            JMessageClient.login(data.getChatId(), data.getChatPassword(), new BasicCallback() {
                @Override
                public void gotResult(int code, String desc) {
                    hideLoading();
                    if (code == 0) {
                        updateImInfo(data.getUnitName());

                        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance();
                        preferenceUtils.saveEnterpriseInfo(data);
                        preferenceUtils.setIsLogin(true);
                        // Marks the stored session as the property role.
                        preferenceUtils.setRoleName("property");
                        start("/enterprise/home");
                    }
                }
            });
        } else {
            // Editing path: IM login is skipped because the user is already signed in, and the
            // screen closes after saving.
            updateImInfo(data.getUnitName());
            PreferenceUtils.getInstance().saveEnterpriseInfo(data);
            showToast("提交成功");
            finish();
        }
    }

    /**
     * Sends the local avatar file only when a new photo was cropped in this session, then sets the
     * IM nickname to the unit name; both callbacks ignore their results.
     */
    public void updateImInfo(String nickname) {
        if (!AndroidUtils.isEmpty(mPhotoPath)) {
            JMessageClient.updateUserAvatar(new File(mPhotoPath), new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {

                }
            });
        }

        final UserInfo userInfo = JMessageClient.getMyInfo();
        userInfo.setNickname(nickname);
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new BasicCallback() {
            @Override
            public void gotResult(int code, String desc) {

            }
        });
    }

    @Override
    protected void onLeftCLick(View view) {
        // Opened from identity switching, so the left button goes back to role selection.
        if (formSwitchIdentity) {
            startPage();
            return;
        }
        super.onLeftCLick(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the screen is not closed before role selection
        // opens.
        if (keyCode == KeyEvent.KEYCODE_BACK && formSwitchIdentity) {
            startPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startPage() {
        start("/select/role");
    }
}
