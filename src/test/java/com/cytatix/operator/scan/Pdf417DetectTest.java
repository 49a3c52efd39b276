package com.cytatix.operator.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import barcode.detector.DetectorResult;
import barcode.detector.FinderDetector;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Writer;
import org.junit.Test;

/**
 * The app's PDF417 detector finds the start and stop patterns of a plain printed PDF417 code.
 */
public class Pdf417DetectTest {
    @Test
    public void findsAPrintedCode() throws Exception {
        BitMatrix code = new PDF417Writer().encode("ORDER-20240518-0042", BarcodeFormat.PDF_417, 400, 160);
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                pixels[y * code.getWidth() + x] = code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        DetectorResult found = FinderDetector.detect(image, null, false);
        assertEquals(1, found.getPoints().size());
        for (ResultPoint corner : found.getPoints().get(0)) {
            assertNotNull(corner);
        }
    }
}
