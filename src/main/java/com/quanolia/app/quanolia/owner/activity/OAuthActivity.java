/*
 * Drives a real-name verification screen whose data passes through a presenter: initUi attaches it
 * and asks for the user record, getUserInfoSuccess stores that record in PreferenceUtils, and
 * initUserData then reads the stored auth status to decide whether the form is locked or editable
 * and whether saved values are shown. Each of the four card images keeps a pair of fields, a local
 * path and a server URL; picking or shooting a new photo sets the path and blanks the URL, which
 * marks it for upload. Photos arrive through a list dialog, an EasyPermissions check, then the
 * camera or the photo picker, and camera shots pass through a preview screen before
 * onActivityResult stores them. Confirming validates the form and runs the upload chain, whose
 * success callbacks re-enter it until submitAuthInfo runs and its success closes the screen.
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.Manifest;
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
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.DateUtils;
import com.quanolia.app.quanolia.common.utils.LuBanCompressPhotoUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.common.utils.UiTools;
import com.quanolia.app.quanolia.common.widget.pickerview.NewOnTimeSelectListener;
import com.quanolia.app.quanolia.common.widget.pickerview.NewTimePickerBuilder;
import com.quanolia.app.quanolia.owner.bean.ImagesUploaderResponseBean;
import com.quanolia.app.quanolia.owner.bean.OAuthInfo;
import com.quanolia.app.quanolia.owner.contract.OAuthContract;
import com.quanolia.app.quanolia.owner.presenter.OAuthPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Fills in real-name verification: name, ID number, sex, birth date and card photos. Before
 * submitting, it uploads any card photo that is not yet a server URL.
 */
