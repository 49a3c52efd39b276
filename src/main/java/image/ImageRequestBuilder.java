/*
 * Glide RequestBuilder subtype whose overrides re-declare fluent methods with ImageRequestBuilder
 * as the return type, so chains started from GlideRequests keep that type without casts by
 * callers. Each override only calls the superclass and casts the result, adding no behaviour of
 * its own. The casts rely on those calls returning this builder or a clone of it.
 */
package image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public class ImageRequestBuilder extends RequestBuilder implements Cloneable {
    /**
     * Package-private, so only code in this package, such as GlideRequests.as, can create
     * builders.
     */
    ImageRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * Sets the theme used to resolve resource drawables for this request.
     */
    @Override
    public ImageRequestBuilder theme(Resources.Theme theme) {
        return (ImageRequestBuilder) super.theme(theme);
    }

    @Override
    public ImageRequestBuilder transform(Transformation transformation) {
        return (ImageRequestBuilder) super.transform(transformation);
    }

    /**
     * Applies several transformations in the given order, each one working on the output of the
     * one before.
     */
    @Override
    public ImageRequestBuilder transform(Transformation... transformations) {
        return (ImageRequestBuilder) super.transform(transformations);
    }

    @Override
    public ImageRequestBuilder useAnimationPool(boolean z) {
        return (ImageRequestBuilder) super.useAnimationPool(z);
    }

    /**
     * Adds a listener alongside any listeners already set, rather than replacing them.
     */
    @Override
    public ImageRequestBuilder addListener(RequestListener listener) {
        return (ImageRequestBuilder) super.addListener(listener);
    }

    /**
     * Merges the given options into this builder's options; values set in o win.
     */
    @Override
    public ImageRequestBuilder apply(BaseRequestOptions o) {
        return (ImageRequestBuilder) super.apply(o);
    }

    /**
     * Returns a copy that can be changed and started separately from this builder.
     */
    @Override
    public ImageRequestBuilder clone() {
        return (ImageRequestBuilder) super.clone();
    }

    @Override
    public ImageRequestBuilder decode(Class cls) {
        return (ImageRequestBuilder) super.decode(cls);
    }

    @Override
    public ImageRequestBuilder diskCacheStrategy(DiskCacheStrategy engineCacheStrategy) {
        return (ImageRequestBuilder) super.diskCacheStrategy(engineCacheStrategy);
    }

    @Override
    public ImageRequestBuilder downsample(DownsampleStrategy downsampleStrategy) {
        return (ImageRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    public ImageRequestBuilder error(int resourceId) {
        return (ImageRequestBuilder) super.error(resourceId);
    }

    @Override
    public ImageRequestBuilder error(Drawable drawable2) {
        return (ImageRequestBuilder) super.error(drawable2);
    }

    /**
     * The given builder runs as a fallback request when this one fails.
     */
    @Override
    public ImageRequestBuilder error(RequestBuilder builder) {
        return (ImageRequestBuilder) super.error(builder);
    }

    @Override
    public ImageRequestBuilder load(Bitmap bitmap) {
        return (ImageRequestBuilder) super.load(bitmap);
    }

    @Override
    public ImageRequestBuilder load(Drawable drawable2) {
        return (ImageRequestBuilder) super.load(drawable2);
    }

    @Override
    public ImageRequestBuilder load(Uri uri) {
        return (ImageRequestBuilder) super.load(uri);
    }

    @Override
    public ImageRequestBuilder load(File file) {
        return (ImageRequestBuilder) super.load(file);
    }

    /**
     * Catch-all source; the typed overloads cover the common cases.
     */
    @Override
    public ImageRequestBuilder load(Object obj) {
        return (ImageRequestBuilder) super.load(obj);
    }

    @Override
    public ImageRequestBuilder load(String str) {
        return (ImageRequestBuilder) super.load(str);
    }

    @Override
    public ImageRequestBuilder load(byte[] bArr) {
        return (ImageRequestBuilder) super.load(bArr);
    }

    /**
     * The optional variants apply the crop only to resource types that support it, instead of
     * failing on the others.
     */
    @Override
    public ImageRequestBuilder optionalCenterCrop() {
        return (ImageRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public ImageRequestBuilder optionalCenterInside() {
        return (ImageRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public ImageRequestBuilder optionalCircleCrop() {
        return (ImageRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public ImageRequestBuilder optionalFitCenter() {
        return (ImageRequestBuilder) super.optionalFitCenter();
    }

    /**
     * Fixes the requested size in pixels instead of using the target's size.
     */
    @Override
    public ImageRequestBuilder override(int width, int height) {
        return (ImageRequestBuilder) super.override(width, height);
    }

    @Override
    public ImageRequestBuilder placeholder(int resourceId) {
        return (ImageRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    public ImageRequestBuilder placeholder(Drawable drawable2) {
        return (ImageRequestBuilder) super.placeholder(drawable2);
    }

    @Override
    public ImageRequestBuilder priority(Priority priority) {
        return (ImageRequestBuilder) super.priority(priority);
    }

    @Override
    public ImageRequestBuilder set(Option option, Object obj) {
        return (ImageRequestBuilder) super.set(option, obj);
    }

    /**
     * The key becomes part of the cache keys, so changing it makes earlier cached results miss.
     */
    @Override
    public ImageRequestBuilder signature(Key key) {
        return (ImageRequestBuilder) super.signature(key);
    }

    /**
     * Loads at a fraction of the target size, e.g. 0.5 on a 200 x 100 target requests 100 x 50;
     * Glide rejects values outside 0 to 1.
     */
    @Override
    public ImageRequestBuilder sizeMultiplier(float f) {
        return (ImageRequestBuilder) super.sizeMultiplier(f);
    }

    /**
     * Passing true bypasses the memory cache for this request.
     */
    @Override
    public ImageRequestBuilder skipMemoryCache(boolean z) {
        return (ImageRequestBuilder) super.skipMemoryCache(z);
    }
}
