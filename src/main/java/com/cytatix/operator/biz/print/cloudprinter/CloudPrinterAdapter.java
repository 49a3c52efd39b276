/*
 * RecyclerView adapter for the cloud printer rows; it draws each printer and ticks the one set as
 * default by the owning screen. convert titles each row with the printer name, or with its device
 * number when the name is empty. It also registers the delete, content and edit children so their
 * taps arrive as child clicks.
 */
package com.cytatix.operator.biz.print.cloudprinter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.CloudPrinter;
import com.paifa.operator.R;

import java.util.List;

public class CloudPrinterAdapter extends BaseQuickAdapter<CloudPrinter, BaseViewHolder> {

    /**
     * Default printer to tick; null ticks no row. Rows redraw with a new value only after a
     * notify.
     */
    private CloudPrinter cloudPrinter;

    public CloudPrinterAdapter(@Nullable List<CloudPrinter> data) {
        super(R.layout.item_of_cloud_printer, data);
    }

    public CloudPrinter getDefaultPrint() {
        return cloudPrinter;
    }

    public void setDefaultPrint(CloudPrinter cloudPrinter) {
        this.cloudPrinter = cloudPrinter;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CloudPrinter item) {
        boolean hasName = !TextUtils.isEmpty(item.printerName);
        // The serial line shows only when a name exists, since otherwise the title already holds
        // the device number. The tick compares deviceId, so a separate copy of the default still
        // matches.
        helper
                .setText(R.id.tv_printer_name, hasName ? item.printerName : item.deviceNo)
                .setText(R.id.tv_printer_sn, item.deviceNo)
                .setGone(R.id.tv_printer_sn, hasName)
                .setGone(R.id.iv_selected, cloudPrinter != null && cloudPrinter.deviceId == item.deviceId)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.cl_content)
                .addOnClickListener(R.id.tv_edit);
    }
}
