/*
 * Feeds image URLs to a banner, one page per URL. Each page is a full-size, center-cropped
 * ImageView built in code and filled through GlideUtil with rounded corners. updateData swaps the
 * whole list and redraws every page.
 */
package com.quanolia.app.quanolia.owner.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.quanolia.app.quanolia.App;
import com.quanolia.app.quanolia.common.utils.GlideUtil;

import java.util.List;

public class ImageAdapter  extends BannerAdapter<String, ImageAdapter.ImageHolder> {
    //更新数据
    public void updateData(List<String> data) {
        // Clear then addAll keeps the adapter's own list object, so notifyDataSetChanged sees the
        // new contents; passing null data throws at addAll.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }
    public ImageAdapter(List<String> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        // Loads with the application context from App.getInstance rather than the holder's view
        // context, and passes 15 as the corner value.
        GlideUtil.loadRoundImage(App.getInstance() , data , holder.imageView,15);
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(View view) {
            super(view);
            // The cast holds because onCreateHolder always creates an ImageView as the holder's
            // root view.
            this.imageView = (ImageView) view;
        }
    }
}
