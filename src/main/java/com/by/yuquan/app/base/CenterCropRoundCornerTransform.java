/*
 * A Glide BitmapTransformation that center-crops to the requested size and then rounds the corners
 * by radius. equals, hashCode and updateDiskCacheKey all derive from ID plus radius, so Glide's
 * caches tell transforms apart.
 */
package com.by.yuquan.app.base;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: crops the picture to the target's shape, then rounds its corners.
 */
public class CenterCropRoundCornerTransform extends BitmapTransformation {
    private static final String ID = "com.by.yuquan.app.base.CenterCropRoundCornerTransform";
    private final int radius;

    public CenterCropRoundCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Cropping first means the rounding applies to the final size; in the other order the crop
        // would cut off the rounded corners.
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropRoundCornerTransform && ((CenterCropRoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // With radius 8 the digest gets the bytes of ID followed by "8", so a cached 8-pixel
        // result is never served for radius 12.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
