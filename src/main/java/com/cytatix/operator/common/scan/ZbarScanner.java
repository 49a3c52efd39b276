package com.cytatix.operator.common.scan;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;

/**
 * ZBar, the last decoder the scan screens try on a picked image.
 */
public class ZbarScanner {

    /**
     * Decodes one bitmap with ZBar.
     */
    public static class BitmapDecoder {
        private final ImageScanner scanner = new ImageScanner();

        /**
         * Returns the first symbol found in the bitmap, or null for none (or a null bitmap).
         */
        public Symbol decode(Bitmap bitmap) {
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // ZBar reads gray images ("Y800"), one luminance byte a pixel.
            byte[] gray = new byte[pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                gray[i] = (byte) ((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000);
            }
            Image image = new Image(width, height, "Y800");
            image.setData(gray);
            if (scanner.scanImage(image) > 0) {
                for (Symbol symbol : scanner.getResults()) {
                    return symbol;
                }
            }
            return null;
        }
    }

    /**
     * The ZXing format of a ZBar symbol type; null for a type ZXing doesn't name.
     */
    public static BarcodeFormat toBarcodeFormat(int symbolType) {
        switch (symbolType) {
            case Symbol.EAN8:
                return BarcodeFormat.EAN_8;
            case Symbol.UPCE:
                return BarcodeFormat.UPC_E;
            case Symbol.UPCA:
                return BarcodeFormat.UPC_A;
            case Symbol.EAN13:
                return BarcodeFormat.EAN_13;
            case Symbol.I25:
                return BarcodeFormat.ITF;
            case Symbol.DATABAR:
                return BarcodeFormat.RSS_14;
            case Symbol.DATABAR_EXP:
                return BarcodeFormat.RSS_EXPANDED;
            case Symbol.CODABAR:
                return BarcodeFormat.CODABAR;
            case Symbol.CODE39:
                return BarcodeFormat.CODE_39;
            case Symbol.PDF417:
                return BarcodeFormat.PDF_417;
            case Symbol.QRCODE:
                return BarcodeFormat.QR_CODE;
            case Symbol.CODE93:
                return BarcodeFormat.CODE_93;
            case Symbol.CODE128:
                return BarcodeFormat.CODE_128;
            default:
                return null;
        }
    }
}
