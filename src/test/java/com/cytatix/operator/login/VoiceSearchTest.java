package com.cytatix.operator.login;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.iflytek.cloud.ErrorCode;
import com.paifa.operator.R;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

/**
 * Voice product search, started by the handheld's voice key on the main screen: it needs the
 * microphone, then dictates through the speech service, whose engine is not present here (the
 * stand-in's init fails), so the app tells so and closes the dictation.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** This device is the handheld with the voice key (model 90K), which the app reads once at its start. */
    @BeforeClass
    public static void handheld() {
        ShadowSystemProperties.override("ro.product.model", "90K");
    }

    @Test
    public void voiceKeyAsksForTheMicrophoneThenDictationTellsTheEngineFailed() {
        SignedIn s = SignedIn.company(server);
        MainActivity main = s.main();

        // the microphone refused: told so, no dictation
        press(main);
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[] {Manifest.permission.RECORD_AUDIO})
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {PackageManager.PERMISSION_DENIED}));
        waitFor(() -> main.getString(R.string.no_recording_permission).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("speech"));

        // allowed: the dictation opens, its engine fails to start (two notices: listening and
        // the engine's start failed) and it closes again
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowToast.reset();
        press(main);
        String code = String.valueOf(ErrorCode.ERROR_ENGINE_INIT_FAIL);
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith(code));
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("speech") == null);
    }

    /** The voice key of the handheld (key code 196), pressed and let go. */
    private static void press(MainActivity main) {
        main.onKeyDown(196, new KeyEvent(KeyEvent.ACTION_DOWN, 196));
        main.onKeyUp(196, new KeyEvent(KeyEvent.ACTION_UP, 196));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

}
