/*
 * Presenter for the product detail screen that runs product, category and label-print requests
 * through the injected AppManager and ReceiptManager and reports the results to the
 * ProductDetailView2 held as view. Each request method hands its async handle to addDisposable and
 * answers through a ResultCallback whose two branches update the view. Every method that opens the
 * loading dialog closes it in both its success and its error branch. The two label paths share
 * buildPrintLabelRequest: printLabel targets the locally saved printer by name, and
 * printLabelToCloud targets the label-service cloud printer.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.manager.ProductManager;
import android.content.Context;

import bluetooth.BluetoothNameChecker;
import app.base.ResultCallback;
import app.base.ThreadManager;
import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.kpbtprinter.bean.PrinterAddress;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.LabelPrintData;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.GenPrintLabelRequest;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import printer.PrinterAddressStore;

/**
 * 商品详情
 */
public class ProductDetailPresenter extends BasePresenter<ProductDetailView2> implements ProductDetailPresenterContract {

    /**
     * Filled by field injection, not by the constructor; it is package-private so
     * ProductDetailPresenterMembersInjector can assign it, and it is null until that runs.
     */
    @Inject
    AppManager dataManager;
    /**
     * Supplies the local and cloud label templates, the label-service printer and both
     * label-generation calls.
     */
    @Inject
    ReceiptManager printManager;

    /**
     * Dagger builds the presenter through this constructor and only then sets dataManager and
     * printManager, so a call made in between would find them null.
     */
    @Inject
    public ProductDetailPresenter() {

    }

    /**
     * Builds the request that both label paths share: the corp id from the session, the chosen
     * template, and one ProductLabel for the product and unit. printCount is written to both the
     * request's printCount and the label's times, so printing 3 copies sets both to 3.
     */
    private GenPrintLabelRequest buildPrintLabelRequest(int unitIndex, Product product, int printCount, long templateId) {
        GenPrintLabelRequest labelRequest = new GenPrintLabelRequest();
        labelRequest.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
        labelRequest.templateId = templateId;
        labelRequest.printCount = printCount;
        List<ProductLabel> list = new ArrayList<>();
        ProductLabel label = new ProductLabel();
        label.productId = product.productId;
        label.unitIndex = unitIndex;
        label.times = printCount;
        list.add(label);
        labelRequest.productLabels = list;
        return labelRequest;
    }