@Route(path = RoutePage.O_PAGE_AUTH)
public class OAuthActivity extends BaseTopBarActivity implements EasyPermissions.PermissionCallbacks,
        OAuthContract.View {
    /**
     * Request codes for permission prompts and activity launches. onActivityResult and
     * onPermissionsDenied tell the flows apart only by these values, so every one must stay
     * distinct; they currently run from 3 to 24 with no repeats. The RESULT_CODE_* constants are
     * passed to startActivityForResult as request codes, and the REQUEST_CODE_CHOOSE_* ones serve
     * as permission request codes.
     */
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_FRONT = 3;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_BACK = 7;
    private static final int REQUEST_CODE_CHOOSE_PHOTO_CARD_FRONT = 4;
    private static final int RESULT_CODE_TAKE_PHOTO_CARD_FRONT = 5;
    private static final int RESULT_CODE_CHOOSE_PHOTO_CARD_FONT = 6;
    private static final int REQUEST_CODE_CHOOSE_PHOTO_CARD_BACK = 8;
    private static final int RESULT_CODE_TAKE_PHOTO_CARD_BACK = 9;
    private static final int RESULT_CODE_CHOOSE_PHOTO_CARD_BACK = 10;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_STUDENT_CARD_FRONT = 11;
    private static final int REQUEST_CODE_CHOOSE_PHOTO_STUDENT_CARD_FRONT = 12;
    private static final int RESULT_CODE_TAKE_PHOTO_STUDENT_CARD_FRONT = 13;
    private static final int RESULT_CODE_CHOOSE_PHOTO_STUDENT_CARD_FRONT = 14;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER_STUDENT_CARD_BACK = 15;
    private static final int REQUEST_CODE_CHOOSE_PHOTO_STUDENT_CARD_BACK = 16;
    private static final int RESULT_CODE_TAKE_PHOTO_STUDENT_CARD_BACK = 17;
    private static final int RESULT_CODE_CHOOSE_PHOTO_STUDENT_CARD_BACK = 18;
    /**
     * Request codes for the preview screen opened after a camera shot. In onActivityResult each
     * maps to one loadPreview type: 21 to 1 (ID front), 22 to 2 (ID back), 23 to 3 (student card
     * front) and 24 to 4 (student card back).
     */
    private static final int RC_PREVIEW_ID = 21;
    private static final int RC_PREVIEW_BACK_ID = 22;
    private static final int RC_PREVIEW_STUDENT = 23;
    private static final int RC_PREVIEW_BACK_STUDENT = 24;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.st_sex)
    SuperTextView stSex;
    @BindView(R.id.st_birth)
    SuperTextView stBirth;
    @BindView(R.id.iv_auth_idcard_positive)
    ImageView ivAuthIdcardPositive;
    @BindView(R.id.iv_auth_idcard_back)
    ImageView ivAuthIdcardBack;
    /**
     * Holds the file path of the latest camera shot between launching the camera and setPreview
     * reading it back. Each camera launch replaces it, and onRestoreInstanceState rebuilds it.
     */
    private BGAPhotoHelper mPhotoHelper;
    /**
     * Local paths, or stored URLs, of the chosen images; uploadIdFontPhoto compresses from these.
     * onRightClick requires both ID card entries to be non-empty, while the student card entries
     * may stay empty.
     */
    private String idCardFont,idCardBack,studentCardFont,studentCardBack;
    /**
     * Server URLs matching the paths above. A value starting with "http" counts as already
     * uploaded. Picking a new photo sets the value to an empty string, which forces that image to
     * be uploaded again on the next confirm.
     */
    private String idCardFontUrl,idCardBackUrl,studentCardFontUrl,studentCardBackUrl;
    @BindView(R.id.iv_auth_idcard_studentz)
    ImageView ivAuthIdcardStudentz;
    @BindView(R.id.iv_auth_idcard_studentc)
    ImageView ivAuthIdcardStudentc;
    /**
     * Options for the photo source dialog. The click handlers compare the chosen item with the
     * first entry to open the camera and treat any other choice as the photo picker.
     */
    final String items[] = {"拍照","相册"};
    /**
     * Collects the compression subscriptions started in uploadIdFontPhoto so that onDestroy can
     * dispose of them together.
     */
    CompositeDisposable mDisposable;
    private OAuthPresenter<OAuthActivity> mPresenter;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_o_auth;
    }

    @Override
    protected void initUi(Bundle state) {
        setTopBarTitle(R.string.real_nameauthentication);
        showLine();
        // The disposable container and presenter must exist before the user-info request below,
        // since its result and every later upload result come back through this view.
        mDisposable = new CompositeDisposable();
        mPresenter = new OAuthPresenter<>();
        mPresenter.onAttach(this);
        //获取用户信息
        mPresenter.getUserInfo("/newmember/userInfo");
    }
    //设置用户信息
    private void setAuthInfo() {
        // Copies the stored profile into the form, filling text fields through
        // AndroidUtils.getText. A card image is loaded only when a stored URL exists; its path and
        // URL fields then take that same value, so the upload chain sees it as already uploaded
        // and skips it.
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance();
            etName.setText(AndroidUtils.getText(preferenceUtils.getUserName()));
            etIdCard.setText(AndroidUtils.getText(preferenceUtils.getIdCard()));
            stSex.setCenterString(AndroidUtils.getText(preferenceUtils.getSex()));
            stBirth.setCenterString(AndroidUtils.getText(preferenceUtils.getBirthday()));

            if (!AndroidUtils.isEmpty(preferenceUtils.getIdCardFontPic())){
                idCardFont =preferenceUtils.getIdCardFontPic();
                idCardFontUrl = preferenceUtils.getIdCardFontPic();
                Glide.with(this).load(preferenceUtils.getIdCardFontPic()).into(ivAuthIdcardPositive);
            }
            if (!AndroidUtils.isEmpty(preferenceUtils.getIdCardBackPic())){
                idCardBack =preferenceUtils.getIdCardBackPic();
                idCardBackUrl= preferenceUtils.getIdCardBackPic();
                Glide.with(this).load(preferenceUtils.getIdCardBackPic()).into(ivAuthIdcardBack);
            }
            if (!AndroidUtils.isEmpty(preferenceUtils.getStudentCardFontPic())){
                studentCardFont = preferenceUtils.getStudentCardFontPic();
                studentCardFontUrl = preferenceUtils.getStudentCardFontPic();
                Glide.with(this).load(preferenceUtils.getStudentCardFontPic()).into(ivAuthIdcardStudentz);
            }
            if (!AndroidUtils.isEmpty(preferenceUtils.getStudentCardBackPic())){
                studentCardBack = preferenceUtils.getStudentCardBackPic();
                studentCardBackUrl = preferenceUtils.getStudentCardBackPic();
                Glide.with(this).load(preferenceUtils.getStudentCardBackPic()).into(ivAuthIdcardStudentc);
            }


    }
    /**
     * Makes a view ignore taps and focus without changing how it looks. It is used on the sex and
     * birth rows and on the two ID card images when the form is locked.
     */
    private void setEnableView(View view){
        view.setClickable(false);
        view.setFocusable(false);
    }
    /**
     * Disables a text field and drops its focus so a locked form cannot be edited.
     */
    private void setEnabledEditText(EditText editText) {
        editText.setEnabled(false);
        editText.setFocusable(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Checks the form in a fixed order and shows a toast for the first check that fails: empty
     * name, empty birth date, an ID number whose length is outside 15 to 18, or a missing ID front
     * or back image. A 14- or 19-character number fails, while 15 or 18 characters pass. The
     * upload chain starts only when every check passes.
     */
    @Override
    protected void onRightClick(View view) {
        String name =etName.getText().toString();
        String idCardNum = etIdCard.getText().toString();
        String birth = stBirth.getCenterString().toString();
        String sex = stSex.getCenterString().toString();
        if (AndroidUtils.isEmpty(name)){
            showToast("请输入姓名");
        }else if (AndroidUtils.isEmpty(birth)){
            showToast("请选择出生年月");
        }else if (idCardNum.length()<15||idCardNum.length()>18){
            showToast("身份证号错误");
        }else if (AndroidUtils.isEmpty(idCardFont)||AndroidUtils.isEmpty(idCardBack)){
            showToast("请上传身份证正反面和学生证/学生卡正反面");
        }else{
            uploadIdFontPhoto();
        }

    }

    /**
     * Uploads one image per call: ID front, ID back, then any picked student card, then submits.
     * Each upload success callback sets its URL and calls this method again, which moves the chain
     * one step on.
     */
    private void uploadIdFontPhoto() {
        // Steps run in the order ID front, ID back, student front, student back, and a step runs
        // only if its URL does not yet start with "http". The student card steps also need a
        // non-empty path, so empty student slots are skipped. Once every image has a URL, control
        // falls through to submitInfo. Example: with fresh ID photos and no student photos, three
        // passes run: upload the front, upload the back, then submit.
        if (!idCardFontUrl.startsWith("http")){
            new LuBanCompressPhotoUtils().CompressPhoto(this, idCardFont, mDisposable, new LuBanCompressPhotoUtils.CompressCallBack() {
                @Override
                public void success(List<String> url) {
                    // If compression yields no file, the chain stops here, and nothing is uploaded
                    // or submitted until the user confirms again.
                    if (url.size() == 0 || AndroidUtils.isEmpty(url.get(0))){
                        return;
                    }
                    mPresenter.uploadIdCardFontPhoto(url.get(0));
                }
            });
        }else if (!idCardBackUrl.startsWith("http")){
            new LuBanCompressPhotoUtils().CompressPhoto(this, idCardBack, mDisposable, new LuBanCompressPhotoUtils.CompressCallBack() {
                @Override
                public void success(List<String> url) {
                    if (url.size() == 0 || AndroidUtils.isEmpty(url.get(0))){
                        return;
                    }
                    mPresenter.uploadIdCardBackPhoto(url.get(0));
                }
            });
        }else if (!AndroidUtils.isEmpty(studentCardFont) && !studentCardFontUrl.startsWith("http")){
            new LuBanCompressPhotoUtils().CompressPhoto(this, studentCardFont, mDisposable, new LuBanCompressPhotoUtils.CompressCallBack() {
                @Override
                public void success(List<String> url) {
                    if (url.size() == 0 || AndroidUtils.isEmpty(url.get(0))){
                        return;
                    }
                    mPresenter.uploadStudentCardFontPhoto(url.get(0));
                }
            });
        }else if (!AndroidUtils.isEmpty(studentCardBack) && !studentCardBackUrl.startsWith("http")){
            new LuBanCompressPhotoUtils().CompressPhoto(this, studentCardBack, mDisposable, new LuBanCompressPhotoUtils.CompressCallBack() {
                @Override
                public void success(List<String> url) {
                    if (url.size() == 0 || AndroidUtils.isEmpty(url.get(0))){
                        return;
                    }
                    mPresenter.uploadStudentCardBackPhoto(url.get(0));
                }
            });
        }else{
            submitInfo();
        }
    }

    /**
     * Builds the submission from the current name, ID number and birth text plus the four URLs.
     * The upload chain has already filled a URL for every image that had a path.
     */
    private void submitInfo() {
        String name =etName.getText().toString();
        String idCardNum = etIdCard.getText().toString();
        String birth = stBirth.getCenterString().toString();

        OAuthInfo oAuthInfo = new OAuthInfo(name,idCardNum,idCardFontUrl,idCardBackUrl,studentCardFontUrl,
                studentCardBackUrl,birth);
        mPresenter.submitAuthInfo(oAuthInfo);
    }

    /**
     * Each tap hides the keyboard first so it does not cover the picker or dialog that follows;
     * each of the six views has its own chooser.
     */
    @OnClick({R.id.st_birth, R.id.st_sex,R.id.iv_auth_idcard_positive,R.id.iv_auth_idcard_back,R.id.iv_auth_idcard_studentz,R.id.iv_auth_idcard_studentc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_birth:
                hideKeyboard();
                choseBirth();
                break;
            case R.id.st_sex:
                hideKeyboard();
                choseSex();
                break;
            case R.id.iv_auth_idcard_positive:
                hideKeyboard();
                choseIdCardFont();
                break;
            case R.id.iv_auth_idcard_back:
                hideKeyboard();
                choseIdCardBack();
                break;
            case R.id.iv_auth_idcard_studentz:
                hideKeyboard();
                choseStudentIdCardFont();
                break;
            case R.id.iv_auth_idcard_studentc:
                hideKeyboard();
                choseStudentIdCardBack();
                break;
        }
    }

    /**
     * Shows the source dialog for the student card back: the first item opens the camera and the
     * other opens the single-photo picker. The other three chose* methods follow the same pattern
     * for their own image.
     */
    private void choseStudentIdCardBack() {
        UiTools.showListDialog(this, 0, items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (items[which].equals("拍照")){
                    takeStudentIdCardBackPhoto();
                }else{
                    choiceStudentIdCardBackPhotoWrapper();
                }
            }
        });
    }
    /**
     * After the permissions are granted, EasyPermissions calls this method again with the same
     * code, so both the first attempt and the retry run through here. The shot is written under a
     * take_photo folder on external storage. Any exception while building the intent shows a toast
     * instead of launching the camera.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER_STUDENT_CARD_BACK)
    private void takeStudentIdCardBackPhoto() {
        // 拍照后照片的存放目录
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            try {
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "take_photo");
                mPhotoHelper = new BGAPhotoHelper(takePhotoDir);

                startActivityForResult(mPhotoHelper.getTakePhotoIntent(), RESULT_CODE_TAKE_PHOTO_STUDENT_CARD_BACK);
            } catch (Exception e) {
                showToast(R.string.bga_pp_not_support_crop);
            }
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER_STUDENT_CARD_BACK, perms);
        }
    }

    // 使用 @AfterPermissionGranted 注解方式申请权限
    @AfterPermissionGranted(REQUEST_CODE_CHOOSE_PHOTO_STUDENT_CARD_BACK)
    private void choiceStudentIdCardBackPhotoWrapper() {
        // Asks for the same storage and camera permissions as the camera path, then opens the
        // picker limited to one photo. Its result returns under
        // RESULT_CODE_CHOOSE_PHOTO_STUDENT_CARD_BACK and is read in onActivityResult.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(1) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RESULT_CODE_CHOOSE_PHOTO_STUDENT_CARD_BACK);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_CHOOSE_PHOTO_STUDENT_CARD_BACK, perms);
        }
    }
    /**
     * Source dialog for the student card front. Its camera and picker results come back under the
     * student front request codes.
     */
    private void choseStudentIdCardFont() {
        UiTools.showListDialog(this, 0, items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (items[which].equals("拍照")){
                    takeStudentIdCardFontPhoto();
                }else{
                    choiceStudentIdCardFontPhotoWrapper();
                }
            }
        });
    }

    /**
     * Camera launch for the student card front, run again by EasyPermissions after a grant. The
     * shot returns as RESULT_CODE_TAKE_PHOTO_STUDENT_CARD_FRONT and is then previewed with
     * RC_PREVIEW_STUDENT.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_STUDENT_CARD_FRONT)
    private void takeStudentIdCardFontPhoto(){
        // 拍照后照片的存放目录
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            try {
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "take_photo");
                mPhotoHelper = new BGAPhotoHelper(takePhotoDir);

                startActivityForResult(mPhotoHelper.getTakePhotoIntent(), RESULT_CODE_TAKE_PHOTO_STUDENT_CARD_FRONT);
            } catch (Exception e) {
                showToast(R.string.bga_pp_not_support_crop);
            }
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_STUDENT_CARD_FRONT, perms);
        }
    }

    // 使用 @AfterPermissionGranted 注解方式申请权限
    @AfterPermissionGranted(REQUEST_CODE_CHOOSE_PHOTO_STUDENT_CARD_FRONT)
    private void choiceStudentIdCardFontPhotoWrapper() {
        // Picker launch for the student card front. onActivityResult stores the selected path
        // directly, with no preview step.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(1) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RESULT_CODE_CHOOSE_PHOTO_STUDENT_CARD_FRONT);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_CHOOSE_PHOTO_STUDENT_CARD_FRONT, perms);
        }
    }

    /**
     * Source dialog for the ID card back, leading to the camera or picker flow below.
     */
    private void choseIdCardBack() {
        UiTools.showListDialog(this, 0, items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (items[which].equals("拍照")){
                    takeIdCardBackPhoto();
                }else{
                    choiceIdCardBackPhotoWrapper();
                }
            }
        });
    }
    /**
     * Camera launch for the ID card back. A new BGAPhotoHelper replaces the previous one, so
     * setPreview reads this shot's path.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_BACK)
    private void takeIdCardBackPhoto() {
        // 拍照后照片的存放目录
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            try {
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "take_photo");
                mPhotoHelper = new BGAPhotoHelper(takePhotoDir);

                startActivityForResult(mPhotoHelper.getTakePhotoIntent(), RESULT_CODE_TAKE_PHOTO_CARD_BACK);
            } catch (Exception e) {
                showToast(R.string.bga_pp_not_support_crop);
            }
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_BACK, perms);
        }
    }

    // 使用 @AfterPermissionGranted 注解方式申请权限
    @AfterPermissionGranted(REQUEST_CODE_CHOOSE_PHOTO_CARD_BACK)
    private void choiceIdCardBackPhotoWrapper() {
        // Picker launch for the ID card back, limited to one photo.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(1) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RESULT_CODE_CHOOSE_PHOTO_CARD_BACK);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_CHOOSE_PHOTO_CARD_BACK, perms);
        }
    }

    /**
     * 选择身份证 正面照
     */
    private void choseIdCardFont() {

        // The chosen item runs the camera flow or the picker flow for the ID front.
        UiTools.showListDialog(this, 0, items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (items[which].equals("拍照")){
                    takeIdCardFontPhoto();
                }else{
                    choiceIdCardFontPhotoWrapper();
                }
            }
        });

    }

    /**
     * Camera launch for the ID front. The activity request code is
     * RESULT_CODE_TAKE_PHOTO_CARD_FRONT, which onActivityResult turns into a preview with
     * RC_PREVIEW_ID.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_FRONT)
    private void takeIdCardFontPhoto(){
        // 拍照后照片的存放目录
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            try {
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "take_photo");
                mPhotoHelper = new BGAPhotoHelper(takePhotoDir);

                startActivityForResult(mPhotoHelper.getTakePhotoIntent(), RESULT_CODE_TAKE_PHOTO_CARD_FRONT);
            } catch (Exception e) {
                showToast(R.string.bga_pp_not_support_crop);
            }
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_FRONT, perms);
        }
    }

    // 使用 @AfterPermissionGranted 注解方式申请权限
    @AfterPermissionGranted(REQUEST_CODE_CHOOSE_PHOTO_CARD_FRONT)
    private void choiceIdCardFontPhotoWrapper() {
        // Picker launch for the ID front. The permission code is
        // REQUEST_CODE_CHOOSE_PHOTO_CARD_FRONT, while the activity request code is
        // RESULT_CODE_CHOOSE_PHOTO_CARD_FONT.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(1) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RESULT_CODE_CHOOSE_PHOTO_CARD_FONT);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_CHOOSE_PHOTO_CARD_FRONT, perms);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because EasyPermissions handles a grant by rerunning the annotated method with
     * the matching request code.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * A denial under any of the eight photo permission codes shows the same toast; other codes are
     * ignored.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_CARD_FRONT
                || requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_FRONT
                || requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER_CARD_BACK
                || requestCode == REQUEST_CODE_CHOOSE_PHOTO_CARD_BACK
                || requestCode == REQUEST_CODE_PERMISSION_PHOTO_STUDENT_CARD_FRONT
                || requestCode == REQUEST_CODE_CHOOSE_PHOTO_STUDENT_CARD_FRONT
                || requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER_STUDENT_CARD_BACK
                || requestCode == REQUEST_CODE_CHOOSE_PHOTO_STUDENT_CARD_BACK
                ) {
            showToast("您拒绝了「图片选择」所需要的相关权限!");
        }
    }

    /**
     * A result that is not RESULT_OK returns early and leaves the current image and fields
     * untouched. Camera results open a preview screen first. Picker results set the path, blank
     * the URL and show the image at once. Preview results go to loadPreview.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK){
            return;
        }
        if (requestCode == RESULT_CODE_TAKE_PHOTO_CARD_FRONT) {
            //照相 预览  身份证正面
            setPreview(RC_PREVIEW_ID);
        }else if (requestCode ==RESULT_CODE_TAKE_PHOTO_CARD_BACK){
            //照相 预览 身份证背面
            setPreview(RC_PREVIEW_BACK_ID);
        }else if (requestCode ==RESULT_CODE_TAKE_PHOTO_STUDENT_CARD_FRONT){
            //照相 预览 学生证/学生卡 正面
            setPreview(RC_PREVIEW_STUDENT);
        }else if (requestCode ==RESULT_CODE_TAKE_PHOTO_STUDENT_CARD_BACK){
            //照相 预览  学生证/学生卡 背面
            setPreview(RC_PREVIEW_BACK_STUDENT);
        }else if (requestCode ==RESULT_CODE_CHOOSE_PHOTO_CARD_FONT){
            //选择相册 身份证正面
            if (isHasPhotos(data)){
                idCardFont = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
                idCardFontUrl = "";
                loadCardImage(data, ivAuthIdcardPositive);
            }
        }else if (requestCode ==RESULT_CODE_CHOOSE_PHOTO_CARD_BACK){
            //选择相册 身份证背面
            if (isHasPhotos(data)){
                idCardBack = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
                idCardBackUrl = "";
                loadCardImage(data, ivAuthIdcardBack);
            }
        }else if (requestCode ==RESULT_CODE_CHOOSE_PHOTO_STUDENT_CARD_FRONT){
            //选择相册 学生证/学生卡 正面
            if (isHasPhotos(data)){
                studentCardFont = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
                studentCardFontUrl = "";
                loadCardImage(data, ivAuthIdcardStudentz);
            }
        }else if (requestCode ==RESULT_CODE_CHOOSE_PHOTO_STUDENT_CARD_BACK){
            //选择相册 学生证/学生卡 背面
            if (isHasPhotos(data)){
                studentCardBack = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
                studentCardBackUrl = "";
                loadCardImage(data, ivAuthIdcardStudentc);
            }
        }else if(requestCode == RC_PREVIEW_ID){
            loadPreview(ivAuthIdcardPositive,data,1);
        }else if (requestCode == RC_PREVIEW_BACK_ID){
            loadPreview(ivAuthIdcardBack,data,2);
        }else if (requestCode == RC_PREVIEW_STUDENT){
            loadPreview(ivAuthIdcardStudentz,data,3);
        }else if (requestCode == RC_PREVIEW_BACK_STUDENT){
            loadPreview(ivAuthIdcardStudentc,data,4);
        }
    }

    /**
     * If the preview came from the camera, refreshGallery is called on the helper that took the
     * shot. When a photo is still selected, type chooses which path and URL pair to update: 1 to 4
     * stand for ID front, ID back, student front and student back. Example: RC_PREVIEW_BACK_ID
     * passes 2, so idCardBack takes the path and idCardBackUrl becomes empty. With nothing
     * selected, all fields stay as they were.
     */
    private void loadPreview(ImageView imageView,Intent data,int type){
        if (BGAPhotoPickerPreviewActivity.getIsFromTakePhoto(data)){
            mPhotoHelper.refreshGallery();
        }
        if (isHasPhotos(data)){
            switch (type){
                case 1:
                    idCardFont = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
                    idCardFontUrl = "";
                    break;
                case 2:
                    idCardBack = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
                    idCardBackUrl = "";
                    break;
                case 3:
                    studentCardFont = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
                    studentCardFontUrl = "";
                    break;
                case 4:
                    studentCardBack = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
                    studentCardBackUrl = "";
                    break;
            }
            loadCardImage(data, imageView);
        }
    }


    /**
     * Opens the preview on the single file from the last camera shot and preselects that file, so
     * confirming returns it as the selected photo. The code passed in decides which image
     * loadPreview updates.
     */
    private void setPreview(int code){
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(mPhotoHelper.getCameraFilePath()));
        Intent photoPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .isFromTakePhoto(true)
                .maxChooseCount(1)
                .previewPhotos(photos) // 当前预览的图片路径集合
                .selectedPhotos(photos) // 当前已选中的图片路径集合
                .currentPosition(0) // 当前预览图片的索引
                .build();
        startActivityForResult(photoPreviewIntent, code);
    }

    /**
     * Shows the first selected path from the result in the given image view.
     */
    private void loadCardImage(Intent data, ImageView imageView) {
        Glide.with(this).load(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0)).into(imageView);
    }



    /**
     * True when the result carries at least one selected photo; callers read index 0 only after
     * this check.
     */
    private boolean isHasPhotos(Intent data) {
        return !AndroidUtils.checkListNull(BGAPhotoPickerActivity.getSelectedPhotos(data));
    }

    /**
     * This screen takes no action on network loss or network errors.
     */
    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {

    }

    /**
     * Two-option picker. The selected index option1 indexes the list, so 0 puts the first entry
     * and 1 the second into the sex row's centre text.
     */
    private void choseSex() {
        final List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                stSex.setCenterString(list.get(option1));
            }
        }).setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.gray_8a))
                .setSubmitColor(getResources().getColor(R.color.font_red))
                .build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * Date picker that shows only year, month and day. The range ends at the current moment, so no
     * future date can be chosen. The pick is written to the row as zero-padded yyyy-MM-dd text,
     * which onRightClick and submitInfo read back.
     */
    private void choseBirth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        new NewTimePickerBuilder(this, new NewOnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, String data, View v) {
                String birth = DateUtils.formatDate(date, "yyyy-MM-dd");
                stBirth.setCenterString(birth);
            }
        }).setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.gray_8a))
                .setSubmitColor(getResources().getColor(R.color.font_red))
                .setRangDate(null,calendar)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build()
                .show();
    }

    /**
     * Closes the screen after a successful submission.
     */
    @Override
    public void submitAuthInfoSuccess() {
        finish();
    }

    /**
     * Stores the server URL for the ID front and re-enters the chain, which now skips the front
     * and moves on to the back.
     */
    @Override
    public void uploadIdCardFontPhotoSuccess(ImagesUploaderResponseBean responseBean) {
        idCardFontUrl = responseBean.getData();
        uploadIdFontPhoto();
    }

    /**
     * Stores the ID back URL and re-enters the chain for the next pending image, or for
     * submission.
     */
    @Override
    public void uploadIdCardBackPhotoSuccess(ImagesUploaderResponseBean responseBean) {
        idCardBackUrl = responseBean.getData();
        uploadIdFontPhoto();
    }

    /**
     * Stores the student card front URL; re-entering the chain then checks the student back before
     * submitting.
     */
    @Override
    public void uploadStudentCardFontPhotoSuccess(ImagesUploaderResponseBean responseBean) {
        studentCardFontUrl = responseBean.getData();
        uploadIdFontPhoto();
    }

    /**
     * Stores the student card back URL, the last upload step, so re-entering the chain leads to
     * submitInfo.
     */
    @Override
    public void uploadStudentCardBackPhotoSuccess(ImagesUploaderResponseBean responseBean) {
        studentCardBackUrl = responseBean.getData();
        uploadIdFontPhoto();
    }

    /**
     * A response with no data is ignored and leaves the form unfilled. Otherwise the record is
     * saved to preferences before initUserData reads it back.
     */
    @Override
    public void getUserInfoSuccess(LoginBean info) {
        LoginBean.DataBean data = info.getData();
        if (data == null){
            return;
        }
        PreferenceUtils.getInstance().saveUserInfo(data);
        initUserData();
    }

    /**
     * Status 0 or 1 locks the name, ID number, sex, birth date and the two ID images, then fills
     * the form from storage. Any other status puts the confirm text in the top bar, and only -1
     * also fills in the saved values. For example, status 2 gives an editable but empty form.
     */
    private void initUserData() {
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance();
        int state = preferenceUtils.getUserAuthStatus();
        if (state != 0 && state != 1) {
            //显示可修改的
            setRightText(getString(R.string.sure));
            if (state == -1) {
                setAuthInfo();
            }
        } else {
            // 显示不可修改的
            setEnabledEditText(etName);
            setEnabledEditText(etIdCard);
            setEnableView(stSex);
            setEnableView(stBirth);
            setEnableView(ivAuthIdcardPositive);
            setEnableView(ivAuthIdcardBack);
            setAuthInfo();
        }
    }
    /**
     * Saves the camera file path held by the helper, since the activity may be recreated while the
     * camera app is in front.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BGAPhotoHelper.onSaveInstanceState(mPhotoHelper, outState);
    }

    /**
     * Rebuilds the helper with the same take_photo folder before restoring its state, so
     * setPreview still finds the shot after the activity is recreated.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPhotoHelper = new BGAPhotoHelper(new File(Environment.getExternalStorageDirectory(), "take_photo"));
        BGAPhotoHelper.onRestoreInstanceState(mPhotoHelper, savedInstanceState);
    }

    /**
     * Disposes every subscription added to mDisposable, then detaches the presenter and drops the
     * reference to it, so no later result is handled by this view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mPresenter!=null){
            mPresenter.onDetach();
            mPresenter = null;
        }
    }
}
