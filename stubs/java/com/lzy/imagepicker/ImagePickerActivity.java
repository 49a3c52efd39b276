// Part of the stand-in for the image picker fork (com.lzy.imagepicker, served by no registry). A screen
// without views that asks the system's gallery or camera for the media, copies what comes back into the
// app's cache (cropped and scaled when ImagePicker says so), and returns it as MediaItems with result code
// 1004 under "extra_result_items". Own code.
package com.lzy.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lzy.imagepicker.bean.MediaItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerActivity extends Activity {

    static final String EXTRA_MODE = "mode";
    static final int MODE_PICK = 0;
    static final int MODE_PHOTO = 1;
    static final int MODE_VIDEO = 2;

    private static final int REQUEST_SYSTEM = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        ImagePicker picker = ImagePicker.getInstance();
        Intent request;
        switch (getIntent().getIntExtra(EXTRA_MODE, MODE_PICK)) {
            case MODE_PHOTO:
                request = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                break;
            case MODE_VIDEO:
                request = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                break;
            default:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
                if (picker.showVideo) {
                    pick.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                } else {
                    pick.setType("image/*");
                }
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, picker.multiMode && picker.selectLimit > 1);
                request = Intent.createChooser(pick, null);
                if (picker.showCamera) {
                    request.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
                }
        }
        if (request.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(request, REQUEST_SYSTEM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM) {
            return;
        }
        ArrayList<MediaItem> items = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            try {
                collect(data, items);
            } catch (IOException e) {
                items.clear();
            }
        }
        if (items.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        }
        finish();
    }

    private void collect(Intent data, List<MediaItem> items) throws IOException {
        ImagePicker picker = ImagePicker.getInstance();
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int limit = picker.multiMode ? Math.max(1, picker.selectLimit) : 1;
        for (Uri uri : uris) {
            if (items.size() >= limit) {
                break;
            }
            String type = getContentResolver().getType(uri);
            boolean video = type != null && type.startsWith("video/");
            File file = newCacheFile(video ? ".mp4" : ".jpg");
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    continue;
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            items.add(item(file, type == null ? "image/jpeg" : type, video));
        }
        // A camera that was given no file returns a small bitmap instead.
        Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
        if (items.isEmpty() && thumbnail instanceof Bitmap) {
            File file = newCacheFile(".jpg");
            save((Bitmap) thumbnail, file);
            items.add(item(file, "image/jpeg", false));
        }
    }

    private MediaItem item(File file, String type, boolean video) throws IOException {
        ImagePicker picker = ImagePicker.getInstance();
        if (!video && picker.crop) {
            crop(file, picker);
        }
        MediaItem item = new MediaItem();
        item.c = file.getAbsolutePath();
        item.g = type;
        item.d = file.length();
        if (video) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(item.c);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                item.i = duration == null ? 0 : Long.parseLong(duration);
            } catch (RuntimeException e) {
                item.i = 0;
            } finally {
                retriever.release();
            }
        }
        return item;
    }

    /** Cuts the middle of the image to the crop frame's ratio and scales it to the output size. */
    private static void crop(File file, ImagePicker picker) throws IOException {
        Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (source == null) {
            return;
        }
        int outWidth = picker.outputWidth > 0 ? picker.outputWidth : picker.cropWidth;
        int outHeight = picker.outputHeight > 0 ? picker.outputHeight : picker.cropHeight;
        float ratio = picker.cropWidth > 0 && picker.cropHeight > 0 ? (float) picker.cropWidth / picker.cropHeight
                : outWidth > 0 && outHeight > 0 ? (float) outWidth / outHeight : 1f;
        int width = source.getWidth();
        int height = source.getHeight();
        if ((float) width / height > ratio) {
            width = Math.round(height * ratio);
        } else {
            height = Math.round(width / ratio);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        if (outWidth > 0 && outHeight > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, outWidth, outHeight, true);
        }
        save(cropped, file);
    }

    private File newCacheFile(String suffix) {
        File dir = new File(getCacheDir(), "picked");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            dir = getCacheDir();
        }
        return new File(dir, System.currentTimeMillis() + "_" + System.nanoTime() % 1000 + suffix);
    }

    private static void save(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
