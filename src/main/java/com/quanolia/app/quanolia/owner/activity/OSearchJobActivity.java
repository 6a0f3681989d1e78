/*
 * A search entry screen: the user types a query or taps a saved history tag, and either way the
 * query opens the search result page through startPage. initData fills the tag layout from saved
 * search history. A search tap saves the trimmed query to history before navigating. The delete
 * icon empties the stored history and reloads the tags. All three clickable views share one
 * handler that branches on view id.
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.common.widget.FlowTagLayout;

import java.util.List;

@Route(path = RoutePage.O_SEARCH_JOB)
public class OSearchJobActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tabLayout_man)
    FlowTagLayout tabLayoutMan;

    @Override
    protected int getLayoutResIdFirst() {
        return R.layout.activity_osearch_job;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        // Makes the status bar transparent, then switches it to light mode so its icons stay
        // readable on a light background.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    /**
     * The tag list and the click callback share one list instance, so the tapped index maps back
     * to the same history entry shown at that position.
     */
    private void setSearchData() {
        //数据初始化
        if (tabLayoutMan == null) return;
        List mTags = AndroidUtils.getSearchHistory();
        tabLayoutMan.addTags(mTags);
        tabLayoutMan.setTagClickListener(new FlowTagLayout.OnTagClickListener() {
            @Override
            public void tagClick(int index) {
                startPage((String) mTags.get(index));
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        setSearchData();
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {

    }


    @OnClick({R.id.iv_left, R.id.tv_search, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_search:
                // Leading and trailing spaces are trimmed, so a query of only spaces is treated as
                // empty and rejected with a toast.
                String content = etSearch.getText().toString().trim();
                if (AndroidUtils.isEmpty(content)) {
                    showToast("请输入搜索的内容");
                    return;
                }
                // Saved before navigating, so the query is already in history when the user comes
                // back to this screen.
                AndroidUtils.saveSearchHistory(content);
                startPage(content);
                break;
            case R.id.iv_delete:
                // History is cleared by storing an empty string, then the tag layout is refilled
                // from whatever getSearchHistory returns for it.
                PreferenceUtils.getInstance().setHistory("");
                setSearchData();
                break;
        }
    }

    /**
     * Both typed queries and tapped history tags go through here, so the result page always
     * receives the text under the "content" key.
     */
    private void startPage(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        start("/owner/search/result", bundle);
    }
}
