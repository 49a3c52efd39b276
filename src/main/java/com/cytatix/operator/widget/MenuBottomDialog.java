/*
 * Shows a bottom sheet menu that splits a list of PopItem entries into pages of up to eight, each
 * page a four-column RecyclerView grid inside a ViewPager. When there is more than one page, a row
 * of dot indicators appears below it. setItems rebuilds the page views and dots and resets to the
 * first page. The inner adapter serves those cached views, and onPageSelected keeps the dot
 * selection in step with the page. Tapping an item or cancel dismisses the sheet, and an item tap
 * then reports to the registered listener.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.widget.itemListPop.ItemListPopAdapter;
import com.cytatix.operator.widget.itemListPop.ItemListPopupWindow;
import com.cytatix.operator.widget.itemListPop.PopItem;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class MenuBottomDialog implements ViewPager.OnPageChangeListener {

  private MyBottomSheetDialog sheetDialog;
  private View contentView;

  private AdaptiveHeightViewPager viewPager;
  private MenuPageAdapter pageAdapter;
  private LinearLayout indicatorLayout;

  /**
   * Page views built by buildPages; the pager adapter reads this list directly, so it must be
   * filled before notifyDataSetChanged is called.
   */
  private List<View> pageViews = new ArrayList<>();
  private Context context;

  /**
   * With four columns, eight items per page gives two rows on each full page.
   */
  private int itemsPerPage = 8;
  private int spanCount = 4;

  private int indicatorWidth;
  private int indicatorHeight;
  private int indicatorMargin;

  private List<PopItem> items;
  private ItemListPopupWindow.ItemSelectListener itemSelectListener;

  /**
   * One dot per page, in page order, so onPageSelected can match a page position to its dot by
   * index.
   */
  private List<ImageView> indicators = new ArrayList<>();

  public MenuBottomDialog(Activity context) {
    this.context = context;
    sheetDialog = new MyBottomSheetDialog(context);
    // Inflated without a parent, then set as the sheet's content.
    contentView = LayoutInflater.from(context).inflate(R.layout.dialog_menu_bottom, null);
    sheetDialog.setContentView(contentView);

    indicatorWidth = this.context.getResources().getDimensionPixelSize(R.dimen.dp_6);
    indicatorHeight = this.context.getResources().getDimensionPixelSize(R.dimen.dp_6);
    indicatorMargin = this.context.getResources().getDimensionPixelSize(R.dimen.dp_8);

    // initViews looks up views inside contentView, so it must run after the inflation above.
    initViews();
  }

  private void initViews() {
    viewPager = contentView.findViewById(R.id.view_pager);
    indicatorLayout = contentView.findViewById(R.id.ll_indicator);
    contentView.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);

    pageAdapter = new MenuPageAdapter();
    viewPager.setAdapter(pageAdapter);
    viewPager.addOnPageChangeListener(this);
  }

  private void onItemClick(View view, PopItem item) {
    // Dismisses before notifying, so the listener runs with the sheet already closing; the
    // listener receives the item's iconRes value.
    dismiss();
    if (itemSelectListener != null) {
      itemSelectListener.onItemSelected(item.iconRes);
    }
  }

  private void onCancelClick(View view) {
    dismiss();
  }

  public void dismiss() {
    sheetDialog.dismiss();
  }

  /**
   * Call before show to fill the menu; calling it again replaces all pages and indicators.
   */
  public void setItems(List<PopItem> items) {
    this.items = items;
    // Clears old pages first so buildPages appends only the new set; the adapter's POSITION_NONE
    // then makes the pager drop its old views.
    pageViews.clear();
    buildPages(items);
    pageAdapter.notifyDataSetChanged();
    viewPager.setCurrentItem(0);
  }

  private void buildPages(List<PopItem> items) {
    int count;
    // Ceiling division: 10 items at 8 per page gives 10 % 8 = 2, so 10 / 8 + 1 = 2 pages; 16 items
    // give exactly 2; an empty list gives 0 pages and no dots.
    if (items.size() % itemsPerPage == 0) {
      count = items.size() / itemsPerPage;
    } else {
      count = items.size() / itemsPerPage + 1;
    }

    buildIndicators(count);

    for (int i = 0; i < count; i++) {
      List<PopItem> subItems = new ArrayList<>();
      RecyclerView view = createPageView();
      // Starts at this page's first index and stops at the list end or after 8 items, so with 10
      // items page 1 holds indices 8 and 9.
      for (int j = i * itemsPerPage; j < items.size() && subItems.size() < itemsPerPage; j++) {
        subItems.add(items.get(j));
      }
      view.setAdapter(createAdapter(subItems));
      pageViews.add(view);
    }
  }

  private ItemListPopAdapter createAdapter(List<PopItem> items) {
    ItemListPopAdapter adapter = new ItemListPopAdapter(R.layout.product_menu_item);
    adapter.setData(items);
    // Every page's adapter shares this one click handler.
    adapter.setItemClickListener(this::onItemClick);
    return adapter;
  }

  private void buildIndicators(int count) {
    indicators.clear();
    indicatorLayout.removeAllViews();

    // A single page or none needs no dots, so the row is hidden and left empty.
    if (count < 2) {
      indicatorLayout.setVisibility(View.GONE);
      return;
    }

    indicatorLayout.setVisibility(View.VISIBLE);
    for (int i = 0; i < count; i++) {
      ImageView imageView = new ImageView(context);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorWidth, indicatorHeight);
      params.leftMargin = params.rightMargin = indicatorMargin;
      imageView.setBackgroundResource(R.drawable.selector_indicator_color);
      // Page 0 starts selected, matching the setCurrentItem(0) in setItems.
      if (i == 0) {
        imageView.setSelected(true);
      }
      indicators.add(imageView);
      indicatorLayout.addView(imageView, params);
    }
  }

  private RecyclerView createPageView() {
    // Inflated without a parent; the pager attaches it later in instantiateItem.
    RecyclerView normalRecyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.view_normal_recycler_view, null);
    normalRecyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
    return normalRecyclerView;
  }

  public void setItemSelectListener(ItemListPopupWindow.ItemSelectListener selectListener) {
    this.itemSelectListener = selectListener;
  }

  public void show() {
    sheetDialog.show();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Marks only the dot whose index equals the new page as selected; that state drives the
    // background selector set in buildIndicators.
    for (int j = 0; j < indicators.size(); j++) {
      indicators.get(j).setSelected(j == position);
    }
  }

  @Override
  public void onPageScrollStateChanged(int i) {

  }

  /**
   * Serves the prebuilt views from pageViews rather than creating them, adding a view to the
   * container when a page is needed and removing it when the pager drops it.
   */
  class MenuPageAdapter extends PagerAdapter {

    @Override
    public int getCount() {
      return pageViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
      // POSITION_NONE makes the pager discard and re-instantiate every page on
      // notifyDataSetChanged, which is what lets setItems swap in new views.
      return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      container.addView(pageViews.get(position));
      return pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // Pages are the views themselves, so an identity comparison matches them.
      return view == object;
    }
  }
}
