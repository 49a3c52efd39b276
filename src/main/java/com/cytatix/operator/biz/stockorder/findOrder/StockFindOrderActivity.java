/*
 * Lets the user look up a delivery order by typing or scanning a code, and opens its detail screen
 * when one is found. The keyboard search action, the save button and a scan result each hand the
 * code to the injected StockFindOrderPresenter. The presenter answers through showEmptyView or
 * showOrderDetail.
 */
package com.cytatix.operator.biz.stockorder.findOrder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.scanner.KeyLifecycleListener;

import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailActivity;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.ActivityStockFindOrderBinding;
import com.cytatix.operator.pojo.DeliOrderDetail;
import com.paifa.operator.R;

import javax.inject.Inject;

/**
 * 描述 找单
 */
public class StockFindOrderActivity extends StockFindOrderBaseActivity implements
        KeyLifecycleListener.ScanCallback, View.OnClickListener {

    /**
     * Filled by Hilt during injection and returned from createPresenter, so the base class and
     * this screen use the same presenter instance.
     */
    @Inject
    StockFindOrderPresenter presenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, StockFindOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected StockFindOrderPresenter createPresenter() {
        return presenter;
    }

    /**
     * Returning this sends scanner results to onScanned.
     */
    @Override
    public KeyLifecycleListener.ScanCallback getDefaultScanCallback() {
        return this;
    }

    @Override
    protected void initViews() {

    }


    @Override
    protected void initData() {
        setClickListeners(this, binding.ivBack,
                binding.ivScan, binding.tvSave);
        binding.cetSearch.setOnEditorActionListener(
                (v, actionId, event) -> onEditorAction(v, actionId, event));


    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) { //回车按键点击事件
            String message = v.getText().toString();
            // Blank text is ignored, but the method still returns true, so the search action
            // counts as handled even when nothing is sent.
            if (!TextUtils.isEmpty(message)) {
                presenter.searchOrder(message);
            }
            return true;
        }
        // Other editor actions return false, so the text view applies its own handling.
        return false;
    }

    @Override
    public void onScanned(String s) {
        // The scanned code is copied into the search box so the field shows what was searched.
        binding.cetSearch.setText(s);
        presenter.searchOrder(s);
    }

    public void showEmptyView() {
        binding.llEmpty.setVisibility(View.VISIBLE);
    }

    public void showOrderDetail(DeliOrderDetail detail) {
        // Hides any empty state left over from an earlier search before opening the detail screen.
        binding.llEmpty.setVisibility(View.GONE);
        DeliDeliveryOrderDetailActivity.start(this, detail);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_scan) {
            ScanHelper.startScan(this);
        } else if (id == R.id.tv_save) {
            presenter.searchOrder(binding.cetSearch.getText().toString());
        }
    }

    @Override
    protected ActivityStockFindOrderBinding createBinding() {
        return ActivityStockFindOrderBinding.inflate(getLayoutInflater());
    }
}
