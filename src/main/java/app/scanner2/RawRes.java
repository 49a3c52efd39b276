/*
 * Holds the raw resource ID that BeepManager opens for its beep sound.
 */
package app.scanner2;

public final class RawRes {
    public static final int zxing_beep = 2131623965;

    private RawRes() {
    }
}