    /**
     * Shows no loading dialog; success passes true to setEnabledState, and an error only calls
     * showError.
     */
    public void deleteProduct(long productId) {
        addDisposable(dataManager.getProductManager().deleteProduct(productId, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                view.setEnabledState(true);
            }

            @Override
            public void onError(Throwable throwable) {
                view.showError();
            }
        }));
    }

    public void searchProducts(String key, boolean locationData) {
        view.showLoadingDialog("");
        // The raw cast lets the List<Product> callback fit the loader's parameter type;
        // locationData reaches the view unchanged as isShowAll, and an error only closes the
        // dialog.
        addDisposable(dataManager.getProductManager().loadSkuModelsAsync(key, (ResultCallback) new ResultCallback<List<Product>>() {
            @Override
            public void onSuccess(List<Product> data) {
                view.dismissDialog();
                view.showSearchResult(data, locationData);
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }
        }));
    }

    /**
     * 获取周期单位名称
     *
     * @param context Context
     * @param unit    单位值
     * @return 单位名称
     */
    public String getPeriodUnitName(Context context, int unit) {
        // Maps 1, 2 and 3 to the day, month and year strings; any other value, such as 0 or 4,
        // returns an empty string rather than throwing.
        switch (unit) {
            case 1:
                return context.getString(R.string.day_);
            case 2:
                return context.getString(R.string.month);
            case 3:
                return context.getString(R.string.year);
            default:
                return "";
        }
    }

    public void loadCategories() {
        view.showLoadingDialog("");
        // Passes 0L and true to fetchCategoryList and forwards the raw list as received; a failure
        // closes the dialog without a message.
        addDisposable(dataManager.getSyncManager().fetchCategoryList(0L, true, new ResultCallback<List>() {
            @Override
            public void onSuccess(List data) {
                view.dismissDialog();
                view.showCategories(data);
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }
        }));
    }

    public void printLabel(int unitIndex, Product product, int printCount) {
        PrinterAddress address = PrinterAddressStore.loadPrinterAddress(view.getContext());
        String printerName = address.name;
        boolean mixturePrinter = BluetoothNameChecker.isMixture(printerName);
        BluetoothNameChecker.resolveModel(printerName);

        // The template is checked before printer support, so with neither in place the user sees
        // the template prompt, not printer error 1; both early returns come before the loading
        // dialog opens.
        LabelPrintTemplate template = printManager.getLocalLabelTemplate();
        if (template == null) {
            view.showMessage(view.getContext().getString(R.string.setting_label_template));
            return;
        }

        if (!BluetoothNameChecker.isSupported(printerName)) {
            view.showPrinterError(1);
            return;
        }
        view.showLoadingDialog("");

        GenPrintLabelRequest request = buildPrintLabelRequest(unitIndex, product, printCount, template.templateId);

        // The network check runs after this one, so a name that is both kinds ends with deviceSn
        // set to the full printer name while mixture stays true.
        if (mixturePrinter) {
            request.deviceSn = BluetoothNameChecker.getDeviceSn(printerName);
            request.mixture = true;
        }

        boolean isNetworkPrinter = BluetoothNameChecker.isNetworkPrinter(printerName);
        if (isNetworkPrinter) {
            request.deviceSn = printerName;
        }

        // mixture printers take precedence over network printers
        int printerType = 0;
        // A printer that is neither kind keeps type 0, a mixture name gives 1, and a network-only
        // name gives 2.
        if (mixturePrinter) {
            printerType = 1;
        } else if (isNetworkPrinter) {
            printerType = 2;
        }
        request.printerType = printerType;
        request.bluetoothName = printerName;

        addDisposable(printManager.genProductLabel2(request, new ResultCallback<List<LabelPrintData>>() {
            @Override
            public void onSuccess(List<LabelPrintData> list) {
                // Sends one PrintInfo per returned label, keyed by the product id as a string and
                // carrying the requested copy count; a null or empty list only closes the dialog.
                if (list != null && !list.isEmpty()) {
                    for (LabelPrintData data : list) {
                        PrintInfo printInfo = new PrintInfo("" + data.productId, data.labelImage, data.instructions, printCount);
                        view.showPrintInfo(printInfo);
                    }
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                view.showMessage(throwable.getMessage());
                view.dismissDialog();
            }
        }));
    }

    public void printLabelToCloud(int unitIndex, Product product, int times) {
        // Uses the cloud template and the label-service cloud printer instead of the saved local
        // printer; a missing printer shows printer error 0.
        LabelPrintTemplate template = printManager.getCloudLabelTemplate();
        if (template == null) {
            view.showMessage(view.getContext().getString(R.string.setting_label_template));
            return;
        }

        CloudPrinter labelServiceCloudPrinter = printManager.getLabelServiceCloudPrinter();
        if (labelServiceCloudPrinter == null) {
            view.showPrinterError(0);
            return;
        }
        view.showLoadingDialog("");

        GenPrintLabelRequest request = buildPrintLabelRequest(unitIndex, product, times, template.templateId);
        request.deviceSn = labelServiceCloudPrinter.deviceNo;
        // The copy count is also set on times, in addition to the printCount and label times that
        // buildPrintLabelRequest already filled.
        request.times = times;

        addDisposable(printManager.cloudPrintLabel2(request, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp data) {
                ToastUtils.showShortRes(R.string.cloud_printer_start_hint);
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
                ApiException exception = ApiException.wrap(throwable);
                // Only error code 290014 shows its toast text and passes null to
                // saveLabelServicePrinter; any other error just closes the dialog.
                if (exception.getCode() == 290014) {
                    ToastUtils.showShort(exception.getToastMsg());
                    printManager.saveLabelServicePrinter(null);
                }
            }
        }));
    }

    /**
     * changeField is final because the callback captures it and passes it to onGroupUpdated once
     * the list is saved.
     */
    public void updateProductField(final String changeField, List<Product> changeProductList) {
        view.showLoadingDialog("");
        addDisposable(dataManager.getProductManager().saveListAsync(changeField, (List) changeProductList, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                view.dismissDialog();
                view.onGroupUpdated(changeField);
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }
        }));
    }

    public void disableProduct(Product product) {
        // Saves the whole product through updateProduct, and success passes false to
        // setEnabledState.
        addDisposable(dataManager.getProductManager().updateProduct(product, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                view.setEnabledState(false);
            }

            @Override
            public void onError(Throwable throwable) {
                // Besides the error view, a failure posts a ProductEvent built from 2 and the
                // product id, and only code 200051 adds a toast with the server message.
                view.showError();
                ThreadManager.getInstance().postEvent(new ProductManager.ProductEvent(2, product.productId));

                ApiException exception = ApiException.wrap(throwable);
                if (exception.getCode() == 200051) {
                    ToastUtils.showShort(exception.getMsg());
                }
            }
        }));
    }

    /**
     * Passes the id and the enabled flag to updateProductOnLine; a failure shows the error view,
     * and only code 200051 adds a toast with the server message.
     */
    public void setProductEnabled(long productId, boolean enabled) {
        addDisposable(dataManager.getProductManager().updateProductOnLine(productId, enabled, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                view.setEnabledState(false);
            }

            @Override
            public void onError(Throwable throwable) {
                view.showError();

                ApiException exception = ApiException.wrap(throwable);
                if (exception.getCode() == 200051) {
                    ToastUtils.showShort(exception.getMsg());
                }
            }
        }));
    }
}
