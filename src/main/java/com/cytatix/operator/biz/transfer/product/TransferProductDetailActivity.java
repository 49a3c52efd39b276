/*
 * Detail screen where one product line of a transfer cart is viewed, edited, saved or deleted.
 * start sends the product id, a batch flag and the serialized bundle with its Product removed.
 * initEvents rebuilds the bundle, puts the single placing fragment into a pager adapter and asks
 * the presenter to load either the catalogue product or a conflicting order line. The presenter
 * answers through the TransferProductDetailView methods, which fill the header view and the
 * placing fragment. The save and delete buttons go through the presenter, and the page closes on
 * success.
 */
package com.cytatix.operator.biz.transfer.product;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cytatix.operator.databinding.ActivityTransferProductDetailBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.utils.ConditionalRunner;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 商品的详情与库存详情，订货的操作
 *
 */
public class TransferProductDetailActivity
        extends HiltActivity
        implements TransferProductDetailView, View.OnClickListener {

    @Inject
    TransferProductDetailPresenter presenter;
    @Inject
    TransferManager warehouseManager;

    private TransferOrderPlacingFragment placingFragment;


    ////所有fragment
    private List fragments;
    private FragmentAdapter adapter;

    private ProductExtend productExtend;


    @Override
    protected void initViews() {
        // adapter and productExtend are assigned in initEvents. If this ran first, the pager would
        // get a null adapter and the delete button would stay hidden.
        binding.viewPager.setAdapter(adapter);
        // Delete is offered only when the bundle already has an order line, meaning the product is
        // already in the cart.
        if (productExtend != null && productExtend.transferOrderProductEntity != null) {
            binding.tvDel.setVisibility(View.VISIBLE);
        }
    }

    private void setProduct(Product product) {
        this.productExtend.product = product;
    }

    private void confirmDelete(Dialog dialog) {
        // Deletes by the order line id. The presenter shows a dialog and closes the page on
        // success.
        presenter.deleteProduct(productExtend.transferOrderProductEntity.transferOrderProductId);
    }

    private void showDeleteDialog() {
        TransferCart cart = DIProvider.getStockManager().getTransferManager().getCartOrThrow();
        // Refuses to delete the last product of a cart being edited. For example, productCount 1
        // shows a hint, while productCount 2 opens the confirm dialog.
        if (cart.isEdit() && cart.productCount == 1) {
            showToastResId(R.string.del_shopping_cart_product_hint);
        } else {
            ChooseDialog.createBuilder(this).setTitleRes(R.string.sure_del).setRightListener(this::confirmDelete).buildAndShow();
        }
    }

    public static void start(Context context, ProductExtend productExtend, String scanBarcode) {
        productExtend = (ProductExtend) SerializeUtils.copyObject(productExtend);

        Intent intent = new Intent(context, TransferProductDetailActivity.class);
        intent.putExtra("product_id", productExtend.product.productId);
        // Bit 1 of batchStatus is stored as batch_managed. For example, batchStatus 5 gives true
        // and 4 gives false.
        intent.putExtra("batch_managed", (productExtend.product.batchStatus & 1L) != 0L);

        // The Product travels only as its id and batch flag. The bundle is serialized without it,
        // and the screen reloads the product by id.
        productExtend.product = null;
        intent.putExtra("productExtend", SerializeUtils.serialize(productExtend));
        if (scanBarcode != null) {
            intent.putExtra("barcode", scanBarcode);
        }
        context.startActivity(intent);
    }


    private void fillProduct(ProductExtend productExtend) {
        // Leaves the page when the loaded bundle carries no product.
        ConditionalRunner.runIfTrue(productExtend.product == null, this::onBackPressed);
        // Copies only the loaded product into this activity's bundle. The order line read from the
        // intent stays as it was.
        this.productExtend.product = productExtend.product;


        binding.pdView.bindProduct(productExtend.product, 3, getQuantityDecimals(),
                getPriceDecimals());

        placingFragment.bindProduct(productExtend);

        // Closes the loading dialog that the presenter opened in loadProduct.
        dismissDialog();
    }


    @Override
    public void showProductExtend(ProductExtend productExtend) {
        fillProduct(productExtend);
    }

    @Override
    protected ActivityTransferProductDetailBinding createBinding() {
        return ActivityTransferProductDetailBinding.inflate(getLayoutInflater());
    }

    public TransferProductDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected TransferProductDetailPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void closePage() {
        onBackPressed();
    }

    public void saveProduct() {
        // The fragment builds the bundle to save from its inputs. The presenter ignores a null
        // bundle or one without an order line.
        ProductExtend productEntity = placingFragment.buildTransferProduct();
        getPresenter().saveProduct(productEntity);
    }

    public void searchByBarcode(String barcode) {
        presenter.loadProductByBarcode(barcode);
    }

    @Override
    public void showBatchStock(List batchStockList) {
        placingFragment.showBatches(batchStockList);
    }

    @Override
    public void showProductDetail(Product product) {
        // A null product leaves the previous one in place. Either way the page is refilled from
        // the activity's bundle.
        ConditionalRunner.runIfNotNull(product, given -> setProduct(given));
        fillProduct(productExtend);
    }

    @Override
    public void showSaveFailed() {
        // Lets the fragment accept input again. The presenter calls this when a save or a barcode
        // search fails.
        placingFragment.setReady(true);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_save) {
            saveProduct();
        } else if (i == R.id.tv_del) {
            showDeleteDialog();
        }
    }

    @Override
    protected void initEvents() {
        // -1 when the intent has no id.
        final long productId = getIntent().getLongExtra("product_id", -1);
        final boolean batchManaged = getIntent().getBooleanExtra("batch_managed", false);
        productExtend =
                (ProductExtend) SerializeUtils.deserialize(getIntent().getByteArrayExtra("productExtend"));
        fragments = new ArrayList();
        placingFragment = new TransferOrderPlacingFragment();
        fragments.add(placingFragment);
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);

        // A batch-managed product, flagged by the intent or by bit 1 of the bundle's product,
        // needs an out warehouse first. Without one the screen shows a hint and finishes without
        // loading.
        if ((batchManaged || (productExtend != null && productExtend.product != null && (productExtend.product.batchStatus & 1L) != 0L)) && warehouseManager.getOutWarehouse() == null) {
            showToastResId(R.string.select_out_warehouse);
            finish();
        } else if (productExtend == null
                || productExtend.transferOrderProductEntity == null
                || productExtend.transferOrderProductEntity.conflictStatus == 0) {
            // There is no order line, or it has conflictStatus 0, so the catalogue product is
            // loaded by product id.
            presenter.loadProduct(productId, false);

        } else {//解决冲突需要
            // For a conflict, the product is reloaded by order line id through refreshProduct2,
            // which returns a full ProductExtend handled by showProductExtend.
            presenter.loadProduct(productExtend.transferOrderProductEntity.transferOrderProductId, true);
        }


    }

    @Override
    public void finishWithProduct(ProductExtend product, String barcode) {

        // Hands the barcode match to ProductUtils, then leaves this screen.
        ProductUtils.handleScanMatch(this.activity, product, barcode,
                3, null);
        onBackPressed();
    }

    @Override
    protected void initData() {
        setClickListeners(this, binding.tvDel,
                binding.tvSave);
    }

}
