/*
 * Hosts the part-time publishing fragment for an existing entry: it reads a long "id" extra,
 * defaulting to 0 when absent, hands it to the fragment, and closes with RESULT_OK once
 * submitSuccess is called. The remaining base-class hooks are left empty.
 */
package com.quanolia.app.quanolia.property.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.property.fragment.PPublishPartTimeFragment;

@Route(path = RoutePage.P_PAGE_MODIFY_PART_TIME)
public class PModifyPartTimeActivity extends BaseTopBarActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_p_modify_part_time;
    }
    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("线下工作");
        showLine();
        long id = getIntent().getLongExtra("id",0);
        // The fragment is added only when the container is empty, so after the activity is
        // recreated the restored fragment is kept rather than a second one being added on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_all) == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fl_all, PPublishPartTimeFragment.newInstance(id));
            ft.commit();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void initData() {

    }

    /**
     * Public entry point that reports RESULT_OK with an empty Intent to whoever started this
     * activity for a result, then finishes it.
     */
    public void submitSuccess() {
        setResult(RESULT_OK,new Intent());
        finish();
    }
    @Override
    protected void setListener() {

    }

    @Override
    protected void onRightClick(View v) {

    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {

    }
}
