/*
 * Binds one product row of a list adapter from a ProductExtend. The int module picks which order
 * type the row serves, and with it which price, stock, button and quantity widgets are shown. init
 * must run before setData: it stores the adapter, the presenter, the display flags and the module,
 * and wires the AddSubView listeners. setData then fills the shared parts through setCommonView,
 * then either the plain price display or setOrderProductData when an order line (saleProduct,
 * stockOrderProduct or transferOrderProductEntity) matching the module is attached. Quantity edits
 * go through addOrder to OrderProductUtil and return through addOrderObserver, which updates
 * ProductListPresenter by adapter position.
 */
package com.cytatix.operator.biz.product.list.common;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.FlagUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.OrderProductUtil;
import com.cytatix.operator.utils.ProductAttrUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import app.core.OperatorConfig;
import image.ImageLoader2;
import logging.Logger;

public class BaseProductViewHolder extends BaseViewHolder {

    protected ImageView ivImage;
    protected TextView tvTitle, tvOrderQty, tvProductUnit, tvProductHint, tvSalesOff;
    protected NumberTextView tvPrice;
    protected ConstraintLayout root;
    protected ImageView ivCheck, ivVideo;
    protected AddSubView addSubView, addSubViewAux;
    /**
     * multiSpec and openAuxUnit are recomputed on every setData from the bound product. addOrder
     * and setOrderProductData read them later, so they always describe the product last bound.
     */
    protected boolean multiSpec, openAuxUnit;
    protected TextView tvStock, tvProductAttr, tvPriceSymbol, tvPriceType, tvLast, tvLastPriceType,
            tvAvailableStock, tvPriceChangeHint, tvNoHistorySales,
            tvCombo, tvSpecial, tvGift, tvAuxUnit, tvUploadingImager, tvJointMall, tvShippingType,
            tvLowestPriceSymbol, tvLowestPrice, tvLowestPriceTag;
    protected View vJointMallBorder;
    protected ImageView ivJointMallIcon;
    protected LinearLayout tvShare, tvDownload, llMultipleChoice, llTranErrorCorrection, tvEdit, tvCopy, tvSupplier,
            tvSameProductOrder, llPriceCompare, tvWechatShare, tvLabelPrint;
    /**
     * Set once in init and read by almost every branch below. The values tested here are 1, 2, 3,
     * 6, 7 and 10; any other value falls into the default branches.
     */
    protected int module;
    protected BaseQuickAdapter adapter;
    protected SwipeMenuLayout swipeLayout;
    protected TextView empty;
    protected OrderSettingBean orderSettingBean;
    protected LinearLayout llPriceChangeHint;
    protected int mQtyScale;
    protected int mMoneyScale;
    protected boolean showAddQtyView;
    protected boolean isSelectProduct;
    protected boolean isShowAvailable;
    protected boolean paiFaShoppCart;
    protected Context context;
    protected SwipeMenuLayout.SlideListener onSlideListener;
    protected ProductListPresenter productListPresenter;
    protected ProductExtend productExtend;
    /**
     * Last quantity for which updatePriceByQty ran. setData resets it to NaN when a different
     * ProductExtend is bound, and NaN never compares equal to any double, so the first repricing
     * after rebinding always runs.
     */
    private double tmpQtyBeforeShift = 0;
    /**
     * Read only in setData's module 10 branch, so setBarCode must be called before setData for a
     * scan to be taken into account.
     */
    private String barCode;

