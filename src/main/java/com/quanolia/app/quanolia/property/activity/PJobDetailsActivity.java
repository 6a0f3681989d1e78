/*
 * Shows one recruitment posting, chosen by the "id" intent extra, and lets an owner-role user
 * favourite it, open the employer's page, chat with the employer and sign up for it. initUi
 * attaches the presenter and requests the details, with request type 1 for owners and 2 for any
 * other role, and initData asks the presenter whether an owner may sign up. The presenter answers
 * through the View callbacks: setRecruitDetailsSuccess fills the page and caches the posting in
 * fields, and checkAddJobWantSuccess stores the status and message that sign() checks later. The
 * MapView is passed the activity's lifecycle calls and saved state by hand.
 */
package com.quanolia.app.quanolia.property.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.jaeger.library.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.CheckPermissionsBaseActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.GlideUtil;
import com.quanolia.app.quanolia.common.utils.MoneyUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.common.widget.FlowTagLayout;
import com.quanolia.app.quanolia.common.widget.MapContainer;
import com.quanolia.app.quanolia.common.widget.RatingBar;
import com.quanolia.app.quanolia.common.widget.dialog.AuthDialog;
import com.quanolia.app.quanolia.common.widget.dialog.ConfirmRegistrationDialog;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.im.ChatActivity;
import com.quanolia.app.quanolia.im.Event;
import com.quanolia.app.quanolia.im.EventType;
import com.quanolia.app.quanolia.property.bean.PPublishPartTimeBean;
import com.quanolia.app.quanolia.property.contract.PJobDetailsContract;
import com.quanolia.app.quanolia.property.presenter.PJobDetailsPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 物业-工作详情页
 */
