/*
 * Static helpers for Android bitmaps: JPEG encoding under a byte budget, sampled decoding from
 * content or file URIs, and drawing text, drawables and views into new bitmaps. It also rounds
 * corners, reduces images to two levels and converts ARGB pixels to NV21 YUV. No state is kept
 * between calls; each method builds its own Canvas, Paint or stream. Sampled decoding runs in two
 * passes: loadBoundsFromUri fills only the image size into an Options object, the sample factor is
 * chosen from it, and decodeUriToBitmap reads the same URI again with those Options. Some methods
 * recycle or change their input, as noted where it happens.
 */
package com.cytatix.operator.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextPaint;
import android.view.View;

import logging.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * 压缩图片方法一：质量压缩
     *
     * @param bitmap        待压缩的图片
     * @param maxSize       目标文件最大的字节数
     * @param recyclePrefer 是否将bitmap回收
     */
    public static byte[] compressJpegToSize(Bitmap bitmap, long maxSize, boolean recyclePrefer) {

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        // Encodes once at full quality so that an image which already fits is returned without any
        // search.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);

        // A size equal to maxSize counts as fitting, both here and in the search below.
        if (out.size() <= maxSize) {
            byte[] bytes = out.toByteArray();
            // The byte array is taken before recycling, so the result stays intact. With
            // recyclePrefer set, the caller must not draw or encode the bitmap again.
            if (recyclePrefer && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return bytes;
        } else {
            // Clears the full-quality output and probes quality 0, the smallest encoding. Unless
            // that is below maxSize, no search runs and the quality-0 bytes are returned, even
            // when they exceed maxSize.
            out.reset();

            // Binary search over quality 0 to 100. After a probe that fits, start moves just above
            // it; after one that is too large, end drops just below it.
            int start = 0;
            int end = 100;
            int middle = 0;
            // 先用最低质量压缩，判断能否压到目标大小以内
            bitmap.compress(Bitmap.CompressFormat.JPEG, 0, out);
            if (out.size() < maxSize) {
                // For example, if qualities up to 60 fit, the probes are 50 (start 51), 75 (end
                // 74), 62 (end 61), 56 (start 57), 59 (start 60) and 60 (start 61). The loop then
                // ends with start and end both 61 and the quality-60 output in the buffer, after
                // at most about seven encodes.
                while (start < end) {
                    middle = (start + end) / 2;
                    out.reset();

                    // 以中间质量压缩并比较大小
                    bitmap.compress(Bitmap.CompressFormat.JPEG, middle, out);
                    long size = out.size();
                    // Because middle is always below end inside the loop, the check after the loop
                    // cannot match after this break, so this exact-size encoding is what gets
                    // returned.
                    if (size == maxSize) {
                        break;
                    } else if (size > maxSize) {
                        end = middle - 1;
                    } else {
                        start = middle + 1;
                    }
                }
                // --middle changes middle. The test holds only when the last probe was too large
                // and lowered end, so the buffer is re-encoded at start, or at the last quality that
                // fit when start is too large; otherwise it still holds the last probe, which fit.
                if (end == --middle) {
                    // 用找到的质量重新压缩
                    quality = start;
                    out.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                    // start can end one above the largest fitting quality. If qualities up to 62
                    // fit, the probes 50, 75, 62, 68, 65 and 63 leave start 63 and end 62. The
                    // re-encode at 63 is too large, so this step falls back to 62.
                    if (out.size() > maxSize) {
                        quality = Math.max(start - 1, 0);
                        out.reset();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                    }
                }
            }

            // Reached both after the search and when quality 0 was too large; the buffer holds
            // whichever encoding was written last.
            byte[] bytes = out.toByteArray();
            if (recyclePrefer && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return bytes;
        }
    }

    /**
     * 将文字转为bitmap
     *
     * @param w 宽度
     * @param h 高度
     */
    public static Bitmap createTextBitmap(int w, int h, float textSize,
                                          String text, int bgColor, int textColor) {

        // ARGB_4444 keeps alpha but stores 4 bits per channel, so both colours are quantised to 16
        // levels per channel.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        // The filter turns on anti-aliasing and bitmap filtering for every paint drawn on this
        // canvas and clears no flags.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        Paint paint = new Paint();
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.FILL);

        // The background covers the whole bitmap before the text is drawn over it.
        Rect rect = new Rect(0, 0, w, h);
        canvas.drawRect(rect, paint);

        TextPaint tp = new TextPaint();
        tp.setAntiAlias(true);
        tp.setFilterBitmap(true);
        tp.setFlags(Paint.ANTI_ALIAS_FLAG);
        tp.setFlags(Paint.DITHER_FLAG);
        tp.setColor(textColor);
        tp.setTextSize(textSize);
        // With CENTER alignment, the x passed to drawText marks the middle of the text, so
        // rect.centerX() centres it horizontally.
        tp.setTextAlign(Paint.Align.CENTER);
        float top = tp.getFontMetrics().top;
        // ascent is negative and descent positive, so subtracting their average moves the baseline
        // below the middle until the glyph box is centred. With h 100, ascent -20 and descent 5,
        // the baseline is 50 + 7.5, truncated to 57.
        int baseY = (int) (h / 2 - (tp.descent() + tp.ascent()) / 2);
        // Text wider than w is neither wrapped nor shrunk; whatever falls outside the bitmap is
        // clipped.
        canvas.drawText(text, rect.centerX(), baseY, tp);
        return bitmap;
    }

    /**
     * 压缩图片方法二：BitmapFactory.Options，采样
     *
     * @param context   上下文
     * @param imgUri    图片路径
     * @param reqWidth  目标宽度
     * @param reqHeight 目标高度
     */
    public static Bitmap decodeSampledBitmap(Context context, Uri imgUri, int reqWidth, int reqHeight) {
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass: with inJustDecodeBounds set, only outWidth and outHeight are filled and
            // no pixel memory is allocated.
            options.inJustDecodeBounds = true;
            loadBoundsFromUri(context, imgUri, options);
            int inSampleSize = 1;
            // Raises the factor by one until both dimensions divided by it are within 1.4 times
            // the request. For 4000x3000 against 1000x1000, factor 2 leaves width 2000, which is
            // above 1400, and factor 3 gives 1333x1000, which passes.
            for (int num = 0; num < Integer.MAX_VALUE; num++) {
                if (
                        (options.outWidth / inSampleSize <= reqWidth || (options.outWidth / inSampleSize <= (reqWidth * 1.4)))
                        &&
                        (options.outHeight / inSampleSize <= reqHeight || (options.outHeight / inSampleSize <= (reqHeight * 1.4)))
                ) {
                    break;
                }
                inSampleSize += 1;
            }
            // Decode bitmap with inSampleSize set
            options.inSampleSize = inSampleSize;
            // The second pass decodes real pixels, so the bounds-only flag must be cleared.
            // RGB_565 uses half the memory of ARGB_8888 and has no alpha.
            options.inJustDecodeBounds = false;

            options.inPreferredConfig = Bitmap.Config.RGB_565;

            return decodeUriToBitmap(context, imgUri, options);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    public static Bitmap drawableToBitmap(final Drawable drawable) {
        // The intrinsic size is used as-is. A drawable without one reports -1, and createBitmap
        // throws for a size that is not positive.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // setBounds changes the drawable itself, so a drawable shared with a view keeps these
        // bounds after the call; drawing needs them because draw paints inside its bounds.
        drawable.setBounds(0, 0, width, height);

        // Only drawables that report OPAQUE get RGB_565; any other opacity keeps alpha with
        // ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE
                        ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * ARGB转YUV格式
     */
    private static void argbToYuv(byte[] yuv, int[] argb, int width, int height) {
        // Writes NV21. The first width*height bytes are the Y plane, followed by one V,U pair per
        // 2x2 block, taken from the block's top-left pixel. yuv must hold frameSize plus
        // 2*ceil(width/2)*ceil(height/2) bytes, which is what bitmapToYuv allocates.
        final int frameSize = width * height;
        int R, G, B, Y, U, V;

        // 遍历所有像素点
        int index = 0;
        int yIndex = 0;
        int uvIndex = frameSize;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {

                // Alpha is ignored; only the low 24 bits of each ARGB int are read.
                R = (argb[index] & 0xff0000) >> 16; // 获取R分量
                G = (argb[index] & 0xff00) >> 8; // 获取G分量
                B = (argb[index] & 0xff); // 获取B分量
                // 套用公式
                Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;

                // 调整
                Y = Math.max(0, Math.min(Y, 255));
                U = Math.max(0, Math.min(U, 255));
                V = Math.max(0, Math.min(V, 255));

                // 赋值给yuv数组
                yuv[yIndex++] = (byte) Y;
                // Chroma is written only at even rows and even columns, so the V,U pairs follow
                // the Y plane in row-major order of 2x2 blocks, with V before U as NV21 requires.
                if (j % 2 == 0 && i % 2 == 0) {
                    yuv[uvIndex++] = (byte) V;
                    yuv[uvIndex++] = (byte) U;
                }

                index++;
            }
        }
    }

    public static int readExifRotation(String photoPath) {
        // Read camera's parameters from the EXIF header.
        ExifInterface exif = null;
        // Stays 0 for normal, unknown or missing orientation and when the file cannot be read.
        int rotate = 0;
        try {
            exif = new ExifInterface(photoPath);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                // The mirrored orientations TRANSPOSE, FLIP_VERTICAL and TRANSVERSE share a case
                // with a rotation, so callers receive an angle only and no mirror flag.
                case ExifInterface.ORIENTATION_ROTATE_90:
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    rotate = 270;
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return rotate;
    }

    /**
     * Bitmap转YUV数据(NV21格式)
     * 用于 YuvImage 类处理
     *
     * @param bitmap 位图
     */
    public static byte[] bitmapToYuv(Bitmap bitmap) {
        // A null bitmap returns null rather than an empty array.
        if (bitmap == null) {
            return null;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int bitmapPixSize = bitmapWidth * bitmapHeight;
        int[] bufferArgb = new int[bitmapPixSize];

        // Copies every pixel as an ARGB int in row-major order with stride equal to width, the
        // layout argbToYuv indexes.
        bitmap.getPixels(bufferArgb, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);

        // 确保缓存数组使用宽度和高度都是偶数
        int evenWidth = bitmapWidth % 2 == 0 ? bitmapWidth : bitmapWidth + 1;
        int evenHeight = bitmapHeight % 2 == 0 ? bitmapHeight : bitmapHeight + 1;
        // Chroma takes one V,U pair per 2x2 block, counting partial blocks at odd edges, which is
        // evenWidth*evenHeight/2 bytes. A 3x3 bitmap needs 9 Y bytes plus 4 pairs, 17 bytes in
        // all.
        int bufferYuvSize = bitmapPixSize + (evenWidth * evenHeight) / 2;

        byte[] bufferYuv = new byte[bufferYuvSize];

        argbToYuv(bufferYuv, bufferArgb, bitmapWidth, bitmapHeight);

        // The input bitmap is recycled whenever this point is reached, so callers must not use it
        // after this call.
        bitmap.recycle();

        return bufferYuv;
    }

    /**
     * 读取图片文件的高度和宽度
     * <p>
     * 如果有旋转则，对换两个值
     */
    public static int[] getImageSize(String photoPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);

        int rotate = readExifRotation(photoPath);

        // A rotation of 90 or 270 swaps the pair so the result is width then height as displayed;
        // 0 and 180 keep the stored order.
        switch (rotate) {
            case 90:
            case 270:
                return new int[]{options.outHeight, options.outWidth};
            default:
                return new int[]{options.outWidth, options.outHeight};
        }
    }

    /**
     * 圆角图片
     *
     * @param bitmap 需要修改的图片
     * @param pixels 圆角的弧度
     * @return 圆角图片
     */
    public static Bitmap roundCorners(Bitmap bitmap, float pixels) {
        try {
            // The output is a new ARGB_8888 bitmap of the same size, because the corners must be
            // transparent; the input is neither changed nor recycled.
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final Paint paint = new Paint();

            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(rect);
            final float roundPixels = pixels;

            paint.setAntiAlias(true);
            // Clears the new canvas to fully transparent so pixels outside the rounded shape stay
            // clear.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(0xff424242);

            //画一个圆角矩形
            canvas.drawRoundRect(rectF, roundPixels, roundPixels, paint);

            // SRC_IN draws the source scaled by the destination alpha. The bitmap therefore shows
            // only inside the rounded rectangle, its anti-aliased edge fades with the mask, and
            // the mask colour never appears.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawBitmap(bitmap, src, rect, paint);//绘制图像
            return output;
        } catch (Exception e) {
            // Any exception is printed and the method returns null instead of throwing.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 用于截屏
     *
     * @param autoRelayout #layout(0, 0, w, h)
     */
    public static Bitmap createViewBitmap(Bitmap.Config config, View view, int mWidth, int mHeight, boolean autoRelayout) {
        // The drawing-cache settings are changed on the view and left that way; the capture itself
        // draws straight into the new canvas.
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The bitmap has the requested size whatever the view's own size is, and parts of the view
        // beyond it are clipped.
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, config);
        Canvas canvas = new Canvas(bitmap);

        if (autoRelayout) {
            // layout places the view at (0,0) with the requested size, which changes its position
            // for later drawing until layout runs again.
            view.layout(0, 0, mWidth, mHeight);
        }

        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap captureView(View view) {
        // Uses the measured size, so the view must already have been measured; a zero width or
        // height makes createBitmap throw.
        return captureViewSized(view, view.getMeasuredWidth(), view.getMeasuredHeight(), true);
    }

    public static Bitmap captureViewSized(View view, int w, int h, boolean relayout) {
        // Always ARGB_8888, so transparent areas of the view stay transparent in the capture.
        return createViewBitmap(Bitmap.Config.ARGB_8888, view, w, h, relayout);
    }

    private static void loadBoundsFromUri(Context context, Uri uri, BitmapFactory.Options options) {
        // A null uri leaves options untouched, so the caller sees whatever size fields the Options
        // already held.
        if (uri == null) {
            return;
        }

        final String scheme = uri.getScheme();
        // Only content and file URIs are opened through the ContentResolver; android.resource and
        // every other scheme are only logged.
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)) {
            InputStream inputStream = null;
            try {
                inputStream = context.getContentResolver().openInputStream(uri);
                // With inJustDecodeBounds set by the caller, this fills only the size fields and
                // returns no bitmap.
                BitmapFactory.decodeStream(inputStream, null, options);
            } catch (Exception e) {
                Logger.infoWithArgs("resolveUri", "Unable to open content: " + uri, e);
            } finally {
                // Closing in finally releases the stream whether or not decoding throws; a failure
                // to close is logged and swallowed.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        Logger.infoWithArgs("resolveUri", "Unable to close content: " + uri, e);
                    }
                }
            }
        } else if (uri != null && ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            Logger.info("resolveUri", "Unable to close content: " + uri);
        } else {
            Logger.info("resolveUri", "Unable to close content: " + uri);
        }
    }

    private static Bitmap decodeUriToBitmap(Context context, Uri uri, BitmapFactory.Options opts) {
        Bitmap bitmap = null;
        // Same scheme handling as loadBoundsFromUri but keeps the decoded bitmap. It stays null
        // for a null uri, an unsupported scheme, a failure to open or data that cannot be decoded.
        if (uri == null) return null;
        final String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)) {
            InputStream inputStream = null;
            try {
                inputStream = context.getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(inputStream, null, opts);
            } catch (Exception e) {
                Logger.infoWithArgs("resolveUriForBitmap", "Unable to open content: " + uri, e);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        Logger.infoWithArgs("resolveUriForBitmap", "Unable to close content: " + uri, e);
                    }
                }
            }
        } else if (uri != null && ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            Logger.info("resolveUriForBitmap", "Unable to close content: " + uri);
        } else {
            Logger.info("resolveUriForBitmap", "Unable to close content: " + uri);
        }
        return bitmap;
    }

    /**
     * Convert bitmap to binary image, in order to use OCR to recognise.
     *
     * @param sourceBitmap The bitmap which need converting.
     * @param threadValue  Threshold value
     * @return Binary image
     */
    public static Bitmap thresholdBitmap(Bitmap sourceBitmap, int threadValue) {
        int w = sourceBitmap.getWidth();
        int h = sourceBitmap.getHeight();
        // Works on a copy of the pixels and writes the result to a new ARGB_8888 bitmap, so the
        // source is not modified.
        int[] pix = new int[w * h];
        sourceBitmap.getPixels(pix, 0, w, 0, 0, w, h);
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                int index = i * w + j;
                int pixel = pix[index];
                // Get alpha and RGB components
                int alpha = (pixel & 0xFF000000) >> 24;
                int red = (pixel & 0x00FF0000) >> 16;
                int green = (pixel & 0x0000FF00) >> 8;
                int blue = pixel & 0x000000FF;

                // Each channel is decided on its own: a value above threadValue becomes 255, and a
                // value equal to it or below becomes 0.
                red = red > threadValue ? 255 : 0;
                green = green > threadValue ? 255 : 0;
                blue = blue > threadValue ? 255 : 0;

                // Modify the original pixel value
                pix[index] = (alpha << 24) | (red << 16) | (green << 8) | blue;
                // Any result other than -1 (opaque white, 0xFFFFFFFF) is forced to -16777216
                // (opaque black, 0xFF000000). A pixel stays white only when fully opaque with all
                // three channels above the threshold. With threshold 100, 0xFF808080 becomes
                // white, while 0x80FFFFFF turns black because of its alpha.
                if (pix[index] != -1) {
                    pix[index] = -16777216;
                }
            }
        }
        Bitmap desMap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        desMap.setPixels(pix, 0, w, 0, 0, w, h);
        return desMap;
    }

    /**
     * Compress bitmap.
     *
     * @param quality      0-100
     * @return image.
     */
    public static byte[] compressToJpeg(Bitmap sourceBitmap, int quality) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // A single encode at the given quality with no size target. The bitmap is neither changed
        // nor recycled, and a quality outside 0 to 100 makes compress throw
        // IllegalArgumentException.
        sourceBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        return outputStream.toByteArray();
    }
}
