/*
 * Static helpers for files and images: folders under an external root named by the app version,
 * stream copies between files, content URIs and Base64 strings, text reads and writes, PDF page
 * rendering, and saving bitmaps into the shared Pictures collection. Most folder getters go
 * through getOrCreateSubDir, which builds on getExternalRootDir and returns null when a folder
 * cannot be made. A gallery save first asks PermissionX for storage permissions on the latest
 * activity, then writes on a worker (the RxJava io scheduler or ThreadManager) and reports with a
 * toast on the main thread; saveBitmapToPictures does the MediaStore insert and the compression.
 * Many I/O errors are logged or printed and turned into a default return instead of being thrown.
 */
package com.cytatix.operator.utils;

import app.base.ThreadManager;
import app.core.OperatorConfig;
import app.model.Action;
import app.res.StringIds;
import logging.Logger;
import com.permissionx.guolindev.PermissionX;
import io.reactivex.Observable;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

public class FileUtil {

    /**
     * Builds the path by string concatenation and, unlike the getOrCreateSubDir getters, does not
     * create the folder; it throws through getExternalRootDir when external storage is not
     * mounted.
     */
    public static String getLogPath() {
        return FileUtil.getExternalRootDir() + "/log";
    }

    /**
     * Copies the content behind the URI into the file in 1 KB chunks, overwriting the file. Any
     * failure, including a null stream from openInputStream, is logged and swallowed, and the same
     * File is returned either way, so the return value does not show whether the copy worked.
     */
    public static File copyUriToFile(Uri uri, File file) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            ContentResolver resolver = OperatorConfig.getInstance().getContext().getContentResolver();

