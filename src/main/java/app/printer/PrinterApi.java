/*
 * Declares the printer service: page layout, connecting by MAC, drawing bitmaps, printing a
 * PrintInfo with progress callbacks, cancelling, resetting and state queries. PrinterFacade names
 * the layout sizes in millimetres.
 */
package app.printer;

import android.graphics.Bitmap;

import com.cytatix.kpbtprinter.bean.PrintInfo;

public interface PrinterApi {

    void setLayout(double width, double height, int rotation, int paperType);

    boolean connectDevice(String macAddress);

    void printBitmap(Bitmap bitmap, double left, double top, double width, double height, int rotation);

    void close();

    boolean printWithListener(PrintInfo printInfo, ProgressListener l);

    void cancel();

    boolean isReady();

    void reset();

    boolean isBusy();


    interface PrintEventListener {
        void onStart();
        void onPageDone(int copy);
        void onFinish();
        void onError();
        void onStatus(com.cytatix.kpbtprinter.bean.PrintInfo printInfo, int copy);
    }

    /**
     * Callbacks handed to printWithListener on each call, separate from the PrintEventListener
     * given at construction.
     */
    interface ProgressListener {
        void onProgress(int progress);
        void onComplete();
        void onFailed();
    }
}
