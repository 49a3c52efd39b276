/*
 * Switches the default printer between two modes and saves the choice. initData loads the default
 * printer and marks the current mode: iv1 when mode is 1, iv2 when it is 0. Tapping the image row
 * sets mode 1 and tapping the text row sets mode 0. Either tap then saves the printer, logs a
 * statistics event and closes the screen.
 */
package com.cytatix.operator.biz.print;

import android.view.View;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityPrintModeBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.utils.StatisticsUtils;
import com.paifa.operator.R;

/*打印模式*/
public class PrintModeActivity extends BaseBindingActivity<ActivityPrintModeBinding> implements View.OnClickListener {

    private Printer printer;

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.rlTextMode, binding.rlImageMode);
    }

    @Override
    protected void initData() {
        printer = DIProvider.getStockManager().getPrintManager().getDefaultPrinter();
        // With no default printer there is nothing to edit, so the screen shows a toast and
        // finishes. Returning here skips the mode checks below, which would read a null printer.
        if (printer == null) {
            showToastResId(R.string.set_printer_first);
            finish();
            return;
        }
        // Any mode other than 0 or 1 leaves both marks hidden.
        binding.iv1.setVisibility(printer.mode == 1 ? View.VISIBLE : View.GONE);
        binding.iv2.setVisibility(printer.mode == 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    protected ActivityPrintModeBinding createBinding() {
        return ActivityPrintModeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_image_mode:
                binding.iv1.setVisibility(View.VISIBLE);
                binding.iv2.setVisibility(View.GONE);
                printer.mode = 1;
                break;
            case R.id.rl_text_mode:
                binding.iv2.setVisibility(View.VISIBLE);
                binding.iv1.setVisibility(View.GONE);
                printer.mode = 0;
                break;
        }

        // Runs after either registered row is tapped, so the mode has been set before the save.
        DIProvider.getStockManager().getPrintManager().saveDefaultPrinterSetting(printer);
        StatisticsUtils.onEvent("Set_Print_PrintmodeMod");
        finish();
    }
}
