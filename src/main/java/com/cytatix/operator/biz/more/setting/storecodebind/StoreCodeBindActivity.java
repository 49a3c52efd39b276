/*
 * Shows one store code's spec, bundle count and QR image, lets the user pick a handler staff and
 * an entry page, and submits the choice. onPreInit deserializes the StoreCode and creates both
 * lists, so it must run before initData, which reads storeCode. initData seeds staffId from the
 * code's status, starts the staff load and builds the page dialog. The dialog callbacks write
 * staffId and pageId, and the bind button reads them. A status of 0 sends a new binding by code;
 * any other status updates the existing bundle by bundleId. On success both paths set RESULT_OK
 * and finish.
 */
package com.cytatix.operator.biz.more.setting.storecodebind;

import android.graphics.Bitmap;
import android.view.View;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityStoreCodeBindBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.QrCodeUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定牌号界面
 */
public class StoreCodeBindActivity extends BaseBindingActivity<ActivityStoreCodeBindBinding> implements View.OnClickListener {

    /**
     * Raw list of Staff objects, appended to by loadStaffs and handed directly to the staff
     * dialog.
     */
    private List staffList;
    /**
     * Stays null until a staff load succeeds; onClick uses null to decide between loading again
     * and showing.
     */
    private BottomListDialog staffDialog;
    /**
     * Handler staff id sent with either submit; set in initData, then replaced by onStaffSelected.
     */
    private long staffId = 0;

    private StoreCode storeCode;
    private Bitmap qrBitmap;

    /**
     * Holds the two SimpleSelectBean entries built by initPageDialog.
     */
    private List pageList;
    private BottomListDialog pageDialog;
    private long pageId = 0;

