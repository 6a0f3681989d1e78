/*
 * Opens or creates the single JMessage conversation named by the intent extras, lists all its
 * messages, and sends either typed text or one picked image. Each send attaches a completion
 * callback that toasts on failure, hands the message to JMessageClient, then rebuilds the list
 * from the conversation. That rebuild scrolls to the end and resets the unread count. An
 * ImageEvent with flag 1 goes through a storage-permission check to the photo picker, whose result
 * becomes an image message. Tapping an image in a row opens the image browser with its local path.
 */
package com.quanolia.app.quanolia.im;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.RoutePage;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 聊天: one single conversation, opened with the extras targetId, targetAppKey and conv_title.
 * Shows its messages and sends a text, or a picked image (图片 in the 更多 grid); an image opens the image browser.
 */
@Route(path = RoutePage.CHAT)
public class ChatActivity extends BaseTopBarActivity {

    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 2;

    private Conversation mConversation;
    private BaseQuickAdapter<Message, BaseViewHolder> mAdapter;
    private RecyclerView rvMessages;
    private EditText etMessage;
    private GridView gvApps;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        String targetId = getIntent().getStringExtra("targetId");
        String targetAppKey = getIntent().getStringExtra("targetAppKey");
        setTopBarTitle(getIntent().getStringExtra("conv_title"));
        // An existing conversation with this user is reused, and otherwise one is created. Later
        // methods use mConversation without a null check.
        mConversation = JMessageClient.getSingleConversation(targetId, targetAppKey);
        if (mConversation == null) {
            mConversation = Conversation.createSingleConversation(targetId, targetAppKey);
        }
        rvMessages = findViewById(R.id.rv_messages);
        etMessage = findViewById(R.id.et_message);
        gvApps = findViewById(R.id.gv_apps);
        rvMessages.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<Message, BaseViewHolder>(R.layout.item_chat_message) {
            @Override
            protected void convert(BaseViewHolder helper, Message item) {
                UserInfo from = item.getFromUser();
                // Falls back to the user name when the nickname is null or empty.
                helper.setText(R.id.tv_name, from.getNickname() == null || from.getNickname().isEmpty()
                        ? from.getUserName() : from.getNickname());
                boolean isImage = item.getContent() instanceof ImageContent;
                // Only image content swaps the text view for the image view. Any other non-text
                // content leaves an empty text view visible.
                helper.setText(R.id.tv_content, item.getContent() instanceof TextContent
                        ? ((TextContent) item.getContent()).getText() : "");
                helper.getView(R.id.tv_content).setVisibility(isImage ? View.GONE : View.VISIBLE);
                ImageView ivImage = helper.getView(R.id.iv_image);
                ivImage.setVisibility(isImage ? View.VISIBLE : View.GONE);
                if (isImage) {
                    Glide.with(ChatActivity.this).load(((ImageContent) item.getContent()).getLocalPath()).into(ivImage);
                }
                // Registered for every row, but the image view is GONE outside image messages and
                // so cannot be clicked there. This is why the handler in setListener can cast the
                // content to ImageContent.
                helper.addOnClickListener(R.id.iv_image);
            }
        };
        rvMessages.setAdapter(mAdapter);
        ArrayList<AppBean> apps = new ArrayList<>();
        apps.add(new AppBean(R.mipmap.ic_main_banner, "图片"));
        gvApps.setAdapter(new AppsAdapter(this, apps));
        // Needed for onImageEvent. It is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.iv_more).setOnClickListener(v ->
                gvApps.setVisibility(gvApps.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        findViewById(R.id.btn_send).setOnClickListener(v -> send());
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Passes the local path under "path", the key BrowserImageActivity reads.
            bundle.putString("path", ((ImageContent) mAdapter.getData().get(position).getContent()).getLocalPath());
            start(RoutePage.IM_BROWSER_VIEW_PAGE, bundle);
        });
    }

    /**
     * The 更多 grid's 图片 opens the photo picker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageEvent(ImageEvent event) {
        // Any other flag is ignored.
        if (event.getFlag() == 1) {
            choosePhoto();
        }
    }

    /**
     * When the permission request with code 1 is granted, EasyPermissions calls this method again,
     * so the picker opens without another tap.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choosePhoto() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(1)
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build(), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片",
                    REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what lets EasyPermissions run the @AfterPermissionGranted
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests, and a cancelled picker, are ignored.
        if (requestCode != REQUEST_CODE_CHOOSE_PHOTO || resultCode != RESULT_OK) {
            return;
        }
        try {
            // Builds an image message from the first selected path. A missing file makes
            // createSendImageMessage throw the checked FileNotFoundException, which the catch
            // turns into a toast.
            sendMessage(mConversation.createSendImageMessage(new File(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0))));
            // The more panel is hidden only after the message has been created and sent.
            gvApps.setVisibility(View.GONE);
        } catch (FileNotFoundException e) {
            showToast("图片不存在");
        }
    }

    private void send() {
        String text = etMessage.getText().toString().trim();
        // Text that is empty after trimming sends nothing and leaves the field as it is.
        if (text.isEmpty()) {
            return;
        }
        sendMessage(mConversation.createSendTextMessage(text));
        etMessage.setText("");
    }

    private void sendMessage(Message message) {
        // The callback is attached before the message is handed over. Any nonzero code shows a
        // failure toast.
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int code, String msg) {
                if (code != 0) {
                    showToast("发送失败");
                }
            }
        });
        JMessageClient.sendMessage(message);
        // The list is rebuilt right after the hand-off, not on completion, so a new message
        // appears before its send result is known.
        showMessages();
    }

    private void showMessages() {
        // Copying into a new ArrayList gives the adapter a list of its own.
        mAdapter.setNewData(new ArrayList<>(mConversation.getAllMessage()));
        // The max guards the empty case. With 0 messages it scrolls to 0 instead of -1; with 5 it
        // scrolls to 4.
        rvMessages.scrollToPosition(Math.max(mAdapter.getItemCount() - 1, 0));
        // Showing the messages counts them as read for this conversation.
        mConversation.resetUnreadCount();
    }

    @Override
    protected void initData() {
        showMessages();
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

    @Override
    protected void onDestroy() {
        // Unregisters before the base class tears down, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
