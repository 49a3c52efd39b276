/*
 * Presenter behind AddRemarkActivity that uploads remark photos and saves remarks through several
 * managers obtained from DIProvider. Each action follows the same pattern: it usually shows a
 * loading dialog on the view, starts an asynchronous call with a ResultCallback, and registers the
 * returned disposable through addDisposable. On success, most actions dismiss the dialog and call
 * finishWithResult. On error they only dismiss the dialog. Every callback casts view to
 * AddRemarkActivity, so the presenter must be attached to that activity or the cast throws
 * ClassCastException.
 */
package app.remark.presenter;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.FileUtil;
import com.lzy.imagepicker.bean.MediaItem;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddRemarkPresenter extends BasePresenter {

    /**
     * Builds a local file for each picked item, uploads the files under the "product_img_origin"
     * key, and passes the returned strings to setImageList. An empty input list still triggers an
     * upload call with an empty list.
     */
    public void addProductImages(ArrayList<MediaItem> images) {

        ((AddRemarkActivity) view).showLoadingDialog("");

        List<File> fileList = new ArrayList<>();
        for (MediaItem mediaItem : images) {
            File file = null;
            // TextUtils.isEmpty treats null and "" alike. Either way, a File is built straight
            // from field c; otherwise the item is copied into the cache with
            // FileUtil.copyMediaToCache.
            if (TextUtils.isEmpty(mediaItem.a)) {
                file = new File(mediaItem.c);
            } else {
                file = FileUtil.copyMediaToCache(mediaItem.a);
            }
            // A null file is skipped without any message, so the uploaded list can be shorter than
            // images.
            if (file != null) {
                fileList.add(file);
            }
        }

        addDisposable(DIProvider.getStockManager().getFileManager().addFiles("product_img_origin", fileList,
                new ResultCallback<List<String>>() {

                    @Override
                    public void onResult(List<String> pictures) {

                        ((AddRemarkActivity) view).dismissDialog();
                        ((AddRemarkActivity) view).setImageList(pictures);

                    }

                    // This is the only error path in the class that shows the user a message.
                    @Override
                    public void onError(Throwable throwable) {

                        ((AddRemarkActivity) view).dismissDialog();
                        ((AddRemarkActivity) view).showErrorToast(R.string.add_product_image_error2);
                    }
                }));

    }

    /**
     * If saving fails, the dialog is closed, no message is shown, and the activity stays open.
     */
    public void saveProductInfo(long changeId, String reason, String pictures) {

        ((AddRemarkActivity) view).showLoadingDialog(R.string.saving);
        addDisposable(DIProvider.getStockManager().getOrderManager().updateOrderRemark(changeId, reason, pictures, new ResultCallback<VoidResp>() {

            @Override
            public void onResult(VoidResp voidResp) {

                ((AddRemarkActivity) view).dismissDialog();
                ((AddRemarkActivity) view).finishWithResult();

            }

            @Override
            public void onError(Throwable throwable) {

                ((AddRemarkActivity) view).dismissDialog();

            }
        }));
    }

    /**
     * 移除商品
     *
     * @param productId 商品id
     * @param remark    备注
     */
    public void removeItem(long productId, String remark) {
        // Despite the Javadoc, this passes the remark to the transfer manager's updateOrderRemark.
        // No dialog is shown and the error callback is empty, so a failure leaves the screen
        // unchanged.
        addDisposable(DIProvider.getStockManager().getTransferManager().updateOrderRemark(productId, remark, new ResultCallback<VoidResp>() {

            @Override
            public void onResult(VoidResp voidResp) {

                ((AddRemarkActivity) view).finishWithResult();
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }

    /**
     * 更新商品备注
     *
     * @param productId 商品id
     * @param remark    备注
     */
    public void updateRemark(long productId, String remark, String pictures) {

        ((AddRemarkActivity) view).showLoadingDialog(R.string.saving);
        // The remark and pictures go to the stock-level updateStockRemark rather than the order
        // manager used by saveProductInfo.
        addDisposable(DIProvider.getStockManager().getStockManager().updateStockRemark(productId, remark, pictures, new ResultCallback<VoidResp>() {

            @Override
            public void onResult(VoidResp voidResp) {

                ((AddRemarkActivity) view).dismissDialog();
                ((AddRemarkActivity) view).finishWithResult();

            }

            @Override
            public void onError(Throwable throwable) {

                ((AddRemarkActivity) view).dismissDialog();

            }
        }));
    }

    /**
     * 检查备注
     *
     * @param shoppingCartId id
     * @param remark         备注
     */
    public void checkRemark(long shoppingCartId, String remark) {

        ((AddRemarkActivity) view).showLoadingDialog(R.string.saving);

        // The staff id of the current session user is sent along with the cart id.
        long userId = UserSession.getInstance().getSessionExt().getStaffId();
        addDisposable(DIProvider.getStockManager().getStockManager().stockPartOrderUpdateRemark2(userId, shoppingCartId, remark, new ResultCallback<Boolean>() {

            // The Boolean result is never read, so a false reply still closes the activity with a
            // result.
            @Override
            public void onResult(Boolean aBoolean) {

                ((AddRemarkActivity) view).dismissDialog();
                ((AddRemarkActivity) view).finishWithResult();

            }

            @Override
            public void onError(Throwable throwable) {

                ((AddRemarkActivity) view).dismissDialog();

            }
        }));
    }

    public void updateRemarkType(long shoppingCartId, String remark, String remarkType) {

        ((AddRemarkActivity) view).showLoadingDialog(R.string.saving);
        // remarkType is forwarded unchanged to the delivery manager's remarkDeliveryOrder.
        addDisposable(DIProvider.getStockManager().getDeliveryManager().remarkDeliveryOrder(shoppingCartId, remark, remarkType, new ResultCallback<VoidResp>() {

            @Override
            public void onResult(VoidResp voidResp) {

                ((AddRemarkActivity) view).dismissDialog();
                ((AddRemarkActivity) view).finishWithResult();

            }

            @Override
            public void onError(Throwable throwable) {

                ((AddRemarkActivity) view).dismissDialog();

            }
        }));
    }

    public void removeRemark(long shoppingCartId, String remark) {

        ((AddRemarkActivity) view).showLoadingDialog(R.string.saving);

        // This is the only action that goes through the offline manager's data manager instead of
        // the stock manager.
        addDisposable(DIProvider.getOfflineManager().getDataManager().updateRemark(shoppingCartId, remark, new ResultCallback<VoidResp>() {

            @Override
            public void onResult(VoidResp voidResp) {

                ((AddRemarkActivity) view).dismissDialog();
                ((AddRemarkActivity) view).finishWithResult();

            }

            @Override
            public void onError(Throwable throwable) {

                ((AddRemarkActivity) view).dismissDialog();

            }
        }));

    }
}