@Route(path = RoutePage.P_PAGE_JOB_DETAILS)
public class PJobDetailsActivity extends CheckPermissionsBaseActivity implements PJobDetailsContract.View {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(R.id.tv_job_price)
    TextView tvJobPrice;
    @BindView(R.id.tabLayout_man)
    FlowTagLayout tabLayoutMan;
    @BindView(R.id.tv_job_requirements)
    TextView tvJobRequirements;
    @BindView(R.id.tv_job_content)
    TextView tvJobContent;
    @BindView(R.id.tv_job_time)
    TextView tvJobTime;
    @BindView(R.id.iv_enterprise)
    ImageView ivEnterprise;
    @BindView(R.id.tv_enterprise_name)
    TextView tvEnterpriseName;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.rtbRating)
    RatingBar rtbRating;
    @BindView(R.id.tv_online_service)
    TextView tvOnlineService;
    @BindView(R.id.tv_sign_up_now)
    TextView tvSignUpNow;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_job_online)
    LinearLayout llJobOnline;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.cl_enterprise)
    ConstraintLayout clEnterprise;
    @BindView(R.id.map_container)
    MapContainer mapContainer;

    /**
     * Created and attached in initUi, then detached and set to null in onDestroy. The click and
     * dialog handlers call it without a null check, so they rely on running between those two
     * points.
     */
    private PJobDetailsPresenter<PJobDetailsActivity> mPresenter;

    /**
     * Fetched from the MapView the first time makePoint runs, then reused by later calls.
     */
    private AMap aMap;

    /**
     * Posting id read from the intent, with 0 when the extra is absent. It is sent with every
     * presenter request and passed on to the sign-up page.
     */
    long id;
    private UserInfo mUserInfo;
    CameraUpdate cameraUpdate;
    /**
     * Posting cached by setRecruitDetailsSuccess. toChat and sign() do nothing while it is still
     * null.
     */
    PPublishPartTimeBean.DataBean data;
    /**
     * Copied from the posting and forwarded to the sign-up page as "bmAmount".
     */
    private int bmAmount;
    long collectId;
    long companyId;
    /**
     * Set from the posting's getBeiyong() (any non-zero value counts as collected) and then
     * flipped by the add and delete callbacks. It decides which request the star button sends.
     */
    boolean isCollect;
    /**
     * Both dates come from the posting. For a jobCycle 1 posting, sign() opens the sign-up page
     * only when both dates are non-empty.
     */
    String beginDate;
    String endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    /**
     * The page layout is supplied here, while getLayoutResId returns 0.
     */
    @Override
    protected int getLayoutResIdFirst() {
        return R.layout.activity_pjob_details;
    }


    @Override
    protected void networkDisconnected() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * The map's onCreate must run here with the saved state before the later onResume, onPause and
     * onSaveInstanceState calls are forwarded to it.
     */
    @Override
    protected void initUi(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        id = getIntent().getLongExtra("id", 0L);
        mPresenter = new PJobDetailsPresenter<>();
        mPresenter.onAttach(this);
        map.onCreate(savedInstanceState);

        String roleName = PreferenceUtils.getInstance().getRoleName();
        // Only owners see the bottom bar with the chat and sign-up buttons. The role also selects
        // the request type sent with the details request (1 or 2).
        if ("owner".equals(roleName)) {
            llBottom.setVisibility(View.VISIBLE);
            mPresenter.getRecruitDetails(id,1);
        } else {
            llBottom.setVisibility(View.GONE);
            mPresenter.getRecruitDetails(id,2);
        }
    }

    /**
     * Shows one marker at the posting's coordinates and centres the camera on it. aMap is created
     * lazily, so repeated calls reuse the same map, and each call adds another marker.
     */
    public void makePoint(PPublishPartTimeBean.DataBean data) {
        if (aMap == null) {
            aMap = map.getMap();
        }

        // pointY is used as the latitude and pointX as the longitude.
        LatLng latLng =new LatLng(data.getPointY(),data.getPointX());

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(true); //可触发定位并显示当前位置

        // This later call overrides the previous line, so the my-location button ends up hidden.
        aMap.getUiSettings().setMyLocationButtonEnabled(false); //设置默认定位按钮是否显示，非必需设置。

        MarkerOptions markerOptions = new MarkerOptions();

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_p_job_place_position)));

        Marker marker=aMap.addMarker(markerOptions);
        marker.setPosition(latLng);
        marker.setTitle(data.getCity()+" "+data.getArea()+" "+data.getAddress());

        // The camera position is target, zoom 17, tilt 0 and bearing 30 degrees, so the map opens
        // close in on the marker and rotated slightly.
        cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17, 0, 30));
        aMap.moveCamera(cameraUpdate);
        getWindowManager();
        marker.showInfoWindow();
        map.invalidate();

        // Returning false leaves the map's default marker-click handling in place.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener(){
            @Override
            public boolean onMarkerClick(Marker marker){
                return false;
            }
        });

        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {

            }
        });
    }

    @Override
    protected void initData() {
        //判断身份，业主才能检查是否可报名
        String roleName = PreferenceUtils.getInstance().getRoleName();
        // The eligibility check only runs for owners. For any other role, status keeps its default
        // of 0, so sign() returns at once.
        if ("owner".equals(roleName) && mPresenter != null) {
            mPresenter.checkAddJobWant(id);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    /**
     * The map is destroyed before the field is set to null, and the presenter is detached so that
     * late responses have no view to reach.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (map != null) {
            map.onDestroy();
            map = null;
        }
        if (aMap != null) {
            aMap = null;
        }
        if (AndroidUtils.checkNotNull(mPresenter)) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView keeps its own state only if the outState bundle is forwarded to it.
        map.onSaveInstanceState(outState);
    }

    @OnClick({R.id.iv_left, R.id.iv_collection, R.id.cl_enterprise, R.id.tv_online_service, R.id.tv_sign_up_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left://返回
                finish();
                break;
            case R.id.iv_collection://收藏
                // The request sent depends on the current isCollect value. The flag and the icon
                // change only in addCollectSuccess or delCollectSuccess, so a failed request
                // leaves both as they were.
                if (isCollect) {
                    mPresenter.deleteCollect(id);
                } else {
                    mPresenter.addCollect(id);
                }
                break;
            case R.id.cl_enterprise://去企业
                // companyId stays 0 until the details arrive with an employer, so the tap does
                // nothing before then.
                if (companyId == 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("id", companyId);
                start("/company/pages", bundle);
                break;
            case R.id.tv_online_service://在线客服
                toChat();
                break;
            case R.id.tv_sign_up_now://立即报名
                sign();
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the employer's chat account and opens ChatActivity when the lookup returns code 0.
     * Any other code, or a posting with no employer, does nothing.
     */
    private void toChat() {
        if (data!=null&&data.getEmployer() != null) {
            JMessageClient.getUserInfo(data.getEmployer().getChatId(), new GetUserInfoCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage, final UserInfo userInfo) {
                    if (responseCode == 0) {
                        mUserInfo = userInfo;
                        Intent intent = new Intent();
                        intent.setClass(PJobDetailsActivity.this, ChatActivity.class);
                        intent.putExtra("targetId", mUserInfo.getUserName());
                        intent.putExtra("targetAppKey", mUserInfo.getAppKey());
                        // The conversation title falls back from note name to nickname to user
                        // name. For example, with an empty note name and nickname "Li", the title
                        // is "Li".
                        String targetId = mUserInfo.getNotename();
                        if (TextUtils.isEmpty(targetId)) {
                            targetId = mUserInfo.getNickname();
                            if (TextUtils.isEmpty(targetId)) {
                                targetId = mUserInfo.getUserName();
                            }
                        }
                        intent.putExtra("conv_title", targetId);
                        // A single conversation that does not yet exist is created, and an
                        // EventBus createConversation event is posted so that subscribers learn of
                        // it before the chat opens.
                        Conversation conv = JMessageClient.getSingleConversation(mUserInfo.getUserName(), mUserInfo.getAppKey());
                        if (conv == null) {
                            conv = Conversation.createSingleConversation(mUserInfo.getUserName(), mUserInfo.getAppKey());
                            EventBus.getDefault().post(new Event.Builder()
                                    .setType(EventType.createConversation)
                                    .setConversation(conv)
                                    .build());
                        }
                        startActivity(intent);
                    }
                }
            });
        }
    }

    //立即报名
    private void sign() {
        // status is the result of checkAddJobWant. 0 (the default before any answer) blocks
        // silently, 2 shows the server message, and any other value continues to the
        // authentication check.
        if(status==0){
            return;
        }else if(status==2){
            showToast(AndroidUtils.getText(message));
            return;
        }
        // An auth status of 1 allows sign-up. 0 means the review is pending, -1 means it was
        // rejected, and any other value means the user has not applied yet; these last two open
        // the authentication dialog.
        int state = PreferenceUtils.getInstance().getUserAuthStatus();
        if (state == 1) {
            if (data == null) {
                return;
            }

            // A posting with jobCycle 1 goes to a separate sign-up page with its date range and
            // bmAmount. Any other cycle signs up directly after a confirmation dialog.
            if (data.getJobCycle() == 1) {
                if (AndroidUtils.isEmpty(beginDate) || AndroidUtils.isEmpty(endDate)) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putLong("id", id);
                bundle.putString("beginDate", beginDate);
                bundle.putString("endDate", endDate);
                bundle.putInt("bmAmount", bmAmount);
                start("/sign/up", bundle);
            } else {
                new ConfirmRegistrationDialog.Builder(this)
                        .setListener(new ConfirmRegistrationDialog.OnListener() {
                            @Override
                            public void onCancel(Dialog dialog) {

                            }

                            @Override
                            public void onConfirm(Dialog dialog, String memo) {
                                if (data != null) {
                                    // The job type sent is jobCycle + 1; for example, cycle 2 is
                                    // sent as 3. The memo typed in the dialog is not passed on,
                                    // and an empty string is sent instead.
                                    mPresenter.addJobWant(id, "", data.getJobCycle() + 1);
                                }
                            }

                            @Override
                            public void onLaborContract(Dialog dialog) {
                                //劳动合同
                                Bundle bundle = new Bundle();
                                bundle.putString("url", "http://app.example/newcommons/articleOne?id=6");
                                start("/web/h5", bundle);
                            }
                        }).show();
            }
        } else if (0 == state) {
            showToast("您的个人认证正在审核中,审核通过才能报名");
            return;
        } else {
            // For example, state -1 shows the "not approved" text, and state 3 shows the "not yet
            // authenticated" text.
            String tips = "";
            if (state == -1) {
                tips = "您的个人认证还未通过";
            } else {
                tips = "您还未进行个人认证";
            }

            new AuthDialog.Builder(this)
                    .setContent(tips)
                    .setTitle("认证提示")
                    .setContentCenter()
                    .setLeft("前往认证")
                    .setRight("暂不认证")
                    .setListener(new AuthDialog.OnListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog, String content) {
                            start("/owner/auth");
                        }
                    })
                    .show();
        }
    }

    /**
     * Defaults to 0, which makes sign() return until checkAddJobWantSuccess sets a value.
     */
    int status=0;
    String message;
    @Override
    public void setRecruitDetailsSuccess(PPublishPartTimeBean baseBean) {
        // A response with no data leaves the page and every cached field unchanged.
        if (baseBean.getData() == null) {
            return;
        }
        data = baseBean.getData();

        //地图定位
        makePoint(data);

        // The marker is placed before the online-job check below, so it is added even when that
        // check hides the map.
        beginDate = data.getBeginDate();
        endDate = data.getEndDate();
        tvJobTitle.setText(AndroidUtils.getText(data.getTitle()));
        // The price is kept to two decimals and followed by a unit derived from jobCycle.
        tvJobPrice.setText(AndroidUtils.getText(MoneyUtils.keepTwoDecimal(data.getPrice()) + "元/" + AndroidUtils.getJoType(data.getJobCycle())));
        bmAmount = data.getBmAmount();
        tvCity.setText(data.getCity() + " | " + data.getArea());
        tvJobRequirements.setText("工作要求:" + data.getDetail());
        tvJobContent.setText("工作内容:" + data.getInformation());
        tvJobTime.setText("工作时间:" + data.getBeginTime() + " - " + data.getEndTime());


        // Three tags are built in order: work type, head count (for example "招3人") and sex
        // requirement, where an empty value shows "不限".
        List<String> strings = new ArrayList<>();
        strings.clear();
        strings.add(AndroidUtils.getJobWorkType(data.getJobCycle()));
        strings.add("招" + data.getNum() + "人");
        strings.add(AndroidUtils.isEmpty(data.getSexType()) ? "不限" : data.getSexType());

        tabLayoutMan.addTags(strings);

        // A getBeiyong() value of 0 shows the empty star, and any other value shows the selected
        // star. The same value sets isCollect below, so the icon and the flag start out in
        // agreement.
        ivCollection.setImageResource(data.getBeiyong() == 0 ? R.mipmap.ic_job_details_star : R.mipmap.ic_job_details_star_select);

        ivCollection.setVisibility("owner".equals(PreferenceUtils.getInstance().getRoleName()) ? View.VISIBLE : View.GONE);

        collectId = data.getCollectId();
        isCollect = data.getBeiyong() != 0;

        // jobStatus 1 hides the address, map and working time and replaces the city text. Any
        // other value shows them.
        if (data.getJobStatus() == 1) {
            llJobOnline.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
            mapContainer.setVisibility(View.GONE);
            tvJobTime.setVisibility(View.GONE);
            tvCity.setText("不限时间地点");
        } else {
            llJobOnline.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
            mapContainer.setVisibility(View.VISIBLE);
            tvJobTime.setVisibility(View.VISIBLE);
        }

        // Without an employer, the card keeps its layout defaults, companyId stays 0 and toChat
        // does nothing.
        if (data.getEmployer() == null) {
            return;
        }
        PPublishPartTimeBean.DataBean.EmployerBean employer = data.getEmployer();
        companyId = employer.getId();

        if (!TextUtils.isEmpty(employer.getHeadpic())) {
            GlideUtil.loadHead(this, employer.getHeadpic(), ivEnterprise);
        } else {
            ivEnterprise.setImageResource(R.mipmap.ic_my_default_avatar);
        }

        tvEnterpriseName.setText(AndroidUtils.getText(employer.getUnitName()));
        tvEvaluate.setText(employer.getPjnum() + "人评价");

        // DecimalFormat("0") rounds half-even before parsing. For example, a score of 4.5 becomes
        // 4 stars, 4.6 becomes 5 and 3.5 becomes 4.
        rtbRating.setStar(Integer.parseInt(new DecimalFormat("0").format(employer.getScore())));

    }

    @Override
    public void addCollectSuccess() {
        isCollect = true;
        ivCollection.setImageResource(R.mipmap.ic_job_details_star_select);
    }

    @Override
    public void delCollectSuccess() {
        isCollect = false;
        ivCollection.setImageResource(R.mipmap.ic_job_details_star);
    }

    @Override
    public void networkError() {

    }

    /**
     * initData repeats the eligibility check, so status and the button colour reflect the new
     * sign-up.
     */
    @Override
    public void addJobWantSuccess() {
        showToast("报名成功");
        initData();
    }

    @Override
    public void checkAddJobWantSuccess(BaseBean baseBean) {
        // The cast expects the response data to be a Double. intValue truncates, so 2.0 becomes
        // status 2.
        Double data1 = (Double) baseBean.getData();
        status = data1.intValue();
        message = baseBean.getMsg();
        // Status 2 greys the sign-up button, and any other status makes it black. The click is
        // still handled by sign(), which shows the stored message for status 2.
        if(status == 2) {
            tvSignUpNow.setBackgroundColor(getResources().getColor(R.color.gray_9));
        }else {
            tvSignUpNow.setBackgroundColor(getResources().getColor(R.color.black));
        }
    }

}
