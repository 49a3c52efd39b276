package com.cytatix.operator.common.scan;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.remote.model.response.CustomerUnionSupplierScanQrCodeResp;
import com.paifa.operator.R;

import app.base.ResultCallback;

/**
 * Looks up what QRCodeActivity scanned (a barcode, a product link or a joint-mall code) and saves
 * the scanned product to the sale or stock cart. The scan mode picks the cart: 1 sale, 2 stock,
 * 7 combo.
 */
public class QRCodePresenter extends BasePresenter<QRCodeActivity> {

    private int scanMode = 1;

    public void setScanMode(int scanMode) {
        this.scanMode = scanMode;
    }

    /**
     * A barcode is searched in the context of the current cart; the match goes to onProductMatched.
     */
    public void queryBarcode(String barcode) {
        addDisposable(AppManager.getInstance().getProductManager().searchProductByBarcode(barcode, scanMode, new ResultCallback<ProductExtend>() {
            @Override
            public void onResult(ProductExtend productExtend) {
                if (view != null) {
                    view.onProductMatched(productExtend, barcode);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.resetCaptureManager();
                }
            }
        }));
    }

    /**
     * A product link opens the order screen of that product: the sale one in mode 1, else the stock
     * one.
     */
    public void queryProductById(long productId) {
        ResultCallback<ProductExtend> callback = new ResultCallback<ProductExtend>() {
            @Override
            public void onResult(ProductExtend productExtend) {
                if (view != null) {
                    view.openProductOrder(productExtend);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.resetCaptureManager();
                }
            }
        };
        if (scanMode == 1) {
            addDisposable(AppManager.getInstance().getProductManager().getProductExtend(productId, callback));
        } else {
            addDisposable(AppManager.getInstance().getStockManager().getStockProductExtend(productId, callback));
        }
    }

    /**
     * A joint-mall code opens the mall's recruit page; a code the server doesn't know is reported.
     */
    public void queryJointMall(String code) {
        addDisposable(AppManager.getInstance().getSyncManager().getUnitCodeInfo(code, 0L, new ResultCallback<CustomerUnionSupplierScanQrCodeResp>() {
            @Override
            public void onResult(CustomerUnionSupplierScanQrCodeResp resp) {
                if (view == null) {
                    return;
                }
                if (resp == null) {
                    view.showNoJointMallCode();
                } else {
                    view.openJointMall(resp);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.resetCaptureManager();
                }
            }
        }));
    }

    /** Saves the scanned product's line to the sale cart. */
    public void addProduct(ProductExtend productExtend) {
        addDisposable(AppManager.getInstance().getOrderManager().updateCartProduct(productExtend, saveCallback()));
    }

    /** Saves the scanned product's line to the stock cart. */
    public void addStockProduct(ProductExtend productExtend) {
        addDisposable(AppManager.getInstance().getStockManager().updateShoppingCartProduct(productExtend, saveCallback()));
    }

    private <T> ResultCallback<T> saveCallback() {
        return new ResultCallback<T>() {
            @Override
            public void onResult(T result) {
                if (view != null) {
                    view.onSaveSucceeded();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showErrorAndReset(R.string.save_failure);
                }
            }
        };
    }
}
