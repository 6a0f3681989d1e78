/*
 * Lets the user pick a city and returns its name to the caller in the "city" extra with RESULT_OK.
 * On setup, initUi loads every city from DBManager into one list, prepares a second, empty list
 * for search hits, and starts repeating AMap location requests. The first fix that has a non-empty
 * city name puts that name in tvAddress and stops the requests. Typing in the search box swaps the
 * full list for search results or an empty view. Tapping a listed city or the located one goes
 * through setChoseData, which sets the result and finishes the activity.
 */
package com.quanolia.app.quanolia.owner.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.CheckPermissionsActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.owner.adapter.OCityListAdapter;
import com.quanolia.app.quanolia.owner.adapter.OCitySearchResultListAdapter;
import com.quanolia.app.quanolia.owner.bean.City;
import com.quanolia.app.quanolia.owner.db.DBManager;

import java.util.List;

/**
 * ARouter registers this screen under RoutePage.O_PAGE_CHOSE_CITY, so callers open it by that
 * path.
 */
@Route(path = RoutePage.O_PAGE_CHOSE_CITY)
public class OChoseCityActivity extends CheckPermissionsActivity  implements
    AMapLocationListener,
    BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_current_position)
    TextView tvCurrentPosition;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.cl_position)
    ConstraintLayout clPosition;
    @BindView(R.id.listview_all_city)
    RecyclerView listviewAllCity;
    @BindView(R.id.listview_search_result)
    RecyclerView listviewSearchResult;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Created in initDB and queried on every non-empty keystroke in textChanged, so it must exist
     * before any text can change.
     */
    private DBManager dbManager;
    /* 城市列表 */
    OCityListAdapter mCityAdapter;
    OCitySearchResultListAdapter oCitySearchResultListAdapter;
    /**
     * Loaded once and never filtered; a search only hides the list that shows these cities, so
     * clearing the search needs no reload.
     */
    private List<City> mAllCities;
    /**
     * Replaced with a fresh query result on each non-empty text change.
     */
    private List<City> mResultCities;
    /**
     * Set to null by destroyLocation, which is why onViewClicked checks it before restarting.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Stays false until the first failed fix. The first failure is silent and every later one
     * shows a toast.
     */
    private boolean isFistError = false;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_o_chose_city;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTopBarTitle(R.string.select_city);
        // initDB must run before setListener, because setListener dereferences both adapters it
        // creates.
        initDB();
        initLocation();
    }

    private void initDB() {
        dbManager = new DBManager(this);
        // Called before any query, so getAllCities reads the database only after the copy step.
        dbManager.copyDBFile();
        mAllCities = dbManager.getAllCities();
        mCityAdapter = new OCityListAdapter(mAllCities);
        listviewAllCity.setLayoutManager(new LinearLayoutManager(this));
        listviewAllCity.setAdapter(mCityAdapter);
        mCityAdapter.setNewData(mAllCities);

        listviewSearchResult.setLayoutManager(new LinearLayoutManager(this));
        oCitySearchResultListAdapter = new OCitySearchResultListAdapter();
        listviewSearchResult.setAdapter(oCitySearchResultListAdapter);
    }
    private void initLocation() {
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests a new fix every 2000 ms until onLocationChanged calls stopLocation, so failures
        // can repeat at that rate.
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();

    }


    @Override
    public void networkError() {

    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    protected void setListener() {
        mCityAdapter.setOnItemChildClickListener(this);
        oCitySearchResultListAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onRightClick(View rightIv) {

    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void textChanged(CharSequence text, int start, int before, int count) {
        // Length is checked on the untrimmed text, so input of only spaces still takes the search
        // branch, with the trimmed string as the query.
        if (text.length() > 0) {
            mResultCities = dbManager.searchCity(text.toString().trim());
            listviewAllCity.setVisibility(View.GONE);
            // A null or empty result shows emptyView and hides both lists.
            if (mResultCities == null || mResultCities.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                listviewSearchResult.setVisibility(View.GONE);
            } else {
                listviewSearchResult.setVisibility(View.VISIBLE);
                oCitySearchResultListAdapter.setNewData(mResultCities);
                emptyView.setVisibility(View.GONE);
            }
        } else {
            // Empty input brings back the untouched full list and hides the search views.
            listviewAllCity.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            listviewSearchResult.setVisibility(View.GONE);

        }
    }

    @OnClick({R.id.tv_address, R.id.tv_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // Sends whatever tvAddress shows; after a successful fix that is the located city
                // name.
                setChoseData(tvAddress.getText().toString());
                break;
            case R.id.tv_reload:
                if (null != mlocationClient) {
                    // Restarts the 2000 ms updates, which stop again at the next fix that has a
                    // city name.
                    mlocationClient.startLocation();
                }

                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // The code treats error code 0 as a successful fix.
            if (amapLocation.getErrorCode() == 0) {
                // 解析定位结果
                Log.e("AmapError",
                    "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo() + "aaaa" + amapLocation.getCity());
                // A successful fix with no city name is ignored, and the updates keep running
                // until one has a name.
                if (!AndroidUtils.isEmpty(amapLocation.getCity())) {
                    // tvAddress is null once the view bindings are cleared, so a late callback
                    // does nothing then.
                    if (null != tvAddress) {
                        tvAddress.setVisibility(View.VISIBLE);
                        tvAddress.setText(amapLocation.getCity());
                        mlocationClient.stopLocation();

                    }
                }

            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                // Example: the first failure only sets the flag, while the second and later
                // failures each show seek_failed. The flag is never reset, even after a success.
                if (isFistError) {
                    showToast(R.string.seek_failed);
                }
                isFistError = true;
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyLocation();
    }
    private void destroyLocation() {
        if (null != mlocationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            mlocationClient.onDestroy();
            // With the client null, a later tv_reload click skips startLocation.
            mlocationClient = null;
            mlocationClient = null;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, so the cast relies on that data holding
        // City objects.
        City city = (City) adapter.getData().get(position);
        switch (view.getId()){
            // Only a click on the name child picks the city; other child ids fall through.
            case R.id.tv_item_city_listview_name:
                setChoseData(city.getName());
                break;
        }
    }

    /**
     * 选择城市
     *
     * @param name 城市名
     */
    private void setChoseData(String name) {
        // The caller reads the name under the "city" key. The keyboard is hidden before finish so
        // it does not stay open over the previous screen.
        Intent data = new Intent();
        data.putExtra("city", name);
        setResult(RESULT_OK, data);
        hideKeyboard();
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the search-result adapter registers this listener, so this handles taps on search
        // hits.
        City city = (City) adapter.getData().get(position);
        setChoseData(city.getName());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Hides the keyboard on back, then still returns the default handling from super.
            hideKeyboard();
        }
        return super.onKeyDown(keyCode, event);
    }

}
