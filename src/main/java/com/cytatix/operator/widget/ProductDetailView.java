/*
 * A product header widget that inflates a layout binding and fills it from a Product: a title with
 * invisible badge prefixes, attributes, remark, unit relation, a price block chosen by display
 * mode, a last-price row, an image and several badges. bindProduct is the main entry; through
 * setTitle it stores the product that showMoqHint, setUnitPrice, setImageUrl and onProductClick
 * later read, so it must run before them. setProductExtend only sets the flag that setAgentPrice
 * reads, so it has to be called before bindProduct to affect agent prices. Five child views share
 * one click handler that opens detail screens or dialogs for the bound product.
 */
package com.cytatix.operator.widget;

import app.core.OperatorConfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.biz.product.correction.TranErrorCorrectionActivity;
import com.cytatix.operator.biz.product.graphicdetails.GraphicDetailsActivity;
import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ProductDetailTitleLayoutBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductLastPrice;
import com.cytatix.operator.pojo.StockOrderProductLastPrice;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductAttrUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.Iterator;
import java.util.List;

/**
 * Custom RelativeLayout that builds its whole content from ProductDetailTitleLayoutBinding; it is
 * created from XML through the (Context, AttributeSet) constructor.
 */
public class ProductDetailView extends RelativeLayout {

    /**
     * Created in initView with this view as parent and attached to it; every method reads and
     * writes child views through it.
     */
    ProductDetailTitleLayoutBinding binding;

    /**
     * Read once at construction from user-session flag 16 and never refreshed; in modes 0 and 1 it
     * picks the agent price block over the ordinary price row.
     */
    private boolean agentPriceMode;
    /**
     * Set only by setProductExtend and read only by setAgentPrice, where it switches between a
     * single price and a min~max range.
     */
    private boolean showPriceRange = false;
    private Context context;
    /**
     * Assigned after the edit-mode return in initView, so it stays null in the layout preview;
     * only mode 1 of bindProduct uses it.
     */
    private ModuleFlagChecker moduleFlagChecker;
    /**
     * Null until the first bindProduct call, because setTitle is the only place that assigns it.
     */
    private Product product;
    /**
     * Passed unchanged to ComboDetailDialog when the combo detail row is tapped.
     */
    private int comboIndex;

    public ProductDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Every listener goes to onProductClick, which dispatches on the view id, so any new clickable
     * child also needs a case there.
     */
    private void bindClickListeners() {
        binding.ivImage.setOnClickListener(this::onProductClick);
        binding.rlTop.setOnClickListener(this::onProductClick);
        binding.llComboDetail.setOnClickListener(this::onProductClick);
        binding.tvLookSupplier.setOnClickListener(this::onProductClick);
        binding.flCorrect.setOnClickListener(this::onProductClick);
    }

    /**
     * 显示商品最小起订信息
     */
    private void showMoqHint() {
        // A zero minimum order quantity hides the hint. Otherwise the quantity is shown with 0
        // decimals and the unit taken from unitList at the MOQ unit index, with no space between
        // them. For example, 12 with unit "box" becomes "<threshold label>: 12box".
        if (product.productMoqQty != 0) {
            Product.Unit productMinOrderUnit = product.unitList.get(product.getProductMoqUnitIndexIndex());
            binding.tvMiniMultiple.setText(String.format("%s: %s%s", getResources().getString(R.string.order_quantity_threshold),
                    NumberFormatUtils.formatDecimal(product.productMoqQty, 0), productMinOrderUnit.unitName));
            binding.tvMiniMultiple.setVisibility(VISIBLE);
        } else {
            binding.tvMiniMultiple.setVisibility(GONE);
        }
    }

    /**
     * Inflation happens before the edit-mode check so the layout still renders in the preview,
     * while listeners and the DI lookup are skipped there.
     */
    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        agentPriceMode = UserSession.getInstance().hasPaiFaFlag(16);
        binding = ProductDetailTitleLayoutBinding.inflate(LayoutInflater.from(context), this, true);

