/*
 * Loads remote, local and in-memory images into views and targets through Glide. Most display
 * methods either funnel into displayRoundedImage or build their own RequestOptions, and string
 * sources first pass through resolveImageUrl, which may rewrite the address by category and API
 * level. The single shared instance holds no per-call state, so calls do not affect one another.
 * Clears are posted to the main thread, and loadImageBytes returns an Observable that waits on an
 * io thread and delivers its result on the main thread.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.base.ThreadManager;
import app.core.OperatorConfig;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cytatix.operator.manager.FileManager;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.paifa.operator.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader2 {
    private static ImageLoader2 instance;

    /**
     * Creates the instance lazily and checks again inside the class lock, so two threads racing
     * here do not each construct one.
     */
    public static ImageLoader2 getInstance() {
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                if (instance == null) {
                    instance = new ImageLoader2();
                }
            }
        }
        return instance;
    }

    // Small OSS images get the "_140" thumbnail suffix; on API 23 other http images are requested as jpg
    private String resolveImageUrl(String category, String urlOrKey) {
        // FileManager.getUrl turns the key into the address that the rules below test.
        String str = FileManager.getUrl(urlOrKey);
        if (!TextUtils.isEmpty(str) && str.startsWith("http") && str.contains(KpOperatorApiManager.getInstance().getOssUrl())
                && ("product_img_small".equals(category) || "avatar_small".equals(category))
                && !str.contains("wx.qlogo.cn") && !str.contains("video")) {
            // e.g. category "avatar_small" with an http address on the image host that ends in
            // a.png becomes an address ending in a.png_140.
            return str + "_140";
        } else if (Build.VERSION.SDK_INT != Build.VERSION_CODES.M || !str.startsWith("http") || str.contains("video")) {
            return str;
        } else {
            // e.g. on API 23, an http address ending in b.png that matched no earlier rule becomes
            // b.png?x-oss-process=image/format,jpg.
            return str + "?x-oss-process=image/format,jpg";
        }
    }

    /**
     * Cancels any request on the target and frees its resources through the request manager for
     * ctx.
     */
    private static void clearTargetNow(Context ctx, Target target) {
        GlideRequestsProvider.getGlideRequests(ctx).clear(target);
    }

    private static void clearViewNow(Context ctx, View view) {
        GlideRequestsProvider.getGlideRequests(ctx).clear(view);
    }

    public void clearTargetAsync(final Context ctx, final Target imageTarget) {
        // Posts the clear to the main thread, so callers on other threads, such as the io-thread
        // map in loadImageBytes, can use it.
        ThreadManager.getInstance().runOnMain(() -> clearTargetNow(ctx, imageTarget));
    }

    public void clearViewAsync(final Context ctx, final View view) {
        ThreadManager.getInstance().runOnMain(() -> clearViewNow(ctx, view));
    }

    public Observable<byte[]> loadImageBytes(Context ctx, String url, int w, int h) {
        // encodeQuality sets the compression quality used when the decoded image is encoded into
        // the byte array.
        RequestOptions options = new RequestOptions().encodeQuality(50);
        // Observable.just evaluates its argument at once, so submit runs when this method is
        // called rather than on subscription; subscribeOn only moves the blocking wait onto an io
        // thread.
        return Observable.just(
                GlideRequestsProvider.getGlideRequests(ctx)
                        .as(byte[].class)
                        .apply(options)
                        .load(url)
                        .submit(w, h)
        ).subscribeOn(Schedulers.io())
                .map(future -> {
                    try {
                        return readBytes(future);
                    } finally {
                        // Clears with the application context whether or not the read succeeded,
                        // which releases the request once its bytes are taken.
                        clearTargetAsync(ctx.getApplicationContext(), future);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Blocks until the request finishes; on interruption or a load failure it prints the stack
     * trace and returns null.
     */
    private static byte[] readBytes(FutureTarget<byte[]> future) {
        try {
            return future.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void displayAvatar(String key, ImageView imageView, int w, int h, String label, boolean circle) {
        // The label text size is 0.4 of the height, e.g. 32 for h = 80.
        displayImageFull(key, imageView, w, h, label, circle, R.color.gray_D4, R.color.white, h * 0.4f);
    }

    public void displayAvatarWithColor(String key, ImageView imageView, int w, int h, String label, boolean circle, int bgColor) {
        displayImageFull(key, imageView, w, h, label, circle, bgColor, R.color.white, h * 0.4f);
    }

    public void displayImageFull(String key, ImageView imageView, int w, int h, String label, boolean circle, int bgColor, int textColor, float textSize) {
        // Returns without loading anything when there is no view or no context.
        if (imageView == null || imageView.getContext() == null) return;
        // Always resolves as "avatar_small", so addresses on the image host may get the thumbnail
        // suffix.
        String resolvedUrl = resolveImageUrl("avatar_small", key);
        // The label bitmap serves as both the drawable passed to placeholder and the one passed to error. Its
        // colours are resolved through the view's resources.
        Bitmap bmp = BitmapUtils.createTextBitmap(w, h, textSize, label, imageView.getResources().getColor(bgColor), imageView.getResources().getColor(textColor));
        BitmapDrawable target = new BitmapDrawable(OperatorConfig.getInstance().getContext().getResources(), bmp);
        RequestOptions options = new RequestOptions()
                .placeholder(target)
                .error(target)
                .dontAnimate();
        if (circle) {
            // RequestOptions changes in place, so the returned value does not need to be kept.
            options.circleCrop();
        }
        GlideRequestsProvider.getGlideRequests(imageView.getContext()).load(resolvedUrl).apply(options).into(imageView);
    }

    public void displayAvatarSmall(String key, ImageView imageView, String label) {
        // Draws an 80 x 80 circle, which gives a label text size of 32.
        displayAvatar(key, imageView, 80, 80, label, true);
    }

    public Target loadIntoTarget(Context ctx, String url, Target callback) {
        return loadIntoTargetWithOptions(ctx, url, null, callback);
    }

    public Target loadIntoTargetWithOptions(Context ctx, String url, RequestOptions options, Target callback) {
        // A null category rules out the thumbnail suffix, so only the API 23 jpg rewrite can
        // apply.
        String resolvedUrl = resolveImageUrl(null, url);
        RequestOptions options2 = new RequestOptions()
                .placeholder(R.drawable.loadingimg)
                .error(R.drawable.goodslogo)
                .dontAnimate();
        // Caller options are applied after the defaults, so any placeholder or error they set
        // replaces the default one.
        if (options != null) {
            options2.apply(options);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 (O) on, this stops Glide from handing the target a hardware bitmap,
            // whose pixels cannot be read or changed in software.
            options2.disallowHardwareConfig();
        }
        return GlideRequestsProvider.getGlideRequests(ctx)
                .asBitmap()
                .load(resolvedUrl)
                .apply(options2)
                .into(callback);
    }

    /**
     * The Uri is loaded as given and does not pass through resolveImageUrl.
     */
    public void displayUri(Uri uri, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.loadingimg)
                .error(R.drawable.goodslogo);
        GlideRequestsProvider.getGlideRequests(imageView.getContext()).loadUri(uri).apply(options).into(imageView);
    }

    public void displayImage(String category, String url, ImageView imageView) {
        displayImageWithFallback(category, url, imageView, R.drawable.goodslogo, true);
    }

    public void displayImageWithPlaceholders(String category, String url, ImageView imageView, int placeholder, int error, boolean circle) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(error);
        if (circle) {
            options.circleCrop();
        }
        // Passes no corner, so displayRoundedImage adds no rounding.
        displayImageWithOptions(category, url, imageView, options);
    }

    public void displayImageRounded(String category, String url, ImageView imageView, int placeholder, int error, boolean circle, int corner) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(error);
        if (circle) {
            options.circleCrop();
        }
        displayRoundedImage(category, url, imageView, options, corner);
    }

    public void displayImageWithFallback(String category, String url, ImageView imageView, int fallback, boolean circle) {
        displayImageWithPlaceholders(category, url, imageView, fallback, R.drawable.goodslogo, circle);
    }

    public void displayImageWithOptions(String category, String url, ImageView imageView, RequestOptions options) {
        displayRoundedImage(category, url, imageView, options, 0);
    }

    public void displayRoundedImage(String category, String url, ImageView imageView, RequestOptions options, int corner) {
        String resolvedUrl = resolveImageUrl(category, url);
        // Rounding applies only when the corner is positive and the options are non-null. The
        // corner is given in dp and converted to pixels first, and the transform is added after
        // any circleCrop already set on the same options.
        if (corner > 0) {
            int radius = EditTextUtils.dpToPx(imageView.getContext(), corner);
            if (options != null) {
                options.transform(new CenterCrop(), new RoundedCornersTransformation(radius, 0));
            }
        }
        GlideRequestsProvider.getGlideRequests(imageView.getContext()).load(resolvedUrl).apply(options).into(imageView);
    }

    /**
     * Only Base64-decodes the data; if decoding throws or returns null, nothing is loaded and the
     * view keeps whatever it already showed.
     */
    public void displayEncryptedImage(String data, ImageView imageView) {
        byte[] bArr = null;
        try {
            bArr = CodecUtils.decodeBase64(data);
        } catch (Exception ignore) {
        }

        if (bArr != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.goodslogo)
                    .error(R.drawable.goodslogo);
            GlideRequestsProvider.getGlideRequests(imageView.getContext()).loadBytes(bArr).apply(options).into(imageView);
        }
    }

    public void displayRoundedImageDefault(String category, String url, ImageView imageView, int corner) {
        // goodslogo serves as both placeholder and error image, and the circle crop is requested
        // before the corner rounding.
        displayImageRounded(category, url, imageView, R.drawable.goodslogo, R.drawable.goodslogo, true, corner);
    }
}
