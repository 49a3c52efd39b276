/*
 * Drives an InnerScanner device from a scan key and broadcasts the results. onResume binds the
 * service and sets bound. Releasing key code 80 starts a scan, unless one is running or the
 * service is unbound; a canceled release stops the scan. The listener clears scanning on success,
 * failure or crash, so the next release can start again. On success it plays a sound and
 * broadcasts the trimmed text under android.intent.action.SCANRESULT.
 */
package app.scanner;

import android.content.Intent;
import android.view.KeyEvent;

import app.core.OperatorConfig;
import app.landi.LandiService;
import com.cytatix.operator.utils.SoundPlayer;
import com.landicorp.android.eptapi.device.InnerScanner;
import com.landicorp.android.eptapi.exception.ReloginException;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.exception.ServiceOccupiedException;
import com.landicorp.android.eptapi.exception.UnsupportMultiProcess;

import java.util.concurrent.atomic.AtomicBoolean;

public class LandiScanner implements KeyLifecycleListener {
    private InnerScanner device;
    private AtomicBoolean scanning = new AtomicBoolean(false);
    /**
     * Becomes true only after a successful bind; startScan refuses to run while it is false.
     */
    private AtomicBoolean bound = new AtomicBoolean(false);

    public LandiScanner() {
        device = InnerScanner.getInstance();
    }

    private boolean isScanKey(int keyCode) {
        return keyCode == 80;
    }

    private InnerScanner.OnScanListener scanListener = new InnerScanner.OnScanListener() {
        @Override
        public void onCrash() {
            scanning.set(false);
        }

        @Override
        public void onScanSuccess(String s) {
            // success
            SoundPlayer.getInstance().playSound("di");
            // 广播通知
            Intent intent = new Intent("android.intent.action.SCANRESULT")
                    .putExtra("value", s.trim().replace("\n", "").replace("\r", ""));
            OperatorConfig.getInstance().getContext()
                    .sendBroadcast(intent);
            // Cleared after the broadcast, so the next key release can start a new scan.
            scanning.set(false);
        }

        @Override
        public void onScanFail(int i) {
            scanning.set(false);
        }
    };

    // 绑定扫描服务
    public void bindReader() {
        try {
            LandiService.bind(OperatorConfig.getInstance().getContext());
            // Reached only when bind returns normally; any of the four caught exceptions leaves
            // bound false, and startScan then does nothing.
            bound.set(true);
        } catch (RequestException e) {
            e.printStackTrace();
        } catch (ServiceOccupiedException e) {
            e.printStackTrace();
        } catch (ReloginException e) {
            e.printStackTrace();
        } catch (UnsupportMultiProcess unsupportMultiProcess) {
            unsupportMultiProcess.printStackTrace();
        }
    }

    /**
     * start scan barcode
     */
    public synchronized void startScan() {
        // Example: a second release while a scan is running returns here and does not restart the
        // scan.
        if (scanning.get() || !bound.get()) {
            return;
        }
        scanning.set(true);
        // The listener is set before start, so this scan's result reaches it.
        device.setOnScanListener(scanListener);
        device.start(5);
    }

    public synchronized void stopScan() {
        scanning.set(false);
        device.stop();
        device.stopListen();
    }

    // 解绑定扫描服务
    public void unbindReader() {
        // Cleared first, so startScan refuses to run once unbinding begins.
        bound.set(false);
        LandiService.unbind();
    }

    @Override
    public void onResume() {
        bindReader();
    }

    @Override
    public void onPause() {
        unbindReader();
        stopScan();
    }

    @Override
    public void onDestroy() {
        // Stops the device and its listener but leaves both flags unchanged.
        device.stop();
        device.stopListen();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // match the scan key code, then consume it
        if (isScanKey(keyCode)) {
            // The press is only consumed, so the scan starts on release rather than on press.
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // match the scan key code, then stop or start scan
        if (isScanKey(keyCode)) {
            // A canceled key-up stops any running scan instead of starting one.
            if (event.isCanceled()) {
                stopScan();
            } else {
                startScan();
            }
            return true;
        }
        return false;
    }
}
