// Part of the stand-in for uCrop (com.yalantis.ucrop): the crop screen. It shows the source image under a
// frame that the finger moves and resizes, and on confirm cuts the framed part out with android.graphics,
// encodes it as the options say and writes it to the destination Uri. It returns RESULT_OK with the output
// Uri, RESULT_CANCELED on cancel, or UCrop.RESULT_ERROR with the error. Own code.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    /** Longest side the source is decoded at. */
    private static final int MAX_BITMAP_SIZE = 4096;

    private Uri output;
    private Bitmap.CompressFormat format;
    private int quality;
    private CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        String formatName = intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT);
        format = formatName == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(formatName);
        quality = intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
        int toolbarColor = intent.getIntExtra(UCrop.Options.EXTRA_TOOLBAR_COLOR, Color.DKGRAY);
        if (intent.hasExtra(UCrop.Options.EXTRA_STATUS_BAR_COLOR)) {
            getWindow().setStatusBarColor(intent.getIntExtra(UCrop.Options.EXTRA_STATUS_BAR_COLOR, 0));
        }

        Bitmap bitmap;
        try {
            if (input == null || output == null) {
                throw new NullPointerException("Input or output Uri missing");
            }
            bitmap = decode(input);
        } catch (IOException | RuntimeException e) {
            finishWithError(e);
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setBackgroundColor(toolbarColor);
        TextView cancel = toolbarButton(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        TextView confirm = toolbarButton(android.R.string.ok);
        confirm.setOnClickListener(v -> crop());
        toolbar.addView(cancel, new LinearLayout.LayoutParams(0, dp(this, 56), 1));
        toolbar.addView(confirm, new LinearLayout.LayoutParams(0, dp(this, 56), 1));
        root.addView(toolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        cropView = new CropView(this, bitmap, intent.getBooleanExtra(UCrop.Options.EXTRA_FREE_STYLE_CROP, false));
        root.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private TextView toolbarButton(int text) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    /** Decodes the source, halved as often as needed to fit MAX_BITMAP_SIZE. */
    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_BITMAP_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream in = open(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        return bitmap;
    }

    private InputStream open(Uri uri) throws FileNotFoundException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }

    private void crop() {
        try {
            Bitmap cropped = cropView.crop();
            try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(new File(output.getPath()))
                    : getContentResolver().openOutputStream(output)) {
                if (out == null || !cropped.compress(format, quality, out)) {
                    throw new IOException("Cannot write " + output);
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
            finish();
        } catch (IOException | RuntimeException e) {
            finishWithError(e);
        }
    }

    private void finishWithError(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }

    static int dp(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** The image fitted into the view, with the crop frame over it. */
    static class CropView extends View {
        private static final int LEFT = 1;
        private static final int TOP = 2;
        private static final int RIGHT = 4;
        private static final int BOTTOM = 8;
        private static final int MOVE = 16;

        private final Bitmap bitmap;
        private final boolean freeStyle;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        private final RectF image = new RectF();
        private final RectF frame = new RectF();
        private final float slop;
        private int handle;
        private float lastX;
        private float lastY;

        CropView(Context context, Bitmap bitmap, boolean freeStyle) {
            super(context);
            this.bitmap = bitmap;
            this.freeStyle = freeStyle;
            slop = dp(context, 24);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            float padding = dp(getContext(), 16);
            float scale = Math.max(0, Math.min((w - 2 * padding) / bitmap.getWidth(), (h - 2 * padding) / bitmap.getHeight()));
            float width = bitmap.getWidth() * scale;
            float height = bitmap.getHeight() * scale;
            image.set((w - width) / 2, (h - height) / 2, (w + width) / 2, (h + height) / 2);
            frame.set(image);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, null, image, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x99000000);
            canvas.drawRect(image.left, image.top, image.right, frame.top, paint);
            canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, paint);
            canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, paint);
            canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(dp(getContext(), 2));
            canvas.drawRect(frame, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    handle = handleAt(x, y);
                    lastX = x;
                    lastY = y;
                    return handle != 0;
                case MotionEvent.ACTION_MOVE:
                    if (handle == MOVE) {
                        frame.offset(clamp(x - lastX, image.left - frame.left, image.right - frame.right),
                                clamp(y - lastY, image.top - frame.top, image.bottom - frame.bottom));
                    } else if (freeStyle) {
                        resizeFree(x, y);
                    } else if (handle != 0) {
                        resizeKeepingRatio(x, y);
                    }
                    lastX = x;
                    lastY = y;
                    invalidate();
                    return true;
                default:
                    handle = 0;
                    return true;
            }
        }

        /** Which edges lie under the finger (corners give two); edges alone only in free style. */
        private int handleAt(float x, float y) {
            boolean besideY = y > frame.top - slop && y < frame.bottom + slop;
            boolean besideX = x > frame.left - slop && x < frame.right + slop;
            int edges = 0;
            if (besideY && Math.abs(x - frame.left) < slop) {
                edges |= LEFT;
            } else if (besideY && Math.abs(x - frame.right) < slop) {
                edges |= RIGHT;
            }
            if (besideX && Math.abs(y - frame.top) < slop) {
                edges |= TOP;
            } else if (besideX && Math.abs(y - frame.bottom) < slop) {
                edges |= BOTTOM;
            }
            boolean corner = (edges & (LEFT | RIGHT)) != 0 && (edges & (TOP | BOTTOM)) != 0;
            if (edges != 0 && (freeStyle || corner)) {
                return edges;
            }
            return frame.contains(x, y) ? MOVE : 0;
        }

        private float minSize() {
            return Math.min(slop * 2, Math.min(image.width(), image.height()));
        }

        private void resizeFree(float x, float y) {
            float min = minSize();
            if ((handle & LEFT) != 0) {
                frame.left = clamp(x, image.left, frame.right - min);
            } else if ((handle & RIGHT) != 0) {
                frame.right = clamp(x, frame.left + min, image.right);
            }
            if ((handle & TOP) != 0) {
                frame.top = clamp(y, image.top, frame.bottom - min);
            } else if ((handle & BOTTOM) != 0) {
                frame.bottom = clamp(y, frame.top + min, image.bottom);
            }
        }

        /** Moves the dragged corner while the opposite one stays and the frame keeps its proportions. */
        private void resizeKeepingRatio(float x, float y) {
            float ratio = frame.width() / frame.height();
            boolean left = (handle & LEFT) != 0;
            boolean top = (handle & TOP) != 0;
            float anchorX = left ? frame.right : frame.left;
            float anchorY = top ? frame.bottom : frame.top;
            float maxWidth = Math.min(left ? anchorX - image.left : image.right - anchorX,
                    (top ? anchorY - image.top : image.bottom - anchorY) * ratio);
            float width = clamp(Math.max(Math.abs(x - anchorX), Math.abs(y - anchorY) * ratio), Math.min(minSize(), maxWidth), maxWidth);
            float height = width / ratio;
            frame.left = left ? anchorX - width : anchorX;
            frame.right = frame.left + width;
            frame.top = top ? anchorY - height : anchorY;
            frame.bottom = frame.top + height;
        }

        private static float clamp(float value, float min, float max) {
            return Math.max(min, Math.min(max, value));
        }

        /** The part of the bitmap under the frame. */
        Bitmap crop() {
            if (image.isEmpty()) {
                return bitmap;
            }
            float scale = image.width() / bitmap.getWidth();
            int left = Math.round((frame.left - image.left) / scale);
            int top = Math.round((frame.top - image.top) / scale);
            int width = Math.round(frame.width() / scale);
            int height = Math.round(frame.height() / scale);
            left = Math.max(0, Math.min(left, bitmap.getWidth() - 1));
            top = Math.max(0, Math.min(top, bitmap.getHeight() - 1));
            width = Math.max(1, Math.min(width, bitmap.getWidth() - left));
            height = Math.max(1, Math.min(height, bitmap.getHeight() - top));
            return Bitmap.createBitmap(bitmap, left, top, width, height);
        }
    }
}
