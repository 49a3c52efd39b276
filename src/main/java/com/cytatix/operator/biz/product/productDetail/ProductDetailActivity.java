/*
 * Shows one product's details in a header view and a hosted detail fragment, with a sliding tab
 * strip that scrolls the fragment to a section. The product id and an optional upstream id are
 * read from the launching intent before setup. A zero upstream id loads the product directly; any
 * other value loads it as a supplier product for that upstream, and the fragment is also given the
 * upstream id. Menu buttons and tab taps only hand work to the fragment. Two event-bus handlers
 * re-run the load so the screen refreshes after product or stock changes.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.content.res.Configuration;
import android.view.View;

import app.base.ResultCallback;

import com.cytatix.operator.databinding.ActivityProductDetailBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.AuthorityChecker;
import com.paifa.operator.R;

import logging.Logger;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.autosize.AutoSizeConfig;

import org.greenrobot.eventbus.Subscribe;

import com.jakewharton.rxbinding2.view.RxView;

public class ProductDetailActivity extends ProductDetailActivityBase {
    /**
     * Injected session. initData uses it for a flag check, and loadProduct uses it for the boss
     * check that decides whether the supply tab is added.
     */
    @Inject
    UserSession accountManager;

    private long productId;
    /**
     * Zero is also the default when the extra is missing. Zero selects the direct product path;
     * any other value selects the supplier-product path and hides the whole menu bar.
     */
    private long upstreamId;

    /**
     * Looked up from the layout in initData. Every click and tab handler dereferences it, so they
     * rely on initData having run first.
     */
    private ProductDetailFragment detailFragment;
    /**
     * Holds the tab titles. The tab index passed to scrollToSection is the position in this array,
     * so replacing it with a longer list shifts every index.
     */
    private String[] tabTitles;

    @Override
    protected void onPreInit() {
        // Zero is used when the extra is absent.
        productId = getIntent().getLongExtra("product_id", 0L);
        upstreamId = getIntent().getLongExtra("pfUpstreamId", 0L);
        tabTitles = new String[]{getString(R.string.base_info), getString(R.string.sale_info),
                getString(R.string.supplier_infos2), getString(R.string.stock_info),
                getString(R.string.other_info)};
    }

    @Override
    protected void onPostInit() {
        // throttleFirst keeps only the first click in each one-second window. A quick double tap
        // therefore opens one popup, share or download instead of two.
        addSubscription(RxView.clicks(binding.productDetailMenuLayout.tvMore)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> onMoreClick(o)));

        addSubscription(RxView.clicks(binding.productDetailMenuLayout.tvShare)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> onShareClick(o)));

        addSubscription(RxView.clicks(binding.productDetailMenuLayout.tvNewShare)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> onNewShareClick(o)));

        addSubscription(RxView.clicks(binding.productDetailMenuLayout.tvDownload)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> onDownloadClick(o)));
    }

    @Override
    protected void initData() {
        detailFragment = (ProductDetailFragment) getSupportFragmentManager()
                .findFragmentById(R.id.product_detail_fragment);
        // Own products show print and then, depending on session flag 16, either the correction
        // entry or an authority-controlled edit entry. Supplier products hide the menu bar
        // entirely.
        if (upstreamId == 0) {
            binding.productDetailMenuLayout.tvPrint.setVisibility(View.VISIBLE);
            if (accountManager.hasPaiFaFlag(16)) {
                binding.productDetailMenuLayout.tvTransCorrect.setVisibility(View.VISIBLE);
            } else {
                binding.productDetailMenuLayout.tvTransCorrect.setVisibility(View.GONE);
                AuthorityChecker
                        .setVisibilityByAuthority(4, 2L, binding.productDetailMenuLayout.tvEdit);
            }
        } else {
            binding.productDetailMenuLayout.getRoot().setVisibility(View.GONE);
        }
        setupTabLayout();
        loadProduct();
        // These calls run after the branch above and override it. Edit, correction and print end
        // up hidden, and new-share and download end up shown, whatever upstreamId is. For supplier
        // products the whole bar stays hidden.
        binding.productDetailMenuLayout.tvEdit.setVisibility(View.GONE);
        binding.productDetailMenuLayout.tvTransCorrect.setVisibility(View.GONE);
        binding.productDetailMenuLayout.tvPrint.setVisibility(View.GONE);
        binding.productDetailMenuLayout.tvNewShare.setVisibility(View.VISIBLE);
        binding.productDetailMenuLayout.tvDownload.setVisibility(View.VISIBLE);
    }

    private void setupTabLayout() {
        // Hides the standard tab layout and uses the sliding tab strip instead. Calling this again
        // after tabTitles changes replaces the titles and rebinds the listener.
        binding.tabLayout.setVisibility(View.GONE);

        binding.kpSlidingTabLayout.setVisibility(View.VISIBLE);
        binding.kpSlidingTabLayout.setTitles(tabTitles);
        binding.kpSlidingTabLayout.setListener(index -> selectTab(index));
    }

    private void onMoreClick(Object o) {
        detailFragment.showPopupMenu();
    }

    private void onShareClick(Object o) {
        detailFragment.shareProductImage();
    }

    private void onNewShareClick(Object o) {
        detailFragment.shareProduct();
    }

    private void onDownloadClick(Object object) {
        detailFragment.downloadProduct();
    }

    private void selectTab(int index) {
        // Collapses the app bar, then asks the fragment to scroll to the section at the tapped
        // index of the current tabTitles.
        binding.appBarLayout.setExpanded(false);
        detailFragment.scrollToSection(index);
    }

    /**
     * Public so the event handlers can re-run it. Each call shows a loading dialog that the
     * callback dismisses on both result and error. A null product or an error closes the screen
     * through onBackPressed.
     */
    public void loadProduct() {
        showLoadingDialog(R.string.loading);
        if (upstreamId == 0) {
            addSubscription(DIProvider.getStockManager().getProductManager().getProduct(productId, new ResultCallback<Product>() {
                @Override
                public void onResult(Product product) {
                    handleProduct(product);
                }

                public void handleProduct(Product product) {
                    // Only the direct path stops this logger timer.
                    Logger.stopFifthTimer();
                    dismissDialog();

                    if (product == null) {
                        onBackPressed();
                    } else {
                        // 组合商品
                        if ((product.productStatus & 0x40L) != 0) {
                            // Bit 0x40 of productStatus marks a combo. For example, status 0x41
                            // gives 0x41 & 0x40 = 0x40, which is non-zero, so the title switches.
                            binding.orderPlacingActionbar.setTitle(R.string.combo_detail1);
                        }

                        // The supply tab is prepended only when supply data is present and the
                        // staff member is a boss (notBoss is false). That makes six tabs and
                        // shifts every later tab index by one.
                        if (product.productPaiFaExpandEntity != null && !accountManager.getStaffRead().notBoss()) {
                            // 增加供货页签
                            tabTitles = new String[]{getString(R.string.paifa_supply), getString(R.string.base_info), getString(R.string.sale_info),
                                    getString(R.string.supplier_infos2), getString(R.string.stock_info), getString(R.string.other_info)};
                            setupTabLayout();
                        }

                        binding.pdView.bindProduct(product, 2,
                                getPriceDecimals(), getQuantityDecimals());
                        detailFragment.bindProduct(product);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog();
                    onBackPressed();
                }
            }));
        } else {
            // Supplier path. It handles results like the direct path, with three differences: it
            // stops no timer, its supply-tab list omits the supplier-info title (five tabs), and
            // the fragment receives upstreamId before bindProduct.
            addSubscription(DIProvider.getStockManager().getProductManager().getSupplierProduct(productId, upstreamId, new ResultCallback<Product>() {
                @Override
                public void onResult(Product product) {
                    handleProduct(product);
                }

                public void handleProduct(Product product) {
                    dismissDialog();

                    if (product == null) {
                        onBackPressed();
                    } else {
                        // 组合商品
                        if ((product.productStatus & 0x40L) != 0) {
                            binding.orderPlacingActionbar.setTitle(R.string.combo_detail1);
                        }

                        if (product.productPaiFaExpandEntity != null && !accountManager.getStaffRead().notBoss()) {
                            // 增加供货页签
                            tabTitles = new String[]{getString(R.string.paifa_supply), getString(R.string.base_info), getString(R.string.sale_info),
                                    getString(R.string.stock_info), getString(R.string.other_info)};
                            setupTabLayout();
                        }

                        binding.pdView.bindProduct(product, 2,
                                getPriceDecimals(), getQuantityDecimals());
                        detailFragment.setUpstreamId(upstreamId);
                        detailFragment.bindProduct(product);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog();
                    onBackPressed();
                }
            }));
        }
    }

    @Override
    protected ActivityProductDetailBinding createBinding() {
        return ActivityProductDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies a 1366 x 720 dp design size after each configuration change, so AutoSize
        // keeps scaling layouts against that size.
        AutoSizeConfig.getInstance().setDesignWidthInDp(1366)
                .setDesignHeightInDp(720);
    }

    /**
     * Every stock-change event reloads the whole product, which shows the loading dialog again.
     */
    @Subscribe
    public void onProductStockUpdate(ProductManager.ProductChangedEvent event) {
        loadProduct();
    }

    @Subscribe
    public void onProductUpdate(ProductManager.ProductEvent event) {
        // Only product events of type 2 trigger a reload; the handler ignores every other type.
        if (event.type == 2) {
            loadProduct();
        }
    }
}
