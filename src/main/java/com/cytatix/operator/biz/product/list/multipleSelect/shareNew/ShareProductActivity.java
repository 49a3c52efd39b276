/*
 * Builds and shares a product share card in a language the user picks. onPreInit reads the saved
 * share language (falling back to the device locale code) and the product ids from the launch
 * intent. initData then asks the presenter for the card image. The presenter calls back into
 * showShareCard, which shows the image, reveals the bottom bar and stores the short link. Changing
 * the language radio button saves the choice and reloads the card. The link button copies a
 * localized message plus the short link and shares it; the download button saves the rendered card
 * to the gallery.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.shareNew;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;


import com.cytatix.operator.databinding.ActivityShareProductBinding;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

import javax.inject.Inject;

public class ShareProductActivity extends ShareProductBaseActivity {

    /**
     * Set by inject() in the base class when the context becomes available, and returned as the
     * presenter by createPresenter.
     */
    @Inject
    ShareProductPresenter sharePresenter;

    /**
     * Used only in the single-product share text; read from the "product_name" extra.
     */
    private String productName = "";

    /**
     * Locale code sent to the server and used for localized strings; set in onPreInit, and
     * replaced only by onLanguageChanged.
     */
    private String language;
    private List productIds;
    /**
     * Stays empty from the start of each load until showShareCard decodes a card, so the share
     * text never carries a link from the previous language.
     */
    private String shortUrl = "";

    /**
     * Clears the old link and hides the bottom bar before requesting, so the user cannot act on a
     * stale card while the new one loads.
     */
    private void loadShareCard() {
        this.shortUrl = "";
        this.binding.llBottom.setVisibility(View.GONE);
        // Plus-version sessions request the "plusProduct" card type and all others request
        // "product".
        this.presenter.fetchShareLink(this.productIds, UserSession.isPlusVersion() ? "plusProduct" : "product", this.language);
    }

    private void onShareLinkClick(View view) {
        // Chinese text uses the full-width comma and no spaces
        boolean isChinese = TextUtils.equals(this.language, "zh_CN");
        StringBuilder sb = new StringBuilder();
        // With one product the text is "name, <click_check> link". With three products in English
        // it is "3 <click_check_multiple> link"; in zh_CN the count joins the text with no space.
        if (this.productIds.size() == 1) {
            sb.append(this.productName);
            sb.append(isChinese ? "\uff0c" : ", ");
            sb.append(LocaleUtils.getStringForLocale(this, this.language, R.string.click_check));
            sb.append(" ");
            sb.append(this.shortUrl);
        } else {
            sb.append(this.productIds.size());
            sb.append(isChinese ? "" : " ");
            sb.append(LocaleUtils.getStringForLocale(this, this.language, R.string.click_check_multiple));
            sb.append(" ");
            sb.append(this.shortUrl);
        }
        ((ClipboardManager) getSystemService("clipboard"))
                .setPrimaryClip(ClipData.newPlainText(getString(R.string.text_copied), sb.toString()));
        // The same text is both put on the clipboard and handed to the background share helper.
        shareText(sb.toString());
    }

    /**
     * Product ids travel as a serialized byte array under "product_id"; onPreInit reverses this,
     * so both keys must stay in step.
     */
    public static void start(Context context, List productIds, String productName) {
        Intent intent = new Intent(context, (Class<?>) ShareProductActivity.class);
        intent.putExtra("product_id", SerializeUtils.serialize(productIds));
        intent.putExtra("product_name", productName);
        context.startActivity(intent);
    }

    private void onDownloadClick(View view) {
        saveCard();
    }

    /**
     * btn_cn maps to zh_CN, btn_vn maps to vi_VN, and any other id maps to en_US; the choice is
     * saved before the reload so it is the default on the next launch.
     */
    private void onLanguageChanged(RadioGroup radioGroup, int checkedId) {
        String str;
        if (checkedId != R.id.btn_cn) {
            str = checkedId != R.id.btn_vn ? "en_US" : "vi_VN";
        } else {
            str = "zh_CN";
        }
        this.language = str;
        PrefsUtil.getDefaultPrefs().edit().putString("last_used_share_h5_lang", this.language).apply();
        loadShareCard();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        this.binding.tvShareLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareProductActivity.this.onShareLinkClick(view);
            }
        });
        this.binding.tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareProductActivity.this.onDownloadClick(view);
            }
        });
    }

    @Override
    protected void initData() {
        // The card load starts before the radio button is checked, and the listener is attached
        // after the check. The programmatic setChecked therefore does not trigger a second load.
        loadShareCard();
        // A stored or locale code other than vi_VN or zh_CN checks the English button, while the
        // code itself is still the one sent in the request.
        if (TextUtils.equals(this.language, "vi_VN")) {
            this.binding.btnVn.setChecked(true);
        } else if (TextUtils.equals(this.language, "zh_CN")) {
            this.binding.btnCn.setChecked(true);
        } else {
            this.binding.btnEn.setChecked(true);
        }
        this.binding.rgLanguage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                ShareProductActivity.this.onLanguageChanged(radioGroup, checkedId);
            }
        });
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // An empty saved value means no language was chosen before, so the device locale code is
        // used instead.
        String string = PrefsUtil.getDefaultPrefs().getString("last_used_share_h5_lang", "");
        if (TextUtils.isEmpty(string)) {
            this.language = LocaleUtils.getLocaleCode();
        } else {
            this.language = string;
        }
        // initData depends on language and productIds, so they must be set here before the load
        // starts.
        this.productIds = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_id"));
        this.productName = getIntent().getStringExtra("product_name");
    }

    @Override
    protected ShareProductPresenter createPresenter() {
        return this.sharePresenter;
    }

    @Override
    protected ActivityShareProductBinding createBinding() {
        return ActivityShareProductBinding.inflate(getLayoutInflater());
    }


    public void shareText(String text) {
        ProductUtils.shareTextInBackground(this, text);
    }

    public void saveCard() {
        // Captures the card view at its current measured size and passes the bitmap to the gallery
        // saver.
        Bitmap bitmap = BitmapUtils.captureViewSized(this.binding.ivCard, this.binding.ivCard.getMeasuredWidth(), this.binding.ivCard.getMeasuredHeight(), false);
        FileUtil.saveBitmapToGallery(this, bitmap);
    }

    public void showShareCard(WebPrintBase64Res webPrintBase64Res) {
        try {
            // Cancels any image loader work bound to the card view, so a late load cannot
            // overwrite the decoded bitmap.
            ImageLoader2.getInstance().clearViewAsync(this, this.binding.ivCard);
            this.binding.ivCard.setImageBitmap(FileUtil.decodeBase64Bitmap(webPrintBase64Res.data));
            this.binding.llBottom.setVisibility(View.VISIBLE);
            // The link is stored only after decoding succeeds. If decoding throws, the link stays
            // empty, the bar stays hidden and only the toast is shown.
            this.shortUrl = webPrintBase64Res.shortUrl;
        } catch (Exception e) {
            e.printStackTrace();
            showToastResId(R.string.decode_image_data_error);
        }
    }

    @Override
    public void addMenuProvider(MenuProvider menuProvider, LifecycleOwner lifecycleOwner, Lifecycle.State state) {
    }
}