    /**
     * Used only when storeCode.status is 0. On error it just dismisses the loading dialog, so the
     * screen stays open for another try. RESULT_OK lets the list page reload.
     */
    private void bindStoreCode() {
        showLoadingDialog("");
        addSubscription(DIProvider.getStockManager().getSyncManager().bindStoreCode(storeCode.code, staffId, pageId, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp resp) {
                dismissDialog();
                //统计
                StatisticsUtils.onEventPlaceholder("Set_EnterpriseManagement_QrcodebindSubmit");
                showToastMessage(String.format(getString(R.string.store_code_bind_success), storeCode.bundleNum));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }
        }));
    }

    /**
     * Used for already-bound codes, which are addressed by bundleId rather than by code string;
     * success handling matches bindStoreCode apart from the toast.
     */
    private void saveBundleBinding() {
        showLoadingDialog("");
        addSubscription(DIProvider.getStockManager().getSyncManager().changeBindHandPerson(storeCode.bundleId, staffId, pageId, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp resp) {
                dismissDialog();
                //统计
                StatisticsUtils.onEventPlaceholder("Set_EnterpriseManagement_QrcodebindSubmit");
                showToastResId(R.string.save_success);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }
        }));
    }

    /**
     * Appends the result to staffList, then builds (but does not show) the staff dialog. A failed
     * load leaves staffDialog null, so the next tap on the handler row retries.
     */
    private void loadStaffs() {
        showLoadingDialog("");
        addSubscription(DIProvider.getStockManager().getSyncManager().loadAllStaffList(true, new ResultCallback<List>() {
            @Override
            public void onResult(List list) {
                dismissDialog();
                staffList.addAll(list);
                showStaffDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }
        }));
    }

    /**
     * Page ids are 0 for the home page and 1 for the introduction, so each entry's id equals its
     * position in pageList. pageId starts from the stored showPage and is updated in onPageSelected.
     */
    private void initPageDialog() {
        pageList.add(new SimpleSelectBean(getString(R.string.home_page), 0L, false));
        pageList.add(new SimpleSelectBean(getString(R.string.corpration_introduce), 1L, false));
        // Only showPage 1 selects the introduction; every other value falls back to the home page
        // and leaves pageId at 0.
        if (storeCode.showPage == 1) {
            pageId = 1;
            binding.tvEnterPage.setText(R.string.corpration_introduce);
            ((SimpleSelectBean) pageList.get(1)).setSelected(true);
        } else {
            binding.tvEnterPage.setText(R.string.home_page);
            ((SimpleSelectBean) pageList.get(0)).setSelected(true);
        }
        pageDialog = new BottomListDialog(this, pageList, getString(R.string.choose_enter_page), R.style.BottomDialog);
        pageDialog.setOnItemSelectedListener((position, item) -> StoreCodeBindActivity.this.onPageSelected(position, (SimpleSelectBean) item));
    }

    private void showStaffDialog() {
        // Marks as chosen only the staff whose id equals staffId and shows that name; if none
        // matches, nothing is chosen and the label is left as it was.
        for (Staff s : (List<Staff>) staffList) {
            if (s.staffId == staffId) {
                s.choose = true;
                binding.tvHandlerPerson.setText(s.staffName);
            } else {
                s.choose = false;
            }
        }
        staffDialog = new BottomListDialog(this, staffList, getString(R.string.choose_handler_person), R.style.BottomDialog);
        staffDialog.setOnItemSelectedListener((position, item) -> StoreCodeBindActivity.this.onStaffSelected(position, (Staff) item));
    }

    /**
     * item.id is the page id, because initPageDialog gives each entry an id equal to its position.
     */
    private void onPageSelected(int position, SimpleSelectBean item) {
        pageId = item.id;
        binding.tvEnterPage.setText(item.title);
    }

    private void onStaffSelected(int position, Staff staff) {
        staffId = staff.staffId;
        binding.tvHandlerPerson.setText(staff.staffName);
    }

    @Override
    protected ActivityStoreCodeBindBinding createBinding() {
        return ActivityStoreCodeBindBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onRelease() {
        // Frees the QR bitmap's pixel memory when the screen is released; it is null if initData
        // never ran.
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
        super.onRelease();
    }

    @Override
    protected void onPreInit() {
        staffList = new ArrayList();
        pageList = new ArrayList();
        // Reads the bytes that StoreCodeListActivity.launchBindActivity stores under the same
        // "store_code" key.
        storeCode = (StoreCode) SerializeUtils.deserialize(getIntent().getByteArrayExtra("store_code"));
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.tvBind, binding.rlHandlerPerson, binding.rlEnterPage);
    }

    @Override
    protected void initData() {
        // Status 0 (unbound) labels the button "bind" and defaults the handler to the current
        // session's staff. Otherwise it labels it "save" and keeps the code's existing default
        // handler.
        if (storeCode.status == 0) {
            binding.tvBind.setText(R.string.bind);
            staffId = DIProvider.getProductManager().getStaffId();
        } else {
            binding.tvBind.setText(R.string.save);
            staffId = storeCode.defaultHandleStaff;
        }
        binding.tvStoreCodeSpec.setText(String.format(getString(R.string.store_code_spec_format), storeCode.formatter));
        binding.tvStoreCodeNumberUnit.setText(String.format(getString(R.string.store_code_number_unit_format), storeCode.bundleNum, storeCode.unit));
        binding.tvStoreCodeNumberHint.setText(String.format(getString(R.string.store_code_bind_hint1), storeCode.bundleNum));
        // The QR content is a fixed URL prefix plus the code; StoreCodeListActivity.onScanned
        // strips the same prefix back off.
        qrBitmap = QrCodeUtils.createQrCode("https://api.store.example/wxa/store/" + storeCode.code);
        binding.ivCode.setImageBitmap(qrBitmap);
        // The staff load is asynchronous, while the page dialog is built at once, because its two
        // entries are fixed.
        loadStaffs();
        initPageDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_handler_person:
                // The dialog is still null if the initial load failed or has not returned yet, so
                // a tap starts a new load instead of showing it.
                if (staffDialog == null) {
                    loadStaffs();
                } else {
                    staffDialog.show();
                }
                break;
            case R.id.tv_bind:
                if (storeCode.status == 0) {
                    bindStoreCode();
                } else {
                    saveBundleBinding();
                }
                break;
            case R.id.rl_enter_page:
                pageDialog.show();
                break;
        }
    }
}
