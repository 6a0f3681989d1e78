/*
 * Shows one image full screen, loading the "path" string extra through Glide, and closes itself
 * when the image is tapped.
 */
package com.quanolia.app.quanolia.im;

import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.RoutePage;
import com.quanolia.app.quanolia.common.base.BaseActivity;

/**
 * 查看图片: a chat image (extra path) full screen; a tap closes it.
 */
@Route(path = RoutePage.IM_BROWSER_VIEW_PAGE)
public class BrowserImageActivity extends BaseActivity {

    private ImageView ivImage;

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected int getLayoutResIdFirst() {
        // The layout is supplied through this method, while getLayoutResId returns 0.
        return R.layout.activity_browser_img;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        ivImage = findViewById(R.id.iv_image);
        // The chat screen puts an image message's local file path in a bundle under this key.
        // Glide loads that path into the view.
        Glide.with(this).load(getIntent().getStringExtra("path")).into(ivImage);
    }

    @Override
    protected void setListener() {
        // Any tap on the image ends the activity and returns to the previous screen.
        ivImage.setOnClickListener(v -> finish());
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
}
