/*
 * Shows a paged, pull-to-refresh list of part-time jobs that the user narrows by job type,
 * district, sort order and pay/cycle filters chosen in popup windows. initUi prepares the list,
 * loads province data from province.json and the saved location city, attaches the presenter and
 * requests page 1. Every filter choice, refresh or city-change event updates the shared fields
 * (city, jobType, myorder, moneyType, cycle and the tvPlace text), resets pageNo to 1 and
 * mIsFirstLoad to true, then calls reFreshDate, which packs them into one request. The presenter
 * answers through JobListSuccess, setJobType or networkError, and pageNo with mIsFirstLoad carries
 * the paging state from a request to its answer.
 */
package com.quanolia.app.quanolia.owner.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.JsonBean;
import com.quanolia.app.quanolia.activity.event.ChoseCityEvent;
import com.quanolia.app.quanolia.common.base.BaseFragment;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.GetJsonDataUtil;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.common.widget.dialog.popupwindow.AddressCategoryPopupWindow;
import com.quanolia.app.quanolia.common.widget.dialog.popupwindow.JobScreenPopupWindow;
import com.quanolia.app.quanolia.common.widget.dialog.popupwindow.JobSortPopupWindow;
import com.quanolia.app.quanolia.common.widget.dialog.popupwindow.JobTypePopupWindow;
import com.quanolia.app.quanolia.common.widget.dialog.popupwindow.PopupWindowListListener;
import com.quanolia.app.quanolia.owner.adapter.OHomeJobAdapter;
import com.quanolia.app.quanolia.owner.bean.AddressCategoryBean;
import com.quanolia.app.quanolia.owner.bean.JobScreenBean;
import com.quanolia.app.quanolia.owner.bean.OJobTypeBean;
import com.quanolia.app.quanolia.owner.bean.OJobTypeInfo;
import com.quanolia.app.quanolia.owner.contract.OPartTimeJobContract;
import com.quanolia.app.quanolia.owner.presenter.OPartTimeJobPresenter;
import com.quanolia.app.quanolia.property.bean.JobTypeBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//查找兼职
public class OPartTimeJobFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, OPartTimeJobContract.View, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_place)
    LinearLayout llPlace;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viw_line)
    View viwLine;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_screen)
    TextView tvScreen;

    //城市地点
    ArrayList<JsonBean> provinceList;
    //只包含市区的列表
    ArrayList<AddressCategoryBean> city_AreaList;
    AddressCategoryPopupWindow addressCategoryPopupWindow;
    /**
     * Arrow icons for the filter tabs: drawableSelect marks the tab whose popup is open, drawable
     * marks the resting state.
     */
    Drawable drawableSelect;
    Drawable drawable;
    OHomeJobAdapter mHomeJobAdapter;
    //地区
    String area;
    /**
     * City name for which city_AreaList was last built; choseAddress rebuilds the district list
     * only when this is empty or differs from city.
     */
    private String selectCity;

    JobSortPopupWindow jobSortPopupWindow;

    JobTypePopupWindow jobTypePopupWindow;
    //排序方式
    String myorder;

    //城市
    String city;
    //工种
    String jobType;
    //薪资
    int moneyType;
    //周期类型
    int cycle;

    JobScreenPopupWindow jobScreenPopupWindow;

    /**
     * Null before initUi and after onDestroyView; reFreshDate returns without sending a request in
     * both states.
     */
    private OPartTimeJobPresenter<OPartTimeJobFragment> mPresenter;

    //筛选条件相关
    List<JobTypeBean.DataBean> jobList;
    /**
     * Flattened job-type tree for the type popup, filled by setJobType; while it is null or empty,
     * a tap on the type tab asks the presenter for it first.
     */
    List<JobScreenBean> listType;

    /**
     * Next page to request; JobListSuccess advances it after each non-empty page, and every new
     * query resets it to 1.
     */
    int pageNo = 1;
    int pageSize = 10;


    /**
     * True while the next answer should replace the list rather than append to it; it also decides
     * whether an empty answer shows the empty view.
     */
    private boolean mIsFirstLoad = true;
    /**
     * City last read from preferences by getCity, compared with the city carried by
     * ChoseCityEvent.
     */
    private String currentCity;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_o_part_time_job;
    }
    @Override
    protected void setUp(View view) {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUi() {
        // Bounds are set here because setCompoundDrawables draws each drawable at its own bounds,
        // and a drawable with no bounds would not show.
        drawableSelect = getResources().getDrawable(R.mipmap.ic_job_up_arrow_select);
        drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
        drawable = getResources().getDrawable(R.mipmap.ic_job_down_arrow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        rlList.setLayoutManager(new LinearLayoutManager(getContext()));
        mHomeJobAdapter = new OHomeJobAdapter();
        rlList.setAdapter(mHomeJobAdapter);

        initJsonData();
        getCity();

        // The presenter must exist before the first reFreshDate, which sends nothing while
        // mPresenter is null.
        mPresenter = new OPartTimeJobPresenter<>();
        mPresenter.onAttach(this);

        // The first request asks for page 1 and replaces any list contents.
        pageNo = 1;
        mIsFirstLoad = true;
        reFreshDate();
    }

    /**
     * Reads the saved location city and falls back to the fixed default when it is empty. It also
     * records the result in currentCity, and it overwrites any full city name that choseAddress
     * stored in city.
     */
    private void getCity() {
        city = PreferenceUtils.getInstance().getLocationCity();
        city = AndroidUtils.isEmpty(city) ? "武汉市" : city;
        currentCity = city;
    }

    /**
     * Parses the bundled province.json asset into provinceList; choseAddress does nothing while
     * that list is null or empty.
     */
    private void initJsonData() {//解析数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(getActivity().getApplicationContext(), "province.json");//读取 province.json 数据
        provinceList = getJsonDataUtil.parseData(JsonData);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        mHomeJobAdapter.setOnItemClickListener(this);
    }

    @Override
    public void openActivityOnTokenExpire() {

    }

    /**
     * Stops both refresh spinners and shows the adapter's error view, whose retry action reloads
     * from page 1 with replace semantics.
     */
    @Override
    public void networkError() {
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        showNetWorkError(mHomeJobAdapter, rlList, v -> {
            pageNo = 1;
            mIsFirstLoad = true;
            reFreshDate();
        });
    }


    /**
     * Builds one list query from the current filter state. Only the sort choice "最新发布" maps to
     * "desc:add_time"; any other choice, or none, sends an empty order. The district is read from
     * tvPlace's text and sent empty while that text still reads "地点" or "全部". jobType, moneyType
     * and cycle go out as last set, so they are null or 0 if never chosen.
     */
    private void reFreshDate() {
        if (mPresenter == null)
            return;
        OJobTypeInfo oJobTypeInfo = new OJobTypeInfo();


        String order = "最新发布".equals(myorder) ? "desc:add_time" : "";
        String place = tvPlace.getText().toString();
        area = "地点".equals(place) || "全部".equals(place) ? "" : place;
        oJobTypeInfo.setMyorder(order);
        oJobTypeInfo.setPageSize(pageSize);
        oJobTypeInfo.setPageNumber(pageNo);
        oJobTypeInfo.setCity(city);
        oJobTypeInfo.setJobType(jobType);
        oJobTypeInfo.setArea(area);
        oJobTypeInfo.setMoneyType(moneyType);
        oJobTypeInfo.setCycle(cycle);
        //只查找状态为 2 的职位
        oJobTypeInfo.setJobStatus("2");
        mPresenter.getJobList(oJobTypeInfo);
    }

    /**
     * The type tab fetches the job-type tree first when listType is empty, and setJobType then
     * opens the popup. The place tab rereads the saved city before it builds districts.
     */
    @OnClick({R.id.ll_type, R.id.ll_place, R.id.ll_sort, R.id.ll_screen, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                if (AndroidUtils.checkListNull(listType)) {
                    mPresenter.getJobType(Integer.parseInt("2"));
                } else {
                    choseType();
                }
                break;
            case R.id.ll_place:
                getCity();
                choseAddress(city);
                break;
            case R.id.ll_sort:
                sortJob();
                break;
            case R.id.ll_screen:
                choseScreen();
                break;
            case R.id.tv_search:
                start("/owner/search/result");
                break;
            default:
                break;
        }
    }

    /**
     * Creates the popup on first use and re-shows it later, so listType is captured once, at
     * creation. The tab is styled as selected on each call, and only onCancel restores it.
     * Choosing a type stores it in jobType and reloads page 1.
     */
    private void choseType() {
        if (jobTypePopupWindow == null) {
            jobTypePopupWindow = new JobTypePopupWindow(listType, getActivity(), new PopupWindowListListener() {
                @Override
                public void onSure(String value, String position, String value2) {
                    jobType = value;
                    pageNo = 1;
                    mIsFirstLoad = true;
                    reFreshDate();
                }

                @Override
                public void onCancel(String str) {
                    setTextViewDrawables(tvType);
                }
            }, viwLine);
        } else {
            jobTypePopupWindow.show();
        }
        setTextViewSelect(tvType);
    }

    /**
     * The chosen label goes into myorder, which reFreshDate maps to a sort key, and also into
     * tvSort's text.
     */
    private void sortJob() {
        if (jobSortPopupWindow == null) {
            jobSortPopupWindow = new JobSortPopupWindow(getActivity(), new PopupWindowListListener() {
                @Override
                public void onSure(String value, String position, String value2) {
                    myorder = value;
                    tvSort.setText(value);
                    pageNo = 1;
                    mIsFirstLoad = true;
                    reFreshDate();

                }

                @Override
                public void onCancel(String str) {
                    setTextViewDrawables(tvSort);
                }
            }, viwLine);
        } else {
            jobSortPopupWindow.show();
        }
        setTextViewSelect(tvSort);
    }

    /**
     * The screen tab uses its own icons, which are loaded on each call; the cancel listener keeps
     * the unselected icon from the call that created the popup. An empty pay or cycle string keeps
     * the previous moneyType or cycle: picking only cycle "3" leaves moneyType unchanged and sets
     * cycle to 3. A non-numeric string makes Integer.parseInt throw.
     */
    private void choseScreen() {
        Drawable drawablSel = getResources().getDrawable(R.mipmap.ic_job_screen_select);
        drawablSel.setBounds(0, 0, drawablSel.getMinimumWidth(), drawablSel.getMinimumHeight());

        Drawable drawableUnsel = getResources().getDrawable(R.mipmap.ic_job_screen);
        drawableUnsel.setBounds(0, 0, drawableUnsel.getMinimumWidth(), drawableUnsel.getMinimumHeight());
        if (jobScreenPopupWindow == null) {
            jobScreenPopupWindow = new JobScreenPopupWindow(getActivity(), new PopupWindowListListener() {
                @Override
                public void onSure(String moneyTypeStr, String inStaffTypeStr2, String cycleStr) {
                    if (!AndroidUtils.isEmpty(moneyTypeStr)) {
                        moneyType = Integer.parseInt(moneyTypeStr);
                    }
                    if (!AndroidUtils.isEmpty(cycleStr)) {
                        cycle = Integer.parseInt(cycleStr);
                    }
                    pageNo = 1;
                    mIsFirstLoad = true;
                    reFreshDate();
                }

                @Override
                public void onCancel(String str) {
                    tvScreen.setCompoundDrawables(null, null, drawableUnsel, null);
                    tvScreen.setTextColor(getResources().getColor(R.color.black));
                }
            }, viwLine);
        } else {
            jobScreenPopupWindow.show();
        }
        tvScreen.setCompoundDrawables(null, null, drawablSel, null);
        tvScreen.setTextColor(getResources().getColor(R.color.font_red));
    }


    /**
     * Builds the district list for a city whose listed name contains city1, and replaces city with
     * that full name. Each match adds "全部" and then its districts. The break ends only the current
     * province's city scan, so a matching name in a later province adds its districts too. If the
     * list ends up empty, because nothing matched or the match has no districts, no popup opens.
     * An existing popup gets the new list through setData before it is shown.
     */
    private void choseAddress(String city1) {
        if (AndroidUtils.checkListNull(provinceList)) {
            return;
        }
        if (AndroidUtils.isEmpty(selectCity) || !city.equals(selectCity)) {
            city_AreaList = new ArrayList<>();
            for (int i = 0; i < provinceList.size(); i++) {
                for (int j = 0; j < provinceList.get(i).getCityList().size(); j++) {
                    String cityName = provinceList.get(i).getCityList().get(j).getName();
                    if (!AndroidUtils.isEmpty(cityName)) {
                        if (cityName.contains(city1)) {
                            city = cityName;
                            List<String> area = provinceList.get(i).getCityList().get(j).getArea();
                            if (area != null && area.size() != 0) {
                                city_AreaList.add(new AddressCategoryBean("全部"));
                                for (int k = 0; k < area.size(); k++) {
                                    city_AreaList.add(new AddressCategoryBean(area.get(k)));
                                }
                            }
                            break;
                        }
                    }
                }
                // Assigned after each province, so it ends equal to the last matched full name, or
                // to city unchanged when nothing matched.
                selectCity=city;
            }

        }

        if (AndroidUtils.checkListNull(city_AreaList)) {
            return;
        }

        if (addressCategoryPopupWindow == null) {
            addressCategoryPopupWindow = new AddressCategoryPopupWindow(city_AreaList, getActivity(), new PopupWindowListListener() {
                @Override
                public void onSure(String value, String position, String value2) {
                    tvPlace.setText(value);
                    pageNo = 1;
                    mIsFirstLoad = true;
                    reFreshDate();
                }

                @Override
                public void onCancel(String str) {
                    setTextViewDrawables(tvPlace);
                }
            }, viwLine);
        } else {
            addressCategoryPopupWindow.setData(city_AreaList);
            addressCategoryPopupWindow.show();
        }
        setTextViewSelect(tvPlace);
    }


    /**
     * @param textView 设置选中样式
     */
    private void setTextViewSelect(TextView textView) {
        textView.setCompoundDrawables(null, null, drawableSelect, null);
        textView.setTextColor(getResources().getColor(R.color.font_red));
    }

    /**
     * @param textView 设置未选中样式
     */
    private void setTextViewDrawables(TextView textView) {
        textView.setCompoundDrawables(null, null, drawable, null);
        textView.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * A pull-down starts over at page 1 and replaces the list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNo = 1;
        mIsFirstLoad = true;
        reFreshDate();
    }

    /**
     * Requests pageNo as JobListSuccess left it, with mIsFirstLoad already false, so the answer is
     * appended.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        reFreshDate();
    }


    /**
     * Stops any running spinner and detaches the presenter; with mPresenter null, later
     * reFreshDate calls do nothing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    /**
     * Flattens the two-level type tree into listType in display order, each parent at level 1
     * followed by its children at level 2. For example, parent A with children B and C gives A(1),
     * B(2), C(2). A null or empty answer leaves listType as it was and opens nothing; otherwise
     * the type popup opens right away.
     */
    @Override
    public void setJobType(JobTypeBean jobTypeBean) {
        jobList = jobTypeBean.getData();
        if (AndroidUtils.checkListNull(jobList))
            return;
        listType = new ArrayList<>();
        for (int i = 0; i < jobList.size(); i++) {
            //得到父节点
            List<JobTypeBean.DataBean.ChildrenBean> grandChildren = new ArrayList<>();
            List<JobTypeBean.DataBean.ChildrenBean> children = new ArrayList<>();
            children = jobList.get(i).getChildren();

            JobTypeBean.DataBean dataBean = jobList.get(i);


            String intro = dataBean.getName();
            JobScreenBean jobScreenBean = new JobScreenBean(intro, 1, dataBean.getId());
            listType.add(jobScreenBean);

            for (int j = 0; j < children.size(); j++) {
                JobTypeBean.DataBean.ChildrenBean childrenBean = children.get(j);

                String jobTitle2 = childrenBean.getName();
                JobScreenBean jobScreenBean3 = new JobScreenBean(jobTitle2, 2, childrenBean.getId());
                listType.add(jobScreenBean3);
            }
        }
        choseType();

    }

    /**
     * On a first load the rows replace the list and pageNo is forced to 1; on later loads they are
     * appended. Load-more stays on while pageNo is below totalPage, and then pageNo advances. With
     * totalPage 3, the first answer enables load-more and sets pageNo to 2, and the second enables
     * it and sets 3. The third answer turns it off, because 3 < 3 is false.
     */
    @Override
    public void JobListSuccess(OJobTypeBean jobTypeBean) {
        if (AndroidUtils.checkNotNull(refreshLayout)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // An empty page appends nothing, leaves pageNo as it was and turns load-more off.
        if (jobTypeBean.getData() == null || AndroidUtils.checkNull(jobTypeBean.getData().getRows()) || AndroidUtils.checkListNull(jobTypeBean.getData().getRows())) {
            if (mIsFirstLoad)
                showEmptyView(mHomeJobAdapter, rlList);
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        List<OJobTypeBean.DataBean.RowsBean> rowsBeans = jobTypeBean.getData().getRows();
        if (mIsFirstLoad) {
            mHomeJobAdapter.setNewData(rowsBeans);
        } else
            mHomeJobAdapter.addData(rowsBeans);
        pageNo = mIsFirstLoad ? 1 : pageNo;
        refreshLayout.setEnableLoadMore(pageNo < jobTypeBean.getData().getTotalPage());
        mIsFirstLoad = false;
        pageNo++;
    }


    /**
     * Reloads only when the event carries no city or a city other than currentCity; getCity then
     * takes the city from preferences, not from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoseCityEvent(ChoseCityEvent choseCityEvent) {
        if (null != choseCityEvent) {
            if (AndroidUtils.isEmpty(choseCityEvent.getCity()) || !choseCityEvent.getCity().equals(currentCity)){
                getCity();
                Log.e("aaaaaaa",PreferenceUtils.getInstance().getLocationCity());
                pageNo = 1;
                mIsFirstLoad = true;
                // reFreshDate reads tvPlace, so the area is reset to "地点" before the reload.
                setTextViewDrawables(tvPlace);
                tvPlace.setText("地点");
                reFreshDate();
            }
        }
    }

    /**
     * Registration is guarded because EventBus rejects registering the same subscriber twice;
     * events arrive only between onStart and onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each adapter item is a RowsBean set by JobListSuccess; its id is passed to the details route
     * as a long under "id".
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OJobTypeBean.DataBean.RowsBean rowsBean = (OJobTypeBean.DataBean.RowsBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putLong("id", rowsBean.getId());
        start("/job/details", bundle);
    }
}
