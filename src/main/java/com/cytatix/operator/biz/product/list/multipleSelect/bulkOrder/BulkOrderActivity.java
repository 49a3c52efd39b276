/*
 * Collects a quantity and/or a price for a batch of products and submits it through
 * BulkOrderPresenter, online or offline. Static starters serialize the payload into the launch
 * intent, and onPreInit reads it back into one of three fields, picked by the multiSelect and
 * offline flags. initData shows or hides the quantity, stock and price groups for the mode.
 * onClick flips two pairs of selectors, and updateFieldStates enables the matching inputs. Save
 * routes to saveOrder, saveBatchUpdate or saveBatchQty, which fill a request and hand it to the
 * presenter. The presenter then calls back finishWithSaveSuccess or showErrorDialog.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.keyboard.NumberKeyboardHelper;

import com.cytatix.operator.databinding.ActivityBulkOrderBinding;
import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.BatchUpdateSaleProductListReq;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.request.OfflineModifySaleProductPriceReq;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class BulkOrderActivity extends HiltBulkOrderActivity implements View.OnClickListener {
    /**
     * Only isModule1Enabled is read from this checker, in initData, to decide whether the stock
     * option group stays visible. It is assigned through BulkOrderActivity_MembersInjector.
     */
    @Inject
    ModuleFlagChecker stockHelper;
    /**
     * Returned from createPresenter, so the base class's presenter field and this injected
     * instance are the same object.
     */
    @Inject
    BulkOrderPresenter bulkOrderPresenter;

    /**
     * Set from the intent in onPreInit. It decides which payload field is filled, and onClick uses
     * it to choose the save path, so the two always agree.
     */
    private boolean multiSelect;
    /**
     * Filled only when multiSelect is false, and used only by saveOrder.
     */
    private BatchOrderReq batchOrderReq;
    /**
     * Filled only when multiSelect is true and offline is false. Both saveBatchUpdate and
     * saveBatchQty write into this same object before submitting it.
     */
    private BatchUpdateSaleProductListReq batchUpdateReq;
    /**
     * Starts as the first allowed price type, or an empty type when none are allowed. The
     * price-type dialog replaces it, and the discount-mode saves read its id (and its name
     * offline).
     */
    private ProductSetting.PriceType selectedPriceType;
    private BottomListDialog priceTypeDialog;
    /**
     * Stays null on known POS devices, where soft input is disabled instead, so every use checks
     * for null first.
     */
    private NumberKeyboardHelper keyboardHelper;
    /**
     * Read only when multiSelect is true. It then chooses between the quantity-only layout and
     * save and the price-only ones.
     */
    private boolean updateQtyOnly;
    private boolean offline;
    /**
     * Filled only for offline multi-select. It is passed as-is to the offline quantity call or as
     * the ids of the offline price request.
     */
    private List offlineProductIds;

    /**
     * On vendor-brand devices, scan-key presses are consumed by returning true and never reach
     * super. Every other key, and every key on other devices, takes the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!DeviceProperties.DeviceChecks.isVendorBrand()) {
            return super.onKeyDown(keyCode, event);
        }
        if (KeyCodeUtils.isScanKey(keyCode)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True when either of two order authority checks passes. In single mode, false hides the price
     * groups, and saveOrder may then swap in the stored default price type. Bit 65536 alone is
     * checked again in initData to lock the price inputs.
     */
    private boolean hasPriceEditPermission() {
        return AuthorityChecker.hasOrderAuthority(512L) || AuthorityChecker.hasOrderExtendAuthority(65536L);
    }

    /**
     * Known POS devices get soft input disabled on the three fields. Other devices get the
     * helper's number keyboard attached to them. Quantity and price filters take their decimal
     * counts from getQuantityDecimals and getPriceDecimals, while discount uses fixed limits.
     */
    private void setupInputs() {
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etQty);
            EditTextUtils.disableSoftInput(binding.etPrice);
            EditTextUtils.disableSoftInput(binding.etDiscount);
        } else {
            keyboardHelper = new NumberKeyboardHelper(this);
            keyboardHelper.attach(binding.etPrice, binding.etDiscount, binding.etQty);
        }
        EditTextUtils.setDecimalFilter(binding.etQty, 8, getQuantityDecimals());
        EditTextUtils.setDecimalFilter(binding.etPrice, 8, getPriceDecimals());
        EditTextUtils.setDecimalFilter(binding.etDiscount, 3, 2);

        // Discount mode and number mode start selected while ivPrice and ivStock do not, so the
        // first updateFieldStates call enables the discount and quantity fields.
        binding.ivOffer.setSelected(true);
        binding.ivNum.setSelected(true);
        binding.etDiscount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // Builds the price-type dialog here, so the view_offer click in onClick finds it set,
        // because setupInputs runs at the start of initData.
        showPriceTypeDialog();
    }

    private void showPriceTypeDialog() {
        // getPriceTypes also resets the presenter's selectedPriceTypeId to the first entry. With
        // no type allowed, an empty type (id 0, as the presenter keeps) stands in.
        List<ProductSetting.PriceType> priceTypes = presenter.getPriceTypes();
        // Example: with enabled types A and B, A is shown and used until the user picks B.
        selectedPriceType = priceTypes.isEmpty() ? new ProductSetting.PriceType() : priceTypes.get(0);
        binding.tvOffer.setText(selectedPriceType.priceTypeName);
        priceTypeDialog = new BottomListDialog<ProductSetting.PriceType>(this, priceTypes, getString(R.string.according_quotation),
                R.style.BottomDialog);
        priceTypeDialog.setOnItemSelectedListener((position, item) -> selectPriceType(position, (ProductSetting.PriceType) item));
    }

    /**
     * The position argument is not read. Only the chosen item replaces selectedPriceType and the
     * label.
     */
    private void selectPriceType(int position, ProductSetting.PriceType priceType) {
        selectedPriceType = priceType;
        binding.tvOffer.setText(priceType.priceTypeName);
    }

    /**
     * Only hides the custom number keyboard, and does nothing on POS devices, where the helper is
     * null.
     */
    private void requestKeyboard() {
        if (keyboardHelper != null) {
            keyboardHelper.hideKeyboard();
        }
    }

    /**
     * An empty message shows no dialog. The dialog can't be dismissed by touching outside it, so
     * the user must confirm. The presenter passes finishTag true for batch-order errors and false
     * for batch-update errors.
     */
    public void showErrorDialog(String errorMsg, boolean finishTag) {
        if (!TextUtils.isEmpty(errorMsg)) {
            OneButtonDialog qtyLimitDialog = new OneButtonDialog.Builder()
                    .setTitle(errorMsg)
                    .setBottomText(getString(R.string.sure))
                    .create(this);
            qtyLimitDialog.setCanceledOnTouchOutside(false);
            qtyLimitDialog.setListener(view -> onErrorDialogConfirm(finishTag, view));
            qtyLimitDialog.show();
        }
    }

    /**
     * With finishTag false the dialog simply closes and the user stays on the form.
     */
    private void onErrorDialogConfirm(boolean finishTag, View view) {
        if (finishTag) {
            finish();
        }
    }

    /**
     * Enables each input from its selector's state; the discount field and the price-type row
     * follow ivOffer. When priceModeChanged is true, focus moves to the active price field. When
     * false, focus moves to quantity in number mode. In stock mode the keyboard is hidden unless a
     * price field has focus. Example: tapping the stock selector clears ivNum, disables etQty and
     * hides the keyboard.
     */
    private void updateFieldStates(boolean priceModeChanged) {
        binding.viewOffer.setEnabled(binding.ivOffer.isSelected());
        binding.etDiscount.setEnabled(binding.ivOffer.isSelected());
        binding.etPrice.setEnabled(binding.ivPrice.isSelected());
        binding.etQty.setEnabled(binding.ivNum.isSelected());

        if (priceModeChanged) {
            if (binding.ivOffer.isSelected()) {
                binding.etDiscount.requestFocus();
                binding.etDiscount.setSelectAllOnFocus(true);
            }
            if (binding.ivPrice.isSelected()) {
                binding.etPrice.requestFocus();
                binding.etPrice.setSelectAllOnFocus(true);
            }
        } else {
            if (binding.ivNum.isSelected()) {
                binding.etQty.requestFocus();
                binding.etQty.setSelectAllOnFocus(true);
            }
            if (binding.ivStock.isSelected()) {
                if (keyboardHelper != null && !binding.etDiscount.hasFocus() && !binding.etPrice.hasFocus()) {
                    keyboardHelper.hideKeyboard();
                }
            }
        }
    }

    /**
     * Passes multiSelect false, so onPreInit expects a BatchOrderReq and the save goes through
     * saveOrder online.
     */
    public static void startBulkOrder(Fragment fragment, Object batchData) {
        startBulkOrderForResult(fragment, batchData, false, false, false);
    }

    /**
     * Also passes multiSelect false, so the payload is read as a BatchOrderReq. saveOrder then
     * submits it offline or online according to the flag.
     */
    public static void startBulkOrderMultiple(Fragment fragment, Object batchData, boolean offline) {
        startBulkOrderForResult(fragment, batchData, false, false, offline);
    }

    /**
     * Always online. With multiSelect true the payload must be a BatchUpdateSaleProductListReq,
     * and batchUpdateQty picks the quantity or price form.
     */
    public static void startBulkOrderWithQty(Fragment fragment, Object batchData, boolean multiSelect, boolean batchUpdateQty) {
        startBulkOrderForResult(fragment, batchData, multiSelect, batchUpdateQty, false);
    }

    /**
     * All starters funnel here. The extra keys must match those read in onPreInit. The payload
     * travels as serialized bytes, and request code 0 returns RESULT_OK to the fragment after a
     * successful save.
     */
    public static void startBulkOrderForResult(Fragment fragment, Object data, boolean multiSelect, boolean batchUpdateQty, boolean offline) {
        Intent intent = new Intent(fragment.getContext(), BulkOrderActivity.class);
        intent.putExtra("batch_update_qty", batchUpdateQty);
        intent.putExtra("ShoppingCartMultipleSelect", multiSelect);
        intent.putExtra("batchData", SerializeUtils.serialize(data));
        intent.putExtra("offline", offline);

        fragment.startActivityForResult(intent, 0);
    }

    @Override
    protected ActivityBulkOrderBinding createBinding() {
        return ActivityBulkOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BulkOrderPresenter createPresenter() {
        return bulkOrderPresenter;
    }

    /**
     * Casts the deserialized payload by flag. A payload of another type than the flags imply fails
     * at the cast, before any view is set up.
     */
    @Override
    protected void onPreInit() {
        offline = getIntent().getBooleanExtra("offline", false);
        updateQtyOnly = getIntent().getBooleanExtra("batch_update_qty", false);
        multiSelect = getIntent().getBooleanExtra("ShoppingCartMultipleSelect", false);
        if (multiSelect) {
            if (!offline) {
                batchUpdateReq = (BatchUpdateSaleProductListReq) SerializeUtils.deserialize(getIntent().getByteArrayExtra("batchData"));
            } else {
                offlineProductIds = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("batchData"));
            }
        } else {
            batchOrderReq = (BatchOrderReq) SerializeUtils.deserialize(getIntent().getByteArrayExtra("batchData"));
        }
    }

    @Override
    protected void onPostInit() {
        // Icons and their labels share one case each in onClick, so either one toggles the same
        // selector.
        setClickListeners(this, binding.ivOffer, binding.tvOfferText, binding.ivPrice, binding.tvPriceText,
                binding.tvNumText, binding.ivNum, binding.tvNumTip, binding.ivStock, binding.tvStockTip, binding.tvSave, binding.viewOffer);
    }

    /**
     * Layout by mode. In quantity-only multi-select, only the quantity group shows and the title
     * changes. In price multi-select, the quantity and stock groups are hidden. In single mode
     * without price permission, the price groups are hidden. Only the layouts that keep a price
     * group focus a price field.
     */
    @Override
    protected void initData() {
        immersionBar.keyboardEnable(true).init();
        setupInputs();
        if (multiSelect) {
            binding.groupQtyTitle.setVisibility(View.GONE);
            binding.groupPriceTitle.setVisibility(View.GONE);
            if (updateQtyOnly) {
                binding.groupPrice.setVisibility(View.GONE);
                binding.groupPriceOnlySwitch.setVisibility(View.GONE);
                binding.groupQty.setVisibility(View.VISIBLE);
                binding.tvTitleHint.setVisibility(View.VISIBLE);
                binding.actionBar.setTitle(R.string.change_number);
                updateFieldStates(false);
            } else {
                binding.groupQty.setVisibility(View.GONE);
                binding.groupStock.setVisibility(View.GONE);
                binding.actionBar.setTitle(R.string.update_price1);
                updateFieldStates(true);
            }
        } else {
            if (!hasPriceEditPermission()) {
                binding.groupPrice.setVisibility(View.GONE);
                binding.groupPriceOnlySwitch.setVisibility(View.GONE);
                updateFieldStates(false);
            } else {
                updateFieldStates(true);
            }
        }
        // Applied after the mode layout, so stock stays hidden offline or with the module flag
        // off, whatever the mode.
        if (offline || !stockHelper.isModule1Enabled()) {
            binding.groupStock.setVisibility(View.GONE);
        }

        // Runs after updateFieldStates, so this authority overrides the enabling done there and
        // leaves both price inputs disabled.
        if (AuthorityChecker.hasOrderExtendAuthority(65536L)) {
            binding.etPrice.setEnabled(false);
            binding.etDiscount.setEnabled(false);
            binding.groupPriceOnlySwitch.setVisibility(View.GONE);
            if (multiSelect) {
                if (!updateQtyOnly) {
                    // Hides the custom keyboard 100 ms later, after the focus set by
                    // updateFieldStates(true) has taken effect.
                    binding.etPrice.postDelayed(() -> requestKeyboard(), 100);
                }
            } else {
                // Single mode then starts on the quantity field, since both price inputs are
                // disabled.
                binding.etQty.requestFocus();
                binding.etQty.setSelectAllOnFocus(true);
            }
        }
    }

    /**
     * Sets RESULT_OK before leaving, so the starting fragment receives it; presenters call this
     * only after a successful save.
     */
    public void finishWithSaveSuccess() {
        setResult(Activity.RESULT_OK);
        showToastResId(R.string.save_succeed);
        onBackPressed();
    }

    /**
     * Offer and price are mutually exclusive, and so are number and stock. Each toggle refreshes
     * the inputs and focus through updateFieldStates.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_offer:
            case R.id.tv_offer_text:
                binding.ivOffer.setSelected(true);
                binding.ivPrice.setSelected(false);
                updateFieldStates(true);
                break;
            case R.id.iv_price:
            case R.id.tv_price_text:
                binding.ivOffer.setSelected(false);
                binding.ivPrice.setSelected(true);
                updateFieldStates(true);
                break;
            case R.id.iv_num:
            case R.id.tv_num_tip:
                binding.ivNum.setSelected(true);
                binding.ivStock.setSelected(false);
                updateFieldStates(false);
                break;
            case R.id.iv_stock:
            case R.id.tv_stock_tip:
                binding.ivNum.setSelected(false);
                binding.ivStock.setSelected(true);
                updateFieldStates(false);
                break;
            case R.id.tv_save:
                if (multiSelect) {
                    if (updateQtyOnly) {
                        saveBatchQty();
                    } else {
                        saveBatchUpdate();
                    }
                } else {
                    saveOrder();
                }
                break;
            case R.id.view_offer:
                // The row is enabled only while discount mode is selected, so price mode cannot
                // reopen the dialog.
                priceTypeDialog.show();
                break;
        }
    }

    /**
     * Builds the single-mode request in place on batchOrderReq, then submits it offline or online.
     */
    private void saveOrder() {
        // Each validator shows its own toast and returns true on a problem. The || stops at the
        // first failure, so at most one toast appears.
        if (validateQtyInput() || validatePriceInput()) {
            return;
        }
        if (binding.ivStock.isSelected()) {
            // In stock mode, the quantity field of the request keeps whatever value the payload
            // arrived with.
            batchOrderReq.quantityType = 2;
        } else {
            batchOrderReq.quantityType = 1;
            batchOrderReq.quantity = NumberUtils.parseDouble(Objects.requireNonNull(binding.etQty.getText()).toString());
        }

        // Priority for the price type id: the chosen type, then the stored default when price
        // permission is missing and that default is not -1. Price mode then takes the presenter's
        // selectedPriceTypeId over both.
        batchOrderReq.priceTypeId = selectedPriceType.priceTypeId;
        if (!hasPriceEditPermission()) {
            long savedPriceTypeId;
            if (!offline) {
                savedPriceTypeId = presenter.getSavedPriceTypeId();
            } else {
                // Offline uses the shopping-cart price index, and online uses the default price
                // index.
                savedPriceTypeId = presenter.getOfflinePriceTypeId();
            }
            if (savedPriceTypeId != -1) {
                batchOrderReq.priceTypeId = savedPriceTypeId;
            }
        }
        if (binding.ivPrice.isSelected()) {
            batchOrderReq.priceTypeId = presenter.getSelectedPriceTypeId();
            batchOrderReq.priceType = 2;
            batchOrderReq.price = NumberUtils.parseDouble(Objects.requireNonNull(binding.etPrice.getText()).toString());
        } else {
            // The entered discount is passed with 100 to DoubleUtils.divide2, and the result is
            // stored as percent.
            batchOrderReq.percent = DoubleUtils.divide2(NumberUtils.parseDouble(Objects.requireNonNull(binding.etDiscount.getText()).toString()), 100);
            batchOrderReq.priceType = 1;
        }
        if (!offline) {
            presenter.submitBatchOrder(batchOrderReq);
        } else {
            presenter.submitOfflineOrder(batchOrderReq);
        }
    }

    /**
     * Multi-select price save. Online, it sets type 4 with a fixed price or type 5 with a price
     * type and percent. Offline, a fresh request over offlineProductIds gets type 1 with a price
     * or type 2 with the type's id, name and percent.
     */
    private void saveBatchUpdate() {
        if (validatePriceInput()) {
            return;
        }
        if (!offline) {
            if (binding.ivPrice.isSelected()) {
                batchUpdateReq.type = 4;
                batchUpdateReq.price = NumberUtils.parseDouble(Objects.requireNonNull(binding.etPrice.getText()).toString());
            } else {
                batchUpdateReq.priceTypeId = selectedPriceType.priceTypeId;
                batchUpdateReq.percent = DoubleUtils.divide2(NumberUtils.parseDouble(Objects.requireNonNull(binding.etDiscount.getText()).toString()), 100);
                batchUpdateReq.type = 5;
            }
            presenter.submitBatchUpdate(batchUpdateReq);
        } else {
            OfflineModifySaleProductPriceReq offlineReq = new OfflineModifySaleProductPriceReq();
            offlineReq.ids = offlineProductIds;
            if (binding.ivPrice.isSelected()) {
                offlineReq.type = 1;
                offlineReq.price = NumberUtils.parseDouble(Objects.requireNonNull(binding.etPrice.getText()).toString());
            } else {
                offlineReq.priceTypeId = selectedPriceType.priceTypeId;
                offlineReq.priceName = selectedPriceType.priceTypeName;
                offlineReq.percent = DoubleUtils.divide2(NumberUtils.parseDouble(Objects.requireNonNull(binding.etDiscount.getText()).toString()), 100);
                offlineReq.type = 2;
            }
            presenter.submitOfflinePrice(offlineReq);
        }
    }

    /**
     * Only quantity is validated here. Online it sends type 3 in stock mode, or type 2 with the
     * quantity. Offline it always sends the quantity, because the stock group is hidden offline
     * and ivStock can't be chosen there.
     */
    private void saveBatchQty() {
        if (validateQtyInput()) {
            return;
        }
        double qtyValue = NumberUtils.parseDouble(Objects.requireNonNull(binding.etQty.getText()).toString());
        if (!offline) {
            if (binding.ivStock.isSelected()) {
                batchUpdateReq.type = 3;
            } else {
                batchUpdateReq.type = 2;
                batchUpdateReq.quantity = qtyValue;
            }
            presenter.submitBatchUpdate(batchUpdateReq);
        } else {
            presenter.submitOfflineQuantity(offlineProductIds, qtyValue);
        }
    }

    /**
     * Checks only the field of the active price mode. A blank price or a blank discount each get
     * their own toast and make this return true.
     */
    private boolean validatePriceInput() {
        if (binding.ivPrice.isSelected() && TextUtils.isEmpty(binding.etPrice.getText().toString())) {
            showToastResId(R.string.input_order_price_hint);
            return true;
        }
        if (binding.ivOffer.isSelected() && TextUtils.isEmpty(binding.etDiscount.getText().toString())) {
            showToastResId(R.string.input_order_discount_hint);
            return true;
        }
        return false;
    }

    /**
     * In number mode, an empty field or one that parses to zero, such as "0" or "0.00", is
     * rejected. Stock mode skips the check.
     */
    private boolean validateQtyInput() {
        if (binding.ivNum.isSelected() && (TextUtils.isEmpty(binding.etQty.getText().toString()) || NumberUtils.parseDouble(Objects.requireNonNull(binding.etQty.getText()).toString()) == 0)) {
            showToastResId(R.string.input_order_qty_hint);
            return true;
        }
        return false;
    }
}
