package com.cytatix.operator.glide;

import image.glide.GlideConfigModule;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.k_2;
import com.bumptech.glide.load.engine.cache.f_2;
import com.bumptech.glide.request.h_2;
import com.cytatix.operator.utils.FileUtil;

/**
 * Glide全局功能配置
 */
public class GlideConfig extends GlideConfigModule {

    //缓存大小=1024*1024*1024 byte 即为1G
    private final int cacheSize = 1024 * 1024 * 1024;

    /**
     * Sizes are derived from the running heap, so the limits differ per device.
     */
    @Override
    public void applyOptions(Context context, d_2 builder) {

        builder.f(5);
        //设置内存缓存的大小
        int memoSize = (int) (Runtime.getRuntime().maxMemory() / 8);//取1/8最大内存作为最大缓存
        // The same memoSize is passed to the next call too. Example: a 256 MB max heap gives 32 MB
        // (33554432 bytes).
        builder.g(new f_2(memoSize));
        //设置Bitmap的缓存池大小
        builder.b(new k_2(memoSize));
        //设置磁盘缓存的大小
        try {
            // cacheSize is 1073741824, which fits in an int; doubling it would overflow.
            builder.e(new com.bumptech.glide.load.engine.cache.d_2(FileUtil.getCacheDir(), cacheSize));
        } catch (Exception e) {
            // A failure here is only printed, and the remaining options are still applied.
            e.printStackTrace();
        }

        // RGB_565 has no alpha channel and uses 16 bits per pixel.
        h_2 defaultRequestOptions = new h_2()
                //设置RGB_565,565代表对应三原色占的位数
                .m(DecodeFormat.PREFER_RGB_565);
        builder.d(defaultRequestOptions);
    }

    /**
     * Registers nothing beyond Glide's own components.
     */
    @Override
    public void registerComponents(Context context, c_2 glide, Registry registry) {
    }
}
