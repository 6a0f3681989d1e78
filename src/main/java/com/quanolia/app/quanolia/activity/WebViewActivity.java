/*
 * Shows a web page in a WebView under the app's top bar. It is reached through the router path
 * RoutePage.H5, and the address comes from the "url" intent extra. initUi enables JavaScript, a
 * wide viewport and no-cache loading, keeps link navigation inside the WebView and copies the page
 * title into the top bar. It loads the page at once when online; otherwise it shows a
 * network-error view whose tap retries only once a connection exists. Back presses step through
 * WebView history before leaving, and a new intent replaces url and loads it.
 */
package com.quanolia.app.quanolia.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quanolia.app.quanolia.common.RoutePage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BaseTopBarActivity;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;

@Route(path = RoutePage.H5)
public class WebViewActivity extends BaseTopBarActivity {

    @BindView(R.id.web_view)
    WebView webView;
    String url;
    @BindView(R.id.ll_all)
    LinearLayout llAll;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        initLoadView(webView);

        // No default is applied, so a missing extra leaves url unset.
        url = getIntent().getStringExtra("url");

        WebSettings webSetting = webView.getSettings();

        //设置WebView属性，能够执行Javascript脚本
        webSetting.setJavaScriptEnabled(true);

        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // A wide viewport with overview mode shrinks pages laid out for wider screens to fit the
        // device width on first display.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // Every load goes to the network, so pages are never served from the WebView cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //WebView加载web资源
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets this WebView load each clicked link itself instead of
                // passing it to another app.
                return false;
            }
        };
        webView.setWebViewClient(webViewClient);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content control exists only from Lollipop on. NEVER_ALLOW blocks plain HTTP
            // resources on HTTPS pages.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }


        /*html中的title标签默认显示title标签中的文字，通过设置监听获取title的内容并直接设置文字*/
        webView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Skips empty titles and titles found inside the current address, such as a page
                // with no title tag that reports its own URL. In those cases the top bar keeps its
                // existing text.
                if (!TextUtils.isEmpty(title) && !view.getUrl().contains(title)) {
                    setTopBarTitle(title);
                }
            }

        });

        if (!AndroidUtils.isNetworkConnected(this)) {
            showNetWorkError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap while still offline does nothing and leaves the error view showing.
                    if(!AndroidUtils.isNetworkConnected(WebViewActivity.this)){
                        return;
                    }
                    // restore runs before loading so the error state is cleared before the page
                    // appears.
                    restore();
                    webView.loadUrl(url);
                }
            });
        } else {
            webView.loadUrl(url);
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while history remains, so only a back press on the first page
        // reaches the base class and leaves.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView != null) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // Replaces the stored intent so later getIntent calls see the newest extras.
        setIntent(newIntent);
        url = newIntent.getStringExtra("url");

        // Unlike initUi, this path loads without checking the network first.
        webView.loadUrl(url);
        webView.reload();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }


    @Override
    public void networkError() {

    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    protected void onRightClick(View v) {
    }
}
