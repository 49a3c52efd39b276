/*
 * Drives the batch label printing screen: it loads one product for display and, once the user
 * picks a count, checks the request and sends a list of product-with-batch entries off to print.
 * Every result goes back to the view, cast to PrintLabelView. A loading dialog is shown before
 * each asynchronous call and dismissed in both its success and error callbacks. Printing checks,
 * in order, a non-zero count, printer and template configuration, and the batch size limit. It
 * then branches on the label print setting type into a cloud print request or local printing. Each
 * asynchronous call's subscription is handed to addDisposable.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import app.base.ResultCallback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.print.label.PrintJobCache;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import java.util.List;

import javax.inject.Inject;

public class BatchPrintLabelPresenter extends BasePresenter implements PrintLabelPresenter {

    @Inject
    ReceiptManager labelPrintManager;
    @Inject
    ProductManager productManager;

    @Inject
    BatchPrintLabelPresenter() {
    }

    @Override
    public void loadProduct(long productId) {
        ((PrintLabelView) view).showLoadingDialog(R.string.loading);
        // A null product is handled like a failure: the view is closed instead of shown.
        addDisposable(productManager.getProduct(productId, new ResultCallback<Product>() {
            @Override
            public void onResult(Product product) {
                ((PrintLabelView) view).dismissDialog();
                if (product == null) {
                    ((PrintLabelView) view).close();
                } else {
                    ((PrintLabelView) view).showProduct(product);
                }
            }

            @Override
            public void onError(Throwable t) {
                ((PrintLabelView) view).dismissDialog();
                ((PrintLabelView) view).close();
            }
        }));
    }

    @Override
    public void printLabels(List productWithBatches, int count) {
        // A count of zero only shows a toast and returns, so no print request is sent.
        if (count == 0) {
            ToastUtils.showShort(((PrintLabelView) view).getContext().getString(R.string.plz_select_print_count));
            return;
        }

        // When either configuration check returns true the method returns at once; both checks are
        // given the view's context.
        if (PrintJobCache.getInstance().checkPrinterConfigured(((PrintLabelView) view).getContext())) return;

        if (PrintJobCache.getInstance().checkTemplateConfigured(((PrintLabelView) view).getContext())) return;

        int batchLabelLimit = PrintJobCache.getInstance().getBatchSize();
        // Example: with a batch size of 50, a count of 51 shows the limit hint formatted with 50
        // and prints nothing, while a count of 50 goes through.
        if (count > batchLabelLimit) {
            String message = String.format(((PrintLabelView) view).getContext().getString(R.string.batch_label_print_max_hint), batchLabelLimit);
            ToastUtils.showShort(message);
            return;
        }

        int labelPrintSettingType = labelPrintManager.getLabelPrintSettingType();
        // Only a setting type of 0 selects cloud printing; any other value goes to local printing.
        if (labelPrintSettingType == 0) {
            // 打云标
            printWithCloud(productWithBatches);
        } else {
            // 本地打印
            printWithLocal(productWithBatches);
        }

    }

    /**
     * 使用云标方式打印
     */
    private void printWithCloud(List productWithBatches) {
        ((PrintLabelView) view).showLoadingDialog("");
        // On success the view is switched to its empty state and a start hint toast is shown; on
        // error only the dialog is dismissed, so the list stays on screen.
        addDisposable(labelPrintManager.batchCloudLabelPrint2(productWithBatches, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onResult(ApiVoidResp apiVoidResp) {
                ((PrintLabelView) view).dismissDialog();
                ((PrintLabelView) view).showEmpty();
                ToastUtils.showShortRes(R.string.cloud_printer_start_hint);
            }

            @Override
            public void onError(Throwable t) {
                ((PrintLabelView) view).dismissDialog();
            }
        }));
    }

    /**
     * 使用本地方式打印
     */
    private void printWithLocal(List productWithBatches) {
        // With a custom template the list goes to the view unchanged, flagged true; otherwise the
        // manager first builds the print data, and the view gets that returned list, flagged
        // false.
        if (labelPrintManager.getLocalLabelTemplate().customType) {
            // 自定义类型 不需要进行打印数据生成
            ((PrintLabelView) view).printLabels(productWithBatches, true);
        } else {
            // 官方模板，需要打印数据生成
            ((PrintLabelView) view).showLoadingDialog("");
            addDisposable(labelPrintManager.batchLabelGenerate2(productWithBatches, new ResultCallback<List>() {
                @Override
                public void onResult(List productWithBatches) {
                    ((PrintLabelView) view).dismissDialog();
                    ((PrintLabelView) view).printLabels(productWithBatches, false);
                }

                @Override
                public void onError(Throwable t) {
                    ((PrintLabelView) view).dismissDialog();
                }
            }));
        }
    }
}
