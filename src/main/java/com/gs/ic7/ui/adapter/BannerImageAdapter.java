package com.gs.ic7.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.ic7.network.entity.FetchImgEntity;
import com.gs.ic7.util.ScreenUtil;
import com.youth.banner.adapter.BannerAdapter;

import g.b.a.b;
import g.b.a.k_2;
import g.b.a.q.r.d.e0;
import g.b.a.u.h_2;

import java.util.List;

/**
 * Banner adapter that shows one full-size ImageView per FetchImgEntity and loads the image from
 * that entity's getImgLink.
 */
public class BannerImageAdapter extends BannerAdapter<FetchImgEntity, BannerImageAdapter.BannerViewHolder> {

    public BannerImageAdapter(List<FetchImgEntity> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // FIT_XY stretches the image to fill the view on both axes, so images with a different
        // aspect ratio are distorted.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, FetchImgEntity data, int position, int size) {
        // The image request uses the holder's own context and goes into holder.imageView. The
        // value 5 passes through ScreenUtil.dp2px before use.
        k_2<Drawable> ded = b.D(holder.imageView.getContext()).k(data.getImgLink());
        ded.B0(600)
                .m(h_2.Z0(new e0(ScreenUtil.dp2px(5))))
                .p1(holder.imageView);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
