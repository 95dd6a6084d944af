/*
 * Shows one category's name and icon in an item view. initView stores the two child views in
 * fields that onBind reads, so initView must run before any bind, or setText throws
 * NullPointerException.
 */
package com.app.sportydy.function.travel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.sportydy.R;
import com.app.sportydy.custom.view.trans.holder.Holder;
import com.app.sportydy.function.travel.bean.TravelRecommendList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class TransItemAdapterViewHolder extends Holder<TravelRecommendList.DataBean.CategorysBean> {
    private ImageView iconImage;
    private TextView nameText;

    public TransItemAdapterViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(Context context, List<TravelRecommendList.DataBean.CategorysBean> listData, @Nullable TravelRecommendList.DataBean.CategorysBean data, int position) {
        // A null item returns early, which leaves the views' earlier text and image in place.
        if (data == null) {
            return;
        }
        nameText.setText(data.getName());
        // The builder decodes the icon as a bitmap scaled with fitCenter. The ALL disk strategy
        // caches both the source data and the transformed data on disk.
        RequestBuilder fullRequest = (RequestBuilder) ((RequestBuilder) Glide.with(context)
                .asBitmap().fitCenter())
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The icon URL is set as the source before into() starts loading it into iconImage.
        fullRequest.load(data.getIconUrl());
        fullRequest.into(iconImage);
    }

    @Override
    protected void initView(View itemView) {
        iconImage = (ImageView) itemView.findViewById(R.id.iconImage);
        nameText = (TextView) itemView.findViewById(R.id.nameText);
    }
}
