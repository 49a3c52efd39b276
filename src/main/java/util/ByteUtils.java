package util;

import java.util.ArrayList;
import java.util.List;

/**
 * Byte helpers of the label printer driver.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** The byte read as 0..255. */
    public static int toUnsigned(byte b) {
        return b & 0xFF;
    }

    /** The int as four bytes, most significant first. */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /**
     * Packs a row of dots (0 white, anything else black) eight to a byte, the first dot in the
     * high bit; a last partial byte is padded with white.
     */
    public static List<Integer> compress(List<Integer> dots) {
        List<Integer> packed = new ArrayList<>((dots.size() + 7) / 8);
        for (int i = 0; i < dots.size(); i += 8) {
            int b = 0;
            for (int k = 0; k < 8; k++) {
                b <<= 1;
                if (i + k < dots.size() && dots.get(i + k) != 0) {
                    b |= 1;
                }
            }
            packed.add(b);
        }
        return packed;
    }
}
