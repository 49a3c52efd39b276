/*
 * Hosts the in-stock order placing screen: a two-page pager with the placing fragment on page 0
 * and a product detail fragment on page 1, a tab bar kept in step with the pager, and a bottom bar
 * with a save button and a total text. beforeInit rebuilds the stock-part DTO from the intent
 * extras. initView creates the fragments and asks the presenter to load the product. showProduct
 * then passes the loaded product to the header view, the total text and both fragments. Saving,
 * from the button or a vendor scan key, is handed to the placing fragment's submitStockPart.
 */
package com.cytatix.operator.biz.stockorder.instock;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.biz.stock.product.StockProductDetailFragment;
import com.cytatix.operator.databinding.ActivityInStockOrderplacingBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class InStockOrderPlacingActivity extends HiltInjectActivity implements View.OnClickListener {

  /**
   * 详情页
   */
  private boolean isDetailPage;

  private InStockOrderPlacingFragment placingFragment;
  /**
   * 补充的fragment 商品详情
   */
  private StockProductDetailFragment detailFragment;

  /**
   * Taken from the DTO in beforeInit and reused for every presenter.loadProduct call.
   */
  private long productId;
  /**
   * Shared with the placing fragment by reference in showProduct. Its stockPartProductDto holds
   * the quantities that updateTotalStockText shows.
   */
  private ProductExtend productExtend;

  @Inject
  InStockProductPresenter presenter;

  @Inject
  BasicDataManager dataManager;
  @Inject
  ModuleFlagChecker stockManager;

  /**
   * The keys must match the reads in beforeInit. The DTO travels as a byte array through
   * SerializeUtils.
   */
  public static Intent createIntent(Context context, StockPartTaskProductExtend.StockPartProductDto stockPartProduct, long warehouseId) {
    Intent intent = new Intent(context, InStockOrderPlacingActivity.class);
    intent.putExtra("warehouseId", warehouseId);
    intent.putExtra("stockPartProductDto", SerializeUtils.serialize(stockPartProduct));
    return intent;
  }

  @Override
  protected ActivityInStockOrderplacingBinding createBinding() {
    return ActivityInStockOrderplacingBinding.inflate(getLayoutInflater());
  }

  /**
   * Returns the injected field, so it is null if called before injectMembers has run.
   */
  @Override
  protected InStockProductPresenter createPresenter() {
    return presenter;
  }

  /**
   * 控制多规格商品保存按钮布局
   */
  private void updateSaveButtonLayout() {
    // Needs productExtend.product, which showProduct sets before calling. With no spec details the
    // total text stays beside the button. Otherwise the text is hidden and the save button gets
    // full width, a dp_44 height and weight 1 so it fills the row.
    if (productExtend.product.specDetailList.isEmpty()) {
      binding.tvTotalStock.setVisibility(View.VISIBLE);
    } else {
      binding.tvTotalStock.setVisibility(View.GONE);
      binding.tvSave.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.dp_44),1));
    }
  }

  AppBarLayout getAppBarLayout() {
    return binding.appBarLayout;
  }

  /**
   * A null product leaves nothing to place, so the screen shows a toast and closes. The detail
   * fragment receives SerializeUtils.copyObject(product), while the placing fragment receives
   * productExtend, which now holds the product itself.
   */
  public void showProduct(Product product) {
    if (product == null) {
      showToastResId(R.string.null_product);
      finish();
      return;
    }

    productExtend.product = product;

    binding.pdView.bindProduct(product, 5, getPriceDecimals(), getQuantityDecimals());
    updateSaveButtonLayout();
    updateTotalStockText();
    detailFragment.bindProduct(SerializeUtils.copyObject(product));
    placingFragment.bindProduct(productExtend);
  }

  /**
   * 更新save上的总入库数量文字
   */
  public void updateTotalStockText() {
    // Builds the label prefix followed by the quantities entered so far. Both non-zero gives the
    // main quantity and unit with the auxiliary part in parentheses, only auxiliary gives just
    // that part, and neither gives "0". For example, 3 in the main unit and 12 in the auxiliary
    // unit give the prefix, the formatted 3 and the main unit name, then "(", the formatted 12,
    // the auxiliary unit name and ")".
    StringBuilder textBuilder = new StringBuilder();
    textBuilder.append(getString(R.string.this_time_in_stock_number));

    boolean hasInputQuantity = !NumberUtils.isNearZero(productExtend.stockPartProductDto.getUseQuantity(), getQuantityDecimals());
    // The auxiliary quantity counts only when the product has an auxiliary unit. Both near-zero
    // tests use the quantity decimals, so tiny leftovers read as zero.
    boolean hasInputAudQuantity = StoreDataUtils.hasAuxiliaryUnit(productExtend.product) && !NumberUtils.isNearZero(productExtend.stockPartProductDto.getUseAuxQuantity(), getQuantityDecimals());

    if (hasInputQuantity) {
      textBuilder.append(NumberFormatUtils.formatDecimal(Double.valueOf(productExtend.stockPartProductDto.getUseQuantity()), getQuantityDecimals()));
      textBuilder.append(productExtend.stockPartProductDto.quantityUnitName);
    }

    if (hasInputAudQuantity && hasInputQuantity) {
      textBuilder.append("(");
      textBuilder.append(NumberFormatUtils.formatDecimal(Double.valueOf(productExtend.stockPartProductDto.getUseAuxQuantity()), getQuantityDecimals()));
      textBuilder.append(productExtend.stockPartProductDto.auxiliaryUnitName);
      textBuilder.append(")");
    } else if (hasInputAudQuantity) {
      textBuilder.append(NumberFormatUtils.formatDecimal(Double.valueOf(productExtend.stockPartProductDto.getUseAuxQuantity()), getQuantityDecimals()));
      textBuilder.append(productExtend.stockPartProductDto.auxiliaryUnitName);
    } else if (!hasInputQuantity) {
      textBuilder.append("0");
    }

    binding.tvTotalStock.setText(textBuilder.toString());
  }

  /**
   * Back never finishes directly. It asks for confirmation: the right button closes the screen and
   * the left one leaves it open.
   */
  @Override
  public void onBackPressed() {
    TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.cancel_this_in_stock)).create(hostActivity);
    twoButtonDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
      @Override
      public void onRightClick(View view) {
        finish();
      }

      @Override
      public void onLeftClick(View view) {

      }
    });
    twoButtonDialog.show();
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.tv_save) {
      //入库操作
      if (isFinishing()) {
        // A tap while the activity is finishing does nothing, so a submit cannot start as the
        // screen closes.
        return;
      }

      placingFragment.submitStockPart();
    }
  }

  /**
   * The scan key is intercepted only on vendor-brand devices. It submits on the placing page and
   * is consumed on the detail page too, so there it does nothing else. Other keys and devices fall
   * through to the default handling.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (!DeviceProperties.DeviceChecks.isVendorBrand()) {
      return super.onKeyDown(keyCode, event);
    }
    if (KeyCodeUtils.isScanKey(keyCode)) {
      if (!isDetailPage) {
        placingFragment.submitStockPart();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Any product change event reloads productId through the presenter, the same call that initView
   * makes.
   */
  @Subscribe
  public void onProductStockUpdate(ProductManager.ProductChangedEvent event) {
    presenter.loadProduct(productId);
  }

  @Override
  protected void beforeInit() {
    // warehouseId falls back to 0 when the extra is absent. The DTO is used without a null check,
    // so the intent has to come from createIntent.
    long warehouseId = getIntent().getLongExtra("warehouseId", 0);
    StockPartTaskProductExtend.StockPartProductDto stockPartProductDto = SerializeUtils.deserialize(getIntent().getByteArrayExtra("stockPartProductDto"));

    productExtend = new ProductExtend();
    productExtend.stockPartProductDto = stockPartProductDto;
    // The warehouse id travels separately from the DTO and is written into it here, so later code
    // can read it from the DTO.
    stockPartProductDto.warehouseId = warehouseId;
    productId = stockPartProductDto.productId;
  }

  @Override
  protected void afterInit() {
    setClickListeners(this, binding.tvSave);

    // Selecting the detail tab also expands the app bar. The pager then switches page, and
    // onPageSelected below syncs the rest.
    binding.orderPlacingActionbar.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabReselect(int position) {

      }

      @Override
      public void onTabSelect(int position) {
        if (position == 1) {
          binding.appBarLayout.setExpanded(true);
        }
        binding.viewPager.setCurrentItem(position);
      }
    });

    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      // Keeps the tab in step when the page changes and records isDetailPage, which onKeyDown
      // reads. The bottom save bar is hidden on the detail page.
      @Override
      public void onPageSelected(int position) {
        binding.orderPlacingActionbar.setCurrentTab(position);
        isDetailPage = position == 1;
        binding.llBottom.setVisibility(isDetailPage ? View.GONE : View.VISIBLE);
      }

      @Override
      public void onPageScrollStateChanged(int i) {
      }
    });
  }

  @Override
  protected void initView() {
    binding.orderPlacingActionbar.setTitlesRes(getString(R.string.in_stock), getString(R.string.detail));
    placingFragment = new InStockOrderPlacingFragment();
    detailFragment = new StockProductDetailFragment();
    binding.viewPager.setScrollable(false);

    binding.viewPager.setAdapter(new PagerAdapter2(getSupportFragmentManager()));
    // isDetailPage starts false and changes only in onPageSelected, so unless a page change has
    // already happened the right-side area starts hidden.
    binding.orderPlacingActionbar.getRightRelativeLayout().setVisibility(isDetailPage ? View.VISIBLE : View.GONE);

    presenter.loadProduct(productId);
  }

  /**
   * Serves the two fragment instances created in initView: position 0 gets the placing fragment
   * and any other position the detail fragment. Titles are empty because the tab bar gets its
   * titles from setTitlesRes.
   */
  private class PagerAdapter2 extends FragmentPagerAdapter {

    PagerAdapter2(FragmentManager supportFragmentManager) {
      super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
      if (position == 0) {
        return placingFragment;
      } else {
        return detailFragment;
      }
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return "";
    }

    @Override
    public int getCount() {
      return 2;
    }
  }
}
