/*
 * Binds the products of one stock count sheet into rows showing the counted quantity, the profit
 * or loss in the main and auxiliary units, the spec progress and the remark. Each holder takes its
 * decimal places from the adapter. The adapter reattaches the product click listener on every
 * bind, and only the delete button reports through that listener; other clicks go to the base
 * adapter.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.databinding.AdapterStockCountOrderDetailBinding;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

/**
 * 盘存单详情商品列表Adapter
 */
public class StockCountOrderDetailAdapter extends
    BaseRvAdapter<StockCountOrderDetailAdapter.StockProductListViewHolder> {

  private Context context;
  private List products;
  private ProductItemClickListener itemClickListener;
  /**
   * Latest inflated binding; createViewHolder wraps whatever binding is stored here at that
   * moment.
   */
  private AdapterStockCountOrderDetailBinding itemBinding;
  /**
   * 小数位数
   */
  private int decimalPlaces = 2;

  StockCountOrderDetailAdapter(Context context, List products) {
    this.context = context;
    this.products = products;
    decimalPlaces = StoreDataUtils.getProductConfigValue();
  }

  @Override
  protected View createItemView(ViewGroup parent, int viewType) {
    itemBinding =
        AdapterStockCountOrderDetailBinding
            .inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return itemBinding.getRoot();
  }

  @Override
  public void onBindViewHolder(StockProductListViewHolder holder, int position) {
    // Set on each bind, so a listener given later through setItemClickListener reaches rows as
    // they rebind.
    holder.setClickListener(itemClickListener);
    holder.bind((InventoryProduct) products.get(position));
  }

  @Override
  protected StockProductListViewHolder createViewHolder(View itemView, int viewType) {
    // Every holder gets the adapter's decimal places when it is created.
    return new StockProductListViewHolder(context, itemBinding, decimalPlaces);
  }

  public void setItemClickListener(ProductItemClickListener listener) {
    this.itemClickListener = listener;
  }

  @Override
  public int getItemCount() {
    // A null product list counts as empty.
    return products != null ? products.size() : 0;
  }

  public static class StockProductListViewHolder extends BaseRvAdapter.BaseViewHolder {

    private final Context context;
    private AdapterStockCountOrderDetailBinding binding;
    private ProductItemClickListener clickListener;
    private int decimalPlaces;

    StockProductListViewHolder(Context context,
        AdapterStockCountOrderDetailBinding binding, int decimalPlaces) {
      super(binding.getRoot());
      this.context = context;
      this.binding = binding;
      this.decimalPlaces = decimalPlaces;
      // The holder itself handles delete clicks; see onClick.
      binding.llDel.setOnClickListener(this);
    }

    public void bind(InventoryProduct product) {
      binding.tvTitle.setText(product.productName);
      ImageLoader2.getInstance()
          .displayImage("product_img_small", product.productImg, binding.ivImage);

      // SKU type 1 shows counted versus total specs; other types use INVISIBLE, so the row keeps
      // the space.
      if (product.productSkuType == 1) {
        binding.tvProductAttr.setVisibility(View.VISIBLE);
        binding.tvProductAttr.setText(String
            .format(context.getString(R.string.stock_count_order_spec),
                product.countSpecTotal, product.specTotal));
      } else {
        binding.tvProductAttr.setVisibility(View.INVISIBLE);
      }

      String auxiliaryUnitQuantity = "";
      String auxiliaryUnitProfitQuantity = "";

      // Auxiliary texts stay empty unless the product has an auxiliary unit name, and each also
      // stays empty when its quantity is null.
      if (!TextUtils.isEmpty(product.auxiliaryUnitName)) {
        auxiliaryUnitQuantity =
            product.auxiliaryUnitQuantity != null ? String.format(
                context.getString(R.string.stock_count_product_assist_stock),
                NumberFormatUtils
                    .formatDecimal(product.auxiliaryUnitQuantity, decimalPlaces),
                product.auxiliaryUnitName) : "";

        auxiliaryUnitProfitQuantity =
            product.auxiliaryProfitQuantity != null ? String.format(
                context.getString(R.string.stock_count_product_assist_stock),
                NumberFormatUtils
                    .formatDecimal(product.auxiliaryProfitQuantity, decimalPlaces),
                product.auxiliaryUnitName) : "";
      }
      //获取主单位格式化数量字符串
      String conversionQuantityStr =
          product.unit1Quantity != null ? ProductUtils
              .formatQuantityWithUnits(product.unit1Quantity, product.unitList, decimalPlaces) : "";
      // The count template takes the main-unit text first and the auxiliary text second.
      binding.count.tvStockCount.setText(
          String.format(context.getString(R.string.stock_count_order_count), conversionQuantityStr,
              auxiliaryUnitQuantity));

      //获取主单位格式化盈亏数量字符串
      if (product.unit1ProfitQuantity != null) {
        // Positive is green and negative red. Exactly zero is red when unit1StockStatus is 1,
        // otherwise black. With a null quantity the text is cleared.
        String conversionProfitQuantityStr = ProductUtils.formatQuantityWithUnits(
            product.unit1ProfitQuantity,
            product.unitList, decimalPlaces);
        binding.count.tvProfit.setText(conversionProfitQuantityStr);
        // Comparing the boxed value with 0 unboxes it, so this is a numeric test; e.g. -0.0 counts
        // as zero.
        if (product.unit1ProfitQuantity == 0) {
          //盈亏数量为0
          if (product.unit1StockStatus == 1) {
            binding.count.tvProfit
                .setTextColor(ContextCompat.getColor(context, R.color.kpRed));
          } else {
            binding.count.tvProfit
                .setTextColor(ContextCompat.getColor(context, R.color.black));
          }
        } else {
          if (product.unit1ProfitQuantity > 0.00) {
            binding.count.tvProfit
                .setTextColor(ContextCompat.getColor(context, R.color.color_2EB82F));
          } else {
            binding.count.tvProfit
                .setTextColor(ContextCompat.getColor(context, R.color.kpRed));
          }
        }
      } else {
        binding.count.tvProfit.setText("");
      }
      // Same colour rules as the main unit, driven by auxiliaryStockStatus: e.g. 3 is green, -2 is
      // red, and 0 is red only when the status is 1.
      if (product.auxiliaryProfitQuantity != null) {
        binding.count.tvLoss.setText(auxiliaryUnitProfitQuantity);
        if (product.auxiliaryProfitQuantity == 0) {
          //辅助单位盈亏数量为0
          if (product.auxiliaryStockStatus == 1) {
            binding.count.tvLoss
                .setTextColor(ContextCompat.getColor(context, R.color.kpRed));
          } else {
            binding.count.tvLoss.setTextColor(ContextCompat.getColor(context, R.color.black));
          }
        } else {
          if (product.auxiliaryProfitQuantity > (double) 0) {
            binding.count.tvLoss
                .setTextColor(ContextCompat.getColor(context, R.color.color_2EB82F));
          } else {
            binding.count.tvLoss
                .setTextColor(ContextCompat.getColor(context, R.color.kpRed));
          }
        }
      } else {
        binding.count.tvLoss.setText("");
      }

      // The remark row hides when the remark is null or empty.
      if (!TextUtils.isEmpty(product.remark)) {
        binding.tvRemark.setVisibility(View.VISIBLE);
        binding.tvRemark.setText(product.remark);
      } else {
        binding.tvRemark.setVisibility(View.GONE);
      }
      // The background is reset to white on every bind.
      binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    }

    public void setClickListener(ProductItemClickListener clickListener) {
      this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
      int position = getAdapterPosition();
      // Forwarded only for the delete button, with a listener set and a valid position;
      // NO_POSITION can come back during pending adapter updates, and such clicks go to the base
      // handler instead.
      if (clickListener != null && position != RecyclerView.NO_POSITION
          && v.getId() == R.id.ll_del) {
        clickListener.onItemClick(v, position);
      } else {
        super.onClick(v);
      }
    }

    @Override
    public int getContentId() {
      return R.id.root;
    }
  }

  /**
   * Receives the clicked view and its adapter position; only the delete button's clicks arrive
   * here.
   */
  public interface ProductItemClickListener {

    void onItemClick(View view, int position);
  }
}
