/*
 * Runs a multi-select product list screen. The child ProductListFragment shows products through
 * MultiSelectAdapter, and each tap toggles an entry in selectedProducts. A bottom bar of
 * permission-filtered options then turns the selection into batch requests, which go to the
 * presenter or to batch editing activities. Selection has two modes, set by the all-select
 * checkbox: unchecked, the map holds the picked products; checked, the count is the list total
 * minus the map's entries. onPreInit fills pageRequest from the launching intent and cart before
 * onStart builds the list. Presenter callbacks such as showSupplyCustomers, showBatchIgnoreDialog
 * and finishWithResult continue multi-step flows through the dialogs here.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import app.model.Action;
import app.model.CategoryView;
import app.model.MutexSelectable;

import app.base.ThreadManager;
import app.core.OperatorConfig;
import app.wechat.api.WeChatApi;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.product.create.category.ChooseCategoryActivity;
import com.cytatix.operator.biz.product.list.common.ProductListFragment;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.download.DownloadProductActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleShareActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.shareNew.ShareProductActivity;
import com.cytatix.operator.biz.transfer.orderDetail.ItemPopupHelper;
import com.cytatix.operator.biz.transfer.orderDetail.OptionItem;
import com.cytatix.operator.databinding.FragmentProductMultipleChoiceBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.FileManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.DownloadType;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.SupplyOrCancelProductRes;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.FlagUtils;
import com.cytatix.operator.utils.ProductDownloader;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.MultipleChoiceDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.ProductBatchTypeDialog;
import com.cytatix.operator.widget.RecommendTypeDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.utils.RoleUtil;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class ProductMultipleChoiceFragment extends ProductMultipleChoiceBaseFragment implements CategoryView {
    /**
     * Child list fragment, looked up in initProductList; it stays null until the first onStart,
     * and that null check is what makes the list setup run only once.
     */
    private ProductListFragment productListFragment;
    @Inject
    BasicDataManager dataManager;
    @Inject
    AppManager appManager;

    @Inject
    ProductMultipleChoicePresenter choicePresenter;

    /**
     * Filter state sent to the list and to each batch request. It is read from the launching
     * intent, then rewritten in place by resetPageRequest, search and showCategories.
     */
    private ProductPageRequest pageRequest;
    private MultiSelectAdapter adapter;
    /**
     * Value of the "module" intent extra, -1 when missing. Value 1 enables placing orders, and
     * values 1 or 6 keep combineType at 0 in resetPageRequest.
     */
    private int moduleType;

    private Category currentCategory;
    /**
     * Stored by setRefreshing but handed to the list fragment only inside initProductList, so a
     * call made after the list exists only changes this field.
     */
    private boolean needRefresh;
    /**
     * Size of selectedProducts after the last tap; getSelectedCount subtracts it from the list
     * total when all-select is on.
     */
    private int selectedCount;
    /**
     * From the "Record" intent extra; it makes the first list load use searchWithRequest instead
     * of loadData.
     */
    private boolean recordMode;

    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Keyed by productId, so a second tap on the same product removes it instead of adding a
     * duplicate. The same map object is handed to the adapter through setSelectedProducts.
     */
    private final LongSparseArray<Product> selectedProducts = new LongSparseArray<>();

    private String searchText;

    /**
     * Raw list of Category objects returned by ChooseCategoryActivity. It is passed to every
     * batchUpdateCategory call, but only the change category flow fills it.
     */
    private List chosenCategories = new ArrayList<>();

    /**
     * Every candidate option built in initBottomOptions, before visibility filtering.
     */
    private final List<OptionItem> bottomItems = new ArrayList<>();

    /**
     * Holds the options that did not fit in the bottom bar; it is rebuilt by each
     * setupBottomOptions call and shown by the "more" button.
     */
    private ItemPopupHelper popupHelper;

    /**
     * Name used for text sharing. The tap listener resets it to empty on every tap, and
     * toggleProductSelection refills it only when exactly one product remains selected.
     */
    private String selectedName = "";

    /**
     * Routes a share request: isDownload is checked first, text sharing needs a non-empty ID list,
     * and the plain multi-share screen opens otherwise. Example: (ids, true, true, name) downloads
     * and never shares.
     */
    public void handleShare(List<Long> checkedProducts, boolean isShareText, boolean isDownload, String selectedName) {
        if (isDownload) {
            downloadProducts(checkedProducts);
        } else if (isShareText) {
            if (checkedProducts == null || checkedProducts.isEmpty()) {
                return;
            }
            ShareProductActivity.start(activity, checkedProducts, selectedName);
        } else {
            ProductMultipleShareActivity.start(activity, checkedProducts);
        }
    }

    /**
     * Each can* predicate here becomes the filter of one bottom option. Most combine a product
     * authority bit from AuthorityChecker with corp or product settings, read each time the
     * predicate is called.
     */
    private static boolean canShareProducts() {
        return StoreDataUtils.getCorpRead().isHasCloud() && UserSession.getInstance().hasFunctionFlag(8);
    }

    private static boolean canShareWeChat() {
        return true;
    }

    private static boolean canDownloadProducts() {
        return true;
    }

    private static boolean canShareToOthers() {
        return !UserSession.isCloudEnabled();
    }

    private static boolean canRecommend() {
        return AuthorityChecker.hasProductAuthority(2L) && StoreDataUtils.getCorpRead().isHasCloud();
    }

    private static boolean canCancelRecommend() {
        return AuthorityChecker.hasProductAuthority(2L) && StoreDataUtils.getCorpRead().isHasCloud();
    }

    private static boolean canSetOnline() {
        return AuthorityChecker.hasProductAuthority(8L) && StoreDataUtils.getCorpRead().isHasCloud();
    }

    private static boolean canSetOffline() {
        return AuthorityChecker.hasProductAuthority(8L) && StoreDataUtils.getCorpRead().isHasCloud();
    }

    private static boolean canDelete() {
        return AuthorityChecker.hasProductAuthority(4L);
    }

    private static boolean canChangeCategory() {
        return AuthorityChecker.hasProductAuthority(2L);
    }

    private static boolean canUpdatePrice() {
        return AuthorityChecker.hasProductAuthority(2L);
    }

    private static boolean canOpenBatch() {
        return AuthorityChecker.hasProductAuthority(16L) && StoreDataUtils.getProductSettingRead().getBatchSettingStatus() != 4;
    }

    private static boolean canCloseBatch() {
        return AuthorityChecker.hasProductAuthority(16L) && StoreDataUtils.getProductSettingRead().getBatchSettingStatus() != 4;
    }

    /**
     * Not static because it reads the product setting copy through the injected appManager.
     * Besides authority 2L, it needs bit 0x10 of productFlag.
     */
    private boolean canSetInventoryAlert() {
        return AuthorityChecker.hasProductAuthority(2L) && (appManager.getSyncManager().getProductSettingCopy().productFlag & 0x10L) != 0L;
    }

    private static boolean canSetPriceLimit() {
        return AuthorityChecker.hasProductAuthority(2L) && BasicDataManager.getOrderSetting().limitedPrice;
    }

    /**
     * The special price and supplier checks take flags as arguments, so the values captured when
     * initBottomOptions ran decide whether they are visible.
     */
    private static boolean canOpenSpecialPrice(boolean specialPriceFlag) {
        return AuthorityChecker.hasProductAuthority(2L) && specialPriceFlag;
    }

    private static boolean canCancelSpecialPrice(boolean specialPriceFlag) {
        return AuthorityChecker.hasProductAuthority(2L) && specialPriceFlag;
    }

    private static boolean canSetSupplier(boolean supplierEnable) {
        return supplierEnable;
    }

    private static boolean canCancelSupplier(boolean supplierEnable) {
        return supplierEnable;
    }

    /**
     * Also depends on the screen's module: any moduleType other than 1 hides order placing,
     * whatever the authority.
     */
    private boolean canPlaceOrder() {
        return AuthorityChecker.hasOrderOrExtendAuthority() && moduleType == 1;
    }

    /**
     * Needs all three at once: cloud enabled, authority 8L, and bit 0x80000 of the corp cloud
     * store flag.
     */
    private boolean canSetBuyPermissions() {
        return StoreDataUtils.getCorpRead().isHasCloud() &&
                AuthorityChecker.hasProductAuthority(8L)
                && (StoreDataUtils.getCorpSettingRead().getCloudStoreFlag() & 0x80000L) != 0L;
    }

    /**
     * The dialog title carries the user-facing count. On confirm, the clicked view's id picks the
     * recommend flag, and the request goes through batchUpdateCategory with batch type 3.
     */
    private void showRecommendDialog() {
        RecommendTypeDialog dialog = new RecommendTypeDialog(requireContext());
        dialog.setTitleText(formatWithCount(R.string.recommend_tip, getSelectedCount()));
        dialog.setOnTypeClickListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                // Hot, new and promotion map to flags 2, 1 and 4; any other view id leaves the
                // flag at 0.
                int recommendFlag = 0;
                int checkedId = v.getId();
                if (checkedId == R.id.cb_hot_product) {
                    recommendFlag = 2;
                } else if (checkedId == R.id.cb_new_product) {
                    recommendFlag = 1;
                } else if (checkedId == R.id.cb_promotion_product) {
                    recommendFlag = 4;
                }
                presenter.batchUpdateCategory(3, pageRequest, selectedProducts, chosenCategories, binding.cbAllSelect.isChecked(), recommendFlag);
            }
        });
        dialog.show();
    }

    /**
     * These short confirm helpers differ only in batch type code and message: 4 cancels recommend,
     * 1 sets online, 2 offline, 10 deletes, 17 and 18 open and cancel special price.
     */
    private void showCancelRecommendTip() {
        showConfirmDialog(4, formatWithCount(R.string.unrecommend_tip, getSelectedCount()));
    }

    private void showOnlineWarning() {
        showConfirmDialog(1, formatWithCount(R.string.online_product_warning, getSelectedCount()));
    }

    private void showOfflineWarning() {
        showConfirmDialog(2, formatWithCount(R.string.offline_product_warning, getSelectedCount()));
    }

    private void showDeleteWarning() {
        showConfirmDialog(10, formatWithCount(R.string.del_product_warning, getSelectedCount()));
    }

    /**
     * Closing batches uses the two-line dialog so the second warning string appears as content;
     * confirming sends batch type 14.
     */
    private void showCloseBatchWarning() {
        showTwoButtonConfirm(14, formatWithCount(R.string.close_batch_warning, getSelectedCount()), getString(R.string.close_batch_warning2));
    }

    private void showOpenSpecialPriceTip() {
        showConfirmDialog(17, formatWithCount(R.string.open_special_price_tip, getSelectedCount()));
    }

    private void showCancelSpecialPriceTip() {
        showConfirmDialog(18, formatWithCount(R.string.cancel_special_price_tip, getSelectedCount()));
    }

    /**
     * On confirm, builds a request for the session corp with operationType 3 to supply or 4 to
     * cancel. It collects uniCorpId only from customers still marked selected. Example: three
     * customers with two ticked give a two-entry uniCorpIds list.
     */
    private void showSupplyConfirmDialog(List<CustomerUnionCorpRes> customers, boolean isCancel) {
        final TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(formatWithCount(!isCancel ? R.string.supply_product_format :
                        R.string.cancel_supply_product_format, getSelectedCount()))
                .create(getActivity());
        dialog.setListener(
                new TwoButtonDialog.EmptyButtonClickListener() {
                    @Override
                    public void onRightClick(View v) {
                        BatchProductRequest batchProductRequest = presenter.buildBatchRequest(selectedProducts, binding.cbAllSelect.isChecked(), pageRequest);
                        batchProductRequest.corpId = UserSession.getInstance().getSessionExt().getCorpId();
                        batchProductRequest.subProductMessage = 1;
                        batchProductRequest.operationType = !isCancel ? 3 : 4;
                        batchProductRequest.uniCorpIds = new ArrayList<>();
                        for (CustomerUnionCorpRes customer : customers) {
                            if (customer.selected) {
                                batchProductRequest.uniCorpIds.add(customer.uniCorpId);
                            }
                        }
                        presenter.supplyOrCancelProducts(batchProductRequest, isCancel);
                    }
                });
        dialog.show();
    }

    /**
     * Plain String.format over a resource string. Counts passed here are shown to the user, so
     * callers take them from getSelectedCount rather than the map size.
     */
    private String formatWithCount(int id, Object... args) {
        return String.format(getString(id), args);
    }

    /**
     * Unchecked mode shares the product IDs from the map directly. All-select mode hands the
     * presenter a batch request instead, with share flags in the same order as handleShare's
     * isShareText and isDownload.
     */
    private void shareSelected() {
        if (!binding.cbAllSelect.isChecked()) {
            List<Long> checkedProducts = new ArrayList<>();
            for (int i = 0; i < selectedProducts.size(); i++) {
                long key = selectedProducts.keyAt(i);
                Product product = selectedProducts.get(key);
                checkedProducts.add(product.productId);
            }
            handleShare(checkedProducts, false, false, "");
        } else {
            BatchProductRequest request = presenter.buildBatchRequest(selectedProducts, binding.cbAllSelect.isChecked(), pageRequest);
            presenter.shareSelectedProducts(request, false, false, "");
        }
    }

    /**
     * Same split as shareSelected, but marks the share as text and passes selectedName. That name
     * is set only when exactly one product was picked by tap.
     */
    private void shareSelectedWithText() {
        if (!binding.cbAllSelect.isChecked()) {
            List<Long> checkedProducts = new ArrayList<>();
            for (int i = 0; i < selectedProducts.size(); i++) {
                long key = selectedProducts.keyAt(i);
                Product product = selectedProducts.get(key);
                checkedProducts.add(product.productId);
            }
            handleShare(checkedProducts, true, false, selectedName);
        } else {
            BatchProductRequest request = presenter.buildBatchRequest(selectedProducts, binding.cbAllSelect.isChecked(), pageRequest);
            presenter.shareSelectedProducts(request, true, false, selectedName);
        }
    }

    /**
     * Unchecked mode goes straight to downloadProducts with the map's IDs. All-select mode asks
     * the presenter with both the text and download flags set.
     */
    private void downloadSelected() {
        if (!binding.cbAllSelect.isChecked()) {
            List<Long> checkedProducts = new ArrayList<>();
            for (int i = 0; i < selectedProducts.size(); i++) {
                long key = selectedProducts.keyAt(i);
                Product product = selectedProducts.get(key);
                checkedProducts.add(product.productId);
            }
            downloadProducts(checkedProducts);
        } else {
            BatchProductRequest request = presenter.buildBatchRequest(selectedProducts, binding.cbAllSelect.isChecked(), pageRequest);
            presenter.shareSelectedProducts(request, true, true, selectedName);
        }
    }

    /**
     * Entry of the buy permissions option; it only starts a presenter load and changes nothing on
     * this screen by itself.
     */
    private void loadAllForSelection() {
        presenter.loadAllProducts();
    }

    private void cancelSupplyProducts() {
        submitSupplyUpdate(true);
    }

    private void supplyProducts() {
        submitSupplyUpdate(false);
    }

    /**
     * Supply and cancel supply first go through checkBatchUpdate with updateType 13 and
     * operationType 3 or 4. showBatchIgnoreDialog later reads operationType 4 as the cancel case.
     */
    private void submitSupplyUpdate(boolean isCancel) {
        BatchProductRequest batchProductRequest = presenter.buildBatchRequest(selectedProducts, binding.cbAllSelect.isChecked(), pageRequest);
        batchProductRequest.operationType = !isCancel ? 3 : 4;
        batchProductRequest.updateType = 13;
        choicePresenter.checkBatchUpdate(batchProductRequest);
    }

    /**
     * 打开更改库存预警界面
     */
    private void openInventoryWarning() {
        // Started with this fragment as host; if a RESULT_OK comes back through onActivityResult,
        // the screen finishes.
        BatchInventoryWarningActivity.start(this, presenter.buildBatchRequest(selectedProducts, binding.cbAllSelect.isChecked(), pageRequest), getSelectedCount());
    }


    /**
     * 打开批量改价的界面
     */
    private void openModifyPrice() {
        BatchModifyPriceActivity.start(this, presenter.buildBatchRequest(selectedProducts, binding.cbAllSelect.isChecked(), pageRequest), getSelectedCount());
    }

    /**
     * Same pattern as price and inventory editing: the request is built from the current selection
     * mode, and the screen also gets the user-facing count.
     */
    private void openPriceLimit() {
        BatchPriceLimitActivity.start(this, presenter.buildBatchRequest(selectedProducts, binding.cbAllSelect.isChecked(), pageRequest), getSelectedCount());
    }

    /**
     * Clears the previous choice first, so the picker receives an empty serialized list; the
     * result returns through onChooseCategoryResult.
     */
    private void chooseCategory() {
        chosenCategories.clear();
        Intent intent = new Intent(getContext(), ChooseCategoryActivity.class);
        intent.putExtra("changeCategory", true);
        intent.putExtra("choose_category", SerializeUtils.serialize(chosenCategories));
        ActivityLauncher.forFragment(this).startActivityForResult(intent,
                (resultCode, data) -> ProductMultipleChoiceFragment.this.onChooseCategoryResult(resultCode, data));
    }

    /**
     * The only call shown here passes true, from the ignore and continue button in
     * showFailureDialog.
     */
    public void openBulkOrder(boolean ignoreDisabled) {
        BulkOrderActivity.startBulkOrder(this, presenter.buildBatchOrderReq(pageRequest, selectedProducts, binding.cbAllSelect.isChecked(), ignoreDisabled));
    }

    /**
     * Title choice: no operationType with updateType 13 gives the open batch hint; no
     * operationType otherwise gives an empty title; any operationType gives the batch product
     * hint. Example: requests from applyBatchStatus take the first branch.
     */
    public void showBatchIgnoreDialog(BatchProductRequest request) {
        String title = request.operationType == null
                ? request.updateType == 13 ? getString(R.string.open_batch_hint) : ""
                : getString(R.string.batch_product_hint);
        final TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(title)
                .setTitleGravity(Gravity.START)
                .setRightText(getString(R.string.one_click_ignore_and_continue))
                .create(getActivity());
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // A batch status request is submitted at once under a saving spinner. A supply
                // request instead loads selectable items, passing true when operationType is 4,
                // the value submitSupplyUpdate uses for cancel.
                if (request.operationType == null) {
                    showLoadingDialog(R.string.saving);
                    choicePresenter.submitBatchUpdate(request);
                } else {
                    showLoadingDialog("");
                    choicePresenter.loadSelectableItems(request.operationType == 4);
                }
            }
        });
        dialog.show();
    }

    /**
     * Last step of the copy success flow: closes the loading dialog opened by
     * showCopySuccessDialog, then shares the card as a WeChat webpage with code 2001.
     */
    private void shareCardBitmap(Drawable cardDrawable, String applyTitle, String applyDesc, String courseLink) {
        dismissDialog();
        Bitmap shareCardBitmap = BitmapUtils.drawableToBitmap(cardDrawable);
        WeChatApi.getInstance().shareWebpage(applyTitle, applyDesc, shareCardBitmap, courseLink, 2001);
    }

    /**
     * Bridges the download type picker to exportProducts by passing the chosen type's code.
     */
    private void exportProductsWithType(List<Long> products, int index, DownloadType type) {
        presenter.exportProducts(products, type.getTypeCode());
    }

    private void exportProductsOf(List<Long> products, int typeCode) {
        presenter.exportProducts(products, typeCode);
    }

    /**
     * Empty or null messages show nothing. Outside record mode the dialog only informs; in record
     * mode its right button reruns openBulkOrder with ignoreDisabled set.
     */
    public void showFailureDialog(String failedMessage, boolean isRecord) {
        if (TextUtils.isEmpty(failedMessage)) {
            return;
        }
        if (!isRecord) {
            final OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(failedMessage)
                    .setBottomText(getString(R.string.sure))
                    .create(getActivity());
            // Touches outside the dialog don't dismiss it, so the message stays until the sure
            // button is pressed.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            final TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(failedMessage)
                    .setRightText(getString(R.string.one_click_ignore_and_continue))
                    .create(getActivity());
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick(View v) {
                }

                @Override
                public void onRightClick(View v) {
                    openBulkOrder(true);
                }
            });
            dialog.show();
        }
    }

    /**
     * Reads getSelectedCount when the callback arrives; if the selection were cleared first, the
     * title would show 0.
     */
    public void showCopyProductSuccess(String courseUrl) {
        Staff staff = DIProvider.getProductManager().getStaff();
        String applyTitle = String.format(activity.getString(R.string.copy_prod_sync_succ_title), getSelectedCount());
        String applyDesc = activity.getString(R.string.copy_prod_sync_succ_desc);
        showCopySuccessDialog(staff.staffAvatar, staff.staffName, applyTitle, applyDesc, courseUrl);
    }

    /**
     * Shows a spinner, then loads the avatar with Glide. If that load fails, a placeholder bitmap
     * stands in: 80 by 80, text size 32, drawn from the name and two colors. The resulting
     * drawable goes to shareCardBitmap, which closes the spinner.
     */
    private void showCopySuccessDialog(String staffAvatar, String staffName, final String applyTitle, final String applyDesc, final String courseLink) {
        showLoadingDialog("");
        String imageUrl = staffAvatar;
        String defaultText = staffName;
        BitmapDrawable placeholderDrawable = new BitmapDrawable(OperatorConfig.getInstance().getContext().getResources(),
                BitmapUtils.createTextBitmap(80, 80, 32,
                        defaultText,
                        getResources().getColor(R.color.color_D4D4D4),
                        getResources().getColor(R.color.white)));
        // The error request loads the placeholder drawable itself, so the card still gets an image
        // when the avatar URL fails.
        Glide.with(this).load(FileManager.getUrl(imageUrl))
                .error(Glide.with(this).load(placeholderDrawable))
                .into(new com.bumptech.glide.request.target.CustomTarget() {
                    @Override
                    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                        shareCardBitmap((Drawable) resource, applyTitle, applyDesc, courseLink);
                    }

                    @Override
                    public void onLoadCleared(Drawable drawable) {

                    }

                    @Override
                    public void onLoadFailed(Drawable drawable) {

                    }
                });
    }

    /**
     * First step of supply: the picker hands its list to showSupplyConfirmDialog, which reads each
     * entry's selected flag.
     */
    public void showSupplyCustomers(List<CustomerUnionCorpRes> customers, boolean isCancel) {
        MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog(getContext(), getString(isCancel ? R.string.cancel_supply_customers : R.string.choose_supply_customers), customers);
        multipleChoiceDialog.setListener(customerUnionCorpRes -> applySupplyChange(isCancel, customerUnionCorpRes));
        multipleChoiceDialog.showDialog();
    }

    private void applySupplyChange(boolean isCancel, List<CustomerUnionCorpRes> customerUnionCorpRes) {
        showSupplyConfirmDialog(customerUnionCorpRes, isCancel);
    }

    /**
     * The notify customer button reuses the copy success card. It passes the corp logo, the admin
     * name as placeholder text, and the response's title and download URI.
     */
    public void showSupplySuccess(SupplyOrCancelProductRes customerSummaryRes) {
        final TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.supply_product_succeed))
                .setRightText(getString(R.string.notify_customer))
                .create(getActivity());
        dialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                showCopySuccessDialog(customerSummaryRes.corpLogo, appManager.getSyncManager().getCorporation().adminName, customerSummaryRes.title, "", customerSummaryRes.downloadUri);
            }
        });
        dialog.show();
    }

    /**
     * Every customer type starts selected, so confirming without changes means all customers.
     */
    public void showCloudPurchaseDialog(List<CustomerRelaType> datas) {
        datas.stream().forEach(data -> data.selected = true);
        MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog(activity, getString(R.string.cloud_shop_purchase_permission), datas, getString(R.string.all_customer));
        multipleChoiceDialog.setListener(customerRelaTypes -> updateCustomerPermissions(customerRelaTypes));
        multipleChoiceDialog.showDialog();
    }

    /**
     * Any unticked type switches to a restricted list: customerStatus 2 plus the IDs of the ticked
     * types. If all are ticked, customerStatus is 1 and no list is sent. Example: types A, B, C
     * with B unticked send status 2 with the IDs of A and C.
     */
    private void updateCustomerPermissions(List<CustomerRelaType> customerRelaTypes) {
        BatchProductRequest batchProductRequest = presenter.buildBatchRequest(selectedProducts, binding.cbAllSelect.isChecked(), pageRequest);
        batchProductRequest.updateType = 19;
        boolean isNotSelectedAll = customerRelaTypes.stream().anyMatch(customerRelaType -> !customerRelaType.selected);
        if (isNotSelectedAll) {
            batchProductRequest.cusRelaTypeIds = new ArrayList<>();
            customerRelaTypes.stream().forEach(task -> {
                if (task.selected) {
                    batchProductRequest.cusRelaTypeIds.add(task.cusRelaTypeId);
                }
            });
            batchProductRequest.customerStatus = 2;
        } else {
            batchProductRequest.customerStatus = 1;
        }

        ChooseDialog.Builder builder = ChooseDialog.createBuilder(this.getContext())
                .setMessage(formatWithCount(R.string.cloud_buy_permissions_tip, getSelectedCount()));
        // Nothing reaches the presenter until the confirm dialog's right button is pressed.
        builder.setRightListener(selectDialog -> this.saveCloudPermissions(batchProductRequest, selectDialog)).buildAndShow();
    }

    /**
     * Sends under a saving spinner, using the request's own updateType, 19 here.
     */
    private void saveCloudPermissions(BatchProductRequest batchProductRequest, Dialog dialog) {
        showLoadingDialog(R.string.saving);
        presenter.sendBatchRequest(batchProductRequest.updateType, batchProductRequest);
    }

    @Override
    protected FragmentProductMultipleChoiceBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and does not attach to the container.
        return FragmentProductMultipleChoiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        // Reads the hosting activity's intent, not fragment arguments.
        final Intent intent = requireActivity().getIntent();
        moduleType = intent.getIntExtra("module", -1);
        recordMode = intent.getBooleanExtra("Record", false);
        pageRequest = SerializeUtils.deserialize(intent.getByteArrayExtra("product_list_request"));
        // With no serialized request, the cart fields are not applied.
        if (pageRequest == null) {
            return;
        }

        ShoppingCart cart = appManager.getOrderManager().getCart();
        // A missing cart closes the hosting activity, because list requests carry the cart ID set
        // below.
        if (cart == null) {
            getActivity().finish();
            return;
        }

        pageRequest.cartId = cart.cartId;
        // Visitor carts send customer 0 instead of their customerId.
        pageRequest.customerId = cart.isVisitor() ? 0 : cart.customerId;
    }

    @Override
    protected void onPostInit() {
        // Tapping the row toggles the checkbox; the checkbox listener set in initData does the
        // actual work.
        binding.llAllSelect.setOnClickListener(this::toggleAllSelect);
    }

    private void toggleAllSelect(View v) {
        binding.cbAllSelect.toggle();
    }

    private void onAllSelectChanged(CompoundButton buttonView, boolean isChecked) {
        setAllSelected(isChecked);
    }

    /**
     * Resets all tap-based state before switching mode. In both modes the map starts empty, so
     * all-select begins with nothing excluded and the count reads the full list total.
     */
    public void setAllSelected(boolean newSelectedAll) {
        selectedProducts.clear();
        selectedCount = 0;
        selectedName = "";
        adapter.selectAll(newSelectedAll);
        adapter.notifyDataSetChanged();
        updateSelectCount();
    }

    /**
     * The right button runs applyBatchUpdate with the given batch type. The request depends only
     * on this fragment's fields, not on the dialog.
     */
    private void showConfirmDialog(final int batchType, String message) {
        ChooseDialog.Builder builder = ChooseDialog.createBuilder(this.getContext())
                .setMessage(message);
        builder.setRightListener(
                selectDialog -> this.applyBatchUpdate(batchType, selectDialog)).buildAndShow();
    }

    /**
     * The status comes from ProductBatchTypeDialog. Because updateType is 13 and operationType is
     * unset, showBatchIgnoreDialog shows the open batch hint and submits directly.
     */
    private void applyBatchStatus(int status) {
        BatchProductRequest batchProductRequest = presenter.buildBatchRequest(selectedProducts, binding.cbAllSelect.isChecked(), pageRequest);
        batchProductRequest.batchStatus = status;
        batchProductRequest.updateType = 13;
        choicePresenter.checkBatchUpdate(batchProductRequest);
    }

    private void showBatchTypeDialog() {
        ProductBatchTypeDialog dialog = new ProductBatchTypeDialog(activity);
        dialog.setConfirmListener(s -> applyBatchStatus(s));
        dialog.show();
    }

    private void applyBatchUpdate(int batchType, Dialog selectDialog) {
        presenter.batchUpdateCategory(batchType, pageRequest, selectedProducts, chosenCategories, binding.cbAllSelect.isChecked(), 0);
    }

    /**
     * Continues only for result code 2008 with data. Unclassified shows one fixed label; an empty
     * classified choice stops without a dialog. Confirming sends batch type 8.
     */
    private void onChooseCategoryResult(int resultCode, Intent data) {
        if (resultCode == 2008 && data != null) {
            chosenCategories = SerializeUtils.deserialize(data.getByteArrayExtra("choose_category"));
            StringBuilder categoryBuilder = new StringBuilder();
            boolean isUnclassified = data.getBooleanExtra("unclassified", false);
            if (isUnclassified) {
                categoryBuilder.append(String.format("【%s】", getString(R.string.unclassified)));
            } else {
                if (chosenCategories.size() == 0) {
                    return;
                }
                // Names render as 【name】 joined by 、; for example, categories A and B give
                // 【A】、【B】.
                for (int i = 0; i < chosenCategories.size(); i++) {
                    Category category = (Category) chosenCategories.get(i);
                    if (i != 0) {
                        categoryBuilder.append("、");
                    }
                    categoryBuilder.append(String.format("【%s】", category.categoryName));
                }
            }
            showConfirmDialog(8,
                    formatWithCount(R.string.change_category_warning, getSelectedCount(), categoryBuilder.toString()));
        }
    }

    /**
     * The right button runs the same batchUpdateCategory call as applyBatchUpdate, with recommend
     * flag 0.
     */
    private void showTwoButtonConfirm(final int batchType, String message, String detail) {
        final TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(message)
                .setContent(detail)
                .create(getActivity());
        dialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                presenter.batchUpdateCategory(batchType, pageRequest, selectedProducts, chosenCategories, binding.cbAllSelect.isChecked(), 0);
            }
        });
        dialog.show();
    }

    /**
     * Clears the category filters in place and rebuilds them from one category id. Ids above 100
     * are real categories; -1 sets category -1 and returns early; small special ids become status
     * filters. Example: 1 sets openFlag 1, -3 sets stockStatus 1, 64 sets combineType 2, and 5
     * changes nothing.
     */
    private ProductPageRequest resetPageRequest(Category category) {
        pageRequest.categoryIds.clear();
        pageRequest.category = 0;
        pageRequest.openFlag = 0;
        pageRequest.closeFlag = 0;
        pageRequest.stockStatus = 0;
        // Modules other than 1 and 6 default to combineType 1; this runs before the switch so id
        // 64 can override it.
        pageRequest.combineType = (moduleType != 1 && moduleType != 6) ? 1 : 0;
        if (category != null) {
            long categoryId = category.categoryId;
            if (categoryId > 100L) {
                pageRequest.category = 1;
                pageRequest.categoryIds.add(categoryId);
            } else {
                if (categoryId == -1L) {
                    pageRequest.category = categoryId;
                    return pageRequest;
                }
                // 特殊分类 id 转成对应的筛选条件
                switch ((int) categoryId) {
                    case -2:
                        pageRequest.stockStatus = -1;
                        break;
                    case -3:
                        pageRequest.stockStatus = 1;
                        break;
                    case 1:
                        pageRequest.openFlag = 1;
                        break;
                    case 2:
                        pageRequest.openFlag = 2;
                        break;
                    case 0:
                        pageRequest.closeFlag = 1;
                        break;
                    case 64:
                        pageRequest.combineType = 2;
                        break;
                    default:
                        break;
                }
            }
        }
        return pageRequest;
    }

    @Override
    protected void initData() {
        // Both the box and the surrounding row end in setAllSelected through this listener.
        binding.cbAllSelect.setOnCheckedChangeListener((buttonView, isChecked) -> onAllSelectChanged(buttonView, isChecked));
        initBottomOptions();
    }

    /**
     * Builds each option with its handler and predicate. Common users get a shorter list, without
     * the recommend, online, offline and buy permission options. The order in each list is the
     * display order: the first entries land in the bar and the rest in the overflow popup.
     */
    private void initBottomOptions() {
        final boolean isUser = RoleUtil.isCommonUser();
        OptionItem setSelectedProductsToCart = OptionItem.createWithFilter(getString(R.string.order_placing),
                this::placeOrder,
                () -> canPlaceOrder());
        OptionItem setProductRecommend = OptionItem.createWithFilter(getString(R.string.recommend),
                this::showRecommendDialog,
                () -> canRecommend())
                .setItemId(R.mipmap.recommend);
        OptionItem setProductDelete = OptionItem.createWithFilter(getString(R.string.delete),
                this::showDeleteWarning,
                () -> canDelete())
                .setItemId(R.mipmap.trashcan);
        OptionItem setProductCategory = OptionItem.createWithFilter(getString(R.string.change_category),
                this::chooseCategory,
                ProductMultipleChoiceFragment::canChangeCategory)
                .setItemId(R.mipmap.change_classification);
        OptionItem setProductOnLine = OptionItem.createWithFilter(getString(R.string.online_product),
                this::showOnlineWarning,
                ProductMultipleChoiceFragment::canSetOnline)
                .setItemId(R.mipmap.ic_product_on);
        OptionItem setProductOffLine = OptionItem.createWithFilter(getString(R.string.offline_product),
                this::showOfflineWarning,
                ProductMultipleChoiceFragment::canSetOffline)
                .setItemId(R.mipmap.ic_product_off);
        OptionItem cancelRecommend = OptionItem.createWithFilter(getString(R.string.cancel_recommend),
                this::showCancelRecommendTip,
                ProductMultipleChoiceFragment::canCancelRecommend)
                .setItemId(R.mipmap.unrecommend);
        OptionItem setInventoryAlert = OptionItem.createWithFilter(getString(R.string.set_inventory_alert),
                this::openInventoryWarning,
                this::canSetInventoryAlert)
                .setItemId(R.mipmap.ic_inventory_warning);
        OptionItem updatePrice = OptionItem.createWithFilter(getString(R.string.update_price1),
                this::openModifyPrice,
                ProductMultipleChoiceFragment::canUpdatePrice)
                .setItemId(R.mipmap.ic_price_modify);
        OptionItem updatePriceLimit = OptionItem.createWithFilter(getString(R.string.set_selling_price_lower_limit),
                this::openPriceLimit,
                ProductMultipleChoiceFragment::canSetPriceLimit)
                .setItemId(R.mipmap.ic_price_limit);
        OptionItem openBatch = OptionItem.createWithFilter(getString(R.string.open_batch),
                this::showBatchTypeDialog,
                ProductMultipleChoiceFragment::canOpenBatch)
                .setItemId(R.mipmap.open_batch);
        OptionItem closeBatch = OptionItem.createWithFilter(getString(R.string.close_batch),
                this::showCloseBatchWarning,
                ProductMultipleChoiceFragment::canCloseBatch)
                .setItemId(R.mipmap.close_batch);
        // Read once here and captured by the lambdas, so a settings change only shows after the
        // options are rebuilt.
        boolean specialPriceFlag = FlagUtils.hasFlag(appManager.getSyncManager().getProductSettingCopy().productFlag, 1048576);
        OptionItem openSpecialPrice = OptionItem.createWithFilter(getString(R.string.open_special_price),
                this::showOpenSpecialPriceTip,
                () -> canOpenSpecialPrice(specialPriceFlag))
                .setItemId(R.mipmap.ic_open_special_price);
        OptionItem cancelSpecialPrice = OptionItem.createWithFilter(getString(R.string.cancel_special_price),
                this::showCancelSpecialPriceTip,
                () -> canCancelSpecialPrice(specialPriceFlag))
                .setItemId(R.mipmap.ic_cancel_special_price);

        // Supplier options need authority 2048L and bit 4 of the show flag; like the special price
        // flag, both are fixed when the options are built.
        boolean supplierEnable = AuthorityChecker.hasProductAuthority(2048L) && ((StoreDataUtils.getProductSettingRead().getShowFlag() & 4L) != 0L);
        OptionItem supplyProducts = OptionItem.createWithFilter(getString(R.string.a_key_supplier),
                this::supplyProducts,
                () -> canSetSupplier(supplierEnable))
                .setItemId(R.mipmap.ic_supplier);

        OptionItem cancelSupplyProducts = OptionItem.createWithFilter(getString(R.string.cancel_supplier),
                this::cancelSupplyProducts,
                () -> canCancelSupplier(supplierEnable))
                .setItemId(R.mipmap.ic_cancel_supply);

        OptionItem buyPermissions = OptionItem.createWithFilter(getString(R.string.buy_permissions),
                this::loadAllForSelection,
                this::canSetBuyPermissions)
                .setItemId(R.mipmap.ic_buy_permissions);

        OptionItem.createWithFilter(getString(R.string.share),
                this::shareSelected,
                () -> canShareProducts())
                .setItemId(R.mipmap.share_56);

        OptionItem downloadProducts = OptionItem.createWithFilter(getString(R.string.product_download),
                this::downloadSelected,
                () -> canDownloadProducts())
                .setItemId(R.mipmap.ic_product_off);

        OptionItem shareProducts = OptionItem.createWithFilter(getString(R.string.share),
                this::shareSelectedWithText,
                () -> canShareToOthers())
                .setItemId(R.mipmap.share_56);

        bottomItems.clear();
        if (isUser) {
            bottomItems.addAll(Arrays.asList(
                    setSelectedProductsToCart,
                    supplyProducts,
                    cancelSupplyProducts,
                    downloadProducts,
                    shareProducts,
                    setProductCategory,
                    updatePrice,
                    openBatch,
                    closeBatch,
                    openSpecialPrice,
                    cancelSpecialPrice,
                    updatePriceLimit,
                    setInventoryAlert,
                    setProductDelete
            ));
        } else {
            bottomItems.addAll(Arrays.asList(
                    setSelectedProductsToCart,
                    supplyProducts,
                    cancelSupplyProducts,
                    downloadProducts,
                    shareProducts,
                    setProductRecommend,
                    cancelRecommend,
                    setProductOnLine,
                    setProductOffLine,
                    setProductCategory,
                    updatePrice,
                    openBatch,
                    closeBatch,
                    openSpecialPrice,
                    cancelSpecialPrice,
                    buyPermissions,
                    updatePriceLimit,
                    setInventoryAlert,
                    setProductDelete
            ));
        }
        setupBottomOptions(bottomItems);
    }

    private void shareToWeChat() {
        presenter.requestShareText();
    }

    /**
     * Keeps the visible options, guards their clicks, then fills the bar. The layout keeps its
     * first child and takes options until it has four children, which means three buttons. With
     * more than three options, a "more" button becomes the third. Example: options a to e give a,
     * b and more in the bar, and c, d, e in the popup.
     */
    private void setupBottomOptions(List<OptionItem> bottomItems) {
        final List<OptionItem> activeItems = new ArrayList<>();
        for (OptionItem bottomItem : bottomItems) {
            if (bottomItem.isVisible()) {
                activeItems.add(bottomItem);
            }
        }
        // Wrapping happens before "more" is inserted, so the overflow button opens even with
        // nothing selected.
        wrapClickListeners(activeItems);
        if (activeItems.size() > 3) {
            activeItems.add(2, OptionItem.create(getString(R.string.more), this::showMorePopup));
        }
        // Drops the buttons from any earlier call but keeps the first child.
        binding.llBottom.removeViews(1, binding.llBottom.getChildCount() - 1);
        Iterator<OptionItem> iterator = activeItems.iterator();
        while (iterator.hasNext()) {
            OptionItem optionItem = iterator.next();
            if (binding.llBottom.getChildCount() < 4) {
                optionItem.addTo(binding.llBottom, R.layout.text_view_order_detail_option_normal);
                iterator.remove();
            } else {
                break;
            }
        }
        // The iterator removed the placed items, so only overflow options reach the popup; with
        // three or fewer options it is empty.
        popupHelper = new ItemPopupHelper(getActivity(), activeItems);
    }

    private void showMorePopup() {
        popupHelper.show();
    }


    @Override
    protected ProductMultipleChoicePresenter createPresenter() {
        return choicePresenter;
    }

    /**
     * One-time setup called from onStart. It links the adapter to selectedProducts and the tap
     * listener, and puts the list in choose mode. It refreshes the counter after each load,
     * because the all-select count uses the list's total.
     */
    private void initProductList() {
        productListFragment = (ProductListFragment) getChildFragmentManager().findFragmentById(R.id.product_list_fragment);
        adapter = new MultiSelectAdapter(moduleType);
        adapter.setOnItemChildClickListener(itemChildClickListener);
        adapter.setSelectedProducts(selectedProducts);
        productListFragment.setAdapterWithHeader(adapter);
        productListFragment.setChooseMode(true);
        productListFragment.setNeedRefresh(needRefresh);
        productListFragment.setStateListener(new ProductListFragment.StateListener() {

            @Override
            public void onDataLoaded() {
                updateSelectCount();
            }

            @Override
            public void onFilterChanged(int count) {

            }
        });
        // Record mode starts with a search request instead of a plain load.
        if (!recordMode) {
            productListFragment.loadData(pageRequest);
        } else {
            productListFragment.searchWithRequest(pageRequest);
        }
    }

    /**
     * The counter text comes from getSelectedCount, so it follows both selection modes.
     */
    private void updateSelectCount() {
        binding.tvSelectCount.setText(String.valueOf(getSelectedCount()));
    }

    /**
     * Adds or removes by productId. When the map size lands on 1, the name is taken from the one
     * product left in it.
     */
    private void toggleProductSelection(Product product, int position) {
        if (selectedProducts.get(product.productId) != null) {
            selectedProducts.remove(product.productId);
        } else {
            selectedProducts.put(product.productId, product);
        }

        selectedCount = selectedProducts.size();
        // Example: tapping A then B leaves the name empty, since the tap listener cleared it and
        // the size is 2. Tapping B again leaves only A and restores A's name.
        if (selectedCount == 1) {
            selectedName = selectedProducts.valueAt(0).productName;
        }
        updateSelectCount();
        // Only the tapped row is redrawn.
        adapter.refreshNotifyItemChanged(position);
    }

    /**
     * A single ID opens the download screen directly, then clears the selection on the main
     * thread. Several IDs open a price type picker first: it starts with code 0 for no price, then
     * adds the enabled price types in order.
     */
    private void downloadProducts(List<Long> selectedProducts) {
        if (selectedProducts == null || selectedProducts.isEmpty()) {
            return;
        }
        if (selectedProducts.size() == 1) {
            Long productId = selectedProducts.get(0);
            DownloadProductActivity.start(activity, productId, 0);
            ThreadManager.getInstance().runOnMain(this::clearSelectionAfterDownload);
        } else {
            List<DownloadType> downloadTypeList = new ArrayList<>();
            downloadTypeList.add(new DownloadType(0, getString(R.string.product_download_price_type_none)));
            for (ProductSetting.PriceType pt : dataManager.getProductSettingCopy().priceTypeList) {
                //只过滤启动的
                if (!pt.priceTypeStatus) {
                    continue;
                }
                //有本地标记时，从拿货价起不再添加
                if (pt.priceTypeCode == 3 && UserSession.getInstance().hasLocalFlag()) {
                    // This is break, not continue: with the local flag set, type 3 and every type
                    // listed after it are left out.
                    break;
                }
                downloadTypeList.add(new DownloadType(pt.priceTypeCode, pt.priceTypeName));
            }
            BottomListDialog<DownloadType> downloadDialog = new BottomListDialog<>(activity,
                    downloadTypeList,
                    getString(R.string.product_photo_download),
                    R.style.BottomDialog);
            // The picked type's code goes to exportProducts for the same ID list.
            downloadDialog.setOnItemSelectedListener((index, downloadType) -> exportProductsWithType(selectedProducts, index, (DownloadType) downloadType));
            downloadDialog.show();
        }
    }

    /**
     * 启动单个商品下载后清除所有选项
     */
    private void clearSelectionAfterDownload() {
        setAllSelected(false);
    }

    /**
     * Unchecking fires the checkbox listener, which already calls setAllSelected. The direct call
     * covers the case where the box was already unchecked, so the state is reset either way.
     */
    private void clearAllSelection() {
        if (binding.cbAllSelect.isChecked()) {
            binding.cbAllSelect.setChecked(false);
        }
        setAllSelected(false);
    }

    /**
     * A saved order blocks adding to the cart and shows an error toast instead.
     */
    private void placeOrder() {
        if (appManager.getOrderManager().hasSavedOrder()) {
            ToastUtils.showShortRes(R.string.editing_order_limit_error_quit);
            return;
        }
        presenter.addProductsToCart(pageRequest, selectedProducts, binding.cbAllSelect.isChecked());
    }

    /**
     * Replaces the request's search keys with their key strings; null input leaves an empty list.
     * The keys take effect on the next load.
     */
    @Override
    public void showCategories(List searchKeys) {
        List<String> keyList = new ArrayList<>();
        if (searchKeys != null) {
            for (Object key : searchKeys) {
                keyList.add(((ProductSearchCategoryList.ProductSearchKey) key).searchKey);
            }
        }
        pageRequest.searchKey = keyList;
    }

    @Override
    public Category getCategory() {
        return currentCategory;
    }

    /**
     * Stores the text, passes it to the adapter as its search text and into pageRequest, then asks
     * the list to search. Null and empty strings pass through unchanged.
     */
    @Override
    public void search(String message) {
        resetSearch();
        searchText = message;
        adapter.setSearchText(message);
        pageRequest.searchText = message;
        productListFragment.onSearch(pageRequest);
    }

    private void resetSearch() {

    }

    /**
     * Shows the start toast and posts a full selection reset, including the all-select box, to the
     * main thread.
     */
    public void startProductDownload(long productId) {
        ToastUtils.showShortRes(R.string.product_download_begin);
        ThreadManager.getInstance().runOnMain(this::clearAllSelection);
    }

    /**
     * Confirming cancels the downloader's current task; the export starts only when that cancel
     * calls back.
     */
    public void showDownloadConfirm(List<Long> products, int priceType) {
        showDownloadExistDialog(() -> cancelTaskThenExport(products, priceType));
    }

    private void showDownloadExistDialog(final Action task) {
        final TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.product_download_exist))
                .setContent(getString(R.string.product_download_cancel_create))
                .setLeftText(getString(R.string.cancel))
                .setRightText(getString(R.string.sure))
                .create(activity);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                task.call();
            }
        });
        dialog.show();
    }

    private void cancelTaskThenExport(List<Long> products, int typeCode) {
        ProductDownloader.INSTANCE.cancelTask(() -> exportProductsOf(products, typeCode));
    }

    /**
     * Rewrites pageRequest for the new category and reloads, except when both the category and the
     * search text are empty. Example: clearing the category while search text is set still
     * reloads.
     */
    @Override
    public void setCategory(Category category) {
        currentCategory = category;
        pageRequest = resetPageRequest(category);
        boolean noCategory = (category == null);
        boolean noSearch = TextUtils.isEmpty(searchText);
        if (noCategory && noSearch) {
            resetSearch();
        } else {
            productListFragment.loadData(pageRequest);
        }
    }

    @Override
    public void setRefreshing(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    /**
     * With a category set, searches with an empty string, otherwise with null; both reach
     * pageRequest.searchText through search.
     */
    @Override
    public void clear() {
        String searchString = getCategory() != null ? "" : null;
        search(searchString);
    }

    /**
     * In all-select mode the map entries are subtracted from the total. Example: a total of 50
     * with three toggled products gives 47; unchecked, the same taps give 3.
     */
    public int getSelectedCount() {
        return binding.cbAllSelect.isChecked() ? (int) (productListFragment.getTotalValue() - selectedCount) : selectedCount;
    }

    /**
     * Each handler is captured and replaced with a guard that checks the count at click time, so
     * an option does nothing while the count is zero.
     */
    public void wrapClickListeners(List<OptionItem> bottomItems) {
        for (OptionItem item : bottomItems) {
            OptionItem.ClickListener old = item.clickListener;
            item.clickListener = () -> runIfProductsSelected(old);
        }
    }

    private void runIfProductsSelected(OptionItem.ClickListener task) {
        if (!hasSelectedProducts()) {
            return;
        }
        task.onClick();
    }

    /**
     * A zero count shows the choose product toast and stops the action.
     */
    private boolean hasSelectedProducts() {
        int selectedCount = getSelectedCount();
        if (selectedCount == 0) {
            showToastResId(R.string.choose_product);
            return false;
        }
        return true;
    }

    /**
     * The child list is set up only when the view exists; the null check keeps later onStart calls
     * from setting it up again.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (productListFragment == null) {
            initProductList();
        }
    }

    /**
     * Any RESULT_OK, whatever the request code, closes this screen with RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            finishWithResult(0, false);
        }
    }

    /**
     * Update type 15 keeps the screen open and shows a popup with a WeChat share option; every
     * other type sets RESULT_OK and finishes.
     */
    public void finishWithResult(int updateType, boolean needSaved) {
        if (needSaved) {
            showToastResId(R.string.save_succeed);
        }
        if (updateType == 15) {
            List<OptionItem> shareItems = new ArrayList<>();
            OptionItem shareWeChat = OptionItem.createWithFilter(getString(R.string.copy_prod_icon_share_friend),
                    ProductMultipleChoiceFragment.this::shareToWeChat,
                    () -> canShareWeChat())
                    .setItemId(R.mipmap.wechat_58);
            shareItems.add(shareWeChat);
            final ItemPopupHelper shareShopPopupHelper = new ItemPopupHelper(getActivity(), shareItems);
            shareShopPopupHelper.show();
            shareShopPopupHelper.setFilter(getString(R.string.copy_prod_sync_succ_dialog_title));
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    /**
     * Each tap clears selectedName first. Items with sysStatus 1, and taps on views other than
     * root, leave the selection unchanged.
     */
    BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
            selectedName = "";
            final ProductExtend item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            if (item.product.sysStatus == 1) {
                return;
            }
            if (view.getId() == R.id.root) {
                toggleProductSelection(item.product, position);
            }
        }
    };


}
