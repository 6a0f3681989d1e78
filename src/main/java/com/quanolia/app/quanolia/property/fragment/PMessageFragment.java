/*
 * Defines a fragment that binds an empty-conversation label and a conversation list from its
 * layout. It registers itself as the list's click and long-click listener, but its data, UI and
 * network hooks are empty.
 */
package com.quanolia.app.quanolia.property.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseFragment;

public class PMessageFragment extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    @BindView(R.id.null_conversation)
    TextView nullConversation;
    @BindView(R.id.conv_list_view)
    ListView convListView;

    @Override
    protected void initUi() {
    }

    /**
     * 设置监听
     */
    @Override
    protected void setListener() {
        // Runs after binding, because convListView must already be set by
        // PMessageFragment_ViewBinding.
        convListView.setOnItemClickListener(this);
        convListView.setOnItemLongClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_p_message;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setUp(View view) {

    }

    /**
     * 网络失败
     */
    @Override
    public void networkError() {

    }

    @Override
    public void openActivityOnTokenExpire() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves the long press unconsumed, so it is not treated as handled.
        return false;
    }
}
