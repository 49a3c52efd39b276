/*
 * RecyclerView adapter that draws customer rows for both lists of the company members screen. The
 * relevance flag set at construction picks the mode: false shows a remove button, while true shows
 * the add controls and adds the company name to the customer name. Each row combines name,
 * contact, customer number, handler, avatar, last-sale date, address and a status badge. Remove
 * clicks close the swipe menu, then go to the item-child listener.
 */
package com.cytatix.operator.biz.customer.company;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.StringUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class CompanyMembersAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {


  private boolean mRelevance;

  CompanyMembersAdapter(@LayoutRes int layoutResId, @Nullable List<Customer> data, boolean relevance) {
    super(layoutResId, data);
    mRelevance = relevance;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, Customer item) {
    if (item != null) {
      String customerName = item.customerEntity.customerName;
      // The company name is added only in relevance mode and only when it is present.
      helper.setText(R.id.tv_name, TextUtils.isEmpty(item.customerEntity.companyName) || !mRelevance ? customerName :
          String.format(mContext.getString(R.string.customer_name_format), customerName, item.customerEntity.companyName));

      String phone;
      // The phone is used only if it is present and the viewer may see phones for the handling
      // staff member; otherwise the email is used, which may also be empty.
      if (!TextUtils.isEmpty(item.customerEntity.customerPhone) && UserSession.getInstance().getStaffRead().hasViewCustomerPhone(item.customerEntity.handlerStaffId)) {
        phone = item.customerEntity.customerPhone;
      } else {
        phone = item.customerEntity.customerEmail;
      }
      // When both phone and customer number exist they are joined by the vertical-line format;
      // with only one, that one is shown; with neither, the text is cleared so a recycled row
      // keeps no old value.
      if (!TextUtils.isEmpty(item.customerEntity.customerNo) && !TextUtils.isEmpty(phone)) {
        helper.setText(R.id.tv_phone, String.format(mContext.getString(R.string.vertical_line),
            phone, item.customerEntity.customerNo));
      } else if (!TextUtils.isEmpty(item.customerEntity.customerNo) && TextUtils.isEmpty(phone)) {
        helper.setText(R.id.tv_phone, item.customerEntity.customerNo);
      } else if (TextUtils.isEmpty(item.customerEntity.customerNo) && !TextUtils.isEmpty(phone)) {
        helper.setText(R.id.tv_phone, phone);
      } else {
        helper.setText(R.id.tv_phone, "");
      }
      TextView tvHandler = helper.getView(R.id.tv_handler);
      tvHandler.setText(item.customerEntity.handlerStaffName);
      AuthorityChecker.setVisibilityByAuthority(3, 2L, tvHandler);
      ImageLoader2.getInstance().displayAvatar(item.customerEntity.customerAvatar,
              helper.getView(R.id.iv_avatar), 80, 80,
              StringUtils.getAbbreviation(item.customerEntity.customerName), true);
      String filterString = "%s %s";
      // A latest sale time of 0 leaves the label empty; otherwise it reads the sort label followed
      // by the date as yyyy-MM-dd.
      String filterContent = item.tradeCollectEntity.latestSalesTime == 0 ? "" :
          String.format(filterString, mContext.getString(R.string.sort_by_last_sale), DateUtils.formatTime(item.tradeCollectEntity.latestSalesTime,
          "yyyy-MM-dd"));
      filterContent = filterContent.replace(mContext.getString(R.string.desc_order), "");
      helper.setText(R.id.tv_filter_type, filterContent);
      // setGone shows the view when its flag is true, so the address appears only when it is
      // non-empty.
      helper.setGone(R.id.tv_address, !TextUtils.isEmpty(item.getAddress()));
      helper.setText(R.id.tv_address, item.getAddress());
      long status = item.customerEntity.customerStatus;
      // The badge shows if either bit is set: status 0x30 or 0x10 shows it, while 0x08 hides it.
      helper.setGone(R.id.iv_cloud_checked, (status & 0x10L) != 0L || (status & 0x20L) != 0L);
    }
    // These lines run even for a null item, so every row still gets the controls for its mode.
    helper.setGone(R.id.tv_remove, !mRelevance);
    helper.setGone(R.id.tv_order_placing, mRelevance);
    helper.setGone(R.id.iv_order_placing, mRelevance);
    helper.addOnClickListener(R.id.tv_remove);
    helper.addOnClickListener(R.id.iv_order_placing);
    // This listener replaces the click listener registered on tv_remove just above, so the swipe
    // menu closes first and the item-child callback is then called by hand.
    helper.getView(R.id.tv_remove).setOnClickListener(v -> {
      ((SwipeMenuLayout) helper.getView(R.id.swipe_layout)).smoothClose();

      //异常保护
      if (helper.getAdapterPosition() == RecyclerView.NO_POSITION) {
        // NO_POSITION appears while a row is being removed or rebound; passing it on would make
        // the screen index its list with -1.
        return;
      }

      if (getOnItemChildClickListener() != null) {
        getOnItemChildClickListener().onItemChildClick(this, v, helper.getAdapterPosition());
      }
    });
  }
}