    /**
     * Shared result handler for every OrderProductUtil add call made from addOrder. When clear is
     * true, only the input that was edited (main or auxiliary unit, chosen by hasAux) is blanked
     * and nothing is sent to the presenter.
     */
    private final OrderProductUtil.ProductExtendCallback addOrderObserver = new OrderProductUtil.ProductExtendCallback() {
        @Override
        public void onResult(boolean clear, boolean hasAux, double newQty, ProductExtend result) {
            if (clear) {
                if (!hasAux) {
                    addSubView.showQty("");
                } else {
                    addSubViewAux.showQty("");
                }
            } else {
                // The row is tinted with color_FFFAF2 while it holds a non-zero quantity and turns
                // white again at zero. setOrderProductData uses the same tint for rows already on
                // an order.
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(newQty == 0 ? R.color.white : R.color.color_FFFAF2));
                // Modules 1 and 10 both write into the sale order through the presenter. Only
                // module 1 reprices by quantity first, and only module 10 echoes the new quantity
                // back into the input, formatted to mQtyScale (e.g. 2.5 with scale 2 shown through
                // formatDecimal).
                if (module == 1 || module == 10) {
                    if (module == 1) {
                        refreshPriceByQty(BaseProductViewHolder.this, result, newQty);
                    }
                    // The third argument tells the presenter whether the new quantity is zero.
                    // getAdapterPosition is read at callback time, so it reflects the row's
                    // current place in the adapter.
                    productListPresenter.updateSaleOrderProduct(getAdapterPosition(), result, newQty == 0, false);
                    if (module == 10) {
                        addSubView.showQty(NumberFormatUtils.formatDecimal(newQty, mQtyScale));
                    }
                } else if (module == 2) {
                    productListPresenter.updateStockOrderProduct(getAdapterPosition(), result);
                } else if (module == 3) {
                    productListPresenter.updateTransferOrderProduct(getAdapterPosition(), result);
                }
            }
        }
    };

    /**
     * 根据数量刷新价格
     */
    static void refreshPriceByQty(BaseProductViewHolder holder, ProductExtend extend, double newQty) {
        // Static entry point so that callers holding only a holder reference can reach the private
        // quantity-based repricing.
        holder.updatePriceByQty(extend, newQty);
    }

    /**
     * bindView runs before bindListener because the listeners attach to the views it finds. A
     * subclass overriding bindView runs it from this super constructor, before the subclass's own
     * field initializers have run.
     */
    public BaseProductViewHolder(View itemView) {
        super(itemView);
        bindView(itemView);
        bindListener();
    }

    /**
     * findViewById returns null for ids missing from the inflated layout. bindListener checks each
     * click target for null, but setData and setCommonView use most of these views directly, so
     * any layout used with this holder must contain them.
     */
    protected void bindView(View itemView) {
        ivImage = itemView.findViewById(R.id.iv_image);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvPrice = itemView.findViewById(R.id.tv_price);
        tvOrderQty = itemView.findViewById(R.id.tv_order_qty);
        root = itemView.findViewById(R.id.root);
        ivCheck = itemView.findViewById(R.id.iv_multiple);
        addSubView = itemView.findViewById(R.id.add_sub_view);
        addSubViewAux = itemView.findViewById(R.id.add_sub_view_aux);
        ivVideo = itemView.findViewById(R.id.iv_video);
        tvProductHint = itemView.findViewById(R.id.tv_store_offline);
        tvSalesOff = itemView.findViewById(R.id.tv_sales_off);
        tvProductUnit = itemView.findViewById(R.id.tv_product_unit);
        tvStock = itemView.findViewById(R.id.tv_stock);
        tvProductAttr = itemView.findViewById(R.id.tv_product_attr);
        tvPriceSymbol = itemView.findViewById(R.id.tv_price_symbol);
        tvPriceType = itemView.findViewById(R.id.tv_price_type);
        tvLast = itemView.findViewById(R.id.tv_last);
        tvLastPriceType = itemView.findViewById(R.id.tv_last_price_type);
        tvAvailableStock = itemView.findViewById(R.id.tv_available_stock);
        tvPriceChangeHint = itemView.findViewById(R.id.tv_price_change_hint);
        llPriceChangeHint = itemView.findViewById(R.id.ll_price_change_hint);
        tvCombo = itemView.findViewById(R.id.tv_combo);
        tvSpecial = itemView.findViewById(R.id.tv_special);
        tvGift = itemView.findViewById(R.id.tv_gift);
        tvAuxUnit = itemView.findViewById(R.id.tv_aux_unit);
        vJointMallBorder = itemView.findViewById(R.id.v_joint_mall_border);
        ivJointMallIcon = itemView.findViewById(R.id.iv_joint_mall_icon);
        tvJointMall = itemView.findViewById(R.id.tv_joint_mall);
        tvUploadingImager = itemView.findViewById(R.id.tv_uploading_imager);

        tvShare = itemView.findViewById(R.id.tv_share);
        tvDownload = itemView.findViewById(R.id.tv_download);
        tvWechatShare = itemView.findViewById(R.id.tv_wechat_share);
        tvCopy = itemView.findViewById(R.id.tv_copy);
        tvSupplier = itemView.findViewById(R.id.tv_supplier);
        tvEdit = itemView.findViewById(R.id.tv_edit);
        tvLabelPrint = itemView.findViewById(R.id.tv_label_print);
        tvSameProductOrder = itemView.findViewById(R.id.tv_same_product_order);
        llMultipleChoice = itemView.findViewById(R.id.ll_multiple_choice);
        llTranErrorCorrection = itemView.findViewById(R.id.tv_tran_error_correction);
        empty = itemView.findViewById(R.id.empty);
        swipeLayout = itemView.findViewById(R.id.swipe_layout);
        tvShippingType = itemView.findViewById(R.id.tv_shipping_type);
        llPriceCompare = itemView.findViewById(R.id.ll_price_compare);
        tvNoHistorySales = itemView.findViewById(R.id.tv_no_history_sales);
        tvLowestPriceSymbol = itemView.findViewById(R.id.tv_lowest_price_symbol);
        tvLowestPrice = itemView.findViewById(R.id.tv_lowest_price);
        tvLowestPriceTag = itemView.findViewById(R.id.tv_lowest_price_tag);
    }

    /**
     * Every action button and the root share onViewClicked; the adapter's item click listener
     * tells them apart by the view it receives.
     */
    private void bindListener() {
        if (tvShare != null) {
            tvShare.setOnClickListener(this::onViewClicked);
        }
        if (tvDownload != null) {
            tvDownload.setOnClickListener(this::onViewClicked);
        }
        if (tvWechatShare != null) {
            tvWechatShare.setOnClickListener(this::onViewClicked);
        }
        if (tvEdit != null) {
            tvEdit.setOnClickListener(this::onViewClicked);
        }
        if (tvSameProductOrder != null) {
            tvSameProductOrder.setOnClickListener(this::onViewClicked);
        }
        if (tvCopy != null) {
            tvCopy.setOnClickListener(this::onViewClicked);
        }
        if (root != null) {
            root.setOnClickListener(this::onViewClicked);
        }
        if (tvLabelPrint != null) {
            tvLabelPrint.setOnClickListener(this::onViewClicked);
        }
        if (llMultipleChoice != null) {
            llMultipleChoice.setOnClickListener(this::onViewClicked);
        }
        if (llTranErrorCorrection != null) {
            llTranErrorCorrection.setOnClickListener(this::onViewClicked);
        }
        if (tvSupplier != null) {
            tvSupplier.setOnClickListener(this::onViewClicked);
        }
        // The external onSlideListener is looked up when each swipe event fires, not when it is
        // registered here, so setOnSlideListener may be called after construction.
        if (swipeLayout != null) {
            //侧滑事件转发给外部监听
            swipeLayout.setOnSlideListener(new SwipeMenuLayout.SlideListener() {
                @Override
                public void close() {
                    if (onSlideListener != null) {
                        onSlideListener.close();
                    }
                }

                @Override
                public void open() {
                    if (onSlideListener != null) {
                        onSlideListener.open();
                    }
                }
            });
        }
    }

    /**
     * Formats the searched-warehouse stock with the product's units at mQtyScale. Any exception is
     * logged and the row shows "err" instead of failing the whole bind.
     */
    protected String getStock(Product product) {
        try {
            return ProductUtils.formatQuantity(product.searchWarehouseStock, product, mQtyScale);
        } catch (Exception e) {
            Logger.logThrowable(e);
            return "err";
        }
    }

    /**
     * Available stock is searched stock minus locked stock, e.g. 10 in stock with 3 locked gives
     * 7, formatted through the same unit-aware ProductUtils call as getStock.
     */
    private String getAvailableStock(Product product) {
        return ProductUtils.formatQuantity(product.searchWarehouseStock - product.productLockStock, product, mQtyScale);
    }

    /**
     * Auxiliary available stock comes from the product itself and is only number-formatted,
     * without unit conversion.
     */
    private String getAvailableAuxiliaryStock(Product product) {
        return NumberFormatUtils.formatDecimal(product.getAvailableAuxStock(), mQtyScale);
    }

    /**
     * Must run before setData, since setData reads orderSettingBean, module and showAddQtyView,
     * and addOrder needs the presenter. The order settings are read once here, so later changes to
     * them reach this holder only through another init.
     */
    public void init(BaseQuickAdapter adapter, ProductListPresenter productListPresenter, boolean showAddQtyView, boolean isSelectProduct, boolean paiFaShoppCart, int module) {
        //初始化
        this.productListPresenter = productListPresenter;
        this.showAddQtyView = showAddQtyView;
        this.isSelectProduct = isSelectProduct;
        this.paiFaShoppCart = paiFaShoppCart;
        this.module = module;
        this.adapter = adapter;
        orderSettingBean = BasicDataManager.getOrderSetting();

        // The main input always reports through addOrder. The auxiliary input is wired only when
        // StoreDataUtils.hasAuxiliaryUnit(null) is true; otherwise its changes reach nothing.
        addSubView.setListener(num -> addOrder(num, false));
        if (StoreDataUtils.hasAuxiliaryUnit(null)) {
            addSubViewAux.setListener(num -> addOrder(num, true));
            if (module == 3) {
                addSubViewAux.setAllowNegative(false);
            }
        }
        // Module 3 forbids negative quantities on both inputs. setData applies the same rule to
        // the main input for module 10.
        if (module == 3) {
            addSubView.setAllowNegative(false);
        }
        // The available-stock line can appear only in modules 6 and 1, and only while the
        // preference isAvailableStock1Enabled is on. setCommonView and setOrderProductData both
        // read this flag.
        isShowAvailable = DIProvider.getPreferenceHelper().isAvailableStock1Enabled() && (this.module == 6 || this.module == 1);
    }

    private void addOrder(double num, boolean isAux) {
        // A multi-spec product is not edited inline: the tap becomes a root click, which reaches
        // the adapter's item click listener through onViewClicked.
        if (multiSpec) {
            root.performClick();
        } else {
            // In module 3, a product with batchStatus bit 1 set rejects inline edits. The input is
            // put back to the quantities already on the transfer line (or blank if there is none),
            // then a root click is fired, so no change reaches OrderProductUtil.
            if (module == 3 && (productExtend.product.batchStatus & 1L) != 0) {
                if (productExtend.transferOrderProductEntity != null) {
                    addSubView.showQty(NumberFormatUtils.formatDecimal(productExtend.transferOrderProductEntity.quantity, mQtyScale));
                    if (isAux) {
                        addSubViewAux.showQty(NumberFormatUtils.formatDecimal(productExtend.transferOrderProductEntity.auxiliaryQuantity, mQtyScale));
                    }
                } else {
                    addSubView.showQty("");
                    if (isAux) {
                        addSubViewAux.showQty("");
                    }
                }
                root.performClick();
            } else if (module == 1 || module == 10) {
                //添加产品时都需要根据现存量进行判断
                if (!isAux) {
                    // Only main-unit edits in modules 1 and 10 are limited by stock. The unit used
                    // is the first detail's unitIndex when a sale line exists, otherwise the
                    // product's default unit. checkStockLimit receives the already delivered
                    // quantity and productStock and returns the quantity actually added.
                    int selectUnitIndex = productExtend.product.productDefaultUnitIndex;
                    SaleOrderData.Detail orderDetail = null;
                    if (productExtend.saleProduct != null) {
                        // details.get(0) requires an attached sale line to have at least one
                        // detail; an empty list throws here.
                        orderDetail = productExtend.saleProduct.details.get(0);
                        selectUnitIndex = orderDetail.unitIndex;
                    }
                    double currStock = OrderProductUtil.getExtendDeliveredQuantity(productExtend, orderDetail);
                    num = ProductUtils.checkStockLimit(
                            num, currStock, productExtend.product.productStock, productExtend.product.unitList.get(selectUnitIndex)
                    );
                }
                OrderProductUtil.addSaleProductNoBarcode(productExtend, orderSettingBean, num, isAux, addOrderObserver);
            } else if (module == 2) {
                // In module 2, a main-unit edit may not move the quantity inside the already
                // received quantity. With productRealQuantity 5, entering 3 is rejected; with -5,
                // entering -3 is rejected. A zero received quantity or an auxiliary edit skips
                // this check.
                if (!isAux && productExtend.stockOrderProduct != null && productExtend.stockOrderProduct.productRealQuantity != 0
                        && ((productExtend.stockOrderProduct.productRealQuantity > 0 && num < productExtend.stockOrderProduct.productRealQuantity)
                        || (productExtend.stockOrderProduct.productRealQuantity < 0 && num > productExtend.stockOrderProduct.productRealQuantity))) {
                    ToastUtils.showShort(context.getString(R.string.edit_shopping_cart_product_error2,
                            NumberFormatUtils.formatDecimal(Double.valueOf(productExtend.stockOrderProduct.productRealQuantity), mQtyScale)));
                    // After the toast, the input is restored to the line's current priceQuantity
                    // and the edit is dropped without calling OrderProductUtil.
                    addSubView.showQty(NumberFormatUtils.formatDecimal(productExtend.stockOrderProduct.priceQuantity, mQtyScale));
                    return;
                }
                OrderProductUtil.addStockProduct(productExtend, orderSettingBean, num, isAux, addOrderObserver);
            } else {
                // Every remaining case ends here, including module 3 without the batch bit and any
                // module not listed above.
                OrderProductUtil.addTransferProduct(productExtend, orderSettingBean, num, isAux, addOrderObserver);
            }
        }
    }

    /**
     * Stored until the next setData; it is never cleared here, so a value stays in effect for
     * later bindings of this holder.
     */
    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setData(ProductExtend productExtend, String keyword, int mMoneyScale, int mQtyScale) {
        // Compared by reference: rebinding the same ProductExtend instance keeps the last priced
        // quantity, while a different instance forces the next repricing to run.
        if (this.productExtend != productExtend) {
            tmpQtyBeforeShift = Double.NaN;
        }
        this.productExtend = productExtend;
        context = itemView.getContext();
        Product product = productExtend.product;
        this.mQtyScale = mQtyScale;
        this.mMoneyScale = mMoneyScale;
        // With no product, the method returns after storing the scales, and the views keep what
        // the previous binding showed.
        if (product == null) return;
        //没有仓库时，库存全部显示为0
        if (DIProvider.getStockManager().getSyncManager().countWarehouses(true) == 0) {
            // When no warehouses are counted, the stock fields are zeroed on the product object
            // itself, so every later reader of this product also sees zero stock.
            product.productLockStock = 0D;
            product.searchWarehouseStock = 0D;
        }
        // Status bits are read once here: 4 sets multiSpec, 128 is the combined-package check for
        // pricing, and 1024 marks special pricing. setCommonView tests its own bits for the
        // badges.
        openAuxUnit = StoreDataUtils.hasAuxiliaryUnit(productExtend.product);
        multiSpec = product.checkProductStatus(4);
        boolean combinedPackageStatus = product.checkProductStatus(128);
        boolean special = product.checkProductStatus(1024);
        // setCommonView runs first because it resets the quantity inputs, gift label and auxiliary
        // views to hidden. The code below shows them again only when needed, so reversing the
        // order would hide them.
        setCommonView(product, productExtend.saleProduct, keyword);

        //-----------------------------  单位规格和价格显示  ---------------------------------
        if (showAddQtyView) {
            // Default step quantity depends on the module: module 1 uses getNoneZeroDefaultQty for
            // the product, module 10 uses defaultOutBoundQty, and every other module uses
            // defaultStockQty. The last setQtyParams flag is false only in module 1.
            double qty = module == 1 ? orderSettingBean.getNoneZeroDefaultQty(product) : orderSettingBean.defaultStockQty;
            if (module == 10) {
                qty = orderSettingBean.defaultOutBoundQty;
            }
            addSubView.setVisibility(View.VISIBLE);
            addSubView.setQtyParams(qty, mQtyScale, multiSpec, module != 1);
            if (openAuxUnit) {
                addSubViewAux.setQtyParams(1, mQtyScale, multiSpec, false);
                addSubViewAux.setGrayStyle();
            } else {
                tvAuxUnit.setVisibility(View.GONE);
                addSubViewAux.setVisibility(View.GONE);
            }

        }
        // Spec mode is on only for a multi-spec product with no order line of any kind attached;
        // setOrderProductData turns it off again for rows on an order.
        addSubView.setSpecMode(multiSpec && productExtend.saleProduct == null && productExtend.stockOrderProduct == null && productExtend.transferOrderProductEntity == null);
        //-----------------  价格显示  ---------------------------------
        boolean showLastPrice = orderSettingBean.useLastPrice && !special;
        // && binds tighter than ||, so this means one of three cases: a sale line in modules 1 or
        // 10, a stock line in module 2, or a transfer line in module 3.
        boolean hasOrderData = (module == 1 || module == 10) && productExtend.saleProduct != null || module == 2 && productExtend.stockOrderProduct != null || module == 3 && productExtend.transferOrderProductEntity != null;
        if (!hasOrderData) {
            //最近价格的单位大于默认单位时不使用最近价格
            if (FlagUtils.hasFlag(StoreDataUtils.getProductSettingRead().getProductFlagExtend(), 4) && showLastPrice
                    && productExtend.productLastPrice != null && productExtend.productLastPrice.priceUnitIndex > product.productDefaultUnitIndex) {
                showLastPrice = false;
            }
            Boolean lastCostGreaterEqual = null;
            // In module 1, when lastPriceOverCost is set, a changed last cost hides the last
            // price. The result is kept in lastCostGreaterEqual so the price-change hint below can
            // reuse it instead of computing it again.
            if (!combinedPackageStatus && module == 1 && showLastPrice && orderSettingBean.lastPriceOverCost) {
                lastCostGreaterEqual = ProductUtils.isLastCostChanged(productExtend);
                showLastPrice = !lastCostGreaterEqual;
            }
            // The pair carries the price text first and the unit text second, and feeds tvPrice
            // and tvProductUnit below.
            Pair<String, String> price = ProductUtils.buildPriceDisplay(productExtend, showLastPrice, mMoneyScale, module);
            if (module == 2) { //进货单
                if (productExtend.stockOrderProductLastPrice != null && orderSettingBean.useStockLastPrice) {
                    tvPriceType.setText(String.format("%s:", context.getString(R.string.last_time)));
                } else {
                    // The purchase label reads "last time" when a last stock price exists and
                    // useStockLastPrice is on. Otherwise cost calculation type 4 selects the
                    // buying-price label, and any other type selects the cost label.
                    boolean isChildPrice = StoreDataUtils.getCorpSettingRead().getCostCalculationType() == 4;
                    tvPriceType.setText(String.format("%s:", context.getString(isChildPrice ? R.string.print_buying_price : R.string.cost)));
                }
            } else if (module == 3) {
                tvPriceSymbol.setText("");
            }
            tvPrice.setText(price.first);
            tvProductUnit.setText(price.second);

            //------------------  未加入单据的商品 恢复初始状态 -------------------------------
            addSubView.showQty("");
            addSubViewAux.showQty("");
            tvGift.setVisibility(View.GONE);
            tvAuxUnit.setVisibility(View.GONE);
            addSubViewAux.setVisibility(View.GONE);
            if (module == 1) {
                // supplyPriceChange takes precedence and shows the supply text. Otherwise, with
                // the last price shown and the product not a combined package, the cached or
                // freshly computed cost comparison decides whether "price changed" appears.
                boolean showPriceChange = product.supplyPriceChange;
                if (!showPriceChange) {
                    boolean needCompare = !combinedPackageStatus && showLastPrice;
                    if (needCompare) {
                        if (lastCostGreaterEqual == null) {
                            lastCostGreaterEqual = ProductUtils.isLastCostChanged(productExtend);
                        }
                        showPriceChange = lastCostGreaterEqual != null && lastCostGreaterEqual;
                    }
                    if (showPriceChange) {
                        tvPriceChangeHint.setText(R.string.price_change);
                    }
                } else {
                    tvPriceChangeHint.setText(R.string.supply_price_change);
                }
                llPriceChangeHint.setVisibility(showPriceChange ? View.VISIBLE : View.GONE);
            }
        } else {
            //如果单据列表中的商品显示的数据
            setOrderProductData(productExtend);
        }

        //------------------ 最近购买  ---------------------------------
        if (module == 1 && productExtend.productLastPrice != null) {
            // Module 1 with a last sale shows its date as yyyy-MM-dd. The last-price label appears
            // only when no sale line is attached and the last price was actually used for display.
            tvLast.setVisibility(View.VISIBLE);
            tvLast.setText(String.format(context.getString(R.string.last_qty_formrt2),
                    DateUtils.formatTime(productExtend.productLastPrice.saleTime, "yyyy-MM-dd")));
            tvLastPriceType.setVisibility(productExtend.saleProduct == null && showLastPrice ? View.VISIBLE : View.GONE);
        } else {
            tvLast.setVisibility(isSelectProduct ? View.INVISIBLE : View.GONE);
            tvLast.setVisibility(View.GONE);
            tvLastPriceType.setVisibility(View.GONE);
        }
        //上传中提示
        if (AppManager.getInstance().getFileManager().hasPendingFiles()) {
            // The image list is scanned only while the file manager reports pending uploads, and
            // the scan stops at the first pending image.
            boolean show = false;
            for (String img : product.imageList) {
                if (AppManager.getInstance().getFileManager().isPendingFile(img)) {
                    show = true;
                    break;
                }
            }
            tvUploadingImager.setVisibility(show ? View.VISIBLE : View.GONE);
        } else {
            tvUploadingImager.setVisibility(View.GONE);
        }

        // These settings are applied on every bind in module 10, and they override what init set
        // on a holder that earlier served another module.
        if (module == 10) {
            //出库单 不允许负数
            addSubView.setAllowNegative(false);
            addSubView.setNoneZero(false);

            // Only a single-spec product already on the outbound order with the input shown gets
            // its total quantity echoed into the input.
            if (!multiSpec && showAddQtyView && productExtend.saleProduct != null) {
                addSubView.showQty(NumberFormatUtils.formatDecimal(productExtend.saleProduct.totalQty, mQtyScale));
                // 出库单扫描处理
                if (!TextUtils.isEmpty(barCode)) {
                    int[] defaultUnit = ProductUtils.getDefaultUnitIndexes(product);
                    int unitIndex = defaultUnit[0];
                    int barcodeIndex = defaultUnit[1];
                    // Units are searched in list order, and the search stops at the first unit
                    // holding a barcode equal to barCode. barcodeValue.equals requires every
                    // barcode value in the list to be non-null.
                    for (int i = 0; i < product.unitList.size(); i++) {
                        Product.Unit unit = product.unitList.get(i);
                        boolean isMatch = false;
                        for (int j = 0; j < unit.barcodeList.size(); j++) {
                            if (unit.barcodeList.get(j).barcodeValue.equals(barCode)) {
                                //出库单扫描条码
                                if (OperatorConfig.isOfflineMode() || (DIProvider.getStockManager().getSyncManager().getProductSettingCopy().productFlag & 0x800L) == 0 || barcodeIndex != i) {
                                    barcodeIndex = i;
                                }
                                isMatch = true;
                                break;
                            }
                        }
                        if (isMatch) {
                            break;
                        }
                    }
                }
                int[] defaultUnit = ProductUtils.getDefaultUnitIndexes(product);
                int unitIndex = defaultUnit[0];
                int barcodeIndex = defaultUnit[1];
                if (!TextUtils.isEmpty(barCode)) {
                    for (int i = 0; i < product.unitList.size(); i++) {
                        Product.Unit unit = product.unitList.get(i);
                        boolean isMatch = false;
                        for (int j = 0; j < unit.barcodeList.size(); j++) {
                            if (unit.barcodeList.get(j).barcodeValue.equals(barCode)) {
                                //出库单扫描条码
                                if (OperatorConfig.isOfflineMode() || (DIProvider.getStockManager().getSyncManager().getProductSettingCopy().productFlag & 0x800L) == 0 || barcodeIndex != i) {
                                    barcodeIndex = i;
                                }
                                isMatch = true;
                                break;
                            }
                        }
                        if (isMatch) {
                            break;
                        }
                    }
                }
            }
        }

        // The visibility set above is captured first so it can be restored. When isSellable
        // returns true, both inputs become INVISIBLE, keeping their space, and setCommonView shows
        // tvSalesOff for the same condition.
        int firstVisible = addSubView.getVisibility();
        int lastVisible = addSubViewAux.getVisibility();
        if (ProductAttrUtils.INSTANCE.isSellable(product)) {
            addSubView.setVisibility(View.INVISIBLE);
            addSubViewAux.setVisibility(View.INVISIBLE);
        } else {
            addSubView.setVisibility(firstVisible);
            addSubViewAux.setVisibility(lastVisible);
        }

    }

    /**
     * Re-applies only the order-line part of the row. It relies on module, the scales and
     * openAuxUnit from an earlier setData.
     */
    public void refreshPriceAndQty(ProductExtend productExtend) {
        setOrderProductData(productExtend);
    }

    //设置同款下单数据与公共数据
    protected void setCommonView(Product product, SaleOrderData item, String keyword) {
        // Prepares the parts every module shares (title, badges, stock, buttons, permissions) and
        // resets per-row state so that a recycled holder starts clean.
        tvPriceSymbol.setText(LocaleUtils.getCurrencySymbol());
        //组合包，特价商品，联合商品标识
        boolean combinedPackageStatus = product.checkProductStatus(64);
        // The special badge is shown only in modules 1 and 6; the combined-package badge here uses
        // status bit 64.
        boolean isShowSpecial = (module == 1 || module == 6)
                && product.checkProductStatus(1024);
        boolean jointMallProduct = product.checkProductStatus(2048);

        tvCombo.setVisibility(combinedPackageStatus ? View.VISIBLE : View.GONE);
        tvSpecial.setVisibility(isShowSpecial ? View.VISIBLE : View.GONE);

        // Only a joint-mall product outside module 2 with neither badge takes the plain-title
        // branch. Every other product goes through the span path, which applies no span when start
        // stays 0.
        if (combinedPackageStatus || isShowSpecial || !jointMallProduct || module == 2) {
            //商品名称前面拼接  组合包  特价
            StringBuilder text = new StringBuilder();
            // The badge labels plus padding are written in front of the name and painted
            // transparent, so the visible name begins after them. For example, combo label text of
            // 5 characters adds 8 with its three spaces, and the span covers 0 to 8. The
            // joint-mall spacer in module 2 is not counted in start.
            int start = 0;
            if (combinedPackageStatus) {
                String Text = tvCombo.getText().toString() + "   ";
                text.append(Text);
                start += Text.length();
            }
            if (isShowSpecial) {
                String Text = tvSpecial.getText().toString() + " ";
                text.append(Text);
                start += Text.length();
            }
            if (jointMallProduct && module == 2) {
                text.append(context.getString(R.string.space_space1));
            }
            text.append(product.productName);
            SpannableString ss = new SpannableString(text);
            if (start > 0)
                ss.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(ss);
        } else {
            tvTitle.setText(product.productName);
        }

        String spec = ProductUtils.getAttrText(product);
        tvProductAttr.setText(ProductUtils.getAttrText(product));
        tvProductAttr.setVisibility(TextUtils.isEmpty(spec) ? View.GONE : View.VISIBLE);
        //视频播放图标
        ivVideo.setVisibility(TextUtils.isEmpty(product.video) ? View.GONE : View.VISIBLE);

        // The offline/supply hint appears only when the quantity input is hidden, in modules 6 and
        // 1. It needs either status bit 1 clear on a cloud corporation, or supplyStatus.
        // supplyStatus also wins the text and colour choice.
        boolean showProductHint = !showAddQtyView && (
                (!product.checkProductStatus(1) && StoreDataUtils.getCorpRead().isHasCloud()) || product.supplyStatus
        );
        showProductHint = showProductHint && (module == 6 || module == 1);
        tvProductHint.setVisibility(showProductHint ? View.VISIBLE : View.GONE);
        if (showProductHint) {
            tvProductHint.setText(product.supplyStatus ? R.string.cancel_supply : R.string.store_offline1);
            tvProductHint.setBackgroundResource(product.supplyStatus ? R.color.kpRed : R.color.kpBlue);
        }
        //联合商品文案、图标、边框显示隐藏
        if (jointMallProduct) {
            // Modules 6 and 1 mark joint-mall products with the icon and border. Every other
            // module uses the text label instead.
            if (module != 6 && module != 1) {
                ivJointMallIcon.setVisibility(View.GONE);
                vJointMallBorder.setVisibility(View.GONE);
                tvJointMall.setVisibility(View.VISIBLE);
            } else {
                ivJointMallIcon.setVisibility(View.VISIBLE);
                vJointMallBorder.setVisibility(View.VISIBLE);
            }
        } else {
            tvJointMall.setVisibility(View.GONE);
            ivJointMallIcon.setVisibility(View.GONE);
            vJointMallBorder.setVisibility(View.GONE);
        }


        //------------------ 商品图片库存 -----------------
        String image = product.getFirstImage();
        // The image is loaded under the "product_img_small" key; the stock line is made visible
        // here whatever the module, and module 10 hides the available line further down.
        ImageLoader2.getInstance().displayImage("product_img_small", image, ivImage);
        tvStock.setVisibility(View.VISIBLE);
        tvAvailableStock.setVisibility(isShowAvailable ? View.VISIBLE : View.GONE);

        // With the module1 preference off, both stock lines stay visible but empty.
        if (!DIProvider.getPreferenceHelper().isModule1Enabled()) {
            tvStock.setText("");
            tvAvailableStock.setText("");
        } else {
            Context context = itemView.getContext();
            String realStockText = getStock(product);
            String availableText = getAvailableStock(product);
            String reallyStockAuxiliaryText = "";
            String availableAuxiliaryText = "";
            // With an auxiliary unit, each stock text gets a bracketed auxiliary part, e.g. 3 and
            // "box" give "(3box)". Otherwise an empty string fills that format slot.
            if (StoreDataUtils.hasAuxiliaryUnit(product)) {
                reallyStockAuxiliaryText = String.format("(%s%s)", NumberFormatUtils.formatDecimal(Double.valueOf(product.auxiliaryStock), mQtyScale), product.auxiliaryUnitName);
                availableAuxiliaryText = String.format("(%s%s)", getAvailableAuxiliaryStock(product), product.auxiliaryUnitName);
            }

            // A zero combineStock uses the reality format, and any other value uses the group
            // format.
            String formatStr = context.getString(product.combineStock == 0 ? R.string.reality_format : R.string.group_format);
            tvStock.setText(String.format(formatStr, realStockText, reallyStockAuxiliaryText));
            tvAvailableStock.setText(String.format(context.getString(R.string.available_format), availableText, availableAuxiliaryText));
        }
        // Text turns kpRed at zero or negative stock and stays grey above zero. The available line
        // applies the same test to stock minus locked stock, e.g. 5 - 5 = 0 is red.
        tvStock.setTextColor(ContextCompat.getColor(OperatorConfig.getInstance().getContext(),
                product.searchWarehouseStock > 0 ? R.color.color_7F7F7F : R.color.kpRed));
        tvAvailableStock.setTextColor(ContextCompat.getColor(OperatorConfig.getInstance().getContext(),
                (product.searchWarehouseStock - product.productLockStock) > 0 ? R.color.color_7F7F7F : R.color.kpRed));

        // Per-row reset: clears the quantity text, whitens the background and hides the check
        // mark, inputs and auxiliary unit. setData and setOrderProductData show them again when
        // the bound product needs them.
        tvOrderQty.setText("");
        tvLast.setText("");
        itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.white));
        ivCheck.setVisibility(View.GONE);
        addSubView.setVisibility(View.INVISIBLE);
        tvAuxUnit.setVisibility(View.GONE);
        addSubViewAux.setVisibility(View.GONE);

        // Without authority 32 in module 2, or 64 in module 1, the price views become INVISIBLE
        // but keep their layout space. Module 1 always hides tvPriceType here.
        if (module == 2) {
            //进货单价等权限
            AuthorityChecker.setVisibilityByAuthority(View.INVISIBLE, 32L,
                    tvPrice, tvPriceSymbol, tvProductUnit, tvPriceType);
        } else if (module == 1) {
            tvPriceType.setVisibility(View.GONE);
            //销售单据价格等权限
            AuthorityChecker.setVisibilityByAuthority(View.INVISIBLE, 64L,
                    tvPrice, tvPriceSymbol, tvProductUnit);
        }
        //关键字高亮 keyword
        EditTextUtils.highlightSubstringWithColor(tvTitle, keyword, R.color.kpBlue);
        // The keyword is highlighted after the title text is final, because a later setText on
        // tvTitle would replace the highlighted text.
        EditTextUtils.highlightSubstringWithColor(tvProductAttr, keyword, R.color.kpBlue);
        //编辑权限
        AuthorityChecker.setVisibilityByAuthority(View.INVISIBLE, 2L, tvEdit, tvCopy);

        //显示分享，下载
        if (module == 1) {
            // In module 1, item is the attached sale line. With one, the row offers
            // tvSameProductOrder instead of tvWechatShare, and without one, tvWechatShare needs a
            // cloud corporation plus hasPaiFaFlag(8).
            tvCopy.setVisibility(View.GONE);
            //同款下单，商品选择界面
            if (item != null) {
                tvWechatShare.setVisibility(View.GONE);
                tvSameProductOrder.setVisibility(View.VISIBLE);
            } else {
                tvSameProductOrder.setVisibility(View.GONE);
                //微信分享
                tvWechatShare.setVisibility(StoreDataUtils.getCorpRead().isHasCloud() && UserSession.getInstance().hasPaiFaFlag(8) ? View.VISIBLE : View.GONE);
            }
            tvShare.setVisibility(View.VISIBLE);
            tvDownload.setVisibility(View.VISIBLE);

        } else if (this.module == 6) {
            //商品管理 分享 /下载 /微信分享 /标签打印
            tvCopy.setVisibility(View.GONE);
            tvLabelPrint.setVisibility(View.VISIBLE);
            //微信分享
            tvWechatShare.setVisibility(StoreDataUtils.getCorpRead().isHasCloud() && UserSession.getInstance().hasPaiFaFlag(8) ? View.VISIBLE : View.GONE);
            tvShare.setVisibility(View.VISIBLE);
            tvDownload.setVisibility(View.VISIBLE);
        } else {
            //其他数据做控制 ，更多的时候是不显示的
            if (this.module == 2) {//进货单有供应商的按钮
                // Outside modules 1 and 6, only tvSupplier (module 2) and tvWechatShare are set,
                // and the remaining buttons keep whatever visibility they already have.
                tvSupplier.setVisibility(View.VISIBLE);
            }
            tvWechatShare.setVisibility(View.GONE);
        }
        //显示多选
        if (isSelectProduct) {
            // These two entries are only ever made visible here, never hidden.
            llMultipleChoice.setVisibility(View.VISIBLE);
        }
        if (paiFaShoppCart) {
            llTranErrorCorrection.setVisibility(View.VISIBLE);
        }
        // With hasPaiFaFlag(16), the shipping label shows domestic when deliveryType is true and
        // overseas when it is false.
        if (UserSession.getInstance().hasPaiFaFlag(16)) {
            tvShippingType.setVisibility(View.VISIBLE);
            tvShippingType.setText(product.deliveryType ? R.string.domestic_shipping : R.string.overseas_shipping);
        }

        // Module 10 shows neither price, last-sale line, available stock nor shipping type,
        // overriding the choices made above.
        if (module == 10) {
            tvPriceSymbol.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            tvLastPriceType.setVisibility(View.GONE);
            tvAvailableStock.setVisibility(View.GONE);
            tvLast.setVisibility(View.GONE);
            tvShippingType.setVisibility(View.GONE);
        }

        // Same isSellable test that setData uses to hide the quantity inputs.
        tvSalesOff.setVisibility(ProductAttrUtils.INSTANCE.isSellable(product) ? View.VISIBLE : View.GONE);

        // Runs last so the module colours override any colour set earlier in this method.
        setThemeColor();

    }

    /**
     * 设置不同模块不同主题
     */
    private void setThemeColor() {
        // Modules 1, 6 and 7 keep the layout's colours. Every other module paints the price texts
        // kpBlue and switches the quantity input to its blue style. Nothing here reverts to the
        // layout colours, so colours stay tied to the module given in init.
        if (module == 1
                || module == 6
                || module == 7) {
            return;
        }
        int color = context.getResources().getColor(R.color.kpBlue);
        tvPriceType.setTextColor(color);
        tvPriceSymbol.setTextColor(color);
        tvPrice.setTextColor(color);
        tvProductUnit.setTextColor(color);

        addSubView.setBlueStyle();
    }

    /**
     * May be set at any time; the swipe handler from bindListener reads it on each event.
     */
    public void setOnSlideListener(SwipeMenuLayout.SlideListener onSlideListener) {
        this.onSlideListener = onSlideListener;
    }

    //一个item中的宝贝，点击事件触发
    protected void onViewClicked(View view) {
        // The swipe menu closes before the click is dispatched, so a tapped action never leaves
        // the row slid open.
        swipeLayout.smoothClose();
        if (adapter != null && adapter.getOnItemClickListener() != null) {
            int position = getAdapterPosition();
            // -1 means the holder currently has no adapter position, e.g. while being removed, and
            // the click is dropped. Otherwise the header count is subtracted so the listener gets
            // a data index, e.g. position 3 with 1 header gives 2.
            if (position == -1) {
                return;
            }
            adapter.getOnItemClickListener().onItemClick(adapter, view,
                    (position - adapter.getHeaderLayoutCount()));
        }
    }

    /**
     * 数量变化时重新计算价格
     */
    private void updatePriceByQty(ProductExtend productExtend, double newQty) {
        // Repeated calls with an unchanged quantity do nothing. For example, 2 then 2 reprices
        // once, and a following 3 reprices and stores 3.
        if (tmpQtyBeforeShift == newQty) {
            return;
        }
        tmpQtyBeforeShift = newQty;
        ProductUtils.applyBestPrice(true, productExtend, newQty,
                null, null, null, -1,
                (productExtend1, price, refundPrice) -> {
                });
    }

    private void updatePriceByQty(ProductExtend productExtend, Product.Unit.Price price) {
        boolean combinedPackageStatus = productExtend.product.checkProductStatus(128);
        if (price != null) {
            if (!combinedPackageStatus) {
                for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
                    detail.price = price.price;
                    detail.selectPrice = price.price;
                    detail.priceName = price.name;
                    detail.priceTypeId = price.priceTypeId;
                }
            } else {
                for (ProductSkuModel skuModel : productExtend.product.productSkuModels) {
                    for (ProductSkuModel.PriceList priceList : skuModel.priceList) {
                        if (priceList.priceTypeId == price.priceTypeId) {
                            priceList.name = price.name;
                            priceList.price = price.price;
                            priceList.unitIndex = price.unitIndex;
                            priceList.priceTypeCode = price.priceTypeCode;
                            break;
                        }
                    }
                }
            }
        }
    }

    public void setOrderProductData(ProductExtend productExtend) {
        // Shows a row that is already on an order. The supply price-change hint is shown only in
        // module 1 and is otherwise hidden.
        tvLastPriceType.setVisibility(View.GONE);
        if (module == 1 && productExtend.product.supplyPriceChange) {
            llPriceChangeHint.setVisibility(View.VISIBLE);
            tvPriceChangeHint.setText(R.string.supply_price_change);
        } else
            llPriceChangeHint.setVisibility(View.GONE);


        // Same tint addOrderObserver uses for a non-zero quantity. The main input leaves spec
        // mode, and the auxiliary input is shown only with an auxiliary unit and quantity input.
        itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.color_FFFAF2));
        addSubView.setSpecMode(false);
        if (openAuxUnit && showAddQtyView) {
            tvAuxUnit.setVisibility(View.VISIBLE);
            addSubViewAux.setVisibility(View.VISIBLE);
        }
        // Only the first detail supplies the unit name. Module 10 shows it bare, while module 1
        // prefixes it with "/", e.g. "/box".
        if (module == 1 || module == 10) {
            if (productExtend.saleProduct != null && !productExtend.saleProduct.details.isEmpty()) {
                SaleOrderData.Detail detail = productExtend.saleProduct.details.get(0);
                if (module == 10) {
                    tvProductUnit.setText(!TextUtils.isEmpty(detail.unitName) ? String.format("%s", detail.unitName) : "");
                } else {
                    tvProductUnit.setText(!TextUtils.isEmpty(detail.unitName) ? String.format("/%s", detail.unitName) : "");
                }
                tvPrice.setText(ProductUtils.getSaleDetailPriceText(productExtend.product, productExtend.saleProduct, mMoneyScale));
                if (showAddQtyView) {
                    // With the input shown, totals go into the main and auxiliary inputs. Without
                    // it, tvOrderQty reads like "x3box" from totalQty and the first detail's unit.
                    addSubView.showQty(NumberFormatUtils.formatDecimal(productExtend.saleProduct.totalQty, mQtyScale));
                    if (openAuxUnit) {
                        tvAuxUnit.setText(detail.auxiliaryUnitName);
                        addSubViewAux.showQty(NumberFormatUtils.formatDecimal(productExtend.saleProduct.totalAuxQty, mQtyScale));
                    }
                    // Module 10 never shows the gift tag; module 1 shows it when isFree() returns
                    // true.
                    if (module != 10) { //出库单不显示赠品
                        tvGift.setVisibility(productExtend.saleProduct.isFree() ? View.VISIBLE : View.GONE);
                    }
                } else
                    tvOrderQty.setText(String.format("x%s%s", NumberFormatUtils.formatDecimal(Double.valueOf(productExtend.saleProduct.totalQty), mQtyScale),
                            !TextUtils.isEmpty(detail.unitName) ? detail.unitName : ""));
            }
            if (isSelectProduct) {
                tvPriceType.setVisibility(View.GONE);
            }
            // Stock lines are shown on order rows only together with the quantity input. Available
            // stock also needs isShowAvailable.
            tvStock.setVisibility(showAddQtyView ? View.VISIBLE : View.GONE);
            tvAvailableStock.setVisibility(isShowAvailable && showAddQtyView ? View.VISIBLE : View.GONE);
        } else if (module == 2) {
            // Requires a stock line to be attached; setData calls this only in that case, and
            // refreshPriceAndQty callers must ensure the same.
            StockOrderProduct orderProduct = productExtend.stockOrderProduct;
            tvProductUnit.setText(!TextUtils.isEmpty(orderProduct.quantityUnitName) ? String.format("/%s", orderProduct.quantityUnitName) : "");
            tvPrice.setText(ProductUtils.getStockOrderPriceText(productExtend, mMoneyScale));
            if (showAddQtyView) {
                addSubView.showQty(NumberFormatUtils.formatDecimal(orderProduct.priceQuantity, mQtyScale));
                if (openAuxUnit) {
                    tvAuxUnit.setText(orderProduct.auxiliaryUnitName);
                    addSubViewAux.showQty(NumberFormatUtils.formatDecimal(productExtend.stockOrderProduct.auxiliaryQuantity, mQtyScale));
                }
            } else {
                // The "x" prefix appears only with authority 32. For example, quantity 2 and unit
                // "pcs" read "x2pcs" with it and "2pcs" without it.
                tvOrderQty.setText(String.format("%s%s%s", AuthorityChecker.hasProductAuthority(32L) ? "x" : "",
                        NumberFormatUtils.formatDecimal(Double.valueOf(orderProduct.priceQuantity), mQtyScale),
                        !TextUtils.isEmpty(orderProduct.quantityUnitName) ? orderProduct.quantityUnitName : ""));
            }
            tvPriceType.setText(String.format("%s:", itemView.getContext().getString(R.string.print_buying_price)));
            tvGift.setVisibility(productExtend.stockOrderProduct.freeProductFlag ? View.VISIBLE : View.GONE);
        } else if (module == 3) {
            // Transfer rows carry no price: the price texts are cleared, and the unit is shown
            // without the "/" prefix used by the other modules.
            tvPriceType.setText("");
            tvPrice.setText("");
            tvPriceSymbol.setText("");
            TransferOrderProduct orderProduct = productExtend.transferOrderProductEntity;
            tvProductUnit.setText(!TextUtils.isEmpty(orderProduct.quantityUnitName) ? orderProduct.quantityUnitName : "");
            if (showAddQtyView) {
                addSubView.showQty(NumberFormatUtils.formatDecimal(orderProduct.quantity, mQtyScale));
                if (openAuxUnit) {
                    tvAuxUnit.setText(orderProduct.auxiliaryUnitName);
                    addSubViewAux.showQty(NumberFormatUtils.formatDecimal(productExtend.transferOrderProductEntity.auxiliaryQuantity, mQtyScale));
                }
            } else {
                tvOrderQty.setText(String.format("x%s%s", NumberFormatUtils.formatDecimal(Double.valueOf(orderProduct.quantity), mQtyScale),
                        !TextUtils.isEmpty(orderProduct.quantityUnitName) ? orderProduct.quantityUnitName : ""));
            }
        }
    }


}
