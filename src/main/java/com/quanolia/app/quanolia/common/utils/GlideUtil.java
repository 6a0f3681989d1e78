/*
 * Loads images into ImageViews through Glide in two fixed shapes: a circle-cropped avatar that
 * falls back to a default picture, and a center-cropped picture with rounded corners whose radius
 * is converted from dp through UiTools.
 */
package com.quanolia.app.quanolia.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quanolia.app.quanolia.R;

/**
 * Glide 图片加载：圆形头像、圆角图片
 */
public class GlideUtil {

    /**
     * 圆形头像，url 可以是网络地址或本地路径；为空或失败时显示默认头像
     */
    public static void loadHead(Context context, String url, ImageView imageView) {
        // Placeholder, error and fallback are all the default avatar, so it shows while loading,
        // when the load fails and when url is null.
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.ic_my_default_avatar)
                .error(R.mipmap.ic_my_default_avatar)
                .fallback(R.mipmap.ic_my_default_avatar);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 居中裁剪的圆角图片，radius 单位 dp
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(UiTools.dipToPx(context, radius)));
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
