/*
 * Sets the mini-program code type stored in the corporation setting. The list comes from
 * PrintSettingHelper.getQrCodes. The row whose type equals the print manager's getMiniBarcodeType2
 * is marked. A tap logs an event, writes the type into the CorporationSetting and sends it through
 * updateCorporationSetting4, with a loading dialog shown meanwhile. Success dismisses the dialog
 * and closes the screen. Failure only dismisses the dialog, so the list stays open for another
 * try.
 */
package com.cytatix.operator.biz.print;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivitySimpleSelectListBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintQrCode;
import com.cytatix.operator.utils.StatisticsUtils;
import com.paifa.operator.R;

import app.base.ResultCallback;

/*设置打印小程序二维码*/
public class PrintQrCodeActivity extends BaseBindingActivity<ActivitySimpleSelectListBinding> {

    private int codeType;

    @Override
    protected void initData() {
        // The info line is always shown above the list, whatever the current selection.
        binding.tvInfo.setText(getString(R.string.use_qrcode_in_high_speed_mode));
        binding.tvInfo.setVisibility(View.VISIBLE);

        binding.actionBar.setTitle(R.string.mini_program_code);
        ArrayAdapter adapter = new PrintQrCodeAdapter(this);
        adapter.addAll(PrintSettingHelper.getInstance().getQrCodes());
        binding.listview.setAdapter(adapter);
        // Read after the adapter is filled; rows compare each item's type with this value.
        codeType = DIProvider.getStockManager().getPrintManager().getMiniBarcodeType2();
    }

    @Override
    protected ActivitySimpleSelectListBinding createBinding() {
        return ActivitySimpleSelectListBinding.inflate(getLayoutInflater());
    }

    class PrintQrCodeAdapter extends ArrayAdapter {
        PrintQrCodeAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final PrintQrCode item = (PrintQrCode) getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_of_simple_list_select, parent, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.tv_title);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_select);
            textView.setText(item.name);
            imageView.setVisibility(codeType == item.type ? View.VISIBLE : View.GONE);
            convertView.setOnClickListener(view -> apply(item, view));
            return convertView;
        }

        private void apply(PrintQrCode item, View v) {
            StatisticsUtils.onEvent("Set_Print_MiniappcodeMod");
            // Unlike PrintQrCode2Activity, the choice is sent to the sync manager here rather than
            // returned to the caller.
            saveMiniBarcodeType(item.type);
        }
    }

    private void saveMiniBarcodeType(int item) {
        showLoadingDialog("");
        CorporationSetting corporationSetting = AppManager.getInstance().getSyncManager().getCorporationSetting();
        // The chosen type is set on the setting from the sync manager, and the whole object is
        // then passed to the update.
        corporationSetting.miniBarcodeType = item;
        // The returned value goes to addSubscription.
        addSubscription(AppManager.getInstance().getSyncManager().updateCorporationSetting4(corporationSetting, new ResultCallback<CorporationSetting>() {
            @Override
            public void onResult(CorporationSetting corporationSetting) {
                dismissDialog();
                // The screen closes only once the update reports success.
                finish();
            }

            @Override
            public void onError(Throwable msg) {
                // codeType is not changed here, so the check mark stays on the earlier choice.
                dismissDialog();
            }
        }));
    }
}
