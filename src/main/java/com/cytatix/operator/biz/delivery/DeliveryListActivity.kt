/*
 * Hosts the delivery list screen: initView runs the base setup, then inflates
 * activity_delivery_list, and the Launcher companion opens it with a search string and an
 * order-detail flag.
 */
package com.cytatix.operator.biz.delivery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeliveryListActivity : Hilt_DeliveryListActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setContentView(R.layout.activity_delivery_list)
    }

    companion object Launcher {
        /**
         * Extras go under the case-sensitive keys "Search" and "isFromOrderDetail", and any reader
         * of this intent must use those exact keys.
         */
        fun start(context: Context, search: String, isFromOrderDetail: Boolean) {
            val intent = Intent(context, DeliveryListActivity::class.java)
            intent.putExtra("Search", search)
            intent.putExtra("isFromOrderDetail", isFromOrderDetail)
            context.startActivity(intent)
        }
    }

}
