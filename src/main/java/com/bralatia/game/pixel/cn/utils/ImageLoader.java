/*
 * Wraps Glide. loadImage sends a URL straight into an ImageView. display and loadPreview both go
 * through load, which decodes a Bitmap at a requested size and passes it to one of three
 * ShowImageView setters. load tags the view with the URL before the request and checks that tag
 * when the bitmap arrives. A recycled list cell that has since been given another URL therefore
 * ignores the stale result.
 */
package com.bralatia.game.pixel.cn.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bralatia.game.cn.views.ShowImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * 用 Glide 加载网络地址或本地路径的图片：放进 ImageView（横幅、圆形头像），或交给 ShowImageView。
 */
public class ImageLoader {
    private static ImageLoader instance;

    /**
     * Creates the shared instance on first use; synchronized so two threads cannot each create
     * one.
     */
    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void loadImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    /**
     * 列表格子：图片按 size 像素解码。local 为 true 的是本地的涂色进度图（一个像素一个格子，随涂色改写，
     * 所以不走缓存）。
     */
    public void display(Context context, ShowImageView view, String url, int size, boolean local) {
        load(context, view, url, size, local, false);
    }

    /**
     * 放大预览：同 display，圆角显示。
     */
    public void loadPreview(Context context, ShowImageView view, String url, int size, boolean local) {
        load(context, view, url, size, local, true);
    }

    /**
     * 图片到了之后只在 view 的 tag 仍是 url 时才显示（列表格子可能已换了作品）。
     */
    private void load(Context context, final ShowImageView view, final String url, int size, final boolean local, final boolean preview) {
        view.setTag(url);
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url)
                .override(size > 0 ? size : Target.SIZE_ORIGINAL);
        if (local) {
            // Local progress images bypass both the memory cache and the disk cache, so each load
            // reads the file as it is now.
            request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        request.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // A null url is never shown, and neither is a bitmap whose URL no longer matches
                // the view's tag.
                if (url == null || !url.equals(view.getTag())) {
                    return;
                }
                // preview is checked first, so a local image shown as a preview still gets the
                // rounded setter.
                if (preview) {
                    view.setImageViewBitmapRound(resource, true);
                } else if (local) {
                    view.setImageViewBitmapScale(resource);
                } else {
                    view.setImageViewBitmap(resource);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
