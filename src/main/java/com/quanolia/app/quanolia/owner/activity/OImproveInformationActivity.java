/*
 * Collects an owner's profile (name, email, sex and avatar), checks it and sends it through the
 * presenter, then either finishes or signs the user into chat and opens the owner home. Choosing
 * an avatar goes from a list dialog to the camera or the photo picker, each behind an
 * EasyPermissions check, and then to a 400x400 crop whose file path is stored in mPhotoPath. On
 * submit, an avatar URL already in imageUrl is sent as is. A newly cropped file is first
 * compressed and uploaded, and the URL that comes back is sent. With neither, the profile is sent
 * without a head picture. Two intent flags decide whether the form is prefilled, what happens
 * after a successful save, and where back navigation goes.
 */
package com.quanolia.app.quanolia.owner.activity;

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

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.GlideUtil;
import com.quanolia.app.quanolia.common.utils.LuBanCompressPhotoUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.common.utils.UiTools;
import com.quanolia.app.quanolia.owner.bean.ImagesUploaderResponseBean;
import com.quanolia.app.quanolia.owner.bean.OImproveInformationInfo;
import com.quanolia.app.quanolia.owner.contract.OImproveInformationContract;
import com.quanolia.app.quanolia.owner.presenter.OImproveInformationPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 业主完善资料
 */
