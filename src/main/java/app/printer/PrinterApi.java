package app.printer;

import android.graphics.Bitmap;

import com.cytatix.kpbtprinter.bean.PrintInfo;

public interface PrinterApi {

    void setLayout(double v, double v1, int i, int i1);

    boolean connectDevice(String s);

    void printBitmap(Bitmap bitmap, double v, double v1, double v2, double v3, int i);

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

    interface ProgressListener {
        void onProgress(int progress);
        void onComplete();
        void onFailed();
    }
}
