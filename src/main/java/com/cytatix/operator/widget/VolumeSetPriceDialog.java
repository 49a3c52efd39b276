/*
 * Shows an editable list of volume-price rows through VolumeSetPriceAdapter and, on confirm,
 * returns the rows that have price text. The adapter works on the same priceList and receives the
 * dialog's keyboard helper, which exists only on devices that are not known POS devices.
 * onConfirmClicked is the only path that notifies PriceListConfirmListener, and the confirm key
 * reuses it. Close, cancel and back only dismiss.
 */
package com.cytatix.operator.widget;

import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.biz.product.create.price.VolumeSetPriceAdapter;
import com.cytatix.operator.databinding.DialogSkuPriceVolumeSetBinding;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.paifa.operator.R;

import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;

public class VolumeSetPriceDialog extends BottomViewBindingDialog<DialogSkuPriceVolumeSetBinding> {
    /**
     * Raw list of ProductSkuModel.PriceList, the same reference the caller passed and the adapter
     * uses. onConfirmClicked writes parsed prices back into its entries.
     */
    private final List priceList;
    /**
     * Null on known POS devices; it is still passed to the adapter in that case.
     */
    private NumberKeyboardHelper keyboardHelper;
    private PriceListConfirmListener confirmListener;

    public VolumeSetPriceDialog(Activity context, List priceList, int saleType) {
        super(context);
        this.priceList = priceList;
        if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            keyboardHelper = new NumberKeyboardHelper(context, binding.getRoot());
            keyboardHelper.bindVisibilityListener(VolumeSetPriceDialog::onKeyboardStateChanged, true);
            keyboardHelper.postShow();
        } else {
            binding.keyboardBottomLine.setVisibility(View.VISIBLE);
        }
        dialog.setOnKeyListener(this::onDialogKey);

        binding.tvConfirm.setOnClickListener(this::onConfirmClicked);
        binding.ivClose.setOnClickListener(this::onCloseClicked);
        binding.tvCancel.setOnClickListener(this::onCancelClicked);

        VolumeSetPriceAdapter priceAdapter = new VolumeSetPriceAdapter(R.layout.item_of_sku_price_volume_set, priceList, keyboardHelper, saleType);
        binding.rvPrice.setHasFixedSize(true);
        binding.rvPrice.setItemAnimator(new DefaultItemAnimator());
        binding.rvPrice.setLayoutManager(new LinearLayoutManager(context));
        binding.rvPrice.setAdapter(priceAdapter);
        if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            // Scheduled only when keyboardHelper exists, since refreshKeyboard dereferences it;
            // this delayed postShow follows the first one above.
            ThreadManager.getInstance().scheduleDelayed(this::refreshKeyboard, 300);
        }
    }

    private static void onKeyboardStateChanged(boolean isShown) {
    }

    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The confirm key goes through the same filtering and strPrice parsing as the confirm
        // button.
        if (KeyCodeUtils.isConfirmKey(keyCode) && event.getAction() == KeyEvent.ACTION_DOWN) {
            onConfirmClicked(null);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
        }

        return false;
    }

    /**
     * Rows with an empty strPrice are dropped. The rest get price parsed from strPrice and are
     * returned as the same objects in their original order. For example, rows "10", "" and "8.5"
     * produce a two-item list with prices 10 and 8.5.
     */
    private void onConfirmClicked(View v) {
        if (confirmListener != null) {
            List newPriceList = new ArrayList();
            for (ProductSkuModel.PriceList price : (List<ProductSkuModel.PriceList>) priceList) {
                if (!TextUtils.isEmpty(price.strPrice)) {
                    price.price = NumberUtils.parseDouble(price.strPrice);
                    newPriceList.add(price);
                }
            }
            confirmListener.onPricesConfirmed(newPriceList);
        }
        // Dismisses whether or not a listener is set; without a listener, no parsed prices are
        // written back.
        dismissDialog();
    }

    private void onCloseClicked(View v) {
        dismissDialog();
    }

    private void onCancelClicked(View v) {
        dismissDialog();
    }

    private void refreshKeyboard() {
        keyboardHelper.postShow();
    }

    @Override
    protected DialogSkuPriceVolumeSetBinding inflateBinding(LayoutInflater inflater) {
        return DialogSkuPriceVolumeSetBinding.inflate(inflater);
    }

    public interface PriceListConfirmListener {
        /**
         * 梯度价格设置
         */
        void onPricesConfirmed(List skuPriceList);
    }

    public void setConfirmListener(PriceListConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