            inputStream = resolver.openInputStream(uri);
            outputStream = new FileOutputStream(file);
            int read = 0;
            byte[] buffers = new byte[1024];
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }
            // The streams are closed here on success and again by closeQuietly in finally; closing
            // a stream that is already closed has no further effect.
            inputStream.close();
            outputStream.flush();
            outputStream.close();
            Logger.info("MediaFile", "getMediaFile Succeed");
        } catch (Exception e) {
            e.printStackTrace();

            Logger.logThrowable(e);
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
        return file;
    }

    /**
     * Resolves a URI to a file-system path. A URI with no scheme or the file scheme gives its path
     * part directly; a content URI is looked up through its DATA column; any other scheme gives an
     * empty string.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String scheme = uri.getScheme();
        String filePath = "";
        if (scheme == null) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // The first query asks only for the DATA column; if it finds no row or an empty value,
            // queryDataPath repeats the lookup with all columns.
            String[] projection = {MediaStore.Images.ImageColumns.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            //Is have record?
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                    filePath = cursor.getString(columnIndex);
                }
                cursor.close();
            }
            if (TextUtils.isEmpty(filePath)) {
                filePath = queryDataPath(context, uri);
            }
        }

        return filePath;
    }

    /**
     * The app's private data directory, as the Context gives it.
     */
    public static String getDataDir() {
        return OperatorConfig.getInstance().getContext().getApplicationInfo().dataDir;
    }

    /**
     * Throws a RuntimeException whose message is the storage state when external storage is not
     * mounted. It returns null when the folder is missing and mkdirs fails, and callers that build
     * on this path must allow for that.
     */
    public static String getExternalRootDir() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            throw new RuntimeException(Environment.getExternalStorageState());
        }
        File appRootDir;
        // On Android Q and later with scoped storage, the root is the app-specific external files
        // folder; otherwise it is the top of shared external storage. In both cases a subfolder
        // named by the version name is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
            appRootDir = new File(OperatorConfig.getInstance().getContext().getExternalFilesDir(null), OperatorConfig.getInstance().getVersionName());
        } else {
            appRootDir = new File(Environment.getExternalStorageDirectory(), OperatorConfig.getInstance().getVersionName());
        }
        if (!appRootDir.exists()) {
            boolean s = appRootDir.mkdirs();
            if (!s) {
                return null;
            }
        }
        return appRootDir.getPath();
    }

    /**
     * Unlike getDataDir, which gives the app's private data folder, this returns a "data"
     * subfolder under the external root and creates it if needed.
     */
    public static String getDataDirPath() {
        return getOrCreateSubDir("data");
    }

    // 获取缓存目录
    public static String getCacheDir() {
        return getOrCreateSubDir("cache");
    }

    // 获取图片目录
    public static String getImageDir() {
        return getOrCreateSubDir("image");
    }
    // 获取表格目录
    public static String getFormDir() {
        return getOrCreateSubDir("form");
    }
    // 获取分享目录
    public static String getShareDir() {
        return getOrCreateSubDir("share");
    }
    // 获取下载目录
    public static String getDownloadDir() {
        return getOrCreateSubDir("download");
    }

    /**
     * Passes a null projection, so every column is returned. getColumnIndexOrThrow throws
     * IllegalArgumentException when the cursor has no DATA column, and nothing here catches it.
     */
    private static String queryDataPath(Context context, Uri uri) {

        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String data = "";
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                data = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        return data;
    }

    public static String getImageCacheDir() {
        return getOrCreateSubDir("imageCache");
    }

    /**
     * Builds the media URI by appending the id to the external images URI and copies it into the
     * image cache. The name is the current time in milliseconds plus ".jpg", whatever the real
     * format of the image is.
     */
    public static File copyMediaToCache(String id) {
        Uri originalUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);

        String imageCacheDir = getImageCacheDir();
        File cacheFile = new File(imageCacheDir + File.separator + System.currentTimeMillis() + ".jpg");
        return copyUriToFile(originalUri, cacheFile);
    }

    /**
     * inJustDecodeBounds reads only the header, so no pixels are allocated; outMimeType stays null
     * when the file cannot be decoded.
     */
    public static String getImageMimeType(String path) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outMimeType;
    }

    //将bitmap保存到相册
    public static void saveBitmapToGallery(Context context, Bitmap bitmap) {
        saveBitmapAsync(context, bitmap, true, 0, 0);
    }

    //将文件解码为bitmap,以jpeg格式保存到相册
    private static boolean decodeAndSaveToGallery(Context context, File pdfFile) {
        Bitmap src = BitmapFactory.decodeFile(pdfFile.getAbsolutePath());
        saveBitmapToPictures(context, src, 1);
        return true;
    }

    //将图片文件保存到相册
    public static void saveImageFile(Context context, File file) {
        if (file == null) {
            ToastUtils.showShortRes(StringIds.save_image_failed);
            return;
        }
        // The latest activity is cast to FragmentActivity for PermissionX, so the topmost activity
        // must be one.
        FragmentActivity bottomActivity =
                (FragmentActivity) KpActivityManager.getInstance().getLatestActivity();
        PermissionX.init(bottomActivity).permissions(PermissionConfig.storagePermissions())
                .request((granted, permissionName, isRequestPermissionManually) -> {
                    if (granted) {
                        Observable.fromCallable(() -> {
                            return saveFileToGallery(context, file);
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aBoolean -> {
                                    onSaveImageSucceed(aBoolean);
                                }, throwable -> {
                                    onSaveImageFailed(throwable);
                                });
                    } else {
                        ToastUtils.showShortRes(StringIds.external_storage_error);
                    }

                });
    }

    private static Boolean saveFileToGallery(Context context, File file) {
        return decodeAndSaveToGallery(context, file);

    }

    /**
     * The Boolean is not read; any value that reaches onNext shows the success toast.
     */
    private static void onSaveImageSucceed(Boolean b) {
        ToastUtils.showShortRes(StringIds.save_image_succeed);

    }

    private static void onSaveImageFailed(Throwable throwable) {
        ToastUtils.showShortRes(StringIds.save_image_failed);
    }

    /**
     * Renders every page of the PDF into its own bitmap. On any error the stack trace is printed
     * and the pages rendered so far are returned, so a partial or empty list is possible.
     */
    public static ArrayList<Bitmap> loadPdfPages(Context context, String pdfPath) {
        File tempFile = new File(pdfPath);
        ArrayList<Bitmap> bitmapArrayList = new ArrayList<>();
        PdfRenderer renderer = null;
        PdfRenderer.Page page = null;
        try {
            renderer =
                    new PdfRenderer(ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY));
            final int pageCount = renderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                page = renderer.openPage(i);
                // Each side is divided by 0.75, which enlarges it by a third: a 612 by 792 page
                // gives a 816 by 1056 bitmap. The cast truncates the fractional part.
                int width = (int) (page.getWidth() / 0.75);
                int height = (int) (page.getHeight() / 0.75);
                // ARGB_4444 uses 2 bytes per pixel, so every page held in the list costs width
                // times height times 2 bytes of memory.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(bitmap, 0, 0, null);
                page.render(bitmap, new Rect(0, 0, width, height), null, 1);
                bitmapArrayList.add(bitmap);
                // close the page
                page.close();
                // Clearing the reference stops finally from closing a page that is already closed;
                // on an exception page still points at the open page, and finally closes it.
                page = null;
            }
            // close the renderer
            renderer.close();
            // Clearing the reference here likewise stops finally from closing the renderer a
            // second time.
            renderer = null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (page != null) {
                page.close();
            }
            if (renderer != null) {
                renderer.close();
            }
        }
        return bitmapArrayList;
    }

    /**
     * Joins the asset's lines with '\n' and drops the final line break, so "a\nb\n" gives "a\nb".
     * On an IOException it logs the error and returns an empty string.
     */
    public static String readAssetFile(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        BufferedReader inputReader = null;
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            inputReader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            boolean isFirst = true;
            while ((line = inputReader.readLine()) != null) {
                // The separator goes before every line except the first, so a single line is
                // returned without a newline.
                if (isFirst) {
                    isFirst = false;
                } else {
                    builder.append('\n');
                }
                builder.append(line);
            }
            return builder.toString();
        } catch (IOException e) {
            Logger.logThrowable(e);
        } finally {
            if (inputReader != null) {
                try {
                    inputReader.close();
                } catch (IOException e) {
                    Logger.logThrowable(e);
                }
            }
        }
        return "";
    }

    public static String readFileUtf8(String filePath) {
        return readFileWithCharset(filePath, "UTF-8");
    }

    /**
     * Concatenates the lines with no separator, so a file holding "a\nb" gives "ab". An unknown
     * charset or a read error is printed, and whatever was read up to that point is returned.
     */
    public static String readFileWithCharset(String filePath, String charSet) {
        StringBuffer sb = new StringBuffer();
        BufferedReader br = null;
        InputStreamReader inputStreamReader = null;
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(new File(filePath));
            inputStreamReader = new InputStreamReader(fin, charSet);
            br = new BufferedReader(inputStreamReader);
            String line = br.readLine();
            while (line != null) {
                sb.append(line);
                line = br.readLine();
            }
            inputStreamReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fin);
        }
        return sb.toString();
    }

    /**
     * Returns the non-empty lines of the file in order; an empty file gives an empty list.
     */
    public static List<String> readLines(String filePath, String charSet) {
        List<String> lines = null;
        BufferedReader bufferedReader = null;
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(filePath), charSet);
            bufferedReader = new BufferedReader(inputStreamReader);
            lines = new ArrayList<>();
            String lineText;
            while ((lineText = bufferedReader.readLine()) != null) {
                if (lineText.length() > 0) {
                    lines.add(lineText);
                }
            }
            bufferedReader.close();
        } catch (Exception e) {
            // Any failure, including an unknown charset or a missing file, gives null rather than
            // an empty list, so callers must check for null.
            lines = null;
            Logger.logThrowable(e);
        } finally {
            closeQuietly(bufferedReader);
        }

        return lines;
    }

    /**
     * With toAppDir the name is resolved under the external root; otherwise fileName is used as a
     * full path. The image is written as PNG at quality 100.
     */
    public static void saveBitmapToPng(String fileName, Bitmap bitmap, boolean toAppDir) {
        File f = null;
        if (toAppDir) {
            f = new File(FileUtil.getExternalRootDir() + File.separator + fileName);
        } else {
            f = new File(fileName);
        }
        FileOutputStream fOut = null;
        try {
            // createNewFile does not create parent folders; if the parent is missing, opening the
            // stream fails and the error is logged.
            f.createNewFile();
            fOut = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
        } catch (Exception e) {
            Logger.logThrowable(e);
        }

        // If the stream never opened, fOut is null and the NullPointerException from close is
        // caught and logged here.
        try {
            fOut.close();
        } catch (Exception e) {
            Logger.logThrowable(e);
        }

    }

    public static void writeFileUtf8(String file, String content) {
        writeFile(file, content, "UTF-8");
    }

    /**
     * Writes the whole content encoded in the given charset and replaces any earlier content,
     * because the stream is not opened in append mode. Errors are logged, not thrown.
     */
    public static void writeFile(String file, String content, String charSet) {
        FileOutputStream out = null;
        try {
            File f = new File(file);
            if (f.exists() == false) {
                f.createNewFile();
            }

            out = new FileOutputStream(f);
            out.write(content.getBytes(charSet));
        } catch (Exception e) {
            Logger.logThrowable(e);
        } finally {
            closeQuietly(out);
        }
    }

    @SneakyThrows
    public static String saveBitmapToPictures(Context context, Bitmap bitmap, int type) {
        String savedPath;
        // This folder is created only for the fallback direct-file write; on Q and later the
        // MediaStore insert places the image through RELATIVE_PATH.
        String directoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "kuaipi";
        File directory = new File(directoryPath);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // insert image into Gallery
        long curTime = System.currentTimeMillis();
        // DATE_TAKEN takes milliseconds while DATE_ADDED and DATE_MODIFIED take seconds, so a
        // curTime of 12345678 ms stores 12345678 and 12345.
        long curDateTaken = curTime / 1000;
        // Only type 0 gives PNG; any other value gives JPEG, in the suffix, the MIME type and the
        // compression format alike.
        String suffix = type == 0 ? PNG_SUFFIX_BITMAP : JPEG_SUFFIX_BITMAP;
        String fileName = "" + curTime + suffix;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        ContentValues newImage = new ContentValues();
        ContentResolver resolver = context.getContentResolver();
        newImage.put(MediaStore.Images.ImageColumns.TITLE, fileName);
        newImage.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
        newImage.put(MediaStore.Images.ImageColumns.DATE_TAKEN, curTime);

        newImage.put(MediaStore.Images.ImageColumns.DATE_ADDED, curDateTaken);
        newImage.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, curDateTaken);

        newImage.put(MediaStore.Images.ImageColumns.MIME_TYPE, type == 0 ? PNG_MIME_TYPE_BITMAP : JPEG_MIME_TYPE_BITMAP);

        newImage.put(MediaStore.Images.ImageColumns.WIDTH, bitmapWidth);
        newImage.put(MediaStore.Images.ImageColumns.HEIGHT, bitmapHeight);
        //保存到kuaipi文件夹下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            newImage.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/kuaipi");
        }

        // A successful insert creates a pending row, and the bitmap is then streamed into it
        // through the returned URI.
        Uri newUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, newImage);
        if (newUri != null) {
            // The path is read before any bytes are written; it can be an empty string when the
            // provider has no DATA value for the row.
            savedPath = getFilePathFromUri(context, newUri);
            OutputStream outputStream = resolver.openOutputStream(newUri);
            bitmap.compress(type == 0 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } else {
            // When the insert returns null, the image is written straight to the folder, and the
            // same values are inserted again with the result ignored.
            savedPath = directoryPath + File.separator + fileName;
            OutputStream os = new FileOutputStream(savedPath);
            bitmap.compress(type == 0 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, newImage);
        }

        String[] paths = new String[]{savedPath};
        // The scan runs with no callback and its outcome is not awaited; the returned path is the
        // one found or built above.
        MediaScannerConnection.scanFile(context, paths, null, null);
        return savedPath;
    }

    /**
     * The suffixes and MIME types are chosen by type in saveBitmapToPictures: 0 selects the PNG
     * pair, any other value the JPEG pair.
     */
    private static final String JPEG_SUFFIX_BITMAP = ".jpeg";
    private static final String JPEG_MIME_TYPE_BITMAP = "image/jpeg";
    private static final String PNG_SUFFIX_BITMAP = ".png";
    private static final String PNG_MIME_TYPE_BITMAP = "image/png";

    //在子线程执行写bitmap
    public static void saveBitmapAsync(Context context, Bitmap bitmap, boolean autoRecycle, int type, long delayTime) {
        saveBitmapAsync(context, bitmap, autoRecycle, type, delayTime, true, null);
    }

    //在子线程执行写bitmap
    public static void saveBitmapAsync(Context context, Bitmap bitmap, boolean autoRecycle, int type, long delayTime, boolean showSaveResult) {
        saveBitmapAsync(context, bitmap, autoRecycle, type, delayTime, showSaveResult, null);
    }

    //在子线程执行写bitmap
    public static void saveBitmapAsync(Context context, Bitmap bitmap, boolean autoRecycle, int type, long delayTime, boolean showSaveResult, Action onSave) {
        // There is no return here, so the permission request and the worker still run; with a null
        // bitmap the worker skips the save and reports failure.
        if (bitmap == null && showSaveResult) {
            ToastUtils.showShortRes(StringIds.save_image_failed);
        }
        // As in saveImageFile, the topmost activity must be a FragmentActivity for the permission
        // request.
        FragmentActivity bottomActivity =
                (FragmentActivity) KpActivityManager.getInstance().getLatestActivity();
        PermissionX.init(bottomActivity).permissions(PermissionConfig.storagePermissions())
                .request(((granted, permissionName, isRequestPermissionManually) -> {


                    if (granted) {
                        // The save starts after delayTime milliseconds on a worker thread; denied
                        // permission shows the storage error toast instead.
                        ThreadManager.getInstance().runOnWorkerDelayed(() -> {
                            boolean saved = false;
                            boolean result = true;
                            if (bitmap != null) {
                                try {
                                    saveBitmapToPictures(context, bitmap, type);
                                } catch (Exception e) {
                                    result = false;
                                    Logger.logThrowable(e);
                                }
                                // saved records only that a save was tried; result carries whether
                                // it threw, and both must be true for the success toast.
                                saved = true;
                            }
                            // Recycling comes after the save so the compression still has the
                            // pixels; the caller must not use the bitmap afterwards when
                            // autoRecycle is set.
                            if (autoRecycle && bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            if (showSaveResult) {
                                boolean finalSaved = saved&&result;
                                // The toast and the onSave callback run on the main thread, and
                                // the callback only after a successful save.
                                ThreadManager.getInstance().runOnMain(() -> {
                                    ToastUtils.showShortRes(finalSaved ? StringIds.save_image_succeed : StringIds.save_image_failed);
                                    if (finalSaved && onSave != null) {
                                        onSave.call();
                                    }
                                });
                            }

                        }, delayTime);
                    } else {
                        ToastUtils.showShortRes(StringIds.external_storage_error);
                    }
                })
                );

    }


    /**
     * Walks folders depth-first and returns absolute paths of files only. A file path is returned
     * as given, and a missing or unreadable folder yields an empty list because listFiles returns
     * null for it.
     */
    public static List<String> listFilesRecursive(String path) {
        List<String> result = new ArrayList<>();
        if (TextUtils.isEmpty(path)) {
            return result;
        }
        File dir = new File(path);
        if (dir.isFile()) {
            result.add(path);
        } else {
            File[] files = dir.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        result.addAll(listFilesRecursive(files[i].getAbsolutePath()));
                    } else {
                        result.add(files[i].getAbsolutePath());
                    }
                }
            }
        }
        return result;
    }

    /**
     * Copies only on Android Q and later, since android.os.FileUtils.copy is used; on older
     * versions the call does nothing. IOExceptions are logged, not thrown.
     */
    public static void copyFileToUri(File file, ContentResolver contentResolver, Uri destUri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            OutputStream imageOs = null;
            FileInputStream fileInputStream = null;
            try {
                imageOs = contentResolver.openOutputStream(destUri);
                fileInputStream = new FileInputStream(file);
                FileUtils.copy(fileInputStream, imageOs);
                fileInputStream.close();
                imageOs.close();
            } catch (IOException e) {
                Logger.info("FileUtil", "save img fail");
                Logger.logThrowable(e);
            } finally {
                closeQuietly(fileInputStream);
                closeQuietly(imageOs);
            }
        }
    }

    /**
     * Decodes with Base64.DEFAULT and writes the bytes to the path, creating parent folders.
     * Malformed input makes decode throw IllegalArgumentException, which is printed, and no file
     * is written.
     */
    public static void base64ToFile(String base64, String filePath) {
        byte[] buffer;
        BufferedInputStream bis = null;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            buffer = Base64.decode(base64, Base64.DEFAULT);
            ByteArrayInputStream bai = new ByteArrayInputStream(buffer);
            bis = new BufferedInputStream(bai);
            File file = new File(filePath);
            File dir = file.getParentFile();
            // getParentFile returns null for a bare file name; the resulting exception is caught
            // and printed.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            byte[] buff = new byte[1024];
            int len = 0;
            while ((len = bis.read(buff)) != -1) {
                bos.write(buff, 0, len);
            }
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Flag 0 is Base64.DEFAULT. Malformed Base64 throws IllegalArgumentException to the caller,
     * and bytes that are not an image give a null bitmap.
     */
    public static Bitmap decodeBase64Bitmap(String base64String) {
        byte[] buffer = Base64.decode(base64String, 0);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.ARGB_4444;
        Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length, opt);
        return bitmap;
    }

    /**
     * Shows the storage error toast as a side effect whenever it returns false.
     */
    public static boolean isExternalStorageMounted() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtils.showShortRes(StringIds.external_storage_error);
            return false;
        }
        return true;
    }

    /**
     * Creates the parent folders of dest and overwrites dest.
     */
    public static boolean copyFile(String source, String dest) {
        boolean result = false;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            File sourceFile = new File(source);
            if (sourceFile.exists()) {
                // 创建目标文件夹
                File destParent = new File(dest).getParentFile();
                if (!destParent.exists()) {
                    destParent.mkdirs();
                }
                is = new FileInputStream(source);
                fos = new FileOutputStream(dest);
                byte[] bytes = new byte[1024];
                int len = 0;
                while ((len = is.read(bytes)) != -1) {
                    fos.write(bytes, 0, len);
                }
                is.close();
            }

            // Set whenever no exception occurred, so a missing source also returns true even
            // though nothing was copied.
            result = true;
        } catch (Exception e) {
            Logger.logThrowable(e);
        } finally {
            closeQuietly(is);
            closeQuietly(fos);
        }
        return result;
    }

    /**
     * Deletes recursively. With deleteSelf false, a folder is emptied but kept; children are
     * always removed with deleteSelf true. Any exception, such as a null listFiles result, is
     * logged and stops the walk.
     */
    public static void deleteFile(String filePath, boolean deleteSelf) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return;
            }
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i].getAbsolutePath(), true);
                }
            }
            if (deleteSelf) {
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    // A folder is deleted only when it is empty after its children were processed,
                    // so a child that could not be deleted keeps its parent.
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    /**
     * The bitmap takes the drawable's intrinsic size; a drawable that reports -1 makes
     * createBitmap throw IllegalArgumentException.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Opaque drawables use RGB_565 (2 bytes per pixel, no alpha); any other opacity keeps
        // alpha with ARGB_8888 (4 bytes).
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns the path of the named folder under the external root and creates it if it is
     * missing. It returns null when mkdirs returns false or throws.
     */
    public static String getOrCreateSubDir(String name) {
        File dir = new File(FileUtil.getExternalRootDir(), name);
        if (!dir.exists()) {
            boolean s = false;
            try {
                s = dir.mkdirs();
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
            if (!s) {
                return null;
            }
        }
        return dir.getPath();
    }

    /**
     * Returns null for anything that is not a regular file and for any read error; otherwise it
     * returns the MD5 of the content in hex.
     */
    public static String getFileMd5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
        }
        // Signum 1 makes the digest a positive number. toString(16) drops leading zeros, so a
        // digest starting with byte 0x0f gives 31 characters instead of 32.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return bigInt.toString(16);
    }

    /**
     * Null-safe close used by the finally blocks; a failing close is logged, not thrown.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                Logger.logThrowable(e);
            }
        }
    }

}
