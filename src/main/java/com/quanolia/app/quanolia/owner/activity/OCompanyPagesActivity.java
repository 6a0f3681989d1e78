/*
 * Shows one employer's company page, identified by the long "id" intent extra, with an information
 * tab and a job-list tab. initUi attaches the presenter and requests the page.
 * getCompanyPagesSuccess then fills the header, rating, description text and job adapter from that
 * single response. switchLabel decides which tab is highlighted and whether the description or the
 * list is visible, and the screen starts on the information tab. Tapping a job row opens
 * "/job/details" with that row's id, and a network error offers a retry that repeats the same
 * request.
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.GlideUtil;
import com.quanolia.app.quanolia.common.widget.RatingBar;
import com.quanolia.app.quanolia.owner.adapter.OHomeJobAdapter;
import com.quanolia.app.quanolia.owner.bean.OCompanyPagesBean;
import com.quanolia.app.quanolia.owner.bean.OJobTypeBean;
import com.quanolia.app.quanolia.owner.contract.OCompanyPagesContract;
import com.quanolia.app.quanolia.owner.presenter.OCompanyPagesPresenter;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 雇主 公司主页页面
 */
@Route(path = RoutePage.O_COMPANY_PAGES)
public class OCompanyPagesActivity extends BaseActivity implements OCompanyPagesContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_enterprise_certification)
    TextView tvEnterpriseCertification;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rtbRating)
    RatingBar rtbRating;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_list)
    RecyclerView rvList;

    private OCompanyPagesPresenter<OCompanyPagesActivity> mPresenter;
    long id;
    OHomeJobAdapter mHomeJobAdapter;

    @Override
    protected int getLayoutResId() {
        // Returns 0 here; the screen's layout is supplied by getLayoutResIdFirst instead.
        return 0;
    }

    @Override
    protected int getLayoutResIdFirst() {
        return R.layout.activity_o_company_pages;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Falls back to 0 when the extra is missing, and that value goes to the presenter as is.
        id = getIntent().getLongExtra("id", 0);
        mPresenter = new OCompanyPagesPresenter<>();
        mPresenter.onAttach(this);
        mPresenter.getCompanyPages(id);
        mHomeJobAdapter = new OHomeJobAdapter();
        rvList.setAdapter(mHomeJobAdapter);
        // Opens on the information tab, so the job list stays hidden until the job tab is chosen.
        switchLabel(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        mHomeJobAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {
        // The retry click re-requests the page with the same id kept in the field.
        showNetWorkError(mHomeJobAdapter, rvList, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mPresenter.getCompanyPages(id);
            }
        });
    }


    @OnClick({R.id.tv_back, R.id.tv_info, R.id.tv_job})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_info:
                switchLabel(0);
                break;
            case R.id.tv_job:
                switchLabel(1);
                break;
        }
    }

    /**
     * Resets both tabs to black text with the white underline, then marks only the chosen tab red
     * with the red underline. Position 0 shows tvContent and hides the list, and 1 does the
     * reverse. Any other value leaves both tabs unmarked and the visibility unchanged.
     */
    private void switchLabel(int position) {
        Drawable red_line = getResources().getDrawable(R.drawable.corner_red_line);
        // setCompoundDrawables draws each drawable within its own bounds, so each line is first
        // sized to its minimum width and height; without bounds it would not appear.
        red_line.setBounds(0, 0, red_line.getMinimumWidth(), red_line.getMinimumHeight());
        Drawable white_line = getResources().getDrawable(R.drawable.corner_white_line);
        white_line.setBounds(0, 0, white_line.getMinimumWidth(), white_line.getMinimumHeight());
        tvInfo.setTextColor(getResources().getColor(R.color.black));
        tvInfo.setCompoundDrawables(null, null, null, white_line);
        tvJob.setTextColor(getResources().getColor(R.color.black));
        tvJob.setCompoundDrawables(null, null, null, white_line);
        switch (position) {
            case 0:
                tvInfo.setTextColor(getResources().getColor(R.color.font_red));
                tvInfo.setCompoundDrawables(null, null, null, red_line);
                tvContent.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
                break;
            case 1:
                tvJob.setTextColor(getResources().getColor(R.color.font_red));
                tvJob.setCompoundDrawables(null, null, null, red_line);
                tvContent.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void getCompanyPagesSuccess(OCompanyPagesBean bean) {
        // A response with no data leaves every view as it was.
        if (bean.getData() == null) {
            return;
        }
        OCompanyPagesBean.DataBean dataBean = bean.getData();

        List<OJobTypeBean.DataBean.RowsBean> list = bean.getData().getRows();
        // An empty or null job list shows the adapter's empty view, and the list is still passed
        // to setNewData below.
        if (AndroidUtils.checkListNull(list)) {
            showEmptyView(mHomeJobAdapter, rvList);
        }
        mHomeJobAdapter.setNewData(list);


        if (!TextUtils.isEmpty(dataBean.getPicture())) {
            GlideUtil.loadHead(this, dataBean.getPicture(), ivHead);
        } else {
            ivHead.setImageResource(R.mipmap.ic_my_default_avatar);
        }
        tvName.setText(AndroidUtils.getText(dataBean.getEmployerName()));
        tvContent.setText(AndroidUtils.getText(dataBean.getInformation()));
        tvEvaluate.setText(dataBean.getEvaluateNum() + "人评价");

        // Pattern "0" rounds the score to a whole number using DecimalFormat's default half-even
        // rounding. For example, 3.6 gives 4 stars and 2.5 gives 2, while tvNumber below shows the
        // unrounded score.
        DecimalFormat decimalFormat = new DecimalFormat("0");
        int num = Integer.parseInt(decimalFormat.format(dataBean.getScore()));
        rtbRating.setStar(num);
        tvNumber.setText(dataBean.getScore() + "");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, whose rows are the job entries set in
        // getCompanyPagesSuccess.
        OJobTypeBean.DataBean.RowsBean bean = (OJobTypeBean.DataBean.RowsBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putLong("id", bean.getId());
        start("/job/details", bundle);
    }
}
