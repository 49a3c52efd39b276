package mdm.client;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

/**
 * Base activity of the MDM client; MdmProtocolManager uses its signing-certificate fingerprint.
 */
public abstract class BaseActivity2 extends Activity {

    /**
     * Fingerprint of this app's first signing certificate under the given digest ("SHA1", ...),
     * as colon-separated upper-case hex pairs (AB:CD:...); null when it can't be read.
     */
    @SuppressWarnings("deprecation")
    public static String getCertificateFingerprint(Context context, String algorithm) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return null;
            }
            byte[] digest = MessageDigest.getInstance(algorithm).digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                if (hex.length() > 0) {
                    hex.append(':');
                }
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
