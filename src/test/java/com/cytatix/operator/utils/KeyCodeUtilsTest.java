package com.cytatix.operator.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;

/** Hardware keys of the handheld terminals: which keys confirm or scan, and what a key types. */
public class KeyCodeUtilsTest {

    @Test
    public void digitAndLetterKeysTypeTheirCharacterOthersNothing() {
        assertEquals("7", KeyCodeUtils.keyCodeToString(KeyEvent.KEYCODE_7));
        assertEquals("3", KeyCodeUtils.keyCodeToString(KeyEvent.KEYCODE_NUMPAD_3));
        assertEquals("B", KeyCodeUtils.keyCodeToString(KeyEvent.KEYCODE_B));
        assertEquals("", KeyCodeUtils.keyCodeToString(KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void confirmScanAndBackKeys() {
        assertTrue(KeyCodeUtils.isConfirmKey(KeyEvent.KEYCODE_NUMPAD_ENTER));
        assertFalse(KeyCodeUtils.isConfirmKey(KeyEvent.KEYCODE_SPACE));
        assertTrue(KeyCodeUtils.isScanKey(139));
        assertFalse(KeyCodeUtils.isScanKey(KeyEvent.KEYCODE_ENTER));
        assertTrue(KeyCodeUtils.isBackKey(KeyEvent.KEYCODE_BACK));
    }
}
