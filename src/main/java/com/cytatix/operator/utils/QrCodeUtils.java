package com.cytatix.operator.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import logging.Logger;

import java.util.Hashtable;

import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.common.BitMatrix;

public class QrCodeUtils {

    private static int logoSize = 50;

    public static Bitmap createQrCode(String content) {
        // A 250 px square with no quiet-zone margin.
        return createQrCodeWithMargin(content, 250, 0);
    }

    public static Bitmap createQrCodeWithMargin(String content, int qrSize, int margin) {
        return createColoredQrCode(content, qrSize, margin, Color.BLACK);
    }

    public static Bitmap createColoredQrCode(String content, int qrSize, int margin, int color) {

        try {
            // Encoding hints
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // Content encoding
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

            // Margin
            hints.put(EncodeHintType.MARGIN, margin);

            QRCodeWriter writer = new QRCodeWriter();
            // The matrix is requested at qrSize by qrSize, which the pixel loop below relies on.
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, qrSize, qrSize, hints);

            // Array with all pixels
            int[] pixels = new int[qrSize * qrSize];

            for (int y = 0; y < qrSize; y++) {
                for (int x = 0; x < qrSize; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * qrSize + x] = color;
                    } else {
                        pixels[y * qrSize + x] = 0xffffffff;
                    }
                }
            }

            // Generate a pixel image using the pixel array
            Bitmap bitmap = Bitmap.createBitmap(qrSize, qrSize, Bitmap.Config.RGB_565);
            // RGB_565 stores no alpha, so any alpha in color is dropped.
            bitmap.setPixels(pixels, 0, qrSize, 0, 0, qrSize, qrSize);

            return bitmap;
        } catch (WriterException e) {
            Logger.logThrowable(e);
        }
        // null is returned only when encoding throws WriterException.
        return null;
    }

    /**
     * Create a QR code Bitmap
     *
     * @param contents The information encoded by the QR code
     * @param size The width(height) of QR code
     * @param margin The margins of QR code
     * @param bitmap Image for which you want to include in your QR
     */
    public static Bitmap createQrCodeWithLogo(String contents, int size, int margin, Bitmap bitmap) {
        // 0.1 makes the logo side one tenth of size, e.g. 50 px for 500.
        return createQrCodeWithScaledLogo(contents, size, margin, bitmap, 0.1f);
    }

    /**
     * Create a QR code Bitmap
     *
     * @param contents The information encoded by the QR code
     * @param size The width(height) of QR code
     * @param margin The margins of QR code
     * @param scale A percentage that Logo magnified
     */
    public static Bitmap createQrCodeWithScaledLogo(String contents, int size, int margin, Bitmap logoImg, float scale) {
        // logoSize is half the logo side and a static field overwritten on every call: size 500
        // and scale 0.1 give 25.
        try {
            // Set size of Logo
            logoSize = (int) ((size / 2) * scale);

            // Set up parameters
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

            // Error correction level
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            // Margin
            hints.put(EncodeHintType.MARGIN, margin);

            // Encode content into a bit matrix
            QRCodeWriter writer = new QRCodeWriter();
            // The high error-correction level lets the code still scan with its centre covered by
            // the logo.
            BitMatrix matrix = writer.encode(contents, BarcodeFormat.QR_CODE, size, size, hints);

            int outWidth = matrix.getWidth();
            int outHeight = matrix.getHeight();

            // Logo location
            int logoL = (outWidth / 2) - logoSize;
            // For width 500 and logoSize 25 the logo box spans 225 to 275 on each axis.
            int logoR = (outWidth / 2) + logoSize;
            int logoT = (outHeight / 2) - logoSize;
            int logoB = (outHeight / 2) + logoSize;

            // Scale Logo
            Matrix logoMatrix = new Matrix();
            // Scaled to a 2*logoSize square regardless of the logo's aspect ratio.
            float sx = (2 * logoSize) / (float) logoImg.getWidth();
            float sy = (2 * logoSize) / (float) logoImg.getHeight();
            logoMatrix.setScale(sx, sy);
            Bitmap logoBitmap = Bitmap.createBitmap(logoImg, 0, 0, logoImg.getWidth(), logoImg.getHeight(), logoMatrix, false);

            // Array with all pixels
            int[] pixels = new int[size * size];

            // Read pixels line by line
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Strict bounds skip the box edges, so logo pixels are read from offset 1 to
                    // 2*logoSize - 1.
                    if (x > logoL && x < logoR && y > logoT && y < logoB) {
                        pixels[y * outWidth + x] = logoBitmap.getPixel(x - logoL, y - logoT);
                    } else {
                        if (matrix.get(x, y)) {
                            pixels[y * size + x] = 0xff000000;
                        } else {
                            pixels[y * size + x] = 0xffffffff;
                        }
                    }
                }
            }

            // Generate a pixel image using the pixel array
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);

            return bitmap;
        } catch (WriterException e) {
            Logger.logThrowable(e);
        }
        return null;
    }

    public static Bitmap createQrCodeWithDefaultLogo(String contents, Bitmap bitmap) {
        // 500 px, no margin, 50 px logo.
        int size = 500;
        return createQrCodeWithLogo(contents, size, 0, bitmap);
    }

}
