package image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override only casts the superclass result, so chained calls keep the ImageRequestOptions
 * type. The casts hold as long as the superclass returns this instance or a clone of it.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public ImageRequestOptions apply(BaseRequestOptions o) {
        return (ImageRequestOptions) super.apply(o);
    }

    @Override
    public ImageRequestOptions b() {
        return (ImageRequestOptions) super.b();
    }

    @Override
    public ImageRequestOptions c() {
        return (ImageRequestOptions) super.c();
    }

    /**
     * Relies on the superclass clone keeping the runtime class; the class is final, so that class
     * is always ImageRequestOptions.
     */
    @Override
    public ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public ImageRequestOptions decode(Class cls) {
        return (ImageRequestOptions) super.decode(cls);
    }

    @Override
    public ImageRequestOptions f() {
        return (ImageRequestOptions) super.f();
    }

    @Override
    public ImageRequestOptions diskCacheStrategy(DiskCacheStrategy engineCacheStrategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(engineCacheStrategy);
    }

    @Override
    public ImageRequestOptions h() {
        return (ImageRequestOptions) super.h();
    }

    @Override
    public ImageRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (ImageRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public ImageRequestOptions j(int value) {
        return (ImageRequestOptions) super.j(value);
    }

    @Override
    public ImageRequestOptions k(int resourceId) {
        return (ImageRequestOptions) super.k(resourceId);
    }

    @Override
    public ImageRequestOptions l(Drawable drawable2) {
        return (ImageRequestOptions) super.l(drawable2);
    }

    @Override
    public ImageRequestOptions format(DecodeFormat decodeFormat) {
        return (ImageRequestOptions) super.format(decodeFormat);
    }

    @Override
    public ImageRequestOptions Y() {
        return (ImageRequestOptions) super.Y();
    }

    @Override
    public ImageRequestOptions Z() {
        return (ImageRequestOptions) super.Z();
    }

    @Override
    public ImageRequestOptions a0() {
        return (ImageRequestOptions) super.a0();
    }

    @Override
    public ImageRequestOptions b0() {
        return (ImageRequestOptions) super.b0();
    }

    @Override
    public ImageRequestOptions override(int width, int height) {
        return (ImageRequestOptions) super.override(width, height);
    }

    @Override
    public ImageRequestOptions f0(int resourceId) {
        return (ImageRequestOptions) super.f0(resourceId);
    }

    @Override
    public ImageRequestOptions g0(Drawable drawable2) {
        return (ImageRequestOptions) super.g0(drawable2);
    }

    @Override
    public ImageRequestOptions priority(Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    public ImageRequestOptions set(Option option, Object obj) {
        return (ImageRequestOptions) super.set(option, obj);
    }

    @Override
    public ImageRequestOptions signature(Key key) {
        return (ImageRequestOptions) super.signature(key);
    }

    @Override
    public ImageRequestOptions sizeMultiplier(float f) {
        return (ImageRequestOptions) super.sizeMultiplier(f);
    }

    @Override
    public ImageRequestOptions p0(boolean z) {
        return (ImageRequestOptions) super.p0(z);
    }

    @Override
    public ImageRequestOptions theme(Resources.Theme theme) {
        return (ImageRequestOptions) super.theme(theme);
    }

    @Override
    public ImageRequestOptions transform(Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    /**
     * Varargs overload. Each transformation is passed through unchanged, and the result is cast
     * like the single-argument form.
     */
    @Override
    public final ImageRequestOptions transform(Transformation<Bitmap>... transformations) {
        return (ImageRequestOptions) super.transform(transformations);
    }

    @Override
    public ImageRequestOptions w0(boolean z) {
        return (ImageRequestOptions) super.w0(z);
    }
}
