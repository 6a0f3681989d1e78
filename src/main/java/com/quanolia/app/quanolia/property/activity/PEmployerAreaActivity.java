/*
 * Lets the user pick a work location on a map and returns it to the caller. When the map enables
 * its location layer it starts the location client through activate. The first fix that has a POI
 * name fills the city labels and runs a keyword POI search. After that, every camera stop searches
 * POIs within 1000 m of the map centre, using searchName as the keyword, and the results fill the
 * main list. Typing in the search box requests input tips limited to the located city. Tapping a
 * tip moves the camera, which starts a new area search. The chosen list item is returned as the
 * "map" extra when the right-hand button is tapped.
 */
package com.quanolia.app.quanolia.property.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.CheckPermissionsActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.property.adapter.AMapAdapter;
import com.quanolia.app.quanolia.property.bean.AMapBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = RoutePage.P_PAGE_CHOSE_EMPLOYER_AREA)
public class PEmployerAreaActivity extends CheckPermissionsActivity implements PoiSearch.OnPoiSearchListener, LocationSource,
        AMapLocationListener, Inputtips.InputtipsListener, BaseQuickAdapter.OnItemClickListener {

    private AMapLocationClient mlocationClient;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClientOption mLocationOption;

    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.city_2)
    TextView city2;
    @BindView(R.id.et_search)
    EditText editSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    @BindView(R.id.search_listView)
    RecyclerView searchListView;
    /**
     * Both are replaced with new objects for each search, so only the latest search's listener
     * setup matters.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * Backs the main list adapter; onPoiSearched clears and refills it in place.
     */
    private List<AMapBean> pois;
    private AMapAdapter adapter;
    /**
     * Becomes true once the first fix with a POI name has set the city labels and started the
     * initial search.
     */
    private boolean initLocation;
    private AMap aMap;
    private AMapAdapter windowAdapter;
    private List<AMapBean> windowDatas;
    private InputtipsQuery inputquery;
    private Inputtips inputTips;
    /**
     * The latest location callback result; it is null until the first fix arrives, and its city
     * scopes tip and POI queries.
     */
    private AMapLocation aMapLocation;
    /**
     * The keyword for the next POI search. onPoiSearched resets it to empty, so later
     * camera-driven searches run without a keyword unless something sets it again.
     */
    private String searchName = "";


    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle("工作地点");
        setRightText("完成");
        map.onCreate(savedInstanceState);
        pois = new ArrayList<>();
        windowDatas = new ArrayList<>();
        // This first instance has a null query; search() and onCameraChangeFinish each build a new
        // PoiSearch before searching.
        poiSearch = new PoiSearch(this, null);
        poiSearch.setOnPoiSearchListener(this);

        adapter = new AMapAdapter(pois, 0);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);

        windowAdapter = new AMapAdapter(windowDatas, AMapAdapter.TYPE_INPUT);
        searchListView.setLayoutManager(new LinearLayoutManager(this));
        searchListView.setAdapter(windowAdapter);
        // 显示定位小蓝点
        initMap();

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_p_employer_area;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public void networkError() {

    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void textChanged(Editable s) {
        searchInput(s.toString());

    }

    /**
     * 根据输入内容请求输入提示
     */

    public void searchInput(String keywords) {

        // Before the first fix the city is empty. setCityLimit(true) keeps the tips inside the
        // given city.
        inputquery = new InputtipsQuery(keywords, aMapLocation == null ? "" : aMapLocation.getCity());
        inputquery.setCityLimit(true);
        inputTips = new Inputtips(PEmployerAreaActivity.this, inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    public void initMap() {
        // The map is fetched and zoomed to level 17 only once; later calls reuse it and only
        // reapply the settings below.
        if (aMap == null) {
            aMap = map.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        }

        UiSettings settings = aMap.getUiSettings();

        // 设置默认定位按钮是否显示，非必需设置。
        settings.setZoomControlsEnabled(false);
        settings.setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);

        // With the location layer enabled and this class as the location source, the map calls
        // activate and deactivate to start and stop positioning.
        aMap.setLocationSource(this);

        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.showMyLocation(true);
        // Alpha 0 makes the accuracy circle's border and fill fully transparent, so only the
        // custom icon shows.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(10); // 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationType(6);
        //.myLocationIcon()设置系统定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_p_job_place_position));
        aMap.setMyLocationStyle(myLocationStyle);
        //true：显示系统定位按钮
        aMap.setMyLocationEnabled(true);
        //定位图标在地图中显示的格式
        aMap.setMyLocationType(1);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

                // Works out the map view's centre pixel. For example, bounds left 0, right 1080,
                // top 200, bottom 1400 with getX 0 and getY 200 give x = 0 + 540 = 540 and y = 200
                // + 600 = 800.
                int left = map.getLeft();
                int top = map.getTop();
                int right = map.getRight();
                int bottom = map.getBottom();

                int x = (int) (map.getX() + (right - left) / 2);
                int y = (int) (map.getY() + (bottom - top) / 2);

                Projection projection = aMap.getProjection();
                LatLng markerLocation = projection.fromScreenLocation(new Point(x, y));
                //latLng即为地图中心点的坐标
                LatLonPoint point = new LatLonPoint(markerLocation.latitude, markerLocation.longitude);
                // Each camera stop searches page 1 with up to 20 results, using the current
                // searchName, inside a 1000 m radius around the projected centre.
                query = new PoiSearch.Query(searchName, "", aMapLocation == null ? "" : aMapLocation.getCity());//第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
                query.setPageSize(20);// 设置每页最多返回多少条poiitem
                query.setPageNum(1);//设置查询页码
                poiSearch = new PoiSearch(PEmployerAreaActivity.this, query);
                poiSearch.setOnPoiSearchListener(PEmployerAreaActivity.this);
                poiSearch.setBound(new PoiSearch.SearchBound(point, 1000, true));
                poiSearch.searchPOIAsyn();//开始搜索
            }
        });
    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void setListener() {
        windowAdapter.setOnItemClickListener(this);
        adapter.setOnItemClickListener(this);
    }


    @Override
    protected void onRightClick(View view) {
        // With no results in the list, tapping the right-hand button does nothing.
        if (AndroidUtils.checkListNull(adapter.getData())) {
            return;
        }
        setChoseData(getAdapterSelect(adapter.getData()));
    }


    /**
     * Returns the first item marked as chosen, or a new empty AMapBean when none is marked.
     */
    private AMapBean getAdapterSelect(List<AMapBean> list) {
        AMapBean bean = new AMapBean();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChoose()) {
                return list.get(i);
            }
        }
        return bean;
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {

        // Cleared before the result code is checked, so a failed search also drops the keyword.
        searchName = "";
        //解析结果成功
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                pois.clear();
                for (int i = 0; i < result.getPois().size(); i++) {
                    PoiItem address = result.getPois().get(i);
                    String province = address.getProvinceName();
                    String city = address.getCityName();
                    String area = address.getAdName();
                    // item joins province, city, district and snippet with commas.
                    String item = province + "," + city + "," + area + "," + address.getSnippet();
                    // The first result starts out chosen, so tapping the right-hand button without
                    // touching the list returns it.
                    boolean b = i == 0;
                    String content = address.getSnippet();
                    AMapBean bean = new AMapBean(address.getTitle(), province, city, area, content, item, b,
                            address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude());
                    pois.add(bean);
                }
                listView.setVisibility(View.VISIBLE);
                adapter.setNewData(pois);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 定位方法
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The client is built only when none exists. deactivate destroys and clears it, so the
        // next activate builds a fresh one.
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();//启动定位
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The fix is stored before its error code is checked, so the city used by later queries
        // comes from the most recent callback.
        this.aMapLocation = aMapLocation;
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                // Runs once, on the first error-free fix whose POI name is not empty. It fills
                // both city labels and searches by that POI name, then sets initLocation.
                if (!initLocation && !AndroidUtils.isEmpty(aMapLocation.getPoiName())) {
                    tvCity.setText(AndroidUtils.getText(aMapLocation.getCity()));
                    city2.setText(AndroidUtils.getText(aMapLocation.getCity()));
                    searchName = aMapLocation.getPoiName();
                    this.search(aMapLocation.getPoiName());
                    initLocation = !initLocation;
                }
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
            }
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
        // Positioning restarts on resume and stops on pause only if a client currently exists.
        if (mlocationClient != null) {
            mlocationClient.startLocation();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client before the map view is destroyed and cleared.
        deactivate();
        if (map != null) {
            map.onDestroy();
            map = null;
        }

        if (null != aMap) {
            aMap = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    /**
     * 开始进行poi搜索
     */

    public void search(String keywords) {
        searchName = keywords;
        // Reads aMapLocation without a null check; its only caller passes a non-null fix first.
        // Results come back through onPoiSearched.
        query = new PoiSearch.Query(keywords, "", aMapLocation.getCity());//第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();//开始搜索
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @Override
    public void onGetInputtips(List<com.amap.api.services.help.Tip> list, int rCode) {
        if (rCode == 1000 && list != null) {// 正确返回
            // Tips are used only when the current Inputtips object's query equals the stored
            // inputquery.
            if (inputTips.getQuery() != null && inputTips.getQuery().equals(inputquery)) {
                windowDatas.clear();
                for (int i = 0; i < list.size(); i++) {
                    com.amap.api.services.help.Tip tip = list.get(i);
                    // Tips without coordinates are skipped, because each list entry needs a
                    // latitude and longitude to move the camera.
                    if (tip.getPoint() == null) {
                        continue;
                    }
                    AMapBean bean = new AMapBean(tip.getName(), tip.getDistrict(), false, tip.getPoint().getLatitude(),
                            tip.getPoint().getLongitude());
                    windowDatas.add(bean);
                }
                showPopWindow();
            }
        }
    }

    public void showPopWindow() {
        windowAdapter.setNewData(windowDatas);
    }


    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Switches to search mode: shows the search panel, hides the result list and title, and
        // blanks the right-hand button. Picking a tip switches back.
        llSearch.setVisibility(View.VISIBLE);
        setRightText("");
        listView.setVisibility(View.GONE);
        llTitle.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final AMapBean bean = (AMapBean) adapter.getData().get(position);
        // The adapter reference tells a tip tap from a tap on a result in the main list.
        if (windowAdapter == adapter) {
            // The tip's address becomes the keyword. When the zoom-15 camera animation finishes,
            // onCameraChangeFinish searches around the new centre with it.
            searchName = bean.getAddress();
            LatLonPoint ll = new LatLonPoint(bean.getLatitude(), bean.getLongitude());
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(ll.getLatitude(), ll.getLongitude()), 15));
            setRightText("完成");
            llSearch.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            llTitle.setVisibility(View.VISIBLE);
        } else {
            // Single selection: every item is unmarked, then the tapped one is marked and the list
            // is redrawn.
            List<AMapBean> datas = adapter.getData();
            for (AMapBean guide : datas) {
                guide.setChoose(false);
            }
            AMapBean aMapBean = datas.get(position);
            aMapBean.setChoose(true);
            this.adapter.setNewData(datas);
        }
    }

    private void setChoseData(AMapBean aMapBean) {
        Intent intent = new Intent();
        // The caller reads the selected AMapBean from the "map" extra together with RESULT_OK.
        intent.putExtra("map", aMapBean);
        setResult(Activity.RESULT_OK, intent);
        hideKeyboard();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The keyboard is hidden on back, and the default back handling still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideKeyboard();
        }
        return super.onKeyDown(keyCode, event);
    }
}
