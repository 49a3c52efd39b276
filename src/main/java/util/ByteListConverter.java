package util;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the boxed byte lists the label printer driver builds its frames in.
 */
public final class ByteListConverter {
    private ByteListConverter() {
    }

    /** The list's numbers as bytes, in order. */
    public static byte[] toByteArray(List list) {
        byte[] bytes = new byte[list.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = ((Number) list.get(i)).byteValue();
        }
        return bytes;
    }

    /** The list's numbers as ints, in order. */
    public static List<Integer> toIntList(List list) {
        List<Integer> ints = new ArrayList<>(list.size());
        for (Object item : list) {
            ints.add(((Number) item).intValue());
        }
        return ints;
    }
}