@Route(path = RoutePage.O_PAGE_IMPROVE_INFORMATION)
public class OImproveInformationActivity extends BaseTopBarActivity implements
        EasyPermissions.PermissionCallbacks, OImproveInformationContract.View {


    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell apart the
     * camera, picker and crop results, so they must stay distinct from one another.
     */
    private static final int REQUEST_CODE_CROP = 4;
    private static final int REQUEST_CODE_TAKE_PHOTO = 2;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 3;

    /**
     * Replaced each time the camera or the picker is started; the crop path and the file deletions
     * in onActivityResult act on whichever helper was created last.
     */
    private BGAPhotoHelper mPhotoHelper;
    // 拍照权限
    private static final int REQUEST_CODE_PERMISSION_TAKE_PHOTO = 1;
    // 图片选择权限
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 0;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.st_sex)
    SuperTextView stSex;
    @BindView(R.id.tv_change_head)
    TextView tvChangeHead;
    /**
     * Created only in onRightClick; uploadUserInfo returns early while it is null, so an image
     * upload result never sends a profile until a submit click has built this object.
     */
    OImproveInformationInfo oImproveInformationInfo;
    /**
     * Attached in initUi, then detached and nulled in onDestroy.
     */
    private OImproveInformationPresenter<OImproveInformationActivity> mPresenter;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_o_improve_information;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void networkError() {

    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle(R.string.personal_information);
        setRightText(getString(R.string.sure));
        mDisposable = new CompositeDisposable();
        mPresenter = new OImproveInformationPresenter<>();
        mPresenter.onAttach(this);
        // Missing extras default to false. formMyFragment turns on prefilling and the
        // save-and-finish branch of editInfoSuccess; formSwitchIdentity sends back navigation to
        // role selection.
        formMyFragment = getIntent().getBooleanExtra("formMyFragment", false);
        formSwitchIdentity = getIntent().getBooleanExtra("formSwitchIdentity", false);
        if(formMyFragment){
            PreferenceUtils preferenceUtils = PreferenceUtils.getInstance();
            // A stored avatar URL is copied into imageUrl, so submitting without picking a new
            // photo reuses it and skips the image upload.
            if(!TextUtils.isEmpty(preferenceUtils.getAvatarUrl())){
                GlideUtil.loadHead(this,preferenceUtils.getAvatarUrl(),ivAvatar);
                imageUrl = preferenceUtils.getAvatarUrl();
            }else {
                ivAvatar.setImageResource(R.mipmap.ic_my_default_avatar);
            }
            etEmail.setText(AndroidUtils.getText(preferenceUtils.getEmail()));
            etName.setText(AndroidUtils.getText(preferenceUtils.getUserName()));
            stSex.setRightString(AndroidUtils.getText(preferenceUtils.getSex()));
        }
    }


    @Override
    protected void setListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the compression work that upLoadImage registered in this container.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mPresenter != null) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }


    @Override
    protected void onRightClick(View view) {
        // Checks run in this order: name present, email present, email format, sex chosen. The
        // first one that fails shows a toast and stops the submit.
        String name = etName.getText().toString();
        String email = etEmail.getText().toString();
        String sex = stSex.getRightString();
        if (AndroidUtils.isEmpty(name)) {
            showToast("请输入用户名");
            return;
        }

        if (AndroidUtils.isEmpty(email)) {
            showToast("请输入邮箱");
            return;
        }

        if (!AndroidUtils.isEmail(email)) {
            showToast("邮箱格式不正确");
            return;
        }

        if (AndroidUtils.isEmpty(sex)) {
            showToast("请选择性别");
            return;
        }

        oImproveInformationInfo = new OImproveInformationInfo();
        oImproveInformationInfo.setEmail(email);
        oImproveInformationInfo.setName(name);
        oImproveInformationInfo.setSex(sex);
        // The mobile number is not editable here; it is taken from the stored phone value.
        oImproveInformationInfo.setMobile(PreferenceUtils.getInstance().getMasterPhone());
        // Example: after prefilling with a stored URL and then cropping a new photo, imageUrl is
        // "" and mPhotoPath is set, so the file is uploaded first. With no stored URL and no crop,
        // editInfo is called without a head picture.
        if (!AndroidUtils.isEmpty(imageUrl)) {
            uploadUserInfo();
        } else {
            if (AndroidUtils.isEmpty(mPhotoPath)) {
                mPresenter.editInfo(oImproveInformationInfo);
            } else {
                upLoadImage(mPhotoPath);
            }
        }
    }

    /**
     * Read from the intent extras in initUi.
     */
    boolean formMyFragment, formSwitchIdentity;

    @OnClick({R.id.iv_avatar, R.id.tv_change_head, R.id.st_sex})
    public void onViewClicked(View view) {
        // The avatar image and the change-head text open the same chooser; the soft keyboard is
        // hidden first so it does not cover the dialog or picker.
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.tv_change_head:
                hideKeyboard();
                choseAvatar();
                break;
            case R.id.st_sex:
                hideKeyboard();
                choseSex();
                break;
        }
    }

    /**
     * The chosen string itself, not an index, becomes the right text of stSex and is later
     * submitted as the sex value.
     */
    private void choseSex() {
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        choseData(list, stSex);
    }

    /**
     * Only the first picker column is used; options1 is the index into list of the row the user
     * confirmed.
     */
    public void choseData(final List<String> list, final SuperTextView tv) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv.setRightString(list.get(options1));
            }
        }).setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.gray_8a))
                .setSubmitColor(getResources().getColor(R.color.font_red))
                .build();
        pickerView.setPicker(list);
        //弹出条件选择器
        pickerView.show();
    }


    /**
     * 底部弹出头像选择
     */
    private void choseAvatar() {
        // The tapped item's text is compared with the first entry, so the first item starts the
        // camera and any other starts the photo picker.
        String[] items = new String[]{"拍照", "相册"};
        UiTools.showListDialog(OImproveInformationActivity.this, 0, items,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (items[which].equals("拍照")) {
                            takePhoto();
                        } else {
                            choicePhotoWrapper();
                        }
                    }
                });
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_TAKE_PHOTO)
    public void takePhoto() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // 拍照，检查拍照权限和内存写入权限，保存照片到sd卡
        if (EasyPermissions.hasPermissions(this, perms)) {
            try {
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "take_photo");
                mPhotoHelper = new BGAPhotoHelper(takePhotoDir);

                startActivityForResult(mPhotoHelper.getTakePhotoIntent(), REQUEST_CODE_TAKE_PHOTO);
            } catch (Exception e) {
                showToast(R.string.bga_pp_not_support_crop);
            }
        } else {
            // 没有权限就去申请权限
            EasyPermissions.requestPermissions(this, "请开起存储空间和相机权限，以正常使用拍照功能",
                    REQUEST_CODE_PERMISSION_TAKE_PHOTO, perms);
        }
    }

    /**
     * 选择图片
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // 请求必要的权限
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Asks for the same storage and camera permissions as the camera path, under code 0, so a
        // grant re-runs this method through @AfterPermissionGranted.
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(1) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handing the result to EasyPermissions is what triggers onPermissionsDenied and the
        // @AfterPermissionGranted re-runs.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial under either permission code shows the same toast.
        if (requestCode == REQUEST_CODE_PERMISSION_TAKE_PHOTO ||
                requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            showToast("您拒绝了「图片选择」所需要的相关权限!");
        }
    }

    /**
     * Non-empty only after a crop has finished. It marks a local avatar that still has to be
     * uploaded, and updateImInfo sends it as the chat avatar.
     */
    private String mPhotoPath;
    /**
     * Created in initUi and disposed in onDestroy.
     */
    CompositeDisposable mDisposable;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result that is not OK stops here. Only a cancelled crop also removes the camera
        // and crop files of the current helper.
        if (resultCode != RESULT_OK) {
            // 裁剪取消时删除拍照和裁剪文件
            if (requestCode == REQUEST_CODE_CROP) {
                mPhotoHelper.deleteCameraFile();
                mPhotoHelper.deleteCropFile();
            }
            return;
        }
        // 拍照
        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            // Without a helper there is no camera file path to crop, so the result is dropped.
            if (mPhotoHelper == null) {
                return;
            }
            try {
                // mPhotoPath is set only when the crop is done, so a cancelled crop, which deletes
                // the camera file, leaves the earlier path in place for submission.
                String cameraPath = mPhotoHelper.getCameraFilePath();
                // The crop is asked for at 400x400 and comes back under REQUEST_CODE_CROP.
                Intent intent = mPhotoHelper.getCropIntent(cameraPath, 400, 400);
                startActivityForResult(intent, REQUEST_CODE_CROP);
            } catch (IOException e) {
                showToast(R.string.bga_pp_not_support_crop);
            }
        } else if (requestCode == REQUEST_CODE_CROP) {  // 裁剪完成
            // Clearing imageUrl makes the next submit upload the new cropped file instead of
            // resending the earlier avatar URL.
            imageUrl = "";
            mPhotoPath = mPhotoHelper.getCropFilePath();
            GlideUtil.loadHead(this, mPhotoPath, ivAvatar);
        } else if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            try {
                // 在相册里面选择好相片后，从第二个界面再跳转到剪切界面
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "choose_photo");
                mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
                // maxChooseCount(1) limits the picker to one photo, so only index 0 is read.
                String selectedPath = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
                Intent intent = mPhotoHelper.getCropIntent(selectedPath, 400, 400);

                startActivityForResult(intent, REQUEST_CODE_CROP);
            } catch (IOException e) {
                // 删除裁剪文件
                mPhotoHelper.deleteCropFile();
            }
        }
    }

    /**
     * 图片上传
     */
    public void upLoadImage(String path) {
        // Compresses the file and uploads only the first resulting path. A null or empty list, or
        // an empty first path, ends quietly without sending the profile.
        final LuBanCompressPhotoUtils luBanCompressPhotoUtils = new LuBanCompressPhotoUtils();
        luBanCompressPhotoUtils.CompressPhoto(this, path, mDisposable, new LuBanCompressPhotoUtils.CompressCallBack() {
            @Override
            public void success(List<String> paths) {
                if (!AndroidUtils.checkListNull(paths)) {
                    if (AndroidUtils.isEmpty(paths.get(0))) {
                        return;
                    }
                    mPresenter.uploadImage(paths.get(0));
                }
            }
        });
    }


    /**
     * Server URL of the avatar. It comes from preferences when prefilled, is cleared by a finished
     * crop and is set again by the upload response.
     */
    private String imageUrl;

    @Override
    public void uploadImageSuccess(ImagesUploaderResponseBean data) {
        // An empty URL in the response stops here, so the profile is not submitted after that
        // upload.
        imageUrl = data.getData();
        if (!AndroidUtils.isEmpty(imageUrl)) {
            uploadUserInfo();
        }
    }


    private void uploadUserInfo() {
        if (oImproveInformationInfo == null) {
            return;
        }
        // The head picture is set just before sending, so it carries whichever URL imageUrl holds
        // at this moment.
        oImproveInformationInfo.setHeadpic(imageUrl);
        mPresenter.editInfo(oImproveInformationInfo);
    }


    @Override
    public void editInfoSuccess(LoginBean data) {
        LoginBean.DataBean dataBean = data.getData();
        // A response with no data body leaves the screen as it is.
        if (dataBean == null) {
            return;
        }
        if (!formMyFragment) {
            // Signs in to chat with the credentials in the response. Only result code 0 updates
            // the chat profile, marks the user logged in, stores the user, sets the role to owner
            // and opens the owner home; any other code does nothing.
            JMessageClient.login(dataBean.getChatId(), dataBean.getChatPassword(), new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    if (i == 0) {
                        updateImInfo(dataBean.getName());
                        PreferenceUtils.getInstance().setIsLogin(true);
                        PreferenceUtils.getInstance().saveUserInfo(dataBean);
                        PreferenceUtils.getInstance().setRoleName("owner");
                        start("/owner/home");
                    }
                }
            });
        } else {
            // Coming from the My page, the user is already signed in to chat, so only the chat
            // profile and stored user are refreshed before the screen closes.
            updateImInfo(dataBean.getName());
            PreferenceUtils.getInstance().saveUserInfo(dataBean);
            showToast("提交成功");
            finish();
        }
    }


    public void updateImInfo(String name) {
        // The chat avatar is sent only when a local cropped file exists; a reused avatar URL is
        // not sent. The callbacks here ignore their results.
        if (!AndroidUtils.isEmpty(mPhotoPath)) {
            JMessageClient.updateUserAvatar(new File(mPhotoPath), new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {

                }
            });
        }

        //更新昵称
        UserInfo userInfo = JMessageClient.getMyInfo();
        // The nickname is set on the current chat user's info and only the nickname field is
        // pushed.
        userInfo.setNickname(name);
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and attaches the click handlers through the generated
        // binding class.
        ButterKnife.bind(this);
    }

    @Override
    protected void onLeftCLick(View v) {
        // When the screen was opened from an identity switch, the top-bar back button goes to role
        // selection instead of the default back action.
        if (formSwitchIdentity) {
            startPage();
        } else {
            super.onLeftCLick(v);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the hardware back key, so the default back handling does not
        // also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && formSwitchIdentity) {
            startPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startPage() {
        // Opens the role selection route.
        start("/select/role");
    }
}
