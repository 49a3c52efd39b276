package service;

import com.cytatix.kpbtprinter.bean.PrintInfo;

/**
 * A label printer driver as LabelPrintService drives it (AsyncPrinter, PrinterManager): it reports
 * to one callback at a time.
 */
public interface PrinterService {
    void connect();

    void setCallback(PrinterCallback callback);

    void print(PrintInfo info);

    void close();

    /** Stops the driver's work and detaches its callback. */
    void remove();
}
