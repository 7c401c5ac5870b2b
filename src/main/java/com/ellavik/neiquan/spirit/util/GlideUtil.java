package com.ellavik.neiquan.spirit.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    public static void glideImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Cut to a circle, e.g. a head picture.
     */
    public static void glideImgRound(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Cropped to fill the view, with corners rounded by radius dp.
     */
    public static void glideImgRoundInt(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(PixelUtil.dp2px(context, radius))))
                .into(imageView);
    }

    /**
     * The whole picture, not cropped, with corners rounded by radius dp.
     */
    public static void glideImgRoundIntNorCrop(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(PixelUtil.dp2px(context, radius))))
                .into(imageView);
    }
}
