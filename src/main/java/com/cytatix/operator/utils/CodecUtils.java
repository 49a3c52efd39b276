package com.cytatix.operator.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Base64;

/**
 * Helper methods for Base64 encoding and decoding, hashing, hex conversion and string joining.
 */
public final class CodecUtils {
    private CodecUtils() {
    }

    public static byte[] decodeBase64(String s) {
        // The input string is converted with the platform default charset.
        return Base64.decodeBase64(s.getBytes());
    }

    /**
     * BASE64 encodes the bytes of a String in the platform default charset.
     */
    public static String encodeStringBase64(String s) {
        return encodeBase64(s.getBytes());
    }

    /**
     * BASE64 encodes bytes to a string.
     */
    public static String encodeBase64(byte[] bytes) {
        // The result is a single unchunked line with no line breaks.
        return new String(Base64.encodeBase64(bytes));
    }

    /**
     * See encodeBase64.
     * Creates URL-safe base 64 encoded string by replacing '/' with '_' and '+' with '-'.
     */
    public static String encodeBase64UrlSafe(byte[] bytes) {
        // The '=' padding is kept; only '+' and '/' are swapped.
        return new String(Base64.encodeBase64(bytes)).replace('+', '-').replace('/', '_');
    }

    /**
     * Computes the digest of the bytes with the given algorithm; returns null if the algorithm
     * is not available.
     */
    private static byte[] digest(String algorithm, byte[] bytes) {
        try {
            return MessageDigest.getInstance(algorithm).digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * MD5 and SHA-1 are required on every Java platform, so digest is not expected to return null
     * for them.
     */
    public static byte[] md5(byte[] data) {
        return digest("MD5", data);
    }

    public static String md5HexString(String s) {
        return toHex(md5(s.getBytes()));
    }

    public static String md5Hex(byte[] bytes) {
        return toHex(md5(bytes));
    }

    public static String joinNonEmpty(String... parts) {
        return joinNonEmptySeparated("", parts);
    }

    /**
     * Null or empty parts are skipped. Example: separator "-" with "a", null, "b" gives "a-b".
     */
    public static String joinNonEmptySeparated(String separator, String... parts) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            if (!TextUtils.isEmpty(part)) {
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    public static byte[] sha1(byte[] data) {
        return digest("SHA-1", data);
    }

    public static String sha1HexString(String s) {
        return toHex(sha1(s.getBytes()));
    }

    public static char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    public static String toHex(byte[] bytes) {
        return toHexRange(bytes, 0, bytes.length);
    }

    /**
     * Reads bytes[offset] through bytes[offset + length - 1]; that range must lie inside the
     * array.
     */
    public static String toHexRange(byte[] bytes, int offset, int length) {
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = offset; i < offset + length; i++) {
            // The mask drops sign extension, so byte 0xAB (-85) yields indices 10 and 11 and is
            // written "ab". Output is lowercase, two characters per byte.
            sb.append(HEX_DIGITS[(bytes[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[bytes[i] & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * Uses full-width parentheses when LocaleUtils.isChinese() is true, and ASCII ones otherwise.
     */
    public static String wrapInParens(String in) {
        return new StringBuilder()
                .append(LocaleUtils.isChinese() ? "（" : "(")
                .append(in)
                .append(LocaleUtils.isChinese() ? "）" : ")")
                .toString();
    }

    public static String wrapInBrackets(String in) {
        return new StringBuilder()
                .append(LocaleUtils.isChinese() ? "【" : "[")
                .append(in)
                .append(LocaleUtils.isChinese() ? "】" : "]")
                .toString();
    }
}
