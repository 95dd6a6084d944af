/*
 * Implements the picture selector library's ImageEngine with Glide, through one lazily created
 * shared instance. Each method starts a Glide request bound to the given Context and delivers the
 * result into the given ImageView, varying the size, the cropping and the decoded type. The folder
 * thumbnail rounds the bitmap's corners in a custom target. The two long-image loads decode a
 * Bitmap, then show it either in the plain ImageView or in a SubsamplingScaleImageView and hide
 * the other. Only the variant taking an OnImageCompleteCallback reports back, telling it to hide
 * loading on success, failure or clear.
 */
package com.app.sportydy.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideImageEngine implements ImageEngine {


    /**
     * Returns the shared engine and creates it on the first call; the null check is repeated
     * inside the class lock so that two threads which both saw null create only one instance.
     */
    public static GlideImageEngine getInstance() {
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    /**
     * The single instance handed out by getInstance; the private constructor below keeps other
     * classes from creating more.
     */
    private static GlideImageEngine instance;

    private GlideImageEngine() {
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asGif asks Glide for a GifDrawable, so the animation plays in the view.
        RequestBuilder<GifDrawable> gifBuilder = Glide.with(context).asGif();
        gifBuilder.load(url);
        gifBuilder.into(imageView);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView) {
        RequestBuilder<Bitmap> bitmapBuilder = Glide.with(context).asBitmap();
        bitmapBuilder.load(url);
        // Requests a 180 by 180 center-cropped bitmap, and sizeMultiplier 0.5 halves that target,
        // so the decoded thumbnail is about 90 by 90 pixels.
        bitmapBuilder.override(180, 180).centerCrop().sizeMultiplier(0.5f).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // Overriding setResource replaces the default bitmap display with a drawable whose
                // corners are rounded with an 8 pixel radius.
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(8);
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells get a fixed 200 by 200 center crop, so every thumbnail decodes at the same
        // size whatever the source dimensions are.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Plain load, sized by Glide from the target view.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callbackParam) {


        // Decodes to a Bitmap rather than a drawable so that setResource can read its width and
        // height to choose between the two views.
        RequestBuilder<Bitmap> bitmapBuilder = Glide.with(context).asBitmap();
        bitmapBuilder.load(url);
        bitmapBuilder.into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Clearing and failing both end the loading state, so the caller's indicator is
                // hidden whether or not an image arrives.
                super.onLoadCleared(placeholder);
                if (callbackParam != null) {
                    callbackParam.onHideLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callbackParam != null) {
                    callbackParam.onHideLoading();
                }
            }

            @Override
            protected void setResource(@androidx.annotation.Nullable Bitmap resource) {

                // Loading is hidden before the null check, so a null resource still stops the
                // indicator but leaves both views unchanged.
                if (callbackParam != null) {
                    callbackParam.onHideLoading();
                }
                if (resource != null) {
                    // MediaUtils decides from the bitmap's width and height whether it counts as a
                    // long image; the two visibility lines then leave exactly one of the views
                    // visible.
                    boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                    longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                    // A long image goes to the subsampling view with quick scale and zoom enabled,
                    // a 100 ms double-tap zoom with centered focus, and a center-crop minimum
                    // scale, starting from a state of scale 0 at point (0, 0) with no rotation.
                    if (eqLongImage) {
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                        longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                        longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0),
                                SubsamplingScaleImageView.ORIENTATION_0));
                    } else {
                        imageView.setImageBitmap(resource);
                    }
                }
            }

        });
    }


    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView) {


        RequestBuilder<Bitmap> bitmapBuilder = Glide.with(context).asBitmap();
        bitmapBuilder.load(url);
        // This variant has no callback and overrides only setResource, so failed and cleared loads
        // get the default ImageViewTarget handling.
        bitmapBuilder.into(new ImageViewTarget<Bitmap>(imageView) {

            @Override
            protected void setResource(@androidx.annotation.Nullable Bitmap resource) {
                // Makes the same choice between the long view and the plain view as the callback
                // variant.
                if (resource != null) {
                    boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                    longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                    if (eqLongImage) {
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                        longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                        longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0),
                                SubsamplingScaleImageView.ORIENTATION_0));
                    } else {
                        imageView.setImageBitmap(resource);
                    }
                }
            }
        });
    }

}
