/*
 * Defines one printer link: set its address, connect, print a PrintInfo, feed or cut paper, and
 * close.
 */
package app.printer;

import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.kpbtprinter.bean.PrinterAddress;

public interface  PrinterConnection {
    boolean close();
    void cutPaper();
    void feedPaper();
    boolean connect();
    void setAddress(PrinterAddress address);
    boolean print(PrintInfo printInfo);
}
