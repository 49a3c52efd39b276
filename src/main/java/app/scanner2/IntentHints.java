/*
 * Turns an Intent's extras into a ZXing DecodeHintType map, using each hint's enum name as the
 * extra key. parseHints is the only entry point, since the constructor is private.
 */
package app.scanner2;

import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class IntentHints {
    private static final Pattern COMMA_PATTERN = Pattern.compile(",");
    private static final String TAG = "";

    private IntentHints() {
    }

    /**
     * Returns null when there are no extras. CHARACTER_SET, NEED_RESULT_POINT_CALLBACK and
     * POSSIBLE_FORMATS are never read. A Void-typed hint such as TRY_HARDER is set to TRUE
     * whenever its key is present, whatever the value. Other hints are copied only if the value is
     * an instance of the hint's type, otherwise they are logged and skipped. Extras with no
     * matching key give an empty map, not null.
     */
    public static Map parseHints(Intent intent) {
        BaseBundle extras = intent.getExtras();
        if (extras == null || extras.isEmpty()) {
            return null;
        }
        EnumMap enumMap = new EnumMap(DecodeHintType.class);
        for (DecodeHintType decodeHintType : DecodeHintType.values()) {
            if (decodeHintType != DecodeHintType.CHARACTER_SET && decodeHintType != DecodeHintType.NEED_RESULT_POINT_CALLBACK && decodeHintType != DecodeHintType.POSSIBLE_FORMATS) {
                String name = decodeHintType.name();
                if (extras.containsKey(name)) {
                    if (decodeHintType.getValueType().equals(Void.class)) {
                        enumMap.put(decodeHintType, Boolean.TRUE);
                    } else {
                        Object value = extras.get(name);
                        if (decodeHintType.getValueType().isInstance(value)) {
                            enumMap.put(decodeHintType, value);
                        } else {
                            Log.w(TAG, "Ignoring hint " + decodeHintType + " because it is not assignable from " + value);
                        }
                    }
                }
            }
        }
        Log.i(TAG, "Hints from the Intent: " + enumMap);
        return enumMap;
    }
}
