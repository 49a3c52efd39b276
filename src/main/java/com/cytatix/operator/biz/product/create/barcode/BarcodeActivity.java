/*
 * Lets the user edit a product's barcodes, either one list per unit or, when bit 0x100 of the
 * product status is set, one list per SKU and unit. The unit list, spec list, status and product
 * id arrive as intent extras from createIntent, and the SKU models are loaded in the background.
 * refreshBarcodeView then decides which adapter the shared RecyclerView shows, and most handlers
 * branch on that adapter. A new value comes from AddBarcodeActivity or a hardware scan and is
 * checked for local uniqueness; a value that is not unique goes through a remote same-barcode
 * lookup before it is added or replaces an existing entry. On back, the activity either returns
 * the edited units or saves the SKU models and then returns.
 */
package com.cytatix.operator.biz.product.create.barcode;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.scanner.KeyLifecycleListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.product.create.price.UnitAdapter;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.ActivityBarcodeBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.BarcodeChecker;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.FlagUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.AddBarcodeDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.popwindow.menu.ConfigBuilder;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Is the scan callback, the adapter's edit and delete listener, and the click handler for the
 * filter and barcode-type views, so one instance routes every kind of input.
 */
public class BarcodeActivity extends HiltBarcodeActivityBase<ActivityBarcodeBinding> implements KeyLifecycleListener.ScanCallback, BarcodeAdapter.OnBarcodeActionListener, View.OnClickListener {

    private static final String KEY_PRODUCT_ID = "product_id";
    private static final String KEY_PRODUCT_UNIT_LIST = "product_unit_list";
    private static final String KEY_PRODUCT_STATUS = "product_status";
    private static final String KEY_SPEC_DETAIL_LIST = "spec_detail_list";
    /**
     * Per-SKU adapter; it is bound to mTargetSkuModels, so that list is only cleared and refilled,
     * never reassigned.
     */
    private BarcodeSkuListAdapter mAdapter;
    /**
     * Every SKU model loaded for the product; local uniqueness checks and spec filtering both work
     * from this full list.
     */
    private List<ProductSkuModel> mProductSkuModels;
    /**
     * The SKUs that pass the current spec filter, shown by mAdapter.
     */
    private List<ProductSkuModel> mTargetSkuModels;
    private List<Product.Unit> mUnitList;

    /**
     * Currently chosen element for each spec, by spec index; index 0 of each spec's elements is
     * the "all" entry set up in initSpecViews.
     */
    private List<SpecElement> mSpecElementList;
    private List<Spec> mSpecList;

    private List<ImageView> mSpecImage;

    private List<TextView> mSpecTexts;

    private UnitAdapter mUnitAdapter;

    /**
     * Row index of the item being edited; it indexes mUnitList in unit mode and mTargetSkuModels
     * in SKU mode.
     */
    private int mClickPosition;
    /**
     * Index of the barcode within that row, or -1 when a new barcode is being added.
     */
    private int mClickBarcodePosition;
    /**
     * Decides whether a returned or confirmed value is appended (true) or overwrites the barcode
     * at mClickPosition/mClickBarcodePosition (false).
     */
    private boolean mIsAdd = true;
    /**
     * Unit whose barcodes the SKU list shows, and the unit that addSkuBarcode tags new barcodes
     * with.
     */
    private int mSelectUnitPosition = 0;
    private BarcodeUnitListAdapter mBarcodeUnitAdapter;

    private com.cytatix.operator.widget.popwindow.menu.MenuPopup mBarcodeTypeMenu;

    @Inject
    BasicDataManager userManager;
    @Inject
    ProductManager dataManager;
    /**
     * Bit 0x100 switches between unit mode (clear) and per-SKU mode (set); the value is returned
     * to the caller on exit.
     */
    private long mProductStatus = 0;

    @Override
    protected ActivityBarcodeBinding createBinding() {
        return ActivityBarcodeBinding.inflate(getLayoutInflater());
    }

