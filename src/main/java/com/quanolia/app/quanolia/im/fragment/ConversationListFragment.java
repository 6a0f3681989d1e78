/*
 * Shows a system-message entry and the JMessage conversation list for either home screen, and
 * reports a combined unread count to the main activity hosting it. Conversations come straight
 * from JMessageClient and are reloaded on start and whenever a createConversation Event arrives.
 * The system-message count comes from the presenter through getSystemMessageSuccess. Both paths
 * end in showUnreadTotal, which adds the stored system count to the sum of the conversations'
 * unread counts. Tapping a conversation opens ChatActivity with the extras it reads.
 */
package com.quanolia.app.quanolia.im.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.MessageBean;
import com.quanolia.app.quanolia.activity.contract.ConversationListContract;
import com.quanolia.app.quanolia.activity.presenter.ConversationListPresenter;
import com.quanolia.app.quanolia.common.RoutePage;
import com.quanolia.app.quanolia.common.base.BaseFragment;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.http.ApiUrl;
import com.quanolia.app.quanolia.im.ChatActivity;
import com.quanolia.app.quanolia.im.Event;
import com.quanolia.app.quanolia.im.EventType;
import com.quanolia.app.quanolia.owner.activity.OMainActivity;
import com.quanolia.app.quanolia.property.activity.PMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/**
 * 消息: the messages tab of both home screens. The system-message entry with its unread count,
 * then the chat conversations; the unread total goes to the home screen's badge.
 */
public class ConversationListFragment extends BaseFragment implements ConversationListContract.View {

    private final ConversationListPresenter<ConversationListFragment> mPresenter = new ConversationListPresenter<>();
    private TextView tvSystemMessageCount;
    private TextView nullConversation;
    private BaseQuickAdapter<Conversation, BaseViewHolder> mAdapter;
    /**
     * The last count from the server, 0 until the first reply. It is kept so a conversation reload
     * can add it to the total without fetching it again.
     */
    private int systemMessageCount;

    @Override
    protected void setUp(View view) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    protected void initUi() {
        // Attached before any request is made, and detached in onDestroy.
        mPresenter.onAttach(this);
        View view = getView();
        tvSystemMessageCount = view.findViewById(R.id.tv_system_message_count);
        nullConversation = view.findViewById(R.id.null_conversation);
        RecyclerView convListView = view.findViewById(R.id.conv_list_view);
        convListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BaseQuickAdapter<Conversation, BaseViewHolder>(R.layout.item_conversation) {
            @Override
            protected void convert(BaseViewHolder helper, Conversation item) {
                Message latest = item.getLatestMessage();
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_last_message, latest == null ? ""
                                : latest.getContent() instanceof TextContent ? ((TextContent) latest.getContent()).getText() : "[图片]");
                TextView unread = helper.getView(R.id.tv_unread);
                // The badge is hidden at zero, but its text is still set.
                unread.setVisibility(item.getUnReadMsgCnt() > 0 ? View.VISIBLE : View.GONE);
                unread.setText(String.valueOf(item.getUnReadMsgCnt()));
            }
        };
        convListView.setAdapter(mAdapter);
        // Needed for onEvent. It is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListener() {
        getView().findViewById(R.id.cl_system_message).setOnClickListener(v -> start(RoutePage.P_PAGE_MESSAGE_LIST));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Conversation conversation = mAdapter.getData().get(position);
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            // These extra names match the ones ChatActivity reads in initUi.
            intent.putExtra("targetId", conversation.getTargetId());
            intent.putExtra("targetAppKey", conversation.getTargetAppKey());
            intent.putExtra("conv_title", conversation.getTitle());
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        showConversations();
        // The "owner" role uses the owner endpoint, and any other role uses the employer one.
        mPresenter.getSystemMessageCount("owner".equals(PreferenceUtils.getInstance().getRoleName())
                ? ApiUrl.MESSAGE_COUNT : ApiUrl.EMPLOYER_MESSAGE_COUNT);
    }

    private void showConversations() {
        mAdapter.setNewData(JMessageClient.getConversationList());
        // The placeholder appears only when there are no conversations.
        nullConversation.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        showUnreadTotal();
    }

    @Override
    public void getSystemMessageSuccess(MessageBean messageBean) {
        // A reply without data counts as zero.
        systemMessageCount = messageBean.getData() == null ? 0 : messageBean.getData().getCount();
        tvSystemMessageCount.setVisibility(systemMessageCount > 0 ? View.VISIBLE : View.GONE);
        tvSystemMessageCount.setText(String.valueOf(systemMessageCount));
        showUnreadTotal();
    }

    private void showUnreadTotal() {
        // For example, a system count of 3 plus conversations with 2 and 0 unread gives a total of
        // 5.
        int total = systemMessageCount;
        for (Conversation conversation : mAdapter.getData()) {
            total += conversation.getUnReadMsgCnt();
        }
        // Only the two known home activities receive the total; any other host gets nothing.
        if (getActivity() instanceof OMainActivity) {
            ((OMainActivity) getActivity()).setMessageCount(total);
        } else if (getActivity() instanceof PMainActivity) {
            ((PMainActivity) getActivity()).setMessageCount(total);
        }
    }

    /**
     * A conversation that the job details screen created shows at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Any other event type is ignored.
        if (event.getType() == EventType.createConversation) {
            showConversations();
        }
    }

    @Override
    public void networkError() {

    }

    @Override
    public void openActivityOnTokenExpire() {

    }

    @Override
    public void onDestroy() {
        // Unregisters and detaches the presenter before the base class tears down, so late events
        // or replies do not reach the fragment.
        EventBus.getDefault().unregister(this);
        mPresenter.onDetach();
        super.onDestroy();
    }
}
