/*
 * Binds customer rows in a multi-type list used in several modes: plain browsing with order
 * placing, selecting a customer, choosing a merge target, adding company members and linking for a
 * joint mall. Only customer rows get data; title and interval rows keep their layouts unchanged.
 * Each customer row shows a name with an optional company, a contact line with the customer
 * number, the handler, avatar and address. When online it adds a sort-dependent hint and an
 * optional distance, and it ends with an action label picked by the mode flags. The sort key and
 * public-sea state can change and apply to rows bound afterwards.
 */
package com.cytatix.operator.biz.customer.customerlist;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.OrderProductUtil;
import com.cytatix.operator.utils.StringUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class CustomerListAdapter extends BaseMultiItemQuickAdapter<Customer, BaseViewHolder> {
  private final boolean jointMall;
  /**
   * Decimal places for money hints, fixed at 2 by the constructor; order counts use 0 instead.
   */
  private final int mMoneyScale;
  /**
   * When true, rows skip the sort hint and distance block entirely.
   */
  private final boolean mOffline;
  private final boolean mSelectCustomer;
  private final boolean mChooseMergeCustomer;
  private final boolean mAddMember;
  /**
   * In merge-choosing mode, the row whose customer id equals this shows the disabled marker.
   */
  private final long mRemoveCustomerId;
  /**
   * In add-member mode, rows whose company id equals this are labelled relevanced.
   */
  private final long mCompanyId;
  /**
   * Public-sea rows show the phone whether or not it is empty or permitted, and hide the
   * place-order views in the default mode.
   */
  private boolean isPublicSea = false;
  /**
   * Compared with equals while online rows are bound, so it must be set before any such row is
   * bound.
   */
  private String mSortKey;
  
  public CustomerListAdapter(@Nullable List<Customer> data, boolean offline, boolean selectCustomer, boolean chooseMergeCustomer, boolean addMember, boolean jointMall, long removeCustomerId, long companyId) {
    super(data);
    // Item types map to layouts: 1 title, 0 customer, 2 interval.
    addItemType(1, R.layout.item_of_customer_title);
    addItemType(0, R.layout.adapter_item_customer);
    addItemType(2, R.layout.item_of_customer_interval);
    this.mMoneyScale = 2;
    this.jointMall = jointMall;
    this.mOffline = offline;
    this.mSelectCustomer = selectCustomer;
    this.mChooseMergeCustomer = chooseMergeCustomer;
    this.mAddMember = addMember;
    this.mRemoveCustomerId = removeCustomerId;
    this.mCompanyId = companyId;
  }
  
  public void setPublicSea(boolean publicSea) {
    this.isPublicSea = publicSea;
  }
  
  public void setSortKey(String sortKey) {
    this.mSortKey = sortKey;
  }
  
  @Override
  protected void convert(@NonNull BaseViewHolder helper, Customer item) {
    if (item.getItemType() == 0)
      setCustomerInfo(helper, item); 
  }
  
  private void setCustomerInfo(BaseViewHolder helper, Customer customerInfo) {
    // The null branch near the end handles a missing item; everything here assumes customerEntity
    // is present.
    if (customerInfo != null) {
      String name;
      Customer.CustomerInfo customerEntity = customerInfo.customerEntity;
      String customerName = customerEntity.customerName;
      TextView tvName = (TextView)helper.getView(R.id.tv_name);
      // With a company name, the name line combines both through customer_name_format; otherwise
      // it is just the customer name.
      if (!TextUtils.isEmpty(customerEntity.companyName)) {
        name = String.format(this.mContext.getString(R.string.customer_name_format), new Object[] { customerName, customerInfo.customerEntity.companyName });
      } else {
        name = customerName;
      } 
      tvName.setText(name);
      tvName.getPaint().setFakeBoldText(true);
      TextView orderPlacingText = (TextView)helper.getView(R.id.tv_order_placing);
      orderPlacingText.getPaint().setFakeBoldText(true);
      // The phone is used when the list is public sea, or when a phone exists and the staff may
      // view phones for the handling staff member; otherwise the email is shown unformatted.
      boolean isShowPhoneNumber = (!this.isPublicSea && (TextUtils.isEmpty(customerInfo.customerEntity.customerPhone) || !UserSession.getInstance().getStaffRead().hasViewCustomerPhone(customerInfo.customerEntity.handlerStaffId))) ? false : true;
      String customerPhoneOrEmail = isShowPhoneNumber ? customerEntity.customerPhone : customerEntity.customerEmail;
      customerPhoneOrEmail = isShowPhoneNumber ? NumberFormatUtils.formatPhoneNumber(customerPhoneOrEmail) : customerPhoneOrEmail;
      // Only a displayed phone gets the country prefix, so country C and phone P give "(C) P"
      // after P is formatted.
      if (isShowPhoneNumber && !TextUtils.isEmpty(customerInfo.customerEntity.phoneCountry))
        customerPhoneOrEmail = String.format("(%s) %s", new Object[] { customerInfo.customerEntity.phoneCountry, customerPhoneOrEmail }); 
      // Four cases: number and contact joined through vertical_line, number alone, contact alone,
      // or an empty line. The third branch is reached only with no customer number, so it empties
      // the line exactly when the contact is empty too.
      if (!TextUtils.isEmpty(customerInfo.customerEntity.customerNo) && !TextUtils.isEmpty(customerPhoneOrEmail)) {
        helper.setText(R.id.tv_phone, String.format(this.mContext.getString(R.string.vertical_line), new Object[] { customerPhoneOrEmail, customerInfo.customerEntity.customerNo }));
      } else if (!TextUtils.isEmpty(customerInfo.customerEntity.customerNo) && TextUtils.isEmpty(customerPhoneOrEmail)) {
        helper.setText(R.id.tv_phone, customerInfo.customerEntity.customerNo);
      } else if (!TextUtils.isEmpty(customerInfo.customerEntity.customerNo) || TextUtils.isEmpty(customerPhoneOrEmail)) {
        helper.setText(R.id.tv_phone, "");
      } else {
        helper.setText(R.id.tv_phone, customerPhoneOrEmail);
      } 
      TextView telTv = (TextView)helper.getView(R.id.tv_phone);
      // An empty phone line is hidden.
      if (telTv.getText().length() == 0) {
        telTv.setVisibility(View.GONE);
      } else {
        telTv.setVisibility(View.VISIBLE);
      } 
      TextView staffTv = (TextView)helper.getView(R.id.tv_handler);
      staffTv.setText(customerInfo.customerEntity.handlerStaffName);
      // Visibility of the handler name is left to AuthorityChecker with these arguments.
      AuthorityChecker.setVisibilityByAuthority(3, 2L, staffTv);
      // The image loader gets a 100 by 100 size, the abbreviation of the customer name and the two
      // colours.
      ImageLoader2.getInstance().displayImageFull(customerInfo.customerEntity.customerAvatar, (ImageView)helper
          .getView(R.id.iv_avatar), 100, 100, StringUtils.getAbbreviation(customerInfo.customerEntity.customerName), true, R.color.color_F5F5F5, R.color.color_7F7F7F, 32.0F);
      // The disabled marker is visible only in merge-choosing mode, on the row matching
      // mRemoveCustomerId.
      helper.setGone(R.id.disabled, (this.mChooseMergeCustomer && this.mRemoveCustomerId == customerInfo.customerEntity.customerId));
      if (!this.mOffline) {
        // The first matching sort key wins. Date keys need a non-zero time and money or count keys
        // need tradeCollectEntity, or the hint stays empty; createTime needs neither.
        String filterHint = "";
        if (customerInfo.tradeCollectEntity != null && this.mSortKey.equals("lastSaleTime") && customerInfo.tradeCollectEntity.latestSalesTime != 0L) {
          filterHint = String.format("%s %s", new Object[] { this.mContext.getString(R.string.sort_by_last_sale), DateUtils.formatTime(customerInfo.tradeCollectEntity.latestSalesTime, "yyyy-MM-dd") });
        } else if (this.mSortKey.equals("createTime")) {
          filterHint = String.format("%s %s", new Object[] { this.mContext.getString(R.string.sort_by_create_time), DateUtils.formatTime(customerInfo.customerEntity.createTime, "yyyy-MM-dd") });
        } else if (customerInfo.tradeCollectEntity != null && this.mSortKey.equals("customerBalance")) {
          filterHint = String.format("%s %s", new Object[] { this.mContext.getString(R.string.sort_by_balance), NumberFormatUtils.formatDecimal(Double.valueOf(customerInfo.tradeCollectEntity.customerBalance), this.mMoneyScale) });
        } else if (customerInfo.tradeCollectEntity != null && this.mSortKey.equals("totalSaleDebt")) {
          filterHint = String.format("%s %s", new Object[] { this.mContext.getString(R.string.sort_by_most_arrears), NumberFormatUtils.formatDecimal(Double.valueOf(customerInfo.tradeCollectEntity.totalSaleDebt), this.mMoneyScale) });
        } else if (customerInfo.tradeCollectEntity != null && this.mSortKey.equals("saleAmount")) {
          filterHint = String.format("%s %s", new Object[] { this.mContext.getString(R.string.sort_by_maximum_turnover), NumberFormatUtils.formatDecimal(Double.valueOf(customerInfo.tradeCollectEntity.salesAmount), this.mMoneyScale) });
        } else if (customerInfo.tradeCollectEntity != null && this.mSortKey.equals("orderNum")) {
          filterHint = String.format("%s %s", new Object[] { this.mContext.getString(R.string.sort_by_most_orders), NumberFormatUtils.formatDecimal(Double.valueOf(customerInfo.tradeCollectEntity.salesOrderCount), 0) });
        } else if (this.mSortKey.equals("lastFollowTime") && customerInfo.customerEntity.lastFollowTime != 0L) {
          filterHint = String.format("%s %s", new Object[] { this.mContext.getString(R.string.sort_by_follow_up), DateUtils.formatTime(customerInfo.customerEntity.lastFollowTime, "yyyy-MM-dd") });
        } 
        // Any desc_order text inside the hint is stripped before display.
        helper.setText(R.id.tv_filter_type, TextUtils.isEmpty(filterHint) ? "" : filterHint.replace(this.mContext
              .getString(R.string.desc_order), ""));
        TextView tvDistance = (TextView)helper.getView(R.id.tv_location);
        // Distance sort overwrites the hint chosen above with the creation-date hint and shows the
        // distance view.
        if (this.mSortKey.equals("distance")) {
          tvDistance.setVisibility(View.VISIBLE);
          double distance = customerInfo.customerEntity.distance;
          // Above 1000 the value is divided by 1000 and shown with two decimals and km, so 2500
          // becomes 2.5 before formatting. Zero or less shows unknown_distance, and anything else,
          // including exactly 1000, is shown in m with two decimals.
          String distanceStr = (distance > 1000.0D) ? (NumberFormatUtils.formatDecimal(Double.valueOf(DoubleUtils.divide2(customerInfo.customerEntity.distance, 1000.0D)), 2) + "km") : ((distance <= 0.0D) ? this.mContext.getString(R.string.unknown_distance) : (NumberFormatUtils.formatDecimal(Double.valueOf(customerInfo.customerEntity.distance), 2) + "m"));
          String tempFilterHint = String.format("%s %s", new Object[] { this.mContext.getString(R.string.sort_by_create_time), DateUtils.formatTime(customerInfo.customerEntity.createTime, "yyyy-MM-dd") });
          helper.setText(R.id.tv_filter_type, TextUtils.isEmpty(tempFilterHint) ? "" : tempFilterHint.replace(this.mContext
                .getString(R.string.desc_order), ""));
          tvDistance.setText(distanceStr);
        } else {
          tvDistance.setVisibility(View.GONE);
        } 
      } 
      // The address view is visible only when the address is non-empty.
      helper.setGone(R.id.tv_address, !TextUtils.isEmpty(customerInfo.getAddress()));
      helper.setText(R.id.tv_address, customerInfo.getAddress());
      // Action label by mode, first match wins: add member, then select, then merge choice, then
      // joint mall, else place order.
      if (this.mAddMember) {
        long companyId = customerInfo.customerEntity.companyId;
        // A company id of zero or less gets relevance, the screen's own company gets relevanced,
        // and any other company gets not_can_relevance.
        if (companyId <= 0L) {
          orderPlacingText.setText(R.string.relevance);
        } else if (companyId == this.mCompanyId) {
          orderPlacingText.setText(R.string.relevanced);
        } else {
          orderPlacingText.setText(R.string.not_can_relevance);
        } 
      } else if (this.mSelectCustomer) {
        orderPlacingText.setText(this.mContext.getString(R.string.select));
        orderPlacingText.setVisibility(View.VISIBLE);
        // Selecting hides the bottom row and shows only the select label.
        helper.setGone(R.id.ll_bottom, false);
      } else if (this.mChooseMergeCustomer) {
        // Merge choice hides both order-placing views.
        helper.setGone(R.id.tv_order_placing, false);
        helper.setGone(R.id.iv_order_placing, false);
      } else if (this.jointMall) {
        orderPlacingText.setText(R.string.relevance);
      } else {
        orderPlacingText.setText(this.mContext.getString(R.string.place_order));
        // The first argument is false here, while the null-item branch passes mSelectCustomer.
        boolean isUnsavedCartContainsOtherCustomer = OrderProductUtil.isOrderSaved(false, this.mOffline);
        // Place-order controls show only when isOrderSaved returns false and the staff has order
        // authority.
        helper.setGone(R.id.tv_order_placing, (!isUnsavedCartContainsOtherCustomer && AuthorityChecker.hasOrderOrExtendAuthority()));
        helper.setGone(R.id.iv_order_placing, (!isUnsavedCartContainsOtherCustomer && AuthorityChecker.hasOrderOrExtendAuthority()));
        TextView textView = (TextView)helper.getView(R.id.tv_order_placing);
        View iconView = helper.getView(R.id.iv_order_placing);
        // Public sea forces both views to GONE (constant 8); otherwise the text keeps the
        // visibility set just above, and the icon copies the text view's visibility.
        textView.setVisibility(this.isPublicSea ? 8 : textView.getVisibility());
        iconView.setVisibility(this.isPublicSea ? 8 : textView.getVisibility());
      } 
    } else {
      // With no item, only the place-order views are updated, using the same isOrderSaved and
      // authority rule.
      boolean isUnsavedCartContainsOtherCustomer = OrderProductUtil.isOrderSaved(this.mSelectCustomer, this.mOffline);
      helper.setGone(R.id.tv_order_placing, (!isUnsavedCartContainsOtherCustomer && AuthorityChecker.hasOrderOrExtendAuthority()));
      helper.setGone(R.id.iv_order_placing, (!isUnsavedCartContainsOtherCustomer && AuthorityChecker.hasOrderOrExtendAuthority()));
    } 
    // The icon click is registered for every row, null item included, so the adapter's child-click
    // listener receives it.
    helper.addOnClickListener(R.id.iv_order_placing);
  }
}
