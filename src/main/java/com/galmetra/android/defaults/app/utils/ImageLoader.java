/*
 * Loads images into ImageView containers through Glide, using one of three kinds of display. Plain
 * loads use a cross-fade and an optional placeholder and error drawable. Round loads request a
 * Bitmap and replace the target's display step with a circular RoundedBitmapDrawable. Cover loads
 * apply RoundCoverTransform to scale the image into size limits and round its corners. Overloads
 * that take a Context or a Fragment choose which lifecycle Glide binds the request to; the cover
 * loads bind to the container view's own context.
 */
package com.galmetra.android.defaults.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.galmetra.android.defaults.R;
import com.galmetra.lib.base.constant.AppEnvConstants;

/**
 * @Description  description : 为容器设置图片
 */
public class ImageLoader {

    /**
     * One shared cross-fade options object used by every Drawable load; the asBitmap loads below
     * don't apply it.
     */
    private static DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade();

    /**
     * The same drawable serves as the placeholder while loading and as the image shown when the
     * load fails.
     */
    private static RequestOptions defaultRequestOptions(int defaultImg) {
        return new RequestOptions().placeholder(defaultImg)
                .error(defaultImg);
    }

    public static void setImageView(ImageView container, String imageUrl, @DrawableRes int defaultImg, Context context) {
        final RequestOptions requestOptions = defaultRequestOptions(defaultImg);
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(imageUrl).apply(requestOptions).transition(transitionOptions).into(container);
    }

    public static void setImageView(ImageView container, String imageUrl, @DrawableRes int defaultImg, Fragment fragment) {
        final RequestOptions requestOptions = defaultRequestOptions(defaultImg);
        // Binding to the fragment lets Glide pause and clear the request with the fragment's
        // lifecycle.
        Glide.with(fragment).load(imageUrl).apply(requestOptions).transition(transitionOptions).into(container);
    }

    public static void setImageViewNoDefault(ImageView container, String imageUrl, Context context) {
        // No placeholder or error drawable is applied, so on failure nothing from this class is
        // shown.
        Glide.with(context).load(imageUrl).transition(transitionOptions).into(container);
    }

    public static void setImageViewNoDefault(ImageView container, Integer ResId, Context context) {
        // The boxed resource id is loaded as a local resource rather than a URL.
        Glide.with(context).load(ResId).transition(transitionOptions).into(container);
    }

    public static void setRoundImageView(final ImageView container, String imageUrl, @DrawableRes int defaultImg,
                                         final Context context) {
        final RequestOptions requestOptions = defaultRequestOptions(defaultImg);
        // asBitmap makes the target receive a Bitmap; the overridden setResource wraps it in a
        // RoundedBitmapDrawable built from the context's Resources and sets that instead of the
        // raw bitmap.
        Glide.with(context).asBitmap().load(imageUrl).apply(requestOptions).into(new BitmapImageViewTarget(container) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                // Circular mode makes the drawable render as a circle instead of the full
                // rectangle.
                circularBitmapDrawable.setCircular(true);
                container.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    public static void setRoundImageView(final ImageView container, String imageUrl, final Context context) {
        // Same circular display as above, but with no placeholder or error drawable.
        Glide.with(context).asBitmap().load(imageUrl).into(new BitmapImageViewTarget(container) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                container.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    public static void setRoundImageView(final ImageView container, String imageUrl, @DrawableRes
            int defaultImg, final Fragment fragment) {
        final RequestOptions requestOptions = defaultRequestOptions(defaultImg);
        Glide.with(fragment).asBitmap().load(imageUrl).apply(requestOptions).into(new BitmapImageViewTarget(container) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(fragment.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                container.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    public static void setRoundImageView(final ImageView container, String imageUrl, final Fragment fragment) {
        Glide.with(fragment).asBitmap().load(imageUrl).into(new BitmapImageViewTarget(container) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(fragment.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                container.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    public static void setHeadRoundImageView(final ImageView container, String imageUrl, final Context context) {
        // Avatar variant: the fallback is always user_head_img_default_cover.
        setRoundImageView(container, imageUrl, R.drawable.user_head_img_default_cover, context);
    }

    public static void setHeadRoundImageView(final ImageView container, String imageUrl, final Fragment fragment) {
        setRoundImageView(container, imageUrl, R.drawable.user_head_img_default_cover, fragment);
    }


    /**
     * 封面图片统一设置，图片宽135dp;图片高75dp;圆角4dp;默认图。
     */
    public static void setRoundCornerCoverImage(ImageView container, String imgUrl, @DrawableRes int defaultImg) {
        if (imgUrl != null && !imgUrl.startsWith("http")) {
            imgUrl = "http://" + AppEnvConstants.INSTANCE.getHost() + "/els/" + imgUrl;
        }
        // The mc_dp_135 and mc_dp_75 dimensions become the width and height limits and mc_dp_4 the
        // corner radius, each converted to whole pixels by getDimen.
        setRoundCornerCoverImage(container, imgUrl, defaultImg, ResourcesUtils.getDimen(R.dimen.mc_dp_135),
                ResourcesUtils.getDimen(R.dimen.mc_dp_75), ResourcesUtils.getDimen(R.dimen.mc_dp_4));
    }

    /**
     * 封面图片统一设置，图片宽135dp;图片高75dp;圆角4dp;默认图。
     */
    public static void setRoundCornerCoverImage(ImageView container, @DrawableRes int imid, @DrawableRes int defaultImg) {
        setRoundCornerCoverImage(container, imid, defaultImg, ResourcesUtils.getDimen(R.dimen.mc_dp_135),
                ResourcesUtils.getDimen(R.dimen.mc_dp_75), ResourcesUtils.getDimen(R.dimen.mc_dp_4));
    }

    public static void setRoundCornerCoverImage(ImageView container, String imgUrl, @DrawableRes int defaultImg, int cover_h_dp,
                                                int cover_v_dp, int dp) {
        // DiskCacheStrategy.ALL caches the source and the transformed result; the transform
        // constructor takes the radius first, an order that differs from this method's parameters.
        RequestOptions requestOptions = defaultRequestOptions(defaultImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//图片缓存
                .transform(new RoundCoverTransform(dp, cover_h_dp, cover_v_dp));
        // The request is bound to the container's own context because no Context or Fragment is
        // passed in.
        Glide.with(container.getContext()).asBitmap().load(imgUrl).apply(requestOptions).into(container);
    }

    public static void setRoundCornerCoverImage(ImageView container, @DrawableRes int imid, @DrawableRes int defaultImg, int cover_h_dp,
                                                int cover_v_dp, int dp) {
        RequestOptions requestOptions = defaultRequestOptions(defaultImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//图片缓存
                .transform(new RoundCoverTransform(dp, cover_h_dp, cover_v_dp));
        // Same pipeline as the URL variant, with a drawable resource id as the source.
        Glide.with(container.getContext()).asBitmap().load(imid).apply(requestOptions).into(container);
    }

}