        if (isInEditMode()) {
            return;
        }
        bindClickListeners();
        moduleFlagChecker = DIProvider.getPreferenceHelper();
    }

    /**
     * Shows the dialog on the activity KpActivityManager reports as latest, not on this view's
     * context, and passes the source and decimal settings through; it is wired from the sale
     * branch of setLastPrice.
     */
    private static void openLastPriceDialog(ProductExtend productExtend, int lastPriceSource, int priceDecimals, int quantityDecimals, View v) {
        LastPriceDialog lastPriceDialog = new LastPriceDialog(KpActivityManager.getInstance().getLatestActivity(), productExtend, lastPriceSource, priceDecimals, quantityDecimals);
        lastPriceDialog.showDialog();
    }

    /**
     * Builds the same LastPriceDialog with the same arguments, wired from the stock branch (source
     * 1) of setLastPrice.
     */
    private static void openStockLastPriceDialog(ProductExtend productExtend, int lastPriceSource, int priceDecimals, int quantityDecimals, View v) {
        LastPriceDialog lastPriceDialog = new LastPriceDialog(KpActivityManager.getInstance().getLatestActivity(), productExtend, lastPriceSource, priceDecimals, quantityDecimals);
        lastPriceDialog.showDialog();
    }

    /**
     * 根据公司设置和商品的客户维度价和客户标签，更新价格类型
     */
    private void setPriceType(Product.Unit defaultUnit, int priceDecimals) {
        // Status 1024 counts as a variation. The pair from getCustomerPriceInfo supplies the
        // price-type index (first) and the unit ratio (second) for setUnitPrice, which writes the
        // price text and returns the chosen Price whose name may become the label.
        boolean hasVariation = product != null && product.checkProductStatus(1024);
        Pair<Integer, Double> priceInfo = ProductUtils.getCustomerPriceInfo(defaultUnit, hasVariation);
        Product.Unit.Price price = setUnitPrice(defaultUnit, priceInfo.second, priceInfo.first, priceDecimals);
        long customerTagId;
        // The customer tag comes from the offline sale cart in offline mode and from the stock
        // order cart otherwise; 0 means no tag.
        if (OperatorConfig.isOfflineMode()) {
            customerTagId = DIProvider.getOfflineManager().getDataManager().getShoppingCart().offlineSaleEntity.customerTagId;
        } else {
            customerTagId = DIProvider.getStockManager().getOrderManager().getCart().customerTagId;
        }
        // A tag name replaces the price name only for products without a variation. If the tag
        // list is null or empty, the label keeps whatever text it already had.
        if (!hasVariation && customerTagId != 0) {
            List<CustomerTag> allCustomerTags;
            if (OperatorConfig.isOfflineMode()) {
                allCustomerTags = DIProvider.getOfflineManager().getCorpManager().getCustomerTags();
            } else {
                allCustomerTags = DIProvider.getStockManager().getSyncManager().getCachedBList();
            }
            if (null != allCustomerTags && !allCustomerTags.isEmpty()) {
                for (CustomerTag customerTag : allCustomerTags) {
                    if (customerTagId == customerTag.tagId) {
                        binding.tvPriceType.setText(customerTag.tagName);
                        return;
                    }
                }
                // 客户标签不在列表中时展示普通价格
                if (null != price) {
                    binding.tvPriceType.setText(price.name);
                }
            }
        } else if (null != price) {
            // Without a tag, or for a variation product, the label is the selected price's name; a
            // null price leaves the label unchanged.
            binding.tvPriceType.setText(price.name);
        }
    }

    private void setTitle(Product product, int mode, boolean isCombo, boolean isSpecial) {
        // The only assignment of the product field; later reads in this class depend on it.
        this.product = product;
        boolean isRecommend = false;
        // The recommend badge needs cloud enabled for the corp, status bit 2 and mode 0 or 2. Its
        // result also decides whether the recommend text enters the title prefix.
        if (StoreDataUtils.getCorpRead().isHasCloud() && (product.productStatus & 2L) != 0 && (mode == 0 || mode == 2)) {
            binding.tvRecommend.setVisibility(VISIBLE);
            isRecommend = true;
        } else {
            binding.tvRecommend.setVisibility(GONE);
        }

        //商品名字符串
        StringBuilder buffer = new StringBuilder();
        // Counts the copied badge characters. For example, a combo text "Combo" adds 7 characters
        // ("Combo" plus two spaces) and a special text "Sale" adds 5 (one space), giving 12, so
        // the name starts at index 12.
        int prefixLength = 0;
        if (isCombo) {
            String combo = binding.tvCombo.getText().toString() + "  ";
            buffer.append(combo);
            prefixLength += combo.length();
        }

        if (isSpecial) {
            String special = binding.tvSpecial.getText().toString() + " ";
            buffer.append(special);
            prefixLength += special.length();
        }

        if (isRecommend) {
            String recommend = binding.tvRecommend.getText().toString() + "  ";
            buffer.append(recommend);
            prefixLength += recommend.length();
        }
        buffer.append(product.productName);
        SpannableString spannableString = new SpannableString(buffer);
        // With no badges the prefix is empty and no span is added; otherwise characters 0 to
        // prefixLength-1 get a transparent colour.
        if (prefixLength > 0) {
            ForegroundColorSpan what = new ForegroundColorSpan(Color.TRANSPARENT);
            spannableString.setSpan(what, 0, prefixLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.tvTitle.setText(spannableString);
    }

    /**
     * Fills the agent price block: a single-quantity price, an optional batch price with "<n unit"
     * and "≥n unit" labels, and an optional container price. When any range is shown, the rows are
     * stacked vertically.
     */
    private void setAgentPrice(Product product) {
        boolean isPriceRange = false;
        int caseRatio;
        Product.Unit.Price price;
        // The first unit supplies the unit name for the batch threshold labels.
        Product.Unit unit = product.unitList.get(0);
        Product.Unit.Price priceInfo;

        // The boolean argument chooses the single price (false) or the batch price (true) of price
        // type 0; a null single price is shown as 0.
        price = ProductUtils.findPriceByType(product, 0, false);

        if (!showPriceRange) {
            binding.tvAgentPriceSingle.setText(NumberFormatUtils.formatWithCurrency(price == null ? 0 : price.price, StoreDataUtils.getSaleConfigValue()));
        } else {
            // In range mode a min~max string is shown only when the two bounds differ; equal
            // bounds show just the minimum.
            if (price != null && price.maxPrice != price.minPrice) {
                isPriceRange = true;
                String minPrice = NumberFormatUtils.formatWithCurrency(price.minPrice, StoreDataUtils.getSaleConfigValue());
                String maxPrice = NumberFormatUtils.formatWithCurrency(price.maxPrice, StoreDataUtils.getSaleConfigValue());
                binding.tvAgentPriceSingle.setText(String.format("%s ~ %s", minPrice, maxPrice));
            } else {
                binding.tvAgentPriceSingle.setText(NumberFormatUtils.formatWithCurrency(price == null ? 0 : price.minPrice, StoreDataUtils.getSaleConfigValue()));
            }
        }

        String singlePriceUnitTxt = "";
        String moreThanOnePriceUnitTxt = "";

        // Truncated to int, so a case ratio of 12.5 with unit "box" gives the labels "<12box" and
        // "≥12box".
        caseRatio = (int) ProductUtils.getCaseRatio(product);
        priceInfo = ProductUtils.findPriceByType(product, 0, true);
        // The batch row and its unit labels appear only when a batch price exists; otherwise both
        // labels stay empty strings.
        if (priceInfo != null) {
            singlePriceUnitTxt = "<" + caseRatio + unit.unitName;
            moreThanOnePriceUnitTxt = "≥" + caseRatio + unit.unitName;
            binding.llAgentPriceBatch.setVisibility(VISIBLE);
            if (!showPriceRange) {
                binding.tvAgentPriceBatch.setText(NumberFormatUtils.formatWithCurrency(priceInfo.price, StoreDataUtils.getSaleConfigValue()));
            } else {
                if (priceInfo.maxPrice != priceInfo.minPrice) {
                    isPriceRange = true;
                    String minPrice = NumberFormatUtils.formatWithCurrency(priceInfo.minPrice, StoreDataUtils.getSaleConfigValue());
                    String maxPrice = NumberFormatUtils.formatWithCurrency(priceInfo.maxPrice, StoreDataUtils.getSaleConfigValue());
                    binding.tvAgentPriceBatch.setText(String.format("%s ~ %s", minPrice, maxPrice));
                } else {
                    binding.tvAgentPriceBatch.setText(NumberFormatUtils.formatWithCurrency(priceInfo.minPrice, StoreDataUtils.getSaleConfigValue()));
                }
            }
        } else {
            binding.llAgentPriceBatch.setVisibility(GONE);
        }

        // 集装价
        priceInfo = ProductUtils.findContainerPrice(product, 0);
        // Whether the container price is a range depends directly on status bit 0x80 of this
        // product, not on showPriceRange.
        if (priceInfo != null) {
            binding.llContainerPrice.setVisibility(VISIBLE);
            String priceStr;
            if ((product.productStatus & 0x80L) != 0) {
                priceStr = NumberFormatUtils.formatWithCurrency(priceInfo.minPrice, StoreDataUtils.getSaleConfigValue()) + " ~ " +
                        NumberFormatUtils.formatWithCurrency(priceInfo.maxPrice, StoreDataUtils.getSaleConfigValue());
            } else {
                priceStr = NumberFormatUtils.formatWithCurrency(priceInfo.price, StoreDataUtils.getSaleConfigValue());
            }
            binding.tvContainerPrice.setText(priceStr);
        } else {
            binding.llContainerPrice.setVisibility(GONE);
        }

        binding.tvAgentPriceUnitSingle.setText(singlePriceUnitTxt);
        binding.tvAgentPriceUnitBatch.setText(moreThanOnePriceUnitTxt);
        // Only the range case changes orientation and widths here; when no range is shown, the
        // layout is left as it was.
        if (isPriceRange) {
            binding.llAgentPrice.setOrientation(LinearLayout.VERTICAL);
            ViewGroup.LayoutParams singlePriceParams = binding.llAgentPriceSingle.getLayoutParams();
            singlePriceParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.llAgentPriceSingle.setLayoutParams(singlePriceParams);

            ViewGroup.LayoutParams batchPriceParams = binding.llAgentPriceBatch.getLayoutParams();
            batchPriceParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.llAgentPriceBatch.setLayoutParams(batchPriceParams);
        }
    }

    /**
     * Exposes the last-price row so callers can handle it directly.
     */
    public LinearLayout getLlLastPrice() {
        return binding.llLastPrice;
    }

    public void onProductClick(View v) {
        // Clicks before the first bindProduct are ignored, because the product field is still
        // null.
        if (product == null) {
            return;
        }
        // The two activities receive a serialized copy made for editing, under the extra key
        // "product". The combo dialog gets the bound product itself, and the supplier and
        // correction screens get only its id.
        Product clone = ProductUtils.copyProductForEdit(product);
        switch (v.getId()) {
            case R.id.rl_top:
                Intent intent2 = new Intent(getContext(), GraphicDetailsActivity.class);
                intent2.putExtra("product", SerializeUtils.serialize(clone));
                getContext().startActivity(intent2);
                break;
            case R.id.iv_image:
                // A tap on the image does nothing when the product has no first image.
                if (TextUtils.isEmpty(clone.getFirstImage())) {
                    return;
                }
                Intent intent = new Intent(getContext(), ProductImagePreviewActivity.class);
                intent.putExtra("product", SerializeUtils.serialize(clone));
                getContext().startActivity(intent);
                break;
            case R.id.ll_combo_detail:
                // The dialog needs an activity, so it is skipped when KpActivityManager has none.
                Activity topActivity = KpActivityManager.getInstance().getLatestActivity();
                if (topActivity != null) {
                    ComboDetailDialog comboDetailDialog = new ComboDetailDialog(topActivity, product, comboIndex);
                    comboDetailDialog.showDialog();
                }
                break;
            case R.id.tv_look_supplier:
                ProductSupplierActivity.startFromOrderPlacing(getContext(), product.productId, true);
                break;
            case R.id.fl_correct:
                TranErrorCorrectionActivity.start(getContext(), product.productId);
                break;
            default:
                break;
        }
    }

    /**
     * 设置上一次的价格
     *
     * @param source        0 销售 1进货列表
     * @param priceDecimals 价格位数
     */
    public void setLastPrice(ProductExtend productExtend, int source, int priceDecimals, int quantityDecimals) {
        // Source 0 reads productLastPrice and source 1 reads stockOrderProductLastPrice; any other
        // value leaves the row untouched. A null record hides the row.
        if (source == 0) {
            ProductLastPrice productLastPrice = productExtend.productLastPrice;
            if (productLastPrice != null) {
                binding.llLastPrice.setVisibility(VISIBLE);
                // The formatted total quantity goes into every summary variant below.
                String quantityString = ProductUtils.formatQuantity(productLastPrice.totalQuantity, productExtend.product, quantityDecimals);
                String string;
                long time;
                // With status bit 0x80, the row gets an arrow and opens the detail dialog, and the
                // summary shows only the total quantity. The date comes from the first skuSales
                // entry, or from saleTime when that list is empty.
                if ((productExtend.product.productStatus & 0x80L) != 0) {
                    binding.ivLastArrow.setVisibility(VISIBLE);
                    binding.llLastPrice.setOnClickListener(v -> openLastPriceDialog(productExtend, source, priceDecimals, quantityDecimals, v));
                    string = String.format(context.getString(R.string.last_text1), quantityString);
                    if (productLastPrice.skuSales.isEmpty()) {
                        time = productLastPrice.saleTime;
                    } else {
                        time = productLastPrice.skuSales.get(0).lastPriceTime;
                    }
                } else {
                    binding.ivLastArrow.setVisibility(GONE);
                    time = productLastPrice.saleTime;
                    // With session flag 16 and a price unit index above 0, the summary also shows
                    // the price per first unit, computed as selectPrice divided by unitRatio. For
                    // example, 24 per case with a ratio of 12 gives 2 per first unit.
                    if (UserSession.getInstance().hasPaiFaFlag(16) && productLastPrice.priceUnitIndex > 0) {
                        String firstPrice = NumberFormatUtils.formatDecimal(DoubleUtils.divide2(productLastPrice.selectPrice, productLastPrice.unitRatio), priceDecimals);
                        String firstUnitName = productExtend.product.unitList.get(0).unitName;
                        string = String.format(context.getString(R.string.last_text_2),
                            NumberFormatUtils.formatDecimal(productLastPrice.selectPrice, priceDecimals),
                            TextUtils.isEmpty(productLastPrice.priceUnitName) ? "" : String.format("/%s", productLastPrice.priceUnitName),
                            firstPrice, firstUnitName,
                            NumberFormatUtils.formatDecimal(productLastPrice.unitQuantity, quantityDecimals), TextUtils.isEmpty(productLastPrice.unitName) ? "" : productLastPrice.unitName, quantityString);
                    } else {
                        string = String.format(context.getString(R.string.last_text),
                                NumberFormatUtils.formatDecimal(productLastPrice.selectPrice, priceDecimals),
                                TextUtils.isEmpty(productLastPrice.priceUnitName) ? "" : String.format("/%s", productLastPrice.priceUnitName),
                                NumberFormatUtils.formatDecimal(productLastPrice.unitQuantity, quantityDecimals), TextUtils.isEmpty(productLastPrice.unitName) ? "" : productLastPrice.unitName, quantityString);

                    }
                }

                // Combines the last-time label, the date formatted as yyyy-MM-dd and the summary,
                // joined by a full-width comma.
                binding.tvLastText.setText(String.format("%s %s，%s",
                        context.getString(R.string.last_time1), DateUtils.formatTime(time, "yyyy-MM-dd"), string));
            } else {
                binding.llLastPrice.setVisibility(GONE);
            }
        } else if (source == 1) {
            StockOrderProductLastPrice stockOrderProductLastPrice = productExtend.stockOrderProductLastPrice;
            if (stockOrderProductLastPrice != null) {
                binding.llLastPrice.setVisibility(VISIBLE);
                // The stock source restyles the row with a blue background and blue text.
                binding.llLastPrice.setBackgroundResource(R.drawable.shape_e2ebff_round_1dp);
                binding.tvLastText.setTextColor(ContextCompat.getColor(context, R.color.kpBlue));
                String quantityString = ProductUtils.formatQuantity(stockOrderProductLastPrice.totalQuantity, productExtend.product, quantityDecimals);

                String string;
                long time;
                // The same 0x80 handling as the sale branch, but with a blue arrow; the fallback
                // date is lastStockTime.
                if ((productExtend.product.productStatus & 0x80L) != 0) {
                    binding.ivLastArrow.setVisibility(VISIBLE);
                    binding.ivLastArrow.setImageResource(R.mipmap.right_arrow_icon_blue);
                    binding.llLastPrice.setOnClickListener(v -> openStockLastPriceDialog(productExtend, source, priceDecimals, quantityDecimals, v));

                    string = String.format(context.getString(R.string.last_text1), quantityString);

                    if (stockOrderProductLastPrice.skuSales.isEmpty()) {
                        time = stockOrderProductLastPrice.lastStockTime;
                    } else {
                        time = stockOrderProductLastPrice.skuSales.get(0).lastPriceTime;
                    }
                } else {
                    binding.ivLastArrow.setVisibility(GONE);
                    time = stockOrderProductLastPrice.lastStockTime;
                    // Product authority 32 decides whether the last price appears; without it,
                    // last_text2 shows only the quantity and unit.
                    if (AuthorityChecker.hasProductAuthority(32L)) {
                        string = String.format(context.getString(R.string.last_text),
                                NumberFormatUtils.formatDecimal(stockOrderProductLastPrice.price, priceDecimals),
                                TextUtils.isEmpty(stockOrderProductLastPrice.priceUnitName) ? "" : String.format("/%s",
                                        stockOrderProductLastPrice.priceUnitName),
                                NumberFormatUtils.formatDecimal(stockOrderProductLastPrice.lastUnitQuantity, quantityDecimals), TextUtils.isEmpty(stockOrderProductLastPrice.lastUnitName) ? "" : stockOrderProductLastPrice.lastUnitName,
                                quantityString);
                    } else {
                        string = String.format(context.getString(R.string.last_text2),
                                NumberFormatUtils.formatDecimal(stockOrderProductLastPrice.lastUnitQuantity, quantityDecimals), TextUtils.isEmpty(stockOrderProductLastPrice.lastUnitName) ? "" : stockOrderProductLastPrice.lastUnitName,
                                quantityString);
                    }
                }
                binding.tvLastText.setText(String.format("%s %s，%s",
                        context.getString(R.string.last_time1), DateUtils.formatTime(time, "yyyy-MM-dd"), string));
            } else {
                binding.llLastPrice.setVisibility(GONE);
            }

        }
    }

    /**
     * Replaces the price and unit texts with the caller's strings and sets the type label to the
     * last_price resource.
     */
    public void setPriceText(String price, String unit) {
        binding.tvPrice.setText(price);
        binding.tvPriceUnit.setText(unit);
        binding.tvPriceType.setText(R.string.last_price);
    }

    /**
     * 设置单价
     */
    public Product.Unit.Price setUnitPrice(Product.Unit defaultUnit, double unitAvgRatio, int priceTypeIndex, int priceDecimals) {
        // A zero ratio is treated as 1 so the price is not multiplied to zero. Reads the product
        // field, so bindProduct must have run first.
        if (unitAvgRatio == 0) {
            unitAvgRatio = 1;
        }
        Product.Unit.Price price = null;
        // A missing price list or an index past its end leaves price null, which is displayed as
        // 0.
        if (defaultUnit.priceList != null && defaultUnit.priceList.size() > priceTypeIndex) {
            price = defaultUnit.priceList.get(priceTypeIndex);
        }
        // Without status bit 0x80 the price is multiplied by the ratio, so 5 with a ratio of 12
        // shows 60. With the bit set and differing bounds, both min and max are scaled: min 5 and
        // max 8 with ratio 2 give 10~16 after the currency symbol, formatted to priceDecimals.
        if ((product.productStatus & 0x80L) == 0) {
            double pri = price == null ? 0 : DoubleUtils.multiply2(price.price, unitAvgRatio);
            String str = NumberFormatUtils.formatWithCurrency(pri, priceDecimals);
            binding.tvPrice.setText(str);
        } else {
            if (price != null) {
                String priceRangeStr;
                if (price.minPrice == price.maxPrice) {
                    priceRangeStr = NumberFormatUtils.formatWithCurrency(DoubleUtils.multiply2(price.minPrice, unitAvgRatio), priceDecimals);
                } else {
                    priceRangeStr = String.format("%s%s~%s", LocaleUtils.getCurrencySymbol(), NumberFormatUtils.formatDecimal(
                            DoubleUtils.multiply2(price.minPrice, unitAvgRatio), priceDecimals), NumberFormatUtils.formatDecimal(
                            DoubleUtils.multiply2(price.maxPrice, unitAvgRatio), priceDecimals));
                }
                binding.tvPrice.setText(priceRangeStr);
            } else {
                binding.tvPrice.setText(NumberFormatUtils.formatWithCurrency(0, 0));
            }
        }

        // An empty unit name gives no suffix; otherwise "/" and the name are shown. The returned
        // Price, or null, lets setPriceType read its name.
        binding.tvPriceUnit.setText(TextUtils.isEmpty(defaultUnit.unitName) ? "" : String.format("/%s", defaultUnit.unitName));
        return price;
    }

    /**
     * Lets callers rerun the price and price-type label logic of setPriceType with another unit.
     */
    public void updatePriceType(Product.Unit defaultUnit, int priceDecimals) {
        setPriceType(defaultUnit, priceDecimals);
    }

    /**
     * @param mode          0:销售 1：进货
     * @param priceDecimals 价格位数
     */
    public void bindProduct(Product product, int mode, int priceDecimals, int comboIndex) {
        // Status 64 marks a combo; the special badge needs status 1024 and is limited to modes 0
        // and 2.
        this.comboIndex = comboIndex;
        boolean isCombo = product.checkProductStatus(64);
        boolean isSpecial = false;

        isSpecial = (mode == 0 || mode == 2) && product.checkProductStatus(1024);

        if (isCombo) {
            binding.tvCombo.setVisibility(VISIBLE);
            binding.llComboDetail.setVisibility(VISIBLE);
            binding.line.setVisibility(INVISIBLE);
        } else {
            binding.tvCombo.setVisibility(GONE);
            binding.llComboDetail.setVisibility(GONE);
        }
        binding.tvSpecial.setVisibility(isSpecial ? VISIBLE : GONE);
        // setTitle stores the product here, so it must precede showMoqHint, setPriceType,
        // setUnitPrice and setImageUrl below.
        setTitle(product, mode, isCombo, isSpecial);
        binding.tvProductAttr.setText(ProductUtils.getAttrText(product));

        boolean hasRemark = !TextUtils.isEmpty(product.productRemark);
        // The remark shows only when it is non-empty and product authority 512 is held; this
        // decision also overrides the divider visibility set for combos above.
        if (hasRemark && AuthorityChecker.hasProductAuthority(512L)) {
            binding.line.setVisibility(VISIBLE);
            binding.tvRemark.setVisibility(VISIBLE);
            binding.tvRemark.setText(String.format("%s: %s", getContext().getString(R.string.remark), product.productRemark));
        } else {
            binding.line.setVisibility(INVISIBLE);
            binding.tvRemark.setVisibility(GONE);
        }
        String unitRelation = ProductUtils.buildUnitRelationText(product);
        binding.tvUnitRatio.setText(unitRelation);

        binding.tvUnitRatio.setVisibility(TextUtils.isEmpty(unitRelation) ? GONE : VISIBLE);
        // All price rows start hidden, and each mode turns back on only what it needs.
        binding.llPrice.setVisibility(GONE);
        binding.llAgentPrice.setVisibility(GONE);
        binding.llContainerPrice.setVisibility(GONE);
        switch (mode) {
            case 0:
                // Sale mode: MOQ hint, attributes capped at 2 lines, and either agent prices or
                // the ordinary price in red. The ordinary price uses the unit at index 1 of
                // getDefaultUnitIndexes.
                showMoqHint();

                binding.tvProductAttr.setMaxLines(2);
                if (agentPriceMode) {
                    setAgentPrice(product);
                    binding.llAgentPrice.setVisibility(VISIBLE);
                } else {
                    int[] defaultUnitIndexes = ProductUtils.getDefaultUnitIndexes(product);
                    setPriceType(product.unitList.get(defaultUnitIndexes[1]), priceDecimals);
                    binding.llPrice.setVisibility(VISIBLE);
                    binding.tvPriceType.setVisibility(VISIBLE);
                    int color = ContextCompat.getColor(getContext(), R.color.kpRedColor);
                    binding.tvPrice.setTextColor(color);
                    binding.tvPriceUnit.setTextColor(color);
                }
                // The offline badge shows when the corp has cloud enabled and status bit 1 is
                // clear; modes 2 and 4 repeat this rule.
                binding.tvOffLine.setVisibility(StoreDataUtils.getCorpRead().isHasCloud() && (product.productStatus & 1L) == 0 ? VISIBLE : GONE);
                break;
            case 1:
                // Purchase mode shows cost instead of sale price, in blue, with the supplier link
                // visible.
                if (agentPriceMode) {
                    binding.llAgentPrice.setVisibility(VISIBLE);
                } else {
                    binding.llPrice.setVisibility(VISIBLE);
                }
                binding.tvLookSupplier.setVisibility(VISIBLE);
                boolean costByUnit = false;
                Product.Unit defaultUnit = product.unitList.get(0);
                //购进价为产品中的成本指
                if (StoreDataUtils.getCorpSettingRead().getCostCalculationType() == 4) {
                    costByUnit = true;
                }
                double costPrice;
                if ((product.productStatus & 0x80L) == 0) {
                    costPrice = costByUnit ? defaultUnit.purchasePrice : product.productCostPrice;
                    binding.tvPrice.setText(NumberFormatUtils.formatWithCurrency(costPrice, priceDecimals));
                } else {
                    binding.tvPrice.setText(defaultUnit.getCostRange(costByUnit, priceDecimals));
                }
                binding.tvPriceUnit.setText(TextUtils.isEmpty(defaultUnit.unitName) ? "" : String.format("/%s", defaultUnit.unitName));
                int color = ContextCompat.getColor(getContext(), R.color.kpBlue);

                binding.tvPrice.setTextColor(color);
                binding.tvPriceUnit.setTextColor(color);
                //没有权限或模块未开启时不展示
                if (!(AuthorityChecker.hasProductAuthority(32L) && moduleFlagChecker.isModule2Enabled())) {
                    binding.llPrice.setVisibility(GONE);
                    binding.llAgentPrice.setVisibility(GONE);
                    binding.tvUnitRatio.setVisibility(VISIBLE);
                }
                break;
            case 2:
                // MOQ hint, no prices, no last-price row, and attributes allowed up to 99 lines.
                showMoqHint();
                binding.llLastPrice.setVisibility(GONE);
                binding.tvProductAttr.setMaxLines(99);
                binding.llPrice.setVisibility(GONE);
                binding.llAgentPrice.setVisibility(GONE);
                binding.tvUnitRatio.setVisibility(VISIBLE);
                binding.tvOffLine.setVisibility(StoreDataUtils.getCorpRead().isHasCloud() && (product.productStatus & 1L) == 0 ? VISIBLE : GONE);
                break;
            case 3:
                binding.llPrice.setVisibility(GONE);
                binding.llAgentPrice.setVisibility(GONE);
                binding.tvUnitRatio.setVisibility(VISIBLE);
                break;
            case 4:
                // Both price rows are shown, using price-type index getDefaultPriceTypeIndex and a
                // ratio of 1.0.
                binding.tvProductAttr.setMaxLines(2);
                binding.llPrice.setVisibility(VISIBLE);
                binding.llAgentPrice.setVisibility(VISIBLE);
                // An out-of-range default unit index falls back to 0; for example, index 3 with 2
                // units uses unit 0.
                int unitIndex = product.productDefaultUnitIndex < product.unitList.size() ? product.productDefaultUnitIndex : 0;
                Product.Unit unit = product.unitList.get(unitIndex);
                binding.tvOffLine.setVisibility(StoreDataUtils.getCorpRead().isHasCloud() && (product.productStatus & 1L) == 0 ?
                        VISIBLE : GONE);
                setUnitPrice(unit, 1.0, ProductUtils.getDefaultPriceTypeIndex(), priceDecimals);
                color = ContextCompat.getColor(getContext(), R.color.kpBlue);
                binding.tvPrice.setTextColor(color);
                binding.tvPriceUnit.setTextColor(color);
                break;
            case 5:
                binding.llPrice.setVisibility(GONE);
                binding.llAgentPrice.setVisibility(GONE);
                // A hidden unit-relation row is made INVISIBLE instead of GONE, so it still takes
                // up its space.
                if (binding.tvUnitRatio.getVisibility() == GONE) {
                    binding.tvUnitRatio.setVisibility(INVISIBLE);
                }
                break;

            default:
                break;
        }
        // The video icon appears whenever the product has a non-empty video value.
        binding.ivVideo.setVisibility(TextUtils.isEmpty(product.video) ? GONE : VISIBLE);
        //商城的商品需要展示商城的logo
        if (product.checkProductStatus(2048)) {
            binding.ivJointMallIcon.setVisibility(VISIBLE);
            binding.vJointMallBorder.setVisibility(VISIBLE);
        } else {
            binding.ivJointMallIcon.setVisibility(GONE);
            binding.vJointMallBorder.setVisibility(GONE);
        }

        // A null url makes setImageUrl fall back to the product's first image.
        setImageUrl(null);
        // The sale-off badge is visible exactly when ProductAttrUtils reports the product as
        // sellable.
        binding.tvSaleOff.setVisibility(ProductAttrUtils.INSTANCE.isSellable(product) ? VISIBLE : GONE);
    }

    /**
     * 展示商品序号标签
     */
    public void setProductIndex(Integer productIndex) {
        // Null, zero or negative indexes hide the label.
        if (productIndex != null && productIndex > 0) {
            binding.tvProductIndex.setVisibility(VISIBLE);
            binding.tvProductIndex.setText(String.valueOf(productIndex));
        } else {
            binding.tvProductIndex.setVisibility(GONE);
        }
    }

    public void setImageUrl(String url) {
        // An empty url falls back to the bound product's first image, so this requires bindProduct
        // to have run; the image is loaded under the "product_img_small" key.
        if (TextUtils.isEmpty(url)) {
            url = product.getFirstImage();
        }
        ImageLoader2.getInstance().displayImage("product_img_small", url, binding.ivImage);
    }

    public void setProductExtend(ProductExtend productExtend) {
        // Reads status 128 from the extend's own product; only setAgentPrice uses the result, so
        // this must be called before bindProduct.
        showPriceRange = productExtend.product.checkProductStatus(128);
    }
}
