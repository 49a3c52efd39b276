/*
 * Turns raw reader data into scan broadcasts. After init, a single-thread executor calls readData
 * every 10 ms. While the enabled flag is set, non-empty GBK-decoded data goes to the handler as
 * message 10. The handler cleans it, broadcasts it under android.intent.action.SCANRESULT with the
 * extra "value", and plays a beep. Pressing the scan key sets the flag and enables the reader;
 * releasing the key clears both.
 */
package app.scanner;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;

import app.device.DeviceIoController;
import app.sound.R;
import logging.Logger;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class BarcodeScanner implements KeyLifecycleListener  {
    /**
     * volatile lets the double-checked locking in getInstance see a fully built instance.
     */
    private static volatile BarcodeScanner instance;
    private Context context = null;
    private DeviceIoController reader;
    private SoundPool soundPool;
    private SparseIntArray soundIds;
    private int soundResId = 0;
    private AtomicBoolean enabled = new AtomicBoolean(false);
    private Handler handler;

    public BarcodeScanner() {
        // Handler(Callback) binds to the Looper of the constructing thread, so handleMessage runs
        // there, and that thread must have a Looper.
        handler = new Handler(this::handleMessage);
    }

    public static BarcodeScanner getInstance() {
        if (null == instance) {
            synchronized (BarcodeScanner.class) {
                if (null == instance) {
                    instance = new BarcodeScanner();
                }
            }
        }
        return instance;
    }

    Runnable readTask = this::readData;

    private void initSound() {
        // At most four sounds can play at once on the music stream.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        soundIds = new SparseIntArray();
        // The loaded sound is stored under key 1, which playBeep reads back.
        soundIds.put(1, soundPool.load(context, soundResId, 1));
    }

    private boolean isScanKey(int keyCode) {
        // Only key code 139 counts as the scan key here.
        return keyCode == 139;
    }

    private boolean handleMessage(Message msg) {
        Object obj = msg.obj;
        if (obj == null) {
            return false;
        }
        if (msg.what == 10) {// data
            // Example: "*ABC123*\r\n" becomes "ABC123\r\n" here, and the broadcast extra becomes
            // "ABC123" after trimming.
            String barcode = ((String) obj).replace("*", "");
            if (!TextUtils.isEmpty(barcode)) {
                // 广播通知
                Intent intent = new Intent("android.intent.action.SCANRESULT")
                        .putExtra("value", barcode.trim().replace("\n", "").replace("\r", ""));
                context.sendBroadcast(intent);
                playBeep();
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
    private void readData() {
        String barcode = null;
        try {
            barcode = new String(reader.readData(), "GBK");
        } catch (Exception e) {
            // Any exception from reading or decoding is logged and leaves barcode null, so this
            // tick posts nothing.
            Logger.logThrowable(e);
        }
        // The flag is checked after the read, so data that arrives while not scanning is still
        // read, then dropped.
        if (enabled.get() && !TextUtils.isEmpty(barcode)) {
            handler.obtainMessage(10, barcode).sendToTarget();
        }
    }

    /**
     * must call this method before using
     *
     * @param context
     */
    public void init(Context context) {
        // Only the first call takes effect; contexts passed later are ignored.
        if (null != this.context) {
            return;
        }
        this.context = context;
        soundResId = R.raw.beep2;
        enabled.set(false);

        // 初始化扫描提示音
        initSound();
        // 循环读取扫描数据
        Executors.newSingleThreadScheduledExecutor()
                .scheduleAtFixedRate(readTask, 0, 10, TimeUnit.MILLISECONDS);

        // startScan, stopScan and the key handlers use reader, so init must run before any of
        // them.
        reader = new DeviceIoController();
        reader.openPort();

    }

    public synchronized void playBeep() {
        // 参数：1.资源源id 2.左右声道，左声道音量，范围为0到1 3.右声道音量，范围为0到1 4.优先级，
        // 0为最低 5.循环标志-1为循环 0为不循环 6.回放比率 从0.5到2 范围为0.5到2
        soundPool.play(soundIds.get(1), 1, 1, 1, 0, 1);
    }
    /**
     * start scan barcode
     */
    public synchronized void startScan() {
        enabled.set(true);
        reader.enable();
    }

    public synchronized void stopScan() {
        enabled.set(false);
        reader.disable();
    }


    @Override
    public void onResume() {
        // Each lifecycle callback forwards this scanner to the matching LifecycleDispatcher hook.
        LifecycleDispatcher.dispatchResume(this);
    }

    @Override
    public void onPause() {
        LifecycleDispatcher.dispatchPause(this);
    }

    @Override
    public void onDestroy() {
        LifecycleDispatcher.dispatchDestroy(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // match the scan key code, then start scan
        if (isScanKey(keyCode)) {
            // Down starts and up stops, so scanning lasts while the key is held.
            startScan();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (isScanKey(keyCode)) {
            stopScan();
            return true;
        }
        return false;
    }
}
