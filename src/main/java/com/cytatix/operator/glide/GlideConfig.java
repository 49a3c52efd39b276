/*
 * Sets Glide's global defaults when Glide builds its singleton: a memory cache and bitmap pool
 * sized from the heap limit, a disk cache in FileUtil's cache directory, and RGB_565 as the
 * default decode format. registerComponents adds nothing.
 */
package com.cytatix.operator.glide;

import image.glide.GlideConfigModule;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.request.RequestOptions;
import com.cytatix.operator.utils.FileUtil;

/**
 * Glide全局功能配置
 */
public class GlideConfig extends GlideConfigModule {

    //缓存大小=1024*1024*1024 byte 即为1G
    private final int cacheSize = 1024 * 1024 * 1024;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        builder.setLogLevel(5);
        //设置内存缓存的大小
        int memoSize = (int) (Runtime.getRuntime().maxMemory() / 8);//取1/8最大内存作为最大缓存
        builder.setMemoryCache(new LruResourceCache(memoSize));
        //设置Bitmap的缓存池大小
        builder.setBitmapPool(new LruBitmapPool(memoSize));
        //设置磁盘缓存的大小
        try {
            // cacheSize is 1,073,741,824 bytes, which fits in an int. If this throws, the
            // exception is only printed and Glide keeps its own default disk cache.
            builder.setDiskCache(new com.bumptech.glide.load.engine.cache.DiskLruCacheFactory(FileUtil.getCacheDir(), cacheSize));
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestOptions defaultRequestOptions = new RequestOptions()
                //设置RGB_565,565代表对应三原色占的位数
                .format(DecodeFormat.PREFER_RGB_565);
        builder.setDefaultRequestOptions(defaultRequestOptions);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
