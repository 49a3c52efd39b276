/*
 * Provides one process-wide PrinterApi that forwards every call unchanged to a BluetoothPrinter.
 * That BluetoothPrinter is built from the first Context and PrintEventListener supplied. Callers
 * obtain the instance through getInstance, since the constructor is private.
 */
package app.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.cytatix.kpbtprinter.bean.PrintInfo;

public class PrinterFacade implements PrinterApi {
   /**
    * Built once in the constructor and never replaced, so all forwarding goes to the same object.
    */
   private  PrinterApi delegate;
    private static volatile PrinterFacade instance;
   private PrinterFacade(Context ctx, PrintEventListener l){
       delegate = new BluetoothPrinter(ctx, l);

   }

   /**
    * Uses double-checked locking on the volatile field, synchronized on BluetoothPrinter.class.
    * Only the first call's ctx and l reach the delegate; later arguments are ignored, even if they
    * differ.
    */
   public static PrinterFacade getInstance(Context ctx, PrintEventListener l){
        if(instance == null){
            synchronized (BluetoothPrinter.class){
                if(instance == null){
                    instance = new PrinterFacade(ctx, l);
                }
            }
        }
        return instance;
   }

   @Override
   public void setLayout(double widthMm, double heightMm, int rotation, int paperType){
       delegate.setLayout(widthMm, heightMm, rotation, paperType);
   }

    @Override
    public boolean connectDevice(String name) {
        return delegate.connectDevice(name);
    }

    @Override
    public void printBitmap(Bitmap bitmap, double leftMm, double topMm, double widthMm, double heightMm, int orientation) {
        delegate.printBitmap(bitmap, leftMm, topMm, widthMm, heightMm, orientation);
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public boolean printWithListener(PrintInfo info, ProgressListener l) {
        return delegate.printWithListener(info, l);
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public void reset() {
        delegate.reset();

    }

    @Override
    public boolean isBusy(){
        return delegate.isBusy();
    }


}
