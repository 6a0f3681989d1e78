package com.quanolia.app.quanolia.im;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.RoutePage;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;

import java.util.ArrayList;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * 聊天: one single conversation, opened with the extras targetId, targetAppKey and conv_title.
 * Shows its messages and sends a text.
 */
@Route(path = RoutePage.CHAT)
public class ChatActivity extends BaseTopBarActivity {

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
                helper.setText(R.id.tv_name, from.getNickname() == null || from.getNickname().isEmpty()
                        ? from.getUserName() : from.getNickname());
                helper.setText(R.id.tv_content, item.getContent() instanceof TextContent
                        ? ((TextContent) item.getContent()).getText() : "");
            }
        };
        rvMessages.setAdapter(mAdapter);
        ArrayList<AppBean> apps = new ArrayList<>();
        apps.add(new AppBean(R.mipmap.ic_main_banner, "图片"));
        apps.add(new AppBean(R.mipmap.ic_p_job_place, "拍摄"));
        gvApps.setAdapter(new AppsAdapter(this, apps));
    }

    @Override
    protected void setListener() {
        findViewById(R.id.iv_more).setOnClickListener(v ->
                gvApps.setVisibility(gvApps.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        findViewById(R.id.btn_send).setOnClickListener(v -> send());
    }

    private void send() {
        String text = etMessage.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        Message message = mConversation.createSendTextMessage(text);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int code, String msg) {
                if (code != 0) {
                    showToast("发送失败");
                }
            }
        });
        JMessageClient.sendMessage(message);
        etMessage.setText("");
        showMessages();
    }

    private void showMessages() {
        mAdapter.setNewData(new ArrayList<>(mConversation.getAllMessage()));
        rvMessages.scrollToPosition(Math.max(mAdapter.getItemCount() - 1, 0));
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
}
