/*
 * Binds each Staff to a row with name, a grouped phone number and a small avatar. It also passes
 * StringUtils.getAbbreviation of the name to the image loader.
 */
package com.cytatix.operator.biz.delivery.express.select.deliveryman

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.utils.StringUtils
import com.paifa.operator.R

import image.ImageLoader2

class SelectDeliverymanAdapter(list : MutableList<out Staff>)
    : BaseQuickAdapter<Staff, BaseViewHolder>(R.layout.item_of_deliveryman, list) {
    override fun convert(helper: BaseViewHolder, item: Staff) {
        helper.setText(R.id.tv_name, item.staffName).setText(R.id.tv_phone, getPhoneStr(item))
        ImageLoader2.getInstance().displayAvatarSmall(item.staffAvatar,
                helper.getView(R.id.iv_photo),
                StringUtils.getAbbreviation(item.staffName))
    }

    /**
     * Inserts a space after the 3rd and 7th characters. For example, "13812345678" becomes "138
     * 1234 5678". The array has room for the number plus exactly those two spaces. A 7-character
     * number ends with a trailing space.
     */
    private fun getPhoneStr(staff: Staff): String {
        if (TextUtils.isEmpty(staff.staffPhone))
            return ""
        val newS = arrayOfNulls<String>(staff.staffPhone.length + 2)
        var j = 0
        for (i in 0 until staff.staffPhone.length) {
            newS[j++] = staff.staffPhone[i].toString()
            if (i == 2 || i == 6) {
                newS[j++] = " "
            }
        }
        // Short numbers leave unused slots, which must not show up as text
        return newS.joinToString("") { it ?: "" }
    }
}
