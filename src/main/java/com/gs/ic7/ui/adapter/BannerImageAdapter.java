/*
 * Feeds a banner carousel with one full-size ImageView per FetchImgEntity, each filled by Glide
 * from the entity's image link. onCreateHolder builds the view in code without a layout file.
 * onBindView starts a new load on every bind, so a recycled holder gets a fresh request into the
 * same ImageView.
 */
package com.gs.ic7.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.ic7.network.entity.FetchImgEntity;
import com.gs.ic7.util.ScreenUtil;
import com.youth.banner.adapter.BannerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<FetchImgEntity, BannerImageAdapter.BannerViewHolder> {

    public BannerImageAdapter(List<FetchImgEntity> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // FIT_XY stretches the bitmap to fill the view in both directions and ignores the image's
        // aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, FetchImgEntity data, int position, int size) {
        // override(600) has Glide size the image to 600 by 600 pixels rather than to the view,
        // then RoundedCorners clips it with a 5dp radius, converted to pixels by ScreenUtil.dp2px.
        Glide.with(holder.imageView.getContext()).load(data.getImgLink())
                .override(600)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dp2px(5))))
                .into(holder.imageView);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
