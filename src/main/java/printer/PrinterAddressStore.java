/*
 * Saves one printer address in the private printer_info preferences as three strings, name, mac
 * and address type, and rebuilds it from them on load.
 */
package printer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cytatix.kpbtprinter.bean.PrinterAddress;

public class PrinterAddressStore {

    public static PrinterAddress loadPrinterAddress(Context context) {
        SharedPreferences sp = context.getSharedPreferences("printer_info", Context.MODE_PRIVATE);
        // The mac key is spelled prinyer_mac_key here and in savePrinterAddress; both places must
        // keep the same spelling.
        String mac = sp.getString("prinyer_mac_key", null);
        String name = sp.getString("printer_name_key", null);
        String type = sp.getString("printer_address_type", null);
        PrinterAddress.AddressType addressType = null;
        if (!TextUtils.isEmpty(type)) {
            // valueOf throws IllegalArgumentException if the stored text is not the name of an
            // AddressType constant.
            addressType = PrinterAddress.AddressType.valueOf(PrinterAddress.AddressType.class, type);
        }
        PrinterAddress printerAddress = null;
        // Returns null unless all three values are present; for example, a saved name and type
        // with no mac give null.
        if (mac != null && name != null && addressType != null) {
            printerAddress = new PrinterAddress(name, mac, addressType);
        }
        return printerAddress;
    }

    public static void savePrinterAddress(Context context, PrinterAddress printerAddress) {
        // A null address is ignored, and any values saved earlier stay as they are.
        if (printerAddress == null) {
            return;
        }
        SharedPreferences.Editor sedt = context.getSharedPreferences("printer_info", Context.MODE_PRIVATE).edit();
        sedt.putString("printer_name_key", printerAddress.name);
        sedt.putString("prinyer_mac_key", printerAddress.mac);
        // loadPrinterAddress parses this string with valueOf, so it must match a constant name.
        sedt.putString("printer_address_type", printerAddress.addressType.toString());
        sedt.apply();
    }
}
