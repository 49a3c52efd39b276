/*
 * Previews a file whose path arrives in the "filePath" extra. start packs the path, onPreInit
 * reads it back, and initData adds a full-size TbsReaderView, sets the title from the file name
 * and calls openFile. When the reader does not accept the file's extension, openFile hands the
 * file to another app and closes this screen. onRelease stops the reader.
 */
package com.cytatix.operator.base;

import logging.Logger;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.cytatix.operator.databinding.ActivityKpOfficeReaderBinding;
import com.cytatix.operator.utils.FileUtil;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * description：文件预览
 */
public class KpOfficeReaderActivity extends BaseBindingActivity<ActivityKpOfficeReaderBinding> {

    /**
     * Created in initData, so it is null before then; onRelease checks for that.
     */
    private TbsReaderView readerView;
    /**
     * Null when the activity was started without the extra.
     */
    private String filePath;


    public static void start(Context context, String filePath) {
        Intent intent = new Intent(context, KpOfficeReaderActivity.class);
        intent.putExtra("filePath", filePath);
        context.startActivity(intent);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        if (readerView != null) {
            readerView.onStop();
            readerView.destroyDrawingCache();
        }
    }

    @Override
    protected void onPreInit() {
        filePath = getIntent().getStringExtra("filePath");
    }

    @Override
    protected void initData() {
        // The reader callback does nothing with the events it receives.
        readerView = new TbsReaderView(hostActivity, KpOfficeReaderActivity::onReaderCallback);
        binding.rlContent.addView(readerView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        binding.actionBar.setTitle(getFileName(filePath));
        openFile(filePath);
    }

    @Override
    protected ActivityKpOfficeReaderBinding createBinding() {
        return ActivityKpOfficeReaderBinding.inflate(getLayoutInflater());
    }

    /**
     * preOpen decides from the extension alone; for example, "/x/report.xlsx" is checked as
     * "xlsx". The bundle gives the reader the file path and the cache directory as its temp
     * location.
     */
    private void openFile(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", path);
        bundle.putString("tempPath", FileUtil.getCacheDir());
        if (readerView.preOpen(getFileExtension(path), false)) {
            readerView.openFile(bundle);
        } else {
            // TBS无法预览时交给其他应用打开
            if (TextUtils.isEmpty(path)) {
                finish();
                return;
            }
            File file = new File(path);

            // Below Android 10, the file is shared through a FileProvider content URI with a read
            // grant. The authority must match a provider declared in the manifest, or
            // getUriForFile throws.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(hostActivity, "com.paifa.operator.downloadFileProvider", file);
                intent.setDataAndType(uri, "application/vnd.ms-excel");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logger.logThrowable(e);
                }
            } else {
                // From Android 10, a new entry named after the file is inserted into the shared
                // Downloads collection and the file is copied into it. Each fallback therefore
                // adds another Downloads entry.
                ContentResolver resolver = getContentResolver();
                Uri downloadUri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Downloads.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Downloads.MIME_TYPE, "application/vnd.ms-excel");

                Uri uri = resolver.insert(downloadUri, values);
                try (OutputStream os = resolver.openOutputStream(uri)) {
                    if (os != null) {
                        InputStream is = new FileInputStream(file);
                        // Copies in 1 KB chunks until read returns no more bytes.
                        byte[] buffer = new byte[1024];
                        int readBytes = 0;
                        while ((readBytes = is.read(buffer)) > 0) {
                            os.write(buffer, 0, readBytes);
                        }
                        is.close();
                    }
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/vnd.ms-excel");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } catch (Exception e) {
                    Logger.logThrowable(e);
                }
            }
            // Closes this screen after either hand-off, even when the viewer failed to start and
            // the exception was only logged.
            finish();
        }
    }

    /**
     * Example: "/sdcard/docs/a.pdf" gives "a.pdf". A path without a slash gives "".
     */
    private String getFileName(String filePath) {
        if (TextUtils.isEmpty(filePath)) return "";
        final int index = filePath.lastIndexOf('/');
        if (index == -1) return "";
        return filePath.substring(index + 1);
    }

    /**
     * Example: "a.pdf" gives "pdf". A path without a dot gives "".
     */
    private String getFileExtension(String filePath) {
        if (TextUtils.isEmpty(filePath)) return "";
        final int index = filePath.lastIndexOf('.');
        if (index <= -1) return "";
        return filePath.substring(index + 1);
    }


    private static void onReaderCallback(Integer code, Object o, Object o1) {

    }
}