    /**
     * Opens AddBarcodeActivity prefilled with the tapped value; the reply in onActivityResult
     * replaces that barcode because mIsAdd is false.
     */
    @Override
    public void onBarcodeClick(String barcode, int position, int barcodePosition) {
        mClickPosition = position;
        mClickBarcodePosition = barcodePosition;
        mIsAdd = false;
        Intent intent = AddBarcodeActivity.newIntent(hostActivity, barcode);
        startActivityForResult(intent, 20004);
    }

    /**
     * In SKU mode the barcode is removed both from the unit's map entry and from skuBarcodes, so
     * the two views of the same SKU stay in step.
     */
    @Override
    public void onBarcodeDelete(int position, int barcodePosition) {
        mClickPosition = position;
        mClickBarcodePosition = barcodePosition;
        mIsAdd = false;
        if (binding.recyclerView.getAdapter() instanceof BarcodeUnitListAdapter) {
            mUnitList.get(mClickPosition).barcodeList.remove(mClickBarcodePosition);
            mBarcodeUnitAdapter.notifyDataSetChanged();
        } else {
            // The object is fetched before it is removed from the map, because the same reference
            // is then needed to remove it from skuBarcodes.
            Barcode barcode = mTargetSkuModels.get(mClickPosition).skuUnitBarcodeMaps
                    .get(mSelectUnitPosition).get(mClickBarcodePosition);
            mTargetSkuModels.get(mClickPosition).skuUnitBarcodeMaps
                    .get(mSelectUnitPosition).remove(mClickBarcodePosition);
            mTargetSkuModels.get(mClickPosition).skuBarcodes.remove(barcode);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public KeyLifecycleListener.ScanCallback getDefaultScanCallback() {
        return this;
    }

    /**
     * Scanned values are acted on only while the unit list is shown; an empty scan only shows a
     * toast.
     */
    @Override
    public void onScanned(String barcode) {
        if (TextUtils.isEmpty(barcode)) {
            showToastResId(R.string.code_is_empty);
            return;
        }

        if (binding.recyclerView.getAdapter() instanceof BarcodeUnitListAdapter) {
            // A value not reported unique among the units goes through the remote lookup with
            // isScan true, which ends in handleUnitBarcode if it is accepted.
            if (!BarcodeChecker.checkUnitBarcodeUnique(mUnitList, barcode)) {
                checkBarcode(barcode, true);
            } else {
                handleUnitBarcode(barcode);
            }

        }
    }

    /**
     * The branch is taken on result code 20004 with a non-null intent and reads the
     * "product_barcode" extra. In each mode and action, a value not reported unique goes to
     * checkBarcodeExists; otherwise it is added or written over the barcode at the stored
     * positions.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 20004 && data != null) {
            String productBarcode = data.getStringExtra("product_barcode");
            if (binding.recyclerView.getAdapter() instanceof BarcodeUnitListAdapter) {
                if (mIsAdd) {
                    if (!BarcodeChecker.checkUnitBarcodeUnique(mUnitList, productBarcode)) {
                        checkBarcodeExists(productBarcode);
                    } else {
                        addUnitBarcode(productBarcode);
                    }
                } else {
                    if (!BarcodeChecker.checkUnitBarcodeUnique(mUnitList, productBarcode)) {
                        checkBarcodeExists(productBarcode);
                    } else {
                        mUnitList.get(mClickPosition).barcodeList.get(mClickBarcodePosition).barcodeValue = productBarcode;
                        mBarcodeUnitAdapter.notifyDataSetChanged();
                    }
                }

            } else {
                if (mIsAdd) {
                    // In SKU mode uniqueness is checked against all loaded SKU models, not only
                    // the filtered ones.
                    if (!BarcodeChecker.checkProductBarcodeUnique(mProductSkuModels, productBarcode)) {
                        checkBarcodeExists(productBarcode);
                    } else {
                        // 规格保存
                        addSkuBarcode(productBarcode);
                    }
                } else {
                    if (!BarcodeChecker.checkProductBarcodeUnique(mProductSkuModels, productBarcode)) {
                        checkBarcodeExists(productBarcode);
                    } else {
                        // 规格保存
                        mTargetSkuModels.get(mClickPosition).skuUnitBarcodeMaps.get(mSelectUnitPosition).get(mClickBarcodePosition).barcodeValue = productBarcode;
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * With bit 0x100 clear, the serialized unit list and status are returned at once. With it set,
     * submitSkuModels saves first and finishes only if the save succeeds; on failure the screen
     * stays open.
     */
    @Override
    public void onBackPressed() {
        if ((mProductStatus & 0x100L) == 0L) {
            Intent intent = new Intent();
            intent.putExtra(KEY_PRODUCT_STATUS, mProductStatus);
            intent.putExtra(KEY_PRODUCT_UNIT_LIST, SerializeUtils.serialize(mUnitList));
            setResult(20004, intent);
            super.onBackPressed();
        } else {
            submitSkuModels(mProductSkuModels);
        }

    }

    /**
     * Creates the lists before initView, which hands mTargetSkuModels to the SKU adapter. It also
     * restores the units and specs that createIntent serialized.
     */
    @Override
    protected void beforeInit() {
        mSpecElementList = new ArrayList<>();
        mSpecImage = new ArrayList<>();
        mSpecTexts = new ArrayList<>();
        mTargetSkuModels = new ArrayList<>();
        mProductStatus = getIntent().getLongExtra(KEY_PRODUCT_STATUS, 0);
        mUnitList = (List<Product.Unit>) SerializeUtils.deserialize(getIntent().getByteArrayExtra(KEY_PRODUCT_UNIT_LIST));
        mSpecList = (List<Spec>) SerializeUtils.deserialize(getIntent().getByteArrayExtra(KEY_SPEC_DETAIL_LIST));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_spec1:
                showSpecFilter(0);
                break;
            case R.id.ll_spec2:
                showSpecFilter(1);
                break;
            case R.id.ll_spec3:
                showSpecFilter(2);
                break;
            case R.id.sji_barcode_type:
                showBarcodeTypeMenu();
                break;
            default:
                break;
        }
    }

    /**
     * Relies on initView having already created both adapters, because the child-click listeners
     * are attached to them here.
     */
    @Override
    protected void afterInit() {
        setClickListeners(this, binding.llSpec1,
                binding.llSpec2,
                binding.llSpec3,
                binding.sjiBarcodeType);

        mBarcodeUnitAdapter.setOnItemChildClickListener((adapter, view, i) -> onUnitItemChildClick(adapter, view, i));

        mAdapter.setOnItemChildClickListener((adapter, view, i) -> onSkuItemChildClick(adapter, view, i));
    }

    @Override
    protected void initView() {
        // The adapter receives the current unit position once; later unit changes reach it through
        // setUnitIndex in onUnitChildClick.
        BarcodeSkuListAdapter skuListAdapter = new BarcodeSkuListAdapter(R.layout.item_of_barcode_list, mTargetSkuModels, mSelectUnitPosition);
        mAdapter = skuListAdapter;
        mBarcodeUnitAdapter = new BarcodeUnitListAdapter(R.layout.item_of_barcode_list, mUnitList);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10), 1));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        loadSkuModels();
    }

    /**
     * The result becomes mProductSkuModels. In per-SKU mode every model is copied into the shown
     * list and has its unit-to-barcode map built before the view refreshes. A load error closes
     * the activity.
     */
    private void loadSkuModels() {
        showLoadingDialog("");
        addSubscription(DIProvider.getStockManager().getProductManager().loadSkuModelsAsync("local.big_data.sku_model.to_barcode", new app.base.ResultCallback<List<ProductSkuModel>>() {
            @Override
            public void onResult(List<ProductSkuModel> productSkuModels) {
                dismissDialog();
                mProductSkuModels = productSkuModels;
                if ((mProductStatus & 0x100L) != 0) {
                    mTargetSkuModels.clear();
                    mTargetSkuModels.addAll(mProductSkuModels);
                    for (ProductSkuModel model : mTargetSkuModels) {
                        model.initSkuUnitBarcodeMap();
                    }
                }
                refreshBarcodeView();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                hostActivity.finish();
            }
        }));
    }

    /**
     * Used for values from AddBarcodeActivity; the lookup then continues with an add or a replace
     * rather than the scan path.
     */
    private void checkBarcodeExists(String barcodeValue) {
        checkBarcode(barcodeValue, false);
    }

    /**
     * Asks which other barcodes match the value, passing the product id from the intent (0 if
     * absent). Any match shows a toast. When product flag 2 is set, a match also rejects the
     * value. Otherwise the value continues: scans go to handleUnitBarcode, and other values are
     * added or replaced by adapter mode and mIsAdd. On error the value is dropped.
     */
    private void checkBarcode(String barcodeValue, boolean isScan) {
        long productId = getIntent().getLongExtra(KEY_PRODUCT_ID, 0);
        showLoadingDialog("");
        addSubscription(dataManager.getSameBarcodeByOtherProduct(productId, barcodeValue, new app.base.ResultCallback<List<Barcode>>() {
            @Override
            public void onResult(List<Barcode> barcodes) {
                dismissDialog();
                boolean isOpenBarcodeSN = FlagUtils.hasFlag(StoreDataUtils.getProductSettingRead().getProductFlagExtend(),
                        2);
                if (!barcodes.isEmpty()) {
                    showToastResId(isOpenBarcodeSN ? R.string.exit_same_barcode_product1
                            : R.string.exit_same_barcode_product);
                }
                if (!barcodes.isEmpty() && isOpenBarcodeSN) {
                    return;
                }

                if (isScan) {
                    handleUnitBarcode(barcodeValue);
                    return;
                }

                if (binding.recyclerView.getAdapter() instanceof BarcodeUnitListAdapter) {
                    if (mIsAdd) {
                        addUnitBarcode(barcodeValue);
                    } else {
                        mUnitList.get(mClickPosition).barcodeList.get(mClickBarcodePosition).barcodeValue = barcodeValue;
                        mBarcodeUnitAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (mIsAdd) {
                        // 规格保存
                        addSkuBarcode(barcodeValue);
                    } else {
                        // 规格保存
                        mTargetSkuModels.get(mClickPosition).skuUnitBarcodeMaps.get(mSelectUnitPosition).get(mClickBarcodePosition).barcodeValue = barcodeValue;
                        mAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }
        }));
    }

    /**
     * Runs on each refresh in SKU mode. It resets the filter to "all" for every spec and marks the
     * selected unit. It then binds up to three spec headers and rebuilds the unit chooser.
     */
    private void initSpecViews() {
        mSpecElementList.clear();
        mSpecTexts.clear();
        mSpecImage.clear();
        for (int i = 0, len = mUnitList.size(); i < len; i++) {
            Product.Unit unit = mUnitList.get(i);
            unit.setSelected(i == mSelectUnitPosition);
        }

        for (int i = 0, len = mSpecList.size(); i < len; i++) {
            Spec spec = mSpecList.get(i);
            boolean hasAllSpecElement = false;
            String all = getString(R.string.all);
            // Clears earlier choices and looks for an existing element named like the localized
            // "all" string, so repeated calls do not insert it twice.
            for (SpecElement specElement : spec.specElements) {
                specElement.choose = false;
                if (!hasAllSpecElement) {
                    hasAllSpecElement = specElement.elementName.equals(all);
                }
            }

            // A missing "all" entry is inserted at index 0, so index 0 is the default filter and
            // onSpecElementSelected can treat index 0 as "all".
            if (!hasAllSpecElement) {
                spec.specElements.add(0, new SpecElement(all, true));
            }
            mSpecElementList.add(spec.specElements.get(0));
        }

        // Only spec counts 1 to 3 bind header views; other counts leave mSpecImage and mSpecTexts
        // empty.
        switch (mSpecList.size()) {
            case 1:
                binding.llSpec1.setVisibility(View.VISIBLE);
                binding.llSpec2.setVisibility(View.INVISIBLE);
                binding.llSpec3.setVisibility(View.INVISIBLE);

                mSpecImage.add(binding.ivSpec1);
                mSpecTexts.add(binding.tvSpec1);
                mSpecTexts.get(0).setText(mSpecList.get(0).specName);
                binding.llFilter.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);

                break;
            case 2:
                binding.llSpec1.setVisibility(View.VISIBLE);
                binding.llSpec2.setVisibility(View.VISIBLE);
                binding.llSpec3.setVisibility(View.GONE);

                mSpecImage.add(binding.ivSpec1);
                mSpecImage.add(binding.ivSpec2);

                mSpecTexts.add(binding.tvSpec1);
                mSpecTexts.add(binding.tvSpec2);

                mSpecTexts.get(0).setText(mSpecList.get(0).specName);
                mSpecTexts.get(1).setText(mSpecList.get(1).specName);

                break;
            case 3:
                binding.llSpec1.setVisibility(View.VISIBLE);
                binding.llSpec2.setVisibility(View.VISIBLE);
                binding.llSpec3.setVisibility(View.VISIBLE);

                mSpecImage.add(binding.ivSpec1);
                mSpecImage.add(binding.ivSpec2);
                mSpecImage.add(binding.ivSpec3);

                mSpecTexts.add(binding.tvSpec1);
                mSpecTexts.add(binding.tvSpec2);
                mSpecTexts.add(binding.tvSpec3);

                mSpecTexts.get(0).setText(mSpecList.get(0).specName);
                mSpecTexts.get(1).setText(mSpecList.get(1).specName);
                mSpecTexts.get(2).setText(mSpecList.get(2).specName);

                break;
        }

        // A single unit with an empty name hides the chooser; for example, one unnamed unit gives
        // no unit row, while two units show a three-column grid.
        if (mUnitList.size() == 1 && TextUtils.isEmpty(mUnitList.get(0).unitName)) {
            binding.rvUnit.setVisibility(View.GONE);
        } else {
            binding.rvUnit.setVisibility(View.VISIBLE);

            mUnitAdapter = new UnitAdapter(R.layout.item_of_product_sku_price_unit, mUnitList);
            GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, 3);
            binding.rvUnit.setLayoutManager(layoutManager);
            binding.rvUnit.setHasFixedSize(true);
            binding.rvUnit.setItemAnimator(new DefaultItemAnimator());
            // The guard stops the spacing decoration from being added again each time
            // initSpecViews runs.
            if (binding.rvUnit.getItemDecorationCount() == 0) {
                binding.rvUnit.addItemDecoration(new SpaceItemDecoration(getResources()
                        .getDimensionPixelOffset(R.dimen.dp_15), 0, 3));
            }
            binding.rvUnit.setAdapter(mUnitAdapter);

            mUnitAdapter.setOnItemChildClickListener((adapter, view, position) -> onUnitChildClick(adapter, view, position));
        }


    }

    /**
     * The list refreshes only when BarcodeChecker reports that the barcode was added to the chosen
     * unit.
     */
    private void onBarcodeDialogConfirm(AddBarcodeDialog dialog, String barcode, Product.Unit unit, int unitPosition) {
        dialog.dismiss();
        if (BarcodeChecker.addBarcodeToUnit(unitPosition, mUnitList, barcode)) {
            mBarcodeUnitAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The barcode is tagged with the selected unit's unitIndex and type 2 and appended to
     * skuBarcodes. The map is then rebuilt so the SKU's per-unit view includes it.
     */
    private void addSkuBarcode(String productBarcode) {
        Barcode barcode = new Barcode();
        barcode.unitIndex = mUnitList.get(mSelectUnitPosition).unitIndex;
        barcode.barcodeValue = productBarcode;
        barcode.barcodeType = 2;
        mTargetSkuModels.get(mClickPosition).skuBarcodes.add(barcode);
        mTargetSkuModels.get(mClickPosition).initSkuUnitBarcodeMap();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * In unit mode the row index is the unit's position in mUnitList; the new barcode gets type 0
     * and that unit's unitIndex.
     */
    private void addUnitBarcode(String productBarcode) {
        Barcode barcode = new Barcode();
        barcode.unitIndex = mUnitList.get(mClickPosition).unitIndex;
        barcode.barcodeValue = productBarcode;
        barcode.barcodeType = 0;
        mUnitList.get(mClickPosition).barcodeList.add(barcode);
        mBarcodeUnitAdapter.notifyDataSetChanged();
    }

    /**
     * With more than one unit, a dialog lets the user pick the target unit; otherwise the barcode
     * goes to unit 0.
     */
    private void handleUnitBarcode(String productBarcode) {
        if (mUnitList.size() > 1) {
            AddBarcodeDialog dialog = new AddBarcodeDialog(hostActivity);
            dialog.setUnitSelectListener((unit, unitPosition) ->
                    onBarcodeDialogConfirm(dialog, productBarcode, unit, unitPosition));
            dialog.setUnitList(mUnitList);
            dialog.show();
        } else {
            if (BarcodeChecker.addBarcodeToUnit(0, mUnitList, productBarcode)) {
                mBarcodeUnitAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Changing the unit updates the selection flags, the chooser and the index the SKU adapter
     * uses to pick which unit's barcodes to show.
     */
    private void onUnitChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_unit) {
            mSelectUnitPosition = position;
            for (int i = 0, len = mUnitList.size(); i < len; i++) {
                Product.Unit unit = mUnitList.get(i);
                unit.setSelected(i == mSelectUnitPosition);
            }
            mUnitAdapter.notifyDataSetChanged();
            mAdapter.setUnitIndex(mSelectUnitPosition);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both actions set up an add for row i. The add button goes through AddBarcodeActivity, and
     * the scan button's result arrives later in onScanned.
     */
    private void onUnitItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        switch (view.getId()) {
            case R.id.iv_add:
                mClickPosition = i;
                mClickBarcodePosition = -1;
                mIsAdd = true;
                startActivityForResult(AddBarcodeActivity.newIntent(hostActivity, ""), 20004);
                break;
            case R.id.iv_scan:
                mClickPosition = i;
                mClickBarcodePosition = -1;
                mIsAdd = true;
                ScanHelper.startScan(BarcodeActivity.this);
                break;
        }
    }

    private void onSkuItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        switch (view.getId()) {
            case R.id.iv_add:
                mClickPosition = i;
                mClickBarcodePosition = -1;
                mIsAdd = true;
                startActivityForResult(AddBarcodeActivity.newIntent(hostActivity, ""), 20004);
                break;
        }
    }

    /**
     * Menu entry 0 is unit mode and entry 1 is per-SKU mode, so picking the mode already in force
     * does nothing and only a real switch asks for confirmation.
     */
    private void onBarcodeTypeSelected(List<CommonListSelect> barcodeList, int position, CommonListSelect listSelect) {
        if ((position == 0 && (mProductStatus & 0x100L) == 0)
                || (position == 1 && (mProductStatus & 0x100L) != 0)) {
            return;
        }
        showSwitchBarcodeTypeDialog(barcodeList, position);
    }

    /**
     * A pick equal to the current element id for that spec is ignored. Otherwise the header shows
     * the spec name for "all" (index 0) or the element's name. The shown SKUs are then rebuilt
     * from the full list, matching model.elements position by position, where a selected id of -1
     * matches anything. For example, with spec 0 set to id 5 and spec 1 at -1, a model with
     * elements [5, 9] is kept and [6, 9] is dropped. Models with other element counts are never
     * kept.
     */
    private void onSpecElementSelected(int specIndex, int elementIndex, SpecElement specElement) {

        if (mSpecElementList.get(specIndex).elementId == mSpecList.get(specIndex).specElements.get(elementIndex).elementId)
            return;

        mSpecElementList.set(specIndex, mSpecList.get(specIndex).specElements.get(elementIndex));
        // 如果是选择全部规格值
        if (elementIndex == 0) {
            mSpecTexts.get(specIndex).setText(mSpecList.get(specIndex).specName);
        } else {
            mSpecTexts.get(specIndex).setText(mSpecElementList.get(specIndex).elementName);
        }
        mTargetSkuModels.clear();
        for (ProductSkuModel model : mProductSkuModels) {

            switch (model.elements.size()) {
                case 1:
                    if (mSpecElementList.get(0).elementId == -1 || mSpecElementList.get(0).elementId == model.elements.get(0).elementId) {
                        mTargetSkuModels.add(model);
                    }
                    break;
                case 2:
                    if ((mSpecElementList.get(0).elementId == -1 || mSpecElementList.get(0).elementId == model.elements.get(0).elementId)
                            && (mSpecElementList.get(1).elementId == -1 || mSpecElementList.get(1).elementId == model.elements.get(1).elementId)) {
                        mTargetSkuModels.add(model);
                    }
                    break;
                case 3:
                    if ((mSpecElementList.get(0).elementId == -1 || mSpecElementList.get(0).elementId == model.elements.get(0).elementId)
                            && (mSpecElementList.get(1).elementId == -1 || mSpecElementList.get(1).elementId == model.elements.get(1).elementId)
                            && (mSpecElementList.get(2).elementId == -1 || mSpecElementList.get(2).elementId == model.elements.get(2).elementId)) {
                        mTargetSkuModels.add(model);
                    }
                    break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void clearSpecIconSelection(int specIndex) {
        mSpecImage.get(specIndex).setSelected(false);
    }

    /**
     * Saves under a fixed key, then returns only the status, without the unit list that the
     * unit-mode exit returns. On error the dialog closes and the user stays on the screen.
     */
    private void submitSkuModels(List<ProductSkuModel> productSkuModels) {
        showLoadingDialog("");
        addSubscription(DIProvider.getStockManager().getProductManager().saveListAsync("local.big_data.sku_model.to_add_product", productSkuModels, new app.base.ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp voidTO) {
                dismissDialog();
                Intent intent = new Intent();
                intent.putExtra(KEY_PRODUCT_STATUS, mProductStatus);
                setResult(20004, intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }
        }));
    }

    /**
     * Built once and reused; the entry order fixes the positions that onBarcodeTypeSelected and
     * showSwitchBarcodeTypeDialog compare against.
     */
    private void showBarcodeTypeMenu() {
        if (mBarcodeTypeMenu == null) {
            List<CommonListSelect> barcodeList = new ArrayList<>();
            barcodeList.add(new CommonListSelect(getString(R.string.diff_spec_default_barcode)));
            barcodeList.add(new CommonListSelect(getString(R.string.diff_spec_diff_barcode)));

            mBarcodeTypeMenu = ConfigBuilder.create(hostActivity)
                    .setOffset((int) getResources().getDimension(R.dimen.dp_3), (int) getResources().getDimension(R.dimen.dp_12))
                    .setStyle(1)
                    .setItems(barcodeList)
                    .setOnItemClickListener((position, listSelect) -> onBarcodeTypeSelected(barcodeList, position, (CommonListSelect) listSelect))
                    .build();
        }
        mBarcodeTypeMenu.show(binding.sjiBarcodeType.getRightIcon());
    }

    /**
     * Only the right button acts. Switching to entry 0 clears bit 0x100. Switching to entry 1 sets
     * it, reloads every SKU into the shown list and rebuilds each map, so no earlier filter
     * carries over.
     */
    private void showSwitchBarcodeTypeDialog(List<CommonListSelect> barcodeList, int position) {
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.switch_barcode_type_hint))
                .setRightText(getString(R.string.confirm_switch1))
                .create(hostActivity);
        twoButtonDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                binding.sjiBarcodeType.setSettingText(barcodeList.get(position).getTitle());
                if (position == 0) {
                    mProductStatus &= ~0x100L;
                } else {
                    mProductStatus |= 0x100L;
                    mTargetSkuModels.clear();
                    mTargetSkuModels.addAll(mProductSkuModels);
                    for (ProductSkuModel model : mTargetSkuModels) {
                        model.initSkuUnitBarcodeMap();
                    }
                }
                refreshBarcodeView();
            }
        });
        twoButtonDialog.show();
    }

    /**
     * The header arrow is marked selected while the popup is open and cleared on dismiss; it
     * depends on initSpecViews having filled mSpecImage for this index.
     */
    private void showSpecFilter(int specIndex) {
        SimpleListPopupWindow popupWindow = new SimpleListPopupWindow(hostActivity, mSpecList.get(specIndex).specElements);
        popupWindow.setOnItemSelectListener((index, item) -> onSpecElementSelected(specIndex, index, (SpecElement) item));
        popupWindow.setOnDismissListener(() -> clearSpecIconSelection(specIndex));
        popupWindow.show(hostActivity, binding.llFilter);
        mSpecImage.get(specIndex).setSelected(true);
    }

    /**
     * With no specs, only the unit barcode list is shown. With specs and bit 0x100 set, it shows
     * the type selector, filter, unit chooser and per-SKU list, and resets the filters. With the
     * bit clear, it shows the selector above the unit list.
     */
    private void refreshBarcodeView() {
        if (mSpecList.isEmpty()) {
            binding.sjiBarcodeType.setVisibility(View.GONE);
            binding.llFilter.setVisibility(View.GONE);
            binding.rvUnit.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
            binding.recyclerView.setAdapter(mBarcodeUnitAdapter);
        } else {
            // 有规格
            if ((mProductStatus & 0x100L) != 0) {
                binding.sjiBarcodeType.setVisibility(View.VISIBLE);
                binding.sjiBarcodeType.setSettingText(R.string.diff_spec_diff_barcode);
                binding.llFilter.setVisibility(View.VISIBLE);
                binding.rvUnit.setVisibility(mUnitList.isEmpty() ? View.GONE : View.VISIBLE);
                binding.line.setVisibility(mUnitList.isEmpty() ? View.GONE : View.VISIBLE);
                binding.recyclerView.setAdapter(mAdapter);
                initSpecViews();
            } else {
                binding.sjiBarcodeType.setVisibility(View.VISIBLE);
                binding.sjiBarcodeType.setSettingText(R.string.diff_spec_default_barcode);
                binding.llFilter.setVisibility(View.GONE);
                binding.rvUnit.setVisibility(View.GONE);
                binding.recyclerView.setAdapter(mBarcodeUnitAdapter);
            }
        }
    }

    /**
     * Lists travel as serialized byte arrays and are restored in beforeInit; the product id is
     * used only in the duplicate-barcode lookup.
     */
    public static Intent createIntent(Context ctx, List<Product.Unit> unitList, List<Spec> specList, long productStatus, long productId) {
        Intent intent = new Intent(ctx, BarcodeActivity.class);
        intent.putExtra(KEY_PRODUCT_UNIT_LIST, SerializeUtils.serialize(unitList));
        intent.putExtra(KEY_SPEC_DETAIL_LIST, SerializeUtils.serialize(specList));
        intent.putExtra(KEY_PRODUCT_STATUS, productStatus);
        intent.putExtra(KEY_PRODUCT_ID, productId);
        return intent;
    }
}
