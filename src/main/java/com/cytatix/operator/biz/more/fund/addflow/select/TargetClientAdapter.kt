package com.cytatix.operator.biz.more.fund.addflow.select

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.Customer
import com.cytatix.operator.utils.StringUtils
import com.paifa.operator.R
import image.ImageLoader2

/**
 * Binds one customer row: the name, phone with email as the fallback, the avatar with a name
 * abbreviation, and the visitor label toggled by customerId == 0.
 */
class TargetClientAdapter(list: List<Customer>) : BaseQuickAdapter<Customer, BaseViewHolder>(
  R.layout.item_of_target_client, list
) {

  /**
   * Implement this method and use the helper to adapt the view to the given item.
   *
   * @param holder A fully initialized helper.
   * @param customer     The item that needs to be displayed.
   */
  override fun convert(
    holder: BaseViewHolder,
    customer: Customer
  ) {
    // bind name
    var customerName = customer.customerEntity.customerName

    // append company name if exists
    if (!TextUtils.isEmpty(customer.customerEntity.companyName)) {
      // With a company name, tv_name shows both names merged through customer_name_format. Without
      // one, it shows the customer name alone.
      customerName = String.format(
        holder.itemView.context.getString(R.string.customer_name_format),
        customerName, customer.customerEntity.companyName
      )
    }

    // bind phone if exists, else email
    holder.setText(
      R.id.tv_phone,
      customer.customerEntity.customerPhone
        ?: customer.customerEntity.customerEmail ?: ""
    )

    // bind logo
    ImageLoader2.getInstance().displayAvatarSmall(
      customer.customerEntity.customerAvatar ?: "",
      holder.getView<ImageView>(R.id.iv_logo),
      StringUtils.getAbbreviation(customer.customerEntity.customerName ?: "")
    )

    // bind others
    holder.setText(R.id.tv_name, customerName)
      .setText(
        R.id.tv_address,
        customer.address
      )
      .setText(
        R.id.tv_handler_person,
        customer.customerEntity.handlerStaffName
      )
      .setGone(
        R.id.tv_visitor,
        customer.customerEntity.customerId == 0L
      )
  }
}
