/*
 * Shows a share card image for a list of selected products. From it the user can share a mini
 * program link, save the card to the gallery, or share it as an image. initData asks
 * ProductSharePresenter to load the card, which comes back through showCardImage. The link path
 * needs a share code: the first click requests one, the presenter returns it through
 * onShareUrlCreated, and shareCode caches it for later clicks. Both share paths capture ivCard
 * into a bitmap on an io thread and share it on the main thread.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.databinding.ActivityProductMultipleShareBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.FileUtil;
import com.paifa.operator.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.wechat.api.WeChatApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ProductMultipleShareActivity
        extends ProductShareHiltActivity {

    @Inject
    BasicDataManager shareManager;
    @Inject
    ProductSharePresenter injectedPresenter;

    /**
     * Raw List read from the intent; it is also sent as productIds when requesting a share code
     * and gives the count in the link title.
     */
    private List productIds;
    /**
     * Empty until onShareUrlCreated runs; a failed code request leaves it empty, so the next click
     * asks again.
     */
    private String shareCode;

    /**
     * The ids travel serialized under "product_id", so the list must be serializable by
     * SerializeUtils.
     */
    public static void start(Context context, List productIds) {
        Intent intent = new Intent(context, ProductMultipleShareActivity.class);
        intent.putExtra("product_id", SerializeUtils.serialize(productIds));
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The link option is hidden when the corporation has its custom cloud open.
        binding.llShareUrl.setVisibility(shareManager.getCorporation().isOpenCustomCloud() ? View.GONE : View.VISIBLE);
        // Relies on productIds having been set by onPreInit.
        presenter.loadCardImage(productIds);
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        productIds = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_id"));
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();

        binding.llShareUrl.setOnClickListener(view -> onShareUrlClicked(view));
        binding.llShareSave.setOnClickListener(view -> onSaveClicked(view));
        binding.llShareImage.setOnClickListener(view -> onShareImageClicked(view));
    }

    // Requests a share code first if none has been created yet.
    private void onShareUrlClicked(View v) {
        if (TextUtils.isEmpty(shareCode)) {
            Map requestData = new HashMap();
            requestData.put("type", 6);
            requestData.put("staffId", UserSession.getInstance().getStaffId());
            requestData.put("productIds", productIds);

            presenter.createShareCode(requestData);
        } else {
            shareCardAsLink();
        }
    }

    @Override
    protected ActivityProductMultipleShareBinding createBinding() {
        return ActivityProductMultipleShareBinding.inflate(getLayoutInflater());
    }

    private void onSaveClicked(View v) {
        saveCardToAlbum();
    }

    private void onShareImageClicked(View v) {
        shareImageAsync();
    }

    public void showCardImage(WebPrintBase64Res response) {
        try {
            binding.ivCard.setImageBitmap(FileUtil.decodeBase64Bitmap(response.data));
            // The bottom bar is shown only after the bitmap has been decoded and set; on any
            // decode exception it keeps its previous visibility and a toast is shown.
            binding.llBottom.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            showToastResId(R.string.decode_image_data_error);
        }
    }

    @Override
    protected ProductSharePresenter createPresenter() {
        return injectedPresenter;
    }

    public void saveCardToAlbum() {
        // Captures on the calling thread at the measured size of ivCard.
        Bitmap cardBitmap = BitmapUtils.captureViewSized(binding.ivCard, binding.ivCard.getMeasuredWidth(), binding.ivCard.getMeasuredHeight(), false);
        FileUtil.saveBitmapToGallery(hostActivity, cardBitmap);
    }

    public void shareCardAsLink() {
        // The capture runs on Schedulers.io and the WeChat call on the main thread; a failure
        // shows a share_failed toast through onUrlShareFailed.
        addSubscription(Observable.fromCallable(this::captureCardForUrlShare)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::shareAsLink, this::onUrlShareFailed)
        );
    }

    private Bitmap captureCardForUrlShare() {
        return BitmapUtils.captureViewSized(binding.ivCard, binding.ivCard.getMeasuredWidth(), binding.ivCard.getMeasuredHeight(), false);
    }

    private void shareAsLink(Bitmap bitmap) {
        // The title is formatted with the number of selected products; three ids, for example,
        // give 3.
        String title = getString(R.string.multi_product_share_title, productIds.size());
        String desc = "";
        WeChatApi.getInstance().shareMiniProgramPage(shareCode, title, desc, bitmap, 7);
    }

    private void onUrlShareFailed(Throwable throwable) {
        showToastResId(R.string.share_failed);
    }

    /**
     * Called by the presenter after a successful code request; the code is stored first because
     * shareAsLink reads the field.
     */
    public void onShareUrlCreated(String shareCode) {
        this.shareCode = shareCode;
        shareCardAsLink();
    }

    private void shareImageAsync() {
        addSubscription(
                Observable.fromCallable(this::captureCardForImageShare)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ProductMultipleShareActivity::shareImage, this::onShareFailed)
        );
    }

    private Bitmap captureCardForImageShare() {
        return BitmapUtils.captureViewSized(binding.ivCard, binding.ivCard.getMeasuredWidth(), binding.ivCard.getMeasuredHeight(), false);
    }

    private static void shareImage(Bitmap bitmap) {
        WeChatApi.getInstance().shareWebpage("", "", bitmap, "", 2002);
    }

    private void onShareFailed(Throwable throwable) {
        showToastResId(R.string.share_failed);
    }
}
